/*
 * Abstract data-binding class for the support activity layout. Each view of that layout is exposed
 * as a final field filled in by the constructor. The class holds the SupportActivityViewModel
 * passed to the subclass's setModel and offers static inflate and bind factories. The factories
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * activity_support and cast the result to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.textview.CustomLayout;
import com.valroto.foxcloud.ui.viewModel.main.ticket.SupportActivityViewModel;

/**
 * Field types are fixed here, and a concrete subclass supplies the view instances through the
 * constructor.
 */
public abstract class SupportActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutDeviceSection;
    @NonNull
    public final ConstraintLayout layoutCountry;
    @NonNull
    public final ConstraintLayout layoutPlant;
    @NonNull
    public final ConstraintLayout layoutSelectDevice;
    @NonNull
    public final ConstraintLayout fifthLayout;
    @NonNull
    public final ConstraintLayout sixthLayout;
    @NonNull
    public final ConstraintLayout seventhLayout;
    /**
     * The only field of the project's own CustomLayout type; the other fields are framework or
     * AndroidX views.
     */
    @NonNull
    public final CustomLayout customLayout;
    @NonNull
    public final ConstraintLayout eighthLayout;
    @NonNull
    public final ConstraintLayout ninthLayout;
    @NonNull
    public final ConstraintLayout tenthLayout;
    @NonNull
    public final ConstraintLayout eleventhLayout;
    @NonNull
    public final ConstraintLayout twelfthLayout;
    @NonNull
    public final ConstraintLayout thirteenthLayout;
    @NonNull
    public final ConstraintLayout fourteenthLayout;
    @NonNull
    public final EditText etDescription;
    @NonNull
    public final EditText etContactName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etPostcode;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final RecyclerView rvAttachment;
    @NonNull
    public final ConstraintLayout fifteenthLayout;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvDeviceSnHint;
    @NonNull
    public final TextView btnHistory;
    @NonNull
    public final TextView btnQuestion;
    @NonNull
    public final TextView tvPlant;
    @NonNull
    public final TextView tvDescriptionCount;
    @NonNull
    public final TextView btnSubmit;
    /**
     * titleText and subtitleText are AppCompatTextView rather than plain TextView, so the
     * constructor rejects a plain TextView at either position.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView tvAccountName;
    @NonNull
    public final TextView tenthText;
    @NonNull
    public final TextView eleventhText;
    @NonNull
    public final TextView twelfthText;
    @NonNull
    public final TextView thirteenthText;
    @NonNull
    public final TextView fourteenthText;
    @NonNull
    public final TextView fifteenthText;
    @NonNull
    public final TextView sixteenthText;
    @NonNull
    public final TextView seventeenthText;
    @NonNull
    public final TextView eighteenthText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Stays null until a subclass assigns it. getModel reads only this field.
     */
    protected SupportActivityViewModel model;

    /**
     * Parameters are assigned to fields of the same names, so callers must pass views in exactly
     * this order. Many parameters share the ConstraintLayout or TextView type, so swapping two of
     * them still compiles but wires the wrong view to the field.
     */
    protected SupportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutDeviceSection, ConstraintLayout layoutCountry, ConstraintLayout layoutPlant, ConstraintLayout layoutSelectDevice, ConstraintLayout fifthLayout, ConstraintLayout sixthLayout, ConstraintLayout seventhLayout, CustomLayout customLayout, ConstraintLayout eighthLayout, ConstraintLayout ninthLayout, ConstraintLayout tenthLayout, ConstraintLayout eleventhLayout, ConstraintLayout twelfthLayout, ConstraintLayout thirteenthLayout, ConstraintLayout fourteenthLayout, EditText etDescription, EditText etContactName, EditText etPhone, EditText etEmail, EditText etAddress, EditText etPostcode, ImageView firstImage, ImageView secondImage, RecyclerView rvProduct, RecyclerView rvAttachment, ConstraintLayout fifteenthLayout, TextView tvCountry, TextView tvDevice, TextView tvDeviceSnHint, TextView btnHistory, TextView btnQuestion, TextView tvPlant, TextView tvDescriptionCount, TextView btnSubmit, AppCompatTextView titleText, TextView tvAccountName, TextView tenthText, TextView eleventhText, TextView twelfthText, TextView thirteenthText, TextView fourteenthText, TextView fifteenthText, TextView sixteenthText, TextView seventeenthText, TextView eighteenthText, AppCompatTextView subtitleText) {
        // _localFieldCount is the number of observed fields the subclass tracks, and it is passed
        // on unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDeviceSection = layoutDeviceSection;
        this.layoutCountry = layoutCountry;
        this.layoutPlant = layoutPlant;
        this.layoutSelectDevice = layoutSelectDevice;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.customLayout = customLayout;
        this.eighthLayout = eighthLayout;
        this.ninthLayout = ninthLayout;
        this.tenthLayout = tenthLayout;
        this.eleventhLayout = eleventhLayout;
        this.twelfthLayout = twelfthLayout;
        this.thirteenthLayout = thirteenthLayout;
        this.fourteenthLayout = fourteenthLayout;
        this.etDescription = etDescription;
        this.etContactName = etContactName;
        this.etPhone = etPhone;
        this.etEmail = etEmail;
        this.etAddress = etAddress;
        this.etPostcode = etPostcode;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.rvProduct = rvProduct;
        this.rvAttachment = rvAttachment;
        this.fifteenthLayout = fifteenthLayout;
        this.tvCountry = tvCountry;
        this.tvDevice = tvDevice;
        this.tvDeviceSnHint = tvDeviceSnHint;
        this.btnHistory = btnHistory;
        this.btnQuestion = btnQuestion;
        this.tvPlant = tvPlant;
        this.tvDescriptionCount = tvDescriptionCount;
        this.btnSubmit = btnSubmit;
        this.titleText = titleText;
        this.tvAccountName = tvAccountName;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventeenthText = seventeenthText;
        this.eighteenthText = eighteenthText;
        this.subtitleText = subtitleText;
    }

    /**
     * Left to the subclass. getModel sees the value only if the subclass assigns the protected
     * model field.
     */
    public abstract void setModel(@Nullable SupportActivityViewModel model);

    @Nullable
    public SupportActivityViewModel getModel() {
        return model;
    }

    /**
     * Inflates activity_support with the default component. With attachToRoot true the new view is
     * added to root, and a null root leaves it unattached.
     */
    @NonNull
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    @NonNull
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant that takes an explicit binding component. The cast holds only because
     * activity_support is the layout bound to this class.
     */
    @NonNull
    @Deprecated
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SupportActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
    }

    /**
     * Same as the overload above, with the root fixed to null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SupportActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, null, false, component);
    }

    /**
     * Wraps an already inflated activity_support view using the default component.
     */
    public static SupportActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupportActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so the view passed in must come from the
        // activity_support layout.
        return (SupportActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_support);
    }
}
