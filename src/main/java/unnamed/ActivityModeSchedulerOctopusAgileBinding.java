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
 * Holds one final reference per view in activity_mode_scheduler_octopus_agile. The concrete
 * subclass supplies the views and implements setModel.
 */
public abstract class ActivityModeSchedulerOctopusAgileBinding extends ViewDataBinding {
  /**
   * The eight actionButton fields are separate from the seven buttonItem fields. Indices 01–08
   * here and 01–07 there do not pair one to one.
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

  @NonNull
  public final MyRoundTextView actionButtonQuery;

  @NonNull
  public final AppCompatImageView actionButtonStart;

  @NonNull
  public final AppCompatImageView actionButtonStop;

  /**
   * btnContainer, tvBattCapStart, tvBattCapEnd, tvForceType and tvPeriodTime each come in a set
   * numbered 1 to 7.
   */
  @NonNull
  public final ConstraintLayout btnContainer1;

  @NonNull
  public final ConstraintLayout btnContainer2;

  @NonNull
  public final ConstraintLayout btnContainer3;

  @NonNull
  public final ConstraintLayout btnContainer4;

  @NonNull
  public final ConstraintLayout btnContainer5;

  @NonNull
  public final ConstraintLayout btnContainer6;

  @NonNull
  public final ConstraintLayout btnContainer7;

  @NonNull
  public final AppCompatImageView buttonItem01;

  @NonNull
  public final AppCompatImageView buttonItem02;

  @NonNull
  public final AppCompatImageView buttonItem03;

  @NonNull
  public final AppCompatImageView buttonItem04;

  @NonNull
  public final AppCompatImageView buttonItem05;

  @NonNull
  public final AppCompatImageView buttonItem06;

  @NonNull
  public final AppCompatImageView buttonItem07;

  /**
   * ivAlarm is a plain ImageView while the other icons are AppCompatImageView, so AppCompat-only
   * tint setters are not available on it.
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

  @NonNull
  public final AppCompatTextView tvBattCapStart1;

  @NonNull
  public final AppCompatTextView tvBattCapStart2;

  @NonNull
  public final AppCompatTextView tvBattCapStart3;

  @NonNull
  public final AppCompatTextView tvBattCapStart4;

  @NonNull
  public final AppCompatTextView tvBattCapStart5;

  @NonNull
  public final AppCompatTextView tvBattCapStart6;

  @NonNull
  public final AppCompatTextView tvBattCapStart7;

  @NonNull
  public final AppCompatTextView tvForceType1;

  @NonNull
  public final AppCompatTextView tvForceType2;

  @NonNull
  public final AppCompatTextView tvForceType3;

  @NonNull
  public final AppCompatTextView tvForceType4;

  @NonNull
  public final AppCompatTextView tvForceType5;

  @NonNull
  public final AppCompatTextView tvForceType6;

  @NonNull
  public final AppCompatTextView tvForceType7;

  @NonNull
  public final AppCompatTextView tvPeriodTime1;

  @NonNull
  public final AppCompatTextView tvPeriodTime2;

  @NonNull
  public final AppCompatTextView tvPeriodTime3;

  @NonNull
  public final AppCompatTextView tvPeriodTime4;

  @NonNull
  public final AppCompatTextView tvPeriodTime5;

  @NonNull
  public final AppCompatTextView tvPeriodTime6;

  @NonNull
  public final AppCompatTextView tvPeriodTime7;

  @NonNull
  public final AppCompatTextView tvPeriodTitle;

  /**
   * tvTitleInfo is a plain TextView, unlike tvTitleInfo1 and tvTitleInfo2.
   */
  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final AppCompatTextView tvTitleInfo1;

  @NonNull
  public final AppCompatTextView tvTitleInfo2;

  /**
   * viewLine runs from 1 to 8, one more than the numbered sets above.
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

  /**
   * Assigned only through the subclass's setModel. It is null until a model is set, and getModel
   * returns it unchanged.
   */
  @Bindable
  protected OctopusAgileFragmentViewModel mModel;

