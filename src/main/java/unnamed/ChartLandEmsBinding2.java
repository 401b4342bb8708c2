/*
 * Data binding for a landscape chart screen that maps ten views from the layout and keeps some of
 * them in step with three LiveData fields of a ChartLandEmsViewModel. One of those views is an
 * included time-picker binding. Observed changes and setModel only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose mask overlaps them. The loading flag drives linearLayout visibility, the history model's
 * display flag drives historyContainer visibility, and the chart settings value goes to the header
 * binding, which is executed last on every pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandEmsViewModel;
import androidx.lifecycle.MutableLiveData;

public class ChartLandEmsBinding2 extends DataBindingBase {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout historyContainer;
   /**
    * Bit set of pending work: 1 loading data, 2 header binding, 4 history data, 8 chart settings,
    * 16 model replaced, 32 full refresh. It starts with every bit set until the constructor's
    * invalidateAll replaces it with 32.
    */
   private long mDirtyFlags = -1L;
   private final ConstraintLayout rootLayout;

   static {
      // Slot 1 of the ten mapped views includes the time-picker layout, and its binding lands at
      // index 4 of the bindings array.
      sIncludes = new ViewDataBinding.IncludedLayouts(10);
      sIncludes.setIncludes(1, new String[]{"include_radio_group_time_picker"}, new int[]{4}, new int[]{com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});
      // Views that have ids but no expressions; they take binding indexes 5 to 9 for the base
      // constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_back, 5);
      sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_screen, 6);
      sViewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 7);
      sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 8);
      sViewsWithIds.put(com.valroto.foxapp.two.R.id.pb_progress, 9);
   }

   public ChartLandEmsBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   private ChartLandEmsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Indexes follow the mapping above: 0 root, 1 time-picker container, 2 history container, 3
      // linearLayout, 4 included binding, 5 to 9 the id-only views. The 4 matches the four local
      // field ids handled in onFieldChange.
      super(bindingComponent, root, 4, null, (View)bindings[1], (IncludeTimePickerBinding)bindings[4], (AppCompatImageView)bindings[5], (ImageView)bindings[8], (AppCompatImageView)bindings[6], (LinearLayout)bindings[3], (ProgressBar)bindings[9], null, null, null, (X5WebView)bindings[7]);
      this.timePickerContainer.setTag((Object)null);
      // Registers the included binding as a child, so its own changes reach this binding.
      this.setContainedBinding(this.headerBinding);
      this.linearLayout.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.historyContainer = (ConstraintLayout)bindings[2];
      this.historyContainer.setTag((Object)null);
      this.setRootTag(root);
      // Marks everything dirty and schedules the first executeBindings pass.
      this.invalidateAll();
   }

   /**
    * Header changes on local field 1 set bit 2. No mask in executeBindings includes bit 2, so such
    * a change only reaches the closing executeBindingsOn call.
    */
   private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Only fieldId 0 is accepted; returning false for any other id tells the caller that nothing
    * needs a rebind.
    */
   private boolean onChangeModelMEmsHistoryModel(MutableLiveData<PlantHistoryModel> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeModelMQueryStatus(MutableLiveData<Boolean> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Copies and clears the dirty bits under the lock, so a change that arrives during the pass
    * marks a fresh rebind instead of being lost.
    */
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChartLandEmsViewModel model = this.model;
      TimeIncreaseReduceModel timeIncreaseReduce;
      int historyVisibility;
      int queryStatusVisibility;
      // 61 is every bit except the header bit 2. The later masks are all subsets of 61, so when
      // none of these bits are set no LiveData is read and no view is touched.
      if((61L & dirtyFlags) != 0L) {
         // 49 is 1 + 16 + 32: the loading value changed, a new model was set, or a full refresh
         // was requested.
         long queryStatusDirty = dirtyFlags & 49L;
         if(queryStatusDirty != 0L) {
            LiveData queryStatus;
            if(model != null) {
               queryStatus = model.loadingLiveData;
            } else {
               queryStatus = null;
            }

            // Registering under id 0 moves the observer to the current model's LiveData, or drops
            // it when the model is null.
            this.updateLiveDataRegistration(0, queryStatus);
            // safeUnbox turns null into false, so a missing model or an unset value makes
            // linearLayout GONE.
            boolean queryStatusValue = ViewDataBinding.safeUnbox(queryStatus != null ? (Boolean)queryStatus.getValue() : null);
            if(queryStatusDirty != 0L) {
               if(queryStatusValue) {
                  dirtyFlags |= 512L;
               } else {
                  dirtyFlags |= 256L;
               }
            }

            if(!queryStatusValue) {
               queryStatusVisibility = View.GONE;
            } else {
               queryStatusVisibility = View.VISIBLE;
            }
         } else {
            queryStatusVisibility = View.VISIBLE;
         }

         // 52 is 4 + 16 + 32, the bits that affect the history container.
         long historyDirty = dirtyFlags & 52L;
         if(historyDirty != 0L) {
            LiveData history;
            if(model != null) {
               history = model.historyLiveData;
            } else {
               history = null;
            }

            this.updateLiveDataRegistration(2, history);
            PlantHistoryModel historyValue;
            if(history != null) {
               historyValue = (PlantHistoryModel)history.getValue();
            } else {
               historyValue = null;
            }

            boolean display;
            if(historyValue != null) {
               display = historyValue.isDisplay();
            } else {
               display = false;
            }

            if(historyDirty != 0L) {
               if(display) {
                  dirtyFlags |= 128L;
               } else {
                  dirtyFlags |= 64L;
               }
            }

            // A history model whose isDisplay is true hides historyContainer; a null model or a
            // false flag shows it.
            if(display) {
               historyVisibility = View.GONE;
            } else {
               historyVisibility = View.VISIBLE;
            }
         } else {
            historyVisibility = View.VISIBLE;
         }

         // 56 is 8 + 16 + 32; with a null model or an unset value the header receives null.
         if((dirtyFlags & 56L) != 0L) {
            LiveData timeIncreaseReduceData;
            if(model != null) {
               timeIncreaseReduceData = model.chartSettingsLiveData;
            } else {
               timeIncreaseReduceData = null;
            }

            this.updateLiveDataRegistration(3, timeIncreaseReduceData);
            if(timeIncreaseReduceData != null) {
               timeIncreaseReduce = (TimeIncreaseReduceModel)timeIncreaseReduceData.getValue();
            } else {
               timeIncreaseReduce = null;
            }
         } else {
            timeIncreaseReduce = null;
         }
      } else {
         // Defaults for the case where no relevant bit is set; the masked updates below then skip
         // every view.
         historyVisibility = View.VISIBLE;
         timeIncreaseReduce = null;
         queryStatusVisibility = View.VISIBLE;
      }

      if((56L & dirtyFlags) != 0L) {
         this.headerBinding.setModel(timeIncreaseReduce);
      }

      if((49L & dirtyFlags) != 0L) {
         this.linearLayout.setVisibility(queryStatusVisibility);
      }

      if((52L & dirtyFlags) != 0L) {
         this.historyContainer.setVisibility(historyVisibility);
      }

      // Runs the header's own pending bindings after its model is set, on every pass, including
      // passes triggered only by bit 2.
      ViewDataBinding.executeBindingsOn(this.headerBinding);
   }

   /**
    * Reports pending work if any bit is set here or if the header binding has its own pending
    * work.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.headerBinding.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning 32 instead of OR-ing it in is enough, because 32 is part of every mask used
         // in executeBindings.
         this.mDirtyFlags = 32L;
      }

      this.headerBinding.invalidateAll();
      this.requestRebind();
   }

   /**
    * Dispatches by local field id: 0 loading data, 1 header binding, 2 history data, 3 chart
    * settings. Any other id returns false.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return localFieldId != 2?localFieldId != 3?false:this.onChangeModelMTimeIncreaseReduce((MutableLiveData)object, fieldId):this.onChangeModelMEmsHistoryModel((MutableLiveData)object, fieldId);
         } else {
            return this.onChangeIncludeTimepicker((IncludeTimePickerBinding)object, fieldId);
         }
      } else {
         return this.onChangeModelMQueryStatus((MutableLiveData)object, fieldId);
      }
   }

   /**
    * Passes the owner on to the header as well, so its LiveData bindings follow the same
    * lifecycle.
    */
   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.headerBinding.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * Stores the model and sets bit 16, which is in all three masks. The next pass therefore
    * rereads every LiveData and re-registers the observers against the new model.
    */
   @Override
   public void setModel(ChartLandEmsViewModel model) {
      this.model = model;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   /**
    * Variable id 1 is the model; any other id is reported as not handled.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      if(1 == variableId) {
         this.setModel((ChartLandEmsViewModel)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
