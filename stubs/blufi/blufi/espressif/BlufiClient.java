package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for EspBlufi's BlufiClient (library not served): talks to an ESP device's BluFi GATT
 * service (0xFFFF: the phone writes 0xFF01, the device notifies on 0xFF02) with unencrypted,
 * unchecksummed BluFi frames:
 * <pre>
 *   [type = subtype << 2 | kind] [frame control] [sequence] [data length] [data]
 * </pre>
 * kind 0 is a control frame, 1 a data frame; frame control 0x04 marks a frame from the device,
 * 0x10 a frame whose data continues in the next one. Each BLE write holds at most
 * setPostPackageLengthLimit bytes (20 until the MTU grows); writes go out one at a time, each after
 * the previous one was acknowledged, and one not acknowledged within the write timeout reports
 * onError(CODE_WRITE_TIMEOUT). The stack's events also go to the app's own BluetoothGattCallback.
 * <p>
 * Sent: control 0x02 op mode, 0x03 connect the station, 0x05 ask the Wi-Fi status, 0x08 close the
 * connection, 0x09 ask a Wi-Fi scan; data 0x02 station SSID, 0x03 station password, 0x13 custom
 * data. Received data frames: 0x0F status [op mode][station state, 0 connected][soft AP clients]
 * then [subtype][length][value] items (0x02: the station SSID), 0x10 version [major][minor], 0x11
 * scan result, items [length][rssi][SSID of length - 1 bytes], 0x12 error [code], 0x13 custom data.
 */
@SuppressWarnings("MissingPermission")
public class BlufiClient {
    public static final int CODE_WRITE_TIMEOUT = -4000;

    static final UUID SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE_CHAR = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY_CHAR = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    static final int KIND_CTRL = 0;
    static final int KIND_DATA = 1;
    static final int CTRL_SET_OP_MODE = 0x02;
    static final int CTRL_CONNECT_WIFI = 0x03;
    static final int CTRL_GET_WIFI_STATUS = 0x05;
    static final int CTRL_CLOSE_CONNECTION = 0x08;
    static final int CTRL_GET_WIFI_LIST = 0x09;
    static final int DATA_STA_SSID = 0x02;
    static final int DATA_STA_PASSWORD = 0x03;
    static final int DATA_WIFI_STATUS = 0x0F;
    static final int DATA_VERSION = 0x10;
    static final int DATA_WIFI_LIST = 0x11;
    static final int DATA_ERROR = 0x12;
    static final int DATA_CUSTOM = 0x13;
    static final int FC_FROM_DEVICE = 0x04;
    static final int FC_FRAGMENT = 0x10;

    private final Context context;
    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Write> writes = new ArrayDeque<>();
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private final Runnable writeTimeout = this::writeTimedOut;
    private BluetoothGattCallback userGattCallback;
    private BlufiCallback blufiCallback;
    private long gattWriteTimeout;
    private int packageLengthLimit = 20;
    private boolean limitSetByApp;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private int sequence;
    private boolean writing;
    private boolean closed;

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        userGattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    /**
     * Milliseconds a write may wait for its acknowledgement; 0 waits forever.
     */
    public void setGattWriteTimeout(long timeout) {
        gattWriteTimeout = timeout;
    }

    /**
     * The most bytes one BLE write carries.
     */
    public void setPostPackageLengthLimit(int limit) {
        packageLengthLimit = Math.max(5, limit);
        limitSetByApp = true;
    }

    public void connect() {
        closed = false;
        gatt = device.connectGatt(context, false, new GattCallback(), BluetoothDevice.TRANSPORT_LE);
    }

