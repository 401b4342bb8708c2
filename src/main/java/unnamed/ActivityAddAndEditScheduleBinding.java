/*
 * Gives code typed, direct references to the views of the activity_add_and_edit_schedule layout,
 * plus a ScheduleViewModel variable, so callers need no view lookups. Instances come from the
 * static bind and inflate factories. The one-argument forms fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to ViewDataBinding
 * and cast the result. That result is a concrete subclass supplied by the data binding library,
 * which runs the protected constructor with the views it found. The model is stored through the
 * abstract setModel and read back with getModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;
import com.valroto.foxcloud.widgets.MyRoundTextView;

public abstract class ActivityAddAndEditScheduleBinding extends ViewDataBinding {
    public final ConstraintLayout layoutEight;
    public final ConstraintLayout layoutFive;
    public final ConstraintLayout layoutFour;
    public final ConstraintLayout layoutNine;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutSeven;
    public final ConstraintLayout layoutSix;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutTwo;
    /**
     * getModel returns this field unchanged, so it stays null until a subclass assigns it, for
     * example inside its setModel.
     */
    protected ScheduleViewModel model;
    public final AppCompatImageView imageFive;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final MyRoundTextView roundTextFour;
    public final MyRoundTextView roundTextOne;
    public final MyRoundTextView roundTextThree;
    public final MyRoundTextView roundTextTwo;
    public final SimpleSlideSeekBar seekBar;
    /**
     * slotOne and slotTwo are bindings of their own for an included time-picker layout, so their
     * inner views are reached through them rather than through fields here.
     */
    public final IncludeChargingTimePickerBinding slotOne;
    public final IncludeChargingTimePickerBinding slotTwo;
    public final AppCompatTextView textEight;
    public final AppCompatTextView textEleven;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textFour;
    public final TextView textFourteen;
    public final AppCompatTextView textNine;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textSeven;
    public final AppCompatTextView textSix;
    public final AppCompatTextView textTen;
    public final AppCompatTextView textThirteen;
    public final TextView textThree;
    public final TextView textTwelve;
    public final TextView textTwo;

    /**
     * Arguments come in an order unlike the field declarations and are matched by position and
     * type only. The first six ConstraintLayouts fill layoutOne to layoutSix, the seventh arrives
     * after the seek bar, and the last two come after textSeven. Two swapped arguments of the same
     * type still compile but put the wrong view in a field.
     */
    protected ActivityAddAndEditScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, MyRoundTextView myRoundTextView, MyRoundTextView myRoundTextView2, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, IncludeChargingTimePickerBinding includeChargingTimePickerBinding, IncludeChargingTimePickerBinding includeChargingTimePickerBinding2, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatImageView imageView5, AppCompatTextView textView, SimpleSlideSeekBar simpleSlideSeekBar, ConstraintLayout constraintLayout7, TextView textView2, TextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, TextView textView12, AppCompatTextView textView13, MyRoundTextView myRoundTextView3, MyRoundTextView myRoundTextView4, TextView textView14) {
        // The base class keeps the binding component and root view, and _localFieldCount sizes the
        // slots it uses to watch observable values.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = constraintLayout;
        this.layoutTwo = constraintLayout2;
        this.layoutThree = constraintLayout3;
        this.layoutFour = constraintLayout4;
        this.layoutFive = constraintLayout5;
        this.layoutSix = constraintLayout6;
        this.roundTextOne = myRoundTextView;
        this.roundTextTwo = myRoundTextView2;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.slotOne = includeChargingTimePickerBinding;
        this.slotTwo = includeChargingTimePickerBinding2;
        this.recyclerOne = recyclerView;
        this.recyclerTwo = recyclerView2;
        this.imageFive = imageView5;
        this.textOne = textView;
        this.seekBar = simpleSlideSeekBar;
        this.layoutSeven = constraintLayout7;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.layoutEight = constraintLayout8;
        this.layoutNine = constraintLayout9;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.textEleven = textView11;
        this.textTwelve = textView12;
        this.textThirteen = textView13;
        this.roundTextThree = myRoundTextView3;
        this.roundTextFour = myRoundTextView4;
        this.textFourteen = textView14;
    }

    /**
     * Binds a view that was already inflated from this layout, using DataBindingUtil's default
     * component, which is null if none was set.
     */
    public static ActivityAddAndEditScheduleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAndEditScheduleBinding bind(View view, Object component) {
        // The cast holds only when the view comes from activity_add_and_edit_schedule, since
        // ViewDataBinding.bind builds the binding class registered for the given layout id.
        return (ActivityAddAndEditScheduleBinding) ViewDataBinding.bind(component, view, com.valroto.foxapp.two.R.layout.activity_add_and_edit_schedule);
    }

    /**
     * attachToRoot is passed through as attach-to-parent for root.
     */
    public static ActivityAddAndEditScheduleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAndEditScheduleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and creates its binding in one step; when root is null, attachToRoot
        // has nothing to attach to.
        return (ActivityAddAndEditScheduleBinding) ViewDataBinding.inflateInternal(layoutInflater, com.valroto.foxapp.two.R.layout.activity_add_and_edit_schedule, root, attachToRoot, component);
    }

    /**
     * Shortcut for inflating without a parent: it uses the default component and ends in the
     * overload below.
     */
    public static ActivityAddAndEditScheduleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAndEditScheduleBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent with attachToRoot false leaves the new root view detached, and
        // LayoutInflater has no parent from which to build its layout params, so placing the view
        // in a container is up to the caller.
        return (ActivityAddAndEditScheduleBinding) ViewDataBinding.inflateInternal(layoutInflater, com.valroto.foxapp.two.R.layout.activity_add_and_edit_schedule, null, false, component);
    }

    public ScheduleViewModel getModel() {
        return this.model;
    }

    /**
     * Implemented by the concrete subclass; getModel only reflects what that implementation stores
     * in model.
     */
    public abstract void setModel(ScheduleViewModel scheduleViewModel);
}
