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

/**
 * Abstract base binding for include_pump_data_time_picker, typed to PumpDataViewModel. The
 * concrete subclass supplies the views and implements setModel.
 */
public abstract class PumpDataTimePickerBinding extends ViewDataBinding {
  public final ImageView imageView1;

  public final ImageView imageView2;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioButton radioButton4;

  public final RadioGroup radioGroup;

  public final TextView tvIncludeTimePickerMode;

  protected PumpDataViewModel mModel;

  protected PumpDataTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, LinearLayout linearLayout1,
      LinearLayout linearLayout2, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup,
      TextView tvIncludeTimePickerMode) {
    // Java requires this call to come first. The assignments below only keep the views passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.tvIncludeTimePickerMode = tvIncludeTimePickerMode;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mModel.
   */
  public abstract void setModel(PumpDataViewModel model);

  public PumpDataViewModel getModel() {
    // Returns null unless a model has been stored.
    return mModel;
  }

  public static PumpDataTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDataTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated views are added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_pump_data_time_picker, root, attachToRoot, component);
  }

  public static PumpDataTimePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDataTimePickerBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the result is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_pump_data_time_picker, null, false, component);
  }

  public static PumpDataTimePickerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PumpDataTimePickerBinding bind(View view, Object component) {
    // The view must come from include_pump_data_time_picker for this cast to hold.
    return (PumpDataTimePickerBinding) ViewDataBinding.bind(component, view, R.layout.include_pump_data_time_picker);
  }
}
