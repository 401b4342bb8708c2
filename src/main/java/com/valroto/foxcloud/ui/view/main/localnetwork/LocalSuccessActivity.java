/*
 * Shows the success page at the end of a network setup and its exit choices. When the "ipSet"
 * extra is true, two more actions appear: opening WXBLIPActivity with the IP info, and a confirm
 * popup that asks WxBlManager to share the network. Sharing shows loading and starts a 5 s timer
 * that reports failure, and a SuccessEvent with success true posted on RxBus cancels that timer
 * and reports success. The exit button unwinds activityNum + 1 activities or opens login, the same
 * rule the result screen uses.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.WXBLIPActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterConfirmPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalSuccessViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ConfirmCallback;
import io.reactivex.disposables.Disposable;
import unnamed.LocalSuccessBinding;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WxBlManager;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.base.AppManager;
import io.reactivex.functions.Consumer;

public class LocalSuccessActivity extends BaseTopBarActivity<LocalSuccessBinding, LocalSuccessViewModel> {

    private Disposable mSubscription;
    /**
     * Read from the "activityNum" extra. The default of 2 makes the exit button call
     * finishActivity three times.
     */
    private int activityNum = 2;
    /**
     * Holds the pending 5 s share timeout so a success event can cancel it.
     */
    private Timer timer;
    private String mIpInfo = "";   // IP信息
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_success;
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
        registerRxBus();
    }


    private void initListener() {
        // Visible only when "ipSet" was true. It passes the IP info from the intent on to
        // WXBLIPActivity.
        binding.J.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent = new Intent(LocalSuccessActivity.this, WXBLIPActivity.class);
                intent.putExtra("ipInfo", mIpInfo);
                startActivity(intent);
            }
        });
        binding.F.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Sharing starts only after the user confirms in the popup.
                BasePopupView basePopupView = new CustomCenterConfirmPopup(mContext, getString(R.string.share_network_tips), new ConfirmCallback() {
                    @Override
                    public void callBack() {
                        showLoading();
                        // The timeout is armed before setShared is sent, so a quick success event
                        // finds a timer to cancel. A new share replaces the field with a new
                        // Timer.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer thread after 5000 ms unless a success event
                                // cancelled the timer first.
                                dismissLoading();
                                ToastUtils.showShort(R.string.failed);
                            }
                        }, 5000);
                        WxBlManager.getInstance().setShared();
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                // The popup is capped at 80% of the window width, e.g. 864 px on a 1080 px wide
                // window.
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(LocalSuccessActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();

            }
        });
        binding.K.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // A stored "first_open_app" of 1 unwinds the setup screens. Any other value,
                // including a missing one read as -1, opens LoginActivity.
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
        setTvTitle(getString(R.string.local_suucess_title));
        activityNum = getIntent().getIntExtra("activityNum", 2);
        mIpInfo = getIntent().getStringExtra("ipInfo");
        // Both the IP action and the share action depend on this one flag and are hidden when it
        // is absent.
        if (getIntent().getBooleanExtra("ipSet", false)) {
            binding.J.setVisibility(View.VISIBLE);
            binding.F.setVisibility(View.VISIBLE);
        } else {
            binding.J.setVisibility(View.GONE);
            binding.F.setVisibility(View.GONE);
        }
    }

    private void registerRxBus() {
        // Listens for SuccessEvent objects from RxBus, so it reacts to no other event type.
        mSubscription = RxBus.getDefault().toObservable(SuccessEvent.class)
                .subscribe(new Consumer<SuccessEvent>() {
                    @Override
                    public void accept(SuccessEvent event) throws Exception {
                        // An event with success false does nothing here, so the pending timeout
                        // still fires and shows the failure toast.
                        if (event.success) {
                            dismissLoading();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            ToastUtils.showShort(R.string.success);
                        }
                    }
                });
        RxSubscriptions.add(mSubscription);
    }

    /**
     * Event posted on RxBus to report the result of a share request. The outer class reads its
     * private field directly.
     */
    public static class SuccessEvent {
        private boolean success;

        public SuccessEvent(boolean success) {
            this.success = success;
        }
    }

    @Override
    public LocalSuccessViewModel initViewModel() {
        return new LocalSuccessViewModel(getApplication(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(mSubscription);
    }
}
