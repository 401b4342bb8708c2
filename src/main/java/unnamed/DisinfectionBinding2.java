/*
 * Binds the disinfection screen layout to view fields. The public constructor has mapBindings fill
 * a 36-slot array from the inflated root, using the static id-to-slot table. The private
 * constructor passes slots 1 to 35 to the superclass and keeps slot 0 as the root scroll view. One
 * dirty-flag word tracks pending work: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it. The model is stored, but no view is written from it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.DisinfectionViewModel;
import com.valroto.foxcloud.utils.BubbleView;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

public class DisinfectionBinding2 extends DisinfectionBinding {

  /**
   * Null because this layout has no included layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Filled once in the static block below. mapBindings uses it to place each view with a known id
   * into its slot.
   */
  private static final SparseIntArray sViewsWithIds;
  private final NestedScrollView rootScrollView;
  /**
   * Starts at -1 (all bits set), so bindings count as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DisinfectionBinding2(DataBindingComponent bindingComponent, View root) {
    // 36 is the array size: slot 0 for the root plus slots 1 to 35 from the id table. Any index
    // added to the table must stay below this size.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes,
        sViewsWithIds));
  }

  private DisinfectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of local observable fields, which is why onFieldChange has nothing to
    // watch. The casts must follow the superclass constructor's parameter order, not slot order;
    // for example, bindings[8] is btn_pump and goes first.
    super(bindingComponent, root, 0
        , (ShapeRoundTextView) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[26]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[12]
        , (AppCompatImageView) bindings[14]
        , (AppCompatImageView) bindings[15]
        , (AppCompatImageView) bindings[13]
        , (BubbleView) bindings[7]
        , (AppCompatImageView) bindings[28]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[27]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[31]
        , (AppCompatTextView) bindings[32]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[22]
        , (AppCompatTextView) bindings[23]
        , (AppCompatTextView) bindings[25]
        , (AppCompatTextView) bindings[24]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[34]
        , (AppCompatTextView) bindings[35]
        , (View) bindings[21]
        , (View) bindings[29]
        , (View) bindings[33]
        );
    // Slot 0 is not in the id table; mapBindings puts the root view there.
    rootScrollView = (NestedScrollView) bindings[0];
    // Clears the tag that mapBindings used to find the view; setRootTag then stores this binding
    // on the root.
    rootScrollView.setTag(null);

    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  // view id -> index into the bindings array
  static {
    // Slots 1 through 35 are each used exactly once, leaving slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.disinfection_title, 1);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.title_name, 2);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.disinfection_back, 3);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.disinfection_save, 4);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_disinfect1, 5);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_disinfect2, 6);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_paopao1, 7);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.btn_pump, 8);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_dis_flash, 9);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_disinfect3, 10);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_disinfect4, 11);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_disinfect5, 12);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_disinfect8, 13);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_disinfect6, 14);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_disinfect7, 15);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_disinfect_note, 16);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_set1, 17);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_duration, 18);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_duration_num, 19);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_duration_unit, 20);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.view1, 21);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_disinfection_temp, 22);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_disinfection_temp_num, 23);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_disinfection_temp_unit, 24);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_disinfection_temp_range, 25);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_set2, 26);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_automatic_disinfection, 27);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_automatic_disinfection_switch, 28);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.view2, 29);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_cycle, 30);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_cycle_num, 31);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_cycle_unit, 32);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.view3, 33);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_start_time, 34);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_start_time_num, 35);
  }


  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
        // requestRebind is called after the lock is released.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // True for any nonzero word, including the initial -1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted. Any other id returns false and leaves the model unchanged.
    if (1 == variableId) {
      setModel((DisinfectionViewModel)variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(DisinfectionViewModel Model) {
    // Only assigns the field. It neither marks the flags dirty nor requests a rebind.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the flags without touching any view, so views keep the state they were inflated
      // with.
      mDirtyFlags = 0;
    }
  }
}
