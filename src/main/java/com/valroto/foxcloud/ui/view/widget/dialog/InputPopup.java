/*
 * Centred XPopup input box that collects one text value, optionally checks it against a numeric
 * range, and returns it through a ResultCallback. The title, prefilled content and condition are
 * stored at construction and applied to the views in onCreate; the condition, written as
 * "min~max", also becomes the field's hint. The sure button refuses empty input, applies the range
 * check only when a condition was given, and on success dismisses before calling back with the raw
 * text. The close icon dismisses without calling back.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class InputPopup extends CenterPopupView {
    private String mContent;
    private ResultCallback<String> listener;
    private String mTitle;
    private AppCompatEditText mEdit;
    private AppCompatTextView mText;
    /**
     * An empty string means no range check, and the four-argument constructor keeps it that way;
     * the value must be non-null because the click handler calls equals on it.
     */
    private String mCondition = "";

    public InputPopup(@NonNull Context context, String title, String content, ResultCallback<String> listener) {
        super(context);
        this.listener = listener;
        this.mContent = content;
        this.mTitle = title;
    }

    public InputPopup(@NonNull Context context, String title, String content, String condition, ResultCallback<String> listener) {
        super(context);
        this.listener = listener;
        this.mContent = content;
        this.mTitle = title;
        this.mCondition = condition;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(mTitle + getContext().getString(R.string.cannot_be_empty));
                } else if (!mCondition.equals("")) {
                    // Both sides and the input go through Double.parseDouble. A non-numeric side
                    // throws NumberFormatException; a non-numeric input is rejected with the range
                    // toast. With "0~100", an input of 150 is rejected and 42.5 is accepted.
                    String[] fromSide = mCondition.split("~");
                    double minV = Double.parseDouble(fromSide[0]);
                    double maxV = Double.parseDouble(fromSide[1]);
                    double inputV;
                    try {
                        inputV = Double.parseDouble(content);
                    } catch (NumberFormatException e) {
                        // The range toast starts with mContent, the text the popup was opened
                        // with, rather than with what was typed.
                        ToastUtils.showShort(mContent + " ( " + minV + " ~ " + maxV + " )");
                        return;
                    }
                    if (inputV < minV || inputV > maxV) {
                        ToastUtils.showShort(mContent + " ( " + minV + " ~ " + maxV + " )");
                    } else {
                        dismiss();
                        listener.callBack(content);
                    }
                } else {
                    // With no condition, any non-empty text is accepted exactly as typed,
                    // including surrounding spaces.
                    dismiss();
                    listener.callBack(content);
                }

            }
        });
        mText = findViewById(R.id.tv_title);
        mText.setText(mTitle);
        // mEdit is assigned after the sure listener is registered; this order works because the
        // listener reads it only on a click, after onCreate has finished.
        mEdit = findViewById(R.id.et_content);
        mEdit.setHint(mCondition);
        mEdit.setText(mContent);
        // Places the cursor after the prefilled content so that typing appends to it.
        mEdit.setSelection(mEdit.getText().length());
    }

    public void onClick(View view) {
        dismiss();
    }
}
