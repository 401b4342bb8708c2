/*
 * Shows a centred input dialog that collects one string, optionally validates it, and passes it to
 * a result callback on confirm. Construction stores the title, hint, prefill, input type and both
 * callbacks, and the shorter constructors default to no validator, an empty prefill and plain
 * text. onCreate fills the views, and for numeric input types it attaches a leading-zero trimmer
 * only while the field has focus. Without a validator, confirm refuses empty text with a toast and
 * keeps the popup open. With one, the validator's result decides.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomCenterInputPopup extends CenterPopupView {

    private ResultCallback<String> listener;
    private ResultCallback2<String> checkListener;
    private String title;
    private String hint;
    private String rawData;
    private int inputType;

    public CustomCenterInputPopup(Context mContext, String title, String hint, ResultCallback<String> listener) {
        this(mContext, title, hint, listener, null);
    }

    public CustomCenterInputPopup(Context mContext, String title, String hint, ResultCallback<String> listener, ResultCallback2<String> resultListener) {
        this(mContext, title, hint, "", listener, resultListener);
    }

    public CustomCenterInputPopup(Context mContext, String title, String hint, String rawData, ResultCallback<String> listener, ResultCallback2<String> resultListener) {
        this(mContext, title, hint, rawData, InputType.TYPE_CLASS_TEXT, listener, resultListener);
    }

    /**
     * @param inputType see at EditText inputType
     */
    public CustomCenterInputPopup(Context mContext, String title, String hint, String rawData, int inputType, ResultCallback<String> listener, ResultCallback2<String> resultListener) {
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
                inputView.setSelection(rawData.length());
            }
        }
        // Trimming applies when the class of inputType is the number class.
        if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER) {
            TextWatcher pvCapacityTextWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    // Removes a lone leading zero from a two-character entry, so typing "05"
                    // becomes "5" with the cursor at 1. "0." is kept so decimals can still be
                    // entered. Longer strings such as a pasted "005", and anything of 10 or more
                    // characters, are left as they are.
                    if (s.toString().length() < 10) {
                        if (s.toString().startsWith("0")) {
                            if (s.toString().length() == 2) {
                                if (!s.toString().startsWith("0.")) {
                                    // setText re-enters this watcher with the one-character
                                    // result, which no longer matches, so the recursion stops
                                    // after one pass.
                                    inputView.setText(s.toString().substring(1));
                                    inputView.setSelection(1);
                                    return;
                                }
                            }
                        }
                    }
                }
            };
            inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The watcher is added on focus gain and removed on focus loss. Text set while
                    // the field is unfocused, including the prefill above, is therefore never
                    // trimmed.
                    if (hasFocus) {
                        inputView.addTextChangedListener(pvCapacityTextWatcher);
                    } else {
                        inputView.removeTextChangedListener(pvCapacityTextWatcher);
                    }
                }
            });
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
            // Without a validator, an empty entry shows the name prompt toast and keeps the popup
            // open; any non-empty text passes.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.prompt_please_input_the_name);
            } else {
                checkPass = true;
            }
        }
        if (checkPass) {
            // Dismisses before delivering the text. listener is called with no null check, so it
            // must be supplied.
            dismiss();
            listener.callBack(content);
        }
    }
}
