/*
 * Concrete WelcomeBinding for the onboarding screen. The constructor maps the layout's views into
 * a ten-slot array, passes them to the superclass in its constructor order, and schedules a first
 * rebind. Binding state is one pendingFlags value guarded by this object's lock: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports it. setModel only stores the
 * view model and updates no views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public class OnboardingBinding2 extends WelcomeBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the DrawerLayout passed
   * first to the superclass and has no entry here.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.ll_region, 1);
    viewIdMap.put(R.id.tv_region, 2);
    viewIdMap.put(R.id.tv_welcome_title, 3);
    viewIdMap.put(R.id.tv_getting_started, 4);
    viewIdMap.put(R.id.tv_skip, 5);
    viewIdMap.put(R.id.ll_language_server, 6);
    viewIdMap.put(R.id.rv_region, 7);
    viewIdMap.put(R.id.rv_language, 8);
    viewIdMap.put(R.id.tv_save, 9);
  }

  /**
   * Starts at -1, so hasPendingBindings is already true before invalidateAll sets it to 2.
   */
  private long pendingFlags = -1;

  public OnboardingBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the nine mapped ids plus slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }

  private OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.drawerlayout.widget.DrawerLayout) bindings[0], (android.widget.LinearLayout) bindings[6], (androidx.appcompat.widget.LinearLayoutCompat) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    this.drawerLayout.setTag(null);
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
    // Only variable id 1 is accepted, and any other id returns false. A value of the wrong type
    // fails the cast.
    if (1 == variableId) {
      setModel((MyBaseViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MyBaseViewModel Model) {
    this.mModel = Model;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
