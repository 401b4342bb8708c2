/*
 * Holds typed references to the views of the fragment_user layout and to the bound view model.
 * Static factories inflate that layout or bind an existing view through the data-binding library.
 * Overloads without a component pass the default component, and setModel is left abstract for the
 * concrete binding class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.UserViewModel;

/**
 * Instances come only from the static factories, which cast what the library builds for
 * fragment_user to this type.
 */
public abstract class UserFragmentBinding extends ViewDataBinding {
    public final ImageFilterView avatarView;
    public final ConstraintLayout bottomLayout;
    public final View divider1;
    public final View divider2;
    public final ConstraintLayout middleLayout;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final LinearLayout aboutLayout;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final ConstraintLayout topLayout;
    /**
     * Null until something stores a model; it is protected so the concrete class's setModel can
     * assign it.
     */
    protected UserViewModel model;

    /**
     * Parameters are positional and their order differs from field order: avatarView comes after
     * imageView7 and before imageView8. Many parameters share a type, so a swapped argument would
     * still compile.
     */
    protected UserFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout topLayout,
            ConstraintLayout middleLayout,
            ConstraintLayout bottomLayout,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            ImageFilterView avatarView,
            ImageView imageView8,
            LinearLayout linearLayout1,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            LinearLayout linearLayout6,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            View divider1,
            View divider2) {
        // The base class receives the root view and the observed-field count before any view
        // reference is assigned.
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        // The first image parameter is named imageView, with no digit, but it fills imageView1.
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.avatarView = avatarView;
        this.imageView8 = imageView8;
        // The parameter linearLayout1 becomes aboutLayout, while the other five keep their
        // numbered names.
        this.aboutLayout = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    /**
     * Binds an already inflated view with the default component by way of the deprecated overload.
     */
    public static UserFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component; attachToParent decides whether the root is added to parent.
     */
    public static UserFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public UserViewModel getModel() {
        return this.model;
    }

    /**
     * Only declared here; this class never assigns model itself.
     */
    public abstract void setModel(UserViewModel model);

    @Deprecated
    public static UserFragmentBinding bind(View view, Object component) {
        // Builds the binding for the fragment_user layout around the given view and casts it to
        // this type.
        return (UserFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_user);
    }

    @Deprecated
    public static UserFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The inflate overloads that take a parent end here, naming the fragment_user layout.
        return (UserFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, parent, attachToParent, component);
    }

    public static UserFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach false, the root view comes back detached.
        return (UserFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, null, false, component);
    }
}
