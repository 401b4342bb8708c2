/*
 * Holds typed references to the fifteen views of the activity_holiday layout, together with the
 * bound HolidayViewModel. Among these views are a SwipeRecyclerView, a NestedScrollView and a
 * ShapeRoundTextView. All static inflate and bind calls end in ViewDataBinding helpers keyed to
 * R.layout.activity_holiday, and the short overloads substitute DataBindingUtil's default
 * component. A concrete subclass implements setModel and keeps the value in model for getModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class HolidayActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeRoundTextView addButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * The class only exposes this list; it sets no adapter or swipe handling on it.
   */
  @NonNull
  public final SwipeRecyclerView holidayList;

  @NonNull
  public final AppCompatTextView endText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Null until setModel runs in the subclass; getModel returns it as stored.
   */
  protected HolidayViewModel model;

  protected HolidayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatImageView shareImage,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      ShapeRoundTextView addButton, ConstraintLayout footerLayout,
      NestedScrollView scrollView, ConstraintLayout listLayout,
      ConstraintLayout emptyLayout, SwipeRecyclerView holidayList,
      AppCompatTextView endText, AppCompatTextView nameText, AppCompatTextView statusText,
      AppCompatTextView tipText, AppCompatTextView countText) {
    // The superclass is set up before any field; the fifteen views are then stored in the same
    // order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.addButton = addButton;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.listLayout = listLayout;
    this.emptyLayout = emptyLayout;
    this.holidayList = holidayList;
    this.endText = endText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.tipText = tipText;
    this.countText = countText;
  }

  public abstract void setModel(@Nullable HolidayViewModel model);

  @Nullable
  public HolidayViewModel getModel() {
    return model;
  }

  @NonNull
  public static HolidayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience form that is the same as the deprecated four-argument overload with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolidayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolidayActivityBinding bind(@NonNull View view) {
    // For a view tree that was already inflated elsewhere; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolidayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path in this class ends here with the activity_holiday layout id.
    return ViewDataBinding.<HolidayActivityBinding>inflateInternal(inflater, R.layout.activity_holiday, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HolidayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<HolidayActivityBinding>inflateInternal(inflater, R.layout.activity_holiday, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HolidayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the base bind and casts the result back to this class.
    return (HolidayActivityBinding)bind(component, view, R.layout.activity_holiday);
  }
}
