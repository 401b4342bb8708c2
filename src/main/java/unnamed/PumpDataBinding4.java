/*
 * Adds static factories to a view-holding binding: every inflate overload ends in one of two
 * deprecated forms that take a component, and both bind overloads end in the two-argument one.
 * Each passes the same layout id to ViewDataBinding and casts the result. The concrete subclass
 * passes the views to the constructor in its parameter order, stores the model in setModel and
 * does the rebinding. getModel only reads that field, so it reflects the latest setModel, null
 * included.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.DoubleSlideSeekBar;

/**
 * Binding for R.layout.activity_weather_heating_curve, whatever the class name suggests. It holds
 * that layout's views, including two DoubleSlideSeekBar controls and two divider views, plus a
 * PumpDataViewModel.
 */
public abstract class PumpDataBinding4 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final LinearLayoutCompat firstLinear;
    @NonNull
    public final LinearLayoutCompat secondLinear;
    @NonNull
    public final AppCompatImageView imageJ;
    @NonNull
    public final AppCompatTextView titleK;
    @NonNull
    public final ConstraintLayout thirdLayout;
    /**
     * Custom range controls rather than platform SeekBars, so code using them goes through
     * DoubleSlideSeekBar's own API.
     */
    @NonNull
    public final DoubleSlideSeekBar seekBarM;
    @NonNull
    public final DoubleSlideSeekBar seekBarN;
    @NonNull
    public final AppCompatTextView textR;
    @NonNull
    public final AppCompatTextView textT;
    @NonNull
    public final AppCompatTextView textS;
    @NonNull
    public final AppCompatTextView textZ;
    @NonNull
    public final AppCompatTextView textP;
    @NonNull
    public final AppCompatTextView textQ;
    @NonNull
    public final AppCompatTextView textO;
    @NonNull
    public final AppCompatTextView textX;
    @NonNull
    public final AppCompatTextView ninthText;
    @NonNull
    public final AppCompatTextView tenthText;
    @NonNull
    public final AppCompatTextView eleventhText;
    @NonNull
    public final AppCompatTextView twelfthText;
    @NonNull
    public final AppCompatTextView thirteenthText;
    /**
     * Typed as plain View, so only View methods are available on the dividers.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * Null until the concrete subclass assigns it in setModel.
     */
    protected PumpDataViewModel model;

    /**
     * Views are stored by position, so the subclass must pass them in exactly this order.
     * _localFieldCount is handed to the base class unchanged.
     */
    protected PumpDataBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout firstLayout, ConstraintLayout secondLayout, LinearLayoutCompat firstLinear, LinearLayoutCompat secondLinear, AppCompatImageView imageJ, AppCompatTextView titleK, ConstraintLayout thirdLayout, DoubleSlideSeekBar seekBarM, DoubleSlideSeekBar seekBarN, AppCompatTextView textR, AppCompatTextView textT, AppCompatTextView textS, AppCompatTextView textZ, AppCompatTextView textP, AppCompatTextView textQ, AppCompatTextView textO, AppCompatTextView textX, AppCompatTextView ninthText, AppCompatTextView tenthText, AppCompatTextView eleventhText, AppCompatTextView twelfthText, AppCompatTextView thirteenthText, View firstDivider, View secondDivider) {
        // Must come first; it fixes the root and the observable-field count before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLinear = firstLinear;
        this.secondLinear = secondLinear;
        this.imageJ = imageJ;
        this.titleK = titleK;
        this.thirdLayout = thirdLayout;
        this.seekBarM = seekBarM;
        this.seekBarN = seekBarN;
        this.textR = textR;
        this.textT = textT;
        this.textS = textS;
        this.textZ = textZ;
        this.textP = textP;
        this.textQ = textQ;
        this.textO = textO;
        this.textX = textX;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    /**
     * Null is permitted here, so getModel can return null after this call.
     */
    public abstract void setModel(@Nullable PumpDataViewModel model);

    /**
     * Returns the model last stored by setModel, or null before the first call.
     */
    @Nullable
    public PumpDataViewModel getModel() {
        // Read without a lock, so it returns whatever the subclass last assigned.
        return model;
    }

    /**
     * Delegates to the four-argument form with the default binding component.
     */
    @NonNull
    public static PumpDataBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the inflated layout to root; with false,
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root view to a
     * container.
     */
    @NonNull
    public static PumpDataBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument deprecated form, which fixes root to null and attachToRoot
        // to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the two-argument variant. Both name
     * activity_weather_heating_curve, which is why the cast to PumpDataBinding4 holds.
     */
    @NonNull
    @Deprecated
    public static PumpDataBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for this layout id and throws
        // ClassCastException if that binding is not a PumpDataBinding4.
        return (PumpDataBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_heating_curve, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PumpDataBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout attributes on the layout's root are not turned into layout
        // parameters until a container adds the view.
        return (PumpDataBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_heating_curve, null, false, component);
    }

    /**
     * view must be the root of a hierarchy inflated from activity_weather_heating_curve, or the
     * result is not this type.
     */
    public static PumpDataBinding4 bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads, so bindings made by either
        // route share one component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for view against activity_weather_heating_curve, using the
     * given component.
     */
    @Deprecated
    public static PumpDataBinding4 bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first and the view second, the reverse of this
        // method's parameters; the cast fails the same way as in inflate.
        return (PumpDataBinding4) ViewDataBinding.bind(component, view, R.layout.activity_weather_heating_curve);
    }
}