  /**
   * Parameter order must match the order the subclass passes views in. Many parameters share a
   * type, so swapping two of them still compiles but binds the wrong widget.
   */
  protected ActivityModeSchedulerOctopusAgileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView actionButton01, AppCompatImageView actionButton02,
      AppCompatImageView actionButton03, AppCompatImageView actionButton04,
      AppCompatImageView actionButton05, AppCompatImageView actionButton06,
      AppCompatImageView actionButton07, AppCompatImageView actionButton08,
      MyRoundTextView actionButtonQuery, AppCompatImageView actionButtonStart,
      AppCompatImageView actionButtonStop, ConstraintLayout btnContainer1,
      ConstraintLayout btnContainer2, ConstraintLayout btnContainer3,
      ConstraintLayout btnContainer4, ConstraintLayout btnContainer5,
      ConstraintLayout btnContainer6, ConstraintLayout btnContainer7,
      AppCompatImageView buttonItem01, AppCompatImageView buttonItem02,
      AppCompatImageView buttonItem03, AppCompatImageView buttonItem04,
      AppCompatImageView buttonItem05, AppCompatImageView buttonItem06,
      AppCompatImageView buttonItem07, ImageView ivAlarm, ConstraintLayout layoutTipAlarm,
      AppCompatTextView tvBattCapEnd1, AppCompatTextView tvBattCapEnd2,
      AppCompatTextView tvBattCapEnd3, AppCompatTextView tvBattCapEnd4,
      AppCompatTextView tvBattCapEnd5, AppCompatTextView tvBattCapEnd6,
      AppCompatTextView tvBattCapEnd7, AppCompatTextView tvBattCapStart1,
      AppCompatTextView tvBattCapStart2, AppCompatTextView tvBattCapStart3,
      AppCompatTextView tvBattCapStart4, AppCompatTextView tvBattCapStart5,
      AppCompatTextView tvBattCapStart6, AppCompatTextView tvBattCapStart7,
      AppCompatTextView tvForceType1, AppCompatTextView tvForceType2,
      AppCompatTextView tvForceType3, AppCompatTextView tvForceType4,
      AppCompatTextView tvForceType5, AppCompatTextView tvForceType6,
      AppCompatTextView tvForceType7, AppCompatTextView tvPeriodTime1,
      AppCompatTextView tvPeriodTime2, AppCompatTextView tvPeriodTime3,
      AppCompatTextView tvPeriodTime4, AppCompatTextView tvPeriodTime5,
      AppCompatTextView tvPeriodTime6, AppCompatTextView tvPeriodTime7,
      AppCompatTextView tvPeriodTitle, TextView tvTitleInfo,
      AppCompatTextView tvTitleInfo1, AppCompatTextView tvTitleInfo2, View viewLine1,
      View viewLine2, View viewLine3, View viewLine4, View viewLine5, View viewLine6,
      View viewLine7, View viewLine8) {
    // _localFieldCount sizes the base class's table of observed fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton01 = actionButton01;
    this.actionButton02 = actionButton02;
    this.actionButton03 = actionButton03;
    this.actionButton04 = actionButton04;
    this.actionButton05 = actionButton05;
    this.actionButton06 = actionButton06;
    this.actionButton07 = actionButton07;
    this.actionButton08 = actionButton08;
    this.actionButtonQuery = actionButtonQuery;
    this.actionButtonStart = actionButtonStart;
    this.actionButtonStop = actionButtonStop;
    this.btnContainer1 = btnContainer1;
    this.btnContainer2 = btnContainer2;
    this.btnContainer3 = btnContainer3;
    this.btnContainer4 = btnContainer4;
    this.btnContainer5 = btnContainer5;
    this.btnContainer6 = btnContainer6;
    this.btnContainer7 = btnContainer7;
    this.buttonItem01 = buttonItem01;
    this.buttonItem02 = buttonItem02;
    this.buttonItem03 = buttonItem03;
    this.buttonItem04 = buttonItem04;
    this.buttonItem05 = buttonItem05;
    this.buttonItem06 = buttonItem06;
    this.buttonItem07 = buttonItem07;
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
    this.tvBattCapStart3 = tvBattCapStart3;
    this.tvBattCapStart4 = tvBattCapStart4;
    this.tvBattCapStart5 = tvBattCapStart5;
    this.tvBattCapStart6 = tvBattCapStart6;
    this.tvBattCapStart7 = tvBattCapStart7;
    this.tvForceType1 = tvForceType1;
    this.tvForceType2 = tvForceType2;
    this.tvForceType3 = tvForceType3;
    this.tvForceType4 = tvForceType4;
    this.tvForceType5 = tvForceType5;
    this.tvForceType6 = tvForceType6;
    this.tvForceType7 = tvForceType7;
    this.tvPeriodTime1 = tvPeriodTime1;
    this.tvPeriodTime2 = tvPeriodTime2;
    this.tvPeriodTime3 = tvPeriodTime3;
    this.tvPeriodTime4 = tvPeriodTime4;
    this.tvPeriodTime5 = tvPeriodTime5;
    this.tvPeriodTime6 = tvPeriodTime6;
    this.tvPeriodTime7 = tvPeriodTime7;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvTitleInfo = tvTitleInfo;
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
   * The subclass implements this, and a null model is accepted.
   */
  public abstract void setModel(@Nullable OctopusAgileFragmentViewModel model);

  @Nullable
  public OctopusAgileFragmentViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. If root is null, nothing is
   * attached whatever attachToRoot says.
   */
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the layout's root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a hierarchy inflated from activity_mode_scheduler_octopus_agile.
   */
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through as the binding component. The overloads without it use
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModeSchedulerOctopusAgileBinding>inflateInternal(inflater, R.layout.activity_mode_scheduler_octopus_agile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModeSchedulerOctopusAgileBinding>inflateInternal(inflater, R.layout.activity_mode_scheduler_octopus_agile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModeSchedulerOctopusAgileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_mode_scheduler_octopus_agile.
    return (ActivityModeSchedulerOctopusAgileBinding)bind(component, view, R.layout.activity_mode_scheduler_octopus_agile);
  }
}
