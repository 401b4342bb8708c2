/*
 * Shows a bottom sheet of quick settings for the selected inverter and lets the user choose which
 * entries appear. The constructor keeps the full list and a list of only the checked entries.
 * onCreate binds the views, picks out the four known entries by localized name, clears stale
 * values, observes the view model's LiveData and then requests the selected device's settings.
 * Replies update the work mode text and the NEM checkbox. Taps open the matching screen or switch
 * NEM off. Edit mode shows every entry, and saving stores the checked set as a letter code in
 * SPUtils.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.EnableValue;
import com.valroto.foxcloud.net.model.plant.PlantDevicesQuickSettingsModel;
import com.valroto.foxcloud.net.model.plant.QuickSettingModel;
import com.valroto.foxcloud.net.model.us.USSettingGetModel;
import com.valroto.foxcloud.ui.view.main.ActiveConnectionActivity;
import com.valroto.foxcloud.ui.view.main.SmartCircultActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.PopupQuickSettingBinding;
import unnamed.QuickSettingAdapter;
import unnamed.DeviceSettingView;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ResultCallback;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.SPUtils;

public class CustomBottomInverterQuickSettingPopupUS extends BottomPopupView {

    private final Context mContext;
    private final DeviceSettingView plantFragmentFlow;
    private final LifecycleOwner lifecycleOwner;
    private PopupQuickSettingBinding bind;
    private List<QuickSettingModel> data;

    private final List<PlantDevicesQuickSettingsModel.Device> snData;
    private PlantDevicesQuickSettingsModel.Device mCurrentSelectSn;
    private final List<QuickSettingModel> rawData;

    private QuickSettingAdapter mAdapter;
    private QuickSettingModel workMode, nem, smartCircuit, activeConnection;

    private boolean isEdit = false;

    public CustomBottomInverterQuickSettingPopupUS(Context context,
                                                   DeviceSettingView plantFragmentFlow,
                                                   LifecycleOwner lifecycleOwner,
                                                   List<QuickSettingModel> data,
                                                   List<PlantDevicesQuickSettingsModel.Device> snData) {
        super(context);
        this.mContext = context;
        this.plantFragmentFlow = plantFragmentFlow;
        this.lifecycleOwner = lifecycleOwner;
        this.rawData = data;
        // rawData and data share the same model objects, so checking an item in edit mode changes
        // both lists; data is a separate list that holds only the entries checked now.
        this.data = data.stream().filter(QuickSettingModel::isChecked).collect(Collectors.toList());
        this.snData = snData;
        // snData needs at least one device, because the first one is selected when the popup
        // opens.
        this.mCurrentSelectSn = snData.get(0);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_quick_setting;
    }

    @Override
    protected void onCreate() {
        // initView must run before updateData, because updateData calls notifyDataSetChanged on
        // mAdapter, which initView creates. The observers are set up before getDeviceData sends
        // the request.
        super.onCreate();
        initView();
        getData();
        updateData();
        setCallback();
        getDeviceData();
    }

    private void getData() {
        // Entries match on the localized string from resources, so a model whose name equals none
        // of the four strings leaves its field null. A duplicate name overwrites the earlier
        // match.
        for (QuickSettingModel model : rawData) {
            if (model.getName().equals(mContext.getString(R.string.work_mode))) {
                workMode = model;
            } else if (model.getName().equals(mContext.getString(R.string.nem_3))) {
                nem = model;
            } else if (model.getName().equals(mContext.getString(R.string.smart_circuit))) {
                smartCircuit = model;
            } else if (model.getName().equals(mContext.getString(R.string.active_connection))) {
                activeConnection = model;
            }
        }
    }

    private void getDeviceData() {
        // The reply does not come back here; it arrives later through the usSetting observer set
        // up in setCallback.
        plantFragmentFlow.getUsSettingGetModel(mCurrentSelectSn.getId());
    }

    private void initView() {
        bind = DataBindingUtil.bind(getPopupImplView());
        // The device picker is only useful with more than one device, so it is hidden when the
        // list has exactly one.
        if (snData != null && snData.size() == 1) {
            bind.llSelectSn.setVisibility(GONE);
        }
        bind.tvTitle.setText(R.string.inv);
        bind.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode lists every entry in rawData so each can be checked or
                // unchecked; leaving without saving goes back to the saved list.
                isEdit = !isEdit;
                if (isEdit) {
                    bind.ivEdit.setImageResource(R.drawable.icon_edit_back);
                    bind.tvSave.setVisibility(View.VISIBLE);
                    mAdapter.editMode = true;
                    mAdapter.setNewInstance(rawData);
                } else {
                    bind.ivEdit.setImageResource(R.drawable.icon_edit_plant_white);
                    bind.tvSave.setVisibility(View.GONE);
                    mAdapter.editMode = false;
                    mAdapter.setNewInstance(data);
                    // Unchecks every entry that is not in the saved list, so checks made while
                    // editing do not carry over after editing is cancelled.
                    for (QuickSettingModel model : rawData) {
                        if (!data.contains(model)) {
                            model.setChecked(false);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();

            }
        });
        bind.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = false;
                bind.ivEdit.setImageResource(R.drawable.icon_edit_plant_white);
                bind.tvSave.setVisibility(View.GONE);

                bind.llSelectSn.setOnClickListener(snClickListener);
                mAdapter.setOnItemClickListener(itemClickListener);
                mAdapter.setOnItemChildClickListener(itemChildClickListener);
                mAdapter.setNewInstance(data);
                mAdapter.editMode = false;
                mAdapter.notifyDataSetChanged();

                // data is cleared and refilled after being passed to the adapter. The new list
                // holds only the four known entries, in a fixed order.
                data.clear();
                StringBuilder sb = new StringBuilder();
                //a-work mode b-NEM c-smart circuit d-active connection
                if (workMode != null && workMode.isChecked()) {
                    sb.append("a");
                    data.add(workMode);
                }
                if (nem != null && nem.isChecked()) {
                    sb.append("b");
                    data.add(nem);
                }
                if (smartCircuit != null && smartCircuit.isChecked()) {
                    sb.append("c");
                    data.add(smartCircuit);
                }
                if (activeConnection != null && activeConnection.isChecked()) {
                    sb.append("d");
                    data.add(activeConnection);
                }
                // An empty string is stored when none of the four entries is checked.
                SPUtils.getInstance().put("quick_settings_us_12_6", sb.toString());
            }
        });

        bind.tvName.setText(mCurrentSelectSn.getName());
        bind.tvSn.setText(mCurrentSelectSn.getSn());
        mAdapter = new QuickSettingAdapter(mContext);
        bind.rvQuickSetting.setLayoutManager(new LinearLayoutManager(mContext));
        bind.rvQuickSetting.setAdapter(mAdapter);
        mAdapter.setNewInstance(data);
        bind.llSelectSn.setOnClickListener(snClickListener);
        mAdapter.setOnItemClickListener(itemClickListener);
        mAdapter.setOnItemChildClickListener(itemChildClickListener);
    }


    private void setCallback() {
        PlantViewModel model = plantFragmentFlow.initViewModel();
        // Removing earlier observers first stops them piling up when this popup is opened again
        // with the same lifecycle owner.
        model.usSetting.removeObservers(lifecycleOwner);
        model.usSetting.observe(lifecycleOwner, new Observer<USSettingGetModel>() {
            @Override
            public void onChanged(USSettingGetModel usSettingGetModel) {
                if (usSettingGetModel == null) {
                    return;
                }
                // A reply with a non-empty mode only updates the work mode row; the NEM checkbox
                // changes only when mode is empty and nem3 is present.
                if (!TextUtils.isEmpty(usSettingGetModel.getMode())) {
                    if (workMode != null) {
                        workMode.setContent(StringFormatUtil.getWorkMode(mContext, usSettingGetModel.getMode()));
                        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(workMode));
                    }
                } else if (usSettingGetModel.getNem3() != null && nem != null) {
                    EnableValue enableValue = usSettingGetModel.getNem3();
                    nem.setContentCheckBox(enableValue.isEnable());
                    mAdapter.notifyItemChanged(mAdapter.getData().indexOf(nem));
                }
            }
        });

        model.usSettingSaved.removeObservers(lifecycleOwner);
        model.usSettingSaved.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Any non-null result, true or false, flips the NEM checkbox. The null that
                // updateData sets is skipped.
                if (nem != null && success != null) {
                    nem.setContentCheckBox(!nem.isContentCheckBox());
                    mAdapter.notifyItemChanged(mAdapter.getData().indexOf(nem));
                }
            }
        });

    }

    private void updateData() {
        PlantViewModel model = plantFragmentFlow.initViewModel();
        // Clearing both LiveData values stops the observers from applying the previous device's
        // reply once they are attached or a new device is chosen.
        model.usSetting.setValue(null);
        model.usSettingSaved.setValue(null);
        if (workMode != null) {
            workMode.setContent("");
        }
        if (nem != null) {
            nem.setContentCheckBox(false);
        }
        if (smartCircuit != null) {
            smartCircuit.setContent("");
        }
        if (activeConnection != null) {
            activeConnection.setContent("");
        }
        mAdapter.notifyDataSetChanged();
    }

    //inv点击
    private final View.OnClickListener snClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isEdit) {
                return;
            }
            // Choosing a device in the picker updates the header, clears the old values and
            // requests settings for the new device id.
            BasePopupView popupView = new CustomBottomQuickSettingSelectSnPopup(mContext,
                    mCurrentSelectSn.getId(),
                    snData,
                    new ResultCallback<PlantDevicesQuickSettingsModel.Device>() {
                        @Override
                        public void callBack(PlantDevicesQuickSettingsModel.Device device) {
                            mCurrentSelectSn = device;
                            bind.tvName.setText(device.getName());
                            bind.tvSn.setText(device.getSn());
                            updateData();
                            getDeviceData();
                        }
                    });
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.atView = bind.viewAnchor;
            // The dropdown has the width of the device row and is shifted by the row's x position,
            // so it lines up under that row below viewAnchor.
            popupInfo.popupWidth = bind.llSelectSn.getMeasuredWidth();
            popupInfo.offsetX = (int) bind.llSelectSn.getX();
            popupInfo.hasShadowBg = Boolean.TRUE;
            popupInfo.hasBlurBg = Boolean.FALSE;
            popupInfo.popupPosition = PopupPosition.Bottom;
            popupView.popupInfo = popupInfo;
            popupView.show();
        }
    };

    /**
     * Jump to other page
     */
    private final OnItemClickListener2 itemClickListener = new OnItemClickListener2() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            if (isEdit) {
                return;
            }
            // i indexes the list currently in the adapter, which is data whenever edit mode is
            // off.
            QuickSettingModel model = mAdapter.getData().get(i);
            if (!model.isEnable()) {
                return;
            }
            if (model.getName().equals(mContext.getString(R.string.work_mode))) {
                plantFragmentFlow.jumpToUSWorkModeForResult(mCurrentSelectSn.getId());
            } else if (model.getName().equals(mContext.getString(R.string.nem_3))) {
                plantFragmentFlow.jumpToNemForResult(mCurrentSelectSn.getId());
            } else if (model.getName().equals(mContext.getString(R.string.smart_circuit))) {
                Intent intent = new Intent(mContext, SmartCircultActivity.class);
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                intent.putExtra("sn", mCurrentSelectSn.getSn());
                mContext.startActivity(intent);
            } else if (model.getName().equals(mContext.getString(R.string.active_connection))) {
                Intent intent = new Intent(mContext, ActiveConnectionActivity.class);
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                mContext.startActivity(intent);
            }
        }
    };

    private final OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            if (isEdit) {
                return;
            }
            QuickSettingModel model = mAdapter.getData().get(i);
            // For item type 1, only a tap on tv_content counts; taps on other child views of that
            // row are ignored.
            if (model.getItemType() == 1 && view.getId() != R.id.tv_content) {
                return;
            }
            if (!model.isEnable()) {
                return;
            }
            if (model.getName().equals(mContext.getString(R.string.work_mode))) {
                plantFragmentFlow.jumpToUSWorkModeForResult(mCurrentSelectSn.getId());
            } else if (model.getName().equals(mContext.getString(R.string.nem_3))) {
                // If NEM is enabled, the tap sends a request to disable it (for example, true
                // sends false); the usSettingSaved observer then flips the checkbox. If NEM is
                // off, the NEM screen opens to set it up.
                if (nem.isContentCheckBox()) {
                    plantFragmentFlow.setUsSettingSetModel(mCurrentSelectSn.getId(), !nem.isContentCheckBox());
                } else {
                    plantFragmentFlow.jumpToNemForResult(mCurrentSelectSn.getId());
                }
            } else if (model.getName().equals(mContext.getString(R.string.smart_circuit))) {
                Intent intent = new Intent(mContext, SmartCircultActivity.class);
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                intent.putExtra("sn", mCurrentSelectSn.getSn());
                mContext.startActivity(intent);
            } else if (model.getName().equals(mContext.getString(R.string.active_connection))) {
                Intent intent = new Intent(mContext, ActiveConnectionActivity.class);
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                mContext.startActivity(intent);
            }
        }
    };

}
