/*
 * Runs an owner sign-up screen that collects an account name, a password typed twice, a device
 * serial number and an optional email with a verification code, then passes a request map to
 * OwnerRegistrationViewModel. Typing a password updates a three-bar strength indicator, and the
 * eye icons switch each password field between hidden and plain text. The scan button opens
 * ScannerNewActivity through an activity-result launcher, and the returned serial fills the serial
 * field. The send-code button asks the view model for a code, and its captchaSent LiveData,
 * observed from setCallback, starts or stops a countdown on that button.
 */
package com.valroto.foxcloud.ui.view.main.register;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.viewModel.main.register.OwnerRegistrationViewModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.noober.background.drawable.DrawableCreator;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.CaptchaCountDownTimer;
import unnamed.ConfirmCallback;
import unnamed.OwnerRegistrationBinding;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 注册
 */
public class OwnerRegistrationActivity extends BaseTopBarActivity<OwnerRegistrationBinding, OwnerRegistrationViewModel> {


    /**
     * Solid fills with a 1 dp corner radius, built once in initView. DEFAULTBG paints unlit bars
     * and the other three paint lit bars for each strength level; one instance is shared by
     * several bars at a time.
     */
    private Drawable DEFAULTBG, WEAKBG, MEDIUMBG, STRONGBG;
    /**
     * Countdown for the send-code button. A new instance replaces it each time captchaSent turns
     * true, and it is used to stop the running countdown when captchaSent turns false.
     */
    private CaptchaCountDownTimer count;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_owner_register;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView builds the drawables that the password watcher from initListener reads.
        // setCallback observes captchaSent before any click can call sendCaptcha.
        initView();
        setCallback();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        setTvTitle(getString(R.string.title_owner_registration));
        // The four drawables differ only in their color resource; the 1 dp radius is converted to
        // pixels for the current screen.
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
            public void afterTextChanged(Editable editable) {
                // An empty field skips every update, so clearing the password leaves the bars and
                // label as they were for the last non-empty text.
                if (!TextUtils.isEmpty(editable)) {
                    // Level 1 lights only the first bar and level 2 lights the first two. Any
                    // other value, such as 3, 0 or a negative number, falls to the else branch and
                    // lights all three bars in the strong color.
                    int strengthLevel = StringFormatUtil.checkPasswordStrength(editable.toString());
                    if (strengthLevel == 1) {
                        // 弱密码
                        binding.includedPasswordStrength.barWeak.setBackground(WEAKBG);
                        binding.includedPasswordStrength.barMedium.setBackground(DEFAULTBG);
                        binding.includedPasswordStrength.barStrong.setBackground(DEFAULTBG);
                        binding.includedPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_weak));
                        binding.includedPasswordStrength.strengthText.setText(R.string.password_strength_weak);
                    } else if (strengthLevel == 2) {
                        binding.includedPasswordStrength.barWeak.setBackground(MEDIUMBG);
                        binding.includedPasswordStrength.barMedium.setBackground(MEDIUMBG);
                        binding.includedPasswordStrength.barStrong.setBackground(DEFAULTBG);
                        binding.includedPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_medium));
                        binding.includedPasswordStrength.strengthText.setText(R.string.password_strength_medium);
                    } else {
                        binding.includedPasswordStrength.barWeak.setBackground(STRONGBG);
                        binding.includedPasswordStrength.barMedium.setBackground(STRONGBG);
                        binding.includedPasswordStrength.barStrong.setBackground(STRONGBG);
                        binding.includedPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_strong));
                        binding.includedPasswordStrength.strengthText.setText(R.string.password_strength_strong);
                    }
                }
            }
        });

        binding.ivPasswordToggle.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The selected flag holds the visibility state: selected means plain text with the
                // show icon, and unselected means masked text with the hide icon. Each click flips
                // the flag before the field is updated.
                if (binding.ivPasswordToggle.isSelected()) {
                    binding.ivPasswordToggle.setSelected(false);
                } else {
                    binding.ivPasswordToggle.setSelected(true);
                }

                if (binding.ivPasswordToggle.isSelected()) {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text. The length is never below zero, so Math.max never changes it.
                binding.etPassword.setSelection(Math.max(binding.etPassword.getText().length(), 0));
            }
        });

        binding.ivConfirmPasswordToggle.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Same toggle as the password field, acting on the confirm field and its own icon,
                // so the two fields switch independently.
                if (binding.ivConfirmPasswordToggle.isSelected()) {
                    binding.ivConfirmPasswordToggle.setSelected(false);
                } else {
                    binding.ivConfirmPasswordToggle.setSelected(true);
                }

                if (binding.ivConfirmPasswordToggle.isSelected()) {
                    binding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivConfirmPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivConfirmPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }

                binding.etConfirmPassword.setSelection(Math.max(binding.etConfirmPassword.getText().length(), 0));
            }
        });

        binding.btnScan.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // When requestPermission returns true the scanner opens at once; otherwise the
                // launch waits for grantCallback. A denial shows the toast for noAskCallback or
                // for refuseCallback.
                if (PermissionUtils.requestPermission(OwnerRegistrationActivity.this, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        mLauncherScan.launch(null);
                    }

                    @Override
                    public void noAskCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                    }

                    @Override
                    public void refuseCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                    }
                })) {
                    mLauncherScan.launch(null);
                }
            }
        });

        // Uses a plain click listener rather than SingleClickListener. Repeat sends are held back
        // only once captchaSent reports success and the countdown disables the button.
        binding.btnSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCaptcha();
            }
        });

        binding.btnRegister.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                register();
            }
        });
    }


    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. The String input is ignored, and each launch passes
     * null.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
                                                                                        @Override
                                                                                        public Intent createIntent(Context context, String input) {
                                                                                            return new Intent(context, ScannerNewActivity.class);
                                                                                        }

                                                                                        @Override
                                                                                        public String parseResult(int resultCode, Intent intent) {
                                                                                            // Only a RESULT_OK reply with a non-empty "SN" extra
                                                                                            // yields a serial. A cancelled scan, a missing
                                                                                            // intent or an empty extra all return null.
                                                                                            if (resultCode == RESULT_OK && null != intent) {
                                                                                                String serialNumber = intent.getStringExtra("SN");
                                                                                                if (serialNumber != null && serialNumber.length() > 0) {
                                                                                                    return serialNumber;
                                                                                                }
                                                                                            }
                                                                                            return null;
                                                                                        }
                                                                                    }
            , new ActivityResultCallback<String>() {
                @Override
                public void onActivityResult(String serialNumber) {
                    // A null or empty result leaves the text already in the serial field
                    // untouched.
                    if (serialNumber != null && serialNumber.length() > 0) {
                        binding.etSn.setText(serialNumber);
                    }
                }
            });

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: account,
     * password, confirmation, whether the two passwords match, serial, then the code only when an
     * email was typed. Nothing is saved or sent until every check passes.
     */
    private void register() {
        String user = String.valueOf(binding.etAccountName.getText());
        if (TextUtils.isEmpty(user)) {
            ToastUtils.showShort(getString(R.string.hint_enter_account_name));
            return;
        }

        String pwd = binding.etPassword.getText().toString();
        String pwdAgain = binding.etConfirmPassword.getText().toString();


        if (pwd.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_password);
            return;
        }

        if (pwdAgain.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_password_again);
            return;
        }

        if (!pwd.equals(pwdAgain)) {
            ToastUtils.showShort(R.string.prompt_password_inconsistency);
            return;
        }

        String sn = String.valueOf(binding.etSn.getText());
        if (TextUtils.isEmpty(sn)) {
            ToastUtils.showShort(getString(R.string.hint_enter_the_sn));
            return;
        }

        String email = String.valueOf(binding.etEmail.getText());
        String captcha = String.valueOf(binding.etCaptcha.getText());
        // An email without a code is rejected. The email may be left empty, and then the code
        // field is not checked.
        if (!TextUtils.isEmpty(email)) {
            if (TextUtils.isEmpty(captcha)) {
                ToastUtils.showShort(getString(R.string.hint_enter_the_verification_code));
                return;
            }
        }
        // The password is sent as the digest from Md5Util, not as typed. The account name is saved
        // to SPUtils under "user_account" before the server replies.
        Map<String, Object> register = new HashMap<>();
        register.put("user", user);
        register.put("password", Md5Util.parseStrToMd5L32(pwd));
        SPUtils.getInstance().put("user_account", user);
        // The typed password is stored in preferences only when the "remember_password" flag is
        // already true; otherwise the stored value is left as it was.
        if (SPUtils.getInstance().getBoolean("remember_password")) {
            SPUtils.getInstance().put("user_password", pwd);
        }
        // The request map ends up with four keys: user, password, type fixed at 1, and the nested
        // addition map.
        register.put("type", 1);
        Map<String, Object> addition = new HashMap<>();
        addition.put("sn", sn);
        // Because of the earlier return, a non-empty email always has a code by this point, so the
        // two go in together. For example, an empty email gives an addition map holding only sn,
        // while a filled email and code give sn, email and captcha.
        if (!TextUtils.isEmpty(email)) {
            if (!TextUtils.isEmpty(captcha)) {
                addition.put("email", email);
                addition.put("captcha", captcha);
            }
        }

        register.put("addition", addition);
        // The loading indicator is shown before the call. mDialogViewModel, inherited from the
        // base class, is passed along with the map.
        showLoading();
        viewModel.userRegister(register, mDialogViewModel);
    }

    private void sendCaptcha() {
        String email = String.valueOf(binding.etEmail.getText());
        // Only an empty string is rejected; the address format is not checked here.
        if (email.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_email);
            return;
        }
        Map<String, Object> captcha = new HashMap<>();
        captcha.put("classify", 2);
        captcha.put("use", "register");
        captcha.put("receiver", email);
        // The keyboard is hidden and loading is shown before the request. The button's countdown
        // starts only when captchaSent later reports true.
        Utils.hideKeyboard(OwnerRegistrationActivity.this);
        showLoading();
        viewModel.sendCaptcha(captcha, mDialogViewModel);
    }

    private void setCallback() {

        viewModel.captchaSent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bResult) {
                if (bResult) {
                    // Runs for 60300 ms in 1000 ms steps. Each tick disables the button and shows
                    // whole seconds by integer division, so 60300 gives "60s" and 999 gives "0s".
                    // The second callback re-enables the button and restores the send label.
                    count = new CaptchaCountDownTimer(60300, 1000, new ResultCallback<Long>() {
                        @Override
                        public void callBack(Long time) {
                            binding.btnSendCaptcha.setClickable(false);
                            binding.btnSendCaptcha.setEnabled(false);
                            binding.btnSendCaptcha.setText((time / 1000) + "s");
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
                    // On failure, an existing countdown is stopped through cancel followed by
                    // onFinish. Before any successful send, count is null and nothing happens.
                    if (count != null) {
                        count.cancel();
                        count.onFinish();
                    }
                }
            }
        });
    }

    @Override
    public OwnerRegistrationViewModel initViewModel() {
        // The view model receives the application and the activity itself.
        return new OwnerRegistrationViewModel(getApplication(), this);
    }


}
