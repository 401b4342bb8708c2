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
public abstract class BaseChangePasswordBinding extends ViewDataBinding {
  public final LinearLayout confirmPasswordRow;

  public final EditText confirmPasswordInput;

  /**
   * Binding of an included layout. Its views are reached through this object, not as fields here.
   */
  public final IncludedTitleBarBinding rulesSection;

  public final ImageView toggleNewPassword;

  public final LinearLayout newPasswordRow;

  public final TextView submitText;

  public final IncludePasswordStrengthBinding includedTitle;

  public final ImageView toggleOldPassword;

  public final EditText newPasswordInput;

  public final LinearLayout oldPasswordRow;

  public final ImageView toggleConfirmPassword;

  public final EditText oldPasswordInput;

  protected ChangePasswordViewModel model;

  /**
   * Parameter order differs from the field order. Assignments match by name, so changing either
   * list means checking every assignment below.
   */
  protected BaseChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmPasswordInput, EditText newPasswordInput, EditText oldPasswordInput,
      IncludePasswordStrengthBinding includedTitle, ImageView toggleConfirmPassword,
      ImageView toggleNewPassword, ImageView toggleOldPassword, LinearLayout confirmPasswordRow,
      LinearLayout newPasswordRow, LinearLayout oldPasswordRow, IncludedTitleBarBinding rulesSection,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordRow = confirmPasswordRow;
    this.confirmPasswordInput = confirmPasswordInput;
    this.rulesSection = rulesSection;
    this.toggleNewPassword = toggleNewPassword;
    this.newPasswordRow = newPasswordRow;
    this.submitText = submitText;
    this.includedTitle = includedTitle;
    this.toggleOldPassword = toggleOldPassword;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordRow = oldPasswordRow;
    this.toggleConfirmPassword = toggleConfirmPassword;
    this.oldPasswordInput = oldPasswordInput;
  }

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
  public static BaseChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BaseChangePasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BaseChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password,
    root, attachToRoot, component);
  }

  @Deprecated
  public static BaseChangePasswordBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<BaseChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  @Deprecated
  public static BaseChangePasswordBinding bind(View view, Object component) {
    // The cast assumes the view belongs to activity_change_password.
    return (BaseChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
