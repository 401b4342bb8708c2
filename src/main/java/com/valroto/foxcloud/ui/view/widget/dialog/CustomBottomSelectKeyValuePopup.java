/*
 * Generic bottom sheet that lists key-value items under a given title and forwards the tapped row
 * to the caller's item-click listener. onCreate fills in the title, the close button and the list
 * from a layout also used for time zone selection. It then builds the adapter over data and adds a
 * divider between rows. Tapping a row first dismisses the sheet, then forwards the click.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import unnamed.KeyValueListAdapter;
import unnamed.OnItemClickListener2;

public class CustomBottomSelectKeyValuePopup<T> extends BottomPopupView {
    private final Context mContext;
    private final List<KeyValueModel<T>> data;
    private final OnItemClickListener2 listener;
    private final String title;


    public CustomBottomSelectKeyValuePopup(@NonNull Context context, List<KeyValueModel<T>> data, OnItemClickListener2 listener,String title) {
        super(context);
        mContext = context;
        this.data = data;
        this.listener = listener;
        this.title=title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_select_timezone;
    }

    /**
     * Close-button handler, attached in onCreate through a method reference.
     */
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView selectTitle = findViewById(R.id.tv_select_title);
        selectTitle.setText(title);
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        RecyclerView rvTimeZone = findViewById(R.id.rv_time_zone);
        rvTimeZone.setLayoutManager(new LinearLayoutManager(mContext));

        // Declared as a raw BaseQuickAdapter; the click listener later receives it as
        // BaseQuickAdapter<?, ?> and reads rows by position.
        BaseQuickAdapter adapter = new KeyValueListAdapter<>(data);
        rvTimeZone.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Dismisses before forwarding, so the caller's listener runs while the sheet is
                // already closing. The listener receives the adapter and the position, and reads
                // the item itself.
                dismiss();
                listener.onItemClick(adapter, view, position);
            }
        });

        // Uses a custom drawable for the vertical divider between rows, replacing the default one.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));
        rvTimeZone.addItemDecoration(itemDecoration);
    }

}
