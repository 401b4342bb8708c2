package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupAnimation (library not served): the ways a popup enters and leaves,
 * as far as the app names them. A popup given none uses its own kind's default.
 */
public enum PopupAnimation {
    TranslateAlphaFromBottom,
    TranslateFromTop
}
