/*
 * Binding for the activity_schedule layout. It holds a scroll view, two constraint layouts, a
 * frame layout, two icons and three labels as final fields, plus a ScheduleViewModel slot whose
 * setter is abstract. The static inflate and bind overloads end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this one layout id, substituting DataBindingUtil's default
 * component when the caller gives none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ScheduleViewModel;

public abstract class ScheduleBinding extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconLeft;

  public final AppCompatImageView iconRight;

  public final FrameLayout frameLayout;

  public final AppCompatTextView labelText1;

  public final AppCompatTextView labelText2;

  public final AppCompatTextView labelText3;

  public final ConstraintLayout panelLayout;

  /**
   * Stays null until a subclass assigns it.
   */
  protected ScheduleViewModel model;

  /**
   * Argument order puts frameLayout before the icons and panelLayout before the labels. The three
   * AppCompatTextView and two AppCompatImageView parameters share types, so swapping two of them
   * still compiles and puts the wrong view in a field.
   */
  protected ScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ConstraintLayout rootLayout, FrameLayout frameLayout,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, ConstraintLayout panelLayout,
      AppCompatTextView labelText1, AppCompatTextView labelText2,
      AppCompatTextView labelText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.panelLayout = panelLayout;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
  }

  public abstract void setModel(ScheduleViewModel model);

  public ScheduleViewModel getModel() {
    return model;
  }

  public static ScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_schedule, root, attachToRoot, component);
  }

  @Deprecated
  public static ScheduleBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned hierarchy is detached and its root
    // gets no layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_schedule, null, false, component);
  }

  public static ScheduleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleBinding bind(View view, Object component) {
    // The view must be the root of this layout; the returned binding is cast to ScheduleBinding.
    return (ScheduleBinding)ViewDataBinding.bind(component, view, R.layout.activity_schedule);
  }
}
