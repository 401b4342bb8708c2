/*
 * Shows a bottom sheet listing the languages returned by Utils.getLanguageList, one row per
 * KeyValueModel with the value as the visible label. onCreate runs after the base popup has
 * inflated popup_list_select_language, and it builds the divider, list and adapter, then wires the
 * row and cancel clicks. Tapping a row hands that entry's key to the ResultCallback, and the
 * cancel view only dismisses.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import unnamed.OnItemClickListener2;
import unnamed.ResultCallback;

public class CustomBottomSelectLanguagePopup extends BottomPopupView {
    /**
     * Receives the key of the tapped language on every row tap, so tapping twice calls it twice.
     */
    private final ResultCallback<String> listener;
    private CustomItemAdapter mAdapter;

    public CustomBottomSelectLanguagePopup(Context context, ResultCallback<String> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_select_language;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        // Replaces the default divider drawable with the app's shared list divider shape.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_list_divier_select_sn);
        itemDecoration.setDrawable(drawable);
        RecyclerView rvItem = findViewById(R.id.rv_item);
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        List<KeyValueModel<String>> languageList = Utils.getLanguageList();
        mAdapter = new CustomItemAdapter(languageList);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                // Position indexes languageList directly, which is the same list given to the
                // adapter, so row i maps to entry i. The popup stays open here, because only the
                // cancel view calls dismiss in this class.
                listener.callBack(languageList.get(position).getKey());
            }
        });
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(itemDecoration);
        findViewById(R.id.tv_cancel).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });
    }

    private static class CustomItemAdapter extends BaseQuickAdapter<KeyValueModel<String>, BaseViewHolder> {

        public CustomItemAdapter(List<KeyValueModel<String>> data) {
            super(R.layout.item_select_language, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KeyValueModel<String> item) {
            // Only the value is displayed, while the key is what the caller gets back.
            helper.setText(R.id.tv_language, item.getValue());
        }
    }
}
