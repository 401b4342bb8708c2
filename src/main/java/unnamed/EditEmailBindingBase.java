/*
 * Holds the views of a change-email screen: an address field and a code field, each in its own
 * layout with a title, plus send and confirm buttons and a title bar binding. A generated subclass
 * finds the views, passes them in the constructor's order and implements setModel. This class only
 * keeps the views in final fields, and model stays null until the subclass assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.me.EditEmailViewModel;

/**
 * Data binding for the activity_edit_email layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class EditEmailBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final LinearLayout llNewEmail;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvNewEmailTitle;

  @NonNull
  public final TextView btnSend;

  protected EditEmailViewModel model;

  /**
   * Arguments are assigned by position, so a subclass that passed the two EditTexts the other way
   * round would swap etEmail and etCaptcha, and no error would flag it.
   */
  protected EditEmailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail,
      EditText etCaptcha,
      LinearLayout llNewEmail,
      LinearLayout llVerificationCode,
      IncludedTitleBarBinding topBar,
      TextView tvCodeTitle,
      TextView btnConfirm,
      TextView tvNewEmailTitle,
      TextView btnSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etCaptcha = etCaptcha;
    this.llNewEmail = llNewEmail;
    this.llVerificationCode = llVerificationCode;
    this.topBar = topBar;
    this.tvCodeTitle = tvCodeTitle;
    this.btnConfirm = btnConfirm;
    this.tvNewEmailTitle = tvNewEmailTitle;
    this.btnSend = btnSend;
  }

  public abstract void setModel(@Nullable EditEmailViewModel model);
}
