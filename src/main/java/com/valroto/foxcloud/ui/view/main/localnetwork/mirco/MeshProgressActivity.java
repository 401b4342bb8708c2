/*
 * Runs a timed Bluetooth LE scan while nearby micro inverters join a mesh network, then passes the
 * devices it found to MeshResultActivity. Intent extras set the countdown length, the mode flags,
 * the mesh id and the serial list. A java.util.Timer ticks once a second to drive the progress
 * bar, and at the end of the countdown it stops the scan. Each scan() call starts the LE scan and
 * submits a wait task to a single-thread executor; stopScan() cancels that task to end a scan
 * early. The task then reads mCancelFlag and mPauseFlag, set before stopScan(), to choose between
 * finishing with result 100 and opening the result screen.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.mirco;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MeshProgressViewModel;
import com.valroto.foxcloud.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.BleDeviceInfo;
import unnamed.MeshProgressBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.base.AppManager;

public class MeshProgressActivity extends BaseTopBarActivity<MeshProgressBinding, MeshProgressViewModel> {

    /**
     * 400,000 ms (400 s) of scanning, after which the wait task ends by itself. With the default 3
     * minutes (180 s) the countdown ends first; with 7 minutes (420 s) this timeout ends first.
     */
    private static final long TIMEOUT_SCAN = 40 * 10 * 1000;
    /**
     * Runs only the wait tasks submitted by scan(); onDestroy shuts it down.
     */
    private ExecutorService mThreadPool;
    /**
     * Handle to the current wait task. It is null until the first scan starts, and its isDone()
     * state decides whether cancel and back finish at once.
     */
    private Future<Boolean> mUpdateFuture;
    /**
     * Written on the UI thread in scan() and read every second by the wait task's thread, hence
     * volatile.
     */
    private volatile long mScanStartTime;
    private Timer mTimer;
    /**
     * Countdown length in minutes, replaced by the "connectTime" extra, which defaults to 3.
     */
    private int mConnectTime = 3;
    private boolean mDeleteFlag = false;
    private boolean mAtuoFlag = false;
    private String mMeshId = "";
    private List<String> mSnList = new ArrayList<>();
    /**
     * Countdown length in seconds, recomputed in initView after mConnectTime is read; 3 minutes
     * gives 180.
     */
    private int mWaitTime = mConnectTime * 60;
    /**
     * Seconds counted so far by timer ticks. It is not reset between a pause and a resume.
     */
    private int mCurrentTime = 0;
    private MeshScanCallback mScanCallback = new MeshScanCallback();
    /**
     * Devices seen during the scan, keyed by advertised name and manufacturer string. Cleared at a
     * fresh scan but kept across a pause.
     */
    private List<BleDeviceInfo> mBleSn = new ArrayList<>();
    /**
     * Set before stopping so the wait task finishes with result 100 instead of opening the result
     * screen; the task clears it again.
     */
    private boolean mCancelFlag = false;
    /**
     * Set by the view button so the result screen opens with request 98 and the found list
     * survives the next scan(). Cleared by scan() on resume or by the timer when the countdown
     * ends.
     */
    private boolean mPauseFlag = false;

    private class MeshScanCallback extends ScanCallback {
        /**
         * Handles each single or batched result. On Android 12+ it needs BLUETOOTH_CONNECT because
         * it reads the device name; results without a name or without scan-record bytes are
         * dropped.
         */
        private void onLeScan(final ScanResult scanResult) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(MeshProgressActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            String name = scanResult.getDevice().getName();
            byte[] bytes = scanResult.getScanRecord().getBytes();
            if (bytes == null || bytes.length < 1) {
                return;
            }
            if (name == null) {
                return;
            }
            try {
                // Errors from parseRecord are caught below, so a malformed advertisement only
                // skips that one result.
                Map<String, String> stringBytesMap = ByteUtils.parseRecord(bytes);
                if (stringBytesMap.containsKey("Manufacturer")) {
                    String sn = stringBytesMap.get("Manufacturer");
                    // Only keep devices whose manufacturer data carries the expected prefix
                    if (sn.toUpperCase().startsWith("4D31") && sn.length() >= 12) {
                        // Deduplicates by name. A stored entry with the same name but a different
                        // manufacturer string is removed so the new data replaces it, and an
                        // identical pair marks the result as known. E.g. "BLE_X" stored with data
                        // A and seen with B: A is dropped and B added; seen again with A: nothing
                        // is added.
                        boolean sameFlag = false;
                        for (int i = 0; i < mBleSn.size(); i++) {
                            BleDeviceInfo newSn = mBleSn.get(i);
                            if (newSn.getName().equals(name)) {
                                if (!newSn.getFacturer().equals(sn)) {
                                    mBleSn.remove(i);
                                } else {
                                    sameFlag = true;
                                }
                            }
                        }
                        if (!sameFlag) {
                            mBleSn.add(new BleDeviceInfo(sn, scanResult.getDevice(), name));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult scanResult : results) {
                onLeScan(scanResult);
            }
        }

        /**
         * Only logs and shows a toast. The wait task keeps running, so the countdown still ends in
         * the result screen.
         */
        @Override
        public void onScanFailed(int errCode) {
            super.onScanFailed(errCode);
            Log.e("aa", "onScanFailed   " + errCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(getString(R.string.device_is_not_found));
                }
            });
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onLeScan(result);
        }
    }

    /**
     * Builds the "serial,position" list for the result screen. The serial is the name without its
     * first four characters when it starts with "BLE_", otherwise without its first three; e.g.
     * "BLE_A1B2" gives "A1B2".
     */
    private ArrayList<String> getGroupList() {
        ArrayList<String> snList = new ArrayList<>();
        for (BleDeviceInfo info : mBleSn) {
            String sn;
            if (info.getName().startsWith("BLE_")) {
                sn = info.getName().substring(4);
            } else {
                sn = info.getName().substring(3);
            }
            String facturer = info.getFacturer();
            // Bytes 2..4 hold the mesh id, byte 5 the position id
            byte[] bytes = ByteUtils.hexStringToByteArray(facturer);
            int groupId = ByteUtils.byteToInt(bytes[2]);
            int a1 = ByteUtils.byteToInt(bytes[3]);
            int a2 = ByteUtils.byteToInt(bytes[4]);
            int positionId = ByteUtils.byteToInt(bytes[5]);
            Log.e("aa", "facturer  : " + info.getFacturer() + "    " + groupId + "-" + a1 + "-" + a2 + "   " + sn);

            // A device belongs to this mesh when its three id bytes, joined as decimal numbers
            // with dashes, equal mMeshId (values 1, 2, 3 give "1-2-3"), or when the first of them
            // is 0. In auto mode without deletion every such device is taken; otherwise only
            // serials listed in mSnList.
            if (mMeshId.equals(groupId + "-" + a1 + "-" + a2) || groupId == 0) {
                if (mAtuoFlag && !mDeleteFlag) {
                    snList.add(sn + "," + positionId);
                } else {
                    if (mSnList.contains(sn))
                        snList.add(sn + "," + positionId);
                }
            }
        }
        return snList;
    }

    private void initListener() {
        binding.btnCancel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Without a running wait task it finishes at once. Otherwise setting the flag
                // before stopping makes the wait task finish with result 100 instead of opening
                // the result screen.
                if (mUpdateFuture == null || mUpdateFuture.isDone()) {
                    setResult(100);
                    AppManager.getInstance().finishActivity();
                    return;
                }
                mCancelFlag = true;
                stopScan();
            }
        });
        // Opens the result screen early. The pause flag makes the cancelled wait task stop the
        // timer and use request 98, so the scan can resume afterwards.
        binding.btnView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                mPauseFlag = true;
                stopScan();
            }
        });
    }

    /**
     * Sets the heading and status, then builds the tip sentence with the minute count and the view
     * word recoloured.
     */
    private void initTextColor() {

        if (mDeleteFlag) {
            binding.tvHeading.setText(R.string.delete_device);
        } else {
            binding.tvStatus.setText(getString(R.string.all_micro_inverters_nearby_are_connecting_to_network));
        }

        binding.tvStatus.setText(getString(R.string.connecting) + "...");
        String text = getString(R.string.it_is_suggested_that_wait) + " ";
        String time = mConnectTime + " " + getString(R.string.minutes);
        String text2 = " " + getString(R.string.then_click) + " ";
        String look = getString(R.string.view);
        String text3 = " " + getString(R.string.to_see_the_situation);
        SpannableStringBuilder builder = new SpannableStringBuilder(text + time + text2 + look + text3);

        // UnderlineSpan serves only to recolour: updateDrawState sets the colour and turns the
        // underline off.
        UnderlineSpan span1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getColor(R.color.color_plant_energy_flow_night));
                ds.setUnderlineText(false);
            }
        };
        // Span offsets come from the lengths of the joined pieces, so the time part runs from the
        // end of text to the end of text + time. The builder must use the same pieces in the same
        // order for these ranges to line up.
        builder.setSpan(span1, text.length(), (text + time).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan span2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getColor(R.color.color_plant_energy_flow_night));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(span2, (text + time + text2).length(), (text + time + text2 + look).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(builder);
    }

    private void initView() {
        setTvTitle(getString(R.string.network_configuration));
        // Uses the same rule as the cancel button: finish now when no wait task runs, otherwise
        // set the flag and stop.
        setBackListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mUpdateFuture == null || mUpdateFuture.isDone()) {
                    setResult(100);
                    AppManager.getInstance().finishActivity();
                    return;
                }
                mCancelFlag = true;
                stopScan();
            }
        });
        // "connectTime" defaults to 3 and both flags to false. mMeshId and mSnList take whatever
        // the intent carries, which is null when the extra is absent.
        mConnectTime = getIntent().getIntExtra("connectTime", 3);
        mDeleteFlag = getIntent().getBooleanExtra("deleteFlag", false);
        mAtuoFlag = getIntent().getBooleanExtra("atuoFlag", false);
        mMeshId = getIntent().getStringExtra("meshId");
        mSnList = getIntent().getStringArrayListExtra("snList");
        mWaitTime = mConnectTime * 60;
        initTextColor();
        // The executor must exist before scan() submits to it. startTimer() runs before scan(), so
        // the countdown still runs when scan() returns early.
        mThreadPool = Executors.newSingleThreadExecutor();
        startTimer();
        scan();
    }



    /**
     * Starts one scan round and its wait task. It returns without scanning, and without a wait
     * task, when Bluetooth is off, location is off, or BLUETOOTH_SCAN is missing on Android 12+.
     * The countdown then ends without opening the result screen, because stopScan() has no task to
     * cancel.
     */
    private void scan() {
        BluetoothAdapter instance = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner leScanner = instance.getBluetoothLeScanner();
        boolean enabled = instance.isEnabled();
        if (!enabled || leScanner == null) {
            Toast.makeText(this, getString(R.string.ble_scan_two), Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            LocationManager mLBMLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean enable = false;
            if (mLBMLocationManager != null) {
                enable = LocationManagerCompat.isLocationEnabled(mLBMLocationManager);
            }
            if (!enable) {
                Toast.makeText(this, getString(R.string.ble_scan_three), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Restarting the clock here means the 400 s timeout counts from each resume, not from the
        // first scan.
        mScanStartTime = SystemClock.elapsedRealtime();
        // A resume after a pause keeps the devices already found and consumes the pause flag; a
        // fresh scan starts with an empty list.
        if (!mPauseFlag) {
            mBleSn.clear();
        } else {
            mPauseFlag = false;
        }
        leScanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), mScanCallback);
        // Wait until cancelled or timed out, then stop scanning and show the result
        mUpdateFuture = mThreadPool.submit(() -> {
            // Ends when stopScan() cancels the future, which interrupts the sleep, or when the
            // timeout passes; the timeout is checked once a second.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                if (SystemClock.elapsedRealtime() - mScanStartTime > TIMEOUT_SCAN) {
                    break;
                }
            }
            // Stops the scan here as well, because on the timeout path nothing else has stopped
            // it.
            BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(mScanCallback);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A cancel finishes with result 100 and no data, so the devices found are not
                    // passed on.
                    if (mCancelFlag) {
                        mCancelFlag = false;
                        setResult(100);
                        AppManager.getInstance().finishActivity();
                    } else {
                        Intent intent = new Intent(MeshProgressActivity.this, MeshResultActivity.class);
                        intent.putExtra("groupID", mMeshId);
                        intent.putExtra("snList", getGroupList());
                        intent.putExtra("deleteFlag", mDeleteFlag);
                        intent.putExtra("isAuto", (mAtuoFlag && !mDeleteFlag));
                        // Request 98 marks a pause, which onActivityResult resumes; request 99
                        // marks the final result.
                        if (mPauseFlag) {
                            pauseTimer();
                            intent.putExtra("pause", true);
                            startActivityForResult(intent, 98);
                        } else {
                            startActivityForResult(intent, 99);
                        }
                    }
                }
            });
            Log.e("aa", "Scan ble thread is interrupted");
            return true;
        });
    }

    /**
     * Stops the LE scan and interrupts the wait task, which then posts the cancel-or-result step.
     * On Android 12+ without BLUETOOTH_SCAN it returns before cancelling, so the task ends only at
     * the timeout. Both the UI thread and the timer thread call it.
     */
    private void stopScan() {
        BluetoothAdapter instance = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner leScanner = instance.getBluetoothLeScanner();
        if (leScanner != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            leScanner.stopScan(mScanCallback);
        }
        if (mUpdateFuture != null) {
            mUpdateFuture.cancel(true);
        }
        Log.e("aa", "Stop scan ble");
    }

    private void timeToText() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("aa", mCurrentTime + "   " + mWaitTime);
                // Progress is elapsed over total seconds as a percentage, and the label shows the
                // remaining time as mm : ss. E.g. 90 of 180 s gives 50 and "01 : 30".
                float progress = mCurrentTime * 100 / (float) mWaitTime;
                binding.progressBar.setProgress((int) progress);
                int minute = (mWaitTime - mCurrentTime) / 60;
                int second = (mWaitTime - mCurrentTime) % 60;
                binding.tvTime.setText((minute < 10 ? "0" + minute : minute) + " : " + (second < 10 ? "0" + second : second));
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mesh_progress;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mCurrentTime is not reset, so the countdown continues from where it paused.
        if (requestCode == 98 && resultCode == RESULT_OK) {
            startTimer();
            scan();
        }
        // Passes the result screen's "sn" list back to the caller with result code 100.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            ArrayList<String> sn = data.getStringArrayListExtra("sn");
            Intent intent = new Intent();
            intent.putExtra("sn", sn);
            setResult(100, intent);
            AppManager.getInstance().finishActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan, cancels the timer and interrupts any wait task still in its sleep loop.
        stopScan();
        pauseTimer();
        mThreadPool.shutdownNow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. Without a running wait task it finishes at once; otherwise
        // finishing happens later, when the cancelled wait task posts its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mUpdateFuture == null || mUpdateFuture.isDone()) {
                setResult(100);
                AppManager.getInstance().finishActivity();
                return true;
            }
            mCancelFlag = true;
            stopScan();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels and drops the timer; a second call does nothing because the field is then null.
     */
    public void pauseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Ticks every second after a one-second delay. When mCurrentTime has reached mWaitTime, the
     * next tick clears the pause flag, stops the scan so the result screen opens with request 99,
     * and cancels the timer; with mWaitTime 0 this happens on the first tick. E.g. 180 s: ticks 1
     * to 180 count up, tick 181 stops.
     */
    public void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mCurrentTime == mWaitTime) {
                    mPauseFlag = false;
                    stopScan();
                    pauseTimer();
                } else {
                    mCurrentTime = mCurrentTime + 1;
                    timeToText();
                }
            }
        }, 1000, 1000);
    }

    @Override
    public MeshProgressViewModel initViewModel() {
        return new MeshProgressViewModel(getApplication(), this);
    }
}
