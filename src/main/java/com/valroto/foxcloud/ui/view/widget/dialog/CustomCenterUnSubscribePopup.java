/*
 * Asks the user to confirm or cancel an unsubscribe in a centered popup, reports the choice
 * through ICallback and then dismisses. The views are reached through a data binding attached to
 * the popup's implementation view in onCreate.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.PopupCenterUnsubscribeBinding;

public class CustomCenterUnSubscribePopup extends CenterPopupView {

    public interface ICallback {
        /**
         * Receives true for the confirm button and false for cancel.
         */
        void clickCallBack(boolean isConfirm);
    }

    private final ICallback clickListener;
    private PopupCenterUnsubscribeBinding binding;

    public CustomCenterUnSubscribePopup(@NonNull Context context,ICallback callback) {
        super(context);
        this.clickListener=callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_unsubscribe;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before initListener runs, because it reads both buttons from it.
        binding = DataBindingUtil.bind(getPopupImplView());
        initView();
        initListener();
    }

    private void initListener() {
        // The callback runs before dismiss, so it runs while the popup is still showing.
        binding.btnConfirm.setOnClickListener(v->{
            clickListener.clickCallBack(true);
            dismiss();
        });
        binding.btnCancel.setOnClickListener(v -> {
            clickListener.clickCallBack(false);
            dismiss();
        });
    }

    private void initView() {
    }
}
