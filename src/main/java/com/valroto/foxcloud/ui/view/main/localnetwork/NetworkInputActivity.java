/*
 * Takes a device serial number, typed in or read back from ScannerNewActivity, and opens the setup
 * screen that fits it. The scan button asks for camera permission and then starts the scanner
 * through mLauncherScan, whose result fills the text field. Confirm sends a 9-character value that
 * Utils.isNumeric accepts to EspMeterActivity. Any other value goes to checkSN, which sorts it
 * with FoxSetNetwork and either starts an activity, shows an error popup, or, for EMS, runs a
 * Bluetooth LE scan. That scan shares mSn and scanState with its callbacks and with onDestroy: a
 * device named "EMS_" plus the serial opens Bluetooth setup, and a scan that ends without one
 * opens AP setup.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationManagerCompat;

import com.clj.fastble.data.BleDevice;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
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
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.NetworkInputViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.FoxSetNetwork;
import com.valroto.network.lib.FoxSetNetwork.NSUInteger;
import com.valroto.network.lib.error.ErrorMsg;

import java.util.List;

import unnamed.NetworkInputBindingBase;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.scan.BleScanRuleConfig;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import com.clj.fastble.BleManager;
import me.goldze.mvvmhabit.base.AppManager;

public class NetworkInputActivity extends BaseTopBarActivity<NetworkInputBindingBase, NetworkInputViewModel> {
    /**
     * Serial last passed to checkSN; the BLE scan callbacks read it for the device name they look
     * for and for the "sn" extra, so it is set before startScan runs.
     */
    private String mSn = "";

    /**
     * Kept as a field so the popup's own click listener can reach and dismiss it.
     */
    CustomCenterLocalErrorPopup mMsPopup;

    /**
     * Each known SN type except EMS and WXMS starts its own activity with the serial as the "sn"
     * extra; EMS leaves the choice of screen to the scan result, and WXMS plus every unknown type
     * end in a popup.
     */
    private void checkSN(String sn) {
        mSn = sn;
        RxBus.getDefault().post("stopscan");
        NSUInteger type = FoxSetNetwork.getInstance().checkSN(sn);
        if (type == NSUInteger.SNType_WXAP) {
            Intent intent = new Intent(this, WxapOneActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type == NSUInteger.SNType_WXBL) {
            Intent intent = new Intent(this, WXBLActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type == NSUInteger.SNType_SHBL) {
            Intent intent = new Intent(this, SHBLActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type == NSUInteger.SNType_WHBL) {
            Intent intent = new Intent(this, ChargerWifiActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (type == NSUInteger.SNType_EMS) {// EMS 蓝牙配网
            // No activity starts here; startScan later opens EMSBLActivity or EmsApOneActivity, or
            // stops early with a toast if Bluetooth or location is off.
            startScan();
        } else if (type == NSUInteger.SNType_WXMS) {
            mMsPopup = new CustomCenterLocalErrorPopup(this, getString(R.string.local_micro_scan_msg), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMsPopup.dismiss();
                    // Closing this popup also finishes the activity AppManager treats as current,
                    // so the user leaves instead of returning to the input field.
                    AppManager.getInstance().finishActivity();
                }
            });
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasBlurBg = true;
            // Back and outside taps are turned off, so the popup closes only through its own
            // controls.
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            // Width is 80% of the window, truncated to an int: a 1080 px window gives 864 px.
            popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);//设置弹窗宽
            mMsPopup.popupInfo = popupInfo;
            if (!mMsPopup.isShow()) {
                mMsPopup.show();
            }
        } else {
            // Any other type, including one checkSN does not recognise, gets the generic error
            // popup with no extra click handling.
            CustomCenterLocalErrorPopup centerLocalErrorPopup = new CustomCenterLocalErrorPopup(this);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasBlurBg = true;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);//设置弹窗宽
            centerLocalErrorPopup.popupInfo = popupInfo;
            if (!centerLocalErrorPopup.isShow()) {
                centerLocalErrorPopup.show();
            }
        }
    }

    private void checkScanPermission() {
        String permission = Manifest.permission.CAMERA;
        // When requestPermission returns true the scanner opens at once; otherwise the callbacks
        // deal with the outcome, and only grantCallback opens it.
        boolean requestSuccess = PermissionUtils.requestPermission(this, permission,
                new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void noAskCallback() {
                        ToastUtils.showShort(NetworkInputActivity.this.getString(R.string.prompt_no_ask_camera_permission));
                    }

                    @Override
                    public void refuseCallback() {
                        ToastUtils.showShort(NetworkInputActivity.this.getString(R.string.prompt_no_camera_permission));
                    }

                    @Override
                    public void grantCallback() {
                        // The input is null because createIntent ignores it.
                        mLauncherScan.launch(null);
                    }
                });
        if (requestSuccess) {
            mLauncherScan.launch(null);
        }
    }

    private void initListener() {
        binding.btnScan.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                checkScanPermission();
            }
        });
        binding.btnConfirm.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String sn = binding.etSn.getText().toString();
                // Only a truly empty field is rejected; a value of spaces passes on and is judged
                // by the checks below.
                if (sn.equals("")) {
                    ToastUtils.showShort(getString(R.string.hint_enter_the_sn));
                    return;
                }

                // Smart Meter
                if (sn.length() == 9 && Utils.isNumeric(sn)) {
                    Intent intent = new Intent(NetworkInputActivity.this, EspMeterActivity.class);
                    intent.putExtra("sn", sn);
                    startActivity(intent);
                } else {
                    // Anything else, for example a 10-digit number or "12345678A", is sorted by
                    // checkSN.
                    checkSN(sn);
                }
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.input_manually));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_network_input;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public NetworkInputViewModel initViewModel() {
        return new NetworkInputViewModel(this.getApplication(), this);
    }

    /**
     * EMS 蓝牙扫描时间
     */
    public static final Long SCAN_TIMEOUT_TIME = 5000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set first, so the finish that cancelling reports does not open AP setup.
        scanState = true;
        stopScan();
    }

    // Result
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {

        @Override
        public Intent createIntent(@NonNull Context context, String s) {
            // The input string is unused; this always opens ScannerNewActivity.
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int i, @Nullable Intent intent) {
            // Gives a serial only for RESULT_OK with a non-null intent and a non-empty "SN" extra;
            // a cancelled scan or missing data gives null.
            if (i == Activity.RESULT_OK) {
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
            // Null or empty results leave the field unchanged, and a scanned serial is only filled
            // in, so the user still taps confirm to route it.
            if (s != null && s.length() > 0) {
                binding.etSn.setText(s);
            }
        }
    });

    /**
     * False while an EMS scan is waiting for its device; set to true on a match or in onDestroy,
     * after which onLeScan ignores further matches and onScanFinished skips the AP fallback.
     */
    private boolean scanState = false;

    /**
     * 开始扫描设备
     */
    private void startScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        // A disabled adapter or a missing LE scanner ends the attempt with a toast, before the
        // loading view appears.
        if (!bluetoothAdapter.isEnabled() || scanner == null) {
            ToastUtils.showShort(ErrorMsg.NETWORK_BLE_NOT_OPEN.getMsg());
            return;
        }

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps = false;
        // A missing LocationManager counts as location being off.
        if (locationManager != null) {
            gps = LocationManagerCompat.isLocationEnabled(locationManager);
        }
        if (!gps) {
            ToastUtils.showShort(ErrorMsg.NETWORK_LOCATION_NOT_OPEN.getMsg());
            return;
        }

        // The 5000 ms timeout bounds the scan, so onScanFinished runs about five seconds later if
        // no device matches first; the rule is applied before scan so it covers this run.
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(SCAN_TIMEOUT_TIME)
                .build();
        BleManager.getInstance().initScanRule(scanRule);

        // Reset for each scan, so a match or a destroy from an earlier attempt does not stop this
        // one.
        scanState = false;
        showNetworkLoading();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice result) {

            }

            @Override
            public void onScanStarted(boolean success) {
                System.out.println("onScanStarted");
                // A failed start hides the loading view and shows the error; nothing here opens a
                // setup screen.
                if (!success) {
                    dismissNetworkLoading();
                    ToastUtils.showShort(ErrorMsg.NETWORK_SCAN_START_ERROR.getMsg());
                }
            }

            @Override
            public void onLeScan(BleDevice result) {
                // Devices with no name are skipped, which also keeps getName from being compared
                // when null.
                if (!TextUtils.isEmpty(result.getName())) {
                    // Filter
                    if (scanState == false && result.getName().equals("EMS_" + mSn)) {
                        // For mSn "ABC123" only a device named "EMS_ABC123" matches; the flag is
                        // set first so later results and the finish callback are ignored.
                        scanState = true;

                        // The scan is cancelled before navigating; scanState is already true, so a
                        // finish report caused by cancelling does not open AP setup as well.
                        stopScan();
                        dismissNetworkLoading();

                        Intent intent = new Intent(NetworkInputActivity.this, EMSBLActivity.class);
                        intent.putExtra("sn", mSn);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                System.out.println("onScanFinished");
                // No matching device appeared before the timeout, so the device is set up over its
                // access point instead.
                if (!scanState) {
                    dismissNetworkLoading();

                    // Enter EMS Activity
                    Intent intent = new Intent(NetworkInputActivity.this, EmsApOneActivity.class);
                    intent.putExtra("sn", mSn);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        // Any exception from cancelScan is printed and swallowed, so callers such as onDestroy run
        // on when no scan is active.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
