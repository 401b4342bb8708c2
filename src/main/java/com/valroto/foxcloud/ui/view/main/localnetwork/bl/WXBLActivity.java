/*
 * Sets up a device's Wi-Fi over Bluetooth through the WxBlManager singleton. On creation it reads
 * the "sn" extra, registers a callback set with WxBlManager, subscribes to RxBusWxbl requests from
 * the IP settings page, and then asks for permissions before connecting. After a connection it
 * fetches the current Wi-Fi name and password into the form, then the IP state, which is cached in
 * mIpInfo and relayed to the IP page as RxBusWxblIp. Confirm sends the SSID and password.
 * onSetSuccess then either notifies other pages, answers the IP page, or opens
 * LocalSuccessActivity, depending on the shared-command state and mIpSetFlag.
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
import com.valroto.foxcloud.net.model.rxbus.RxBusWxbl;
import com.valroto.foxcloud.net.model.rxbus.RxBusWxblIp;
import com.valroto.foxcloud.ui.view.main.localnetwork.LocalSuccessActivity;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXBLViewModel;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.error.WifiState;

import java.util.List;

import unnamed.ActivityWxblBinding;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.SpinnerPopupAdapter;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WxBlCallback;
import unnamed.WxBlManager;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class WXBLActivity extends BaseTopBarActivity<ActivityWxblBinding, WXBLViewModel> {
    /**
     * Serial number from the "sn" extra; it is passed to init, and an empty value makes
     * checkScanPermission connect to the "device" extra instead of calling startConnect.
     */
    private String mSN = "";
    /**
     * Holds "type;ip;gate;net" as built in onIpInfo, and is handed to LocalSuccessActivity as
     * "ipInfo"; it stays "" if no IP info has arrived.
     */
    private String mIpInfo = "";
    /**
     * Set when an IP change is requested over RxBus and cleared by the next onSetSuccess, so that
     * this success goes back to the IP page instead of opening the success screen.
     */
    private boolean mIpSetFlag = false;
    private ListPopupWindow mListPop;
    private BluetoothDevice mDevice;
    private Disposable mSubscription;

    /**
     * On Android 12 (S) and later it also asks for the runtime BLUETOOTH_SCAN, CONNECT and
     * ADVERTISE permissions; older versions ask only for location and legacy BLUETOOTH.
     * RxPermissions.request emits a single Boolean that is true only when every listed permission
     * is granted.
     */
    private void checkScanPermission() {
        RxPermissions permissionRequester = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_ADVERTISE
                    )
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean isGranted) throws Exception {
                            if (isGranted) {
                                showLoading();
                                // With no serial number, it connects to the BluetoothDevice passed
                                // in the "device" extra. Otherwise startConnect is used, which
                                // relies on the serial given to init in initWXBL.
                                if (mSN.equals("")) {
                                    mDevice = getIntent().getParcelableExtra("device");
                                    WxBlManager.getInstance().connect(mDevice);
                                } else {
                                    WxBlManager.getInstance().startConnect();
                                }
                            } else {
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        } else {
            permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH
                    )
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean isGranted) throws Exception {
                            // Unlike the Android 12 branch, this one does not call showLoading
                            // before connecting.
                            if (isGranted) {
                                if (mSN.equals("")) {
                                    mDevice = getIntent().getParcelableExtra("device");
                                    WxBlManager.getInstance().connect(mDevice);
                                } else {
                                    WxBlManager.getInstance().startConnect();
                                }
                            } else {
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        }
    }

    /**
     * The SSID field doubles as a refresh button: the list comes back through onSsidList, which
     * dismisses the loading view and opens the popup.
     */
    private void initListener() {
        //刷新
        binding.tvSsid.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showLoading();
                WxBlManager.getInstance().getSsidList();
            }
        });
        //确定
        binding.btnConfirm.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String mSsid = binding.tvSsid.getText().toString();
                // Only an empty SSID is refused. The password is sent as typed, even when empty,
                // and the outcome arrives through onSetSuccess, onWifiState or onError.
                if (TextUtils.isEmpty(mSsid)) {
                    ToastUtils.showShort(getString(R.string.please_choose_ssid));
                    return;
                } else {
                    String mPwd = binding.etPassword.getText().toString();
                    showLoading();
                    WxBlManager.getInstance().setWifi(mSsid, mPwd);
                }
            }
        });
        //密码显示切换
        binding.ivPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of the toggle means the password is shown in plain text.
                boolean flag = binding.ivPasswordToggle.isSelected();
                binding.ivPasswordToggle.setSelected(!flag);
                if (binding.ivPasswordToggle.isSelected()) {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                int length = binding.etPassword.getText().length();
                binding.etPassword.setSelection(Math.max(length, 0));
            }
        });
    }

    /**
     * mSN has to be read before initWXBL and checkScanPermission, because both use it. The
     * callbacks and the RxBus subscriber are registered before any connection is started.
     */
    private void initView() {
        mSN = getIntent().getStringExtra("sn");
        setTvTitle(getString(R.string.wxap_title_two));
        initListener();

        initWXBL();

        //订阅IP设置事件
        registerRxBus();

        //检查扫描权限
        checkScanPermission();
    }

    private void initWXBL() {
        WxBlManager.getInstance().init(getApplication(), this, mSN, new WxBlCallback() {
            @Override
            public void onConnectSuccess() {
                WXBLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.connect_success);
                        WxBlManager.getInstance().getCurrentWifiName();
                    }
                });
            }

            @Override
            public void onError(ErrorMsg errorMsg) {
                WXBLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Errors and Wi-Fi state reports both end the loading view and show the
                        // message text as a toast.
                        dismissLoading();
                        ToastUtils.showShort(errorMsg.getMsg());
                    }
                });
            }

            @Override
            public void onWifiState(WifiState state) {
                WXBLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showShort(state.getMsg());
                    }
                });
            }

            @Override
            public void onSsidList(List<String> ssidList) {
                WXBLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showSsidList(ssidList);
                    }
                });
            }

            // Only the last branch switches to the UI thread; the RxBus posts and flag changes run
            // on whatever thread delivers the callback.
            @Override
            public void onSetSuccess() {
                //判断是不是共享指令
                if (WxBlManager.getInstance().isSharedCommand()) {
                    WxBlManager.getInstance().setSharedCommand();
                    //通知其他页面
                    RxBus.getDefault().post(new LocalSuccessActivity.SuccessEvent(true));
                } else {
                    // Reached when this set was an IP change. RxBusWxblIp with setType and
                    // setResult both true makes WXBLIPActivity finish.
                    if (mIpSetFlag) {
                        mIpSetFlag = false;
                        //通知IP配置页面设置结果
                        RxBus.getDefault().post(new RxBusWxblIp(1, "", "", "", true, true));
                    } else {
                        WXBLActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                // Opens the success screen with activityNum 2, the cached IP
                                // string and ipSet true.
                                Intent intent = new Intent(WXBLActivity.this, LocalSuccessActivity.class);
                                intent.putExtra("activityNum", 2);
                                intent.putExtra("ipInfo", mIpInfo);
                                intent.putExtra("ipSet", true);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCurrentWifi(String currentWifi, String password) {
                WXBLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The IP state is requested only after the current Wi-Fi is known, and its
                        // answer lands in onIpInfo.
                        WxBlManager.getInstance().getIpState();
                        dismissLoading();
                        binding.tvSsid.setText(currentWifi);
                        binding.etPassword.setText(password);
                    }
                });
            }

            @Override
            public void onIpInfo(int type, String ip, String gate, String net) {
                //记录ip信息
                mIpInfo = type + ";" + ip + ";" + gate + ";" + net;
                // setType false marks this as a report, not a set result, so WXBLIPActivity fills
                // its form from it.
                RxBus.getDefault().post(new RxBusWxblIp(type, ip, gate, net, false, false));
            }
        });
    }

    private void registerRxBus() {
        //订阅IP设置事件
        mSubscription = RxBus.getDefault().toObservable(RxBusWxbl.class).subscribe(new Consumer<RxBusWxbl>() {
            @Override
            public void accept(RxBusWxbl event) throws Exception {
                // A set request with type 1 applies a static address; any other type switches to
                // dynamic. A query (setType false) just re-reads the IP state, whose answer comes
                // back through onIpInfo.
                if (event.isSetType()) {
                    mIpSetFlag = true;
                    if (event.getType() == 1) {
                        String ip0 = event.getIp().split("\\.")[0];
                        String ip1 = event.getIp().split("\\.")[1];
                        String ip2 = event.getIp().split("\\.")[2];
                        String ip3 = event.getIp().split("\\.")[3];
                        String gate0 = event.getGate().split("\\.")[0];
                        String gate1 = event.getGate().split("\\.")[1];
                        String gate2 = event.getGate().split("\\.")[2];
                        String gate3 = event.getGate().split("\\.")[3];
                        String net0 = event.getNet().split("\\.")[0];
                        String net1 = event.getNet().split("\\.")[1];
                        String net2 = event.getNet().split("\\.")[2];
                        String net3 = event.getNet().split("\\.")[3];
                        WxBlManager.getInstance().staticIp(ip0, ip1, ip2, ip3, gate0, gate1, gate2, gate3, net0, net1, net2, net3);
                    } else {
                        WxBlManager.getInstance().dynmicIp();
                    }
                } else {
                    WxBlManager.getInstance().getIpState();
                }
            }
        });
        RxSubscriptions.add(mSubscription);
    }

    private void showSsidList(List<String> ssidList) {
        // A new popup is built on each call and anchored under the SSID field. Picking an entry
        // only writes it into that field and sends nothing.
        SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(WXBLActivity.this, ssidList);
        mListPop = new ListPopupWindow(WXBLActivity.this);
        mListPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setModal(true);
        mListPop.setAdapter(adapter);
        mListPop.setBackgroundDrawable(getDrawable(R.drawable.shape_6_333333));
        mListPop.setAnchorView(binding.tvSsid);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListPop.dismiss();
                binding.tvSsid.setText(ssidList.get(position));
            }
        });
        mListPop.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wxbl;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public WXBLViewModel initViewModel() {
        return new WXBLViewModel(getApplication(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the Bluetooth session and drops the RxBus subscription, so later IP events no
        // longer reach this page.
        WxBlManager.getInstance().stopConnect();
        RxSubscriptions.remove(mSubscription);
    }
}
