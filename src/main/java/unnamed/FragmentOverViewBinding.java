/*
 * Binds the plant overview screen to an OverViewViewModel: executeBindings reads nine LiveData
 * values from the model and writes the four yield value/unit pairs, the four plant counts and the
 * visibility of the clear-search button. setModel, invalidateAll and onFieldChange all set the
 * same single dirty flag and executeBindings clears it, so any change leads to a full pass over
 * every bound view. The LiveData are registered again on every pass, so replacing the model moves
 * the observers to the new model's fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.ui.viewModel.fragment.OverViewViewModel;

/**
 * Binding of fragment_over_view (the installer/agent overview). Slots 1 to 8 are the yield
 * value/unit pairs of today, month, year and lifetime, 9 to 12 the counts of all, normal, faulty
 * and offline plants, 13 the clear-search button shown while there is search text; the views
 * found by id take slots 14 to 33, as in the vendor layout's binding. Each of the nine LiveData of
 * the model has its own local field id, and a change of any of them rebinds all texts.
 */
public class FragmentOverViewBinding extends OverViewFragmentBinding {
    /**
     * Null: the layout has no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 13 are absent from this table; the constructor takes those views from the
        // mapped array and then clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_1, 14);
        sViewsWithIds.put(R.id.iv_head, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.iv_add_plant, 17);
        sViewsWithIds.put(R.id.appbar_layout, 18);
        sViewsWithIds.put(R.id.ll_plant_summary, 19);
        sViewsWithIds.put(R.id.ll_summary_today, 20);
        sViewsWithIds.put(R.id.ll_summary_month, 21);
        sViewsWithIds.put(R.id.ll_summary_year, 22);
        sViewsWithIds.put(R.id.ll_summary_lifetime, 23);
        sViewsWithIds.put(R.id.lay_all, 24);
        sViewsWithIds.put(R.id.lay_normal, 25);
        sViewsWithIds.put(R.id.lay_faulty, 26);
        sViewsWithIds.put(R.id.lay_offline, 27);
        sViewsWithIds.put(R.id.iv_search_scan, 28);
        sViewsWithIds.put(R.id.view_divider, 29);
        sViewsWithIds.put(R.id.et_search, 30);
        sViewsWithIds.put(R.id.iv_location, 31);
        sViewsWithIds.put(R.id.iv_change_recyclerview_type, 32);
        sViewsWithIds.put(R.id.recy_station, 33);
    }

    /** Slots 1 to 8: value and unit of today, month, year and lifetime. */
    private final TextView[] yieldViews = new TextView[8];
    /**
     * Starts at -1 so hasPendingBindings reports true before the first pass; after that only 0 and
     * 1 are stored.
     */
    private long dirtyFlags = -1;

    public FragmentOverViewBinding(DataBindingComponent bindingComponent, View view) {
        // 34 slots cover the root at 0 up to the largest slot, 33. The 9 that the next constructor
        // passes to super is the local field count, one per LiveData.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    private FragmentOverViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 9
                , (AppBarLayout) bindings[18]
                , (ConstraintLayout) bindings[14]
                , (EditText) bindings[30]
                , (ImageView) bindings[17]
                , (ImageView) bindings[32]
                , (ImageView) bindings[13]
                , (View) bindings[15]
                , (ImageView) bindings[31]
                , (ImageView) bindings[28]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[27]
                , (ConstraintLayout) bindings[19]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[22]
                , (RecyclerView) bindings[33]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (View) bindings[29]
        );
        // Index i takes slot i + 1. yieldViews[0] and [1] are today's value and unit (slots 1 and
        // 2), and yieldViews[6] and [7] are lifetime's (slots 7 and 8). Each tag is cleared once
        // the view has been mapped.
        for (int i = 0; i < yieldViews.length; i++) {
            yieldViews[i] = (TextView) bindings[i + 1];
            yieldViews[i].setTag(null);
        }
        this.thirdIcon.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        // The root is tagged and the binding invalidated only after every view is in place, so the
        // first pass finds all fields set.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Read once into a local so that every step of this pass works on the same model.
        OverViewViewModel model = this.model;
        Value[] yields = new Value[4];
        String[] counts = new String[4];
        String query = null;
        if (model != null) {
            // The array order fixes the local field ids: 0 to 3 are the yields, 4 to 7 the all,
            // normal, faulty and offline counts, and 8 the query text. onFieldChange accepts
            // exactly ids 0 to 8.
            LiveData<?>[] fields = {model.mPlantSummaryToday, model.mPlantSummaryMonth, model.mPlantSummaryYear,
                    model.mPlantSummaryLifetime, model.mPlantSummaryAll, model.mPlantSummaryNormal,
                    model.mPlantSummaryFaulty, model.mPlantSummaryOffline, model.queryContent};
            for (int i = 0; i < fields.length; i++) {
                // Registers field i under local id i and replaces whatever was registered there
                // before, so the observers follow the current model.
                updateLiveDataRegistration(i, fields[i]);
            }
            for (int i = 0; i < 4; i++) {
                // The first four LiveData must hold Value and the next four String, or the casts
                // throw. A null value leaves its entry null, and the matching text is cleared
                // below.
                yields[i] = (Value) fields[i].getValue();
                counts[i] = (String) fields[4 + i].getValue();
            }
            query = model.queryContent.getValue();
        } else {
            // Without a model, all nine registrations are dropped. Every text then becomes null,
            // and the clear-search button is hidden.
            for (int i = 0; i < 9; i++) {
                updateLiveDataRegistration(i, null);
            }
        }
        for (int i = 0; i < 4; i++) {
            // Yield i writes to views 2i and 2i+1. For i = 2 (year), the value goes to
            // yieldViews[4] (slot 5) and the unit to yieldViews[5] (slot 6).
            TextViewBindingAdapter.setText(yieldViews[2 * i], yields[i] == null ? null : yields[i].getValue());
            TextViewBindingAdapter.setText(yieldViews[2 * i + 1], yields[i] == null ? null : yields[i].getUnit());
        }
        // The counts go in order all, normal, faulty, offline to titleText, valueText,
        // subtitleText and unitText.
        TextViewBindingAdapter.setText(this.titleText, counts[0]);
        TextViewBindingAdapter.setText(this.valueText, counts[1]);
        TextViewBindingAdapter.setText(this.subtitleText, counts[2]);
        TextViewBindingAdapter.setText(this.unitText, counts[3]);
        // Shown only for non-empty text: null or "" gives GONE, "a" gives VISIBLE.
        this.thirdIcon.setVisibility(query != null && query.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings to ask, so only this binding's own flag counts.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only changes with fieldId 0 from local fields 0 to 8. Returning true makes the
        // base class schedule a rebind, and any other change is ignored.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 8) {
            return false;
        }
        synchronized (this) {
            dirtyFlags = 1;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable OverViewViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Tells property listeners that variable 1 changed, then requests the rebind that reads
        // the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the model, and the cast throws for any other type. Every other id
        // returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setModel((OverViewViewModel) variable);
            return true;
        }
        return false;
    }
}
