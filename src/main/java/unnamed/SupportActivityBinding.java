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
 * Binding for R.layout.activity_support. Each public field is a view from that layout, and model
 * holds the SupportActivityViewModel that the layout binds against.
 */
public abstract class SupportActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final ConstraintLayout fourthLayout;
    @NonNull
    public final ConstraintLayout fifthLayout;
    @NonNull
    public final ConstraintLayout sixthLayout;
    @NonNull
    public final ConstraintLayout seventhLayout;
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
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final EditText fourthInput;
    @NonNull
    public final EditText fifthInput;
    @NonNull
    public final EditText sixthInput;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView firstRecycler;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final ConstraintLayout fifteenthLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView ninthText;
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
     * Stays null until the concrete subclass assigns it in setModel.
     */
    protected SupportActivityViewModel model;

    /**
     * Only the concrete subclass calls this. Each argument is stored into the field at the same
     * position, so views must arrive in exactly this order. _localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected SupportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ConstraintLayout sixthLayout, ConstraintLayout seventhLayout, CustomLayout customLayout, ConstraintLayout eighthLayout, ConstraintLayout ninthLayout, ConstraintLayout tenthLayout, ConstraintLayout eleventhLayout, ConstraintLayout twelfthLayout, ConstraintLayout thirteenthLayout, ConstraintLayout fourteenthLayout, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput, EditText fifthInput, EditText sixthInput, ImageView firstImage, ImageView secondImage, RecyclerView firstRecycler, RecyclerView secondRecycler, ConstraintLayout fifteenthLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, AppCompatTextView titleText, TextView ninthText, TextView tenthText, TextView eleventhText, TextView twelfthText, TextView thirteenthText, TextView fourteenthText, TextView fifteenthText, TextView sixteenthText, TextView seventeenthText, TextView eighteenthText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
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
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.fifteenthLayout = fifteenthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.titleText = titleText;
        this.ninthText = ninthText;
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
     * Null is allowed by this contract, so getModel may return null afterwards.
     */
    public abstract void setModel(@Nullable SupportActivityViewModel model);

    /**
     * Returns whatever setModel last stored, or null before the first call.
     */
    @Nullable
    public SupportActivityViewModel getModel() {
        return model;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated view is added to
     * root.
     */
    @NonNull
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the layout's root params are not resolved against any container.
     * The caller must attach the view itself.
     */
    @NonNull
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the two-argument variant. Both name activity_support,
     * which is why the cast to this type holds.
     */
    @NonNull
    @Deprecated
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SupportActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot set to false.
     */
    @NonNull
    @Deprecated
    public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SupportActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, null, false, component);
    }

    /**
     * view must be the root of a hierarchy inflated from activity_support. Any other view does not
     * yield this binding type.
     */
    public static SupportActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for view against activity_support, using the given
     * component.
     */
    @Deprecated
    public static SupportActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (SupportActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_support);
    }
}
