/*
 * Binds a DeviceViewModel to the charger device screen by observing its charger LiveData and
 * chargerIndex LiveData, and turning the charger state code, energy, time used and charger count
 * into view visibilities and texts. Changes are tracked as bits in mDirtyFlags: bit 1 for the
 * charger LiveData, bit 2 for the index, bit 4 for a new model and bit 8 for invalidateAll.
 * Observer callbacks and setModel only set bits and request a rebind. executeBindings later takes
 * and clears the bits and refreshes only the view groups whose mask they hit. The constructor
 * pulls every view out of the inflated layout and ends with invalidateAll, so the first pass
 * covers everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.ui.view.widget.DragFloatActionButton;
import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class ChargerDeviceBinding extends FragmentDeviceChargerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView deviceIndexText;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 8, which
     * every mask in executeBindings (15, 13, 14 and 12) includes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout statusLayout;

    static {
        sIncludes = null;
        // Maps layout ids to their slots 22 to 46 in the array that mapBindings fills. Slots 0 to
        // 21 are the views whose tags the constructor later resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 22);
        sViewsWithIds.put(R.id.nestedScrollView, 23);
        sViewsWithIds.put(R.id.cl_charger_container, 24);
        sViewsWithIds.put(R.id.rv_device, 25);
        sViewsWithIds.put(R.id.tv_unplugged, 26);
        sViewsWithIds.put(R.id.tv_charger_offline, 27);
        sViewsWithIds.put(R.id.iv_device_power, 28);
        sViewsWithIds.put(R.id.tv_device_power_title, 29);
        sViewsWithIds.put(R.id.view_bg_energy_charged, 30);
        sViewsWithIds.put(R.id.tv_time_used_hour_unit, 31);
        sViewsWithIds.put(R.id.tv_time_used_min_unit, 32);
        sViewsWithIds.put(R.id.iv_time_used, 33);
        sViewsWithIds.put(R.id.tv_time_used_title, 34);
        sViewsWithIds.put(R.id.view_bg_time_used, 35);
        sViewsWithIds.put(R.id.tv_charge_stop, 36);
        sViewsWithIds.put(R.id.iv_control_mode, 37);
        sViewsWithIds.put(R.id.tv_control_mode_title, 38);
        sViewsWithIds.put(R.id.tv_control_mode, 39);
        sViewsWithIds.put(R.id.iv_charger_scheduler, 40);
        sViewsWithIds.put(R.id.tv_charger_scheduler_title, 41);
        sViewsWithIds.put(R.id.tv_charger_scheduler, 42);
        sViewsWithIds.put(R.id.iv_charger_pv_linkage, 43);
        sViewsWithIds.put(R.id.tv_charger_pv_linkage_title, 44);
        sViewsWithIds.put(R.id.tv_charger_pv_linkage, 45);
        sViewsWithIds.put(R.id.circle_button, 46);
    }

    public ChargerDeviceBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the size of the bindings array, one slot for each view index from 0 to 46 used by
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private boolean onChangeModelMCurrentChargerDevice(MutableLiveData<com.valroto.foxcloud.net.model.charger.ChargerModel> observableValue, int fieldId) {
        // Only field id 0 is handled. Any other id returns false, so no rebind is requested for
        // it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 sends the next executeBindings through the charger branch (mask 13). It does
            // not touch the index text or the count views, because masks 14 and 12 lack it.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModelMCurrentChargerDeviceIndex(MutableLiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 only reaches mask 14, so a change of index just rewrites deviceIndexText.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null model is allowed. Every value below then falls back to null, 0 or false, which
        // hides the state-dependent panels and shows the index as "1".
        DeviceViewModel deviceViewModel = this.model;
        int state = 0;
        boolean stateCharging;
        String hour;
        String unit;
        String minute;
        String energyChargedValue;
        boolean stateCarNotConnected;
        int switchVisibility;
        boolean stateFault;
        int carNotConnectedVisibility;
        boolean stateReserve;
        int reserveVisibility;
        String chargerIndexText;
        int faultVisibility;
        boolean stateNormally;
        int chargerSwitchVisibility;
        String chargerCountText;
        // Mask 15 matches any of the four bits. When none is set, the else branch keeps the
        // defaults and none of the setters further down run.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<ChargerModel> charger = deviceViewModel != null ? deviceViewModel.charger : null;
                // Registering slot 0 again on every pass makes the binding follow the charger
                // LiveData of whichever model is current. The observer moves to the new LiveData
                // when the model changes.
                updateLiveDataRegistration(0, charger);
                // A LiveData that has no value yet gives a null ChargerModel, which is handled
                // like a missing model: state stays 0.
                ChargerModel chargerModel = charger != null ? charger.getValue() : null;
                ChargerModel.HourMin timeUsedHourly;
                Value energyCharged;
                if (chargerModel != null) {
                    energyChargedValue = chargerModel.getEnergyChargedValue();
                    state = chargerModel.getState();
                    timeUsedHourly = chargerModel.getTimeUsedHourly();
                    energyCharged = chargerModel.getEnergyCharged();
                } else {
                    energyCharged = null;
                    energyChargedValue = null;
                    timeUsedHourly = null;
                }
                // Each state code sets at most one of these five flags. Codes other than 1, 2, 3,
                // 6 and 7, including 4 and 0, leave all five false.
                stateNormally = state == 2;
                stateCarNotConnected = state == 7;
                stateCharging = state == 1;
                stateReserve = state == 6;
                stateFault = state == 3;
                if ((dirtyFlags & 13) != 0) {
                    // Bits from 16 upward are set only on this local copy, to record which branch
                    // each condition took. Of them, only 1024, 16384 and 268435456 are read again
                    // below, where they gate the paused check.
                    dirtyFlags = stateNormally ? dirtyFlags | 512 : dirtyFlags | 256;
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = stateCarNotConnected ? dirtyFlags | 8388608 : dirtyFlags | 4194304;
                }
                if ((dirtyFlags & 13) != 0) {
                    if (stateCharging) {
                        dirtyFlags = ((dirtyFlags | 2048) | 131072) | 524288;
                    } else {
                        dirtyFlags = ((dirtyFlags | 1024) | 65536) | 262144;
                    }
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = stateReserve ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = stateFault ? dirtyFlags | 8589934592L : dirtyFlags | 4294967296L;
                }
                if (timeUsedHourly != null) {
                    minute = timeUsedHourly.getMinute();
                    hour = timeUsedHourly.getHour();
                } else {
                    minute = null;
                    hour = null;
                }
                unit = energyCharged != null ? energyCharged.getUnit() : null;
                // For example, state 2 makes switchChargeOnOff visible, while the
                // car-not-connected, reserve and fault views are GONE.
                switchVisibility = stateNormally ? View.VISIBLE : View.GONE;
                carNotConnectedVisibility = stateCarNotConnected ? View.VISIBLE : View.GONE;
                reserveVisibility = stateReserve ? View.VISIBLE : View.GONE;
                faultVisibility = stateFault ? View.VISIBLE : View.GONE;
            } else {
                minute = null;
                stateNormally = false;
                stateCarNotConnected = false;
                stateFault = false;
                hour = null;
                unit = null;
                stateReserve = false;
                state = 0;
                energyChargedValue = null;
                // These VISIBLE defaults never reach a view. The setters that would use them are
                // skipped by the same mask 13 that skipped the branch above.
                switchVisibility = View.VISIBLE;
                stateCharging = false;
                carNotConnectedVisibility = View.VISIBLE;
                reserveVisibility = View.VISIBLE;
                faultVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Integer> chargerIndex = deviceViewModel != null ? deviceViewModel.chargerIndex : null;
                updateLiveDataRegistration(1, chargerIndex);
                // safeUnbox turns a missing index into 0, and the value is shown one-based: index
                // 2 displays "3", and no value displays "1".
                chargerIndexText = String.valueOf(ViewDataBinding.safeUnbox(chargerIndex != null ? chargerIndex.getValue() : null) + 1);
            } else {
                chargerIndexText = null;
            }
            if ((dirtyFlags & 12) != 0) {
                // chargerCount is a plain field, not an observed LiveData. The count and switcher
                // visibility therefore only refresh on setModel or invalidateAll (mask 12). A
                // count of 0 is treated like a count of 1.
                int chargerCountValue = deviceViewModel != null ? deviceViewModel.chargerCount : 0;
                boolean singleCharger = chargerCountValue <= 1;
                chargerCountText = String.valueOf(chargerCountValue);
                if ((dirtyFlags & 12) != 0) {
                    dirtyFlags = singleCharger ? dirtyFlags | 134217728 : dirtyFlags | 67108864;
                }
                // the charger switcher is kept in place but hidden when there is only one charger
                chargerSwitchVisibility = singleCharger ? View.INVISIBLE : View.VISIBLE;
            } else {
                chargerCountText = null;
                chargerSwitchVisibility = View.VISIBLE;
            }
        } else {
            energyChargedValue = null;
            chargerCountText = null;
            chargerSwitchVisibility = View.VISIBLE;
            switchVisibility = View.VISIBLE;
            carNotConnectedVisibility = View.VISIBLE;
            hour = null;
            faultVisibility = View.VISIBLE;
            minute = null;
            unit = null;
            reserveVisibility = View.VISIBLE;
            state = 0;
            stateNormally = false;
            stateCarNotConnected = false;
            stateFault = false;
            stateCharging = false;
            stateReserve = false;
            chargerIndexText = null;
        }
        // Paused means state 4 while not charging. Bit 1024 was set above only when the charger
        // branch ran with stateCharging false, so on passes without that branch this stays false.
        boolean statePaused = (dirtyFlags & 1024) != 0 && state == 4;
        boolean chargingOrNormally;
        boolean chargingOrFault;
        // The OR chains below decide which panels show. Trace state 4: chargingOrPaused and
        // chargingFaultOrPaused come out true, so tvChargingState and the energy and time panels
        // show. chargeActive then makes the control mode, scheduler and PV linkage panels visible
        // too.
        if ((dirtyFlags & 13) != 0) {
            chargingOrNormally = stateCharging || stateNormally;
            chargingOrFault = stateCharging || stateFault;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = chargingOrNormally ? dirtyFlags | 8192 : dirtyFlags | 4096;
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = chargingOrFault ? dirtyFlags | 32768 : dirtyFlags | 16384;
            }
        } else {
            chargingOrNormally = false;
            chargingOrFault = false;
        }
        int chargingStateVisibility;
        if ((dirtyFlags & 13) != 0) {
            boolean chargingOrPaused = stateCharging || statePaused;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = chargingOrPaused ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            chargingStateVisibility = chargingOrPaused ? View.VISIBLE : View.GONE;
        } else {
            chargingStateVisibility = View.VISIBLE;
        }
        // Bit 16384 means neither charging nor fault, which implies bit 1024 is also set. This
        // therefore yields the same state == 4 result as before.
        if ((dirtyFlags & 16384) != 0) {
            statePaused = state == 4;
        }
        boolean chargingNormallyOrFault;
        if ((dirtyFlags & 13) != 0) {
            chargingNormallyOrFault = stateFault || chargingOrNormally;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = chargingNormallyOrFault ? dirtyFlags | 536870912 : dirtyFlags | 268435456;
            }
        } else {
            chargingNormallyOrFault = false;
        }
        int chargeInfoVisibility;
        if ((dirtyFlags & 13) != 0) {
            boolean chargingFaultOrPaused = chargingOrFault || statePaused;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = chargingFaultOrPaused ? dirtyFlags | 34359738368L : dirtyFlags | 17179869184L;
            }
            // INVISIBLE, unlike GONE, keeps the space of the energy and time panels in the layout
            // when none of charging, fault or paused applies, for example in state 7.
            chargeInfoVisibility = chargingFaultOrPaused ? View.VISIBLE : View.INVISIBLE;
        } else {
            chargeInfoVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 268435456) != 0) {
            statePaused = state == 4;
        }
        boolean chargeActive;
        if ((dirtyFlags & 13) != 0) {
            chargeActive = chargingNormallyOrFault || statePaused;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = chargeActive ? dirtyFlags | 2147483648L : dirtyFlags | 1073741824;
            }
        } else {
            chargeActive = false;
        }
        boolean activeOrReserve;
        if ((dirtyFlags & 13) != 0) {
            activeOrReserve = chargeActive || stateReserve;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = activeOrReserve ? dirtyFlags | 33554432 : dirtyFlags | 16777216;
            }
        } else {
            activeOrReserve = false;
        }
        int settingsVisibility;
        if ((dirtyFlags & 13) != 0) {
            // States 6 and 7 also show the settings panels, although their charge info stays
            // INVISIBLE. States 0 and 5 hide the settings panels.
            boolean showSettings = activeOrReserve || stateCarNotConnected;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags = showSettings ? dirtyFlags | 2097152 : dirtyFlags | 1048576;
            }
            settingsVisibility = showSettings ? View.VISIBLE : View.GONE;
        } else {
            settingsVisibility = View.VISIBLE;
        }
        // Views driven by the charger state are only written when bit 1, 4 or 8 is set, so a
        // change that touches only the index leaves them as they are.
        if ((dirtyFlags & 13) != 0) {
            this.clCarNotConnected.setVisibility(carNotConnectedVisibility);
            this.clFault.setVisibility(faultVisibility);
            this.clReserve.setVisibility(reserveVisibility);
            this.clControlMode.setVisibility(settingsVisibility);
            this.clEnergyCharged.setVisibility(chargeInfoVisibility);
            this.clChargerPvLinkage.setVisibility(settingsVisibility);
            this.clChargerScheduler.setVisibility(settingsVisibility);
            this.clTimeUsed.setVisibility(chargeInfoVisibility);
            this.ivCarNotConnected.setVisibility(carNotConnectedVisibility);
            this.ivReserve.setVisibility(reserveVisibility);
            this.switchChargeOnOff.setVisibility(switchVisibility);
            this.tvChargingState.setVisibility(chargingStateVisibility);
            TextViewBindingAdapter.setText(this.tvEnergyChargedValue, energyChargedValue);
            TextViewBindingAdapter.setText(this.tvEnergyChargedUnit, unit);
            TextViewBindingAdapter.setText(this.tvTimeUsedHour, hour);
            TextViewBindingAdapter.setText(this.tvTimeUsedMinute, minute);
        }
        // Only a new model or invalidateAll (mask 12) drives the previous and next arrows,
        // statusLayout and the count text.
        if ((dirtyFlags & 12) != 0) {
            this.ivPreviousCharger.setVisibility(chargerSwitchVisibility);
            this.ivNextCharger.setVisibility(chargerSwitchVisibility);
            this.statusLayout.setVisibility(chargerSwitchVisibility);
            TextViewBindingAdapter.setText(this.tvChargerCount, chargerCountText);
        }
        // Bits 2, 4 or 8 rewrite the one-based index text.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.deviceIndexText, chargerIndexText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 8 alone replaces any other pending bits. That is enough, because every
            // mask in executeBindings includes 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the charger LiveData and id 1 is the index LiveData,
                // matching the ids given to updateLiveDataRegistration in executeBindings.
                return onChangeModelMCurrentChargerDevice((MutableLiveData<ChargerModel>) object, fieldId);
            case 1:
                return onChangeModelMCurrentChargerDeviceIndex((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setModel(@androidx.annotation.Nullable DeviceViewModel model) {
        // Bit 4 is in masks 13, 14 and 12. A new model therefore refreshes every view group and
        // registers both LiveData observers against it on the next pass.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 1 is the same variable id that setVariable accepts for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false. An object that is not a
        // DeviceViewModel fails the cast with ClassCastException, while null passes through to
        // setModel.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setModel((DeviceViewModel) variable);
        }
        return variableSet;
    }

    private ChargerDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, the LiveData slots 0 and 1. Views are handed to
        // the superclass by their slot in the bindings array; slot 46, for example, is the
        // DragFloatActionButton mapped from sViewsWithIds.
        super(bindingComponent, root, 2, (DragFloatActionButton) bindings[46], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[13], (ImageView) bindings[43], (ImageView) bindings[40], (ImageView) bindings[37], (ImageView) bindings[4], (ImageView) bindings[28], (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[33], (NestedScrollView) bindings[23], (RecyclerView) bindings[25], (SlideToggleView) bindings[18], (SwipeRefreshLayout) bindings[22], (TextView) bindings[16], (TextView) bindings[36], (TextView) bindings[27], (TextView) bindings[45], (TextView) bindings[44], (TextView) bindings[42], (TextView) bindings[41], (TextView) bindings[39], (TextView) bindings[38], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[29], (TextView) bindings[12], (TextView) bindings[31], (TextView) bindings[14], (TextView) bindings[32], (TextView) bindings[15], (TextView) bindings[34], (TextView) bindings[26], (View) bindings[30], (View) bindings[35]);
        // Each bound view's tag is reset to null once mapBindings has located it and the view is
        // held in a field.
        this.clCarNotConnected.setTag(null);
        this.clFault.setTag(null);
        this.clReserve.setTag(null);
        this.clControlMode.setTag(null);
        this.clRoot.setTag(null);
        this.clEnergyCharged.setTag(null);
        this.clChargerPvLinkage.setTag(null);
        this.clChargerScheduler.setTag(null);
        this.clTimeUsed.setTag(null);
        this.ivPreviousCharger.setTag(null);
        this.ivNextCharger.setTag(null);
        this.ivCarNotConnected.setTag(null);
        this.ivReserve.setTag(null);
        // statusLayout and deviceIndexText are kept in this class rather than passed to the
        // superclass.
        this.statusLayout = (LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.deviceIndexText = (TextView) bindings[2];
        this.deviceIndexText.setTag(null);
        this.switchChargeOnOff.setTag(null);
        this.tvChargingState.setTag(null);
        this.tvChargerCount.setTag(null);
        this.tvEnergyChargedValue.setTag(null);
        this.tvEnergyChargedUnit.setTag(null);
        this.tvTimeUsedHour.setTag(null);
        this.tvTimeUsedMinute.setTag(null);
        setRootTag(root);
        // Sets bit 8 and requests the first rebind, so every view gets its initial values.
        invalidateAll();
    }
}
