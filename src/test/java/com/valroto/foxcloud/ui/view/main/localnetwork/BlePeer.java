/*
 * Plays a Bluetooth LE device to the app through Robolectric's shadows. The constructor registers
 * connected as the device's GATT connection interceptor. When the app connects, connected builds
 * the service, keeps the app's callback and puts a Relay in front of it. From then on, each write
 * the app makes passes through Relay into written and onWrite. Replies from notifyApp and dropLink
 * are posted to the main looper, so they reach the app only after the main-thread work already
 * queued. frame and now build the messages of the 7E7E/7F7F protocols that subclasses speak.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CrcUtils;

/**
 * Test stand-in for a Bluetooth LE device nearby (the devices are not rebuilt): it advertises its
 * name and manufacturer data to Robolectric's LE scanner and, when the app connects, serves one
 * GATT service on Robolectric's BluetoothGatt shadow. What the app writes reaches
 * {@link #onWrite}; the device answers with {@link #notifyApp}, on the main thread as the stack
 * does. Subclasses speak the device's protocol.
 */
abstract class BlePeer {
    /**
     * Added as a descriptor to every characteristic, so the app has one to write when turning
     * notifications on; that write ends in onSubscribed.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The adapter's remote device for the address; its name and connection interceptor are set on
     * its shadow.
     */
    final BluetoothDevice device;
    /** Every value the app wrote, in order. */
    final List<byte[]> written = new CopyOnWriteArrayList<>();
    /** While true, the device turns every write down with a GATT failure and reads nothing. */
    volatile boolean refusesWrites;
    private final UUID serviceUuid;
    private final UUID writeUuid;
    private final UUID notifyUuid;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * gatt, app and notifyChar are set by connected and read by tasks posted to the main looper,
     * so they are volatile.
     */
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCallback app;
    private volatile BluetoothGattCharacteristic notifyChar;

    BlePeer(String address, String name, UUID service, UUID write, UUID notify) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        serviceUuid = service;
        writeUuid = write;
        notifyUuid = notify;
    }

    /** Advertises the name and the manufacturer data (none when null), to running and later scans. */
    void advertise(byte[] manufacturer) {
        // Builds advertising data as length-type-value entries, where each length counts the type
        // byte plus the data. For the name "FOX" the entry is 04 09 followed by the three name
        // bytes, and two bytes of manufacturer data add 03 FF and those two bytes.
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
        record.write(name.length + 1);
        record.write(0x09);
        record.write(name, 0, name.length);
        if (manufacturer != null) {
            record.write(manufacturer.length + 1);
            record.write(0xFF);
            record.write(manufacturer, 0, manufacturer.length);
        }
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record.toByteArray()), -50, System.nanoTime());
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // The result is added to the shadow scanner for scans started later, and delivered right
        // away to every callback already registered.
        shadowOf(scanner).addScanResult(result);
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    boolean isConnected() {
        // False before any connection has been made, and again once the shadow reports the link
        // disconnected or closed.
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /** A frame the app wrote. */
    abstract void onWrite(byte[] value);

    /** The app turned notifications on. */
    void onSubscribed() {
    }

    /** Sends a notification to the app, as the device does, after what is queued on the main thread. */
    void notifyApp(byte[] value) {
        // The callback and the link state are read when the task runs, not when it is posted. A
        // reply queued while connected but run after the link is gone is therefore dropped. Each
        // delivery gets its own copy of the value.
        main.post(() -> {
            BluetoothGattCallback callback = app;
            if (callback != null && isConnected()) {
                callback.onCharacteristicChanged(gatt, notifyChar, value.clone());
            }
        });
    }

    /** Closes the link from the device's side, after what is queued on the main thread. */
    void dropLink() {
        // Relies on connected having run, because gatt is set only there.
        main.post(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()));
    }

    /**
     * Called by the shadow when the app connects to this device, before the app hears of the
     * connection.
     */
    private void connected(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = characteristic(writeUuid);
        service.addCharacteristic(write);
        // When the notify and write UUIDs are equal, one characteristic serves both purposes and
        // is added only once.
        BluetoothGattCharacteristic notify = write;
        if (!notifyUuid.equals(writeUuid)) {
            notify = characteristic(notifyUuid);
            service.addCharacteristic(notify);
        }
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        notifyChar = notify;
        // The app's callback is read before Relay replaces it, so Relay forwards to the real
        // callback. gatt is set before the connection notice is posted, so isConnected can hold as
        // soon as the shadow reports the link up.
        app = shadow.getGattCallback();
        gatt = newGatt;
        shadow.setGattCallback(new Relay(app));
        // Posted so the connection event reaches the app after its connect call has returned.
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid) {
        // Every characteristic allows both write and notify, so one UUID can serve both purposes.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        return characteristic;
    }

    /** Passes the stack's events to the app and hands what the app writes to the device. */
    private final class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Relay(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
            // Runs after the app has seen its descriptor write, so anything a subclass sends from
            // onSubscribed follows the subscription.
            onSubscribed();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // A refused write reports GATT_FAILURE to the app and is neither recorded in written
            // nor passed to onWrite.
            if (refusesWrites) {
                app.onCharacteristicWrite(g, characteristic, BluetoothGatt.GATT_FAILURE);
                return;
            }
            // Copied before the app's callback runs, so a later setValue on the shared
            // characteristic cannot change what is recorded. The app hears of the write before
            // onWrite runs.
            byte[] value = characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            written.add(value);
            onWrite(value);
        }
    }

    /**
     * A device frame as the app's 7E7E/7F7F links read it: head twice, code, four bytes of time (or
     * the request's id), payload length and payload, the body's CRC, tail twice.
     */
    static byte[] frame(int head, int code, byte[] time, byte[] payload) {
        // Precondition: time holds at least four bytes, and only the first four are used. The
        // payload length goes out big-endian in two bytes, so a 300-byte payload gives 01 2C.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(code);
        body.write(time, 0, 4);
        body.write(payload.length >> 8);
        body.write(payload.length);
        body.write(payload, 0, payload.length);
        // The CRC covers only the body, from code through payload, not the heads. Its first two
        // bytes go into the frame.
        byte[] check = CrcUtils.getCRC3(body.toByteArray());
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(head);
        frame.write(head);
        frame.write(body.toByteArray(), 0, body.size());
        frame.write(check, 0, 2);
        // The tail is 0xE7 for head 0x7E and 0xF7 for any other head.
        int tail = head == 0x7E ? 0xE7 : 0xF7;
        frame.write(tail);
        frame.write(tail);
        return frame.toByteArray();
    }

    /** The seconds of the clock, as a frame's four time bytes. */
    static byte[] now() {
        // Epoch seconds cut to an int and written high byte first: 0x12345678 gives 12 34 56 78.
        int time = (int) (System.currentTimeMillis() / 1000);
        return new byte[]{(byte) (time >> 24), (byte) (time >> 16), (byte) (time >> 8), (byte) time};
    }
}
