/*
 * Scans for BLE mesh devices, groups the results into mesh networks, then connects to one device
 * and exchanges framed commands with it over a single GATT service and characteristic. Scanning
 * runs initScan, then startScan: onLeScan collects filtered devices, and at scan timeout
 * manageDevice groups them for MeshScanCallback. Connecting runs initConnect, then startConnect: a
 * retry timer calls connectDevice, success subscribes to notifications, and NotifyManage parses
 * reassembled frames, answers handshakes, starts the heartbeat and reports replies to
 * MeshConfigView. Every outgoing frame passes through writeDevice, and the connected, disconnected
 * and canWrite flags are shared between Timer threads and BLE callbacks.
 */
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.location.LocationManagerCompat;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.valroto.network.lib.model.MeshModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
/**
 * Process-wide singleton: scan state and connection state live in the same instance, so a new
 * initScan or initConnect call replaces the context and callback used by earlier calls.
 */
public class MeshBleManager {

    // MESH 服务
    private final static UUID SERVICE_UUID = UUID.fromString( "000000ff-0000-1000-8000-00805f9b34fb" );
    // 数据通道
    private final static UUID CHARACTERISTIC_UUID = UUID.fromString( "0000ff01-0000-1000-8000-00805f9b34fb" );
    //名字前缀
    private String namePrefix = "BLE_";
    private String miNamePrefix = "MI_";
    private Context context;
    private MeshScanCallback scanCallback;
    /**
     * Receives connection, setting and Wi-Fi results; every notify path checks it for null, so a
     * connection started without a view still runs but reports nothing.
     */
    private MeshConfigView callback;
    /**
     * Devices kept by onLeScan during the current scan, at most one entry per advertised name;
     * replaced with a new list by initScan and by each startScan.
     */
    private List<BleDeviceInfo> scannedDevices;
    /**
     * Drives the connect retry loop; it is set to null whenever it is cancelled, because a
     * cancelled Timer cannot be scheduled again, and startConnect then creates a fresh one.
     */
    private Timer connectTimer = new Timer();
    /**
     * Target of every connect, disconnect, notify and write; set by initConnect and never cleared,
     * so later calls reuse the last device passed in.
     */
    private BleDevice bleDevice;
    /**
     * True until a GATT connection succeeds; the retry loop keeps trying while it is true, and
     * stopConnect sets it back to true directly.
     */
    private boolean disconnected = true;
    /**
     * Reset to 0 by each startConnect and compared against 3 on each timer tick, so one call makes
     * at most three connect attempts.
     */
    private int connectRetries = 0; //连接次数

    /**
     * Time of the last real connect call in milliseconds, used by connectDevice to drop any
     * request made within 2000 ms of the previous one.
     */
    private long lastConnectTime = 0l;
    /**
     * Changed only by the GATT success and disconnect callbacks, unlike disconnected, which
     * stopConnect also sets; writeDevice and the heartbeat test this flag.
     */
    private boolean connected = false;//当前连接状态
    /**
     * Cleared when a write is issued and set again by either write callback; the heartbeat skips
     * its tick while a write is pending.
     */
    private boolean canWrite = true;
    /**
     * Buffer that joins notification chunks into one frame; a chunk starting with 7F7F replaces it
     * and later chunks are appended to it.
     */
    private byte[] mNotifyData = new byte[]{};
    /**
     * Repeating heartbeat timer, created only after the device's 2B handshake; cancelled on
     * disconnect and by stopConnect.
     */
    private Timer heartTimer;

    /**
     * Holder class initialised on the first getInstance call; JVM class-initialisation rules make
     * the single instance lazy and created only once without explicit locking.
     */
    private static class InstanceHolder {
        private static final MeshBleManager INSTANCE = new MeshBleManager();
    }

    public static MeshBleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Must run before startScan: it supplies the context that the location check uses and
     * initialises the BLE library.
     */
    public void initScan(Application app, Context context, MeshScanCallback callback) {
        this.context = context;
        this.scanCallback = callback;
        BleManager.getInstance().init(app);
        scannedDevices = new ArrayList<>();
    }

    /**
     * 开始扫描
     */
    public void startScan(long timeConsuming) {
        //判断是否支持扫描
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        // Without an enabled adapter or an LE scanner nothing is scanned; the error is reported
        // and no scan result callback follows.
        if (!bluetoothAdapter.isEnabled() || scanner == null) {
            if (scanCallback != null)
                scanCallback.onError(ErrorMsg.NETWORK_BLE_NOT_OPEN);
            return;
        }
        //判断是否开启位置
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location services are checked here, likely because BLE scan results depend on them; a
        // null LocationManager counts as disabled.
        boolean gpsEnabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);//是否开启位置
        if (!gpsEnabled) {
            if (scanCallback != null) {
                scanCallback.onError(ErrorMsg.NETWORK_LOCATION_NOT_OPEN);
                return;
            }
        }
        // Each scan starts from an empty list, so results from an earlier scan never reach this
        // scan's manageDevice.
        scannedDevices = new ArrayList<>();
        // The library ends the scan after timeConsuming milliseconds, which triggers
        // onScanFinished and the grouped result.
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(timeConsuming).build();
        BleManager.getInstance().initScanRule(scanRule);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                System.out.println("onScanStarted");
                if (!success)
                    if (scanCallback != null)
                        scanCallback.onError(ErrorMsg.NETWORK_SCAN_START_ERROR);
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                byte[] scanRecord = bleDevice.getScanRecord();

