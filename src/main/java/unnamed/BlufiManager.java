/*
 * Finds one BLE device by its advertised name and, through BlufiClient, connects to it, reads its
 * Wi-Fi scan list and status, and sends it station credentials, reporting results to a single
 * BlufiResultListener. init stores the context, listener and device name, and startConnect checks
 * the name and starts a scan. A matching advertisement stops the scan and opens a BlufiClient
 * session. GattCallbackHandler handles link-level events and reconnects up to three times, while
 * BlufiCallbackAdapter turns protocol replies into listener calls. blufiClient, retryCount and the
 * two pending flags are shared by the public requests and both callback classes, and requests made
 * without a session fail with NETWORK_CONNECT_CLOSE.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import blufi.espressif.params.BlufiConfigureParams;

import com.clj.fastble.data.BleDevice;
import com.valroto.network.lib.error.ErrorMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.callback.BleScanCallback;
import blufi.espressif.BlufiClient;
import blufi.espressif.BlufiCallback;
import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;
import com.clj.fastble.BleManager;
/**
 * Process-wide singleton: each init call replaces the stored context, listener and device name
 * used by later sessions.
 */
public class BlufiManager {
    /**
     * Holds the current session. It is null before connect and after an error or exhausted
     * retries, and the public request methods check it before sending.
     */
    private BlufiClient blufiClient;
    private BluetoothDevice device;
    private BlufiResultListener callback;
    /**
     * Set on the first matching advertisement, so later matches in the same scan are ignored. It
     * is read when the scan ends to decide whether to report NO_DEVICE_SCAN.
     */
    private boolean scanMatched = false;
    /**
     * Scan duration in milliseconds, passed to the scan rule; onScanFinished follows when it runs
     * out.
     */
    public static final Long scanTimeout = 10000L;
    private Application application;
    private String namePrefix = "BL_";
    /**
     * Needs at least seven characters, and only its last seven are matched; for example
     * "ABCDEFGHIJ" makes the expected advertised name "BL_DEFGHIJ".
     */
    private String deviceName = "";
    private Context context;
    /**
     * Counts reconnect attempts for the current device. It is reset to 0 on a scan match and
     * raised to 3 once the link is prepared, so later disconnects end the session instead of
     * reconnecting.
     */
    private int retryCount = 0;
    /**
     * The pending flags make sure a scan list or status reply is forwarded to the listener only
     * once per request.
     */
    private boolean ssidListPending = false;
    private boolean statusPending = false;


    /**
     * The JVM loads this holder on the first getInstance call and initializes INSTANCE exactly
     * once, so the manager is created lazily.
     */
    private static class InstanceHolder {
        private static final BlufiManager INSTANCE = new BlufiManager();
    }

    public static BlufiManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Needs an enabled adapter, an LE scanner and enabled location services, and reports missing
     * ones as listener errors. The scan runs asynchronously and its outcome arrives in the
     * callbacks below.
     */
    private void startScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothAdapter.isEnabled() && bluetoothLeScanner != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean locationEnable = manager != null && LocationManagerCompat.isLocationEnabled(manager);
            if (!locationEnable && callback != null) {
                callback.onError(ErrorMsg.NETWORK_LOCATION_NOT_OPEN);
                return;
            }

            BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                    .setAutoConnect(false)      //是否自动连接
                    .setScanTimeOut(scanTimeout)              //扫描超时时间
                    .build();
            // The rule is applied to the shared BleManager instance, so it is set again before
            // every scan.
            BleManager.getInstance().initScanRule(scanRule);

            // Cleared for each scan, so a match from an earlier scan neither suppresses this one
            // nor hides a NO_DEVICE_SCAN report.
            scanMatched = false;
            BleManager.getInstance().scan(new BleScanCallback() {
                @Override
                public void onScanStarted(boolean success) {
                    System.out.println("onScanStarted");
                    if (!success && callback != null) {
                        callback.onError(ErrorMsg.NETWORK_SCAN_START_ERROR);
                    }
                }

                @Override
                public void onLeScan(BleDevice device) {

                    // match the advertised name against the prefix plus the last 7 chars of the device name
                    if (!TextUtils.isEmpty(device.getName()) && !scanMatched) {
                        // deviceName has at least seven characters here because startConnect
                        // rejects shorter names, so the substring stays in range.
                        if (device.getName().equals(namePrefix + deviceName.substring(deviceName.length() - 7, deviceName.length()))) {
                            scanMatched = true;
                            // Scanning stops before connecting, and retryCount is reset so the new
                            // connection gets the full three reconnects.
                            stopScan();
                            retryCount = 0;
                            BlufiManager.this.device = device.getDevice();
                            connect();
                        }
                    }
                }

                @Override
                public void onScanning(BleDevice result) {

                }

                @Override
                public void onScanFinished(List<BleDevice> results) {
                    System.out.println("onScanFinished");
                    // After a match scanMatched is true, so the end of that scan reports nothing.
                    if (!scanMatched && callback != null) {
                        callback.onError(ErrorMsg.NO_DEVICE_SCAN);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_BLE_NOT_OPEN);
            }
        }
    }

