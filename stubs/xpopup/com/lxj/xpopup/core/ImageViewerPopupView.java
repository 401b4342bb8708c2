package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's ImageViewerPopupView (library not served). The app names the type only
 * in the unnamed.OnSrcViewUpdateListener interface, which nothing implements or calls; the
 * stand-in is the bare popup type.
 */
public abstract class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }
}
