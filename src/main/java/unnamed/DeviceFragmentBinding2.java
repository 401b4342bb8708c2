package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Data binding for the fragment_device_micro layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class DeviceFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final CirclePvPowerProgressView pbRate;

  @NonNull
  public final ConstraintLayout clMicroDetails;

  @NonNull
  public final ConstraintLayout vAdvancedSettingLine;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ConstraintLayout clTotalYield;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final IncludeTimePickerBinding layoutTimeSelect;

  @NonNull
  public final ImageView ivLandscape;

  @NonNull
  public final ImageView ivExpandArrow;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevDevice;

  @NonNull
  public final LinearLayout llChartTitle;

  @NonNull
  public final ConstraintLayout llTimeSummary;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvMicroDevice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvDetailParameters;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvOperatingPower;

  @NonNull
  public final TextView tvMicroDeviceCount;

  @NonNull
  public final TextView tvOperatingPowerUnit;

  @NonNull
  public final TextView tvAdvancedSetting;

  @NonNull
  public final TextView tvYieldToday;

  @NonNull
  public final TextView tvTodayYieldTitle;

  @NonNull
  public final TextView tvYieldTodayUnit;

  @NonNull
  public final TextView tvYieldTotal;

  @NonNull
  public final TextView tvTotalYieldTitle;

  @NonNull
  public final TextView tvYieldTotalUnit;

  @NonNull
  public final TextView tvDataUpdateTime;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final X5WebView webView;

  protected DeviceViewModel mModel;

  protected DeviceFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePvPowerProgressView pbRate,
      ConstraintLayout clMicroDetails,
      ConstraintLayout vAdvancedSettingLine,
      ConstraintLayout clExpand,
      ConstraintLayout clTotalYield,
      ExpandableLayout expandableLayout,
      IncludeTimePickerBinding layoutTimeSelect,
      ImageView ivLandscape,
      ImageView ivExpandArrow,
      ImageView ivPrevious,
      ImageView ivNext,
      ImageView ivPrevDevice,
      LinearLayout llChartTitle,
      ConstraintLayout llTimeSummary,
      NestedScrollView scrollView,
      RecyclerView rvMicroDevice,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvCurrentIndex,
      TextView tvDetailParameters,
      TextView textView,
      TextView tvOperatingPower,
      TextView tvMicroDeviceCount,
      TextView tvOperatingPowerUnit,
      TextView tvAdvancedSetting,
      TextView tvYieldToday,
      TextView tvTodayYieldTitle,
      TextView tvYieldTodayUnit,
      TextView tvYieldTotal,
      TextView tvTotalYieldTitle,
      TextView tvYieldTotalUnit,
      TextView tvDataUpdateTime,
      View viewDivider,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbRate = pbRate;
    this.clMicroDetails = clMicroDetails;
    this.vAdvancedSettingLine = vAdvancedSettingLine;
    this.clExpand = clExpand;
    this.clTotalYield = clTotalYield;
    this.expandableLayout = expandableLayout;
    this.layoutTimeSelect = layoutTimeSelect;
    this.ivLandscape = ivLandscape;
    this.ivExpandArrow = ivExpandArrow;
    this.ivPrevious = ivPrevious;
    this.ivNext = ivNext;
    this.ivPrevDevice = ivPrevDevice;
    this.llChartTitle = llChartTitle;
    this.llTimeSummary = llTimeSummary;
    this.scrollView = scrollView;
    this.rvMicroDevice = rvMicroDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvDetailParameters = tvDetailParameters;
    this.textView = textView;
    this.tvOperatingPower = tvOperatingPower;
    this.tvMicroDeviceCount = tvMicroDeviceCount;
    this.tvOperatingPowerUnit = tvOperatingPowerUnit;
    this.tvAdvancedSetting = tvAdvancedSetting;
    this.tvYieldToday = tvYieldToday;
    this.tvTodayYieldTitle = tvTodayYieldTitle;
    this.tvYieldTodayUnit = tvYieldTodayUnit;
    this.tvYieldTotal = tvYieldTotal;
    this.tvTotalYieldTitle = tvTotalYieldTitle;
    this.tvYieldTotalUnit = tvYieldTotalUnit;
    this.tvDataUpdateTime = tvDataUpdateTime;
    this.viewDivider = viewDivider;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable DeviceViewModel model);
}
