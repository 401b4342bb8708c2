/*
 * Concrete binding for the device fragment layout: it maps 23 views, hands most of them to the
 * FragmentDeviceHubBinding superclass and keeps three of its own. It binds a DeviceViewModel,
 * reading its gatewayCount field and observing its gatewayIndex LiveData. Changes are recorded as
 * bits in dirtyFlags: 0x1 means the gatewayIndex value changed, 0x2 the model was replaced, 0x4 a
 * full invalidation. requestRebind schedules a pass, and executeBindings takes and clears the
 * bits, then writes the icon, badge and container visibility, the count into textTitle and the
 * one-based index into deviceCountText.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import androidx.lifecycle.MutableLiveData;

public class FragmentDeviceBinding extends FragmentDeviceHubBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 22 of the bindings array. Slots 0 to 5 are the root and the
     * views with binding expressions; they are found through their binding tags, which the
     * constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4, which
     * still selects every branch of executeBindings.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout containerLayout;

    private final TextView deviceCountText;

    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.swipeLayout, 6);
        sViewsWithIds.put(R.id.nsv_container, 7);
        sViewsWithIds.put(R.id.rv_device, 8);
        sViewsWithIds.put(R.id.tv_update_time, 9);
        sViewsWithIds.put(R.id.cl_rail_power, 10);
        sViewsWithIds.put(R.id.cl_power_generation_today, 11);
        sViewsWithIds.put(R.id.tv_power_generation_today_title, 12);
        sViewsWithIds.put(R.id.tv_power_generation_today, 13);
        sViewsWithIds.put(R.id.tv_power_generation_today_unit, 14);
        sViewsWithIds.put(R.id.cl_model, 15);
        sViewsWithIds.put(R.id.tv_model_title, 16);
        sViewsWithIds.put(R.id.tv_model, 17);
        sViewsWithIds.put(R.id.cl_power, 18);
        sViewsWithIds.put(R.id.tv_power_title, 19);
        sViewsWithIds.put(R.id.tv_power, 20);
        sViewsWithIds.put(R.id.tv_power_unit, 21);
        sViewsWithIds.put(R.id.tv_settings, 22);
    }

    public FragmentDeviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: a single observable slot, index 0, used for the gatewayIndex
        // LiveData.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (NestedScrollView) bindings[7]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
        );
        this.imageIcon.setTag(null);
        this.imageBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.deviceCountText = (TextView) bindings[4];
        this.deviceCountText.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With no model yet, the count reads as 0 (views INVISIBLE,
        // textTitle "0") and the index text reads as "1".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone makes executeBindings recompute
                // everything.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is recognised, the same id setModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DeviceViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread gatewayCount and register the new model's
            // gatewayIndex LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the gatewayIndex LiveData registered in executeBindings; no
                // other id leads to a rebind.
                return onChangeModelMCurrentGatewayDeviceIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMCurrentGatewayDeviceIndex(MutableLiveData<Integer> ModelGatewayIndex, int fieldId) {
        // LiveData updates arrive with field id 0. Returning true makes the base class schedule a
        // rebind, and that pass recomputes only the index text because 0x6 is clear.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change marked while binding sets a fresh
        // bit and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceViewModel model = this.model;
        String javaLangStringModelGatewayCountJavaLangString = null;
        String javaLangStringModelGatewayIndexGetValueInt1JavaLangString = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelGatewayCount1Integer4 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // gatewayCount is a plain field, reread only when the model is replaced or everything
            // is invalidated; changing it on the same model updates nothing until setModel or
            // invalidateAll runs. For example, a count of 1 gives INVISIBLE and text "1", while a
            // count of 3 gives VISIBLE and text "3".
            if ((dirtyFlags & 0x6L) != 0) {
                int modelGatewayCount = 0;

                if (model != null) {
                    // read model.gatewayCount
                    modelGatewayCount = model.gatewayCount;
                }


                // read String.valueOf(model.gatewayCount)
                javaLangStringModelGatewayCountJavaLangString = String.valueOf(modelGatewayCount);


                // read model.gatewayCount <= 1
                boolean androidxDatabindingViewDataBindingSafeUnboxModelGatewayCount1BooleanFalse = (modelGatewayCount) <= (1);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelGatewayCount1BooleanFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read model.gatewayCount <= 1 ? View.INVISIBLE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxModelGatewayCount1Integer4 = (androidxDatabindingViewDataBindingSafeUnboxModelGatewayCount1BooleanFalse) ? (View.INVISIBLE) : (View.VISIBLE);
            }


            // read model.gatewayIndex
            androidx.lifecycle.LiveData<java.lang.Integer> modelGatewayIndex = null;


            // read model.gatewayIndex.getValue()
            java.lang.Integer modelGatewayIndexGetValue = null;

            if (model != null) {
                // read model.gatewayIndex
                modelGatewayIndex = model.gatewayIndex;
            }
            // Registering on each pass moves the observer to the current model's LiveData and
            // drops it for a null model. Observation only becomes active once a LifecycleOwner is
            // set on the binding.
            updateLiveDataRegistration(0, modelGatewayIndex);


            // A null LiveData or a null value unboxes to 0, so the shown index is one-based: value
            // 0 or null shows "1", value 2 shows "3".
            if (modelGatewayIndex != null) {
                // read model.gatewayIndex.getValue()
                modelGatewayIndexGetValue = modelGatewayIndex.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.gatewayIndex.getValue())
            int androidxDatabindingViewDataBindingSafeUnboxModelGatewayIndexGetValue = ViewDataBinding.safeUnbox(modelGatewayIndexGetValue);


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.gatewayIndex.getValue()) + 1
            int androidxDatabindingViewDataBindingSafeUnboxModelGatewayIndexGetValue1 = (androidxDatabindingViewDataBindingSafeUnboxModelGatewayIndexGetValue) + (1);


            // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(model.gatewayIndex.getValue()) + 1)
            javaLangStringModelGatewayIndexGetValueInt1JavaLangString = String.valueOf(androidxDatabindingViewDataBindingSafeUnboxModelGatewayIndexGetValue1);
        }
        // INVISIBLE: with at most one gateway the views hide
        // but keep their layout space.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGatewayCount1Integer4);
            this.imageBadge.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGatewayCount1Integer4);
            this.containerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelGatewayCount1Integer4);
            // textTitle receives the gateway count, not the index.
            TextViewBindingAdapter.setText(this.textTitle, javaLangStringModelGatewayCountJavaLangString);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written on any dirty bit, because the index block above runs whenever 0x7 matches.
            TextViewBindingAdapter.setText(this.deviceCountText, javaLangStringModelGatewayIndexGetValueInt1JavaLangString);
        }
    }
  }
