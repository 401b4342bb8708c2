package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for FastBle's BleManager (library not served): scans, connects, sets the MTU,
 * subscribes to notifications and writes through Android's BluetoothLeScanner and BluetoothGatt,
 * one connection per device address, and reports on the main thread through the FastBle
 * callbacks the app implements. A connection counts as made once its services are discovered;
 * one not made within 10 s fails. Writes to a device go out one packet at a time (20-byte
 * packets when split), each after the previous one was acknowledged.
 */
@SuppressWarnings("MissingPermission")
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long CONNECT_TIMEOUT = 10000;
    private static final int PACKET_SIZE = 20;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Context context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    private ScanCallback leScanCallback;
    private BluetoothLeScanner scanner;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanned = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;

    protected BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private BluetoothAdapter adapter() {
        if (context == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * Scans for the rule's time; a second scan while one runs is refused (onScanStarted(false)).
     */
    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner leScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (leScanner == null || leScanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        scanCallback = callback;
        scanned.clear();
        scanner = leScanner;
        leScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                main.post(() -> found(this, result));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    main.post(() -> found(this, result));
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                main.post(() -> {
                    if (leScanCallback == this) {
                        cancelScan();
                    }
                });
            }
        };
        try {
            // The scan starts with no filters, and only the rule's timeout (and, in connect, its
            // auto-connect flag) is used; FastBle also narrows results by the rule's service
            // UUIDs, device names and MAC.
            scanner.startScan(leScanCallback);
        } catch (SecurityException e) {
            leScanCallback = null;
            scanCallback = null;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        if (scanRule.getScanTimeOut() > 0) {
            main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
        }
    }

    private void found(ScanCallback source, ScanResult result) {
        if (leScanCallback != source || scanCallback == null) {
            return;
        }
        BleDevice device = new BleDevice(result.getDevice(), result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
        scanCallback.onLeScan(device);
        if (leScanCallback != source) {
            // onLeScan ended the scan; its callback has had onScanFinished
            return;
        }
        for (BleDevice known : scanned) {
            if (known.getDevice().getAddress().equals(result.getDevice().getAddress())) {
                return;
            }
        }
        scanned.add(device);
        scanCallback.onScanning(device);
    }

    /**
     * Ends a running scan; its callback gets onScanFinished with the devices found.
     */
    public void cancelScan() {
        main.removeCallbacks(scanTimeout);
        if (leScanCallback == null) {
            return;
        }
        try {
            scanner.stopScan(leScanCallback);
        } catch (RuntimeException ignored) {
            // the adapter was turned off meanwhile
        }
        BleScanCallback callback = scanCallback;
        leScanCallback = null;
        scanCallback = null;
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(scanned));
        }
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (context == null || bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new BleException(-1, "Not Found Device Exception Occurred!"));
            return null;
        }
        Connection old = connections.remove(bleDevice.getDevice().getAddress());
        if (old != null) {
            old.close();
        }
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getDevice().getAddress(), connection);
        callback.onStartConnect();
        connection.gatt = bleDevice.getDevice().connectGatt(context, scanRule.isAutoConnect(), connection, BluetoothDevice.TRANSPORT_LE);
        if (connection.gatt == null) {
            connections.remove(bleDevice.getDevice().getAddress());
            callback.onConnectFail(bleDevice, new BleException(-1, "Gatt Exception Occurred!"));
            return null;
        }
        main.postDelayed(connection.timeout, CONNECT_TIMEOUT);
        return connection.gatt;
    }

    /**
     * Ends the connection; a made connection reports onDisConnected(true, ...) when it has ended.
     */
    public void disconnect(BleDevice bleDevice) {
        Connection connection = bleDevice == null || bleDevice.getDevice() == null ? null
                : connections.get(bleDevice.getDevice().getAddress());
        if (connection == null) {
            return;
        }
        connection.activeDisconnect = true;
        if (!connection.connected) {
            connections.remove(bleDevice.getDevice().getAddress());
            connection.close();
            return;
        }
        connection.gatt.disconnect();
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection connection = made(bleDevice);
        if (connection == null) {
            callback.onSetMTUFailure(new BleException(-1, "This device not connect!"));
            return;
        }
        connection.mtuCallback = callback;
        if (!connection.gatt.requestMtu(mtu)) {
            connection.mtuCallback = null;
            callback.onSetMTUFailure(new BleException(-1, "gatt requestMtu fail"));
        }
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection connection = made(bleDevice);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuidService, uuidNotify);
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException(-1, "this characteristic not support notify!"));
            return;
        }
        if (!connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException(-1, "gatt setCharacteristicNotification fail"));
            return;
        }
        connection.notifyCallbacks.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            callback.onNotifySuccess();
            return;
        }
        byte[] value = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        connection.pendingNotify = callback;
        boolean started;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            started = connection.gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS;
        } else {
            descriptor.setValue(value);
            started = connection.gatt.writeDescriptor(descriptor);
        }
        if (!started) {
            connection.pendingNotify = null;
            callback.onNotifyFailure(new BleException(-1, "gatt writeDescriptor fail"));
        }
    }

    /**
     * Writes data to the characteristic, in 20-byte packets when split is true.
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        Connection connection = made(bleDevice);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(uuidService, uuidWrite);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(-1, "this characteristic not support write!"));
            return;
        }
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(-1, "the data to be written is empty"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        int size = split ? PACKET_SIZE : data.length;
        for (int offset = 0; offset < data.length; offset += size) {
            packets.add(Arrays.copyOfRange(data, offset, Math.min(data.length, offset + size)));
        }
        connection.writes.add(new WriteJob(characteristic, packets, callback));
        if (connection.writes.size() == 1) {
            connection.writeNext();
        }
    }

    private Connection made(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getDevice() == null) {
            return null;
        }
        Connection connection = connections.get(bleDevice.getDevice().getAddress());
        return connection != null && connection.connected ? connection : null;
    }

    private static final class WriteJob {
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> packets;
        final BleWriteCallback callback;
        int next;

        WriteJob(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.packets = packets;
            this.callback = callback;
        }
    }

    /**
     * One device's GATT connection; the stack's callbacks are passed on on the main thread.
     */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final ArrayDeque<WriteJob> writes = new ArrayDeque<>();
        final Runnable timeout = this::timedOut;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        boolean finished;
        BleMtuChangedCallback mtuCallback;
        BleNotifyCallback pendingNotify;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGattCharacteristic characteristic(String service, String characteristic) {
            try {
                BluetoothGattService gattService = gatt.getService(UUID.fromString(service));
                return gattService == null ? null : gattService.getCharacteristic(UUID.fromString(characteristic));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        boolean current() {
            return !finished && connections.get(device.getDevice().getAddress()) == this;
        }

        void close() {
            finished = true;
            main.removeCallbacks(timeout);
            if (gatt != null) {
                gatt.close();
            }
        }

        private void fail(int status) {
            connections.remove(device.getDevice().getAddress());
            close();
            callback.onConnectFail(device, new BleException(status, "Gatt Exception Occurred!"));
        }

        private void timedOut() {
            if (current() && !connected) {
                gatt.disconnect();
                fail(-1);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (!current()) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!connected && !gatt.discoverServices()) {
                        gatt.disconnect();
                        fail(status);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (!connected) {
                        fail(status);
                        return;
                    }
                    connected = false;
                    connections.remove(device.getDevice().getAddress());
                    close();
                    for (WriteJob job : writes) {
                        job.callback.onWriteFailure(new BleException(status, "disconnected"));
                    }
                    writes.clear();
                    callback.onDisConnected(activeDisconnect, device, gatt, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (!current() || connected) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    main.removeCallbacks(timeout);
                    callback.onConnectSuccess(device, gatt, status);
                } else {
                    gatt.disconnect();
                    fail(status);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> {
                BleMtuChangedCallback mtuChanged = mtuCallback;
                mtuCallback = null;
                if (mtuChanged == null || !current()) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mtuChanged.onMtuChanged(mtu);
                } else {
                    mtuChanged.onSetMTUFailure(new BleException(status, "Gatt Exception Occurred!"));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> {
                BleNotifyCallback notify = pendingNotify;
                pendingNotify = null;
                if (notify == null || !current()) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notify.onNotifySuccess();
                } else {
                    notifyCallbacks.values().remove(notify);
                    notify.onNotifyFailure(new BleException(status, "Gatt Exception Occurred!"));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(characteristic.getUuid(), value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            changed(characteristic.getUuid(), characteristic.getValue());
        }

        private void changed(UUID uuid, byte[] value) {
            byte[] copy = value == null ? new byte[0] : value.clone();
            main.post(() -> {
                BleNotifyCallback notify = notifyCallbacks.get(uuid);
                if (notify != null && current()) {
                    notify.onCharacteristicChanged(copy);
                }
            });
        }

        @SuppressWarnings("deprecation")
        void writeNext() {
            WriteJob job = writes.peek();
            if (job == null) {
                return;
            }
            byte[] packet = job.packets.get(job.next);
            boolean started;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = gatt.writeCharacteristic(job.characteristic, packet, job.characteristic.getWriteType()) == BluetoothGatt.GATT_SUCCESS;
            } else {
                job.characteristic.setValue(packet);
                started = gatt.writeCharacteristic(job.characteristic);
            }
            if (!started) {
                writes.poll();
                job.callback.onWriteFailure(new BleException(-1, "gatt writeCharacteristic fail"));
                writeNext();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            main.post(() -> {
                WriteJob job = writes.peek();
                if (job == null || !current()) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    writes.poll();
                    job.callback.onWriteFailure(new BleException(status, "Gatt Exception Occurred!"));
                } else {
                    byte[] packet = job.packets.get(job.next);
                    job.next++;
                    if (job.next == job.packets.size()) {
                        writes.poll();
                    }
                    job.callback.onWriteSuccess(job.next, job.packets.size(), packet);
                }
                writeNext();
            });
        }
    }
}
