/*
 * Gives typed access to a list, status and time text views, and the nested toolbar binding. A
 * caller obtains an instance through the static inflate or bind methods, then supplies the model
 * with setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;

/**
 * Data binding for R.layout.activity_ticket_detail, driven by a TicketHistoryViewModel. The
 * included toolbar is bound as a IncludedTitleBarBinding.
 */
public abstract class ActivityTicketDetailBinding extends ViewDataBinding {

    /**
     * This is a plain RecyclerView. Its adapter and layout manager must be attached by the code
     * that owns this binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;

    /**
     * A nested binding rather than a view, so the toolbar's child views are reached as
     * includedToolbar.<field>.
     */
    @NonNull
    public final IncludedTitleBarBinding includedToolbar;

    @Bindable
    protected TicketHistoryViewModel model;

    /**
     * The parameter order is recyclerView, includedToolbar, statusText, timeText. That differs
     * from the order of the field declarations, and callers must follow this order.
     */
    protected ActivityTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerView,
                                        IncludedTitleBarBinding includedToolbar,
                                          TextView statusText,
                                          TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedToolbar = includedToolbar;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    /**
     * The concrete binding class supplies the body. A null model is permitted.
     */
    public abstract void setModel(@Nullable TicketHistoryViewModel viewModel);

    /**
     * Returns the model last stored, or null before any model is set.
     */
    @Nullable
    public TicketHistoryViewModel getModel() {
        return model;
    }

    /**
     * Inflates activity_ticket_detail with the default binding component. With attachToRoot false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree inflated from activity_ticket_detail.
     */
    @NonNull
    public static ActivityTicketDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library maps this layout id to a subclass of this class.
        return (ActivityTicketDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityTicketDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_detail, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static ActivityTicketDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's protected bind with this layout's id.
        return (ActivityTicketDetailBinding)bind(component, view, R.layout.activity_ticket_detail);
    }
}
