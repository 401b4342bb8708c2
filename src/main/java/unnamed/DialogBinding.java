/*
 * Holds the six view references of the delete-plant popup as final fields, set once by the
 * constructor. A subclass finds the views and passes them in this parameter order.
 * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
 * binding can track.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the popup_delete_plant layout. The subclass supplies the view lookups and the
 * rebinding logic.
 */
public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final LinearLayout confirmView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed only as View, so callers can change visibility or layout but use no text methods on it.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView,
      LinearLayout confirmView,
      TextView contentView,
      TextView titleView,
      View viewDivider,
      View viewDivider2) {
    // ViewDataBinding must be initialised first, because Java requires the super call before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The final fields are each assigned exactly once here and cannot be reassigned later.
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.contentView = contentView;
    this.titleView = titleView;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }
}
