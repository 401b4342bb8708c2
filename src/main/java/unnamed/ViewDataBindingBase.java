/*
 * Keeps references to a battery detail fragment's general section, an expandable section with its
 * header and arrow, three lists and a last-update text. It also holds the BatteryDetailsViewModel
 * the subclass binds. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and then stores each of the eleven views. Filling lists and texts and toggling
 * the expandable part are all left to the subclass or the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Data binding for the fragment_battery_exp_life layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGeneralDate;

  /**
   * This class never expands or collapses it, so the owner must do that and keep expandArrow's
   * state matching.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout llGeneralTitle;

  /**
   * Three independent lists, each needing its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView generalRecyclerView;

  @NonNull
  public final RecyclerView expLifeRecyclerView;

  @NonNull
  public final RecyclerView trackRecyclerView;

  @NonNull
  public final TextView expandHeader;

  @NonNull
  public final AppCompatTextView tvGeneralTitle;

  @NonNull
  public final AppCompatTextView tvTrackTitle;

  /**
   * Only the reference is kept; its text is set elsewhere.
   */
  @NonNull
  public final TextView lastUpdateText;

  /**
   * Named mModel, not model, so subclass code must use this name.
   */
  protected BatteryDetailsViewModel mModel;

  protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGeneralDate,
      ExpandableLayout expandableLayout,
      ImageView expandArrow,
      LinearLayout llGeneralTitle,
      RecyclerView generalRecyclerView,
      RecyclerView expLifeRecyclerView,
      RecyclerView trackRecyclerView,
      TextView expandHeader,
      AppCompatTextView tvGeneralTitle,
      AppCompatTextView tvTrackTitle,
      TextView lastUpdateText) {
    // The super call must come first, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGeneralDate = clGeneralDate;
    this.expandableLayout = expandableLayout;
    this.expandArrow = expandArrow;
    this.llGeneralTitle = llGeneralTitle;
    this.generalRecyclerView = generalRecyclerView;
    this.expLifeRecyclerView = expLifeRecyclerView;
    this.trackRecyclerView = trackRecyclerView;
    this.expandHeader = expandHeader;
    this.tvGeneralTitle = tvGeneralTitle;
    this.tvTrackTitle = tvTrackTitle;
    this.lastUpdateText = lastUpdateText;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setModel(@Nullable BatteryDetailsViewModel model);
}
