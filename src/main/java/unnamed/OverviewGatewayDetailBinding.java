/*
 * Holds typed references to the views of the activity_overview_gateway_detail layout, plus the
 * screen's view model, for a data-binding subclass to fill in. Callers obtain an instance through
 * the static inflate or bind methods. These fall back to DataBindingUtil's default component and
 * end in inflateInternal or the base bind with this layout id. setModel is left to the subclass.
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
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewGatewayDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class OverviewGatewayDetailBinding extends ViewDataBinding {
  public final X5WebView webView;

  /**
   * This is the binding object of an included title bar rather than a View, and its views are
   * reached through its own fields.
   */
  public final IncludedTitleBarBinding topBar;

  public final TextView tvValue13;

  public final TextView tvValue14;

  public final TextView tvValue3;

  public final TextView tvDevicePowerTitle;

  public final TextView tvDevicePowerUnit;

  public final TextView tvValue5;

  public final TextView tvValue7;

  public final TextView tvLimitPowerTitle;

  public final TextView tvLimitPowerUnit;

  public final TextView tvValue9;

  public final TextView tvValue11;

  public final TextView tvSignalStrengthTitle;

  public final TextView tvValue6;

  public final TextView tvUpdateTime;

  public final ConstraintLayout clLimitPower;

  public final ConstraintLayout clMeterInfo;

  public final ConstraintLayout clNameSn;

  public final ConstraintLayout clDevice;

  /**
   * Declared as LinearLayout, unlike the other cl-prefixed fields, which are ConstraintLayout.
   */
  public final LinearLayout clLocation;

  public final ConstraintLayout clRailPower;

  public final ConstraintLayout clAlarm;

  public final ConstraintLayout clSignal;

  public final ExpandableLayout expandableLayout;

  /**
   * Another included layout's binding, for the time picker.
   */
  public final IncludeTimePickerBinding toolbarBinding;

  public final ImageView ivBattery;

  public final ImageView ivLock;

  public final ImageView ivGateway;

  public final ImageView ivNoData;

  public final ImageView ivSignal;

  public final ImageView ivSnRight;

  public final LinearLayout llFooter;

  public final ConstraintLayout llTimeSummary;

  public final NestedScrollView scrollContent;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Null until a subclass assigns it, so getModel returns null before a model has been set.
   */
  protected OverviewGatewayDetailViewModel mModel;

  /**
   * Parameters arrive grouped by type, in an order that differs from the field order. A subclass
   * must pass views in exactly this sequence, and swapping two arguments of the same type still
   * compiles but binds the wrong view.
   */
  protected OverviewGatewayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLimitPower, ConstraintLayout clMeterInfo, ConstraintLayout clNameSn,
      ConstraintLayout clDevice, LinearLayout clLocation, ConstraintLayout clRailPower,
      ConstraintLayout clAlarm, ConstraintLayout clSignal, ExpandableLayout expandableLayout,
      IncludeTimePickerBinding toolbarBinding, ImageView ivBattery, ImageView ivLock,
      ImageView ivGateway, ImageView ivNoData, ImageView ivSignal, ImageView ivSnRight,
      LinearLayout llFooter, ConstraintLayout llTimeSummary, NestedScrollView scrollContent,
      SwipeRefreshLayout swipeRefresh, IncludedTitleBarBinding topBar, TextView tvValue13,
      TextView tvValue14, TextView tvValue3, TextView tvDevicePowerTitle, TextView tvDevicePowerUnit,
      TextView tvValue5, TextView tvValue7, TextView tvLimitPowerTitle, TextView tvLimitPowerUnit,
      TextView tvValue9, TextView tvValue11, TextView tvSignalStrengthTitle, TextView tvValue6,
      TextView tvUpdateTime, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.topBar = topBar;
    this.tvValue13 = tvValue13;
    this.tvValue14 = tvValue14;
    this.tvValue3 = tvValue3;
    this.tvDevicePowerTitle = tvDevicePowerTitle;
    this.tvDevicePowerUnit = tvDevicePowerUnit;
    this.tvValue5 = tvValue5;
    this.tvValue7 = tvValue7;
    this.tvLimitPowerTitle = tvLimitPowerTitle;
    this.tvLimitPowerUnit = tvLimitPowerUnit;
    this.tvValue9 = tvValue9;
    this.tvValue11 = tvValue11;
    this.tvSignalStrengthTitle = tvSignalStrengthTitle;
    this.tvValue6 = tvValue6;
    this.tvUpdateTime = tvUpdateTime;
    this.clLimitPower = clLimitPower;
    this.clMeterInfo = clMeterInfo;
    this.clNameSn = clNameSn;
    this.clDevice = clDevice;
    this.clLocation = clLocation;
    this.clRailPower = clRailPower;
    this.clAlarm = clAlarm;
    this.clSignal = clSignal;
    this.expandableLayout = expandableLayout;
    this.toolbarBinding = toolbarBinding;
    this.ivBattery = ivBattery;
    this.ivLock = ivLock;
    this.ivGateway = ivGateway;
    this.ivNoData = ivNoData;
    this.ivSignal = ivSignal;
    this.ivSnRight = ivSnRight;
    this.llFooter = llFooter;
    this.llTimeSummary = llTimeSummary;
    this.scrollContent = scrollContent;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Abstract; the subclass decides how the model reaches the views.
   */
  public abstract void setModel(OverviewGatewayDetailViewModel model);

  public OverviewGatewayDetailViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout's root are not applied. Prefer
   * the three-argument form when the parent is known.
   */
  public static OverviewGatewayDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root immediately. Either way the returned object
   * is the binding, not the parent.
   */
  public static OverviewGatewayDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the next method, which passes the fixed layout id to
   * inflateInternal.
   */
  @Deprecated
  public static OverviewGatewayDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.activity_overview_gateway_detail, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false.
   */
  @Deprecated
  public static OverviewGatewayDetailBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.activity_overview_gateway_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_overview_gateway_detail, for example by
   * setContentView. The view should be that layout's root.
   */
  public static OverviewGatewayDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewGatewayDetailBinding bind(View view, Object component) {
    // The cast relies on the base bind returning a binding for this layout id.
    return (OverviewGatewayDetailBinding) bind(component, view, R.layout.activity_overview_gateway_detail);
  }
}
