/*
 * Adds top-bar handling to the base screen. After the base onCreate has set the layout and run
 * initData, the back arrow gets a default close action. The other methods look the bar's views up
 * each time they run. Layouts without the bar still work, because every lookup checks for null.
 */
package com.valroto.foxcloud.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

/**
 * A screen whose layout includes the top bar (layout top_bar): its back arrow closes the screen
 * unless setBackListener gives it another action, and setTvTitle fills its title.
 */
public abstract class BaseTopBarActivity<V extends ViewDataBinding, VM extends MyBaseViewModel> extends MyBaseActivity<V, VM> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View back = findViewById(R.id.iv_top_back);
        // This runs after initData, so a listener that initData set through setBackListener is
        // kept rather than replaced by finish.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void setTvTitle(String title) {
        TextView titleView = findViewById(R.id.tv_top_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Takes the back arrow off the bar, for screens that must not be left that way.
     */
    public void hideBackIcon() {
        View back = findViewById(R.id.iv_top_back);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    public void setBackListener(View.OnClickListener listener) {
        View back = findViewById(R.id.iv_top_back);
        if (back != null) {
            back.setOnClickListener(listener);
        }
    }
}
