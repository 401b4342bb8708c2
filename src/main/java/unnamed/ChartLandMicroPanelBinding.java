/*
 * Binds a landscape chart panel's views to a ChartLandMicroPanelViewModel. The loading flag drives
 * the progress bar, the history model drives the history layout's visibility, and a time-range
 * model supplies the arrow icons, the checked time-type radio button and the selected-time text.
 * Each observed LiveData and the model variable owns one dirty bit. Change callbacks and setModel
 * set bits and request a rebind, and executeBindings later takes and clears the bits and refreshes
 * only the views whose masks match. The time-range LiveData holds further LiveData, so a change to
 * it re-reads and re-registers the nested ones.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandMicroPanelViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class ChartLandMicroPanelBinding extends ChartLandPanelBindingBase {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag. Each id maps to its slot (10-17) in the array
     * that mapBindings fills, and the private constructor casts those slots to the base-class
     * views.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(com.valroto.foxapp.two.R.id.cl_top, 10);
        viewIndexes.put(com.valroto.foxapp.two.R.id.iv_back, 11);
        viewIndexes.put(com.valroto.foxapp.two.R.id.ll_time_picker, 12);
        viewIndexes.put(com.valroto.foxapp.two.R.id.rg_timepicker, 13);
        viewIndexes.put(com.valroto.foxapp.two.R.id.iv_screen, 14);
        viewIndexes.put(com.valroto.foxapp.two.R.id.web_chart, 15);
        viewIndexes.put(com.valroto.foxapp.two.R.id.iv_no_data, 16);
        viewIndexes.put(com.valroto.foxapp.two.R.id.pb_progress, 17);
    }

    /**
     * Root view from slot 0 and history container from slot 8. Both are tag-bound views held only
     * by this class.
     */
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout historyLayout;
    // One bit per observed LiveData (0x01-0x40), 0x80 for the model variable, 0x100 for invalidate-all
    private long dirtyFlags;

    public ChartLandMicroPanelBinding(DataBindingComponent component, View v) {
        // 18 is the size of the views array: slots 0-9 come from binding tags in the layout and
        // slots 10-17 from viewIndexes.
        this(component, v, ViewDataBinding.mapBindings(component, v, 18, includes, viewIndexes));
    }

    private ChartLandMicroPanelBinding(DataBindingComponent component, View root, Object[] views) {
        // 7 is the count of LiveData observer slots. It matches indices 0-6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(component, root, 7,
                null,
                (View) views[10],
                (AppCompatImageView) views[11],
                (ImageView) views[16],
                (AppCompatImageView) views[14],
                (ImageView) views[7],
                (ImageView) views[5],
                (LinearLayout) views[9],
                (LinearLayout) views[12],
                (ProgressBar) views[17],
                (RadioButton) views[1],
                (RadioButton) views[4],
                (RadioButton) views[2],
                (RadioButton) views[3],
                (RadioGroup) views[13],
                null,
                null,
                null,
                (TextView) views[6],
                (X5WebView) views[15]);
        dirtyFlags = -1L;
        // Drops the binding tags these views carried in the layout, which mapBindings has already
        // used to place each view in its slot.
        increaseView.setTag(null);
        reduceView.setTag(null);
        progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.historyLayout = (ConstraintLayout) views[8];
        this.historyLayout.setTag(null);
        radioTypeOne.setTag(null);
        radioTypeFour.setTag(null);
        radioTypeTwo.setTag(null);
        radioTypeThree.setTag(null);
        selectTimeText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate-all bit alone. Every mask in
        // executeBindings includes that bit, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a LiveData change, setModel or invalidateAll, means
            // executeBindings still has work to do.
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 256 is part of every mask in executeBindings, so other bits
            // add nothing until the pass clears it.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        // Index is the slot passed to updateLiveDataRegistration, and each slot maps to its own
        // dirty bit, e.g. slot 4 (time picker type) to 16. Unknown slots report no change.
        switch (index) {
            case 0:
                return onChangeModelMQueryStatus((MutableLiveData<Boolean>) object, field);
            case 1:
                return onChangeModelMHistoryModel((MutableLiveData<PlantHistoryModel>) object, field);
            case 2:
                return onChangeModelMTimeIncreaseReduceReduceShow((MutableLiveData<Boolean>) object, field);
            case 3:
                return onChangeModelMTimeIncreaseReduceIncreaseShow((MutableLiveData<Boolean>) object, field);
            case 4:
                return onChangeModelMTimeIncreaseReduceTimePickerType((MutableLiveData<Integer>) object, field);
            case 5:
                return onChangeModelMTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) object, field);
            case 6:
                return onChangeModelMTimeIncreaseReduceSelectTime((MutableLiveData<String>) object, field);
            default:
                return false;
        }
    }

    @Override
    public void setModel(ChartLandMicroPanelViewModel model) {
        // Bit 128 is in every mask, so a new model re-reads and re-registers every LiveData.
        // Property id 1 matches the id setVariable accepts.
        mModel = model;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 1, the model, is bound by this layout. Other ids return false so the
        // caller knows they were not handled.
        if (1 == variableId) {
            setModel((ChartLandMicroPanelViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    private boolean onChangeModelMQueryStatus(MutableLiveData<Boolean> value, int field) {
        // Only field id 0 sets this slot's bit (1) and reports the change as handled. Other ids
        // return false without touching dirtyFlags. The six handlers below follow the same rule
        // with bits 2 to 64.
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMHistoryModel(MutableLiveData<PlantHistoryModel> value, int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduceReduceShow(MutableLiveData<Boolean> value, int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduceIncreaseShow(MutableLiveData<Boolean> value, int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduceTimePickerType(MutableLiveData<Integer> value, int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> value, int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduceSelectTime(MutableLiveData<String> value, int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change that arrives while views are being set
        // raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ChartLandMicroPanelViewModel model = mModel;
        int historyVisibility = 0;
        int progressBarVisibility = 0;
        boolean timePickerTypeDay = false;
        int reduceImageResource = 0;
        String selectTime = null;
        int increaseImageResource = 0;
        boolean timePickerTypeHistory = false;
        boolean timePickerTypeWeek = false;
        boolean timePickerTypeMonth = false;
        LiveData<Boolean> loading;
        LiveData<PlantHistoryModel> historyData;
        boolean historyNoDisplay;
        LiveData<TimeIncreaseReduceModel> timeRange;
        boolean reduceShow;
        boolean increaseShow;

            // 511 covers all nine dirty bits. With none set, no value is read and no view is
            // touched.
            if ((flags & 511L) != 0L) {

                // 385 is the loading bit (1) plus the model (128) and invalidate-all (256) bits.
                if ((flags & 385) != 0L) {

                        // With no model the LiveData is null and safeUnbox turns the missing value
                        // into false, so the progress bar becomes GONE. Registering null in slot 0
                        // also drops any earlier observer.
                        loading = model != null ? model.loading : null;
                        updateLiveDataRegistration(0, loading);
                        boolean queryStatus = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                        if ((flags & 385) != 0L) {
                            flags |= queryStatus ? 1048576L : 524288L;
                        }

                        progressBarVisibility = queryStatus ? View.VISIBLE : View.GONE;
                }


                // 386 is the history bit (2) plus 128 and 256.
                if ((flags & 386) != 0L) {

                        historyData = model != null ? model.historyData : null;
                        updateLiveDataRegistration(1, historyData);
                        PlantHistoryModel historyModelData = historyData != null ? historyData.getValue() : null;
                        historyNoDisplay = false;
                        // A null history value keeps the layout VISIBLE. When isDisplay() returns
                        // true, the layout is hidden with GONE.
                        if (historyModelData != null) {
                            historyNoDisplay = historyModelData.isDisplay();
                        }

                        if ((flags & 386) != 0L) {
                            flags |= historyNoDisplay ? 16777216L : 8388608L;
                        }

                        historyVisibility = historyNoDisplay ? View.GONE : View.VISIBLE;
                }


                // 508 joins the bits of timeRange and its four nested LiveData with 128 and 256,
                // so a change to any nested value re-reads timeRange first. Example: only
                // reduceShow changes, so flags = 4. Masks 385, 386, 424, 432 and 480 fail while
                // 508 and 420 pass, so only the reduce icon is set.
                if ((flags & 508L) != 0L) {

                        timeRange = model != null ? model.timeRange : null;
                        // Re-registering slot 5 on each pass keeps the observer on whatever
                        // LiveData the current model holds.
                        updateLiveDataRegistration(5, timeRange);
                        TimeIncreaseReduceModel timeRangeModel = timeRange != null ? timeRange.getValue() : null;


                        // 420 includes 32, so a new time-range value re-reads reduceShow from it
                        // and moves the slot 2 observer to that value's LiveData.
                        if ((flags & 420) != 0L) {

                                LiveData<Boolean> reduceShowData = timeRangeModel != null ? timeRangeModel.getReduceShow() : null;
                                updateLiveDataRegistration(2, reduceShowData);
                                reduceShow = ViewDataBinding.safeUnbox(reduceShowData != null ? reduceShowData.getValue() : null);
                                if ((flags & 420) != 0L) {
                                    flags |= reduceShow ? 65536L : 32768L;
                                }

                                // A null model, time range or flag unboxes to false and yields the
                                // disabled icon.
                                reduceImageResource = reduceShow ? com.valroto.foxapp.two.R.drawable.icon_time_reduce_enable : com.valroto.foxapp.two.R.drawable.icon_time_reduce_disable;
                            }

                        if ((flags & 424) != 0L) {

                                LiveData<Boolean> increaseShowData;
                                increaseShowData = timeRangeModel != null ? timeRangeModel.getIncreaseShow() : null;
                                updateLiveDataRegistration(3, increaseShowData);
                                increaseShow = ViewDataBinding.safeUnbox(increaseShowData != null ? increaseShowData.getValue() : null);
                                if ((flags & 424) != 0L) {
                                    flags |= increaseShow ? 16384L : 8192L;
                                }

                                increaseImageResource = increaseShow ? com.valroto.foxapp.two.R.drawable.icon_time_increase_enable : com.valroto.foxapp.two.R.drawable.icon_time_increase_disable;
                            }

                        if ((flags & 432) != 0L) {

                                LiveData<Integer> typePickerData;
                                typePickerData = timeRangeModel != null ? timeRangeModel.getTimePickerType() : null;
                                updateLiveDataRegistration(4, typePickerData);
                                // A null type unboxes to 0, which matches none of 1-4, so every
                                // radio button is unchecked. For example, type 3 checks only
                                // radioTypeThree.
                                int type = ViewDataBinding.safeUnbox(typePickerData != null ? typePickerData.getValue() : null);
                                timePickerTypeDay = type == 1;
                                timePickerTypeHistory = type == 2;
                                timePickerTypeWeek = type == 3;
                                timePickerTypeMonth = type == 4;

                                if ((flags & 432) != 0L) {
                                    flags |= timePickerTypeDay ? 1024L : 512L;
                                }

                                if ((flags & 432) != 0L) {
                                    flags |= timePickerTypeHistory ? 4096L : 2048L;
                                }

                                if ((flags & 432) != 0L) {
                                    flags |= timePickerTypeWeek ? 262144L : 131072L;
                                }

                                if ((flags & 432) != 0L) {
                                    flags |= timePickerTypeMonth ? 4194304L : 2097152L;
                                }
                            }

                        if ((flags & 480) != 0L) {

                                LiveData<String> liveDataSelectTime;
                                // Slot 6 follows the nested select-time LiveData. A null anywhere
                                // on the chain passes null text to the view.
                                liveDataSelectTime = timeRangeModel != null ? timeRangeModel.getSelectTime() : null;
                                updateLiveDataRegistration(6, liveDataSelectTime);
                                selectTime = liveDataSelectTime != null ? liveDataSelectTime.getValue() : null;
                            }
                    }
            }

            // View updates reuse the same masks, so each view is set only when a value it depends
            // on was recomputed above.
            if ((flags & 424) != 0L) {

                    increaseView.setImageResource(increaseImageResource);
            }

                if ((flags & 420) != 0L) {

                        reduceView.setImageResource(reduceImageResource);
                }

                if ((flags & 385) != 0L) {

                        progressBar.setVisibility(progressBarVisibility);
                }

                if ((flags & 386) != 0L) {

                        historyLayout.setVisibility(historyVisibility);
                }

                if ((flags & 432) != 0L) {

                        // Each button gets its own comparison: One for type 1, Two for 2, Three
                        // for 3 and Four for 4.
                        CompoundButtonBindings.setChecked(radioTypeOne, timePickerTypeDay);
                        CompoundButtonBindings.setChecked(radioTypeFour, timePickerTypeMonth);
                        CompoundButtonBindings.setChecked(radioTypeTwo, timePickerTypeHistory);
                        CompoundButtonBindings.setChecked(radioTypeThree, timePickerTypeWeek);
                }

                if ((flags & 480) != 0L) {

                        // Text is null when there is no model, time range or select-time value.
                        TextViewBindingAdapter.setText(selectTimeText, selectTime);
                }
            }
    }
