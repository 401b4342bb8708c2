/*
 * Holds the views of a landscape EMS chart screen: a chart X5WebView, a progress bar, a no-data
 * image, a RecyclerView and the controls around them. A generated subclass finds the views, passes
 * them to the constructor in field order and implements setModel, which stores the view model in
 * model. All view fields are final and marked as never null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandEmsViewModel;

/**
 * Data binding for the activity_chart_land_ems layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class DataBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout queryStatusLayout;

  @NonNull
  public final View timePickerContainer;

  /**
   * A nested binding for the included time picker, so its views are reached through it;
   * timePickerContainer is held as a separate plain View.
   */
  @NonNull
  public final IncludeTimePickerBinding headerBinding;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvScreen;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final X5WebView chartWebView;

  /**
   * Null until setModel stores a model.
   */
  protected ChartLandEmsViewModel model;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * remaining arguments are assigned once to the matching fields.
   */
  protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout queryStatusLayout,
      View timePickerContainer,
      IncludeTimePickerBinding headerBinding,
      AppCompatImageView ivBack,
      ImageView ivNoData,
      AppCompatImageView ivScreen,
      LinearLayout linearLayout,
      ProgressBar pbProgress,
      RecyclerView rvScreen,
      AppCompatTextView tvCancel,
      AppCompatTextView backButton,
      X5WebView chartWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryStatusLayout = queryStatusLayout;
    this.timePickerContainer = timePickerContainer;
    this.headerBinding = headerBinding;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivScreen = ivScreen;
    this.linearLayout = linearLayout;
    this.pbProgress = pbProgress;
    this.rvScreen = rvScreen;
    this.tvCancel = tvCancel;
    this.backButton = backButton;
    this.chartWebView = chartWebView;
  }

  /**
   * Accepts null, as its annotation allows.
   */
  public abstract void setModel(@Nullable ChartLandEmsViewModel model);
}
