/*
 * Declares the view fields and the PumpDataViewModel slot of one binding and stores the views
 * exactly as the subclass passes them; topBar is itself an IncludedTitleBarBinding, so its own
 * views are reached through it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Data binding for the activity_pump_advanced_settings layout. The subclass supplies setModel and
 * the rebinding logic.
 */
public abstract class PumpAdvancedSettingsBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Null until the subclass's setModel stores a value; this class never reads it.
   */
  protected PumpDataViewModel model;

  protected PumpAdvancedSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      RecyclerView rvSettings,
      TextView tvTitle,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.rvSettings = rvSettings;
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
  }

  public abstract void setModel(@Nullable PumpDataViewModel model);
}
