/*
 * Singleton that scans for Bluetooth LE devices, sorts their advertisements into standalone
 * devices and mesh groups, and classifies serial numbers against a stored rule set. init must run
 * first: it stores the context and callback, makes sure a rule set is saved in SPUtils under
 * "rule" (the built-in JSON when offline or when the download fails), and refreshes that set from
 * the server on a background thread. scanBleDevice resets the scan lists and passes each new named
 * advertisement through invterDeviceCheck and meshDeviceCheck. When the scan ends, manageBleList
 * groups the collected mesh devices, and the callback receives the device list, the loose mesh
 * beans and the mesh models.
 */
package com.valroto.network.lib;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.clj.fastble.data.BleDevice;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.valroto.network.lib.model.MeshModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BleDeviceInfo;
import com.clj.fastble.callback.BleScanCallback;
import unnamed.BleScanResult;
import unnamed.BleUtils;
import unnamed.NetworkInitCallback;
import com.clj.fastble.scan.BleScanRuleConfig;
import unnamed.StringRequest;
import unnamed.AppInit;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.SPUtils;
import com.clj.fastble.BleManager;
import com.android.volley.toolbox.Volley;

public class FoxSetNetwork {

    /**
     * Set by init; receives onSuccess from init, onError from the scan checks, and onScanResult
     * once per scan.
     */
    private NetworkInitCallback scanListener;

    /**
     * Standalone devices accepted by invterDeviceCheck; a new list is made at each scan start, so
     * it stays null until the first scan.
     */
    private List<BleScanResult> scannedDevices;

    /**
     * Built-in rule set, saved when no rules are stored; it has the shape checkSN parses: a
     * version string plus a rules array of regexp/type pairs.
     */
    private String defaultRuleJson = "{\"version\":\"v1.0.2\",\"rules\":[{\"regexp\":\"^\\\\w{2}9W(2|3|4|5)\\\\w{10}$\",\"type\":\"WXAP\"},{\"regexp\":\"^\\\\w{2}M1\\\\w{11}$\",\"type\":\"WXMS\"},{\"regexp\":\"^(\\\\w{2}9(WL|W6|D3|Q1|WW)\\\\w{10}|\\\\w{2}(HA|HD)\\\\w{11})$\",\"type\":\"WXBL\"},{\"regexp\":\"^\\\\w{2}9M(3|4|5)\\\\w{10}$\",\"type\":\"SHBL\"},{\"regexp\":\"^\\\\w{2}A\\\\w{12}$\",\"type\":\"WHBL\"},{\"regexp\":\"^\\\\d{9}$\",\"type\":\"SC\"},{\"regexp\":\"^\\\\w{2}9K(1|2|3)\\\\w{10}$\",\"type\":\"EMS\"}]}";

    /**
     * Name prefixes, always tested together with an exact name length; meshPrefix is paired with
     * length 19, blePrefix with length 10.
     */
    private String blePrefix = "BLE_";
    private String dlPrefix = "DL_";
    private String invPrefix = "INV_";
    private String blPrefix = "BL_";
    private String meshPrefix = "BLE_";
    private String miPrefix = "MI_";
    private String emsPrefix = "EMS_";
    /**
     * Mesh advertisements accepted by meshDeviceCheck, each kept with its manufacturer hex string
     * for manageBleList.
     */
    private List<BleDeviceInfo> scannedMeshDevices = new ArrayList<>();
    /**
     * Filled by manageBleList with mesh devices that are not placed under a master: single-mesh
     * devices and non-master group members.
     */
    private List<MeshBean> meshBeans = new ArrayList<>();

    /**
     * Filled by manageBleList with one model per mesh key that has at least one master.
     */
    private List<MeshModel> meshModels = new ArrayList<>();
    /**
     * Time of the last accepted packet per device name, used to drop repeat mesh packets within 2
     * seconds.
     */
    private HashMap<String, Long> lastSeenTimes = new HashMap<>();

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and JVM class
     * initialisation makes that happen once.
     */
    private static class SingletonHolder {
        private static final FoxSetNetwork instance = new FoxSetNetwork();
    }

    public static FoxSetNetwork getInstance() {
        return FoxSetNetwork.SingletonHolder.instance;
    }


