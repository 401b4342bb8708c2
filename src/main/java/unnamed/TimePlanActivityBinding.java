/*
 * Exposes the views of the activity_time_plan layout together with its TimePlanActivityViewModel:
 * a RecyclerView inside a scroll view, an empty-state layout, add, edit, delete and help images, a
 * submit button in a button bar, week and month texts, several hint and note texts, and the
 * binding of an included title bar. The constructor fixes all of these once, and setModel is
 * abstract so that the concrete subclass stores the model in mModel. The inflate methods build the
 * views from R.layout.activity_time_plan, the bind methods wrap an existing view tree, and the
 * overloads without a component pass DataBindingUtil's default component on to the ones that take
 * one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.TimePlanActivityViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

public abstract class TimePlanActivityBinding extends ViewDataBinding {
  public final ShapeRoundTextView submitButton;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView weekText;

  public final AppCompatTextView monthText;

  public final ImageView addImage;

  public final AppCompatImageView helpImage;

  public final ImageView deleteImage;

  public final ImageView editImage;

  public final LinearLayout emptyLayout;

  public final LinearLayoutCompat buttonBar;

  public final NestedScrollView listScroll;

  /**
   * The list view of the screen, alongside emptyLayout; the binding itself does not switch between
   * them.
   */
  public final RecyclerView recyclerView;

  /**
   * Holds the binding of an included layout, typed IncludedTitleBarBinding, rather than a plain view.
   */
  public final IncludedTitleBarBinding includeTopBar;

  public final AppCompatTextView hintText;

  public final AppCompatTextView infoText;

  public final AppCompatTextView noteText;

  public final AppCompatTextView footerText;

  public final View dividerView;

  /**
   * Null until the subclass assigns it; getModel reads it as is.
   */
  protected TimePlanActivityViewModel mModel;

  /**
   * Arguments are taken in this fixed order; several share AppCompatTextView or ImageView as their
   * type, so a misordered call still compiles but binds the wrong views.
   */
  protected TimePlanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeRoundTextView submitButton, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView weekText, AppCompatTextView monthText,
      ImageView addImage, AppCompatImageView helpImage, ImageView deleteImage,
      ImageView editImage, LinearLayout emptyLayout, LinearLayoutCompat buttonBar,
      NestedScrollView listScroll, RecyclerView recyclerView, IncludedTitleBarBinding includeTopBar,
      AppCompatTextView hintText, AppCompatTextView infoText, AppCompatTextView noteText,
      AppCompatTextView footerText, View dividerView) {
    // The base class stores the component, root and local field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.weekText = weekText;
    this.monthText = monthText;
    this.addImage = addImage;
    this.helpImage = helpImage;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.emptyLayout = emptyLayout;
    this.buttonBar = buttonBar;
    this.listScroll = listScroll;
    this.recyclerView = recyclerView;
    this.includeTopBar = includeTopBar;
    this.hintText = hintText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  public abstract void setModel(TimePlanActivityViewModel model);

  public TimePlanActivityViewModel getModel() {
    return mModel;
  }

  public static TimePlanActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() and inflates into root, attaching only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePlanActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns the inferred binding type for activity_time_plan, so no cast is
    // needed here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_plan, root, attachToRoot, component);
  }

  public static TimePlanActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePlanActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root and false leave the root view without a parent, for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_plan, null, false, component);
  }

  public static TimePlanActivityBinding bind(View view) {
    // Binds a view already inflated from activity_time_plan, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePlanActivityBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast, which fails for a view from
    // another layout.
    return (TimePlanActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_time_plan);
  }
}
