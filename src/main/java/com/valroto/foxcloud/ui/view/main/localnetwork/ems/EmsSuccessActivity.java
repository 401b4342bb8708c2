/*
 * Shows the outcome that the previous screen passes in through the intent, and provides the ways
 * out. initView reads activityNum and result from the intent, then sets either the green success
 * image and text or the red partial-failure ones. The failure branch also hides messageText and
 * codeText and shows detailsLayout and buttonLayout. The messageText and failureDoneButton exits
 * share one rule: when the first_open_app preference is 1 they call AppManager.finishActivity
 * activityNum + 1 times, and otherwise they launch LoginActivity.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.ems;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.EMSBLActivity;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsSuccessViewModel;

import unnamed.EmsSuccessActivityBinding;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.base.AppManager;

public class EmsSuccessActivity extends BaseTopBarActivity<EmsSuccessActivityBinding, EmsSuccessViewModel> {
    /**
     * Fallback of 2 when the intent carries no activityNum; EmsH3ProActivity passes 4.
     */
    private int activityNum = 2;
    // mResult变量，默认false
    private boolean mResult = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_success;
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns before reaching super, so it does not leave this screen; the click
        // listeners below are the exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        setTvTitle(getString(R.string.local_suucess_title));
        activityNum = getIntent().getIntExtra("activityNum", 2);
        mResult = getIntent().getBooleanExtra("result", false);
        // A missing result extra counts as false, so the failure layout is shown.
        if (mResult) {
            binding.statusImage.setImageDrawable(getDrawable(R.mipmap.icon_local_green));
            binding.hintText.setText(getString(R.string.successful));
        } else {
            binding.statusImage.setImageDrawable(getDrawable(R.mipmap.icon_local_red));
            binding.hintText.setText(getString(R.string.partial_failed));
            binding.buttonLayout.setVisibility(View.VISIBLE);
            binding.codeText.setVisibility(View.GONE);

            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        binding.messageText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A missing preference reads as -1, which takes the login branch like any value
                // other than 1.
                int firstopenapp = SPUtils.getInstance().getInt("first_open_app", -1);
                EMSBLActivity.mCloseFlag = false;
                if (firstopenapp == 1) {
                    // The loop makes one more call than activityNum, so activityNum 4 closes
                    // through five finishActivity calls.
                    for (int i = 0; i < (activityNum + 1); i++) {
                        AppManager.getInstance().finishActivity();
                    }
                } else {
                    LoginActivity.launcher(MyApp.getInstance());
                }
            }
        });

        // Uses the same exit rule as messageText. On failure messageText is hidden, so this button
        // is the exit shown in that case.
        binding.failureDoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int firstopenapp = SPUtils.getInstance().getInt("first_open_app", -1);
                EMSBLActivity.mCloseFlag = false;
                // Logs activityNum followed by a literal "1", so activityNum 4 logs "EMSSuccess
                // 41".
                KLog.e("EMSSuccess  " + activityNum + "1");
                if (firstopenapp == 1) {
                    for (int i = 0; i < (activityNum + 1); i++) {
                        AppManager.getInstance().finishActivity();
                    }
                } else {
                    LoginActivity.launcher(MyApp.getInstance());
                }
            }
        });

        binding.timeText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the other two exits, this one makes a single finishActivity call and
                // touches neither first_open_app nor mCloseFlag.
                AppManager.getInstance().finishActivity();
            }
        });
    }

    @Override
    public EmsSuccessViewModel initViewModel() {
        return new EmsSuccessViewModel(getApplication(), this);
    }
}
