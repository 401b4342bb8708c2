/*
 * Handles forgotten-password recovery in two server calls: request a verification code for an
 * account, then submit the code with a new password. initView builds four rounded drawables that
 * the new-password TextWatcher assigns to a three-segment strength bar. The captchaSent LiveData
 * starts a countdown that locks the send button until it finishes. Both submit paths validate the
 * inputs in order, stop at the first empty or mismatched field with a toast, and show loading only
 * once a request is actually sent.
 */
package com.valroto.foxcloud.ui.view.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.ResetPasswordViewModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.noober.background.drawable.DrawableCreator;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.BaseResetPasswordBinding;
import unnamed.CaptchaCountDownTimer;
import unnamed.ConfirmCallback;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class ResetPasswordActivity extends BaseTopBarActivity<BaseResetPasswordBinding, ResetPasswordViewModel> {

    /**
     * Holds the current countdown so that a later false on captchaSent can cancel it. It stays
     * null until the first successful send.
     */
    private CaptchaCountDownTimer count;
    /**
     * DEFAULTBG paints an unlit strength segment; the other three colour the lit segments for each
     * level. All four use a 1dp corner radius.
     */
    private Drawable DEFAULTBG, WEAKBG, MEDIUMBG, STRONGBG;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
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
        setCallback();
    }

    private void initView() {
        setTvTitle(getString(R.string.title_forget_password));

        DEFAULTBG =new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(mContext,1))
                .setSolidColor(mContext.getColor(R.color.color_sub_container_solid))
                .build();
        WEAKBG = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(mContext,1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_weak))
                .build();
        MEDIUMBG = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(mContext,1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_medium))
                .build();
        STRONGBG = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(mContext,1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_strong))
                .build();
    }

    private void initListener() {
        // The toggle's selected state decides visibility: selected shows plain text with the show
        // icon, unselected masks the text with the hide icon.
        binding.newPasswordToggle.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                boolean isSelected = binding.newPasswordToggle.isSelected();
                binding.newPasswordToggle.setSelected(!isSelected);
                if (binding.newPasswordToggle.isSelected()) {
                    binding.newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.newPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.newPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }

                // Moves the cursor back to the end of the text after the transformation method is
                // swapped.
                int length = binding.newPasswordInput.getText().length();
                binding.newPasswordInput.setSelection(Math.max(length, 0));
            }
        });

        // Same show/hide toggle, applied to the confirm-password field.
        binding.confirmPasswordToggle.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                boolean isSelected = binding.confirmPasswordToggle.isSelected();
                binding.confirmPasswordToggle.setSelected(!isSelected);
                if (binding.confirmPasswordToggle.isSelected()) {
                    binding.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.confirmPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.confirmPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }

                int length = binding.confirmPasswordInput.getText().length();
                binding.confirmPasswordInput.setSelection(Math.max(length, 0));
            }
        });

        binding.newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns early, so the bar keeps whatever level it last
                // showed.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The level from checkPasswordStrength selects how many segments light up. With 1,
                // only the first segment is lit in the weak colour. With 2, two segments are lit
                // in the medium colour. Any other value, including 0 or 3, lights all three in the
                // strong colour.
                int strengthA = StringFormatUtil.checkPasswordStrength(s.toString());
                if (strengthA == 1) {
                    binding.strengthLayout.barWeak.setBackground(WEAKBG);
                    binding.strengthLayout.barMedium.setBackground(DEFAULTBG);
                    binding.strengthLayout.barStrong.setBackground(DEFAULTBG);
                    binding.strengthLayout.strengthText.setTextColor(getColor(R.color.color_password_strength_weak));
                    binding.strengthLayout.strengthText.setText(R.string.password_strength_weak);
                } else if (strengthA == 2) {
                    binding.strengthLayout.barWeak.setBackground(MEDIUMBG);
                    binding.strengthLayout.barMedium.setBackground(MEDIUMBG);
                    binding.strengthLayout.barStrong.setBackground(DEFAULTBG);
                    binding.strengthLayout.strengthText.setTextColor(getColor(R.color.color_password_strength_medium));
                    binding.strengthLayout.strengthText.setText(R.string.password_strength_medium);
                } else {
                    binding.strengthLayout.barWeak.setBackground(STRONGBG);
                    binding.strengthLayout.barMedium.setBackground(STRONGBG);
                    binding.strengthLayout.barStrong.setBackground(STRONGBG);
                    binding.strengthLayout.strengthText.setTextColor(getColor(R.color.color_password_strength_strong));
                    binding.strengthLayout.strengthText.setText(R.string.password_strength_strong);
                }
            }
        });


        binding.sendCaptchaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCaptcha();
            }
        });

        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    private void setCallback() {
        // A true value means a code was sent, so a new timer starts. The tick callback disables
        // the button and shows the whole seconds left; for example, 60300 ms divided by 1000 gives
        // "60s". The finish callback re-enables the button and restores its "send" label. A false
        // value while a timer exists cancels it and calls onFinish directly, which unlocks the
        // button at once.
        viewModel.captchaSent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSent) {
                if (isSent) {
                    count = new CaptchaCountDownTimer(60300L,
                            1000L,
                            new ResultCallback<Long>() {

                                @Override
                                public void callBack(Long millisUntilFinished) {
                                    binding.sendCaptchaButton.setClickable(false);
                                    binding.sendCaptchaButton.setEnabled(false);
                                    binding.sendCaptchaButton.setText(millisUntilFinished / 1000 + "s");
                                }
                            },
                            new ConfirmCallback() {
                                @Override
                                public void callBack() {
                                    binding.sendCaptchaButton.setClickable(true);
                                    binding.sendCaptchaButton.setEnabled(true);
                                    binding.sendCaptchaButton.setText(getString(R.string.send));
                                }
                            });
                    count.start();
                } else if (count != null) {
                    count.cancel();
                    count.onFinish();
                }
            }
        });
    }

    private void sendCaptcha() {
        String user = binding.accountInput.getText().toString();
        //判断用户名是否输入
        if (user.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_account_name);
            return;
        }
        // The account text is sent as "receiver" along with the fixed "classify" and "use" values.
        // The keyboard is hidden before the loading dialog appears.
        Map<String, Object> map = new HashMap<>();
        map.put("classify", 2);
        map.put("use", "reset");
        map.put("receiver", user);

        Utils.hideKeyboard(this);
        showLoading();
        viewModel.sendCaptcha(map, mDialogViewModel);
    }

    /**
     * Checks run in a fixed order: account, new password, confirmation, match between the two
     * passwords, then the code. Only the first failure is reported.
     */
    private void resetPassword() {
        String user = binding.accountInput.getText().toString();
        //判断用户名是否输入
        if (user.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_account_name);
            return;
        }

        String passwordN = binding.newPasswordInput.getText().toString();
        if (passwordN.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_new_password);
            return;
        }

        String passwordC = binding.confirmPasswordInput.getText().toString();
        if (passwordC.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_password_again);
            return;
        }

        if (!passwordN.equals(passwordC)) {
            ToastUtils.showShort(R.string.prompt_password_inconsistency);
            return;
        }

        String captcha = binding.captchaInput.getText().toString();
        if (captcha.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_verification_code);
            return;
        }

        // The account is sent as "user" here, not "receiver" as in sendCaptcha. The confirmation
        // text is the one encoded, which equals the new password once the match check has passed.
        // The password goes through Md5Util.parseStrToMd5L32 and is never sent as typed.
        Map<String, Object> map = new HashMap<>();
        map.put("captcha", captcha);
        map.put("classify", 2);
        map.put("user", user);
        map.put("newPassword", Md5Util.parseStrToMd5L32(passwordC));
        Utils.hideKeyboard(this);
        showLoading();
        viewModel.resetPassword(map, mDialogViewModel);
    }
}
