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

/**
 * Abstract binding for the gateway detail layout. It only holds the view references; the concrete
 * subclass implements setModel and the binding logic.
 */
public abstract class OverviewGatewayDetailBinding extends ViewDataBinding {
  public final X5WebView webView;

  public final IncludedTitleBarBinding includedBinding;

  public final TextView tvValue1;

  public final TextView tvValue2;

  public final TextView tvValue3;

  public final TextView tvValue4;

  public final TextView tvValue5;

  public final TextView tvValue6;

  public final TextView tvValue7;

  public final TextView tvValue8;

  public final TextView tvValue9;

  public final TextView tvValue10;

  public final TextView tvValue11;

  public final TextView tvValue12;

  public final TextView tvValue13;

  public final TextView tvValue14;

  public final ConstraintLayout clBasic;

  public final ConstraintLayout clLocation;

  public final ConstraintLayout clDevice;

  public final ConstraintLayout clStatus;

  public final LinearLayout llSwitch;

  public final ConstraintLayout clSetting;

  public final ConstraintLayout clAlarm;

  public final ConstraintLayout clPlant;

  public final ExpandableLayout expandableLayout;

  public final IncludeTimePickerBinding toolbarBinding;

  public final ImageView ivSignal;

  public final ImageView ivBattery;

  public final ImageView ivWifi;

  public final ImageView ivSim;

  public final ImageView ivLock;

  public final ImageView ivRefresh;

  public final LinearLayout llFooter;

  public final ConstraintLayout clHeader;

  public final NestedScrollView scrollContent;

  public final SwipeRefreshLayout swipeRefresh;

  protected OverviewGatewayDetailViewModel mModel;

  /**
   * The views arrive already resolved from the inflated layout. The constructor only stores them,
   * so each field stays fixed for the life of the binding.
   */
  protected OverviewGatewayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBasic, ConstraintLayout clLocation, ConstraintLayout clDevice,
      ConstraintLayout clStatus, LinearLayout llSwitch, ConstraintLayout clSetting,
      ConstraintLayout clAlarm, ConstraintLayout clPlant, ExpandableLayout expandableLayout,
      IncludeTimePickerBinding toolbarBinding, ImageView ivSignal, ImageView ivBattery,
      ImageView ivWifi, ImageView ivSim, ImageView ivLock, ImageView ivRefresh,
      LinearLayout llFooter, ConstraintLayout clHeader, NestedScrollView scrollContent,
      SwipeRefreshLayout swipeRefresh, IncludedTitleBarBinding includedBinding, TextView tvValue1,
      TextView tvValue2, TextView tvValue3, TextView tvValue4, TextView tvValue5,
      TextView tvValue6, TextView tvValue7, TextView tvValue8, TextView tvValue9,
      TextView tvValue10, TextView tvValue11, TextView tvValue12, TextView tvValue13,
      TextView tvValue14, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.includedBinding = includedBinding;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
    this.tvValue10 = tvValue10;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue13 = tvValue13;
    this.tvValue14 = tvValue14;
    this.clBasic = clBasic;
    this.clLocation = clLocation;
    this.clDevice = clDevice;
    this.clStatus = clStatus;
    this.llSwitch = llSwitch;
    this.clSetting = clSetting;
    this.clAlarm = clAlarm;
    this.clPlant = clPlant;
    this.expandableLayout = expandableLayout;
    this.toolbarBinding = toolbarBinding;
    this.ivSignal = ivSignal;
    this.ivBattery = ivBattery;
    this.ivWifi = ivWifi;
    this.ivSim = ivSim;
    this.ivLock = ivLock;
    this.ivRefresh = ivRefresh;
    this.llFooter = llFooter;
    this.clHeader = clHeader;
    this.scrollContent = scrollContent;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * getModel returns mModel, which this class never assigns. It stays null unless the concrete
   * binding stores a model.
   */
  public abstract void setModel(OverviewGatewayDetailViewModel model);

  public OverviewGatewayDetailViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component with no parent. The caller must attach the returned root
   * itself, for example with setContentView.
   */
  public static OverviewGatewayDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the inflated view is not
   * added to it.
   */
  public static OverviewGatewayDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next one, and both are tied to
   * activity_overview_gateway_detail.
   */
  @Deprecated
  public static OverviewGatewayDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.activity_overview_gateway_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static OverviewGatewayDetailBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.activity_overview_gateway_detail, null, false, component);
  }

  /**
   * The view must come from activity_overview_gateway_detail, because that layout id is passed to
   * bind.
   */
  public static OverviewGatewayDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewGatewayDetailBinding bind(View view, Object component) {
    return (OverviewGatewayDetailBinding) bind(component, view, R.layout.activity_overview_gateway_detail);
  }
}
