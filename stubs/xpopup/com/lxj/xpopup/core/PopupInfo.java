package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for XPopup's PopupInfo (library not served): the settings a caller puts on a popup
 * (BasePopupView.popupInfo) before show(). Sizes are in pixels; 0 means "not set".
 */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** Kept for callers; the stand-in has no built-in list popups that would dismiss on a click. */
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean hasBlurBg = false;
    public Boolean isDestroyOnDismiss = false;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int shadowBgColor = 0x7F000000;
    public int navigationBarColor = XPopup.getNavigationBarColor();
    public XPopupCallback xPopupCallback;
    public Boolean isMoveUpToKeyboard = true;
    public Boolean autoOpenSoftInput = false;
    /** Kept for callers; the popup window always takes focus, so its inputs can be typed in. */
    public Boolean isRequestFocus = true;
    public Boolean isCenterHorizontal = false;
    /** Kept for callers; the stand-in has no drag gesture. */
    public Boolean enableDrag = true;
    /** Kept for callers; the stand-in has no built-in themed popups. */
    public Boolean isDarkTheme = false;
    /** Kept for callers; the popup window leaves the status bar as the activity has it. */
    public Boolean hasStatusBar = true;
    /** Kept for callers, as hasStatusBar. */
    public Boolean hasStatusBarShadow = false;
}
