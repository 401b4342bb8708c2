/*
 * Background service that scans for Bluetooth LE devices whose names start with "EMS_" and offers
 * to connect to them. onStartCommand starts a FastBle scan, which returns early if Bluetooth, the
 * LE scanner or location services are off. Each named result passes through invterDeviceCheck,
 * which records new matches in deviceList; onScanning then shows a bottom popup over the current
 * activity for a recorded device. The popup either stops the scan and service or opens
 * EMSBLActivity with the device and serial, and the end of the scan also stops the service.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.clj.fastble.data.BleDevice;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.OnSingleClickListener;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.EMSBLActivity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.clj.fastble.callback.BleScanCallback;
import unnamed.BleUtils;
import unnamed.DialogAllinkPopBinding;
import com.lxj.xpopup.XPopup;
import unnamed.ScanDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import me.goldze.mvvmhabit.base.AppManager;
import com.clj.fastble.BleManager;

public class BluetoothService extends Service {

    /**
     * Names must start with this to be recorded; its four characters are later cut off the name to
     * form the serial shown in the popup.
     */
    private String devicePrefix = "EMS_";
    /**
     * Scan timeout base; startScan multiplies it by 30, giving 300000 ms, i.e. five minutes.
     */
    public final static Long TIMEOUT_UNIT_MS = 10000L;//超时时长单位10秒
    /**
     * Matches recorded in the current scan, replaced by a new list each time startScan gets past
     * its checks.
     */
    private List<ScanDevice> deviceList;
    /**
     * Guards onScanFinished so stopSelf is called once per scan.
     */
    private boolean scanFinished = false;//蓝牙扫描标记-已结束
    /**
     * Cleared when a popup is shown and set again only by its cancel button, so onScanning shows
     * no further popup until cancel is pressed.
     */
    private boolean allowPopup = true;//是否允许弹出界面

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //开启蓝牙扫描
        startScan();
        // START_NOT_STICKY: the system does not recreate the service after killing it, so a scan
        // only runs on an explicit start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Stops any scan still running when the service goes away; errors from the library are
            // only logged.
            BleManager.getInstance().cancelScan();
            stopSelf();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //开启蓝牙扫描
    private void startScan() {
        // Each early return below skips the scan, so onScanFinished, which calls stopSelf, never
        // runs for that start.
        BleManager.getInstance().init(getApplication());
        final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = mAdapter.getBluetoothLeScanner();
        if (!mAdapter.isEnabled() || bluetoothLeScanner == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)){
            return;
        }
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().setAutoConnect(false).setScanTimeOut(TIMEOUT_UNIT_MS * 30).build();
        BleManager.getInstance().initScanRule(scanRule);
        deviceList = new ArrayList<>();
        scanFinished = false;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                System.out.println("onScanStarted");
            }

            //扫描到蓝牙设备
            @Override
            public void onLeScan(BleDevice device) {
                String deviceName = device.getName();
                // Devices without an advertised name are ignored.
                if (!TextUtils.isEmpty(deviceName)) {
                    invterDeviceCheck(deviceName, device);
                }
            }

            //扫描过程中，若有符合条件的设备则弹出连接提示
            @Override
            public void onScanning(BleDevice device) {
                // Runs for each scan result but walks the whole recorded list; a recorded device
                // with status set and a name triggers the popup, and allowPopup blocks any further
                // one. substring(4) strips the four-character prefix, so "EMS_12345" yields
                // "12345".
                if (deviceList != null && deviceList.size() > 0) {
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (deviceList.get(i).isStatus()) {
                            if (deviceList.get(i).getName() != null){
                                if (allowPopup){
                                    allowPopup = false;
                                    showAlLinkPopWindow(deviceList.get(i).getDevice(), deviceList.get(i).getName().substring(4,deviceList.get(i).getName().length()));
                                }
                            }
                        }
                    }
                }
            }

            //扫描结束
            @SuppressLint("MissingPermission")
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                System.out.println("onScanFinished");
                // The flag makes sure stopSelf runs once even if the callback fires more than
                // once.
                if (!scanFinished){
                    scanFinished = true;
                    System.out.println("onScanFinished   true");
                    stopSelf();
                }

            }
        });
    }

    //判断扫描出来的设备是否符合条件，符合且未记录过的加入集合
    private void invterDeviceCheck(String deviceName, BleDevice bleDevice) {
        //条件一：是否以指定字符串前缀开头的
        if (deviceName.startsWith(devicePrefix)) {
            //将符合条件一的设备放在集合中
            boolean isHas = false;
            // Compares the new name against every recorded device; on Android 12 and later a
            // missing BLUETOOTH_CONNECT permission, or a missing name on either side, returns
            // without recording. With an empty list the loop body does not run, so neither check
            // applies to the first match.
            for (ScanDevice item : deviceList) {
                BluetoothDevice device = item.getDevice();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                if (device == null || device.getName() == null || bleDevice.getDevice() == null || bleDevice.getDevice().getName() == null) {
                    return;
                }
                if (device.getName().equals(bleDevice.getDevice().getName())) {
                    isHas = true;
                }
            }

            //匹配过就不继续往下走了
            if (isHas) return;

            //组装bleDevice对象
            boolean isFiveGen = false;
            // The manufacturer string from BleUtils.parseRecord is checked for two four-character
            // prefixes; the next two characters are read as a decimal number and values up to 3
            // mark the device as five-gen, e.g. "4431025A" gives "02", which is 2. Non-digit
            // characters throw NumberFormatException, which is caught and leaves the flag false.
            byte[] scanRecord = bleDevice.getScanRecord();
            if (scanRecord != null && scanRecord.length >= 1) {
                try {
                    Map<String, String> dataMap = BleUtils.parseRecord(scanRecord);
                    if (dataMap.containsKey("Manufacturer")) {
                        String temp = dataMap.get("Manufacturer");
                        if (temp.toUpperCase().startsWith("4431") || temp.toUpperCase().startsWith("4531")) {
                            int firstAddressLen = Integer.valueOf(temp.substring(4, 6));
                            if (firstAddressLen <= 3) isFiveGen = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every new match is recorded, whether or not the manufacturer check succeeded.
            deviceList.add(new ScanDevice(bleDevice.getDevice(), deviceName, isFiveGen));
        }
    }

    private void showAlLinkPopWindow(BluetoothDevice device, String sn) {
        // The popup attaches to whichever activity AppManager reports as current at this
        // moment.
        Activity currentActivity = AppManager.getInstance().currentActivity();
        // Outside taps and the back key leave the popup open; the cancel button is what dismisses
        // it.
        new XPopup.Builder(currentActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(AppManager.getInstance().currentActivity().getColor(R.color.color_bottom_popup_solid_color))
                .hasBlurBg(true)
                .asCustom(new BottomPopupView(AppManager.getInstance().currentActivity()) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_allink_pop;
                    }

                    @Override
                    protected void onCreate() {
                        // DataBindingUtil.bind attaches the generated binding to the inflated
                        // dialog_allink_pop layout.
                        DialogAllinkPopBinding alFiBinding = DataBindingUtil.bind(getPopupImplView());
                        alFiBinding.cancelButton.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                // Cancel re-enables popups, then stops the scan and the service
                                // before closing the dialog.
                                allowPopup = true;
                                try{
                                    BleManager.getInstance().cancelScan();
                                    stopSelf();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                dismiss();
                            }
                        });
                        alFiBinding.connectButton.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                Activity currentActivity = AppManager.getInstance().currentActivity();
                                // startActivity is called on the Service, so
                                // FLAG_ACTIVITY_NEW_TASK is needed to launch from a non-activity
                                // context; the BluetoothDevice is Parcelable and travels as an
                                // extra.
                                Intent intent = new Intent(currentActivity, EMSBLActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("device", device);//待连接的设备
                                intent.putExtra("sn", sn);
                                startActivity(intent);
                                try{
                                    // After launching, the scan and service are stopped; unlike
                                    // cancel, this handler leaves allowPopup false and does not
                                    // call dismiss.
                                    BleManager.getInstance().cancelScan();
                                    stopSelf();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).show();
    }


}
