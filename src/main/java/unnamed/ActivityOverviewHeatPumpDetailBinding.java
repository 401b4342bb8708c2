/*
 * Gives typed access to the views of a heat-pump detail screen, including a list, a
 * swipe-to-refresh container and the binding of an included layout, plus the view model bound to
 * them. A concrete subclass hands the views to the protected constructor, which only stores them.
 * The subclass also implements setModel, and getModel reads the mModel field it fills. Instances
 * come from the static inflate and bind helpers: the plain overloads add the default binding
 * component and forward to the deprecated ones, which call ViewDataBinding with this layout's
 * resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.progress.CircleProgress;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewHeatPumpDetailViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

/**
 * Abstract with a protected constructor, so callers reach it only through inflate or bind, which
 * return the layout's concrete binding.
 */
public abstract class ActivityOverviewHeatPumpDetailBinding extends ViewDataBinding {
  @Bindable
  protected OverviewHeatPumpDetailViewModel mModel;

  /**
   * The fields the screen uses carry its names; the constructor's parameter order (the views'
   * ids in alphabetical order) links each field to its view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * closeButton is the only ShapeRoundTextView; the other clickable-looking views are image views
   * or layouts.
   */
  @NonNull
  public final ShapeRoundTextView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * valueOne to valueFour are plain TextView fields, while the label fields further down are
   * AppCompatTextView.
   */
  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  /**
   * There is no rowOne; linearLayout1 is the LinearLayout that comes before rowTwo to rowSix in
   * both the fields and the constructor.
   */
  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final AppCompatImageView iconNine;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final ConstraintLayout panelSix;

  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter have been set on it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final AppCompatTextView labelThree;

  /**
   * A SwipeRefreshLayout reports pull-down gestures on its child to whatever refresh listener the
   * caller sets on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CircleProgress progressCircle;

  @NonNull
  public final TextView valueSeven;

  /**
   * Holds the binding of an included layout, so the included views are reached through it; no
   * fields for them exist here.
   */
  @NonNull
  public final IncludeBinding includedLayout;

  @NonNull
  public final TextView valueEight;

  @NonNull
  public final AppCompatTextView labelFour;

  /**
   * Each parameter is assigned to the field of the same name, so the caller's argument order must
   * match this list; swapping two views of the same type would compile and mix them up.
   */
  protected ActivityOverviewHeatPumpDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout1, ShapeRoundTextView closeButton,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView valueOne,
      TextView valueTwo, TextView valueThree, TextView valueFour, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
      LinearLayout linearLayout1, AppCompatImageView imageView5, AppCompatImageView imageView6,
      LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
      LinearLayout rowFive, LinearLayout rowSix, AppCompatImageView iconSeven,
      AppCompatImageView iconEight, ConstraintLayout constraintLayout4, TextView valueFive,
      AppCompatImageView iconNine, ConstraintLayout constraintLayout5, TextView valueSix,
      AppCompatImageView imageView10, ConstraintLayout panelSix,
      AppCompatImageView imageView11, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, RecyclerView listView, LinearLayout linearLayout7,
      AppCompatTextView labelThree, SwipeRefreshLayout refreshLayout,
      CircleProgress progressCircle, TextView valueSeven, IncludeBinding includedLayout,
      TextView valueEight, AppCompatTextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.closeButton = closeButton;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.linearLayout1 = linearLayout1;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.constraintLayout4 = constraintLayout4;
    this.valueFive = valueFive;
    this.iconNine = iconNine;
    this.constraintLayout5 = constraintLayout5;
    this.valueSix = valueSix;
    this.imageView10 = imageView10;
    this.panelSix = panelSix;
    this.imageView11 = imageView11;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.listView = listView;
    this.linearLayout7 = linearLayout7;
    this.labelThree = labelThree;
    this.refreshLayout = refreshLayout;
    this.progressCircle = progressCircle;
    this.valueSeven = valueSeven;
    this.includedLayout = includedLayout;
    this.valueEight = valueEight;
    this.labelFour = labelFour;
  }

  /**
   * Implemented by the concrete subclass; getModel returns null until that implementation fills
   * mModel.
   */
  public abstract void setModel(@Nullable OverviewHeatPumpDetailViewModel model);

  @Nullable
  public OverviewHeatPumpDetailViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates with the default binding component. With attachToRoot true the new view is added to
   * root; otherwise root, when given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added to
   * a container.
   */
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view already inflated from this layout; the view should be that
   * layout's root.
   */
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the overloads above pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOverviewHeatPumpDetailBinding>inflateInternal(inflater, R.layout.activity_overview_heat_pump_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ActivityOverviewHeatPumpDetailBinding>inflateInternal(inflater, R.layout.activity_overview_heat_pump_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up for this layout's resource id.
    return (ActivityOverviewHeatPumpDetailBinding)bind(component, view, R.layout.activity_overview_heat_pump_detail);
  }
}
