/*
 * Abstract data-binding class for the dialog_pump_pop layout that holds final references to the
 * dialog's views. The static inflate and bind methods get an instance through ViewDataBinding,
 * passing the layout id and a binding component, and the concrete object they return is cast to
 * this type. The constructor only stores the views it is given, so the fields are set exactly
 * once.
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

/**
 * Class for layout binding
 */
public abstract class DialogPumpPopBinding extends ViewDataBinding {
  /**
   * The view fields are assigned only in the constructor and are never reassigned, so a binding
   * always refers to the views it was created with.
   */
  public final ConstraintLayout layoutBottom;

  public final ConstraintLayout layoutMiddle;

  public final ConstraintLayout layoutTop;

  public final AppCompatImageView imageArrow;

  public final AppCompatImageView imageDetail;

  public final AppCompatImageView imageIcon;

  public final AppCompatImageView imageStatus;

  public final View dividerA;

  public final View dividerB;

  public final View dividerBottom;

  public final View dividerC;

  public final View dividerD;

  public final View dividerE;

  public final AppCompatTextView textDetail1;

  public final AppCompatTextView textDetail2;

  public final AppCompatTextView textDetail3;

  public final AppCompatTextView textDetail4;

  public final AppCompatTextView textDetail5;

  public final AppCompatTextView textDetail6;

  public final AppCompatTextView textDetail7;

  public final AppCompatTextView textDetail8;

  public final AppCompatTextView textInfo1;

  public final AppCompatTextView textInfo2;

  public final AppCompatTextView textInfo3;

  public final AppCompatTextView textInfo4;

  public final AppCompatTextView textInfo5;

  public final AppCompatTextView textInfo6;

  public final AppCompatTextView textLabel1;

  public final AppCompatTextView textLabel2;

  public final AppCompatTextView textLabel3;

  public final AppCompatTextView textLabel4;

  public final AppCompatTextView textLabel5;

  public final AppCompatTextView textLabel6;

  public final AppCompatTextView textSubtitle;

  public final AppCompatTextView textTitle;

  public final AppCompatTextView textValue1;

  public final AppCompatTextView textValue2;

  /**
   * The parameter order is not the field order; for example, dividerA follows textDetail4 and
   * imageDetail follows dividerA. Many parameters share a type, so arguments passed in the wrong
   * order still compile and bind the wrong views.
   */
  protected DialogPumpPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutBottom, ConstraintLayout layoutMiddle, ConstraintLayout layoutTop,
      AppCompatImageView imageArrow, AppCompatTextView textDetail1, AppCompatTextView textDetail2,
      AppCompatTextView textDetail3, AppCompatTextView textDetail4, View dividerA,
      AppCompatImageView imageDetail, AppCompatTextView textDetail5, AppCompatTextView textDetail6,
      AppCompatTextView textDetail7, AppCompatTextView textDetail8, AppCompatTextView textInfo1,
      AppCompatTextView textInfo2, View dividerB, View dividerBottom, AppCompatImageView imageIcon,
      AppCompatTextView textInfo3, AppCompatTextView textInfo4, AppCompatTextView textInfo5,
      AppCompatTextView textInfo6, AppCompatTextView textLabel1, AppCompatTextView textLabel2,
      View dividerC, View dividerD, AppCompatTextView textLabel3, AppCompatTextView textLabel4,
      AppCompatImageView imageStatus, AppCompatTextView textLabel5, AppCompatTextView textLabel6,
      AppCompatTextView textSubtitle, AppCompatTextView textTitle, AppCompatTextView textValue1,
      AppCompatTextView textValue2, View dividerE) {
    // The binding component, root view and local field count go straight to ViewDataBinding; this
    // class uses none of them itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.imageArrow = imageArrow;
    this.imageDetail = imageDetail;
    this.imageIcon = imageIcon;
    this.imageStatus = imageStatus;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerBottom = dividerBottom;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
    this.textDetail1 = textDetail1;
    this.textDetail2 = textDetail2;
    this.textDetail3 = textDetail3;
    this.textDetail4 = textDetail4;
    this.textDetail5 = textDetail5;
    this.textDetail6 = textDetail6;
    this.textDetail7 = textDetail7;
    this.textDetail8 = textDetail8;
    this.textInfo1 = textInfo1;
    this.textInfo2 = textInfo2;
    this.textInfo3 = textInfo3;
    this.textInfo4 = textInfo4;
    this.textInfo5 = textInfo5;
    this.textInfo6 = textInfo6;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
  }

  public static DialogPumpPopBinding inflate(LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, with no parent and no attaching, through the
    // deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the single-argument inflate, but the caller chooses the binding component.
   */
  @Deprecated
  public static DialogPumpPopBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater gives the root view no parent-based layout params, and
    // the view is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pump_pop, null, false, component);
  }

  /**
   * Inflates into the given parent using the default component; attachToRoot decides whether the
   * new view is added to root.
   */
  public static DialogPumpPopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPumpPopBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes root and attachToRoot through unchanged, so the parent supplies the layout params
    // even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pump_pop, root, attachToRoot, component);
  }

  /**
   * Binds to a view that is already inflated, using the default component, without inflating
   * again.
   */
  public static DialogPumpPopBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPumpPopBinding bind(View view, Object component) {
    // The base bind looks up the binding by the dialog_pump_pop layout id, and the cast narrows
    // the result to this class.
    return (DialogPumpPopBinding)bind(component, view, R.layout.dialog_pump_pop);
  }
}
