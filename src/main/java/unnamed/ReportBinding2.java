/*
 * Binds the report screen layout to the fields of EnergyReportBinding. mapBindings fills a 13-slot
 * array from the root; slots 1 to 12 go to the superclass, and slot 0 is kept as the root layout.
 * A dirty-flag word is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings. The model is stored without updating any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class ReportBinding2 extends EnergyReportBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds;
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ReportBinding2(DataBindingComponent bindingComponent, View root) {
    // 13 slots: the root plus the twelve ids in the table below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
  }

  private ReportBinding2(DataBindingComponent bindingComponent, View root,Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order; for example, bindings[7] is
    // btn_csv and goes first.
    super(bindingComponent, root, 0
        ,(ConstraintLayout)bindings[7]
        ,(ConstraintLayout)bindings[10]
        ,(LinearLayoutCompat)bindings[6]
        ,(AppCompatImageView)bindings[9]
        ,(AppCompatImageView)bindings[12]
        ,(LinearLayout)bindings[4]
        ,(PDFViewPager)bindings[5]
        ,(AppCompatImageView)bindings[3]
        ,(ConstraintLayout)bindings[1]
        ,(AppCompatTextView)bindings[2]
        ,(AppCompatTextView)bindings[8]
        ,(AppCompatTextView)bindings[11]
    );
    // Slot 0 holds the root, which has no entry in the id table.
    rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag left for lookup; setRootTag then attaches this binding to the root.
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  // view id -> index into the bindings array
  static{
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.report_title,1);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.title_name,2);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.report_back,3);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_pdfView,4);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.pdfView,5);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_btn,6);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.btn_csv,7);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_csv,8);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_csv,9);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.btn_pdf,10);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_pdf,11);
    sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_pdf,12);
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value keeps hasPendingBindings true until executeBindings resets it.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero word counts, including the initial -1.
        if (mDirtyFlags != 0L) return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Only variable id 1 is handled; other ids return false.
    if (1 == variableId) {
         setModel((com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(ReportViewModel Model) {
    // Stores the model without setting the dirty flags or requesting a rebind.
    this.model = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // No local observable fields exist, so nothing triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags without writing to any view.
      mDirtyFlags = 0;
    }
  }
}
