/*
 * Runs the installer sign-up screen. It collects an account, a password, an email and an email
 * captcha, shows the password's strength as the user types, and passes the data on to
 * CreateOrJoinOrganizationActivity. Button clicks call sendCaptcha and checkCaptcha, which check
 * the input and hand request bodies to InstallerRegistrationViewModel. Its captchaSent and
 * captchaChecked LiveData, observed in setCallback, drive the resend countdown and the move to the
 * next screen. A confirmed captcha runs nextStep, which checks the fields again and builds the
 * registration map.
 */
package com.valroto.foxcloud.ui.view.main.register;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.valroto.foxcloud.ui.viewModel.main.register.InstallerRegistrationViewModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.noober.background.drawable.DrawableCreator;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.CaptchaCountDownTimer;
import unnamed.ConfirmCallback;
import unnamed.InstallerRegisterBinding;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Screen for creating an installer account. Every request goes through the view model, and its
 * results come back through the observers registered in setCallback.
 */
public class InstallerRegistrationActivity extends BaseTopBarActivity<InstallerRegisterBinding, InstallerRegistrationViewModel> {

    /**
     * Resend countdown for the send button. It stays null until the first successful send, and
     * each later successful send replaces it.
     */
    private CaptchaCountDownTimer count;
    /**
     * Backgrounds for the three strength bars. DEFAULTBG marks an unlit bar, and the other three
     * color the lit bars for each level. All four are built once in initView.
     */
    private Drawable DEFAULTBG;
    private Drawable WEAKBG;
    private Drawable MEDIUMBG;
    private Drawable STRONGBG;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_installer_register;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public InstallerRegistrationViewModel initViewModel() {
        // The view model gets this activity as well as the application.
        return new InstallerRegistrationViewModel(getApplication(), this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because the password watcher sets the drawables
        // that initView builds.
        initView();
        setCallback();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        setTvTitle(getString(R.string.title_installer_registration));

        // All four drawables share a 1dp corner radius, converted to pixels for this screen, and
        // differ only in their solid color.
        DEFAULTBG = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(mContext, 1))
                .setSolidColor(mContext.getColor(R.color.color_sub_container_solid))
                .build();
        WEAKBG = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(mContext, 1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_weak))
                .build();
        MEDIUMBG = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(mContext, 1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_medium))
                .build();
        STRONGBG = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.dp2px(mContext, 1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_strong))
                .build();
    }

    private void initListener() {
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field leaves the bars and the label as
                // the last non-empty password set them.
                if (!TextUtils.isEmpty(s)) {
                    // 1 = weak, 2 = medium, anything else = strong
                    int state = StringFormatUtil.checkPasswordStrength(s.toString());
                    // Weak lights one bar, medium lights two and strong lights all three. Each
                    // unlit bar goes back to DEFAULTBG, so dropping from strong to weak also
                    // clears the bars lit before.
                    if (state == 1) {
                        binding.layoutPasswordStrength.barWeak.setBackground(WEAKBG);
                        binding.layoutPasswordStrength.barMedium.setBackground(DEFAULTBG);
                        binding.layoutPasswordStrength.barStrong.setBackground(DEFAULTBG);
                        binding.layoutPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_weak));
                        binding.layoutPasswordStrength.strengthText.setText(R.string.password_strength_weak);
                    } else if (state == 2) {
                        binding.layoutPasswordStrength.barWeak.setBackground(MEDIUMBG);
                        binding.layoutPasswordStrength.barMedium.setBackground(MEDIUMBG);
                        binding.layoutPasswordStrength.barStrong.setBackground(DEFAULTBG);
                        binding.layoutPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_medium));
                        binding.layoutPasswordStrength.strengthText.setText(R.string.password_strength_medium);
                    } else {
                        binding.layoutPasswordStrength.barWeak.setBackground(STRONGBG);
                        binding.layoutPasswordStrength.barMedium.setBackground(STRONGBG);
                        binding.layoutPasswordStrength.barStrong.setBackground(STRONGBG);
                        binding.layoutPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_strong));
                        binding.layoutPasswordStrength.strengthText.setText(R.string.password_strength_strong);
                    }
                }
            }
        });

        binding.ivPasswordVisible.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Selected means the password shows as plain text. The first tap selects the icon
                // and reveals the password, and the next tap hides it again.
                boolean selected = binding.ivPasswordVisible.isSelected();
                binding.ivPasswordVisible.setSelected(!selected);
                if (binding.ivPasswordVisible.isSelected()) {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                int length = binding.etPassword.getText().length();
                binding.etPassword.setSelection(Math.max(length, 0));
            }
        });

        // Same show/hide toggle for the confirmation field, which keeps its own selected state
        // apart from the first field.
        binding.ivPasswordAgainVisible.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                boolean selected = binding.ivPasswordAgainVisible.isSelected();
                binding.ivPasswordAgainVisible.setSelected(!selected);
                if (binding.ivPasswordAgainVisible.isSelected()) {
                    binding.etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordAgainVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordAgainVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                int length = binding.etPasswordAgain.getText().length();
                binding.etPasswordAgain.setSelection(Math.max(length, 0));
            }
        });

        binding.btnSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCaptcha();
            }
        });

        binding.btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // This only starts the server captcha check. The next screen opens once
                // captchaChecked reports true.
                checkCaptcha();
            }
        });

        binding.tvVideoTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.vendor.example/video/account/v2/register.mp4");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Starting an ACTION_VIEW activity throws if no installed app can open the video
                // link. In that case a toast is shown instead of the exception escaping the click
                // handler.
                try {
                    startActivity(intent);
                }catch (Exception e){
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
    }


    private void setCallback() {
        viewModel.captchaSent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean response) {
                // True means the captcha was sent, so the countdown starts; false stops any
                // countdown already running.
                if (response) {
                    // Lock the send button while the resend countdown runs
                    count = new CaptchaCountDownTimer(60300, 1000, new ResultCallback<Long>() {
                        @Override
                        public void callBack(Long result) {
                            binding.btnSendCaptcha.setClickable(false);
                            binding.btnSendCaptcha.setEnabled(false);
                            binding.btnSendCaptcha.setText((result / 1000) + "s");
                        }
                    }, new ConfirmCallback() {
                        @Override
                        public void callBack() {
                            binding.btnSendCaptcha.setClickable(true);
                            binding.btnSendCaptcha.setEnabled(true);
                            binding.btnSendCaptcha.setText(getString(R.string.send));
                        }
                    });
                    count.start();
                } else {
                    // count is null when no send has succeeded yet, so a failure before that has
                    // no countdown to stop. Otherwise the ticks stop and onFinish is called
                    // directly to run the same restore step as a finished countdown.
                    if (count != null) {
                        count.cancel();
                        count.onFinish();
                    }
                }
            }
        });
        viewModel.captchaChecked.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean response) {
                // A false result leaves the user on this screen with the entered data unchanged.
                if (response) {
                    nextStep();
                }
            }
        });
    }


    private void sendCaptcha() {
        String email = String.valueOf(binding.etEmail.getText());
        // Only an empty email is rejected here. Its format is not checked before the request.
        if (email.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_email);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("classify", 2);
        body.put("use", "register");
        body.put("receiver", email);
        // The keyboard is hidden and the loading state is shown before the request.
        // mDialogViewModel is passed to the view model along with the body.
        Utils.hideKeyboard(this);
        showLoading();
        viewModel.sendCaptcha(body, mDialogViewModel);
    }

    private void checkCaptcha() {
        // The whole form is checked, not only the email and captcha, so a bad field is reported
        // before any server round trip.
        if (!checkEditText()) {
            return;
        }
        String email = String.valueOf(binding.etEmail.getText());
        String captcha = String.valueOf(binding.etCaptcha.getText());
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("captcha", captcha);
        body.put("use", "register");
        showLoading();
        viewModel.checkCaptcha(body, mDialogViewModel);
    }

    private void nextStep() {
        // The fields are checked again because they stay editable while the captcha check is
        // pending.
        if (!checkEditText()) {
            return;
        }
        String account = String.valueOf(binding.etAccount.getText());
        String password = binding.etPassword.getText().toString();
        // The account is always stored. The password is stored only when the remember_password
        // preference is set.
        SPUtils.getInstance().put("user_account", account);
        if (SPUtils.getInstance().getBoolean("remember_password")) {
            SPUtils.getInstance().put("user_password", password);
        }
        String email = String.valueOf(binding.etEmail.getText());
        String captcha = String.valueOf(binding.etCaptcha.getText());
        HashMap<String, Object> map = new HashMap<>();
        map.put("user", account);
        // The map carries the output of Md5Util.parseStrToMd5L32, not the typed password. The
        // email and captcha go into a nested map under the addition key.
        map.put("password", Md5Util.parseStrToMd5L32(password));
        map.put("type", 2);
        Map<String,String> registerEmail = new HashMap<>();
        registerEmail.put("email",email);
        registerEmail.put("captcha",captcha);
        map.put("addition",registerEmail);
        Intent intent = new Intent(this, CreateOrJoinOrganizationActivity.class);
        // HashMap is Serializable, so the whole map, nested map included, travels as a single
        // extra under the key register.
        intent.putExtra("register", map);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast: account,
     * password, confirmation, match, email, captcha. For example, password abc with confirmation
     * abd passes both empty checks and fails on the mismatch, so email and captcha are not
     * checked.
     */
    private boolean checkEditText() {
        if (TextUtils.isEmpty(String.valueOf(binding.etAccount.getText()))) {
            ToastUtils.showShort(getString(R.string.hint_enter_account_name));
            return false;
        }

        String password = binding.etPassword.getText().toString();
        String passwordAgain = binding.etPasswordAgain.getText().toString();
        if (password.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_password);
            return false;
        }
        if (passwordAgain.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_password_again);
            return false;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtils.showShort(R.string.prompt_password_inconsistency);
            return false;
        }

        String email = String.valueOf(binding.etEmail.getText());
        String captcha = String.valueOf(binding.etCaptcha.getText());
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort(R.string.hint_enter_the_email);
            return false;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showShort(getString(R.string.hint_enter_the_verification_code));
            return false;
        }
        return true;
    }


}
