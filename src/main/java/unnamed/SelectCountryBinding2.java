/*
 * Concrete SelectCountryBinding for a country list screen. The layout's root, title bar include,
 * RecyclerView and QuickLocationBar are mapped into four slots; all but the root go to the
 * superclass, and the root is kept locally. One lock-guarded pendingFlags value records whether a
 * rebind is due. invalidateAll sets it and requests one, executeBindings clears it without
 * touching any view, and setModel only stores the view model.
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
import com.valroto.foxcloud.ui.viewModel.main.SelectCountryViewModel;

public class SelectCountryBinding2 extends SelectCountryBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.top_bar, 1);
    viewIdMap.put(R.id.rv_country, 2);
    viewIdMap.put(R.id.city_location_bar, 3);
  }

  private final ConstraintLayout rootLayout;

  /**
   * The initial -1 counts as pending until the first executeBindings sets it to 0.
   */
  private long pendingFlags = -1;

  public SelectCountryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the three mapped ids and the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private SelectCountryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The top bar in slot 1 is an include bound with IncludedTitleBarBinding, or null when the layout lacks
    // it.
    super(bindingComponent, root, 0, (com.valroto.foxcloud.ui.view.widget.QuickLocationBar) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2], (bindings[1] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[1]) : null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // Only variable id 1 reaches setModel. For any other id the method returns false and leaves
    // the model unchanged.
    if (1 == variableId) {
      setModel((SelectCountryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SelectCountryViewModel Model) {
    this.mModel = Model;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  /**
   * Returns false because no observable fields are tracked.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
