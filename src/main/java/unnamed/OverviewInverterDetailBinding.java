/*
 * Typed access to the views of the activity_overview_inverter_detail layout for the inverter
 * detail screen, together with the OverviewInverterDetailViewModel bound to it. The static inflate
 * methods create the views from that layout, and the bind methods attach to views already inflated
 * from it. Each overload without a component argument passes DataBindingUtil's default component
 * on to the overload that takes one. The constructor stores the views a concrete subclass passes
 * in, and setModel is abstract, so that subclass decides how the model reaches mModel; getModel
 * only reads the field.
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
import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewInverterDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Fields are final and assigned once in the constructor; includedTitleBar and topBar hold bindings
 * of included layouts rather than plain views.
 */
public abstract class OverviewInverterDetailBinding extends ViewDataBinding {
  public final CirclePvPowerProgressView pvPowerProgress;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout middleLayout;

  public final ConstraintLayout powerLayout;

  public final ConstraintLayout settingsLayout;

  public final ConstraintLayout todayYieldLayout;

  public final ConstraintLayout totalYieldLayout;

  public final ExpandableLayout expandableLayout;

  public final IncludeTimePickerBinding includedTitleBar;

  public final ImageView chartLayout;

  public final ImageView collapseIcon;

  public final ImageView copyIcon;

  public final ImageView pvIcon;

  public final ImageView integratedLineIcon;

  public final ImageView integratedPointIcon;

  public final ImageView noDataIcon;

  public final ImageView snRightIcon;

  public final LinearLayout contentLayout;

  public final ConstraintLayout timeSummaryLayout;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout refreshLayout;

  public final IncludeBinding topBar;

  public final TextView chartTitleText;

  public final TextView statusText;

  public final TextView powerText;

  public final TextView energyText;

  public final TextView todayText;

  public final TextView totalText;

  public final TextView dcPowerText;

  public final TextView currentText;

  public final TextView integratedLineText;

  public final TextView moreText;

  public final TextView mpptText;

  public final TextView voltageText;

  public final TextView snTitleText;

  public final TextView efficiencyText;

  public final TextView lifetimeText;

  public final TextView runtimeText;

  public final TextView modeText;

  public final TextView totalYieldTitle;

  public final TextView serialText;

  public final TextView timeText;

  public final View dividerView;

  public final X5WebView webView;

  /**
   * Null until something assigns it, so getModel can return null before a model is set.
   */
  protected OverviewInverterDetailViewModel mModel;

  protected OverviewInverterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePvPowerProgressView pvPowerProgress,
      ConstraintLayout topLayout, ConstraintLayout middleLayout,
      ConstraintLayout powerLayout, ConstraintLayout settingsLayout,
      ConstraintLayout todayYieldLayout, ConstraintLayout totalYieldLayout,
      ExpandableLayout expandableLayout, IncludeTimePickerBinding includedTitleBar,
      ImageView chartLayout, ImageView collapseIcon, ImageView copyIcon, ImageView pvIcon,
      ImageView integratedLineIcon, ImageView integratedPointIcon, ImageView noDataIcon, ImageView snRightIcon,
      LinearLayout contentLayout, ConstraintLayout timeSummaryLayout, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout, IncludeBinding topBar, TextView chartTitleText,
      TextView statusText, TextView powerText, TextView energyText, TextView todayText,
      TextView totalText, TextView dcPowerText, TextView currentText, TextView integratedLineText,
      TextView moreText, TextView mpptText, TextView voltageText, TextView snTitleText,
      TextView efficiencyText, TextView lifetimeText, TextView runtimeText, TextView modeText,
      TextView totalYieldTitle, TextView serialText, TextView timeText, View dividerView,
      X5WebView webView) {
    // The base class keeps the binding component, root view and count of observed local fields;
    // Java requires this call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument goes to the field of the same name, with no null check, so a null argument
    // leaves that field null; many parameters share a type, so swapped arguments at the call site
    // would compile and bind the wrong views.
    this.pvPowerProgress = pvPowerProgress;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.powerLayout = powerLayout;
    this.settingsLayout = settingsLayout;
    this.todayYieldLayout = todayYieldLayout;
    this.totalYieldLayout = totalYieldLayout;
    this.expandableLayout = expandableLayout;
    this.includedTitleBar = includedTitleBar;
    this.chartLayout = chartLayout;
    this.collapseIcon = collapseIcon;
    this.copyIcon = copyIcon;
    this.pvIcon = pvIcon;
    this.integratedLineIcon = integratedLineIcon;
    this.integratedPointIcon = integratedPointIcon;
    this.noDataIcon = noDataIcon;
    this.snRightIcon = snRightIcon;
    this.contentLayout = contentLayout;
    this.timeSummaryLayout = timeSummaryLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.chartTitleText = chartTitleText;
    this.statusText = statusText;
    this.powerText = powerText;
    this.energyText = energyText;
    this.todayText = todayText;
    this.totalText = totalText;
    this.dcPowerText = dcPowerText;
    this.currentText = currentText;
    this.integratedLineText = integratedLineText;
    this.moreText = moreText;
    this.mpptText = mpptText;
    this.voltageText = voltageText;
    this.snTitleText = snTitleText;
    this.efficiencyText = efficiencyText;
    this.lifetimeText = lifetimeText;
    this.runtimeText = runtimeText;
    this.modeText = modeText;
    this.totalYieldTitle = totalYieldTitle;
    this.serialText = serialText;
    this.timeText = timeText;
    this.dividerView = dividerView;
    this.webView = webView;
  }

  /**
   * Abstract, so the way the model is stored and applied to the views belongs to the concrete
   * subclass.
   */
  public abstract void setModel(OverviewInverterDetailViewModel model);

  /**
   * Returns whatever was last stored in mModel, null if nothing was.
   */
  public OverviewInverterDetailViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  public static OverviewInverterDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewInverterDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout with the given component; its generic return is inferred
    // as this type, so no cast is needed here, unlike bind.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_inverter_detail, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, routed through the component overload with the default component.
   */
  public static OverviewInverterDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewInverterDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root and false give a root view with no parent and default layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_inverter_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static OverviewInverterDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewInverterDetailBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the view must be the root of
    // activity_overview_inverter_detail for it to hold.
    return (OverviewInverterDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_overview_inverter_detail);
  }
}
