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
 * Binding for the activity_overview_battery_detail_us layout. It holds one reference per view that
 * the generated subclass passes to the constructor, plus the model that setModel sets.
 */
public abstract class OverviewBatteryDetailBinding3 extends ViewDataBinding {
  public final ConstraintLayout batteryLayout1;

  public final ConstraintLayout batteryLayout2;

  public final ConstraintLayout batteryLayout3;

  public final ConstraintLayout batteryLayout4;

  public final ConstraintLayout batteryLayout5;

  public final ConstraintLayout batteryLayout6;

  public final ConstraintLayout batteryLayout7;

  public final ConstraintLayout batteryLayout8;

  public final ExpandableLayout expandableDetail;

  public final IncludeTimePickerBinding includedInfo;

  public final ImageView iconImage1;

  public final ImageView iconImage2;

  public final ImageView iconImage3;

  public final ImageView iconImage4;

  public final ImageView iconImage5;

  public final ImageView iconImage6;

  public final ImageView iconImage7;

  public final ImageView iconImage8;

  public final ImageView iconImage9;

  public final ImageView iconImage10;

  public final LinearLayout contentLinear;

  public final ConstraintLayout contentLayout;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout refreshLayout;

  public final IncludeBinding includedChart;

  public final TextView valueText1;

  public final TextView valueText2;

  public final TextView valueText3;

  public final TextView valueText4;

  public final TextView valueText5;

  public final TextView valueText6;

  public final TextView valueText7;

  public final TextView valueText8;

  public final TextView valueText9;

  public final TextView valueText10;

  public final TextView valueText11;

  public final TextView valueText12;

  public final TextView valueText13;

  public final TextView valueText14;

  public final TextView valueText15;

  public final TextView valueText16;

  public final TextView valueText17;

  public final TextView valueText18;

  public final TextView valueText19;

  public final TextView valueText20;

  public final View dividerView1;

  public final View dividerView2;

  public final X5WebView webView;

  /**
   * Assigned only by the subclass's setModel, so getModel returns null until a model has been
   * bound.
   */
  protected OverviewBatteryDetailViewModel model;

  /**
   * The generated subclass passes arguments in this exact order. Many parameters share a type (ten
   * ImageViews, twenty TextViews), so reordering them still compiles but silently swaps which view
   * each field points to.
   */
  protected OverviewBatteryDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout batteryLayout1, ConstraintLayout batteryLayout2,
      ConstraintLayout batteryLayout3, ConstraintLayout batteryLayout4,
      ConstraintLayout batteryLayout5, ConstraintLayout batteryLayout6,
      ConstraintLayout batteryLayout7, ConstraintLayout batteryLayout8,
      ExpandableLayout expandableDetail, IncludeTimePickerBinding includedInfo,
      ImageView iconImage1, ImageView iconImage2, ImageView iconImage3, ImageView iconImage4,
      ImageView iconImage5, ImageView iconImage6, ImageView iconImage7, ImageView iconImage8,
      ImageView iconImage9, ImageView iconImage10, LinearLayout contentLinear,
      ConstraintLayout contentLayout, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout, IncludeBinding includedChart, TextView valueText1,
      TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5,
      TextView valueText6, TextView valueText7, TextView valueText8, TextView valueText9,
      TextView valueText10, TextView valueText11, TextView valueText12, TextView valueText13,
      TextView valueText14, TextView valueText15, TextView valueText16, TextView valueText17,
      TextView valueText18, TextView valueText19, TextView valueText20, View dividerView1,
      View dividerView2, X5WebView webView) {
    // Must run first. _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryLayout1 = batteryLayout1;
    this.batteryLayout2 = batteryLayout2;
    this.batteryLayout3 = batteryLayout3;
    this.batteryLayout4 = batteryLayout4;
    this.batteryLayout5 = batteryLayout5;
    this.batteryLayout6 = batteryLayout6;
    this.batteryLayout7 = batteryLayout7;
    this.batteryLayout8 = batteryLayout8;
    this.expandableDetail = expandableDetail;
    this.includedInfo = includedInfo;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.iconImage7 = iconImage7;
    this.iconImage8 = iconImage8;
    this.iconImage9 = iconImage9;
    this.iconImage10 = iconImage10;
    this.contentLinear = contentLinear;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.includedChart = includedChart;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.valueText15 = valueText15;
    this.valueText16 = valueText16;
    this.valueText17 = valueText17;
    this.valueText18 = valueText18;
    this.valueText19 = valueText19;
    this.valueText20 = valueText20;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.webView = webView;
  }

  /**
   * Implemented by the generated subclass, which stores the model and schedules the bound
   * expressions to refresh.
   */
  public abstract void setModel(OverviewBatteryDetailViewModel model);

  public OverviewBatteryDetailViewModel getModel() {
    return model;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  public static OverviewBatteryDetailBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, the layout params of the root element are resolved against it. With
   * attachToRoot false, the view is not added to root.
   */
  public static OverviewBatteryDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the one below. The layout id must stay the same as in
   * bind, so that both produce this binding type.
   */
  @Deprecated
  public static OverviewBatteryDetailBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_battery_detail_us, root, attachToRoot, component);
  }

  @Deprecated
  public static OverviewBatteryDetailBinding3 inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root element's layout params are not resolved until the caller adds the
    // view somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_battery_detail_us, null, false, component);
  }

  public static OverviewBatteryDetailBinding3 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewBatteryDetailBinding3 bind(View view, Object component) {
    // The cast relies on this layout id mapping to this binding type. Keep it the same as in
    // inflate.
    return (OverviewBatteryDetailBinding3)ViewDataBinding.bind(component, view, R.layout.activity_overview_battery_detail_us);
  }
}
