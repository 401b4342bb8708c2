/*
 * Holds the views of a device screen in one object. These include a power progress ring; power and
 * yield cards with titles, values and units; an expandable section; an included time picker;
 * previous and next arrows; a device list; an X5WebView; and a refresh layout around a scroll
 * view. A generated subclass finds the views, hands them to the constructor in field order, and
 * implements setModel, which stores the view model in mModel. Every view field is final and
 * @NonNull, so screen code can use the views directly without lookups.
 */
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
  /**
   * A CirclePvPowerProgressView rather than a stock ProgressBar, so the ring's value is set
   * through that widget's own methods.
   */
  @NonNull
  public final CirclePvPowerProgressView pbRate;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clTodayYield;

  @NonNull
  public final ConstraintLayout clTotalYield;

  /**
   * An ExpandableLayout from net.cachapa.expandablelayout, so opening and closing it goes through
   * that library's methods.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * A nested binding for the included time picker; its controls are reached through that binding's
   * own fields.
   */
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

  /**
   * Typed as a LinearLayout, while llTimeSummary is a ConstraintLayout and clMicroDetails is a
   * TextView; code must use the declared types.
   */
  @NonNull
  public final LinearLayout clExpand;

  @NonNull
  public final ConstraintLayout llTimeSummary;

  /**
   * The scroll view and the refresh layout are separate fields, so scroll position and refresh
   * state are each handled on their own view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvMicroDevice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView clMicroDetails;

  @NonNull
  public final TextView tvMicroDeviceCount;

  @NonNull
  public final TextView tvOperatingPower;

  @NonNull
  public final TextView tvDevicePowerTitle;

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
  public final View vAdvancedSettingLine;

  @NonNull
  public final X5WebView webView;

  /**
   * Null until setModel stores a model; the constructor leaves it unset.
   */
  protected DeviceViewModel mModel;

  /**
   * Thirty-three views follow _localFieldCount in field order. Many share the type TextView, so a
   * swapped argument compiles but binds the wrong view.
   */
  protected DeviceFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePvPowerProgressView pbRate,
      ConstraintLayout clPower,
      ConstraintLayout clSettings,
      ConstraintLayout clTodayYield,
      ConstraintLayout clTotalYield,
      ExpandableLayout expandableLayout,
      IncludeTimePickerBinding layoutTimeSelect,
      ImageView ivLandscape,
      ImageView ivExpandArrow,
      ImageView ivPrevious,
      ImageView ivNext,
      ImageView ivPrevDevice,
      LinearLayout clExpand,
      ConstraintLayout llTimeSummary,
      NestedScrollView scrollView,
      RecyclerView rvMicroDevice,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvCurrentIndex,
      TextView clMicroDetails,
      TextView tvMicroDeviceCount,
      TextView tvOperatingPower,
      TextView tvDevicePowerTitle,
      TextView tvOperatingPowerUnit,
      TextView tvAdvancedSetting,
      TextView tvYieldToday,
      TextView tvTodayYieldTitle,
      TextView tvYieldTodayUnit,
      TextView tvYieldTotal,
      TextView tvTotalYieldTitle,
      TextView tvYieldTotalUnit,
      TextView tvDataUpdateTime,
      View vAdvancedSettingLine,
      X5WebView webView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.pbRate = pbRate;
    this.clPower = clPower;
    this.clSettings = clSettings;
    this.clTodayYield = clTodayYield;
    this.clTotalYield = clTotalYield;
    this.expandableLayout = expandableLayout;
    this.layoutTimeSelect = layoutTimeSelect;
    this.ivLandscape = ivLandscape;
    this.ivExpandArrow = ivExpandArrow;
    this.ivPrevious = ivPrevious;
    this.ivNext = ivNext;
    this.ivPrevDevice = ivPrevDevice;
    this.clExpand = clExpand;
    this.llTimeSummary = llTimeSummary;
    this.scrollView = scrollView;
    this.rvMicroDevice = rvMicroDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCurrentIndex = tvCurrentIndex;
    this.clMicroDetails = clMicroDetails;
    this.tvMicroDeviceCount = tvMicroDeviceCount;
    this.tvOperatingPower = tvOperatingPower;
    this.tvDevicePowerTitle = tvDevicePowerTitle;
    this.tvOperatingPowerUnit = tvOperatingPowerUnit;
    this.tvAdvancedSetting = tvAdvancedSetting;
    this.tvYieldToday = tvYieldToday;
    this.tvTodayYieldTitle = tvTodayYieldTitle;
    this.tvYieldTodayUnit = tvYieldTodayUnit;
    this.tvYieldTotal = tvYieldTotal;
    this.tvTotalYieldTitle = tvTotalYieldTitle;
    this.tvYieldTotalUnit = tvYieldTotalUnit;
    this.tvDataUpdateTime = tvDataUpdateTime;
    this.vAdvancedSettingLine = vAdvancedSettingLine;
    this.webView = webView;
  }

  /**
   * Accepts null, as its annotation allows.
   */
  public abstract void setModel(@Nullable DeviceViewModel model);
}
