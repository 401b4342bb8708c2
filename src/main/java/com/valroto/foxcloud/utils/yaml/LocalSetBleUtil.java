/*
 * Manages a Bluetooth LE session with one device through FastBle, from connecting to exchanging
 * framed commands. connect starts a retry timer that calls connectDevice; on success an MTU of 256
 * is requested and notifications are enabled on a fixed service and characteristic. Notification
 * packets are reassembled into frames and parsed by NotifyManage, which answers 7E7E handshake
 * frames and, after the 2B handshake, loads common.yml, polls the device for its protocol version
 * and starts a heartbeat. The 3E version reply selects a YAML protocol file and builds the
 * YamlWxUtil passed to onSuccess, which readParameterData, readRealParameterData and writeData
 * need, with 91 and 92 frames returning their results. connectState gates every write, and
 * stopconnect cancels the connect, version and send timers.
 */
package com.valroto.foxcloud.utils.yaml;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.ByteUtils;
import com.valroto.foxcloud.utils.CRC16Util;
import com.valroto.foxcloud.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;

/**
 * Holds all session state for a single device; one instance serves one connection at a time, and
 * listeners should be set before connect so no callback is missed.
 */
public class LocalSetBleUtil {

    private Context mContext;
    private BleDevice mBleDevice;

    /**
     * Connection attempts made by the retry timer in connect; after three the timer gives up and
     * reports connect_fail.
     */
    private int connectCount = 0;
    /**
     * Retry timer for connect; it is cancelled and set to null on success, after three failures,
     * or by stopconnect, so connect recreates it when it is null.
     */
    private Timer timer = new Timer();

    /**
     * Starts true so the first tick of the retry timer tries to connect; onConnectSuccess clears
     * it, and both onDisConnected and stopconnect set it again.
     */
    private boolean connectFailed = true;
    /**
     * Start time of the last connectDevice call, used to drop another attempt made within 2000 ms.
     */
    private long connectStartTime = 0;

    /**
     * Built from common.yml in getCommonP; NotifyManage uses it to split the 3E version reply into
     * version, sn and address.
     */
    private YamlBaseUtil yamlBaseUtil;
    /**
     * Built from the matched protocol file after a 3E reply; the read and write methods
     * dereference it, so they must only run after onSuccess.
     */
    private YamlWxUtil yamlWxUtil;

    private OnConnectionStateListener mListener;
    private OnCollectorReceiveListener mCollectorListener;

    /**
     * Loop condition of the heartbeat thread; connect sets it, and onDisConnected and stopconnect
     * clear it.
     */
    private boolean mHeatFlag = true;
    /**
     * True from onConnectSuccess until onDisConnected; writeDevice sends nothing while it is
     * false.
     */
    private boolean connectState = false;
    /**
     * Cleared when writeDevice issues a write and set again by either write callback; the
     * heartbeat only sends while it is true, that is, while no write is pending.
     */
    private boolean mHeartStopFlag = true;

    /**
     * Buffer that collects notification packets until a packet ending in F7F7 completes a 7F7F
     * frame; it is replaced, not cleared, when the next 7F7F packet arrives.
     */
    private byte[] myByte = new byte[0];

    /**
     * Hex of the last 7F7F data frame given to the collector listener, so an identical repeat is
     * ignored; connect resets it to empty.
     */
    private String mLastMsg = "";

    private final String PROTOCOLS_NAME = "protocols";

    /**
     * The same service and characteristic are used both for notifications and for writes.
     */
    private static final UUID UUID_SERVICE = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
    private static final UUID UUID_CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    /**
     * The context supplies error strings and the external cache directory under which the protocol
     * files are looked up.
     */
    public LocalSetBleUtil(Context context) {
        mContext = context;
    }

    /**
     * onConnected fires once notifications are enabled, onSuccess once the protocol file is
     * loaded, and onError for every failure, timeout or disconnection, with a localized message.
     */
    public interface OnConnectionStateListener {
        void onConnected();

        void onSuccess(YamlWxUtil yamlWxUtil);

        void onError(String errorMsg);
    }

    /**
     * onReadData gets decoded values for a 91 reply, or an empty map when no read frame can be
     * built; onSetResult reports a 92 reply.
     */
    public interface OnCollectorReceiveListener {
        void onReadData(Map<String, String> parameter);

        void onSetResult(boolean boo);
    }

