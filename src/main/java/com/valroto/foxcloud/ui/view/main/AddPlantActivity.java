/*
 * Presents a form for creating a new plant or editing an existing one, then submits it through
 * AddPlantViewModel. Activity result launchers feed values back into the form: a captured or
 * picked photo is copied to the cache and uploaded, the location or country screen fills country,
 * city and address, and the add-device screen returns the device list shown in the recycler. Time
 * zone, agent and currency choices are fetched on demand through the view model, and the LiveData
 * observers registered in setCallback open a bottom popup for each. A non-empty plantID extra
 * switches to edit mode, which loads the plant detail into the fields and makes request() call
 * updatePlant instead of createPlant.
 */
package com.valroto.foxcloud.ui.view.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.CurrencyModel;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.net.model.TimezonesModel;
import com.valroto.foxcloud.net.model.device.DeviceAddModel;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.net.model.plant.PlantDetailModel;
import com.valroto.foxcloud.net.model.user.AgentModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectKeyValuePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.viewModel.main.AddPlantViewModel;
import com.valroto.foxcloud.utils.BitmapUtil;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityAddPlantBinding;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.DeviceAdapter;
import unnamed.OnItemClickListener2;
import unnamed.PopupChoosePictureBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TakePictureContract;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import androidx.activity.result.contract.ActivityResultContracts;

public class AddPlantActivity extends BaseTopBarActivity<ActivityAddPlantBinding, AddPlantViewModel> {
    /**
     * Backs the device list. Its data list is both what request() submits and what the add-device
     * screen receives as "snList". Each initView call replaces it with a new, empty adapter.
     */
    private DeviceAdapter adapter;
    /**
     * Photo-source bottom sheet, built on the first tap of the plant image and reused afterwards;
     * takePicture and chooseFile dismiss it before launching, so they can only be reached from
     * inside it.
     */
    private BasePopupView basePopupView;
    /**
     * Currency names cached after the first fetch; while the list is empty, each tap on the
     * currency row fetches again, and the currency observer appends to it.
     */
    private final List<String> mCurrencyData = new ArrayList<>();
    /**
     * Agents as key/value pairs, with the agent ID as key and the agent name as value; the agents
     * observer clears and refills it on each fetch.
     */
    private final List<KeyValueModel<String>> mAgentData = new ArrayList<>();
    /**
     * Coordinates from the location picker or the loaded plant detail; request() sends them as
     * they are, so they stay empty strings if neither ever set them.
     */
    private String lng = "";
    private String lat = "";
    /**
     * Becomes true once a non-empty plantID arrives; it picks the title, updatePlant over
     * createPlant, and what happens after a successful submit.
     */
    private boolean isUpdate = false;
    private String plantID = "";
    /**
     * Read from the "identity" extra with 1 as default. When it is 1 the agent row is hidden and
     * request() neither checks nor sends an agent; the value is also forwarded to the add-device
     * screen.
     */
    public int identity = 1;
    /**
     * Layout ID from the add-device screen or the loaded plant detail. When non-empty, the
     * add-device screen is opened with type 1 and this ID as "microId"; request() always puts it
     * in the body as "layoutID".
     */
    private String mMicroLayoutId = "";

