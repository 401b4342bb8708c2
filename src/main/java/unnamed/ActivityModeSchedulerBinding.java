/*
 * Declares the shared shape of the activity_mode_scheduler binding. It has eleven view fields set
 * once by the constructor, a model field, and an abstract setModel that a concrete subclass fills
 * in. The static inflate and bind methods all end in the library's inflateInternal or bind with
 * this layout's id, which build the concrete subclass and cast it back to this type. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel;

/**
 * Abstract binding for the activity_mode_scheduler layout; public fields hold its views and are
 * assigned only in the constructor.
 */
public abstract class ActivityModeSchedulerBinding extends ViewDataBinding {

  public final CheckBox checkBoxOne;
  public final CheckBox checkBoxTwo;
  public final ConstraintLayout constraintLayoutOne;
  public final ConstraintLayout constraintLayoutTwo;
  public final ImageView imageViewOne;
  public final ImageView imageViewTwo;
  /**
   * Binding of the included top bar, reached through its own fields.
   */
  public final IncludedTitleBarBinding includedBinding;
  public final TextView textViewOne;
  public final TextView textViewTwo;
  public final TextView textViewThree;
  public final TextView textViewFour;
  /**
   * Null until a subclass stores a model.
   */
  protected com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel model;

  /**
   * Subclasses pass views already found by id; the fields are final, so a view cannot be replaced
   * after construction.
   */
  protected ActivityModeSchedulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxOne, CheckBox checkBoxTwo, ConstraintLayout constraintLayoutOne,
      ConstraintLayout constraintLayoutTwo, ImageView imageViewOne, ImageView imageViewTwo,
      IncludedTitleBarBinding includedBinding, TextView textViewOne, TextView textViewTwo,
      TextView textViewThree, TextView textViewFour) {
    // Must run first, as Java requires; _localFieldCount tells the base class how many observables
    // the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.includedBinding = includedBinding;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
  }

  /**
   * Subclasses keep the model and push its values into the views.
   */
  public abstract void setModel(
      com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel model);

  public com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel getModel() {
    // Returns the model field as last written by a subclass, or null if it was never written.
    return model;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only borrows root's layout parameters.
   */
  public static ActivityModeSchedulerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_mode_scheduler layout, or the cast to this type
   * fails.
   */
  public static ActivityModeSchedulerBinding bind(View view) {
    // Passes the default component through to the deprecated overload below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModeSchedulerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it; the cast holds
    // only if that layout maps to a subclass of this type.
    return (ActivityModeSchedulerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mode_scheduler, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityModeSchedulerBinding bind(View view, Object component) {
    // Builds the binding for this layout id over an already inflated view.
    return (ActivityModeSchedulerBinding)ViewDataBinding.bind(component, view, R.layout.activity_mode_scheduler);
  }

  /**
   * No parent is given, so the view comes back unattached and without parent layout parameters.
   */
  public static ActivityModeSchedulerBinding inflate(LayoutInflater inflater) {
    // Same as the component overload below, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModeSchedulerBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityModeSchedulerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mode_scheduler, null, false, component);
  }
}
