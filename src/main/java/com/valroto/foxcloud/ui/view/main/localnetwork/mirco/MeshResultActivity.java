/*
 * Shows the result of adding devices to a mesh group, keeping "serial,flag" entries in two lists:
 * a group list for flag "1" and a second list for any other flag, each shown in its own
 * RecyclerView. The first entries come from the launching intent. A short delay after creation
 * picks the visible buttons and the bottom popup from the "pause" extra and whether the second
 * list is empty. The rescan button starts a BLE scan whose callback fills mBleSn. A single-thread
 * executor waits out the timeout, stops the scan and rebuilds both lists on the UI thread through
 * getGroupList. Leaving goes through finishNext or returns the lists to the caller in an "sn"
 * result extra.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.mirco;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomMeshFinishPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomMeshResultTipPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomMeshScanResultPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomMeshSuccessPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MeshResultViewModel;
import com.valroto.foxcloud.utils.ByteUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.BleDeviceInfo;
import unnamed.MeshResultBinding;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WifiStatusAdapter;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.base.AppManager;

public class MeshResultActivity extends BaseTopBarActivity<MeshResultBinding, MeshResultViewModel> {

    /**
     * Read from the "isAuto" extra. When true, getGroupList keeps every scanned device whose id
     * matches; otherwise it keeps only devices whose name appears inside an mList entry.
     */
    private boolean mAuto = false;
    /**
     * Group id from the "groupID" extra, set to "" by mamangeData when absent. getGroupList
     * compares it with the text "v1-v2-v3" built from manufacturer bytes.
     */
    private String mMeshId = "";
    /**
     * Read from the "pause" extra. Together with a non-empty mYouli it selects the
     * exit/rescan/confirm buttons and makes exit and back open the finish tip popup.
     */
    private boolean mPause = false;
    private boolean mDeleteFlag = false;
    /**
     * The original "serial,flag" entries from the "snList" extra; mamangeData replaces this list
     * rather than merging into it.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Serial text only, with the flag removed. showListRecycle rebuilds it and hands the same list
     * object to the adapter.
     */
    private List<String> mGroup = new ArrayList<>();
    private List<String> mYouli = new ArrayList<>();
    private WifiStatusAdapter mGroupAdapter;
    private WifiStatusAdapter mYouliAdapter;

    /**
     * Written on the UI thread in scan() and read by the executor's polling loop, which is why it
     * is volatile.
     */
    private volatile long mScanStartTime;
    /**
     * Milliseconds. The poll sleeps one second between checks, so a scan runs for roughly 10 to 11
     * seconds before it is stopped.
     */
    private static final long TIMEOUT_SCAN = 10000;
    /**
     * Handle of the latest timeout task; stopScan cancels it with interruption.
     */
    private Future<Boolean> mUpdateFuture;
    private ExecutorService mThreadPool;
    private BleScanCallback mScanCallback = new BleScanCallback();
    /**
     * False while a scan is running. The timeout task's UI block runs only while this is false and
     * sets it back to true, so each scan updates the lists at most once.
     */
    private boolean mScanFinishFlag = true;
    /**
     * Devices gathered by onLeScan during the current scan; scan() clears it before each start.
     */
    private List<BleDeviceInfo> mBleSn = new ArrayList<>();

    /**
     * A non-empty second list opens the scan-result popup, whose confirm returns both lists. An
     * empty one opens the success popup, which cannot be dismissed by touch or back.
     */
    private void checkState() {
        if (mYouli.size() != 0) {
            showScanResultDialg();
        } else {
            showSuccessDialog();
        }
    }

    /**
     * If the stored "first_open_app" int is 1 (default -1 when unset), four activities are closed
     * from AppManager's stack. Otherwise LoginActivity is launched with the application instance
     * as context, and this activity is not closed here.
     */
    private void finishNext() {
        if (SPUtils.getInstance().getInt("first_open_app", -1) == 1) {
            for (int i = 0; i < 4; i++) {
                AppManager.getInstance().finishActivity();
            }

        } else {
            LoginActivity.launcher(MyApp.getInstance());
        }
    }

    /**
     * Builds "name,flag" entries from mBleSn. Example: name "BLE_AB12" whose manufacturer bytes
     * 2..5 are 10, 0, 7, 1 gives "AB12,1" when mMeshId is "10-0-7".
     */
    @NonNull
    private ArrayList<String> getGroupList() {

        ArrayList<String> list = new ArrayList<String>();
        for (BleDeviceInfo scanResult : mBleSn) {
            String name = "";
            // A "BLE_" prefix removes four characters; any other name loses its first three.
            if (scanResult.getName().startsWith("BLE_")) {
                name = scanResult.getName().substring(4);
            } else {
                name = scanResult.getName().substring(3);
            }
            String manu = scanResult.getFacturer();
            // Bytes 2 to 4 form the group id and byte 5 becomes the flag that showListRecycle
            // checks against "1". The 12-character check in onLeScan leaves index 5 in range when
            // two hex characters make one byte.
            byte[] manufacturerBytes = ByteUtils.hexStringToByteArray(manu);
            int v1 = ByteUtils.byteToInt(manufacturerBytes[2]);
            int v2 = ByteUtils.byteToInt(manufacturerBytes[3]);
            int v3 = ByteUtils.byteToInt(manufacturerBytes[4]);

            int v4 = ByteUtils.byteToInt(manufacturerBytes[5]);
            Log.e("aa", "facturer  : " + manu + "    " + v1 + "-" + v2 + "-" + v3 + "   " + name);
            // A first id byte of 0 accepts the device whatever the other two bytes are.
            if (mMeshId.equals(v1 + "-" + v2 + "-" + v3) || v1 == 0) {
                if (mAuto) {
                    list.add(name + "," + v4);
                } else {
                    // Substring match. The entry is added once for every mList entry that contains
                    // the name, so "A12" also matches "A123,1".
                    for (String sn : mList) {
                        if (sn.contains(name)) {
                            list.add(name + "," + v4);
                        }
                    }
                }
            }
        }
        return list;
    }

    private void initCroupRecycle() {
        // Group list uses the adapter built with true; the second list's adapter is built with
        // false.
        binding.groupRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration intemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        intemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_network_divider));
        binding.groupRecycler.addItemDecoration(intemDecoration);
        mGroupAdapter = new WifiStatusAdapter(R.layout.item_network_mesh_result, true);
        binding.groupRecycler.setAdapter(mGroupAdapter);
    }

    private void initListener() {
        binding.finishButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finishNext();
            }
        });
        binding.confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Returns RESULT_OK with no data. The scan-result popup instead attaches the "sn"
                // list.
                setResult(Activity.RESULT_OK);
                AppManager.getInstance().finishActivity();
            }
        });

        binding.rescanButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The loading shown here is closed by scan() when a precondition fails, or by the
                // timeout task after scanning.
                showNetworkLoading();
                scan();
            }
        });

        binding.exitButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Same choice as the back key in onKeyDown.
                if (mPause && mYouli.size() != 0) {
                    showFinishTipDialog();
                } else {
                    finishNext();
                }
            }
        });

    }

    private void initView() {
        setTvTitle(getString(R.string.choose_device));
        hideBackIcon();
        // Extras are read before mamangeData and the delayed check, both of which depend on them.
        mDeleteFlag = getIntent().getBooleanExtra("deleteFlag", false);
        mPause = getIntent().getBooleanExtra("pause", false);
        mAuto = getIntent().getBooleanExtra("isAuto", false);
        // The adapters must exist before mamangeData, because showListRecycle only pushes data
        // when mGroupAdapter is non-null.
        initCroupRecycle();
        initYouliRecycle();
        mamangeData();
        // The button layout and popup are chosen 100 ms later on the view's queue. The same two
        // branches run again at the end of every scan.
        binding.finishButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPause && mYouli.size() != 0) {
                    binding.finishButton.setVisibility(View.GONE);
                    binding.exitButton.setVisibility(View.VISIBLE);
                    binding.rescanButton.setVisibility(View.VISIBLE);
                    binding.confirmButton.setVisibility(View.VISIBLE);
                    // The tip popup replaces checkState in this branch, so neither the scan-result
                    // nor the success popup opens.
                    showResultTipDialog();
                } else {
                    binding.finishButton.setVisibility(View.VISIBLE);
                    binding.exitButton.setVisibility(View.GONE);
                    binding.rescanButton.setVisibility(View.GONE);
                    binding.confirmButton.setVisibility(View.GONE);
                    checkState();
                }
            }
        }, 100);
    }

    private void initYouliRecycle() {
        binding.youliRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration intemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        intemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_network_divider));
        binding.youliRecycler.addItemDecoration(intemDecoration);
        mYouliAdapter = new WifiStatusAdapter(R.layout.item_network_mesh_result, false);
        binding.youliRecycler.setAdapter(mYouliAdapter);
    }

    private void mamangeData() {
        mMeshId = getIntent().getStringExtra("groupID");
        if (mMeshId == null) {
            mMeshId = "";
        }
        binding.groupTitle.setText(getString(R.string.group) + " " + mMeshId);
        // Entries are expected as "serial,flag"; showListRecycle splits them on the comma.
        mList = getIntent().getStringArrayListExtra("snList");
        if (mList == null) {
            mList = new ArrayList<>();
        }
        showListRecycle(mList);
    }

    /**
     * Scans only when the adapter is enabled with a scanner, location services are on, and on API
     * 31+ BLUETOOTH_SCAN is granted. Each failed precondition closes the loading and shows its own
     * toast.
     */
    private void scan() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (!mBluetoothAdapter.isEnabled() || bluetoothLeScanner == null) {
            // No scan is started, so the loading the rescan click showed is closed
            dismissNetworkLoading();
            Toast.makeText(this, getString(R.string.ble_scan_two), Toast.LENGTH_SHORT).show();
        } else {
            // Scanning needs location services to be enabled
            int apiVersion = Build.VERSION.SDK_INT;
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
            if (!enabled) {
                dismissNetworkLoading();
                Toast.makeText(this, getString(R.string.ble_scan_three), Toast.LENGTH_SHORT).show();
            } else {
                if (apiVersion >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    // Without the scan permission no scan is started, so loading is closed and a
                    // message shown
                    dismissNetworkLoading();
                    Toast.makeText(this, getString(R.string.app_ble_permission_dismiss), Toast.LENGTH_SHORT).show();
                } else {
                    showNetworkLoading();
                    // The start time and mBleSn are reset before startScan, so the timeout counts
                    // from this scan and devices from an earlier scan are not mixed in.
                    mScanStartTime = SystemClock.elapsedRealtime();
                    mBleSn.clear();
                    mScanFinishFlag = false;
                    ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                    // With no filters every advertisement reaches the callback; onLeScan does the
                    // filtering.
                    bluetoothLeScanner.startScan(
                            null,
                            settings,
                            mScanCallback
                    );
                    // Stops the scan after the timeout and shows the collected devices
                    mUpdateFuture = mThreadPool.submit(() -> {
                        // The loop ends on timeout or interruption. Interruption comes from
                        // stopScan cancelling the future or from shutdownNow in onDestroy. Either
                        // way the scan is stopped and the UI update is posted.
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
                        BluetoothLeScanner mLeScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                        if (mLeScanner != null) {
                            mLeScanner.stopScan(mScanCallback);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mScanFinishFlag) {
                                    mScanFinishFlag = true;
                                    dismissNetworkLoading();
                                    // Both adapters are emptied before showListRecycle refills
                                    // mGroup and mYouli from the scan.
                                    if (mGroupAdapter != null) {
                                        mGroupAdapter.setNewData(new ArrayList<>());
                                        mGroupAdapter.notifyDataSetChanged();
                                        mYouliAdapter.setNewData(new ArrayList<>());
                                        mYouliAdapter.notifyDataSetChanged();
                                    }
                                    // The scan result replaces the intent's list, so mYouli now
                                    // holds only scanned devices with a non-1 flag.
                                    showListRecycle(getGroupList());

                                    if (mPause && mYouli.size() != 0) {
                                        binding.finishButton.setVisibility(View.GONE);
                                        binding.exitButton.setVisibility(View.VISIBLE);
                                        binding.rescanButton.setVisibility(View.VISIBLE);
                                        binding.confirmButton.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.finishButton.setVisibility(View.VISIBLE);
                                        binding.exitButton.setVisibility(View.GONE);
                                        binding.rescanButton.setVisibility(View.GONE);
                                        binding.confirmButton.setVisibility(View.GONE);
                                        checkState();
                                    }

                                }
                            }
                        });
                        Log.e("aa", "Scan ble thread is interrupted");
                        return true;
                    });
                }
            }
        }
    }

    /**
     * Single and batch deliveries both go through onLeScan, so filtering and deduplication live in
     * one place.
     */
    private class BleScanCallback extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            onLeScan(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onLeScan(result);
            }
        }

        @Override
        public void onScanFailed(final int errorCode) {
            // Only closes the loading and shows a message. mScanFinishFlag stays false, so the
            // timeout task still rebuilds the lists when it ends.
            super.onScanFailed(errorCode);
            Log.e("aa", "onScanFailed   " + errorCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissNetworkLoading();
                    ToastUtils.showShort(getString(R.string.device_is_not_found));
                }
            });
        }

        /**
         * On API 31+ without BLUETOOTH_CONNECT the device name is not read and nothing is
         * recorded. Otherwise a record needs non-empty bytes and a device name.
         */
        private void onLeScan(ScanResult result) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(MeshResultActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String deviceName = result.getDevice().getName();
            byte[] record = result.getScanRecord().getBytes();
            if (record != null && record.length >= 1 && deviceName != null) {
                try {
                    Map<String, String> map = ByteUtils.parseRecord(record);
                    if (map.containsKey("Manufacturer")) {
                        String facturer = map.get("Manufacturer");
                        // The prefix check ignores case, and the length check guarantees the byte
                        // indexes that getGroupList reads.
                        if (facturer.toUpperCase().startsWith("4D31") && facturer.length() >= 12) {
                            // Replaces an entry whose manufacturer data changed, skips exact duplicates
                            boolean isFull = false;
                            for (int i = 0; i < mBleSn.size(); i++) {
                                BleDeviceInfo scanResult = mBleSn.get(i);
                                // Matching is by device name only, so a device's newest
                                // manufacturer data wins.
                                if (scanResult.getName().equals(deviceName)) {
                                    if (!scanResult.getFacturer().equals(facturer)) {
                                        mBleSn.remove(i);
                                    } else {
                                        isFull = true;
                                    }
                                }

                            }
                            if (!isFull) {
                                mBleSn.add(new BleDeviceInfo(facturer, result.getDevice(), deviceName));
                            }
                        }
                    }

                } catch (Exception e) {
                    // A record that fails to parse is skipped without ending the callback.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The popup's click leads to finishNext, the same exit as when the second list is empty.
     */
    private void showFinishTipDialog() {
        BasePopupView dialog = new CustomBottomMeshFinishPopup(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishNext();
            }
        });
        PopupInfo mBuilder = new PopupInfo();
        mBuilder.hasShadowBg = true;
        dialog.popupInfo = mBuilder;
        dialog.show();
    }

    /**
     * Each entry must contain a comma. The text before it is the serial, and a second field of
     * exactly "1" sends it to mGroup. Example: "A1,1" goes to mGroup as "A1"; "B2,0" goes to
     * mYouli as "B2".
     */
    private void showListRecycle(ArrayList<String> list) {
        mGroup.clear();
        mYouli.clear();
        for (String sn : list) {
            String snTxt = sn.split(",")[0];
            if (sn.split(",")[1].equals("1")) {
                mGroup.add(snTxt);
            } else {
                mYouli.add(snTxt);
            }
        }
        // mGroup and mYouli are passed as they are, so later clears also empty what the adapters
        // hold.
        if (mGroupAdapter != null) {
            mGroupAdapter.setNewData(mGroup);
            mGroupAdapter.notifyDataSetChanged();
            mYouliAdapter.setNewData(mYouli);
            mYouliAdapter.notifyDataSetChanged();
        }
        // The group title is hidden whenever mGroup is empty, and the second list's title shows
        // only when mYouli has entries.
        binding.groupTitle.setVisibility(View.VISIBLE);
        if (mYouli.size() == 0) {
            binding.youliTitle.setVisibility(View.GONE);
            if (mGroup.size() == 0) {
                binding.groupTitle.setVisibility(View.GONE);
            }
        } else {
            binding.youliTitle.setVisibility(View.VISIBLE);
            if (mGroup.size() == 0) {
                binding.groupTitle.setVisibility(View.GONE);
            }
        }
    }

    private void showResultTipDialog() {
        BasePopupView dialog = new CustomBottomMeshResultTipPopup(mContext);
        PopupInfo mBuilder = new PopupInfo();
        mBuilder.hasShadowBg = true;
        dialog.popupInfo = mBuilder;
        dialog.show();
    }

    private void showScanResultDialg() {
        // Adds ",1" to group serials and ",0" to the others, so the caller receives the same
        // "serial,flag" format. Any non-1 flag comes back as 0.
        BasePopupView dialog = new CustomBottomMeshScanResultPopup(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ArrayList<String> list = new ArrayList<>();
                for (String sn : mGroup) {
                    list.add(sn + ",1");
                }
                for (String sn : mYouli) {
                    list.add(sn + ",0");
                }
                intent.putExtra("sn", list);
                setResult(Activity.RESULT_OK, intent);
                AppManager.getInstance().finishActivity();

            }
        });
        PopupInfo mBuilder = new PopupInfo();
        mBuilder.hasShadowBg = true;
        dialog.popupInfo = mBuilder;
        dialog.show();
    }

    private void showSuccessDialog() {
        BasePopupView dialog = new CustomBottomMeshSuccessPopup(mContext);
        PopupInfo mBuilder = new PopupInfo();
        mBuilder.hasShadowBg = true;
        // Neither an outside touch nor the back key closes this popup.
        mBuilder.isDismissOnTouchOutside = false;
        mBuilder.isDismissOnBackPressed = false;
        dialog.popupInfo = mBuilder;
        dialog.show();
    }

    /**
     * Stops the BLE scan and interrupts the timeout task. On API 31+ without BLUETOOTH_SCAN it
     * returns before doing either.
     */
    private void stopScan() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        if (mLeScanner != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLeScanner.stopScan(mScanCallback);
        }
        if (mUpdateFuture != null) {
            mUpdateFuture.cancel(true);
        }
        Log.e("aa", "Stop scan ble");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mesh_result;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        // Created after initView and initListener; a scan is only reachable through the rescan
        // click, so the executor exists by then.
        mThreadPool = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopScan cancels the timeout task, and shutdownNow interrupts whatever the executor is
        // still running.
        stopScan();
        mThreadPool.shutdownNow();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is consumed and follows the exit button's rule: finish tip popup when
        // paused with a non-empty second list, otherwise finishNext.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPause && mYouli.size() != 0) {
                showFinishTipDialog();
            } else {
                finishNext();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public MeshResultViewModel initViewModel() {
        return new MeshResultViewModel(getApplication(), this);
    }

}
