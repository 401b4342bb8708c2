/*
 * Binds the landscape chart layout to a ChartLandViewModel. A static table maps eight view ids to
 * slots of a nine-slot array filled by mapBindings. The private constructor hands those views to
 * the base binding and passes null for the parameters it leaves unset. Pending work lives in
 * dirtyFlags: invalidateAll and time-picker changes set bits, while executeBindings only clears
 * them.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandViewModel;

public class ChartLandBinding2 extends ChartLandBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Each value is the bindings-array slot the private constructor reads; cl_screen at 5, for
    // example, becomes the first ConstraintLayout argument, and slot 0 holds the root.
    viewsWithIds.put(R.id.cl_top, 1);
    viewsWithIds.put(R.id.iv_back, 2);
    viewsWithIds.put(R.id.iv_screen, 3);
    viewsWithIds.put(R.id.web_chart, 4);
    viewsWithIds.put(R.id.cl_screen, 5);
    viewsWithIds.put(R.id.rv_screen, 6);
    viewsWithIds.put(R.id.tv_cancel, 7);
    viewsWithIds.put(R.id.tv_sure, 8);
  }

  private final ConstraintLayout mboundView0;

  public ChartLandBinding2(DataBindingComponent bindingComponent, View root) {
    // The 9 covers the root in slot 0 plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }
  private ChartLandBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, matching the single observed field, id 0, handled in
    // onFieldChange.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[5]
      , (View) bindings[1]
      , null
      , (AppCompatImageView) bindings[2]
      , null
      , (AppCompatImageView) bindings[3]
      , null
      , null
      , (RecyclerView) bindings[6]
      , (AppCompatTextView) bindings[7]
      , (AppCompatTextView) bindings[8]
      , (X5WebView) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);



    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits, including 0x1L from a time-picker change, with 0x4L before
        // scheduling a rebind.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding IncludeTimepicker, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for a change to the whole object; returning true lets the base class
      // schedule a rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setModel(ChartLandViewModel model) {
    // Stores the model only; no dirty bit is set and no rebind is requested.
    this.mModel = model;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // Variable id 1 is the model; any other id returns false to signal it was not accepted.
        if (1 == variableId) {
            setModel((ChartLandViewModel) variable);
        } else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // pending-change bits; 0x1L is set when the included time picker changes
  private  long dirtyFlags = 0xffffffffffffffffL;
}
