/*
 * Shows and edits one device entry of an EMS unit, then submits the changes as a save or a delete
 * request. initView reads the EMS id, the device and the port from the launching intent. It copies
 * the device's values into working fields, attaches the input handlers and starts observing the
 * view model's two responses. The type picker loads its list from the server on first use and
 * reuses that list afterwards. Save and delete build the same string map, differing in the address
 * source and the deviceDelete flag. When the edit response reports errno 0, the screen finishes
 * with RESULT_OK.
 */
package com.valroto.foxcloud.ui.view.main.ems;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.ems.EmsSettingDeviceList;
import com.valroto.foxcloud.net.model.ems.EmsSettingDeviceType;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingDeviceDetailViewModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EmsSettingDeviceDetailBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

public class EmsSettingDeviceDetailActivity extends BaseTopBarActivity<EmsSettingDeviceDetailBinding, EmsSettingDeviceDetailViewModel> {
    private String mEmsID = "";
    /**
     * Falls back to 1 when the intent has no "port" extra; it is sent as a string with every save
     * or delete request.
     */
    private int mPort = 1;
    private EmsSettingDeviceList mDevice;
    /**
     * Filled only by the device-type response; while it is empty, a tap on the type row fetches
     * the list instead of opening the picker.
     */
    private List<String> mDeviceTypeList = new ArrayList<>();

