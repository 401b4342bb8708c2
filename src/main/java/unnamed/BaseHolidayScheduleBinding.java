/*
 * Gives the holiday add-and-edit screen direct, typed references to every view in its layout, so
 * screen code never looks views up by id, and leaves attaching a view model to a subclass. That
 * subclass finds the views and passes them to the protected constructor in one fixed order. The
 * constructor stores each in a final field, so the set of views is fixed once binding is done. The
 * only state that changes later is the model field, filled through the abstract setModel. Two
 * fields hold bindings of the same included time-picker layout, so only the field each sits in
 * tells them apart.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;
import com.valroto.foxcloud.widgets.MyRoundTextView;

/**
 * Data binding for the activity_add_and_edit_holiday layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BaseHolidayScheduleBinding extends ViewDataBinding {
  /** The view {@code cl_cooling}. */
  @NonNull
  public final ConstraintLayout F;

  /** The view {@code cl_heating}. */
  @NonNull
  public final ConstraintLayout G;

  /** The view {@code cl_Mode}. */
  @NonNull
  public final ConstraintLayout clMode;

  /** The view {@code cl_target}. */
  @NonNull
  public final ConstraintLayout clTarget;

  /** The view {@code cooling}. */
  @NonNull
  public final MyRoundTextView J;

  /** The view {@code heating}. */
  @NonNull
  public final MyRoundTextView K;

  /** The view {@code ic_cooling}. */
  @NonNull
  public final AppCompatImageView icCooling;

  /** The view {@code ic_cooling_seekbar}. */
  @NonNull
  public final AppCompatImageView icCoolingSeekbar;

  /** The view {@code ic_heating}. */
  @NonNull
  public final AppCompatImageView icHeating;

  /** The view {@code ic_heating_seekbar}. */
  @NonNull
  public final AppCompatImageView icHeatingSeekbar;

  /** The view {@code include_time_picker_end}. */
  @NonNull
  public final IncludeChargingTimePickerBinding P;

  /** The view {@code include_time_picker_start}. */
  @NonNull
  public final IncludeChargingTimePickerBinding Q;

  /** The view {@code ry_tab}. */
  @NonNull
  public final RecyclerView R;

  /** The view {@code schedule_back}. */
  @NonNull
  public final AppCompatImageView S;

  /** The view {@code schedule_save}. */
  @NonNull
  public final AppCompatTextView T;

  /** The view {@code schedule_seekbar}. */
  @NonNull
  public final SimpleSlideSeekBar U;

  /** The view {@code schedule_title}. */
  @NonNull
  public final ConstraintLayout scheduleTitle;

  /** The view {@code textView3}. */
  @NonNull
  public final TextView textView3;

  /** The view {@code textView4}. */
  @NonNull
  public final TextView textView4;

  /** The view {@code textView6}. */
  @NonNull
  public final AppCompatTextView textView6;

  /** The view {@code textView7}. */
  @NonNull
  public final AppCompatTextView textView7;

  /** The view {@code textView8}. */
  @NonNull
  public final AppCompatTextView textView8;

  /** The view {@code title_name}. */
  @NonNull
  public final AppCompatTextView b0;

  /** The view {@code tv_seekbar_max}. */
  @NonNull
  public final AppCompatTextView c0;

  /** The view {@code tv_seekbar_min}. */
  @NonNull
  public final AppCompatTextView d0;

  /** The view {@code tv_time_middle}. */
  @NonNull
  public final TextView tvTimeMiddle;

  /** The view {@code view_divicer}. */
  @NonNull
  public final TextView viewDivicer;

  /**
   * Protected so the subclass can read it in its binding code; it starts as null and, since
   * setModel accepts null, any reader must allow for null at any time.
   */
  protected HolidayViewModel model;

  /**
   * The views in the order the subclass passes them (their ids in alphabetical order); each field
   * carries the name the screen uses for that view.
   */
  protected BaseHolidayScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout F,
      ConstraintLayout G,
      ConstraintLayout clMode,
      ConstraintLayout clTarget,
      MyRoundTextView J,
      MyRoundTextView K,
      AppCompatImageView icCooling,
      AppCompatImageView icCoolingSeekbar,
      AppCompatImageView icHeating,
      AppCompatImageView icHeatingSeekbar,
      IncludeChargingTimePickerBinding P,
      IncludeChargingTimePickerBinding Q,
      RecyclerView R,
      AppCompatImageView S,
      AppCompatTextView T,
      SimpleSlideSeekBar U,
      ConstraintLayout scheduleTitle,
      TextView textView3,
      TextView textView4,
      AppCompatTextView textView6,
      AppCompatTextView textView7,
      AppCompatTextView textView8,
      AppCompatTextView b0,
      AppCompatTextView c0,
      AppCompatTextView d0,
      TextView tvTimeMiddle,
      TextView viewDivicer) {
    // Java requires this call first; ViewDataBinding keeps the root view here and uses
    // _localFieldCount to size its table of observed model fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored in the field of the same name. All fields are final and @NonNull, so
    // the subclass must pass a non-null view for every one. Several parameters share a type, such
    // as the ConstraintLayouts F and G, so a swapped pair still compiles but wires the wrong view.
    this.F = F;
    this.G = G;
    this.clMode = clMode;
    this.clTarget = clTarget;
    // J and K are another pair of one type, MyRoundTextView, so only the caller can keep their
    // order right.
    this.J = J;
    this.K = K;
    this.icCooling = icCooling;
    this.icCoolingSeekbar = icCoolingSeekbar;
    this.icHeating = icHeating;
    this.icHeatingSeekbar = icHeatingSeekbar;
    // P and Q are nested bindings rather than views, so the views inside each included picker are
    // reached through these objects; they too must arrive in constructor order.
    this.P = P;
    this.Q = Q;
    this.R = R;
    this.S = S;
    this.T = T;
    this.U = U;
    this.scheduleTitle = scheduleTitle;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.b0 = b0;
    this.c0 = c0;
    this.d0 = d0;
    this.tvTimeMiddle = tvTimeMiddle;
    this.viewDivicer = viewDivicer;
  }

  public abstract void setModel(@Nullable HolidayViewModel model);
}
