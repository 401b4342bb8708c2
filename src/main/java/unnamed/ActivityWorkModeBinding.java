/*
 * Gives typed access to four checkbox and container pairs, five arrow icons, eight labels and the
 * nested header binding. Instances are created by inflating activity_work_mode or by binding to a
 * view already inflated from it. After creation, the caller assigns the model, which getModel then
 * returns. Each checkbox field matches a container field with the same suffix, but this class does
 * not link them in any way. Any click or checked-state logic between a layout and its checkbox
 * lives in the layout file or in the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel;

/**
 * Data binding for R.layout.activity_work_mode. It has checkboxes and layouts named peak, valley,
 * night and day, arrow icons, eight labels, and an included header bound as IncludedTitleBarBinding.
 */
public abstract class ActivityWorkModeBinding extends ViewDataBinding {

    /**
     * Together with layoutPeak, this is one of four checkbox and container pairs. The pairs share
     * the suffixes Peak, Valley, Night and Day.
     */
    @NonNull
    public final CheckBox checkBoxPeak;

    @NonNull
    public final CheckBox checkBoxValley;

    @NonNull
    public final CheckBox checkBoxNight;

    @NonNull
    public final CheckBox checkBoxDay;

    @NonNull
    public final ConstraintLayout layoutPeak;

    @NonNull
    public final ConstraintLayout layoutValley;

    @NonNull
    public final ConstraintLayout layoutNight;

    @NonNull
    public final ConstraintLayout layoutDay;

    /**
     * Five arrow icons, which do not match the four checkbox pairs one to one.
     */
    @NonNull
    public final ImageView iconArrow1;

    @NonNull
    public final ImageView iconArrow2;

    @NonNull
    public final ImageView iconArrow3;

    @NonNull
    public final ImageView iconArrow4;

    @NonNull
    public final ImageView iconArrow5;


    @NonNull
    public final TextView labelText1;

    @NonNull
    public final TextView labelText2;

    @NonNull
    public final TextView labelText3;

    @NonNull
    public final TextView labelText4;

    @NonNull
    public final TextView labelText5;

    @NonNull
    public final TextView labelText6;

    @NonNull
    public final TextView labelText7;

    @NonNull
    public final TextView labelText8;

    /**
     * A nested binding for the included header. Its child views are reached through this object,
     * not through fields of this class.
     */
    @NonNull
    public final IncludedTitleBarBinding includedHeader;


    /**
     * Backs the bindable model property. It is written by the concrete setModel and stays null
     * until then.
     */
    @Bindable
    protected WorkModeActivityViewModel model;

    /**
     * In the parameter list, includedHeader sits between the arrow icons and the labels, unlike
     * its place among the fields. Callers must follow this order. Each value is stored in the
     * field of the same name, with no null checks.
     */
    protected ActivityWorkModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CheckBox checkBoxPeak,
                                  CheckBox checkBoxValley,
                                  CheckBox checkBoxNight,
                                  CheckBox checkBoxDay,
                                  ConstraintLayout layoutPeak,
                                  ConstraintLayout layoutValley,
                                  ConstraintLayout layoutNight,
                                  ConstraintLayout layoutDay,
                                  ImageView iconArrow1,
                                  ImageView iconArrow2,
                                  ImageView iconArrow3,
                                  ImageView iconArrow4,
                                  ImageView iconArrow5,
                                  IncludedTitleBarBinding includedHeader,
                                  TextView labelText1,
                                  TextView labelText2,
                                  TextView labelText3,
                                  TextView labelText4,
                                  TextView labelText5,
                                  TextView labelText6,
                                  TextView labelText7,
                                  TextView labelText8) {
        // Hands the binding component and the number of observable locals to ViewDataBinding
        // before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxPeak = checkBoxPeak;
        this.checkBoxValley = checkBoxValley;
        this.checkBoxNight = checkBoxNight;
        this.checkBoxDay = checkBoxDay;
        this.layoutPeak = layoutPeak;
        this.layoutValley = layoutValley;
        this.layoutNight = layoutNight;
        this.layoutDay = layoutDay;
        this.iconArrow1 = iconArrow1;
        this.iconArrow2 = iconArrow2;
        this.iconArrow3 = iconArrow3;
        this.iconArrow4 = iconArrow4;
        this.iconArrow5 = iconArrow5;
        this.includedHeader = includedHeader;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
    }


    /**
     * The concrete binding class supplies the body. Passing null is allowed.
     */
    public abstract void setModel(@Nullable WorkModeActivityViewModel viewModel);

    /**
     * Returns what the concrete setModel stored last, or null.
     */
    @Nullable
    public WorkModeActivityViewModel getModel() {
        return model;
    }

    /**
     * Inflates with the default binding component. When attachToRoot is true, the new view is
     * added to root.
     */
    @NonNull
    public static ActivityWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fails to resolve unless view was inflated from activity_work_mode.
     */
    @NonNull
    public static ActivityWorkModeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the library mapping activity_work_mode to a subclass of this class.
        return (ActivityWorkModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_work_mode, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWorkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityWorkModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_work_mode, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static ActivityWorkModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's protected bind with the layout id to find the registered binding
        // class.
        return (ActivityWorkModeBinding)bind(component, view, R.layout.activity_work_mode);
    }
}
