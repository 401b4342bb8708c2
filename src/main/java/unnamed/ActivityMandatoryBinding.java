/*
 * Declares the typed view fields for the activity_mandatory layout and the static ways to obtain
 * its binding. A concrete subclass passes every view, including the bound top-bar include, into
 * the protected constructor, which stores each one once. The inflate overloads inflate the layout
 * and cast the result, and bind casts the binding found for an existing view. The overloads
 * without a component fall back to DataBindingUtil's default component. The model field is written
 * only by subclasses through setModel, and getModel reads it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.workmode.SelfPowerActivityViewModel;

/**
 * Abstract binding for the activity_mandatory layout; each public final field holds one view from
 * that layout, set once in the constructor.
 */
public abstract class ActivityMandatoryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public and final so callers reach views directly; nothing here checks them for null, so a
     * subclass may pass null for a view the layout lacks.
     */
    public final ConstraintLayout constraintLayoutOne;
    public final ConstraintLayout constraintLayoutTwo;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    /**
     * Binding of an included top bar, not a plain view.
     */
    public final IncludedTitleBarBinding includedBinding;
    public final TextView textViewOne;
    public final TextView textViewTwo;
    public final TextView textViewThree;
    public final TextView textViewFour;
    public final TextView textViewFive;
    public final TextView textViewSix;
    public final TextView textViewSeven;
    public final TextView textViewEight;
    public final View viewOne;
    public final View viewTwo;
    /**
     * Stays null until a subclass assigns it.
     */
    protected SelfPowerActivityViewModel model;

    /**
     * Stores each argument unchanged in the field of the same name; _localFieldCount goes to
     * ViewDataBinding and sets how many observable slots it keeps.
     */
    protected ActivityMandatoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout constraintLayoutOne,
                                        ConstraintLayout constraintLayoutTwo, ImageView imageView,
                                        LinearLayout linearLayout,
                                        IncludedTitleBarBinding includedBinding, TextView textViewOne, TextView textViewTwo,
                                        TextView textViewThree, TextView textViewFour, TextView textViewFive,
                                        TextView textViewSix, TextView textViewSeven, TextView textViewEight,
                                        View viewOne, View viewTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutOne = constraintLayoutOne;
        this.constraintLayoutTwo = constraintLayoutTwo;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.includedBinding = includedBinding;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    /**
     * Subclasses store the model and refresh the bound views from it.
     */
    public abstract void setModel(SelfPowerActivityViewModel model);

    /**
     * Returns null until a subclass's setModel has stored a model.
     */
    public SelfPowerActivityViewModel getModel() {
        return model;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters.
     */
    public static ActivityMandatoryBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_mandatory layout; the cast fails if
     * another layout's binding comes back.
     */
    public static ActivityMandatoryBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the component explicitly, and the non-deprecated ones above
     * route here with the default.
     */
    @Deprecated
    public static ActivityMandatoryBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.activity_mandatory and returns its binding; the cast
        // assumes that binding is an ActivityMandatoryBinding.
        return (ActivityMandatoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mandatory, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityMandatoryBinding bind(View view, Object component) {
        // The component, typed Object, is handed through unchecked; the layout id tells the
        // library which binding to produce for the view.
        return (ActivityMandatoryBinding) ViewDataBinding.bind(component, view, R.layout.activity_mandatory);
    }

    /**
     * Inflates with no parent, so the root view is detached and has no parent layout parameters.
     */
    public static ActivityMandatoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMandatoryBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToRoot false, the only combination that is valid without
        // a parent.
        return (ActivityMandatoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mandatory, null, false, component);
    }
}
