/*
 * Typed handle on the activity_system_settings views, plus the SystemSettingsViewModel set by a
 * subclass's setModel. The views are two SwitchButtons, five text items, three divider views, a
 * LinearLayout container, a constraint Group and an included title bar binding. The static inflate
 * and bind overloads default the component and pass the fixed layout id to the base class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.me.SystemSettingsViewModel;
import com.suke.widget.SwitchButton;

public abstract class SystemSettingsBinding extends ViewDataBinding {
  /**
   * Changing this Group's visibility changes every view it references at once.
   */
  public final Group groupSwitches;

  public final LinearLayout llContainer;

  public final SwitchButton switchPush;

  public final SwitchButton switchSound;

  /**
   * Included title bar binding, not a View.
   */
  public final IncludedTitleBarBinding includedBinding;

  public final TextView tvItem1;

  public final TextView tvItem2;

  public final TextView tvItem3;

  public final TextView tvItem4;

  public final TextView tvItem5;

  public final View viewDivider1;

  public final View viewDivider2;

  public final View viewDivider3;

  protected SystemSettingsViewModel mModel;

  /**
   * The two SwitchButtons, the five TextViews and the three Views form same-typed runs, so
   * reordering within a run compiles yet binds the wrong view. Keep switchPush before switchSound,
   * tvItem1 to tvItem5, and viewDivider1 to viewDivider3.
   */
  protected SystemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupSwitches, LinearLayout llContainer, SwitchButton switchPush,
      SwitchButton switchSound, IncludedTitleBarBinding includedBinding, TextView tvItem1, TextView tvItem2,
      TextView tvItem3, TextView tvItem4, TextView tvItem5, View viewDivider1, View viewDivider2,
      View viewDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSwitches = groupSwitches;
    this.llContainer = llContainer;
    this.switchPush = switchPush;
    this.switchSound = switchSound;
    this.includedBinding = includedBinding;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  public abstract void setModel(SystemSettingsViewModel model);

  /**
   * Null until a subclass sets mModel.
   */
  public SystemSettingsViewModel getModel() {
    return mModel;
  }

  /**
   * With no parent, layout_ attributes on the layout root are ignored.
   */
  public static SystemSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SystemSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads that take a component end here or below with activity_system_settings.
   */
  @Deprecated
  public static SystemSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.activity_system_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static SystemSettingsBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.activity_system_settings, null, false, component);
  }

  /**
   * Use on a root view already inflated from activity_system_settings.
   */
  public static SystemSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemSettingsBinding bind(View view, Object component) {
    return (SystemSettingsBinding) bind(component, view, R.layout.activity_system_settings);
  }
}
