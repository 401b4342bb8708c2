/*
 * Gives typed, non-null access to every view of one scheduler screen layout and to the view model
 * bound to it. A concrete subclass passes the views to the protected constructor, which only
 * stores them in same-named fields. Setting the model is left to that subclass, while getModel
 * reads the mModel field it fills. Callers get an instance by inflating the layout or by attaching
 * to a view already inflated from it. The non-deprecated overloads add the default binding
 * component and forward to the deprecated ones, which call the ViewDataBinding helpers with this
 * layout's resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.OctopusAgileFragmentViewModel;
import com.valroto.foxcloud.widgets.MyRoundTextView;

/**
 * The class is abstract and its constructor protected, so instances come only from the static
 * inflate and bind methods, which return the layout's concrete binding. This class fixes the view
 * fields, their types and the model accessor.
 */
public abstract class ActivityModeSchedulerOctopusAgileBinding extends ViewDataBinding {
  /**
   * The names the screen uses (panel, label, value ...) number the views of one kind in the order
   * of their ids; the help icons (badgeIcon) are named by the popup each opens. The constructor's
   * parameter order is unchanged.
   */
  @NonNull
  public final AppCompatImageView actionButton01;

  @NonNull
  public final AppCompatImageView actionButton02;

  @NonNull
  public final AppCompatImageView actionButton03;

  @NonNull
  public final AppCompatImageView actionButton04;

  @NonNull
  public final AppCompatImageView actionButton05;

  @NonNull
  public final AppCompatImageView actionButton06;

  @NonNull
  public final AppCompatImageView actionButton07;

  @NonNull
  public final AppCompatImageView actionButton08;

  /**
   * actionButton is the only MyRoundTextView on the screen; every other action-button field is an
   * AppCompatImageView.
   */
  @NonNull
  public final MyRoundTextView actionButton;

  @NonNull
  public final AppCompatImageView ninthIcon;

  @NonNull
  public final AppCompatImageView tenthIcon;

  /**
   * The containers, in the order of their ids (cl_change_area ... cl_view_rates).
   */
  @NonNull
  public final ConstraintLayout changeArea;

  @NonNull
  public final ConstraintLayout btnContainer2;

  @NonNull
  public final ConstraintLayout panelThree;

  @NonNull
  public final ConstraintLayout panelFour;

  @NonNull
  public final ConstraintLayout panelFive;

  @NonNull
  public final ConstraintLayout panelSix;

  @NonNull
  public final ConstraintLayout btnContainer7;

  @NonNull
  public final AppCompatImageView badgeIconFour;

  @NonNull
  public final AppCompatImageView badgeIconTwo;

  @NonNull
  public final AppCompatImageView badgeIconThree;

  /**
   * The badge icons do not appear in numeric order, and buttonItem05 sits between badgeIconOne and
   * badgeIconSix in both the fields and the constructor, so keep that position when editing the
   * parameter list.
   */
  @NonNull
  public final AppCompatImageView badgeIconOne;

  @NonNull
  public final AppCompatImageView buttonItem05;

  @NonNull
  public final AppCompatImageView badgeIconSix;

  @NonNull
  public final AppCompatImageView badgeIconSeven;

  /**
   * ivAlarm is a plain ImageView, the only image field here not typed AppCompatImageView, so
   * AppCompat-only image methods need a cast.
   */
  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ConstraintLayout layoutTipAlarm;

  @NonNull
  public final AppCompatTextView tvBattCapEnd1;

  @NonNull
  public final AppCompatTextView tvBattCapEnd2;

  @NonNull
  public final AppCompatTextView tvBattCapEnd3;

  @NonNull
  public final AppCompatTextView tvBattCapEnd4;

  @NonNull
  public final AppCompatTextView tvBattCapEnd5;

  @NonNull
  public final AppCompatTextView tvBattCapEnd6;

  @NonNull
  public final AppCompatTextView tvBattCapEnd7;

