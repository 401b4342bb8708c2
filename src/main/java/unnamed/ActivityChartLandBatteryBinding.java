/*
 * Keeps references to the views of the landscape battery chart screen and the view model a
 * subclass stores through setModel. The views are a web view, an included time range picker
 * binding, back, screen and no-data images, and a loading layout with a progress bar. A subclass
 * finds these views and passes them in once, and every field is final.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandBatteryViewModel;

/**
 * Data binding for the activity_chart_land_battery layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityChartLandBatteryBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  @NonNull
  public final View rootLayout;

  /**
   * This is the binding of an included layout, not a view. The subclass in this document registers
   * it as a contained binding and forwards every rebind step to it.
   */
  @NonNull
  public final IncludeTimePickerBinding layoutTimeSelect;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final X5WebView webView;

  /**
   * Protected so that the subclass's setModel can store it. It may be null.
   */
  protected ChartLandBatteryViewModel model;

  protected ActivityChartLandBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view,
      View rootLayout,
      IncludeTimePickerBinding layoutTimeSelect,
      AppCompatImageView ivBack,
      ImageView ivNoData,
      AppCompatImageView ivScreen,
      LinearLayout loadingLayout,
      ProgressBar pbProgress,
      View view2,
      View view3,
      View view4,
      X5WebView webView) {
    // The base class is initialised with the root and field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
    this.rootLayout = rootLayout;
    this.layoutTimeSelect = layoutTimeSelect;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivScreen = ivScreen;
    this.loadingLayout = loadingLayout;
    this.pbProgress = pbProgress;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable ChartLandBatteryViewModel model);
}
