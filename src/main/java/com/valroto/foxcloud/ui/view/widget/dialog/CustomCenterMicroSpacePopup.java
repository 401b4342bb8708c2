/*
 * Shows a centred tip dialog with two buttons: one runs the caller's listener and the other
 * dismisses.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenterMicroSpacePopup extends CenterPopupView {

    private View.OnClickListener mListener;

    public CustomCenterMicroSpacePopup(Context mContext, View.OnClickListener listener) {
        super(mContext);
        this.mListener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_micro_space_tip;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The caller's listener is the only handling on this button, so the popup stays open
        // unless the listener dismisses it.
        findViewById(R.id.tv_add_only_one).setOnClickListener(mListener);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm(v));
    }

    private void confirm(View view) {
        dismiss();
    }
}
