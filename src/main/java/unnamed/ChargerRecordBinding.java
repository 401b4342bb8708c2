/*
 * Holds direct references to the charging-record screen's views without view lookups. These are
 * three filter areas, each with a text and an arrow, the record list, and two summary texts, plus
 * the view model. The subclass passes every view into the constructor, which stores each one once
 * in a final field, and implements setModel to keep the model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerRecordViewModel;

/**
 * Data binding for the activity_charger_record layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ChargerRecordBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar. Its views are reached through this object.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView evText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout evLayout;

  @NonNull
  public final ImageView evArrow;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView dateArrow;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView logsText;

  @NonNull
  public final TextView totalYieldText;

  /**
   * Starts null until the subclass stores a model.
   */
  protected ChargerRecordViewModel model;

  protected ChargerRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView evText,
      RecyclerView recyclerView,
      LinearLayout evLayout,
      ImageView evArrow,
      TextView cardText,
      TextView dateText,
      ImageView dateArrow,
      LinearLayout cardLayout,
      ImageView cardArrow,
      LinearLayout dateLayout,
      TextView logsText,
      TextView totalYieldText) {
    // The base class keeps the root view and binding component. The count sets how many observed
    // values it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.evText = evText;
    this.recyclerView = recyclerView;
    this.evLayout = evLayout;
    this.evArrow = evArrow;
    this.cardText = cardText;
    this.dateText = dateText;
    this.dateArrow = dateArrow;
    this.cardLayout = cardLayout;
    this.cardArrow = cardArrow;
    this.dateLayout = dateLayout;
    this.logsText = logsText;
    this.totalYieldText = totalYieldText;
  }

  public abstract void setModel(@Nullable ChargerRecordViewModel model);
}
