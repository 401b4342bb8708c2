/*
 * Abstract data-binding class for the EMS access point screen, with a password field and its
 * visibility toggle, an SSID label, a confirm button and an included title bar. A concrete
 * subclass stores the view model through setModel. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and pass the activity_ems_ap_two layout id to
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsApTwoViewModel;

public abstract class ActivityEmsApTwoBinding extends ViewDataBinding {
  public final AppCompatEditText etPassword;

  public final ImageView ivPasswordToggle;

  public final LinearLayoutCompat llTop;

  public final IncludedTitleBarBinding includedBar;

  public final AppCompatTextView tvSsid;

  public final AppCompatTextView btnConfirm;

  public final LinearLayoutCompat llBottom;

  /**
   * Exposed through getModel and written only by the subclass, so it is null until a model is set.
   */
  protected EmsApTwoViewModel mModel;

  /**
   * Each view argument is stored in the field of the same name, so callers must keep this order.
   * _localFieldCount reserves the observable slots in the base class.
   */
  protected ActivityEmsApTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPassword, ImageView ivPasswordToggle, LinearLayoutCompat llTop,
      IncludedTitleBarBinding includedBar, AppCompatTextView tvSsid, AppCompatTextView btnConfirm,
      LinearLayoutCompat llBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.ivPasswordToggle = ivPasswordToggle;
    this.llTop = llTop;
    this.includedBar = includedBar;
    this.tvSsid = tvSsid;
    this.btnConfirm = btnConfirm;
    this.llBottom = llBottom;
  }

  public abstract void setModel(EmsApTwoViewModel model);

  public EmsApTwoViewModel getModel() {
    return mModel;
  }

  public static ActivityEmsApTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmsApTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmsApTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmsApTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent root only becomes the parent when attachToRoot is true. Otherwise it just
    // supplies layout parameters.
    return ViewDataBinding.<ActivityEmsApTwoBinding>inflateInternal(inflater, R.layout.activity_ems_ap_two, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityEmsApTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment. The caller adds the root view to a hierarchy.
    return ViewDataBinding.<ActivityEmsApTwoBinding>inflateInternal(inflater, R.layout.activity_ems_ap_two, null, false, component);
  }

  @Deprecated
  public static ActivityEmsApTwoBinding bind(View view, Object component) {
    // The view must come from activity_ems_ap_two. The generic result is cast to this binding
    // type.
    return (ActivityEmsApTwoBinding)bind(component, view, R.layout.activity_ems_ap_two);
  }
}
