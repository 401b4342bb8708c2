/*
 * Gives the password-reset screen typed references to its inputs, toggles, rows, titles and the
 * included strength and title-bar layouts, leaving the view model to a subclass. The subclass
 * passes every view to the protected constructor, which stores each in a final field. After that,
 * only model changes, through setModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.ResetPasswordViewModel;

/**
 * Data binding for the activity_reset_password layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BaseResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText captchaInput;

  /**
   * A nested binding, not a view, so the strength indicator's own views are reached through it.
   */
  @NonNull
  public final IncludePasswordStrengthBinding strengthLayout;

  @NonNull
  public final ImageView confirmPasswordToggle;

  @NonNull
  public final ImageView newPasswordToggle;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView sendCaptchaButton;

  @NonNull
  public final TextView tvUserConfirmPasswordTitle;

  @NonNull
  public final TextView tvUserNameTitle;

  @NonNull
  public final TextView tvUserPasswordTitle;

  /**
   * Null until setModel runs, and again whenever it is passed null.
   */
  protected ResetPasswordViewModel model;

  /**
   * Parameter order matches field order, and that order matters. The four EditTexts come confirm,
   * new, account, captcha, so swapping two of them compiles but wires the wrong field.
   */
  protected BaseResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmPasswordInput,
      EditText newPasswordInput,
      EditText accountInput,
      EditText captchaInput,
      IncludePasswordStrengthBinding strengthLayout,
      ImageView confirmPasswordToggle,
      ImageView newPasswordToggle,
      LinearLayout llConfirmPassword,
      LinearLayout llNewPassword,
      LinearLayout llUserName,
      LinearLayout llVerificationCode,
      IncludedTitleBarBinding topBar,
      TextView tvCodeTitle,
      TextView resetButton,
      TextView sendCaptchaButton,
      TextView tvUserConfirmPasswordTitle,
      TextView tvUserNameTitle,
      TextView tvUserPasswordTitle) {
    // Must come first; ViewDataBinding keeps the root view and sizes its observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.accountInput = accountInput;
    this.captchaInput = captchaInput;
    this.strengthLayout = strengthLayout;
    this.confirmPasswordToggle = confirmPasswordToggle;
    this.newPasswordToggle = newPasswordToggle;
    this.llConfirmPassword = llConfirmPassword;
    this.llNewPassword = llNewPassword;
    this.llUserName = llUserName;
    this.llVerificationCode = llVerificationCode;
    this.topBar = topBar;
    this.tvCodeTitle = tvCodeTitle;
    this.resetButton = resetButton;
    this.sendCaptchaButton = sendCaptchaButton;
    this.tvUserConfirmPasswordTitle = tvUserConfirmPasswordTitle;
    this.tvUserNameTitle = tvUserNameTitle;
    this.tvUserPasswordTitle = tvUserPasswordTitle;
  }

  public abstract void setModel(@Nullable ResetPasswordViewModel model);
}
