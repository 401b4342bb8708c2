/*
 * Declares the listener a dialog uses to report that it was dismissed.
 */
package com.valroto.foxcloud.widgets.interfaces;

/**
 * 对话框消失回调
 */
public interface DialogDismissLisentner {
    public void DialogDismissLisentner();
}
