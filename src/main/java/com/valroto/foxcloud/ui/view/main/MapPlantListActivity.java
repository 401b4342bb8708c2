/*
 * Shows a set of plants as markers on a Google map. The plants arrive as a parcelable "plantList"
 * extra. addMark is called both when location permission is confirmed in onCreate and again in
 * onMapReady, because markers can only be placed once the asynchronously loaded map exists. When
 * the map is ready and fine-location permission is held, the camera moves to the device's last
 * known location or to a fallback. getPlantList builds a server query for plants, and setCallback
 * turns a query response into markers with the same rules as addMark.
 */
package com.valroto.foxcloud.ui.view.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.plant.LocationPlantModel;
import com.valroto.foxcloud.net.model.plant.PlantListModel;
import com.valroto.foxcloud.ui.viewModel.main.MapPlantListViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.Marker;
import unnamed.MapPlantListActivityBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.tasks.Task;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;

public class MapPlantListActivity extends BaseTopBarActivity<MapPlantListActivityBinding, MapPlantListViewModel> implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private Location lastKnownLocation;
    /**
     * Set only when the intent extra holds at least one entry; otherwise it stays null, and
     * addMark reports that there is no plant data.
     */
    private ArrayList<LocationPlantModel> mPlantList;

    /**
     * Zoom level 5 is used for both the device location and the fallback camera move.
     */
    private static final int DEFAULT_ZOOM = 5;
    /**
     * Created once permission is granted, from either the returned flag or grantCallback;
     * getDeviceLocation calls it.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;


    private GoogleMap mMap;


    // Fallback camera target (Sydney, Australia) used when the last known location can't be fetched.
    private final LatLng defaultLocation = new LatLng(-33.8523341, 151.2106085);
    /**
     * Sent unchanged as the "state" condition of the plant query.
     */
    private int queryState = -1;

    @Override
    public MapPlantListViewModel initViewModel() {
        return new MapPlantListViewModel(getApplication(), this);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_plant_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Reads the list through getExtras, so an intent without extras leaves mPlantList null.
        if (intent != null && intent.getExtras() != null) {
            ArrayList<LocationPlantModel> list = intent.getExtras().getParcelableArrayList("plantList");
            if (list != null && list.size() > 0) {
               mPlantList = list;
            }
        }

        initView();
        initListener();
        // Either path that confirms permission also calls addMark. When that happens before
        // onMapReady, mMap is still null and no marker is added, so onMapReady repeats the call.
        boolean permission = PermissionUtils.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MapPlantListActivity.this);
                        addMark(mPlantList);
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
            addMark(mPlantList);
        }
    }

    /**
     * Shows a toast and returns for a null or empty list. Otherwise it adds one draggable marker
     * per plant, titled with the plant name and with a status string as its snippet.
     */
    private void addMark(List<LocationPlantModel> plantList){
        if (plantList == null || plantList.size() == 0){
            ToastUtils.showShort(R.string.prompt_no_valid_plant_data);
            return;
        }
        for (LocationPlantModel bean :
                plantList) {

            // Only an empty longitude skips a plant. A plant with a longitude but an empty
            // latitude reaches the parse below.
            if (TextUtils.isEmpty(bean.getLng()) && TextUtils.isEmpty(bean.getLng())){
                continue;
            }
            KLog.e("lng:" + bean.getLng() + ", lat: " + bean.getLat());
            LatLng position;
            // Any parse failure places the marker at 0,0. For example, a latitude of "" or "abc"
            // makes parseDouble throw, and the catch substitutes LatLng(0, 0).
            try {
                position = new LatLng(Double.parseDouble(bean.getLat()),
                        Double.parseDouble(bean.getLng()));
            } catch (Exception e) {
                position = new LatLng(0, 0);
            }
            // Without a loaded map the loop runs but adds nothing.
            if (mMap != null) {
                mMap.addMarker(new MarkerOptions().position(position).title(bean.getPlantName())
                        .snippet(getString(Utils.getStatus(bean.getStatus())))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding))
                        .draggable(true));

            }

        }
    }

    /**
     * Builds a nested request map: an empty location, type 1, state from queryState, sort order 2
     * with content 4, and page 1 of size 50 with pageEnable false and display 1. It hands the map
     * to the view model along with the dialog view model.
     */
    private void getPlantList() {
        Map<String, Object> location = new HashMap<>();
        location.put("lng", "");
        location.put("lat", "");
        Map<String, Object> condition = new HashMap<>();
        condition.put("type", 1);
        condition.put("content", "");
        condition.put("state", queryState);
        condition.put("location", location);
        Map<String, Object> sort = new HashMap<>();
        sort.put("order", 2);
        sort.put("content", 4);
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageEnable", false);
        params.put("size", 50);
        params.put("display", 1);
        params.put("condition", condition);
        params.put("sort", sort);
        viewModel.queryPlantList(params, mDialogViewModel);
    }

    private void initListener() {

    }

    private void initView() {
        setTvTitle(getString(R.string.title_power_distribution));

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    /**
     * Applies the addMark rules to each plant in the response's data list: an empty longitude is
     * skipped, an unparsable coordinate goes to 0,0, and nothing is added while mMap is null.
     */
    private void setCallback() {
        viewModel.plantList.observe(this, new Observer<BaseResponse<PlantListModel>>() {
            @Override
            public void onChanged(BaseResponse<PlantListModel> response) {

                for (PlantListModel.PlantBean bean :
                        response.getResult().getData()) {

                    if (TextUtils.isEmpty(bean.getLng()) && TextUtils.isEmpty(bean.getLng())){
                        continue;
                    }
                    KLog.e("lng:" + bean.getLng() + ", lat: " + bean.getLat());
                    LatLng position;
                    try {
                        position = new LatLng(Double.parseDouble(bean.getLat()),
                                Double.parseDouble(bean.getLng()));
                    } catch (Exception e) {
                        position = new LatLng(0, 0);
                    }
                    if (mMap != null) {
                        mMap.addMarker(new MarkerOptions().position(position).title(bean.getPlantName())
                                .snippet(getString(Utils.getStatus(bean.getStatus())))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding))
                                .draggable(true));

                    }

                }

            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // Map setup, the camera move and marker placement all run only when fine-location
        // permission is already held at map-ready time.
        boolean permission = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (permission) {
            if (mMap != null) {
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.setMyLocationEnabled(true);
                mMap.setOnMarkerClickListener(this);

                getDeviceLocation();
                addMark(mPlantList);
            }
        }

    }

    /**
     * Only moves the camera, unlike the location picker. A success with a null location leaves the
     * camera where it is, and a failure moves it to defaultLocation and hides the my-location
     * button.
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
                                    DEFAULT_ZOOM));

                        }

                    } else {
                        KLog.e("Current location is null. Using defaults.");
                        KLog.e("Exception: %s", task.getException());
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
                        mMap.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                }
            });
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /**
     * Returning false keeps the map's default handling, which also centers the camera on the
     * tapped marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();

        return false;
    }
}
