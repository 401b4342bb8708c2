/*
 * Gives the smart-circuit screen typed references to its merge image and label, two container
 * layouts and included title bar, leaving the view model to a subclass; only mModel changes after
 * construction, through setModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.SmartCircultActivityViewModel;

/**
 * Data binding for the activity_smart_circult layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BaseSmartCircuitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView mergeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout powerContainer;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView mergeLabel;

  /**
   * Named mModel like the peak-shaving binding's; null until setModel runs and whenever null is
   * passed.
   */
  protected SmartCircultActivityViewModel mModel;

  /**
   * contentLayout and powerContainer are both LinearLayout, so only the caller can keep them in
   * order.
   */
  protected BaseSmartCircuitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mergeImage,
      LinearLayout contentLayout,
      LinearLayout powerContainer,
      IncludedTitleBarBinding topBar,
      AppCompatTextView mergeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mergeImage = mergeImage;
    this.contentLayout = contentLayout;
    this.powerContainer = powerContainer;
    this.topBar = topBar;
    this.mergeLabel = mergeLabel;
  }

  public abstract void setModel(@Nullable SmartCircultActivityViewModel model);
}
