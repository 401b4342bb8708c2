/*
 * Binds the fragment_link_tutorial layout, exposing six steps, One through Six, each as a
 * ConstraintLayout, an ImageView and a TextView, and carries a protected MyBaseViewModel. The
 * static bind and inflate methods resolve the layout through ViewDataBinding with
 * R.layout.fragment_link_tutorial and cast to this class. The convenience overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. getModel only reads
 * the model field, which nothing in this class writes, so its value is left to the subclass that
 * implements setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public abstract class FragmentLinkTutorialBinding extends ViewDataBinding {
    public final ImageView imageStepFive;
    public final ImageView imageStepFour;
    public final ImageView imageStepOne;
    public final ImageView imageStepSix;
    public final ImageView imageStepThree;
    public final ImageView imageStepTwo;
    public final ConstraintLayout layoutStepFive;
    public final ConstraintLayout layoutStepFour;
    public final ConstraintLayout layoutStepOne;
    public final ConstraintLayout layoutStepSix;
    public final ConstraintLayout layoutStepThree;
    public final ConstraintLayout layoutStepTwo;
    protected MyBaseViewModel model;
    public final TextView textStepFive;
    public final TextView textStepFour;
    public final TextView textStepOne;
    public final TextView textStepSix;
    public final TextView textStepThree;
    public final TextView textStepTwo;

    /**
     * Parameters are grouped by kind: the six layouts, then the six images, then the six texts,
     * each group in step order. A swapped argument would silently bind the wrong step's view.
     */
    protected FragmentLinkTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutStepOne, ConstraintLayout layoutStepTwo, ConstraintLayout layoutStepThree, ConstraintLayout layoutStepFour, ConstraintLayout layoutStepFive, ConstraintLayout layoutStepSix, ImageView imageStepOne, ImageView imageStepTwo, ImageView imageStepThree, ImageView imageStepFour, ImageView imageStepFive, ImageView imageStepSix, TextView textStepOne, TextView textStepTwo, TextView textStepThree, TextView textStepFour, TextView textStepFive, TextView textStepSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStepOne = layoutStepOne;
        this.layoutStepTwo = layoutStepTwo;
        this.layoutStepThree = layoutStepThree;
        this.layoutStepFour = layoutStepFour;
        this.layoutStepFive = layoutStepFive;
        this.layoutStepSix = layoutStepSix;
        this.imageStepOne = imageStepOne;
        this.imageStepTwo = imageStepTwo;
        this.imageStepThree = imageStepThree;
        this.imageStepFour = imageStepFour;
        this.imageStepFive = imageStepFive;
        this.imageStepSix = imageStepSix;
        this.textStepOne = textStepOne;
        this.textStepTwo = textStepTwo;
        this.textStepThree = textStepThree;
        this.textStepFour = textStepFour;
        this.textStepFive = textStepFive;
        this.textStepSix = textStepSix;
    }

    /**
     * The view passed in must be the root of a fragment_link_tutorial inflation, since the
     * delegated bind casts to this type.
     */
    public static FragmentLinkTutorialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLinkTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public MyBaseViewModel getModel() {
        return this.model;
    }

    /**
     * Declared abstract, so assigning the model and any rebinding it triggers are left to the
     * implementing class.
     */
    public abstract void setModel(MyBaseViewModel myBaseViewModel);

    @Deprecated
    public static FragmentLinkTutorialBinding bind(View view, Object component) {
        return (FragmentLinkTutorialBinding) ViewDataBinding.bind(component, view, R.layout.fragment_link_tutorial);
    }

    @Deprecated
    public static FragmentLinkTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot are passed through unchanged, so attaching follows
        // inflateInternal's handling of them rather than anything decided here.
        return (FragmentLinkTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_link_tutorial, root, attachToRoot, component);
    }

    public static FragmentLinkTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLinkTutorialBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null root and false, which produces a detached view tree that the caller must
        // place.
        return (FragmentLinkTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_link_tutorial, null, false, component);
    }
}
