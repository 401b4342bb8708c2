/*
 * Keeps the views of the activity_wxap_two screen as fields: title bar binding, SSID text, confirm
 * button, password field and its toggle icon. The constructor only stores them, and a subclass
 * binds the WXAPTwoViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXAPTwoViewModel;

/**
 * Data binding for the activity_wxap_two layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class WxapTwoBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivPasswordToggle;

  /**
   * Not written by this class.
   */
  protected WXAPTwoViewModel model;

  /**
   * tvSsid and btnConfirm are both TextView, so their order in the call decides which view each
   * field holds; swapping them still compiles.
   */
  protected WxapTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView tvSsid,
      TextView btnConfirm,
      EditText etPassword,
      ImageView ivPasswordToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.tvSsid = tvSsid;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.ivPasswordToggle = ivPasswordToggle;
  }

  public abstract void setModel(@Nullable WXAPTwoViewModel model);
}
