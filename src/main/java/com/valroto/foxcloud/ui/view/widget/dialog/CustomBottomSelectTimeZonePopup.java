/*
 * Presents a titled bottom sheet listing plain strings supplied by the caller, used for picking a
 * time zone. onCreate fills in the title, hooks the close icon to onClick, and attaches a
 * SelectTimeZoneAdapter over the given list with a divider. It also wraps the caller's item
 * listener. A row tap first dismisses the popup and then forwards the adapter, row view and
 * position unchanged, so the caller finds the choice by indexing its own list.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import unnamed.OnItemClickListener2;

public class CustomBottomSelectTimeZonePopup extends BottomPopupView {
    private final Context mContext;
    private final List<String> data;
    private final OnItemClickListener2 listener;
    private final String title;


    public CustomBottomSelectTimeZonePopup(Context context, List<String> data, OnItemClickListener2 listener, String title) {
        super(context);
        mContext = context;
        this.data = data;
        this.listener = listener;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_select_timezone;
    }

    /**
     * Public so it can serve as the close icon's method reference; it ignores the view and only
     * dismisses.
     */
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvSelectTitle = findViewById(R.id.tv_select_title);
        tvSelectTitle.setText(title);
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);

        RecyclerView recyclerView = findViewById(R.id.rv_time_zone);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new SelectTimeZoneAdapter(data);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The popup is dismissed before the caller's listener runs. The position passed on
                // is an index into data, since the adapter shows that list unfiltered and in
                // order.
                dismiss();
                listener.onItemClick(adapter, view, position);
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
    }

    private class SelectTimeZoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectTimeZoneAdapter(List<String> data) {
            super(R.layout.item_select_time_zone, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Each row shows the string exactly as supplied, with no formatting or lookup.
            TextView tvSelectTimeZone = holder.getView(R.id.tv_select_time_zone);
            tvSelectTimeZone.setText(item);
        }
    }

}
