/*
 * Abstract data-binding base for the activity_disinfection layout. The constructor takes every
 * view reference in one positional call and keeps them in final fields, next to the model that a
 * subclass's setModel stores. The static inflate overloads and the bind overloads all resolve to
 * ViewDataBinding with R.layout.activity_disinfection. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.DisinfectionViewModel;
import com.valroto.foxcloud.utils.BubbleView;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

public abstract class DisinfectionBinding extends ViewDataBinding {

    /**
     * Null until the generated subclass's setModel assigns it; getModel returns it with no other
     * logic.
     */
    protected DisinfectionViewModel mModel;

    @NonNull
    public final ShapeRoundTextView statusRound;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatTextView titleOne;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView iconSeven;

    @NonNull
    public final AppCompatImageView iconEight;

    @NonNull
    public final AppCompatImageView iconNine;

    /**
     * BubbleView and ShapeRoundTextView come from the app's own widget packages, not from the
     * framework.
     */
    @NonNull
    public final BubbleView bubbleView;

    @NonNull
    public final AppCompatImageView iconTen;

    @NonNull
    public final AppCompatTextView titleTwo;

    @NonNull
    public final AppCompatTextView titleThree;

    @NonNull
    public final AppCompatTextView titleFour;

    @NonNull
    public final AppCompatTextView cycle;

    @NonNull
    public final AppCompatTextView titleSix;

    @NonNull
    public final AppCompatTextView titleSeven;

    @NonNull
    public final AppCompatTextView titleEight;

    @NonNull
    public final AppCompatTextView temp;

    @NonNull
    public final AppCompatTextView rangeText;

    @NonNull
    public final AppCompatTextView titleEleven;

    @NonNull
    public final AppCompatTextView titleTwelve;

    @NonNull
    public final AppCompatTextView duration;

    @NonNull
    public final AppCompatTextView titleFourteen;

    @NonNull
    public final AppCompatTextView titleFifteen;

    @NonNull
    public final AppCompatTextView startTime;

    /**
     * The three dividers are plain View references; the layout can use any view class for them.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * The constructor takes thirty-five views, followed by the component, root and local field
     * count, which go straight to ViewDataBinding. Most parameters share the types
     * AppCompatImageView or AppCompatTextView, so swapping two arguments would compile yet bind
     * the wrong view. The generated subclass must keep this exact order.
     */
    protected DisinfectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeRoundTextView statusRound, ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree, AppCompatImageView iconOne, AppCompatTextView titleOne, ConstraintLayout layoutFour, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix, AppCompatImageView iconSeven, AppCompatImageView iconEight, AppCompatImageView iconNine, BubbleView bubbleView, AppCompatImageView iconTen, AppCompatTextView titleTwo, AppCompatTextView titleThree, AppCompatTextView titleFour, AppCompatTextView cycle, AppCompatTextView titleSix, AppCompatTextView titleSeven, AppCompatTextView titleEight, AppCompatTextView temp, AppCompatTextView rangeText, AppCompatTextView titleEleven, AppCompatTextView titleTwelve, AppCompatTextView duration, AppCompatTextView titleFourteen, AppCompatTextView titleFifteen, AppCompatTextView startTime, View dividerOne, View dividerTwo, View dividerThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusRound = statusRound;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.iconOne = iconOne;
        this.titleOne = titleOne;
        this.layoutFour = layoutFour;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.bubbleView = bubbleView;
        this.iconTen = iconTen;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.cycle = cycle;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.titleEight = titleEight;
        this.temp = temp;
        this.rangeText = rangeText;
        this.titleEleven = titleEleven;
        this.titleTwelve = titleTwelve;
        this.duration = duration;
        this.titleFourteen = titleFourteen;
        this.titleFifteen = titleFifteen;
        this.startTime = startTime;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    /**
     * The subclass decides how a model change turns into view updates; a null model is accepted.
     */
    public abstract void setModel(@Nullable DisinfectionViewModel model);

    @Nullable
    public DisinfectionViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static DisinfectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and keeps the caller's parent and attachToRoot
        // values.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DisinfectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which passes a null parent, so the result is
        // never attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DisinfectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the layout's root params are not resolved against a
        // container; the caller must add the view itself.
        return (DisinfectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_disinfection, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DisinfectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id,
        // which is a subclass of this type.
        return (DisinfectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_disinfection, root, attachToRoot, component);
    }

    public static DisinfectionBinding bind(@NonNull View view) {
        // For a view already inflated from activity_disinfection, for example through
        // setContentView; the default component is supplied.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DisinfectionBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding for the given layout id, using the tags set on
        // that view hierarchy.
        return (DisinfectionBinding) ViewDataBinding.bind(component, view, R.layout.activity_disinfection);
    }
}
