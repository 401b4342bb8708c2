/*
 * Holds the views of the fragment_fault_now layout for data binding: a container, a search field,
 * an image, a list and a divider. It also keeps a FaultActivityViewModel slot that a subclass
 * fills through setModel. Static bind and inflate overloads wrap an existing view or inflate the
 * layout, passing the layout id to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.FaultActivityViewModel;

public abstract class FragmentFaultNowBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final View divider;
    public final ImageView imageView;
    protected FaultActivityViewModel model;
    public final RecyclerView recyclerView;
    public final EditText searchInput;

    /**
     * Arguments arrive in a different order than the fields: the EditText comes second, right
     * after the container, so reordering them swaps views.
     */
    protected FragmentFaultNowBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, EditText editText, ImageView imageView2, RecyclerView recyclerView2, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = constraintLayout;
        this.searchInput = editText;
        this.imageView = imageView2;
        this.recyclerView = recyclerView2;
        this.divider = view2;
    }

    public static FragmentFaultNowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated view is added to root.
     */
    public static FragmentFaultNowBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FaultActivityViewModel getModel() {
        // Null until a subclass assigns the model through setModel.
        return this.model;
    }

    @Deprecated
    public static FragmentFaultNowBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the binding generated for fragment_fault_now is
        // not of this type.
        return (FragmentFaultNowBinding) ViewDataBinding.bind(component, view, R.layout.fragment_fault_now);
    }

    @Deprecated
    public static FragmentFaultNowBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentFaultNowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fault_now, root, attachToRoot, component);
    }

    public static FragmentFaultNowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(FaultActivityViewModel faultActivityViewModel);

    @Deprecated
    public static FragmentFaultNowBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The view is inflated with no parent and not attached; the caller adds it to a container.
        return (FragmentFaultNowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_fault_now, null, false, component);
    }
}
