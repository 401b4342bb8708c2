/*
 * Keeps a time-picker layout in step with four LiveData values of a PumpDataViewModel. Two
 * booleans choose the enabled or disabled drawables for the up and down arrows, an integer chooses
 * which of four radio buttons is checked, and a string fills the selected-time text. Changes take
 * two steps. First, setModel and the change handlers OR bits into mDirtyFlags under the object
 * lock and ask for a rebind. Later, executeBindings takes those bits and re-reads only the values
 * they mark. Each LiveData has a fixed local field id from 0 to 3, which ties together its
 * registration, its onFieldChange case and its dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class PumpTimePickerBinding extends PumpDataTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views are located by id into slots 8 to 10 of the array mapBindings returns.
        // The root is in slot 0 and the views that get written to are in slots 1 to 7.
        sViewsWithIds.put(R.id.ll_time_picker, 8);
        sViewsWithIds.put(R.id.rg_timepicker, 9);
        sViewsWithIds.put(R.id.ll_time_increase_reduce, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits 1, 2, 4 and 8 mark a change in the LiveData of local field 0, 1, 2 and 3. Bit 16 marks
     * a new model and bit 32 a full invalidation. The field starts at -1, every bit set, until the
     * constructor's invalidateAll replaces it with 32.
     */
    private long mDirtyFlags = -1L;

    public PumpTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, the seven written views and the three id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }

    private PumpTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the count of observable local fields, matching ids 0 to 3 in
        // updateLiveDataRegistration and onFieldChange. The view arguments follow the base
        // constructor's order, not slot order.
        super(bindingComponent, root, 4, (ImageView) bindings[7], (ImageView) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (RadioButton) bindings[1], (RadioButton) bindings[4], (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioGroup) bindings[9], (TextView) bindings[6]);
        this.upArrowImage.setTag(null);
        this.downArrowImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.radioThree.setTag(null);
        this.radioFour.setTag(null);
        this.selectedTimeText.setTag(null);
        this.setRootTag(root);
        // Bit 32 matches every mask in executeBindings, so the first pass gives every view its
        // value.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PumpDataViewModel viewModel = this.mModel;
        int reduceImageRes = 0;
        int increaseImageRes = 0;
        String queryDate = null;
        boolean isTypeFour = false;
        boolean isTypeTwo = false;
        boolean isTypeOne = false;
        boolean isTypeThree = false;
        // 63 is 1|2|4|8|16|32. Each block below tests its LiveData's own bit combined with 16 and
        // 32, because a new model or a full invalidation means every value must be read again.
        // Example: if only the string changed, the flags are 8 and only mask 56 matches.
        if ((dirtyFlags & 63) != 0) {
            LiveData liveData;
            boolean enabled;
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.booleanValue;
                } else {
                    liveData = null;
                }

                // Points local field 0 at the current model's LiveData, or at nothing when the
                // model is null, so later changes to it come back through onFieldChange with id 0.
                this.updateLiveDataRegistration(0, liveData);
                Boolean booleanValue = null;
                if (liveData != null) {
                    booleanValue = (Boolean) liveData.getValue();
                }
                // A missing model, a missing LiveData or a null value all unbox to false, which
                // selects the disabled drawable.
                enabled = ViewDataBinding.safeUnbox(booleanValue);
                // The bits set here and in the similar branches below go only into the local copy,
                // because mDirtyFlags was already cleared above.
                if ((dirtyFlags & 49) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                reduceImageRes = enabled ? R.drawable.icon_time_reduce_enable : R.drawable.icon_time_reduce_disable;
            }

            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.integerValue;
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(1, liveData);
                Integer pickerTypeValue = null;
                if (liveData != null) {
                    pickerTypeValue = (Integer) liveData.getValue();
                }
                // A null value unboxes to 0, which matches none of 1 to 4, so all four radio
                // buttons end up unchecked.
                int pickerType = ViewDataBinding.safeUnbox(pickerTypeValue);
                isTypeOne = pickerType == 1;
                isTypeThree = pickerType == 3;
                isTypeTwo = pickerType == 2;
                isTypeFour = pickerType == 4;
                if ((dirtyFlags & 50) != 0L) {
                    if (isTypeOne) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                if ((dirtyFlags & 50) != 0L) {
                    if (isTypeThree) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                if ((dirtyFlags & 50) != 0L) {
                    if (isTypeTwo) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                if ((dirtyFlags & 50) != 0L) {
                    if (isTypeFour) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
            }

            if ((dirtyFlags & 52) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.booleanFlag;
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(2, liveData);
                Boolean flagValue = null;
                if (liveData != null) {
                    flagValue = (Boolean) liveData.getValue();
                }
                enabled = ViewDataBinding.safeUnbox(flagValue);
                if ((dirtyFlags & 52) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // The up arrow follows local field 2, while the down arrow follows local field 0.
                increaseImageRes = enabled ? R.drawable.icon_time_increase_enable : R.drawable.icon_time_increase_disable;
            }

            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.stringValue;
                } else {
                    liveData = null;
                }

                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    // queryDate stays null when the model or the LiveData is missing, and that
                    // null is passed to the text view unchanged.
                    queryDate = (String) liveData.getValue();
                }
            }
        }

        // Each view write uses the same mask as the value it needs, so the 0 and false defaults
        // above never reach a view whose value was not re-read in this pass.
        if ((dirtyFlags & 52) != 0L) {
            this.upArrowImage.setImageResource(increaseImageRes);
        }

        if ((dirtyFlags & 49) != 0L) {
            this.downArrowImage.setImageResource(reduceImageRes);
        }

        if ((dirtyFlags & 50) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioOne, isTypeOne);
            // The types map to buttons out of order: radioOne for type 1, radioTwo for 4,
            // radioThree for 2 and radioFour for 3. Example: type 4 checks only radioTwo and
            // unchecks the other three.
            CompoundButtonBindingAdapter.setChecked(this.radioTwo, isTypeFour);
            CompoundButtonBindingAdapter.setChecked(this.radioThree, isTypeTwo);
            CompoundButtonBindingAdapter.setChecked(this.radioFour, isTypeThree);
        }

        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.selectedTimeText, queryDate);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. That includes the -1 start value and bits from changes
            // that executeBindings has not yet taken.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them. 32 alone is enough because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by local field id: 0 sets bit 1, 1 sets bit 2, 2 sets bit 4 and
        // 3 sets bit 8. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return localFieldId != 3 ? false : this.onChangeModelMCurrentQueryDate((MutableLiveData) object, fieldId);
                } else {
                    return this.onChangeModelMShowTimeIncrease((MutableLiveData) object, fieldId);
                }
            } else {
                return this.onChangeModelMDeviceTimePickerType((MutableLiveData) object, fieldId);
            }
        } else {
            return this.onChangeModelMShowTimeReduce((MutableLiveData) object, fieldId);
        }
    }

    private boolean onChangeModelMCurrentQueryDate(MutableLiveData<String> value, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the text dirty. Returning true lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelMDeviceTimePickerType(MutableLiveData<Integer> value, int fieldId) {
        // Bit 2 makes the next pass re-read the integer and update all four radio buttons.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelMShowTimeIncrease(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelMShowTimeReduce(MutableLiveData<Boolean> value, int fieldId) {
        // Bit 1 drives only the down arrow's drawable.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setModel(@Nullable PumpDataViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 16 makes every block in executeBindings read from the new model, which also
            // moves all four LiveData registrations onto it.
            this.mDirtyFlags |= 16L;
        }

        // 1 is the same variable id that setVariable accepts, so listeners on this binding see the
        // model change.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 1 is recognised. Any other id is left alone and reported as unhandled
        // through the false return.
        if (1 == variableId) {
            this.setModel((PumpDataViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
