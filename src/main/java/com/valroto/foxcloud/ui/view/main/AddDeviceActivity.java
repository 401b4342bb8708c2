/*
 * Lets a user add devices by serial number, typed into the field or read back from a scanner
 * screen, across two pages: general devices and micro inverters. Every serial goes through
 * checkDeviceType, which turns away one already held in snList and otherwise asks the view model
 * to identify it. The identification result opens one of two confirm popups. Confirming a binding
 * relates the user to the device's plant and, on success, broadcasts and opens AddPlantActivity.
 * Confirming plant creation either switches to the micro page or appends the device to snList and
 * the inverter page. onCreate runs initView before initAdapter, so the pages get the plantId,
 * flag, snList and mMicroId read from the intent.
 */
package com.valroto.foxcloud.ui.view.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.ui.view.fragment.micro.AddInverterFragment;
import com.valroto.foxcloud.ui.view.fragment.micro.AddMicroFragment;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterConfirmPopup;
import com.valroto.foxcloud.ui.viewModel.main.AddDeviceViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.ActivityAddDeviceBinding;
import unnamed.ConfirmCallback;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * description ：添加设备
 */
public class AddDeviceActivity extends BaseTopBarActivity<ActivityAddDeviceBinding, AddDeviceViewModel> {

    private AddInverterFragment addInverterFragment;
    /**
     * Set to true only when the intent's add_type is "device" and plantID is non-empty. Both pages
     * receive it as addDeviceFlag.
     */
    private boolean flag = false;
    /**
     * May become null, because the intent's plantID is read without a default. Every check on it
     * goes through TextUtils.isEmpty, which treats null as empty.
     */
    private String plantId = "";

    /**
     * When the intent carries extras, getInt gives 0 if "identity" is absent, so the default 1
     * survives only for an intent without extras.
     */
    public int identity = 1; //权限

    private String mMicroId = "";

    /**
     * Serials of general devices already added, seeded from the intent. It is the list
     * checkDeviceType compares against, and it is passed to the inverter page.
     */
    private ArrayList<DeviceIdentifyModel> snList = new ArrayList<>();

    /**
     * Its length is the pager's item count, so there are two pages. onCreate fills it before
     * initAdapter builds the tabs.
     */
    private final String[] tabs = new String[2];


