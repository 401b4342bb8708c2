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
  public final LinearLayout tvConfirm;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View viewDivider;

  protected PopupOctoNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tvConfirm,
      TextView closeButton,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.closeButton = closeButton;
    this.viewDivider = viewDivider;
  }
}
