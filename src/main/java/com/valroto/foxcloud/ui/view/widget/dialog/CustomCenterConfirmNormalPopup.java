/*
 * Shows a message in a centered XPopup dialog with optional custom button labels and an optional
 * confirm callback. Cancel only dismisses the dialog. Confirm dismisses it and then runs the
 * callback if one was given.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ConfirmCallback;

public class CustomCenterConfirmNormalPopup extends CenterPopupView {

    private final String content;
    private final String cancel;
    private final String confirm;
    private final ConfirmCallback listener;

    public CustomCenterConfirmNormalPopup(@NonNull Context context, String content) {
        // Empty labels keep the layout's own button texts, and a null callback makes confirm a
        // plain dismiss.
        this(context, content, "", "", null);
    }

    public CustomCenterConfirmNormalPopup(@NonNull Context context, String content, ConfirmCallback listener) {
        this(context, content, "", "", listener);
    }

    public CustomCenterConfirmNormalPopup(@NonNull Context context, String content, String cancel, String confirm, ConfirmCallback listener) {
        super(context);
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_confirm_normal;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the layout's
        // default label in place.
        if (!TextUtils.isEmpty(cancel))
            ((TextView) findViewById(R.id.tv_cancel)).setText(cancel);
        if (!TextUtils.isEmpty(confirm))
            ((TextView) findViewById(R.id.tv_confirm)).setText(confirm);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::confirm);
    }

    public void onClick(View v) {
        dismiss();
    }

    private void confirm(View v) {
        // The dialog is dismissed before the callback runs, and the callback is skipped when none
        // was passed.
        dismiss();
        if (listener != null) listener.callBack();
    }

}