  /**
   * Between tvBattCapStart2 and tvBattCapStart7 come labelTen to labelThirteen, and tvForceType1
   * follows; fields and constructor parameters share this order.
   */
  @NonNull
  public final AppCompatTextView tvBattCapStart1;

  @NonNull
  public final AppCompatTextView tvBattCapStart2;

  @NonNull
  public final AppCompatTextView labelTen;

  @NonNull
  public final AppCompatTextView labelEleven;

  @NonNull
  public final AppCompatTextView labelTwelve;

  @NonNull
  public final AppCompatTextView labelThirteen;

  @NonNull
  public final AppCompatTextView tvBattCapStart7;

  @NonNull
  public final AppCompatTextView tvForceType1;

  @NonNull
  public final AppCompatTextView labelSixteen;

  @NonNull
  public final AppCompatTextView labelSeventeen;

  @NonNull
  public final AppCompatTextView labelEighteen;

  @NonNull
  public final AppCompatTextView labelNineteen;

  @NonNull
  public final AppCompatTextView labelTwenty;

  /**
   * There is no valueTwo or valueThree: tvPeriodTime1 and tvPeriodTime2 take those places in the
   * run of value fields.
   */
  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView tvPeriodTime1;

  @NonNull
  public final AppCompatTextView tvPeriodTime2;

  @NonNull
  public final AppCompatTextView valueFour;

  @NonNull
  public final AppCompatTextView valueFive;

  @NonNull
  public final AppCompatTextView valueSix;

  @NonNull
  public final AppCompatTextView valueSeven;

  @NonNull
  public final AppCompatTextView valueEight;

  @NonNull
  public final AppCompatTextView tvPeriodTitle;

