/*
 * Holds the close row, content text and divider of the Octo number popup as final fields that a
 * subclass fills in.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the popup_octo_number layout. The subclass supplies the view lookups and the
 * rebinding logic.
 */
public abstract class PopupOctoNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the three views exactly as the subclass passes them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected PopupOctoNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout closeButton,
      TextView tvContent,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.tvContent = tvContent;
    this.viewDivider = viewDivider;
  }
}
