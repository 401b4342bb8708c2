/*
 * Abstract data-binding class for the fragment_device_ems layout: it holds one final reference per
 * view plus a DeviceViewModel variable, and a concrete subclass supplies setModel. Callers get an
 * instance only through the static bind and inflate factories, which all end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The constructor itself looks nothing up; it stores each view it is
 * handed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class DeviceEmsFragmentBinding extends ViewDataBinding {

  /**
   * Read by getModel but never assigned in this class, so it stays null until a subclass sets it,
   * typically from its setModel.
   */
  protected DeviceViewModel model;

  /**
   * This and every view field below are final and set exactly once, in the constructor, from the
   * matching positional argument.
   */
  public final ConstraintLayout emptyView;

  public final ConstraintLayout clGenerator;

  public final ConstraintLayout clMeter;

  public final ConstraintLayout clSetting;

  public final ConstraintLayout clExpand;

  public final ConstraintLayout alarmLayout;

  public final ConstraintLayout pvLayout;

  public final ConstraintLayout batteryLayout;

  public final ConstraintLayout chartLayout;

  public final ConstraintLayout statusLayout;

  public final ConstraintLayout gridLayout;

  public final ExpandableLayout expandableLayout;

  public final ImageView ivSignal;

  public final ImageView ivPrevious;

  public final ImageView ivNext;

  public final ImageView ivChartFullScreen;

  // Binding of an included layout
  public final IncludeTimePickerBinding layoutTime;

  public final ImageView ivExpand;

  public final ImageView iconLoad;

  public final ImageView iconHelp;

  public final ImageView iconPower;

  public final ImageView iconEnergy;

  public final ImageView iconRefresh;

  public final LinearLayout footerBar;

  public final ConstraintLayout settingsLayout;

  public final NestedScrollView scrollView;

  public final RecyclerView rvEms;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvUpdateTime;

  public final TextView tvTotal;

  public final TextView tvOnline;

  public final TextView tvFault;

  public final TextView tvOffline;

  public final TextView tvNetwork;

  public final TextView tvLimitPowerUnit;

  public final TextView tvSetting;

  public final TextView tvSystemDiagram;

  public final TextView errorText;

  public final TextView loadText;

  public final TextView noteText;

  public final TextView chartText;

  public final TextView titleText;

  public final TextView tvLimitPower;

  public final TextView tvGeneratorStatus;

  public final TextView dataText;

  public final TextView detailsText;

  public final TextView refreshText;

  public final TextView helpText;

  public final TextView webTitleText;

  public final X5WebView webView;

  /**
   * Arguments are positional, so their order must match the field assignments below; a swapped
   * pair of the same type, such as two TextViews, compiles but binds the wrong view.
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected DeviceEmsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyView, ConstraintLayout clGenerator, ConstraintLayout clMeter,
      ConstraintLayout clSetting, ConstraintLayout clExpand, ConstraintLayout alarmLayout,
      ConstraintLayout pvLayout, ConstraintLayout batteryLayout, ConstraintLayout chartLayout,
      ConstraintLayout statusLayout, ConstraintLayout gridLayout, ExpandableLayout expandableLayout,
      ImageView ivSignal, ImageView ivPrevious, ImageView ivNext, ImageView ivChartFullScreen,
      IncludeTimePickerBinding layoutTime, ImageView ivExpand, ImageView iconLoad, ImageView iconHelp,
      ImageView iconPower, ImageView iconEnergy, ImageView iconRefresh, LinearLayout footerBar,
      ConstraintLayout settingsLayout, NestedScrollView scrollView, RecyclerView rvEms,
      SwipeRefreshLayout swipeRefresh, TextView tvUpdateTime, TextView tvTotal, TextView tvOnline,
      TextView tvFault, TextView tvOffline, TextView tvNetwork, TextView tvLimitPowerUnit,
      TextView tvSetting, TextView tvSystemDiagram, TextView errorText, TextView loadText,
      TextView noteText, TextView chartText, TextView titleText, TextView tvLimitPower,
      TextView tvGeneratorStatus, TextView dataText, TextView detailsText, TextView refreshText,
      TextView helpText, TextView webTitleText, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.clGenerator = clGenerator;
    this.clMeter = clMeter;
    this.clSetting = clSetting;
    this.clExpand = clExpand;
    this.alarmLayout = alarmLayout;
    this.pvLayout = pvLayout;
    this.batteryLayout = batteryLayout;
    this.chartLayout = chartLayout;
    this.statusLayout = statusLayout;
    this.gridLayout = gridLayout;
    this.expandableLayout = expandableLayout;
    this.ivSignal = ivSignal;
    this.ivPrevious = ivPrevious;
    this.ivNext = ivNext;
    this.ivChartFullScreen = ivChartFullScreen;
    this.layoutTime = layoutTime;
    this.ivExpand = ivExpand;
    this.iconLoad = iconLoad;
    this.iconHelp = iconHelp;
    this.iconPower = iconPower;
    this.iconEnergy = iconEnergy;
    this.iconRefresh = iconRefresh;
    this.footerBar = footerBar;
    this.settingsLayout = settingsLayout;
    this.scrollView = scrollView;
    this.rvEms = rvEms;
    this.swipeRefresh = swipeRefresh;
    this.tvUpdateTime = tvUpdateTime;
    this.tvTotal = tvTotal;
    this.tvOnline = tvOnline;
    this.tvFault = tvFault;
    this.tvOffline = tvOffline;
    this.tvNetwork = tvNetwork;
    this.tvLimitPowerUnit = tvLimitPowerUnit;
    this.tvSetting = tvSetting;
    this.tvSystemDiagram = tvSystemDiagram;
    this.errorText = errorText;
    this.loadText = loadText;
    this.noteText = noteText;
    this.chartText = chartText;
    this.titleText = titleText;
    this.tvLimitPower = tvLimitPower;
    this.tvGeneratorStatus = tvGeneratorStatus;
    this.dataText = dataText;
    this.detailsText = detailsText;
    this.refreshText = refreshText;
    this.helpText = helpText;
    this.webTitleText = webTitleText;
    this.webView = webView;
  }

  /**
   * Binds an already inflated view tree by delegating to the two-argument overload with the
   * default binding component.
   */
  public static DeviceEmsFragmentBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component; root and attachToRoot are passed through to
   * inflateInternal unchanged.
   */
  public static DeviceEmsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns whatever the subclass last stored, or null if nothing has been set yet.
   */
  public DeviceViewModel getModel() {
    return this.model;
  }

  @Deprecated
  public static DeviceEmsFragmentBinding bind(View root, Object component) {
    // ViewDataBinding.bind returns the generic binding type, so the cast holds only while this
    // layout id is generated as this class.
    return (DeviceEmsFragmentBinding) ViewDataBinding.bind(component, root,
        com.valroto.foxapp.two.R.layout.fragment_device_ems);
  }

  @Deprecated
  public static DeviceEmsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Same cast reasoning as bind; the layout id fixes which view tree is inflated and which
    // binding type comes back.
    return (DeviceEmsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        com.valroto.foxapp.two.R.layout.fragment_device_ems, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is detached and gets no layout parameters from a
   * parent.
   */
  public static DeviceEmsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceEmsFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null root and false for attachToRoot, which is what makes the parentless overload
    // above detached.
    return (DeviceEmsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        com.valroto.foxapp.two.R.layout.fragment_device_ems, null, false, component);
  }

  /**
   * Implemented by the generated subclass, which is expected to store the model and schedule the
   * bindings that depend on it.
   */
  public abstract void setModel(DeviceViewModel model);
}
