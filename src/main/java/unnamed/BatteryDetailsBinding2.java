/*
 * Gives typed access to the tab bar, included header and pager of the activity_battery_details
 * layout. It also holds a BatteryDetailsViewModel, which a concrete subclass stores through
 * setModel and getModel reads back. Instances come from inflate, which builds the views from the
 * layout, or from bind, which wraps an existing tree. The short overloads pass the default binding
 * component on to the longer ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class BatteryDetailsBinding2 extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Binding of an included layout, so the header's own views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final IncludedTitleBarBinding includedHeader;

  @NonNull
  public final ViewPager2 viewPager;

  protected BatteryDetailsViewModel model;

  /**
   * Arguments are stored in the order tab layout, header, pager; _root and _localFieldCount go
   * straight to ViewDataBinding.
   */
  protected BatteryDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, IncludedTitleBarBinding includedHeader, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.includedHeader = includedHeader;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable BatteryDetailsViewModel model);

  @Nullable
  public BatteryDetailsViewModel getModel() {
    return model;
  }

  @NonNull
  public static BatteryDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatteryDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path reaches inflateInternal with R.layout.activity_battery_details; the
    // no-root overload below passes null and false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_battery_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BatteryDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_battery_details, null, false, bindingComponent);
  }

  /**
   * Uses the default component; the view must be the root of activity_battery_details.
   */
  public static BatteryDetailsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryDetailsBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding found for this layout id to this class.
    return (BatteryDetailsBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_battery_details);
  }
}
