/*
 * Shows a fixed centered popup from its layout, with a close icon that dismisses it; it takes no
 * data.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenterGreenTreeEventDetailPopup extends CenterPopupView {

    public CustomCenterGreenTreeEventDetailPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_green_tree_event_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);

        // Close is the only control wired here, and every other view stays as the layout defines
        // it.
        ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });

    }


}
