/*
 * Load-more footer for the list library's adapter: getRootView inflates the library's footer
 * layout and recolours its texts, and the four getters pick the state views out of that same
 * layout by ID for the library to switch between.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;

/**
 * The footer of the app's paged lists (loading, failed, complete, no more): the list library's
 * own footer with its texts in the app's grey, readable on the app's dark pages as on light ones.
 */
public class CustomLoadMoreView extends BaseLoadMoreView {
    private static final int TEXT_COLOR = 0xFF999999;
    private final Context context;

    public CustomLoadMoreView(Context context) {
        this.context = context;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // parent only supplies layout params; with attachToRoot false the view comes back without
        // being added to it.
        View root = LayoutInflater.from(context).inflate(R.layout.brvah_quick_view_load_more, parent, false);
        tint(root);
        return root;
    }

    /**
     * Depth-first walk: a TextView is recoloured and ends its branch, a ViewGroup passes the call
     * to each child, and any other view, such as a progress indicator, is left as it is.
     */
    private static void tint(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(TEXT_COLOR);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tint(group.getChildAt(i));
        }
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Each ID used by these four getters must exist in the layout inflated in getRootView.
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
