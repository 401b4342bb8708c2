/*
 * Drop-down list shown with a partial shadow, used to pick one device from a quick-settings device
 * list. onCreate binds the layout and fills a QuickSettingSnAdapter built with the current device
 * id. On an item tap it hands the chosen device to the callback and dismisses. The list passed in
 * must be non-null because it is copied into the adapter.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantDevicesQuickSettingsModel;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import unnamed.OnItemClickListener2;
import unnamed.PopupQuickSettingSelectSnBinding;
import unnamed.QuickSettingSnAdapter;
import unnamed.ResultCallback;

public class CustomBottomQuickSettingSelectSnPopup extends PartShadowPopupView {

    private List<PlantDevicesQuickSettingsModel.Device> data;
    private Context mContext;
    private QuickSettingSnAdapter mAdapter;
    private ResultCallback<PlantDevicesQuickSettingsModel.Device> listener;
    /**
     * Given to the adapter when it is built in onCreate.
     */
    private final String currentDeviceId;


    public CustomBottomQuickSettingSelectSnPopup(@NonNull Context context, String currentDeviceId,
                                                 List<PlantDevicesQuickSettingsModel.Device> devices,
                                                 ResultCallback<PlantDevicesQuickSettingsModel.Device> listener) {
        super(context);
        this.currentDeviceId = currentDeviceId;
        this.mContext = context;
        this.data = devices;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_quick_setting_select_sn;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        PopupQuickSettingSelectSnBinding binding = DataBindingUtil.bind(getPopupImplView());
        mAdapter = new QuickSettingSnAdapter(currentDeviceId);
        // Items are appended in list order, so an adapter position points to the same index in
        // data as long as neither list changes afterwards.
        mAdapter.getData().addAll(data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the device from the constructor list rather than the adapter, relying on
                // that matching order; the callback runs before dismiss.
                listener.callBack(data.get(position));
                dismiss();
            }
        });

    }

    public void onClick(View v) {
        dismiss();
    }

}
