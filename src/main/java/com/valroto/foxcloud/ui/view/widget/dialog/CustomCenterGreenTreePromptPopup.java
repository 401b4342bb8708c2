/*
 * Shows a centered prompt from its layout with an OK button that dismisses it; it takes no data.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenterGreenTreePromptPopup extends CenterPopupView {
    public CustomCenterGreenTreePromptPopup(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_green_tree_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);
        // OK is the only view wired here, and its handler only dismisses, so no result is reported
        // to any caller.
        tvOk.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });


    }


}
