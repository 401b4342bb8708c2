/*
 * Lets the user pick a location on a Google map and returns it to the caller as string extras in
 * the result Intent. The map fragment loads asynchronously. When it is ready and fine-location
 * permission is held, the camera jumps to the device's last known location, and each time the
 * camera settles the target is sent as a "lat,lng" string to the view model's nearby search. The
 * LiveData result of that search refills the list under the map. Tapping a row fetches full place
 * details into info, and the confirm text builds the result from the camera target plus, when info
 * is set, country, city and address. The search icon opens the Places autocomplete screen, and the
 * place picked there recenters the map and reruns the nearby search.
 */
package com.valroto.foxcloud.ui.view.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.location.GoogleNearModel;
import com.valroto.foxcloud.ui.viewModel.main.MapGoogleLocationViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.Marker;
import unnamed.MapGoogleLocationActivityBinding;
import unnamed.NearbyAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.OnItemClickListener2;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.tasks.Task;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

public class MapGoogleLocationActivity extends BaseTopBarActivity<MapGoogleLocationActivityBinding, MapGoogleLocationViewModel>
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    /**
     * Holds the result of the last successful getLastLocation call, which may be null when the
     * device has no fix.
     */
    private Location lastKnownLocation;

    /**
     * Created in onCreate after Places.initialize; getLocationDetail uses it to fetch full details
     * for a tapped nearby result.
     */
    private PlacesClient placesClient;

    /**
     * Zoom level 5 is applied to every camera move in this activity: the device location, the
     * fallback location and autocomplete picks.
     */
    private static final int DEFAULT_ZOOM = 5;

    /**
     * Lets onActivityResult tell the autocomplete screen's reply apart from results meant for the
     * base class.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 1;

    /**
     * Assigned only once location permission is granted, either from the flag returned by
     * requestPermission or later in grantCallback; getDeviceLocation dereferences it.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;


    /**
     * Null until onMapReady runs; the confirm handler and the autocomplete result read its camera
     * position, so both rely on the map having loaded first.
     */
    private GoogleMap mMap;


    // Fallback camera target (Sydney, Australia) used when the last known location can't be fetched.
    private final LatLng defaultLocation = new LatLng(-33.8523341, 151.2106085);
    /**
     * Last nearby result the user tapped, kept alongside the adapter's selected place id.
     */
    private GoogleNearModel.ResultsBean resultsBean;
    private NearbyAdapter mGoogleAdapter;

    /**
     * The adapter is built on this same list instance, so the observer clears and refills it in
     * place rather than replacing it, and then notifies the adapter.
     */
    private List<GoogleNearModel.ResultsBean> datas;

    /**
     * Gates the camera-idle nearby search; it starts true and an autocomplete pick sets it true
     * again.
     */
    private boolean isRefresh = true;

    /**
     * Details of the most recently fetched place; stays null until a tapped row's fetch succeeds,
     * and decides whether confirm adds country, city and address extras.
     */
    private Place info;

    @Override
    public MapGoogleLocationViewModel initViewModel() {
        return new MapGoogleLocationViewModel(getApplication(), this);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_google_location;
    }


    /**
     * Handles the place picked in the autocomplete screen.
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Autocomplete replies are consumed here and return early without reaching super; every
        // other request code falls through to the base class.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                isRefresh = true;
                // The place always carries a LatLng because LAT_LNG is one of the fields requested
                // when the autocomplete intent is built.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(),
                        MapGoogleLocationActivity.DEFAULT_ZOOM));
                // Builds the query string as "latitude,longitude"; for example, a place at 48.1,
                // 11.5 gives "48.1,11.5".
                String lat = String.valueOf(place.getLatLng().latitude) + ","
                        + String.valueOf(place.getLatLng().longitude);
                KLog.e("lat=" + mMap.getCameraPosition().target.latitude +
                        ", lag=" + mMap.getCameraPosition().target.longitude);
                getNear(lat);
                KLog.e("Place: " + place.getName() + ", " + place.getId());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                KLog.e(Autocomplete.getStatusFromIntent(data).getStatusMessage());
            }
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Places must be initialized with the API key from the manifest before createClient, so
        // the order of these two calls matters.
        Places.initialize(getApplicationContext(), getMetaDataFromApp());
        placesClient = Places.createClient(this);
        initView();
        initListener();
        setCallback();
        // Permission can arrive two ways: the returned flag covers an already-granted permission,
        // and grantCallback covers a later grant, so both create the fused client.
        boolean permission = PermissionUtils.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MapGoogleLocationActivity.this);
                    }

                    @Override
                    public void noAskCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                    }

                    @Override
                    public void refuseCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                    }
                });

        if (permission) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        }
    }

    /**
     * Reads the Maps API key from the application's manifest meta-data; if the package lookup
     * throws, the initial value is returned unchanged.
     */
    private String getMetaDataFromApp() {
        String mAppId = "";
        try {
            mAppId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(
                    "com.google.android.geo.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mAppId;
    }

    private void initListener() {
        // Confirm always reports the camera target as lat and lng, not the place's own
        // coordinates; without fetched details only those two extras are returned.
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (info == null){
                    intent.putExtra("lat", String.valueOf(mMap.getCameraPosition().target.latitude));
                    intent.putExtra("lng", String.valueOf(mMap.getCameraPosition().target.longitude));

                    setResult(RESULT_OK, intent);
                    AppManager.getInstance().finishActivity();
                    return;
                }
                intent.putExtra("lat", String.valueOf(mMap.getCameraPosition().target.latitude));
                intent.putExtra("lng", String.valueOf(mMap.getCameraPosition().target.longitude));

                if (info.getAddressComponents() != null) {
                    for (AddressComponent model : info.getAddressComponents().asList()) {
                        // Only the first type of each address component is checked. A "country"
                        // component supplies both its long name and short code, and a "locality"
                        // component supplies the city. A later match overwrites an earlier extra.
                        if (model.getTypes().get(0).equals("country")) {
                            intent.putExtra("country", model.getName());
                            intent.putExtra("countryCode", model.getShortName());
                        }
                        if (model.getTypes().get(0).equals("locality")) {
                            intent.putExtra("city", model.getName());
                        }
                    }
                }
                intent.putExtra("address", info.getName());


                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });

        binding.imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests only ID, NAME and LAT_LNG, which is all onActivityResult reads from the
                // picked place.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(MapGoogleLocationActivity.this);
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.title_map_get));

        // getMapAsync calls back onMapReady once the map is usable; until then mMap stays null.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        datas = new ArrayList<>();

        mGoogleAdapter = new NearbyAdapter(datas);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_list_divier, null));
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(mGoogleAdapter);

        mGoogleAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the row by place id and rebinds the whole list, then starts an
                // asynchronous details fetch. Confirming before that fetch returns uses the
                // previous info, or none.
                resultsBean = datas.get(position);
                mGoogleAdapter.setSelectLocationId(resultsBean.getPlace_id());
                mGoogleAdapter.notifyDataSetChanged();

                getLocationDetail(datas.get(position).getPlace_id());
            }
        });
    }

    private void getLocationDetail(String pid) {
        // ADDRESS_COMPONENTS is the field the confirm handler needs for country and city; NAME
        // becomes the address extra.
        final List<Place.Field> placeFields = Arrays.asList(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.BUSINESS_STATUS,
                Place.Field.OPENING_HOURS,
                Place.Field.PLUS_CODE,
                Place.Field.PRICE_LEVEL,
                Place.Field.TYPES
        );

        FetchPlaceRequest request = FetchPlaceRequest.newInstance(pid, placeFields);

        // Add a listener to handle the response.
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            info = response.getPlace();
            KLog.i("Place found: " + info.getName());
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                KLog.i("Place not found: " + exception.getMessage());
                int statusCode = apiException.getStatusCode();
            }
        });
    }

    private void setCallback() {
        // Hides the progress bar that onCameraIdle showed, then swaps the list contents for the
        // new results.
        viewModel.nearbyResult.observe(this, new Observer<GoogleNearModel>() {
            @Override
            public void onChanged(GoogleNearModel model) {
                binding.progressBar.setVisibility(View.GONE);
                datas.clear();
                datas.addAll(model.getResults());
                mGoogleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // If the permission is not held at this moment, none of the map listeners below is
        // installed, and camera moves never trigger a nearby search.
        boolean permission = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (permission) {
            if (mMap != null) {
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.setMyLocationEnabled(true);
                mMap.setOnMarkerClickListener(this);

                mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                    public void onCameraIdle() {
                        // Every settle of the camera, including one caused by the user panning,
                        // searches around the new center while isRefresh is true.
                        if (isRefresh) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            String lat = mMap.getCameraPosition().target.latitude + "," + mMap.getCameraPosition().target.longitude;
                            KLog.e("lat=" + mMap.getCameraPosition().target.latitude +
                                    ", lag=" + mMap.getCameraPosition().target.longitude);
                            getNear(lat);
                        }
                    }
                });

                getDeviceLocation();
            }
        }

    }

    /**
     * A successful task with a non-null location moves the camera there and searches around it. A
     * successful task with a null location does nothing. A failed task moves the camera to
     * defaultLocation and hides the my-location button. A SecurityException from a revoked
     * permission is only logged.
     */
    private void getDeviceLocation() {
        /*
         * Get the last known location of the device, which may be null
         * when no location is available.
         */

        try {
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(this, new OnCompleteListener<Location>() {

                @Override
                public void onComplete(Task<Location> task) {
                    if (task.isSuccessful()) {
                        // Set the map's camera position to the current location of the device.
                        lastKnownLocation = task.getResult();

                        if (lastKnownLocation != null) {
                            LatLng location = new LatLng(lastKnownLocation.getLatitude(),
                                    lastKnownLocation.getLongitude());
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location,
                                    MapGoogleLocationActivity.DEFAULT_ZOOM));
                            getNear(location.latitude + "," + location.longitude);
                        }

                    } else {
                        KLog.e("Current location is null. Using defaults.");
                        KLog.e("Exception: %s", task.getException());
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, MapGoogleLocationActivity.DEFAULT_ZOOM));
                        mMap.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                }
            });
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /**
     * Takes a "lat,lng" string and forwards it, with the fixed value "100" and the shared dialog
     * view model, to the view model's nearby search.
     */
    public void getNear(String lat) {
        if (lat == null) return;
        viewModel.getNearbySearch(lat, "100", "YOUR_GOOGLE_API_KEY", mDialogViewModel);
    }

    /**
     * Returning false keeps the map's default marker handling, so the map still centers on the
     * marker besides showing its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();

        return false;
    }

}
