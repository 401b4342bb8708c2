package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for MultiStatePage's MultiState (library not served): one state page (empty, error
 * ...) that a MultiStateContainer shows in place of its content.
 */
public abstract class MultiState {
    /**
     * Makes the state's view; the container adds it.
     */
    public abstract View onCreateView(Context context, LayoutInflater layoutInflater, MultiStateContainer container);

    /**
     * Called once the view is in the container.
     */
    public abstract void onViewCreated(View view);
}
