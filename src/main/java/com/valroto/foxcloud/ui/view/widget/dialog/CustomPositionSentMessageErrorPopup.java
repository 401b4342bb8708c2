/*
 * Positioned popup that shows the subscribe error status layout and nothing else. It has no fields
 * or listeners, and onCreate only defers to the base class.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.PositionPopupView;

/**
 * @description 发送短信的错误提示框
 */
public class CustomPositionSentMessageErrorPopup extends PositionPopupView {

    public CustomPositionSentMessageErrorPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_subscribe_error_status;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
