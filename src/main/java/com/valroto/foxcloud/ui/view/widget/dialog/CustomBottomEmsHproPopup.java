/*
 * Bottom sheet confirming an action with two buttons. It shows the given message in quotation
 * marks with gradient-coloured text. Either button dismisses the popup first and then calls
 * BackToCheck or ConfirmSure. A null callback is allowed and simply skipped.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.PopupBottomEmsHproBinding;

public class CustomBottomEmsHproPopup extends BottomPopupView {

    private String mMsg;
    private final Context mContext;
    private PopupBottomEmsHproBinding mBind;
    private CustomBottomEmsHproCallBack mCallBack;

    public CustomBottomEmsHproPopup(Context context, CustomBottomEmsHproCallBack callBack, String msg) {
        super(context);
        this.mContext = context;
        this.mCallBack = callBack;
        this.mMsg = msg;
    }


    public interface CustomBottomEmsHproCallBack {
        void BackToCheck();

        void ConfirmSure();
    }

    private void initListener() {
        mBind.firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomBottomEmsHproPopup.this.dismiss();
                if (null != mCallBack) {
                    mCallBack.BackToCheck();
                }

            }
        });

        mBind.secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomBottomEmsHproPopup.this.dismiss();
                if (null != mCallBack) {
                    mCallBack.ConfirmSure();
                }

            }
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_ems_hpro;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is created before initListener, which uses mBind.
        mBind = DataBindingUtil.bind(getPopupImplView());
        initListener();
        // String concatenation turns a null mMsg into the text "null" between the marks.
        mBind.thirdTextView.setText("“" + mMsg + "“");

        // Passes colour resource ids for the start and end of the gradient, not resolved colours.
        Utils.setTextColorGradient(mBind.thirdTextView, R.color.color_button_checked_start_gradient_color, R.color.color_button_checked_end_gradient_color);
    }
}
