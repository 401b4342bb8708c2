/*
 * Runs a BluFi Bluetooth LE session with one device and exchanges framed messages with it. connect
 * builds a BlufiClient whose GATT callbacks reconnect after failures, up to three times. Once the
 * service and both characteristics are found, it requests a 512-byte MTU and loads common.yml from
 * the protocols folder in the external cache. After a short wait it sends a version request every
 * five seconds. The version reply selects a protocol YAML file, builds a YamlWxUtil and passes it
 * to OnConnectionStateListener.onSuccess; readParameterData, readRealParameterData and writeData
 * then send frames built by it. Notification packets are joined in a shared buffer, parsed in
 * NotifyManage and routed to OnCollectorReceiveListener, and writes are resent by a timer until a
 * reply frame arrives or three sends pass.
 */
package com.valroto.foxcloud.utils.yaml;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.ByteUtils;
import com.valroto.foxcloud.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import unnamed.BleUuids;
import blufi.espressif.BlufiCallback;
import blufi.espressif.BlufiClient;
import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * Its fields are read and written from Bluetooth callbacks, two java.util.Timer threads and a
 * plain worker thread, without common locking, so both listeners can be called on any of those
 * threads.
 */
public class LocalSetShUtil {


    /**
     * Counts reconnect attempts for the current connect call. onGattPrepared sets it to the limit,
     * so a drop after discovery reports an error instead of reconnecting.
     */
    private int mConnectTime = 0;
    /**
     * Number of reconnects allowed, so a device that keeps failing gets four connection attempts
     * in all before connection_close is reported.
     */
    public static final int RETRY_CONNECT_TIME = 3;
    /**
     * Passed to setGattWriteTimeout, in milliseconds. When it expires, BlufiClient reports
     * CODE_WRITE_TIMEOUT to onError, which closes the link.
     */
    public static final long GATT_WRITE_TIMEOUT = 5000L;
    public static final int CODE_WIFI_SCAN_FAIL = 11;
    /**
     * MTU requested in onGattPrepared. If the request fails, onMtuChanged falls back to 20-byte
     * packages.
     */
    public static final int DEFAULT_MTU_LENGTH = 512;

    private Context mContext;
    private BluetoothDevice mBleDevice;
    private BlufiClient mBlufiClient;

    private OnConnectionStateListener mListener;


    /**
     * Built from common.yml in getCommonP and used only to decode the version reply.
     */
    private YamlBaseUtil yamlBaseUtil;

    /**
     * Stays null until a version reply has loaded a protocol file. The read and write methods use
     * it without a null check, so call them only after onSuccess.
     */
    private YamlWxUtil yamlWxUtil;


    /**
     * The Context is kept for permission checks, string resources and the external cache folder;
     * connect hands its application context to BlufiClient.
     */
    public LocalSetShUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clearing mLastMsg lets the first reply on the new link pass the duplicate filter in
     * NotifyManage. The retry counter is reset here, which is why the reconnect path stores its
     * own count after calling this. Any earlier client is closed before a new one is built, and
     * both callbacks and the write timeout are set before connect is called.
     */
    public void connect(BluetoothDevice device) {
        mLastMsg = "";
        mBleDevice = device;
        mConnectTime = 0;
        stopReadVersion();

        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }

        FileUtils.writeErrorLog("开始连接");

