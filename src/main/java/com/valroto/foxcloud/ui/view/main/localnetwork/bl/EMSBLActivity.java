/*
 * Connects to a device over Bluetooth through the EmsBlManager singleton, lets the user pick one
 * of the Wi-Fi networks the device reports, and sends the chosen SSID and password to it. onCreate
 * reads the "sn" extra and registers a MeshSetupListener with the manager before asking for
 * permissions. Only after the permissions are granted does it connect, either to the "device"
 * extra or through startConnect. Callbacks that touch views are moved onto the UI thread. Address,
 * Wi-Fi state, error and close events are forwarded as strings over RxBus to other subscribers. A
 * successful set opens LocalResultActivity, and onDestroy stops the connection.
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
import com.valroto.foxcloud.ui.view.main.localnetwork.LocalResultActivity;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EMSBLViewModel;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.error.WifiState;

import java.util.List;

import unnamed.EmsBlBinding;
import unnamed.MeshSetupListener;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.SpinnerPopupAdapter;
import unnamed.ThrowingConsumer;
import unnamed.EmsBlManager;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class EMSBLActivity extends BaseTopBarActivity<EmsBlBinding, EMSBLViewModel> {

    /**
     * Public and static, so it outlives this instance and can be changed from other code; while
     * true, a BLE connection-close error posts "connect_close" and closes the screen instead of
     * posting "Error".
     */
    public static boolean mCloseFlag = true;

    /**
     * Filled from the "device" extra only on the path where no SN was passed.
     */
    private BluetoothDevice mDevice;
    private ListPopupWindow mListPop;
    /**
     * SN from the "sn" extra; null or empty selects a direct connect to the device extra, anything
     * else selects startConnect.
     */
    private String mSN = "";
    /**
     * One-shot guard so that repeated onSetSuccess callbacks open the result screen only once;
     * onResume sets it again, so coming back to this screen allows another launch.
     */
    private boolean mResultFlag = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_bl;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Reset on every creation because the static value may still hold whatever an earlier
        // instance or other code left in it.
        mCloseFlag = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the singleton's connection so it does not stay open after this screen is gone.
        EmsBlManager.getInstance().stopConnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResultFlag = true;
    }

    /**
     * 检测蓝牙、位置权限是否给予
     */
    private void checkScanPermission() {
        // RxPermissions emits a single boolean that is true only when every listed permission is
        // granted.
        RxPermissions requester = new RxPermissions(this);
        // API 31 and later need the new Bluetooth runtime permissions as well as location; older
        // versions request only location and the legacy BLUETOOTH permission.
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
                                // The loading indicator stays up until onCurrentWifi or onError
                                // dismisses it; onConnectSuccess does not dismiss it.
                                showLoading();
                                // The null check covers a missing "sn" extra, because
                                // getStringExtra then returns null.
                                if (mSN == null || mSN.equals("")) {
                                    mDevice = getIntent().getParcelableExtra("device");
                                    EmsBlManager.getInstance().connect(mDevice);
                                } else {
                                    EmsBlManager.getInstance().startConnect();
                                }
                            } else {
                                // On denial only a toast is shown, and no connection is attempted.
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
                                if (mSN == null || mSN.equals("")) {
                                    mDevice = getIntent().getParcelableExtra("device");
                                    EmsBlManager.getInstance().connect(mDevice);
                                } else {
                                    EmsBlManager.getInstance().startConnect();
                                }
                            } else {
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        }
    }

    @Override
    public EMSBLViewModel initViewModel() {
        return new EMSBLViewModel(getApplication(), this);
    }

    private void initView() {
        // Read before initEMSBL, because the SN is handed to the manager's init.
        mSN = getIntent().getStringExtra("sn");
        setTvTitle(getString(R.string.wxap_title_two));
        initListener();
        initEMSBL();
        // Runs last, so the manager already has its SN and listener when a grant triggers connect
        // or startConnect.
        checkScanPermission();
    }

    private void initEMSBL() {
        EmsBlManager.getInstance().init(getApplication(), this, mSN, new MeshSetupListener() {
            @Override
            public void onAddressNum(int first, int second, int third, int fourth, int fifth, boolean support) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Packs the five numbers and the flag into one string; for example 1, 2,
                        // 3, 4, 5 and true give "AddressNum:1,2,3,4,5,true", which subscribers
                        // must split on ':' and ','.
                        RxBus.getDefault().post("AddressNum:" + first + "," + second + "," + third + "," + fourth + "," + fifth + "," + support);
                    }
                });
            }

            @Override
            public void onConnectSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.connect_success);
                        // The answer arrives in onCurrentWifi, which ends the loading started
                        // after the permission grant.
                        EmsBlManager.getInstance().getCurrentWifiName();
                    }
                });
            }

            @Override
            public void onCurrentWifi(String ssid, String ip) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Pre-fills the SSID label with the device's current network, so the user
                        // can submit without opening the list; the IP is only logged.
                        binding.labelTwo.setText(ssid);
                        KLog.e(ip);
                    }
                });

            }

            @Override
            public void onError(ErrorMsg error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips work once the activity is finishing, so no dialog or toast is
                        // touched on a closing screen.
                        if (!isFinishing()) {
                            dismissLoading();
                            // This error gets no toast, but it still reaches the "Error" post
                            // below.
                            if (error != ErrorMsg.DEVICE_SEND_DATA_ERROE) {
                                ToastUtils.showShort(error.getMsg());
                            }

                            // A close error while mCloseFlag is true tells subscribers and then
                            // finishes the current activity through AppManager.
                            if (error == ErrorMsg.NETWORK_BLE_CONNECT_CLOSE && mCloseFlag) {
                                KLog.e("EMSSuccess  EMS");
                                RxBus.getDefault().post("connect_close");
                                AppManager.getInstance().finishActivity();
                            } else {
                                // Every other error, including a close error while the flag is
                                // false, is posted as "Error".
                                RxBus.getDefault().post("Error");
                            }
                        }
                    }
                });
            }

            @Override
            public void onHproResult(boolean hpro) {
                // Posted directly on the callback's thread; the payload is "H3Pro:true" or
                // "H3Pro:false".
                RxBus.getDefault().post("H3Pro:" + hpro);
            }

            @Override
            public void onSetAddressSuccess() {
                RxBus.getDefault().post("setAddressSuccess");
            }

            @Override
            public void onSetSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Clearing the flag before startActivity keeps a second success callback
                        // from launching a duplicate result screen.
                        if (mResultFlag) {
                            mResultFlag = false;
                            Intent intent = new Intent(EMSBLActivity.this, LocalResultActivity.class);
                            intent.putExtra("activityNum", 2);
                            // The result screen receives an empty ipInfo from this flow.
                            intent.putExtra("ipInfo", "");
                            intent.putExtra("from", "EMSBL");
                            startActivity(intent);
                        }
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

            @Override
            public void onWifiState(WifiState wifiState) {
                // Forwards only the numeric code, for example "WifiState:" followed by getCode().
                RxBus.getDefault().post("WifiState:" + wifiState.getCode());
            }
        });
    }

    private void initListener() {
        binding.labelTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The loading indicator ends in onSsidList or onError.
                showLoading();
                EmsBlManager.getInstance().getSsidList();
            }
        });

        binding.labelOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // labelTwo holds the SSID, filled either from onCurrentWifi or from the popup
                // list.
                String wifi = binding.labelTwo.getText().toString();
                if (TextUtils.isEmpty(wifi)) {
                    ToastUtils.showShort(getString(R.string.please_choose_ssid));
                    return;
                }
                // The password is not validated, so an empty field is sent as an empty string.
                String password = binding.inputField.getText().toString();
                showLoading();
                // The outcome comes back through onSetSuccess or onError.
                EmsBlManager.getInstance().setWifi(wifi, password);
            }
        });

        binding.inputIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selected state; selected means the password is shown as plain text.
                boolean selected = binding.inputIcon.isSelected();
                binding.inputIcon.setSelected(!selected);
                if (binding.inputIcon.isSelected()) {
                    binding.inputField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.inputIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.inputField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.inputIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }

                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                int length = binding.inputField.getText().length();
                binding.inputField.setSelection(Math.max(length, 0));
            }
        });
    }

    private void showSsidList(List<String> ssidList) {
        // A new popup is built for each list received, anchored under labelTwo; being modal, it
        // takes outside touches instead of passing them to the views below.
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
                // The chosen entry becomes labelTwo's text, which the submit handler reads as the
                // SSID.
                binding.labelTwo.setText(ssidList.get(position));
            }
        });
        mListPop.show();
    }
}
