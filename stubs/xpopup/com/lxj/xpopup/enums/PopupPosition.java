package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupPosition (library not served): the side of the anchor view on which
 * an attached popup is placed.
 */
public enum PopupPosition {
    Right,
    Bottom
}
