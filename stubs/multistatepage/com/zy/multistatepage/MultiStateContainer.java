package com.zy.multistatepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for MultiStatePage's MultiStateContainer (library not served): a FrameLayout whose
 * show(state) hides its own children and shows the state's view instead of the previous state's.
 */
public class MultiStateContainer extends FrameLayout {
    private View stateView;

    public MultiStateContainer(Context context) {
        super(context);
    }

    public MultiStateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(MultiState state) {
        if (stateView != null) {
            removeView(stateView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        stateView = state.onCreateView(getContext(), LayoutInflater.from(getContext()), this);
        addView(stateView);
        state.onViewCreated(stateView);
    }
}
