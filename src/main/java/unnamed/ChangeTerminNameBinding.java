/*
 * Holds direct references to the zone-rename screen's title bar and two further views, plus the
 * view model that the layout reads. The subclass passes the views into the constructor, which
 * stores each one once in a final field, and implements setModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Data binding for the activity_change_termin_name layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ChangeTerminNameBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar. Its views are reached through this object.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final RecyclerView G;

  @NonNull
  public final TextView H;

  /**
   * Starts null until the subclass stores a model.
   */
  protected PumpDataViewModel model;

  protected ChangeTerminNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      RecyclerView G,
      TextView H) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.G = G;
    this.H = H;
  }

  public abstract void setModel(@Nullable PumpDataViewModel model);
}
