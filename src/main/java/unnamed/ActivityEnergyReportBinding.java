/*
 * Declares the views of the activity_energy_report layout as public final fields alongside a
 * ReportViewModel. A concrete subclass maps the views, passes them to the protected constructor in
 * its parameter order, and supplies setModel. This class only stores what it is given.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

/**
 * Data binding for the activity_energy_report layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityEnergyReportBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView editSubscriptionText;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView reportTypeView;

  @NonNull
  public final TextView subscribeView;

  @NonNull
  public final TextView timeRangeView;

  @NonNull
  public final TextView unsubscribeView;

  @NonNull
  public final TextView plantView;

  @NonNull
  public final TextView plantNameText;

  @NonNull
  public final TextView generateView;

  @NonNull
  public final View subscribedView;

  @NonNull
  public final TextView reportTypeText;

  @NonNull
  public final TextView timeRangeText;

  /**
   * Assigned nowhere in this class; left for the subclass's setModel.
   */
  protected ReportViewModel model;

  /**
   * Stores each argument as given, with no null checks; the first three go straight to
   * ViewDataBinding.
   */
  protected ActivityEnergyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView editSubscriptionText,
      TextView backView,
      TextView reportTypeView,
      TextView subscribeView,
      TextView timeRangeView,
      TextView unsubscribeView,
      TextView plantView,
      TextView plantNameText,
      TextView generateView,
      View subscribedView,
      TextView reportTypeText,
      TextView timeRangeText) {
    // Java requires the superclass constructor to run first, before any final view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.editSubscriptionText = editSubscriptionText;
    this.backView = backView;
    this.reportTypeView = reportTypeView;
    this.subscribeView = subscribeView;
    this.timeRangeView = timeRangeView;
    this.unsubscribeView = unsubscribeView;
    this.plantView = plantView;
    this.plantNameText = plantNameText;
    this.generateView = generateView;
    this.subscribedView = subscribedView;
    this.reportTypeText = reportTypeText;
    this.timeRangeText = timeRangeText;
  }

  /**
   * The subclass decides whether setting the model stores it, rebinds or does anything else.
   */
  public abstract void setModel(@Nullable ReportViewModel model);
}
