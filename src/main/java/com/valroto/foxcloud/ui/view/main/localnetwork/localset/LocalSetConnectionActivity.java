/*
 * Runs the local-settings connection screen: the user types or scans a device serial number, the
 * screen classifies it against SN rules stored in SPUtils, requests Bluetooth and location
 * permissions, scans for a BLE device whose advertised name is built from the serial, and connects
 * through mLSBUtil or mLSsUtil. A single-thread pool runs a watchdog that ends the scan after
 * TIMEOUT_SCAN and reports when nothing matched. After a successful connection, the YamlWxUtil
 * from the util is turned into JSON with Gson and passed to the device and real-info screens,
 * which send read and write requests back as RxBusSetDevice events. Device data goes out again as
 * RxBusReadDevice events. mSnType is the shared switch that picks the name pattern, the util for
 * reads and writes, and the util to disconnect.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import android.Manifest;
import android.app.Activity;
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
import com.valroto.foxcloud.utils.yaml.LocalSetShUtil;
import com.valroto.foxcloud.utils.yaml.YamlWxUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityLocalSetConnectWxBinding;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import com.clj.fastble.BleManager;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * 功能：本地设置连接
 */
public class LocalSetConnectionActivity extends BaseTopBarActivity<ActivityLocalSetConnectWxBinding, MyBaseViewModel> {
    private   Disposable mSubscription;                          //事件变量
    private   BluetoothDevice mDeviceBle;
    private   String          mDeviceSn = "";
    private final String      PROTOCOLS_NAME    = "protocols";
    /**
     * Stays -1 until the connect button finds a matching SN rule; -1 makes the RxBus handler toast
     * a failure and makes disconnectGatt do nothing.
     */
    private   int             mSnType           = -1;             //SN的类型 1：五系 2 十系
    /**
     * Created in onCreate and shut down in onDestroy; its single thread runs the scan timeout loop
     * started by scan().
     */
    private   ExecutorService mThreadPool;                         //线程池管理类
    /**
     * Handle to the running timeout loop, so stopScan can cancel it with interrupt and end the
     * loop early.
     */
    private   Future<Boolean> mUpdateFuture;
    /**
     * Assigned only in the onSuccess callbacks of the two utils; the device and real-info buttons
     * read it, so they rely on a connection having succeeded first.
     */
    private   YamlWxUtil      mYamlWxUtil;
    private   LocalSetBleUtil mLSBUtil;                            //五系设置的蓝牙连接
    private   LocalSetShUtil  mLSsUtil;                            //十系设置的蓝牙连接
    private   BleScanCallback mScanCallback     = new BleScanCallback();
    private   String          mBleShStart       = "BL_";          //十系 蓝牙开头前缀  BL_  后面是SN后7位
    private   String          mBleWxStart_DL    = "DL_";     //五系蓝牙名前缀 前缀加SN是蓝牙名字
    private   String          mBleWxStart_INV   = "INV_";             //五系蓝牙名前缀 前缀加SN是蓝牙名字
    private   String          mBleWxStart_BLE   = "BLE_";      //五系蓝牙名前缀 后面是SN后6位
    private   boolean         mScanFlag         = false;
    /**
     * Volatile because the main thread writes it in scan() and the pool thread reads it every
     * second to measure elapsed time.
     */
    private volatile long     mScanStartTime;
    /**
     * Milliseconds; the loop checks once per second, so a scan with no match stops roughly 20 to
     * 21 seconds after it starts.
     */
    private static final long TIMEOUT_SCAN = 20 * 1000;   //扫描时长


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_set_connect_wx;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The thread pool and the RxBus subscription are created here, before any click can start
        // a scan or a child screen can post a request.
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
        //创建线程池
        mThreadPool = Executors.newSingleThreadExecutor();
        registerRxBus();
    }


    @Override
    protected void onDestroy() {
        // Shutting the pool down interrupts a running timeout loop; stopScan and disconnectGatt
        // then release the scanner callback and whichever BLE util mSnType selects.
        super.onDestroy();
        //销毁线程池
        if (mThreadPool != null) mThreadPool.shutdownNow();
        //解除事件订阅
        RxSubscriptions.remove(mSubscription);
        //关闭连接
        stopScan();
        disconnectGatt();
    }


    /**
     * 设置监听
     */
    private void initListener() {
        /**
         * 跳转到 错误日志界面
         */
        binding.btnErrorLog.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(LocalSetConnectionActivity.this, ErrorLogActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 扫描二维码
         */
        binding.btnScanCode.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, ScannerNewActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        /**
         * 连接按钮
         */
        binding.btnConnect.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The connect button requires common.yml to already exist under the app's external
                // cache protocols folder; this screen only checks that it is there.
                File yamlFile = new File(getExternalCacheDir() + "/" + PROTOCOLS_NAME, "common.yml");
                if (!yamlFile.exists()) {
                    ToastUtils.showShort(getString(R.string.yml_file_error));
                    return;
                }
                mDeviceSn = binding.etDeviceSn.getText().toString().trim();
                if ("".equals(mDeviceSn)) {
                    ToastUtils.showShort(getString(R.string.ble_scan_one));
                    return;
                }
                //验证SN
                String snRuleJson = SPUtils.getInstance().getString("local_set_sn_rule", "");
                if ("".equals(snRuleJson)) {
                    ToastUtils.showShort(getString(R.string.yml_file_error));
                    return;
                }
                // Reset on every click so a serial that matches no rule cannot inherit the type of
                // a previous serial.
                mSnType = -1;
                try {
                    JSONObject ruleObject = new JSONObject(snRuleJson);
                    ruleObject.getString("version");
                    JSONArray rules = ruleObject.getJSONArray("rules");
                    // Every rule is checked and no loop exits early, so when several regexps
                    // match, the last matching WXBL or SHBL rule decides the type; other type
                    // strings are ignored.
                    for (int i = 0; i < rules.length(); i++) {
                        JSONObject snObject = rules.getJSONObject(i);
                        String     regexp   = snObject.getString("regexp");
                        String     type     = snObject.getString("type");
                        // String.matches needs the whole serial to match the regexp; for example,
                        // the rule "A\d+" accepts "A123" but not "XA123".
                        if (mDeviceSn.matches(regexp)) {
                            switch (type) {
                                case "WXBL":
                                    mSnType = 1;
                                    break;
                                case "SHBL":
                                    mSnType = 2;
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(getString(R.string.sn_type_error));
                    return;
                }
                if (mSnType == -1) {
                    ToastUtils.showShort(getString(R.string.sn_type_error));
                } else {
                    // Only a classified serial moves on to permissions and scanning; scan() and
                    // the callbacks use mDeviceSn and mSnType as set here.
                    checkScanPermission();
                }

            }
        });

        /**
         * 断开连接按钮
         */
        binding.btnDisconnect.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Disconnects the util chosen by the current mSnType; the layout is not changed
                // here.
                disconnectGatt();
            }
        });

        /**
         * 设备信息界面
         */
        binding.btnDeviceSet.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Hands the UI settings from mYamlWxUtil as a JSON string together with the
                // serial, so the next screen can build its form without its own BLE connection.
                Gson converter  = new Gson();
                String        uiJsonStr  = converter.toJson(mYamlWxUtil.getUiSet());
                Intent        detailIntt = new Intent(mContext, LocalSetDeviceActivity.class);
                detailIntt.putExtra("ui", uiJsonStr);
                detailIntt.putExtra("sn", mDeviceSn);
                startActivity(detailIntt);
            }
        });

        /**
         * 同步信息
         */
        binding.btnRealInfo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Gson converter   = new Gson();
                String        uiStrParam1 = converter.toJson(mYamlWxUtil.getUiReal());
                Intent        realIntent  = new Intent(mContext, LocalSetRealInfoActivity.class);
                realIntent.putExtra("ui", uiStrParam1);
                // Unlike the device screen, the real-info screen also gets readFlag true.
                realIntent.putExtra("readFlag", true);
                realIntent.putExtra("sn", mDeviceSn);
                startActivity(realIntent);
            }
        });


    }


    /**
     * 设置相关数据
     */
    private void initView() {
        setTvTitle(getString(R.string.local_set));
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), LocalSetConnectionActivity.this);
    }

    private void setCallback() {
    }


    /**
     * 订阅 标签 事件
     */
    private void registerRxBus() {
        // Requests from the settings screens come back here: type "read" with activityType 3 reads
        // real parameters, any other "read" reads ordinary parameters, and every type other than
        // "read" is treated as a write.
        mSubscription = RxBus.getDefault().toObservable(RxBusSetDevice.class).subscribe(new Consumer<RxBusSetDevice>() {
            @Override
            public void accept(RxBusSetDevice rxBusMap) throws Exception {
                String               id           = rxBusMap.getId();
                String               propId       = rxBusMap.getPropId();
                String               type         = rxBusMap.getType();
                int                  activityType = rxBusMap.getActivityType();
                HashMap<String, String> mapData   = rxBusMap.getMap();
                // Each incoming request is appended to the error log file as well as Logcat, so
                // the error-log screen can show the request history.
                FileUtils.writeErrorLog("LocalSetConnectShActivity " + id + "   " + propId + "   " + type);
                Log.e("LocalSetConnectShActivity", id + "   " + propId + "   " + type);
                if (type.equals("read")) {
                    if (activityType == 3) {
                        // The util is picked by mSnType; a request that arrives while mSnType is
                        // -1 is answered with a failure toast and sends nothing.
                        if (mSnType == 1) { //五系
                            mLSBUtil.readRealParameterData(id);
                        } else if (mSnType == 2) {
                            mLSsUtil.readRealParameterData(id);
                        } else {
                            ToastUtils.showShort(getString(R.string.fail));
                        }
                    } else {
                        if (mSnType == 1) { //五系
                            mLSBUtil.readParameterData(id);
                        } else if (mSnType == 2) {
                            mLSsUtil.readParameterData(id);
                        } else {
                            ToastUtils.showShort(getString(R.string.fail));
                        }
                    }
                } else {
                    if (mSnType == 1) { //五系
                        // Loading is shown only for writes; onSetResult in the connect methods
                        // dismisses it when the device answers.
                        showLoading();
                        mLSBUtil.writeData(id, propId, mapData);
                    } else if (mSnType == 2) {
                        showLoading();
                        mLSsUtil.writeData(id, propId, mapData);
                    } else {
                        ToastUtils.showShort(getString(R.string.fail));
                    }
                }
            }
        });
        // Added to the shared RxSubscriptions and removed in onDestroy, so the subscription
        // ends with the activity.
        RxSubscriptions.add(mSubscription);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //解析二维码
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the one the scan-code button passes to startActivityForResult; the
            // serial comes back in the "SN" extra and fills the input box.
            if (requestCode == 1) {
                mDeviceSn = data.getStringExtra("SN");
                KLog.i("二维码扫描返回 ：" + mDeviceSn);
                // Only the input box is filled here; the serial still has to pass the rule check
                // when the user taps connect.
                binding.etDeviceSn.setText(mDeviceSn);

            }
        }
    }

    /**
     * 检查权限
     */
    private void checkScanPermission() {
        RxPermissions requester = new RxPermissions(LocalSetConnectionActivity.this);
        // From Android 12 the Bluetooth scan, connect and advertise runtime permissions are
        // requested along with location; older versions ask only for location and BLUETOOTH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    // RxPermissions emits true only when every requested permission is granted, so
                    // one denial stops the scan.
                    if (granted) {
                        scan();
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });
        } else {
            requester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        scan();
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });
        }
    }

    /**
     * 扫描 蓝牙
     */
    private void scan() {
        BluetoothAdapter   bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bleScanner       = bluetoothAdapter.getBluetoothLeScanner();
        boolean            isEnabled        = bluetoothAdapter.isEnabled();
        // The scan needs an enabled adapter; getBluetoothLeScanner gives null while Bluetooth is
        // off, so both cases show ble_scan_two.
        if (!isEnabled || bleScanner == null) {
            Toast.makeText(this, getString(R.string.ble_scan_two), Toast.LENGTH_SHORT).show();
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            LocationManager locationManager           = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // A missing LocationManager counts as location being off, which blocks the scan with
            // ble_scan_three.
            boolean         enableLocationManagerFlag = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
            if (enableLocationManagerFlag == false) {
                Toast.makeText(this, getString(R.string.ble_scan_three), Toast.LENGTH_SHORT).show();
            } else {
                // The start time is recorded before the watchdog is submitted, so its first check
                // measures from this moment.
                mScanStartTime = SystemClock.elapsedRealtime();
                showLoading();
                // Cleared before each scan so a match from an earlier scan cannot hide a later
                // not-found timeout.
                mScanFlag = false;
                if (sdkInt >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                KLog.d("Start scan ble");
                FileUtils.writeErrorLog("Start scan ble");
                // No scan filter is set, so every advertisement reaches the callback and onLeScan
                // matches by name; low-latency mode trades power for quicker discovery.
                bleScanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), mScanCallback);
                // Watchdog loop: it sleeps one second at a time until interrupted or until elapsed
                // time passes TIMEOUT_SCAN, then stops the scan itself and toasts not-found unless
                // a match was recorded.
                mUpdateFuture = mThreadPool.submit(() -> {
                    while (!Thread.currentThread().isInterrupted()) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // An interrupt comes from stopScan cancelling this future or from the
                            // pool shutting down in onDestroy; leaving the loop still runs the
                            // stop and flag check below.
                            break;
                        }
                        long time = SystemClock.elapsedRealtime() - mScanStartTime;
                        if (time > TIMEOUT_SCAN) break;
                    }
                    BluetoothLeScanner bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                    if (bluetoothLeScanner != null) {
                        bluetoothLeScanner.stopScan(mScanCallback);
                    }
                    // onLeScan sets mScanFlag before stopScan cancels this future, so after a
                    // match the flag is already true here and no not-found toast appears; the
                    // toast runs on the UI thread because this is the pool thread.
                    if (mScanFlag == false) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                ToastUtils.showShort(getString(R.string.device_is_not_found));
                            }
                        });
                    }
                    KLog.d("Scan ble thread is interrupted");
                    // The returned value is never read; returning true only satisfies the
                    // Future<Boolean> type.
                    return true;
                });
            }
        }
    }


    /**
     * Sends single and batched scan results to one name check, and on scan failure clears the
     * loading indicator and reports not-found.
     */
    private class BleScanCallback extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onLeScan(result);
        }


        @Override
        public void onScanFailed(int errorCode) {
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

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult sr : results) {
                onLeScan(sr);
            }
        }

        /**
         * Matches the advertised name against names built from mDeviceSn; the first match stops
         * the scan, stores the device and starts the connection for the current type.
         */
        private void onLeScan(ScanResult scanResult) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(LocalSetConnectionActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String btName = scanResult.getDevice().getName();
            // Unnamed devices are skipped, and serials of 7 characters or fewer are rejected,
            // which keeps the substring calls below from going out of range.
            if (TextUtils.isEmpty(btName) || mDeviceSn.length() <= 7) {
                return;
            }
            if (mSnType == 1) { //五系设置
                // Example for type 1 with serial "ABC1234567": accepted names are "DL_ABC1234567",
                // "INV_ABC1234567" or "BLE_234567", the last using only the final 6 characters.
                if (TextUtils.equals(btName, mBleWxStart_DL + mDeviceSn) || TextUtils.equals(btName, mBleWxStart_INV + mDeviceSn) || TextUtils.equals(btName, mBleWxStart_BLE + mDeviceSn.substring(mDeviceSn.length() - 6))) {
                    mScanFlag = true;
                    KLog.e("扫描到设备 ： " + btName);
                    FileUtils.writeErrorLog("扫描到设备 ： " + btName);
                    // Stopping before connecting keeps later advertisements from the same device
                    // from starting a second connection.
                    stopScan();
                    mDeviceBle = scanResult.getDevice();
                    connectWxBle();
                }
            }

            if (mSnType == 2) { //十系设置
                // Example for type 2 with serial "ABC1234567": the only accepted name is
                // "BL_1234567", built from the last 7 characters.
                if (TextUtils.equals(btName, mBleShStart + mDeviceSn.substring(mDeviceSn.length() - 7))) {
                    mScanFlag = true;
                    KLog.e("扫描到设备 ： " + btName);
                    FileUtils.writeErrorLog("扫描到设备 ： " + btName);
                    stopScan();
                    mDeviceBle = scanResult.getDevice();
                    connectShBle();
                }

            }

        }
    }

    /**
     * 停止 扫描
     */
    private void stopScan() {
        BluetoothAdapter   bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bleScanner       = bluetoothAdapter.getBluetoothLeScanner();
        // If the scanner is already gone, for example because Bluetooth was turned off, only the
        // watchdog future is cancelled.
        if (bleScanner != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            bleScanner.stopScan(mScanCallback);
        }
        // cancel(true) interrupts the watchdog thread so it leaves its sleep loop at once instead
        // of waiting out the timeout.
        if (mUpdateFuture != null) mUpdateFuture.cancel(true);
        KLog.d("Stop scan ble");
    }


    /**
     * 断开 GATT
     */
    public void disconnectGatt() {
        // The util is chosen by the current mSnType, so the util of a type that is not current is
        // left as it is.
        if (mSnType == 1) { //五系设置
            disconnectWxGatt();
        }
        if (mSnType == 2) { //十系设置
            disconnectShGatt();
        }
    }

    /**
     * 断开 五系 BLE设备
     */
    public void disconnectWxGatt() {
        if (mLSBUtil != null) {
            mLSBUtil.stopconnect();
        }
    }

    /**
     * 断开 十系 BLE设备
     */
    public void disconnectShGatt() {
        if (mLSsUtil != null) {
            mLSsUtil.disconnectGatt();
        }
    }


    /**
     * 连接五系蓝牙
     */
    private void connectWxBle() {
        // The util, the BLE SDK init and both listeners are set up only on the first type 1
        // connection; later connections reuse the same util and callbacks and only call connect
        // with the new device.
        if (mLSBUtil == null) {
            //初始化蓝牙sdk
            BleManager.getInstance().init(getApplication());
            mLSBUtil = new LocalSetBleUtil(this);
            //设置回调
            mLSBUtil.setmListener(new LocalSetBleUtil.OnConnectionStateListener() {
                @Override
                public void onSuccess(YamlWxUtil yamlUtil) {
                    mYamlWxUtil = yamlUtil;
                    KLog.i("连接成功");
                    FileUtils.writeErrorLog("连接成功");
                    dismissLoading();
                    binding.btnConnect.setVisibility(View.GONE);
                    binding.layoutConnected.setVisibility(View.VISIBLE);
                    binding.connectedItemOne.setVisibility(View.VISIBLE);
                    binding.connectedItemThree.setVisibility(View.VISIBLE);
                    binding.connectedItemTwo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(String msg) {
                    // Error handling runs on the UI thread: it toasts the message, clears loading,
                    // disconnects, posts a "finish" event with an empty map to RxBusReadDevice
                    // subscribers, and restores the disconnected layout.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //提示错误信息
                            ToastUtils.showShort(msg);
                            //连接失败关闭加载
                            dismissLoading();
                            disconnectGatt();
                            //再次解析回显
                            RxBusReadDevice rxBusKey = new RxBusReadDevice();
                            HashMap<String, String>     map      = new HashMap<>();
                            rxBusKey.setMap(map);
                            rxBusKey.setType("finish");
                            RxBus.getDefault().post(rxBusKey);
                            binding.btnConnect.setVisibility(View.VISIBLE);
                            binding.btnRealInfo.setVisibility(View.GONE);
                            binding.layoutConnected.setVisibility(View.GONE);
                            binding.connectedItemOne.setVisibility(View.INVISIBLE);
                            binding.connectedItemThree.setVisibility(View.INVISIBLE);
                            binding.connectedItemTwo.setVisibility(View.INVISIBLE);
                        }
                    });

                }

                @Override
                public void onConnected() {
                    binding.btnConnect.setVisibility(View.GONE);
                    binding.connectedItemOne.setVisibility(View.VISIBLE);
                }
            });
            mLSBUtil.setmCollectorListener(new LocalSetBleUtil.OnCollectorReceiveListener() {
                @Override
                public void onReadData(Map<String, String> map) {
                    RxBusReadDevice rxBusKey = new RxBusReadDevice();
                    rxBusKey.setType("read");
                    // The cast needs the util to pass a HashMap, because RxBusReadDevice takes
                    // only that type; any other Map type would throw ClassCastException here.
                    rxBusKey.setMap((HashMap<String, String>) map);
                    RxBus.getDefault().post(rxBusKey);
                }

                @Override
                public void onSetResult(boolean success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (success) {
                                //设置成功
                                ToastUtils.showShort(getString(R.string.success));
                            } else {
                                //设置失败
                                ToastUtils.showShort(getString(R.string.configuration_failed));
                            }

                        }
                    });

                }
            });
            mLSBUtil.connect(mDeviceBle);
        } else {
            mLSBUtil.connect(mDeviceBle);
        }
    }

    /**
     * 连接十系列蓝牙
     */
    private void connectShBle() {
        // Built lazily like the type 1 util, but without a BleManager init; listeners are
        // registered once and reused on reconnects.
        if (mLSsUtil == null) {
            mLSsUtil = new LocalSetShUtil(this);
            //设置回调
            mLSsUtil.setmListener(new LocalSetShUtil.OnConnectionStateListener() {
                @Override
                public void onSuccess(YamlWxUtil yamlUtil) {
                    mYamlWxUtil = yamlUtil;
                    KLog.i("连接成功");
                    FileUtils.writeErrorLog("连接成功");
                    dismissLoading();
                    //界面切换
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.btnConnect.setVisibility(View.GONE);
                            binding.btnRealInfo.setVisibility(View.VISIBLE);
                            binding.layoutConnected.setVisibility(View.VISIBLE);
                            binding.connectedItemOne.setVisibility(View.VISIBLE);
                            binding.connectedItemThree.setVisibility(View.VISIBLE);
                            binding.connectedItemTwo.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    // Same recovery as the type 1 error path: toast, clear loading, disconnect,
                    // post a "finish" event with an empty map, and restore the disconnected
                    // layout.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //提示错误信息
                            ToastUtils.showShort(msg);
                            //连接失败关闭加载
                            dismissLoading();
                            disconnectGatt();
                            //再次解析回显
                            RxBusReadDevice rxBusKey = new RxBusReadDevice();
                            HashMap<String, String>     map      = new HashMap<>();
                            rxBusKey.setMap(map);
                            rxBusKey.setType("finish");
                            RxBus.getDefault().post(rxBusKey);
                            //界面切换
                            binding.btnConnect.setVisibility(View.VISIBLE);
                            binding.btnRealInfo.setVisibility(View.GONE);
                            binding.layoutConnected.setVisibility(View.GONE);
                            binding.connectedItemOne.setVisibility(View.INVISIBLE);
                            binding.connectedItemThree.setVisibility(View.INVISIBLE);
                            binding.connectedItemTwo.setVisibility(View.INVISIBLE);
                        }
                    });


                }

            });
            mLSsUtil.setmCollectorListener(new LocalSetShUtil.OnCollectorReceiveListener() {
                @Override
                public void onReadData(Map<String, String> map) {
                    RxBusReadDevice rxBusKey = new RxBusReadDevice();
                    rxBusKey.setType("read");
                    // Read results are passed on unchanged as "read" events; this cast also needs
                    // the util to supply a HashMap.
                    rxBusKey.setMap((HashMap<String, String>) map);
                    RxBus.getDefault().post(rxBusKey);
                }

                @Override
                public void onSetResult(boolean success) {
                    // Like the type 1 path, this ends the loading shown for a write and reports
                    // whether the device accepted the setting.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (success) {
                                //设置成功
                                ToastUtils.showShort(getString(R.string.success));
                            } else {
                                //设置失败
                                ToastUtils.showShort(getString(R.string.configuration_failed));
                            }

                        }
                    });


                }
            });
            mLSsUtil.connect(mDeviceBle);
        } else {
            mLSsUtil.connect(mDeviceBle);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 关闭进度条
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissLoading();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
