package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_ticket_history, with a tab strip, an included toolbar binding and a
 * ViewPager2. This class only holds the references and does not link the tabs to the pager. A
 * subclass must supply setModel.
 */
public abstract class TicketHistoryBinding extends ViewDataBinding {


    public final TabLayout tabLayout;
    public final IncludeBinding includedToolbar;
    public final ViewPager2 pager;
    /**
     * Not set by the constructor. getModel returns null until a subclass assigns it.
     */
    protected TicketHistoryViewModel model;

    /**
     * All three arguments have different types, so a reordering fails to compile rather than
     * miswiring views.
     */
    protected TicketHistoryBinding(Object _bindingComponent, View _root, int localFieldCount,
            TabLayout tabLayout, IncludeBinding includedToolbar, ViewPager2 pager) {

        super(_bindingComponent, _root, localFieldCount);
        this.tabLayout = tabLayout;
        this.includedToolbar = includedToolbar;
        this.pager = pager;
    }

    public abstract void setModel(TicketHistoryViewModel model);
    public TicketHistoryViewModel getModel() {
        return model;
    }


    public static TicketHistoryBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * @param root The root view of the inflated layout.
    * @return The bound view.
    */
    @Deprecated
    public static TicketHistoryBinding bind(View root, Object component) {
        // A non-null result of another binding type throws ClassCastException at this cast.
        return (TicketHistoryBinding)ViewDataBinding.bind(component, root,
        R.layout.activity_ticket_history);
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    public static TicketHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    @Deprecated
    public static TicketHistoryBinding inflate(LayoutInflater inflater, Object component) {
        // Same as the four-argument inflate with no parent and attachToRoot false.
        return (TicketHistoryBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_ticket_history, null, false, component);
    }
    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @return The binding.
    */
    public static TicketHistoryBinding inflate(LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @param component The binding component.
    * @return The binding.
    */
    @Deprecated
    public static TicketHistoryBinding inflate(LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot, Object component) {
        return (TicketHistoryBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_ticket_history, root, attachToRoot, component);
    }

}
