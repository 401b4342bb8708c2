/*
 * Empty-page state for a MultiStateContainer that inflates its own layout and, when the add-device
 * icon is tapped, runs the ConfirmCallback given at construction. The callback field is public and
 * read at click time, so replacing it later changes what the tap does.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.zy.multistatepage.MultiStateContainer;

import unnamed.ConfirmCallback;
import com.zy.multistatepage.MultiState;

public class CustomEmptyPagerState extends MultiState {

    public ConfirmCallback callback;

    public CustomEmptyPagerState(ConfirmCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public View onCreateView(Context context, LayoutInflater layoutInflater, MultiStateContainer container) {
        return layoutInflater.inflate(R.layout.state_custom_empty_pager, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        // The listener is attached to the inflated view each time the container creates it.
        view.findViewById(R.id.iv_add_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callBack();
            }
        });
    }
}
