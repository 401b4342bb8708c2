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

/**
 * Binding for R.layout.activity_overview_battery_detail that exposes every view with an id as a
 * final field and holds an OverviewBatteryDetailViewModel.
 */
public abstract class OverviewBatteryDetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout batteryLayout;

  public final ConstraintLayout chargeLayout;

  public final ConstraintLayout healthLayout;

  public final ConstraintLayout voltageLayout;

  public final ConstraintLayout temperatureLayout;

  public final ConstraintLayout capacityLayout;

  public final ConstraintLayout statusLayout;

  public final ExpandableLayout detailExpandable;

  /**
   * This is the binding of an included layout inside the expandable section, so its views are
   * reached through this object rather than directly.
   */
  public final IncludeTimePickerBinding expandableContent;

  public final ImageView batteryIconFirst;

  public final ImageView batteryIconSecond;

  public final ImageView batteryIconThird;

  public final ImageView batteryIconFourth;

  public final ImageView batteryIconFifth;

  public final ImageView batteryIconSixth;

  public final ImageView batteryIconSeventh;

  public final ImageView batteryIconEighth;

  public final ImageView batteryIconNinth;

  public final ImageView batteryIconTenth;

  public final ImageView batteryIconEleventh;

  public final ImageView batteryIconTwelfth;

  public final ImageView batteryIconThirteenth;

  public final LinearLayout rowLayoutFirst;

  public final LinearLayout rowLayoutSecond;

  public final LinearLayout rowLayoutThird;

  public final LinearLayout rowLayoutFourth;

  public final ConstraintLayout footerLayout;

  public final NestedScrollView scrollContainer;

  public final RecyclerView detailRecycler;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Nested binding for the included top bar; its views are reached through this object, not
   * through fields here.
   */
  public final IncludedTitleBarBinding swipeBinding;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  public final CheckedTextView checkFirst;

  public final CheckedTextView checkSecond;

  public final TextView valueFirstText;

  public final TextView valueSecondText;

  public final TextView valueThirdText;

  public final TextView valueFourthText;

  public final TextView valueFifthText;

  public final TextView valueSixthText;

  public final TextView valueSeventhText;

  public final TextView valueEighthText;

  public final TextView valueNinthText;

  public final TextView valueTenthText;

  public final TextView labelFirstText;

  public final TextView labelSecondText;

  public final TextView labelThirdText;

  public final TextView labelFourthText;

  public final TextView labelFifthText;

  public final TextView labelSixthText;

  public final TextView labelSeventhText;

  public final TextView labelEighthText;

  public final TextView labelNinthText;

  public final View dividerView;

  public final X5WebView webView;

  protected OverviewBatteryDetailViewModel model;

  /**
   * Arguments are assigned by position. Many share a type (thirteen ImageViews, nineteen plain
   * TextViews), so swapping two of them still compiles but wires the wrong view to a field.
   */
  protected OverviewBatteryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout batteryLayout, ConstraintLayout chargeLayout,
      ConstraintLayout healthLayout, ConstraintLayout voltageLayout,
      ConstraintLayout temperatureLayout, ConstraintLayout capacityLayout,
      ConstraintLayout statusLayout, ExpandableLayout detailExpandable,
      IncludeTimePickerBinding expandableContent, ImageView batteryIconFirst,
      ImageView batteryIconSecond, ImageView batteryIconThird, ImageView batteryIconFourth,
      ImageView batteryIconFifth, ImageView batteryIconSixth, ImageView batteryIconSeventh,
      ImageView batteryIconEighth, ImageView batteryIconNinth, ImageView batteryIconTenth,
      ImageView batteryIconEleventh, ImageView batteryIconTwelfth, ImageView batteryIconThirteenth,
      LinearLayout rowLayoutFirst, LinearLayout rowLayoutSecond, LinearLayout rowLayoutThird,
      LinearLayout rowLayoutFourth, ConstraintLayout footerLayout, NestedScrollView scrollContainer,
      RecyclerView detailRecycler, SwipeRefreshLayout refreshLayout, IncludedTitleBarBinding swipeBinding,
      TextView titleText, TextView subtitleText, TextView captionText, CheckedTextView checkFirst,
      CheckedTextView checkSecond, TextView valueFirstText, TextView valueSecondText,
      TextView valueThirdText, TextView valueFourthText, TextView valueFifthText,
      TextView valueSixthText, TextView valueSeventhText, TextView valueEighthText,
      TextView valueNinthText, TextView valueTenthText, TextView labelFirstText,
      TextView labelSecondText, TextView labelThirdText, TextView labelFourthText,
      TextView labelFifthText, TextView labelSixthText, TextView labelSeventhText,
      TextView labelEighthText, TextView labelNinthText, View dividerView, X5WebView webView) {
    // The superclass must be initialised before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.batteryLayout = batteryLayout;
    this.chargeLayout = chargeLayout;
    this.healthLayout = healthLayout;
    this.voltageLayout = voltageLayout;
    this.temperatureLayout = temperatureLayout;
    this.capacityLayout = capacityLayout;
    this.statusLayout = statusLayout;
    this.detailExpandable = detailExpandable;
    this.expandableContent = expandableContent;
    this.batteryIconFirst = batteryIconFirst;
    this.batteryIconSecond = batteryIconSecond;
    this.batteryIconThird = batteryIconThird;
    this.batteryIconFourth = batteryIconFourth;
    this.batteryIconFifth = batteryIconFifth;
    this.batteryIconSixth = batteryIconSixth;
    this.batteryIconSeventh = batteryIconSeventh;
    this.batteryIconEighth = batteryIconEighth;
    this.batteryIconNinth = batteryIconNinth;
    this.batteryIconTenth = batteryIconTenth;
    this.batteryIconEleventh = batteryIconEleventh;
    this.batteryIconTwelfth = batteryIconTwelfth;
    this.batteryIconThirteenth = batteryIconThirteenth;
    this.rowLayoutFirst = rowLayoutFirst;
    this.rowLayoutSecond = rowLayoutSecond;
    this.rowLayoutThird = rowLayoutThird;
    this.rowLayoutFourth = rowLayoutFourth;
    this.footerLayout = footerLayout;
    this.scrollContainer = scrollContainer;
    this.detailRecycler = detailRecycler;
    this.refreshLayout = refreshLayout;
    this.swipeBinding = swipeBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.valueFirstText = valueFirstText;
    this.valueSecondText = valueSecondText;
    this.valueThirdText = valueThirdText;
    this.valueFourthText = valueFourthText;
    this.valueFifthText = valueFifthText;
    this.valueSixthText = valueSixthText;
    this.valueSeventhText = valueSeventhText;
    this.valueEighthText = valueEighthText;
    this.valueNinthText = valueNinthText;
    this.valueTenthText = valueTenthText;
    this.labelFirstText = labelFirstText;
    this.labelSecondText = labelSecondText;
    this.labelThirdText = labelThirdText;
    this.labelFourthText = labelFourthText;
    this.labelFifthText = labelFifthText;
    this.labelSixthText = labelSixthText;
    this.labelSeventhText = labelSeventhText;
    this.labelEighthText = labelEighthText;
    this.labelNinthText = labelNinthText;
    this.dividerView = dividerView;
    this.webView = webView;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root.
   */
  public static OverviewBatteryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attach, so layout params from a parent are not applied.
   */
  public static OverviewBatteryDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an already inflated view, which must come from
   * R.layout.activity_overview_battery_detail.
   */
  public static OverviewBatteryDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewBatteryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while this layout id maps to this binding type.
    return (OverviewBatteryDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_overview_battery_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static OverviewBatteryDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return (OverviewBatteryDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_overview_battery_detail, null, false, component);
  }

  @Deprecated
  public static OverviewBatteryDetailBinding bind(View view, Object component) {
    // Looks up the binding for the given view under this layout id; a view from another layout
    // will not produce this type.
    return (OverviewBatteryDetailBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_overview_battery_detail);
  }

  /**
   * Subclasses decide how a new model refreshes the bound views.
   */
  public abstract void setModel(OverviewBatteryDetailViewModel model);

  /**
   * Returns null until a subclass stores a model in the field.
   */
  public OverviewBatteryDetailViewModel getModel() {
    return this.model;
  }
}
