/*
 * Abstract data binding base for the mode scheduler edit layout: it keeps final references to the
 * layout's text, image and container views, to the bindings of two included charging time pickers,
 * and to the model. Its static inflate and bind overloads hand the activity_mode_scheduler_edit
 * layout id to the data binding library, which creates the concrete subclass; the short overloads
 * supply the default binding component and forward to the deprecated ones that take a component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerEditActivityViewModel;

public abstract class ModeSchedulerEditActivityBinding extends ViewDataBinding {
  public final ImageView imageFive;

  public final ImageView imageFour;

  public final ImageView imageOne;

  public final ImageView imageSix;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final LinearLayout linearOne;

  public final LinearLayout linearThree;

  public final LinearLayout linearTwo;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutThree;

  public final ConstraintLayout layoutTwo;

  /**
   * Binding objects for two included time picker layouts rather than plain views; the pickers'
   * inner views are reached through these bindings.
   */
  public final IncludeChargingTimePickerBinding timeStartBinding;

  public final IncludeChargingTimePickerBinding timeEndBinding;

  public final TextView textEight;

  public final TextView textEleven;

  public final TextView textFifteen;

  public final TextView confirmButton;

  public final TextView textFour;

  public final TextView textFourteen;

  public final TextView textNine;

  public final TextView textOne;

  public final TextView textSeven;

  public final TextView textSeventeen;

  public final TextView textSix;

  public final TextView textSixteen;

  public final TextView textTen;

  public final TextView textThirteen;

  public final TextView textThree;

  public final TextView textTwelve;

  public final TextView textTwo;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * Typed only as View, so callers must cast to reach anything more specific.
   */
  public final View titleBar;

  protected ModeSchedulerEditActivityViewModel model;

  /**
   * Parameter order differs from field order: the first four texts come first, then the two picker
   * bindings, the six images and the containers, with confirmButton between layoutThree and
   * textSix and titleBar last; passing views in field order would put them into the wrong fields.
   */
  protected ModeSchedulerEditActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, IncludeChargingTimePickerBinding timeStartBinding,
      IncludeChargingTimePickerBinding timeEndBinding, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, LinearLayout linearOne,
      LinearLayout linearTwo, LinearLayout linearThree, ConstraintLayout layoutThree,
      TextView confirmButton, TextView textSix, TextView textSeven, TextView textEight, TextView textNine,
      TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen,
      AppCompatTextView titleText, TextView textFourteen, TextView textFifteen,
      AppCompatTextView subtitleText, TextView textSixteen, TextView textSeventeen, View titleBar) {
    // Fields are set after super returns, so they are still null while the base constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.linearOne = linearOne;
    this.linearThree = linearThree;
    this.linearTwo = linearTwo;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.timeStartBinding = timeStartBinding;
    this.timeEndBinding = timeEndBinding;
    this.textEight = textEight;
    this.textEleven = textEleven;
    this.textFifteen = textFifteen;
    this.confirmButton = confirmButton;
    this.textFour = textFour;
    this.textFourteen = textFourteen;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSeventeen = textSeventeen;
    this.textSix = textSix;
    this.textSixteen = textSixteen;
    this.textTen = textTen;
    this.textThirteen = textThirteen;
    this.textThree = textThree;
    this.textTwelve = textTwelve;
    this.textTwo = textTwo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  /**
   * The subclass decides how the model is stored; getModel only reads the protected field.
   */
  public abstract void setModel(ModeSchedulerEditActivityViewModel model);

  public ModeSchedulerEditActivityViewModel getModel() {
    return model;
  }

  public static ModeSchedulerEditActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; the default component comes from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ModeSchedulerEditActivityBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModeSchedulerEditActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModeSchedulerEditActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mode_scheduler_edit, root, attachToRoot, component);
  }

  @Deprecated
  public static ModeSchedulerEditActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mode_scheduler_edit, null, false, component);
  }

  @Deprecated
  public static ModeSchedulerEditActivityBinding bind(View view, Object component) {
    // bind wraps an already inflated view of this layout; the cast assumes the library returns
    // this type for the layout id.
    return (ModeSchedulerEditActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_mode_scheduler_edit);
  }
}
