/*
 * Binding for the activity_step_two layout. It holds one icon and three text views as final
 * fields, and a MyBaseViewModel slot whose setter subclasses supply. Inflate and bind overloads
 * pass the default binding component when none is given and reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public abstract class StepTwoBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  /**
   * Null until a subclass assigns it.
   */
  protected MyBaseViewModel model;

  /**
   * The three text views share a type, so their argument order alone decides which field each
   * lands in.
   */
  protected StepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setModel(MyBaseViewModel model);

  public MyBaseViewModel getModel() {
    return model;
  }

  /**
   * Same in effect as inflate(inflater, null, false): no parent, not attached, and the default
   * component.
   */
  public static StepTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StepTwoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepTwoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_step_two, root, attachToRoot, component);
  }

  @Deprecated
  public static StepTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_step_two, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_step_two, using the default component.
   */
  public static StepTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepTwoBinding bind(View view, Object component) {
    return (StepTwoBinding)ViewDataBinding.bind(component, view, R.layout.activity_step_two);
  }
}
