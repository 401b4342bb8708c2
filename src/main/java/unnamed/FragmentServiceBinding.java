/*
 * Gives typed references to the views of the fragment_service layout, seven ConstraintLayouts,
 * seven ImageViews and eleven TextViews, together with a model typed as MyBaseViewModel. The
 * static bind and inflate factories pass the layout id and a binding component to ViewDataBinding
 * and cast the returned binding; the component is DataBindingUtil's default unless one is given.
 * The data binding library supplies the concrete subclass, which calls the protected constructor
 * with the found views and implements setModel; getModel reads the stored value back.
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

import com.valroto.foxcloud.base.MyBaseViewModel;

public abstract class FragmentServiceBinding extends ViewDataBinding {
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageSeven;
    public final ImageView imageSix;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final ConstraintLayout layoutFive;
    public final ConstraintLayout layoutFour;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutSeven;
    public final ConstraintLayout layoutSix;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutTwo;
    /**
     * Stays null until a subclass assigns it, for instance from its setModel, and getModel returns
     * it as is.
     */
    protected MyBaseViewModel model;
    public final TextView textEight;
    public final TextView textEleven;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textNine;
    public final TextView textOne;
    public final TextView textSeven;
    public final TextView textSix;
    public final TextView textTen;
    public final TextView textThree;
    public final TextView textTwo;

    /**
     * Each group arrives in numbered order, first the ConstraintLayouts, then the ImageViews, then
     * the TextViews, and is assigned by position, so constraintLayout3 becomes layoutThree and
     * textView11 becomes textEleven. Swapping two arguments of the same type compiles but puts
     * views in the wrong fields.
     */
    protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        // The base class stores the component and root view; _localFieldCount sizes its slots for
        // watched observable values.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = constraintLayout;
        this.layoutTwo = constraintLayout2;
        this.layoutThree = constraintLayout3;
        this.layoutFour = constraintLayout4;
        this.layoutFive = constraintLayout5;
        this.layoutSix = constraintLayout6;
        this.layoutSeven = constraintLayout7;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.imageFive = imageView5;
        this.imageSix = imageView6;
        this.imageSeven = imageView7;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.textEleven = textView11;
    }

    public static FragmentServiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServiceBinding bind(View view, Object component) {
        // Expects a view already inflated from fragment_service; the cast relies on
        // ViewDataBinding.bind creating the binding registered for that layout id.
        return (FragmentServiceBinding) ViewDataBinding.bind(component, view, com.valroto.foxapp.two.R.layout.fragment_service);
    }

    /**
     * attachToRoot is passed through as attach-to-parent for root.
     */
    public static FragmentServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_service under root, attaching it only when attachToRoot is true, and
        // returns its binding.
        return (FragmentServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, com.valroto.foxapp.two.R.layout.fragment_service, root, attachToRoot, component);
    }

    public static FragmentServiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServiceBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with a null parent and no attaching, so the returned root view has to be placed
        // by the caller.
        return (FragmentServiceBinding) ViewDataBinding.inflateInternal(layoutInflater, com.valroto.foxapp.two.R.layout.fragment_service, null, false, component);
    }

    public MyBaseViewModel getModel() {
        return this.model;
    }

    /**
     * The concrete subclass decides how the model is stored; getModel only shows what lands in the
     * model field.
     */
    public abstract void setModel(MyBaseViewModel myBaseViewModel);
}
