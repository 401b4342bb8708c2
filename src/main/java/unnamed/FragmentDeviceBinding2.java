/*
 * Data-binding class for the fragment_device layout. It holds the inflated views as final fields
 * plus the DeviceViewModel bound to them, and leaves setModel to a concrete subclass. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, while the bind overloads
 * attach to a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The component-only inflate overload inflates detached,
 * with a null root and attachToRoot false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.google.android.material.tabs.TabLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class FragmentDeviceBinding2 extends ViewDataBinding {
  public final ImageView imageView;

  public final MultiStateContainer pageStateContainer;

  public final TabLayout tabLayout;

  public final TextView tvPlantName;

  public final ViewPager2 viewPager;

  public final MultiStateContainer stateContainer;

  /**
   * Stays null until a subclass's setModel assigns it, so getModel returns null before binding.
   */
  protected DeviceViewModel model;

  /**
   * Arguments are positional and ordered differently from the field declarations. For example,
   * stateContainer comes before pageStateContainer, so swapping arguments would silently bind the
   * wrong views.
   */
  protected FragmentDeviceBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      MultiStateContainer stateContainer, MultiStateContainer pageStateContainer,
      TabLayout tabLayout, TextView tvPlantName,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.stateContainer = stateContainer;
    this.pageStateContainer = pageStateContainer;
    this.tabLayout = tabLayout;
    this.tvPlantName = tvPlantName;
    this.viewPager = viewPager;
  }

  public abstract void setModel(DeviceViewModel model);

  public DeviceViewModel getModel() {
    return model;
  }

  public static FragmentDeviceBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot follow LayoutInflater's meaning. With attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentDeviceBinding2>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDeviceBinding2 inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentDeviceBinding2>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  public static FragmentDeviceBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding2 bind(View view, Object component) {
    // The cast assumes the view was inflated from fragment_device.
    return (FragmentDeviceBinding2)bind(component, view, R.layout.fragment_device);
  }
}
