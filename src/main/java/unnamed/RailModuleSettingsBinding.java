/*
 * Exposes the views of the activity_rail_module_settings screen and holds its
 * RailModuleSettingsViewModel. These views are a RecyclerView, an icon, three text views and an
 * included title bar binding. A subclass implements setModel. Callers reach instances through the
 * static inflate and bind overloads, which default the component and fix the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.RailModuleSettingsViewModel;

public abstract class RailModuleSettingsBinding extends ViewDataBinding {
  public final ConstraintLayout clContent;

  public final ImageView ivIcon;

  public final RecyclerView rvList;

  /**
   * Binding of the included title bar, not a View itself.
   */
  public final IncludedTitleBarBinding includedBinding;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvEmpty;

  /**
   * Stays null until a subclass assigns it, so getModel can return null.
   */
  protected RailModuleSettingsViewModel mModel;

  /**
   * includedBinding sits between view arguments of other types. The three TextViews must arrive in
   * title, subtitle, empty order, because a swap still compiles.
   */
  protected RailModuleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivIcon, RecyclerView rvList,
      IncludedTitleBarBinding includedBinding, TextView tvTitle, TextView tvSubtitle, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.rvList = rvList;
    this.includedBinding = includedBinding;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setModel(RailModuleSettingsViewModel model);

  public RailModuleSettingsViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped.
   */
  public static RailModuleSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RailModuleSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RailModuleSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate paths converge here or in the next overload with the
    // activity_rail_module_settings id.
    return inflateInternal(inflater, R.layout.activity_rail_module_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static RailModuleSettingsBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.activity_rail_module_settings, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout instead of inflating a new one.
   */
  public static RailModuleSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RailModuleSettingsBinding bind(View view, Object component) {
    return (RailModuleSettingsBinding) bind(component, view, R.layout.activity_rail_module_settings);
  }
}
