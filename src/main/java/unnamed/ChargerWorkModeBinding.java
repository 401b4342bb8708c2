/*
 * Abstract data-binding base for the activity_charger_work_mode layout. It holds final references
 * to the layout's containers, icons, texts, status view, switch and included title bar, plus the
 * model that a subclass stores through setModel. Every static inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.activity_charger_work_mode. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerWorkModeViewModel;
import com.suke.widget.SwitchButton;

public abstract class ChargerWorkModeBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setModel stores a model; getModel only returns this field.
     */
    protected ChargerWorkModeViewModel mModel;

    @NonNull
    public final ConstraintLayout chargeLayoutOne;

    @NonNull
    public final ConstraintLayout chargeLayoutTwo;

    @NonNull
    public final ConstraintLayout chargeLayoutThree;

    @NonNull
    public final ConstraintLayout chargeLayoutFour;

    @NonNull
    public final AppCompatImageView modeIconOne;

    @NonNull
    public final AppCompatImageView modeIconTwo;

    @NonNull
    public final AppCompatImageView modeIconThree;

    @NonNull
    public final AppCompatImageView modeIconFour;

    /**
     * This is the binding object of an included layout, not a view, so its own views are reached
     * through it.
     */
    @NonNull
    public final IncludedTitleBarBinding includeMode;

    @NonNull
    public final AppCompatTextView modeTitle;

    @NonNull
    public final AppCompatTextView modeSubtitle;

    @NonNull
    public final AppCompatTextView modeValueOne;

    @NonNull
    public final AppCompatTextView modeValueTwo;

    @NonNull
    public final TextView modeStatus;

    @NonNull
    public final SwitchButton modeSwitch;

    /**
     * The views arrive in a different order from the field declarations: the switch comes after
     * the four icons and before the include. Callers must keep this positional order, because
     * several parameters share a type and a swap would still compile. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ChargerWorkModeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout chargeLayoutOne, ConstraintLayout chargeLayoutTwo, ConstraintLayout chargeLayoutThree, ConstraintLayout chargeLayoutFour, AppCompatImageView modeIconOne, AppCompatImageView modeIconTwo, AppCompatImageView modeIconThree, AppCompatImageView modeIconFour, SwitchButton modeSwitch, IncludedTitleBarBinding includeMode, AppCompatTextView modeTitle, AppCompatTextView modeSubtitle, AppCompatTextView modeValueOne, AppCompatTextView modeValueTwo, TextView modeStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeLayoutOne = chargeLayoutOne;
        this.chargeLayoutTwo = chargeLayoutTwo;
        this.chargeLayoutThree = chargeLayoutThree;
        this.chargeLayoutFour = chargeLayoutFour;
        this.modeIconOne = modeIconOne;
        this.modeIconTwo = modeIconTwo;
        this.modeIconThree = modeIconThree;
        this.modeIconFour = modeIconFour;
        this.modeSwitch = modeSwitch;
        this.includeMode = includeMode;
        this.modeTitle = modeTitle;
        this.modeSubtitle = modeSubtitle;
        this.modeValueOne = modeValueOne;
        this.modeValueTwo = modeValueTwo;
        this.modeStatus = modeStatus;
    }

    /**
     * Left to the generated subclass, which stores the model and schedules a rebind; null is
     * allowed.
     */
    public abstract void setModel(@Nullable ChargerWorkModeViewModel model);

    @Nullable
    public ChargerWorkModeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ChargerWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargerWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflated root is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChargerWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so layout params from a container are not applied and
        // the view is returned detached.
        return (ChargerWorkModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charger_work_mode, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ChargerWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned object is the subclass instance that data binding creates for this layout
        // id, cast down to this base type.
        return (ChargerWorkModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charger_work_mode, root, attachToRoot, component);
    }

    public static ChargerWorkModeBinding bind(@NonNull View view) {
        // Meant for a view that was already inflated from activity_charger_work_mode; the default
        // component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChargerWorkModeBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks the layout id up to build the binding for view; a view from
        // another layout would not match this id.
        return (ChargerWorkModeBinding) ViewDataBinding.bind(component, view, R.layout.activity_charger_work_mode);
    }
}