    /**
     * Result of checkSN: one value per rule type, plus SNType_Error when nothing matches or rules
     * are missing.
     */
    public enum NSUInteger {
        SNType_WXAP,
        SNType_WXMS,
        SNType_WXBL,
        SNType_SHBL,
        SNType_WHBL,
        SNType_SC,
        SNType_EMS,
        SNType_Error
    }

    /**
     * Result of getBleType, chosen only from the name's length and prefix.
     */
    public enum BleNameInterger {
        Type_WXBL,
        Type_SHBL,
        Type_EMS,
        Type_CHARGER
    }


    /**
     * Guards onScanFinished so results are delivered once per scan.
     */
    private boolean scanFinished = false;
    /**
     * Set by init; checkSN returns SNType_Error while it is null, and scanBleDevice reads location
     * services through it.
     */
    private Context context;
    /**
     * Names already accepted during the current scan; onLeScan skips these.
     */
    private List<String> scannedNames = new ArrayList<>();

    /**
     * Accepts a standalone device when its name has one of the known prefix and length shapes,
     * such as "BLE_" with 10 characters or 15 characters with 'A' at index 2, and no stored entry
     * has the same device name.
     */
    private void invterDeviceCheck(String name, BleDevice device) {

        if ((name.length() == 10 && name.startsWith(blePrefix)) || (name.length() == 18 && name.startsWith(dlPrefix)) || (name.length() == 19 && name.startsWith(invPrefix)) || (name.length() == 10 && name.startsWith(blPrefix)) || (name.length() == 19 && name.startsWith(emsPrefix)) || (name.length() == 15 && name.startsWith("A", 2))) {
            boolean find = false;
            boolean isSofar = false;
            for (BleScanResult rr : scannedDevices) {
                BluetoothDevice bd = rr.getDevice();
                // On Android 12 and later, reading a device name needs BLUETOOTH_CONNECT; without
                // it the device is not added.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                // Names are the dedupe key, so a missing name on either side ends the check
                // without adding the device.
                if (bd != null && bd.getName() != null && device.getDevice() != null && device.getDevice().getName() != null) {
                    if (bd.getName().equals(device.getDevice().getName())) {
                        find = true;
                    }
                } else {
                    return;
                }

            }
            if (!find) {
                byte[] scanRecord = device.getScanRecord();
                if (scanRecord != null && scanRecord.length >= 1) {
                    try {

                        Map<String, String> info = BleUtils.parseRecord(scanRecord);
                        if (info.containsKey("Manufacturer")) {

                            String manufacturer = info.get("Manufacturer");
                            // For manufacturer hex starting with 4431 or 4531, characters 4 and 5
                            // are read as a decimal number; e.g. "443105..." gives 5, which is
                            // above 3, so isSofar becomes true. A non-numeric pair throws, is
                            // caught below, and leaves isSofar false.
                            if (manufacturer.toUpperCase().startsWith("4431") || manufacturer.toUpperCase().startsWith("4531")) {
                                Log.e("FoxSetNetwork", manufacturer);
                                int limit = Integer.valueOf(manufacturer.substring(4, 6));
                                if (limit > 3) {
                                    isSofar = true;
                                }
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The device is still added when the scan record is missing or cannot be parsed,
                // with isSofar false.
                scannedNames.add(name);
                scannedDevices.add(new BleScanResult(device.getDevice(), isSofar));

            }
        }

    }

    /**
     * Rebuilds meshBeans and meshModels from scannedMeshDevices. Bytes 2 to 4 of the manufacturer
     * data form the mesh key and byte 5 the slave id; e.g. bytes 2 to 5 = 01 02 03 01 give key
     * "1-2-3" with the device as master. Both lists are cleared first, so each call reflects only
     * the current scan.
     */
    private void manageBleList() {
        meshBeans.clear();
        meshModels.clear();
        List<String> meshIds = new ArrayList<>();
        for (BleDeviceInfo bdInfo : scannedMeshDevices) {

            String facturer = bdInfo.getFacturer();
            Log.e("FoxSetNetwork", "facturer  : " + facturer);
            // meshDeviceCheck stores only manufacturer strings of at least 12 characters; indexes
            // 2 to 5 are read here.
            byte[] info = BleUtils.hexStringToByteArray(facturer);

            int c_mesh_id = BleUtils.byteToInt(info[2]);
            int c_second_id = BleUtils.byteToInt(info[3]);
            int c_third_id = BleUtils.byteToInt(info[4]);
            BleUtils.byteToInt(info[5]);

            Log.e("FoxSetNetwork", bdInfo.getFacturer() + "," + bdInfo.getName());

            // A first key byte of zero means the device is in no group; it goes straight into
            // meshBeans as a non-master. The display name drops "BLE_" (4 characters) or else the
            // first 3 characters, as with "MI_"; the third argument is true when the data has more
            // than 6 bytes.
            if (c_mesh_id == 0) {//single mesh
                meshBeans.add(new MeshBean(bdInfo.getDevice(), bdInfo.getName().startsWith(meshPrefix) ? bdInfo.getName().substring(4) : bdInfo.getName().substring(3), info.length > 6, false));
            } else {
                // Keys are kept unique so the second pass builds each group once.
                if (!meshIds.contains(c_mesh_id + "-" + c_second_id + "-" + c_third_id)) {
                    meshIds.add(c_mesh_id + "-" + c_second_id + "-" + c_third_id);
                }
            }


        }

        // Second pass: for each key, masters (slave id 1) go into that model's list and the other
        // members go into the flat meshBeans list.
        for (String id : meshIds) {
            MeshModel meshModel = new MeshModel();
            meshModel.setMeshId(id);
            List<MeshBean> meshBeans1 = new ArrayList<>();
            for (BleDeviceInfo bdInfo : scannedMeshDevices) {
                byte[] info = BleUtils.hexStringToByteArray(bdInfo.getFacturer());

                int c_mesh_id = BleUtils.byteToInt(info[2]);
                int c_second_id = BleUtils.byteToInt(info[3]);
                int c_third_id = BleUtils.byteToInt(info[4]);
                int slave_id = BleUtils.byteToInt(info[5]);
                if (id.equals(c_mesh_id + "-" + c_second_id + "-" + c_third_id)) {
                    if (slave_id == 1) {//is master

                        meshBeans1.add(new MeshBean(bdInfo.getDevice(), bdInfo.getName().startsWith(meshPrefix) ? bdInfo.getName().substring(4) : bdInfo.getName().substring(3), info.length > 6, true));


                    } else {
                        meshBeans.add(new MeshBean(bdInfo.getDevice(), bdInfo.getName().startsWith(meshPrefix) ? bdInfo.getName().substring(4) : bdInfo.getName().substring(3), info.length > 6, false));

                    }

                }
            }
            meshModel.setMeshs(meshBeans1);
            // A key whose members are all non-masters gets no model; its devices appear only in
            // meshBeans.
            if (meshModel.getMeshs().size() != 0) {
                meshModels.add(meshModel);
            }

        }
    }

    /**
     * Accepts mesh advertisements: 19-character names starting "BLE_" or 18-character names
     * starting "MI_".
     */
    private void meshDeviceCheck(String name, BleDevice device) {
        if ((name.length() == 19 && name.startsWith(meshPrefix)) || (name.length() == 18 && name.startsWith(miPrefix))) {


            // A packet from the same name within 2000 ms of the last accepted one is dropped; a
            // later one refreshes the timestamp and is processed again.
            if (lastSeenTimes.containsKey(name)) {
                long last = lastSeenTimes.get(name);
                long currentTime = System.currentTimeMillis();

                if (currentTime - last < 2000) {  // 2s
                    return;  // 忽略当前重复设备数据包
                } else {
                    lastSeenTimes.put(name, currentTime);  // 更新时间戳
                }
            } else {
                lastSeenTimes.put(name, System.currentTimeMillis());  // 第一次接收到这个设备数据包
            }


            byte[] scanRecord = device.getScanRecord();
            if (scanRecord != null && scanRecord.length >= 1) {
                Log.e("FoxSetNetwork", "meshDeviceCheck  :  " + name + "");
                try {
                    {
                        Map<String, String> info = BleUtils.parseRecord(scanRecord);
                        if (info.containsKey("Manufacturer")) {
                            String manufacturer = info.get("Manufacturer");
                            boolean canAdd = true;
                            // Only manufacturer data starting 4D31 with at least 12 characters is
                            // kept. An entry with the same name but different data is removed and
                            // the new data added, so the latest group bytes are used; identical
                            // data is not added twice.
                            if (manufacturer.toUpperCase().startsWith("4D31") && manufacturer.length() >= 12) {
                                for (int i = 0; i < scannedMeshDevices.size(); i++) {
                                    BleDeviceInfo bdi = scannedMeshDevices.get(i);
                                    if (bdi.getName().equals(name)) {
                                        if (!bdi.getFacturer().equals(manufacturer)) {
                                            scannedMeshDevices.remove(i);
                                            scannedNames.remove(name);
                                        } else {
                                            canAdd = false;
                                        }
                                    }
                                }

                                if (canAdd) {
                                    scannedNames.add(name);
                                    scannedMeshDevices.add(new BleDeviceInfo(manufacturer, device.getDevice(), name));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Classifies a serial number with the stored rules: rules are tried in order, and the first
     * whose regexp matches the whole string decides the type.
     */
    public FoxSetNetwork.NSUInteger checkSN(String fsn) {
        if (context == null) {
            return FoxSetNetwork.NSUInteger.SNType_Error;
        }

        // Empty until rules are stored, e.g. online with nothing saved before while the download
        // in init is still pending.
        String rule = SPUtils.getInstance().getString("rule");
        if (rule.equals("")) {
            return FoxSetNetwork.NSUInteger.SNType_Error;
        }

        // Invalid JSON, a bad regular expression or a missing field throws and ends in the catch,
        // which also returns SNType_Error.
        try {
            JSONObject ruleObject = new JSONObject(rule);
            // The value is not used, but a rule set without "version" throws here and so yields
            // SNType_Error.
            ruleObject.getString("version");
            JSONArray rules = ruleObject.getJSONArray("rules");
            for (int i = 0; i < rules.length(); i++) {
                JSONObject eachRule = rules.getJSONObject(i);
                String regExp = eachRule.getString("regexp");
                String type = eachRule.getString("type");
                // 使用正则表达式匹配逻辑
                if (fsn.matches(regExp)) {
                    // A matching rule whose type is not listed does not return; the loop moves on
                    // to the next rule.
                    switch (type) {
                        case "WXAP":
                            return FoxSetNetwork.NSUInteger.SNType_WXAP;
                        case "WXMS":
                            return FoxSetNetwork.NSUInteger.SNType_WXMS;
                        case "WXBL":
                            return FoxSetNetwork.NSUInteger.SNType_WXBL;
                        case "SHBL":
                            return FoxSetNetwork.NSUInteger.SNType_SHBL;
                        case "WHBL":
                            return FoxSetNetwork.NSUInteger.SNType_WHBL;
                        case "SC":
                            return FoxSetNetwork.NSUInteger.SNType_SC;
                        case "EMS":
                            return FoxSetNetwork.NSUInteger.SNType_EMS;
                    }
                }

            }
            return FoxSetNetwork.NSUInteger.SNType_Error;
        } catch (Exception e) {
            e.printStackTrace();
            return FoxSetNetwork.NSUInteger.SNType_Error;
        }
    }

    /**
     * Maps a BLE name to a type, testing the prefix and length shapes in order; any other name
     * falls through to Type_SHBL, including the 10-character "BL_" names that invterDeviceCheck
     * accepts.
     */
    public FoxSetNetwork.BleNameInterger getBleType(String name) {
        if ((name.length() == 10 && name.startsWith(blePrefix)) || (name.length() == 18 && name.startsWith(dlPrefix)) || (name.length() == 19 && name.startsWith(invPrefix))) {

            return FoxSetNetwork.BleNameInterger.Type_WXBL;
        } else if ((name.length() == 19 && name.startsWith(emsPrefix))) {

            return FoxSetNetwork.BleNameInterger.Type_EMS;
        } else if ((name.length() == 15 && name.startsWith("A", 2))) {

            return FoxSetNetwork.BleNameInterger.Type_CHARGER;
        }
        return FoxSetNetwork.BleNameInterger.Type_SHBL;

    }

    /**
     * Stores the callback and context used by the other methods and reports success before any
     * rule download finishes.
     */
    public void init(Context context, NetworkInitCallback initCallback) {
        scanListener = initCallback;
        this.context = context;
        AppInit.init(context);

        // Offline: the built-in rules are saved only if none are stored, so a set downloaded
        // earlier is kept.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("rule"))) {

                SPUtils.getInstance().put("rule", defaultRuleJson);

            }
            initCallback.onSuccess();
            return;
        } else {
            // Online: success is reported at once; checkSN keeps using the stored rules until the
            // request below answers.
            initCallback.onSuccess();
        }
        Log.e("FoxSetNetwork", "Volley");
        // The request is built and queued on a separate thread, through a new Volley queue made
        // from the stored context.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                String configUrl = "https://config.example/basic/v0/sdk/config/init";
                // 添加需要的参数，例如：
                configUrl +="?version=v1.0.2";

// 创建一个StringRequest对象，设置回调函数
                StringRequest stringRequest = new StringRequest(Request.Method.GET, configUrl, new Response.Listener<String>() {
                    // The response body replaces the stored rules as it is; if it is not rule
                    // JSON, checkSN will later return SNType_Error.
                    @Override
                    public void onResponse(String response) {
                        // 处理服务器响应
                        SPUtils.getInstance().put("rule", response.toString());
                        Log.e("FoxSetNetwork", response + "");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 处理错误
                        // 打印具体的错误信息
                        Log.e("FoxSetNetwork", "onFailure " + error.getMessage() + "");
                        // After a failed request, the built-in rules are saved only when nothing
                        // is stored yet.
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("rule"))) {
                            SPUtils.getInstance().put("rule", defaultRuleJson);

                        }
                    }
                });

// 添加请求到请求队列
                Volley.newRequestQueue(FoxSetNetwork.this.context).add(stringRequest);

            }
        });
        th.start();

    }


    /**
     * Starts a FastBle scan with scanTime as its timeout. A missing adapter, disabled Bluetooth or
     * disabled location is reported through onError, and the scan is not started.
     */
    public void scanBleDevice(Application application, long scanTime) {
        // A null application is reported with the same NETWORK_BLE_NOT_OPEN code as a disabled
        // adapter.
        if (application == null) {
            if (scanListener != null) {
                scanListener.onError(ErrorMsg.NETWORK_BLE_NOT_OPEN);
            }
            return;
        }
        BleManager.getInstance().init(application);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || bluetoothLeScanner == null) {
            if (scanListener != null) {
                scanListener.onError(ErrorMsg.NETWORK_BLE_NOT_OPEN);
            }
            return;
        }

        // 获取位置信息服务
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location services must be on; a missing LocationManager counts as disabled.
        boolean isLocationEnabled = false;
        if (locationManager != null) {
            isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager);
        }

        if (!isLocationEnabled) {
            if (scanListener != null) {
                scanListener.onError(ErrorMsg.NETWORK_LOCATION_NOT_OPEN);
                return;
            }
        }

        // 创建ScanRule对象
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(scanTime)
                .build();

        // 初始化ScanRule
        BleManager.getInstance().initScanRule(scanRule);
        // 清空列表
        scannedDevices = new ArrayList<>();


        // Each scan starts with new lists and timestamps, so devices and throttling from an
        // earlier scan do not carry over.
        scannedMeshDevices = new ArrayList<>();
        scannedNames = new ArrayList<>();
        lastSeenTimes = new HashMap<>();
        // Reset so the onScanFinished of this scan can deliver results.
        scanFinished = false;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                System.out.println("onScanStarted");
                if (!success) {
                    if (scanListener != null) {
                        scanListener.onError(ErrorMsg.NETWORK_SCAN_START_ERROR);
                    }
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                String name = bleDevice.getName();
                if (!TextUtils.isEmpty(name) && !scannedNames.contains(name)) {
                    Log.e("TAG", name);

                    invterDeviceCheck(name, bleDevice);

                    meshDeviceCheck(name, bleDevice);

                }
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                System.out.println("onScanFinished");
                // Only the first finish callback of a scan builds and delivers results.
                if (!scanFinished) {
                    scanFinished = true;
                    System.out.println("onScanFinished   true");
                    // Must run before the callback, because it fills meshBeans and meshModels from
                    // scannedMeshDevices.
                    manageBleList();
                    if (scanListener != null) {
                        scanListener.onScanResult(scannedDevices, meshBeans, meshModels);
                    }
                }
            }
        });

    }


    /**
     * Cancels a running scan; any exception is printed and not passed on.
     */
    public void stopScan() {
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
