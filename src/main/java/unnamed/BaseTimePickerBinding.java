/*
 * Gives the battery warm-up time editor typed references to its title bar, save button, titles and
 * two nested time-picker bindings, one for each end of the time range. The subclass passes them to
 * the constructor, which stores each in a final field. The model field is the only state set
 * later; it is typed as the base MyBaseViewModel, so any subclass of it fits.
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

import com.valroto.foxcloud.base.MyBaseViewModel;

/**
 * Data binding for the activity_battery_warmup_time_edit layout. The subclass supplies setModel and
 * the rebinding logic.
 */
public abstract class BaseTimePickerBinding extends ViewDataBinding {
  /** The start time's wheels (include_time_picker_start); F holds the end time's. */
  @NonNull
  public final IncludeChargingTimePickerBinding G;

  @NonNull
  public final IncludeChargingTimePickerBinding F;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvTimeMiddle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final View K;

  protected MyBaseViewModel model;

  /**
   * Takes F before G, the reverse of the field declarations, but stores each by name, so whatever
   * arrives as G is the start-time wheels. Both share a type, so a swap compiles and reverses
   * start and end.
   */
  protected BaseTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeChargingTimePickerBinding F,
      IncludeChargingTimePickerBinding G,
      ImageView ivTopBack,
      ConstraintLayout topBar,
      TextView tvEndTimeTitle,
      AppCompatTextView tvSave,
      TextView tvStartTimeTitle,
      TextView tvTimeMiddle,
      AppCompatTextView tvTopTitle,
      View K) {
    super(_bindingComponent, _root, _localFieldCount);
    this.G = G;
    this.F = F;
    this.ivTopBack = ivTopBack;
    this.topBar = topBar;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvSave = tvSave;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTimeMiddle = tvTimeMiddle;
    this.tvTopTitle = tvTopTitle;
    this.K = K;
  }

  public abstract void setModel(@Nullable MyBaseViewModel model);
}
