/*
 * Concrete RailModuleSettingsBinding for a settings screen. The constructor collects eight view
 * slots and passes slots 1 to 7 to the superclass, with slot 1 wrapped as the title bar. It keeps
 * the root ConstraintLayout from slot 0 for itself. Rebinding is tracked by one pendingFlags value
 * under the object's lock: invalidateAll sets it, and executeBindings clears it without writing
 * anything to the views. setModel only records the view model.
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
import com.valroto.foxcloud.ui.viewModel.main.device.RailModuleSettingsViewModel;

public class RailModuleSettingsBinding2 extends RailModuleSettingsBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.top_bar, 1);
    viewIdMap.put(R.id.tv_control_mode_title, 2);
    viewIdMap.put(R.id.cl_control_mode, 3);
    viewIdMap.put(R.id.tv_control_mode, 4);
    viewIdMap.put(R.id.iv_control_mode, 5);
    viewIdMap.put(R.id.rv_data, 6);
    viewIdMap.put(R.id.tv_confirm, 7);
  }

  /**
   * Slot 0 of the bindings array. The constructor clears its tag, and it is not passed to the
   * superclass.
   */
  private final ConstraintLayout rootLayout;

  private long pendingFlags = -1;

  public RailModuleSettingsBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the seven mapped ids plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }

  private RailModuleSettingsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must follow the superclass constructor. Slot 1 is an included top bar: it is
    // wrapped with IncludedTitleBarBinding.bind when present, otherwise null is passed.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.ImageView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (bindings[1] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[1]) : null, (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 2 marks the binding dirty. executeBindings resets it to 0, and hasPendingBindings compares
    // against 0.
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
    // Variable id 1 is the only one handled; other ids are reported as not set.
    if (1 == variableId) {
      setModel((RailModuleSettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable RailModuleSettingsViewModel Model) {
    this.mModel = Model;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  /**
   * No observable fields are registered, since zero was passed as the local field count. No change
   * is ever handled here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
