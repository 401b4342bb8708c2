/*
 * Keeps the report type popup's back and confirm buttons and its weekly, monthly and yearly
 * choices as public final fields, each choice a text button paired with a check image. The
 * protected constructor takes them in a fixed order: back, weekly button, the three checks, the
 * monthly and yearly buttons, then confirm. Neighbouring arguments share types, so a subclass that
 * swaps two of them still compiles but wires the wrong view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the popup_report_type layout. The subclass supplies the view lookups and the
 * rebinding logic.
 */
public abstract class ReportTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView weeklyButton;

  @NonNull
  public final ImageView weeklyCheck;

  @NonNull
  public final ImageView monthlyCheck;

  @NonNull
  public final ImageView yearlyCheck;

  @NonNull
  public final TextView monthlyButton;

  @NonNull
  public final TextView yearlyButton;

  @NonNull
  public final TextView confirmButton;

  protected ReportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton,
      TextView weeklyButton,
      ImageView weeklyCheck,
      ImageView monthlyCheck,
      ImageView yearlyCheck,
      TextView monthlyButton,
      TextView yearlyButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.weeklyButton = weeklyButton;
    this.weeklyCheck = weeklyCheck;
    this.monthlyCheck = monthlyCheck;
    this.yearlyCheck = yearlyCheck;
    this.monthlyButton = monthlyButton;
    this.yearlyButton = yearlyButton;
    this.confirmButton = confirmButton;
  }
}