  /**
   * titleText is a plain TextView, unlike tvTitleInfo1 and tvTitleInfo2.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView tvTitleInfo1;

  @NonNull
  public final AppCompatTextView tvTitleInfo2;

  /**
   * viewLine1 to viewLine8 are typed as plain View, so only View methods such as setVisibility
   * work on them without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  @Bindable
  protected OctopusAgileFragmentViewModel mModel;

  /**
   * Each parameter is assigned to the field of the same name, so the caller's argument order must
   * match this list exactly. Swapping two views of the same type would still compile and silently
   * mix them up. _localFieldCount tells the base class how many observable slots the subclass will
   * register.
   */
  protected ActivityModeSchedulerOctopusAgileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView actionButton01, AppCompatImageView actionButton02,
      AppCompatImageView actionButton03, AppCompatImageView actionButton04,
      AppCompatImageView actionButton05, AppCompatImageView actionButton06,
      AppCompatImageView actionButton07, AppCompatImageView actionButton08,
      MyRoundTextView actionButton, AppCompatImageView ninthIcon,
      AppCompatImageView tenthIcon, ConstraintLayout changeArea,
      ConstraintLayout btnContainer2, ConstraintLayout panelThree,
      ConstraintLayout panelFour, ConstraintLayout panelFive,
      ConstraintLayout panelSix, ConstraintLayout btnContainer7,
      AppCompatImageView badgeIconFour, AppCompatImageView badgeIconTwo,
      AppCompatImageView badgeIconThree, AppCompatImageView badgeIconOne,
      AppCompatImageView buttonItem05, AppCompatImageView badgeIconSix,
      AppCompatImageView badgeIconSeven, ImageView ivAlarm, ConstraintLayout layoutTipAlarm,
      AppCompatTextView tvBattCapEnd1, AppCompatTextView tvBattCapEnd2,
      AppCompatTextView tvBattCapEnd3, AppCompatTextView tvBattCapEnd4,
      AppCompatTextView tvBattCapEnd5, AppCompatTextView tvBattCapEnd6,
      AppCompatTextView tvBattCapEnd7, AppCompatTextView tvBattCapStart1,
      AppCompatTextView tvBattCapStart2, AppCompatTextView labelTen,
      AppCompatTextView labelEleven, AppCompatTextView labelTwelve,
      AppCompatTextView labelThirteen, AppCompatTextView tvBattCapStart7,
      AppCompatTextView tvForceType1, AppCompatTextView labelSixteen,
      AppCompatTextView labelSeventeen, AppCompatTextView labelEighteen,
      AppCompatTextView labelNineteen, AppCompatTextView labelTwenty,
      AppCompatTextView valueOne, AppCompatTextView tvPeriodTime1,
      AppCompatTextView tvPeriodTime2, AppCompatTextView valueFour,
      AppCompatTextView valueFive, AppCompatTextView valueSix,
      AppCompatTextView valueSeven, AppCompatTextView valueEight,
      AppCompatTextView tvPeriodTitle, TextView titleText,
      AppCompatTextView tvTitleInfo1, AppCompatTextView tvTitleInfo2, View viewLine1,
      View viewLine2, View viewLine3, View viewLine4, View viewLine5, View viewLine6,
      View viewLine7, View viewLine8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton01 = actionButton01;
    this.actionButton02 = actionButton02;
    this.actionButton03 = actionButton03;
    this.actionButton04 = actionButton04;
    this.actionButton05 = actionButton05;
    this.actionButton06 = actionButton06;
    this.actionButton07 = actionButton07;
    this.actionButton08 = actionButton08;
    this.actionButton = actionButton;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
    this.changeArea = changeArea;
    this.btnContainer2 = btnContainer2;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.btnContainer7 = btnContainer7;
    this.badgeIconFour = badgeIconFour;
    this.badgeIconTwo = badgeIconTwo;
    this.badgeIconThree = badgeIconThree;
    this.badgeIconOne = badgeIconOne;
    this.buttonItem05 = buttonItem05;
    this.badgeIconSix = badgeIconSix;
    this.badgeIconSeven = badgeIconSeven;
    this.ivAlarm = ivAlarm;
    this.layoutTipAlarm = layoutTipAlarm;
    this.tvBattCapEnd1 = tvBattCapEnd1;
    this.tvBattCapEnd2 = tvBattCapEnd2;
    this.tvBattCapEnd3 = tvBattCapEnd3;
    this.tvBattCapEnd4 = tvBattCapEnd4;
    this.tvBattCapEnd5 = tvBattCapEnd5;
    this.tvBattCapEnd6 = tvBattCapEnd6;
    this.tvBattCapEnd7 = tvBattCapEnd7;
    this.tvBattCapStart1 = tvBattCapStart1;
    this.tvBattCapStart2 = tvBattCapStart2;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.tvBattCapStart7 = tvBattCapStart7;
    this.tvForceType1 = tvForceType1;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.labelEighteen = labelEighteen;
    this.labelNineteen = labelNineteen;
    this.labelTwenty = labelTwenty;
    this.valueOne = valueOne;
    this.tvPeriodTime1 = tvPeriodTime1;
    this.tvPeriodTime2 = tvPeriodTime2;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.tvPeriodTitle = tvPeriodTitle;
    this.titleText = titleText;
    this.tvTitleInfo1 = tvTitleInfo1;
    this.tvTitleInfo2 = tvTitleInfo2;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
  }

  /**
   * Implemented by the concrete subclass; getModel only sees a model once that implementation has
   * filled mModel.
   */
  public abstract void setModel(@Nullable OctopusAgileFragmentViewModel model);

  /**
   * Returns null before any model has been set.
   */
  @Nullable
  public OctopusAgileFragmentViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates the layout using the default binding component. With attachToRoot true the new view
   * is added to root; otherwise root, when given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view has no parent layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout; the view should be
   * that layout's root.
   */
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let the caller pass a specific binding component; the overloads above
   * always pass DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityModeSchedulerOctopusAgileBinding>inflateInternal(inflater, R.layout.activity_mode_scheduler_octopus_agile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ActivityModeSchedulerOctopusAgileBinding>inflateInternal(inflater, R.layout.activity_mode_scheduler_octopus_agile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up for this layout's resource id.
    return (ActivityModeSchedulerOctopusAgileBinding)bind(component, view, R.layout.activity_mode_scheduler_octopus_agile);
  }
}
