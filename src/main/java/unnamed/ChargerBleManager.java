/*
 * Finds a charger over BLE by its exact advertised name, connects with a timed retry loop, and
 * exchanges framed commands through one service's notify and write characteristics. startConnect
 * checks the name and startScan checks Bluetooth and location. The first scan match calls connect,
 * whose timer calls connectDevice until onConnectSuccess clears disconnected. One second after
 * connecting, notifications are enabled, and each one goes raw to callback.onDecode. NotifyManage
 * parses frames into frameHeader and sessionToken, and sendData echoes those same arrays in every
 * reply it builds.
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
/**
 * One shared instance holds all connection and protocol state, so every caller of getInstance sees
 * the same device, flags and counters.
 */
public class ChargerBleManager {
    private Context context;
    private BleDevice bleDevice;
    private boolean deviceFound = false;
    private ChargerCallback callback;
    /**
     * Scan length in milliseconds given to the scan rule; if it ends without a name match,
     * onScanFinished reports NO_DEVICE_SCAN.
     */
    public static final Long SCAN_TIMEOUT = 10000L;//10s扫描时间
    /**
     * Notifications are subscribed on NOTIFY_CHARACTERISTIC_UUID and frames are written to
     * WRITE_CHARACTERISTIC_UUID, both looked up under this service.
     */
    private static final UUID SERVICE_UUID = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000c305-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000c304-0000-1000-8000-00805f9b34fb");
    /**
     * Exact advertised name matched during scanning, set by init; startConnect refuses any name
     * shorter than six characters.
     */
    private String deviceName = "";

    /**
     * Drives the connect retry loop; a cancelled java.util.Timer cannot schedule again, so every
     * place that cancels it also sets it to null and the connect methods create a new one.
     */
    private Timer connectTimer = new Timer();

    /*连接状态*/
    private boolean disconnected = true;
    /*重试次数*/
    private int retryCount = 0;
    /**
     * Time of the last connectDevice attempt, used to skip a new attempt within 2000 ms of it.
     */
    private long lastConnectTime = 0;
    /**
     * Set on connect success and cleared on disconnect; the writeDevice methods refuse to send
     * while it is false, whereas disconnected drives the retry timer.
     */
    private boolean connected = false;

    private byte[] rawBuffer = new byte[0];

    /**
     * The 2-byte header and 32-byte token are overwritten in place by each accepted incoming frame
     * and written unchanged at the start of every outgoing frame; their lengths put the command
     * byte at offset 35.
     */
    private byte[] frameHeader = new byte[2];
    private byte[] sessionToken = new byte[32];
    private byte protocolVersion = 0x01;
    private byte[] timestampBytes = new byte[8];

    /**
     * Last two status bytes seen in a command 51 frame, used to ignore a repeated pair.
     */
    private byte[] lastStatus = new byte[2];

    private String softwareVersion = "";
    private String model = "";

    /**
     * Heartbeat counter, reset to 0 one second after each connection and incremented before every
     * command 6 reply.
     */
    private int sequence = 0;
    private int pendingCount = 0;
    private String status = "0";

    /**
     * Holder idiom: the instance is created once, when getInstance first loads this nested class.
     */
    private static class SingletonHolder {
        private static final ChargerBleManager instance = new ChargerBleManager();
    }

    public static ChargerBleManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Must run before startConnect: it stores the context used for the location check, the target
     * name and the callback, and initialises BleManager with the application.
     */
    public void init(Application application, Context context,String deviceName,ChargerCallback callback) {
        this.context = context;
        this.callback = callback;
        this.deviceName = deviceName;
        BleManager.getInstance().init(application);

    }

    public void startConnect() {
        // A name under six characters is rejected with DEVICE_DATA_ERROE and no scan starts; for
        // example, a five-character name stops here.
        if(deviceName.length() < 6){
            if(callback != null){
                callback.onError(ErrorMsg.DEVICE_DATA_ERROE);
            }
            return;
        }
        startScan();
    }

