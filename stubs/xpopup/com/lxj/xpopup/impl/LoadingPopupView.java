package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.valroto.foxapp.two.R;

/**
 * Stand-in for XPopup's LoadingPopupView (library not served): a centred spinner
 * (xpopup_loading layout). The app only keeps a reference of this type.
 */
public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_loading;
    }
}
