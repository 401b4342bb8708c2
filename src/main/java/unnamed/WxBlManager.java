/*
 * Drives one Bluetooth LE link to a Wi-Fi device as a singleton. startConnect scans for a
 * peripheral whose advertised name matches the configured device ID, then a timer retries the GATT
 * connection up to three times, and once connected it enables notifications on one characteristic.
 * Incoming notification chunks are reassembled into frames that start with 7E7E or 7F7F and end
 * with E7E7 or F7F7, then parsed by function code; 7E7E frames get automatic replies, and code 2B
 * also starts a 20-second heartbeat. The public query and setting methods build 7F7F frames of
 * header, function code, four-byte seconds timestamp, two-byte length, payload, getCRC3 checksum
 * and tail, and writeDevice sends them. Results and errors go back through the WxBlCallback given
 * to init, which must run before any other call.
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
public class WxBlManager {

    /**
     * notifyDevice subscribes to this single service and characteristic pair, and writeDevice
     * writes to the same pair, so frames travel in both directions through it.
     */
    private static final UUID serviceUuid = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
    private static final UUID characteristicUuid = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    /**
     * Only startScan reads this, to reach the location service; it stays null until init runs.
     */
    private Context context;
    /**
     * Set when onLeScan accepts a device, so later advertisements are ignored and onScanFinished
     * knows whether to report NO_DEVICE_SCAN; startScan clears it before each scan.
     */
    private boolean deviceFound = false;
    /**
     * Name prefixes matched in onLeScan: the BLE_ prefix is joined with the last six characters of
     * deviceId, and the other two prefixes with the whole ID.
     */
    private String bleNamePrefix = "BLE_";
    private String dlNamePrefix = "DL_";
    private String invNamePrefix = "INV_";

    /**
     * Scan timeout in milliseconds, passed to BleScanRuleConfig: 10000 is 10 s.
     */
    public static final Long scanTimeout = 10000L;

    /**
     * Set by init; every notification site checks it for null, so events raised before init, or
     * with a null listener, are dropped without a trace.
     */
    private WxBlCallback listener;
    /**
     * Empty until init; startConnect refuses IDs shorter than six characters, which keeps the
     * substring in onLeScan in range.
     */
    private String deviceId = "";
    /**
     * The peripheral in use, set by onLeScan or connect(BluetoothDevice) and passed to every
     * connect, disconnect and write; it stays null until one of those runs.
     */
    private BleDevice bleDevice;

    /**
     * A cancelled java.util.Timer cannot schedule again, so every cancel below also nulls this
     * field, and both connect methods create a fresh Timer when it is null.
     */
    private Timer connectTimer = new Timer();

    //是否断开
    private boolean disconnected = true;
    //断开重连次数
    private int retryCount = 0;
    //连接时间限制
    private long lastConnectAttempt = 0;
    //连接状态
    private boolean connected = false;
    //写锁
    private boolean writeReady = true;
    // 定时器
    private Timer heartTimer;
    // 接收数据缓冲区
    private byte[] receiveBuffer = new byte[0];
    // 带分享指令
    private boolean sharedMode = false;

    /**
     * Holder idiom: the nested class is initialized on the first getInstance call, and JVM class
     * initialization runs once, so exactly one manager exists and all the state below is shared by
     * every caller.
     */
    private static class InstanceHolder {
        private static final WxBlManager instance = new WxBlManager();
    }

    public static WxBlManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 功能码指令处理
     *
     * @param bytes
     */
    private void NotifyManage(byte[] bytes) {
        // Frames shorter than eight bytes cannot hold header, function code, timestamp and length,
        // so they are logged and dropped before any index is read; buffers grown from tiny chunks
        // in notifyDevice also arrive here.
        if (bytes.length < 8){
            Log.e("aaa", "数据异常");
            return;
        }
        // The markers are compared as hex text, so a frame must both start and end with a matching
        // pair, 7F7F…F7F7 or 7E7E…E7E7; anything else falls through with no log and no callback.
        String deviceData = ByteUtils2.bytesToHexString(bytes);
        if ((deviceData.startsWith("7F7F") && deviceData.endsWith("F7F7")) || (deviceData.startsWith("7E7E") && deviceData.endsWith("E7E7"))) {
            // The indexes below trust the length field. A payload shorter than it claims, or any
            // other parsing exception, ends in the catch at the bottom, which logs and drops the
            // frame without telling the listener.
            try {
                //头部
                byte[] headData2 = ByteUtils2.subByte(bytes, 0, 2);
                String headData3 = ByteUtils2.bytesToHexString(headData2);
                Log.e("aaa", "头部   "+headData3);
                //功能码
                byte functionStr = bytes[2];
                // The function code is turned into hex text so the switches below can match
                // strings such as "2A" and "3A".
                String functionCode = ByteUtils2.byteToHex(functionStr);
                Log.e("aaa", "功能码   "+functionCode);
                //时间戳
                byte[] TimeData2 = ByteUtils2.subByte(bytes, 3, 4);
                String TimeData3 = ByteUtils2.bytesToHexString(TimeData2);
                // Bytes 3 to 6 are the sender's timestamp, read big-endian through their hex text
                // and used only in the log.
                long specificationPower = Integer.valueOf(TimeData3, 16);
                Log.e("aaa", "时间戳   "+TimeData3+"  --  "+specificationPower);
                //长度
                byte[] lengthData2 = ByteUtils2.subByte(bytes, 7, 2);
                String lengthData3 = ByteUtils2.bytesToHexString(lengthData2);
                // Bytes 7 and 8 give the payload length, big-endian: "000E" gives 14, so the
                // payload spans bytes 9 to 22, the checksum bytes 23 and 24 and the tail bytes 25
                // and 26, a 27-byte frame. An empty payload makes the shortest frame, 13 bytes.
                int length = Integer.valueOf(lengthData3, 16);
                Log.e("aaa", "长度   "+lengthData3+"  --  "+length);
                //数据
                byte[] protocolData2 = ByteUtils2.subByte(bytes, 9, length);
                Log.e("aaa", "数据   "+protocolData2.length);
                //校验
                byte[] checkData2 = ByteUtils2.subByte(bytes, length + 9 , 2);
                String checkData3 = ByteUtils2.bytesToHexString(checkData2);
                Log.e("aaa", "校验   "+checkData3);
                //尾部
                byte[] endData2 = ByteUtils2.subByte(bytes, length + 11 , 2);
                String endData3 = ByteUtils2.bytesToHexString(endData2);
                Log.e("aaa", "尾部   "+endData3);

                // 7E7E frames are answered with 7E7E frames whose function code is the received
                // one plus 0x80 (2A→AA, 2B→AB, 2C→AC). 7F7F frames carry the codes used by the
                // frames this class sends (3A, 39, 3B).
                if ("7E7E".equals(headData3)){
                    switch (functionCode) {
                        // ID获取DID
                        case "2A":
                            // 时间戳
                            long TimeStamp = System.currentTimeMillis() / 1000;
                            String nowTime2 = "" + TimeStamp;
                            byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2),4);

                            //did
                            byte[] didBytes = ByteUtils2.subByte(protocolData2,0,5);


                            // The checksum covers everything between header and checksum: function
                            // AA, four timestamp bytes, length 0x0005 and the five DID bytes
                            // copied from the start of the received payload. Header and tail stay
                            // outside it.
                            byte[] checkData  = new byte[]{ (byte) 0xAA,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, (byte) 0x05,};
                            byte[] dataReady1 = ByteUtils2.byteMerger(checkData, didBytes);
                            byte[] crcData = CrcUtils.getCRC3(dataReady1);

                            // The frame sent is 7E7E, the same twelve bytes that went into the
                            // CRC, the two CRC bytes and E7E7, 18 bytes in all.
                            byte[] array = { 0x7E, 0x7E, (byte) 0xAA,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, (byte) 0x05};
                            byte[] dataReady2 = ByteUtils2.byteMerger(array, didBytes);
                            byte[] array2 = { crcData[0],  crcData[1], (byte) 0xE7, (byte) 0xE7};
                            byte[] dataReady3 = ByteUtils2.byteMerger(dataReady2, array2);
                            // writeDevice reports NETWORK_BLE_CONNECT_CLOSE instead of sending if
                            // connected is false.
                            writeDevice(bleDevice, dataReady3);

                            break;
                        // 设备断电
                        case "2C":
                            //发送开电或者断电指令
                            long TimeStamp2 = System.currentTimeMillis() / 1000;
                            String nowTime3 = "" + TimeStamp2;
                            byte[] bytesStamp2 = ByteUtils2.intToByte(Integer.valueOf(nowTime3),4);

                            byte[] array1 =  new byte[]{ (byte) 0xAC,bytesStamp2[0], bytesStamp2[1], bytesStamp2[2], bytesStamp2[3], 0x00, 0x00};
                            byte[] bytes99 = CrcUtils.getCRC3(array1);
                            byte[] array3 = { 0x7E, 0x7E, (byte) 0xAC,bytesStamp2[0], bytesStamp2[1], bytesStamp2[2], bytesStamp2[3], 0x00, 0x00,bytes99[0], bytes99[1], (byte) 0xE7, (byte) 0xE7};
                            writeDevice(bleDevice, array3);
                            break;
                        // 设备插电
                        case "2B":
                            //发送开电或者断电指令
                            long oneTime = System.currentTimeMillis() / 1000;
                            String nowOneTime = "" + oneTime;
                            byte[] onlineTime2 = ByteUtils2.intToByte(Integer.valueOf(nowOneTime),4);

                            byte[] array4 =  new byte[]{ (byte) 0xAB,onlineTime2[0], onlineTime2[1], onlineTime2[2], onlineTime2[3], 0x00, 0x01,0x01};
                            byte[] bytes100 = CrcUtils.getCRC3(array4);
                            byte[] array5 = { 0x7E, 0x7E, (byte) 0xAB,onlineTime2[0], onlineTime2[1], onlineTime2[2], onlineTime2[3], 0x00, 0x01,0x01,bytes100[0], bytes100[1], (byte) 0xE7, (byte) 0xE7};
                            writeDevice(bleDevice, array5);
                            // The listener hears onConnectSuccess only here, so the link counts as
                            // ready after this exchange rather than at GATT connection; the
                            // heartbeat also starts only from here, with its first beat 20 s
                            // later.
                            if (listener != null){
                                listener.onConnectSuccess();
                            }
                            //开始发送心跳包
                            sendHeat();
                            break;
                    }
                }else if("7F7F".equals(headData3)){
                    // Replies whose function code has no case here are ignored without a log.
                    switch (functionCode) {
                        case "3A"://获取本地存储的Wi-Fi
                            // In 3A replies the payload begins with the query type byte, the same
                            // one the getter put in its request, followed by a count byte for the
                            // entries that follow.
                            byte typeData = protocolData2[0];
                            int keyValueNum = ByteUtils2.byteToInt(protocolData2[1]);
                            switch (typeData) {
                                case 0x03: //SSID
                                    String netName = "";
                                    String netPass = "";
                                    // One entry: byte 2 is the SSID length and the SSID follows
                                    // from byte 3; the password stays empty.
                                    if (keyValueNum == 1) {//ssid
                                        int ssidLength = ByteUtils2.byteToInt(protocolData2[2]);
                                        netName = new String(ByteUtils2.subByte(protocolData2, 3, ssidLength));
                                    }
                                    // Two or more entries: the password length byte sits right
                                    // after the SSID, so with a four-byte SSID it is byte 7 and
                                    // the password starts at byte 8; a zero length leaves the
                                    // password empty. Entries past the second are not read.
                                    if (keyValueNum >= 2) {//ssid 密码
                                        //ssid
                                        int ssidLength = ByteUtils2.byteToInt(protocolData2[2]);
                                        netName = new String(ByteUtils2.subByte(protocolData2, 3, ssidLength));
                                        //密码
                                        int passLength = ByteUtils2.byteToInt(protocolData2[3 + ssidLength]);
                                        if (passLength > 0) {
                                            netPass = new String(ByteUtils2.subByte(protocolData2, (4 + ssidLength), passLength));
                                        }
                                    }
                                    if (listener != null){
                                        listener.onCurrentWifi(netName,netPass);
                                    }
                                    break;
                                case 0x04: //Wi-Fi 状态
                                    // The state code is read from byte 3 of the payload; codes 0
                                    // to 6 map to WifiState.STATE_0 to STATE_6, and any other
                                    // value is ignored.
                                    byte code4 = protocolData2[3];
                                    switch (code4) {
                                        case 0x00: //断开连接
                                            if (listener != null){
                                                listener.onWifiState(WifiState.STATE_0);
                                            }
                                            break;
                                        case 0x01: // 正在连接
                                            if (listener != null){
                                                listener.onWifiState(WifiState.STATE_1);
                                            }
                                            break;
                                        case 0x02: // 密码错误
                                            if (listener != null){
                                                listener.onWifiState(WifiState.STATE_2);
                                            }
                                            break;
                                        case 0x03: // 找不到AP
                                            if (listener != null){
                                                listener.onWifiState(WifiState.STATE_3);
                                            }
                                            break;
                                        case 0x04: // 连接失败
                                            if (listener != null){
                                                listener.onWifiState(WifiState.STATE_4);
                                            }
                                            break;
                                        case 0x05: // 已连接
                                            if (listener != null){
                                                listener.onWifiState(WifiState.STATE_5);
                                            }
                                            break;
                                        case 0x06: // 获取ip成功
                                            if (listener != null){
                                                listener.onWifiState(WifiState.STATE_6);
                                            }
                                            break;
                                    }
                                    break;
                                case 0x06: //查询Wi-Fi列表
                                    // The set drops repeated SSIDs, while the list keeps them in
                                    // the order they first arrive.
                                    List<String> list = new ArrayList<>();
                                    HashSet<String> set = new HashSet<>();
                                    // Entries start at byte 2, after type and count. Each entry is
                                    // a length byte L, a state byte, then L−1 SSID bytes, so L
                                    // counts the state byte plus the name.
                                    int offset = 2;
                                    for (int j = 0; j < keyValueNum; j++) {
                                        int lengthData = ByteUtils2.byteToInt(protocolData2[offset]);
                                        Log.e("aaa","lengthData   "+lengthData+"   start "+offset);
                                        byte ssidState = protocolData2[offset + 1];
                                        byte[] ssidBytes = ByteUtils2.subByte(protocolData2, offset + 2, lengthData - 1);
                                        if (!set.contains(new String(ssidBytes))) {
                                            set.add(new String(ssidBytes));
                                            list.add(new String(ssidBytes));
                                        }
                                        // Advances by the SSID bytes actually read plus the two
                                        // leading bytes: an entry at offset 2 with L = 5 has its
                                        // state at 3, SSID at 4 to 7, and the next entry at 2 + 4
                                        // + 2 = 8. An offset past the payload makes the array read
                                        // throw, and the catch drops the whole list.
                                        offset = offset + ssidBytes.length + 2;
                                    }
                                    Log.e("aaa", "获取wifi列表成功");
                                    if (listener != null){
                                        listener.onSsidList(list);
                                    }
                                    break;

                                case 0x07: //ip地址
                                    // Accepted only when byte 1, the count, is 1 and byte 2 is
                                    // 0x0D, that is 13 bytes: byte 3 plus twelve more. Bytes 4–7,
                                    // 8–11 and 12–15 are each joined as unsigned dotted quads
                                    // through byteToInt and passed to onIpInfo, with byte 3 as the
                                    // first argument. Any other shape reports DEVICE_DATA_ERROE.
                                    if(protocolData2[1] == 0x01 && protocolData2[2] == 0x0D){
                                        Log.e("aaa", "获取ip成功");
                                        byte ipLx = protocolData2[3];
                                        String shezhiOne8 = ByteUtils2.byteToInt(protocolData2[4]) +
                                                "." + ByteUtils2.byteToInt(protocolData2[5]);
                                        String shezhiOne9 = ByteUtils2.byteToInt(protocolData2[6])+"."+ByteUtils2.byteToInt(protocolData2[7]);
                                        String shezhiOne10 = ByteUtils2.byteToInt(protocolData2[8])+"."+ByteUtils2.byteToInt(protocolData2[9]);
                                        String shezhiOne11 = ByteUtils2.byteToInt(protocolData2[10])+"."+ByteUtils2.byteToInt(protocolData2[11]);

                                        String shezhiOne12 = ByteUtils2.byteToInt(protocolData2[12])+"."+ByteUtils2.byteToInt(protocolData2[13]);
                                        String shezhiOne13 = ByteUtils2.byteToInt(protocolData2[14])+"."+ByteUtils2.byteToInt(protocolData2[15]);
                                        if (listener != null){
                                            listener.onIpInfo(ipLx,shezhiOne8 + "." + shezhiOne9,shezhiOne10 + "." + shezhiOne11,shezhiOne12 + "." + shezhiOne13);
                                        }
                                    }else{
                                        if (listener != null){
                                            listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                                        }
                                    }
                                    break;
                            }

                            break;
                        // Code 39 is reported as a completed setting without looking at the
                        // payload.
                        case "39": //设置WiFi
                            Log.e("aaa", "设置wifi完成");
                            if (listener != null){
                                listener.onSetSuccess();
                            }
                            break;
                        // setWifi, dynmicIp, staticIp and setShared all send function 3B, and this
                        // branch reports onSetSuccess without telling which of them succeeded.
                        case "3B": //分享网络 正常 设置静态IP 动态IP
                            if (listener != null){
                                listener.onSetSuccess();
                            }
                            break;
                    }
                }else {
                    Log.e("aaa", "数据头部异常");
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("aaa", "数据异常");
            }

        }

    }

    /**
     * 启动连接设备
     */
    private void connect() {
        // Retry loop for the device the scan found. Ticks run at 50 ms, then every 3 s, and each
        // tick that still sees disconnected drops any pending link and tries again. Attempts
        // happen at about 0, 3 and 6 s; the fourth tick, near 9 s, stops the timer and reports
        // NETWORK_BLE_CONNECT_FAIL. Once onConnectSuccess clears disconnected, the next tick
        // cancels the timer.
        retryCount = 0;
        if (connectTimer == null) {
            connectTimer = new Timer();
        }
        connectTimer.schedule(new TimerTask() {
            public void run() {
                if (disconnected) {
                    if (retryCount < 3) {
                        BleManager.getInstance().disconnect(bleDevice);
                        Log.e("aaa", "读取链接状态 " + retryCount);
                        connectDevice();
                        retryCount++;
                    } else {
                        connectTimer.cancel();
                        connectTimer = null;
                        Log.e("aaa", "关闭链接状态 " + retryCount);
                        if (listener != null) {
                            listener.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                        }
                    }
                } else {
                    connectTimer.cancel();
                    connectTimer = null;
                    Log.e("aaa", "关闭链接状态 " + retryCount);
                }
            }
        }, 50, 3000);
    }

    /**
     * 连接设备
     */
    private void connectDevice() {
        // A call within 2000 ms of the previous attempt returns without connecting. Retry ticks 3
        // s apart pass this check, but the two connect methods called close together do not both
        // get through.
        long currentTime = System.currentTimeMillis();
        // 对同一个设备短时间内只连接一次
        if (currentTime - lastConnectAttempt < 2000) {
            return;
        }
        lastConnectAttempt = currentTime;
        System.out.println("开始连接设备 " + bleDevice.getName() + "   " + System.currentTimeMillis());
        // The callbacks below update the shared flags that the retry timer, the heartbeat and
        // writeDevice read.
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
                // Asks for a 256-byte MTU, which lets long frames such as a Wi-Fi list arrive in
                // fewer notification chunks; the outcome is only logged, and the connection
                // carries on either way.
                BleManager.getInstance().setMtu(WxBlManager.this.bleDevice, 256, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.e("aaa", "onSetMTUFailure  "+exception.getDescription());
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.e("aaa", "onMtuChanged  "+mtu);
                    }
                });

                Log.e("aaa", "onConnectSuccess");
                // Clearing disconnected is what stops the retry timer at its next tick; setting
                // connected opens writeDevice and the heartbeat.
                disconnected = false;
                connected = true;
                for (BluetoothGattService service : gatt.getServices()) {
                    Log.e("aaa", "onServicesDiscovered   service ：" + service.getUuid());
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        Log.e("aaa", "onServicesDiscovered   characteristic ：" + characteristic.getUuid());
                    }
                }
                // Notifications are enabled one second after connection on a separate one-shot
                // Timer, so the MTU request is issued before the subscription; the device passed
                // to this callback is the one subscribed.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        notifyDevice(bleDevice);
                    }
                },1000);

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Fires for both a requested and an unexpected disconnect: writes are blocked, the
                // heartbeat stops and NETWORK_BLE_CONNECT_CLOSE is reported. No reconnect is
                // scheduled here; a retry happens only if the connect timer is still ticking.
                Log.e("aaa", "onDisConnected");
                connected = false;
                if (heartTimer != null) {
                    heartTimer.cancel();
                    heartTimer = null;
                }
                disconnected = true;
                if (listener != null) {
                    listener.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);
                }
            }
        });
    }

    /**
     * 调用底层API
     */
    private void disconnectDevice() {
        // Does nothing before a device has been found by the scan or given to
        // connect(BluetoothDevice).
        if (bleDevice != null) {
            BleManager.getInstance().disconnect(bleDevice);
        }
    }


    /**
     * 打开设备通知
     */
    private void notifyDevice(BleDevice device) {
        // One frame can arrive split over several notification chunks, so the callback keeps
        // receiveBuffer across calls. It hands NotifyManage either a single complete chunk or the
        // buffer once a chunk ending in F7F7 arrives.
        BleManager.getInstance().notify(device, serviceUuid.toString(), characteristicUuid.toString(), new BleNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] value) {
                String valuePack = ByteUtils2.bytesToHexString(value);
                Log.e("aaa", "通知数据 : "+value.length);
                int length = valuePack.length();
                // Fewer than four hex digits means a chunk of under two bytes, too short to
                // compare markers; it is appended to the buffer, which is then parsed as it
                // stands.
                if (length < 4) {
                    receiveBuffer = ByteUtils2.byteMerger(receiveBuffer, value);
                    NotifyManage(receiveBuffer);
                    return;
                }
                // The first and last two bytes, as hex text, decide how the chunk is handled.
                String FirstWord = valuePack.substring(0, 4);
                String EndWord = valuePack.substring(length - 4);
                // A 7E7E chunk is parsed on its own without touching the buffer, so a 7E7E frame
                // must fit in one notification; NotifyManage still checks its E7E7 tail.
                if (FirstWord.equals("7E7E")) { //通用指令包
                    NotifyManage(value);
                }else if (FirstWord.equals("7F7F") && EndWord.equals("F7F7")) { //通用指令包
                    NotifyManage(value);
                } else if (FirstWord.equals("7F7F")) {
                    // A 7F7F start without a tail begins a new frame and discards whatever the
                    // buffer held. For a long list reply, the first chunk is stored here, middle
                    // chunks are appended below, and the chunk ending in F7F7 completes the frame
                    // and gets it parsed.
                    receiveBuffer = value;
                } else if (EndWord.equals("F7F7")) {
                    receiveBuffer = ByteUtils2.byteMerger(receiveBuffer, value);
                    NotifyManage(receiveBuffer);
                } else {
                    // A middle chunk with neither marker only grows the buffer.
                    receiveBuffer = ByteUtils2.byteMerger(receiveBuffer, value);
                }
            }

            @Override
            public void onNotifySuccess() {
                Log.e("aaa", "打开通知操作成功");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                // A failed subscription tears the link down through stopConnect, since no replies
                // could arrive, and reports NETWORK_BLE_CONNECT_FAIL.
                Log.e("aaa", "打开通知操作失败");
                stopConnect();
                if (listener != null) {
                    listener.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                }
            }
        });

    }

    /**
     * 心跳包
     */
    private void sendHeat() {
        // 创建定时器
        heartTimer = new Timer();
        // 设置定时器任务和时间间隔
        heartTimer.schedule(new TimerTask() {
            // Runs on the heartbeat Timer's thread, first 20 s after start and then every 20 s. A
            // beat is skipped when the link is down or an earlier write still awaits its callback.
            public void run() {
                Log.e("aaa", "connectState  " + connected + "   mHeartStopFlag  " + writeReady);
                // 判断是否连接并开启发送
                if (connected && writeReady) {
                    //发送心跳包
                    long TimeStamp = System.currentTimeMillis() / 1000;
                    String nowTime2 = "" + TimeStamp;
                    //时间戳
                    byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2), 4);
                    Log.e("aaa", "时间戳  " + ByteUtils2.bytesToHexString(bytesStamp));
                    // The frame is function 39, timestamp and length 0x0000, with the CRC over
                    // those seven bytes, all between 7F7F and F7F7: 13 bytes.
                    byte[] array1 = new byte[]{0x39, bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x00};
                    byte[] bytes99 = CrcUtils.getCRC3(array1);
                    Log.e("aaa", "校验  " + ByteUtils2.bytesToHexString(bytes99));
                    byte[] array3 = {0x7F, 0x7F, 0x39, bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x00, bytes99[0], bytes99[1], (byte) 0xF7, (byte) 0xF7};
                    Log.e("aaa", "心跳  " + ByteUtils2.bytesToHexString(array3));
                    writeDevice(bleDevice, array3);
                }
            }
        }, 20 * 1000, 20 * 1000);
    }

    /**
     * 开始扫描
     */
    private void startScan() {
        // 判断蓝牙是否开启 判断定位是否开启 然后发起扫描
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A disabled adapter or a null LE scanner reports NETWORK_BLE_NOT_OPEN, and no scan
        // starts.
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (!bluetoothAdapter.isEnabled() || bluetoothLeScanner == null) {
            if (listener != null) {
                listener.onError(ErrorMsg.NETWORK_BLE_NOT_OPEN);
            }
            return;
        }
        // Android needs location services on for BLE scans to return results on many versions. The
        // check uses LocationManagerCompat and treats a missing LocationManager as location
        // switched off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = false;
        if (locationManager != null) {
            isGpsEnabled = LocationManagerCompat.isLocationEnabled(locationManager);
        }
        if (!isGpsEnabled) {
            // 没有监听器时仍继续扫描
            if (listener != null) {
                // Only this branch returns: with location off and a listener set,
                // NETWORK_LOCATION_NOT_OPEN is reported and no scan starts.
                listener.onError(ErrorMsg.NETWORK_LOCATION_NOT_OPEN);
                return;
            }
        }
        // Scans time out after scanTimeout, 10 s, which leads to onScanFinished.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(scanTimeout)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        // Reset before each scan so that a device found by an earlier scan does not block this
        // one.
        deviceFound = false;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onLeScan(BleDevice device) {
                // 约定设备蓝牙名称为 前缀+ ID最后六位，或前缀+完整ID
                if (!TextUtils.isEmpty(device.getName()) ) {
                    // Accepts the first device named BLE_ plus the last six ID characters, or DL_
                    // or INV_ plus the full ID. For deviceId "AB1234567890" the accepted names are
                    // BLE_567890, DL_AB1234567890 and INV_AB1234567890, compared exactly, case
                    // included.
                    if (!deviceFound && (device.getName().equals(bleNamePrefix + deviceId.substring(deviceId.length() - 6, deviceId.length())) ||
                            device.getName().equals(dlNamePrefix+deviceId) ||  device.getName().equals(invNamePrefix+deviceId))){

                        // The scan is stopped before connect starts its retry loop, and
                        // deviceFound keeps onScanFinished from reporting NO_DEVICE_SCAN.
                        deviceFound = true;
                        stopScan();
                        bleDevice = device;
                        connect();
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanList) {
                System.out.println("onScanFinished");
                // Only a scan that matched nothing reports NO_DEVICE_SCAN.
                if (!deviceFound) {
                    if (listener != null) {
                        listener.onError(ErrorMsg.NO_DEVICE_SCAN);
                    }
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                System.out.println("onScanStarted");
                // A scan that could not start reports NETWORK_SCAN_START_ERROR.
                if (!success) {
                    if (listener != null) {
                        listener.onError(ErrorMsg.NETWORK_SCAN_START_ERROR);
                    }
                }
            }

            @Override
            public void onScanning(BleDevice result) {

            }
        });
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        // Exceptions from cancelScan are printed and swallowed, so stopConnect still goes on to
        // stopconnect.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止连接
     */
    private void stopconnect() {
        // Cancels pending retries first so no tick reconnects behind this call, then marks the
        // link disconnected, stops the heartbeat and drops the link. connected is left for
        // onDisConnected to clear when FastBle reports the disconnect.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
        disconnected = true;
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
        disconnectDevice();
    }

    /**
     * 发送消息
     *
     * @param bleDevice
     * @param data
     */
    private void writeDevice(BleDevice bleDevice, byte[] data) {
        // Every frame passes this guard; when the link is down the listener gets
        // NETWORK_BLE_CONNECT_CLOSE, and nothing is queued for later.
        if (!connected) {
            if (listener != null) {
                listener.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);
            }
            return;
        }
        Log.e("aaa", "writeDevice  " + data.length);
        // writeReady stays false until FastBle reports success or failure; only the heartbeat
        // reads it, and the public senders write regardless of it.
        writeReady = false;
        // The false argument turns off FastBle's packet splitting, so each frame goes out in a
        // single write.
        BleManager.getInstance().write(bleDevice, serviceUuid.toString(), characteristicUuid.toString(), data, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // Both outcomes reopen writeReady so the heartbeat can resume; a failure also
                // reports DEVICE_SEND_DATA_ERROE.
                writeReady = true;
                Log.e("aaa", "发送数据到设备成功 ");

            }

            @Override
            public void onWriteFailure(BleException exception) {
                writeReady = true;
                if (listener != null) {
                    listener.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                }
                Log.e("aaa", "发送数据到设备失败   " + exception.getDescription());
            }
        });

    }

    /**
     * 初始化
     * @param application
     * @param context
     * @param deviceId  ID
     * @param listener  回调
     */
    public void init(Application application, Context context , String deviceId, WxBlCallback listener){
        // Stores the context, listener and ID that later calls use; calling init again replaces
        // them on the shared instance.
        this.context = context;
        this.listener = listener;
        this.deviceId = deviceId;


        // Must run before startConnect or connect, since those go through BleManager.
        BleManager.getInstance().init(application);
    }

    /**
     * 开始连接
     *
     */
    public void startConnect(){
        // IDs shorter than six characters are rejected with DEVICE_DATA_ERROE, because onLeScan
        // takes the last six characters. Success is reported later, through onConnectSuccess after
        // the device's 2B frame.
        if (deviceId.length()<6){
            if (listener != null){
                listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
            }
            return;
        }
        startScan();

    }

    /**
     * 结束连接
     */
    public void stopConnect(){
        // Stops a scan that may still be running, then the retry timer, the heartbeat and the
        // link; notifyDevice also calls it when enabling notifications fails.
        stopScan();
        stopconnect();
    }

    /**
     * 连接指定的蓝牙设备
     */
    public void connect(BluetoothDevice device) {
        // Connects to a device the caller already has, skipping the scan. It uses the same retry
        // loop as the private connect(): attempts near 0, 3 and 6 s, then
        // NETWORK_BLE_CONNECT_FAIL. init must have run first.
        bleDevice = new BleDevice(device);
        retryCount = 0;
        if (connectTimer == null) {
            connectTimer = new Timer();
        }
        connectTimer.schedule(new TimerTask() {
            public void run() {
                if (disconnected) {
                    if (retryCount < 3) {
                        BleManager.getInstance().disconnect(bleDevice);
                        Log.e("aaa", "读取链接状态 " + retryCount);
                        connectDevice();
                        retryCount++;
                    } else {
                        connectTimer.cancel();
                        connectTimer = null;
                        Log.e("aaa", "关闭链接状态 " + retryCount);
                        if (listener != null) {
                            listener.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                        }
                    }
                } else {
                    connectTimer.cancel();
                    connectTimer = null;
                    Log.e("aaa", "关闭链接状态 " + retryCount);
                }
            }
        }, 50, 3000);
    }

    /**
     * 获取IP硬件状态
     */
    public void getIpState() {
        // 时间戳
        long TimeStamp = System.currentTimeMillis() / 1000;
        String nowTime2 = "" + TimeStamp;
        //时间戳
        byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2),4);
        Log.e("aaa", "时间戳  "+ByteUtils2.bytesToHexString(bytesStamp));

        //指令
        byte[] array =  new byte[]{ 0x3A,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x01, 0x07};
        // The CRC covers function 3A, timestamp, length 0x0001 and the single payload byte 0x07,
        // which selects the branch of the 3A reply that calls onIpInfo.
        byte[] bytes99 = CrcUtils.getCRC3(array);
        Log.e("aaa", "校验  "+ByteUtils2.bytesToHexString(bytes99));
        // The full frame is 14 bytes: 7F7F, those eight bytes, the two CRC bytes, then F7F7.
        byte[] array3 = { 0x7F, 0x7F, 0x3A,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x01,0x07,bytes99[0], bytes99[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa","获取ip状态  "+ByteUtils2.bytesToHexString(array3));
        writeDevice(bleDevice, array3);
    }

    /**
     * 获取当前连接的WiFi名密码
     */
    public void getCurrentWifiName() {
        // 时间戳
        long TimeStamp = System.currentTimeMillis() / 1000;
        String nowTime2 = "" + TimeStamp;
        //时间戳
        byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2),4);
        Log.e("aaa", "时间戳  "+ByteUtils2.bytesToHexString(bytesStamp));

        //指令
        byte[] array =  new byte[]{ 0x3A,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x01, 0x03};
        // Same 3A frame as getIpState but with payload byte 0x03, answered through onCurrentWifi.
        byte[] bytes99 = CrcUtils.getCRC3(array);
        Log.e("aaa", "校验  "+ByteUtils2.bytesToHexString(bytes99));
        byte[] array3 = { 0x7F, 0x7F, 0x3A,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x01,0x03,bytes99[0], bytes99[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa","获取当前连接的WiFi名密码  "+ByteUtils2.bytesToHexString(array3));
        writeDevice(bleDevice, array3);
    }
    /**
     * 获取WiFi列表
     */
    public void getSsidList() {
        // 时间戳
        long TimeStamp = System.currentTimeMillis() / 1000;
        String nowTime2 = "" + TimeStamp;
        //时间戳
        byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2),4);
        Log.e("aaa", "时间戳  "+ByteUtils2.bytesToHexString(bytesStamp));

        //指令
        byte[] array =  new byte[]{ 0x3A,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x01, 0x06};
        // Payload byte 0x06 asks for the Wi-Fi list, which comes back through onSsidList after
        // duplicates are removed.
        byte[] bytes99 = CrcUtils.getCRC3(array);
        Log.e("aaa", "校验  "+ByteUtils2.bytesToHexString(bytes99));
        byte[] array3 = { 0x7F, 0x7F, 0x3A,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x01,0x06,bytes99[0], bytes99[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa","获取wifi列表  "+ByteUtils2.bytesToHexString(array3));
        writeDevice(bleDevice, array3);
    }

    /**
     * 获取WiFi状态
     */
    public void getWifiState() {
        // 时间戳
        long TimeStamp = System.currentTimeMillis() / 1000;
        String nowTime2 = "" + TimeStamp;
        //时间戳
        byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2),4);
        Log.e("aaa", "时间戳  "+ByteUtils2.bytesToHexString(bytesStamp));

        //指令
        byte[] array =  new byte[]{0x3A, bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x01, 0x04};
        // Payload byte 0x04 asks for the Wi-Fi state, which comes back through onWifiState.
        byte[] bytes99 = CrcUtils.getCRC3(array);
        Log.e("aaa", "校验  "+ByteUtils2.bytesToHexString(bytes99));
        byte[] array3 = { 0x7F, 0x7F, 0x3A,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x01,0x04,bytes99[0], bytes99[1], (byte) 0xF7, (byte) 0xF7};
        Log.e("aaa","获取wifi状态  "+ByteUtils2.bytesToHexString(array3));
        writeDevice(bleDevice, array3);
    }

    /**
     * 动态获取IP
     */
    public void dynmicIp() {
        // 时间戳
        long TimeStamp = System.currentTimeMillis() / 1000;
        String nowTime2 = "" + TimeStamp;
        //时间戳
        byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2), 4);

        // 指令
        byte[] array =  new byte[]{0x3B, bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x0E, 0x01,0x01, 0x00, 0x00, 0x00, 0x00,0x00, 0x00, 0x00, 0x00,0x00, 0x00, 0x00, 0x00};
        // Function 3B with length 0x000E: the bytes 01 01, then twelve zero bytes in the places
        // where staticIp puts address, mask and gateway. That is 21 bytes under the CRC and 27
        // bytes on the wire.
        byte[] bytes99 = CrcUtils.getCRC3(array);
        byte[] array3  = {0x7F, 0x7F, 0x3B,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x0E,0x01,0x01, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00,0x00, 0x00, 0x00, 0x00,bytes99[0], bytes99[1],(byte)0xF7, (byte) 0xF7};
        writeDevice(bleDevice, array3);
    }
    /**
     * 静态获取IP
     */
    public void staticIp(String IpOne, String IpTwo, String IpThree, String IpFour,
                          String MaskOne, String MaskTwo, String MaskThree, String MaskFour,
                          String getwayOne, String getwayTwo, String getwayThree, String getwayFour) {

        // Each of the twelve strings must parse as a decimal integer from 0 to 255. A value out of
        // range, or a null or non-numeric one that makes Integer.valueOf throw, reports
        // DEVICE_DATA_ERROE and sends nothing.
        try {
            if(Integer.valueOf(IpOne) <0 || Integer.valueOf(IpOne)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(IpTwo) <0 || Integer.valueOf(IpTwo)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(IpThree) <0 || Integer.valueOf(IpThree)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(IpFour) <0 || Integer.valueOf(IpFour)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(MaskOne) <0 || Integer.valueOf(MaskOne)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(MaskTwo) <0 || Integer.valueOf(MaskTwo)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(MaskThree) <0 || Integer.valueOf(MaskThree)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(MaskFour) <0 || Integer.valueOf(MaskFour)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(getwayOne) <0 || Integer.valueOf(getwayOne)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(getwayTwo) <0 || Integer.valueOf(getwayTwo)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(getwayThree) <0 || Integer.valueOf(getwayThree)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
            if(Integer.valueOf(getwayFour) <0 || Integer.valueOf(getwayFour)>255){
                if (listener != null){
                    listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null){
                listener.onError(ErrorMsg.DEVICE_DATA_ERROE);
            }
            return;
        }

        // 时间戳
        long TimeStamp = System.currentTimeMillis() / 1000;
        String nowTime2 = "" + TimeStamp;
        //时间戳
        byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2), 4);
        //指令
        byte[] array1 = {Integer.valueOf(IpOne,10).byteValue(),Integer.valueOf(IpTwo,10).byteValue(),Integer.valueOf(IpThree,10).byteValue(),Integer.valueOf(IpFour,10).byteValue()};
        byte[] array2 = {Integer.valueOf(MaskOne,10).byteValue(),Integer.valueOf(MaskTwo,10).byteValue(),Integer.valueOf(MaskThree,10).byteValue(),Integer.valueOf(MaskFour,10).byteValue()};
        byte[] array3 = {Integer.valueOf(getwayOne,10).byteValue(),Integer.valueOf(getwayTwo,10).byteValue(),Integer.valueOf(getwayThree,10).byteValue(),Integer.valueOf(getwayFour,10).byteValue()};

        // Function 3B, timestamp, length 0x000E and the bytes 01 00, followed by address, mask and
        // gateway in that order: 9 + 12 = 21 bytes.
        byte[] array  = {0x3B,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], 0x00, 0x0E,0x01,0x00 };
        array  = ByteUtils2.byteMerger(array ,array1);
        array  = ByteUtils2.byteMerger(array , array2);
        array  = ByteUtils2.byteMerger(array ,array3);

        byte[] array4  = {0x7F, 0x7F };
        array4  = ByteUtils2.byteMerger(array4 ,array);
        // The CRC is taken over those 21 bytes alone, not over the header merged above, the same
        // way the other builders leave 7F7F out of the checksum.
        byte[] bytes99 = CrcUtils.getCRC3(array);
        byte[] array5  = {bytes99[0], bytes99[1],(byte)0xF7, (byte) 0xF7};
        // The 27-byte frame ends with the two CRC bytes and F7F7.
        array4  = ByteUtils2.byteMerger(array4 ,array5);

        writeDevice(bleDevice, array4);
    }

    /**
     * 是否带分享指令
     */
    public boolean isSharedCommand() {
        // Reports the flag that setShared sets and setSharedCommand clears; nothing else in this
        // class reads it.
        return sharedMode;
    }

    /**
     * 分享网络
     */
    public void setShared() {
        // The flag is set before the write, so it stays true even when writeDevice refuses because
        // the link is down.
        sharedMode = true;
        // Unlike the other builders, this 16-byte frame is a constant: its timestamp and check
        // bytes are written out literally rather than produced by intToByte and getCRC3. Its
        // length field of 3 covers the three bytes after it.
        byte[] array =  new byte[]{  0x7F, 0x7F, 0x3B,0x00, 0x00, 0x00, 0x01,0x00, 0x03,0x12, 0x01, 0x05,0x61, 0x1E,(byte)0xF7, (byte) 0xF7 };
        Log.e("aaa","分享网络  "+ByteUtils2.bytesToHexString(array));
        writeDevice(bleDevice, array);

    }
    /**
     * 分享默认
     */
    public void setSharedCommand() {
        // Clears the flag only; no frame is sent.
        sharedMode = false;
    }

    /**
     * 设置WiFi名称 密码
     * @param ssidStr 设置WiFi名称
     * @param passwordStr 设置WiFi密码
     */
    public void setWifi(String ssidStr,String passwordStr) {

        // ssid
        byte[] ssidBytes = ssidStr.getBytes(StandardCharsets.UTF_8);
        // The length counts UTF-8 bytes, not characters: "café" is five bytes.
        byte[] ssidLength = ByteUtils2.intToByte(ssidBytes.length, 1);
        byte[] array1;
        //ssid 密码
        if(!"".equals(passwordStr)) {
            // Payload is 0x02, SSID length, SSID, password length, password. For "abc" and "1234"
            // that is 02 03 61 62 63 04 31 32 33 34, ten bytes, so the length field becomes 000A.
            byte[] passwordBytes = passwordStr.getBytes(StandardCharsets.UTF_8);
            byte[] passwordLength = ByteUtils2.intToByte(passwordBytes.length, 1);
            array1 = ByteUtils2.byteMerger(new byte[]{0x02, ssidLength[0]}, ByteUtils2.byteMerger(ssidBytes, ByteUtils2.byteMerger(new byte[]{passwordLength[0]}, passwordBytes)));
        }else {
            //ssid
            array1 = ByteUtils2.byteMerger(new byte[]{0x02, ssidLength[0]},ByteUtils2.byteMerger(ssidBytes,new byte[]{0x00}));
        }
        // Two-byte length of the whole payload, placed after the timestamp. With an empty password
        // the payload ends in a zero length byte, so "abc" gives 02 03 61 62 63 00, six bytes, and
        // a length of 0006.
        byte[] bytesLength = ByteUtils2.intToByte(array1.length, 2);

        // 时间戳
        long TimeStamp = System.currentTimeMillis() / 1000;
        String nowTime2 = "" + TimeStamp;
        //时间戳
        byte[] bytesStamp = ByteUtils2.intToByte(Integer.valueOf(nowTime2), 4);
        Log.e("aaa", "时间戳  "+ByteUtils2.bytesToHexString(bytesStamp));

        //指令
        byte[] array23 =  ByteUtils2.byteMerger(new byte[]{0x3B, bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3], bytesLength[0], bytesLength[1]}, array1);
        // CRC over function 3B, timestamp, length and payload. The frame below repeats those bytes
        // between 7F7F and the CRC, then adds F7F7, so "abc" with "1234" makes a 23-byte frame.
        byte[] bytes99 = CrcUtils.getCRC3(array23);
        Log.e("aaa", "校验  "+ByteUtils2.bytesToHexString(bytes99));

        byte[] array94 = ByteUtils2.byteMerger(new byte[]{0x7F, 0x7F, 0x3B,bytesStamp[0], bytesStamp[1], bytesStamp[2], bytesStamp[3],bytesLength[0], bytesLength[1]},array1);
        byte[] array5 = ByteUtils2.byteMerger(array94, new byte[]{bytes99[0], bytes99[1], (byte) 0xF7, (byte) 0xF7});
        Log.e("aaa","设置wifi  "+ array5.length);
        writeDevice(bleDevice, array5);
    }

}
