package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Stand-in for FastBle's BleScanCallback (library not served), called on the main thread:
 * onScanStarted once, onLeScan for every advertisement, onScanning for each device seen the first
 * time, onScanFinished with those devices when the scan ends.
 */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
