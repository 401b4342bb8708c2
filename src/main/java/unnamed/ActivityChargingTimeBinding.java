/*
 * Keeps references to the views of the charging times list screen, among them the RecyclerView,
 * the note text and the save button. It also keeps the view model that a subclass binds through
 * setModel. The views are handed in once through the protected constructor and never change
 * afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ChargingTimeViewModel;

/**
 * Data binding for the activity_charging_time layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityChargingTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Only a subclass's setModel writes this field. It stays null until a model is given.
   */
  protected ChargingTimeViewModel model;

  protected ActivityChargingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBack,
      RecyclerView recyclerView,
      ConstraintLayout topBar,
      TextView tvNote,
      AppCompatTextView saveButton,
      AppCompatTextView tvTopTitle) {
    // The base constructor runs first, so the root view and field count are registered before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBack = ivTopBack;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvNote = tvNote;
    this.saveButton = saveButton;
    this.tvTopTitle = tvTopTitle;
  }

  public abstract void setModel(@Nullable ChargingTimeViewModel model);
}
