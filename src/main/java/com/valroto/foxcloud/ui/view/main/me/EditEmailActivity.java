/*
 * Runs the change-email screen, which confirms the new address with a verification code. The
 * caller passes a UserInfoModel as the "user_info" extra. sendCaptcha requests a code for the
 * typed address, and when the view model's captchaSent emits true, a countdown locks the send
 * button. resetEmail submits the code and new email along with the rest of the stored profile.
 * When emailEdited emits true, the updated model is returned to the caller as the result and the
 * screen closes.
 */
package com.valroto.foxcloud.ui.view.main.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.ui.viewModel.main.me.EditEmailViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import unnamed.CaptchaCountDownTimer;
import unnamed.ConfirmCallback;
import unnamed.EditEmailBindingBase;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

public class EditEmailActivity extends BaseTopBarActivity<EditEmailBindingBase, EditEmailViewModel> {

    /**
     * The countdown started by the last successful send. A new one replaces it on each send, and a
     * failed send cancels it.
     */
    private CaptchaCountDownTimer count;
    /**
     * Read from the intent in onCreate. resetEmail and the emailEdited observer both dereference
     * it, so the screen has to be started with the "user_info" extra.
     */
    private UserInfoModel userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (UserInfoModel) getIntent().getSerializableExtra("user_info");
        initView();
        initListener();
        setCallback();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_email;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EditEmailViewModel initViewModel() {
        return new EditEmailViewModel(getApplication(), this);
    }
    private void initView() {
        setTvTitle(getString(R.string.email));

    }

    private void initListener() {
        // send captcha
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCaptcha();
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetEmail();
            }
        });
    }

    private void setCallback(){
        // send captcha callback
        viewModel.captchaSent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value) {
                    // Counts down 60300 ms in 1000 ms steps. The label uses integer division, so a
                    // tick with 60300 ms left shows "60s" and one with 59999 ms left shows "59s".
                    count = new CaptchaCountDownTimer(60300, 1000, new ResultCallback<Long>() {
                        @Override
                        public void callBack(Long millisUntilFinished) {
                            // Each tick disables the button so it can't be pressed during the
                            // countdown. The finish callback re-enables it and restores the send
                            // label.
                            binding.btnSend.setClickable(false);
                            binding.btnSend.setEnabled(false);
                            binding.btnSend.setText(millisUntilFinished / 1000 + "s");
                        }
                    }, new ConfirmCallback() {
                        @Override
                        public void callBack() {
                            binding.btnSend.setClickable(true);
                            binding.btnSend.setEnabled(true);
                            binding.btnSend.setText(getString(R.string.send));
                        }
                    });
                    count.start();
                } else {
                    // On a failed send, any running countdown is stopped and onFinish is called by
                    // hand, so the button comes back at once. If no earlier timer exists, the
                    // button is left as it is.
                    if (count != null) {
                        count.cancel();
                        count.onFinish();
                    }
                }
            }
        });

        viewModel.emailEdited.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if(!value){
                    return;
                }
                // The email is read from the field when the response arrives, so that text is what
                // goes back to the caller.
                userInfo.setEmail(binding.etEmail.getText().toString());
                // return the updated user info to the caller
                Intent intent = new Intent();
                intent.putExtra("user_info", userInfo);
                // The result is set before the activity is closed, so the caller receives the
                // updated model.
                setResult(RESULT_OK, intent);

                AppManager.getInstance().finishActivity();
            }
        });
    }

    private void resetEmail(){
        String email = binding.etEmail.getText().toString();
        if (email.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_email);
            return;
        }
        String captcha = binding.etCaptcha.getText().toString();
        if (captcha.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_verification_code);
            return;
        }

        // The edit request carries the whole profile. The unchanged fields are copied from
        // userInfo alongside the new email and the code.
        Map<String, String> map = new HashMap<>();
        map.put("captcha", captcha);
        map.put("email", email);
        map.put("name", userInfo.getName());
        map.put("phone", userInfo.getPhone());
        map.put("countryCode", userInfo.getCountryCode());
        map.put("city", userInfo.getCity());
        map.put("address", userInfo.getAddress());
        map.put("postcode", userInfo.getPostcode());

        Utils.hideKeyboard(this);
        showLoading();
        viewModel.editUserInfo(map, mDialogViewModel);
    }

    private void sendCaptcha() {
        String email = binding.etEmail.getText().toString();
        if (email.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_email);
            return;
        }
        // Asks for a code to be sent to the typed address, not the email held in userInfo. The
        // flow is otherwise the same as resetEmail: check, hide the keyboard, show loading, call
        // the view model.
        Map<String, Object> map = new HashMap<>();
        map.put("classify", 2);
        map.put("use", "reset");
        map.put("receiver", email);
        Utils.hideKeyboard(this);
        showLoading();
        viewModel.sendCaptcha(map, mDialogViewModel);
    }
}
