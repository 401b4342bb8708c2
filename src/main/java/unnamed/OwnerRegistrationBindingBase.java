/*
 * Holds every view of the owner registration screen that has an id, plus two included
 * sub-bindings, as public final fields. It also keeps the view model the screen is bound to. The
 * subclass inflates the layout, passes each view into the constructor in a fixed order and
 * implements setModel. This class only stores what it receives. model is protected so the subclass
 * can store what setModel is given.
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

import com.valroto.foxcloud.ui.viewModel.main.register.OwnerRegistrationViewModel;

/**
 * Data binding for the activity_owner_register layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class OwnerRegistrationBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etCaptcha;

  /**
   * includedPasswordStrength and topBar are bindings of included layouts, not views; their inner
   * views are reached through their own fields.
   */
  @NonNull
  public final IncludePasswordStrengthBinding includedPasswordStrength;

  @NonNull
  public final ImageView ivConfirmPasswordToggle;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final ImageView ivPromptEmail;

  /**
   * Typed ImageView despite its btn prefix, so only view and image APIs apply, not button or text
   * ones; btnSendCaptcha and btnRegister are TextViews.
   */
  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final LinearLayout llSn;

  @NonNull
  public final LinearLayout llUserConfirmPassword;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llUserPassword;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvPromptEmail;

  @NonNull
  public final TextView btnSendCaptcha;

  @NonNull
  public final TextView tvSnTitle;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView tvUserConfirmPasswordTitle;

  @NonNull
  public final TextView tvUserNameTitle;

  @NonNull
  public final TextView tvUserPasswordTitle;

  /**
   * Unlike the views this field is not final; it starts null and may stay null, since setModel
   * accepts null.
   */
  protected OwnerRegistrationViewModel model;

  /**
   * Several parameters share a type (six EditTexts, nine TextViews, five LinearLayouts), so
   * passing two of them in swapped order still compiles and silently files one view under the
   * other's name.
   */
  protected OwnerRegistrationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail,
      EditText etSn,
      EditText etConfirmPassword,
      EditText etAccountName,
      EditText etPassword,
      EditText etCaptcha,
      IncludePasswordStrengthBinding includedPasswordStrength,
      ImageView ivConfirmPasswordToggle,
      ImageView ivPasswordToggle,
      ImageView ivPromptEmail,
      ImageView btnScan,
      LinearLayout llSn,
      LinearLayout llUserConfirmPassword,
      LinearLayout llUserName,
      LinearLayout llUserPassword,
      LinearLayout llVerificationCode,
      IncludedTitleBarBinding topBar,
      TextView tvCode,
      TextView tvEmailTitle,
      TextView tvPromptEmail,
      TextView btnSendCaptcha,
      TextView tvSnTitle,
      TextView btnRegister,
      TextView tvUserConfirmPasswordTitle,
      TextView tvUserNameTitle,
      TextView tvUserPasswordTitle) {
    // Must run first, as Java requires; _localFieldCount sizes the base binding's table of
    // observed fields and has to match what the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etSn = etSn;
    this.etConfirmPassword = etConfirmPassword;
    this.etAccountName = etAccountName;
    this.etPassword = etPassword;
    this.etCaptcha = etCaptcha;
    this.includedPasswordStrength = includedPasswordStrength;
    this.ivConfirmPasswordToggle = ivConfirmPasswordToggle;
    this.ivPasswordToggle = ivPasswordToggle;
    this.ivPromptEmail = ivPromptEmail;
    this.btnScan = btnScan;
    this.llSn = llSn;
    this.llUserConfirmPassword = llUserConfirmPassword;
    this.llUserName = llUserName;
    this.llUserPassword = llUserPassword;
    this.llVerificationCode = llVerificationCode;
    this.topBar = topBar;
    this.tvCode = tvCode;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPromptEmail = tvPromptEmail;
    this.btnSendCaptcha = btnSendCaptcha;
    this.tvSnTitle = tvSnTitle;
    this.btnRegister = btnRegister;
    this.tvUserConfirmPasswordTitle = tvUserConfirmPasswordTitle;
    this.tvUserNameTitle = tvUserNameTitle;
    this.tvUserPasswordTitle = tvUserPasswordTitle;
  }

  /**
   * Null is allowed and unbinds the screen from any view model; how a new model reaches the views
   * is left to the subclass.
   */
  public abstract void setModel(@Nullable OwnerRegistrationViewModel model);
}
