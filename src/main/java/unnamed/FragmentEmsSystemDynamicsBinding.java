/*
 * Gives typed access to the list, refresh container and title views of the
 * fragment_ems_system_dynamics layout, plus an EmsSettingViewModel. Static inflate and bind
 * factories create the binding. They all route to ViewDataBinding's inflateInternal or bind with
 * this layout resource, and the short forms fill in the default component. The subclass implements
 * setModel and stores the value that getModel returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingViewModel;

public abstract class FragmentEmsSystemDynamicsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatTextView titleText;

  /**
   * Stays null until the subclass's setModel assigns it.
   */
  protected EmsSettingViewModel model;

  /**
   * Views arrive already looked up from the inflated root. The first three arguments go unchanged
   * to ViewDataBinding.
   */
  protected FragmentEmsSystemDynamicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  public abstract void setModel(EmsSettingViewModel model);

  public EmsSettingViewModel getModel() {
    return model;
  }

  public static FragmentEmsSystemDynamicsBinding inflate(LayoutInflater inflater) {
    // Inflates detached from any parent; the caller attaches the binding's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component instead of the default one.
   */
  @Deprecated
  public static FragmentEmsSystemDynamicsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentEmsSystemDynamicsBinding>inflateInternal(inflater, R.layout.fragment_ems_system_dynamics, null, false, component);
  }

  /**
   * root supplies the parent, and attachToRoot decides whether the inflated layout is added to it
   * right away.
   */
  public static FragmentEmsSystemDynamicsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmsSystemDynamicsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentEmsSystemDynamicsBinding>inflateInternal(inflater, R.layout.fragment_ems_system_dynamics, root, attachToRoot, component);
  }

  public static FragmentEmsSystemDynamicsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmsSystemDynamicsBinding bind(View view,
      Object component) {
    // The cast requires that the view is the root of a fragment_ems_system_dynamics layout.
    return (FragmentEmsSystemDynamicsBinding)bind(component, view, R.layout.fragment_ems_system_dynamics);
  }
}
