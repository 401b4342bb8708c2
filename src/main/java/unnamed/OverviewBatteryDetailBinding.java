/*
 * Typed view holder for the activity_overview_battery_detail layout. It keeps final references to
 * the layout's views, two of them nested bindings for included layouts, plus a protected
 * view-model slot. Callers get an instance from one of the static inflate or bind factories. The
 * short forms pass DataBindingUtil's default component to the component-taking forms, and those
 * hand the layout id to ViewDataBinding to build the concrete subclass. The view model is attached
 * through the abstract setModel and read back through getModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewBatteryDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class OverviewBatteryDetailBinding extends ViewDataBinding {
  public final ConstraintLayout clCurrentPower;

  public final LinearLayout rowLayoutFirst;

  public final LinearLayout rowLayoutFourth;

  public final ConstraintLayout clNameSn;

  public final LinearLayout rowLayoutSecond;

  public final ConstraintLayout clSetting;

  public final ConstraintLayout clSettings;

  public final ConstraintLayout temperatureLayout;

  public final ExpandableLayout detailExpandable;

  /**
   * This holds a binding object for an included layout, not a plain view. The included layout's
   * views are reached through that binding's own fields.
   */
  public final IncludeTimePickerBinding expandableContent;

  public final ImageView batteryIconEleventh;

  public final ImageView ivChartScreen;

  public final ImageView ivChartTitle;

  public final ImageView ivDeviceImage;

  public final ImageView ivIconSettings;

  public final ImageView ivIntegratedLine;

  public final ImageView ivIntegratedPoint;

  public final ImageView ivModeSchedulerRight;

  public final ImageView ivNoData;

  public final ImageView ivSnRight;

  public final ImageView expandIcon;

  public final ImageView ivSocContainer;

  public final ImageView ivSystemMinSocRight;

  public final ConstraintLayout batteryLayout;

  public final ConstraintLayout healthLayout;

  public final ConstraintLayout chargeLayout;

  public final LinearLayout llSystemMinSoc;

  public final ConstraintLayout llTimeSummary;

  public final NestedScrollView scrollContainer;

  public final RecyclerView detailRecycler;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Also a nested binding, here of the IncludedTitleBarBinding type. Reach its views through this
   * object rather than by looking them up by id.
   */
  public final IncludedTitleBarBinding topBar;

  public final ImageView batteryIconFourth;

  public final ImageView batteryIconSecond;

  public final TextView titleText;

  public final TextView labelNinthText;

  public final TextView valueSixthText;

  public final TextView labelSecondText;

  public final TextView tvCurrentPowerTitle;

  public final TextView tvCurrentPowerUnit;

  public final TextView labelFirstText;

  public final TextView valueFifthText;

  public final TextView valueFirstText;

  public final TextView tvForceTimeChargeTitle;

  public final TextView valueThirdText;

  public final TextView labelSixthText;

  public final TextView tvModeSchedulerTitle;

  public final TextView labelFourthText;

  public final TextView labelFifthText;

  public final TextView labelEighthText;

  public final TextView valueFourthText;

  public final TextView tvSystemMinSoc;

  public final TextView subtitleText;

  public final TextView valueNinthText;

  public final TextView valueTenthText;

  public final TextView tvUpdateTime;

  public final View viewDivider2;

  public final X5WebView webView;

  public final CheckedTextView checkSecond;

  public final CheckedTextView checkFirst;

  /**
   * Null until assigned. Nothing in this class writes it, so whether setModel stores a model here
   * depends on the subclass that implements it.
   */
  protected OverviewBatteryDetailViewModel model;

  /**
   * Called by a concrete subclass with views already resolved from the inflated hierarchy. Each
   * parameter is stored unchanged in the field of the same name, so the caller's argument order
   * must match this parameter list exactly, or views land in the wrong fields.
   */
  protected OverviewBatteryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCurrentPower,
      LinearLayout rowLayoutFirst,
      LinearLayout rowLayoutFourth,
      ConstraintLayout clNameSn,
      LinearLayout rowLayoutSecond,
      ConstraintLayout clSetting,
      ConstraintLayout clSettings,
      ConstraintLayout temperatureLayout,
      ExpandableLayout detailExpandable,
      IncludeTimePickerBinding expandableContent,
      ImageView batteryIconEleventh,
      ImageView ivChartScreen,
      ImageView ivChartTitle,
      ImageView ivDeviceImage,
      ImageView ivIconSettings,
      ImageView ivIntegratedLine,
      ImageView ivIntegratedPoint,
      ImageView ivModeSchedulerRight,
      ImageView ivNoData,
      ImageView ivSnRight,
      ImageView expandIcon,
      ImageView ivSocContainer,
      ImageView ivSystemMinSocRight,
      ConstraintLayout batteryLayout,
      ConstraintLayout healthLayout,
      ConstraintLayout chargeLayout,
      LinearLayout llSystemMinSoc,
      ConstraintLayout llTimeSummary,
      NestedScrollView scrollContainer,
      RecyclerView detailRecycler,
      SwipeRefreshLayout refreshLayout,
      IncludedTitleBarBinding topBar,
      ImageView batteryIconFourth,
      ImageView batteryIconSecond,
      TextView titleText,
      TextView labelNinthText,
      TextView valueSixthText,
      TextView labelSecondText,
      TextView tvCurrentPowerTitle,
      TextView tvCurrentPowerUnit,
      TextView labelFirstText,
      TextView valueFifthText,
      TextView valueFirstText,
      TextView tvForceTimeChargeTitle,
      TextView valueThirdText,
      TextView labelSixthText,
      TextView tvModeSchedulerTitle,
      TextView labelFourthText,
      TextView labelFifthText,
      TextView labelEighthText,
      TextView valueFourthText,
      TextView tvSystemMinSoc,
      TextView subtitleText,
      TextView valueNinthText,
      TextView valueTenthText,
      TextView tvUpdateTime,
      View viewDivider2,
      X5WebView webView,
      CheckedTextView checkSecond,
      CheckedTextView checkFirst) {
    // ViewDataBinding receives the binding component, the root view and the count of observable
    // local fields it must track, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCurrentPower = clCurrentPower;
    this.rowLayoutFirst = rowLayoutFirst;
    this.rowLayoutFourth = rowLayoutFourth;
    this.clNameSn = clNameSn;
    this.rowLayoutSecond = rowLayoutSecond;
    this.clSetting = clSetting;
    this.clSettings = clSettings;
    this.temperatureLayout = temperatureLayout;
    this.detailExpandable = detailExpandable;
    this.expandableContent = expandableContent;
    this.batteryIconEleventh = batteryIconEleventh;
    this.ivChartScreen = ivChartScreen;
    this.ivChartTitle = ivChartTitle;
    this.ivDeviceImage = ivDeviceImage;
    this.ivIconSettings = ivIconSettings;
    this.ivIntegratedLine = ivIntegratedLine;
    this.ivIntegratedPoint = ivIntegratedPoint;
    this.ivModeSchedulerRight = ivModeSchedulerRight;
    this.ivNoData = ivNoData;
    this.ivSnRight = ivSnRight;
    this.expandIcon = expandIcon;
    this.ivSocContainer = ivSocContainer;
    this.ivSystemMinSocRight = ivSystemMinSocRight;
    this.batteryLayout = batteryLayout;
    this.healthLayout = healthLayout;
    this.chargeLayout = chargeLayout;
    this.llSystemMinSoc = llSystemMinSoc;
    this.llTimeSummary = llTimeSummary;
    this.scrollContainer = scrollContainer;
    this.detailRecycler = detailRecycler;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.batteryIconFourth = batteryIconFourth;
    this.batteryIconSecond = batteryIconSecond;
    this.titleText = titleText;
    this.labelNinthText = labelNinthText;
    this.valueSixthText = valueSixthText;
    this.labelSecondText = labelSecondText;
    this.tvCurrentPowerTitle = tvCurrentPowerTitle;
    this.tvCurrentPowerUnit = tvCurrentPowerUnit;
    this.labelFirstText = labelFirstText;
    this.valueFifthText = valueFifthText;
    this.valueFirstText = valueFirstText;
    this.tvForceTimeChargeTitle = tvForceTimeChargeTitle;
    this.valueThirdText = valueThirdText;
    this.labelSixthText = labelSixthText;
    this.tvModeSchedulerTitle = tvModeSchedulerTitle;
    this.labelFourthText = labelFourthText;
    this.labelFifthText = labelFifthText;
    this.labelEighthText = labelEighthText;
    this.valueFourthText = valueFourthText;
    this.tvSystemMinSoc = tvSystemMinSoc;
    this.subtitleText = subtitleText;
    this.valueNinthText = valueNinthText;
    this.valueTenthText = valueTenthText;
    this.tvUpdateTime = tvUpdateTime;
    this.viewDivider2 = viewDivider2;
    this.webView = webView;
    this.checkSecond = checkSecond;
    this.checkFirst = checkFirst;
  }

  /**
   * Inflates with an optional parent and the default binding component. When root is non-null, its
   * layout params apply to the new root view, and attachToRoot decides whether the view is also
   * added to it.
   */
  public static OverviewBatteryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself. Root-level layout attributes from the XML have no parent to resolve against.
   */
  public static OverviewBatteryDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating one. The view is expected to be the root
   * of the battery detail layout so that the component can match it to this binding.
   */
  public static OverviewBatteryDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate ends here with the default component. inflateInternal inflates the
   * layout id and builds the concrete binding, and the cast relies on that result being a subclass
   * of this type.
   */
  @Deprecated
  public static OverviewBatteryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (OverviewBatteryDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_overview_battery_detail, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null root and attachToRoot false, so the returned
   * root view is detached.
   */
  @Deprecated
  public static OverviewBatteryDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return (OverviewBatteryDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_overview_battery_detail, null, false, component);
  }

  /**
   * Resolves the binding for an existing view against this layout id using the given component.
   * The cast holds only if that id maps to a subclass of this class.
   */
  @Deprecated
  public static OverviewBatteryDetailBinding bind(View view, Object component) {
    return (OverviewBatteryDetailBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_overview_battery_detail);
  }

  /**
   * Declared abstract, so storing the model in the field and any view refresh depend on the
   * subclass implementation.
   */
  public abstract void setModel(OverviewBatteryDetailViewModel model);

  /**
   * Returns the field as it stands, with no null check, so callers must handle a model that was
   * never set.
   */
  public OverviewBatteryDetailViewModel getModel() {
    return this.model;
  }
}
