/*
 * Keeps the device type popup's back and confirm buttons and its two choices as public final
 * fields, each choice a text button with a check image. The protected constructor takes them in
 * this order: back, both checks, both buttons, confirm. Neighbouring arguments share types, so a
 * subclass that swaps two of them still compiles but wires the wrong view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the popup_report_select_device_type layout. The subclass supplies the view
 * lookups and the rebinding logic.
 */
public abstract class SelectDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView deviceTypeOneCheck;

  @NonNull
  public final ImageView deviceTypeTwoCheck;

  @NonNull
  public final TextView deviceTypeOneButton;

  @NonNull
  public final TextView deviceTypeTwoButton;

  @NonNull
  public final TextView confirmButton;

  protected SelectDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton,
      ImageView deviceTypeOneCheck,
      ImageView deviceTypeTwoCheck,
      TextView deviceTypeOneButton,
      TextView deviceTypeTwoButton,
      TextView confirmButton) {
    // The superclass receives the component, root and field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deviceTypeOneCheck = deviceTypeOneCheck;
    this.deviceTypeTwoCheck = deviceTypeTwoCheck;
    this.deviceTypeOneButton = deviceTypeOneButton;
    this.deviceTypeTwoButton = deviceTypeTwoButton;
    this.confirmButton = confirmButton;
  }
}
