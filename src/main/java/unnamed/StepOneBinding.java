/*
 * Keeps references to two text views and a list, plus a MyBaseViewModel the subclass binds. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores the three views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.base.MyBaseViewModel;

/**
 * Data binding for the activity_step_one layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class StepOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView loginButton;

  /**
   * Only the reference is kept; the adapter and layout manager must be set by the owning screen.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as MyBaseViewModel, so any subclass of it can be passed to setModel.
   */
  protected MyBaseViewModel model;

  protected StepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton,
      TextView loginButton,
      RecyclerView recyclerView) {
    // The super call must come first, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.loginButton = loginButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable MyBaseViewModel model);
}
