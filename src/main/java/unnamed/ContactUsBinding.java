/*
 * Abstract data-binding class for the activity_contact_us layout. It holds final references to the
 * included title bar and, for each of the address, email and phone rows, a container, an icon, a
 * label and a value view. The constructor only stores the views it is given; a generated subclass
 * supplies them and implements setModel. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call the ViewDataBinding
 * helpers with this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public abstract class ContactUsBinding extends ViewDataBinding {
  public final IncludedTitleBarBinding includedTopBar;

  public final ImageView iconEmail;

  public final ImageView iconAddress;

  public final ConstraintLayout layoutPhone;

  public final TextView textEmailLabel;

  public final TextView textAddressLabel;

  public final TextView textEmailValue;

  public final TextView textPhoneLabel;

  public final TextView textAddressValue;

  public final ConstraintLayout layoutAddress;

  public final ConstraintLayout layoutEmail;

  public final ImageView iconPhone;

  public final TextView textPhoneValue;

  /**
   * Null until a subclass's setModel stores a model; getModel returns it unchanged.
   */
  protected MyBaseViewModel model;

  /**
   * Parameters are ordered differently from the fields, and the six TextView parameters share one
   * type, so a subclass that swaps two of them still compiles but binds the wrong view.
   */
  protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutAddress, ConstraintLayout layoutEmail, ConstraintLayout layoutPhone,
      ImageView iconAddress, ImageView iconEmail, ImageView iconPhone,
      IncludedTitleBarBinding includedTopBar, TextView textAddressLabel, TextView textAddressValue,
      TextView textEmailLabel, TextView textEmailValue, TextView textPhoneLabel,
      TextView textPhoneValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTopBar = includedTopBar;
    this.iconEmail = iconEmail;
    this.iconAddress = iconAddress;
    this.layoutPhone = layoutPhone;
    this.textEmailLabel = textEmailLabel;
    this.textAddressLabel = textAddressLabel;
    this.textEmailValue = textEmailValue;
    this.textPhoneLabel = textPhoneLabel;
    this.textAddressValue = textAddressValue;
    this.layoutAddress = layoutAddress;
    this.layoutEmail = layoutEmail;
    this.iconPhone = iconPhone;
    this.textPhoneValue = textPhoneValue;
  }

  public abstract void setModel(MyBaseViewModel model);

  public MyBaseViewModel getModel() {
    return model;
  }

  public static ContactUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied.
   */
  public static ContactUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContactUsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us,
    root, attachToRoot, component);
  }

  @Deprecated
  public static ContactUsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  @Deprecated
  public static ContactUsBinding bind(View view, Object component) {
    // The base bind works against layout activity_contact_us, and its result is cast to this type.
    return (ContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