    /**
     * Cancel errors are printed and swallowed, so stopConnect and the match handler carry on.
     */
    private void stopScan() {
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    /**
     * Works asynchronously: the status arrives in onDeviceStatusResponse, which forwards it only
     * while statusPending is set.
     */
    public void getDeviceStatus() {
        if (blufiClient == null) {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_CONNECT_CLOSE);
            }
            return;
        }
        statusPending = true;
        blufiClient.requestDeviceStatus();
    }

    /**
     * Works asynchronously: the SSIDs arrive in onDeviceScanResult, which forwards them only while
     * ssidListPending is set.
     */
    public void getSsidList() {
        if (blufiClient == null) {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_CONNECT_CLOSE);
            }
            return;
        }
        ssidListPending = true;
        blufiClient.requestDeviceWifiScan();

    }

    /**
     * Must run before startConnect, because scanning reads context and connecting passes
     * application to BlufiClient; it also initializes the shared BleManager.
     */
    public void init(Application application, Context context, String deviceName, BlufiResultListener callback) {
        BlufiManager.this.application = application;
        BlufiManager.this.context = context;
        BlufiManager.this.callback = callback;
        BlufiManager.this.deviceName = deviceName;
        BleManager.getInstance().init(application);
    }

    /**
     * Sends station credentials over the open session; the outcome comes back as onSetResult(true
     * or false) from onPostConfigureParams.
     */
    public void setWifi(String ssid, String password) {
        if (blufiClient == null) {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_CONNECT_CLOSE);
            }
            return;
        }
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setOpMode(1);
        // The SSID goes out as bytes in the platform default charset, which is UTF-8 on Android,
        // while the password is passed as a String.
        params.setStaSSIDBytes(ssid.getBytes());
        params.setStaPassword(password);
        blufiClient.configure(params);
    }

    public void startConnect() {
        // Rejecting names shorter than seven characters keeps the substring in the scan match from
        // throwing.
        if (deviceName.length() < 7) {
            if (callback != null) {
                callback.onError(ErrorMsg.DEVICE_DATA_ERROE);
            }
            return;
        }
        startScan();
    }

    /**
     * Once the session is prepared retryCount is 3, so if a disconnect follows this close request
     * it ends in NETWORK_CONNECT_CLOSE rather than a reconnect.
     */
    public void stopConnect() {
        stopScan();
        if (blufiClient != null) {
            try {
                blufiClient.requestCloseConnection();
            } catch (Exception mE) {
                mE.printStackTrace();
            }
        }
    }


    /**
     * Connects to a device supplied by the caller without scanning and leaves retryCount as it is.
     * Reconnects from the GATT handler then go through the private connect with this stored
     * device.
     */
    public void connect(BluetoothDevice device) {
        this.device = device;
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        blufiClient = new BlufiClient(application, this.device);
        blufiClient.setGattCallback(new GattCallbackHandler());
        blufiClient.setBlufiCallback(new BlufiCallbackAdapter());
        blufiClient.setGattWriteTimeout(5000L);
        blufiClient.connect();
    }

    /**
     * Used after a scan match and for every reconnect. Closing the old client first leaves only
     * one BlufiClient open at a time.
     */
    private void connect() {
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        blufiClient = new BlufiClient(application, device);
        blufiClient.setGattCallback(new GattCallbackHandler());
        blufiClient.setBlufiCallback(new BlufiCallbackAdapter());
        blufiClient.setGattWriteTimeout(5000L);
        blufiClient.connect();
    }

    /**
     * Handles low-level GATT events for the session: failures here disconnect, and disconnects
     * drive the reconnect logic.
     */
    private class GattCallbackHandler extends BluetoothGattCallback {

        //特征值写入回调
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                          int status) {
            // A failed write disconnects the link, which leads into onConnectionStateChange and so
            // into the retry path.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // From Android 12 the GATT calls need the BLUETOOTH_CONNECT runtime permission;
                // without it the handler returns without disconnecting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                gatt.disconnect();
                Log.e("NetSetSHBL", "WriteChar error status " + status);
            }
        }

        //蓝牙连接状态改變回调
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String devAddr = gatt.getDevice().getAddress();
            Log.e("NetSetSHBL", "onConnectionStateChange addr= " + devAddr + ", status=" + status + ", newState=" + newState);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        //连接成功
                        Log.e("NetSetSHBL", "Connected " + devAddr);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                        }
                        // Closing the old BluetoothGatt releases it before connect opens a new
                        // client.
                        gatt.close();
                        Log.e("NetSetSHBL", "Disconnected " + devAddr);
                        // retryCount goes 0, 1, 2, 3 over three reconnects, and the fourth
                        // disconnect closes the client and reports NETWORK_CONNECT_CLOSE. After
                        // onGattPrepared it is already 3, so no reconnect happens.
                        if (retryCount < 3) {
                            retryCount++;
                            connect();
                            return;
                        } else {
                            if (blufiClient != null) {
                                blufiClient.close();
                                blufiClient = null;
                            }
                            if (callback != null) {
                                callback.onError(ErrorMsg.NETWORK_CONNECT_CLOSE);
                            }
                            return;
                        }
                }
            } else {
                // A non-success status is handled like a disconnect, with the same three-attempt
                // limit but without the permission check.
                gatt.close();
                Log.e("NetSetSHBL", "Disconnect " + devAddr + ", status=" + status);
                if (retryCount < 3) {
                    retryCount++;
                    connect();
                    return;
                } else {
                    if (blufiClient != null) {
                        blufiClient.close();
                        blufiClient = null;
                    }
                    if (callback != null) {
                        callback.onError(ErrorMsg.NETWORK_CONNECT_CLOSE);
                    }

                }
            }
        }

        //描述符写入回调
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.e("NetSetSHBL", "onDescriptorWrite status=" + status);
            UUID serv_uuid = descriptor.getUuid();
            UUID char_uuid = descriptor.getCharacteristic().getUuid();
            // Logs enable success or failure only for the notification descriptor of the
            // characteristic matching BleUuids.characteristicFf02Uuid.
            if (serv_uuid.equals(BleUuids.descriptorUuid) && char_uuid.equals(BleUuids.characteristicFf02Uuid)) {
                String msg = "Set notification enable  ";
                msg += status == BluetoothGatt.GATT_SUCCESS ? " complete" : " failed";
                Log.e("NetSetSHBL", msg);
            }
        }

        //mtu大小回调
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Log.e("NetSetSHBL", "onMtuChanged status=" + status + ", mtu=" + mtu);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e("NetSetSHBL", "Set mtu complete, mtu= " + mtu);
            } else {
                // Without the larger MTU, each posted packet is limited to 20 bytes, the payload
                // size of the default 23-byte ATT MTU.
                blufiClient.setPostPackageLengthLimit(20);
                Log.e("NetSetSHBL", "Set mtu failed, mtu=" + mtu + ", status=" + status);
            }
        }

        //服务发现回调
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e("NetSetSHBL", "onServicesDiscovered status=" + status);
            // A failed discovery disconnects, which goes through the reconnect path.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                gatt.disconnect();
                Log.e("NetSetSHBL", "Discover services error status " + status);
            }
        }
    }

    /**
     * Handles protocol-level replies from BlufiClient; in each handler here, status 0 means
     * success.
     */
    private class BlufiCallbackAdapter extends BlufiCallback {

        //领取设备发现的wifi列表回调
        @Override
        public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
            if (status == 0) {


                StringBuilder msg = new StringBuilder();
                msg.append("Receive device scan result:\n");

                List<String> list = new ArrayList<>();

                // Only the SSIDs go to the listener, and the full results are only logged.
                for (BlufiScanResult scanResult : results) {
                    list.add(scanResult.getSsid());
                    msg.append(scanResult.toString()).append("\n");
                }
                // The flag is cleared on delivery, so a reply that arrives without a pending
                // getSsidList call is logged but not forwarded.
                if (callback != null && ssidListPending) {
                    ssidListPending = false;
                    callback.onSsidList(list);
                }

                Log.e("NetSetSHBL", msg.toString());
            } else {
                // Errors are reported whether or not a request is pending.
                if (callback != null) {
                    callback.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                }
                Log.e("NetSetSHBL", "Device scan result error, code=" + status);
            }
        }

        //获取设备状态回调
        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            if (status == 0) {
                Log.e("NetSetSHBL", "Receive device status response:\n" + response.generateValidInfo());

                // Follows the same one-shot rule as the scan list: only a status requested through
                // getDeviceStatus reaches the listener.
                if (callback != null && statusPending) {
                    statusPending = false;
                    callback.onDeviceStatus(response.generateValidInfo());
                }

            } else {
                if (callback != null) {
                    callback.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                }
            }
        }

        //获取设备版本回调
        @Override
        public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
            if (status == 0) {
                Log.e("NetSetSHBL", "Receive device version:  " + response.getVersionString());
            } else {
                Log.e("NetSetSHBL", "Device version error, code=" + status);
            }
        }

        //错误回调
        @Override
        public void onError(BlufiClient client, int code) {
            Log.e("NetSetSHBL", "Receive error code " + code);
            if (code == BlufiClient.CODE_WRITE_TIMEOUT) {
                Log.e("NetSetSHBL", "Gatt write timeout");
            } else if (code == 11) {
                Log.e("NetSetSHBL", "Scan failed, please retry later");
            }
            // Any client error ends the session, whatever the code: the client is closed and
            // cleared, so later requests fail with NETWORK_CONNECT_CLOSE.
            client.close();
            blufiClient = null;
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_CONNECT_CLOSE);
            }
        }

        //蓝牙连接已就绪回调
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // A missing service or characteristic disconnects, and the disconnect handler may
            // reconnect while retries remain.
            if (service == null) {
                Log.e("NetSetSHBL", "Discover service failed");
                gatt.disconnect();
                return;
            }
            if (writeChar == null) {
                Log.e("NetSetSHBL", "Get write characteristic failed");
                gatt.disconnect();
                return;
            }
            if (notifyChar == null) {
                Log.e("NetSetSHBL", "Get notification characteristic failed");
                gatt.disconnect();
                return;
            }
            Log.e("NetSetSHBL", "Discover service and characteristics success");
            // no reconnect attempts once the connection is prepared
            retryCount = 3;

            Log.e("NetSetSHBL", "Request MTU " + 500);
            // The granted size arrives in onMtuChanged, which falls back to 20-byte packets on
            // failure. A refused request is only logged, and connection success is still reported.
            boolean requestMtu = gatt.requestMtu(500);
            if (!requestMtu) {
                Log.e("NetSetSHBL", "Request mtu failed");
            }

            // From here on, getSsidList, getDeviceStatus and setWifi can be used.
            if (callback != null) {
                callback.onConnectSuccess();
            }
        }

        //蓝牙协商安全性回调，
        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {
            if (status == 0) {
                Log.e("NetSetSHBL", "Negotiate security complete");
            } else {
                Log.e("NetSetSHBL", "Negotiate security failed\uff0c code=" + status);
            }
        }

        //配置信息回调
        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            // Maps the configure status to onSetResult, which is true only for status 0.
            if (status == 0) {
                if (callback != null) {
                    callback.onSetResult(true);
                }
                Log.e("NetSetSHBL", "Post configure params complete");
            } else {
                if (callback != null) {
                    callback.onSetResult(false);
                }
                Log.e("NetSetSHBL", "Post configure params failed, code=" + status);
            }
        }

        //自定义数据返回回调
        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            // The payload is decoded with the platform default charset just for logging, and only
            // failures reach the listener.
            String dataStr = new String(data);
            String format = "Post data  %s %s";
            if (status == 0) {
                Log.e("NetSetSHBL", String.format(format, dataStr, " complete"));
            } else {
                Log.e("NetSetSHBL", String.format(format, dataStr, " failed"));
                if (callback != null) {
                    callback.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                }
            }
        }

        //接收自定义回调信息
        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            // Custom data is only logged, never forwarded to the listener.
            if (status == 0) {
                String customStr = new String(data);
                Log.e("NetSetSHBL", "Receive custom data:\n" + customStr);
            } else {
                Log.e("NetSetSHBL", "Receive custom data error, code=" + status);
            }
        }
    }

}
