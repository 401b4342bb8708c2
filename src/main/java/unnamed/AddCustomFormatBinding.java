/*
 * Holds seventeen views of the add custom format screen and a ReportViewModel, and offers static
 * inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or the static
 * ViewDataBinding.bind with R.layout.activity_add_custom_format, and the binding returned for that
 * layout is cast to this type. A subclass passes the mapped views to the constructor and stores
 * the model through setModel. getModel reads the model back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

/**
 * Base binding for the activity_add_custom_format layout. The subclass implements setModel and
 * stores the view model in the protected model field.
 */
public abstract class AddCustomFormatBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is assigned once in the constructor, and callers reach the
   * views through these fields.
   */
  public final NestedScrollView contentScroll;

  public final AppCompatImageView addImage;

  public final ConstraintLayout formBlockOne;

  public final AppCompatTextView labelOne;

  public final ConstraintLayout formBlockTwo;

  public final AppCompatTextView labelTwo;

  public final ConstraintLayout formBlockThree;

  public final ConstraintLayout formBlockFour;

  public final View divider;

  public final AppCompatImageView removeImage;

  public final AppCompatTextView titleText;

  public final ConstraintLayout footerLayout;

  public final AppCompatTextView helpText;

  public final RecyclerView formList;

  public final AppCompatTextView confirmText;

  public final AppCompatTextView cancelText;

  public final AppCompatTextView hintText;

  protected ReportViewModel model;

  /**
   * Arguments arrive in a different order from the field declarations. Each one is assigned by
   * name, so reordering the parameters means rematching the assignments below.
   */
  protected AddCustomFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelOne, ConstraintLayout formBlockOne, ConstraintLayout formBlockTwo,
      ConstraintLayout formBlockThree, ConstraintLayout formBlockFour, AppCompatTextView labelTwo,
      AppCompatTextView titleText, RecyclerView formList, AppCompatImageView addImage,
      NestedScrollView contentScroll, AppCompatImageView removeImage, ConstraintLayout footerLayout,
      AppCompatTextView helpText, AppCompatTextView confirmText, AppCompatTextView cancelText,
      AppCompatTextView hintText, View divider) {
    // The base constructor must run first. The seventeen view arguments are then stored as given,
    // so a view missing from the layout leaves its field null.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentScroll = contentScroll;
    this.addImage = addImage;
    this.formBlockOne = formBlockOne;
    this.labelOne = labelOne;
    this.formBlockTwo = formBlockTwo;
    this.labelTwo = labelTwo;
    this.formBlockThree = formBlockThree;
    this.formBlockFour = formBlockFour;
    this.divider = divider;
    this.removeImage = removeImage;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.helpText = helpText;
    this.formList = formList;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.hintText = hintText;
  }

  public abstract void setModel(ReportViewModel model);

  /**
   * Returns the field the subclass fills, which is null until a model has been stored.
   */
  public ReportViewModel getModel() {
    return model;
  }

  /**
   * The convenience overloads pass DataBindingUtil's default component. Every path uses
   * R.layout.activity_add_custom_format.
   */
  public static AddCustomFormatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // This goes to the four-argument overload with the default component, so root and attachToRoot
    // act as they do in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AddCustomFormatBinding inflate(LayoutInflater inflater) {
    // This goes to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AddCustomFormatBinding bind(View view) {
    // This goes to bind(View, Object) with the default component, so the view passed in must be
    // the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
   * new views are also added to root.
   */
  @Deprecated
  public static AddCustomFormatBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AddCustomFormatBinding>inflateInternal(inflater, R.layout.activity_add_custom_format,
    root, attachToRoot, component);
  }

  @Deprecated
  public static AddCustomFormatBinding inflate(LayoutInflater inflater, Object component) {
    // This inflates with no parent and attachToRoot false, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<AddCustomFormatBinding>inflateInternal(inflater, R.layout.activity_add_custom_format, null, false, component);
  }

  /**
   * The call below resolves to the static bind(Object, View, int) of ViewDataBinding, not to this
   * class's overload, because the component comes first.
   */
  @Deprecated
  public static AddCustomFormatBinding bind(View view, Object component) {
    // The cast relies on the view coming from activity_add_custom_format.
    return (AddCustomFormatBinding)bind(component, view, R.layout.activity_add_custom_format);
  }
}
