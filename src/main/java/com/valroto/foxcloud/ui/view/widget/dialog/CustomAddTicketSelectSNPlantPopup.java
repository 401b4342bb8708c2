/*
 * Shows product details in a partial-shadow popup through SnPlantAdapter, which is given the
 * current selection. Tapping a row reports that detail to the listener and closes the popup.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ticket.ProductDetailModel;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import unnamed.OnItemClickListener2;
import unnamed.PopupAddTicketSelectSnPlantBinding;
import unnamed.ResultCallback;
import unnamed.SnPlantAdapter;

public class CustomAddTicketSelectSNPlantPopup extends PartShadowPopupView {
    private SnPlantAdapter mAdapter;
    /**
     * Holds the items shown in the list and also serves as the lookup source for the clicked
     * position.
     */
    private List<ProductDetailModel.Detail> data;
    private Context mContext;
    private ResultCallback<ProductDetailModel.Detail> listener;
    private final ProductDetailModel.Detail currentDeviceId;

    public CustomAddTicketSelectSNPlantPopup(Context context, ProductDetailModel.Detail currentDeviceId, List<ProductDetailModel.Detail> data, ResultCallback<ProductDetailModel.Detail> listener) {
        super(context);
        this.currentDeviceId = currentDeviceId;
        mContext = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_ticket_select_sn_plant;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupAddTicketSelectSnPlantBinding binding = DataBindingUtil.bind(getPopupImplView());
        mAdapter = new SnPlantAdapter(mContext, currentDeviceId);
        // The items are copied into the adapter's own list at creation, so later changes to data
        // are not shown in the list. The two lists must keep the same order for click positions to
        // match.
        mAdapter.getData().addAll(data);
        binding.rvSnPlant.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvSnPlant.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener runs before the popup is dismissed.
                listener.callBack(data.get(position));
                dismiss();
            }
        });
    }

    /**
     * Closes the popup without notifying the listener.
     */
    public void onClick(View view) {
        dismiss();
    }
}
