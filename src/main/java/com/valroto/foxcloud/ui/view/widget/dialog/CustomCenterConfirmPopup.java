/*
 * Shows a message in a centered XPopup dialog with cancel and confirm buttons. Confirm dismisses
 * the dialog and then calls the required callback.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ConfirmCallback;

public class CustomCenterConfirmPopup extends CenterPopupView {

    private final ConfirmCallback listener;
    private String content;

    /**
     * Callers must pass a non-null listener, because confirm calls it without a check.
     */
    public CustomCenterConfirmPopup(@NonNull Context context, String content, ConfirmCallback listener) {
        super(context);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView)findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::confirm);
    }

    public void onClick(View v) {
        dismiss();
    }

    private void confirm(View v) {
        // The dialog is dismissed first, so the callback runs after the close has begun.
        dismiss();
        listener.callBack();
    }

}
