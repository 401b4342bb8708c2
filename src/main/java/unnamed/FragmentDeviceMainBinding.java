/*
 * Ties the fragment_device views to a DeviceViewModel and keeps tv_plant_name showing the plant
 * name from the model's plantDrop LiveData. The public constructor maps the views into slots,
 * passes them to the base class and calls invalidateAll, which schedules the first
 * executeBindings. After that, setModel sets bit 0x2 and a plantDrop change sets bit 0x1 through
 * onFieldChange, and both lead to a rebind request. executeBindings takes and clears the flags,
 * registers on the current plantDrop and writes the name. dirtyFlags is shared by all these
 * methods and is touched only inside synchronized blocks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.zy.multistatepage.MultiStateContainer;
import androidx.lifecycle.MutableLiveData;

/**
 * Binding for the fragment_device layout: finds its views by id and hands them to
 * FragmentDeviceBinding2, and shows the name of the model's plantDrop in tv_plant_name.
 * Dirty bits: 0x1 plantDrop changed, 0x2 model set or everything invalid.
 */
public class FragmentDeviceMainBinding extends FragmentDeviceBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.state_container, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.page_state_container, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tab_layout, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_plant_name, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.view_pager, 6);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public FragmentDeviceMainBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    /**
     * The 1 passed to the base class reserves one observed-field slot. That is slot 0, where
     * executeBindings registers plantDrop and which onFieldChange checks.
     */
    private FragmentDeviceMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (MultiStateContainer) bindings[2]
            , (MultiStateContainer) bindings[3]
            , (TabLayout) bindings[4]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first pass binds the text even before any
        // model is given; with no model it sets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Schedules executeBindings instead of running it now, so several changes in one frame are
        // folded into one pass.
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            setModel((DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DeviceViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model's plantDrop, registered in executeBindings.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and reset in one locked step. A change that arrives while the text is
            // being written sets fresh bits and gets its own pass, so it is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        MutableLiveData<PlantDropListModel.PlantBean> plantDrop = model == null ? null : model.plantDrop;
        // Registering on every pass moves the observer to the new plantDrop when the model is
        // replaced, and a null drops the old observer. It runs before getValue, so the value read
        // comes from the observed LiveData.
        updateLiveDataRegistration(0, plantDrop);
        PlantDropListModel.PlantBean plant = plantDrop == null ? null : plantDrop.getValue();
        // Both bits count: 2 & 3 = 2 after invalidateAll, 1 & 3 = 1 after a plantDrop update, and
        // the starting -1 gives -1 & 3 = 3, so each rewrites the text.
        if ((flags & 0x3L) != 0) {
            // A missing model, plantDrop or bean each ends in null text rather than an exception.
            TextViewBindingAdapter.setText(this.tvPlantName, plant == null ? null : plant.getPlantName());
        }
    }
}
