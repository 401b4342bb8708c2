/*
 * Exposes the views of the activity_network_input layout as final fields: an etSn text field with
 * its llSn row, a scan image button, an included title bar and a confirm button. A subclass
 * implements setModel to attach the view model.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.NetworkInputViewModel;

/**
 * Data binding for the activity_network_input layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class NetworkInputBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etSn;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final LinearLayout llSn;

  /**
   * An included title bar; its views are reached through its own binding.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Starts null; nothing here assigns it, so only a subclass's setModel can set it.
   */
  protected NetworkInputViewModel model;

  protected NetworkInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSn,
      ImageView btnScan,
      LinearLayout llSn,
      IncludedTitleBarBinding topBar,
      AppCompatTextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSn = etSn;
    this.btnScan = btnScan;
    this.llSn = llSn;
    this.topBar = topBar;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setModel(@Nullable NetworkInputViewModel model);
}
