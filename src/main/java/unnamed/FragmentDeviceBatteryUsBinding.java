/*
 * Holds a reference to each view of the fragment_device_battery_us layout, plus a DeviceViewModel,
 * and offers static factories that build the binding either by inflating that layout or by binding
 * an existing view. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this same layout resource. The shorter overloads fill in DataBindingUtil's default
 * component. A concrete subclass implements setModel, which stores the model that getModel
 * returns. The constructor only assigns fields, so the views must already exist when it runs.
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

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentDeviceBatteryUsBinding extends ViewDataBinding {
  public final ConstraintLayout layoutTop;

  public final ConstraintLayout layoutBattery;

  public final ConstraintLayout layoutStatus;

  public final ConstraintLayout layoutBottom;

  public final ExpandableLayout expandableLayout;

  /**
   * This is the binding of an included layout, not a plain view; the views inside the include are
   * reached through its own fields.
   */
  public final IncludeTimePickerBinding contentBinding;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final LinearLayout layoutExtra;

  public final ConstraintLayout layoutContainer;

  public final NestedScrollView scrollContainer;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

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

  public final View divider1;

  public final View divider2;

  public final X5WebView webView;

  /**
   * Written only by the subclass's setModel, so getModel returns null until a model has been set.
   */
  protected DeviceViewModel model;

  /**
   * Receives views that were already found in the inflated root, one argument per field. The
   * component, root and _localFieldCount are passed unchanged to ViewDataBinding.
   */
  protected FragmentDeviceBatteryUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTop, ConstraintLayout layoutBattery, ConstraintLayout layoutStatus,
      ConstraintLayout layoutBottom, ExpandableLayout expandableLayout,
      IncludeTimePickerBinding contentBinding, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, LinearLayout layoutExtra, ConstraintLayout layoutContainer,
      NestedScrollView scrollContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, View divider1, View divider2, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutBattery = layoutBattery;
    this.layoutStatus = layoutStatus;
    this.layoutBottom = layoutBottom;
    this.expandableLayout = expandableLayout;
    this.contentBinding = contentBinding;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.layoutExtra = layoutExtra;
    this.layoutContainer = layoutContainer;
    this.scrollContainer = scrollContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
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
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.webView = webView;
  }

  /**
   * The implementation is expected to store the model in the model field so that getModel can read
   * it back.
   */
  public abstract void setModel(DeviceViewModel model);

  public DeviceViewModel getModel() {
    return model;
  }

  public static FragmentDeviceBatteryUsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component in place of DataBindingUtil's default one.
   */
  @Deprecated
  public static FragmentDeviceBatteryUsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentDeviceBatteryUsBinding>inflateInternal(inflater, R.layout.fragment_device_battery_us, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static FragmentDeviceBatteryUsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBatteryUsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentDeviceBatteryUsBinding>inflateInternal(inflater, R.layout.fragment_device_battery_us, root, attachToRoot, component);
  }

  public static FragmentDeviceBatteryUsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBatteryUsBinding bind(View view, Object component) {
    // The result is cast to this type, so the view passed in must be the root of a
    // fragment_device_battery_us layout.
    return (FragmentDeviceBatteryUsBinding)bind(component, view, R.layout.fragment_device_battery_us);
  }
}