    /**
     * Shared by the camera and album launchers; a null uri means nothing was chosen, so nothing
     * happens. The picked content is first copied to a file in the external cache, and both the
     * preview and the upload then work from that file path.
     */
    ActivityResultCallback<Uri> callback = uri -> {
        if (uri != null) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                int length = inputStream.available();
                Log.d("WBL", "length: " + length);

                // The file name comes from the current time in milliseconds, so each pick writes a
                // new file rather than overwriting the last one.
                String tmpFile = getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                Utils.saveStreamToFile(inputStream, tmpFile);
                KLog.e("WBL, before compress: path: ", tmpFile);
                KLog.e("WBL, before compress: ", new File( tmpFile).length());
                String tmpFile2 = BitmapUtil.compressImage(tmpFile);
                KLog.e("WBL, after compress: path: ", tmpFile2);
                KLog.e("WBL, after compress: ", new File( tmpFile2).length());

                // The stream is closed only after the copy has been written.
                inputStream.close();
                binding.ivPlant.setImageURI(Uri.parse(tmpFile));
                // The loading indicator is shown before the upload starts; request() later sends
                // viewModel.fileId as "img" whenever it is non-null.
                showLoading();
                viewModel.attachmentUpload(tmpFile, "image/jpeg", mDialogViewModel);
            } catch (IOException | NoSuchAlgorithmException e) {
                Log.e("WBL", "reading the picked image failed", e);
                ToastUtils.showShort(String.valueOf(e.getLocalizedMessage()));
            }
        }
    };
    /**
     * Camera capture through TakePictureContract; it is launched with null input and its result
     * goes to the shared image callback.
     */
    private final ActivityResultLauncher<Object> mLauncherCameraUri = registerForActivityResult(
            new TakePictureContract(),
            callback
    );

    private final ActivityResultLauncher<String> mLauncherAlbum = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            callback
    );

    /**
     * Opens the map location screen; the launch input is ignored. parseResult returns null when
     * the screen is cancelled, otherwise six strings in a fixed order (lng, lat, country,
     * countryCode, city, address), with any missing or empty extra replaced by "", so the callback
     * never sees a null element.
     */
    private final ActivityResultLauncher<String> mLauncherLocation
            = registerForActivityResult(new ActivityResultContract<String, String[]>() {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(context, MapGoogleLocationActivity.class);
        }

        @Override
        public String[] parseResult(int resultCode, Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null)
                return null;

            return new String[]{
                    !TextUtils.isEmpty(intent.getStringExtra("lng")) ? intent.getStringExtra("lng") : "",//0
                    !TextUtils.isEmpty(intent.getStringExtra("lat")) ? intent.getStringExtra("lat") : "",//1
                    !TextUtils.isEmpty(intent.getStringExtra("country")) ? intent.getStringExtra("country") : "",//2
                    !TextUtils.isEmpty(intent.getStringExtra("countryCode")) ? intent.getStringExtra("countryCode") : "",//3
                    !TextUtils.isEmpty(intent.getStringExtra("city")) ? intent.getStringExtra("city") : "",//4
                    !TextUtils.isEmpty(intent.getStringExtra("address")) ? intent.getStringExtra("address") : "",//5
            };
        }
    }, new ActivityResultCallback<String[]>() {
        @Override
        public void onActivityResult(String result[]) {
            // The length check guards the fixed index order used below; a null (cancelled) result
            // leaves the form unchanged.
            if (result == null || result.length != 6)
                return;

            lng = result[0];
            lat = result[1];
            binding.tvCountry.setText(result[2]);
            // The country code is stored in tvCountry's tag, not its text; request() and the
            // time-zone row both read it from there.
            binding.tvCountry.setTag(result[3]);
            binding.etCity.setText(result[4]);
            binding.etAddress.setText(result[5]);
        }
    });

    /**
     * Country picker; parseResult yields null unless both the country name and its code are
     * non-empty, so a valid result always has two elements.
     */
    private final ActivityResultLauncher<String> mLauncherCountry
            = registerForActivityResult(new ActivityResultContract<String, String[]>() {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(context, SelectCountryActivity.class);
        }

        @Override
        public String[] parseResult(int resultCode, Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null)
                return null;

            String country = intent.getStringExtra("country");
            String countryCode = intent.getStringExtra("countryCode");

            if (TextUtils.isEmpty(country) || TextUtils.isEmpty(countryCode))
                return null;

            return new String[]{country, countryCode};
        }
    }, values -> {
        if (values != null && values.length > 0) {
            binding.tvCountry.setText(values[0]);
            binding.tvCountry.setTag(values[1]);
            // The time zone is cleared because the zone list depends on the country; request()
            // then rejects the form until a zone for the new country is picked.
            binding.tvTimeZone.setText("");
        }
    });

    /**
     * Add-device screen. It receives the current device list and layout settings, and returns the
     * resulting device list and layout ID.
     */
    private final ActivityResultLauncher<String> mLauncherAddDevice
            = registerForActivityResult(new ActivityResultContract<String, ArrayList<DeviceIdentifyModel>>() {
        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(context, AddDeviceActivity.class);
            // The cast needs the adapter's data to be an ArrayList at runtime, because it is
            // passed on with putParcelableArrayList.
            ArrayList<DeviceIdentifyModel> data = (ArrayList<DeviceIdentifyModel>) adapter.getData();
            Bundle bundle = new Bundle();
            // "type" and "microId" are only sent once a layout ID is known, from an earlier device
            // result or the loaded plant.
            if (!TextUtils.isEmpty(mMicroLayoutId)) {
                bundle.putInt("type", 1);
                bundle.putString("microId", mMicroLayoutId);
            }
            // An empty list is not sent at all, so the receiving screen finds no "snList" key
            // rather than an empty one.
            if (!data.isEmpty())
                bundle.putParcelableArrayList("snList", data);

            bundle.putInt("identity", identity);
            bundle.putString("plantID", plantID);
            intent.putExtras(bundle);
            return intent;
        }

        @Override
        public ArrayList<DeviceIdentifyModel> parseResult(int resultCode, Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null || intent.getExtras() == null)
                return null;

            Bundle bundle = intent.getExtras();
            // The layout ID is taken before the list is checked, so a result without devices still
            // replaces it, and it becomes null if the key is absent.
            mMicroLayoutId = bundle.getString("layoutID");
            ArrayList<DeviceIdentifyModel> list = bundle.getParcelableArrayList("snList");
            // A missing or empty list turns into null, which the callback ignores, so the current
            // device list stays as it was.
            if (list == null || list.isEmpty())
                return null;

            return list;
        }
    }, new ActivityResultCallback<ArrayList<DeviceIdentifyModel>>() {
        @Override
        public void onActivityResult(ArrayList<DeviceIdentifyModel> result) {
            if (result == null || result.isEmpty())
                return;

            // The returned list replaces the adapter's contents rather than being appended to
            // them.
            binding.layoutDevices.setVisibility(View.VISIBLE);
            adapter.getData().clear();
            adapter.getData().addAll(result);
            adapter.notifyDataSetChanged();
        }
    });

    /**
     * Closes the photo-source sheet, then opens the picker filtered to images.
     */
    private void chooseFile(View view) {
        basePopupView.dismiss();
        mLauncherAlbum.launch("image/*");
    }

    /**
     * The sheet is built only when basePopupView is still null; later taps show the same instance
     * again.
     */
    private void choosePicture(View view) {
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(mContext)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(mContext.getColor(R.color.transparent))
                    .asCustom(new BottomPopupView(mContext) {
                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.popup_choose_picture;
                        }

                        @Override
                        protected void onCreate() {
                            // This local binding is for the popup's own layout and shadows the
                            // activity's binding inside this block.
                            PopupChoosePictureBinding binding = DataBindingUtil.bind(getPopupImplView());
                            binding.tvTakePhoto.setOnClickListener(clickedView -> AddPlantActivity.this.takePicture(clickedView));
                            binding.tvChooseFile.setOnClickListener(clickedView -> AddPlantActivity.this.chooseFile(clickedView));
                            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                        }
                    });
            // Like every popup in this class, it gets a new PopupInfo assigned directly with
            // dismiss-on-touch-outside set to true.
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDismissOnTouchOutside = true;
            basePopupView.popupInfo = popupInfo;
        }
        // The keyboard is hidden before any popup is shown here, so a focused text field does not
        // stay open above the sheet.
        Utils.hideKeyboard(this);
        basePopupView.show();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_plant;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public AddPlantViewModel initViewModel() {
        // The view model receives the application and this activity.
        return new AddPlantViewModel(getApplication(), this);
    }

    /**
     * The plantID extra decides the mode: a non-empty value sets edit mode and starts the detail
     * query before initView creates the adapter. The result is applied by the plantDetail observer
     * that setCallback registers afterwards, because LiveData hands its latest value to an
     * observer once it becomes active.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        identity = intent.getIntExtra("identity", 1);

        String plantID = intent.getStringExtra("plantID");
        if (plantID != null) {
            plantID = intent.getStringExtra("plantID");
            if (!TextUtils.isEmpty(plantID)) {
                isUpdate = true;
                this.plantID = plantID;
                showLoading();
                viewModel.queryPlantDetail(this.plantID, mDialogViewModel);
            }
        }


        initView();
        initListener();
        setCallback();
    }

    /**
     * The new intent is stored so that the next onResume reads its extras instead of the ones from
     * launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Also runs right after onCreate. The plantID comparison skips reloading the plant already
     * shown, so only a different plant delivered by a new intent rebuilds the view and loads
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        identity = intent.getIntExtra("identity", 1);

        String plantID = intent.getStringExtra("plantID");
        if (plantID != null) {
            plantID = intent.getStringExtra("plantID");
            if (!TextUtils.isEmpty(plantID) && !plantID.equalsIgnoreCase(this.plantID)) {
                isUpdate = true;
                this.plantID = plantID;
                // initView runs before the query so the title switches to edit mode and the detail
                // observer fills a fresh adapter.
                initView();
                showLoading();
                viewModel.queryPlantDetail(this.plantID, mDialogViewModel);
            }
        }
    }

    /**
     * Sets the title by mode, hides the agent row when identity is 1, and attaches a new, empty
     * device adapter to the recycler.
     */
    private void initView() {
        if (isUpdate)
            setTvTitle(getString(R.string.edit_plant));
        else
            setTvTitle(getString(R.string.new_plant));

        if (identity == 1) {
            binding.viewAgentDivider.setVisibility(View.GONE);
            binding.layoutAgent.setVisibility(View.GONE);
        }

        adapter = new DeviceAdapter(mContext, R.layout.item_add_device_plant);

        binding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDevices.setAdapter(adapter);
    }

    private void initListener() {

        binding.layoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch input is null because createIntent ignores it; the same holds for the
                // add-device and country launchers below.
                mLauncherLocation.launch(null);
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

        binding.ivPlant.setOnClickListener(view -> choosePicture(view));

        binding.btnAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLauncherAddDevice.launch(null);
            }
        });

        binding.layoutCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLauncherCountry.launch(null);
            }
        });

        binding.layoutTimeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time zones are listed per country, so a country code must be in tvCountry's tag
                // first. They are fetched on every tap without caching, and the countries observer
                // opens the popup.
                String countryCode = (String) binding.tvCountry.getTag();
                if (TextUtils.isEmpty(countryCode)) {
                    ToastUtils.showShort(R.string.hint_select_the_country_region);
                    return;
                }
                showLoading();
                viewModel.getCountries(countryCode, mDialogViewModel);
            }
        });

        binding.layoutAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agents are fetched only while the cache is empty; once loaded, later taps open
                // the popup straight away.
                if (mAgentData.size() == 0) {
                    showLoading();
                    viewModel.getAgents(mDialogViewModel);
                } else {
                    showAgentPopup();
                }
            }
        });

        binding.layoutCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrencyData.size() == 0) {
                    showLoading();
                    viewModel.getCurrency(mDialogViewModel);
                } else {
                    showCurrencyPopup();
                }

            }
        });

        // Drops a single leading zero from a two-character entry. For example, typing "05" becomes
        // "5" with the cursor at 1, while "0." is left alone so a decimal can still start with
        // zero. The setText call runs this method again with "5", which fails the startsWith("0")
        // test, so it does not loop.
        TextWatcher capacityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()))
                    return;
                if (s.toString().length() < 10 && s.toString().startsWith("0") && s.toString().length() == 2) {
                    if (s.toString().startsWith("0.")) {
                        return;
                    }
                    binding.etCapacity.setText(s.toString().substring(1));
                    binding.etCapacity.setSelection(1);
                }
            }
        };
        // The watcher is attached only while the field has focus, so text set by code while it is
        // unfocused, such as the loaded plant detail, is never rewritten.
        binding.etCapacity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    binding.etCapacity.addTextChangedListener(capacityWatcher);

                } else {
                    // 此处为失去焦点时的处理内容
                    binding.etCapacity.removeTextChangedListener(capacityWatcher);
                }
            }
        });
        // Same leading-zero rule for the price field: "07" becomes "7", and "0." stays as typed.
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()))
                    return;
                if (s.toString().length() < 10 && s.toString().startsWith("0") && s.toString().length() == 2) {
                    if (s.toString().startsWith("0.")) {
                        return;
                    }
                    binding.etPrice.setText(s.toString().substring(1));
                    binding.etPrice.setSelection(1);
                }
            }
        };
        binding.etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    binding.etPrice.addTextChangedListener(priceWatcher);

                } else {
                    // 此处为失去焦点时的处理内容
                    binding.etPrice.removeTextChangedListener(priceWatcher);
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first one that fails, showing its hint
     * as a toast. Name, country code, city, address, postcode, time zone, capacity and, when
     * identity is not 1, the agent are required; currency and price are sent as typed, even when
     * empty.
     */
    private void request() {
        String plantName = String.valueOf(binding.etPlantName.getText());
        if (TextUtils.isEmpty(plantName)) {
            ToastUtils.showShort(getString(R.string.hint_enter_the_plant_name));
            return;
        }
        String countryCode = (String) binding.tvCountry.getTag();
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtils.showShort(getString(R.string.hint_select_the_country_region));
            return;
        }

        String city = String.valueOf(binding.etCity.getText());
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort(getString(R.string.hint_enter_the_city));
            return;
        }

        String address = String.valueOf(binding.etAddress.getText());
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getString(R.string.hint_enter_the_address));
            return;
        }

        String postcode = String.valueOf(binding.etPostcode.getText());
        if (TextUtils.isEmpty(postcode)) {
            ToastUtils.showShort(getString(R.string.hint_enter_the_post_code));
            return;
        }

        String timezone = String.valueOf(binding.tvTimeZone.getText());
        if (TextUtils.isEmpty(timezone)) {
            ToastUtils.showShort(getString(R.string.hint_select_the_time_zone));
            return;
        }

        String agentID = (String) binding.tvAgent.getTag();
        if (identity != 1 && TextUtils.isEmpty(agentID)) {
            ToastUtils.showShort(getString(R.string.hint_select_the_agent));
            return;
        }

        String capacity = String.valueOf(binding.etCapacity.getText());
        if (TextUtils.isEmpty(capacity)) {
            ToastUtils.showShort(getString(R.string.hint_input_capacity));
            return;
        }

        // The device list may be empty; it is then sent as an empty "devices" list.
        List<DeviceIdentifyModel> devices = adapter.getData();

        String currency = String.valueOf(binding.tvCurrency.getText());
        String price = String.valueOf(binding.etPrice.getText());


        Map<String, Object> data = new HashMap<>();
        data.put("plantName", plantName);
        // "img" is only sent once a file ID exists, either from the loaded plant or set on the
        // view model after the detail loaded.
        if (viewModel.fileId != null)
            data.put("img", viewModel.fileId);
        data.put("countryCode", countryCode);
        data.put("city", city);
        data.put("postcode", postcode);
        data.put("timezone", timezone);
        if (identity != 1)
            data.put("agentID", agentID);
        data.put("pvCapacity", capacity);
        data.put("currency", currency);
        data.put("price", price);
        data.put("lng", lng);
        data.put("lat", lat);
        data.put("address", address);


        // The body holds the form under "info", the devices as category and serial pairs, and the
        // layout ID; edit mode adds "plantID" before calling updatePlant.
        Map<String, Object> body = new HashMap<>();
        body.put("info", data);
        List<DeviceAddModel> tmp = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            tmp.add(new DeviceAddModel(devices.get(i).getCategory(), devices.get(i).getSn()));
        }
        body.put("devices", tmp);
        body.put("layoutID", mMicroLayoutId);
        showLoading();
        if (isUpdate) {
            body.put("plantID", plantID);
            viewModel.updatePlant(body, mDialogViewModel);
        } else
            viewModel.createPlant(body, mDialogViewModel);
    }

    private void setCallback() {
        // The response body is not inspected; any emission is handled as success. In edit mode it
        // sends two broadcasts, one of them carrying the new plant name, and returns RESULT_OK
        // with an empty intent. A new plant returns "addRefresh" true instead. Both paths close
        // the screen.
        viewModel.getmCreatePlant().observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> result) {
                if (isUpdate) {
                    ToastUtils.showShort(getString(R.string.prompt_edit_succeed));
                    Intent res = new Intent();
                    Intent intent = new Intent("com.valroto.foxcloud.updateplant");
                    intent.putExtra("plantName", String.valueOf(binding.etPlantName.getText()));
                    sendBroadcast(intent);
                    sendBroadcast(new Intent("com.valroto.foxcloud.updatedevice"));
                    AddPlantActivity.this.setResult(RESULT_OK, res);
                } else {
                    ToastUtils.showShort(getString(R.string.prompt_add_succeed));
                    Intent res = new Intent();
                    res.putExtra("addRefresh", true);
                    AddPlantActivity.this.setResult(RESULT_OK, res);
                }
                AddPlantActivity.this.finish();
            }
        });

        // Each emission builds a new time-zone popup from the returned list; choosing an entry
        // writes that zone string into tvTimeZone, which request() then sends.
        viewModel.countries.observe(this, new Observer<TimezonesModel>() {
            @Override
            public void onChanged(TimezonesModel model) {
                List<String> timezones = model.getTimezones();
                BasePopupView tz = new CustomBottomSelectTimeZonePopup(AddPlantActivity.this, timezones, new OnItemClickListener2() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        binding.tvTimeZone.setText(timezones.get(position));
                    }
                }, getString(R.string.time_zone));

                PopupInfo popupInfo = new PopupInfo();
                popupInfo.isDismissOnTouchOutside = true;
                tz.popupInfo = popupInfo;
                Utils.hideKeyboard(AddPlantActivity.this);
                tz.show();
            }
        });

        viewModel.agents.observe(this, new Observer<AgentModel>() {
            @Override
            public void onChanged(AgentModel model) {
                // The cache is cleared first so that a repeated fetch replaces the agents instead
                // of duplicating them.
                mAgentData.clear();
                List<AgentModel.Agent> agents = model.getAgents();
                for (AgentModel.Agent agent : agents) {
                    mAgentData.add(new KeyValueModel<String>(agent.getAgentID(), agent.getAgentName()));
                }
                // Called even when the response has no agents; showAgentPopup then shows the "no
                // agent" toast instead.
                showAgentPopup();
            }
        });

        viewModel.currency.observe(this, new Observer<CurrencyModel>() {
            @Override
            public void onChanged(CurrencyModel model) {
                // The currencies are appended to the cache and the popup is opened right away;
                // showCurrencyPopup shows a toast if the list is still empty.
                mCurrencyData.addAll(model.getCurrency());
                showCurrencyPopup();
            }
        });

        // Fills the form from the loaded plant and returns early when the response or its result
        // is null. The country code and agent ID go into the tags that request() reads; the
        // devices replace the list, and the stored image ID is written to viewModel.fileId so that
        // a save without a new photo still sends "img".
        viewModel.plantDetail.observe(this, new Observer<BaseResponse<PlantDetailModel>>() {
            @Override
            public void onChanged(BaseResponse<PlantDetailModel> result) {
                if (result == null)
                    return;
                PlantDetailModel data = result.getResult();
                if (data == null)
                    return;

                mMicroLayoutId = data.getLayoutID();

                // The default plant image is shown while loading and also when the URL fails to
                // load.
                Glide.with(mContext)
                        .load(data.getInfo().getImgUrl())
                        .placeholder(R.mipmap.image_plant)
                        .error(R.mipmap.image_plant)
                        .into(binding.ivPlant);
                binding.etPlantName.setText(data.getInfo().getPlantName());
                binding.tvCountry.setText(data.getInfo().getCountryName());
                binding.tvCountry.setTag(data.getInfo().getCountryCode());
                binding.tvAgent.setText(data.getInfo().getAgentName());
                binding.tvAgent.setTag(data.getInfo().getAgentID());
                binding.etCity.setText(data.getInfo().getCity());
                binding.etAddress.setText(data.getInfo().getAddress());
                binding.etPostcode.setText(data.getInfo().getPostcode());
                binding.tvTimeZone.setText(data.getInfo().getTimezone());
                binding.etCapacity.setText(data.getInfo().getPvCapacity());
                binding.tvCurrency.setText(data.getInfo().getCurrency());
                binding.etPrice.setText(data.getInfo().getPrice());
                binding.layoutDevices.setVisibility(View.VISIBLE);
                adapter.getData().clear();
                adapter.getData().addAll(data.getDevices());
                adapter.notifyDataSetChanged();
                lng = data.getInfo().getLng();
                lat = data.getInfo().getLat();
                viewModel.fileId = data.getInfo().getImg();
            }
        });
    }

    /**
     * When requestPermission returns true, the sheet is closed and the camera starts right away;
     * otherwise grantCallback does the same once the user grants permission, and a refusal or
     * "don't ask again" only shows a toast.
     */
    private void takePicture(View view) {
        if (PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
            @Override
            public void grantCallback() {
                basePopupView.dismiss();
                mLauncherCameraUri.launch(null);
            }

            @Override
            public void noAskCallback() {
                ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
            }

            @Override
            public void refuseCallback() {
                ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
            }
        })) {
            basePopupView.dismiss();
            mLauncherCameraUri.launch(null);
        }
    }

    /**
     * Choosing an agent shows its name in tvAgent and stores its ID as the tag, which request()
     * sends as "agentID".
     */
    private void showAgentPopup() {
        if (mAgentData.size() == 0) {
            ToastUtils.showShort(getString(R.string.prompt_no_agent));
        } else {
            BasePopupView ag = new CustomBottomSelectKeyValuePopup<String>(AddPlantActivity.this, mAgentData, new OnItemClickListener2() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view1, int position1) {
                    binding.tvAgent.setText(mAgentData.get(position1).getValue());
                    binding.tvAgent.setTag(mAgentData.get(position1).getKey());
                }
            }, getString(R.string.agent));

            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDismissOnTouchOutside = true;
            ag.popupInfo = popupInfo;
            Utils.hideKeyboard(this);
            ag.show();
        }

    }

    /**
     * Reuses the time-zone popup class to show the currency list under its own title; the chosen
     * currency is stored only as tvCurrency's text.
     */
    private void showCurrencyPopup() {
        if (mCurrencyData.size() == 0) {
            ToastUtils.showShort(getString(R.string.prompt_no_currency));
            return;
        }
        BasePopupView cu = new CustomBottomSelectTimeZonePopup(AddPlantActivity.this, mCurrencyData, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view1, int position1) {
                binding.tvCurrency.setText(mCurrencyData.get(position1));
            }
        }, getString(R.string.currency));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = true;
        cu.popupInfo = popupInfo;
        Utils.hideKeyboard(this);
        cu.show();
    }

}
