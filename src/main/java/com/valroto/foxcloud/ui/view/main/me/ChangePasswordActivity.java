/*
 * Runs the change-password screen, which has three password fields with show/hide toggles, a live
 * strength meter on the new password, and a confirm button. onCreate builds the meter's bar
 * drawables first, then wires the listeners, then subscribes to the view model's passwordChanged
 * result, so the drawables already exist when text changes start painting the meter. On confirm,
 * changePassword checks the fields locally and hashes both passwords with Md5Util. It then hands
 * them to ChangePasswordViewModel together with mDialogViewModel. A true result shows a toast and
 * closes the screen.
 */
package com.valroto.foxcloud.ui.view.main.me;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.me.ChangePasswordViewModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.noober.background.drawable.DrawableCreator;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ChangePasswordBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class ChangePasswordActivity extends BaseTopBarActivity<ChangePasswordBinding, ChangePasswordViewModel> {

    /**
     * The four bar backgrounds are built once in initView and reused on every afterTextChanged
     * call. They stay null until initView has run.
     */
    private Drawable DEFAULTBG;
    private Drawable WEAKBG;
    private Drawable MEDIUMBG;
    private Drawable STRONGBG;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before initListener, because the new-password watcher sets these
        // drawables as bar backgrounds.
        initView();
        initListener();
        setCallback();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChangePasswordViewModel initViewModel() {
        // The view model is created directly with this activity rather than through
        // ViewModelProvider, so a new one is built each time the activity is created.
        return new ChangePasswordViewModel(getApplication(), this);
    }


    private void initView() {
        setTvTitle(getString(R.string.change_password));

        // All four drawables are flat rectangles with a 1dp corner radius. They differ only in
        // fill colour: DEFAULTBG is the unlit bar, and the other three are the colours of each
        // strength level.
        DEFAULTBG = new DrawableCreator.Builder()
                .setCornersRadius((float) AutoSizeUtils.dp2px(mContext, 1))
                .setSolidColor(mContext.getColor(R.color.color_sub_container_solid))
                .build();
        WEAKBG = new DrawableCreator.Builder()
                .setCornersRadius((float) AutoSizeUtils.dp2px(mContext, 1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_weak))
                .build();
        MEDIUMBG = new DrawableCreator.Builder()
                .setCornersRadius((float) AutoSizeUtils.dp2px(mContext, 1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_medium))
                .build();
        STRONGBG = new DrawableCreator.Builder()
                .setCornersRadius((float) AutoSizeUtils.dp2px(mContext, 1))
                .setSolidColor(mContext.getColor(R.color.color_password_strength_strong))
                .build();
    }

    private void initListener() {
        // Display eye icons
        binding.ivOldPasswordVisible.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The icon's selected state is the only record of visibility. It is flipped first,
                // and the new value picks the mode: selected means plain text with
                // icon_password_show, unselected means masked text with icon_password_hide.
                boolean selected = binding.ivOldPasswordVisible.isSelected();
                binding.ivOldPasswordVisible.setSelected(!selected);
                if (binding.ivOldPasswordVisible.isSelected()) {
                    binding.etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivOldPasswordVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.icon_password_show, null));
                } else {
                    binding.etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivOldPasswordVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.icon_password_hide, null));
                }
                // Moves the cursor back to the end of the text after the mode switch. A length is
                // never negative, so Math.max only guards the call.
                int pos = binding.etOldPassword.getText().length();
                binding.etOldPassword.setSelection(Math.max(pos, 0));
            }
        });
        // Display eye icons
        binding.ivNewPasswordVisible.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Same toggle as the old-password field, applied to the new-password field and its
                // icon.
                boolean selected = binding.ivNewPasswordVisible.isSelected();
                binding.ivNewPasswordVisible.setSelected(!selected);
                if (binding.ivNewPasswordVisible.isSelected()) {
                    binding.etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivNewPasswordVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.icon_password_show, null));
                } else {
                    binding.etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivNewPasswordVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.icon_password_hide, null));
                }
                int pos = binding.etNewPassword.getText().length();
                binding.etNewPassword.setSelection(Math.max(pos, 0));
            }
        });
        // Display eye icons
        binding.ivConfirmPasswordVisible.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Same toggle again, for the confirm field.
                boolean selected = binding.ivConfirmPasswordVisible.isSelected();
                binding.ivConfirmPasswordVisible.setSelected(!selected);
                if (binding.ivConfirmPasswordVisible.isSelected()) {
                    binding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivConfirmPasswordVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.icon_password_show, null));
                } else {
                    binding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivConfirmPasswordVisible.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                            R.drawable.icon_password_hide, null));
                }
                int pos = binding.etConfirmPassword.getText().length();
                binding.etConfirmPassword.setSelection(Math.max(pos, 0));
            }
        });
        //Dynamic detection passwords
        binding.etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field skips every branch, so the meter keeps showing the last
                // strength it painted.
                if (!TextUtils.isEmpty(s)) {
                    // Strength code 1 lights one bar and code 2 lights two. Any other value falls
                    // to the strong branch and lights all three. For example, code 2 gives barWeak
                    // and barMedium MEDIUMBG, leaves barStrong at DEFAULTBG, and colours the text
                    // with the medium colour.
                    int strength = StringFormatUtil.checkPasswordStrength(s.toString());
                    if (strength == 1) {//weak
                        binding.layoutPasswordStrength.barWeak.setBackground(WEAKBG);
                        binding.layoutPasswordStrength.barMedium.setBackground(DEFAULTBG);
                        binding.layoutPasswordStrength.barStrong.setBackground(DEFAULTBG);
                        binding.layoutPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_weak));
                        binding.layoutPasswordStrength.strengthText.setText(R.string.password_strength_weak);
                    } else if (strength == 2) {//medium
                        // Lit bars all take the colour of the current level, so the first bar
                        // turns the medium colour here rather than keeping the weak colour.
                        binding.layoutPasswordStrength.barWeak.setBackground(MEDIUMBG);
                        binding.layoutPasswordStrength.barMedium.setBackground(MEDIUMBG);
                        binding.layoutPasswordStrength.barStrong.setBackground(DEFAULTBG);
                        binding.layoutPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_medium));
                        binding.layoutPasswordStrength.strengthText.setText(R.string.password_strength_medium);
                    } else {//strong
                        // Every bar is set on every branch, so moving from strong back to weak
                        // clears the bars that were lit before.
                        binding.layoutPasswordStrength.barWeak.setBackground(STRONGBG);
                        binding.layoutPasswordStrength.barMedium.setBackground(STRONGBG);
                        binding.layoutPasswordStrength.barStrong.setBackground(STRONGBG);
                        binding.layoutPasswordStrength.strengthText.setTextColor(getColor(R.color.color_password_strength_strong));
                        binding.layoutPasswordStrength.strengthText.setText(R.string.password_strength_strong);
                    }
                }
            }
        });
        // change password
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    private void setCallback() {
        // Only a true result toasts and finishes. A false result leaves the screen open so the
        // user can edit and retry.
        viewModel.passwordChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value) {
                    ToastUtils.showShort(R.string.prompt_password_changed_succeed);
                    finish();
                }
            }
        });
    }

    /**
     * Checks run in order: old, new, confirm, then match. The first failure shows a toast and
     * returns before any request is made. For example, old "a", new "abc" and confirm "abd" pass
     * the three emptiness checks, fail the equals check and show the inconsistency prompt.
     */
    private void changePassword() {
        String oldPassword = binding.etOldPassword.getText().toString();
        String newPassword = binding.etNewPassword.getText().toString();
        String newPasswordAgain = binding.etConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort(R.string.prompt_please_input_the_old_password);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(R.string.prompt_please_input_the_new_password);
            return;
        }
        if (TextUtils.isEmpty(newPasswordAgain)) {
            ToastUtils.showShort(R.string.hint_enter_password_again);
            return;
        }
        // The comparison is exact and case-sensitive. No minimum strength is enforced, so a
        // password the meter rates weak is still submitted.
        if (!newPassword.equals(newPasswordAgain)) {
            ToastUtils.showShort(R.string.prompt_password_inconsistency);
            return;
        }
        // Both passwords go out only as Md5Util digests, under the keys oldPassword and
        // newPassword. The confirm copy is never sent.
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", Md5Util.parseStrToMd5L32(oldPassword));
        map.put("newPassword", Md5Util.parseStrToMd5L32(newPassword));

        Utils.hideKeyboard(this);

        // Loading is shown before the request, and the view model receives mDialogViewModel along
        // with the map.
        showLoading();
        viewModel.changePassword(map, mDialogViewModel);
    }

}
