/*
 * Keeps references to a popup's cancel and confirm text views and three option rows for weekly,
 * monthly and yearly, each with an image view. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and stores each view. With no view model, the popup's
 * owner drives every view through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the popup_report_subscription layout. The subclass supplies the view lookups and
 * the rebinding logic.
 */
public abstract class SubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  /**
   * Each period is a LinearLayout row with its own ImageView. This class never changes them, so
   * showing which period is chosen is left to the caller.
   */
  @NonNull
  public final LinearLayout layoutWeekly;

  @NonNull
  public final ImageView ivWeekly;

  @NonNull
  public final LinearLayout layoutMonthly;

  @NonNull
  public final ImageView ivMonthly;

  @NonNull
  public final LinearLayout layoutYearly;

  @NonNull
  public final ImageView ivYearly;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Unlike the sibling bindings, it takes no view model field and no setModel, so nothing is bound
   * from data.
   */
  protected SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      LinearLayout layoutWeekly,
      ImageView ivWeekly,
      LinearLayout layoutMonthly,
      ImageView ivMonthly,
      LinearLayout layoutYearly,
      ImageView ivYearly,
      TextView btnConfirm) {
    // The super call must come first, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.layoutWeekly = layoutWeekly;
    this.ivWeekly = ivWeekly;
    this.layoutMonthly = layoutMonthly;
    this.ivMonthly = ivMonthly;
    this.layoutYearly = layoutYearly;
    this.ivYearly = ivYearly;
    this.btnConfirm = btnConfirm;
  }
}
