/*
 * Concrete binding for the landscape inverter chart layout. The static table maps eight layout ids
 * to slots one to eight of the array that mapBindings fills, with slot zero holding the root. The
 * constructor passes those slots to the parent in positional order and then invalidates. Dirty
 * flags record pending work, executeBindings clears them, setModel stores the model, and
 * setVariable routes variable id 1 to setModel.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandInverterViewModel;

public class ChartLandInverterBindingImpl extends ChartLandInverterBinding {

	/**
	 * Keys are view ids and values are array slots, so mapBindings puts the web chart view at slot
	 * 4 and the recycler at slot 6.
	 */
	private static final SparseIntArray viewsWithIds;
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_top, 1);
		viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_back, 2);
		viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_screen, 3);
		viewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 4);
		viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_screen, 5);
		viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_screen, 6);
		viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_cancel, 7);
		viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sure, 8);
	}

	// views
	@NonNull
	private final ConstraintLayout root;
	/**
	 * Starts with all bits set, but the constructor's call to invalidateAll replaces that value
	 * with 0x4 at once.
	 */
	private long dirtyFlags = -1;

	public ChartLandInverterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings is given 9 slots: slot zero for the root plus one for each of the eight ids
		// in the table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
	}

	private ChartLandInverterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts rely on each id's slot holding the matching view type; the 1 tells the parent
		// to track one observable local field.
		super(bindingComponent, root, 1, (ConstraintLayout) bindings[5], (View) bindings[1], null, (AppCompatImageView) bindings[2], null, (AppCompatImageView) bindings[3], null, null, (RecyclerView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (X5WebView) bindings[4]);
		this.root = (ConstraintLayout) bindings[0];
		// Clears the tag the inflater left on the root view before the binding sets its own root
		// tag.
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeTimepicker, int fieldId) {
		// Only a change to field id 0 of the included time picker sets bit 0x1; for example, after
		// invalidateAll the flags become 0x4 | 0x1 = 0x5 until the next pass.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Resets every pending bit without pushing any value to the views, so the model has no
		// effect on the views here.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets 0x4 as the only pending bit and then asks for a rebind, which later calls
			// executeBindings.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setModel(@Nullable ChartLandInverterViewModel Model) {
		// Stores the model without setting a dirty bit or requesting a rebind.
		this.model = Model;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 1 is the id of the model variable
		if (1 == variableId) {
			setModel((ChartLandInverterViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
