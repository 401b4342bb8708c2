/*
 * Abstract data binding for the create-organization layout. It holds the layout's inputs,
 * containers, dividers, texts and included title bar binding as final fields, and keeps a view
 * model for a concrete subclass. Its static inflate and bind factories all resolve to
 * activity_create_organization.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.register.CreateOrganizationViewModel;

public abstract class CreateOrganizationBinding extends ViewDataBinding {
    public final EditText addressInput;
    public final EditText codeInput;
    public final LinearLayout codeContainer;
    public final View dividerBottom;
    public final View dividerTop;
    public final EditText emailInput;
    public final TextView hintText;
    public final EditText nameInput;
    public final LinearLayout nameContainer;
    public final EditText phoneInput;
    public final LinearLayout phoneContainer;
    public final IncludedTitleBarBinding regionSelector;
    public final TextView titleText;

    /**
     * Set through the subclass's setModel and returned by getModel; it stays null until a model is
     * set.
     */
    protected CreateOrganizationViewModel viewModel;
    protected CreateOrganizationBinding(Object _bindingComponent, View _root, int localFieldCount, EditText etAddress, EditText etContactInformation, EditText etNotes, EditText etOrganizationName, EditText etPostCode, LinearLayout codeContainer, LinearLayout nameContainer, LinearLayout phoneContainer, IncludedTitleBarBinding titleBarBinding, TextView titleText, TextView hintText, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, localFieldCount);
        // Each field takes the _root its screen reads it as: the organisation's name, address,
        // postcode, phone and note (the impl passes the views in id order).
        this.addressInput = etPostCode;
        // Field and parameter names pair differently: addressInput takes etPostCode, codeInput
        // takes etContactInformation, emailInput takes etOrganizationName, nameInput takes
        // etAddress and phoneInput takes etNotes. Callers must pass views in parameter order, not
        // by field name.
        this.codeInput = etContactInformation;
        this.emailInput = etOrganizationName;
        this.nameInput = etAddress;
        this.phoneInput = etNotes;
        this.codeContainer = codeContainer;
        this.nameContainer = nameContainer;
        this.phoneContainer = phoneContainer;
        this.regionSelector = titleBarBinding;
        this.titleText = titleText;
        this.hintText = hintText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setModel(CreateOrganizationViewModel viewModel);

    /**
     * Inflates with no parent and the default component, so the caller must attach the returned
     * root view itself.
     */
    public static CreateOrganizationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateOrganizationBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false means no parent layout params are applied at
        // inflation.
        return (CreateOrganizationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_organization, (ViewGroup)null, false, component);
    }

    /**
     * Binds an existing view tree from this layout using the default component instead of
     * inflating a new one.
     */
    public static CreateOrganizationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateOrganizationBinding bind(View view, Object component) {
        // The layout id tells ViewDataBinding which binding to produce for the view; the result is
        // cast to this type.
        return (CreateOrganizationBinding)ViewDataBinding.bind(component, view, R.layout.activity_create_organization);
    }

    public CreateOrganizationViewModel getModel() {
        return this.viewModel;
    }

    /**
     * When attachToParent is true the inflated root is added to parent; when it is false, parent
     * only supplies layout params.
     */
    public static CreateOrganizationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateOrganizationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (CreateOrganizationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_organization, parent, attachToParent, component);
    }
}
