/*
 * Holds the views of a screen with three mode options, each made of a layout, a round background
 * view and an icon, plus a title bar binding. A generated subclass finds the views, passes them to
 * the constructor in the order listed, and implements setModel. The constructor only stores the
 * views in final fields. The model field is never set here, so it stays null until a subclass
 * assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.widgets.MyRoundTextView;
import com.valroto.foxcloud.ui.viewModel.main.EcoOrSilentViewModel;

/**
 * Data binding for the activity_eco_or_slicent layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class EcoOrSilentBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final MyRoundTextView ecoBackground;

  @NonNull
  public final ImageView ecoIcon;

  @NonNull
  public final MyRoundTextView silentBackground;

  @NonNull
  public final ImageView silentIcon;

  @NonNull
  public final MyRoundTextView closedBackground;

  @NonNull
  public final ImageView closedIcon;

  @NonNull
  public final LinearLayout ecoLayout;

  @NonNull
  public final LinearLayout silentLayout;

  @NonNull
  public final LinearLayout closedLayout;

  protected EcoOrSilentViewModel model;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass will watch.
   */
  protected EcoOrSilentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      MyRoundTextView ecoBackground,
      ImageView ecoIcon,
      MyRoundTextView silentBackground,
      ImageView silentIcon,
      MyRoundTextView closedBackground,
      ImageView closedIcon,
      LinearLayout ecoLayout,
      LinearLayout silentLayout,
      LinearLayout closedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.ecoBackground = ecoBackground;
    this.ecoIcon = ecoIcon;
    this.silentBackground = silentBackground;
    this.silentIcon = silentIcon;
    this.closedBackground = closedBackground;
    this.closedIcon = closedIcon;
    this.ecoLayout = ecoLayout;
    this.silentLayout = silentLayout;
    this.closedLayout = closedLayout;
  }

  /**
   * Marked Nullable, so an implementation has to accept null.
   */
  public abstract void setModel(@Nullable EcoOrSilentViewModel model);
}
