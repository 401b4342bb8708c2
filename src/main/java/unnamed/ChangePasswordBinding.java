/*
 * Holds direct references to the password-change screen's fields, visibility icons, strength
 * indicator and confirm button. It also offers static helpers that inflate that layout or attach a
 * binding to it. Every helper ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id. Screens get a binding from one of these helpers first, then call setModel, and can read the
 * model back through getModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.me.ChangePasswordViewModel;

/**
 * Base binding for activity_change_password. The subclass supplies setModel and fills the
 * protected model field.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
  public final LinearLayout llConfirmPassword;

  public final EditText etConfirmPassword;

  /**
   * Binding of an included layout. Its views are reached through this object, not as fields here.
   */
  public final IncludedTitleBarBinding topBar;

  public final ImageView ivNewPasswordVisible;

  public final LinearLayout llNewPassword;

  public final TextView btnConfirm;

  /**
   * Binding of the included strength-indicator layout, reached the same way as topBar.
   */
  public final IncludePasswordStrengthBinding layoutPasswordStrength;

  public final ImageView ivOldPasswordVisible;

  public final EditText etNewPassword;

  public final LinearLayout llOldPassword;

  public final ImageView ivConfirmPasswordVisible;

  public final EditText etOldPassword;

  /**
   * Protected so the subclass can keep the model passed to setModel. getModel returns this field.
   */
  protected ChangePasswordViewModel model;

  /**
   * Parameter order differs from the field order. Assignments match by name, so changing either
   * list means checking every assignment below.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPassword, EditText etNewPassword, EditText etOldPassword,
      IncludePasswordStrengthBinding layoutPasswordStrength, ImageView ivConfirmPasswordVisible,
      ImageView ivNewPasswordVisible, ImageView ivOldPasswordVisible, LinearLayout llConfirmPassword,
      LinearLayout llNewPassword, LinearLayout llOldPassword, IncludedTitleBarBinding topBar,
      TextView btnConfirm) {
    // The base class keeps the root view and binding component. The count tells it how many
    // observed values to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.llConfirmPassword = llConfirmPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.topBar = topBar;
    this.ivNewPasswordVisible = ivNewPasswordVisible;
    this.llNewPassword = llNewPassword;
    this.btnConfirm = btnConfirm;
    this.layoutPasswordStrength = layoutPasswordStrength;
    this.ivOldPasswordVisible = ivOldPasswordVisible;
    this.etNewPassword = etNewPassword;
    this.llOldPassword = llOldPassword;
    this.ivConfirmPasswordVisible = ivConfirmPasswordVisible;
    this.etOldPassword = etOldPassword;
  }

  /**
   * There is no nullability mark here, so what happens on null is up to the subclass.
   */
  public abstract void setModel(ChangePasswordViewModel model);

  /**
   * Null until the subclass stores a model.
   */
  public ChangePasswordViewModel getModel() {
    return model;
  }

  /**
   * The overloads fall back to DataBindingUtil's default component, and all of them target
   * R.layout.activity_change_password.
   */
  public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ChangePasswordBinding inflate(LayoutInflater inflater) {
    // Same as the deprecated two-argument form with the default component, so the result has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChangePasswordBinding bind(View view) {
    // Attaches a binding to a view that was already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The overloads above supply the
   * default one instead.
   */
  @Deprecated
  public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // generic argument.
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password,
    root, attachToRoot, component);
  }

  @Deprecated
  public static ChangePasswordBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  @Deprecated
  public static ChangePasswordBinding bind(View view, Object component) {
    // The cast assumes the view belongs to activity_change_password.
    return (ChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
