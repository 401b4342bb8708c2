/*
 * Lists regions in a bottom popup. The nested adapter shows each region's name, highlights the
 * region whose area code matches the current selection, and hides the divider on the row matching
 * the last item's code. Tapping a row dismisses the popup and reports that region. Cancel only
 * dismisses. setSelectType can move the highlight while the popup is open.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.ticket.ContactInfoModel;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import unnamed.OnItemClickListener2;
import unnamed.ResultCallback;

public class CustomAttachTicketAddressPopup extends BottomPopupView {
    private final List<ContactInfoModel.RegionInfo> data;
    private final ResultCallback<ContactInfoModel.RegionInfo> listener;
    private final Context mContext;
    private DeviceTypeAdapter adapter;
    /**
     * The selection must be non-null with a non-null area code whenever rows are bound, because
     * convert dereferences it for every row.
     */
    private ContactInfoModel.RegionInfo selectType;

    public CustomAttachTicketAddressPopup(Context context, List<ContactInfoModel.RegionInfo> data, ContactInfoModel.RegionInfo selectType, ResultCallback<ContactInfoModel.RegionInfo> listener) {
        super(context);
        this.mContext = context;
        this.data = data;
        this.selectType = selectType;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_select_country_region;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rvDeviceType = findViewById(R.id.rv_device_type);
        rvDeviceType.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the same list used for click lookup, so adapter positions match
        // data indices.
        adapter = new DeviceTypeAdapter(mContext, data, selectType);
        rvDeviceType.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                dismiss();
                listener.callBack(data.get(position));
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    public void setSelectType(ContactInfoModel.RegionInfo selectType) {
        this.selectType = selectType;
        // Before onCreate there is no adapter, so only the field is stored, and onCreate hands it
        // to the new adapter.
        if (adapter!=null) {
            adapter.setSelectType(selectType);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * As a static nested class it holds no reference to the popup, so the context is passed in
     * explicitly.
     */
    private static class DeviceTypeAdapter extends BaseQuickAdapter<ContactInfoModel.RegionInfo, BaseViewHolder> {

        private ContactInfoModel.RegionInfo selectType;
        private final Context mContext;

        public DeviceTypeAdapter(Context context, List<ContactInfoModel.RegionInfo> data, ContactInfoModel.RegionInfo selectType) {
            super(R.layout.item_select_country_region, data);
            mContext = context;
            this.selectType = selectType;
        }

        public void setSelectType(ContactInfoModel.RegionInfo selectType) {
            this.selectType = selectType;
        }

        @Override
        protected void convert(BaseViewHolder holder, ContactInfoModel.RegionInfo deviceType) {
            TextView tvDeviceType = holder.getView(R.id.tv_device_type);
            tvDeviceType.setText(deviceType.getAreaName());
            // Rows are matched by area code, not by object identity. A selection obtained
            // separately still highlights the row with the same code.
            if (selectType.getAreaCode().equals(deviceType.getAreaCode())) {
                tvDeviceType.setTextColor(mContext.getColor(R.color._ffffff));
            } else {
                tvDeviceType.setTextColor(mContext.getColor(R.color._B7B7B7));
            }
            // The row is compared with the last item by area code. If another row shares the last
            // row's code, that row also loses its divider.
            if (getData().get(getData().size() - 1).getAreaCode().equals(deviceType.getAreaCode())) {
                holder.setVisible(R.id.view_divider, false);
            } else {
                holder.setVisible(R.id.view_divider, true);
            }
        }
    }
}
