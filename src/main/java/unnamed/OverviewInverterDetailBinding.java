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
 * Abstract base binding for activity_overview_inverter_detail. The concrete subclass looks up the
 * views and implements setModel. Every view field is final and set once in the constructor, so any
 * layout change means new constructor arguments in the same order.
 */
public abstract class OverviewInverterDetailBinding extends ViewDataBinding {
  public final CirclePvPowerProgressView mPvPowerProgress;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ConstraintLayout constraintLayout4;

  public final ConstraintLayout constraintLayout5;

  public final ConstraintLayout constraintLayout6;

  public final ExpandableLayout expandableLayout;

  /**
   * Holds the binding of an included layout, not a plain view. Reach its views through that
   * binding's own fields.
   */
  public final IncludeTimePickerBinding includedTimePicker;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout7;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Also the binding of an included layout rather than a view.
   */
  public final TitleBarBinding includedTitleBar;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView20;

  public final View view;

  public final X5WebView webView;

  protected OverviewInverterDetailViewModel mModel;

  protected OverviewInverterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePvPowerProgressView mPvPowerProgress,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      ExpandableLayout expandableLayout, IncludeTimePickerBinding includedTimePicker,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
      LinearLayout linearLayout, ConstraintLayout constraintLayout7, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout, TitleBarBinding includedTitleBar, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19, TextView textView20, View view,
      X5WebView webView) {
    // Java requires this call to come first. The count tells the base class how many observable
    // local fields it tracks for rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.mPvPowerProgress = mPvPowerProgress;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.expandableLayout = expandableLayout;
    this.includedTimePicker = includedTimePicker;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.linearLayout = linearLayout;
    this.constraintLayout7 = constraintLayout7;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.includedTitleBar = includedTitleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.view = view;
    this.webView = webView;
  }

  /**
   * The concrete subclass implements this, storing the model in mModel.
   */
  public abstract void setModel(OverviewInverterDetailViewModel model);

  /**
   * Returns null unless a model has been stored.
   */
  public OverviewInverterDetailViewModel getModel() {
    return mModel;
  }

  public static OverviewInverterDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. That component may be null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component. The overloads without one use the
   * default.
   */
  @Deprecated
  public static OverviewInverterDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_inverter_detail, root, attachToRoot, component);
  }

  public static OverviewInverterDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewInverterDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_overview_inverter_detail, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_overview_inverter_detail.
   */
  public static OverviewInverterDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewInverterDetailBinding bind(View view, Object component) {
    // The cast assumes the binding found for this layout id is of this class.
    return (OverviewInverterDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_overview_inverter_detail);
  }
}
