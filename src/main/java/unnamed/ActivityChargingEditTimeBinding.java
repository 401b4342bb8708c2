/*
 * Holds direct references to the views of the charging time editing screen, so callers reach them
 * without lookups, and keeps the view model that a subclass binds. A subclass finds the views,
 * passes them once to the protected constructor and implements setModel. Every view field is
 * final, so the set of views stays fixed for the binding's lifetime.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ChargingEditTimeViewModel;

/**
 * Data binding for the activity_charging_edit_time layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityChargingEditTimeBinding extends ViewDataBinding {
  /**
   * endTimeView and startTimeView are bindings of included layouts rather than plain views, so
   * their own child views are reached through them.
   */
  @NonNull
  public final IncludeChargingTimePickerBinding endTimeView;

  @NonNull
  public final IncludeChargingTimePickerBinding startTimeView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final SwitchButton gridEnableCheckBox;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvTimeMiddle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Protected so that only the subclass's setModel writes it. It may be null, because setModel
   * accepts null.
   */
  protected ChargingEditTimeViewModel model;

  protected ActivityChargingEditTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeChargingTimePickerBinding endTimeView,
      IncludeChargingTimePickerBinding startTimeView,
      ImageView ivTopBack,
      SwitchButton gridEnableCheckBox,
      ConstraintLayout topBar,
      TextView tvEndTimeTitle,
      AppCompatTextView confirmButton,
      TextView tvStartTimeTitle,
      TextView tvTimeMiddle,
      AppCompatTextView tvTopTitle,
      View viewDivider) {
    // The base ViewDataBinding is set up before any field is filled. The third argument tells it
    // how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeView = endTimeView;
    this.startTimeView = startTimeView;
    this.ivTopBack = ivTopBack;
    this.gridEnableCheckBox = gridEnableCheckBox;
    this.topBar = topBar;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.confirmButton = confirmButton;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTimeMiddle = tvTimeMiddle;
    this.tvTopTitle = tvTopTitle;
    this.viewDivider = viewDivider;
  }

  public abstract void setModel(@Nullable ChargingEditTimeViewModel model);
}
