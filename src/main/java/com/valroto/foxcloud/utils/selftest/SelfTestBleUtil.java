/*
 * Runs a Bluetooth LE session with one device through the fastble BleManager and exchanges framed
 * binary messages with it to read device information and run a Self-Test. connect starts a retry
 * timer that calls connectDevice. A successful connection enables notifications, and the incoming
 * chunks are reassembled in onCharacteristicChanged and parsed by NotifyManage. A 7E7E handshake
 * from the device is answered here; its 2B step loads common.yml, polls for the protocol version
 * and starts the heartbeat, and the version reply decides whether later requests carry a
 * serial-number prefix and a Modbus address. The public send*Request methods build 7F7F frames and
 * pass them to sendDataByte, whose resend timer is stopped by exitTimer when a reply is parsed,
 * and results reach the two listener interfaces.
 */
package com.valroto.foxcloud.utils.selftest;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.CRC16Util;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.yaml.YamlBaseUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import unnamed.ByteUtils2;
import me.goldze.mvvmhabit.utils.KLog;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;

/**
 * Holds the state of a single connection: mBleDevice and the timers and protocol fields below are
 * shared by the BLE callbacks, the java.util.Timer threads and the heartbeat thread.
 */
public class SelfTestBleUtil {
    /**
     * The same service and characteristic are used for writes (writeDevice) and for notifications
     * (notifyDevice), and both are passed to BleManager as strings.
     */
    private static final UUID UUID_SERVICE = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
    private static final UUID UUID_CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private Context mContext;
    private BleDevice mBleDevice;
    /**
     * Counts the connection attempts made by the timer in connect; once three attempts have
     * failed, the timer gives up.
     */
    private int connectCount = 0;
    /**
     * Retry timer of connect; it is set to null after being cancelled, so connect creates a new
     * one when needed.
     */
    private Timer timer = new Timer();
    /**
     * Starts true so that the first retry tick attempts a connection; onConnectSuccess clears it,
     * and onDisConnected and stopconnect set it again.
     */
    private boolean connectFailed = true;//连接失败标志
    /**
     * Receives session-level results: onSuccess after a usable protocol version arrives, and
     * onError for connection, file, timeout, notify and resend failures.
     */
    private OnConnectionStateListener mListener;


    /**
     * The context supplies the string resources and the external cache directory that holds the
     * protocol files.
     */
    public SelfTestBleUtil(Context context) {
        mContext = context;
    }

    /**
     * Time of the last connectDevice call; calls made within 2000 ms of it are ignored.
     */
    private long connectStartTime = 0;

