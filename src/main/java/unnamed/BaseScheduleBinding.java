/*
 * Gives the weekly schedule fragment a typed reference to its only bound view, a
 * SwipeRecyclerView, and leaves attaching the ScheduleViewModel to a subclass through setModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Data binding for the fragment_schedule_weekly layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BaseScheduleBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Null until setModel is called, and whenever null is passed; the recycler view field never
   * changes after construction.
   */
  protected ScheduleViewModel model;

  protected BaseScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable ScheduleViewModel model);
}
