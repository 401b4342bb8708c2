/*
 * Typed binding for the include_charger_time_picker layout. It holds the layout's previous and
 * next buttons, two LinearLayout containers, the time-type RadioGroup with its four RadioButtons,
 * the title text, and a bindable ChargerDataViewModel. Every static inflate and bind method ends
 * in a data-binding library call with that layout id and casts the result. The concrete subclass
 * the library creates supplies the views through the protected constructor and implements
 * setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerDataViewModel;

public abstract class ChargerTimePickerBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout layoutSelectTime;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbTotal;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RadioGroup rgTimeType;

  @NonNull
  public final TextView tvTitle;

  /**
   * getModel reads this field. setModel is abstract, so getModel reflects a model only once the
   * subclass assigns this field.
   */
  @Bindable
  protected ChargerDataViewModel viewModel;

  protected ChargerTimePickerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNext, ImageView btnPrevious, LinearLayout llFirst, LinearLayout layoutSelectTime,
      RadioButton rbDay, RadioButton rbTotal, RadioButton rbMonth, RadioButton rbYear,
      RadioGroup rgTimeType, TextView tvTitle) {
    // Java requires the superclass constructor to run first, so the views are assigned after it.
    // Every view field is final, so the set of views is fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.llFirst = llFirst;
    this.layoutSelectTime = layoutSelectTime;
    this.rbDay = rbDay;
    this.rbTotal = rbTotal;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rgTimeType = rgTimeType;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ChargerDataViewModel model);

  @Nullable
  public ChargerDataViewModel getModel() {
    return viewModel;
  }

  @NonNull
  public static ChargerTimePickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargerTimePickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only when the binding the library creates for this layout id is a
    // ChargerTimePickerBinding2 subtype.
    return (ChargerTimePickerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.include_charger_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ChargerTimePickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargerTimePickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot false, so the caller
    // must add the root view to a hierarchy itself.
    return (ChargerTimePickerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.include_charger_time_picker, null, false, component);
  }

  public static ChargerTimePickerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargerTimePickerBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating one. The view must be the root of
    // include_charger_time_picker.
    return (ChargerTimePickerBinding2)ViewDataBinding.bind(component, view, R.layout.include_charger_time_picker);
  }
}
