/*
 * Holds typed references to the views of the activity_octopus_agile layout and the MyBaseViewModel
 * behind them: two editable fields and a run of image, text and layout views. The constructor only
 * stores what it is given. The static bind and inflate methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass, and return it cast to this type. Each
 * overload without a component fills in DataBindingUtil's default one and forwards to a deprecated
 * variant, so every path goes through those. setModel is left to the subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

public abstract class OctopusAgileBinding2 extends ViewDataBinding {

    /**
     * Every reference is final and fixed at construction, so a binding never swaps in a different
     * view instance.
     */
    public final ShapeRoundTextView roundTextOne;
    public final ShapeRoundTextView roundTextTwo;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutFour;
    /**
     * These are the only editable views held here; this class declares no two-way binding, so
     * their text is read from the views themselves.
     */
    public final AppCompatEditText editTextOne;
    public final AppCompatEditText editTextTwo;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView numberHelp;
    public final AppCompatImageView imageSix;
    public final AppCompatImageView imageSeven;
    public final AppCompatImageView imageEight;
    public final AppCompatImageView imageNine;
    public final AppCompatImageView imageTen;
    public final ConstraintLayout layoutFive;
    /**
     * Seventeen AppCompatTextView fields run from textOne to textSeventeen, with roundTextThree
     * declared between textEleven and textTwelve.
     */
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textSix;
    public final AppCompatTextView textSeven;
    public final AppCompatTextView textEight;
    public final AppCompatTextView textNine;
    public final AppCompatTextView textTen;
    public final AppCompatTextView textEleven;
    public final ShapeRoundTextView roundTextThree;
    public final AppCompatTextView textTwelve;
    public final AppCompatTextView textThirteen;
    public final AppCompatTextView textFourteen;
    public final AppCompatTextView textFifteen;
    public final AppCompatTextView textSixteen;
    public final AppCompatTextView textSeventeen;
    public final View divider;
    /**
     * Written by the subclass's setModel, which is why it is protected rather than private.
     */
    protected MyBaseViewModel model;

    /**
     * Parameters follow the field order exactly, and callers must pass views in that order;
     * swapping two of the same type still compiles but points a field at the wrong view.
     */
    protected OctopusAgileBinding2(Object bindingComponent, View root, int localFieldCount,
                                   ShapeRoundTextView roundTextOne, ShapeRoundTextView roundTextTwo,
                                   ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
                                   ConstraintLayout layoutThree, ConstraintLayout layoutFour,
                                   AppCompatEditText editTextOne, AppCompatEditText editTextTwo,
                                   AppCompatImageView imageOne, AppCompatImageView imageTwo,
                                   AppCompatImageView imageThree, AppCompatImageView imageFour,
                                   AppCompatImageView numberHelp, AppCompatImageView imageSix,
                                   AppCompatImageView imageSeven, AppCompatImageView imageEight,
                                   AppCompatImageView imageNine, AppCompatImageView imageTen,
                                   ConstraintLayout layoutFive, AppCompatTextView textOne, AppCompatTextView textTwo,
                                   AppCompatTextView textThree, AppCompatTextView textFour,
                                   AppCompatTextView textFive, AppCompatTextView textSix,
                                   AppCompatTextView textSeven, AppCompatTextView textEight,
                                   AppCompatTextView textNine, AppCompatTextView textTen,
                                   AppCompatTextView textEleven, ShapeRoundTextView roundTextThree,
                                   AppCompatTextView textTwelve, AppCompatTextView textThirteen,
                                   AppCompatTextView textFourteen, AppCompatTextView textFifteen,
                                   AppCompatTextView textSixteen, AppCompatTextView textSeventeen, View divider) {
        // localFieldCount sizes the superclass's table of observed fields; this class registers
        // none itself.
        super(bindingComponent, root, localFieldCount);
        this.roundTextOne = roundTextOne;
        this.roundTextTwo = roundTextTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.editTextOne = editTextOne;
        this.editTextTwo = editTextTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.numberHelp = numberHelp;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.layoutFive = layoutFive;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.roundTextThree = roundTextThree;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.divider = divider;
    }

    /**
     * Uses the default component; the view must have been inflated from activity_octopus_agile.
     */
    public static OctopusAgileBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OctopusAgileBinding2 inflate(LayoutInflater inflater,
                                               ViewGroup group,
                                               boolean attachToParent) {
        // group supplies the layout params, and the root is added to it only when attachToParent
        // is true.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever the subclass last stored, or null before any setModel call.
     */
    public MyBaseViewModel getModel() {
        return this.model;
    }

    /**
     * Each subclass decides whether storing the model also requests a rebind.
     */
    public abstract void setModel(MyBaseViewModel model);

    @Deprecated
    public static OctopusAgileBinding2 bind(View view, Object component) {
        // The concrete binding is chosen by the layout id, and the cast to this type holds only
        // for a binding built for activity_octopus_agile.
        return (OctopusAgileBinding2) ViewDataBinding.bind(component, view, R.layout.activity_octopus_agile);
    }

    @Deprecated
    public static OctopusAgileBinding2 inflate(LayoutInflater inflater,
                                               ViewGroup group,
                                               boolean attachToParent,
                                               Object component) {
        // Inflation and binding happen in one step, so the returned binding already owns the new
        // root view.
        return (OctopusAgileBinding2) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_octopus_agile,
                group,
                attachToParent,
                component);
    }

    public static OctopusAgileBinding2 inflate(LayoutInflater inflater) {
        // For a root that the caller places itself, for example as an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OctopusAgileBinding2 inflate(LayoutInflater inflater,
                                               Object component) {
        // A null parent with attach false leaves the root's XML layout params unresolved until the
        // caller attaches it.
        return (OctopusAgileBinding2) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_octopus_agile,
                null,
                false,
                component);
    }
}
