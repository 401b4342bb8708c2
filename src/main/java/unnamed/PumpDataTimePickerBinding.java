/*
 * Typed access to the views of the include_pump_data_time_picker layout, which holds four radio
 * options in one RadioGroup, up and down arrow images and a selected-time text, together with the
 * PumpDataViewModel bound to it. The inflate and bind overloads without a component delegate to
 * the ones that take one, filling in DataBindingUtil's default component. The constructor fixes
 * every view field, while setModel is abstract and left to the concrete subclass.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

public abstract class PumpDataTimePickerBinding extends ViewDataBinding {
  public final ImageView upArrowImage;

  public final ImageView downArrowImage;

  public final LinearLayout llTimeIncreaseReduce;

  public final LinearLayout llTimePicker;

  public final RadioButton radioOne;

  public final RadioButton radioTwo;

  public final RadioButton radioThree;

  public final RadioButton radioFour;

  public final RadioGroup rgTimepicker;

  public final TextView selectedTimeText;

  /**
   * Null until the subclass stores a model; getModel returns it as is.
   */
  protected PumpDataViewModel mModel;

  protected PumpDataTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView upArrowImage, ImageView downArrowImage, LinearLayout llTimeIncreaseReduce,
      LinearLayout llTimePicker, RadioButton radioOne, RadioButton radioTwo,
      RadioButton radioThree, RadioButton radioFour, RadioGroup rgTimepicker,
      TextView selectedTimeText) {
    // The base class must receive the component, root view and observed-field count before the
    // views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The arrow images and radio buttons are stored in parameter order; swapping two same-typed
    // arguments would still compile but wire the wrong view.
    this.upArrowImage = upArrowImage;
    this.downArrowImage = downArrowImage;
    this.llTimeIncreaseReduce = llTimeIncreaseReduce;
    this.llTimePicker = llTimePicker;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.rgTimepicker = rgTimepicker;
    this.selectedTimeText = selectedTimeText;
  }

  public abstract void setModel(PumpDataViewModel model);

  public PumpDataViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root at once.
   */
  public static PumpDataTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDataTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates include_pump_data_time_picker with the given component; the generic return type is
    // inferred, so no cast is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_pump_data_time_picker, root, attachToRoot, component);
  }

  public static PumpDataTimePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDataTimePickerBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller must add the root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_pump_data_time_picker, null, false, component);
  }

  public static PumpDataTimePickerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDataTimePickerBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the base type; the cast holds only when view came from
    // include_pump_data_time_picker.
    return (PumpDataTimePickerBinding) ViewDataBinding.bind(component, view, R.layout.include_pump_data_time_picker);
  }
}
