/*
 * Shows a centered confirmation popup with an optional message and an OK button. With no listener,
 * OK just dismisses the popup; a given listener replaces that behaviour entirely, so that listener
 * decides whether the popup closes.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenterEnsurePopup extends CenterPopupView {

    /**
     * Defaults to empty so the one-argument constructor keeps the layout's own text, because
     * onCreate only sets content that is non-empty.
     */
    private String content = "";
    private OnClickListener mListener;

    public CustomCenterEnsurePopup(@NonNull Context context) {
        super(context);
    }

    public CustomCenterEnsurePopup(@NonNull Context context, String content, OnClickListener listener) {
        super(context);
        this.content = content;
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ensure;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        if (!content.equals("")){
            tvContent.setText(content);
        }
        findViewById(R.id.tv_ok).setOnClickListener(mListener == null ? (View view) -> {
            confirm(view);
        }:mListener);
    }

    @SuppressLint("NonConstantResourceId")
    private void confirm(View view) {

        dismiss();
    }
}