    /**
     * Starts one connection attempt. The callbacks update connectState and connectFailed, which
     * the retry timer in connect reads on its next tick.
     */
    private void connectDevice() {
        // With the retry period of 3000 ms, every timer tick passes this check; only a call less
        // than 2000 ms after the previous one is dropped, and it is dropped silently.
        if(System.currentTimeMillis() - connectStartTime < 2000)return;
        connectStartTime = System.currentTimeMillis();
        FileUtils.writeErrorLog("开始连接设备 " + mBleDevice.getName() + "   " +System.currentTimeMillis());
        System.out.println("开始连接设备 " + mBleDevice.getName() + "   " +System.currentTimeMillis());
        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.e("aaa", "onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failure is only logged; connectFailed stays true, so the next tick of the
                // connect timer tries again.
                Log.e("aaa", "onConnectFail");
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Requests a 256-byte MTU; the result is only logged, and the steps below run at
                // once without waiting for it.
                BleManager.getInstance().setMtu(mBleDevice, 256, new BleMtuChangedCallback() {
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
                FileUtils.writeErrorLog("onConnectSuccess");

                // Clearing connectFailed makes the next connect timer tick cancel the retry timer;
                // connectState controls whether writeDevice and the heartbeat send anything.
                connectFailed = false;
                connectState = true;
                // The discovered services and characteristics are only logged; all I/O uses the
                // fixed UUID constants.
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services){
                    UUID uuid = service.getUuid();
                    FileUtils.writeErrorLog("onServicesDiscovered   service ：" + uuid);
                    Log.e("aaa" , "onServicesDiscovered   service ：" + uuid);
                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics){
                        UUID uuid2 = characteristic.getUuid();
                        FileUtils.writeErrorLog("onServicesDiscovered   characteristic ：" + uuid2);
                        Log.e("aaa" , "onServicesDiscovered   characteristic ：" + uuid2);
                    }
                }
                // Notifications are enabled one second later on a new Timer thread; until then the
                // device's replies cannot be received.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        notifyDevice(bleDevice);
                    }
                }, 1000);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.e("aaa", "onDisConnected");
                FileUtils.writeErrorLog("onDisConnected");
                // Resets the link state: writes now fail at once, the heartbeat loop ends after
                // its current sleep, and a still-running connect timer sees connectFailed and
                // tries again.
                connectState = false;
                mHeatFlag = false;
                connectFailed = true;//连接失败
                // The version poll is stopped here because its writes would otherwise report
                // connection_close every 5 s on the closed link.
                if (readVersionTimer != null) {
                    readVersionTimer.cancel();
                    readVersionTimer = null;
                }
                if (mListener != null) {
                    mListener.onError(mContext.getString(R.string.connection_close));
                }
            }

        });
    }

    /**
     * 断开蓝牙连接
     */
    private void disconnectDevice() {
        // Disconnects only the device set by connect; before connect has been called this does
        // nothing.
        if (mBleDevice != null) {
            BleManager.getInstance().disconnect(mBleDevice);
        }
    }

    /**
     * Loop condition of the heartbeat thread; onDisConnected and stopconnect clear it.
     */
    private boolean mHeatFlag = true;
    /**
     * True between onConnectSuccess and onDisConnected; writeDevice refuses to send while it is
     * false.
     */
    private boolean connectState = false;

    /**
     * 定时发送心跳
     */
    private boolean mHeartStopFlag = true;

    /**
     * Starts a thread that sleeps 20 s and, if the link is up and no write is pending
     * (mHeartStopFlag is false during a write), sends a heartbeat frame, repeating while mHeatFlag
     * holds. The flag is checked only before each sleep, so the thread ends up to 20 s after the
     * flag is cleared, and each call starts one more thread.
     */
    private void sendHeat() {
        mHeatFlag = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (mHeatFlag) {
                    try {
                        Thread.sleep(20000);
                        if (connectState) {
                            if (mHeartStopFlag) {
                                // The current Unix time in seconds, packed into four bytes by
                                // ByteUtils2.intToByte, fills the frame's four-byte timestamp
                                // field.
                                byte[] timeOut = ByteUtils2.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000l), 4);

                                Log.e("aaa", "时间戳  " + ByteUtils2.bytesToHexString(timeOut));
                                //心跳数据:帧头 + 功能码 + 时间戳 + 长度 + 校验 + 帧尾
                                byte[] order1 = new byte[]{(byte) 0x39, timeOut[0], timeOut[1], timeOut[2], timeOut[3], 0x00, 0x00};
                                // The CRC covers the function code 0x39, the four timestamp bytes
                                // and the zero length, but not the 7F7F head. The frame is the
                                // head, those seven bytes, two CRC bytes and the F7F7 tail: 13
                                // bytes in all.
                                byte[] check = CRC16Util.getCRC3(order1);
                                Log.e("aaa", "校验  " + ByteUtils2.bytesToHexString(check));
                                byte[] b = {127, 127, (byte) 0x39, timeOut[0], timeOut[1], timeOut[2], timeOut[3], 0x00, 0x00
                                        , check[0], check[1], (byte) 0xF7, (byte) 0xF7};
                                Log.e("aaa", "心跳  " + ByteUtils2.bytesToHexString(b));
                                FileUtils.writeErrorLog("心跳  " + ByteUtils2.bytesToHexString(b));
                                // The heartbeat is written once, without the resend timer, so a
                                // failed heartbeat is only logged.
                                writeDevice(mBleDevice, b);
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Reassembly buffer for notification chunks: a 7F7F chunk without a tail replaces it, and
     * other chunks are appended to it (see onCharacteristicChanged).
     */
    private byte[] myByte = new byte[]{};

    /**
     * Hex of the last 7F7F reply accepted by the duplicate check; an identical frame is ignored
     * unless its tag is 11111106. connect clears it.
     */
    private String mLastMsg = "";

    /**
     * Receives the parsed replies to the send*Request methods; null or -1 means the reply data did
     * not start with the expected address and function code.
     */
    private OnCollectorReceiveListener mCollectorListener;

    /**
     * Parses one complete frame. Bytes 0-1 are the head, byte 2 the function code, bytes 3-6 a
     * four-byte field, bytes 7-8 the big-endian data length n, then come n data bytes, two CRC
     * bytes and two tail bytes. 7E7E frames are handshake messages answered here; 7F7F frames are
     * either the protocol-version reply (function code 3E) or replies to the send*Request methods,
     * matched on bytes 3-6.
     */
    private void NotifyManage(byte[] buffer) {
        // A frame with no data is already 13 bytes long; anything under 8 bytes is logged and
        // dropped.
        if (buffer.length < 8) {
            Log.e("aaa", "数据异常");
            FileUtils.writeErrorLog("数据异常");
            return;
        }
        String sHex = ByteUtils2.bytesToHexString(buffer);
        FileUtils.writeErrorLog("数据   " + sHex);
        // A frame must start and end with a matching marker pair, 7F7F…F7F7 or 7E7E…E7E7; anything
        // else returns without a log entry.
        if (!((sHex.startsWith("7F7F") && sHex.endsWith("F7F7"))
                || (sHex.startsWith("7E7E") && sHex.endsWith("E7E7")))
        ) return;
        try {
            String s1 = ByteUtils2.bytesToHexString(ByteUtils2.subByte(buffer, 0, 2));
            Log.e("aaa", "头部   " + s1);
            FileUtils.writeErrorLog("头部   " + s1);
            String s2 = ByteUtils2.byteToHex(buffer[2]);
            Log.e("aaa", "功能码   " + s2);
            FileUtils.writeErrorLog("功能码   " + s2);
            String s3 = ByteUtils2.bytesToHexString(ByteUtils2.subByte(buffer, 3, 4));
            // s3 holds the hex text of bytes 3-6, and replies to requests are dispatched on it
            // (bytes 11 11 11 01 give "11111101"). Eight hex digits above 7FFFFFFF make
            // Integer.valueOf throw, so such a frame ends in the catch below.
            int s3Num = Integer.valueOf(s3, 16);
            Log.e("aaa", "时间戳   " + s3 + "  --  " + s3Num);
            FileUtils.writeErrorLog("时间戳   " + s3 + "  --  " + s3Num);
            String s4 = ByteUtils2.bytesToHexString(ByteUtils2.subByte(buffer, 7, 2));
            // Example: bytes 7-8 of 00 0B give "000B" and n = 11, so the data spans bytes 9-19,
            // the CRC bytes 20-21 and the tail bytes 22-23.
            int s4Num = Integer.valueOf(s4, 16);
            Log.e("aaa", "长度   " + s4 + "  --  " + s4Num);
            FileUtils.writeErrorLog("长度   " + s4 + "  --  " + s4Num);
            byte[] infoBytes = ByteUtils2.subByte(buffer, 9, s4Num);
            String s5 = ByteUtils2.bytesToHexString(infoBytes);
            Log.e("aaa", "数据   " + s5);
            FileUtils.writeErrorLog("数据   " + s5);

            String s6 = ByteUtils2.bytesToHexString(ByteUtils2.subByte(buffer, 9 + s4Num, 2));
            Log.e("aaa", "校验   " + s6);
            FileUtils.writeErrorLog("校验   " + s6);

            String s7 = ByteUtils2.bytesToHexString(ByteUtils2.subByte(buffer, 9 + 2 + s4Num, 2));
            Log.e("aaa", "尾部   " + s7);
            FileUtils.writeErrorLog("尾部   " + s7);

            // Handshake branch: every 7E7E frame first stops any pending resend, and then codes
            // 2A, 2C and 2B are answered with AA, AC and AB. Other codes are ignored, and the
            // method returns without reaching the 7F7F handling.
            if ("7E7E".equals(s1)) {//回复数据
                exitTimer();
                int num = -1;
                switch (s2) {
                    case "2A":
                        num = 0;
                        break;
                    case "2C":
                        num = 1;
                        break;
                    case "2B":
                        num = 2;
                        break;
                }
                if (0 == num) {
                    // Reply AA echoes the first five data bytes of the 2A frame with length 5, and
                    // its CRC is taken over the function code, timestamp, length and those five
                    // bytes.
                    byte[] timeOut = ByteUtils2.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000l), 4);
                    byte[] order1 = new byte[]{(byte) 0xAA, timeOut[0], timeOut[1], timeOut[2], timeOut[3], 0x00, 0x05};
                    byte[] check = ByteUtils2.subByte(infoBytes, 0, 5);
                    byte[] check2 = ByteUtils2.byteMerger(order1, check);
                    byte[] check3 = CRC16Util.getCRC3(check2);
                    byte[] b = {126, 126, (byte) 0xAA, timeOut[0], timeOut[1], timeOut[2], timeOut[3], 0x00, 0x05};
                    byte[] a = ByteUtils2.byteMerger(b, check);
                    b = new byte[]{check3[0], check3[1], (byte) 0xE7, (byte) 0xE7};
                    byte[] c = ByteUtils2.byteMerger(a, b);
                    // Sent through sendDataByte, so it repeats until the next parsed frame calls
                    // exitTimer or three sends have gone unanswered.
                    sendDataByte(c);


                } else if (1 == num) {
                    byte[] timeOut = ByteUtils2.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000l), 4);
                    // Reply AC carries no data, so its CRC covers only the seven bytes from the
                    // function code through the length.
                    byte[] order1 = new byte[]{(byte) 0xAC, timeOut[0], timeOut[1], timeOut[2], timeOut[3], 0x00, 0x00};
                    byte[] check3 = CRC16Util.getCRC3(order1);
                    byte[] b = {126, 126, (byte) 0xAC, timeOut[0], timeOut[1], timeOut[2], timeOut[3], 0x00, 0x00, check3[0], check3[1], (byte) 0xE7, (byte) 0xE7};
                    sendDataByte(b);
                } else if (2 == num) {
                    byte[] timeOut = ByteUtils2.intToByte(Integer.valueOf("" + System.currentTimeMillis() / 1000l), 4);
                    // Reply AB carries one data byte, 01, which is included in the CRC input.
                    byte[] order1 = new byte[]{(byte) 0xAB, timeOut[0], timeOut[1], timeOut[2], timeOut[3], 0x00, 0x01, 0x01};
                    byte[] check3 = CRC16Util.getCRC3(order1);
                    byte[] b = {126, 126, (byte) 0xAB, timeOut[0], timeOut[1], timeOut[2], timeOut[3], 0x00, 0x01, 0x01, check3[0], check3[1], (byte) 0xE7, (byte) 0xE7};
                    // AB is written once, directly. The resend timer is then stopped again,
                    // common.yml is loaded, and a separate thread starts the heartbeat one second
                    // later.
                    writeDevice(mBleDevice, b);
                    exitTimer();
                    getCommonP();//获取协议文件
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
                }
                return;
            } else if ("7F7F".equals(s1)) {//微逆数据

            } else {//数据头部异常 结束
                Log.e("aaa", "数据头部异常");
                FileUtils.writeErrorLog("数据头部异常");
                return;
            }


            // The protocol-version reply is decoded by the YamlBaseUtil built from common.yml, so
            // getCommonP must have run first; before that yamlBaseUtil is null, and the resulting
            // exception ends in the catch below.
            if (s2.equals("3E")){//如果是通讯协议版本，功能码为3E
                Map map = yamlBaseUtil.manageBackMap(buffer);
                // The map values are byte arrays; if "version" is missing, the String constructor
                // throws and the frame is dropped by the catch.
                String agreementVersion = new String((byte[]) map.get("version"));
                // An empty version, or the literal text "null", ends the session with
                // yml_file_error.
                if ("".equals(agreementVersion) || "null".equals(agreementVersion)) {
                    if (mListener != null) {
                        mListener.onError(mContext.getString(R.string.yml_file_error));
                    }
                    stopconnect();
                    FileUtils.writeErrorLog("协议版本为空");
                    Log.e("A", "协议版本为空");
                }else {
                    // A usable version stops the polling that readVersion started.
                    if (readVersionTimer != null) {
                        readVersionTimer.cancel();
                        readVersionTimer = null;
                    }
                    mAgreementVersion = agreementVersion;
                    FileUtils.writeErrorLog("协议版本  " + agreementVersion);
                    Log.e("A", "协议版本  " + agreementVersion);
                    // A version starting with P or Q switches every send*Request frame to the
                    // prefixed form: the serial bytes come before the Modbus request, and the
                    // request's first byte becomes the address read here.
                    if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {//如果是P或Q开头
                        mContentSN = (byte[]) map.get("sn");//逆变器序列号转化值
                        if (mContentSN == null || mContentSN.length == 0) {
                            if (mListener != null) {
                                mListener.onError(mContext.getString(R.string.yml_file_error));
                            }
                            stopconnect();
                            FileUtils.writeErrorLog("协议SN为空");
                            Log.e("A", "协议SN为空");
                            return;
                        }
                        FileUtils.writeErrorLog("mContentSN  " + mContentSN.length);
                        Log.e("A", "mContentSN  " + mContentSN.length);
                        mModbusAddress = (byte[]) map.get("address");//Modbus地址
                        if (mModbusAddress == null || mModbusAddress.length == 0) {
                            if (mListener != null) {
                                mListener.onError(mContext.getString(R.string.yml_file_error));
                            }
                            stopconnect();
                            FileUtils.writeErrorLog("协议地址为空");
                            Log.e("A", "协议地址为空");
                            return;
                        }
                        FileUtils.writeErrorLog("mModbusAddress  " + mModbusAddress[0]);
                        Log.e("A", "mModbusAddress  " + mModbusAddress[0]);
                        // Address 0 is replaced by 1 in place, in the array taken from the map.
                        if (mModbusAddress[0] == 0) {//地址为0，设置地址为1
                            mModbusAddress[0] = 1;
                            FileUtils.writeErrorLog("mModbusAddress  " + mModbusAddress[0]);
                            Log.e("A", "mModbusAddress  " + mModbusAddress[0]);
                        }
                        if (mCollectorListener != null) {//协议是否为PQ
                            mCollectorListener.onProFlag(true);
                        }
                    }
                    // onSuccess is reported for P/Q versions and for all other versions once the
                    // version has been stored.
                    if (mListener != null) {
                        mListener.onSuccess();
                    }

                }
            }else {
                Log.e("AA", "sssss  1");
                Log.e("AA", (mCollectorListener != null) + "");
                Log.e("AA", !mLastMsg.equals(sHex) + "");
                // A frame identical to the previous one reaches the listener only if it is a state
                // reply (11111106), so repeated state polls keep reporting even when nothing has
                // changed.
                if ((mCollectorListener != null) && (!mLastMsg.equals(sHex) || "11111106".equals(s3))) {
                    Log.e("AA", "sssss  2");
                    mLastMsg = sHex;
                    Log.e("AA", "sssss  3     " + bytesToHexString(infoBytes));
                    // In P/Q mode the data begins with the echoed serial bytes; removing
                    // mContentSN.length bytes leaves the Modbus reply, whose first bytes are the
                    // address and the function code.
                    if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                        infoBytes = ByteUtils2.subByte(infoBytes, mContentSN.length, infoBytes.length - mContentSN.length);
                    }
                    int num = -1;
                    Log.e("AA", "sssss  4     " + bytesToHexString(infoBytes));
                    // The request headers put 11 11 11 0k into bytes 3-6 (k = 1 to 8), and replies
                    // are expected to carry the same bytes, so k selects the case; any other value
                    // leaves num at -1 and nothing is reported.
                    switch (s3) {
                        case "11111101":
                            num = 0;
                            break;
                        case "11111102":
                            num = 1;
                            break;
                        case "11111103":
                            num = 2;
                            break;
                        case "11111104":
                            num = 3;
                            break;
                        case "11111105":
                            num = 4;
                            break;
                        case "11111106":
                            num = 5;
                            break;
                        case "11111107":
                            num = 6;
                            break;
                        case "11111108":
                            num = 7;
                            break;
                    }

                    switch (num) {
                        case 0://序列号
                            // Each case first stops the resend timer, because the reply it was
                            // waiting for has arrived.
                            exitTimer();
                            FileUtils.writeErrorLog("逆变器序列号数据：" + bytesToHexString(infoBytes));
                            // In P/Q mode the serial from the version reply is reported instead of
                            // the frame. Otherwise the whole frame is passed on when its data
                            // starts with address 01 and function 04, and null is passed when it
                            // does not.
                            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q"))
                                mCollectorListener.onDeviceNumber(mContentSN);
                            else
                                if(bytesToHexString(infoBytes).startsWith("0104")){
                                    mCollectorListener.onDeviceNumber(buffer);
                                }else {
                                    mCollectorListener.onDeviceNumber(null);
                                }
                            break;
                        case 1://机型名称
                            exitTimer();
                            FileUtils.writeErrorLog("机型名称数据：" + bytesToHexString(infoBytes));
                            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                                // The expected prefix is the stored address in hex followed by the
                                // function code; with address 1 this gives "0104" for reads, and
                                // the write cases use "06".
                                String check = ByteUtils2.byteToHex(mModbusAddress[0]) + "04";
                                if (bytesToHexString(infoBytes).startsWith(check))
                                    mCollectorListener.onDeviceType(buffer);
                                else
                                    mCollectorListener.onDeviceType(null);
                            } else {
                                if(bytesToHexString(infoBytes).startsWith("0104")){
                                    mCollectorListener.onDeviceType(buffer);
                                }else {
                                    mCollectorListener.onDeviceType(null);
                                }
                            }
                            break;
                        case 2://通讯协议版本
                            exitTimer();
                            // In P/Q mode the stored version text itself is reported, and the
                            // longer Self-Test data read is always chosen.
                            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                                mDataLengthType = 1;
                                mCollectorListener.onDeviceAgreement(mAgreementVersion.getBytes());
                            } else {
                                // Skips the first three data bytes (six hex characters) and
                                // decodes the next six bytes as characters in manageInfo; with
                                // fewer than nine data bytes, substring throws and the outer catch
                                // drops the frame.
                                String versionHex = bytesToHexString(infoBytes).substring(6);
                                FileUtils.writeErrorLog("通讯协议版本数据：" + bytesToHexString(infoBytes));
                                String dataLengthType = manageInfo(versionHex);
                                FileUtils.writeErrorLog("dateLengthType：" + dataLengthType);
                                System.out.println("dataLengthType : " + dataLengthType);
                                // 根据协议版本号决定Self-Test数据的读取长度
                                try {
                                    // A letter followed by a three-digit number at or above its
                                    // threshold selects the longer data read (mDataLengthType 1):
                                    // X and R from 100, A and B from 104, K from 102. For example
                                    // "K101.." gives 101 < 102, so 0. Any other letter, or text
                                    // that makes Integer.valueOf throw, also gives 0.
                                    if (dataLengthType.startsWith("X")
                                            && Integer.valueOf(dataLengthType.substring(1, 4)) >= 100) {
                                        mDataLengthType = 1;
                                    } else if (dataLengthType.startsWith("A")
                                            && Integer.valueOf(dataLengthType.substring(1, 4)) >= 104) {
                                        mDataLengthType = 1;
                                    } else if (dataLengthType.startsWith("B")
                                            && Integer.valueOf(dataLengthType.substring(1, 4)) >= 104) {
                                        mDataLengthType = 1;
                                    } else if (dataLengthType.startsWith("R")
                                            && Integer.valueOf(dataLengthType.substring(1, 4)) >= 100) {
                                        mDataLengthType = 1;
                                    } else if (dataLengthType.startsWith("K")
                                            && Integer.valueOf(dataLengthType.substring(1, 4)) >= 102) {
                                        mDataLengthType = 1;
                                    } else {
                                        mDataLengthType = 0;
                                    }
                                } catch (Exception e) {
                                    mDataLengthType = 0;
                                }
                                // The frame is passed on only when its data starts with 0104,
                                // while mDataLengthType has already been set above in either case.
                                if(bytesToHexString(infoBytes).startsWith("0104")){
                                    mCollectorListener.onDeviceAgreement(buffer);
                                }else {
                                    mCollectorListener.onDeviceAgreement(null);
                                }
                            }
                            break;
                        case 3://启动意大利锁
                            exitTimer();
                            FileUtils.writeErrorLog("启动意大利锁数据：" + bytesToHexString(infoBytes));
                            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                                String check = ByteUtils2.byteToHex(mModbusAddress[0]) + "06";
                                // The last data byte is passed as a signed int, so byte values
                                // 0x80-0xFF arrive as negative numbers; a prefix mismatch passes
                                // -1.
                                if (bytesToHexString(infoBytes).startsWith(check))
                                    mCollectorListener.onOpenLock(infoBytes[infoBytes.length - 1]);
                                else mCollectorListener.onOpenLock(-1);
                            } else {
                                if(bytesToHexString(infoBytes).startsWith("0106")){
                                    mCollectorListener.onOpenLock(infoBytes[infoBytes.length - 1]);
                                }else {
                                    mCollectorListener.onOpenLock(-1);
                                }
                            }
                            break;
                        case 4://启动selfTest
                            exitTimer();
                            FileUtils.writeErrorLog("启动Self-Test数据：" + bytesToHexString(infoBytes));
                            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                                String check = ByteUtils2.byteToHex(mModbusAddress[0]) + "06";
                                if (bytesToHexString(infoBytes).startsWith(check))
                                    mCollectorListener.onOpenDevice(infoBytes[infoBytes.length - 1]);
                                else mCollectorListener.onOpenDevice(-1);
                            } else {
                                if(bytesToHexString(infoBytes).startsWith("0106")){
                                    mCollectorListener.onOpenDevice(infoBytes[infoBytes.length - 1]);
                                }else {
                                    mCollectorListener.onOpenDevice(-1);
                                }
                            }
                            break;
                        case 5://读Self-Test过程状态
                            exitTimer();
                            FileUtils.writeErrorLog("读取Self-Test过程状态数据：" + bytesToHexString(infoBytes));
                            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                                String check = ByteUtils2.byteToHex(mModbusAddress[0]) + "04";
                                // State replies use the read function 04 and, like the write
                                // replies, report only the last data byte.
                                if (bytesToHexString(infoBytes).startsWith(check))
                                    mCollectorListener.onDeviceState(infoBytes[infoBytes.length - 1]);
                                else mCollectorListener.onDeviceState(-1);
                            } else {

                                if(bytesToHexString(infoBytes).startsWith("0104")){
                                    mCollectorListener.onDeviceState(infoBytes[infoBytes.length - 1]);
                                }else {
                                    mCollectorListener.onDeviceState(-1);
                                }
                            }
                            break;
                        case 6://关闭Self-Test
                            exitTimer();
                            FileUtils.writeErrorLog("关闭Self-Test数据：" + bytesToHexString(infoBytes));
                            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                                String check = ByteUtils2.byteToHex(mModbusAddress[0]) + "06";
                                if (bytesToHexString(infoBytes).startsWith(check))
                                    mCollectorListener.onCloseDevice(infoBytes[infoBytes.length - 1]);
                                else mCollectorListener.onCloseDevice(-1);
                            } else {
                                if(bytesToHexString(infoBytes).startsWith("0106")){

                                    mCollectorListener.onCloseDevice(infoBytes[infoBytes.length - 1]);
                                }else {
                                    mCollectorListener.onCloseDevice(-1);
                                }
                            }
                            break;
                        case 7://读Self-Test数据
                            exitTimer();
                            FileUtils.writeErrorLog("读取Self-Test数据：" + bytesToHexString(infoBytes));
                            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                                String check = ByteUtils2.byteToHex(mModbusAddress[0]) + "04";
                                // Data replies pass the whole frame, including the head and any
                                // P/Q serial bytes, so the listener's offsets are frame offsets,
                                // not infoBytes offsets.
                                if (bytesToHexString(infoBytes).startsWith(check))
                                    mCollectorListener.onDeviceData(buffer);
                                else mCollectorListener.onDeviceData(null);
                            } else {
                                if(bytesToHexString(infoBytes).startsWith("0104")){
                                    mCollectorListener.onDeviceData(buffer);
                                }else {
                                    mCollectorListener.onDeviceData(null);
                                }
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure (short arrays, bad hex, missing YAML state) ends here with no
            // listener callback. If it happens before a case calls exitTimer, the resend timer
            // keeps running and the request is sent again.
            e.printStackTrace();
            Log.e("aaa", "数据异常");
            FileUtils.writeErrorLog("数据异常");
        }

    }

    /**
     * Returns a new array holding bt1 followed by bt2; neither input is changed.
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }


    /**
     * Produces upper-case hex with two characters per byte: {0x0A, (byte) 0xF7} gives "0AF7". The
     * "0104"/"0106" prefix checks in NotifyManage compare against this form.
     */
    public String bytesToHexString(byte[] arrB) {
        int iLen = arrB.length;
        // 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍
        StringBuffer sb = new StringBuffer(iLen);
        int intTmp;
        for (int i = 0; i < arrB.length; i++) {
            // 把负数转换为正数
            intTmp = arrB[i] & 0xFF;
            // 小于0F的数需要在前面补0
            if (Integer.toHexString(intTmp).length() < 2) {
                // Values below 0x10 are padded, so 0x05 becomes "05" and every byte keeps exactly
                // two characters, which keeps string offsets aligned with byte offsets.
                sb.append(0);
            }
            sb.append(Integer.toHexString(intTmp).toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Starts a session by wrapping the device, resetting the duplicate filter and the attempt
     * count, and scheduling a check 50 ms from now and then every 3000 ms. While connectFailed is
     * true, each tick disconnects and retries, for up to three attempts (at about 50, 3050 and
     * 6050 ms); the next failing tick, at about 9050 ms, cancels the timer and reports
     * connect_fail. Once a connection succeeds, the next tick only cancels the timer.
     */
    public void connect(BluetoothDevice bluetoothDevice) {
        mLastMsg = "";
        mBleDevice = new BleDevice(bluetoothDevice);
        connectCount = 0;
        // The field is set to null whenever the timer is cancelled, and a cancelled Timer cannot
        // schedule again, so a new one is created here.
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (connectFailed) {
                    if (connectCount < 3) {
                        //尝试重连
                        BleManager.getInstance().disconnect(mBleDevice);
                        Log.e("aaa", "读取链接状态 " + connectCount);
                        FileUtils.writeErrorLog("读取链接状态 " + connectCount);
                        connectDevice();
                        // The count starts at 0, so attempts are made for the values 0, 1 and 2
                        // before the give-up branch runs.
                        connectCount++;
                    } else {
                        timer.cancel();
                        timer = null;
                        Log.e("aaa", "关闭链接状态 " + connectCount);
                        FileUtils.writeErrorLog("关闭链接状态 " + connectCount);
                        if (mListener != null) {
                            mListener.onError(mContext.getString(R.string.connect_fail));
                        }
                    }
                } else {
                    timer.cancel();
                    timer = null;
                    Log.e("aaa", "关闭链接状态 " + connectCount);
                    FileUtils.writeErrorLog("关闭链接状态 " + connectCount);

                }
            }
        }, 50, 3000);
    }

    /**
     * Per-request callbacks, called from NotifyManage. The byte[] methods mostly receive the whole
     * frame or null (in P/Q mode onDeviceNumber gets the serial bytes and onDeviceAgreement the
     * version text); the int methods receive the last data byte or -1.
     */
    public interface OnCollectorReceiveListener {
        void onDeviceNumber(byte[] buffer);

        void onDeviceType(byte[] buffer);

        void onDeviceAgreement(byte[] buffer);

        void onOpenLock(int value);

        void onOpenDevice(int value);

        void onCloseDevice(int value);

        void onDeviceState(int value);

        void onDeviceData(byte[] value);

        /**
         * Called with true when the version starts with P or Q; this code never calls it with
         * false.
         */
        void onProFlag(boolean value);
    }

    /**
     * onSuccess follows a usable protocol-version reply; onError carries a localized message, or a
     * fixed English text for the version timeout, and can fire more than once in one session.
     */
    public interface OnConnectionStateListener {
        void onSuccess();

        void onError(String mess);
    }

    /**
     * Stops the resend loop of sendDataByte; it is called whenever a reply is parsed and from
     * stopconnect, and does nothing when no send is pending.
     */
    public void exitTimer() {
        if (mSendTask != null) {
            mSendTask.cancel();
            mSendTask = null;
        }
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
    }

    // 发送数据，每3秒检查一次，距上次发送超过2秒则重发，最多发3次

    private long mSendTimeAgain = 0;

    /**
     * Builds the read request tagged 11 11 11 03 (case 2 in NotifyManage). All send*Request
     * methods share this frame layout: 7F7F, five header bytes, a two-byte length, the payload, a
     * CRC over header, length and payload, then F7F7. Without P/Q the payload is 6 bytes, so the
     * length is 00 06 and the frame is 2+5+2+6+2+2 = 19 bytes.
     */
    public void sendAgreementRequest() {
        FileUtils.writeErrorLog("开始读取通讯协议版本");

        byte[] frame = new byte[]{127, 127};//0 1
        byte[] header = new byte[]{17, 17, 17, 17, 3};//2 3 4 5 6
        byte[] payload = new byte[]{1, 4, 39, 68, 0, 3};
        // mAgreementVersion stays empty until the version reply arrives, so the plain form is used
        // before that; the P/Q form needs mModbusAddress to hold at least one byte.
        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            byte[] modbusRequest = new byte[]{mModbusAddress[0], 4, 39, 68, 0, 3};
            payload = byteMerger(mContentSN, modbusRequest);
        }
        // 校验不包含帧头
        byte[] body = byteMerger(header, byteMerger(lengthToBytes(payload.length), payload));
        frame = byteMerger(frame, body);
        // The CRC is computed over body only, so it excludes the 7F7F head.
        byte[] check = CRC16Util.getCRC3(body);

        frame = byteMerger(frame, check);
        frame = byteMerger(frame, new byte[]{(byte) 0xF7, (byte) 0xF7});
        // The frame is sent through the resend timer, and the matching case in NotifyManage stops
        // it.
        sendDataByte(frame);
        KLog.e("读取通讯协议版本 : \r\n" + bytesToHexString(frame));
    }

    /**
     * Polls every 5 s, starting now, with the versionGetMsg hex string from common.yml. The
     * counter is raised before it is checked, so ticks 1 to 11 send (at 0 to 50 s) and tick 12, at
     * about 55 s, reports a timeout and stops the session, unless a version reply has cancelled
     * the timer before then.
     */
    private void readVersion() {
        if (readVersionTimer != null) {
            // Any earlier poll is cancelled so only one runs; the local versionTimer lets the task
            // cancel its own timer even after readVersionTimer has changed.
            readVersionTimer.cancel();
        }
        readVersionNum = 0;
        final Timer versionTimer = new Timer();
        readVersionTimer = versionTimer;
        versionTimer.schedule(new TimerTask() {
            public void run() {
                readVersionNum++;
                if (readVersionNum == 12) {
                    versionTimer.cancel();
                    if (mListener != null) {
                        mListener.onError("Read device version Timeout");
                    }
                    stopconnect();
                    FileUtils.writeErrorLog("机器版本读取超时");
                    Log.e("A", "机器版本读取超时");
                } else {
                    // versionGetMsg is hex text turned into bytes and written directly, without
                    // the resend timer.
                    writeDevice(mBleDevice, ByteUtils2.hexStringToByteArray(versionGetMsg));
                    FileUtils.writeErrorLog("机器版本读取  " + readVersionNum);
                    Log.e("A", "机器版本读取  " + readVersionNum);
                }

            }
        }, 0, 5 * 1000);
    }

    /**
     * Timer and task of the current sendDataByte; exitTimer cancels both and sets them to null.
     */
    private TimerTask mSendTask;
    private Timer mSendTimer;
    /**
     * Number of sends made for the current buffer; a tick that finds it at 3 ends the loop with an
     * error.
     */
    private int mSendNum = 0;

    /**
     * Sends the buffer now and repeats it every 3 s until exitTimer stops it: sends go out at
     * about 0, 3 and 6 s, and at 9 s configuration_failed is reported. A resend also needs more
     * than 2000 ms since mSendTimeAgain, which the 3 s period normally gives.
     */
    public void sendDataByte(byte[] buffer) {
        FileUtils.writeErrorLog("sendDataByte");
        // The counter is reset on each call, while mSendTimeAgain is shared across calls.
        mSendNum = 0;
        mSendTimer = new Timer();
        mSendTask = new TimerTask() {
            public void run() {
                System.out.println("mSendTimer  -- > " + mSendNum);
                if (mSendNum == 3) {
                    exitTimer();
                    if (mListener != null) {
                        mListener.onError(mContext.getString(R.string.configuration_failed));
                    }
                } else if (mSendNum == 0 || (System.currentTimeMillis() - mSendTimeAgain > 2000)) {
                    mSendTimeAgain = System.currentTimeMillis();
                    mSendNum++;
                    FileUtils.writeErrorLog("sendDataByte    mSendNum  " + mSendNum + "   ");
                    writeDevice(mBleDevice, buffer);
                }
            }

        };
        mSendTimer.schedule(mSendTask, 0, 3 * 1000);
    }

    /**
     * Hex text of the version request, read from common.yml; it stays empty until the thread in
     * getCommonP sets it.
     */
    private String versionGetMsg = "";


    /**
     * Loads <external cache>/protocols/common.yml into yamlBaseUtil, which NotifyManage later uses
     * to decode the 3E version reply. A missing file or a null base bean ends the session with
     * yml_file_error; otherwise a new thread waits 3 s, takes the request message from the bean
     * and starts readVersion.
     */
    private void getCommonP() {
        File yml = new File(mContext.getExternalCacheDir() + "/" + PROTOCOLS_NAME + "/common.yml");
        if (!yml.exists()) {
            if (mListener != null) {
                mListener.onError(mContext.getString(R.string.yml_file_error));
            }
            stopconnect();
            return;
        }
        yamlBaseUtil = new YamlBaseUtil(mContext, yml);
        YamlBaseUtil.ModelBean bean = yamlBaseUtil.getBaseBean();
        if (bean == null) {
            if (mListener != null) {
                mListener.onError(mContext.getString(R.string.yml_file_error));
            }
            stopconnect();
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                    // If the bean has no request, the call chain here throws, the exception is
                    // caught below, and no polling starts.
                    versionGetMsg = bean.getReq().getMessage();
                    Log.e("A", "common version send  " + versionGetMsg);
                    FileUtils.writeErrorLog("common version send  " + versionGetMsg);
                    readVersion();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 处理返回数据,16进制转字符
     *
     * @param str
     */
    public static String manageInfo(String str) {
        // Turns the first twelve hex characters into six chars, one per byte value, and ignores
        // anything after them; a shorter string makes substring throw. Example: "583130303030"
        // gives "X10000", whose substring(1, 4) is "100", so the caller picks the longer read.
        StringBuffer sb = new StringBuffer();
        String a0 = str.substring(0, 2);
        String a1 = str.substring(2, 4);
        String a2 = str.substring(4, 6);
        String a3 = str.substring(6, 8);
        String a4 = str.substring(8, 10);
        String a5 = str.substring(10, 12);
        char c0 = (char) Integer.parseInt(a0, 16);
        char c1 = (char) Integer.parseInt(a1, 16);
        char c2 = (char) Integer.parseInt(a2, 16);
        char c3 = (char) Integer.parseInt(a3, 16);
        char c4 = (char) Integer.parseInt(a4, 16);
        char c5 = (char) Integer.parseInt(a5, 16);
        return sb.append(c0).append(c1).append(c2).append(c3).append(c4).append(c5).toString();
    }

    /**
     * Timer of readVersion; it is cancelled by a usable version reply, onDisConnected, stopconnect
     * or its own timeout tick.
     */
    private Timer readVersionTimer;
    private int readVersionNum = 0;
    /**
     * Folder under the external cache directory that holds common.yml.
     */
    private final String PROTOCOLS_NAME = "protocols";
    /**
     * Set by getCommonP and null until then.
     */
    private YamlBaseUtil yamlBaseUtil;
    /**
     * Protocol version text from the 3E reply, empty before it arrives; a first letter of P or Q
     * selects the prefixed request form.
     */
    private String mAgreementVersion = "";
    /**
     * Serial bytes from the version reply in P/Q mode; they are put in front of request payloads
     * and removed from reply data.
     */
    private byte[] mContentSN = new byte[]{};
    /**
     * Modbus address from the version reply; only index 0 is used, and 0 is replaced by 1.
     */
    private byte[] mModbusAddress = new byte[]{};
    /**
     * 0 or 1, set when the version reply is handled; it selects 97 or 121 as the last payload byte
     * in sendDeviceDataRequest.
     */
    private int mDataLengthType = 0;

    /**
     * Read request tagged 11 11 11 01, answered as case 0 in NotifyManage; it uses the frame
     * layout described at sendAgreementRequest.
     */
    public void sendDeviceNumberRequest() {
        FileUtils.writeErrorLog("开始读取逆变器序列号");

        byte[] frame = new byte[]{127, 127};//0 1
        byte[] header = new byte[]{17, 17, 17, 17, 1};//2 3 4 5 6
        byte[] payload = new byte[]{1, 4, 39, 52, 0, 16};
        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            byte[] modbusRequest = new byte[]{mModbusAddress[0], 4, 39, 52, 0, 16};
            payload = byteMerger(mContentSN, modbusRequest);
        }
        byte[] body = byteMerger(header, byteMerger(lengthToBytes(payload.length), payload));
        frame = byteMerger(frame, body);
        byte[] check = CRC16Util.getCRC3(body);

        frame = byteMerger(frame, check);
        frame = byteMerger(frame, new byte[]{(byte) 0xF7, (byte) 0xF7});
        sendDataByte(frame);
        KLog.e("读取逆变器序列号 : \r\n" + bytesToHexString(frame));
    }

    /**
     * Encodes the length big-endian in two bytes: 6 gives hex "6", padded to "0006", so {0x00,
     * 0x06}; 300 gives "012C", so {0x01, 0x2C}. Lengths up to 65535 fit.
     */
    private byte[] lengthToBytes(int length) {
        byte[] dd = new byte[2];
        String ss = Integer.toHexString(length);
        int m = 4 - ss.length();
        for (int i = 0; i < m; i++) {
            ss = "0" + ss;
        }
        dd[0] = Integer.valueOf(ss.substring(0, 2), 16).byteValue();
        dd[1] = Integer.valueOf(ss.substring(2, 4), 16).byteValue();
        return dd;
    }

    /**
     * Tagged 11 11 11 02 (case 1); the P/Q form writes its last byte as 0x10, the same value as
     * the 16 in the plain form.
     */
    public void sendDeviceTypeRequest() {
        FileUtils.writeErrorLog("开始读取逆变器机型名称");
        byte[] frame = new byte[]{127, 127};//0 1
        byte[] header = new byte[]{17, 17, 17, 17, 2};//2 3 4 5 6
        byte[] payload = new byte[]{1, 4, 39, 36, 0, 16};
        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            byte[] modbusRequest = new byte[]{mModbusAddress[0], 4, 39, 36, 0, 0x10};
            payload = byteMerger(mContentSN, modbusRequest);
        }
        byte[] body = byteMerger(header, byteMerger(lengthToBytes(payload.length), payload));
        frame = byteMerger(frame, body);
        byte[] check = CRC16Util.getCRC3(body);

        frame = byteMerger(frame, check);
        frame = byteMerger(frame, new byte[]{(byte) 0xF7, (byte) 0xF7});
        sendDataByte(frame);
        KLog.e("读取逆变器机型名称 : \r\n" + bytesToHexString(frame));
    }

    /**
     * 启动意大利安全锁
     */
    public void sendLockOpenRequest() {
        // Write request (function 6) tagged 11 11 11 04 whose function-code byte is 18 (0x12)
        // instead of 17; its reply is case 3 and reports the last data byte.
        FileUtils.writeErrorLog("开始启动意大利安全锁");

        byte[] frame = new byte[]{127, 127};//0 1
        byte[] header = new byte[]{18, 17, 17, 17, 4};//2 3 4 5 6
        byte[] payload = new byte[]{1, 6, -60, 32, 0, 1};
        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            byte[] modbusRequest = new byte[]{mModbusAddress[0], 6, -60, 32, 0, 1};
            payload = byteMerger(mContentSN, modbusRequest);
        }
        byte[] body = byteMerger(header, byteMerger(lengthToBytes(payload.length), payload));
        frame = byteMerger(frame, body);
        byte[] check = CRC16Util.getCRC3(body);

        frame = byteMerger(frame, check);
        frame = byteMerger(frame, new byte[]{(byte) 0xF7, (byte) 0xF7});
        sendDataByte(frame);
        KLog.e("启动意大利安全锁 : \r\n" + bytesToHexString(frame));
    }

    /**
     * One builder for both directions: open uses tag 11 11 11 05 (case 4) and writes the value 1,
     * close uses tag 11 11 11 07 (case 6) and writes 0, and both use function-code byte 0x12 and
     * the same register bytes.
     */
    public void sendDeviceOpenOrCloseRequest(boolean open) {
        FileUtils.writeErrorLog("开始启动/关闭Self-Test   " + open);

        byte[] frame = new byte[]{127, 127};//0 1
        byte[] header;
        byte[] payload;
        if (open) {
            header = new byte[]{18, 17, 17, 17, 5};//2 3 4 5 6
            payload = new byte[]{1, 6, -60, 31, 0, 1};
        } else {
            header = new byte[]{18, 17, 17, 17, 7};//2 3 4 5 6
            payload = new byte[]{1, 6, -60, 31, 0, 0};
        }
        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            byte[] modbusRequest;
            if (open) {
                modbusRequest = new byte[]{mModbusAddress[0], 6, -60, 31, 0, 1};
            } else {
                modbusRequest = new byte[]{mModbusAddress[0], 6, -60, 31, 0, 0};
            }
            payload = byteMerger(mContentSN, modbusRequest);
        }
        byte[] body = byteMerger(header, byteMerger(lengthToBytes(payload.length), payload));
        frame = byteMerger(frame, body);
        byte[] check = CRC16Util.getCRC3(body);

        frame = byteMerger(frame, check);
        frame = byteMerger(frame, new byte[]{(byte) 0xF7, (byte) 0xF7});
        sendDataByte(frame);
        KLog.e("启动/关闭Self-Test : \r\n" + bytesToHexString(frame));
    }

    /**
     * Read request tagged 11 11 11 06 (case 5); NotifyManage passes its reply on even when it
     * repeats the previous one, so this request can be polled.
     */
    public void sendDeviceStateRequest() {
        FileUtils.writeErrorLog("开始读取Self-Test过程状态");
        byte[] frame = new byte[]{127, 127};//0 1
        byte[] header = new byte[]{17, 17, 17, 17, 6};//2 3 4 5 6
        byte[] payload = new byte[]{1, 4, 50, 10, 0, 1};
        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            byte[] modbusRequest = new byte[]{mModbusAddress[0], 4, 50, 10, 0, 1};
            payload = byteMerger(mContentSN, modbusRequest);
        }
        byte[] body = byteMerger(header, byteMerger(lengthToBytes(payload.length), payload));
        frame = byteMerger(frame, body);
        byte[] check = CRC16Util.getCRC3(body);

        frame = byteMerger(frame, check);
        frame = byteMerger(frame, new byte[]{(byte) 0xF7, (byte) 0xF7});

        sendDataByte(frame);
        KLog.e("读取Self-Test过程状态 : \r\n" + bytesToHexString(frame));
    }


    /**
     * Read request tagged 11 11 11 08 (case 7). The last payload byte is 97 (0x61) when
     * mDataLengthType is 0 and 121 (0x79) when it is 1, so the version reply must be handled
     * before this call for the longer read to be used.
     */
    public void sendDeviceDataRequest() {
        FileUtils.writeErrorLog("开始读取Self-Test数据");
        byte[] frame = new byte[]{127, 127};//0 1
        byte[] header = new byte[]{17, 17, 17, 17, 8};
        byte[] payload;
        if (mDataLengthType == 0) {
            payload = new byte[]{1, 4, 50, 11, 0, 97};
            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                byte[] modbusRequest = new byte[]{mModbusAddress[0], 4, 50, 11, 0, 0x61};
                payload = byteMerger(mContentSN, modbusRequest);
            }
        } else {
            payload = new byte[]{1, 4, 50, 11, 0, 121};
            if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                byte[] modbusRequest = new byte[]{mModbusAddress[0], 4, 50, 11, 0, 0x79};
                payload = byteMerger(mContentSN, modbusRequest);
            }
        }
        byte[] body = byteMerger(header, byteMerger(lengthToBytes(payload.length), payload));
        frame = byteMerger(frame, body);
        byte[] check = CRC16Util.getCRC3(body);

        KLog.i("check : " + bytesToHexString(check));
        frame = byteMerger(frame, check);
        frame = byteMerger(frame, new byte[]{(byte) 0xF7, (byte) 0xF7});

        sendDataByte(frame);
        KLog.e("读取Self-Test数据 : \r\n" + bytesToHexString(frame));
    }

    /**
     * Writes the bytes to the fixed characteristic with split set to false, so they go out as one
     * write. While the write is pending, mHeartStopFlag is false and the heartbeat skips its turn;
     * either callback sets it back.
     */
    private void writeDevice(BleDevice bleDevice, byte[] b) {
        // When disconnected, this reports connection_close and sends nothing; the timers that call
        // it keep ticking until they are cancelled.
        if (!connectState) {
            if (mListener != null) {
                mListener.onError(mContext.getString(R.string.connection_close));
            }
            return;
        }
        FileUtils.writeErrorLog("writeDevice  " + ByteUtils2.bytesToHexString(b));
        Log.e("aaa", "writeDevice  " + ByteUtils2.bytesToHexString(b));
        mHeartStopFlag = false;
        BleManager.getInstance().write(bleDevice, UUID_SERVICE.toString(), UUID_CHARACTERISTIC.toString(), b, false, new BleWriteCallback() {

            @Override
            public void onWriteFailure(BleException exception) {
                mHeartStopFlag = true;
                FileUtils.writeErrorLog("发送数据到设备失败   " + exception.getDescription());
                Log.e("aaa", "发送数据到设备失败   " + exception.getDescription());
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                mHeartStopFlag = true;
                FileUtils.writeErrorLog("发送数据到设备成功 " + ByteUtils2.bytesToHexString(justWrite));
                Log.e("aaa", "发送数据到设备成功 " + ByteUtils2.bytesToHexString(justWrite));
            }
        });


    }


    /**
     * Subscribes to the same characteristic and reassembles chunks. A 7E7E chunk is parsed alone,
     * and so is a 7F7F chunk ending in F7F7; a 7F7F chunk without that tail restarts myByte, and
     * any other chunk is appended and the buffer parsed once a chunk ends in F7F7.
     */
    private void notifyDevice(BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice, UUID_SERVICE.toString(), UUID_CHARACTERISTIC.toString(), new BleNotifyCallback() {

            @Override
            public void onNotifySuccess() {
                Log.e("aaa", "打开通知操作成功");
                FileUtils.writeErrorLog("打开通知操作成功");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e("aaa", "打开通知操作失败");
                FileUtils.writeErrorLog("打开通知操作失败");
                // Without notifications no reply can arrive, so the session is stopped and
                // notify_failed is reported.
                stopconnect();
                if (mListener != null) {
                    mListener.onError(mContext.getString(R.string.notify_failed));
                }

            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                final String s = ByteUtils2.bytesToHexString(data);
                Log.e("aaa", "通知数据 : " + s);
                FileUtils.writeErrorLog("通知数据 : " + s);
                // length counts hex characters, two per byte.
                int length = s.length();

                // A chunk of fewer than two bytes is appended and the buffer parsed at once;
                // NotifyManage rejects buffers that are still too short or lack the markers.
                if (length < 4) {
                    myByte = ByteUtils2.byteMerger(myByte, data);
                    NotifyManage(myByte);
                } else {
                    String s1 = s.substring(0, 4);
                    String s2 = s.substring(length - 4);
                    if (s1.equals("7E7E")) {
                        NotifyManage(data);
                    } else if (s1.equals("7F7F")) {
                        if (s2.equals("F7F7")) {
                            NotifyManage(data);
                        } else {
                            // A longer 7F7F frame is starting, so the buffer is replaced and any
                            // unfinished earlier frame is discarded.
                            myByte = data;
                        }
                    } else {
                        if (s2.equals("F7F7")) {
                            // Example: a 20-byte chunk starting 7F7F is stored, then a 6-byte
                            // chunk ending F7F7 is appended, and the 26-byte buffer is parsed.
                            myByte = ByteUtils2.byteMerger(myByte, data);
                            NotifyManage(myByte);
                        } else {
                            // Middle chunks wait in the buffer until a chunk ending in F7F7
                            // arrives.
                            myByte = ByteUtils2.byteMerger(myByte, data);
                        }
                    }
                }
            }
        });


    }

    /**
     * May be null, in which case replies to the 7F7F requests are not passed on, while
     * protocol-version replies are still handled.
     */
    public void setmCollectorListener(OnCollectorReceiveListener collectorListener) {
        mCollectorListener = collectorListener;
    }

    public void setmListener(OnConnectionStateListener listener) {
        mListener = listener;
    }

    /**
     * Ends the session: cancels the connect, resend and version timers, marks the link as failed,
     * stops the heartbeat loop and disconnects. connectState is cleared later by the
     * onDisConnected callback.
     */
    public void stopconnect() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        exitTimer();
        if (readVersionTimer != null) {
            readVersionTimer.cancel();
            readVersionTimer = null;
        }
        connectFailed = true;//连接失败
        mHeatFlag = false;
        disconnectDevice();

    }

}
