/*
 * Lets the user type or scan a device serial number, finds the Bluetooth LE device advertising
 * under that number, connects to it, and then opens the local-setting and real-time screens. The
 * connect button calls scan(), which starts an unfiltered low-latency scan and submits a timer
 * task to a single-thread pool. BleScanCallback matches device names, and on a match it stops the
 * scan and calls connectBle(). connectBle() builds LocalSetBleUtil once and wires its listeners,
 * which switch the connected layout on or off and relay read results over RxBus. RxBusSetDevice
 * events from other screens become read or write calls on that same LocalSetBleUtil.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.rxbus.RxBusReadDevice;
import com.valroto.foxcloud.net.model.rxbus.RxBusSetDevice;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.yaml.LocalSetBleUtil;
import com.valroto.foxcloud.utils.yaml.YamlWxUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.ActivityLocalSetConnectWxBinding;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import com.clj.fastble.BleManager;
import io.reactivex.functions.Consumer;

public class LocalSetConnectWxActivity extends BaseTopBarActivity<ActivityLocalSetConnectWxBinding, MyBaseViewModel> {

    /**
     * Serial number typed or scanned by the user; it is re-read from the text field on each
     * connect press and forms the expected advertised name in onLeScan.
     */
    private String mDeviceSn = "";

    private Disposable mSubscription;
    /**
     * Assigned only in onSuccess after a connection completes; the device-set and real-info
     * buttons read their UI definitions from it.
     */
    private YamlWxUtil mYamlWxUtil;
    private final String PROTOCOLS_NAME = "protocols";
    private LocalSetBleUtil mLSBUtil;
    /**
     * Device from the last matching scan result; connectBle() hands it to LocalSetBleUtil.connect.
     */
    private BluetoothDevice mDeviceBle;
    //异步线程池
    private ExecutorService mThreadPool;
    //异步更新任务
    private Future<Boolean> mUpdateFuture;
    //扫描定时超时
    private static final long TIMEOUT_SCAN = 1000 * 20;
    //扫描开始时间戳
    private volatile long mScanStartTime;
    //扫描回调
    private BleScanCallback mScanCallback = new BleScanCallback();

    /**
     * Prefix of the advertised name; with serial ABC123 the scan accepts only a device named
     * exactly DL_ABC123.
     */
    private String moduleStart = "DL_";
    //定时任务是否扫描到设备
    private boolean mScanFlag = false;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_set_connect_wx;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理二维码扫描结果
        if (resultCode == RESULT_OK) {
            // Request code 1 is the one the scan-code button passes to startActivityForResult; the
            // scanner returns the serial in the SN extra, which replaces both mDeviceSn and the
            // text field.
            switch (requestCode) {
                case 1: {
                    //处理扫描结果（在界面上显示）
                    String scanResult = data.getStringExtra("SN");
                    mDeviceSn = scanResult;
                    KLog.i("二维码扫描返回 ：" + scanResult);
                    binding.etDeviceSn.setText(mDeviceSn);
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
        // A single worker runs the scan timer tasks that scan() submits, one at a time.
        mThreadPool = Executors.newSingleThreadExecutor();
        registerRxBus();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭线程池
        if (mThreadPool != null) {
            // shutdownNow interrupts a running timer task, which then stops the scan itself;
            // stopScan below also stops it directly, and disconnectGatt closes any open link.
            mThreadPool.shutdownNow();
        }
        RxSubscriptions.remove(mSubscription);

        stopScan();
        //断开连接
        disconnectGatt();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back hides the loading dialog before the default handling, so a scan or write
                // progress indicator does not stay on screen.
                dismissLoading();
                return super.onKeyDown(keyCode, event);
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);


    }

    private void initListener() {

        binding.btnErrorLog.setOnClickListener(new SingleClickListener() {

            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(LocalSetConnectWxActivity.this, ErrorLogActivity.class);
                startActivity(intent);
            }});

        binding.btnScanCode.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(LocalSetConnectWxActivity.this.mContext, ScannerNewActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        binding.btnConnect.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                // Connecting requires protocols/common.yml in the external cache directory;
                // without it the press only shows an error toast and no scan starts.
                File fileError = new File(getExternalCacheDir() + "/protocols/common.yml");
                if (!fileError.exists()) {
                    //yml文件缺失
                    ToastUtils.showShort(getString(R.string.yml_file_error));
                    return;
                }

                // The text is trimmed, so an input of only spaces counts as empty and is rejected.
                mDeviceSn = binding.etDeviceSn.getText().toString().trim();
                //不能为空
                if ("".equals(mDeviceSn)) {
                    ToastUtils.showShort(getString(R.string.ble_scan_one));
                    return;
                }
                scan();
            }
        });


        //断开连接
        binding.btnDisconnect.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                disconnectGatt();
            }
        });

        //本地设置
        binding.btnDeviceSet.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Sends the YAML UI-set definition as JSON in the ui extra, together with the
                // serial, to the local device settings screen.
                String readFlag = new Gson().toJson(mYamlWxUtil.getUiSet());
                Intent intent = new Intent(mContext, LocalSetDeviceActivity.class);
                intent.putExtra("ui", readFlag);
                intent.putExtra("sn", mDeviceSn);
                startActivity(intent);
            }
        });

        //实时数据
        binding.btnRealInfo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Same pattern as the settings button, but with the real-time UI definition and
                // readFlag set to false.
                String readFlag = new Gson().toJson(mYamlWxUtil.getUiReal());
                Intent intent = new Intent(mContext, LocalSetRealInfoActivity.class);
                intent.putExtra("ui", readFlag);
                intent.putExtra("readFlag", false);
                intent.putExtra("sn", mDeviceSn);
                startActivity(intent);

            }
        });


    }


    private void setCallback() {


    }

    private void connectBle() {
        // The util and its listeners are created once per activity; later connects reuse the same
        // instance and only call connect with the newly found device.
        if (mLSBUtil == null) {
            // BleManager is initialised with the application context before LocalSetBleUtil is
            // constructed.
            BleManager.getInstance().init(getApplication());
            this.mLSBUtil = new LocalSetBleUtil(this);
            mLSBUtil.setmListener(new LocalSetBleUtil.OnConnectionStateListener() {
                @Override
                public void onError(String errorInfo) {
                    ToastUtils.showShort(errorInfo);
                    dismissLoading();
                    //断开连接
                    disconnectGatt();
                    // Posts a finish event with an empty map, so RxBusReadDevice subscribers get
                    // an end signal even though no data was read.
                    RxBusReadDevice readDevice = new RxBusReadDevice();
                    readDevice.setMap(new HashMap<>());
                    readDevice.setType("finish");
                    RxBus.getDefault().post(readDevice);

                    // Restores the pre-connection layout so the connect button can start a new
                    // scan.
                    binding.btnConnect.setVisibility(View.VISIBLE);
                    binding.layoutConnected.setVisibility(View.GONE);
                    binding.connectedItemOne.setVisibility(View.INVISIBLE);
                    binding.connectedItemThree.setVisibility(View.INVISIBLE);
                    binding.connectedItemTwo.setVisibility(View.INVISIBLE);


                }

                @Override
                public void onConnected() {

                    // The link is up but the configuration is not loaded yet, so only the first
                    // connected item is shown until onSuccess.
                    binding.btnConnect.setVisibility(View.GONE);
                    binding.connectedItemOne.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(YamlWxUtil yamlWxUtil) {
                    mYamlWxUtil = yamlWxUtil;
                    KLog.i("连接成功");
                    FileUtils.writeErrorLog("连接成功");
                    dismissLoading();

                    binding.btnConnect.setVisibility(View.GONE);
                    binding.layoutConnected.setVisibility(View.VISIBLE);
                    binding.connectedItemOne.setVisibility(View.VISIBLE);
                    binding.connectedItemThree.setVisibility(View.VISIBLE);
                    binding.connectedItemTwo.setVisibility(View.VISIBLE);


                }

            });

            mLSBUtil.setmCollectorListener(new LocalSetBleUtil.OnCollectorReceiveListener() {
                @Override
                public void onSetResult(boolean success) {
                    // The result is moved to the UI thread before the loading dialog and toasts
                    // are touched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (success) {
                                ToastUtils.showShort(getString(R.string.success));
                            } else {
                                ToastUtils.showShort(getString(R.string.configuration_failed));
                            }
                        }
                    });

                }

                @Override
                public void onReadData(Map<String, String> map) {
                    RxBusReadDevice readDevice = new RxBusReadDevice();
                    readDevice.setType("read");
                    // The cast requires the util to hand over a HashMap; any other Map type throws
                    // ClassCastException here.
                    readDevice.setMap((HashMap<String, String>) map);
                    RxBus.getDefault().post(readDevice);
                }
            });
            mLSBUtil.connect(mDeviceBle);
        } else {
            mLSBUtil.connect(mDeviceBle);
        }
    }

    private void initView() {
        setTvTitle(getString(R.string.local_set));
    }

    //初始化RxBus，处理收到的读写事件
    private void registerRxBus() {
        // The subscription is kept in a field so onDestroy can remove it from RxSubscriptions.
        mSubscription = RxBus.getDefault()
                .toObservable(RxBusSetDevice.class)
                .subscribe(new Consumer<RxBusSetDevice>() {
                    @Override
                    public void accept(RxBusSetDevice rxBusSetDevice) throws Exception {
                        String id = rxBusSetDevice.getId();
                        String propId = rxBusSetDevice.getPropId();
                        String type = rxBusSetDevice.getType();
                        HashMap<String, String> map = rxBusSetDevice.getMap();


                        FileUtils.writeErrorLog("LocalSetConnectWxActivity " + id + "   " + propId + "   " + type);
                        Log.e("LocalSetConnectWxActivity", id + "   " + propId + "   " + type);
                        // Type read asks the device for parameter id; any other type is treated as
                        // a write of map under id and propId, and the loading dialog shown for it
                        // is closed by onSetResult.
                        if (type.equals("read")) {
                            mLSBUtil.readParameterData(id);
                        } else {
                            showLoading();
                            mLSBUtil.writeData(id, propId, map);
                        }

                    }
                });
        RxSubscriptions.add(mSubscription);
    }

    /**
     * 扫描蓝牙设备，扫描到后连接
     */
    private void scan() {

        // Bluetooth must be on and expose an LE scanner, and system location must be enabled;
        // otherwise a toast is shown and nothing else changes.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
        if (!adapter.isEnabled() || bluetoothLeScanner == null) {
            Toast.makeText(this, getString(R.string.ble_scan_two), Toast.LENGTH_SHORT).show();
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean locationServiceEnabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
        if (!locationServiceEnabled) {
            Toast.makeText(this, getString(R.string.ble_scan_three), Toast.LENGTH_SHORT).show();
            return;
        }
        // The start time is recorded before scanning, so the timer task measures the 20 second
        // limit from this point.
        mScanStartTime = SystemClock.elapsedRealtime();
        //开启进度条
        showLoading();
        //扫描flag
        mScanFlag = false;
        // Below Android 12 no runtime scan permission is needed. Without the permission on newer
        // versions, neither the scan nor the timer starts, so loading is closed and a message shown.
        boolean preGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        if (preGranted) {
            KLog.d("Start scan ble");

            FileUtils.writeErrorLog("Start scan ble");
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            // No filters are passed, so every advertisement reaches BleScanCallback, which filters
            // by name.
            bluetoothLeScanner.startScan(null, settings, mScanCallback);
            //定时器 ，20秒未扫到设备停止扫描

            mUpdateFuture = mThreadPool.submit(() -> {
                // Checks once per second; the loop ends when the elapsed time exceeds TIMEOUT_SCAN
                // or when stopScan or shutdownNow interrupts the thread. Starting at 0, the checks
                // fall at about 1000, 2000 … 20000 ms, and the first one above 20000 ends the loop
                // at roughly 21 seconds.
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                    if (SystemClock.elapsedRealtime() - mScanStartTime > TIMEOUT_SCAN) {
                        break;
                    }
                }
                // The scanner is fetched again because Bluetooth may have been switched off during
                // the wait, in which case it is null.
                BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(mScanCallback);
                }


                // mScanFlag is true when onLeScan matched, so a cancelled timer stays silent; only
                // a timeout without a match reports device not found.
                if (!mScanFlag) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            ToastUtils.showShort(getString(R.string.device_is_not_found));

                        }
                    });
                }

                KLog.d("Scan ble thread is interrupted");
                return true;
            });
        } else {
            dismissLoading();
            Toast.makeText(this, getString(R.string.app_ble_permission_dismiss), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stops the LE scan and cancels the timer task with interruption; on Android 12 and later
     * without BLUETOOTH_SCAN it returns before either step.
     */
    private void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            boolean preGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            if (!preGranted) {
                return;
            }
            bluetoothLeScanner.stopScan(mScanCallback);
        }
        if (mUpdateFuture != null) {
            // cancel(true) interrupts the sleeping timer thread, which breaks out of its loop and
            // runs its stop-and-report tail.
            mUpdateFuture.cancel(true);
        }
        KLog.d("Stop scan ble");
    }

    private class BleScanCallback extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onLeScan(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Each batched result goes through the same name check as a single result.
            for (ScanResult result : results) {
                onLeScan(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan start closes the loading dialog and reports device not found; the
            // timer task submitted by scan() is not cancelled here.
            super.onScanFailed(errorCode);
            KLog.e("onScanFailed   " + errorCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    ToastUtils.showShort(getString(R.string.device_is_not_found));

                }
            });
        }

        private void onLeScan(ScanResult result) {
            // On Android 12 and later, reading the device name needs BLUETOOTH_CONNECT, so without
            // that permission every result is ignored.
            boolean connPre = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(LocalSetConnectWxActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            if (!connPre) {
                return;
            }
            String nameStr = result.getDevice().getName();
            // Devices with no name, or with any name other than the exact prefix plus serial, are
            // skipped.
            if (TextUtils.isEmpty(nameStr) || !TextUtils.equals(nameStr, moduleStart + mDeviceSn)) {
                return;
            }
            // Set before stopScan because stopScan interrupts the timer, and the timer reads this
            // flag to decide whether to report device not found.
            mScanFlag = true;
            KLog.e("扫描到设备 ： " + nameStr);
            FileUtils.writeErrorLog("扫描到设备 ： " + nameStr);
            // The scan is stopped before the connection attempt starts.
            stopScan();
            mDeviceBle = result.getDevice();
            connectBle();
        }

    }

    /**
     * Closes the link through LocalSetBleUtil if one was ever created; before the first connect it
     * does nothing.
     */
    public void disconnectGatt() {
        if (this.mLSBUtil != null) {
            mLSBUtil.stopconnect();
        }

    }
}
