/*
 * Keeps the views of the US work-mode screen as fields: the top bar's own binding, four mode check
 * boxes and three row layouts. A subclass finds them and passes them in constructor order, and
 * this class stores them unchanged. The model field is for that subclass to fill and read when it
 * rebinds.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel;

/**
 * Data binding for the activity_work_mode_us layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class WorkModeBindingBase extends ViewDataBinding {
  /**
   * WorkModeActivityBindingImpl passes null here when the top_bar view is not found.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  /**
   * These four boxes stand for previousMode values 0 to 3 in this order.
   */
  @NonNull
  public final CheckBox checkBoxSelfUse;

  @NonNull
  public final CheckBox checkBoxTou;

  @NonNull
  public final CheckBox checkBoxMandatory;

  @NonNull
  public final CheckBox checkBoxBackStandby;

  /**
   * There are row layouts for self use, TOU and mandatory only; backup standby has no row field.
   */
  @NonNull
  public final LinearLayout layoutSelfPower;

  @NonNull
  public final LinearLayout layoutTou;

  @NonNull
  public final LinearLayout layoutMandatory;

  /**
   * Written by the subclass's setModel and read in its executeBindings; while it is null the
   * self-use box ends up checked.
   */
  protected WorkModeActivityViewModel model;

  /**
   * WorkModeActivityBindingImpl passes 1 as the local field count, for its one LiveData.
   */
  protected WorkModeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      CheckBox checkBoxSelfUse,
      CheckBox checkBoxTou,
      CheckBox checkBoxMandatory,
      CheckBox checkBoxBackStandby,
      LinearLayout layoutSelfPower,
      LinearLayout layoutTou,
      LinearLayout layoutMandatory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.checkBoxSelfUse = checkBoxSelfUse;
    this.checkBoxTou = checkBoxTou;
    this.checkBoxMandatory = checkBoxMandatory;
    this.checkBoxBackStandby = checkBoxBackStandby;
    this.layoutSelfPower = layoutSelfPower;
    this.layoutTou = layoutTou;
    this.layoutMandatory = layoutMandatory;
  }

  public abstract void setModel(@Nullable WorkModeActivityViewModel model);
}
