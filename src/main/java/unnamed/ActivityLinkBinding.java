/*
 * Abstract data-binding class for the activity_link layout, holding fixed references to a tab
 * strip, an included title bar binding and a ViewPager2, plus a bindable view model. Every static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_link, and the shorter overloads pass DataBindingUtil's default component. A
 * concrete subclass implements setModel and writes the protected model field, which getModel then
 * reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityLinkBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final IncludedTitleBarBinding contentView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stays null until setModel stores a model, so getModel may return null.
     */
    @Bindable
    protected MyBaseViewModel model;

    /**
     * Stores the views found in the inflated layout; the fields are final, so they cannot be
     * swapped for the life of the binding.
     */
    protected ActivityLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, IncludedTitleBarBinding contentView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.contentView = contentView;
        this.viewPager = viewPager;
    }

    public abstract void setModel(@Nullable MyBaseViewModel model);

    @Nullable
    public MyBaseViewModel getModel() {
        return model;
    }

    @NonNull
    public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_link, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_link, null, false, component);
    }

    @Deprecated
    public static ActivityLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result of ViewDataBinding.bind is cast to this type for the activity_link
        // layout.
        return (ActivityLinkBinding) ViewDataBinding.bind(component, view, R.layout.activity_link);
    }
}
