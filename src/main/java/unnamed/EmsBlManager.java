/*
 * Drives one Bluetooth LE session with an EMS unit. It scans for an exact advertised name,
 * connects with timed retries, subscribes to one characteristic and then exchanges checksummed
 * frames. Public request methods build 7F7F-headed frames (code, seconds timestamp, two-byte
 * length, payload, getCRC3 checksum, F7F7 tail) and write them through writeDevice. Incoming
 * packets are reassembled in onCharacteristicChanged and decoded by NotifyManage, which answers
 * 7E7E handshake frames itself and reports 7F7F replies to the MeshSetupListener. Library
 * callbacks and several Timer threads share plain fields such as connected, notConnected,
 * heartbeatAllowed and setAddressPending. init must run before startConnect or connect, and
 * requests are only written once the link is marked connected.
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
import com.valroto.network.lib.error.WifiState;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import static unnamed.ByteUtils.byteMerger;
import static unnamed.ByteUtils.byteToHex;
import static unnamed.ByteUtils.byteToInt;
import static unnamed.ByteUtils.bytesToHexString;
import static unnamed.ByteUtils.bytesToInt;
import static unnamed.ByteUtils.getBinaryStrFromByte;
import static unnamed.ByteUtils.intToByte;
import static unnamed.ByteUtils.subByte;
import static unnamed.CrcUtils.getCRC3;

import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
/**
 * Holds one device session at a time: all state lives in instance fields reached through
 * getInstance, so a new scan or connect reuses the same timers and flags and replaces the stored
 * device.
 */
public class EmsBlManager {

    /**
     * BLE连接未断开检测
     */
    private Timer connectTimer = new Timer();
    /**
     * Runs the 20-second heartbeat once notifications are on; onDisConnected and stopconnect
     * cancel it and set it back to null.
     */
    private Timer heartTimer;
    /**
     * Drives the retry loop: true until a connection succeeds, and set back to true by
     * onDisConnected and stopconnect; the timer task retries only while it is true.
     */
    private boolean notConnected = true;
    /**
     * Connection attempts made by the current retry loop; reset to zero whenever a loop starts,
     * and the loop gives up once it reaches three.
     */
    private int retryCount = 0;
    /**
     * 设备已连接标识
     */
    private boolean connected = false;
    private Timer mSendTimer;//定时器，重发数据直到设备返回，间隔3秒发送一次
    /**
     * Set on the first scan result with the matching name; it keeps later results from starting a
     * second connect and stops onScanFinished from reporting NO_DEVICE_SCAN.
     */
    private boolean deviceFound = false;
    /**
     * Target of every write, of the retry loop and of disconnectDevice; set either by a scan match
     * or by connect(BluetoothDevice).
     */
    private BleDevice device;
    /**
     * 上次发起连接的时间
     */
    private long lastConnectTime = 0L;

    /**
     * Scan duration in milliseconds (10 seconds), passed to the scan rule in startScan.
     */
    public static final Long scanTimeout = 10000L;

    /**
     * writeDevice clears this when a write starts and both write callbacks set it again, so a
     * heartbeat tick that falls during another write skips its beat.
     */
    private boolean heartbeatAllowed = true; //是否允许发送心跳指令
    /**
     * Reassembly buffer for 7F7F frames split over several notifications: a 7F7F start packet
     * replaces it and later packets are appended until one ends in F7F7.
     */
    private byte[] bytes = new byte[0];
    /**
     * Joined to namePrefix, this gives the exact name the scan must match; startConnect refuses to
     * scan when it is shorter than six characters.
     */
    private String nameSuffix = ""; //设备蓝牙名称后缀
    private String namePrefix = "EMS_"; //设备蓝牙名称固定前缀
    /**
     * Receives every result and error; every use in this class is null-checked, so with no
     * listener set those reports are simply not delivered.
     */
    private MeshSetupListener mConnectObserver;
    /**
     * Used only to reach the location service in startScan.
     */
    private Context mContext;

    /**
     * Marks the frame in the resend loop as an address command, so NotifyManage reports the 3B
     * reply as onSetAddressSuccess. It is cleared on that reply, when the resend loop gives up,
     * and on a failed write made outside the loop.
     */
    private boolean setAddressPending = false; //是否正在设置地址
    /**
     * 蓝牙Service的UUID
     */
    private final static UUID SERVICE = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
    /**
     * 蓝牙Characteristic的UUID
     */
    private final static UUID CHARACTER = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    /**
     * Returns the single instance kept in the ObserverBase holder; the JVM initialises that class
     * on first access, so the instance is created lazily and only once.
     */
    public static EmsBlManager getInstance() {
        return EmsBlManager.ObserverBase.instance;
    }

    /**
     * Holder class whose static field is built the first time getInstance touches it.
     */
    private static class ObserverBase {
        private static final EmsBlManager instance = new EmsBlManager();
    }

    /**
     * Time of the last write made by the resend loop; repeats of the same frame need more than
     * 2000 ms since this value.
     */
    private long lastSendTime = 0;

    /**
     * The scheduled resend task, kept so exitTimer can cancel it together with mSendTimer.
     */
    private TimerTask sendTimerTask;
    /**
     * Reaches 3 after the third send; the next tick reports failure and sets it to 4, so no
     * further branch of the task runs.
     */
    private int sendCount = 0; //发送次数

