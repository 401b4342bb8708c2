/*
 * Shows a centered success popup from its layout that closes itself two seconds after it is shown.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenterGreenTreePlantedSucceedPopup extends CenterPopupView {

    public CustomCenterGreenTreePlantedSucceedPopup(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_green_tree_planted_succeed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();


    }

    /**
     * The timer is set here rather than in onCreate, so the two seconds count from when the popup
     * library reports it shown, not from when the view is built.
     */
    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        // close automatically after two seconds
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);

    }
}
