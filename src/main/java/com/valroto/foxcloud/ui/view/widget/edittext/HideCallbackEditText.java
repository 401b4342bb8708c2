/*
 * An EditText that reports releases of the Back key to a registered listener. Back arrives in
 * `onKeyPreIme` before the input method acts on it, for example to hide the soft keyboard.
 */
package com.valroto.foxcloud.ui.view.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class HideCallbackEditText extends AppCompatEditText {
    private OnKeyBoardHideListener onKeyBoardHideListener;
    public HideCallbackEditText(Context context) {
        super(context);
    }

    public HideCallbackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideCallbackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only a Back release with a listener set is reported. The default handling runs first,
        // then the listener. Returning false lets the event continue to its normal handling.
        if(onKeyBoardHideListener != null && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            super.onKeyPreIme(keyCode, event);
            onKeyBoardHideListener.onKeyHide(keyCode, event);
            return false;
        }else {
            return super.onKeyPreIme(keyCode, event);
        }
    }


    public interface OnKeyBoardHideListener{
        void onKeyHide(int code, KeyEvent event);
    }
    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener){
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }
}
