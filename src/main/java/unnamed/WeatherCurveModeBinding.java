/*
 * Binding for the activity_weather_curve_mode layout. It exposes three icons, two constraint
 * layouts, three text views and a divider view as final fields. It keeps a PumpDataViewModel slot,
 * the same model type PumpDataBinding3 uses, set through an abstract setter and read by getModel.
 * Inflate and bind overloads supply the default binding component when none is given and reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

public abstract class WeatherCurveModeBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage1;

  public final AppCompatImageView iconImage2;

  public final ConstraintLayout contentLayout1;

  public final AppCompatImageView iconImage3;

  public final ConstraintLayout contentLayout2;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final View dividerView;

  /**
   * Null until a subclass assigns it.
   */
  protected PumpDataViewModel model;

  /**
   * Parameters interleave images and layouts exactly as the fields are declared. The same-typed
   * arguments, three images and three texts, are told apart only by position.
   */
  protected WeatherCurveModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage1, AppCompatImageView iconImage2,
      ConstraintLayout contentLayout1, AppCompatImageView iconImage3,
      ConstraintLayout contentLayout2, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.contentLayout1 = contentLayout1;
    this.iconImage3 = iconImage3;
    this.contentLayout2 = contentLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.dividerView = dividerView;
  }

  public abstract void setModel(PumpDataViewModel model);

  public PumpDataViewModel getModel() {
    return model;
  }

  public static WeatherCurveModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WeatherCurveModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views become children of root; with false, a non-null
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherCurveModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_curve_mode, root, attachToRoot, component);
  }

  @Deprecated
  public static WeatherCurveModeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the result is not attached to any view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_curve_mode, null, false, component);
  }

  public static WeatherCurveModeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherCurveModeBinding bind(View view, Object component) {
    // Casts the binding returned for this layout id; the view must be the root of that layout.
    return (WeatherCurveModeBinding)ViewDataBinding.bind(component, view, R.layout.activity_weather_curve_mode);
  }
}
