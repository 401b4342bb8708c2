/*
 * Bottom sheet listing charger cards from which the user picks a subset, then returns the picks
 * through a callback. The constructor stores the full list, the caller's list of current picks and
 * the callback. initPopupContent binds both lists to an adapter in a vertical RecyclerView and
 * wires the reset and confirm buttons. Picks are handed back as the same list object the caller
 * passed in, not as a copy.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.charger.ChargerCardModel;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import unnamed.ChargerEVNameAdapter;
import unnamed.ResultCallback;

public class CustomChargerEVNamePartShadowPopup extends BottomPopupView {

    /**
     * Caller-owned list of picked cards. Reset empties it in place, so the caller's list is
     * cleared even if the sheet is then closed without confirming.
     */
    private List<ChargerCardModel> selectEvData;
    private List<ChargerCardModel> evData;
    private Context mContext;
    private String title;
    private ChargerEVNameAdapter mAdapter;
    private final ResultCallback<List<ChargerCardModel>> clickListener;

    public CustomChargerEVNamePartShadowPopup(Context context, String title, List<ChargerCardModel> data, List<ChargerCardModel> selectevData, ResultCallback<List<ChargerCardModel>> listener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.evData = data;
        this.selectEvData = selectevData;
        this.clickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_charger_select_ev_name;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RecyclerView recyclerView = findViewById(R.id.rv_ev_name);
        TextView tvTitle = findViewById(com.bumptech.glide.R.id.title);
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChargerEVNameAdapter(mContext, evData, selectEvData);
        recyclerView.setAdapter(mAdapter);

        TextView tvReset = findViewById(R.id.tv_reset);
        TextView tvSure = findViewById(R.id.tv_sure);

        tvReset.setOnClickListener(v -> {
            selectEvData.clear();
            mAdapter.notifyDataSetChanged();
        });

        // Hands back that same selection list, then closes the sheet.
        tvSure.setOnClickListener(v -> {
            clickListener.callBack(selectEvData);
            dismiss();
        });
    }
}
