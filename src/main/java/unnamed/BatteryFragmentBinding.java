/*
 * Binds a DeviceViewModel to the views of a battery screen and to an included time-picker binding.
 * The constructor maps 56 binding slots: tagged views at indices 0-9, the include at 10, and views
 * found only by id at 11-55. Observed LiveData objects report changes through onFieldChange, which
 * routes each local field id to a handler that sets a bit in mDirtyFlags; setModel and
 * invalidateAll set the higher bits. executeBindings takes and clears those bits under the lock,
 * recomputes only the groups whose masks hit a set bit, re-registers the LiveData observers,
 * writes the views, and then runs the included binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class BatteryFragmentBinding
  extends FragmentDeviceBatteryBinding
{
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray VIEWS_WITH_IDS;
  // Bits 0x01-0x10: observed fields, 0x20: model variable, 0x40: invalidate all
  private long mDirtyFlags = -1L;
  /**
   * These are tagged views at indices 0, 3, 4, 8 and 9 that are written by executeBindings but not
   * passed to the superclass.
   */
  private final ConstraintLayout mRootLayout;
  private final LinearLayout mLlTimeSummary;
  private final TextView mTvSocText;
  private final ConstraintLayout mClCurrentPower;
  private final ConstraintLayout mClDetailInfo;
  
  static
  {
    // 56 slots: the root and tagged views 1-9, the included layout at 10, and id-only views 11-55.
    INCLUDES = new ViewDataBinding.IncludedLayouts(56);
    // The include lives inside the view tagged with index 8, and its binding fills slot 10, which
    // the constructor passes to the superclass as the time-selector binding.
    INCLUDES.setIncludes(8, new String[] { "include_radio_group_time_picker" }, new int[] { 10 }, new int[] { com.valroto.foxapp.two.R.layout.include_radio_group_time_picker });
    // Views listed here are located by resource id rather than by binding tag and have no
    // expressions bound to them.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.swipeLayout, 11);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.nsv_container, 12);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.rv_device, 13);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_update_time, 14);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.cl_power, 15);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_soc_container, 16);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_soc, 17);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_soc, 18);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_soc_unit, 19);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_battery_status, 20);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.cl_current_power, 21);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_current_power_title, 22);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_current_power, 23);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_current_power_unit, 24);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.cl_temperature, 25);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_temperature_title, 26);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_temperature, 27);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_temperature_unit, 28);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.cl_setting, 29);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_force_time_charge_title, 30);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_submit, 31);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.rv_charging_time, 32);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.ll_battery_reserve_capacity, 33);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_battery_reserve_capacity, 34);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_battery_reserve_capacity_right, 35);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.ll_system_min_soc, 36);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_system_min_soc, 37);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_system_min_soc_right, 38);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.ll_mode_scheduler, 39);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_mode_scheduler_title, 40);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_mode_scheduler, 41);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_mode_scheduler_right, 42);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.cl_info, 43);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_detail_parameters, 44);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.view_divider2, 45);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.ll_time_summary, 46);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.ll_chart_title, 47);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.tv_chart_title, 48);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_chart_title, 49);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.el_time_picker, 50);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.web_chart, 51);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_no_data, 52);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_chart_screen, 53);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.cl_settings, 54);
    VIEWS_WITH_IDS.put(com.valroto.foxapp.two.R.id.iv_icon_settings, 55);
  }
  
  public BatteryFragmentBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private BatteryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 5 is the number of local observable ids (0-4) that onFieldChange dispatches. Each cast
    // must match the type and position the superclass constructor expects for that slot.
    super(bindingComponent, root, 5, (ConstraintLayout)bindings[21], (ConstraintLayout)bindings[43], (ConstraintLayout)bindings[15], (ConstraintLayout)bindings[29], (ConstraintLayout)bindings[54], (ConstraintLayout)bindings[25], (ExpandableLayout)bindings[50], (IncludeTimePickerBinding)bindings[10], (ImageView)bindings[35], (ImageView)bindings[53], (ImageView)bindings[49], (ImageView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[55], (ImageView)bindings[42], (ImageView)bindings[52], (ImageView)bindings[17], (ImageView)bindings[16], (ImageView)bindings[38], (LinearLayout)bindings[33], (LinearLayout)bindings[47], (LinearLayout)bindings[39], (LinearLayout)bindings[36], (ConstraintLayout)bindings[46], (NestedScrollView)bindings[12], (RecyclerView)bindings[32], (RecyclerView)bindings[13], (SwipeRefreshLayout)bindings[11], (TextView)bindings[34], (TextView)bindings[20], (TextView)bindings[48], (CheckedTextView)bindings[7], (CheckedTextView)bindings[6], (TextView)bindings[23], (TextView)bindings[22], (TextView)bindings[24], (TextView)bindings[44], (TextView)bindings[5], (TextView)bindings[30], (TextView)bindings[41], (TextView)bindings[40], (TextView)bindings[18], (TextView)bindings[19], (TextView)bindings[31], (TextView)bindings[37], (TextView)bindings[27], (TextView)bindings[26], (TextView)bindings[28], (TextView)bindings[14], (View)bindings[45], (X5WebView)bindings[51]);
    setContainedBinding(this.layoutTimeSelector);
    // The binding tags that mapBindings used to find these views are cleared once the views are
    // found.
    this.btnPrevious.setTag(null);
    this.btnNext.setTag(null);
    this.mRootLayout = ((ConstraintLayout)bindings[0]);
    this.mRootLayout.setTag(null);
    this.mLlTimeSummary = ((LinearLayout)bindings[3]);
    this.mLlTimeSummary.setTag(null);
    this.mTvSocText = ((TextView)bindings[4]);
    this.mTvSocText.setTag(null);
    this.mClCurrentPower = ((ConstraintLayout)bindings[8]);
    this.mClCurrentPower.setTag(null);
    this.mClDetailInfo = ((ConstraintLayout)bindings[9]);
    this.mClDetailInfo.setTag(null);
    this.tvSecondTab.setTag(null);
    this.tvFirstTab.setTag(null);
    this.textValue7.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass compute and write every group.
    invalidateAll();
  }
  
  /**
   * Handles local id 4, the included binding. fieldId 0 means the whole object changed; any other
   * field id returns false, so no rebind is requested. Bit 0x10 lies outside the 0x6F mask, so on
   * its own it only leads to the include being rebound.
   */
  private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeTimepicker, int fieldId)
  {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10;
        changed = true;
      }
    }
    return changed;
  }
  
  /**
   * Registered as local id 0 for model.schedulerIndex; bit 0x01 is read through the 0x61 mask.
   */
  private boolean onChangeModelMBatteryCheckedType(MutableLiveData<Integer> observableValue, int fieldId)
  {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  /**
   * Registered as local id 2 for model.batteryHistory; bit 0x04 feeds the 0x64 group.
   */
  private boolean onChangeModelMBatteryHistoryModel(MutableLiveData<PlantHistoryModel> observableValue, int fieldId)
  {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        changed = true;
      }
    }
    return changed;
  }
  
  /**
   * Registered as local id 1 for model.timeIncreaseReduce4; bit 0x02 feeds the 0x62 group.
   */
  private boolean onChangeModelMBatteryTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> observableValue, int fieldId)
  {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        changed = true;
      }
    }
    return changed;
  }
  
  /**
   * Registered as local id 3 for model.batteryIndex; bit 0x08 feeds the 0x68 group.
   */
  private boolean onChangeModelMCurrentBatteryDeviceIndex(MutableLiveData<Integer> observableValue, int fieldId)
  {
    boolean changed = false;
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // The flags are copied and zeroed together, so a change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    DeviceViewModel model = this.model;
    String socText = null;
    boolean secondTabChecked;
    boolean firstTabChecked;
    TimeIncreaseReduceModel timeModel;
    int detailInfoVisibility;
    String batteryCountText;
    int batteryCountVisibility;
    // 0x6F covers the model bit, the invalidate-all bit and the four LiveData bits. Each group
    // below also includes 0x20 and 0x40, so replacing the model or invalidating recomputes
    // everything.
    if ((0x6F & dirtyFlags) != 0L)
    {
      if ((dirtyFlags & 0x61) != 0L)
      {
        LiveData liveData = null;
        if (model != null) {
          liveData = model.schedulerIndex;
        }
        // Points observer slot 0 at the current model's LiveData. A null model passes null, which
        // leaves slot 0 with nothing to observe. This is needed after setModel swaps in a new
        // model.
        updateLiveDataRegistration(0, liveData);
        // A null LiveData or a null value unboxes to 0. For example, 1 checks the first tab, 2
        // checks the second, and 0 checks neither.
        int schedulerIndex = safeUnbox(liveData != null ? (Integer)liveData.getValue() : null);
        firstTabChecked = schedulerIndex == 1;
        secondTabChecked = schedulerIndex == 2;
        if ((dirtyFlags & 0x61) != 0L)
        {
          if (firstTabChecked) {
            dirtyFlags |= 1024L;
          } else {
            dirtyFlags |= 512L;
          }
        }
        if ((dirtyFlags & 0x61) != 0L)
        {
          if (secondTabChecked) {
            dirtyFlags |= 4096L;
          } else {
            dirtyFlags |= 2048L;
          }
        }
      }
      else
      {
        secondTabChecked = false;
        firstTabChecked = false;
      }
      // batteryCount is a plain field, not LiveData, so this group reruns only on 0x20 or 0x40;
      // changing the count alone triggers no rebind.
      if ((dirtyFlags & 0x60) != 0L)
      {
        int batteryCount = 0;
        if (model != null) {
          batteryCount = model.batteryCount;
        }
        batteryCountText = String.valueOf(batteryCount);
        // A single battery hides the battery selector views
        boolean singleBattery = batteryCount <= 1;
        if ((dirtyFlags & 0x60) != 0L)
        {
          if (singleBattery) {
            dirtyFlags |= 256L;
          } else {
            dirtyFlags |= 128L;
          }
        }
        if (singleBattery) {
          // INVISIBLE keeps the layout space. For example, a count of 3 shows "3" with the views
          // visible, while a count of 0 shows "0" with them invisible.
          batteryCountVisibility = View.INVISIBLE;
        } else {
          batteryCountVisibility = View.VISIBLE;
        }
      }
      else
      {
        batteryCountText = null;
        batteryCountVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x62) != 0L)
      {
        LiveData liveData = null;
        if (model != null) {
          liveData = model.timeIncreaseReduce4;
        }
        updateLiveDataRegistration(1, liveData);
        // A null LiveData and a null value both pass a null model to the time selector below.
        if (liveData != null) {
          timeModel = (TimeIncreaseReduceModel)liveData.getValue();
        } else {
          timeModel = null;
        }
      }
      else
      {
        timeModel = null;
      }
      if ((dirtyFlags & 0x64) != 0L)
      {
        LiveData liveData = null;
        if (model != null) {
          liveData = model.batteryHistory;
        }
        updateLiveDataRegistration(2, liveData);
        PlantHistoryModel historyModel;
        if (liveData != null) {
          historyModel = (PlantHistoryModel)liveData.getValue();
        } else {
          historyModel = null;
        }
        // Without a history model, display stays false.
        boolean display = false;
        if (historyModel != null) {
          display = historyModel.isDisplay();
        }
        if ((dirtyFlags & 0x64) != 0L)
        {
          if (display) {
            dirtyFlags |= 16384L;
          } else {
            dirtyFlags |= 8192L;
          }
        }
        // The detail block is removed when the history reports isDisplay, and it
        // stays visible when there is no history.
        if (display) {
          detailInfoVisibility = View.GONE;
        } else {
          detailInfoVisibility = View.VISIBLE;
        }
      }
      else
      {
        detailInfoVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x68) != 0L)
      {
        LiveData liveData = null;
        if (model != null) {
          liveData = model.batteryIndex;
        }
        updateLiveDataRegistration(3, liveData);
        // Shows the index plus one: an index of 0, or a null value, gives "1", and an index of 2
        // gives "3".
        socText = String.valueOf(safeUnbox(liveData != null ? (Integer)liveData.getValue() : null) + 1);
      }
    }
    else
    {
      // These defaults are never written to views, because every write below is gated by a mask
      // drawn from the same bits as this branch.
      timeModel = null;
      batteryCountText = null;
      socText = null;
      detailInfoVisibility = View.VISIBLE;
      firstTabChecked = false;
      secondTabChecked = false;
      batteryCountVisibility = View.VISIBLE;
    }
    if ((dirtyFlags & 0x62) != 0L) {
      this.layoutTimeSelector.setModel(timeModel);
    }
    if ((dirtyFlags & 0x60) != 0L)
    {
      this.btnPrevious.setVisibility(batteryCountVisibility);
      this.btnNext.setVisibility(batteryCountVisibility);
      this.mLlTimeSummary.setVisibility(batteryCountVisibility);
      TextViewBindingAdapter.setText(this.textValue7, batteryCountText);
    }
    if ((dirtyFlags & 0x68) != 0L) {
      TextViewBindingAdapter.setText(this.mTvSocText, socText);
    }
    if ((dirtyFlags & 0x64) != 0L) {
      this.mClDetailInfo.setVisibility(detailInfoVisibility);
    }
    if ((dirtyFlags & 0x61) != 0L)
    {
      // Type 2 checks tvSecondTab and type 1 checks tvFirstTab; any other value unchecks both.
      this.tvSecondTab.setChecked(secondTabChecked);
      this.tvFirstTab.setChecked(firstTabChecked);
    }
    // Runs the include's pending bindings on every pass, after its model may have been set above.
    executeBindingsOn(this.layoutTimeSelector);
  }
  
  /**
   * Reports pending work when this binding has dirty bits or the included binding has its own.
   */
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return this.layoutTimeSelector.hasPendingBindings();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs; 0x40 is in every group mask, so the next pass rebuilds all
      // groups.
      this.mDirtyFlags = 64L;
    }
    this.layoutTimeSelector.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local ids 0-4 match the slots used by updateLiveDataRegistration and the include; unknown
    // ids return false.
    switch (localFieldId)
    {
    default: 
      return false;
    case 4: 
      return onChangeIncludeTimepicker((IncludeTimePickerBinding)object, fieldId);
    case 3: 
      return onChangeModelMCurrentBatteryDeviceIndex((MutableLiveData)object, fieldId);
    case 2: 
      return onChangeModelMBatteryHistoryModel((MutableLiveData)object, fieldId);
    case 1: 
      return onChangeModelMBatteryTimeIncreaseReduce((MutableLiveData)object, fieldId);
    case 0: 
      return onChangeModelMBatteryCheckedType((MutableLiveData)object, fieldId);
    }
  }
  
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included binding so its LiveData observers follow the same
    // lifecycle.
    this.layoutTimeSelector.setLifecycleOwner(lifecycleOwner);
  }
  
  public void setModel(DeviceViewModel model)
  {
    // The field is assigned before the dirty bit is set, so a pass started by requestRebind reads
    // the new model.
    this.model = model;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20;
    }
    // Property id 1 is the same id that setVariable accepts for the model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    // Any other id returns false, telling the caller the variable was not handled here.
    if (1 == variableId)
    {
      setModel((DeviceViewModel)variable);
      return true;
    }
    return false;
  }
}
