/*
 * Collects the fields for adding a device to one port of an EMS and submits them through the view
 * model. The EMS id, port and default device address come from the launching intent. Opening the
 * screen loads the device-type list, and the first response picks a default type. The user can
 * pick another type from a bottom popup, fill the serial number by scanning, set two flags by
 * checkbox and type an address. Saving validates the inputs and sends them as a string map; a zero
 * errno returns RESULT_OK and closes the screen.
 */
package com.valroto.foxcloud.ui.view.main.ems;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.ems.EmsSettingDeviceType;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingAddDeviceViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.EmsSettingAddDeviceBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

public class EmsSettingAddDeviceActivity extends BaseTopBarActivity<EmsSettingAddDeviceBinding, EmsSettingAddDeviceViewModel> {

    private String mEmsID = "";
    private int mPort = 1;
    private List<String> mDeviceTypeList = new ArrayList<>();

    private int deviceAddr = 1;
    private String deviceType = "";
    private boolean addressRecognition = false;
    private boolean deviceDisable = false;

    private boolean firstType = true;

    /**
     * 检查权限
     */
    private void checkScanPermission() {
        // When requestPermission returns true the scanner opens at once. Otherwise the callbacks
        // decide: the scanner opens only on a grant, and a toast is shown when the permission is
        // refused or will no longer be asked for.
        if (PermissionUtils.requestPermission(
                this, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        mLauncherScan.launch(null);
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
            mLauncherScan.launch(null);
        }
    }

    private void initListener() {
        binding.ivScan.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                checkScanPermission();
            }
        });

        binding.layoutId.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // An empty list means no types are loaded yet. The fetch then reaches the
                // observer's non-first branch, which opens the popup when the data arrives.
                if (mDeviceTypeList.size() == 0) {
                    showLoading();
                    viewModel.emsSettingDeviceTypeGet(mDialogViewModel);
                } else {
                    showTypeList(mDeviceTypeList);
                }
            }
        });

        // The two checkboxes only mirror their state into fields; the values are read when saving.
        binding.checkBoxFirst.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                addressRecognition = false;
            } else {
                addressRecognition = true;
            }
        });

        binding.checkBoxSecond.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                deviceDisable = false;
            } else {
                deviceDisable = true;
            }
        });

        binding.tvSave.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String address = binding.inputDeviceId.getText().toString();
                // Empty text is caught here so that the parse below only sees non-empty input.
                if (address.equals("")) {
                    ToastUtils.showShort(getString(R.string.address) + " " + getString(R.string.cannot_be_empty));
                    return;
                } else {
                    int addressInt;
                    try {
                        // Text that is not a plain decimal integer, such as "abc" or " 5", becomes
                        // -1 and so fails the range check.
                        addressInt = Integer.valueOf(address);
                    } catch (NumberFormatException e) {
                        addressInt = -1;
                    }
                    // The accepted range is 0 to 255 inclusive: "255" passes, while "256" and "-1"
                    // are rejected.
                    if (addressInt > 255 || addressInt < 0) {
                        ToastUtils.showShort(getString(R.string.address) + " " + getString(R.string.range_1_256));
                        return;
                    }
                }

                String deviceSN = binding.inputDeviceName.getText().toString();
                if (deviceSN.equals("")) {
                    ToastUtils.showShort(getString(R.string.sn_upper) + " " + getString(R.string.cannot_be_empty));
                    return;
                }

                // Every value is sent as a string, and booleans become "true" or "false".
                // deviceAddress carries the typed text as is, so "007" is sent as "007", not "7".
                // deviceType stays empty if no type list was ever loaded.
                Map<String, String> map = new HashMap<>();
                map.put("emsID", mEmsID);
                map.put("port", mPort + "");
                map.put("deviceSN", deviceSN);
                map.put("deviceType", deviceType);
                map.put("deviceAddr", deviceAddr +"");
                map.put("deviceAddress", address +"");
                map.put("addressRecognition", addressRecognition +"");
                map.put("deviceDisable", deviceDisable +"");
                map.put("deviceDelete", "false");
                // The loading indicator is shown before the request; addDeviceResponse reacts only
                // to the success case.
                showLoading();
                viewModel.emsSettingDevice(map, mDialogViewModel);
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.add_device));
        mEmsID = getIntent().getStringExtra("emsID");
        mPort = getIntent().getIntExtra("port", 1);

        // Defaults to 1 when the intent has no value, and is shown in tvHint.
        deviceAddr = getIntent().getIntExtra("deviceAddr", 1);
        binding.tvHint.setText(deviceAddr + "");

        initListener();
        // Observers are registered before the first fetch. Its response goes to the first-type
        // branch because firstType is still true.
        setCallback();
        showLoading();
        viewModel.emsSettingDeviceTypeGet(mDialogViewModel);
    }

    private void setCallback() {
        // 设备类型返回
        viewModel.deviceTypeResponse.observe(this, new Observer<BaseResponse<EmsSettingDeviceType>> () {
            @Override
            public void onChanged(BaseResponse<EmsSettingDeviceType> emsSettingDeviceTypeBaseResponse) {
                EmsSettingDeviceType data = emsSettingDeviceTypeBaseResponse.getResult();
                if (data != null) {
                    // Results are appended, not replaced, so the list grows with each response
                    // that carries data.
                    mDeviceTypeList.addAll(data.getDeviceTypes());
                    // Only the first response sets a default; later responses open the picker
                    // instead. The default is the first entry, replaced by "H3-pro series" when
                    // the list holds it: for ["A", "H3-pro series"] the chosen type is "H3-pro
                    // series".
                    if (firstType) {
                        firstType = false;
                        if (mDeviceTypeList.size() > 0) {
                            binding.tvTitle.setText(mDeviceTypeList.get(0));
                            deviceType = mDeviceTypeList.get(0);
                        }
                        for (String item : mDeviceTypeList) {
                            if ("H3-pro series".equals(item)){
                                binding.tvTitle.setText(item);
                                deviceType = "H3-pro series";
                            }
                        }
                    } else {
                        showTypeList(mDeviceTypeList);
                    }
                }
            }
        });

        // 添加设备
        viewModel.addDeviceResponse.observe(this, new Observer<BaseResponse<Object>> () {
            @Override
            public void onChanged(BaseResponse<Object> objectBaseResponse) {
                // A non-zero errno is not handled here, so the screen stays open with the form as
                // it was.
                if (objectBaseResponse.getErrno() ==0) {
                    ToastUtils.showShort(objectBaseResponse.getMsg());
                    // The result is set before closing so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    AppManager.getInstance().finishActivity();
                }
            }
        });
    }

    /**
     * Offers fixed addresses 1 to 6. Positions are zero-based, so picking the first row sets
     * deviceAddr to 1 and the label and value match.
     */
    private void showAddrList() {
        List<String> addressList = new ArrayList<>();
        addressList.add("1");
        addressList.add("2");
        addressList.add("3");
        addressList.add("4");
        addressList.add("5");
        addressList.add("6");

        BasePopupView popupView = new CustomBottomSelectTimeZonePopup(this, addressList, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                binding.tvHint.setText(addressList.get(position));
                deviceAddr = position + 1;
            }
        }, getString(R.string.sterilization));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = true;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Choosing a row sets both the shown label and the type that saving will send.
     */
    private void showTypeList(List<String> typeList) {
        BasePopupView popupView = new CustomBottomSelectTimeZonePopup(this, typeList, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                binding.tvTitle.setText(typeList.get(position));
                deviceType = typeList.get(position);
            }
        }, getString(R.string.device_model));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = true;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Registered in a field initializer, so it exists while the activity is still being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @Override
        public Intent createIntent(Context context, String input) {
            // The input string is ignored; the scanner is launched with null.
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int resultCode, Intent intent) {
            // A cancelled scan, a missing intent and a missing or empty "SN" extra all map to
            // null.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            String result = intent.getStringExtra("SN");
            if (result != null && result.length() > 0) {
                return result;
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String result) {
            // A null result leaves the serial number field unchanged.
            if (result != null && result.length() > 0) {
                binding.inputDeviceName.setText(result);
            }
        }
    });

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_setting_add_device;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EmsSettingAddDeviceViewModel initViewModel() {
        return new EmsSettingAddDeviceViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