    public void close() {
        closed = true;
        main.removeCallbacks(writeTimeout);
        writes.clear();
        writing = false;
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    public void requestDeviceStatus() {
        post(KIND_CTRL, CTRL_GET_WIFI_STATUS, new byte[0], null);
    }

    public void requestDeviceWifiScan() {
        post(KIND_CTRL, CTRL_GET_WIFI_LIST, new byte[0], null);
    }

    /**
     * Asks the device to end the connection.
     */
    public void requestCloseConnection() {
        post(KIND_CTRL, CTRL_CLOSE_CONNECTION, new byte[0], null);
    }

    /**
     * Sends the op mode and, for a station, its SSID and password, then tells the device to
     * connect; onPostConfigureParams reports whether all of it was written.
     */
    public void configure(BlufiConfigureParams params) {
        Result result = new Result(1 + (params.getOpMode() == 1 || params.getOpMode() == 3 ? 3 : 0),
                status -> blufiCallback.onPostConfigureParams(this, status));
        post(KIND_CTRL, CTRL_SET_OP_MODE, new byte[]{(byte) params.getOpMode()}, result);
        // Only station settings follow the op mode: for op mode 2 or 3 no soft AP SSID, password,
        // security, channel or client limit is sent, which the library's configure does send.
        if (params.getOpMode() == 1 || params.getOpMode() == 3) {
            byte[] ssid = params.getStaSSIDBytes() == null ? new byte[0] : params.getStaSSIDBytes();
            byte[] password = params.getStaPassword() == null ? new byte[0] : params.getStaPassword().getBytes(StandardCharsets.UTF_8);
            post(KIND_DATA, DATA_STA_SSID, ssid, result);
            post(KIND_DATA, DATA_STA_PASSWORD, password, result);
            post(KIND_CTRL, CTRL_CONNECT_WIFI, new byte[0], result);
        }
    }

    /**
     * Sends app data; onPostCustomDataResult reports whether it was written.
     */
    public void postCustomData(byte[] data) {
        byte[] copy = data == null ? new byte[0] : data.clone();
        post(KIND_DATA, DATA_CUSTOM, copy, new Result(1, status -> blufiCallback.onPostCustomDataResult(this, status, copy)));
    }

    /**
     * Counts the frames of one request; the outcome is told once, after the last frame or at the
     * first failure.
     */
    private static final class Result {
        interface Outcome {
            void tell(int status);
        }

        int left;
        final Outcome outcome;
        boolean told;

        Result(int frames, Outcome outcome) {
            left = frames;
            this.outcome = outcome;
        }

        void frameDone(boolean ok) {
            if (told) {
                return;
            }
            left--;
            if (!ok || left == 0) {
                told = true;
                outcome.tell(ok ? 0 : 1);
            }
        }
    }

    private static final class Write {
        final byte[] packet;
        final Result result;
        final boolean lastOfFrame;

        Write(byte[] packet, Result result, boolean lastOfFrame) {
            this.packet = packet;
            this.result = result;
            this.lastOfFrame = lastOfFrame;
        }
    }

    /**
     * Splits one BluFi message into frames that fit the write limit and queues them.
     */
    private void post(int kind, int subtype, byte[] data, Result result) {
        if (closed || gatt == null) {
            if (result != null) {
                main.post(() -> result.frameDone(false));
            }
            return;
        }
        int room = packageLengthLimit - 4;
        int offset = 0;
        do {
            int length = Math.min(room, data.length - offset);
            boolean more = offset + length < data.length;
            byte[] frame = new byte[4 + length];
            frame[0] = (byte) ((subtype << 2) | kind);
            // A fragment here carries only the FC_FRAGMENT bit, and its data does not begin with
            // the two-byte total length that BluFi puts in front of fragmented data in the
            // library; no ack-request bit is ever set either.
            frame[1] = (byte) (more ? FC_FRAGMENT : 0);
            frame[2] = (byte) (sequence++ & 0xFF);
            frame[3] = (byte) length;
            System.arraycopy(data, offset, frame, 4, length);
            writes.add(new Write(frame, result, !more));
            offset += length;
        } while (offset < data.length);
        main.post(this::writeNext);
    }

    @SuppressWarnings("deprecation")
    private void writeNext() {
        if (writing || closed || gatt == null) {
            return;
        }
        Write write = writes.peek();
        if (write == null) {
            return;
        }
        if (writeChar == null) {
            failWrite(write);
            return;
        }
        boolean started;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            started = gatt.writeCharacteristic(writeChar, write.packet, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothGatt.GATT_SUCCESS;
        } else {
            writeChar.setValue(write.packet);
            started = gatt.writeCharacteristic(writeChar);
        }
        if (!started) {
            failWrite(write);
            return;
        }
        writing = true;
        if (gattWriteTimeout > 0) {
            main.postDelayed(writeTimeout, gattWriteTimeout);
        }
    }

    private void failWrite(Write write) {
        writes.poll();
        if (write.result != null) {
            write.result.frameDone(false);
        }
        writeNext();
    }

    private void writeTimedOut() {
        if (!writing || closed) {
            return;
        }
        writing = false;
        Write write = writes.poll();
        if (write != null && write.result != null) {
            write.result.frameDone(false);
        }
        if (blufiCallback != null) {
            blufiCallback.onError(this, CODE_WRITE_TIMEOUT);
        }
    }

    private void written(int status) {
        if (!writing) {
            return;
        }
        writing = false;
        main.removeCallbacks(writeTimeout);
        Write write = writes.poll();
        if (write != null && write.result != null && (write.lastOfFrame || status != BluetoothGatt.GATT_SUCCESS)) {
            write.result.frameDone(status == BluetoothGatt.GATT_SUCCESS);
        }
        writeNext();
    }

    /**
     * Takes one notified frame from the device; a message split over frames is joined first.
     */
    private void received(byte[] frame) {
        if (frame == null || frame.length < 4 || blufiCallback == null) {
            return;
        }
        int kind = frame[0] & 0x03;
        int subtype = (frame[0] & 0xFF) >> 2;
        int length = Math.min(frame[3] & 0xFF, frame.length - 4);
        incoming.write(frame, 4, length);
        // Apart from the fragment bit, frame control is ignored here: no ack is sent when the
        // device asks for one, the sequence byte is never checked, and fragments are joined as
        // they come without the two-byte total length the library strips.
        if ((frame[1] & FC_FRAGMENT) != 0) {
            return;
        }
        byte[] data = incoming.toByteArray();
        incoming.reset();
        // Control frames from the device, acks included, are dropped here, where the library
        // handles them.
        if (kind != KIND_DATA) {
            return;
        }
        switch (subtype) {
            case DATA_WIFI_STATUS:
                // Only the station SSID item is read from the status; the library's response also
                // carries items such as the station BSSID and the soft AP's settings.
                blufiCallback.onDeviceStatusResponse(this, data.length >= 3 ? 0 : 1, status(data));
                break;
            case DATA_VERSION:
                // This stub has no request for the version, unlike the library's
                // requestDeviceVersion, so this callback fires only for a version frame the device
                // sends on its own.
                blufiCallback.onDeviceVersionResponse(this, data.length >= 2 ? 0 : 1,
                        new BlufiVersionResponse(data.length > 0 ? data[0] & 0xFF : 0, data.length > 1 ? data[1] & 0xFF : 0));
                break;
            case DATA_WIFI_LIST:
                blufiCallback.onDeviceScanResult(this, 0, scanResults(data));
                break;
            case DATA_ERROR:
                blufiCallback.onError(this, data.length > 0 ? data[0] & 0xFF : 0);
                break;
            case DATA_CUSTOM:
                blufiCallback.onReceiveCustomData(this, 0, data);
                break;
            default:
                break;
        }
    }

    private static BlufiStatusResponse status(byte[] data) {
        if (data.length < 3) {
            return new BlufiStatusResponse(0, 1, 0, null);
        }
        String ssid = null;
        int offset = 3;
        while (offset + 2 <= data.length) {
            int type = data[offset] & 0xFF;
            int length = Math.min(data[offset + 1] & 0xFF, data.length - offset - 2);
            if (type == DATA_STA_SSID) {
                ssid = new String(data, offset + 2, length, StandardCharsets.UTF_8);
            }
            offset += 2 + length;
        }
        return new BlufiStatusResponse(data[0] & 0xFF, data[1] & 0xFF, data[2] & 0xFF, ssid);
    }

    private static List<BlufiScanResult> scanResults(byte[] data) {
        List<BlufiScanResult> results = new ArrayList<>();
        int offset = 0;
        while (offset + 2 <= data.length) {
            int length = data[offset] & 0xFF;
            if (length < 1 || offset + 1 + length > data.length) {
                break;
            }
            int rssi = data[offset + 1];
            String ssid = new String(Arrays.copyOfRange(data, offset + 2, offset + 1 + length), StandardCharsets.UTF_8);
            results.add(new BlufiScanResult(ssid, rssi));
            offset += 1 + length;
        }
        return results;
    }

    /**
     * Prepares the BluFi service and passes every event on to the app's callback.
     */
    private final class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            }
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                main.post(() -> {
                    main.removeCallbacks(writeTimeout);
                    writing = false;
                    writes.clear();
                });
            }
            if (userGattCallback != null) {
                userGattCallback.onConnectionStateChange(g, status, newState);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService service = g.getService(SERVICE);
                BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(WRITE_CHAR);
                BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_CHAR);
                if (notify != null) {
                    g.setCharacteristicNotification(notify, true);
                    BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG);
                    if (descriptor != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            g.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        } else {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            g.writeDescriptor(descriptor);
                        }
                    }
                }
                main.post(() -> {
                    writeChar = write;
                    if (blufiCallback != null && !closed) {
                        blufiCallback.onGattPrepared(BlufiClient.this, g, service, write, notify);
                    }
                });
            }
            if (userGattCallback != null) {
                userGattCallback.onServicesDiscovered(g, status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS && !limitSetByApp) {
                main.post(() -> packageLengthLimit = Math.max(20, mtu - 3));
            }
            if (userGattCallback != null) {
                userGattCallback.onMtuChanged(g, mtu, status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (userGattCallback != null) {
                userGattCallback.onDescriptorWrite(g, descriptor, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (WRITE_CHAR.equals(characteristic.getUuid())) {
                main.post(() -> written(status));
            }
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicWrite(g, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            if (NOTIFY_CHAR.equals(characteristic.getUuid())) {
                byte[] copy = value.clone();
                main.post(() -> received(copy));
            }
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicChanged(g, characteristic, value);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(g, characteristic, characteristic.getValue() == null ? new byte[0] : characteristic.getValue());
        }
    }
}