    /**
     * 0 opens the general-device page at start. Any other value opens the micro page.
     */
    private int mType = 0;
    /**
     * The serial most recently sent for identification. The userDeviceIdentify observer stamps it
     * onto the returned model, so it must be set before the request goes out.
     */
    private String sn = "";

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. The
     * String input is ignored. parseResult returns null unless the result is RESULT_OK and carries
     * a non-empty "SN" extra, and the callback then ignores null or empty values.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String SN = intent.getStringExtra("SN");
                if (SN != null && SN.length() > 0) {
                    return SN;
                }
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String sn) {
            if (sn != null && !sn.isEmpty()) {
                checkDeviceType(sn);
            }
        }
    });

    //是否二次扫描，非首次扫描
    private void checkDeviceType(String SN) {
        //非首次扫描，设备已存在不再向后台查询
        for (DeviceIdentifyModel deviceIdentifyModel : snList) {
            // The comparison is exact and case-sensitive. A repeat shows a toast and sends no
            // request.
            if (SN.equals(deviceIdentifyModel.getSn())) {
                ToastUtils.showShort(getString(R.string.prompt_add_same_device_again));
                return;
            }
        }
        sn = SN;
        showLoading();
        viewModel.checkUserDeviceType(SN, plantId, mDialogViewModel);
    }

    private void initAdapter() {
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page 0 always returns the single addInverterFragment, so
                // showUserCreatePlantConfirm can push devices into the page the user sees. Its
                // arguments are rebuilt on every call with the current field values.
                if (position == 0) {
                    if (addInverterFragment == null) {
                        addInverterFragment = new AddInverterFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("plantID", plantId);
                    bundle.putBoolean("addDeviceFlag", flag);
                    bundle.putParcelableArrayList("snList", snList);
                    addInverterFragment.setArguments(bundle);
                    return addInverterFragment;
                } else {
                    // The micro page is a new instance on each call. It gets microId instead of
                    // snList.
                    Fragment result = new AddMicroFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("plantID", plantId);
                    bundle.putBoolean("addDeviceFlag", flag);
                    bundle.putString("addMicroId", mMicroId);
                    result.setArguments(bundle);
                    return result;
                }
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });

        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Inflated with no parent, hence the lint suppression. Each tab's text
                        // comes from tabs at the same position.
                        @SuppressLint("InflateParams") View tabItem = LayoutInflater.from(mContext).inflate(
                                R.layout.item_activity_radio_tab, null);
                        tab.setCustomView(tabItem);
                        final CheckedTextView tv = tabItem.findViewById(R.id.tv_tab);
                        tv.setText(tabs[position]);
                    }
                }).attach();
    }

    private void initListener() {
        binding.etSn.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-empty text starts a lookup and consumes the event.
            // Returning false leaves any other action to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.etSn.getText() != null) {
                    String sn = binding.etSn.getText().toString();
                    if (!sn.isEmpty()) {
                        Utils.hideKeyboard(AddDeviceActivity.this);
                        checkDeviceType(sn);
                        return true;
                    }
                }
            }
            return false;
        });

        // Hiding the keyboard also starts a lookup for non-empty text, the same way the search
        // action does.
        binding.etSn.setOnKeyBoardHideListener((keyCode, event) -> {
            if (binding.etSn.getText() != null) {
                String sn = binding.etSn.getText().toString();
                if (!sn.isEmpty()) {
                    checkDeviceType(sn);
                }
            }
        });

        binding.ivScan.setOnClickListener(v -> {
            // The scanner opens here when requestPermission returns true, or later from
            // grantCallback. A refusal, or a "don't ask again" refusal, shows a different toast
            // each.
            if (PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
                @Override
                public void grantCallback() {
                    mLauncherScan.launch(null);
                }

                @Override
                public void refuseCallback() {
                    ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                }

                @Override
                public void noAskCallback() {
                    ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                }
            })) {
                mLauncherScan.launch(null);
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.add_device));
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String addType = intent.getExtras().getString("add_type");
            plantId = intent.getExtras().getString("plantID");
            identity = intent.getExtras().getInt("identity");
            if ("device".equals(addType) && !TextUtils.isEmpty(plantId)) {
                flag = true;
            }
        }
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            ArrayList<DeviceIdentifyModel> mSnList = bundle.getParcelableArrayList("snList");
            if (mSnList != null && mSnList.size() > 0) {
                for (DeviceIdentifyModel item : mSnList) {
                    // Micro devices are left out, so the duplicate check and the inverter page
                    // only see general devices. The match here is exact, while
                    // showUserCreatePlantConfirm ignores case.
                    if (!item.getCategory().equals("microDevice")) {
                        snList.add(item);
                    }
                }
            }
            // May be null when the intent lacks microId. It is passed unchanged to the micro page.
            mMicroId = bundle.getString("microId");
            mType = bundle.getInt("type");
        }
        // The tip shows only for identity 1 with no plant. For example, identity 1 with plantId ""
        // shows it, and identity 2 hides it.
        if (identity == 1 && TextUtils.isEmpty(plantId)) {
            binding.tipView.setVisibility(View.VISIBLE);
        } else {
            binding.tipView.setVisibility(View.GONE);
        }
    }

    private void setCallback() {
        // Clears the input first, then picks a popup. A device flagged as bound and carrying a
        // plant ID leads to the binding prompt. Any other device, including a flagged one with an
        // empty plant ID, leads to the create-plant prompt.
        viewModel.userDeviceIdentify.observe(this, deviceIdentifyModel -> {
            binding.etSn.setText("");
            deviceIdentifyModel.setSn(sn);
            if (deviceIdentifyModel.isPlantBindFlag() && !TextUtils.isEmpty(deviceIdentifyModel.getPlantID())) {
                showBindPlantConfirm(deviceIdentifyModel.getPlantID());
            } else {
                showUserCreatePlantConfirm(deviceIdentifyModel);
            }
        });

        // Only a true result acts. It toasts, broadcasts the bind action, opens AddPlantActivity
        // for the plant of the latest identified device, then closes this screen through
        // AppManager. A false result does nothing.
        viewModel.userPlantRelateResult.observe(this, aBoolean -> {
            if (aBoolean) {
                ToastUtils.showShort(R.string.binding_succeeded);
                sendBroadcast(new Intent("com.valroto.foxcloud.bindplant"));

                Intent intent = new Intent(AddDeviceActivity.this, AddPlantActivity.class);
                intent.putExtra("plantID",
                        viewModel.userDeviceIdentify.getValue().getPlantID());
                intent.putExtra("identity", identity);
                startActivity(intent);
                AppManager.getInstance().finishActivity();
            }
        });
    }

    /**
     * 设备绑定电站
     */
    private void showBindPlantConfirm(String plantId) {
        BasePopupView customCenterConfirmPopup = new CustomCenterConfirmPopup(mContext,
                getString(R.string.prompt_bind_plant_from_device), new ConfirmCallback() {
            @Override
            public void callBack() {
                // The relate request carries only the plant ID, taken from the identified device.
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("plantID", plantId);
                showLoading();
                viewModel.userPlantRelate(paramMap, mDialogViewModel);
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        // The popup is 80% of the window width, so a 1080-pixel window gives 864.
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        customCenterConfirmPopup.popupInfo = popupInfo;
        customCenterConfirmPopup.show();
    }

    /**
     * 用户创建新电站
     */
    private void showUserCreatePlantConfirm(DeviceIdentifyModel deviceIdentifyModel) {
        BasePopupView customCenterConfirmPopup = new CustomCenterConfirmPopup(mContext,
                getString(R.string.prompt_create_plant_from_device), new ConfirmCallback() {
            @Override
            public void callBack() {
                binding.tipView.setVisibility(View.GONE);
                // A micro device is not added to snList. The pager just moves to the micro page.
                if ("microDevice".equalsIgnoreCase(deviceIdentifyModel.getCategory())) {
                    //设备类型为微逆
                    binding.viewPager.setCurrentItem(1);
                } else {
                    // Added to snList before it goes to the fragment, so scanning the same serial
                    // again is caught by checkDeviceType.
                    snList.add(deviceIdentifyModel);
                    if (addInverterFragment != null) {
                        addInverterFragment.addDevice(deviceIdentifyModel);
                    }
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        customCenterConfirmPopup.popupInfo = popupInfo;
        customCenterConfirmPopup.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_add_device;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public AddDeviceViewModel initViewModel() {

        return new AddDeviceViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs[0] = getString(R.string.general_device);
        tabs[1] = getString(R.string.micro_inverter);
        // A fresh instance by default. The loop below swaps in a restored one if the fragment
        // manager already holds one, keeping the last match.
        addInverterFragment = new AddInverterFragment();
        // After recreation the adapter restores page 0 itself, so keep that restored instance.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddInverterFragment) {
                addInverterFragment = (AddInverterFragment) fragment;
            }
        }
        initView();
        initAdapter();
        initListener();
        setCallback();
        // Runs after initAdapter so the pager has an adapter to switch pages on.
        if (mType == 0) {
            binding.viewPager.setCurrentItem(0);
        } else {
            binding.viewPager.setCurrentItem(1);
        }
    }
}
