/*
 * Data-binding implementation for a plant energy screen: it maps 57 layout views, observes four
 * LiveData of a PlantViewModel and writes their values into TextViews and visibilities. Each
 * change source sets one bit in mDirtyFlags (history 1, green energy 2, energy info 4, time picker
 * 8, time filter 16, new model 32, full invalidation 64) and asks for a rebind. executeBindings
 * then takes and clears those bits, re-reads only the LiveData whose masks match, and updates only
 * the views that depend on them before running the included time-picker binding. The included
 * binding shares the lifecycle owner, and its pending state counts as this binding's.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.plant.PlantEnergyInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantGreenEnergyModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePlantPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class PlantEnergyFlowBinding extends FragmentPlantEnergyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Container at slot 21 whose visibility follows the history model's isDisplay().
     */
    private final ConstraintLayout mboundView21;
    /**
     * Bit set of pending changes, read and written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags;

    static {
        // One included layout, include_radio_group_time_picker, sits inside the bound view at slot
        // 1 and is stored at slot 25 of the 57-slot array.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(57);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"include_radio_group_time_picker"}, new int[]{25}, new int[]{R.layout.include_radio_group_time_picker});
        // Views that have an id but no binding expression; each id maps to its slot (26 to 56) in
        // the array mapBindings fills, so the constructor can cast them by index.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.ns_plant_info, 26);
        viewsWithIds.put(R.id.cl_energy_info_container, 27);
        viewsWithIds.put(R.id.tv_production_title, 28);
        viewsWithIds.put(R.id.iv_production_prompt, 29);
        viewsWithIds.put(R.id.tv_production_progress_unit, 30);
        viewsWithIds.put(R.id.view_placeholder1, 31);
        viewsWithIds.put(R.id.iv_line_production, 32);
        viewsWithIds.put(R.id.view_placeholder2, 33);
        viewsWithIds.put(R.id.iv_line_export, 34);
        viewsWithIds.put(R.id.tv_export_title, 35);
        viewsWithIds.put(R.id.production_progress, 36);
        viewsWithIds.put(R.id.tv_consumption_title, 37);
        viewsWithIds.put(R.id.iv_consumption_prompt, 38);
        viewsWithIds.put(R.id.tv_sufficiency_progress_unit, 39);
        viewsWithIds.put(R.id.view_placeholder3, 40);
        viewsWithIds.put(R.id.iv_line_sufficiency, 41);
        viewsWithIds.put(R.id.view_placeholder4, 42);
        viewsWithIds.put(R.id.iv_line_grid, 43);
        viewsWithIds.put(R.id.tv_grid_title, 44);
        viewsWithIds.put(R.id.sufficiency_progress, 45);
        viewsWithIds.put(R.id.container_energy_chart, 46);
        viewsWithIds.put(R.id.web_chart, 47);
        viewsWithIds.put(R.id.iv_no_data, 48);
        viewsWithIds.put(R.id.iv_chart_screen, 49);
        viewsWithIds.put(R.id.tv_environment_impact, 50);
        viewsWithIds.put(R.id.iv_environment_co2, 51);
        viewsWithIds.put(R.id.tv_reduction_co2, 52);
        viewsWithIds.put(R.id.iv_plant, 53);
        viewsWithIds.put(R.id.tv_plant, 54);
        viewsWithIds.put(R.id.iv_oil, 55);
        viewsWithIds.put(R.id.tv_oil, 56);
    }

    public PlantEnergyFlowBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns 57 slots: tagged bound views at 0 to 25
        // (25 being the included binding) and id-only views at 26 to 56.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 57, sIncludes, sViewsWithIds));
    }

    private PlantEnergyFlowBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The 5 is the count of local observable field ids this binding uses, 0 to 4, matching the
        // cases in onFieldChange; the other arguments are slot casts handed to the superclass
        // fields.
        super(dataBindingComponent, view,5,(ConstraintLayout) objects[27], (ConstraintLayout) objects[2],
                (ConstraintLayout) objects[46], (IncludeTimePickerBinding) objects[25],
                (ImageView) objects[49], (ImageView) objects[38],(ImageView) objects[51],
                (ImageView) objects[34], (ImageView) objects[43], (ImageView) objects[32],
                (ImageView) objects[41], (ImageView) objects[48], (ImageView) objects[55],
                (ImageView) objects[53], (ImageView) objects[29], (ConstraintLayout) objects[1],
                (NestedScrollView) objects[26], (CirclePlantPowerProgressView) objects[36],
                (CirclePlantPowerProgressView) objects[45], (TextView) objects[12], (TextView) objects[37],
                (TextView) objects[13], (TextView) objects[22], (TextView) objects[50],
                (TextView) objects[10], (TextView) objects[35], (TextView) objects[11],
                (TextView) objects[19],(TextView) objects[44],(TextView) objects[20],
                (TextView) objects[56],(TextView) objects[24],(TextView) objects[54],
                (TextView) objects[23],(TextView) objects[3], (TextView) objects[5],
                (TextView) objects[30],(TextView) objects[28], (TextView) objects[4],
                (TextView) objects[52], (TextView) objects[8], (TextView) objects[6],
                (TextView) objects[7], (TextView) objects[9], (TextView) objects[17],
                (TextView) objects[15], (TextView) objects[16], (TextView) objects[18],
                (TextView) objects[14], (TextView) objects[39], (View) objects[31],
                (View) objects[33], (View) objects[40], (View) objects[42],
                (X5WebView) objects[47]);
        // Starts with all bits set; invalidateAll at the end narrows this to 64, which every mask
        // in executeBindings includes.
        this.mDirtyFlags = -1L;
        // Clears the binding tags mapBindings used to locate bound views; from here on the views
        // are reached through fields.
        this.middleLayout.setTag(null);
        // Registers the included time-picker binding as a child of this one.
        setContainedBinding(this.statusLayoutBinding);
        this.contentLayout.setTag(null);
        ConstraintLayout boundView0 = (ConstraintLayout) objects[0];
        this.mboundView0 = boundView0;
        boundView0.setTag(null);
        ConstraintLayout boundView21 = (ConstraintLayout) objects[21];
        this.mboundView21 = boundView21;
        boundView21.setTag(null);
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView11.setTag(null);
        this.textView13.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.textView20.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        this.textView29.setTag(null);
        this.textView30.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change that arrives mid-bind sets
        // fresh bits and triggers a later pass rather than being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlantViewModel plantViewModel = this.model;
        TimeIncreaseReduceModel timeIncreaseReduceModel = null;
        String consumptionGeneration;
        String fromPvText;
        String oilText;
        String treeText;
        String toLoadText;
        String selfSufficiencyGeneration;
        String solarUnit;
        int middleVisibility;
        String co2Text;
        String selfSufficiencyUnit;
        String gridImportGeneration;
        String gridImportUnit;
        String consumptionUnit;
        String consumptionRatio;
        String productionRatio;
        String gridExportUnit;
        String selfConsumptionUnit;
        String gridExportGeneration;
        String solarGeneration;
        int historyVisibility;
        String selfConsumptionGeneration;
        // 0x77 covers every source except the time-picker bit 8; a pass for bit 8 alone skips all
        // model reads and only re-executes the included binding at the end.
        if ((0x00000077L & dirtyFlags) != 0) {
            // 0x61 is bits 1, 32 and 64: history changed, model replaced, or full invalidation.
            long historyFlags = dirtyFlags & 0x00000061L;
            // Defaults to GONE. Only energy info whose isDisplay() is true shows middleLayout.
            middleVisibility = View.GONE;
            if (historyFlags != 0) {
                LiveData<PlantHistoryModel> mutableValueTemp = null;
                if (plantViewModel != null) {
                    mutableValueTemp = plantViewModel.history;
                }
                // Subscribes this binding to the history LiveData under local id 0, replacing any
                // earlier registration for that id, so a later emission comes back through
                // onFieldChange and sets bit 1.
                updateLiveDataRegistration(0, mutableValueTemp);
                PlantHistoryModel fCurrent = mutableValueTemp != null ? mutableValueTemp.getValue() : null;
                // A missing model, LiveData or value counts as not displayed, which leaves
                // mboundView21 visible.
                boolean isIsDisplay = fCurrent != null ? fCurrent.isDisplay() : false;
                if (historyFlags != 0) {
                    dirtyFlags |= isIsDisplay ? 1024L : 512L;
                }
                // Opposite sense from middleLayout: displayed history hides mboundView21 (GONE),
                // otherwise it is VISIBLE.
                historyVisibility = isIsDisplay ? View.GONE : View.VISIBLE;
            } else {
                // Placeholder only: mboundView21 is written under mask 0x61, which cannot match
                // when this branch runs.
                historyVisibility = View.VISIBLE;
            }
            // 0x62 is bits 2, 32 and 64; each Value is shown through its toString(), and a null
            // anywhere along the way yields null text.
            if ((dirtyFlags & 0x00000062L) != 0) {
                LiveData<PlantGreenEnergyModel> mutableValueTemp = null;
                if (plantViewModel != null) {
                    mutableValueTemp = plantViewModel.greenEnergy;
                }
                updateLiveDataRegistration(1, mutableValueTemp);
                PlantGreenEnergyModel fCurrent = mutableValueTemp != null ? mutableValueTemp.getValue() : null;
                Value greenEnergyTree = null;
                Value greenEnergyCo2 = null;
                Value greenEnergyOil = null;
                if (fCurrent != null) {
                    greenEnergyTree = fCurrent.getTree();
                    greenEnergyCo2 = fCurrent.getCo2();
                    greenEnergyOil = fCurrent.getOil();
                }
                treeText = greenEnergyTree != null ? greenEnergyTree.toString() : null;
                co2Text = greenEnergyCo2 != null ? greenEnergyCo2.toString() : null;
                oilText = greenEnergyOil != null ? greenEnergyOil.toString() : null;
            } else {
                oilText = null;
                treeText = null;
                co2Text = null;
            }
            // 0x64 is bits 4, 32 and 64. Example: when energyInfo emits, onFieldChange sets only
            // bit 4, so in the next pass this block runs while the history (0x61), green energy
            // (0x62) and time filter (0x70) blocks are skipped, and only middleLayout and the
            // energy TextViews are rewritten.
            long energyInfoFlags = dirtyFlags & 0x00000064L;
            if (energyInfoFlags != 0) {
                LiveData<PlantEnergyInfoModel> mValue = null;
                if (plantViewModel != null) {
                    mValue = plantViewModel.energyInfo;
                }
                updateLiveDataRegistration(2, mValue);
                PlantEnergyInfoModel mPlantEnergyInfo = mValue != null ? mValue.getValue() : null;
                PlantEnergyInfoModel.Consumption mConsumption = null;
                PlantEnergyInfoModel.Production mProduction = null;
                boolean mBatteryEnable = false;
                boolean mIsDisplay = false;
                if (mPlantEnergyInfo != null) {
                    mConsumption = mPlantEnergyInfo.getConsumption();
                    mProduction = mPlantEnergyInfo.getProduction();
                    mIsDisplay = mPlantEnergyInfo.isDisplay();
                    mBatteryEnable = mPlantEnergyInfo.isBatteryEnable();
                }
                if (energyInfoFlags != 0) {
                    dirtyFlags |= mIsDisplay ? 256L : 128L;
                }
                if ((dirtyFlags & 0x00000064L) != 0) {
                    if (mBatteryEnable) {
                        dirtyFlags = dirtyFlags | 4096L | 16384L;
                    } else {
                        dirtyFlags = dirtyFlags | 2048L | 8192L;
                    }
                }
                PlantEnergyInfoModel.SelfConsumption mSelfSufficiency = null;
                PlantEnergyInfoModel.Solar mGridImport = null;
                PlantEnergyInfoModel.Solar mConsumption1 = null;
                // Both ratios start null, so a missing consumption or production section writes
                // null into its ratio TextView.
                consumptionRatio = null;
                if (mConsumption != null) {
                    mSelfSufficiency = mConsumption.getSelfSufficiency();
                    mGridImport = mConsumption.getGridImport();
                    consumptionRatio = mConsumption.getRatio();
                    mConsumption1 = mConsumption.getConsumption();
                }
                PlantEnergyInfoModel.Solar mSelfConsumption = null;
                PlantEnergyInfoModel.Solar mGridExport = null;
                PlantEnergyInfoModel.Solar mSolar = null;
                productionRatio = null;
                if (mProduction != null) {
                    mSelfConsumption = mProduction.getSelfConsumption();
                    productionRatio = mProduction.getRatio();
                    mGridExport = mProduction.getGridExport();
                    mSolar = mProduction.getSolar();
                }
                if (mIsDisplay) {
                    middleVisibility = View.VISIBLE;
                }
                // The wording depends on isBatteryEnable(): the battery variants of the to-load
                // and from-PV strings are used when it is true.
                toLoadText = this.textView23.getResources().getString(mBatteryEnable ? R.string.to_load_battery : R.string.to_load);
                fromPvText = this.textView27.getResources().getString(mBatteryEnable ? R.string.from_pv_battery : R.string.from_pv);
                // Each section below is split into a generation string and a unit string; a null
                // section gives null for both.
                if (mSelfSufficiency != null) {
                    selfSufficiencyGeneration = mSelfSufficiency.getGeneration();
                    selfSufficiencyUnit = mSelfSufficiency.getUnit();
                } else {
                    selfSufficiencyGeneration = null;
                    selfSufficiencyUnit = null;
                }
                if (mGridImport != null) {
                    gridImportGeneration = mGridImport.getGeneration();
                    gridImportUnit = mGridImport.getUnit();
                } else {
                    gridImportGeneration = null;
                    gridImportUnit = null;
                }
                if (mConsumption1 != null) {
                    consumptionUnit = mConsumption1.getUnit();
                    consumptionGeneration = mConsumption1.getGeneration();
                } else {
                    consumptionGeneration = null;
                    consumptionUnit = null;
                }
                if (mSelfConsumption != null) {
                    selfConsumptionUnit = mSelfConsumption.getUnit();
                    selfConsumptionGeneration = mSelfConsumption.getGeneration();
                } else {
                    selfConsumptionGeneration = null;
                    selfConsumptionUnit = null;
                }
                if (mGridExport != null) {
                    gridExportGeneration = mGridExport.getGeneration();
                    gridExportUnit = mGridExport.getUnit();
                } else {
                    gridExportUnit = null;
                    gridExportGeneration = null;
                }
                if (mSolar != null) {
                    solarGeneration = mSolar.getGeneration();
                    solarUnit = mSolar.getUnit();
                } else {
                    solarUnit = null;
                    solarGeneration = null;
                }
            } else {
                fromPvText = null;
                consumptionGeneration = null;
                toLoadText = null;
                selfSufficiencyGeneration = null;
                solarUnit = null;
                selfSufficiencyUnit = null;
                gridImportGeneration = null;
                gridImportUnit = null;
                consumptionUnit = null;
                consumptionRatio = null;
                selfConsumptionGeneration = null;
                productionRatio = null;
                gridExportUnit = null;
                selfConsumptionUnit = null;
                gridExportGeneration = null;
                solarGeneration = null;
                // Placeholder only: middleLayout is written under mask 0x64, which cannot match
                // when this branch runs.
                middleVisibility = View.VISIBLE;
            }
            // 0x70 is bits 16, 32 and 64; the time filter value is only fetched here and handed to
            // the included binding further down.
            if ((dirtyFlags & 0x00000070L) != 0) {
                LiveData<TimeIncreaseReduceModel> mutableValueTemp = null;
                if (plantViewModel != null) {
                    mutableValueTemp = plantViewModel.timeFilterFirst;
                }
                updateLiveDataRegistration(4, mutableValueTemp);
                if (mutableValueTemp != null) {
                    timeIncreaseReduceModel = mutableValueTemp.getValue();
                }
            }
        } else {
            // None of the model bits are set, so each derived value is a placeholder that the
            // masked writes below never use.
            consumptionUnit = null;
            selfConsumptionGeneration = null;
            gridExportGeneration = null;
            consumptionGeneration = null;
            gridExportUnit = null;
            gridImportGeneration = null;
            gridImportUnit = null;
            solarGeneration = null;
            productionRatio = null;
            solarUnit = null;
            toLoadText = null;
            selfConsumptionUnit = null;
            selfSufficiencyGeneration = null;
            fromPvText = null;
            selfSufficiencyUnit = null;
            consumptionRatio = null;
            timeIncreaseReduceModel = null;
            co2Text = null;
            oilText = null;
            treeText = null;
            middleVisibility = View.VISIBLE;
            historyVisibility = View.VISIBLE;
        }
        // Writes happen only for the masks that were dirty, so views fed by untouched sources keep
        // their current text.
        if ((dirtyFlags & 0x00000064L) != 0) {
            this.middleLayout.setVisibility(middleVisibility);
            TextViewBindingAdapter.setText(this.textView1, consumptionGeneration);
            TextViewBindingAdapter.setText(this.textView3, consumptionUnit);
            TextViewBindingAdapter.setText(this.textView6, gridExportGeneration);
            TextViewBindingAdapter.setText(this.textView8, gridExportUnit);
            TextViewBindingAdapter.setText(this.textView9, gridImportGeneration);
            TextViewBindingAdapter.setText(this.textView11, gridImportUnit);
            TextViewBindingAdapter.setText(this.textView16, solarGeneration);
            TextViewBindingAdapter.setText(this.textView17, productionRatio);
            TextViewBindingAdapter.setText(this.textView20, solarUnit);
            TextViewBindingAdapter.setText(this.textView22, selfConsumptionGeneration);
            TextViewBindingAdapter.setText(this.textView23, toLoadText);
            TextViewBindingAdapter.setText(this.textView25, selfConsumptionUnit);
            TextViewBindingAdapter.setText(this.textView26, selfSufficiencyGeneration);
            TextViewBindingAdapter.setText(this.textView27, fromPvText);
            TextViewBindingAdapter.setText(this.textView29, selfSufficiencyUnit);
            TextViewBindingAdapter.setText(this.textView30, consumptionRatio);
        }
        if ((0x00000070L & dirtyFlags) != 0) {
            // The included binding receives the current time filter value, which is null when the
            // model or its LiveData is missing.
            this.statusLayoutBinding.setModel(timeIncreaseReduceModel);
        }
        if ((dirtyFlags & 0x00000061L) != 0) {
            this.mboundView21.setVisibility(historyVisibility);
        }
        if ((dirtyFlags & 0x00000062L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, co2Text);
            TextViewBindingAdapter.setText(this.textView13, oilText);
            TextViewBindingAdapter.setText(this.textView15, treeText);
        }
        // 0x40 is set only by invalidateAll; these labels depend on no data, so each is built once
        // per full invalidation as "(" + resource text + ")".
        if ((dirtyFlags & 0x00000040L) != 0) {
            TextViewBindingAdapter.setText(this.textView24, "(" + this.textView24.getResources().getString(R.string.self_consumption) + ")");
            TextViewBindingAdapter.setText(this.textView28, "(" + this.textView28.getResources().getString(R.string.self_sufficiency) + ")");
        }
        // Runs even when none of this binding's bits were dirty, which is how a pass for bit 8
        // alone still reaches the time picker.
        ViewDataBinding.executeBindingsOn(this.statusLayoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, since this binding executes it.
        if (this.statusLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-invalidation bit; because every mask includes it, the next pass
            // re-reads all four LiveData and rewrites every view, static labels included.
            this.mDirtyFlags = 64L;
        }
        // The included binding is invalidated too, and a single rebind is then requested for both.
        this.statusLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are 0 history, 1 green energy, 2 energy info and 4 time filter (the ids passed
        // to updateLiveDataRegistration), plus 3 for the time picker; a true result makes
        // ViewDataBinding schedule a rebind, and an unknown id returns false.
        if (localFieldId == 0) {
            return onChangeModelMHistoryModel((MutableLiveData<PlantHistoryModel>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeModelMGreenEnergy((MutableLiveData<PlantGreenEnergyModel>) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeModelMPlantEnergyInfo((MutableLiveData<PlantEnergyInfoModel>) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeModelMTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's LiveData observers follow the same
        // lifecycle.
        this.statusLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(PlantViewModel plantViewModel) {
        this.model = plantViewModel;
        synchronized (this) {
            // Bit 32 is in every model mask, so the next pass re-reads all four LiveData of the
            // new model and moves each registration to it; the static labels under 0x40 are not
            // rebuilt.
            this.mDirtyFlags |= 32L;
        }
        // 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 1 is reported as not handled.
        if (1 != variableId) {
            return false;
        }
        setModel((PlantViewModel) variable);
        return true;
    }

    private boolean onChangeModelMHistoryModel(MutableLiveData<PlantHistoryModel> observableValue, int fieldId) {
        // Only fieldId 0 marks history dirty (bit 1); any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMGreenEnergy(MutableLiveData<PlantGreenEnergyModel> observableValue, int fieldId) {
        // Only fieldId 0 marks green energy dirty (bit 2).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantEnergyInfo(MutableLiveData<PlantEnergyInfoModel> observableValue, int fieldId) {
        // Only fieldId 0 marks energy info dirty (bit 4).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeRadioGroupTimePicker, int fieldId) {
        // Only fieldId 0 sets bit 8, which no model mask includes; the pass then only re-executes
        // the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> observableValue, int fieldId) {
        // Only fieldId 0 marks the time filter dirty (bit 16).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
}
