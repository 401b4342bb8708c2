/*
 * Holds the holiday-away screen's views as public final fields so that screen code can reach them
 * without findViewById. A subclass maps the layout and hands every view to the constructor, which
 * only stores them. setModel is left to that subclass, and the protected model field is there for
 * it to use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;

/**
 * Data binding for the activity_holiday_away layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class HolidayAwayBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final ImageView heatSwitchImage;

  @NonNull
  public final ImageView dhwSwitchImage;

  @NonNull
  public final ImageView disinfectSwitchImage;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final SimpleSlideSeekBar heatingSeekBar;

  @NonNull
  public final SimpleSlideSeekBar dhwSeekBar;

  /**
   * Protected so that the subclass's setModel can keep the model here for its bindings.
   */
  protected HolidayViewModel model;

  protected HolidayAwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      ImageView backImage,
      LinearLayout headerLayout,
      TextView startDateText,
      TextView endDateText,
      ImageView heatSwitchImage,
      ImageView dhwSwitchImage,
      ImageView disinfectSwitchImage,
      TextView saveButton,
      SimpleSlideSeekBar heatingSeekBar,
      SimpleSlideSeekBar dhwSeekBar) {
    // The base constructor runs first; _localFieldCount tells it how many observable objects the
    // subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.heatSwitchImage = heatSwitchImage;
    this.dhwSwitchImage = dhwSwitchImage;
    this.disinfectSwitchImage = disinfectSwitchImage;
    this.saveButton = saveButton;
    this.heatingSeekBar = heatingSeekBar;
    this.dhwSeekBar = dhwSeekBar;
  }

  /**
   * Nullable, so an implementation has to accept a cleared model.
   */
  public abstract void setModel(@Nullable HolidayViewModel model);
}
