/*
 * Shows a centred single-line input dialog with a title, hint and optional prefilled text, and
 * hands the typed text to a result callback when it is confirmed. The constructors chain down to
 * the seven-argument one, which fills in a null validator, an empty prefill and plain text input
 * as defaults. onCreate copies the stored fields into the layout views and wires both buttons. On
 * confirm, the optional validator runs first, and only when it passes is the popup dismissed and
 * the result delivered. Cancel dismisses without calling either callback.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ResultCallback;
import unnamed.ResultCallback2;

public class CustomCenterInputChargerPopup extends CenterPopupView {

    private ResultCallback<String> listener;
    /**
     * Optional validator whose boolean result decides whether confirm closes the popup; when it is
     * null, any text passes, even an empty string.
     */
    private ResultCallback2<String> checkListener;
    private String title;
    private String hint;
    private String rawData;
    private int inputType;

    public CustomCenterInputChargerPopup(Context mContext, String title, String hint, ResultCallback<String> listener) {
        this(mContext, title, hint, listener, null);
    }

    public CustomCenterInputChargerPopup(Context mContext, String title, String hint, ResultCallback<String> listener, ResultCallback2<String> resultListener) {
        this(mContext, title, hint, "", listener, resultListener);
    }

    public CustomCenterInputChargerPopup(Context mContext, String title, String hint, String rawData, ResultCallback<String> listener, ResultCallback2<String> resultListener) {
        this(mContext, title, hint, rawData, InputType.TYPE_CLASS_TEXT, listener, resultListener);
    }

    /**
     * @param inputType see at EditText inputType
     */
    public CustomCenterInputChargerPopup(Context mContext, String title, String hint, String rawData, int inputType, ResultCallback<String> listener, ResultCallback2<String> resultListener) {
        super(mContext);
        this.listener = listener;
        this.checkListener = resultListener;
        this.title = title;
        this.hint = hint;
        this.rawData = rawData;
        this.inputType = inputType;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_input;
    }


    /**
     * Wired to tv_cancel, so it closes the popup without reporting anything.
     */
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(this.title);
        EditText inputView = findViewById(R.id.et_input);
        inputView.setHint(this.hint);
        inputView.setInputType(inputType);
        if (rawData != null) {
            inputView.setText(rawData);
            if (rawData.length() > 0) {
                // Places the cursor after the prefilled text, so "abc" puts it at 3; the step is
                // skipped for an empty prefill.
                inputView.setSelection(rawData.length());
            }
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> checkPassword(v));
    }


    private void checkPassword(View view) {
        boolean checkPass = false;
        String content = ((EditText) findViewById(R.id.et_input)).getText().toString();
        if (checkListener != null) {
            checkPass = checkListener.callBack(content);
        } else {
            checkPass = true;
        }
        if (checkPass) {
            // Dismiss runs before the result callback. listener is called with no null check, so
            // it must be supplied whenever confirm can pass.
            dismiss();
            listener.callBack(content);
        }
    }
}
