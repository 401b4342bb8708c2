/*
 * Binds an OverViewViewModel to an overview screen layout. Nine LiveData fields of the model feed
 * the today, month, year and lifetime value and unit texts, the all, normal, faulty and offline
 * counts, and the visibility of the search clear button. Changes are tracked as bits in
 * dirtyFlags: onFieldChange sets bits 0 to 8 when a registered LiveData changes, setModel sets bit
 * 9 and invalidateAll sets bit 10. executeBindings takes and clears the flags under the lock. It
 * then re-reads and re-registers only the LiveData whose own bit, bit 9 or bit 10 is set, and
 * pushes just those values to their views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.ui.viewModel.fragment.OverViewViewModel;
import com.google.android.material.appbar.AppBarLayout;
import androidx.lifecycle.MutableLiveData;

public class OverViewFragmentBindingImpl extends FragmentOverViewVendorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The eight summary text views are kept as private fields of this class, while every other
     * view is handed to the superclass constructor.
     */
    private final TextView todayValue;
    private final TextView todayUnit;
    private final TextView monthValue;
    private final TextView monthUnit;
    private final TextView yearValue;
    private final TextView yearUnit;
    private final TextView lifetimeValue;
    private final TextView lifetimeUnit;
    /**
     * Pending-update bits, read and written only inside synchronized (this). The initial -1 is
     * overwritten with 1024 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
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

    public OverViewFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree once to fill 34 slots, indices 0 to 33, which
        // the private constructor then unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    private OverViewFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 9 is the count of observed fields, matching the local ids 0 to 8 given to
        // updateLiveDataRegistration and handled in onFieldChange.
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
        // Bound views have their tags cleared once mapBindings has placed them in the array;
        // setRootTag below then tags the root view with this binding.
        this.btnClearSearch.setTag(null);
        this.todayValue = (TextView) bindings[1];
        this.todayValue.setTag(null);
        this.todayUnit = (TextView) bindings[2];
        this.todayUnit.setTag(null);
        this.monthValue = (TextView) bindings[3];
        this.monthValue.setTag(null);
        this.monthUnit = (TextView) bindings[4];
        this.monthUnit.setTag(null);
        this.yearValue = (TextView) bindings[5];
        this.yearValue.setTag(null);
        this.yearUnit = (TextView) bindings[6];
        this.yearUnit.setTag(null);
        this.lifetimeValue = (TextView) bindings[7];
        this.lifetimeValue.setTag(null);
        this.lifetimeUnit = (TextView) bindings[8];
        this.lifetimeUnit.setTag(null);
        this.swipeRefresh.setTag(null);
        this.textAll.setTag(null);
        this.textFaulty.setTag(null);
        this.textNormal.setTag(null);
        this.textOffline.setTag(null);
        setRootTag(view);
        // Sets bit 10, which every update mask includes, so the first executeBindings reads all
        // nine LiveData and fills every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change reported while this method
        // runs therefore sets a fresh bit in the field and is handled by a later pass instead of
        // being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every LiveData stays null and all registrations are dropped. Text
        // views then get null text and the clear button is hidden.
        OverViewViewModel model = this.model;
        LiveData<String> modelMPlantSummaryFaulty = null;
        String modelMPlantSummaryFaultyGet = null;
        LiveData<Value> modelMPlantSummaryMonth = null;
        Value modelMPlantSummaryMonthGet = null;
        String modelMPlantSummaryMonthGetValue = null;
        String modelMPlantSummaryMonthGetUnit = null;
        LiveData<String> modelMPlantSummaryNormal = null;
        String modelMPlantSummaryNormalGet = null;
        LiveData<Value> modelMPlantSummaryLifetime = null;
        Value modelMPlantSummaryLifetimeGet = null;
        String modelMPlantSummaryLifetimeGetValue = null;
        String modelMPlantSummaryLifetimeGetUnit = null;
        LiveData<String> modelMPlantSummaryOffline = null;
        String modelMPlantSummaryOfflineGet = null;
        LiveData<Value> modelMPlantSummaryYear = null;
        Value modelMPlantSummaryYearGet = null;
        String modelMPlantSummaryYearGetValue = null;
        String modelMPlantSummaryYearGetUnit = null;
        LiveData<String> modelMPlantSummaryAll = null;
        String modelMPlantSummaryAllGet = null;
        LiveData<Value> modelMPlantSummaryToday = null;
        Value modelMPlantSummaryTodayGet = null;
        String modelMPlantSummaryTodayGetValue = null;
        String modelMPlantSummaryTodayGetUnit = null;
        LiveData<String> modelQueryContent = null;
        String modelQueryContentGet = null;
        int modelQueryContentGetVarianvariableInt = 0;
        boolean modelQueryContentGetVarianvariable = false;
        int modelQueryContentGetVarianvariableJavaLangStringNull;
        // 2047 covers bits 0 to 10, the only bits the field can hold; if none is set, nothing is
        // read or written.
        if ((dirtyFlags & 2047L) != 0) {


            // Example: a change to mPlantSummaryFaulty sets bit 0, and 1537 = 1 + 512 + 1024. This
            // block therefore runs for that change, for a new model (bit 9) or for invalidateAll
            // (bit 10). A change to any other LiveData skips it and leaves textFaulty untouched
            // below.
            if ((dirtyFlags & 1537L) != 0) {
                if (model != null) {
                    // read model.mPlantSummaryFaulty
                    modelMPlantSummaryFaulty = model.mPlantSummaryFaulty;
                }
                // Re-registering under local id 0 observes the current LiveData, or none when it
                // is null. After setModel, the previous model's LiveData therefore no longer
                // reaches onFieldChange for this id.
                updateLiveDataRegistration(0, modelMPlantSummaryFaulty);


                // A LiveData that has never been given a value yields null here, and the faulty
                // count view then gets null text.
                if (modelMPlantSummaryFaulty != null) {
                    // read model.mPlantSummaryFaulty.getValue()
                    modelMPlantSummaryFaultyGet = modelMPlantSummaryFaulty.getValue();
                }
            }
            // Month uses bit 1 (1538 = 2 + 512 + 1024); a single Value supplies both the value
            // text and the unit text.
            if ((dirtyFlags & 1538L) != 0) {
                if (model != null) {
                    // read model.mPlantSummaryMonth
                    modelMPlantSummaryMonth = model.mPlantSummaryMonth;
                }
                updateLiveDataRegistration(1, modelMPlantSummaryMonth);


                if (modelMPlantSummaryMonth != null) {
                    // read model.mPlantSummaryMonth.getValue()
                    modelMPlantSummaryMonthGet = modelMPlantSummaryMonth.getValue();
                }


                // When the LiveData holds no Value yet, both strings stay null and the month value
                // and unit views are given null text.
                if (modelMPlantSummaryMonthGet != null) {
                    // read model.mPlantSummaryMonth.getValue().value
                    modelMPlantSummaryMonthGetValue = modelMPlantSummaryMonthGet.getValue();
                    // read model.mPlantSummaryMonth.getValue().unit
                    modelMPlantSummaryMonthGetUnit = modelMPlantSummaryMonthGet.getUnit();
                }
            }
            // Normal count uses bit 2 (1540 = 4 + 512 + 1024).
            if ((dirtyFlags & 1540L) != 0) {
                if (model != null) {
                    // read model.mPlantSummaryNormal
                    modelMPlantSummaryNormal = model.mPlantSummaryNormal;
                }
                updateLiveDataRegistration(2, modelMPlantSummaryNormal);


                if (modelMPlantSummaryNormal != null) {
                    // read model.mPlantSummaryNormal.getValue()
                    modelMPlantSummaryNormalGet = modelMPlantSummaryNormal.getValue();
                }
            }
            // Lifetime uses bit 3 (1544 = 8 + 512 + 1024) and is read the same way as month.
            if ((dirtyFlags & 1544L) != 0) {
                if (model != null) {
                    // read model.mPlantSummaryLifetime
                    modelMPlantSummaryLifetime = model.mPlantSummaryLifetime;
                }
                updateLiveDataRegistration(3, modelMPlantSummaryLifetime);


                if (modelMPlantSummaryLifetime != null) {
                    // read model.mPlantSummaryLifetime.getValue()
                    modelMPlantSummaryLifetimeGet = modelMPlantSummaryLifetime.getValue();
                }


                // Unit and value both come from the same Value object, so reading unit first gives
                // the same pair as reading value first.
                if (modelMPlantSummaryLifetimeGet != null) {
                    // read model.mPlantSummaryLifetime.getValue().unit
                    modelMPlantSummaryLifetimeGetUnit = modelMPlantSummaryLifetimeGet.getUnit();
                    // read model.mPlantSummaryLifetime.getValue().value
                    modelMPlantSummaryLifetimeGetValue = modelMPlantSummaryLifetimeGet.getValue();
                }
            }
            // Offline count uses bit 4 (1552 = 16 + 512 + 1024).
            if ((dirtyFlags & 1552L) != 0) {
                if (model != null) {
                    // read model.mPlantSummaryOffline
                    modelMPlantSummaryOffline = model.mPlantSummaryOffline;
                }
                updateLiveDataRegistration(4, modelMPlantSummaryOffline);


                if (modelMPlantSummaryOffline != null) {
                    // read model.mPlantSummaryOffline.getValue()
                    modelMPlantSummaryOfflineGet = modelMPlantSummaryOffline.getValue();
                }
            }
            // Year uses bit 5 (1568 = 32 + 512 + 1024).
            if ((dirtyFlags & 1568L) != 0) {
                if (model != null) {
                    // read model.mPlantSummaryYear
                    modelMPlantSummaryYear = model.mPlantSummaryYear;
                }
                updateLiveDataRegistration(5, modelMPlantSummaryYear);


                if (modelMPlantSummaryYear != null) {
                    // read model.mPlantSummaryYear.getValue()
                    modelMPlantSummaryYearGet = modelMPlantSummaryYear.getValue();
                }


                if (modelMPlantSummaryYearGet != null) {
                    // read model.mPlantSummaryYear.getValue().unit
                    modelMPlantSummaryYearGetUnit = modelMPlantSummaryYearGet.getUnit();
                    // read model.mPlantSummaryYear.getValue().value
                    modelMPlantSummaryYearGetValue = modelMPlantSummaryYearGet.getValue();
                }
            }
            // All count uses bit 6 (1600 = 64 + 512 + 1024).
            if ((dirtyFlags & 1600L) != 0) {
                if (model != null) {
                    // read model.mPlantSummaryAll
                    modelMPlantSummaryAll = model.mPlantSummaryAll;
                }
                updateLiveDataRegistration(6, modelMPlantSummaryAll);


                if (modelMPlantSummaryAll != null) {
                    // read model.mPlantSummaryAll.getValue()
                    modelMPlantSummaryAllGet = modelMPlantSummaryAll.getValue();
                }
            }
            // Today uses bit 7 (1664 = 128 + 512 + 1024).
            if ((dirtyFlags & 1664L) != 0) {
                if (model != null) {
                    // read model.mPlantSummaryToday
                    modelMPlantSummaryToday = model.mPlantSummaryToday;
                }
                updateLiveDataRegistration(7, modelMPlantSummaryToday);


                if (modelMPlantSummaryToday != null) {
                    // read model.mPlantSummaryToday.getValue()
                    modelMPlantSummaryTodayGet = modelMPlantSummaryToday.getValue();
                }


                if (modelMPlantSummaryTodayGet != null) {
                    // read model.mPlantSummaryToday.getValue().value
                    modelMPlantSummaryTodayGetValue = modelMPlantSummaryTodayGet.getValue();
                    // read model.mPlantSummaryToday.getValue().unit
                    modelMPlantSummaryTodayGetUnit = modelMPlantSummaryTodayGet.getUnit();
                }
            }
            // Search text uses bit 8 (1792 = 256 + 512 + 1024). Example: text "ab" has length 2,
            // so the button becomes VISIBLE; "" has length 0, so it becomes GONE.
            if ((dirtyFlags & 1792L) != 0) {
                if (model != null) {
                    // read model.queryContent
                    modelQueryContent = model.queryContent;
                }
                updateLiveDataRegistration(8, modelQueryContent);


                // A null LiveData or null text counts as length 0, so the clear button ends up hidden.
                if (modelQueryContent != null) {
                    // read model.queryContent.getValue()
                    modelQueryContentGet = modelQueryContent.getValue();
                }


                // read model.queryContent.getValue().length()
                modelQueryContentGetVarianvariableInt = modelQueryContentGet != null ? modelQueryContentGet.length() : 0;
                // read model.queryContent.getValue().length() > 0
                modelQueryContentGetVarianvariable = modelQueryContentGetVarianvariableInt > 0;
                if ((dirtyFlags & 1792L) != 0) {
                    if (modelQueryContentGetVarianvariable) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }


                // read model.queryContent.getValue().length() > 0 ? View.VISIBLE : View.GONE
                modelQueryContentGetVarianvariableJavaLangStringNull = modelQueryContentGetVarianvariable ? View.VISIBLE : View.GONE;
            } else {
                // This 0 is never applied: the clear button is only updated under mask 1792, which this branch
                // excludes.
                modelQueryContentGetVarianvariableJavaLangStringNull = View.VISIBLE;
            }
        } else {
            // No bit from 0 to 10 is set here, so none of the updates below runs and this value is
            // never applied to a view.
            modelQueryContentGetVarianvariableJavaLangStringNull = View.VISIBLE;
        }
        // The clear button shows only for non-empty query text. GONE also removes it from layout.
        if ((dirtyFlags & 1792L) != 0) {
            this.btnClearSearch.setVisibility(modelQueryContentGetVarianvariableJavaLangStringNull);
        }
        // Each view is written under the same mask that read its value, so any value written is
        // freshly read in this pass. Views whose mask does not match keep their current text.
        if ((dirtyFlags & 1664L) != 0) {
            TextViewBindingAdapter.setText(this.todayValue, modelMPlantSummaryTodayGetValue);
            TextViewBindingAdapter.setText(this.todayUnit, modelMPlantSummaryTodayGetUnit);
        }
        if ((dirtyFlags & 1538L) != 0) {
            TextViewBindingAdapter.setText(this.monthValue, modelMPlantSummaryMonthGetValue);
            TextViewBindingAdapter.setText(this.monthUnit, modelMPlantSummaryMonthGetUnit);
        }
        if ((dirtyFlags & 1568L) != 0) {
            TextViewBindingAdapter.setText(this.yearValue, modelMPlantSummaryYearGetValue);
            TextViewBindingAdapter.setText(this.yearUnit, modelMPlantSummaryYearGetUnit);
        }
        if ((dirtyFlags & 1544L) != 0) {
            TextViewBindingAdapter.setText(this.lifetimeValue, modelMPlantSummaryLifetimeGetValue);
            TextViewBindingAdapter.setText(this.lifetimeUnit, modelMPlantSummaryLifetimeGetUnit);
        }
        if ((dirtyFlags & 1600L) != 0) {
            TextViewBindingAdapter.setText(this.textAll, modelMPlantSummaryAllGet);
        }
        if ((dirtyFlags & 1537L) != 0) {
            TextViewBindingAdapter.setText(this.textFaulty, modelMPlantSummaryFaultyGet);
        }
        if ((dirtyFlags & 1540L) != 0) {
            TextViewBindingAdapter.setText(this.textNormal, modelMPlantSummaryNormalGet);
        }
        if ((dirtyFlags & 1552L) != 0) {
            TextViewBindingAdapter.setText(this.textOffline, modelMPlantSummaryOfflineGet);
        }
    }

    /**
     * Returns true while any bit is set, including after construction until the first
     * executeBindings runs.
     */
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
        // Plain assignment is enough: bit 10 is part of every update mask, so any other pending
        // bits would add nothing to the next pass.
        synchronized (this) {
            dirtyFlags = 1024;
        }
        // requestRebind lets the base class schedule the executeBindings call that applies this
        // flag.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, 0 to 8, and selects the
        // handler that sets bit 1 << id. An unknown id returns false and marks nothing. Each cast
        // throws ClassCastException if the observed object is not a MutableLiveData.
        switch (localFieldId) {
            case 0:
                return onChangeModelMPlantSummaryFaulty((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelMPlantSummaryMonth((MutableLiveData<Value>) object, fieldId);
            case 2:
                return onChangeModelMPlantSummaryNormal((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeModelMPlantSummaryLifetime((MutableLiveData<Value>) object, fieldId);
            case 4:
                return onChangeModelMPlantSummaryOffline((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeModelMPlantSummaryYear((MutableLiveData<Value>) object, fieldId);
            case 6:
                return onChangeModelMPlantSummaryAll((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeModelMPlantSummaryToday((MutableLiveData<Value>) object, fieldId);
            case 8:
                return onChangeModelQueryContent((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * This handler and the eight below differ only in the bit they set, 0x1 through 0x100 for ids
     * 0 to 8. Each acts only when fieldId is 0 and returns true to report that the binding became
     * dirty; any other field id returns false.
     */
    private boolean onChangeModelMPlantSummaryFaulty(MutableLiveData<String> ModelMPlantSummaryFaulty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantSummaryMonth(MutableLiveData<Value> ModelMPlantSummaryMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantSummaryNormal(MutableLiveData<String> ModelMPlantSummaryNormal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantSummaryLifetime(MutableLiveData<Value> ModelMPlantSummaryLifetime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantSummaryOffline(MutableLiveData<String> ModelMPlantSummaryOffline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantSummaryYear(MutableLiveData<Value> ModelMPlantSummaryYear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantSummaryAll(MutableLiveData<String> ModelMPlantSummaryAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantSummaryToday(MutableLiveData<Value> ModelMPlantSummaryToday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelQueryContent(MutableLiveData<String> ModelQueryContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable OverViewViewModel Model) {
        // Bit 9 is part of all nine per-field masks, so the next executeBindings re-reads and
        // re-registers every LiveData against the new model.
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Reports the change under variable id 1, the same id setVariable uses for the model,
        // before a rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing. A
        // variable that is not an OverViewViewModel makes the cast throw ClassCastException.
        if (1 == variableId) {
            setModel((OverViewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
