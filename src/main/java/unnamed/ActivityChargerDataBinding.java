/*
 * Declares the views of the charger data screen and a slot for its view model, for a subclass to
 * fill in. The subclass finds the views, passes them to the constructor once, and can replace the
 * model later through setModel. The view fields stay fixed after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerDataViewModel;

/**
 * Data binding for the activity_charger_data layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityChargerDataBinding extends ViewDataBinding {
  @NonNull
  public final ChargerTimePickerBinding2 timeSelect;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final X5WebView webView;

  /**
   * Protected so the subclass's setModel can store the model here. It stays null until setModel
   * runs.
   */
  protected ChargerDataViewModel model;

  protected ActivityChargerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChargerTimePickerBinding2 timeSelect,
      ImageView ivNoData,
      ConstraintLayout constraintLayout,
      IncludedTitleBarBinding topBar,
      X5WebView webView) {
    // The base class must be set up before the view fields are assigned. _localFieldCount tells it
    // how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.timeSelect = timeSelect;
    this.ivNoData = ivNoData;
    this.constraintLayout = constraintLayout;
    this.topBar = topBar;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable ChargerDataViewModel model);
}
