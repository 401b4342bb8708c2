/*
 * Holds the views of a screen with three selectable options, each a layout with a checkbox icon,
 * plus a confirm button and a title bar binding. A generated subclass finds the views, passes them
 * in the constructor's order and implements setModel. This class stores the views once in final
 * fields, and model stays null until the subclass assigns it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsH3ProViewModel;

/**
 * Data binding for the activity_ems_h3pro layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class EmsH3ProBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkbox1Icon;

  @NonNull
  public final AppCompatImageView checkbox3Icon;

  @NonNull
  public final AppCompatImageView checkbox2Icon;

  @NonNull
  public final ConstraintLayout option1Layout;

  @NonNull
  public final ConstraintLayout option3Layout;

  @NonNull
  public final ConstraintLayout option2Layout;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView confirmButton;

  protected EmsH3ProViewModel model;

  /**
   * Icons and layouts come in the order 1, 3, 2, not 1, 2, 3; a caller that passed them in numeric
   * order would put option 2's views into the option 3 fields.
   */
  protected EmsH3ProBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkbox1Icon,
      AppCompatImageView checkbox3Icon,
      AppCompatImageView checkbox2Icon,
      ConstraintLayout option1Layout,
      ConstraintLayout option3Layout,
      ConstraintLayout option2Layout,
      IncludedTitleBarBinding topBar,
      AppCompatTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox1Icon = checkbox1Icon;
    this.checkbox3Icon = checkbox3Icon;
    this.checkbox2Icon = checkbox2Icon;
    this.option1Layout = option1Layout;
    this.option3Layout = option3Layout;
    this.option2Layout = option2Layout;
    this.topBar = topBar;
    this.confirmButton = confirmButton;
  }

  public abstract void setModel(@Nullable EmsH3ProViewModel model);
}
