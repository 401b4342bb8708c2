/*
 * Exposes the tab layout, the pager and the nested title-bar binding of the
 * activity_module_meter_info layout, plus a nullable ModuleMeterInfoActivityViewModel, as a data
 * binding class. The bind and inflate overloads without a component forward DataBindingUtil's
 * default component to the deprecated overloads, which pass the layout id to ViewDataBinding and
 * cast what it returns. setModel is abstract, so a subclass applies the model, and getModel reads
 * the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.ModuleMeterInfoActivityViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ModuleMeterInfoBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A binding of its own for the included title bar, so that layout's views are reached through
     * this field rather than directly.
     */
    @NonNull
    public final IncludedTitleBarBinding titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    protected ModuleMeterInfoActivityViewModel mModel;

    protected ModuleMeterInfoBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull TabLayout tabLayout,
            @NonNull IncludedTitleBarBinding titleBar,
            @NonNull ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ModuleMeterInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleMeterInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleMeterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view is not attached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable ModuleMeterInfoActivityViewModel model);

    @Nullable
    public ModuleMeterInfoActivityViewModel getModel() {
        return mModel;
    }

    @Deprecated
    @NonNull
    public static ModuleMeterInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ModuleMeterInfoBinding)bind(component, view, R.layout.activity_module_meter_info);
    }

    @Deprecated
    @NonNull
    public static ModuleMeterInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout params; with a null root there is
        // nothing to attach to.
        return (ModuleMeterInfoBinding)inflateInternal(inflater, R.layout.activity_module_meter_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ModuleMeterInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ModuleMeterInfoBinding)inflateInternal(inflater, R.layout.activity_module_meter_info, null, false, component);
    }
}
