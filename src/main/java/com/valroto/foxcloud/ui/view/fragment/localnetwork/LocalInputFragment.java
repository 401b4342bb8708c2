/*
 * Takes a serial number (SN), typed or read through the camera scanner, and opens the setup screen
 * that matches it. A 9-digit numeric SN goes straight to the meter screen. Any other SN is
 * classified by FoxSetNetwork.checkSN, and each type opens its own activity or a popup. The EMS
 * type instead starts a BLE scan for a device named "EMS_" plus the SN, which opens BLE setup on a
 * match or AP setup when the scan ends without one. checkSN, the scan callbacks and onDestroy
 * share mSn and scanState, so mSn must be set before the scan starts.
 */
package com.valroto.foxcloud.ui.view.fragment.localnetwork;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.clj.fastble.data.BleDevice;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.ap.EmsApOneActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.ap.WxapOneActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.ChargerWifiActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.EMSBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.SHBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.WXBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.esp.EspMeterActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLocalErrorPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.FoxSetNetwork;
import com.valroto.network.lib.error.ErrorMsg;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import com.clj.fastble.callback.BleScanCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.bus.RxBus;
import com.clj.fastble.scan.BleScanRuleConfig;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ViewModelBinding;
import com.clj.fastble.BleManager;

public class LocalInputFragment extends MyBaseFragment<ViewModelBinding, LocalNetworkViewModel> {
    /**
     * Only used by the WXMS popup's button; while null, that button just dismisses the popup.
     */
    private ChangeBleCallback mCallBack = null;
    /**
     * Kept in a field so the popup's own click listener can dismiss it.
     */
    CustomCenterLocalErrorPopup mMsPopup;
    /**
     * Written by checkSN before any scan starts and read by the scan callbacks, both for the name
     * match and for the "sn" extra passed on.
     */
    private String mSn = "";
    /**
     * Scan timeout in milliseconds, given to the BLE scan rule; once it runs out, onScanFinished
     * is called.
     */
    public static final Long SCAN_TIMEOUT_TIME=5000L;
    /**
     * Registered while the field is initialised, because the Activity Result API needs
     * registration before the fragment starts. The String input is never used and it is launched
     * with null. parseResult yields the "SN" extra only for RESULT_OK with a non-empty value, so a
     * cancelled or empty scan leaves the text field as it was.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(
            new ActivityResultContract<String, String>() {
                @Override
                public Intent createIntent(Context context, String input) {
                    return new Intent(context, ScannerNewActivity.class);
                }

                @Override
                public String parseResult(int resultCode, Intent intent) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (intent != null) {
                            String sn = intent.getStringExtra("SN");
                            if (sn != null && sn.length() > 0) {
                                return sn;
                            }
                        }
                    }
                    return null;
                }
            }, new ActivityResultCallback<String>() {
                @Override
                public void onActivityResult(String s) {
                    if (s != null && s.length() > 0) {
                        binding.etSn.setText(s);
                    }
                }
            });
    /**
     * Becomes true once the BLE scan sees the matching EMS device, or when the fragment is
     * destroyed. It keeps EMSBLActivity from opening twice and stops onScanFinished from falling
     * back to AP mode.
     */
    private boolean scanState=false;

    /**
     * Implemented by the host so the WXMS popup can ask it to change to another input mode.
     */
    public interface ChangeBleCallback{
        void onChangeBle();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_local_input;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public LocalNetworkViewModel initViewModel() {
        // Scoped to the activity, so fragments of the same activity share one
        // LocalNetworkViewModel. The factory runs only when none exists yet, and it ignores
        // modelClass.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new LocalNetworkViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(LocalNetworkViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    public void setmCallBack(ChangeBleCallback mCallBack) {
        this.mCallBack = mCallBack;
    }

    private void initView() {

    }

