/*
 * A bottom popup that lists inverter rows, each with a title, a content text and an optional icon,
 * in a vertical RecyclerView. Taps on a row's icon go straight to the caller's
 * OnItemChildClickListener with that row's position. The caller can later change one row's content
 * through updateDeviceName. That call needs onCreate to have run first, because onCreate creates
 * the adapter.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class CustomBottomInverterMorePopup extends BottomPopupView {
    private final Context mContext;
    /**
     * The same list object is handed to the adapter, so changes made here show up after a notify
     * call.
     */
    private final List<Item> slaveSnData;
    private OnItemChildClickListener listener;
    private CustomItemAdapter mAdapter;

    public CustomBottomInverterMorePopup(Context context, List<Item> data, OnItemChildClickListener listener) {
        super(context);
        this.mContext = context;
        this.slaveSnData = data;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_inverter_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);

        RecyclerView rvTimeZone = findViewById(R.id.rv_time_zone);

        rvTimeZone.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is kept in a field so that updateDeviceName can refresh single rows.
        rvTimeZone.setAdapter(mAdapter = new CustomItemAdapter(slaveSnData, this.listener));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with a custom shape.
        divider.setDrawable(
                androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));
        rvTimeZone.addItemDecoration(divider);
    }

    /**
     * The position must be a valid index in the list. Only that row is rebound. For example,
     * position 2 updates the third row's content and leaves the others alone.
     */
    public void updateDeviceName(int position, String deviceName) {
        slaveSnData.get(position).setContent(deviceName);
        mAdapter.notifyItemChanged(position);
    }

    public void onClick(View view) {
        dismiss();
    }


    private static class CustomItemAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
        public CustomItemAdapter(List<Item> data, OnItemChildClickListener listener) {
            super(R.layout.item_inverter_more, data);
            // Passes the adapter, the tapped view and the position on to the caller's listener
            // unchanged.
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    listener.onItemChildClick(adapter, view, position);
                }
            });
            // Only the icon view is registered for child clicks, so a row whose icon is GONE
            // cannot send a tap.
            addChildClickViewIds(R.id.iv_icon);
        }

        @Override
        protected void convert(BaseViewHolder holder, Item item) {
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_content, item.getContent());
            ImageView ivIcon = holder.getView(R.id.iv_icon);
            // An iconRes of -1 means the row has no icon. Any other value is loaded as a drawable
            // resource.
            if (item.getIconRes() != -1) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(item.getIconRes());
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A mutable row model. Its content can be replaced after the popup is shown.
     */
    public static class Item {
        private String title;
        private String content;
        private int iconRes;

        public Item(String title, String content, int iconRes) {
            this.title = title;
            this.content = content;
            this.iconRes = iconRes;
        }

        public String getContent() {
            return content;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
