/*
 * Shows a list of strings as a three-column grid in a drop-down popup, highlighting the entry
 * equal to the chosen string and scrolling it into view. The constructor builds the popup and grid
 * at once. A caller then registers a callback with setmCallBack and calls showPop against an
 * anchor view. Tapping a cell moves the highlight to it, reports its index through the callback
 * and dismisses the popup, which can be shown again with the new highlight.
 */
package com.valroto.foxcloud.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;

import java.util.List;

import unnamed.SelectableStringAdapter;
import unnamed.OnItemClickListener2;
import unnamed.ResultCallback;

public class CalendarDialogHelper {
    private PopupWindow mPop;
    private Context mContext;
    private SelectableStringAdapter mAdapter;
    private List<String> mDatas;
    private String mChoose;
    private ResultCallback<Integer> mCallBack;

    public CalendarDialogHelper(Context context, List<String> list, String choose) {
        mContext = context;
        mDatas = list;
        mChoose = choose;
        initPopWindow();
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_calendar_pop, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_calendar_dialog);
        initRecyleView(recyclerView);
        // The final true makes the popup focusable, so it takes focus while it is open.
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setTouchable(true);
        // Returning false leaves each touch unconsumed, so it goes on to the popup's own views.
        mPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void initRecyleView(RecyclerView recyclerView) {
        // Finds the index of the chosen entry; with duplicates the last match wins, and -1 means
        // no match. mChoose must be non-null, since equals is called on it.
        int pos = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mChoose.equals(mDatas.get(i))) {
                pos = i;
            }
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // The pending scroll is applied at the next layout and puts the chosen cell's row at the
        // top.
        if (pos != -1) manager.scrollToPositionWithOffset(pos, 0);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SelectableStringAdapter(R.layout.item_calendar_text, mDatas);
        mAdapter.setmChoose(mChoose);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setmChoose(mDatas.get(position));
                if (mCallBack != null) mCallBack.callBack(position);
                mPop.dismiss();
            }
        });
    }

    public void setmCallBack(ResultCallback<Integer> mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void showPop(View anchor) {
        mPop.showAsDropDown(anchor);
    }

    public void showPop(View anchor, int xOffset, int yOffset) {
        mPop.showAsDropDown(anchor, xOffset, yOffset);
    }
}