    private void initListener() {
        binding.btnScan.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                checkScanPermission();
            }
        });
        binding.btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The text is not trimmed, so an SN made only of spaces is not caught by the empty
                // check and goes on to checkSN.
                String text=binding.etSn.getText().toString();
                if (text.equals("")) {
                    ToastUtils.showShort(getString(R.string.hint_enter_the_sn));
                }else {
                    // A 9-digit numeric SN belongs to a meter
                    if (text.length() == 9 && Utils.isNumeric(text)) {
                        // For example "123456789" opens the meter screen without asking
                        // FoxSetNetwork, while "12345678A" or a 10-digit number goes to checkSN.
                        Intent intent = new Intent(getContext(), EspMeterActivity.class);
                        intent.putExtra("sn",text);
                        startActivity(intent);
                    }else {
                        checkSN(text);
                    }
                }
            }
        });
    }

    private void checkSN(String sn) {
        mSn = sn;
        // Broadcasts the "stopscan" event on RxBus to its subscribers before a new setup flow
        // begins.
        RxBus.getDefault().post("stopscan");
        // The type returned here picks exactly one branch below; any type not listed falls through
        // to the generic error popup.
        FoxSetNetwork.NSUInteger type = FoxSetNetwork.getInstance().checkSN(sn);
        if (type == FoxSetNetwork.NSUInteger.SNType_WXAP) {
            Intent intent = new Intent(getActivity(), WxapOneActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type == FoxSetNetwork.NSUInteger.SNType_WXBL) {
            Intent intent = new Intent(getActivity(), WXBLActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type == FoxSetNetwork.NSUInteger.SNType_SHBL) {
            Intent intent = new Intent(getActivity(), SHBLActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type == FoxSetNetwork.NSUInteger.SNType_WHBL) {
            Intent intent = new Intent(getActivity(), ChargerWifiActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type == FoxSetNetwork.NSUInteger.SNType_EMS) {
            // EMS has no fixed screen: startScan chooses between BLE setup and AP setup, depending
            // on whether the device is seen.
            startScan();
        } else if (type == FoxSetNetwork.NSUInteger.SNType_WXMS) {
            // A WXMS SN cannot be set up here; the popup's button dismisses it and then notifies
            // mCallBack, if one is set.
            mMsPopup = new CustomCenterLocalErrorPopup(getActivity(), getString(R.string.local_micro_scan_msg), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMsPopup.dismiss();
                    if (mCallBack != null) {
                        mCallBack.onChangeBle();
                    }
                }
            });
            // The popup is destroyed when dismissed, ignores back presses and taps outside, and is
            // 80% of the window width, e.g. 864 px for a 1080 px window.
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDestroyOnDismiss = true;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            popupInfo.popupWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.8);
            mMsPopup.popupInfo = popupInfo;
            if (!mMsPopup.isShow()) {
                mMsPopup.show();
            }
        } else {
            // Shown for every SN type that no branch above handles.
            BasePopupView customCenterLocalErrorPopup = new CustomCenterLocalErrorPopup(getActivity());
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDestroyOnDismiss = true;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            popupInfo.popupWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.8);
            customCenterLocalErrorPopup.popupInfo = popupInfo;
            if (!customCenterLocalErrorPopup.isShow()) {
                customCenterLocalErrorPopup.show();
            }
        }
    }



    private void checkScanPermission() {
        // When this call returns true, the scanner opens at once; otherwise the result arrives
        // through the callbacks, where only grantCallback opens the scanner.
        if (PermissionUtils.requestPermission(getActivity(), Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {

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

    private void startScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        // Bluetooth must be on and offer an LE scanner, and location services must be enabled; if
        // either fails, a toast explains why and no scan starts.
        if (!bluetoothAdapter.isEnabled() || bluetoothLeScanner == null) {
            ToastUtils.showShort(ErrorMsg.NETWORK_BLE_NOT_OPEN.getMsg());
            return;
        }
        LocationManager lm = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean ok = false;
        if (lm != null) {
            ok = LocationManagerCompat.isLocationEnabled(lm);
        }
        if (!ok) {
            ToastUtils.showShort(ErrorMsg.NETWORK_LOCATION_NOT_OPEN.getMsg());
            return;
        }
        // Auto-connect is off, so found devices are only matched by name and never connected here.
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(SCAN_TIMEOUT_TIME)
                .build();
        BleManager.getInstance().initScanRule(scanRule);
        // Reset before each scan, so a match from an earlier scan cannot suppress the callbacks of
        // this one.
        scanState=false;
        // The loading dialog stays up until a match is found, the scan fails to start, or the scan
        // finishes with no match.
        showLoading();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                System.out.println("onScanStarted");
                // On a failed start only the loading dialog is closed; the AP fallback depends on
                // onScanFinished.
                if (!success) {
                    dismissLoading();
                    ToastUtils.showShort(ErrorMsg.NETWORK_SCAN_START_ERROR.getMsg());
                }
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                System.out.println("onScanFinished");
                // No matching EMS device found over BLE, fall back to AP mode. A scan cancelled
                // while the screen is being destroyed opens nothing.
                if (!scanState && !requireActivity().isDestroyed()) {
                    dismissLoading();
                    Intent intent = new Intent(getActivity(), EmsApOneActivity.class);
                    intent.putExtra("sn", mSn);
                    startActivity(intent);
                }
            }

            @Override
            public void onLeScan(BleDevice device) {
                // Matching is an exact name compare; with mSn "ABC123", only a device named
                // "EMS_ABC123" counts. The scanState check stops a second match from opening the
                // screen again.
                if(!TextUtils.isEmpty(device.getName())&&!scanState){
                    if(device.getName().equals("EMS_"+mSn)){
                        // Set before stopScan, because cancelling ends the scan and onScanFinished
                        // must see the match and not open AP setup.
                        scanState=true;
                        stopScan();
                        dismissLoading();
                        Intent intent=new Intent(getActivity(), EMSBLActivity.class);
                        intent.putExtra("sn",mSn);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first, so the finish that cancelling reports does not open AP setup.
        scanState = true;
        stopScan();
    }

    /**
     * Wraps cancelScan so that an exception thrown while cancelling, from onLeScan or onDestroy,
     * is printed and does not propagate.
     */
    private void stopScan(){
        try {
            BleManager.getInstance().cancelScan();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
