/*
 * Holds the installer sign-up form's views and included bindings as public final fields for screen
 * code. A subclass such as InstallerRegistrationBinding maps the layout and passes each view to
 * the constructor, which only stores them. That subclass also supplies setModel, which can keep
 * the model in the protected field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.register.InstallerRegistrationViewModel;

/**
 * Data binding for the activity_installer_register layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class InstallerRegisterBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final IncludePasswordStrengthBinding layoutPasswordStrength;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final ImageView ivPasswordAgainVisible;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final TextView btnSendCaptcha;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView tvVideoTutorial;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etAccount;

  /**
   * Protected so that the subclass's setModel can store the model here.
   */
  protected InstallerRegistrationViewModel model;

  protected InstallerRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      EditText etPassword,
      IncludePasswordStrengthBinding layoutPasswordStrength,
      ImageView ivPasswordVisible,
      ImageView ivPasswordAgainVisible,
      EditText etPasswordAgain,
      TextView btnSendCaptcha,
      TextView btnNext,
      TextView tvVideoTutorial,
      EditText etEmail,
      EditText etCaptcha,
      EditText etAccount) {
    // The fields are set after the base constructor, in the parameter order the subclass follows
    // when passing mapped slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.etPassword = etPassword;
    this.layoutPasswordStrength = layoutPasswordStrength;
    this.ivPasswordVisible = ivPasswordVisible;
    this.ivPasswordAgainVisible = ivPasswordAgainVisible;
    this.etPasswordAgain = etPasswordAgain;
    this.btnSendCaptcha = btnSendCaptcha;
    this.btnNext = btnNext;
    this.tvVideoTutorial = tvVideoTutorial;
    this.etEmail = etEmail;
    this.etCaptcha = etCaptcha;
    this.etAccount = etAccount;
  }

  /**
   * Nullable, so callers may clear the model.
   */
  public abstract void setModel(@Nullable InstallerRegistrationViewModel model);
}
