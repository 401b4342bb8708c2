/*
 * Binding for the activity_pump_data layout. It exposes a back image, a content layout, a tab
 * layout, a title text and a ViewPager2 pager as final fields, and holds a PumpDataViewModel slot.
 * Static inflate and bind overloads fill in the default binding component when none is given, then
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class PumpDataBinding3 extends ViewDataBinding {
  public final AppCompatImageView backImage;

  public final ConstraintLayout contentLayout;

  public final ViewPager2 pager;

  public final TabLayout tabLayout;

  public final AppCompatTextView titleText;

  protected PumpDataViewModel model;

  /**
   * The pager comes last among the parameters although it is declared third among the fields.
   * Every argument type differs, so the compiler rejects a misplaced one.
   */
  protected PumpDataBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, ConstraintLayout contentLayout, TabLayout tabLayout,
      AppCompatTextView titleText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  public abstract void setModel(PumpDataViewModel model);

  public PumpDataViewModel getModel() {
    return model;
  }

  /**
   * Delegates to inflate(inflater, component) with the default component, giving a detached
   * hierarchy with no parent.
   */
  public static PumpDataBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PumpDataBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDataBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated views are added to root; otherwise a non-null root only
    // shapes the layout parameters of the inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pump_data, root, attachToRoot, component);
  }

  @Deprecated
  public static PumpDataBinding3 inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pump_data, null, false, component);
  }

  public static PumpDataBinding3 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDataBinding3 bind(View view, Object component) {
    return (PumpDataBinding3)ViewDataBinding.bind(component, view, R.layout.activity_pump_data);
  }
}
