/*
 * Shows a centered first-visit popup offering to join or decline, and reports the choice through
 * two ConfirmCallbacks. Declining or closing calls the no-thanks callback without dismissing the
 * popup. Joining dismisses first and then calls the join callback.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ConfirmCallback;

public class CustomCenterGreenTreeFirstEnterPopup extends CenterPopupView {

    private ConfirmCallback noThanksListener;
    private  ConfirmCallback joinItListener;

    public CustomCenterGreenTreeFirstEnterPopup(@NonNull Context context, ConfirmCallback noThanksListener, ConfirmCallback joinItListener) {
        super(context);
        this.noThanksListener = noThanksListener;
        this.joinItListener = joinItListener;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_green_tree_first_enter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvNoThanks = (TextView) findViewById(R.id.tv_no_thanks);
        TextView tvJoinIt = (TextView) findViewById(R.id.tv_join_it);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);

        // No thanks and the close icon both go to the same callback, and neither calls dismiss
        // here, so closing the popup is left to that callback.
        tvNoThanks.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                noThanksListener.callBack();
            }
        });

        ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                noThanksListener.callBack();
            }
        });

        tvJoinIt.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Dismiss is requested before joinItListener runs, so the popup is already closing
                // when the join action starts.
                dismiss();
                joinItListener.callBack();
            }
        });

    }
}
