/*
 * Holds direct references to one screen's views and the view model that the subclass's setModel
 * attaches. The constructor receives every view already resolved, passes the binding component,
 * root and local field count to ViewDataBinding, then stores the views in final fields. After
 * that, callers reach the views through these fields, and setModel supplies the
 * SelfPowerActivityViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.workmode.SelfPowerActivityViewModel;

/**
 * Data binding for the activity_tou layout. The subclass supplies setModel and the rebinding logic.
 */
public abstract class SelfPowerActivityBindingBase extends ViewDataBinding {
  /**
   * Binding of the included title bar layout, so the bar's own views are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final LinearLayout backupReserveLayout;

  @NonNull
  public final TextView tvBackupReserve;

  @NonNull
  public final LinearLayout touPlanLayout;

  @NonNull
  public final LinearLayout electricityPriceLayout;

  @NonNull
  public final LinearLayout editPlanLayout;

  @NonNull
  public final TextView tvElectricityPrice;

  @NonNull
  public final TextView tvTouPlan;

  /**
   * Protected so the subclass's rebinding code can read it; it stays null until something assigns
   * it.
   */
  protected SelfPowerActivityViewModel model;

  protected SelfPowerActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      LinearLayout backupReserveLayout,
      TextView tvBackupReserve,
      LinearLayout touPlanLayout,
      LinearLayout electricityPriceLayout,
      LinearLayout editPlanLayout,
      TextView tvElectricityPrice,
      TextView tvTouPlan) {
    // The super call must come first; _localFieldCount is the number of observable fields
    // ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.backupReserveLayout = backupReserveLayout;
    this.tvBackupReserve = tvBackupReserve;
    this.touPlanLayout = touPlanLayout;
    this.electricityPriceLayout = electricityPriceLayout;
    this.editPlanLayout = editPlanLayout;
    this.tvElectricityPrice = tvElectricityPrice;
    this.tvTouPlan = tvTouPlan;
  }

  /**
   * Abstract, so storing the model and scheduling a rebind are left to each concrete binding; the
   * annotation allows null.
   */
  public abstract void setModel(@Nullable SelfPowerActivityViewModel model);
}
