/*
 * Gives the peak-shaving screen typed references to its input, slider, confirm button, labels and
 * included title bar, with the view model left to a subclass. The constructor stores each view in
 * a final field, and only mModel changes afterwards, through setModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.workmode.PeakShavingActivityViewModel;
import com.xw.repo.BubbleSeekBar;

/**
 * Data binding for the activity_peak_shaving layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BasePeakShavingBinding extends ViewDataBinding {
  @NonNull
  public final EditText importLimitInput;

  @NonNull
  public final BubbleSeekBar thresholdSeekBar;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView tvBackupSocSetting;

  @NonNull
  public final TextView tvImportLimitTitle;

  @NonNull
  public final TextView tvImportLimitUnit;

  @NonNull
  public final TextView confirmButton;

  /**
   * Named mModel, unlike model in most sibling bindings; it is null until setModel is called and
   * whenever null is passed.
   */
  protected PeakShavingActivityViewModel mModel;

  /**
   * The four trailing TextView parameters share a type, so their order is checked only by the
   * caller.
   */
  protected BasePeakShavingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText importLimitInput,
      BubbleSeekBar thresholdSeekBar,
      IncludedTitleBarBinding topBar,
      TextView tvBackupSocSetting,
      TextView tvImportLimitTitle,
      TextView tvImportLimitUnit,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importLimitInput = importLimitInput;
    this.thresholdSeekBar = thresholdSeekBar;
    this.topBar = topBar;
    this.tvBackupSocSetting = tvBackupSocSetting;
    this.tvImportLimitTitle = tvImportLimitTitle;
    this.tvImportLimitUnit = tvImportLimitUnit;
    this.confirmButton = confirmButton;
  }

  public abstract void setModel(@Nullable PeakShavingActivityViewModel model);
}
