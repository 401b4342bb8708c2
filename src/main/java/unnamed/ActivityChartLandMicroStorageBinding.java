/*
 * Holds the views of the micro storage chart screen and the view model a subclass stores through
 * setModel. The views are a title bar binding, a back button text view, an included time range
 * picker binding and a WebView. Both subclasses in this document fill these fields with the same
 * slot mapping.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandMicroStorageViewModel;

/**
 * Data binding for the activity_chart_land_micro_storage layout. The subclass supplies setModel and
 * the rebinding logic.
 */
public abstract class ActivityChartLandMicroStorageBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView backButton;

  /**
   * The subclasses' setModel passes this binding the time range the model holds at that moment.
   */
  @NonNull
  public final IncludeTimePickerBinding chartControls;

  @NonNull
  public final WebView webView;

  /**
   * Written only through a subclass's setModel. It may be null.
   */
  protected ChartLandMicroStorageViewModel model;

  protected ActivityChartLandMicroStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView backButton,
      IncludeTimePickerBinding chartControls,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.backButton = backButton;
    this.chartControls = chartControls;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable ChartLandMicroStorageViewModel model);
}