        mBlufiClient = new BlufiClient(mContext.getApplicationContext(), mBleDevice);
        mBlufiClient.setGattCallback(new LocalSetShUtil.GattCallback());
        mBlufiClient.setBlufiCallback(new LocalSetShUtil.BlufiCallbackMain());
        mBlufiClient.setGattWriteTimeout(LocalSetShUtil.GATT_WRITE_TIMEOUT);
        mBlufiClient.connect();
    }

    /**
     * Asks the device to close the link and drops the reference. Later sends are then skipped,
     * because every post checks mBlufiClient for null. Any exception is only printed.
     */
    public void disconnectGatt() {
        try {
            if (mBlufiClient != null) {
                mBlufiClient.requestCloseConnection();
                mBlufiClient = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Gatt连接
     */
    private class GattCallback extends BluetoothGattCallback {
        /**
         * A clean disconnect and any non-success status are handled the same way: close the GATT,
         * then reconnect while mConnectTime is below three, or else stop version polling and
         * report connection_close. connect resets mConnectTime to 0, so the next count is computed
         * first and stored after the call. From 0 a retry stores 1, and after the fourth failed
         * attempt the count is 3 and the error path runs. On Android 12 and later, without
         * BLUETOOTH_CONNECT the method returns before closing or retrying.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String devAddr = gatt.getDevice().getAddress();
            KLog.d("onConnectionStateChange addr= " + devAddr + ", status=" + status + ", newState=" + newState);
            FileUtils.writeErrorLog("onConnectionStateChange addr= " + devAddr + ", status=" + status + ", newState=" + newState);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        Log.e("AAA", "Connected " + devAddr);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                        }
                        gatt.close();
                        Log.e("AAA", "Disconnected " + devAddr);
                        if (mConnectTime < RETRY_CONNECT_TIME) {
                            int retry = mConnectTime + 1;
                            connect(mBleDevice);
                            mConnectTime = retry;
                        } else {
                            stopReadVersion();
                            // The client is cleared and the write-retry timer cancelled only when
                            // a connection listener is registered; without one, this path only
                            // stops version polling.
                            if (mListener != null) {
                                mBlufiClient = null;
                                mListener.onError(mContext.getString(R.string.connection_close));
                                exitTimer();
                            }
                        }
                        break;
                }
            } else {
                gatt.close();
                Log.e("AAA", "Disconnect " + devAddr + ", status=" + status);
                if (mConnectTime < RETRY_CONNECT_TIME) {
                    int retry = mConnectTime + 1;
                    connect(mBleDevice);
                    mConnectTime = retry;
                } else {
                    stopReadVersion();
                    if (mListener != null) {
                        mBlufiClient = null;
                        mListener.onError(mContext.getString(R.string.connection_close));
                        exitTimer();
                    }
                }
            }
        }

        /**
         * A failed discovery disconnects, and the resulting state change reaches
         * onConnectionStateChange and its retry logic.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e("AAA", "onServicesDiscovered status=" + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                gatt.disconnect();
                Log.e("AAA", "Discover services error status " + status);
            }
        }


        /**
         * A failed characteristic write also disconnects, leading into the same
         * reconnect-or-report path.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                gatt.disconnect();
                Log.e("AAA", "WriteChar error status " + status);
            }
        }

        /**
         * Ignores every descriptor except BleUuids.descriptorUuid and only logs the outcome for
         * BleUuids.characteristicFf02Uuid; no state changes here.
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            KLog.d("onDescriptorWrite status=" + status);
            UUID uuid = descriptor.getUuid();
            if (!uuid.equals(BleUuids.descriptorUuid)) {
                return;
            }

            UUID charUuid = descriptor.getCharacteristic().getUuid();
            if (charUuid.equals(BleUuids.characteristicFf02Uuid)) {
                Log.e("AAA", "Set notification enable  " + (status == BluetoothGatt.GATT_SUCCESS ? " complete" : " failed"));
            }
        }

        /**
         * On failure each posted package is limited to 20 bytes, the payload size of the default
         * 23-byte ATT MTU.
         */
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Log.e("AAA", "onMtuChanged status=" + status + ", mtu=" + mtu);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e("AAA", "Set mtu complete, mtu= " + mtu);
            } else {
                mBlufiClient.setPostPackageLengthLimit(20);
                Log.e("AAA", "Set mtu failed, mtu=" + mtu + ", status=" + status);
            }
        }
    }

    /**
     * wxData通知
     */
    private class BlufiCallbackMain extends BlufiCallback {
        /**
         * A missing service, write characteristic or notify characteristic each cause a
         * disconnect, which leads into the retry path. On success the retry counter is pinned at
         * its limit, a 512-byte MTU is requested, and getCommonP starts loading the protocol even
         * if requestMtu returned false.
         */
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService
                service, BluetoothGattCharacteristic writeChar,
                                   BluetoothGattCharacteristic notifyChar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            if (service == null) {
                KLog.w("Discover service failed");
                gatt.disconnect();
                return;
            }
            if (writeChar == null) {
                KLog.w("Get write characteristic failed");
                gatt.disconnect();
                return;
            }

            if (notifyChar == null) {
                KLog.w("Get notification characteristic failed");
                gatt.disconnect();
                return;
            }

            FileUtils.writeErrorLog("Discover service and characteristics success");
            Log.e("AAA", "Discover service and characteristics success");
            mConnectTime = RETRY_CONNECT_TIME;
            int mtu = DEFAULT_MTU_LENGTH;
            KLog.d("Request MTU " + mtu);
            boolean requestMtu = gatt.requestMtu(mtu);
            if (!requestMtu) {
                KLog.w("Request mtu failed");
            }
            getCommonP();
        }

        /**
         * Status 0 means success here and in the other result callbacks below, which only log.
         */
        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {
            if (status == 0) {
                Log.e("AAA", "Negotiate security complete");
            } else {
                Log.e("AAA", "Negotiate security failed， code=" + status);
            }
        }

        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            if (status == 0) {
                Log.e("AAA", "Post configure params complete");
            } else {
                Log.e("AAA", "Post configure params failed, code=" + status);
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse
                response) {
            if (status == 0) {
                Log.e("AAA", "Receive device status response:\n" + response.generateValidInfo());
            } else {
                Log.e("AAA", "Device status response error, code=" + status);
            }
        }

        @Override
        public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult>
                results) {
            if (status == 0) {
                List<String> resultMsg = new ArrayList<>();
                for (BlufiScanResult scanResult : results) {
                    resultMsg.add(scanResult.getSsid());
                    scanResult.toString();
                }
            }
        }

        @Override
        public void onDeviceVersionResponse(BlufiClient client, int status,
                                            BlufiVersionResponse response) {
            if (status == 0) {
                Log.e("AAA", "Receive device version:  " + response.getVersionString());
            } else {
                Log.e("AAA", "Device version error, code=" + status);
            }
        }

        /**
         * Only logs the posted bytes in hex with their outcome. Resending is left to the
         * sendDataByte timer.
         */
        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            String dataStr = "Post data  " + ByteUtils.bytesToHexString(data);
            if (status == 0) {
                Log.e("AAA", dataStr + "  complete");
            } else {
                Log.e("AAA", dataStr + "  failed");
            }
        }

        /**
         * Joins notification packets in myByte by testing their hex text. A packet starting 7E7E
         * is parsed alone. One starting 7F7F and ending F7F7 is a whole frame. A 7F7F start
         * without that end replaces the buffer. An F7F7 end is appended and the buffer parsed, and
         * anything else is appended. Example: packets 7F7F…, … and …F7F7 arrive in turn; the first
         * is stored, the second appended, and the third appended before the joined frame is
         * parsed.
         */
        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            if (status == 0) {

                String str = ByteUtils.bytesToHexString(data);
                Log.e("aaa","通知数据 : " + str);

                FileUtils.writeErrorLog("通知数据 : " + str);

                int length = str.length();
                // Fewer than four hex characters means a packet under two bytes, too short to test
                // a head or tail. It is appended and the buffer parsed at once, and NotifyManage
                // drops the buffer unless it already carries both markers.
                if (length < 4) {
                    myByte = ByteUtils.byteMerger(myByte, data);

                    NotifyManage(myByte);

                } else {
                    String head = str.substring(0, 4);
                    String tail = str.substring(length - 4);

                    if (head.equals("7E7E")) {

                        NotifyManage(data);

                    } else if (head.equals("7F7F") && tail.equals("F7F7")) {

                        NotifyManage(data);

                    } else if (head.equals("7F7F")) {

                        myByte = data;

                    } else if (tail.equals("F7F7")) {

                        // myByte is not cleared after parsing; the next packet that starts with
                        // 7F7F replaces it.
                        myByte = ByteUtils.byteMerger(myByte, data);

                        NotifyManage(myByte);

                    } else {

                        myByte = ByteUtils.byteMerger(myByte, data);

                    }
                }
            } else {
                Log.e("AAA", "Receive custom data error, code=" + status);
            }
        }

        /**
         * A write timeout closes the client and, when a listener is set, clears it, reports
         * connection_close and stops the write-retry timer. The scan-failure code and every other
         * code are only logged.
         */
        @Override
        public void onError(BlufiClient client, int errCode) {
            Log.e("AAA", "Receive error code " + errCode);
            if (errCode == BlufiClient.CODE_WRITE_TIMEOUT) {
                // GATT write timeout, close the connection
                Log.e("AAA", "Gatt write timeout");
                client.close();
                if (mListener != null) {
                    mBlufiClient = null;
                    mListener.onError(mContext.getString(R.string.connection_close));
                    exitTimer();
                }
            } else if (errCode == CODE_WIFI_SCAN_FAIL) {
                Log.e("AAA", "Scan failed, please retry later");
            }
        }

    }

    /**
     * Match key for the pending read: the hex of the four bytes at offset 3 of the sent frame, a
     * colon, then the parameter id, for example "A1B2C3D4:" followed by the id.
     */
    private String mCurrentParameter = "";
    /**
     * Passed to manageReadData so a reply is decoded as real-time or plain data. It is a single
     * shared flag, so a reply is decoded with the flag of the latest read request.
     */
    private boolean mRealFlag = false;

    /**
     * 读取数据返回参数
     */
    public void readParameterData(String parameterId) {

        // Builds a read frame for parameterId at mModbusAddress and posts it once, with no retry
        // timer. If no frame can be built, the collector gets an empty map at once, so
        // mCollectorListener must already be set. NotifyManage accepts only a reply whose four
        // bytes at offset 3 equal those stored in mCurrentParameter.
        mRealFlag = false;

        byte[] bytes = yamlWxUtil.readFrame(mModbusAddress, parameterId, false);
        if (bytes == null) {
            mCollectorListener.onReadData(new HashMap<>());
            return;
        }
        byte[] buf = yamlWxUtil.baseFrame(bytes, true);
        if (mBlufiClient != null) {
            mBlufiClient.postCustomData(buf);
        }
        mCurrentParameter = ByteUtils.bytesToHexString(ByteUtils.subByte(buf, 3, 4)) + ":" + parameterId;
        FileUtils.writeErrorLog("读取指定参数ID的数据 ： " + parameterId + "   " + ByteUtils.bytesToHexString(buf));
        Log.e("TAG", "读取指定参数ID的数据 ： " + parameterId + "   " + ByteUtils.bytesToHexString(buf));
    }

    public void readRealParameterData(String parameterId) {

        // Same as readParameterData except that the frame is built and later decoded as real-time
        // data.
        mRealFlag = true;
        byte[] bytes = yamlWxUtil.readFrame(mModbusAddress, parameterId, true);

        if (bytes == null) {
            mCollectorListener.onReadData(new HashMap<>());
            return;
        }

        byte[] buf = yamlWxUtil.baseFrame(bytes, true);
        if (mBlufiClient != null) {
            mBlufiClient.postCustomData(buf);
        }
        mCurrentParameter = ByteUtils.bytesToHexString(ByteUtils.subByte(buf, 3, 4)) + ":" + parameterId;
        FileUtils.writeErrorLog("实时数据读取指定参数ID的数据 ： " + parameterId + "   " + ByteUtils.bytesToHexString(buf));
        Log.e("TAG", "实时数据读取指定参数ID的数据 ： " + parameterId + "   " + ByteUtils.bytesToHexString(buf));
    }

    /**
     * 写入数据返回参数
     */
    public void writeData(String parameterId, String parameterName, HashMap<String, String> mmap) {

        // The write frame goes through sendDataByte, so it is sent up to three times. Its outcome
        // arrives as onSetResult from the reply frame, or as
        // mListener.onError(configuration_failed) if no reply ends the loop.
        byte[] bytes = yamlWxUtil.writeFrame(mModbusAddress, parameterId, parameterName, mmap);
        byte[] buf = yamlWxUtil.baseFrame(bytes, false);
        sendDataByte(buf);

        FileUtils.writeErrorLog("写入指定参数ID的数据 ： " + parameterId + "   " + ByteUtils.bytesToHexString(buf));
        Log.e("TAG", "写入指定参数ID的数据 ： " + parameterId + "   " + ByteUtils.bytesToHexString(buf));
    }

    /**
     * At most one write-retry loop exists; sendDataByte cancels the previous one before starting
     * another.
     */
    private Timer mSendTimer;
    /**
     * Transmissions made by the current loop.
     */
    private int mSendNum = 0;
    /**
     * Time in milliseconds of the latest transmission, compared against a 2000 ms gap before
     * resending.
     */
    private long mSendTimeAgain = 0;

    /**
     * The timer ticks every 3000 ms, starting at once. The tick at 0 s sends (count 1). The ticks
     * at 3 s and 6 s come more than 2000 ms after the last send, so they resend (counts 2 and 3).
     * The tick at 9 s finds count 3, cancels the timer and reports configuration_failed. Any 7E7E
     * reply frame calls exitTimer and ends the loop sooner.
     */
    public void sendDataByte(byte[] buf) {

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
                        exitTimer();
                        if (mListener != null) {
                            mListener.onError(mContext.getString(R.string.configuration_failed));
                        }
                    } else if (mSendNum == 0 || (System.currentTimeMillis() - mSendTimeAgain > 2000)) {
                        mSendTimeAgain = System.currentTimeMillis();
                        ++mSendNum;
                        FileUtils.writeErrorLog("sendDataByte    mSendNum  " + mSendNum + "   ");

                        if (mBlufiClient != null) {
                            mBlufiClient.postCustomData(buf);
                        }
                    }
                }
            }, 0, 3000);
        }
    }

    /**
     * Does nothing when no loop runs. It is also called from the timer's own task on the final
     * tick, and Timer allows cancel from inside a task.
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


    /**
     * onSuccess delivers the YamlWxUtil built from the matched protocol file; onError delivers a
     * readable message, from a callback or Timer thread.
     */
    public interface OnConnectionStateListener {
        void onSuccess(YamlWxUtil yamlWxUtil);

        void onError(String data);
    }

    public void setmListener(OnConnectionStateListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Buffer for 7F7F frames that span several notification packets, shared across calls to
     * onReceiveCustomData.
     */
    private byte[] myByte = new byte[0];

    /**
     * Hex text of the last 7E7E frame delivered. An identical frame that follows is ignored until
     * connect clears this.
     */
    private String mLastMsg = "";

    /**
     * Frame layout by byte offset: 0–1 head, 2 function code, 3–6 a four-byte field, 7–8 payload
     * length L, then L payload bytes from offset 9, two check bytes and two tail bytes. Example: L
     * = 0x0005 puts the payload at 9–13, the check bytes at 14–15 and the tail at 16–17, 18 bytes
     * in all. Any exception while slicing or decoding is caught at the end, logged, and the frame
     * is dropped.
     */
    private void NotifyManage(byte[] b) {

        if (b.length < 8) {
            Log.e("aaa", "数据异常");
            FileUtils.writeErrorLog("数据异常");
            return;
        }

        final byte[] bytes = b;

        String stringT = ByteUtils.bytesToHexString(bytes);

        FileUtils.writeErrorLog("数据   " + stringT);

        // Both markers must match as a pair: 7F7F with F7F7, or 7E7E with E7E7; any other frame is
        // silently dropped.
        if (!(stringT.startsWith("7F7F") && stringT.endsWith("F7F7") || stringT.startsWith("7E7E") && stringT.endsWith("E7E7"))) {
            return;
        }

        try {

            String packetHead = ByteUtils.bytesToHexString(ByteUtils.subByte(bytes, 0, 2));
            Log.e("aaa", "头部   " + packetHead);
            FileUtils.writeErrorLog("头部   " + packetHead);

            String packetCode = ByteUtils.byteToHex(bytes[2]);
            Log.e("aaa", "功能码   " + packetCode);
            FileUtils.writeErrorLog("功能码   " + packetCode);


            String stamp = ByteUtils.bytesToHexString(ByteUtils.subByte(bytes, 3, 4));
            // The four-byte field is parsed as an int only for logging. Eight hex digits above
            // 7FFFFFFF throw NumberFormatException, which drops the frame through the catch below.
            int DLength = Integer.valueOf(stamp, 16);
            Log.e("aaa", "时间戳   " + stamp + "  --  " + DLength);
            FileUtils.writeErrorLog("时间戳   " + stamp + "  --  " + DLength);

            String length = ByteUtils.bytesToHexString(ByteUtils.subByte(bytes, 7, 2));

            int DLength1 = Integer.valueOf(length, 16);
            Log.e("aaa", "长度   " + length + "  --  " + DLength1);

            FileUtils.writeErrorLog("长度   " + length + "  --  " + DLength1);

            byte[] bD = ByteUtils.subByte(bytes, 9, DLength1);

            String data = ByteUtils.bytesToHexString(bD);

            Log.e("aaa", "数据   " + data);

            FileUtils.writeErrorLog("数据   " + data);

            // The check bytes are extracted and logged here; nothing below uses them.
            String check = ByteUtils.bytesToHexString(ByteUtils.subByte(bytes, DLength1 + 9, 2));
            Log.e("aaa", "校验   " + check);

            FileUtils.writeErrorLog("校验   " + check);

            String end = ByteUtils.bytesToHexString(ByteUtils.subByte(bytes, DLength1 + 11, 2));

            Log.e("aaa", "尾部   " + end);
            FileUtils.writeErrorLog("尾部   " + end);

            if ("7E7E".equals(packetHead)) {

                // Every 7E7E frame ends the write-retry loop, including one that the duplicate
                // filter then drops.
                exitTimer();

                Log.e("AA", "sssss  1");

                Log.e("AA", "" + (mCollectorListener != null));
                Log.e("AA", "" + (!mLastMsg.equals(stringT)));

                if (mCollectorListener != null && !mLastMsg.equals(stringT)) {

                    Log.e("AA", "sssss  2");
                    mLastMsg = stringT;
                    Log.e("AA", "sssss  3     " + bytesToHexString(bD));
                    Log.e("AA", "sssss  4     " + bytesToHexString(bD));


                    // The payload's second byte decides the handling. 0x03 and 0x04 are treated as
                    // read replies, 0x06 and 0x10 as successful writes, and any other value is
                    // reported as a failed write.
                    FileUtils.writeErrorLog("去除SN数据     " + bytesToHexString(bD));
                    // 读取数据接口判断
                    switch (bD[1]) {
                        // 返回指定长度的数据   接口返回数据失败时，无正文
                        case 0x03:
                        case 0x04:
                            // If no read was ever requested, mCurrentParameter is empty, split
                            // yields one element, and taking the second throws; the catch drops
                            // the frame. A read reply whose four-byte field differs from the
                            // stored one is ignored.
                            String id = mCurrentParameter.split(":")[0];
                            String para = mCurrentParameter.split(":")[1];
                            if (stamp.equals(id)) {
                                Map<String, String> maps = yamlWxUtil.manageReadData(bD, para, mRealFlag);
                                mCollectorListener.onReadData(maps);
                            }
                            break;
                        // 写入响应
                        case 0x06:
                        case 0x10:
                            mCollectorListener.onSetResult(true);
                            break;
                        // 写入响应异常无数据
                        default:
                            mCollectorListener.onSetResult(false);
                            break;
                    }
                }
            } else if ("7F7F".equals(packetHead)) {

                // 用于跳转使用
                if (packetCode.equals("3E")) {

                    // Only function code 3E is handled among 7F7F frames; others are ignored. The
                    // version bytes are decoded with the platform default charset, and a missing
                    // version entry throws into the catch below.
                    Map map = yamlBaseUtil.manageBackMap(bytes);
                    String version = new String((byte[]) map.get("version"));

                    if ("".equals(version) || "null".equals(version)) {
                        if (mListener != null)
                            mListener.onError(mContext.getString(R.string.yml_file_error));
                        disconnectGatt();
                        FileUtils.writeErrorLog("协议版本为空");
                        Log.e("A", "协议版本为空");
                        return;
                    }

                    // A valid version reply stops the repeating version request.
                    if (null != readVersionTimer) {
                        readVersionTimer.cancel();
                        readVersionTimer = null;
                    }

                    mAgreementVersion = version;
                    FileUtils.writeErrorLog("协议版本  " + version);
                    Log.e("A", "协议版本  " + version);

                    // Falls back to address 1 when the reply carries no address bytes.
                    byte[] addresses = (byte[]) map.get("address");
                    if (addresses == null || addresses.length == 0) {
                        addresses = new byte[]{1};
                    }
                    mModbusAddress = addresses[0];
                    FileUtils.writeErrorLog("mModbusAddress  " + mModbusAddress);
                    Log.e("A", "mModbusAddress  " + mModbusAddress);

                    // 存储路径
                    File files = new File(mContext.getExternalCacheDir() + "/" + PROTOCOLS_NAME);
                    // Searches each subfolder of the protocols folder for a file whose first four
                    // name characters equal the first four of the version. The inner break stops
                    // only the current folder, so when several folders hold a match, the one from
                    // the last folder listed wins, and listFiles gives no fixed order. A version
                    // or file name shorter than four characters throws into the catch.
                    boolean exists = files.exists();

                    File file = null;
                    if (exists) {
                        File[] filel = files.listFiles();
                        if (filel != null) {
                            for (File f : filel) {
                                File[] filey = f.listFiles();
                                // Plain files such as common.yml return null from listFiles and
                                // are skipped.
                                if (filey == null) {
                                    continue;
                                }
                                for (File y : filey) {
                                    if (version.substring(0, 4).equals(y.getName().substring(0, 4))) {
                                        file = y;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (file == null) {
                        if (mListener != null)
                            mListener.onError(mContext.getString(R.string.yml_file_error));
                        disconnectGatt();
                        FileUtils.writeErrorLog("本地协议文件为空");
                        Log.e("A", "本地协议文件为空");
                        return;
                    }

                    // Replaces any earlier protocol helper. If initData fails, the listener gets
                    // yml_file_error and the link is closed before onSuccess can run.
                    yamlWxUtil = new YamlWxUtil(file);

                    boolean aBoolean = yamlWxUtil.initData();

                    if (!aBoolean) {
                        if (mListener != null)
                            mListener.onError(mContext.getString(R.string.yml_file_error));
                        disconnectGatt();
                        FileUtils.writeErrorLog("协议文件异常，初始化失败");
                        Log.e("A", "协议文件异常，初始化失败");
                        return;
                    }

                    if (mListener != null)
                        mListener.onSuccess(yamlWxUtil);
                }

            } else {
                Log.e("aaa", "数据头部异常");
                FileUtils.writeErrorLog("数据头部异常");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("aaa", "数据异常");
            FileUtils.writeErrorLog("数据异常");
        }
    }

    private Timer readVersionTimer;

    /**
     * Writes two uppercase hex digits per byte, padding single digits with a zero; for example
     * bytes 0x0A and 0xFF give "0AFF". NotifyManage uses it for duplicate checks and logging.
     */
    public String bytesToHexString(byte[] src) {
        StringBuffer stringBuffer = new StringBuffer(src.length);
        String hex;
        for (int i = 0; i < src.length; i++) {
            hex = Integer.toHexString(src[i] & 0xFF);
            if (hex.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hex.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * Ticks made by the current version-polling timer.
     */
    private int readVersionNum = 0;

    /**
     * Called from connect and from the final connection error, so no version polling outlives its
     * link.
     */
    private void stopReadVersion() {
        if (readVersionTimer != null) {
            readVersionTimer.cancel();
            readVersionTimer = null;
        }
    }

    /**
     * Ticks every 5000 ms, starting at once. Ticks 1 to 11 post versionGetMsg converted from hex.
     * The twelfth tick, 55 s after the start, cancels the timer, reports a timeout and
     * disconnects. A valid 3E reply in NotifyManage cancels the timer sooner.
     */
    private void readVersion() {
        readVersionNum = 0;

        readVersionTimer = new Timer();
        readVersionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                readVersionNum++;
                if (readVersionNum == 12) {
                    readVersionTimer.cancel();
                    if (mListener != null)
                        mListener.onError("Read device version Timeout");
                    disconnectGatt();
                    FileUtils.writeErrorLog("机器版本读取超时");
                    Log.e("A", "机器版本读取超时");
                    return;
                }
                if (mBlufiClient != null) {
                    mBlufiClient.postCustomData(ByteUtils.hexStringToByteArray(versionGetMsg));
                }

                FileUtils.writeErrorLog("机器版本读取  " + readVersionNum);
                Log.e("A", "机器版本读取  " + readVersionNum);
            }
        }, 0, 5000);
    }


    /**
     * Receives decoded read results and write outcomes. It must be set before a read is requested,
     * because the no-frame path calls it without a null check.
     */
    private OnCollectorReceiveListener mCollectorListener;


    public void setmCollectorListener(OnCollectorReceiveListener mCollectorListener) {
        this.mCollectorListener = mCollectorListener;
    }

    /**
     * onReadData gets the decoded values, or an empty map when no read frame could be built;
     * onSetResult is true for a 0x06 or 0x10 reply and false for any other code.
     */
    public interface OnCollectorReceiveListener {
        void onReadData(Map<String, String> data);

        void onSetResult(boolean success);
    }

    //    获取公共P帧
    private void getCommonP() {

        // Needs protocols/common.yml in the external cache folder. A missing file or an unreadable
        // base model reports yml_file_error and disconnects. The three-second sleep runs on a new
        // thread, so the Bluetooth callback returns at once. After it, the request message from
        // common.yml becomes versionGetMsg and version polling starts, and any exception on that
        // thread is only printed.
        FileUtils.writeErrorLog("getCommonP");
        File file = new File(mContext.getExternalCacheDir() + "/" + PROTOCOLS_NAME + "/common.yml");

        FileUtils.writeErrorLog("getCommonP   " + file.exists());
        if (!file.exists()) {
            if (mListener != null)
                mListener.onError(mContext.getString(R.string.yml_file_error));
            disconnectGatt();
            return;
        }

        yamlBaseUtil = new YamlBaseUtil(mContext, file);

        YamlBaseUtil.ModelBean bean = yamlBaseUtil.getBaseBean();

        FileUtils.writeErrorLog("getCommonP   " + (bean == null));
        if (bean == null) {
            if (mListener != null)
                mListener.onError(mContext.getString(R.string.yml_file_error));
            disconnectGatt();
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    Thread.sleep(3000);

                    // 获取版本号命令
                    versionGetMsg = bean.getReq().getMessage();

                    Log.e("A", "common version send  " + versionGetMsg);
                    FileUtils.writeErrorLog("common version send  " + versionGetMsg);

                    // 跳转命令一直发送，直到返回
                    readVersion();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    // 数据已经获取到的状态和版本号
    private String versionGetMsg = "";
    /**
     * Folder under the external cache that holds common.yml and one subfolder level of versioned
     * protocol files.
     */
    private final String PROTOCOLS_NAME = "protocols";
    private String mAgreementVersion = "";
    private byte[] mContentSN = new byte[]{};
    /**
     * Device address for read and write frames; it stays 1 until a version reply supplies one.
     */
    private byte mModbusAddress = 1;
}
