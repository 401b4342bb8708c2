/*
 * Binding for the activity_overview_battery_detail_us layout. It holds final references to that
 * layout's views and to two nested binding objects, plus a protected
 * OverviewBatteryDetailViewModel slot that getModel reads and whose setter is left to subclasses.
 * Callers get an instance either by inflating the layout or by binding a view already inflated
 * from it. Every entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout id, passing DataBindingUtil's default component unless the caller gives one. The
 * view fields are assigned once in the constructor and stay fixed for the life of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewBatteryDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract because setModel has no body here; the static factories return some concrete subclass.
 */
public abstract class OverviewBatteryDetailBinding3 extends ViewDataBinding {
  public final ConstraintLayout clCurrentPower;

  public final ConstraintLayout clInfo;

  public final ConstraintLayout clIntegrated;

  public final ConstraintLayout clNameSn;

  public final ConstraintLayout clPower;

  public final ConstraintLayout clReserved;

  public final ConstraintLayout clSettings;

  public final ConstraintLayout clTemperature;

  public final ExpandableLayout expandableDetail;

  /**
   * Holds a nested binding object rather than a view, so the views it covers are reached through
   * that binding's own fields.
   */
  public final IncludeTimePickerBinding includedInfo;

  public final ImageView iconImage2;

  public final ImageView iconImage9;

  public final ImageView iconImage3;

  public final ImageView ivIconSettings;

  public final ImageView ivIntegratedLine;

  public final ImageView ivIntegratedPoint;

  public final ImageView ivNoData;

  public final ImageView ivSnRight;

  public final ImageView iconImage1;

  public final ImageView ivSocContainer;

  public final ConstraintLayout batteryLayout4;

  public final ConstraintLayout batteryLayout3;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Also a nested binding, like includedInfo.
   */
  public final IncludedTitleBarBinding topBar;

  public final TextView valueText9;

  public final TextView valueText15;

  public final TextView valueText14;

  public final TextView valueText8;

  public final TextView tvCurrentPowerTitle;

  public final TextView tvCurrentPowerUnit;

  public final TextView valueText4;

  public final TextView valueText6;

  public final TextView valueText17;

  public final TextView valueText19;

  public final TextView valueText7;

  public final TextView valueText11;

  public final TextView tvReservedUnit;

  public final TextView valueText1;

  public final TextView valueText2;

  public final TextView tvSocUnit;

  public final TextView valueText20;

  public final TextView tvTemperatureTitle;

  public final TextView tvTemperatureUnit;

  public final TextView tvUpdateTime;

  public final LinearLayout contentLinear;

  public final View viewDivider3;

  public final X5WebView webView;

  /**
   * Null until a subclass assigns it; getModel returns it as is.
   */
  protected OverviewBatteryDetailViewModel model;

  /**
   * Arguments are positional and map one to one onto the public fields in the same order.
   * _bindingComponent and _localFieldCount pass straight to ViewDataBinding.
   */
  protected OverviewBatteryDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCurrentPower,
      ConstraintLayout clInfo,
      ConstraintLayout clIntegrated,
      ConstraintLayout clNameSn,
      ConstraintLayout clPower,
      ConstraintLayout clReserved,
      ConstraintLayout clSettings,
      ConstraintLayout clTemperature,
      ExpandableLayout expandableDetail,
      IncludeTimePickerBinding includedInfo,
      ImageView iconImage2,
      ImageView iconImage9,
      ImageView iconImage3,
      ImageView ivIconSettings,
      ImageView ivIntegratedLine,
      ImageView ivIntegratedPoint,
      ImageView ivNoData,
      ImageView ivSnRight,
      ImageView iconImage1,
      ImageView ivSocContainer,
      ConstraintLayout batteryLayout4,
      ConstraintLayout batteryLayout3,
      NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout,
      IncludedTitleBarBinding topBar,
      TextView valueText9,
      TextView valueText15,
      TextView valueText14,
      TextView valueText8,
      TextView tvCurrentPowerTitle,
      TextView tvCurrentPowerUnit,
      TextView valueText4,
      TextView valueText6,
      TextView valueText17,
      TextView valueText19,
      TextView valueText7,
      TextView valueText11,
      TextView tvReservedUnit,
      TextView valueText1,
      TextView valueText2,
      TextView tvSocUnit,
      TextView valueText20,
      TextView tvTemperatureTitle,
      TextView tvTemperatureUnit,
      TextView tvUpdateTime,
      LinearLayout contentLinear,
      View viewDivider3,
      X5WebView webView) {
    // Java requires this call first; the assignments below only copy the given references.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCurrentPower = clCurrentPower;
    this.clInfo = clInfo;
    this.clIntegrated = clIntegrated;
    this.clNameSn = clNameSn;
    this.clPower = clPower;
    this.clReserved = clReserved;
    this.clSettings = clSettings;
    this.clTemperature = clTemperature;
    this.expandableDetail = expandableDetail;
    this.includedInfo = includedInfo;
    this.iconImage2 = iconImage2;
    this.iconImage9 = iconImage9;
    this.iconImage3 = iconImage3;
    this.ivIconSettings = ivIconSettings;
    this.ivIntegratedLine = ivIntegratedLine;
    this.ivIntegratedPoint = ivIntegratedPoint;
    this.ivNoData = ivNoData;
    this.ivSnRight = ivSnRight;
    this.iconImage1 = iconImage1;
    this.ivSocContainer = ivSocContainer;
    this.batteryLayout4 = batteryLayout4;
    this.batteryLayout3 = batteryLayout3;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.valueText9 = valueText9;
    this.valueText15 = valueText15;
    this.valueText14 = valueText14;
    this.valueText8 = valueText8;
    this.tvCurrentPowerTitle = tvCurrentPowerTitle;
    this.tvCurrentPowerUnit = tvCurrentPowerUnit;
    this.valueText4 = valueText4;
    this.valueText6 = valueText6;
    this.valueText17 = valueText17;
    this.valueText19 = valueText19;
    this.valueText7 = valueText7;
    this.valueText11 = valueText11;
    this.tvReservedUnit = tvReservedUnit;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.tvSocUnit = tvSocUnit;
    this.valueText20 = valueText20;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvUpdateTime = tvUpdateTime;
    this.contentLinear = contentLinear;
    this.viewDivider3 = viewDivider3;
    this.webView = webView;
  }

  /**
   * Declared only; a concrete subclass supplies the body.
   */
  public abstract void setModel(OverviewBatteryDetailViewModel model);

  public OverviewBatteryDetailViewModel getModel() {
    return model;
  }

  /**
   * Delegates to inflate(inflater, component) with DataBindingUtil's default component, which
   * inflates with no parent and attachToRoot false.
   */
  public static OverviewBatteryDetailBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated hierarchy is added to
   * root; otherwise root only supplies layout parameters.
   */
  public static OverviewBatteryDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object; the three-argument inflate funnels here, and the one-argument
   * inflate reaches the overload below.
   */
  @Deprecated
  public static OverviewBatteryDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every factory in this class uses this same layout id, so they must stay in step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_battery_detail_us, root, attachToRoot, component);
  }

  @Deprecated
  public static OverviewBatteryDetailBinding3 inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy whose root gets no layout
    // parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_battery_detail_us, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static OverviewBatteryDetailBinding3 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewBatteryDetailBinding3 bind(View view, Object component) {
    // The cast relies on the binding returned for this layout id being an
    // OverviewBatteryDetailBinding3.
    return (OverviewBatteryDetailBinding3)ViewDataBinding.bind(component, view, R.layout.activity_overview_battery_detail_us);
  }
}
