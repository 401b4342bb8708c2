/*
 * Binds a layout holding a root ConstraintLayout and a SwipeRecyclerView to a ScheduleViewModel,
 * but no view depends on the model. executeBindings only clears dirtyFlags, and onFieldChange
 * never marks anything. setModel stores the model without setting a flag or requesting a rebind,
 * and setVariable accepts the model under variable id 1.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ScheduleFragmentBindingImpl extends FragmentScheduleDailyBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long dirtyFlags = -1;

	public ScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
		// Two slots are filled: 0 for the root layout and 1 for the recycler view registered under
		// cy_zone in sViewsWithIds.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
	}

	private ScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 0 is the number of observed fields, so no LiveData is ever registered and
		// onFieldChange is never consulted for one.
		super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (SwipeRecyclerView) bindings[1]);
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 1 so hasPendingBindings reports true until the next executeBindings clears
			// the flags.
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setModel(@Nullable ScheduleViewModel model) {
		this.model = model;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (1 != variableId) {
			return false;
		}
		setModel((ScheduleViewModel) variable);
		return true;
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cy_zone, 1);
	}
}
