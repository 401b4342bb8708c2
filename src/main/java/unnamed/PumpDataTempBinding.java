/*
 * Declares the three views of one layout and a PumpDataViewModel slot, storing the views exactly
 * as the subclass passes them; timeBar is itself a PumpDataTimePickerBinding, so the picker's
 * views are reached through it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Data binding for the fragment_pump_data_temp layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class PumpDataTempBinding extends ViewDataBinding {
  @NonNull
  public final PumpDataTimePickerBinding timeBar;

  @NonNull
  public final TextView nullDataTip;

  @NonNull
  public final WebView webView;

  /**
   * Stays null until the subclass's setModel assigns it; nothing in this class reads it.
   */
  protected PumpDataViewModel model;

  protected PumpDataTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PumpDataTimePickerBinding timeBar,
      TextView nullDataTip,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeBar = timeBar;
    this.nullDataTip = nullDataTip;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable PumpDataViewModel model);
}
