/*
 * Declares the binding type for the fragment_generator_settings layout, which exposes one
 * RecyclerView and a GeneratorInfoActivityViewModel model. Overloads without a component argument
 * fall through to deprecated ones, passing DataBindingUtil's default component. Those bind or
 * inflate the layout through ViewDataBinding and downcast the result to this type. The concrete
 * subclass picked for the layout implements setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.GeneratorInfoActivityViewModel;

public abstract class GeneratorSettingsFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Nothing here assigns it, so getModel returns null until a subclass's setModel stores a
     * value.
     */
    protected GeneratorInfoActivityViewModel model;
    protected GeneratorSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public static GeneratorSettingsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated tree is added to root; with false root only supplies
     * layout parameters.
     */
    public static GeneratorSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public GeneratorInfoActivityViewModel getModel() {
        return model;
    }
    public abstract void setModel(GeneratorInfoActivityViewModel model);
    @Deprecated
    public static GeneratorSettingsFragmentBinding bind(View view, Object bindingComponent) {
        // The binding mapper picks the concrete class from this layout id, so the downcast holds
        // for views of this layout.
        return (GeneratorSettingsFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_generator_settings);
    }
    @Deprecated
    public static GeneratorSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
    , Object bindingComponent) {
        return (GeneratorSettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.fragment_generator_settings, root, attachToRoot
                , bindingComponent);
    }
    public static GeneratorSettingsFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GeneratorSettingsFragmentBinding inflate(LayoutInflater inflater,
                                                           Object bindingComponent) {
        return (GeneratorSettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.fragment_generator_settings, null, false
                , bindingComponent);
    }
}
