/*
 * Rows are fixed-height TextViews stacked in one vertical LinearLayout inside the ScrollView, with
 * offset blank rows at each end so the first and last items can reach the middle. onScrollChanged
 * turns scrollY into an item index and recolours the rows. After the finger lifts, polling waits
 * for the scroll to stop and then scrolls to that row exactly.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings: offset rows show above and below the selected one, the list snaps
 * to a row when the finger lets go, and the row in the middle is the selection.
 */
public class WheelView extends ScrollView {
    private static final int SELECTED_COLOR = Color.WHITE;
    private static final int OTHER_COLOR = 0xFF999999;
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private final int itemHeight;
    /**
     * Must be set before setItems, which uses it for the padding rows and the view height;
     * changing it afterwards rebuilds nothing.
     */
    private int offset = 1;
    private int selectedIndex;
    /**
     * -1 while no stop check is running; otherwise the scrollY seen at the last check.
     */
    private int lastCheckedY = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The container is the ScrollView's single child.
        addView(container);
    }

    /** Number of rows shown above and below the selected row. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        container.removeAllViews();
        for (int i = 0; i < offset; i++) addRow("");
        for (String item : items) addRow(item);
        for (int i = 0; i < offset; i++) addRow("");
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // An offset of 2 gives 5 visible rows, 200dp tall; a view with no layout params yet
            // keeps its height unchanged.
            params.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(params);
        }
        selectedIndex = 0;
        // scrollY 0 puts the first item in the middle row, because offset blank rows sit above it.
        scrollTo(0, 0);
        refreshColors();
    }

    /** Index in the items list of the row in the middle. */
    public int getSeletedIndex() {
        return selectedIndex;
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.setText(text);
        container.addView(row);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With an itemHeight of 120 px, scrollY 190 gives 1.58, rounded to item 2. The clamp keeps
        // the index within the items, and an empty list still gives 0.
        int index = Math.round((float) t / itemHeight);
        selectedIndex = Math.max(0, Math.min(items.size() - 1, index));
        refreshColors();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            postDelayed(this::snapWhenStill, 60);
        }
        return handled;
    }

    private void snapWhenStill() {
        int y = getScrollY();
        // Checks every 60 ms; only two equal scrollY readings in a row, meaning a fling has
        // stopped, lead to the snap.
        if (y != lastCheckedY) {
            lastCheckedY = y;
            postDelayed(this::snapWhenStill, 60);
            return;
        }
        lastCheckedY = -1;
        smoothScrollTo(0, selectedIndex * itemHeight);
    }

    private void refreshColors() {
        // Container row i shows item i - offset, so the blank padding rows are never highlighted.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i - offset == selectedIndex ? SELECTED_COLOR : OTHER_COLOR);
        }
    }
}
