/*
 * Shows a centered popup with a two-column grid of device variables. The user toggles variables up
 * to a limit held by the adapter, then confirms to pass the selection to a callback. The
 * constructor only stores the lists and the callback. `onCreate` binds the views, wires the cancel
 * and confirm buttons, and then builds the grid, so `mAdapter` exists only after the popup has
 * been created.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceVariablesModel;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceVariableAdapter;
import unnamed.OnItemClickListener2;
import unnamed.ResultCallback;

public class ScreenDialog extends CenterPopupView {

    private RecyclerView rvScreen;

    private Context mContext;
    private List<DeviceVariablesModel.Variables> mScreens;
    private List<DeviceVariablesModel.Variables> mChooseScreens;
    private DeviceVariableAdapter  mAdapter;
    
    /**
     * Receives the chosen variables as an array, in the order of the adapter's choose list.
     */
    private ResultCallback<DeviceVariablesModel.Variables[]> listener;

    public ScreenDialog(Context context, List<DeviceVariablesModel.Variables> mScreens, List<DeviceVariablesModel.Variables> mChooseScreens ,ResultCallback<DeviceVariablesModel.Variables[]> listener) {
        super(context);
        this.mScreens = mScreens;
        this.mChooseScreens = mChooseScreens;
        this.listener = listener;
    }

    /**
     * A null `mScreens` is replaced with an empty list, so the adapter and the click handler
     * always have a list to index.
     */
    private void initRecycler() {
        if (mScreens == null) {
            mScreens = new ArrayList<>();
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvScreen.setLayoutManager(layoutManager);

        mAdapter = new DeviceVariableAdapter(R.layout.item_chart_screen, mScreens);
        rvScreen.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int maxChoose = mAdapter.getmMaxChoose();
                List<DeviceVariablesModel.Variables> chooseList = mAdapter.getmChooseList();
                // Below the cap, a tap toggles the item. At the cap, only removal is allowed. For
                // example, with a max of 3 and 3 already chosen, tapping an unchosen item does
                // nothing, while tapping a chosen one removes it.
                if (chooseList.size() < maxChoose) {   //进行拦截 只能选n个
                    if (chooseList.contains(mScreens.get(position))) {
                        mAdapter.removeChoose(mScreens.get(position));
                    } else {
                        mAdapter.addChoose(mScreens.get(position));
                    }
                } else if (chooseList.size() == maxChoose && chooseList.contains(mScreens.get(position))){
                    mAdapter.removeChoose(mScreens.get(position));
                }
            }
        });
        // A preselection is applied only when it is non-empty. Otherwise the adapter keeps its own
        // initial choose list.
        if (mChooseScreens!=null&&mChooseScreens.size()>0) {
            mAdapter.setmChooseList(mChooseScreens);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_screen;
    }

    /**
     * Cancel closes without calling back. Confirm calls back and closes only when at least one
     * variable is chosen, so an empty selection leaves the popup open.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Starting from a zero-length array lets the length check below also cover an
                // empty selection.
                DeviceVariablesModel.Variables[] variables = new DeviceVariablesModel.Variables[0];
                if (mAdapter.getmChooseList().size()>0) {
                    variables = new DeviceVariablesModel.Variables[mAdapter.getmChooseList().size()];
                    for (int i = 0; i < mAdapter.getmChooseList().size(); i++) {
                        variables[i] = mAdapter.getmChooseList().get(i);
                    }
                }
                if (variables.length>0) {
                    listener.callBack(variables);
                    dismiss();
                 }


                break;
        }

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // `rvScreen` must be found before `initRecycler` runs, because that method sets the layout
        // manager and adapter on it.
        rvScreen = findViewById(R.id.rv_screen);

        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_sure).setOnClickListener(this::onClick);
        initRecycler();
    }
}
