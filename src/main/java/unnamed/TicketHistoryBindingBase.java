/*
 * Keeps references to a ticket list tab's search bar, list and pull-to-refresh container, plus the
 * TicketHistoryViewModel the subclass binds. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and then stores each view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;

/**
 * Data binding for the fragment_ticket_history_all layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class TicketHistoryBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Only the reference is kept; reacting to typed text or to the search icon is left to the owning
   * screen.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The adapter, for example a TicketAdapter, and the layout manager must be set by the owner.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SwipeRefreshLayout keeps its spinner until setRefreshing(false) is called, so every reload
   * path must call it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Named mModel, not model, so subclass code must use this name.
   */
  protected TicketHistoryViewModel mModel;

  protected TicketHistoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch,
      EditText searchEditText,
      ImageView ivSearch,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    // The super call must come first, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.searchEditText = searchEditText;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setModel(@Nullable TicketHistoryViewModel model);
}