    /**
     * Cancels any scan and the retry timer, then disconnects; the catch in stopScan lets this run
     * even when nothing is scanning.
     */
    public void stopConnect() {
        stopScan();
        stopconnect();
    }

    private void startScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        // Each failed precondition is reported through callback.onError and ends the method before
        // the scan rule is set.
        if (!bluetoothAdapter.isEnabled() || scanner == null) {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_BLE_NOT_OPEN);
            }
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean mLocation = false;
        if (locationManager != null)
            mLocation = LocationManagerCompat.isLocationEnabled(locationManager);
        if (!mLocation) {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_LOCATION_NOT_OPEN);
                return;
            }
        }

        // Auto-connect is turned off in the scan rule, and the scan stops after SCAN_TIMEOUT
        // milliseconds.
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(SCAN_TIMEOUT)
                .build();
        BleManager.getInstance().initScanRule(scanRule);

        // Cleared before each scan, so onLeScan accepts one new match and onScanFinished can tell
        // whether one arrived.
        deviceFound = false;

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                System.out.println("onScanStarted");
                if (!success) {
                    if (callback != null) {
                        callback.onError(ErrorMsg.NETWORK_SCAN_START_ERROR);
                    }
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {

                // Only the first device whose name equals deviceName exactly is taken: the flag
                // blocks later matches, the scan is stopped and the retry loop starts for that
                // device.
                if (!TextUtils.isEmpty(bleDevice.getName()) && !deviceFound) {
                    if (bleDevice.getName().equals(deviceName)) {
                        deviceFound = true;
                        stopScan();
                        ChargerBleManager.this.bleDevice = bleDevice;
                        connect();
                    }
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                System.out.println("onScanFinished");
                // Reached when the scan ends; with no match, NO_DEVICE_SCAN is reported.
                if (!deviceFound) {
                    if (callback != null) {
                        callback.onError(ErrorMsg.NO_DEVICE_SCAN);
                    }
                }

            }
        });
    }

    private void stopScan() {
        // Exceptions from cancelScan are printed and swallowed, so stopping with no scan running
        // does not throw.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Retry loop: the task first runs after 50 ms, then every 3 s. While disconnected is true it
     * makes up to three attempts, at about 0.05 s, 3.05 s and 6.05 s. If still disconnected at the
     * fourth run, about 9.05 s, it cancels the timer and reports NETWORK_BLE_CONNECT_FAIL. Once
     * onConnectSuccess clears disconnected, the next run only cancels the timer.
     */
    private void connect() {
        retryCount = 0;
        if (connectTimer == null) {
            connectTimer = new Timer();
        }
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (disconnected) {
                    if (retryCount < 3) {
                        // The device is disconnected before every attempt, including the first.
                        BleManager.getInstance().disconnect(bleDevice);
                        Log.e("aaa", "读取链接状态 " + retryCount);
                        connectDevice();
                        retryCount++;
                    } else {
                        connectTimer.cancel();
                        connectTimer = null;
                        Log.e("aaa", "关闭链接状态 " + retryCount);
                        if (callback != null) {
                            callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                        }
                    }
                } else {
                    connectTimer.cancel();
                    connectTimer = null;
                    Log.e("aaa", "关闭链接状态 " + retryCount);
                }
            }
        }, 50, 3*1000);
    }

    /**
     * 链接蓝牙
     */
    private void connectDevice() {
        // An attempt within 2000 ms of the previous one is skipped; retry ticks are 3 s apart, so
        // this only blocks overlapping calls, such as a second retry loop started while one is
        // running.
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
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int i) {
                // MTU 256 is requested, but both outcomes are only logged and the connection
                // proceeds either way.
                BleManager.getInstance().setMtu(ChargerBleManager.this.bleDevice, 256, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.e("aaa", "onSetMTUFailure  " + exception.getDescription());
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.e("aaa", "onMtuChanged  " + mtu);
                    }
                });
                Log.e("aaa", "onConnectSuccess");
                // Clearing disconnected makes the retry timer stop at its next run; setting
                // connected lets the writeDevice methods send.
                disconnected = false;
                connected = true;
                List<BluetoothGattService> serviceList = gatt.getServices();
                for (BluetoothGattService service : serviceList) {
                    Log.e("aaa", "onServicesDiscovered" + "  " + " service ：" + service.getUuid());
                    List<BluetoothGattCharacteristic> charaList = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : charaList) {
                        Log.e("aaa", "onServicesDiscovered" + "  " + " characteristic ：" + characteristic.getUuid());
                    }

                }
                // Notifications are enabled one second later on a separate Timer thread, after the
                // heartbeat counter is reset to 0.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sequence = 0;
                        notifyDevice(bleDevice);
                    }
                }, 1000);


            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                Log.e("aaa", "onDisConnected");
                connected = false;
                disconnected = true;
                if (callback != null) {
                    callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);

                }
            }
        });
    }

    /**
     * 监听通知
     */
    private void notifyDevice(BleDevice bleDevice) {
        // Subscribes to the notify characteristic of SERVICE_UUID; if enabling fails, the
        // connection is torn down and NETWORK_BLE_CONNECT_FAIL is reported.
        String notify_uuid = SERVICE_UUID.toString();
        String notify_character_uuid = NOTIFY_CHARACTERISTIC_UUID.toString();
        BleManager.getInstance().notify(
                bleDevice,
                notify_uuid,
                notify_character_uuid,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.e("aaa", "打开通知操作成功");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e("aaa", "打开通知操作失败");
                        stopConnect();
                        if (callback != null) {
                            callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("aaa", "通知数据 : " + BleUtils.bytesToHexString(data));

                        // Every notification goes to callback.onDecode exactly as received, with
                        // no frame checks.
                        if (callback != null) {
                            callback.onDecode(data);
                        }
                    }
                }
        );
    }

    /**
     * 解析设备上报的帧
     */
    private void NotifyManage(byte[] data) {
        // The frame layout matches sendData: 2-byte header, 32-byte token, version, command,
        // 2-byte little-endian body length, body, check byte. Anything shorter than the token
        // length plus 4, which is 36 bytes, is dropped.
        int length = data.length;
        byte[] token = sessionToken;
        if (length < token.length + 4) {
            Log.e("AcmeSetCharger", "数据长度异常");
            return;
        }
        // The payload starts at offset 35, the command byte, and excludes the final check byte.
        // For example, a 41-byte frame with a 2-byte body gives a 5-byte payload, and its
        // BleUtils.bccCheck value must equal the last byte.
        byte[] payload = BleUtils.subByte(data, token.length + 3, data.length - token.length - 4);
        if (BleUtils.bccCheck(payload) != data[data.length - 1]) {
            Log.e("AcmeSetCharger", "校验错误");
            return;
        }
        try {
            byte[] header = frameHeader;
            // header and tokenCopy alias frameHeader and sessionToken, so these copies update the
            // very arrays that sendData writes into every reply.
            System.arraycopy(data, 0, header, 0, header.length);
            byte[] tokenCopy = sessionToken;
            System.arraycopy(data, 2, tokenCopy, 0, tokenCopy.length);
            // The body length is little-endian: bytes 0x2C 0x01 give 44 + 256 = 300, and the
            // payload must then hold exactly 303 bytes.
            int bodyLength = BleUtils.byteToInt(payload[1]) + (BleUtils.byteToInt(payload[2]) << 8);
            if (payload.length - 3 != bodyLength) {
                Log.e("AcmeSetCharger", "数据域长度异常");
                return;
            }
            byte[] body = new byte[bodyLength];
            System.arraycopy(payload, 3, body, 0, bodyLength);
            Log.e("AcmeSetCharger", "数据域 nb : " + BleUtils.byteToHex(payload[0]) + ":  " + BleUtils.bytesToHexString(body));
            // Commands 1, 2 and 5 go to the login and heartbeat handlers, 51 only updates
            // lastStatus, and any other command is ignored. Index errors from short bodies end in
            // the catch below.
            byte command = payload[0];
            if (command == 1) {
                loginDataManage(body);
            } else if (command == 2) {
                loginResultManage(body);
            } else if (command == 5) {
                heardSend();
            } else if (command == 51) {
                // 状态未变化时忽略
                byte first = body[0];
                byte[] last = lastStatus;
                // Compares the first two body bytes with lastStatus and stores them when they
                // differ.
                if (first == last[0] && body[1] == last[1]) {
                    return;
                }
                last[0] = first;
                last[1] = body[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Heartbeat reply, command 6: the incremented counter is sent low byte first, so sequence 1
     * sends 01 00 and 256 sends 00 01; only the low 16 bits go out.
     */
    private void heardSend() {
        int next = sequence + 1;
        sequence = next;
        sendData((byte) 6, new byte[]{(byte) next, (byte) (next >> 8)});
    }

    /**
     * Login data body: bytes 0-1, 2-3 and 4-5 are the protocol, software and hardware versions as
     * unsigned major.minor, so 0x01 0x0A gives 1.10. The serial starts at offset 6 and the model
     * at 14. Only the software version and model are kept before the login reply is sent.
     */
    private void loginDataManage(byte[] data) {
        String protocol = (data[0] & 0xff) + "." + (data[1] & 0xff);
        Log.e("AcmeSetCharger", "通信协议版本 : " + protocol);
        String software = (data[2] & 0xff) + "." + (data[3] & 0xff);
        Log.e("AcmeSetCharger", "充电桩软件版本 : " + software);
        softwareVersion = software;
        String hardware = (data[4] & 0xff) + "." + (data[5] & 0xff);
        Log.e("AcmeSetCharger", "充电桩硬件版本 : " + hardware);
        Log.e("AcmeSetCharger", "充电桩序列号 : " + BleUtils.byteToAscii(BleUtils.subByte(data, 6, 8)));
        model = BleUtils.byteToAscii(BleUtils.subByte(data, 14, 16));
        Log.e("AcmeSetCharger", "充电桩型号 : " + model);
        loginResult();
    }

    /**
     * Command 2 reply with a 12-byte body: the six values DateUtils returns for yy, MM, dd, HH, mm
     * and ss, then the bytes 1 and 0, then the values for yy, MM, dd and HH again.
     */
    private void loginResult() {
        sendData((byte) 2,
                new byte[]{(byte) DateUtils.getData("yy"), (byte) DateUtils.getData("MM"), (byte) DateUtils.getData("dd"),
                (byte) DateUtils.getData("HH"), (byte) DateUtils.getData("mm"), (byte) DateUtils.getData("ss"), 1, 0,
                (byte) DateUtils.getData("yy"), (byte) DateUtils.getData("MM"), (byte) DateUtils.getData("dd"), (byte) DateUtils.getData("HH")});
    }

    private void loginResultManage(byte[] data) {
        // The seventh body byte is the result. A value of 1 reports onConnectSuccess after 100 ms
        // on a new Timer thread; anything else disconnects and reports NETWORK_BLE_CONNECT_FAIL. A
        // body under seven bytes throws inside the catch in NotifyManage.
        if (data[6] == 1) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onConnectSuccess();
                    }
                }
            }, 100);
        } else {
            Log.e("aaa", "打开通知操作失败");
            stopConnect();
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
            }
        }
    }

    /**
     * 组帧并写入设备
     */
    private void sendData(byte command, byte[] data) {
        // Builds the frame as header, token, version, command, 2-byte little-endian length, data
        // and a check byte. The check covers only command, length and data, the same span
        // NotifyManage checks. A 2-byte body makes a 41-byte frame, and a length above 65535 keeps
        // only its low 16 bits.
        try {
            byte[] lengthBytes = new byte[2];
            int checkLength = data.length + 3;
            byte[] checkBytes = new byte[checkLength];
            lengthBytes[0] = (byte) data.length;
            lengthBytes[1] = (byte) (data.length >> 8);
            checkBytes[0] = command;
            checkBytes[1] = lengthBytes[0];
            checkBytes[2] = lengthBytes[1];
            for (int i = 3; i < checkLength; i++) {
                checkBytes[i] = data[i - 3];
            }
            byte bcc = BleUtils.bccCheck(checkBytes);
            List<List<?>> parts = new ArrayList<>();
            parts.add(Arrays.asList(new byte[][]{frameHeader}));
            parts.add(Arrays.asList(new byte[][]{sessionToken}));
            parts.add(Arrays.asList(new Byte[]{Byte.valueOf(protocolVersion)}));
            parts.add(Arrays.asList(new Byte[]{Byte.valueOf(command)}));
            parts.add(Arrays.asList(new byte[][]{lengthBytes}));
            parts.add(Arrays.asList(new byte[][]{data}));
            parts.add(Arrays.asList(new Byte[]{Byte.valueOf(bcc)}));
            ByteArrayOutputStream stream = new ByteArrayOutputStream(parts.size());
            stream.write(frameHeader);
            stream.write(sessionToken);
            stream.write(protocolVersion);
            stream.write(command);
            stream.write(lengthBytes);
            stream.write(data);
            stream.write(bcc);
            stream.flush();
            byte[] frame = stream.toByteArray();
            writeDevice(bleDevice, frame);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void writeDevice(BleDevice device, byte[] data) {
        // Writes are refused while connected is false, and NETWORK_BLE_CONNECT_CLOSE is reported
        // instead; a failed write reports DEVICE_SEND_DATA_ERROE.
        if (!connected) {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);
            }
            return;
        }
        Log.e("aaa", "writeDevice  " + BleUtils.bytesToHexString(data));

        BleManager.getInstance().write(device, SERVICE_UUID.toString(), WRITE_CHARACTERISTIC_UUID.toString(), data, false, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {
                if (callback != null) {
                    callback.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                }
                Log.e("aaa", "发送数据到设备失败" + "   " + exception.getDescription());
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("aaa", "发送数据到设备成功" + " " + BleUtils.bytesToHexString(justWrite));
            }
        });
    }

    /**
     * 手动连接
     */
    public void connect(BluetoothDevice remoteGattDevice) {
        // Skips scanning: wraps a device obtained elsewhere and runs the same three-attempt retry
        // loop as the private connect.
        bleDevice = new BleDevice(remoteGattDevice);
        retryCount = 0;
        if (connectTimer == null) {
            connectTimer = new Timer();
        }
        connectTimer.schedule(new TimerTask() {
            @Override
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
                        if (callback != null) {
                            callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_FAIL);
                        }
                    }
                } else {
                    connectTimer.cancel();
                    connectTimer = null;
                    Log.e("aaa", "关闭链接状态 " + retryCount);
                }
            }
        }, 50, 3*1000);
    }

    /**
     * Sends the bytes as given, without the header, token and check byte that sendData adds, and
     * applies the same connected check and error reporting as the private overload.
     */
    public void writeDevice(byte[] data) {
        if (!connected) {
            if (callback != null) {
                callback.onError(ErrorMsg.NETWORK_BLE_CONNECT_CLOSE);
            }
            return;
        }
        Log.e("aaa", "writeDevice  " + BleUtils.bytesToHexString(data));

        BleManager.getInstance().write(bleDevice, SERVICE_UUID.toString(), WRITE_CHARACTERISTIC_UUID.toString(), data, false, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {
                if (callback != null) {
                    callback.onError(ErrorMsg.DEVICE_SEND_DATA_ERROE);
                }
                Log.e("aaa", "发送数据到设备失败" + "   " + exception.getDescription());
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("aaa", "发送数据到设备成功" + " " + BleUtils.bytesToHexString(justWrite));
            }
        });
    }

    /**
     * Cancels the retry loop and sets disconnected so no further attempt starts; connected is left
     * for onDisConnected to clear.
     */
    private void stopconnect() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
        disconnected = true;
        disconnectDevice();
    }

    private void disconnectDevice() {
        // Null until a scan match or connect(BluetoothDevice) sets it.
        if (bleDevice != null) {
            BleManager.getInstance().disconnect(bleDevice);
        }
    }
}
