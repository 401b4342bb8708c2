/*
 * Gives typed access to the root ConstraintLayout and the SwipeRecyclerView of the
 * fragment_schedule_daily layout, and holds a nullable ScheduleViewModel. inflate creates a new
 * tree and bind wraps an existing one. Both delegate to ViewDataBinding helpers keyed on the
 * layout id, which return the concrete subclass. setModel is left to that subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentScheduleDailyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeRecyclerView scheduleList;
    @Bindable
    protected ScheduleViewModel model;

    /**
     * Both views are stored unchanged and stay fixed for the binding's lifetime, since the fields
     * are final.
     */
    protected FragmentScheduleDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, SwipeRecyclerView scheduleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scheduleList = scheduleList;
    }

    public abstract void setModel(@Nullable ScheduleViewModel model);

    @Nullable
    public ScheduleViewModel getModel() {
        // Returns what the subclass's setModel last stored, or null.
        return model;
    }

    @NonNull
    public static FragmentScheduleDailyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScheduleDailyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the tree is added to root now or only sized by its layout
        // parameters.
        return ViewDataBinding.<FragmentScheduleDailyBinding>inflateInternal(inflater, R.layout.fragment_schedule_daily, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScheduleDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScheduleDailyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentScheduleDailyBinding>inflateInternal(inflater, R.layout.fragment_schedule_daily, null, false, component);
    }

    public static FragmentScheduleDailyBinding bind(@NonNull View view) {
        // Expects the root of a tree inflated from fragment_schedule_daily.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScheduleDailyBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because the base bind call returns a general ViewDataBinding.
        return (FragmentScheduleDailyBinding)bind(component, view, R.layout.fragment_schedule_daily);
    }
}
