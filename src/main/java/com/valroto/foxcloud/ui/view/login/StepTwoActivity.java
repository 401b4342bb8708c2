/*
 * Second onboarding screen, a menu of four tappable views: the icon goes back, textView3 opens
 * LoginActivity with serviceOpen true, textView1 opens RegisterSelectCharacterActivity and
 * textView2 continues to StepThreeActivity. Each handler uses SingleClickListener, and opening the
 * next screen leaves this one on the back stack because nothing here finishes it.
 */
package com.valroto.foxcloud.ui.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.register.RegisterSelectCharacterActivity;
import com.valroto.foxcloud.utils.StatusBarUtils;

import unnamed.StepTwoBinding;
import me.goldze.mvvmhabit.base.AppManager;

public class StepTwoActivity extends MyBaseActivity<StepTwoBinding, MyBaseViewModel> {
    private void initListener() {
        // The icon acts as the back button and closes this screen through AppManager.
        binding.iconImage.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });
        binding.textView3.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(StepTwoActivity.this, LoginActivity.class);
                intent.putExtra("serviceOpen", true);
                startActivity(intent);
            }
        });
        // Registration starts from RegisterSelectCharacterActivity without any extras.
        binding.textView1.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(StepTwoActivity.this, RegisterSelectCharacterActivity.class);
                startActivity(intent);
            }
        });
        // Goes on to StepThreeActivity, whose setup stores first_open_app as 0.
        binding.textView2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(StepTwoActivity.this, StepThreeActivity.class);
                startActivity(intent);
            }
        });
    }


    private void initView() {

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step_two;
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
        // Full screen is applied after the listeners are set, with the same call as the other
        // onboarding steps.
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
