/*
 * Shows the progress of a network setup started from an earlier screen and ends on a success or
 * failure state. From the "from" extra ("WXBL" or "EMSBL") it picks which manager to poll: a Timer
 * sends getWifiState every 3 s, and answers come back over RxBus as "WifiState:n" strings that
 * update the views through stateUiChange. If no state of 3 or more arrives within 21 requests,
 * stateUiResult shows failure. For the EMSBL path, the finish button asks the device for type and
 * address data, shows a CBEmsAddressPopup, and may send setAddress. Leaving either goes to
 * EmsH3ProActivity or unwinds activityNum + 1 activities, or opens login when the app is not
 * marked as already opened.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.EMSBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.WXBLIPActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.ems.EmsH3ProActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CBEmsAddressPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalResultViewModel;

import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.disposables.Disposable;
import unnamed.EmsBlManager;
import unnamed.LocalResultBinding;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.WxBlManager;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.base.AppManager;
import io.reactivex.functions.Consumer;

public class LocalResultActivity extends BaseTopBarActivity<LocalResultBinding, LocalResultViewModel> {

    /**
     * Kept so onDestroy can remove it from RxSubscriptions.
     */
    private Disposable mSubscription;

    /**
     * Count of earlier setup screens to close, read from the "activityNum" extra. Leaving calls
     * finishActivity activityNum + 1 times, so the default of 2 closes three activities, this one
     * included.
     */
    private int activityNum = 2;

    private String mIpInfo = "";   // IP信息
    private String mFromStr = "";   // 来自哪里

    /**
     * The last state taken from a "WifiState" event. -1 means no answer yet. 2 marks the middle
     * step, 3 or more marks success.
     */
    private int mState = -1;
    private Timer timer;
    private AnimationDrawable rainAnimationBle;
    private TimerTask mSendTask;
    private Timer mSendTimer;

    /**
     * Set from the sixth field of an "AddressNum" event. myFinish reads it to choose between
     * EmsH3ProActivity and leaving the flow.
     */
    private boolean mH3Pro = false;

    /**
     * Built once by showEmsAddressDialog and reused. The event handler checks isShow() on it to
     * tell a fresh reply from one that belongs to an open popup.
     */
    private CBEmsAddressPopup mEmsPopup;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_result;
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

    }

    private void initListener() {
        binding.R.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent = new Intent(LocalResultActivity.this, WXBLIPActivity.class);
                intent.putExtra("ipInfo", mIpInfo);
                startActivity(intent);
            }
        });
        binding.S.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });
        binding.V.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // On the EMSBL path this button does not leave yet. It shows loading, starts a 15
                // s timeout, and asks for the device type and address numbers, whose "AddressNum"
                // reply drives the popup.
                if(mFromStr.equals("EMSBL")){
                    showLoading();
                    createNumTimer();
                    EmsBlManager.getInstance().getDeviceTypeAndNum();
                }else {
                    EMSBLActivity.mCloseFlag = false;
                    // A stored value of 1 means the app was opened before, so the earlier screens
                    // are unwound. Any other value, including the -1 default when nothing is
                    // stored, launches LoginActivity instead.
                    if (SPUtils.getInstance().getInt("first_open_app", -1) == 1) {
                        for (int i = 0; i < activityNum + 1; i++) {
                            AppManager.getInstance().finishActivity();
                        }
                    } else {
                        LoginActivity.launcher(MyApp.getInstance());
                    }
                }
            }
        });
        binding.Q.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Same exit as the non-EMSBL branch above, clearing EMSBLActivity.mCloseFlag
                // before unwinding.
                EMSBLActivity.mCloseFlag = false;
                if (SPUtils.getInstance().getInt("first_open_app", -1) == 1) {
                    for (int i = 0; i < activityNum + 1; i++) {
                        AppManager.getInstance().finishActivity();
                    }
                } else {
                    LoginActivity.launcher(MyApp.getInstance());
                }
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.network_configuration));
        // The extras are read before registerRxBus and startStateRequest, because the polling task
        // compares mFromStr to choose a manager.
        activityNum = getIntent().getIntExtra("activityNum", 2);
        mIpInfo = getIntent().getStringExtra("ipInfo");
        mFromStr = getIntent().getStringExtra("from");
        // The subscription is set up before polling starts, so the reply to the first request,
        // sent after 50 ms, is not missed.
        registerRxBus();
        startStateRequest();
        rainAnimationBle = (AnimationDrawable) binding.G.getDrawable();
        rainAnimationBle.start();
    }

    private void registerRxBus() {
        mSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String event) throws Exception {
                        // The text after the first colon is parsed as an int: "WifiState:3" sets
                        // mState to 3 and stateUiChange then shows success.
                        if (event.startsWith("WifiState")) {
                            mState = Integer.valueOf(event.split(":")[1]);
                            stateUiChange();
                        }
                        // The connection was closed, so loading is hidden and this screen is
                        // closed.
                        if (event.startsWith("connect_close")) {
                            dismissLoading();
                            AppManager.getInstance().finishActivity();
                        }
                        if (event.startsWith("Error")) {
                            dismissLoading();
                        }
                        // Moves an open address popup to its next step. It is ignored when the
                        // popup is absent or hidden.
                        if (event.startsWith("setAddressSuccess") && mEmsPopup != null && mEmsPopup.isShow()) {
                            mEmsPopup.showConnectStateTwo();
                        }
                        // The payload after the colon has six comma-separated fields: version,
                        // total electricity, info state, box id count, MPPT count and an H3 Pro
                        // flag. For example "AddressNum:2,10,1,3,4,true" gives version 2 and
                        // mH3Pro true. exitTimer runs first so the 15 s timeout cannot hide
                        // loading later.
                        if (event.startsWith("AddressNum")) {
                            exitTimer();
                            String data = event.split(":")[1];
                            int version = Integer.valueOf(data.split(",")[0]);
                            int totalElectricity = Integer.valueOf(data.split(",")[1]);
                            int infoState = Integer.valueOf(data.split(",")[2]);
                            int boxIdNum = Integer.valueOf(data.split(",")[3]);
                            int mpptNum = Integer.valueOf(data.split(",")[4]);
                            mH3Pro = data.split(",")[5].equals("true");


                            // An open popup is only given the new numbers. Otherwise this is the
                            // first reply, so loading is hidden and the popup is created and shown
                            // before it is used below.
                            if (mEmsPopup != null && mEmsPopup.isShow()) {
                                if (mEmsPopup != null)
                                    mEmsPopup.setAddressNum(version, totalElectricity, infoState, boxIdNum, mpptNum);
                            } else {
                                dismissLoading();
                                showEmsAddressDialog();
                                // With version 0 or 1 the address is sent to the device right
                                // away. Any other version goes straight to step three of the popup
                                // with the received numbers.
                                if(version == 0||version == 1){
                                    EmsBlManager.getInstance().setAddress();
                                }else {
                                    mEmsPopup.showConnectStateThree();
                                    mEmsPopup.setAddressNum(version, totalElectricity, infoState, boxIdNum, mpptNum);
                                }

                            }
                        }
                    }
                });
        RxSubscriptions.add(mSubscription);
    }


    private void showEmsAddressDialog() {
        // The popup and its PopupInfo are built only the first time. Later calls just show the
        // same instance again.
        if (mEmsPopup == null) {
            mEmsPopup = new CBEmsAddressPopup(this, new CBEmsAddressPopup.CBEmsAddressCallBack() {
                @Override
                public void myClose() {
                    EMSBLActivity.mCloseFlag = false;
                    if (SPUtils.getInstance().getInt("first_open_app", -1) == 1) {
                        for (int i = 0; i < activityNum + 1; i++) {
                            AppManager.getInstance().finishActivity();
                        }
                    } else {
                        LoginActivity.launcher(MyApp.getInstance());
                    }
                }

                @Override
                public void myFinish() {
                    // The popup's own timer is stopped before dismissal. Then an H3 Pro device
                    // opens EmsH3ProActivity, and any other device leaves the flow the same way as
                    // the exit buttons.
                    if (mEmsPopup != null) {
                        mEmsPopup.stopTimer();
                        mEmsPopup.dismiss();
                    }
                    if (mH3Pro) {
                        Intent intent = new Intent(LocalResultActivity.this, EmsH3ProActivity.class);
                        startActivity(intent);
                    } else {
                        EMSBLActivity.mCloseFlag = false;
                        if (SPUtils.getInstance().getInt("first_open_app", -1) == 1) {
                            for (int i = 0; i < activityNum + 1; i++) {
                                AppManager.getInstance().finishActivity();
                            }
                        } else {
                            LoginActivity.launcher(MyApp.getInstance());
                        }
                    }

                }

                @Override
                public void sendGetDevice() {
                    EmsBlManager.getInstance().getDeviceTypeAndNum();
                }

                @Override
                public void sendSetDevice() {
                    EmsBlManager.getInstance().setAddress();
                }
            });
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasBlurBg = true;
            // Back and outside touches cannot close the popup, so it closes only through its
            // callbacks.
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
            mEmsPopup.popupInfo = popupInfo;
        }
        mEmsPopup.show();
    }

    /**
     * Counts polling ticks across timer runs. It is never reset, so it bounds the whole wait.
     */
    private int num = 0;

    private void startStateRequest() {
        timer = new Timer();
        // The first tick fires after 50 ms and later ticks every 3000 ms on the Timer's own
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e("AAA", "startStateRequest   " + num);
                // Ticks with num from 0 to 20 each send one request, 21 in all. The tick after
                // that, about 63 s after start, shows failure instead.
                if (num < 21) {
                    num++;
                    if (mFromStr.equals("WXBL"))
                        WxBlManager.getInstance().getWifiState();
                    if (mFromStr.equals("EMSBL"))
                        EmsBlManager.getInstance().getWifiState();
                } else {
                    // The view changes and the timer cancel are posted to the UI thread, because
                    // this runs on the Timer thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stateUiResult();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    });

                }
            }
        }, 50, 3000);
    }

    /**
     * 配网状态UI设置
     */
    private void stateUiChange() {
        // State 2 only advances the middle step. Polling goes on and no buttons are added.
        if (mState == 2) {
            binding.L.setVisibility(View.GONE);
            binding.H.setVisibility(View.VISIBLE);
            binding.T.setTextColor(getColor(R.color.color_plant_status_normal_text_color));
            binding.M.setVisibility(View.VISIBLE);
            binding.U.setTextColor(getColor(R.color._FFFFFF));
        } else if (mState >= 3) {
            if (rainAnimationBle != null) {
                rainAnimationBle.stop();
                rainAnimationBle = null;
            }
            binding.G.setVisibility(View.GONE);
            binding.F.setVisibility(View.VISIBLE);
            binding.P.setVisibility(View.GONE);
            binding.O.setText(getString(R.string.successful));
            binding.L.setVisibility(View.GONE);
            binding.H.setVisibility(View.VISIBLE);
            binding.T.setTextColor(getColor(R.color.color_plant_status_normal_text_color));
            binding.M.setVisibility(View.GONE);
            binding.I.setVisibility(View.VISIBLE);
            binding.U.setTextColor(getColor(R.color.color_plant_status_normal_text_color));
            // The view reached from binding.R, whose click opens WXBLIPActivity with the IP info,
            // is shown only for the WXBL path.
            if (mFromStr.equals("WXBL")) {
                binding.R.setVisibility(View.VISIBLE);
            }
            binding.V.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * 配网失败UI
     */
    private void stateUiResult() {
        // Runs when the polling ticks run out. The failure icons are placed by how far mState got:
        // at 2 or above the earlier step stays as passed and only the later step fails, while
        // below 2 both steps fail.
        binding.O.setText(getString(R.string.failed));
        if (rainAnimationBle != null) {
            rainAnimationBle.stop();
            rainAnimationBle = null;
        }
        binding.G.setVisibility(View.GONE);
        binding.F.setVisibility(View.VISIBLE);
        binding.F.setImageDrawable(getDrawable(R.mipmap.icon_local_red));
        binding.Q.setVisibility(View.VISIBLE);
        binding.S.setVisibility(View.VISIBLE);
        binding.P.setVisibility(View.GONE);
        binding.K.setVisibility(View.VISIBLE);

        if (mState >= 2) {
            if (mFromStr.equals("WXBL"))
                binding.R.setVisibility(View.VISIBLE);
            binding.M.setVisibility(View.GONE);
            binding.I.setVisibility(View.VISIBLE);
            binding.I.setImageDrawable(getDrawable(R.mipmap.icon_local_red_fail));
            binding.U.setTextColor(getColor(R.color.color_plant_status_fault_text_color));
        } else {
            binding.L.setVisibility(View.GONE);
            binding.H.setVisibility(View.VISIBLE);
            binding.H.setImageDrawable(getDrawable(R.mipmap.icon_local_red_fail));
            binding.T.setTextColor(getColor(R.color.color_plant_status_fault_text_color));
            binding.M.setVisibility(View.GONE);
            binding.I.setVisibility(View.VISIBLE);
            binding.I.setImageDrawable(getDrawable(R.mipmap.icon_local_red_fail));
            binding.U.setTextColor(getColor(R.color.color_plant_status_fault_text_color));
        }
    }


    @Override
    public LocalResultViewModel initViewModel() {
        return new LocalResultViewModel(getApplication(), this);
    }


    /**
     * 15秒后自动关闭加载框
     */
    public void createNumTimer() {
        // Called only from the EMSBL button. If no "AddressNum" reply cancels it within 15000 ms,
        // loading is hidden on the UI thread and both timer fields are cleared.
        mSendTimer = new Timer();
        mSendTask = new TimerTask() {
            @Override
            public void run() {
                System.out.println("createNumTimer  -- > 15秒自动关闭弹框");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                });
                exitTimer();
            }
        };
        mSendTimer.schedule(mSendTask, 15000);
    }

    public void exitTimer() {
        // Null checks make it fine to call twice, first from the timeout itself and then from a
        // late event.
        if (mSendTask != null) {
            mSendTask.cancel();
            mSendTask = null;
        }
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling timer, animation and popup are released, and the RxBus subscription is
        // removed so events no longer reach a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (rainAnimationBle != null) {
            rainAnimationBle.stop();
            rainAnimationBle = null;
        }
        if (mEmsPopup != null) {
            mEmsPopup.stopTimer();
            mEmsPopup.dismiss();
        }
        RxSubscriptions.remove(mSubscription);
    }
}
