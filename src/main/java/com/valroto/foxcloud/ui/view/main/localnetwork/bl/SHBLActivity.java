/*
 * Provisions a device's Wi-Fi over Bluetooth through the BlufiManager singleton: it connects,
 * fetches the SSID list, sends the chosen SSID and password, and then confirms the change by
 * polling. After setWifi, onSetResult starts a Timer that calls getDeviceStatus every 5 seconds. A
 * reply whose SSID contains the chosen name stops the timer and opens LocalSuccessActivity. After
 * 12 polls without a match, a failure toast is shown. mTimerStatus and mTimerNumber are shared
 * between UI-thread callbacks and the Timer's own thread. The connection only starts after the
 * permission grant, and onDestroy stops it.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.bl;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.res.ResourcesCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.localnetwork.LocalSuccessActivity;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.SHBLViewModel;
import com.valroto.network.lib.error.ErrorMsg;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.BlufiManager;
import unnamed.BlufiResultListener;
import unnamed.SpinnerPopupAdapter;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ShBlBinding;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class SHBLActivity extends BaseTopBarActivity<ShBlBinding, SHBLViewModel> {
    private BluetoothDevice mDevice;
    /**
     * Null whenever no polling is running; clearStatusTimer cancels it and sets it back to null.
     */
    private Timer mTimerStatus;
    private ListPopupWindow mListPop;
    /**
     * SN from the "sn" extra; empty selects a direct connect to the "device" extra, otherwise
     * startConnect is used.
     */
    private String mSN = "";

    /**
     * Counts the status polls of the current timer; it is reset to 0 before each new timer, and
     * reaching 12 ends polling.
     */
    private int mTimerNumber = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_shbl;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the singleton's Bluetooth connection when the screen is destroyed.
        BlufiManager.getInstance().stopConnect();
    }

    /**
     * 检测蓝牙、位置权限是否给予
     */
    private void checkScanPermission() {
        // Granted only when every listed permission is granted; API 31 and later add the new
        // Bluetooth permissions.
        RxPermissions requester = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12
            requester.request(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_ADVERTISE)
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // The loading indicator is cleared by onConnectSuccess or onError.
                                showLoading();
                                if (mSN.equals("")) {
                                    mDevice = getIntent().getParcelableExtra("device");
                                    BlufiManager.getInstance().connect(mDevice);
                                } else {
                                    BlufiManager.getInstance().startConnect();
                                }
                            } else {
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        } else {
            requester.request(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH)
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                showLoading();
                                if (mSN.equals("")) {
                                    mDevice = getIntent().getParcelableExtra("device");
                                    BlufiManager.getInstance().connect(mDevice);
                                } else {
                                    BlufiManager.getInstance().startConnect();
                                }
                            } else {
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        }
    }

    @Override
    public SHBLViewModel initViewModel() {
        return new SHBLViewModel(getApplication(), this);
    }

    /**
     * Does nothing when no timer exists, so every path can call it; cancel prevents any later runs
     * of the task.
     */
    private void clearStatusTimer() {
        if (mTimerStatus != null) {
            mTimerStatus.cancel();
            mTimerStatus = null;
        }
    }

    private void createStatusTimer() {
        // First run after 5000 ms, then every 5000 ms on the Timer thread; polls run at 5 s
        // through 60 s while the count goes from 0 to 12, and the run at 65 s sees 12 and reports
        // failure.
        mTimerStatus = new Timer();
        mTimerStatus.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mTimerNumber >= 12) {
                    // Cancelling from inside the task stops further runs; the dialog and toast
                    // work is posted to the UI thread.
                    clearStatusTimer();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            ToastUtils.showShort(R.string.fail);
                        }
                    });
                } else {
                    // The reply arrives through onDeviceStatus.
                    BlufiManager.getInstance().getDeviceStatus();
                    mTimerNumber++;
                }
            }
        }, 5000, 5000);
    }

    private void initView() {
        // Read before initSHBL, because the SN is passed to the manager's init.
        mSN = getIntent().getStringExtra("sn");
        setTvTitle(getString(R.string.wxap_title_two));
        initListener();
        initSHBL();
        // Runs after init, so the listener is registered before any connect starts.
        checkScanPermission();
    }

    private void initListener() {
        binding.labelTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Loading ends in onSsidList or onError.
                showLoading();
                BlufiManager.getInstance().getSsidList();
            }
        });

        binding.labelOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String wifi = binding.labelTwo.getText().toString();
                if (TextUtils.isEmpty(wifi)) {
                    ToastUtils.showShort(getString(R.string.please_choose_ssid));
                    return;
                }
                // The password is not checked, so an empty field is sent as an empty string.
                String password = binding.inputField.getText().toString();
                showLoading();
                // The manager answers through onSetResult, which starts the status polling.
                BlufiManager.getInstance().setWifi(wifi, password);
            }
        });

        binding.inputIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = binding.inputIcon.isSelected();
                binding.inputIcon.setSelected(!selected);
                if (binding.inputIcon.isSelected()) {
                    binding.inputField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.inputIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.inputField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.inputIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }

                int length = binding.inputField.getText().length();
                binding.inputField.setSelection(Math.max(length, 0));
            }
        });
    }

    private void initSHBL() {
        BlufiManager.getInstance().init(getApplication(), this, mSN, new BlufiResultListener() {
            @Override
            public void onConnectSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.connect_success);
                        // This flow ends the loading here and does not ask for the current
                        // network.
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onDeviceStatus(String ssid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Substring match: a reported "Home_5G" matches a chosen "Home", so a
                        // match can also come from a network whose name only contains the chosen
                        // one.
                        if (ssid.contains(binding.labelTwo.getText().toString())) {
                            // Stops polling at the first match, so the failure toast cannot follow
                            // a success.
                            clearStatusTimer();
                            dismissLoading();
                            Intent intent = new Intent(SHBLActivity.this, LocalSuccessActivity.class);
                            intent.putExtra("activityNum", 2);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onError(ErrorMsg error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showShort(error.getMsg());
                    }
                });
            }

            @Override
            public void onSetResult(boolean success) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears any earlier timer so only one polls, and resets the count so each
                        // attempt gets a full 12 polls.
                        clearStatusTimer();
                        mTimerNumber = 0;
                        createStatusTimer();
                    }
                });
            }

            @Override
            public void onSsidList(List<String> ssidList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showSsidList(ssidList);
                    }
                });
            }
        });
    }

    private void showSsidList(List<String> ssidList) {
        // Each list builds a new modal popup anchored under labelTwo.
        SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(this, ssidList);
        mListPop = new ListPopupWindow(this);
        mListPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setModal(true);
        mListPop.setAdapter(adapter);
        mListPop.setBackgroundDrawable(getDrawable(R.drawable.shape_6_333333));
        mListPop.setAnchorView(binding.labelTwo);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListPop.dismiss();
                // The chosen entry becomes labelTwo's text, which is used both for submitting and
                // for matching status replies.
                binding.labelTwo.setText(ssidList.get(position));
            }
        });
        mListPop.show();
    }
}
