/*
 * Walks the user through connecting a device for a self-test. A QR scan supplies the device
 * serial, and the confirm button, once permissions are granted, starts a BLE scan for an
 * advertised name built from that serial. A match opens SelftestBleTwoActivity. If nothing matches
 * within about ten seconds, a single-thread watcher sends the user to the system Wi-Fi settings,
 * and onResume then checks the phone's Wi-Fi subnet before opening SelftestApTwoActivity.
 * Separately, at start-up the MD5 of the cached common protocol file is sent to the server, and a
 * new copy is downloaded when the server sets its update flag.
 */
package com.valroto.foxcloud.ui.view.main.selftest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsModel;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestOneViewModel;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.PermissionUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.BaseSelftestBinding;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class SelftestOneActivity extends BaseTopBarActivity<BaseSelftestBinding, SelftestOneViewModel> {
    private WifiManager mWifiManager;
    /**
     * Becomes true only after a QR result of at least 10 characters. Until then the confirm button
     * does nothing.
     */
    private boolean mConfirmFlag = false;
    //protocols文件夹
    private final String PROTOCOLS_NAME = "protocols";
    //设备sn号
    private String mSn = "";
    /**
     * Copy of the scanned serial used for BLE name matching and passed on to the BLE screen.
     */
    private String mDeviceSn = "";
    /**
     * Runs only the scan-timeout watcher. onDestroy calls shutdownNow on it, which interrupts a
     * running watcher.
     */
    private ExecutorService mThreadPool;
    /**
     * Set when the user is sent to the Wi-Fi settings. onResume clears it and acts on it once.
     */
    private boolean mSettingFinish = false;

    @NonNull
    private BleScanCallback mScanCallback = new BleScanCallback();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_selftest_one;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
        checkCommonProtocols();
        // The pool is created after the setup calls. A scan can only start from a later confirm
        // click, so the pool exists by the time scan submits to it.
        mThreadPool = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopScan also cancels the watcher future before the pool is shut down.
        stopScan();
        mThreadPool.shutdownNow();
    }

    @Override
    public SelftestOneViewModel initViewModel() {
        return new SelftestOneViewModel(getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.self_test));
    }

    private void initListener() {
        binding.buttonScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanQr();
            }
        });
        binding.buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmFlag) {
                    checkScanPermission();
                }
            }
        });
    }

    private void setCallback() {
        viewModel.protocols.observe(this, new Observer<BaseResponse<DeviceProtocolsModel.ProtocolsBean>>() {
            @Override
            public void onChanged(BaseResponse<DeviceProtocolsModel.ProtocolsBean> info) {
                // The response result is used without a null check. Nothing is done unless the
                // server sets the update flag.
                DeviceProtocolsModel.ProtocolsBean data = info.getResult();
                if (data.isUpdateFlag()) {
                    String url = data.getUrl();
                    // The download runs on a plain background thread so file I/O stays off the UI
                    // thread.
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            FileUtils.saveFileFromUri(SelftestOneActivity.this, url, PROTOCOLS_NAME + "/common.yml");
                        }
                    };
                    t.start();
                }
            }
        });
    }

    private void checkCommonProtocols() {
        File file = new File(getExternalCacheDir() + "/" + PROTOCOLS_NAME + "/common.yml");
        // An empty MD5 is sent when no cached file exists yet, leaving the server to decide
        // whether an update is needed.
        String md5 = "";
        if (file.exists()) {
            md5 = Md5Util.getFileMD5(file.getPath());
        }
        viewModel.deviceCommonProtocols(md5, mDialogViewModel);
    }

    /**
     * 10000 ms, so the scan gives up after about 10 s.
     */
    private static final long TIMEOUT_SCAN = 10000L;

    //BLE
    private volatile long mScanStartTime;
    private Future<Boolean> mUpdateFuture;

    private class BleScanCallback extends ScanCallback {

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult scanResult : results) {
                onLeScan(scanResult);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Logs the error code, then hides the loading dialog and tells the user that no device
            // was found.
            KLog.e("onScanFailed   " + errorCode);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    ToastUtils.showShort(getString(R.string.device_is_not_found));
                }
            });
        }

        @Override
        public void onScanResult(int callbackType, ScanResult scanResult) {
            onLeScan(scanResult);
        }

        private void onLeScan(ScanResult scanResult) {
            // On Android 12+ reading the device name needs BLUETOOTH_CONNECT. Without it every
            // result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(SelftestOneActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
                return;
            String adStr = scanResult.getDevice().getName();
            // Three names are accepted. For serial "1234567890" they are "BLE_567890" (last 6
            // characters), "DL_1234567890" and "INV_1234567890". The 10-character minimum on the
            // serial keeps substring(length-6) valid.
            if (!TextUtils.isEmpty(adStr) && (TextUtils.equals(adStr, moduleStart + mDeviceSn.substring(mDeviceSn.length() - 6)) || TextUtils.equals(adStr, moduleStartTwo + mDeviceSn) || TextUtils.equals(adStr, moduleStartThree + mDeviceSn))) {
                // Set before stopScan so that the watcher, once cancelled, does not fall back to
                // the Wi-Fi path.
                mScanFlag = true;
                stopScan();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        //跳转界面
                        Intent intent = new Intent(SelftestOneActivity.this, SelftestBleTwoActivity.class);
                        intent.putExtra("bleDevice", scanResult.getDevice());
                        intent.putExtra("sn", mDeviceSn );
                        // The found device and the serial go to the BLE step, with request code 2.
                        startActivityForResult(intent, 2);
                    }
                });
            }
        }
    }


    private String moduleStart="BLE_";
    private String moduleStartTwo="DL_";
    private String moduleStartThree="INV_";
    private boolean mScanFlag = false;

    /**
     * 开始扫描
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void scan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner mBluetoothLeScanner = adapter.getBluetoothLeScanner();
        // Scanning needs both an enabled adapter and a scanner object. The scanner is null while
        // Bluetooth is off.
        if (!adapter.isEnabled() || mBluetoothLeScanner == null) {
            Toast.makeText(this, getString(R.string.ble_scan_two), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean result;
        int apiVersion = Build.VERSION.SDK_INT;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location services must be on; otherwise the scan is not started and the user is told.
        if (locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)) {
            result = true;
        } else {
            result = false;
        }
        if (!result){
            Toast.makeText(this, getString(R.string.ble_scan_three), Toast.LENGTH_SHORT).show();
            return;
        }
        // The start time is recorded before the watcher starts, because the watcher measures
        // elapsed time from this value.
        mScanStartTime = SystemClock.elapsedRealtime();
        showLoading();
        mScanFlag = false;
        if (apiVersion >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        KLog.d("Start scan ble");
        // No filters are set, so every nearby advertiser is reported, and name matching happens in
        // onLeScan. Low-latency mode favours finding the device quickly within the timeout.
        mBluetoothLeScanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), mScanCallback);
        // Submitted after startScan. Its future is kept so stopScan can cancel it.
        mUpdateFuture = mThreadPool.submit(this::waitForScanTimeout);
    }

    /**
     * Opens the system Wi-Fi settings and records the time, so onResume can check the connection
     * when the user comes back.
     */
    private void SelectWiFiByUser(){
        ToastUtils.showShort(getString(R.string.select_model_wifi));
        KLog.e("用户需要打开wifi开关");
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

        mSettingFinish=true;
        mLastReceiveTime = System.currentTimeMillis();
    }

    /**
     * Wakes each second and leaves once more than TIMEOUT_SCAN has passed, for example at the 11th
     * check, about 11 s after start. It also leaves on interruption. Either way it stops the scan,
     * then falls back to Wi-Fi only if no device matched and it was not interrupted.
     */
    private Boolean waitForScanTimeout() throws Exception {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag, which the sleep cleared when it threw, so the check
                // below skips the Wi-Fi fallback after cancel(true).
                Thread.currentThread().interrupt();
                break;
            }
            long cost = SystemClock.elapsedRealtime() - mScanStartTime;
            if (cost > TIMEOUT_SCAN) break;
        }
        BluetoothLeScanner mBluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (mBluetoothLeScanner != null)
            mBluetoothLeScanner.stopScan(mScanCallback);
        if (!mScanFlag && !Thread.currentThread().isInterrupted()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // Checks for "9M5" starting at index 2. For serial "AB9M5CDE12345" the name
                    // becomes "WiLAN-12345", since substring(8) starts at the 9th character. Both
                    // branches then open the Wi-Fi settings.
                    if (mSn.startsWith("9M5",2)) {
                        binding.textDeviceName.setText("WiLAN-" + mSn.substring(8));
                        //跳转到手动连接wifi界面
                        SelectWiFiByUser();
                    } else {
                        binding.textDeviceName.setText("W-" + mSn.substring(8));
                        //跳转到手动连接wifi界面
                        SelectWiFiByUser();
                    }

                }
            });
        }
        KLog.d("Scan ble thread is interrupted");
        return Boolean.TRUE;
    }

    /**
     * On Android 12+ without BLUETOOTH_SCAN it returns early, before the watcher future is
     * cancelled.
     */
    private void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner mBluetoothLeScanner = adapter.getBluetoothLeScanner();
        if (mBluetoothLeScanner != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)
                return;
            mBluetoothLeScanner.stopScan(mScanCallback);
        }
        // 提前终止等待
        if (mUpdateFuture != null) {
            // cancel(true) interrupts the watcher's sleep, ending its loop without the Wi-Fi
            // fallback.
            mUpdateFuture.cancel(true);
        }
        KLog.d("Stop scan ble");
    }


    @SuppressLint("InlinedApi")
    private void checkScanPermission() {
        // RxPermissions' request emits one boolean, which is true only when every listed
        // permission is granted.
        RxPermissions requester = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ adds the runtime Bluetooth permissions BLUETOOTH_SCAN, BLUETOOTH_CONNECT
            // and BLUETOOTH_ADVERTISE to the location ones.
            requester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean grant) throws Exception {
                    if (grant) {
                        scan();
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });
        } else {
            requester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean grant) throws Exception {
                    if (grant) {
                        scan();
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            // Yields the "SN" extra only on RESULT_OK with a non-empty value. Any other outcome
            // yields null, which the callback ignores.
            if (resultCode == RESULT_OK && intent != null) {
                String sn = intent.getStringExtra("SN");
                if (sn != null && sn.length() > 0) {
                    return sn;
                }
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String data) {
            if (data != null && data.length() > 0) {
                mSn = data;

                KLog.e("二维码扫描返回 ：" + mSn);

                // At least 10 characters are required because later code takes substring(8) and
                // the last 6 characters of the serial.
                if (mSn.length() < 10) {
                    ToastUtils.showShort("SN Error");
                    return;
                }
                mConfirmFlag = true;
                binding.buttonConfirm.setBackground(getDrawable(R.drawable.bg_local_network_button));
                binding.buttonConfirm.setTextColor(getColor(R.color._ffffff));
                // mSn keeps the raw value for the Wi-Fi name logic, while mDeviceSn is the copy
                // used for BLE matching.
                mDeviceSn = mSn;
                binding.textDeviceName.setText(mDeviceSn);
            }
        }
    });

    private void scanQr() {
        // When requestPermission returns true, the scanner is launched right away. grantCallback
        // launches it on a later grant.
        if (PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
            @Override
            public void grantCallback() {
                // The input is ignored, because createIntent always builds the same scanner
                // intent.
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

    //*************************第二个界面*********************************
    private long mLastReceiveTime = 0L;

    /**
     * The int holds the address lowest byte first. For example, 0x0701A8C0 gives 192.168.1.7.
     * Returns an empty string until the timeout path has set mWifiManager.
     */
    private String getWifiIp() {
        if (mWifiManager == null) return "";
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.e("onResume");
        // Resumes within 1000 ms of opening the settings are ignored. The flag is cleared before
        // checking, so a failed check is not repeated on later resumes.
        if (mSettingFinish && System.currentTimeMillis() - mLastReceiveTime > 1000) {
            mSettingFinish = false;

            if (mSn.startsWith("9M5",2)) {
                binding.textDeviceName.setText("WiLAN-" + mSn.substring(8));
            } else {
                binding.textDeviceName.setText("W-" + mSn.substring(8));
            }
            // The subnet, not the "9M5" test, chooses the name passed on: 192.168.1.x gives "W-"
            // and 192.168.7.x gives "WiLAN-", each followed by the serial from index 8.
            if (getWifiIp().startsWith("192.168.1.")){
                Intent intent = new Intent(this, SelftestApTwoActivity.class);
                intent.putExtra("wifiname","W-"+ mSn.substring(8));
                startActivity(intent);
                finish();
            }else if (getWifiIp().startsWith("192.168.7.")){
                Intent intent = new Intent(this, SelftestApTwoActivity.class);
                intent.putExtra("wifiname","WiLAN-"+ mSn.substring(8));
                startActivity(intent);
                finish();
            }else{
                ToastUtils.showShort(getString(R.string.please_connect_device));
            }
        }
    }
}
