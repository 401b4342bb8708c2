/*
 * Holds the three views of the device list screen (a scroll container, a swipe list and a refresh
 * layout) and the view model that the subclass stores. getModel returns mModel, which stays null
 * until setModel runs.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Base binding for fragment_device_all: the pull-to-refresh list of all the plant's devices. The
 * generated subclass (DeviceFragmentBinding3) hands in the views by slot.
 */
public abstract class DeviceFragmentAllBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView nsvContainer;
    @NonNull
    public final SwipeRecyclerView swipeRecyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected DeviceViewModel mModel;

    /**
     * The views are stored once and never reassigned; localFieldCount goes to ViewDataBinding as
     * the number of observable fields the subclass tracks.
     */
    protected DeviceFragmentAllBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView nsvContainer,
                                       SwipeRecyclerView swipeRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nsvContainer = nsvContainer;
        this.swipeRecyclerView = swipeRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public DeviceViewModel getModel() {
        return mModel;
    }

    /**
     * The parameter carries no nullability annotation here.
     */
    public abstract void setModel(DeviceViewModel model);
}
