/*
 * Only custom popups are built in this stub; the library's Builder also makes ready-made popups
 * through asConfirm, asInputConfirm and asLoading, and has settings such as atView, which has no
 * builder method here.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Stand-in for XPopup's XPopup entry class (library not served): the app-wide navigation bar
 * colour of popup windows and the Builder that puts settings on a custom popup.
 */
public class XPopup {
    private static int navigationBarColor;

    protected XPopup() {
    }

    /**
     * Colour given to the navigation bar while a popup window shows, unless its PopupInfo names
     * another.
     */
    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    public static int getNavigationBarColor() {
        return navigationBarColor;
    }

    /**
     * Collects settings and hands them to the popup in asCustom.
     */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder navigationBarColor(int color) {
            popupInfo.navigationBarColor = color;
            return this;
        }

        public Builder hasBlurBg(boolean blur) {
            popupInfo.hasBlurBg = blur;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        /**
         * Gives the popup these settings and returns it; the caller then calls show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
