/*
 * Connects the green-tree home layout to its view model and shows the energy-carbon summary in
 * four text views. The public constructor maps the view tree into 20 slots, and the private
 * constructor passes them to the superclass fields. Changes reach the views through three dirty
 * bits: bit 1 when the observed summary LiveData changes, bit 2 when setModel runs, and bit 4 from
 * invalidateAll. Each of these requests a rebind, and executeBindings later takes and clears the
 * bits under the lock. It then re-registers the LiveData observer and writes the carbon and
 * generation units and values. Slot 0 of the superclass's single observable field belongs to that
 * LiveData, so onFieldChange and updateLiveDataRegistration must both use id 0.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.user.EnergyCarbonInfoModel;
import com.valroto.foxcloud.ui.viewModel.main.service.GreenTreeViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class GreenTreeBinding extends GreenTreeHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public GreenTreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private GreenTreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // The third argument, 1, reserves one observable field, and executeBindings registers the
        // summary LiveData in it as field 0.
        super(bindingComponent, view, 1,
                (ConstraintLayout) objArr[13],
                (ConstraintLayout) objArr[15],
                (ConstraintLayout) objArr[5],
                (ConstraintLayout) objArr[10],
                (ConstraintLayout) objArr[11],
                (ImageView) objArr[8],
                (ImageView) objArr[7],
                (ImageView) objArr[6],
                (ImageView) objArr[18],
                (RecyclerView) objArr[17],
                (TextView) objArr[14],
                (TextView) objArr[16],
                (TextView) objArr[9],
                (TextView) objArr[2],
                (TextView) objArr[1],
                (AppCompatTextView) objArr[19],
                (TextView) objArr[12],
                (TextView) objArr[4],
                (TextView) objArr[3]);
        // All bits are set first, but invalidateAll below replaces them with 4.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Slots 1 to 4 are not in sViewsWithIds. They are the four text views that executeBindings
        // writes, and their tags are set to null here after mapping.
        this.tvWater.setTag(null);
        this.tvSunlight.setTag(null);
        this.tvLevel.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_container_top, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_green_tree_home, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_forest_farm, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_certs, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_event_detail, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_my_carbon, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_total_yield, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_carbon, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_click_get_carbon_prompt, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_collect_finished_prompt, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_collect_finished_prompt, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_tree, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_top_back, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_top_title, 19);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are replaced by 4. That still lies
            // inside the mask of 7 that executeBindings tests.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 != variableId) {
            return false;
        }
        // Only variable id 1 is accepted; a value of another type throws ClassCastException.
        setModel((GreenTreeViewModel) variable);
        return true;
    }

    @Override
    public void setModel(@Nullable GreenTreeViewModel greenTreeViewModel) {
        this.viewModel = greenTreeViewModel;
        synchronized (this) {
            // Bit 2 forces the next pass to read the new model's LiveData. Property id 1 is
            // notified, the same id setVariable accepts.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object objectChange, int propertyId) {
        // Only field 0, the summary LiveData, is observed, so any other field id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelEnergyCarbonInfoModelForShow((MutableLiveData<EnergyCarbonInfoModel>) objectChange, propertyId);
    }

    private boolean onChangeModelEnergyCarbonInfoModelForShow(MutableLiveData<EnergyCarbonInfoModel> observableValue, int propertyId) {
        // Only property id 0 marks bit 1 and returns true. Returning true is what lets the
        // superclass schedule a rebind; other ids change nothing.
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String carbonUnit;
        String carbonValue;
        String generationUnit;
        String generationValue;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GreenTreeViewModel greenTreeViewModel = this.viewModel;
        // The mask is 7 (1 | 2 | 4), so any of the three bits refreshes all four texts. For
        // example, dirtyFlags = 1 after a summary change gives summaryFlags = 1.
        long summaryFlags = dirtyFlags & 7;
        // With no bit set, nothing is read or written. As an example, after setModel the flags are
        // 2 and summaryFlags is 2, so the new model's LiveData replaces the old one in field 0.
        if (summaryFlags != 0) {
            // A null model gives a null LiveData, which clears the registration in field 0, and
            // all four texts then become null.
            LiveData observableValue = greenTreeViewModel != null ? greenTreeViewModel.energyCarbonSummary : null;
            updateLiveDataRegistration(0, observableValue);
            // Before the LiveData holds a value, getValue returns null, so every text is set to
            // null.
            EnergyCarbonInfoModel energyCarbonInfoModel = observableValue != null ? (EnergyCarbonInfoModel) observableValue.getValue() : null;
            Value carbonCurrent;
            Value generation;
            if (energyCarbonInfoModel != null) {
                carbonCurrent = energyCarbonInfoModel.getCarbonCurrent();
                generation = energyCarbonInfoModel.getGeneration();
            } else {
                generation = null;
                carbonCurrent = null;
            }
            carbonValue = carbonCurrent != null ? carbonCurrent.getValue() : null;
            carbonUnit = carbonCurrent != null ? carbonCurrent.getUnit() : null;
            generationUnit = generation != null ? generation.getUnit() : null;
            generationValue = generation != null ? generation.getValue() : null;
        } else {
            carbonUnit = null;
            carbonValue = null;
            generationUnit = null;
            generationValue = null;
        }
        if (summaryFlags != 0) {
            // tvWater gets the carbon unit, tvSunlight the carbon value, tvLevel the generation
            // unit and tvDescription the generation value. A null string shows as empty text.
            TextViewBindingAdapter.setText(this.tvWater, carbonUnit);
            TextViewBindingAdapter.setText(this.tvSunlight, carbonValue);
            TextViewBindingAdapter.setText(this.tvLevel, generationUnit);
            TextViewBindingAdapter.setText(this.tvDescription, generationValue);
        }
    }
}
