/*
 * Shows a list of strings in a vertical RecyclerView inside a popup attached to another view, with
 * the entry equal to selectType drawn in white and the rest in grey. The constructor only stores
 * the context, list, selected value and listener. The popup library calls onCreate when it builds
 * the content, and onCreate binds the list to DeviceTypeAdapter. A tap on a row closes the popup
 * and then passes the adapter, row view and position on to the caller's listener.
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
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

import unnamed.OnItemClickListener2;

public class CustomAttachUserDefineDeviceTypePopup extends AttachPopupView {

    private final List<String> data;
    private final String selectType;
    private final OnItemClickListener2 listener;
    private final Context mContext;

    public CustomAttachUserDefineDeviceTypePopup(Context context, List<String> data, String selectType, OnItemClickListener2 listener) {
        super(context);
        this.mContext = context;
        this.data = data;
        this.selectType = selectType;
        this.listener = listener;

    }

    /**
     * Binds each string to one item_select_device_type row, and colours the row's text by
     * comparing it with the selected value.
     */
    private static class DeviceTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private final Context mContext;
        private final String selectType;

        public DeviceTypeAdapter(Context context, List<String> data, String selectType) {
            super(R.layout.item_select_device_type, data);
            this.mContext = context;
            this.selectType = selectType;
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            TextView tv = (TextView) holder.getView(R.id.tv_device_type);
            tv.setText(s);
            // selectType is the receiver of equals, so it must not be null. A null list entry does
            // not match and is coloured as unselected.
            if (selectType.equals(s)) {
                tv.setTextColor(mContext.getColor(R.color._ffffff));
            } else {
                tv.setTextColor(mContext.getColor(R.color._B7B7B7));
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_user_define_device_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_device_type);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new DeviceTypeAdapter(mContext, data, selectType);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The popup is dismissed before the caller runs, so the caller may open another
                // popup straight away. The position i indexes the data list as passed in.
                dismiss();
                listener.onItemClick(baseQuickAdapter, view, i);
            }
        });
    }
}