    /**
     * Parses one complete frame laid out as 2-byte head, 1-byte function code, 4-byte timestamp,
     * 2-byte big-endian length, that many data bytes, 2 check bytes and a 2-byte tail. For example
     * a declared length of 0x0005 puts the data at bytes 9 to 13, the check at 14 to 15 and the
     * tail at 16 to 17, 18 bytes in all.
     */
    private void NotifyManage(byte[] data) {
        // Packets shorter than 8 bytes are logged and dropped before any field is read.
        if (data.length < 8) {
            Log.e("aaa", "数据异常");
            FileUtils.writeErrorLog("数据异常");
            return;
        }
        String hexStr = ByteUtils.bytesToHexString(data);
        FileUtils.writeErrorLog("数据   " + hexStr);
        // Head and tail must belong to the same marker pair; a frame such as 7E7E…F7F7 matches
        // neither pair and is dropped without a log entry.
        if ((hexStr.startsWith("7F7F") && hexStr.endsWith("F7F7")) || (hexStr.startsWith("7E7E") && hexStr.endsWith("E7E7"))) {
            try {
                String dataHead = ByteUtils.bytesToHexString(ByteUtils.subByte(data, 0, 2));
                Log.e("aaa", "头部   " + dataHead);
                FileUtils.writeErrorLog("头部   " + dataHead);
                String function = ByteUtils.byteToHex(data[2]);
                Log.e("aaa", "功能码   " + function);
                FileUtils.writeErrorLog("功能码   " + function);
                byte[] timeStamp = ByteUtils.subByte(data, 3, 4);
                String timeStampStr = ByteUtils.bytesToHexString(timeStamp);
                // Eight hex digits parsed as int: a timestamp above 7FFFFFFF throws
                // NumberFormatException, which the outer catch logs as a data error.
                int timeStampInt = Integer.valueOf(timeStampStr, 16);
                Log.e("aaa", "时间戳   " + timeStampStr + "  --  " + timeStampInt);
                FileUtils.writeErrorLog("时间戳   " + timeStampStr + "  --  " + timeStampInt);
                byte[] lengthBytes = ByteUtils.subByte(data, 7, 2);
                String lengthStr = ByteUtils.bytesToHexString(lengthBytes);
                int length = Integer.valueOf(lengthStr, 16);
                Log.e("aaa", "长度   " + lengthStr + "  --  " + length);
                FileUtils.writeErrorLog("长度   " + lengthStr + "  --  " + length);
                byte[] dataByte = ByteUtils.subByte(data, 9, length);
                String dataStr = ByteUtils.bytesToHexString(dataByte);
                Log.e("aaa", "数据   " + dataStr);
                FileUtils.writeErrorLog("数据   " + dataStr);
                // Check and tail positions depend on the declared length, so a wrong length shifts
                // both.
                byte[] checkByte = ByteUtils.subByte(data, 9 + length, 2);
                String checkStr = ByteUtils.bytesToHexString(checkByte);
                Log.e("aaa", "校验   " + checkStr);
                FileUtils.writeErrorLog("校验   " + checkStr);
                byte[] dataTail = ByteUtils.subByte(data, 11 + length, 2);
                String dataTailStr = ByteUtils.bytesToHexString(dataTail);
                Log.e("aaa", "尾部   " + dataTailStr);
                FileUtils.writeErrorLog("尾部   " + dataTailStr);
                // Each handshake reply uses the request code with the high bit set (2A to AA, 2B
                // to AB, 2C to AC) and the phone's current time as its timestamp.
                if ("7E7E".equals(dataHead)) {
                    switch (function) {
                        case "2A":
                            // Current Unix time in seconds, encoded as four bytes for the
                            // timestamp field.
                            byte[] ts = ByteUtils.intToByte(Integer.valueOf(System.currentTimeMillis() / 1000 + ""), 4);
                            // Echoes the first five data bytes of the request, so a 2A frame needs
                            // at least five data bytes or the outer catch drops it.
                            byte[] dataT = ByteUtils.subByte(dataByte, 0, 5);
                            // The CRC covers the function code, timestamp, length and data but not
                            // the head or tail markers; the length 0x0005 matches the five echoed
                            // bytes.
                            byte[] crcT = new byte[]{(byte) 0xAA, ts[0], ts[1], ts[2], ts[3], 0x00, (byte) 0x05};
                            crcT = ByteUtils.byteMerger(crcT, dataT);
                            byte[] crc = CRC16Util.getCRC3(crcT);
                            byte[] head = new byte[]{0x7E, 0x7E, (byte) 0xAA, ts[0], ts[1], ts[2], ts[3], 0x00, (byte) 0x05};
                            head = ByteUtils.byteMerger(head, dataT);
                            head = ByteUtils.byteMerger(head, new byte[]{crc[0], crc[1], (byte) 0xE7, (byte) 0xE7});
                            writeDevice(mBleDevice, head);
                            break;
                        case "2B":
                            // The 2B reply carries the single data byte 01; after sending it, the
                            // version loading starts and a heartbeat thread is launched one second
                            // later.
                            ts = ByteUtils.intToByte(Integer.valueOf(System.currentTimeMillis() / 1000 + ""), 4);
                            crcT = new byte[]{(byte) 0xAB, ts[0], ts[1], ts[2], ts[3], 0x00, 0x01, 0x01};
                            crc = CRC16Util.getCRC3(crcT);
                            crcT = new byte[]{0x7E, 0x7E, (byte) 0xAB, ts[0], ts[1], ts[2], ts[3], 0x00, 0x01, 0x01, crc[0], crc[1], (byte) 0xE7, (byte) 0xE7};
                            writeDevice(mBleDevice, crcT);
                            getCommonP();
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
                        case "2C":
                            ts = ByteUtils.intToByte(Integer.valueOf(System.currentTimeMillis() / 1000 + ""), 4);
                            // The 2C reply has zero length, so the CRC input is only the function
                            // code, timestamp and the two length bytes.
                            crcT = new byte[]{(byte) 0xAC, ts[0], ts[1], ts[2], ts[3], 0x00, 0x00};
                            crc = CRC16Util.getCRC3(crcT);
                            crcT = new byte[]{0x7E, 0x7E, (byte) 0xAC, ts[0], ts[1], ts[2], ts[3], 0x00, 0x00, crc[0], crc[1], (byte) 0xE7, (byte) 0xE7};
                            writeDevice(mBleDevice, crcT);
                            break;
                    }
                } else if ("7F7F".equals(dataHead)) {
                    // 3E is the version reply; every failure below reports yml_file_error and
                    // tears the connection down through stopconnect.
                    if (function.equals("3E")) {
                        Map<String, byte[]> versionMap = yamlBaseUtil.manageBackMap(data);
                        String version = new String(versionMap.get("version"));
                        // An empty version, or the text "null", counts as no version.
                        if ("".equals(version) || "null".equals(version)) {
                            if (mListener != null) {
                                mListener.onError(mContext.getString(R.string.yml_file_error));
                            }
                            stopconnect();
                            FileUtils.writeErrorLog("协议版本为空");
                            Log.e("A", "协议版本为空");
                            return;
                        }
                        // 关闭读取设备版本的定时器
                        if (readVersionTimer != null) {
                            // Setting the field to null also lets stopconnect and onDisConnected
                            // skip this timer.
                            readVersionTimer.cancel();
                            readVersionTimer = null;
                        }

                        mAgreementVersion = version;
                        FileUtils.writeErrorLog("协议版本  " + version);
                        Log.e("A", "协议版本  " + version);
                        // Versions starting with P or Q need an SN and a Modbus address: later
                        // read and write frames are prefixed with the SN, and the address replaces
                        // the default 1.
                        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                            mContentSN = versionMap.get("sn");
                            if (mContentSN == null || mContentSN.length == 0) {
                                if (mListener != null) {
                                    mListener.onError(mContext.getString(R.string.yml_file_error));
                                }
                                stopconnect();
                                FileUtils.writeErrorLog("协议SN为空");
                                Log.e("A", "协议SN为空");
                                return;
                            }else{
                                FileUtils.writeErrorLog("mContentSN  " + mContentSN.length);
                                Log.e("A", "mContentSN  " + mContentSN.length);
                            }
                            mModbusAddress = versionMap.get("address");
                            if (mModbusAddress == null || mModbusAddress.length == 0) {
                                if (mListener != null) {
                                    mListener.onError(mContext.getString(R.string.yml_file_error));
                                }
                                stopconnect();
                                FileUtils.writeErrorLog("协议地址为空");
                                Log.e("A", "协议地址为空");
                                return;
                            }else{
                                FileUtils.writeErrorLog("mModbusAddress  " +  mModbusAddress[0]);
                                Log.e("A", "mModbusAddress  " +  mModbusAddress[0]);
                                // A zero address is replaced with 1 inside the array that
                                // manageBackMap returned.
                                if(mModbusAddress[0] == 0){
                                    mModbusAddress[0] = 1;
                                    FileUtils.writeErrorLog("mModbusAddress  " +  mModbusAddress[0]);
                                    Log.e("A", "mModbusAddress  " +  mModbusAddress[0]);
                                }
                            }
                        }


                        File rootDir = new File(mContext.getExternalCacheDir() + "/" + PROTOCOLS_NAME);
                        File protocolFile = null;
                        if (rootDir.exists()) {
                            File[] suppliers = rootDir.listFiles();
                            if (suppliers != null) {
                                for (File supplier : suppliers) {
                                    File[] files = supplier.listFiles();
                                    if (files != null) {
                                        for (File file : files) {
                                            if (version.substring(0, 4).equals(file.getName().substring(0, 4))) {
                                                protocolFile = file;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (protocolFile == null) {
                            if (mListener != null) {
                                mListener.onError(mContext.getString(R.string.yml_file_error));
                            }
                            stopconnect();
                            FileUtils.writeErrorLog("本地协议文件为空");
                            Log.e("A", "本地协议文件为空");
                            return;
                        }
                        yamlWxUtil = new YamlWxUtil(protocolFile);
                        // initData reports whether the protocol file could be loaded; on false the
                        // session is torn down.
                        if (!yamlWxUtil.initData()) {
                            if (mListener != null) {
                                mListener.onError(mContext.getString(R.string.yml_file_error));
                            }
                            stopconnect();
                            FileUtils.writeErrorLog("协议文件异常，初始化失败");
                            Log.e("A", "协议文件异常，初始化失败");
                            return;
                        }

                        if (mListener != null) {
                            // From here on the caller may use the read and write methods.
                            mListener.onSuccess(yamlWxUtil);
                        }
                    } else {
                        Log.e("AA", "sssss  1" );
                        Log.e("AA", "" + (mCollectorListener != null));
                        Log.e("AA", "" + !mLastMsg.equals(hexStr));
                        // Data frames reach the collector only when one is set and the frame
                        // differs from the previous one, so a retransmitted identical frame is
                        // delivered once.
                        if (mCollectorListener != null) {
                            if (!mLastMsg.equals(hexStr)) {
                                Log.e("AA", "sssss  2" );

                                mLastMsg = hexStr;

                                Log.e("AA", "sssss  3     " +bytesToHexString(dataByte) );
                                // For P or Q protocols the leading SN bytes are stripped; for
                                // example a 6-byte SN and 20 data bytes leave 14.
                                if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
                                    dataByte = ByteUtils.subByte(dataByte,mContentSN.length,dataByte.length - mContentSN.length);
                                }
                                Log.e("AA", "sssss  4     " +bytesToHexString(dataByte) );
                                FileUtils.writeErrorLog("去除SN数据     " +bytesToHexString(dataByte) );
                                switch (function) {
                                    case "91":
                                        // A 91 reply counts only when a read was issued and its
                                        // timestamp matches the one recorded in mCurrentParameter;
                                        // the send timer is cancelled either way.
                                        if (!mCurrentParameter.equals("")) {
                                            exitTimer();

                                            // mCurrentParameter has the form "timestampHex:type",
                                            // as set by the two read methods.
                                            String tempType = mCurrentParameter.split(":")[0];
                                            String mType = mCurrentParameter.split(":")[1];
                                            if (timeStampStr.equals(tempType)) {
                                                Map<String, String> dataMap = yamlWxUtil.manageReadData(dataByte, mType,mRealFlag);
                                                mCollectorListener.onReadData(dataMap);
                                            }
                                        }
                                        break;
                                    case "92":
                                        // A 92 reply ends the write retry loop started by
                                        // sendDataByte before the result is judged.
                                        exitTimer();

                                        // Success means the second payload byte, after any SN is
                                        // stripped, is 0x06 or 0x10; any other value reports
                                        // false.
                                        switch (dataByte[1]) {
                                            case 0x06:
                                            case 0x10:
                                                mCollectorListener.onSetResult(true);
                                                break;
                                            default:
                                                mCollectorListener.onSetResult(false);
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    Log.e("aaa", "数据头部异常");
                    FileUtils.writeErrorLog("数据头部异常");

                }
            } catch (Exception e) {
                // Any exception while parsing is only logged; no listener is told, so a pending
                // read or write ends only through its own timer.
                e.printStackTrace();
                Log.e("aaa", "数据异常");
                FileUtils.writeErrorLog("数据异常");

            }
        }
    }

    /**
     * Starts one FastBle connection attempt; a failed attempt is only logged, because the retry
     * timer in connect makes the next attempt.
     */
    private void connectDevice() {
        // Calls within 2000 ms of the previous start are dropped; at the 3000 ms retry interval
        // they normally go through.
        if ((System.currentTimeMillis() - connectStartTime) < 2000) {
            return;
        }
        connectStartTime = System.currentTimeMillis();
        FileUtils.writeErrorLog("开始连接设备 " + mBleDevice.getName() + "   " + System.currentTimeMillis());
        System.out.println("开始连接设备 " + mBleDevice.getName() + "   " + System.currentTimeMillis());

        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.e("aaa", "onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e("aaa", "onConnectFail");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The MTU request is not awaited; its result is only logged.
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

                // Clearing connectFailed makes the retry timer cancel itself on its next tick.
                connectFailed = false;
                connectState = true;

                // Logs each discovered service and characteristic for diagnosis only.
                for (BluetoothGattService service : gatt.getServices()) {
                    UUID uuid_service = service.getUuid();
                    FileUtils.writeErrorLog("onServicesDiscovered   service ："+uuid_service);
                    Log.e("aaa", "onServicesDiscovered   service ："+uuid_service);
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        UUID uuid_chara = characteristic.getUuid();
                        FileUtils.writeErrorLog("onServicesDiscovered   characteristic ："+uuid_chara);
                        Log.e("aaa", "onServicesDiscovered   characteristic ："+uuid_chara);
                    }
                }



                // Notifications are enabled one second after connecting, on a one-shot timer.
                Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        notifyDevice(bleDevice);
                    }
                }, 1000);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e("aaa", "onDisConnected");
                FileUtils.writeErrorLog("onDisConnected");
                // Stops writes and the heartbeat loop and marks the link failed, but does not
                // restart the retry timer.
                connectState = false;
                mHeatFlag = false;
                connectFailed = true;
                if (readVersionTimer != null) {
                    readVersionTimer.cancel();
                    readVersionTimer = null;
                }
                if (mListener != null) {
                    mListener.onError(mContext.getString(R.string.connection_close));
                    // The send timer is cancelled only when a connection listener is set.
                    exitTimer();
                }

            }
        });
    }

    /**
     * Does nothing before connect has created the device.
     */
    private void disconnectDevice() {
        if (mBleDevice != null) {
            BleManager.getInstance().disconnect(mBleDevice);
        }
    }

    // 获取设备版本信息
    private void getCommonP() {


        // common.yml sits directly in the protocols folder; without it, or without a readable
        // bean, the session is ended with yml_file_error.
        File versionFile = new File(mContext.getExternalCacheDir() + "/" + PROTOCOLS_NAME + "/common.yml");
        if (!versionFile.exists()) {
            if (mListener != null) {
                mListener.onError(mContext.getString(R.string.yml_file_error));
            }
            stopconnect();
            return;
        }
        yamlBaseUtil = new YamlBaseUtil(mContext, versionFile);
        YamlBaseUtil.ModelBean bean = yamlBaseUtil.getBaseBean();
        if (bean == null) {
            if (mListener != null) {
                mListener.onError(mContext.getString(R.string.yml_file_error));
            }
            stopconnect();
            return;
        }
        // Waits three seconds on its own thread, so the caller is not blocked, then takes the hex
        // request from common.yml and starts the version polling.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                    versionGetMsg = bean.getReq().getMessage();
                    Log.e("A", "common version send  " + versionGetMsg);
                    FileUtils.writeErrorLog("common version send  " + versionGetMsg);
                    // 发送指令，读取设备协议版本
                    readVersion();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Enables notifications on the fixed characteristic; onConnected fires only after that
     * succeeds, and a failure ends the session.
     */
    private void notifyDevice(BleDevice bleDevice) {

// 打开通知操作
        BleManager.getInstance().notify(
                bleDevice,
                UUID_SERVICE.toString(),
                UUID_CHARACTERISTIC.toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.e("aaa", "打开通知操作成功");
                        FileUtils.writeErrorLog("打开通知操作成功");
                        if (mListener != null) {
                            mListener.onConnected();
                        }

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e("aaa", "打开通知操作失败");
                        FileUtils.writeErrorLog("打开通知操作失败");
                        stopconnect();
                        if (mListener != null) {
                            mListener.onError(mContext.getString(R.string.notify_failed));
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        String dataStr = ByteUtils.bytesToHexString(data);
                        Log.e("aaa", "通知数据 : " + dataStr);
                        FileUtils.writeErrorLog("通知数据 : " + dataStr);
                        int strLength = dataStr.length();
                        // A packet of zero or one byte is appended and the whole buffer is parsed
                        // straight away.
                        if (strLength < 4) {
                            myByte = ByteUtils.byteMerger(myByte, data);
                            NotifyManage(myByte);
                        } else {
                            String strHead = dataStr.substring(0, 4);
                            String strEnd = dataStr.substring(strLength - 4);
                            // A 7E7E packet is parsed on its own, without buffering, so handshake
                            // frames must arrive in one packet.
                            if (strHead.equals("7E7E")) {
                                NotifyManage(data);
                            } else if (strHead.equals("7F7F") && strEnd.equals("F7F7")) {
                                NotifyManage(data);
                            } else if (strHead.equals("7F7F")) {
                                myByte = data;
                            } else if (strEnd.equals("F7F7")) {
                                myByte = ByteUtils.byteMerger(myByte, data);
                                NotifyManage(myByte);

                            } else {
                                myByte = ByteUtils.byteMerger(myByte, data);
                            }
                        }
                    }
                });
    }

    /**
     * Hex request read from common.yml and resent by readVersion.
     */
    private String versionGetMsg = "";
    /**
     * Number of version timer ticks so far.
     */
    private int readVersionNum = 0;
    /**
     * Cancelled by the 3E reply, by disconnection and by stopconnect.
     */
    private Timer readVersionTimer;

    /**
     * Sends the version request at once and then every 5 s: ticks 1 to 11 send, so 11 requests
     * over 50 s, and tick 12 at 55 s reports a timeout and ends the session. Any earlier timer is
     * cancelled first, so only one runs.
     */
    private void readVersion() {
        if (readVersionTimer != null) {
            readVersionTimer.cancel();
        }
        readVersionNum = 0;
        final Timer versionTimer = new Timer();
        readVersionTimer = versionTimer;

        versionTimer.schedule(new TimerTask() {
            @Override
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
                    writeDevice(mBleDevice, ByteUtils.hexStringToByteArray(versionGetMsg));
                    FileUtils.writeErrorLog("机器版本读取  " + readVersionNum);
                    Log.e("A", "机器版本读取  " + readVersionNum);
                }
            }
        }, 0, 5000);
    }

    /**
     * 发送心跳包
     */
    private void sendHeat() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The flag is checked only after each 20 s sleep, so the loop can run up to 20 s
                // after the flag is cleared.
                while (mHeatFlag) {
                    try {
                        Thread.sleep(20000);
                        if (connectState) {
                            if (mHeartStopFlag) {

                                // Heartbeat frame: function 39, current seconds as timestamp, zero
                                // length, CRC over function, timestamp and length, and F7F7 tail.
                                byte[] timeStamp = ByteUtils.intToByte(Integer.valueOf(System.currentTimeMillis() / 1000 + ""), 4);
                                Log.e("aaa", "时间戳  " + ByteUtils.bytesToHexString(timeStamp));
                                byte[] crcT = new byte[]{0x39, timeStamp[0], timeStamp[1], timeStamp[2], timeStamp[3], 0x00, 0x00};

                                byte[] crc = CRC16Util.getCRC3(crcT);
                                Log.e("aaa", "校验  " + ByteUtils.bytesToHexString(crc));
                                crcT = new byte[]{0x7F, 0x7F, 0x39, timeStamp[0], timeStamp[1], timeStamp[2], timeStamp[3], 0x00, 0x00,
                                        crc[0], crc[1], (byte) 0xF7, (byte) 0xF7};
                                Log.e("aaa", "心跳  " + ByteUtils.bytesToHexString(crcT));
                                FileUtils.writeErrorLog("心跳  " + ByteUtils.bytesToHexString(crcT));

                                writeDevice(mBleDevice, crcT);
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
     * Writes one frame to the fixed characteristic; while disconnected it sends nothing and
     * reports connection_close instead.
     */
    private void writeDevice(final BleDevice bleDevice, byte[] data) {
        if (connectState) {
            FileUtils.writeErrorLog("writeDevice  " + ByteUtils.bytesToHexString(data));
            Log.e("aaa", "writeDevice  " + ByteUtils.bytesToHexString(data));
            // Holds the heartbeat back until this write completes or fails.
            mHeartStopFlag = false;

            // The false argument asks FastBle not to split the data, so each frame goes out as a
            // single write.
            BleManager.getInstance().write(
                    bleDevice,
                    UUID_SERVICE.toString(),
                    UUID_CHARACTERISTIC.toString(),
                    data,
                    false,
                    new BleWriteCallback() {

                        @Override
                        public void onWriteFailure(BleException exception) {
                            mHeartStopFlag = true;

                            FileUtils.writeErrorLog("发送数据到设备失败   " + exception.getDescription());
                            Log.e("aaa", "发送数据到设备失败   " + exception.getDescription());
                        }

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            mHeartStopFlag = true;
                            FileUtils.writeErrorLog("发送数据到设备成功 " + ByteUtils.bytesToHexString(justWrite));
                            Log.e("aaa", "发送数据到设备成功 " + ByteUtils.bytesToHexString(justWrite));

                        }
                    });


        } else {
            if (mListener != null) {
                mListener.onError(mContext.getString(R.string.connection_close));
            }
        }
    }


    /**
     * Converts each byte to two upper-case hex digits, zero-padded; for example {0x0A, 0xFF} gives
     * "0AFF", and an empty array gives "". It is used here for log output.
     */
    public String bytesToHexString(byte[] src) {
        StringBuffer stringBuilder = new StringBuffer(src.length);
        for (int i = 0; i < src.length; i++) {
            String hv = Integer.toHexString(src[i] & 0xFF);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv.toUpperCase());
        }
        return stringBuilder.toString();
    }


    // 连接
    public void connect(BluetoothDevice device) {
        // Resets per-session state, then schedules a tick after 50 ms and every 3 s after that.
        // Attempts run at 50, 3050 and 6050 ms while connectFailed holds; the tick at 9050 ms
        // gives up with connect_fail. connectFailed is not reset here; it holds true from
        // construction or from stopconnect and onDisConnected.
        mLastMsg = "";
        mHeatFlag = true;
        mBleDevice = new BleDevice(device);
        connectCount = 0;

        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (connectFailed) {
                    if (connectCount < 3) {
                        // Drops any stale link before each new attempt.
                        BleManager.getInstance().disconnect(mBleDevice);
                        Log.e("aaa", "读取链接状态 " + connectCount);
                        FileUtils.writeErrorLog("读取链接状态 " + connectCount);
                        connectDevice();
                        // Counted even when connectDevice drops the call inside its 2000 ms
                        // window.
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
     * Cancels the send retry timer, if any; called on 91 and 92 replies, on disconnection, by
     * stopconnect and before sendDataByte starts a new timer.
     */
    public void exitTimer() {
        if (mSendTimer != null) {
            synchronized (mSendTimer) {
                FileUtils.writeErrorLog("exitTimer");
                mSendTimer.cancel();
                mSendTimer = null;
            }
        }
    }

    // 读取指定参数的数据
    private boolean mRealFlag;
    /**
     * SN prefix for P and Q protocols, empty until a 3E reply sets it.
     */
    private byte[] mContentSN = new byte[]{};
    /**
     * Only the first byte is used, as the device address for P and Q frames.
     */
    private byte[] mModbusAddress = new byte[]{};
    /**
     * Empty until the first read request, so 91 replies are ignored before then.
     */
    private String mCurrentParameter = "";
    /**
     * Version from the 3E reply; while empty, every P or Q prefix check is false.
     */
    private String mAgreementVersion = "";

    /**
     * Builds a read frame for the given type, sends it once with no retry, and records its
     * timestamp so only the matching 91 reply is decoded. It needs yamlWxUtil from onSuccess and a
     * collector listener.
     */
    public void readParameterData(String type) {
        mRealFlag = false;

        // The first frame uses address 1 and also checks that the type is known; null yields an
        // empty result map.
        byte[] data = yamlWxUtil.readFrame((byte) 0x01, type, false);
        if (data == null) {
            mCollectorListener.onReadData(new HashMap<>());
            return;
        }

        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            // For P or Q protocols the frame is rebuilt with the device address and prefixed with
            // the SN.
            data = ByteUtils.byteMerger(mContentSN, yamlWxUtil.readFrame(mModbusAddress[0], type, mRealFlag));
        }

        byte[] sendData = yamlWxUtil.baseFrame(data, true);

        writeDevice(mBleDevice, sendData);
        // Bytes 3 to 6 of the outgoing frame are its timestamp, which the reply must echo.
        mCurrentParameter = ByteUtils.bytesToHexString(ByteUtils.subByte(sendData, 3, 4)) + ":" + type;
        FileUtils.writeErrorLog("读取指定参数ID的数据 ： " + type + "   " + ByteUtils.bytesToHexString(sendData));
        Log.e("TAG", "读取指定参数ID的数据 ： " + type + "   " + ByteUtils.bytesToHexString(sendData));
    }

    /**
     * Same as readParameterData, but the real-time flag is set both when building the frame and
     * when manageReadData decodes the reply.
     */
    public void readRealParameterData(String type) {
        mRealFlag = true;

        byte[] data = yamlWxUtil.readFrame((byte) 0x01, type, true);
        if (data == null) {
            mCollectorListener.onReadData(new HashMap<>());
            return;
        }
        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            data = ByteUtils.byteMerger(mContentSN, yamlWxUtil.readFrame(mModbusAddress[0], type, mRealFlag));
        }

        byte[] sendData = yamlWxUtil.baseFrame(data, true);

        writeDevice(mBleDevice, sendData);
        mCurrentParameter = ByteUtils.bytesToHexString(ByteUtils.subByte(sendData, 3, 4)) + ":" + type;
        FileUtils.writeErrorLog("实时数据读取指定参数ID的数据 ： " + type + "   " + ByteUtils.bytesToHexString(sendData));
        Log.e("TAG", "实时数据读取指定参数ID的数据 ： " + type + "   " + ByteUtils.bytesToHexString(sendData));
    }

    // 写入指定参数数据
    public void writeData(String type, String parameterType, HashMap<String, String> parameterMap) {
        // Builds the write frame in the same way as the reads, with SN and address for P or Q
        // protocols, then sends it through the retrying sendDataByte.
        byte[] data = yamlWxUtil.writeFrame((byte) 0x01, type, parameterType, parameterMap);
        if (mAgreementVersion.startsWith("P") || mAgreementVersion.startsWith("Q")) {
            data = ByteUtils.byteMerger(mContentSN, yamlWxUtil.writeFrame(mModbusAddress[0], type, parameterType, parameterMap));
        }
        byte[] sendData = yamlWxUtil.baseFrame(data, false);

        sendDataByte(sendData);

        FileUtils.writeErrorLog("写入指定参数ID的数据 ： " + type + "   " + ByteUtils.bytesToHexString(sendData));
        Log.e("TAG", "写入指定参数ID的数据 ： " + type + "   " + ByteUtils.bytesToHexString(sendData));

    }


    /**
     * Retry timer for writes; exitTimer cancels it and synchronizes on it.
     */
    private Timer mSendTimer;
    /**
     * Time of the last send; sendDataByte resends only when more than 2000 ms have passed.
     */
    private long mSendTimeAgain = 0;
    /**
     * Sends made so far for the current frame.
     */
    private int mSendNum = 0;
    /**
     * Sends the frame at once and again on ticks every 3 s, at 0, 3 and 6 s; if no 92 reply has
     * cancelled the timer by 9 s, it reports configuration_failed. Starting a new send cancels the
     * previous one.
     */
    public void sendDataByte(final byte[] data) {

        FileUtils.writeErrorLog("sendDataByte");
        mSendNum = 0;
        exitTimer();
        mSendTimer = new Timer();
        synchronized (mSendTimer) {
            mSendTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    System.out.println("mSendTimer  -- > " + mSendNum);
                    if (mSendNum == 3) {
                        // 提示设置超时
                        exitTimer();
                        if (mListener != null) {
                            mListener.onError(mContext.getString(R.string.configuration_failed));
                            FileUtils.writeErrorLog("sendDataByte   configuration_failed");
                        }
                    } else {
                        if (mSendNum == 0 || (System.currentTimeMillis() - mSendTimeAgain) > 2000) {

                            mSendTimeAgain = System.currentTimeMillis();
                            mSendNum++;
                            FileUtils.writeErrorLog("sendDataByte    mSendNum  " + mSendNum + "   ");
                            // 发送数据到设备
                            writeDevice(mBleDevice, data);
                        }
                    }
                }
            }, 0, 3000);
        }
    }

    /**
     * The collector listener receives 91 and 92 results and empty read maps.
     */
    public void setmCollectorListener(OnCollectorReceiveListener mCollectorListener) {
        this.mCollectorListener = mCollectorListener;
    }

    /**
     * The connection listener receives connection progress, success and every error.
     */
    public void setmListener(OnConnectionStateListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 终止连接
     */
    public void stopconnect() {
        // Cancels the connect, send and version timers, marks the link failed, stops the heartbeat
        // and disconnects. connectState stays set until onDisConnected, and no listener is told
        // here.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        exitTimer();
        if(readVersionTimer!= null){
            readVersionTimer.cancel();
            readVersionTimer = null;
        }
        connectFailed = true;
        mHeatFlag = false;
        disconnectDevice();
    }


}
