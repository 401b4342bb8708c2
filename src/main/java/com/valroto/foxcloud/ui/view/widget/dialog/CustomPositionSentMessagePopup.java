/*
 * Positioned popup that shows the subscribe status layout. It holds no state or listeners, and
 * onCreate adds nothing to the base class.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.PositionPopupView;

public class CustomPositionSentMessagePopup extends PositionPopupView {

    public CustomPositionSentMessagePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_subscribe_status;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
