/*
 * Finds a device over Bluetooth LE from its serial number and then relays parameter reads and
 * writes between other screens and LocalSetShUtil. The serial comes from the text field, which a
 * QR scan (request code 1) can fill. Connect requires common.yml under the protocols folder of the
 * external cache, scans until an advertised name matches, stops the scan and hands the device to
 * LocalSetShUtil. A watchdog task on a single-thread executor ends the scan after a timeout,
 * sharing mScanStartTime, mScanFlag and mUpdateFuture with the scan callback and stopScan. Once
 * connected, the device-set and real-info screens get UI config as JSON; their requests arrive as
 * RxBusSetDevice events, and results go back out as RxBusReadDevice events.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valroto.foxcloud.utils.yaml.LocalSetShUtil;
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
import io.reactivex.functions.Consumer;

public class LocalSetConnectShActivity extends BaseTopBarActivity<ActivityLocalSetConnectWxBinding, MyBaseViewModel> {

    /**
     * Read from the text field at each connect and also sent as the "sn" extra, so it must hold
     * the SN that was actually scanned for.
     */
    private String mDeviceSn = "";

    /**
     * Device that matched the last scan; connectBle passes it to every connect call.
     */
    private BluetoothDevice mDeviceBle;


    /**
     * 扫描超时
     */
    private static final long TIMEOUT_SCAN = 20 * 1000;

    /**
     * Name prefix that the device advertises, used with the SN suffix in onLeScan.
     */
    private String mBleStart = "BL_";


    /**
     * Assigned only in onSuccess, and both the device-set and real-info buttons dereference it.
     */
    private YamlWxUtil mYamlWxUtil;

    /**
     * Watchdog of the latest scan; stopScan cancels it with interruption.
     */
    private Future<Boolean> mUpdateFuture;

    /**
     * 线程池
     */
    private ExecutorService mThreadPool;


    /**
     * Written on the UI thread in scan() and read by the watchdog thread, hence volatile.
     */
    private volatile long mScanStartTime;

    private Disposable mSubscription;
    /**
     * Subfolder of the external cache that must contain common.yml before a connect is allowed.
     */
    private final String PROTOCOLS_NAME = "protocols";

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
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
        // One worker only, so the watchdogs of successive scans run one after another, never in
        // parallel.
        mThreadPool = Executors.newSingleThreadExecutor();
        registerRxBus();

    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }

    private void setCallback() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 pairs with startActivityForResult in the scan-code button; the scanner
        // returns the serial under the "SN" extra.
        if (resultCode == Activity.RESULT_OK){
            if (1 ==requestCode) {
                mDeviceSn = data.getStringExtra("SN");

                KLog.i("二维码扫描返回 ：" + mDeviceSn);
                // Only fills the field; connect re-reads it, so the user can still edit the
                // scanned value.
                binding.etDeviceSn.setText(mDeviceSn);
            }
        }

    }

    private void initListener() {
        binding.btnErrorLog.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(LocalSetConnectShActivity.this,ErrorLogActivity.class);
                startActivity(intent);
            }
        });
        binding.btnScanCode.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext,ScannerNewActivity.class);
                startActivityForResult(intent,1);
            }
        });
        binding.btnConnect.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Without common.yml the connect is refused before any Bluetooth work starts.
                File fileOne =new File(LocalSetConnectShActivity.this.getExternalCacheDir()+"/"+PROTOCOLS_NAME+"/common.yml");
                if(!fileOne.exists()){
                    ToastUtils.showShort(getString(R.string.yml_file_error));
                    return;
                }
                // Trimmed, so an entry of only spaces counts as empty and is rejected below.
                mDeviceSn = binding.etDeviceSn.getText().toString().trim();

                if("".equals(mDeviceSn)){
                    ToastUtils.showShort(getString(R.string.ble_scan_one));
                    return;
                }
                scan();
            }
        });
        binding.btnDisconnect.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Does nothing before the first connect, because mLSsUtil is still null then.
                disconnectGatt();
            }
        });
        binding.btnDeviceSet.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Gson  jsonConverter = new Gson();
                // The UI config is passed as a JSON string extra, since the intent carries it as
                // text.
                String  ui = jsonConverter.toJson(mYamlWxUtil.getUiSet());
                Intent intent = new Intent(mContext, LocalSetDeviceActivity.class);
                intent.putExtra("ui", ui);
                intent.putExtra("sn", mDeviceSn);
                startActivity(intent);
            }
        });
        binding.btnRealInfo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Gson  jsonConverter = new Gson();
                String  ui = jsonConverter.toJson(mYamlWxUtil.getUiReal());
                Intent intent = new Intent(mContext, LocalSetRealInfoActivity.class);
                intent.putExtra("ui", ui);
                // readFlag is set for the real-info screen only; the device-set screen gets just
                // "ui" and "sn".
                intent.putExtra("readFlag",true);
                intent.putExtra("sn", mDeviceSn);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initView() {
        setTvTitle(getString(R.string.local_set));
    }

    /**
     * Created on the first connect and reused afterwards, so its listeners are attached only once.
     */
    private LocalSetShUtil mLSsUtil;
    private void  connectBle(){
        if(mLSsUtil==null ) {
            mLSsUtil = new LocalSetShUtil(LocalSetConnectShActivity.this);
            mLSsUtil.setmListener(new LocalSetShUtil.OnConnectionStateListener() {
                @Override
                public void onError(String err) {

                    // The work is posted to the UI thread because it touches views; the GATT is
                    // closed and the screen returns to showing only the connect button.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(err);
                            dismissLoading();
                            disconnectGatt();
                            RxBusReadDevice readDevice = new RxBusReadDevice();
                            HashMap<String,String> map = new HashMap<>();
                            // An empty map rather than null travels with the "finish" event to
                            // every RxBusReadDevice subscriber.
                            readDevice.setMap(map);
                            readDevice.setType("finish");
                            RxBus.getDefault().post(readDevice);

                            binding.btnConnect.setVisibility(View.VISIBLE);
                            binding.layoutConnected.setVisibility(View.GONE);
                            binding.connectedItemOne.setVisibility(View.INVISIBLE);
                            binding.connectedItemThree.setVisibility(View.INVISIBLE);
                            binding.connectedItemTwo.setVisibility(View.INVISIBLE);
                        }
                    });

                }

                @Override
                public void onSuccess(YamlWxUtil wxUtil) {
                    // Stored before the views switch over, so the buttons made visible below find
                    // the parsed YAML ready.
                    mYamlWxUtil =wxUtil;
                    KLog.i("连接成功");
                    FileUtils.writeErrorLog("连接成功");

                    dismissLoading();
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
            });
            mLSsUtil.setmCollectorListener(new LocalSetShUtil.OnCollectorReceiveListener() {
                @Override
                public void onReadData(Map<String, String> map) {
                    // Each map from the device is republished as a "read" event; the cast needs
                    // LocalSetShUtil to deliver a HashMap, and any other Map type throws
                    // ClassCastException.
                    RxBusReadDevice readDevice = new RxBusReadDevice();
                    readDevice.setType("read");
                    readDevice.setMap((HashMap<String, String>) map);
                    RxBus.getDefault().post(readDevice);
                }

                @Override
                public void onSetResult(boolean success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if(success){
                                ToastUtils.showShort(getString(R.string.success));
                            }else{
                                ToastUtils.showShort(getString(R.string.configuration_failed));
                            }
                        }
                    });

                }
            });
            // Both branches connect to the same mDeviceBle; the first one only builds the helper
            // beforehand.
            mLSsUtil.connect(mDeviceBle);
        }else{
            mLSsUtil.connect(mDeviceBle);
        }
    }
    /**
     * Set true by the scan callback on a match; the watchdog reads it after the scan ends to
     * decide whether to report "not found".
     */
    private boolean mScanFlag = false;

    /**
     * The checks run in order: Bluetooth enabled with a scanner available, then location services
     * on, then the Android 12 scan permission. Any failure shows a toast and starts nothing.
     */
    private void scan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (!adapter.isEnabled() || scanner == null) {
            Toast.makeText(this,getString(R.string.ble_scan_two),Toast.LENGTH_SHORT).show();
            return;
        }
        int currentapiVersion = Build.VERSION.SDK_INT;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The compat call gives the location state on every API level, including those without
        // LocationManager.isLocationEnabled.
        boolean isLocationEnabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);

        if (!isLocationEnabled){
            Toast.makeText(this,getString(R.string.ble_scan_three),Toast.LENGTH_SHORT).show();
            return;
        }
        // Recorded before the scan starts; the watchdog measures the timeout from this moment.
        mScanStartTime = SystemClock.elapsedRealtime();
        showLoading();
        // Cleared for each scan, so an earlier match cannot suppress this scan's "not found"
        // message.
        mScanFlag = false;
        // On Android 12 and later, BLUETOOTH_SCAN is a runtime permission. Without it no scan is
        // started, so loading is closed and a message shown.
        if (currentapiVersion >= Build.VERSION_CODES.S&&  ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            dismissLoading();
            Toast.makeText(this,getString(R.string.app_ble_permission_dismiss),Toast.LENGTH_SHORT).show();
            return;
        }

            KLog.d("Start scan ble");
            FileUtils.writeErrorLog("Start scan ble");
            ScanSettings scanSet =
                    new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            // No filters are set, so every advertising device is reported and filtering happens by
            // name in onLeScan.
            scanner.startScan(null,scanSet, mScanCallback);
            // Watchdog: stops the scan after TIMEOUT_SCAN or when cancelled
            mUpdateFuture = mThreadPool.submit(() -> {
                // The loop checks once per second and exits on interruption from stopScan or
                // onDestroy, or once more than TIMEOUT_SCAN has passed. With no match, elapsed
                // time is 20000 ms at about the 20th check, which is not greater than the limit,
                // so the loop ends at about the 21st check, roughly 21 s after the start.
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // Catching the interrupt clears the thread's interrupt flag, so break is
                        // what ends the loop here.
                        e.printStackTrace();
                        break;
                    }
                    if (SystemClock.elapsedRealtime() - mScanStartTime > TIMEOUT_SCAN) {
                        break;
                    }
                }
                // The scan is stopped on both exit paths, timeout and cancellation.
                BluetoothAdapter adapterScan = BluetoothAdapter.getDefaultAdapter();
                final BluetoothLeScanner scannerStop = adapterScan.getBluetoothLeScanner();
                if (scannerStop != null) {
                    scannerStop.stopScan(mScanCallback);
                }
                // After a match mScanFlag is already true, so an interrupted watchdog stays
                // silent; only a timeout without a match reports "not found".
                if(!mScanFlag){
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

    }

    /**
     * Single and batch results both go through onLeScan, so matching is the same whichever
     * delivery mode is used.
     */
    private class BleScanCallback extends ScanCallback{

        private void onLeScan(@NonNull ScanResult result){
            // On Android 12 and later, reading a device name needs BLUETOOTH_CONNECT, so without
            // it every result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S&&   ContextCompat.checkSelfPermission(LocalSetConnectShActivity.this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            String addr = result.getDevice().getName();
            if(TextUtils.isEmpty(addr))return;
            // The device advertises as mBleStart plus the last 7 characters of its SN
            if(mDeviceSn.length()>7&&  TextUtils.equals(addr,mBleStart+mDeviceSn.substring(mDeviceSn.length()-7)) ){
                // Set before stopScan interrupts the watchdog, so the watchdog sees the match and
                // skips the "not found" toast.
                mScanFlag = true;
                KLog.e("扫描到设备 ： "+addr);
                FileUtils.writeErrorLog("扫描到设备 ： "+addr);
                stopScan();
                mDeviceBle = result.getDevice();
                connectBle();
            }

        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

            for (ScanResult result:results) {
                onLeScan(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            KLog.e("onScanFailed   " +errorCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    ToastUtils.showShort(getString(R.string.device_is_not_found));
                }
            });


        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onLeScan(result);
        }
    }

    /**
     * Each start and stop call uses this one instance, because Android identifies a running scan
     * by its callback object.
     */
    private  BleScanCallback mScanCallback = new BleScanCallback();


    private void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            // Without BLUETOOTH_SCAN on Android 12 and later this returns before cancelling the
            // watchdog, which then ends by itself at the timeout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S&&   ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            scanner.stopScan(mScanCallback);
        }
        if (mUpdateFuture != null) {
            // cancel(true) interrupts the worker thread, which ends the watchdog loop at its next
            // sleep or check.
            mUpdateFuture.cancel(true);
        }
        KLog.d("Stop scan ble");
    }

    public void disconnectGatt() {
        if(mLSsUtil!=null){
            mLSsUtil.disconnectGatt();
        }
    }


    @Override
    protected void onDestroy() {
        // shutdownNow interrupts any running watchdog; the subscription is then removed and the
        // scan and GATT connection are closed.
        super.onDestroy();
        if (mThreadPool != null) {
            mThreadPool.shutdownNow();
        }
        RxSubscriptions.remove(mSubscription);
        stopScan();
        disconnectGatt();
    }


    private void registerRxBus() {
        // No scheduler is set, so accept runs on whichever thread posts the event.
        mSubscription = RxBus.getDefault().toObservable(RxBusSetDevice.class)
                .subscribe(new Consumer<RxBusSetDevice>() {
                    @Override
                    public void accept(RxBusSetDevice msg) throws Exception {

                        String id = msg.getId();
                        String propId = msg.getPropId();
                        String type = msg.getType();
                        int activityType =msg.getActivityType();
                        HashMap<String,String> map = msg.getMap();
                        FileUtils.writeErrorLog("LocalSetConnectShActivity "+id+"   "+propId+"   "+type);
                        Log.e("LocalSetConnectShActivity",id+"   "+propId+"   "+type);
                        // Only "read" triggers a read; every other type is treated as a write
                        // carrying propId and map.
                        if (type.equals("read")) {

                            // activityType 3 selects the real-parameter read and any other value
                            // the ordinary parameter read.
                            if(activityType == 3) {
                                mLSsUtil.readRealParameterData(id);
                            }else{
                                mLSsUtil.readParameterData(id);
                            }

                        } else {
                            // This loading indicator stays open until onSetResult or onError
                            // closes it.
                            showLoading();
                            mLSsUtil.writeData(id,propId,map);
                        }
                    }
                });
        // Added to RxSubscriptions so that onDestroy can remove it.
        RxSubscriptions.add(mSubscription);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both branches call super; a back press only closes any open loading indicator first.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            dismissLoading();
            return super.onKeyDown(keyCode, event);
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
