/*
 * Last onboarding screen: offers two login buttons and local network setup. Opening it stores
 * first_open_app as 0, which makes LauncherLogActivity skip the welcome screen on later launches.
 */
package com.valroto.foxcloud.ui.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.localnetwork.NetworkSetActivity;
import com.valroto.foxcloud.utils.StatusBarUtils;

import unnamed.OnboardingBindingBase;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.base.AppManager;

public class StepThreeActivity extends MyBaseActivity<OnboardingBindingBase, MyBaseViewModel> {

    private void initListener() {
        binding.backButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Closes this screen through AppManager, as the other onboarding steps do.
                AppManager.getInstance().finishActivity();
            }
        });
        binding.loginButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(StepThreeActivity.this, LoginActivity.class);
                intent.putExtra("serviceOpen", true);
                startActivity(intent);
            }
        });
        binding.networkSetButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(StepThreeActivity.this, NetworkSetActivity.class);
                startActivity(intent);
            }
        });
        // Does the same as loginButton: opens LoginActivity with serviceOpen set to true.
        binding.secondLoginButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(StepThreeActivity.this, LoginActivity.class);
                intent.putExtra("serviceOpen", true);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        // Written as soon as the screen is set up, before any button is tapped, so reaching this
        // step is enough; LauncherLogActivity only checks for the default -1.
        SPUtils.getInstance().put("first_open_app", 0);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step_three;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }

    @Override
    public void initData() {
        super.initData();
        initView();
        initListener();
        StatusBarUtils.setFullScreen(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