    /**
     * These four fields are working copies seeded from mDevice in initMyData and changed by the
     * pickers and switches; both requests read them rather than mDevice, so unsaved edits are what
     * gets submitted.
     */
    private int deviceAddr = 1; //设备地址
    private String deviceType = ""; //设备类型
    private boolean addressRecognition = false;//地址识别
    private boolean deviceDisable = false; //禁用设备


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_setting_device_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EmsSettingDeviceDetailViewModel initViewModel() {
        return new EmsSettingDeviceDetailViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initListener() {
        binding.layoutDeviceType.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // On the first tap the list is empty, so the types are requested and the
                // deviceTypeResponse observer opens the picker when they arrive; later taps reuse
                // the cached list.
                if (mDeviceTypeList.size() == 0) {
                    showLoading();
                    viewModel.emsSettingDeviceTypeGet(mDialogViewModel);
                } else {
                    showTypeList(mDeviceTypeList);
                }
            }
        });

        // Each switch only mirrors its checked state into its field; nothing is sent until Save or
        // Delete is tapped.
        binding.switchAddressRecognition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                addressRecognition = false;
            } else {
                addressRecognition = true;
            }
        });
        binding.switchDeviceDisable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                deviceDisable = false;
            } else {
                deviceDisable = true;
            }
        });
        binding.tvDelete.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The delete request carries the same keys as a save, so the server receives the
                // current working values along with deviceDelete set to "true".
                Map<String, String> map = new HashMap<>();
                map.put("emsID", mEmsID);
                map.put("port", mPort + "");
                map.put("deviceSN", mDevice.getDeviceSN());
                map.put("deviceType", deviceType);
                map.put("deviceAddr", deviceAddr + "");
                // Unlike save, delete sends the address stored on the device, not the text
                // currently in the address field.
                map.put("deviceAddress", mDevice.getDeviceAddress() + "");
                map.put("addressRecognition", addressRecognition + "");
                map.put("deviceDisable", deviceDisable + "");
                map.put("deviceDelete", "true");
                showLoading();
                viewModel.emsSettingDevice(map, mDialogViewModel);
            }
        });
        binding.tvSave.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Validation runs in order: an empty field shows the "cannot be empty" message,
                // while non-numeric text becomes -1 and falls into the range message. Only values
                // from 0 through 255 pass, so "300" and "abc" are both rejected and "0" is
                // accepted.
                String address = binding.etDeviceAddress.getText().toString();
                if (address.equals("")) {
                    ToastUtils.showShort(getString(R.string.address) + " " + getString(R.string.cannot_be_empty));
                    return;
                }
                int addressInt;
                try {
                    addressInt = Integer.valueOf(address);
                } catch (NumberFormatException e) {
                    addressInt = -1;
                }
                if (addressInt > 255 || addressInt < 0) {
                    ToastUtils.showShort(getString(R.string.address) + " " + getString(R.string.range_1_256));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("emsID", mEmsID);
                map.put("port", mPort + "");
                map.put("deviceSN", mDevice.getDeviceSN());
                map.put("deviceType", deviceType);
                map.put("deviceAddr", deviceAddr + "");
                map.put("deviceAddress", address + "");
                map.put("addressRecognition", addressRecognition + "");
                map.put("deviceDisable", deviceDisable + "");
                map.put("deviceDelete", "false");
                showLoading();
                viewModel.emsSettingDevice(map, mDialogViewModel);
            }
        });
    }

    private void initMyData() {
        // With no "device" extra, the defaults stay in place and the views keep their layout
        // values.
        if (mDevice != null) {
            deviceType = mDevice.getDeviceType();
            deviceAddr = mDevice.getDeviceAddr();
            addressRecognition = mDevice.isAddressRecognition();
            deviceDisable = mDevice.isDeviceDisable();
            binding.tvDeviceSn.setText(mDevice.getDeviceSN());
            binding.tvDeviceAddr.setText(mDevice.getDeviceAddr() + "");
            binding.etDeviceAddress.setText(mDevice.getDeviceAddress() + "");
            binding.tvDeviceType.setText(mDevice.getDeviceType());
            // These setChecked calls run before initListener attaches the switch listeners, so the
            // switch fields are assigned directly just above rather than through the listeners.
            if (mDevice.isAddressRecognition()) {
                binding.switchAddressRecognition.setChecked(true);
            } else {
                binding.switchAddressRecognition.setChecked(false);
            }
            if (mDevice.isDeviceDisable()) {
                binding.switchDeviceDisable.setChecked(true);
            } else {
                binding.switchDeviceDisable.setChecked(false);
            }
        }
    }

    private void initView() {
        setTvTitle(getString(R.string.device_detail));
        Intent intent = getIntent();
        mEmsID = intent.getStringExtra("emsID");
        // The device arrives as a Parcelable extra under "device" and may be null if the caller
        // did not supply it.
        mDevice = intent.getParcelableExtra("device");
        mPort = intent.getIntExtra("port", 1);
        // Data is bound before the listeners are attached and before the observers are registered,
        // so the initial view setup triggers no handler.
        initMyData();
        initListener();
        setCallback();
    }

    private void setCallback() {
        viewModel.deviceTypeResponse.observe(this, new Observer<BaseResponse<EmsSettingDeviceType>>() {
            @Override
            public void onChanged(BaseResponse<EmsSettingDeviceType> response) {
                // A null result leaves the cache empty, so the next tap on the type row requests
                // the list again.
                EmsSettingDeviceType model = response.getResult();
                if (model != null) {
                    // The types are appended to the cache rather than replacing it; the picker
                    // then opens with the combined list.
                    mDeviceTypeList.addAll(model.getDeviceTypes());
                    showTypeList(mDeviceTypeList);
                }
            }
        });
        viewModel.editDeviceResponse.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                // Only errno 0 shows the message and closes the screen with RESULT_OK; any other
                // code leaves the screen open with the edits in place.
                if (response.getErrno() == 0) {
                    ToastUtils.showShort(response.getMsg());
                    setResult(RESULT_OK);
                    AppManager.getInstance().finishActivity();
                }
            }
        });
    }

    private void showAddrList() {
        List<String> addrList = new ArrayList<>();
        addrList.add("1");
        addrList.add("2");
        addrList.add("3");
        addrList.add("4");
        addrList.add("5");
        addrList.add("6");
        BasePopupView popupView = new CustomBottomSelectTimeZonePopup(this, addrList, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The picker row index maps to an address one higher: row 0 shows "1" and sets
                // deviceAddr to 1, and row 5 gives 6.
                binding.tvDeviceAddr.setText(addrList.get(position));
                deviceAddr = position + 1;
            }
        }, getString(R.string.sterilization));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Choosing a row updates both the label and deviceType, which the next save or delete sends.
     */
    private void showTypeList(List<String> typeList) {
        BasePopupView popupView = new CustomBottomSelectTimeZonePopup(this, typeList, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                binding.tvDeviceType.setText(typeList.get(position));
                deviceType = typeList.get(position);
            }
        }, getString(R.string.device_model));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
}
