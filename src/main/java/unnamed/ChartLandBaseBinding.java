/*
 * Holds direct references to the landscape chart screen's views without view lookups. These
 * include the back and filter buttons, a filter list with cancel and confirm texts, a query-status
 * area, a no-data image, a loading bar and a time-picker container, plus the view model. The
 * subclass passes every view into the constructor, which stores each one once in a final field. It
 * then implements setModel to keep the model that the layout reads.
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
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandViewModel;

/**
 * Data binding for the activity_chart_land layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class ChartLandBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout timePickerContainer;

  @NonNull
  public final View I;

  @NonNull
  public final IncludeTimePickerBinding H;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final LinearLayout queryStatusLayout;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvScreen;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final X5WebView Q;

  /**
   * Starts null until the subclass stores a model.
   */
  protected ChartLandViewModel mModel;

  protected ChartLandBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout timePickerContainer,
      View I,
      IncludeTimePickerBinding H,
      AppCompatImageView ivBack,
      ImageView ivNoData,
      AppCompatImageView ivScreen,
      LinearLayout queryStatusLayout,
      ProgressBar pbProgress,
      RecyclerView rvScreen,
      AppCompatTextView tvCancel,
      AppCompatTextView tvSure,
      X5WebView Q) {
    // The base class keeps the root view and binding component. The count sets how many observed
    // values it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.timePickerContainer = timePickerContainer;
    this.I = I;
    this.H = H;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivScreen = ivScreen;
    this.queryStatusLayout = queryStatusLayout;
    this.pbProgress = pbProgress;
    this.rvScreen = rvScreen;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.Q = Q;
  }

  public abstract void setModel(@Nullable ChartLandViewModel model);
}
