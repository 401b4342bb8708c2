/*
 * Holds direct references to the charger schedule screen's views: two tabs, each paired with a
 * layout and a SwipeRecyclerView for the once and cycle lists, an add button and the title bar,
 * plus the view model. The subclass passes them into the constructor, which stores each one once,
 * and implements setModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerScheduleViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Data binding for the activity_charger_schedule layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ChargerScheduleActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar. Its views are reached through this object.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final SwipeRecyclerView onceRecyclerView;

  @NonNull
  public final SwipeRecyclerView cycleRecyclerView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView onceTab;

  @NonNull
  public final TextView cycleTab;

  @NonNull
  public final LinearLayout onceLayout;

  @NonNull
  public final LinearLayout cycleLayout;

  /**
   * Starts null until the subclass stores a model.
   */
  protected ChargerScheduleViewModel model;

  protected ChargerScheduleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      SwipeRecyclerView onceRecyclerView,
      SwipeRecyclerView cycleRecyclerView,
      TextView addButton,
      TextView onceTab,
      TextView cycleTab,
      LinearLayout onceLayout,
      LinearLayout cycleLayout) {
    // The base class keeps the root view and binding component. The count sets how many observed
    // values it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.onceRecyclerView = onceRecyclerView;
    this.cycleRecyclerView = cycleRecyclerView;
    this.addButton = addButton;
    this.onceTab = onceTab;
    this.cycleTab = cycleTab;
    this.onceLayout = onceLayout;
    this.cycleLayout = cycleLayout;
  }

  public abstract void setModel(@Nullable ChargerScheduleViewModel model);
}
