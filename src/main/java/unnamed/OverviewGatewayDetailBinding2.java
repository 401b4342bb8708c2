/*
 * Connects a gateway detail layout of 39 mapped views to an OverviewGatewayDetailViewModel,
 * including an included time-picker binding and a title bar bound from its view. The model's
 * history and timeIncreaseReduce LiveData are observed as local fields 0 and 2, and each change
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings takes and clears the flags
 * under the lock, then reads only the LiveData whose bits are set. From the history value it hides
 * or shows mboundView2, and it passes the timeIncreaseReduce value to toolbarBinding.
 * Invalidation, pending state and the lifecycle owner are forwarded to toolbarBinding together
 * with this binding's own.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import androidx.lifecycle.MutableLiveData;

public class OverviewGatewayDetailBinding2 extends OverviewGatewayDetailBinding  {
        /**
         * 39 is the size of the bindings array. Slot 0 is the root and slots 1 and 2 are inner
         * containers, slot 4 comes from the include, and the other slots come from sViewsWithIds.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);
        private static final SparseIntArray sViewsWithIds;

        static {
            // The layout included inside the view at slot 1 has its binding stored at slot 4,
            // which the constructor casts to IncludeTimePickerBinding.
            sIncludes.setIncludes(1, new String[]{"include_radio_group_time_picker"}, new int[]{4},
                    new int[]{R.layout.include_radio_group_time_picker});
            sViewsWithIds = new SparseIntArray();
            // top_bar goes to slot 3, which the constructor turns into a title bar binding instead
            // of casting it to a plain view.
            sViewsWithIds.put(R.id.top_bar, 3);
            sViewsWithIds.put(R.id.swipeLayout, 5);
            sViewsWithIds.put(R.id.nsv_container, 6);
            sViewsWithIds.put(R.id.tv_device_status, 7);
            sViewsWithIds.put(R.id.iv_device_image, 8);
            sViewsWithIds.put(R.id.cl_name_sn, 9);
            sViewsWithIds.put(R.id.tv_device_name, 10);
            sViewsWithIds.put(R.id.tv_sn, 11);
            sViewsWithIds.put(R.id.iv_sn_right, 12);
            sViewsWithIds.put(R.id.tv_update_time, 13);
            sViewsWithIds.put(R.id.cl_rail, 14);
            sViewsWithIds.put(R.id.cl_rail_power, 15);
            sViewsWithIds.put(R.id.cl_power, 16);
            sViewsWithIds.put(R.id.tv_device_power_title, 17);
            sViewsWithIds.put(R.id.tv_device_power, 18);
            sViewsWithIds.put(R.id.tv_device_power_unit, 19);
            sViewsWithIds.put(R.id.cl_signal, 20);
            sViewsWithIds.put(R.id.tv_signal_strength_title, 21);
            sViewsWithIds.put(R.id.iv_rail_signal_strength, 22);
            sViewsWithIds.put(R.id.cl_limit_power, 23);
            sViewsWithIds.put(R.id.tv_limit_power_title, 24);
            sViewsWithIds.put(R.id.tv_limit_power, 25);
            sViewsWithIds.put(R.id.tv_limit_power_unit, 26);
            sViewsWithIds.put(R.id.cl_meter_info, 27);
            sViewsWithIds.put(R.id.tv_meter_info, 28);
            sViewsWithIds.put(R.id.cl_settings, 29);
            sViewsWithIds.put(R.id.tv_settings, 30);
            sViewsWithIds.put(R.id.ll_time_summary, 31);
            sViewsWithIds.put(R.id.ll_chart_title, 32);
            sViewsWithIds.put(R.id.tv_chart_title, 33);
            sViewsWithIds.put(R.id.iv_chart_title, 34);
            sViewsWithIds.put(R.id.el_time_picker, 35);
            sViewsWithIds.put(R.id.web_chart, 36);
            sViewsWithIds.put(R.id.iv_no_data, 37);
            sViewsWithIds.put(R.id.iv_chart_screen, 38);
        }

        /**
         * Slots 0 to 2 have no id. They are kept so their tags can be cleared, and mboundView2 is
         * the view whose visibility is bound.
         */
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
        private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
        /**
         * Bit meanings: 0x1 history changed, 0x2 included picker changed, 0x4 timeIncreaseReduce
         * changed, 0x8 model replaced, 0x10 full invalidation.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

        public OverviewGatewayDetailBinding2(DataBindingComponent bindingComponent, View root) {
            // mapBindings walks the root once to fill the 39 slots, and a view it does not find
            // leaves its slot null.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
        }
        private OverviewGatewayDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 3 is the count of observed local fields, which matches ids 0 to 2 in onFieldChange.
            super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[35]
            , (IncludeTimePickerBinding) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (bindings[3] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.valroto.foxcloud.ui.view.widget.webview.X5WebView) bindings[36]
            );
            // Registers the child with this binding so the child's rebind requests go through this
            // one. toolbarBinding has to be set by the super constructor before this call.
            setContainedBinding(this.toolbarBinding);
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            // The view is held in a field from here on, so the tag that mapBindings used to find
            // it is no longer needed.
            this.mboundView0.setTag(null);
            this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
            this.mboundView2.setTag(null);
            // Stores this binding on the root view so the root can be mapped back to it.
            setRootTag(root);
            // Marks everything dirty and schedules the first executeBindings.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x10 falls under both masks, 0x19 and 0x1c, so the next pass reloads history
                    // and timeIncreaseReduce even if no LiveData fired.
                    mDirtyFlags = 0x10L;
            }
            // The child is invalidated too, so its views refresh in the same pass through
            // executeBindingsOn.
            toolbarBinding.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // The flags are read under the same lock that guards every method that writes
                // mDirtyFlags.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the child counts as pending here, because the child's bindings run
            // from this executeBindings.
            if (toolbarBinding.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // Forwarded so that LiveData in the child is observed with the same owner.
            toolbarBinding.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
                // Id 1 is the only variable accepted. For any other id nothing changes and false
                // is returned.
                if (1 == variableId) {
                    setModel((com.valroto.foxcloud.ui.viewModel.main.device.OverviewGatewayDetailViewModel) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
        }

        @Override
        public void setModel(com.valroto.foxcloud.ui.viewModel.main.device.OverviewGatewayDetailViewModel Model) {
            this.mModel = Model;
            synchronized(this) {
                // 0x8 falls under both masks, so a new model re-reads both LiveData and moves the
                // observers to the new instances.
                mDirtyFlags |= 0x8L;
            }
            // notifyPropertyChanged tells listeners of property 1, and requestRebind schedules
            // executeBindings.
            notifyPropertyChanged(1);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the index given at registration: 0 for history and 2 for
            // timeIncreaseReduce in executeBindings, and 1 for the included picker. Returning true
            // tells the framework a rebind is needed.
            switch (localFieldId) {
                case 0 :
                    return onChangeModelMHistoryModel((MutableLiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel>) object, fieldId);
                case 1 :
                    return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
                case 2 :
                    return onChangeModelMTimeIncreaseReduce((MutableLiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeModelMHistoryModel(MutableLiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel> ModelMHistoryModel, int fieldId) {
            // LiveData changes arrive with fieldId 0. Any other id is ignored and returns false.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding IncludeTimepicker, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        // 0x2 is in neither 0x19 nor 0x1c, so this bit makes hasPendingBindings
                        // true but leads executeBindings to read neither LiveData.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel> ModelMTimeIncreaseReduce, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        // 0x4 falls only under 0x1c, so this change refreshes the toolbar model
                        // and leaves mboundView2 alone.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // The flags are copied and cleared in one locked step, so changes that arrive
                // while the rest of this method runs set fresh bits and lead to another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            androidx.lifecycle.LiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel> modelMHistoryModel = null;
            com.valroto.foxcloud.ui.viewModel.main.device.OverviewGatewayDetailViewModel model = this.mModel;
            int modelMHistoryModelGetValueSettingsIsDisplayViewVISIBILITYGONEViewVISIBLE = 0;
            androidx.lifecycle.LiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel> modelMTimeIncreaseReduce = null;
            boolean modelMHistoryModelGetValueSettingsIsDisplay = false;
            com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel modelMTimeIncreaseReduceGetValue = null;
            com.valroto.foxcloud.net.model.plant.PlantHistoryModel modelMHistoryModelGetValue = null;

            // 0x1d is the union of the history mask 0x19 and the timeIncreaseReduce mask 0x1c. For
            // example, if only 0x2 is set, 0x2 & 0x1d is 0 and both reads are skipped.
            if ((dirtyFlags & 0x1dL) != 0) {


                    if ((dirtyFlags & 0x19L) != 0) {
                            if (model != null) {
                                // read model.history
                                modelMHistoryModel = model.history;
                            }
                            // This runs even when the value is null, so an observer on an earlier
                            // history LiveData is dropped once the model or its field is null.
                            updateLiveDataRegistration(0, modelMHistoryModel);

                            if (modelMHistoryModel != null) {
                                // read model.history.getValue()
                                modelMHistoryModelGetValue = modelMHistoryModel.getValue();
                            }


                            // A null model, LiveData or value leaves isDisplay false, which makes
                            // mboundView2 VISIBLE.
                            if (modelMHistoryModelGetValue != null) {
                                // read model.history.getValue().isDisplay()
                                modelMHistoryModelGetValueSettingsIsDisplay = modelMHistoryModelGetValue.isDisplay();
                            }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(modelMHistoryModelGetValueSettingsIsDisplay) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read model.history.getValue().isDisplay() ? View.GONE : View.VISIBLE
                        modelMHistoryModelGetValueSettingsIsDisplayViewVISIBILITYGONEViewVISIBLE = ((modelMHistoryModelGetValueSettingsIsDisplay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }

                    if ((dirtyFlags & 0x1cL) != 0) {


                            if (model != null) {
                                // read model.timeIncreaseReduce
                                modelMTimeIncreaseReduce = model.timeIncreaseReduce;
                            }
                            // Registered under field id 2, which onFieldChange routes to
                            // onChangeModelMTimeIncreaseReduce.
                            updateLiveDataRegistration(2, modelMTimeIncreaseReduce);


                            if (modelMTimeIncreaseReduce != null) {
                                // read model.timeIncreaseReduce.getValue()
                                modelMTimeIncreaseReduceGetValue = modelMTimeIncreaseReduce.getValue();
                            }
                    }
            }
            // For example, after setModel dirtyFlags holds 0x8, and 0x8 & 0x1c is nonzero. The
            // toolbar then receives the current value, or null if any link in the chain is null.
            if ((dirtyFlags & 0x1cL) != 0) {

                this.toolbarBinding.setModel(modelMTimeIncreaseReduceGetValue);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // isDisplay true gives GONE and false gives VISIBLE. The visibility is set only
                // when a bit of 0x19 was set, so other changes leave it as it was.
                this.mboundView2.setVisibility(modelMHistoryModelGetValueSettingsIsDisplayViewVISIBILITYGONEViewVISIBLE);
            }
            // Runs the child's pending bindings in this same pass, after its model has been set
            // above.
            executeBindingsOn(toolbarBinding);
        }
}