                // Devices without a name or scan record are skipped, because later steps key on
                // the name and parse the advertisement record.
                if (TextUtils.isEmpty(bleDevice.getName()) || scanRecord == null || scanRecord.length < 1) {
                    return;
                }
                try {
                    Map<String, String> stringStringMap = BleUtils.parseRecord(scanRecord);
                    if (stringStringMap.containsKey("Manufacturer")) {
                        String manufacturer = stringStringMap.get("Manufacturer");
                        // Length 12 hex characters means at least 6 bytes, so manageDevice can
                        // read bytes[2] through bytes[5] without going out of range.
                        if (manufacturer.toUpperCase().startsWith("4D31") && manufacturer.length() >= 12) {
                            boolean find = false;
                            // Deduplicates by name: an entry with the same name and the same
                            // manufacturer data is kept, while one with changed data is removed so
                            // the fresh data is added below.
                            for (int i = 0; i < scannedDevices.size(); i++) {
                                BleDeviceInfo bleDeviceInfo = scannedDevices.get(i);
                                if (bleDeviceInfo.getName().equals(bleDevice.getName())) {
                                    if (!bleDeviceInfo.getFacturer().equals(manufacturer)) {
                                        scannedDevices.remove(i);
                                    } else find = true;

                                }
                            }
                            // Reached for a new name, or for a name whose old entry was just
                            // removed; for example, if "BLE_01" re-advertises with a new group
                            // byte, it replaces the old entry.
                            if (!find)
                                scannedDevices.add(new BleDeviceInfo(manufacturer, bleDevice.getDevice(), bleDevice.getName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                System.out.println("onScanFinished");
                // Grouping happens once, when the scan ends, so callers get a single list per scan
                // rather than incremental updates.
                if (scanCallback != null) {
                    scanCallback.onScanResult(manageDevice());
                }
            }
        });

    }

    /**
     * 停止扫描
     */

    public void stopScan() {
        // Exceptions from cancelling are caught and printed, so stopping when no scan is running
        // does not throw to the caller.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理设备数据
     */
    private List<MeshModel> manageDevice() {
        // Builds one MeshModel per distinct "group-freq-channel" key in first-seen order, plus a
        // final model with an empty id that holds devices with group 0.
        List<MeshModel> meshModels = new ArrayList<>();
        List<MeshBean> meshNoIds = new ArrayList<>();
        List<String> meshIds = new ArrayList<>();
        for (BleDeviceInfo deviceInfo : scannedDevices) {
            String facturer = deviceInfo.getFacturer();
            Log.e("MeshSetWXMS", "facturer  : " + facturer);
            byte[] bytes = BleUtils.hexStringToByteArray(facturer);
            // Manufacturer data bytes 2, 3, 4 and 5 hold group, frequency, channel and tag; for
            // example, bytes 2 to 4 of 5, 10 and 20 give the key "5-10-20".
            int groupID = BleUtils.byteToInt(bytes[2]);
            int freq = BleUtils.byteToInt(bytes[3]);
            int channel = BleUtils.byteToInt(bytes[4]);
            int tag = BleUtils.byteToInt(bytes[5]);

            Log.e("MeshSetWXMS", deviceInfo.getFacturer() + "," + deviceInfo.getName());
            // Group 0 puts the device in the no-id bucket that is added at the end of the list.
            if (groupID == 0) {
                //没有meshid的子设备
                BluetoothDevice bluetoothDevice = deviceInfo.getDevice();
                // A name starting with "BLE_" loses 4 characters and any other loses 3: "BLE_A1"
                // gives "A1" and "MI_A1" gives "A1".
                boolean isRHB = deviceInfo.getName().startsWith(namePrefix);
                String blueDeviceName = deviceInfo.getName();
                if (isRHB) {
                    blueDeviceName = blueDeviceName.substring(4);
                } else
                    blueDeviceName = blueDeviceName.substring(3);
                //是否配过wifi
                boolean hasWifi = false;
                // Manufacturer data longer than 6 bytes marks the device as having Wi-Fi
                // configured; exactly 6 bytes means it has not.
                if (bytes.length > 6) {
                    hasWifi = true;
                }
                boolean gateway = false;
                if (tag == 1) {
                    gateway = true;
                }
                meshNoIds.add(new MeshBean(bluetoothDevice, blueDeviceName, hasWifi, gateway));
            } else {
                // The list check keeps the keys unique, so each mesh key yields exactly one
                // MeshModel.
                if (!meshIds.contains(groupID + "-" + freq + "-" + channel)) {
                    meshIds.add(groupID + "-" + freq + "-" + channel);
                }

            }
        }
        //有meshid 的设备
        for (String ip : meshIds) {
            MeshModel deviceGrid = new MeshModel(ip, new ArrayList<>());
            meshModels.add(deviceGrid);
        }
        // Second pass: each model scans every device again and re-parses its data, filling the
        // model's list with devices whose key matches, using the same name and flag rules as the
        // no-id branch.
        for (MeshModel meshModel : meshModels) {
            String meshId = meshModel.getMeshId();
            List<MeshBean> list = meshModel.getMeshs();
            for (BleDeviceInfo deviceInfo : scannedDevices) {
                String facturer = deviceInfo.getFacturer();
                byte[] bytes = BleUtils.hexStringToByteArray(facturer);
                int groupID = BleUtils.byteToInt(bytes[2]);
                int freq = BleUtils.byteToInt(bytes[3]);
                int channel = BleUtils.byteToInt(bytes[4]);
                int tag = BleUtils.byteToInt(bytes[5]);
                if (meshId.equals(groupID + "-" + freq + "-" + channel)) {
                    BluetoothDevice bluetoothDevice = deviceInfo.getDevice();
                    boolean isRHB = deviceInfo.getName().startsWith(namePrefix);
                    String blueDeviceName = deviceInfo.getName();
                    if (isRHB) {
                        blueDeviceName = blueDeviceName.substring(4);
                    } else
                        blueDeviceName = blueDeviceName.substring(3);
                    //是否配过wifi
                    boolean hasWifi = false;
                    if (bytes.length > 6) {
                        hasWifi = true;
                    }
                    boolean gateway = false;
                    if (tag == 1) {
                        gateway = true;
                    }
                    list.add(new MeshBean(bluetoothDevice, blueDeviceName, hasWifi, gateway));
                }
            }
        }
        // The empty-id model is added only when at least one group-0 device was seen, and it
        // always comes last.
        if (meshNoIds.size() > 0)
            meshModels.add(new MeshModel("", meshNoIds));
        return meshModels;
    }

    /**
     * Must run before startConnect: it stores the view and wraps the chosen BluetoothDevice as the
     * connection target.
     */
    public void initConnect(Application app, Context context, BluetoothDevice item, MeshConfigView view) {
        this.context = context;
        this.callback = view;

        BleManager.getInstance().init(app);
        bleDevice = new BleDevice(item);
    }

    /**
     * 开始连接
     */
    public void startConnect() {
        // Without initConnect there is no target; the error is reported and no timer is started.
        if (bleDevice == null) {
            if (callback != null)
                callback.onError(ErrorMsg.NETWORK_BLE_DEVICE_ERROR);
            return;
        }
        connectRetries = 0;
        // Needed after a previous loop or stopConnect has cancelled the timer and set it to null.
        if (connectTimer == null) {
            connectTimer = new Timer();
        }
        // The first tick comes after 50 ms and later ticks every 3000 ms; for example, if the
        // device never connects, attempts run near 0.05 s, 3.05 s and 6.05 s, and the failure is
        // reported near 9.05 s.
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (disconnected) {
                    //未连接 尝试去连接
                    if (connectRetries < 3) {
                        // Any existing link is dropped before each attempt so that every retry
                        // starts a clean connect.
                        BleManager.getInstance().disconnect(bleDevice);
                        Log.e("aaa", "读取链接状态 " + connectRetries);
                        connectDevice();
                        connectRetries++;
                    } else {
                        // After three attempts without a successful connection the loop ends and
                        // NETWORK_BLE_CONNECT_FAIL is reported once.
                        connectTimer.cancel();
                        connectTimer = null;
                        Log.e("aaa", "关闭链接状态 " + connectRetries);
                        if (callback != null)
                            callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                    }
                } else {
                    // A successful connection clears disconnected, and the next tick stops the
                    // loop without reporting anything.
                    connectTimer.cancel();
                    connectTimer = null;
                    Log.e("aaa", "关闭链接状态 " + connectRetries);
                }
            }
        }, 50, 3000);

    }

    /**
     * 连接设备
     */
    private void connectDevice() {

        // Calls within 2000 ms of the last attempt are ignored; the 3000 ms retry period normally
        // clears this gap.
        if (System.currentTimeMillis() - lastConnectTime < 2000) {
            return;
        }
        lastConnectTime = System.currentTimeMillis();
        System.out.println("开始连接设备 " + bleDevice.getName() + "   " + System.currentTimeMillis());
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.e("aaa", "onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e("aaa", "onConnectFail");
                Log.e("aaa", "onConnectFail");

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The MTU request's result is only logged; the connection proceeds whether it
                // succeeds or fails.
                BleManager.getInstance().setMtu(MeshBleManager.this.bleDevice, 256, new BleMtuChangedCallback() {
                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.e("aaa", "onMtuChanged  " + mtu);
                    }

                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.e("aaa", "onSetMTUFailure  " + exception.getDescription());
                    }
                });
                // These flags end the retry loop and enable writeDevice and the heartbeat.
                disconnected = false;
                connected = true;
                Log.e("aaa", "onConnectSuccess");
                for (BluetoothGattService service : gatt.getServices()) {
                    Log.e("aaa", "onServicesDiscovered   service ：" + service.getUuid());
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        Log.e("aaa", "onServicesDiscovered   characteristic ：" + characteristic.getUuid());
                    }
                }
                // Notifications are enabled 1 s after connecting, on a one-shot Timer thread,
                // apparently to let the connection settle first.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        notifyDevice(bleDevice);
                    }
                }, 1000);

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e("aaa", "onDisConnected");
                // Clearing connected makes any later writeDevice call report an error instead of
                // writing.
                connected = false;
                if (heartTimer != null) {
                    heartTimer.cancel();
                    heartTimer = null;
                }
                disconnected = true;
                // isActiveDisConnected is not consulted, so this error is reported for disconnects
                // requested through stopConnect as well.
                if (callback != null) {

                    callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);
                }
            }
        });
    }


    /**
     * 通知设备
     */
    private void notifyDevice(BleDevice bleDevice) {
        // Subscribes to the same service and characteristic that writeDevice uses, so replies
        // arrive on the channel used for commands.
        BleManager.getInstance().notify(bleDevice, SERVICE_UUID.toString(), CHARACTERISTIC_UUID.toString(), new BleNotifyCallback() {

            @Override
            public void onCharacteristicChanged(byte[] data) {
                String interaction_data = BleUtils.bytesToHexString(data);
                Log.e("aaa", "通知数据 : " + interaction_data);
                int length = interaction_data.length();
                // A chunk shorter than 2 bytes has no head or tail to test; it is appended and the
                // whole buffer is offered to NotifyManage.
                if (length < 4) {
                    //数据长度小于4 不是完整的数据
                    mNotifyData = BleUtils.byteMerger(mNotifyData, data);
                    NotifyManage(mNotifyData);
                } else {
                    // Framing uses the first and last two bytes: 7E7E is handled as a complete
                    // frame, 7F7F...F7F7 is complete, 7F7F alone starts a buffer, F7F7 alone ends
                    // it, and anything else is a middle chunk.
                    String head = interaction_data.substring(0, 4);
                    String tail = interaction_data.substring(length - 4);
                    if (head.equals("7E7E")) {
                        NotifyManage(data);
                    } else if (head.equals("7F7F") && tail.equals("F7F7")) {
                        NotifyManage(data);
                    } else if (head.equals("7F7F")) {
                        // A new 7F7F head replaces the buffer, discarding any partial frame left
                        // in it.
                        mNotifyData = data;
                    } else if (tail.equals("F7F7")) {
                        // For example, a first chunk 7F7F3A... followed by ...F7F7 is joined here
                        // and parsed as a single frame.
                        mNotifyData = BleUtils.byteMerger(mNotifyData, data);
                        NotifyManage(mNotifyData);
                    } else {
                        // Middle chunks are appended and wait for a chunk that ends with F7F7.
                        mNotifyData = BleUtils.byteMerger(mNotifyData, data);
                    }
                }
            }

            @Override
            public void onNotifySuccess() {
                Log.e("aaa", "打开通知操作成功");

            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e("aaa", "打开通知操作失败");
                // Without notifications no replies can arrive, so the connection is torn down
                // before the failure is reported.
                stopConnect();
                if (callback != null) {
                    callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                }

            }


        });
    }

    /**
     * 断开连接
     */
    public void stopConnect() {

        // Stops the retry loop first so that it cannot reconnect after the disconnect below.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
        // Set here rather than waiting for the disconnect callback; connected stays unchanged
        // until onDisConnected runs.
        disconnected = true;
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
        disconnectDevice();
    }

    /**
     * 断开设备
     */
    private void disconnectDevice() {
        // The null check avoids calling the library before initConnect has supplied a device.
        if (bleDevice != null) {
            BleManager.getInstance().disconnect(bleDevice);
        }
    }


    private void NotifyManage(byte[] data) {
        // Frames shorter than 8 bytes cannot hold the head, code and timestamp and are dropped
        // with a log line.
        if (data.length < 8) {
            Log.e("aaa", "数据异常");
            return;
        }
        try {
            // Layout read here: head in bytes 0-1, function code in byte 2, timestamp in bytes
            // 3-6, payload length in bytes 7-8, payload from byte 9, then a 2-byte check value and
            // a 2-byte tail.
            String frameHead = BleUtils.bytesToHexString(BleUtils.subByte(data, 0, 2));
            Log.e("aaa", "头部   " + frameHead);
            String assignMent = BleUtils.byteToHex(data[2]);
            Log.e("aaa", "功能码   " + assignMent);
            String timestamp = BleUtils.bytesToHexString(BleUtils.subByte(data, 3, 4));
            Log.e("aaa", "时间戳   " + timestamp + "  --  " + Integer.valueOf(timestamp, 16));
            String len = BleUtils.bytesToHexString(BleUtils.subByte(data, 7, 2));
            int len1 = Integer.valueOf(len, 16);

            Log.e("aaa", "长度   " + len + "  --  " + len1);
            // For example, a length field of 0003 makes the payload bytes 9-11, the check value
            // bytes 12-13 and the tail bytes 14-15.
            byte[] dataBytes = BleUtils.subByte(data, 9, len1);
            String data1 = BleUtils.bytesToHexString(dataBytes);
            Log.e("aaa", "数据   " + data1);

            // The check value and tail are read for logging; the dispatch below depends only on
            // the head and function code.
            String verify = BleUtils.bytesToHexString(BleUtils.subByte(data, len1 + 9, 2));
            Log.e("aaa", "校验   " + verify);
            String end = BleUtils.bytesToHexString(BleUtils.subByte(data, len1 + 11, 2));
            Log.e("aaa", "尾部   " + end);
            if ("7E7E".equals(frameHead)) {
                switch (assignMent) {
                    // 7E7E frames come from the device and are answered on the same head; 2B is
                    // answered with code AB and a one-byte payload 01.
                    case "2B":
                        //应答设备后开始心跳
                        byte[] timeSpan = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
                        // The check value covers the code, timestamp, length and payload, but not
                        // the head and tail; every frame builder in this class follows the same
                        // rule.
                        byte[] arr = new byte[]{(byte) 0xAB, timeSpan[0], timeSpan[1], timeSpan[2], timeSpan[3], 0x00, 0x01, 0x01};
                        byte[] crc16M = CrcUtils.getCRC3(arr);
                        byte[] bytes = new byte[]{(byte) 0x7E, (byte) 0x7E, (byte) 0xAB, timeSpan[0], timeSpan[1], timeSpan[2], timeSpan[3], 0x00, 0x01, 0x01, crc16M[0], crc16M[1], (byte) 0xE7, (byte) 0xE7};
                        writeDevice(bleDevice, bytes);
                        if (callback != null) {
                            callback.onConnectSuccess();
                        }
                        // The heartbeat starts only after this handshake reply, so a device that
                        // never sends 2B gets no heartbeat.
                        sendHeat();

                        break;
                    // 2C is answered with code AC and an empty payload (length 0000).
                    case "2C":
                        timeSpan = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
                        arr = new byte[]{(byte) 0xAC, timeSpan[0], timeSpan[1], timeSpan[2], timeSpan[3], 0x00, 0x00};
                        crc16M = CrcUtils.getCRC3(arr);
                        bytes = new byte[]{(byte) 0x7E, (byte) 0x7E, (byte) 0xAC, timeSpan[0], timeSpan[1], timeSpan[2], timeSpan[3], 0x00, 0x00, crc16M[0], crc16M[1], (byte) 0xE7, (byte) 0xE7};
                        writeDevice(bleDevice, bytes);
                        break;
                    case "2A":
                        //将收到数据的前5个字节回传给设备
                        timeSpan = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
                        // 2A is answered with code AA and the first 5 payload bytes echoed back,
                        // with length 0005.
                        byte[] sourceData = BleUtils.subByte(dataBytes, 0, 5);
                        arr = BleUtils.byteMerger(new byte[]{(byte) 0xAA, timeSpan[0], timeSpan[1], timeSpan[2], timeSpan[3], 0x00, 0x05}, sourceData);
                        crc16M = CrcUtils.getCRC3(arr);
                        arr = BleUtils.byteMerger(new byte[]{(byte) 0x7E, (byte) 0x7E, (byte) 0xAA, timeSpan[0], timeSpan[1], timeSpan[2], timeSpan[3], 0x00, 0x05}, BleUtils.byteMerger(sourceData, new byte[]{crc16M[0], crc16M[1], (byte) 0xE7, (byte) 0xE7}));
                        writeDevice(bleDevice, arr);
                        break;
                    default:
                        break;
                }
            } else if ("7F7F".equals(frameHead)) {
                // 7F7F frames are replies to commands sent by this class: 3B follows the setting
                // commands, and 3A carries the query replies split by payload type below.
                switch (assignMent) {
                    case "3B":
                        if (callback != null) {
                            callback.onSetSuccess();
                        }
                        break;
                    case "39":
                        Log.e("aaa", "设置wifi完成");
                        break;
                    case "3A":
                        //设备应答数据
                        byte dataType = dataBytes[0];
                        // Byte 0 of the payload repeats the query type sent by the request methods
                        // below (03, 04, 06, 09, 0A), and byte 1 is a count.
                        int dateSize = BleUtils.byteToInt(dataBytes[1]);
                        switch (dataType) {
                            case 0x03:
                                //WIFI 名称密码
                                String ssid = "";
                                String pwd = "";
                                // A count of 1 carries only the SSID: its length is at payload
                                // index 2 and its bytes start at index 3.
                                if (dateSize == 1) {
                                    //wifi账号
                                    int ssidLen = BleUtils.byteToInt(dataBytes[2]);
                                    ssid = new String(BleUtils.subByte(dataBytes, 3, ssidLen));

                                }
                                // For example, payload 03 02 03 'a' 'b' 'c' 02 'x' 'y' gives the
                                // SSID "abc" from index 3, the password length 2 at index 6 and
                                // the password "xy" from index 7.
                                if (dateSize >= 2) {
                                    //wifi账号
                                    int ssidLen = BleUtils.byteToInt(dataBytes[2]);
                                    ssid = new String(BleUtils.subByte(dataBytes, 3, ssidLen));
                                    //wifi 密码
                                    int pswLen = BleUtils.byteToInt(dataBytes[2 + ssidLen + 1]);
                                    if (pswLen > 0) {
                                        pwd = new String(BleUtils.subByte(dataBytes, 2 + ssidLen + 2, pswLen));
                                    }
                                }
                                if (callback != null) {
                                    callback.onCurrentWifi(ssid, pwd);
                                }
                                break;
                            case 0x04:
                                //wifi状态
                                byte state = dataBytes[3];
                                // The state byte is read from payload index 3, so index 2 is
                                // skipped.
                                if (callback != null) {
                                    callback.onWifiState(state);
                                }
                                break;
                            case 0x06:
                                //wifi列表
                                Set<String> wifiStrings = new HashSet<>();
                                List<String> wifis = new ArrayList<>();
                                // List entries start at index 2; each entry is a length byte, one
                                // further byte, then length minus 1 SSID bytes.
                                int start = 2;
                                for (int j = 0; j < dateSize; j++) {
                                    int lengthData = BleUtils.byteToInt(dataBytes[start]);
                                    Log.e("aaa", "lengthData   " + lengthData + "   start " + start);
                                    int singeldata = dataBytes[start + 1];
                                    // For example, entry 05 C4 'h' 'o' 'm' 'e' gives "home", and
                                    // the next entry starts 4 + 2 bytes later, at index 8.
                                    byte[] ssidBytes = BleUtils.subByte(dataBytes, start + 2, lengthData - 1);
                                    // The set drops repeated SSIDs while the list keeps the
                                    // first-seen order for onSsidList.
                                    if (!wifiStrings.contains(new String(ssidBytes))) {
                                        wifiStrings.add(new String(ssidBytes));
                                        wifis.add(new String(ssidBytes));
                                    }
                                    // The step uses the length of the extracted bytes plus the two
                                    // prefix bytes, and the count in byte 1 bounds the loop.
                                    start += ssidBytes.length;
                                    start += 2;
                                }
                                Log.e("aaa", "获取wifi列表成功");
                                if (callback != null) {
                                    callback.onSsidList(wifis);
                                }
                                break;
                            case 0x09:
                                //meshId
                                int groupId = BleUtils.byteToInt(dataBytes[3]);
                                int freqId = BleUtils.byteToInt(dataBytes[4]);
                                int chanelId = BleUtils.byteToInt(dataBytes[5]);
                                String id;
                                // An all-zero id means the device has none yet, so each part is
                                // drawn at random from 1 to 254 (nextInt(254) + 1), which avoids
                                // 0.
                                if (groupId == 0 && freqId == 0 && chanelId == 0) {
                                    Random random = new Random();
                                    groupId = random.nextInt(254) + 1;
                                    freqId = random.nextInt(254) + 1;
                                    chanelId = random.nextInt(254) + 1;
                                    id = groupId + "-" + freqId + "-" + chanelId;
                                } else {
                                    id = groupId + "-" + freqId + "-" + chanelId;
                                }
                                if (callback != null) {
                                    callback.onMeshId(id);
                                }
                                break;
                            case 0x0A:
                                //meshMember
                                String source = BleUtils.bytesToHexString(dataBytes);
                                // Dropping 8 hex characters skips the first 4 payload bytes; the
                                // rest is converted to text.
                                source = source.substring(8);
                                Log.e("AA", source);
                                source = BleUtils.hexToAscii(source);
                                Log.e("AA", source);
                                // Members are separated by "$"; the "!" and "*" markers, empty
                                // pieces and repeats are dropped, so "A1$B2$*" gives [A1, B2].
                                String[] strings = source.split("\\$");
                                List<String> members = new ArrayList<>();
                                for (String s : strings) {
                                    if (!(s.equals("!") || s.equals("*") || s.equals(""))) {
                                        if (!members.contains(s)) {
                                            members.add(s);
                                        }
                                    }
                                }
                                if (callback != null) {
                                    callback.onMeshMember(members);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                Log.e("aaa", "数据头部异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("aaa", "数据异常");
        }
    }

    /**
     * 心跳
     */
    private void sendHeat() {
        // Every 20 s, starting 20 s after the handshake, a 7F7F frame with code 39 and an empty
        // payload is sent.
        heartTimer = new Timer();
        heartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e("aaa", "connectState  " + connected + "   mHeartStopFlag  " + canWrite);
                // A tick is skipped while disconnected or while a write is pending, so heartbeats
                // do not overlap other writes.
                if (connected && canWrite) {
                    byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
                    Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
                    // The check value input follows the same rule as the other frames: code,
                    // timestamp, then a length of 0000.
                    byte[] crc16M = CrcUtils.getCRC3(new byte[]{(byte) 0x39, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x00});
                    Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));
                    byte[] bytes = new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x39, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x00, crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7};
                    //心跳包
                    Log.e("aaa", "心跳  " + BleUtils.bytesToHexString(bytes));
                    writeDevice(bleDevice, bytes);
                }
            }
        }, 20000, 20000);
    }

    private void writeDevice(BleDevice availableBluetoothDevice, byte[] data) {
        // Every outgoing frame passes through here, and without a connection it reports
        // NETWORK_BLE_CONNECT_CLOSE instead of writing.
        if (!connected) {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);
            }
            return;
        }
        Log.e("aaa", "writeDevice  " + BleUtils.bytesToHexString(data));
        // Cleared before the write and set again in both callbacks; only the heartbeat reads it,
        // so other writes do not wait on it.
        canWrite = false;


        BleManager.getInstance().write(availableBluetoothDevice, SERVICE_UUID.toString(), CHARACTERISTIC_UUID.toString(), data, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                canWrite = true;
                Log.e("aaa", "发送数据到设备成功 " + BleUtils.bytesToHexString(justWrite));


            }

            @Override
            public void onWriteFailure(BleException exception) {
                canWrite = true;
                if (callback != null)
                    callback.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                Log.e("aaa", "发送数据到设备失败   " + exception.getDescription());
            }
        });
    }

    /**
     * 删除群组
     */
    public void deleteGroup(boolean flag) {
        // "$*" or "$!" selects the marker that NotifyManage's member parser also filters out; the
        // frame uses code 3B.
        String mStr = flag ? "$*" : "$!";
        byte[] bytes1 = mStr.getBytes(StandardCharsets.UTF_8);

        // Payload 04, then a 2-byte length 0002 for the marker, then the marker itself, giving a
        // 5-byte payload and the length field 0005; this matches the layout used by
        // setMemberNoState.
        byte[] sourceBytes = new byte[]{0x04, 0x00, 0x02};
        byte[] sourceDataBytes = BleUtils.byteMerger(sourceBytes, bytes1);
        byte[] sourceLength = BleUtils.intToByte(sourceDataBytes.length, 2);
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
        byte[] sourceDataCrc = BleUtils.byteMerger(new byte[]{(byte) 0x3B, timestamp[0], timestamp[1], timestamp[2], timestamp[3], sourceLength[0], sourceLength[1],}, sourceDataBytes);
        byte[] crc16M = CrcUtils.getCRC3(sourceDataCrc);
        Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));
        byte[] allBytes = BleUtils.byteMerger(new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3B, timestamp[0], timestamp[1], timestamp[2], timestamp[3], sourceLength[0], sourceLength[1],}, BleUtils.byteMerger(sourceDataBytes, new byte[]{crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7}));
        Log.e("aaa", "删除群组  " + BleUtils.bytesToHexString(allBytes));
        writeDevice(bleDevice, allBytes);
    }

    /**
     * 获取WIFI连接状态
     */
    public void getWifiState() {
        // Sends a 3A query with the one-byte payload 04; the answer is parsed by the 0x04 branch
        // of NotifyManage and passed to onWifiState.
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
        byte[] sourceData = new byte[]{(byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x04};
        byte[] crc16M = CrcUtils.getCRC3(sourceData);
        Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));
        byte[] allBytes = new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x04, crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa", "获取wifi状态  " + BleUtils.bytesToHexString(allBytes));
        writeDevice(bleDevice, allBytes);
    }

    /**
     * 获取当前WIFI名字 密码
     */

    public void getCurrentWifiName() {
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
        // 3A query with payload 03; the reply fills onCurrentWifi through the SSID and password
        // branch.
        byte[] sourceData = new byte[]{(byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x03};
        byte[] crc16M = CrcUtils.getCRC3(sourceData);
        Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));
        byte[] allBytes = new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x03, crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa", "获取当前连接的WiFi名密码  " + BleUtils.bytesToHexString(allBytes));
        writeDevice(bleDevice, allBytes);
    }

    /**
     * 获取WIFI列表
     */
    public void getSsidList() {
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        // 3A query with payload 06; the reply is parsed entry by entry into onSsidList.
        byte[] sourceData = new byte[]{(byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x06};
        byte[] crc16M = CrcUtils.getCRC3(sourceData);
        byte[] allBytes = new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x06, crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa", "获取wifi列表  " + BleUtils.bytesToHexString(allBytes));
        writeDevice(bleDevice, allBytes);
    }

    /**
     * 获取mesh成员列表
     */
    public void getMeshMember() {
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
        // 3A query with payload 0A; the "$"-separated reply becomes onMeshMember.
        byte[] sourceData = new byte[]{(byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x0A};
        byte[] crc16M = CrcUtils.getCRC3(sourceData);
        Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));
        byte[] allBytes = new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x0A, crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa", "获取采集器mesh成员列表  " + BleUtils.bytesToHexString(allBytes));
        writeDevice(bleDevice, allBytes);
    }

    /**
     * 获取mesh id
     */
    public void getMeshId() {
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
        // 3A query with payload 09; an all-zero reply makes NotifyManage invent a random id.
        byte[] sourceData = new byte[]{(byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x09};
        byte[] crc16M = CrcUtils.getCRC3(sourceData);
        Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));
        byte[] allBytes = new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3A, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x01, 0x09, crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa", "获取采集器meshID  " + BleUtils.bytesToHexString(allBytes));
        writeDevice(bleDevice, allBytes);
    }

    /**
     * 开始自动模式
     */

    public void startAutoMode() {
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
        // 3B command with the 3-byte payload 12 01 05, so the length field is 0003.
        byte[] sourceData = new byte[]{(byte) 0x3B, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x03, 0x12, 0x01, 0x05};
        byte[] crc16M = CrcUtils.getCRC3(sourceData);
        Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));
        byte[] allBytes = new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3B, timestamp[0], timestamp[1], timestamp[2], timestamp[3], 0x00, 0x03, 0x12, 0x01, 0x05, crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa", "启动/关闭微逆自动组网窗口  " + BleUtils.bytesToHexString(allBytes));
        writeDevice(bleDevice, allBytes);
    }

    /**
     * 重置设备
     */
    public void resetDevice() {
        // A fixed frame from a literal hex string; unlike the other builders, it computes no
        // timestamp or check value at call time.
        byte[] data = BleUtils.hexStringToByteArray("7F7F3B00000001000205017351F7F7");
        writeDevice(bleDevice, data);
    }

    /*
     *wifi名字密码
     * */

    public void setWifi(String meshId, String ssid, String pwd) {
        // meshId must have the form "group-freq-channel" in decimal, for example "5-10-20", which
        // gives the bytes 03 05 0A 14; values above 127 wrap but keep their low 8 bits.
        byte[] meshBytes = new byte[]{};
        try {
            String[] mesh = meshId.split("-");

            // A malformed id with no view set leaves meshBytes empty and the frame is still sent;
            // with a view set, DEVICE_DATA_ERROE is reported and the method returns.
            meshBytes = new byte[]{0x03,
                    Integer.valueOf(mesh[0], 10).byteValue(),
                    Integer.valueOf(mesh[1], 10).byteValue(),
                    Integer.valueOf(mesh[2], 10).byteValue()};
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(ErrorMsg.DEVICE_DATA_ERROE);
                return;
            }
        }
        byte[] bytes1 = ssid.getBytes(StandardCharsets.UTF_8);
        byte[] sourceLength = BleUtils.intToByte(bytes1.length, 1);
        byte[] ssidFull = new byte[]{};
        // The SSID and password are each prefixed by a 1-byte UTF-8 length; an empty password is
        // sent as a single 00 length byte.
        if (!("").equals(pwd)) {
            byte[] bytes2 = pwd.getBytes(StandardCharsets.UTF_8);
            byte[] pwdLength = BleUtils.intToByte(bytes2.length, 1);

            ssidFull = BleUtils.byteMerger(new byte[]{sourceLength[0]}, BleUtils.byteMerger(bytes1, BleUtils.byteMerger(new byte[]{pwdLength[0]}, bytes2)));
        } else {
            ssidFull = BleUtils.byteMerger(new byte[]{sourceLength[0]}, BleUtils.byteMerger(bytes1, new byte[]{0x00}));
        }
        // For example, "5-10-20" with SSID "ab" and no password gives the payload 03 05 0A 14 02
        // 61 62 00, so the length field is 0008 and the frame is 21 bytes.
        byte[] sourceBytes = BleUtils.byteMerger(meshBytes, ssidFull);
        byte[] sourceLength1 = BleUtils.intToByte(sourceBytes.length, 2);
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
        byte[] sourceDataBytes = BleUtils.byteMerger(new byte[]{(byte) 0x3B, timestamp[0], timestamp[1], timestamp[2], timestamp[3], sourceLength1[0], sourceLength1[1],}, sourceBytes);
        byte[] crc16M = CrcUtils.getCRC3(sourceDataBytes);
        Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));
        byte[] allBytes = BleUtils.byteMerger(new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3B, timestamp[0], timestamp[1], timestamp[2], timestamp[3], sourceLength1[0], sourceLength1[1],}, BleUtils.byteMerger(sourceBytes, new byte[]{crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7}));
        Log.e("aaa", "设置meshID,wifi  " + BleUtils.bytesToHexString(allBytes));
        // The frame is cut into 128-byte packets: a 300-byte frame gives ceil(300 / 128) = 3
        // packets of 128, 128 and 44 bytes.
        int MAX_MTU = 128;
        int packetCount = (int) Math.ceil(allBytes.length * 1.0 / MAX_MTU);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    for (int i = 0; i < packetCount; i++) {
                        // Each packet is sent after a 50 ms pause on a separate thread, so the
                        // caller is not blocked and packets leave in order.
                        Thread.sleep(50);
                        byte[] realData = null;
                        if (i == packetCount - 1) {
                            realData = BleUtils.subByte(allBytes, i * MAX_MTU, allBytes.length - i * MAX_MTU);
                        } else {
                            realData = BleUtils.subByte(allBytes, i * MAX_MTU, MAX_MTU);
                        }
                        Log.e("aaa", "设置meshID,wifi   分组   " + i + ":   " + BleUtils.bytesToHexString(realData));
                        writeDevice(bleDevice, realData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }.start();


    }

    /**
     * 设置mesh 成员列表
     */
    public void setMemberNoState(List<String> macs, boolean isNormal) {
        // MACs are joined with "$" and a final "$*" or "$!" marker is appended, so [A1, B2] with
        // isNormal true gives "A1$B2$*", and an empty list gives "$*".
        String setValue = "";
        for (int i = 0; i < macs.size(); i++) {
            if (i == macs.size() - 1) {
                setValue += macs.get(i);
            } else
                setValue += macs.get(i) + "$";
        }
        setValue += isNormal ? "$*" : "$!";
        Log.e("aaa", "setMemberNoState   " + setValue);
        byte[] bytes1 = setValue.getBytes(StandardCharsets.UTF_8);
        // The 2-byte inner length counts characters, which equals the UTF-8 byte count only for
        // ASCII text; the payload is then 04, that length, and the text.
        byte[] source = BleUtils.byteMerger(BleUtils.intToByte(setValue.length(), 2), bytes1);
        byte[] sources = BleUtils.byteMerger(new byte[]{0x04}, source);
        byte[] sourceLength = BleUtils.intToByte(sources.length, 2);
        byte[] timestamp = BleUtils.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000), 4);
        Log.e("aaa", "时间戳  " + BleUtils.bytesToHexString(timestamp));
        //帧格式  头部  功能码  时间戳 长度  数据    校验  尾部
        byte[] sourceDataCrc = BleUtils.byteMerger(new byte[]{(byte) 0x3B, timestamp[0], timestamp[1], timestamp[2], timestamp[3], sourceLength[0], sourceLength[1],}, sources);
        byte[] crc16M = CrcUtils.getCRC3(sourceDataCrc);
        Log.e("aaa", "校验  " + BleUtils.bytesToHexString(crc16M));

        //所有数据
        byte[] allBytes = BleUtils.byteMerger(new byte[]{(byte) 0x7F, (byte) 0x7F, (byte) 0x3B, timestamp[0], timestamp[1], timestamp[2], timestamp[3], sourceLength[0], sourceLength[1],}, BleUtils.byteMerger(sources, new byte[]{crc16M[0], crc16M[1], (byte) 0xF7, (byte) 0xF7}));

        Log.e("aaa", "设置mesh成员列表  " + BleUtils.bytesToHexString(allBytes));
        int MAX_MTU = 128;
        // Uses the same 128-byte, 50 ms packet splitting as setWifi, with each packet passing
        // through writeDevice and its connection check.
        int packetCount = (int) Math.ceil(allBytes.length * 1.0 / MAX_MTU);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    for (int i = 0; i < packetCount; i++) {
                        Thread.sleep(50);
                        byte[] realData = null;
                        if (i == packetCount - 1) {
                            realData = BleUtils.subByte(allBytes, i * MAX_MTU, allBytes.length - i * MAX_MTU);
                        } else {
                            realData = BleUtils.subByte(allBytes, i * MAX_MTU, MAX_MTU);
                        }
                        Log.e("aaa", "设置mesh成员列表   分组   " + i + ":   " + BleUtils.bytesToHexString(realData));
                        writeDevice(bleDevice, realData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }.start();
    }
}
