/*
 * Concrete SystemSettingsBinding for a system settings screen. Fourteen view slots are mapped from
 * the layout. Slots 1 to 13 go to the superclass in its constructor order, with the top bar
 * wrapped, and the root ConstraintLayout in slot 0 stays here. Changes are tracked through one
 * pendingFlags value guarded by the object's lock: invalidateAll sets it to 2, executeBindings
 * clears it to 0, and hasPendingBindings reads it. No view is updated from the view model, which
 * setModel only stores.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.me.SystemSettingsViewModel;

public class SystemSettingsBinding2 extends SystemSettingsBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Each of the thirteen view ids maps to a fixed slot, and the constructor's casts rely on these
   * numbers. For example, slots 8 and 12 must hold SwitchButtons.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.top_bar, 1);
    viewIdMap.put(R.id.ll_language, 2);
    viewIdMap.put(R.id.tv_language, 3);
    viewIdMap.put(R.id.view_divider, 4);
    viewIdMap.put(R.id.tv_change_password, 5);
    viewIdMap.put(R.id.view_divider_1, 6);
    viewIdMap.put(R.id.tv_novice_guide, 7);
    viewIdMap.put(R.id.sw_novice_guide, 8);
    viewIdMap.put(R.id.group_tree, 9);
    viewIdMap.put(R.id.view_divider_tree, 10);
    viewIdMap.put(R.id.tv_tree, 11);
    viewIdMap.put(R.id.sw_tree, 12);
    viewIdMap.put(R.id.tv_cancel_account, 13);
  }

  private final ConstraintLayout rootLayout;

  private long pendingFlags = -1;

  public SystemSettingsBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots: the thirteen mapped ids plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
  }

  private SystemSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must follow the superclass constructor. Slot 1 is an included top bar bound
    // with IncludedTitleBarBinding, or null when absent.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[9], (android.widget.LinearLayout) bindings[2], (com.suke.widget.SwitchButton) bindings[8], (com.suke.widget.SwitchButton) bindings[12], (bindings[1] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[1]) : null, (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11], (android.view.View) bindings[4], (android.view.View) bindings[6], (android.view.View) bindings[10]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves pendingFlags at 2 and requests the first rebind as soon as the binding is built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 1 is handled. A value that is not a SystemSettingsViewModel fails the cast.
    if (1 == variableId) {
      setModel((SystemSettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SystemSettingsViewModel Model) {
    this.mModel = Model;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  /**
   * No observable fields exist here, so a field change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
