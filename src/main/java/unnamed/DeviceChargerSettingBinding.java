/*
 * Holds the views of a charger settings screen: a title bar, texts for charger mode, work mode and
 * current limits, a balance switch with its range and value, a lamp BubbleSeekBar, and the layouts
 * that group them. A generated subclass finds the views, passes them to the constructor in field
 * order and implements setModel, which keeps the view model in model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.charger.DeviceChargerSettingActivityViewModel;
import com.xw.repo.BubbleSeekBar;

/**
 * Data binding for the activity_device_charger_setting layout. The subclass supplies setModel and
 * the rebinding logic.
 */
public abstract class DeviceChargerSettingBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title bar; its views are reached through it.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout lampLayout;

  @NonNull
  public final TextView chargerModeText;

  @NonNull
  public final TextView workModeText;

  @NonNull
  public final TextView maxCurrentText;

  @NonNull
  public final TextView maxCurrentRangeText;

  @NonNull
  public final TextView balanceRangeText;

  @NonNull
  public final LinearLayout balanceRangeLayout;

  /**
   * A platform android.widget.Switch, so its styling and listeners come from that widget class.
   */
  @NonNull
  public final Switch balanceSwitch;

  @NonNull
  public final TextView balanceValueText;

  /**
   * A BubbleSeekBar from com.xw.repo, so its progress and listeners follow that library's API
   * rather than SeekBar's.
   */
  @NonNull
  public final BubbleSeekBar lampSeekBar;

  @NonNull
  public final LinearLayout chargeModeLayout;

  @NonNull
  public final LinearLayout pvLinkageLayout;

  /**
   * Null until setModel stores a model.
   */
  protected DeviceChargerSettingActivityViewModel model;

  /**
   * Arguments after _localFieldCount must follow field order; two swapped TextViews would compile
   * and bind the wrong text.
   */
  protected DeviceChargerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      LinearLayout balanceLayout,
      LinearLayout lampLayout,
      TextView chargerModeText,
      TextView workModeText,
      TextView maxCurrentText,
      TextView maxCurrentRangeText,
      TextView balanceRangeText,
      LinearLayout balanceRangeLayout,
      Switch balanceSwitch,
      TextView balanceValueText,
      BubbleSeekBar lampSeekBar,
      LinearLayout chargeModeLayout,
      LinearLayout pvLinkageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.balanceLayout = balanceLayout;
    this.lampLayout = lampLayout;
    this.chargerModeText = chargerModeText;
    this.workModeText = workModeText;
    this.maxCurrentText = maxCurrentText;
    this.maxCurrentRangeText = maxCurrentRangeText;
    this.balanceRangeText = balanceRangeText;
    this.balanceRangeLayout = balanceRangeLayout;
    this.balanceSwitch = balanceSwitch;
    this.balanceValueText = balanceValueText;
    this.lampSeekBar = lampSeekBar;
    this.chargeModeLayout = chargeModeLayout;
    this.pvLinkageLayout = pvLinkageLayout;
  }

  public abstract void setModel(@Nullable DeviceChargerSettingActivityViewModel model);
}
