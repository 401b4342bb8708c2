/*
 * Gives the batch Wi-Fi credentials screen direct access to its SSID and password fields,
 * visibility toggle, tip areas, title bar and next button, without view lookups. The subclass
 * passes the views into the protected constructor, which stores each one once in a final field. It
 * then implements setModel to keep the view model that the layout reads.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.BaechBleSsidViewModel;

/**
 * Data binding for the activity_batch_ble_ssid layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BleSsidBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etSsid;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final LinearLayoutCompat ivTopTip;

  /**
   * Binding of the included title bar. Its views are reached through this object.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final LinearLayoutCompat tvTopTip;

  /**
   * Starts null. The subclass stores the model here and reads it when it rebinds.
   */
  protected BaechBleSsidViewModel model;

  protected BleSsidBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPassword,
      AppCompatEditText etSsid,
      ImageView ivPasswordToggle,
      LinearLayoutCompat ivTopTip,
      IncludedTitleBarBinding topBar,
      AppCompatTextView btnNext,
      LinearLayoutCompat tvTopTip) {
    // The base class keeps the root view and binding component. The count sets how many observed
    // values it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.ivPasswordToggle = ivPasswordToggle;
    this.ivTopTip = ivTopTip;
    this.topBar = topBar;
    this.btnNext = btnNext;
    this.tvTopTip = tvTopTip;
  }

  public abstract void setModel(@Nullable BaechBleSsidViewModel model);
}