    /**
     * Decodes one complete frame. Offsets: 0-1 head, 2 function code, 3-6 timestamp, 7-8 payload
     * length n, 9 to 8+n payload, then two checksum bytes and two tail bytes, so n = 2 gives a
     * 15-byte frame. Any exception from a short or malformed frame is caught at the end and
     * logged.
     */
    private void NotifyManage(byte[] data) {
        // Anything shorter than eight bytes is dropped here; input that still lacks later fields
        // throws inside the try below and ends up in its catch.
        if (data.length < 8) {
            Log.e("aaa", "数据异常");
            return;
        }
        String dataStr = bytesToHexString(data);
        // Only frames whose hex form has a matching head and tail go on: 7F7F…F7F7 for replies or
        // 7E7E…E7E7 for the handshake; anything else is ignored without a log line.
        if ((dataStr.startsWith("7F7F") && dataStr.endsWith("F7F7")) ||
                (dataStr.startsWith("7E7E") && dataStr.endsWith("E7E7"))) {
            try {
                String head;// 头部
                String beginCode; // 功能码
                String ovstamp; // 时间戳
                int time;
                String lengthh; // 长度
                int length;
                byte[] payload; //数据
                byte[] data1;
                String og; // 数据
                String check; // 校验
                String end; // 尾

                head = bytesToHexString(subByte(data, 0, 2));
                Log.e("aaa", "头部   " + head);
                beginCode = byteToHex(data[2]);
                Log.e("aaa", "功能码   " + beginCode);
                ovstamp = bytesToHexString(subByte(data, 3, 4));
                // The four bytes are read as a hex number through Integer.valueOf; a value with
                // the top bit set, such as 80000000, is beyond int range and throws, which the
                // outer catch absorbs.
                time = Integer.valueOf(ovstamp, 16);
                Log.e("aaa", "时间戳   " + ovstamp + "  --  " + time);
                lengthh = bytesToHexString(subByte(data, 7, 2));
                // Two bytes give a length from 0 to 65535; the payload, checksum and tail offsets
                // below are all computed from it.
                length = Integer.valueOf(lengthh, 16);
                Log.e("aaa", "长度   " + lengthh + "  --  " + length);
                // The payload starts at byte 9, directly after the two length bytes.
                payload = subByte(data, 9, length);
                og = bytesToHexString(payload);
                Log.e("aaa", "数据   " + og);
                check = bytesToHexString(subByte(data, 9 + length, 2));
                Log.e("aaa", "校验   " + check);
                end = bytesToHexString(subByte(data, 9 + length + 2, 2));
                Log.e("aaa", "尾部   " + end);
                // Handshake frames from the device are answered with a reply code 0x80 above the
                // request code (2A to AA, 2B to AB, 2C to AC), sent in a 7E7E…E7E7 frame.
                if ("7E7E".equals(head)) {
                    switch (beginCode) {
                        // Replies with a fresh seconds timestamp and echoes the first five payload
                        // bytes; the reply is 18 bytes: 7E7E, AA, timestamp, 00 05, five bytes,
                        // two checksum bytes, E7E7.
                        case "2A"://获取设备信息
                            //发送校验
                            time = (int) (System.currentTimeMillis() / 1000);
                            byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
                            data1 = subByte(payload, 0, 5); //要校验的数据
                            check = bytesToHexString(getCRC3(byteMerger(new byte[]{(byte) 0xAA, timeByte[0], timeByte[1],
                                    timeByte[2], timeByte[3], 0x00, 0x05}, data1))); //获取校验
                            // The two checksum bytes are getCRC3 over the same bytes that check
                            // covers above (AA through the echoed payload), placed between the
                            // payload and the E7E7 tail.
                            byte[] sendCode = byteMerger(new byte[]{(byte) 0x7E, (byte) 0x7E, (byte) 0xAA, timeByte[0], timeByte[1],
                                    timeByte[2], timeByte[3], 0x00, 0x05}, byteMerger(data1, new byte[]{getCRC3(byteMerger(new byte[]{(byte) 0xAA, timeByte[0], timeByte[1], timeByte[2],
                                    timeByte[3], 0x00, 0x05}, data1))[0], getCRC3(byteMerger(new byte[]{(byte) 0xAA, timeByte[0], timeByte[1], timeByte[2],
                                    timeByte[3], 0x00, 0x05}, data1))[1], (byte) 0xE7, (byte) 0xE7})); //指令
                            writeDevice(device, sendCode);
                            break;
                        // Replies with the 14-byte AB frame carrying payload 01, then reports the
                        // connection as established and arranges the heartbeat.
                        case "2B"://设置产品功能状态
                            //发送校验
                            time = (int) (System.currentTimeMillis() / 1000);
                            timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
                            byte[] checkData = new byte[]{(byte) 0xAB, timeByte[0], timeByte[1],
                                    timeByte[2], timeByte[3], 0x00, 0x01, 0x01};
                            sendCode = new byte[]{(byte) 0x7E, (byte) 0x7E, (byte) 0xAB, timeByte[0], timeByte[1],
                                    timeByte[2], timeByte[3], 0x00, 0x01, 0x01, getCRC3(checkData)[0], getCRC3(checkData)[1], (byte) 0xE7, (byte) 0xE7}; //指令
                            writeDevice(device, sendCode);
                            if (mConnectObserver != null) {
                                mConnectObserver.onConnectSuccess();
                            }
                            // The heartbeat starts one second later on its own thread, so this
                            // notification callback returns right away; sendHeat then waits
                            // another 20 seconds before its first beat.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(1000);
                                        sendHeat();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                            break;
                        // Replies with an empty AC frame: length 00 00 and a checksum over the
                        // seven bytes from AC to the length, 13 bytes in all.
                        case "2C"://获取产品功能状态
                            //发送校验
                            time = (int) (System.currentTimeMillis() / 1000);
                            timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
                            byte[] checkData1 = new byte[]{(byte) 0xAC, timeByte[0], timeByte[1], timeByte[2], timeByte[3], 0x00, 0x00};
                            sendCode = new byte[]{(byte) 0x7E, (byte) 0x7E, (byte) 0xAC, timeByte[0], timeByte[1],
                                    timeByte[2], timeByte[3], 0x00, 0x00, getCRC3(checkData1)[0], getCRC3(checkData1)[1], (byte) 0xE7, (byte) 0xE7}; //指令
                            writeDevice(device, sendCode);

                            break;
                    }
                } else if ("7F7F".equals(head)) {
                    // Replies to the app's own requests, matched by the function code the request
                    // used.
                    switch (beginCode) {
                        // 3B answers both setAddress and setWifi; stopping the resend loop first
                        // means an address frame that the device has answered is not sent again.
                        case "3B"://设置参数
                            exitTimer();
                            if (setAddressPending) {
                                if (mConnectObserver != null) {
                                    mConnectObserver.onSetAddressSuccess();
                                }
                                setAddressPending = false;
                            } else {
                                if (mConnectObserver != null) {
                                    mConnectObserver.onSetSuccess();
                                }

                            }
                            break;
                        case "3A"://读取参数返回结果
                            // The first payload byte echoes the read type from the request (for
                            // example 0x15, which is 21, from getAddressNum), and the second byte
                            // is a group count.
                            int dataType = payload[0];//数据类型（3-wifi账号,4-wifi连接状态,6-wifi列表,21-地址分配数量）
                            int ifLength = byteToInt(payload[1]); //分组数
                            switch (dataType) {
                                case 3:
                                    String ssid = "", password = "";
                                    // With one group only the SSID is present: its length is at
                                    // payload[2] and its text starts at payload[3].
                                    if (ifLength == 1) {//有ssid没有密码
                                        int ssidLength = byteToInt(payload[2]);//ssid长度
                                        ssid = new String(subByte(payload, 3, ssidLength));
                                    }
                                    // The password length follows the SSID: for SSID "AB",
                                    // payload[3..4] hold the SSID, payload[5] holds the password
                                    // length and the password starts at payload[6]. A zero length
                                    // leaves the password empty.
                                    if (ifLength >= 2) {//有ssid有密码
                                        int ssidLength = byteToInt(payload[2]);//ssid长度
                                        ssid = new String(subByte(payload, 3, ssidLength));
                                        int passwordLength = byteToInt(payload[2 + ssidLength + 1]); //密码长度
                                        if (passwordLength > 0) {
                                            password = new String(subByte(payload, 2 + ssidLength + 2, passwordLength)); //密码
                                        }
                                    }
                                    if (mConnectObserver != null) {
                                        mConnectObserver.onCurrentWifi(ssid, password);
                                    }
                                    break;
                                case 6: //wifi列表
                                    // Each group is a length byte L, a signal byte, then L-1 SSID
                                    // bytes, so the cursor moves on by L+1. Starting at 2 with L =
                                    // 5, the SSID is read from payload[4..7] and the next group
                                    // begins at 8.
                                    int start = 2; //数据组起始位置（变）
                                    Set<String> ssidSet = new HashSet<>(); //用于去重
                                    List<String> ssidList = new ArrayList<>();
                                    for (int i = 0; i < ifLength; i++) { //需分组解析
                                        int ssidLength = byteToInt(payload[start]); //ssid长度
                                        Log.e("aaa", "lengthData   " + ssidLength + "   start " + start);
                                        byte loudStrength = payload[start + 1];//信号强度
                                        byte[] ssidByte = subByte(payload, start + 2, ssidLength - 1); //ssid
                                        start = start + ssidByte.length + 2;
                                        // Repeated SSIDs are dropped and the list keeps the order
                                        // in which names were first seen.
                                        if (!ssidSet.contains(new String(ssidByte))) {
                                            ssidSet.add(new String(ssidByte));
                                            ssidList.add(new String(ssidByte));
                                        }
                                    }
                                    Log.e("aaa", "获取wifi列表成功");
                                    if (mConnectObserver != null) {
                                        mConnectObserver.onSsidList(ssidList);
                                    }
                                    break;
                                case 4: //wifi连接状态
                                    // The fourth payload byte holds the state code: values 0 to 6
                                    // map to WifiState.STATE_0 to STATE_6, and any other value
                                    // produces no callback.
                                    switch (payload[3]) {
                                        case 0:
                                            if (mConnectObserver != null) {
                                                mConnectObserver.onWifiState(WifiState.STATE_0);
                                            }
                                            break;
                                        case 1:
                                            if (mConnectObserver != null) {
                                                mConnectObserver.onWifiState(WifiState.STATE_1);
                                            }
                                            break;
                                        case 2:
                                            if (mConnectObserver != null) {
                                                mConnectObserver.onWifiState(WifiState.STATE_2);
                                            }
                                            break;
                                        case 3:
                                            if (mConnectObserver != null) {
                                                mConnectObserver.onWifiState(WifiState.STATE_3);
                                            }
                                            break;
                                        case 4:
                                            if (mConnectObserver != null) {
                                                mConnectObserver.onWifiState(WifiState.STATE_4);
                                            }
                                            break;
                                        case 5:
                                            if (mConnectObserver != null) {
                                                mConnectObserver.onWifiState(WifiState.STATE_5);
                                            }
                                            break;
                                        case 6:
                                            if (mConnectObserver != null) {
                                                mConnectObserver.onWifiState(WifiState.STATE_6);
                                            }
                                            break;
                                    }
                                    break;
                                // Payload bytes 4 to 7 are four per-output counts. They are summed
                                // (2, 1, 0 and 3 give 6) and reported one second later on a new
                                // thread, with the h3pro flag false.
                                case 21:
                                    //各路绑定子设备数量
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            try {
                                                Thread.sleep(1000);
                                                if (mConnectObserver != null) {
                                                    int outNum1 = byteToInt(payload[4]);
                                                    int outNum2 = byteToInt(payload[5]);
                                                    int outNum3 = byteToInt(payload[6]);
                                                    int outNum4 = byteToInt(payload[7]);
                                                    int totalNum = outNum1 + outNum2 + outNum3 + outNum4;
                                                    mConnectObserver.onAddressNum(totalNum, outNum1, outNum2, outNum3, outNum4, false);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }.start();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // A reply counts as success when its first two payload bytes are zero (hex
                        // "0000"); a payload shorter than two bytes makes substring throw and is
                        // reported as false.
                        case "4B"://H3-Pro并机模式
                            boolean hproResult;
                            try {
                                hproResult = og.substring(0, 4).equals("0000");
                            } catch (Exception e) {
                                e.printStackTrace();
                                hproResult = false;
                            }
                            if (mConnectObserver != null) {
                                mConnectObserver.onHproResult(hproResult);
                            }
                            break;
                        case "48"://查看当前产品是否连接子设备
                            // An empty payload is reported as no devices on any output.
                            if (length == 0) {
                                if (mConnectObserver != null) {
                                    mConnectObserver.onAddressNum(0, 0, 0, 0, 0, false);
                                }
                            } else {
                                // Payload bytes 2-3 give the record count. Records are 36 bytes
                                // each starting at offset 4, so record i covers bytes 4+36i to
                                // 39+36i.
                                int deviceCount = bytesToInt(subByte(payload, 2, 2));
                                List<String> deviceState = new ArrayList<>();
                                for (int i = 0; i < deviceCount; i++) {
                                    byte[] child = subByte(payload, 4 + i * 36, 36);
                                    Log.e("aaa", "child   " + bytesToHexString(child));
                                    // Record bytes 26-27, as hex, form the type code compared
                                    // below, and the binary string of byte 35 decides whether the
                                    // record is counted.
                                    String sName = bytesToHexString(subByte(child, 26, 2)); //设备名称
                                    String state = getBinaryStrFromByte(child[35]); //设备状态
                                    Log.e("aaa", "48device   " + sName + "    state " + state);
                                    // Only records whose binary state string has "1" as its
                                    // seventh character are counted; the others are skipped.
                                    if (state.substring(6, 7).equals("1")) {
                                        deviceState.add(sName);
                                    }
                                }
                                int address1 = 0; //地址一分配数量
                                int address2 = 0; //地址二分配数量
                                int address3 = 0; //地址三分配数量
                                int address4 = 0; //地址四分配数量
                                boolean h3pro = false;
                                // Counted codes go to outputs: 0070, 0080, 0090, 0100, 0110, 0120
                                // and 0130 to the first; 4001 and 4010 to the second; 0200 to the
                                // third. 0110 or 0120 also sets h3pro. For example, codes 0110 and
                                // 4001 give address1 = 1, address2 = 1, total 2 and h3pro true.
                                for (String name : deviceState) {
                                    if (name.equals("0110") || name.equals("0120")) {
                                        //有此设备为H3-pro
                                        h3pro = true;
                                    }
                                    if (name.equals("0070") || name.equals("0080") || name.equals("0090") ||
                                            name.equals("0100") || name.equals("0110") || name.equals("0120") ||
                                            name.equals("0130")) {
                                        address1 = address1 + 1;
                                    }
                                    if (name.equals("4001") || name.equals("4010")) {
                                        address2 = address2 + 1;
                                    }
                                    if (name.equals("0200")) {
                                        address3 = address3 + 1;
                                    }
                                }
                                Log.e("aaa", "h3pro   " + h3pro);
                                int addressNum = address1 + address2 + address3 + address4;
                                if (mConnectObserver != null) {
                                    mConnectObserver.onAddressNum(addressNum, address1, address2, address3, address4, h3pro);
                                }
                            }
                            break;
                        // Heartbeat acknowledgement; it is logged and changes no state.
                        case "39"://心跳包
                            Log.e("aaa", "心跳返回");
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
    }

    /***
     * 初始化蓝牙
     */
    public void init(Application application, Context context, String pwd, MeshSetupListener listener) {
        // Must run before startConnect or connect. It stores the context used for the location
        // check, the listener and the name suffix (the pwd argument), then initialises the BLE
        // library with the application.
        mContext = context;
        mConnectObserver = listener;
        nameSuffix = pwd;
        BleManager.getInstance().init(application);
    }

    /**
     * Starts the retry loop for the scanned device: the first tick comes after 50 ms, then one
     * every 5 seconds. While notConnected holds, each tick disconnects and calls connectDevice, up
     * to three attempts at about 0.05 s, 5 s and 10 s. The tick near 15 s cancels the timer and
     * reports NETWORK_BLE_CONNECT_FAIL. Once a connection has cleared notConnected, the next tick
     * just cancels the timer.
     */
    private void connect() {
        retryCount = 0;
        // A loop that ends sets connectTimer to null, and a cancelled Timer accepts no new tasks,
        // so a fresh Timer is made before scheduling.
        if (connectTimer == null) {
            connectTimer = new Timer();
        }
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (notConnected) {
                    if (retryCount < 3) {
                        BleManager.getInstance().disconnect(device);
                        Log.e("aaa", "读取链接状态 " + retryCount);
                        connectDevice();
                        retryCount++;
                    } else {
                        // The task cancels its own timer; setting the field to null lets the next
                        // connect create a new one and lets onDisConnected report drops again.
                        connectTimer.cancel();
                        connectTimer = null;
                        Log.e("aaa", "关闭链接状态 " + retryCount);
                        if (mConnectObserver != null)
                            mConnectObserver.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                    }
                } else {
                    // A connection was made, so the loop stops without reporting anything.
                    connectTimer.cancel();
                    connectTimer = null;
                    Log.e("aaa", "关闭链接状态 " + retryCount);
                }
            }
        }, 50, 5 * 1000L);
    }


    /**
     * Starts one library connect to the stored device. A call within 2000 ms of the previous start
     * returns at once, so overlapping triggers do not stack attempts; the 5-second retry period is
     * longer than this window.
     */
    private void connectDevice() {
        if (System.currentTimeMillis() - lastConnectTime < 2000) {
            return;
        }
        lastConnectTime = System.currentTimeMillis();
        System.out.println("开始连接设备 " + device.getName() + "   " + System.currentTimeMillis());
        BleManager.getInstance().connect(device, new BleGattCallback() {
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
                // Requests a 256-byte MTU; the result is only logged and the rest of the setup
                // does not wait for it.
                BleManager.getInstance().setMtu(EmsBlManager.this.device, 256, new BleMtuChangedCallback() {
                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.e("aaa", "onMtuChanged  " + mtu);
                    }

                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.e("aaa", "onSetMTUFailure  " + exception.getDescription());
                    }
                });
                Log.e("aaa", "onConnectSuccess");
                // This guard keeps the setup from running twice if success is reported again while
                // connected is still true.
                if (!connected) {
                    // Clearing notConnected makes the retry loop stop on its next tick.
                    notConnected = false;
                    connected = true;
                    for (BluetoothGattService service : gatt.getServices()) {
                        Log.e("aaa", "onServicesDiscovered   service ：" + service.getUuid());
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            Log.e("aaa", "onServicesDiscovered   characteristic ：" + characteristic.getUuid());
                        }
                    }
                    // Notifications are enabled one second later on a separate Timer, not inside
                    // this callback.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            notifyDevice(bleDevice);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e("aaa", "onDisConnected");
                // Stops the heartbeat and sets notConnected again, so a retry loop that is still
                // running keeps trying.
                connected = false;
                if (heartTimer != null) {
                    heartTimer.cancel();
                    heartTimer = null;
                }
                notConnected = true;
                // While a retry loop runs, connectTimer is not null and drops are part of
                // retrying, so they are not reported; once the loop has cancelled itself, a drop
                // is reported as NETWORK_BLE_CONNECT_CLOSE.
                if (mConnectObserver != null && connectTimer == null) {
                    mConnectObserver.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);
                }

            }
        });
    }

    /**
     * 断开连接
     */
    private void disconnectDevice() {
        // Does nothing when no device has been set yet.
        if (device != null)
            BleManager.getInstance().disconnect(device);
    }

    /**
     * 蓝牙连接上，让设备通知有数据传过来
     */
    private void notifyDevice(final BleDevice device) {
        // Subscribes to the same service and characteristic that writes use; frames from the
        // device then arrive in onCharacteristicChanged.
        BleManager.getInstance().notify(
                device,
                SERVICE.toString(),
                CHARACTER.toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.e("aaa", "打开通知操作成功");
                        // Success is reported and the heartbeat started only when a listener is
                        // set.
                        if (mConnectObserver != null) {
                            mConnectObserver.onConnectSuccess();
                            sendHeat();
                        }
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e("aaa", "打开通知操作失败");
                        // A failed subscription stops the scan, the timers and the link before the
                        // failure is reported.
                        stopConnect();
                        if (mConnectObserver != null)
                            mConnectObserver.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        String strA = bytesToHexString(data);
                        Log.e("aaa", "通知数据 : " + strA);
                        // Each packet is sorted by its first and last two bytes. A 7E7E packet is
                        // parsed alone, a 7F7F packet ending in F7F7 is complete, and a 7F7F
                        // packet without that tail starts a new buffer. A packet ending in F7F7
                        // completes the buffer, and any other packet is appended. Packets "7F7F…",
                        // "…" and "…F7F7" are therefore parsed once, as one frame, when the third
                        // arrives.
                        int length = strA.length();
                        if (length >= 4) {
                            String one = strA.substring(0, 4);
                            String endone = strA.substring(length - 4);
                            // 7E7E packets skip the tail check here; NotifyManage still requires
                            // them to end in E7E7.
                            if (one.equals("7E7E")) {
                                NotifyManage(data);
                            } else if (one.equals("7F7F") && endone.equals("F7F7")) {
                                NotifyManage(data);
                            } else if (one.equals("7F7F")) {
                                //分包数据的开头，先缓存
                                bytes = data;
                            } else if (endone.equals("F7F7")) {
                                // The buffer is not emptied after parsing; the next 7F7F start
                                // packet replaces it.
                                bytes = byteMerger(bytes, data);
                                NotifyManage(bytes);
                            } else {
                                bytes = byteMerger(bytes, data);
                            }
                        } else {
                            // A packet under two bytes cannot be sorted, so it is appended and the
                            // whole buffer is parsed at once; this only succeeds if the buffer now
                            // holds a complete frame.
                            bytes = byteMerger(bytes, data);
                            NotifyManage(bytes);
                        }
                    }

                });
    }

    /**
     * Schedules a heartbeat every 20 seconds, the first after 20 seconds, and stores the new Timer
     * in heartTimer on each call. Each tick, while connected and with no write in progress, it
     * sends the 13-byte frame 7F7F, 39, timestamp, 00 00, checksum, F7F7.
     */
    private void sendHeat() {
        heartTimer = new Timer();
        heartTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e("aaa", "connectState  " + connected + "   mHeartStopFlag  " + heartbeatAllowed);
                if (connected && heartbeatAllowed) {
                    byte[] headByte = new byte[]{(byte) 0x39}; //头部
                    // The seconds count is cast to int and written as four bytes, the same
                    // timestamp form every frame here uses.
                    int time = (int) (System.currentTimeMillis() / 1000);
                    byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
                    Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
                    byte[] dataLength = new byte[]{0x00, 0x00}; //数据长度
                    byte[] checkData = byteMerger(headByte, timeByte);
                    checkData = byteMerger(checkData, dataLength);
                    // The checksum covers only the code, timestamp and length (seven bytes); tail
                    // and head are added after it.
                    byte[] check = getCRC3(checkData);
                    Log.e("aaa", "校验  " + bytesToHexString(check));
                    checkData = byteMerger(checkData, check);
                    byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
                    checkData = byteMerger(checkData, endByteHead);
                    byte[] startByteHead = new byte[]{0x7F, 0x7F};
                    // The head is prepended last, after the checksum has been computed, so it is
                    // outside the checked bytes.
                    checkData = byteMerger(startByteHead, checkData);
                    Log.e("aaa", "心跳  " + bytesToHexString(checkData));
                    writeDevice(device, checkData);
                }
            }
        }, 20 * 1000, 20 * 1000);
    }

    /**
     * Checks that Bluetooth and location are on, then scans for up to scanTimeout and connects to
     * the first device whose name equals namePrefix + nameSuffix exactly; a suffix of "A1B2C3"
     * matches only "EMS_A1B2C3".
     */
    private void startScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        // With Bluetooth off or no LE scanner available, NETWORK_BLE_NOT_OPEN is reported and no
        // scan starts.
        if (!bluetoothAdapter.isEnabled() || scanner == null) {
            if (mConnectObserver != null)
                mConnectObserver.onError(ErrorMsg.NETWORK_BLE_NOT_OPEN);
            return;
        }
        //扫描BLE设备需要开启定位
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // LocationManagerCompat gives the same check on every API level; a missing LocationManager
        // counts as location off.
        boolean isLocationEnabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
        if (!isLocationEnabled) {
            if (mConnectObserver != null) {
                mConnectObserver.onError(ErrorMsg.NETWORK_LOCATION_NOT_OPEN);
                return;
            }
        }
        // The rule sets no name filter and disables auto-connect; the name is matched in onLeScan.
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(scanTimeout)
                .build();
        BleManager.getInstance().initScanRule(scanRule);
        // Reset for each scan, so this scan can match and onScanFinished can report when nothing
        // matched.
        deviceFound = false;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onLeScan(BleDevice bleDevice) {
                if (!TextUtils.isEmpty(bleDevice.getName()) &&
                        !deviceFound && bleDevice.getName().equals(namePrefix + nameSuffix)) {
                    deviceFound = true;
                    // Scanning stops before connecting, and device is set before connect() because
                    // the retry task reads that field.
                    stopScan();
                    device = bleDevice;
                    connect();
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                System.out.println("onScanStarted");
                if (!success && mConnectObserver != null)
                    mConnectObserver.onError(ErrorMsg.NETWORK_SCAN_START_ERROR);
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                System.out.println("onScanFinished");
                // Reports NO_DEVICE_SCAN only when no result in this scan had the matching name.
                if (!deviceFound && mConnectObserver != null) {
                    mConnectObserver.onError(ErrorMsg.NO_DEVICE_SCAN);
                }
            }
        });
    }

    private void stopScan() {
        try {
            // Any exception from cancelling is caught and logged, so stopConnect still goes on to
            // stopconnect.
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭连接和相关定时器
    private void stopconnect() {
        // Cancels the retry loop and the heartbeat, marks the link as not connected and
        // disconnects; connected itself is cleared only in onDisConnected.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
        notConnected = true;
        disconnectDevice();
    }

    /**
     * Data longer than 10 bytes is cut into ceil(length / 10) chunks on a new thread, 200 ms
     * apart. Each chunk gets its 1-based index byte in front and is handed back to writeData: 25
     * bytes become chunks of 10, 10 and 5 bytes tagged 01, 02 and 03. Shorter data goes straight
     * to writeDevice.
     */
    private void writeData(final BleDevice device, byte[] data) {//发送数据
        if (data.length > 10) {
            int mod = 10;
            final int packetCount = (int) Math.ceil(data.length * 1.0 / mod);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        for (int i = 0; i < packetCount; i++) {
                            Thread.sleep(200);//毫秒
                            byte[] item_packets;
                            // The last chunk takes whatever remains, data.length - i * 10 bytes;
                            // for 25 bytes that is 5.
                            if (i == (packetCount - 1)) {
                                item_packets = subByte(data, i * mod, data.length - i * mod);
                            } else {
                                item_packets = subByte(data, i * mod, mod);
                            }
                            item_packets = byteMerger(intToByte(i + 1, 1), item_packets);
                            Log.e("aaa", "分包发送数据   分组   " + i + ":   " + bytesToHexString(item_packets));
                            writeData(EmsBlManager.this.device, item_packets);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            writeDevice(device, data);
        }
    }

    /***
     * 往设备发送数据
     */
    private void writeDevice(final BleDevice device, byte[] data) {
        // All BLE writes in this class go through here. Without a connection it reports
        // NETWORK_BLE_CONNECT_CLOSE and writes nothing; otherwise it writes to the fixed service
        // and characteristic.
        if (!connected) {
            if (mConnectObserver != null)
                mConnectObserver.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);
            return;
        }
        Log.e("aaa", "writeDevice  " + bytesToHexString(data));
        // Cleared before the write so a heartbeat tick that falls during it is skipped; both write
        // callbacks set it back.
        heartbeatAllowed = false;
        BleManager.getInstance().write(
                device,
                SERVICE.toString(),
                CHARACTER.toString(),
                data,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        heartbeatAllowed = true;
                        Log.e("aaa", "发送数据到设备成功 " + bytesToHexString(justWrite));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        heartbeatAllowed = true;
                        // Every failed write reports DEVICE_SEND_DATA_ERROE, including writes made
                        // by the resend loop, which keeps its own timer running.
                        if (mConnectObserver != null) {
                            mConnectObserver.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                        }
                        // A failed write outside the resend loop clears the pending flag, so a
                        // later 3B reply is reported as onSetSuccess rather than onSetAddressSuccess.
                        if (setAddressPending && mSendTimer == null) {
                            setAddressPending = false;
                        }
                        Log.e("aaa", "发送数据到设备失败   " + exception.getDescription());
                    }


                });

    }

    /**
     * Ends the resend loop by cancelling the task and its timer and setting both fields to null;
     * does nothing when neither is set.
     */
    public void exitTimer() {
        if (sendTimerTask != null) {
            sendTimerTask.cancel();
            sendTimerTask = null;
        }
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
    }


    /***
     * 下发地址分配指令
     */
    public void setAddress() {
        //时间戳加上100-500的随机偏移
        int randomOffset = (new Random().nextInt(401)) + 100;
        // Set before sending so the device's 3B reply is reported as onSetAddressSuccess rather
        // than onSetSuccess.
        setAddressPending = true;
        byte[] headByte = new byte[]{0x3B}; //头部

        // The payload is the three bytes 80 00 00, so the length field is 00 03 and the frame is
        // 16 bytes: 7F7F, 3B, timestamp, 00 03, payload, two checksum bytes, F7F7.
        byte[] dataLengthByte = new byte[]{(byte) 0x80, 0x00, 0x00}; //数据
        byte[] dataLength = intToByte(dataLengthByte.length, 2); //数据长度
        // nextInt(401) gives 0 to 400, so the offset added to the seconds count is 100 to 500.
        int time = (int) (System.currentTimeMillis() / 1000 + randomOffset);
        byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
        byte[] checkData = byteMerger(headByte, timeByte);
        Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
        checkData = byteMerger(checkData, dataLength);
        checkData = byteMerger(checkData, dataLengthByte);
        byte[] check = getCRC3(checkData);
        Log.e("aaa", "校验  " + bytesToHexString(check));
        checkData = byteMerger(checkData, check);
        byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
        checkData = byteMerger(checkData, endByteHead);
        byte[] startByteHead = new byte[]{0x7F, 0x7F};
        checkData = byteMerger(startByteHead, checkData);
        Log.e("aaa", "下发地址分配指令  " + bytesToHexString(checkData));
        // Unlike the other requests, this frame goes through the resend loop, so it is written up
        // to three times until a 3B reply calls exitTimer.
        sendDataByte(checkData);
    }

    /**
     * 设备连接wifi
     *
     * @param name     wifi名称
     * @param password wifi密码
     */
    public void setWifi(String name, String password) {
        // The payload is 02, the SSID length, the SSID in UTF-8, the password length and the
        // password. "Home" with "pw12" gives 02 04 48 6F 6D 65 04 70 77 31 32, eleven bytes, so
        // the length field is 00 0B.
        byte[] name1 = name.getBytes(StandardCharsets.UTF_8);
        // Each length field is a single byte, so the SSID and the password must each stay within
        // 255 UTF-8 bytes to be represented.
        byte[] nameLength = intToByte(name1.length, 1);
        byte[] dataA;
        // An empty password is sent as a lone 00 length with no bytes after it; a null password
        // reaches getBytes and throws.
        if (!"".equals(password)) {
            byte[] password1 = password.getBytes(StandardCharsets.UTF_8);
            byte[] passwordLength = intToByte(password1.length, 1);
            dataA = byteMerger(new byte[]{0x02, nameLength[0]}, byteMerger(name1,
                    byteMerger(new byte[]{passwordLength[0]}, password1)));
        } else {
            dataA = byteMerger(new byte[]{0x02, nameLength[0]}, byteMerger(name1, new byte[]{0x00}));
        }
        byte[] dataLength = intToByte(dataA.length, 2); //数据长度
        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
        Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
        byte[] checkData = byteMerger(new byte[]{0x3B}, intToByte(Integer.valueOf(time + ""), 4));
        checkData = byteMerger(checkData, dataLength);
        checkData = byteMerger(checkData, dataA);
        byte[] check = getCRC3(checkData);
        Log.e("aaa", "校验  " + bytesToHexString(check));
        checkData = byteMerger(checkData, check);
        byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
        checkData = byteMerger(checkData, endByteHead);
        byte[] startByteHead = new byte[]{0x7F, 0x7F};
        checkData = byteMerger(startByteHead, checkData);
        Log.e("aaa", "设置wifi  " + bytesToHexString(checkData));
        // Written once with no resend; the device's 3B reply is reported as onSetSuccess unless an
        // address command is pending.
        writeDevice(device, checkData);
    }

    /*
    获取当前wifi配置密码
    * */
    public void getCurrentWifiName() {
        // Requests read type 03. The 14-byte frame's 3A reply is decoded by the type-3 branch of
        // NotifyManage and delivered through onCurrentWifi.
        byte[] headByte = new byte[]{0x3A}; //头部
        byte[] dataA = new byte[]{0x03}; //数据
        byte[] dataLength = intToByte(dataA.length, 2); //数据长度
        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
        Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
        byte[] checkData = byteMerger(headByte, timeByte);
        checkData = byteMerger(checkData, dataLength);
        checkData = byteMerger(checkData, dataA);
        byte[] check = getCRC3(checkData);
        Log.e("aaa", "校验  " + bytesToHexString(check));
        checkData = byteMerger(checkData, check);
        byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
        checkData = byteMerger(checkData, endByteHead);
        byte[] startByteHead = new byte[]{0x7F, 0x7F};
        checkData = byteMerger(startByteHead, checkData);
        Log.e("aaa", "获取当前连接的WiFi名密码  " + bytesToHexString(checkData));
        writeDevice(device, checkData);
    }

    /**
     * 获取地址分配数量
     */
    public void getAddressNum() {
        // Requests read type 0x15 (21); the reply is handled by the type-21 branch and reaches
        // onAddressNum one second after it arrives.
        byte[] headByte = new byte[]{0x3A}; //头部
        byte[] dataA = new byte[]{0x15}; //数据
        byte[] dataLength = intToByte(dataA.length, 2); //数据长度
        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
        Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
        byte[] checkData = byteMerger(headByte, timeByte);
        checkData = byteMerger(checkData, dataLength);
        checkData = byteMerger(checkData, dataA);
        byte[] check = getCRC3(checkData);
        Log.e("aaa", "校验  " + bytesToHexString(check));
        checkData = byteMerger(checkData, check);
        byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
        checkData = byteMerger(checkData, endByteHead);
        byte[] startByteHead = new byte[]{0x7F, 0x7F};
        checkData = byteMerger(startByteHead, checkData);
        Log.e("aaa", "获取地址分配数量  " + bytesToHexString(checkData));
        writeDevice(device, checkData);
    }

    /**
     * 查看EMS--子设备相关配置读取
     */
    public void getDeviceTypeAndNum() {
        // Uses function code 48 with a four-byte payload; the reply is decoded by the 48 branch
        // into per-output counts and the h3pro flag.
        byte[] headByte = new byte[]{0x48}; //头部
        byte[] dataA = new byte[]{0x00, 0x01, 0x00, 0x1E}; //数据
        byte[] dataLength = intToByte(dataA.length, 2); //数据长度
        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
        Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
        byte[] checkData = byteMerger(headByte, timeByte);
        checkData = byteMerger(checkData, dataLength);
        checkData = byteMerger(checkData, dataA);
        byte[] check = getCRC3(checkData);
        Log.e("aaa", "校验  " + bytesToHexString(check));
        checkData = byteMerger(checkData, check);
        byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
        checkData = byteMerger(checkData, endByteHead);
        byte[] startByteHead = new byte[]{0x7F, 0x7F};
        checkData = byteMerger(startByteHead, checkData);
        Log.e("aaa", "EMS--子设备相关配置读取（0x48）  " + bytesToHexString(checkData));
        writeDevice(device, checkData);
    }

    /**
     * 获取wifi列表
     */
    public void getSsidList() {
        // Requests read type 06; the reply becomes a list with repeated SSIDs removed, delivered
        // through onSsidList.
        byte[] headByte = new byte[]{0x3A}; //头部
        byte[] dataA = new byte[]{0x06}; //数据
        byte[] dataLength = intToByte(dataA.length, 2); //数据长度
        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
        Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
        byte[] checkData = byteMerger(headByte, timeByte);
        checkData = byteMerger(checkData, dataLength);
        checkData = byteMerger(checkData, dataA);
        byte[] check = getCRC3(checkData);
        Log.e("aaa", "校验  " + bytesToHexString(check));
        checkData = byteMerger(checkData, check);
        byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
        checkData = byteMerger(checkData, endByteHead);
        byte[] startByteHead = new byte[]{0x7F, 0x7F};
        checkData = byteMerger(startByteHead, checkData);
        Log.e("aaa", "获取wifi列表  " + bytesToHexString(checkData));
        writeDevice(device, checkData);
    }

    /**
     * 获取wifi连接状态
     */
    public void getWifiState() {
        // Requests read type 04; the reply's state byte is mapped to a WifiState and delivered
        // through onWifiState.
        byte[] headByte = new byte[]{0x3A}; //头部
        byte[] dataA = new byte[]{0x04}; //数据
        byte[] dataLength = intToByte(dataA.length, 2); //数据长度
        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
        Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
        byte[] checkData = byteMerger(headByte, timeByte);
        checkData = byteMerger(checkData, dataLength);
        checkData = byteMerger(checkData, dataA);
        byte[] check = getCRC3(checkData);
        Log.e("aaa", "校验  " + bytesToHexString(check));
        checkData = byteMerger(checkData, check);
        byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
        checkData = byteMerger(checkData, endByteHead);
        byte[] startByteHead = new byte[]{0x7F, 0x7F};
        checkData = byteMerger(startByteHead, checkData);
        Log.e("aaa", "获取wifi状态  " + bytesToHexString(checkData));
        writeDevice(device, checkData);
    }

    /**
     * H3-pro并机模式
     */
    public void h3ProBingji(byte mode) {
        // Ten fixed bytes, then 00 and the mode byte, form a 12-byte payload (length 00 0C), so
        // the frame is 25 bytes; the 4B reply becomes onHproResult.
        byte[] fixedData = new byte[]{0x00, 0x00, (byte) 0x80, 0x00, 0x02, 0x03, 0x00, 0x37, 0x00, 0x01};
        byte[] dataA = byteMerger(fixedData, new byte[]{0x00, mode}); //数据
        byte[] dataLength = intToByte(dataA.length, 2); //数据长度
        int time = (int) (System.currentTimeMillis() / 1000);
        byte[] timeByte = intToByte(Integer.valueOf(time + ""), 4); //时间戳
        Log.e("aaa", "时间戳  " + bytesToHexString(timeByte));
        byte[] checkData = byteMerger(new byte[]{0x4B}, intToByte(Integer.valueOf(time + ""), 4));
        checkData = byteMerger(checkData, dataLength);
        checkData = byteMerger(checkData, dataA);
        byte[] check = getCRC3(checkData);
        Log.e("aaa", "校验  " + bytesToHexString(check));
        checkData = byteMerger(checkData, check);
        byte[] endByteHead = new byte[]{(byte) 0xF7, (byte) 0xF7};
        checkData = byteMerger(checkData, endByteHead);
        byte[] startByteHead = new byte[]{0x7F, 0x7F};
        checkData = byteMerger(startByteHead, checkData);
        Log.e("aaa", "H3-pro并机模式  " + bytesToHexString(checkData));
        writeDevice(device, checkData);
    }

    public void startConnect() {
        // A suffix shorter than six characters is rejected with DEVICE_DATA_ERROE before any scan;
        // otherwise scanning starts, and a match then starts the retry loop.
        if (nameSuffix.length() < 6) {
            if (mConnectObserver != null)
                mConnectObserver.onError(ErrorMsg.DEVICE_DATA_ERROE);
            return;
        }
        startScan();
    }

    public void stopConnect() {
        // Public teardown: the scan stops first, then the timers and the link.
        stopScan();
        stopconnect();
    }

    /**
     * Skips scanning and wraps a device the caller already has, then runs the same three-attempt
     * loop as the private connect(). nameSuffix is not checked on this path.
     */
    public void connect(BluetoothDevice bluetoothDevice) {
        device = new BleDevice(bluetoothDevice);
        retryCount = 0;
        if (connectTimer == null) {
            connectTimer = new Timer();
        }
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (notConnected) {
                    if (retryCount < 3) {
                        BleManager.getInstance().disconnect(device);
                        Log.e("aaa", "读取链接状态 " + retryCount);
                        connectDevice();
                        retryCount++;
                    } else {
                        connectTimer.cancel();
                        connectTimer = null;
                        Log.e("aaa", "关闭链接状态 " + retryCount);
                        if (mConnectObserver != null)
                            mConnectObserver.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                    }
                } else {
                    connectTimer.cancel();
                    connectTimer = null;
                    Log.e("aaa", "关闭链接状态 " + retryCount);
                }
            }
        }, 50, 5 * 1000L);
    }

    /**
     * Writes a frame repeatedly until the device answers. The timer fires at once and then every 3
     * seconds, writing at about 0 s, 3 s and 6 s. If exitTimer has not run by the tick near 9 s,
     * that tick gives up, clears setAddressPending and reports DEVICE_SEND_DATA_ERROE. A new call
     * cancels any loop still running, so only one frame is retried at a time.
     */
    public void sendDataByte(final byte[] data) {

        sendCount = 0; //发送次数
        exitTimer();
        mSendTimer = new Timer();
        sendTimerTask = new TimerTask() {
            @Override
            public void run() {
                System.out.println("mSendTimer  -- > " + sendCount);
                if (sendCount == 3) {
                    exitTimer();
                    setAddressPending = false;
                    if (mConnectObserver != null) {
                        mConnectObserver.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                    }
                    // Set to 4 so neither branch runs again if the task fires once more.
                    sendCount = 4;
                } else if (sendCount < 3) {
                    // The first write skips the time check; later writes need more than 2000 ms
                    // since the previous one, which the 3-second period normally gives.
                    if (sendCount == 0 || System.currentTimeMillis() - lastSendTime > 2000) {
                        lastSendTime = System.currentTimeMillis();
                        sendCount = sendCount + 1;
                        Log.e("aaaa", "sendDataByte    mSendNum  " + sendCount + "   ");
                        writeDevice(device, data);
                    }
                }
            }
        };
        // A delay of 0 makes the first write happen on the timer thread right away, not on the
        // caller's thread.
        mSendTimer.schedule(sendTimerTask, 0, 3000);
    }

}
