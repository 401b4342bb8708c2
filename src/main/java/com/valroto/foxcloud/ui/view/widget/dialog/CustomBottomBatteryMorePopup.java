/*
 * Bottom sheet that shows a master serial number, a collapsible list of slave serial numbers and a
 * list of titled items. The master copy icon and each slave row's copy icon put that serial on the
 * clipboard and show a toast. A tap on an item's icon goes to the caller's
 * OnItemChildClickListener with the item position. onCreate builds both adapters. updateDeviceName
 * must only be called after onCreate, because mAdapter is created there.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.PopupBatteryMoreBinding;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class CustomBottomBatteryMorePopup extends BottomPopupView {

    private final String masterSn;
    private final List<String> slaveSnData;
    private OnItemChildClickListener listener;
    /**
     * The Item objects in this list are changed in place by updateDeviceName. The same list
     * reference is handed to CustomItemAdapter.
     */
    private final List<CustomBottomInverterMorePopup.Item> itemList;
    private final Context mContext;
    private CustomItemAdapter mAdapter;

    public CustomBottomBatteryMorePopup(Context context, String masterSN, List<String> slaveSN,
                                        List<CustomBottomInverterMorePopup.Item> itemList,
                                        OnItemChildClickListener listener) {
        super(context);
        this.mContext = context;
        this.masterSn = masterSN;
        this.slaveSnData = slaveSN;
        this.itemList = itemList;
        this.listener = listener;
    }

    /**
     * Shows the success toast first and then copies the text. Both copy icons go through this
     * helper.
     */
    private void copySN(String sn) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(getContext(), sn);
    }

    private static class ShowSNAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ShowSNAdapter(List<String> data) {
            super(R.layout.item_show_battery_sn, data);
            // Only the copy icon is registered, so onItemChildClick in onCreate fires for that
            // icon alone, with the row position.
            addChildClickViewIds(R.id.iv_slave_sn_copy);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            holder.setText(R.id.tv_slave_sn, s);
        }
    }

    private static class CustomItemAdapter extends BaseQuickAdapter<CustomBottomInverterMorePopup.Item, BaseViewHolder> {

        public CustomItemAdapter(List<CustomBottomInverterMorePopup.Item> data, OnItemChildClickListener listener) {
            super(R.layout.item_inverter_more, data);
            // Wraps the caller's listener. It is called without a null check, so a null listener
            // throws when an icon is tapped.
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    listener.onItemChildClick(baseQuickAdapter, view, i);
                }
            });
            // Only the icon reports child clicks. Taps elsewhere on the row do nothing.
            addChildClickViewIds(R.id.iv_icon);
        }

        @Override
        protected void convert(BaseViewHolder holder, CustomBottomInverterMorePopup.Item s) {
            holder.setText(R.id.tv_title, s.getTitle());
            holder.setText(R.id.tv_content, s.getContent());
            ImageView iv = (ImageView) holder.getView(R.id.iv_icon);
            // An icon resource of -1 means "no icon". Both branches set the visibility because
            // recycled holders keep the state of the row they showed before.
            if (s.getIconRes() != -1) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(s.getIconRes());
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_battery_more;
    }

    /**
     * Used as the close button's click handler through a method reference.
     */
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the view inflated from getImplLayoutId, so the binding's fields map to
        // popup_battery_more.
        PopupBatteryMoreBinding bind = DataBindingUtil.bind(getPopupImplView());
        bind.ivClose.setOnClickListener(this::onClick);
        bind.tvMasterSn.setText(masterSn);
        bind.ivCopySn.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                copySN(masterSn);
            }
        });

        bind.llExpand.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // isExpanded is read before toggle, so the arrow turns according to the state
                // before the change.
                Utils.rotateImage(mContext, bind.ivArrow, bind.expandLayout.isExpanded());
                bind.expandLayout.toggle();
            }
        });
        bind.rvSlaveSn.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<String, BaseViewHolder> snAdapter = new ShowSNAdapter(slaveSnData);
        snAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The row position indexes slaveSnData directly, matching the order the adapter
                // was given.
                copySN(slaveSnData.get(i));
            }
        });
        bind.rvSlaveSn.setAdapter(snAdapter);
        // One divider instance is added to both lists, so both use the same drawable.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        Drawable shapeListDivier = ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn);
        divider.setDrawable(shapeListDivier);
        bind.rvSlaveSn.addItemDecoration(divider);

// Items
        bind.rvItems.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CustomItemAdapter(itemList, listener);
        bind.rvItems.setAdapter(mAdapter);
        bind.rvItems.addItemDecoration(divider);

    }

    /**
     * Replaces the content of the item at position and redraws only that row. The position must be
     * within itemList, or get throws. mAdapter is null until onCreate has run.
     */
    public void updateDeviceName(int position, String str) {
        itemList.get(position).setContent(str);
        mAdapter.notifyItemChanged(position);
    }

}
