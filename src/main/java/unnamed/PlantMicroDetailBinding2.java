/*
 * Binds the plant micro-detail layout to a PlantViewModel: it shows or hides the history icons,
 * the footer and the picker labels from LiveData values, and passes the time-filter model into an
 * included time-picker binding. Four LiveData sources are observed under local field ids 0 to 3.
 * Each change sets a bit in mDirtyFlags and the base class requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose mask
 * they hit. The lifecycle owner and invalidation are forwarded to the included binding, and each
 * pass ends by running its pending bindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantMicroHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.NoScrollX5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import androidx.lifecycle.MutableLiveData;

public class PlantMicroDetailBinding2 extends PlantMicroDetailBinding {
 private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
 private static final SparseIntArray VIEW_IDS;
 private final ConstraintLayout layoutFooter;
 private final ConstraintLayout layoutHeader;
 /**
  * Bits: 1 microHistory, 2 included picker, 4 timeFilterSecond, 8 its timePickerType, 16 model
  * assigned, 32 full invalidation; every read and write is inside synchronized(this).
  */
 private long mDirtyFlags;

 /**
  * The 16-slot array comes from mapBindings: slot 0 is the header root, 4 the footer, 7 the
  * include, 8 to 15 come from VIEW_IDS; the 4 passed to super is the number of observed local
  * fields.
  */
 private PlantMicroDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
  super(bindingComponent, view, 4, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[10], (IncludeTimePickerBinding) bindings[7], (ImageView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[12], (ImageView) bindings[6], (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (NoScrollX5WebView) bindings[11], (ImageView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
  // Marks everything dirty until invalidateAll below replaces the value with 32.
  this.mDirtyFlags = -1L;
  setContainedBinding(this.timePickerInclude);
  // Tags are cleared once mapBindings has used them to locate the views.
  this.ivHistoryStart.setTag(null);
  this.ivHistoryEnd.setTag(null);
  this.timePickerInclude.getRoot().setTag(null);
  ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
  this.layoutHeader = constraintLayout;
  constraintLayout.setTag(null);
  ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[4];
  this.layoutFooter = constraintLayout2;
  constraintLayout2.setTag(null);
  this.tvPickerStart.setTag(null);
  this.tvPickerEnd.setTag(null);
  setRootTag(view);
  invalidateAll();
 }

 /**
  * Bit 2 sits in none of the masks used by executeBindings, so a change in the include only causes
  * a pass in which executeBindingsOn refreshes the include.
  */
 private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeRadioGroupTimePicker, int fieldId) {
  if (fieldId != 0) {
   return false;
  }
  synchronized (this) {
   this.mDirtyFlags |= 2;
  }
  return true;
 }

 /**
  * Like the other handlers, only fieldId 0 marks a bit and returns true; any other id returns
  * false and requests nothing.
  */
 private boolean onChangeModelMMicroDetailTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> observableField2, int fieldId) {
  if (fieldId != 0) {
   return false;
  }
  synchronized (this) {
   this.mDirtyFlags |= 4;
  }
  return true;
 }

 private boolean onChangeModelMMicroDetailTimeIncreaseReduceTimePickerType(MutableLiveData<Integer> observableField2, int fieldId) {
  if (fieldId != 0) {
   return false;
  }
  synchronized (this) {
   this.mDirtyFlags |= 8;
  }
  return true;
 }

 private boolean onChangeModelMMicroHistoryModel(MutableLiveData<PlantMicroHistoryModel> observableField2, int fieldId) {
  if (fieldId != 0) {
   return false;
  }
  synchronized (this) {
   this.mDirtyFlags |= 1;
  }
  return true;
 }

 @Override // androidx.databinding.ViewDataBinding
 protected void executeBindings() {
  long dirtyFlags;
  int footerVisibility;
  int pickerVisibility;
  int historyIconVisibility;
  TimeIncreaseReduceModel timeIncreaseReduceModel;
  // Copying and zeroing in one locked step means a change that arrives during this pass sets fresh
  // bits for the next pass instead of being lost.
  synchronized (this) {
   dirtyFlags = this.mDirtyFlags;
   this.mDirtyFlags = 0;
  }
  PlantViewModel plantViewModel = this.mModel;
  // 61 covers every source bit except the include's bit 2.
  if ((61 & dirtyFlags) != 0) {
   // 49 is microHistory (1), model (16) and invalidation (32).
   if ((dirtyFlags & 49) != 0) {
    LiveData liveData;
    if (plantViewModel != null) {
     liveData = plantViewModel.microHistory;
    } else {
     liveData = null;
    }
    // Registering under id 0 observes the current model's LiveData; a null argument drops the
    // earlier observer, so after a model swap only the new source reports.
    updateLiveDataRegistration(0, liveData);
    PlantMicroHistoryModel value = liveData != null ? (PlantMicroHistoryModel) liveData.getValue() : null;
    // A null model, LiveData or value counts as not displayed, giving a visible footer and hidden
    // history icons.
    boolean isDisplay = value != null ? value.isDisplay() : false;
    if ((dirtyFlags & 49) != 0) {
     if (isDisplay) {
      dirtyFlags = dirtyFlags | 512 | 2048;
     } else {
      dirtyFlags = dirtyFlags | 256 | 1024;
     }
    }
    // history shown: history icons visible, footer hidden
    footerVisibility = isDisplay ? View.GONE : View.VISIBLE;
    historyIconVisibility = isDisplay ? View.VISIBLE : View.GONE;
   } else {
    // These defaults are never applied, since the visibility update below runs under the same mask
    // 49 that was zero here.
    footerVisibility = View.VISIBLE;
    historyIconVisibility = View.VISIBLE;
   }
   // 60 is timeFilterSecond (4), timePickerType (8), model (16) and invalidation (32); with only
   // bit 8 set, the picker labels are recomputed while the footer, the icons and the include model
   // are left alone, because 8 & 49 and 8 & 52 are both 0.
   if ((dirtyFlags & 60) != 0) {
    LiveData liveData2;
    if (plantViewModel != null) {
     liveData2 = plantViewModel.timeFilterSecond;
    } else {
     liveData2 = null;
    }
    updateLiveDataRegistration(2, liveData2);
    if (liveData2 != null) {
     timeIncreaseReduceModel = (TimeIncreaseReduceModel) liveData2.getValue();
    } else {
     timeIncreaseReduceModel = null;
    }
    LiveData liveData3;
    if (timeIncreaseReduceModel != null) {
     liveData3 = timeIncreaseReduceModel.getTimePickerType();
    } else {
     liveData3 = null;
    }
    // The nested LiveData is registered again on each pass, so when timeFilterSecond emits a new
    // model, observation moves to that model's picker type.
    updateLiveDataRegistration(3, liveData3);
    Integer num;
    if (liveData3 != null) {
     num = (Integer) liveData3.getValue();
    } else {
     num = null;
    }
    // safeUnbox turns a null Integer into 0, so a missing type counts as not 1 and hides both
    // picker labels.
    boolean isTypeOne = ViewDataBinding.safeUnbox(num) == 1;
    if ((dirtyFlags & 60) != 0) {
     if (isTypeOne) {
      dirtyFlags |= 128;
     } else {
      dirtyFlags |= 64;
     }
    }
    pickerVisibility = isTypeOne ? View.VISIBLE : View.GONE;
   } else {
    pickerVisibility = View.VISIBLE;
    timeIncreaseReduceModel = null;
   }
  } else {
   pickerVisibility = View.VISIBLE;
   footerVisibility = View.VISIBLE;
   timeIncreaseReduceModel = null;
   historyIconVisibility = View.VISIBLE;
  }
  // 52 is timeFilterSecond (4), model (16) and invalidation (32): the include gets a new model
  // when the filter or the view model changes, not on a picker-type change alone.
  if ((dirtyFlags & 52) != 0) {
   this.timePickerInclude.setModel(timeIncreaseReduceModel);
  }
  if ((dirtyFlags & 49) != 0) {
   this.ivHistoryStart.setVisibility(historyIconVisibility);
   this.ivHistoryEnd.setVisibility(historyIconVisibility);
   this.layoutFooter.setVisibility(footerVisibility);
  }
  if ((dirtyFlags & 60) != 0) {
   this.tvPickerStart.setVisibility(pickerVisibility);
   this.tvPickerEnd.setVisibility(pickerVisibility);
  }
  // Runs after the include's model is set above, so the include shows that value in the same pass.
  ViewDataBinding.executeBindingsOn(this.timePickerInclude);
 }

 @Override // androidx.databinding.ViewDataBinding
 public boolean hasPendingBindings() {
  synchronized (this) {
   if (this.mDirtyFlags != 0) {
    return true;
   }
  }
  if (this.timePickerInclude.hasPendingBindings()) {
   return true;
  }
  return false;
 }

 @Override // androidx.databinding.ViewDataBinding
 public void invalidateAll() {
  synchronized (this) {
   // Replaces any pending bits; 32 is in every mask, so the next pass refreshes every bound view.
   this.mDirtyFlags = 32;
  }
  this.timePickerInclude.invalidateAll();
  requestRebind();
 }

 @Override // androidx.databinding.ViewDataBinding
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  if (localFieldId == 0) {
   return onChangeModelMMicroHistoryModel((MutableLiveData) object, fieldId);
  }
  if (localFieldId == 1) {
   return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
  }
  if (localFieldId == 2) {
   return onChangeModelMMicroDetailTimeIncreaseReduce((MutableLiveData) object, fieldId);
  }
  if (localFieldId != 3) {
   return false;
  }
  return onChangeModelMMicroDetailTimeIncreaseReduceTimePickerType((MutableLiveData) object, fieldId);
 }

 @Override // androidx.databinding.ViewDataBinding
 public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  super.setLifecycleOwner(lifecycleOwner);
  // The include's LiveData observers then follow the same owner as this binding.
  this.timePickerInclude.setLifecycleOwner(lifecycleOwner);
 }

 @Override // PlantMicroDetailBinding
 public void setModel(PlantViewModel plantViewModel) {
  this.mModel = plantViewModel;
  synchronized (this) {
   // Bit 16 lies in all three view masks, so a new model refreshes every bound view;
   // notifyPropertyChanged uses the same variable id 1 that setVariable accepts.
   this.mDirtyFlags |= 16;
  }
  notifyPropertyChanged(1);
  super.requestRebind();
 }

 @Override // androidx.databinding.ViewDataBinding
 public boolean setVariable(int variableId, Object variable) {
  // Only variable id 1 is handled; the cast below throws ClassCastException for anything that is
  // not a PlantViewModel.
  if (1 != variableId) {
   return false;
  }
  setModel((PlantViewModel) variable);
  return true;
 }

 static {
  // The include layout lives inside the view at slot 1 and its binding goes to slot 7, which the
  // constructor passes on as timePickerInclude.
  INCLUDES.setIncludes(1, new String[]{"include_radio_group_time_picker"}, new int[]{7}, new int[]{R.layout.include_radio_group_time_picker});
  // Views listed here are found by id and stored in slots 8 to 15 of the bindings array.
  VIEW_IDS = new SparseIntArray();
  VIEW_IDS.put(R.id.cl_power_energy_checked, 8);
  VIEW_IDS.put(R.id.iv_edit_array_layout, 9);
  VIEW_IDS.put(R.id.container_micro_detail_chart, 10);
  VIEW_IDS.put(R.id.web_chart, 11);
  VIEW_IDS.put(R.id.iv_no_data, 12);
  VIEW_IDS.put(R.id.iv_history_end, 13);
  VIEW_IDS.put(R.id.tv_picker_start, 14);
  VIEW_IDS.put(R.id.tv_picker_end, 15);
 }

 public PlantMicroDetailBinding2(DataBindingComponent bindingComponent, View view) {
  // mapBindings walks the view tree into a 16-slot array that the private constructor unpacks.
  this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_IDS));
 }
}
