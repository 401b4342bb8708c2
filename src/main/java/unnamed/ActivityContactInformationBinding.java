/*
 * Abstract data-binding class for the contact information screen. It keeps final references to the
 * layout's views, including a nested toolbar binding, and a view model reference that a concrete
 * subclass sets through setModel. The short inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads hand the
 * activity_contact_information layout id to ViewDataBinding, which builds or attaches the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ticket.ContactInformationActivityViewModel;

public abstract class ActivityContactInformationBinding extends ViewDataBinding {
  public final ConstraintLayout containerRoot;

  public final ConstraintLayout contentLayout;

  public final ImageView ivBack;

  public final ImageView ivHelp;

  public final ImageView ivClose;

  public final LinearLayout llContainer;

  public final RecyclerView rvContacts;

  public final IncludedTitleBarBinding includedToolbar;

  public final TextView tvContactName;

  public final TextView tvContactEmail;

  public final TextView tvContactPhone;

  public final TextView tvContactAddress;

  public final TextView tvContactExtra;

  public final TextView tvContactNote;

  public final TextView tvContactHint;

  /**
   * Read by getModel and written only by the concrete subclass's setModel, so it stays null until
   * a model is bound.
   */
  protected ContactInformationActivityViewModel mModel;

  /**
   * The caller must pass the views in exactly this order, because each argument is stored in the
   * field of the same name. _localFieldCount tells ViewDataBinding how many observable slots to
   * reserve.
   */
  protected ActivityContactInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerRoot, ConstraintLayout contentLayout,
      ImageView ivBack, ImageView ivHelp, ImageView ivClose, LinearLayout llContainer,
      RecyclerView rvContacts, IncludedTitleBarBinding includedToolbar, TextView tvContactName,
      TextView tvContactEmail, TextView tvContactPhone, TextView tvContactAddress,
      TextView tvContactExtra, TextView tvContactNote, TextView tvContactHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRoot = containerRoot;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.rvContacts = rvContacts;
    this.includedToolbar = includedToolbar;
    this.tvContactName = tvContactName;
    this.tvContactEmail = tvContactEmail;
    this.tvContactPhone = tvContactPhone;
    this.tvContactAddress = tvContactAddress;
    this.tvContactExtra = tvContactExtra;
    this.tvContactNote = tvContactNote;
    this.tvContactHint = tvContactHint;
  }

  /**
   * Left abstract so the concrete binding can store the model and schedule a rebind of the views
   * that depend on it.
   */
  public abstract void setModel(ContactInformationActivityViewModel model);

  public ContactInformationActivityViewModel getModel() {
    return mModel;
  }

  public static ActivityContactInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The component is not given here, so the default one is used. The call then goes through the
    // four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContactInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContactInformationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The root is only used as the parent when attachToRoot is true. When it is false, the root
    // only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ActivityContactInformationBinding>inflateInternal(inflater, R.layout.activity_contact_information, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityContactInformationBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and the view is not attached, so the caller must add the returned
    // binding's root to a view hierarchy itself.
    return ViewDataBinding.<ActivityContactInformationBinding>inflateInternal(inflater, R.layout.activity_contact_information, null, false, component);
  }

  @Deprecated
  public static ActivityContactInformationBinding bind(View view,
      Object component) {
    // Binds an existing view that was inflated from this same layout. The result is cast, because
    // the base method returns the general binding type.
    return (ActivityContactInformationBinding)bind(component, view, R.layout.activity_contact_information);
  }
}
