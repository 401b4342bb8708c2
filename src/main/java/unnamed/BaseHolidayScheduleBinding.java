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
  @NonNull
  public final ConstraintLayout clCooling;

  @NonNull
  public final ConstraintLayout clHeating;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clTarget;

  @NonNull
  public final MyRoundTextView K;

  @NonNull
  public final MyRoundTextView J;

  @NonNull
  public final AppCompatImageView F;

  @NonNull
  public final AppCompatImageView icCoolingSeekbar;

  @NonNull
  public final AppCompatImageView G;

  @NonNull
  public final AppCompatImageView icHeatingSeekbar;

  @NonNull
  public final IncludeChargingTimePickerBinding Q;

  @NonNull
  public final IncludeChargingTimePickerBinding P;

  @NonNull
  public final RecyclerView R;

  @NonNull
  public final AppCompatImageView S;

  @NonNull
  public final AppCompatTextView d0;

  @NonNull
  public final SimpleSlideSeekBar U;

  @NonNull
  public final ConstraintLayout scheduleTitle;

  @NonNull
  public final TextView c0;

  @NonNull
  public final TextView T;

  @NonNull
  public final AppCompatTextView b0;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView tvSeekbarMax;

  @NonNull
  public final AppCompatTextView tvSeekbarMin;

  @NonNull
  public final TextView tvTimeMiddle;

  @NonNull
  public final TextView viewDivicer;

  protected HolidayViewModel model;

  protected BaseHolidayScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCooling,
      ConstraintLayout clHeating,
      ConstraintLayout clMode,
      ConstraintLayout clTarget,
      MyRoundTextView K,
      MyRoundTextView J,
      AppCompatImageView F,
      AppCompatImageView icCoolingSeekbar,
      AppCompatImageView G,
      AppCompatImageView icHeatingSeekbar,
      IncludeChargingTimePickerBinding Q,
      IncludeChargingTimePickerBinding P,
      RecyclerView R,
      AppCompatImageView S,
      AppCompatTextView d0,
      SimpleSlideSeekBar U,
      ConstraintLayout scheduleTitle,
      TextView c0,
      TextView T,
      AppCompatTextView b0,
      AppCompatTextView textView7,
      AppCompatTextView textView8,
      AppCompatTextView titleName,
      AppCompatTextView tvSeekbarMax,
      AppCompatTextView tvSeekbarMin,
      TextView tvTimeMiddle,
      TextView viewDivicer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCooling = clCooling;
    this.clHeating = clHeating;
    this.clMode = clMode;
    this.clTarget = clTarget;
    this.K = K;
    this.J = J;
    this.F = F;
    this.icCoolingSeekbar = icCoolingSeekbar;
    this.G = G;
    this.icHeatingSeekbar = icHeatingSeekbar;
    this.Q = Q;
    this.P = P;
    this.R = R;
    this.S = S;
    this.d0 = d0;
    this.U = U;
    this.scheduleTitle = scheduleTitle;
    this.c0 = c0;
    this.T = T;
    this.b0 = b0;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.titleName = titleName;
    this.tvSeekbarMax = tvSeekbarMax;
    this.tvSeekbarMin = tvSeekbarMin;
    this.tvTimeMiddle = tvTimeMiddle;
    this.viewDivicer = viewDivicer;
  }

  public abstract void setModel(@Nullable HolidayViewModel model);
}
