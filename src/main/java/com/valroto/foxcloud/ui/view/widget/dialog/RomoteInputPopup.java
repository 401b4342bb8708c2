/*
 * Centred XPopup for entering a signed decimal number with an optional "min~max" range and a unit
 * label, returning the value through a ResultCallback. onCreate wires the cancel and sure buttons,
 * shows the range and unit, and prefills the field. On sure, empty input is refused, and the range
 * is checked only when a condition is set. For an accepted value the popup dismisses, the text is
 * normalised by stripping leading zeros, and the result is passed to the callback.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RomoteInputPopup extends CenterPopupView {
    private String mContent;
    private ResultCallback<String> listener;
    private String mTitle;
    private AppCompatEditText mEdit;
    private AppCompatTextView mText;
    /**
     * Must be non-null, since onCreate and the sure handler call equals on it; an empty string
     * turns the range check off.
     */
    private String mCondition;
    private String mUnit;

    public RomoteInputPopup(@NonNull Context context, String title, String content, String condition, String unit, ResultCallback<String> listener) {
        super(context);
        this.listener = listener;
        this.mContent = content;
        this.mTitle = title;
        this.mCondition = condition;
        this.mUnit = unit;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_romote_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(mTitle + getContext().getString(R.string.cannot_be_empty));
                } else if (!mCondition.equals("")) {
                    // Both bounds and the input go through Double.parseDouble, so a malformed
                    // condition throws NumberFormatException; unparsable input shows the range.
                    String[] fromSide = mCondition.split("~");
                    double minV = Double.parseDouble(fromSide[0]);
                    double maxV = Double.parseDouble(fromSide[1]);
                    double inputV;
                    try {
                        inputV = Double.parseDouble(content);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(mTitle + " ( " + minV + " ~ " + maxV + " )");
                        return;
                    }
                    if (inputV < minV || inputV > maxV) {
                        ToastUtils.showShort(mTitle + " ( " + minV + " ~ " + maxV + " )");
                    } else {
                        dismiss();
                        // Strips every leading zero unless the whole entry is "0": "007" becomes
                        // "7", "0.5" becomes ".5" and then "0.5" below, "-05" is unchanged because
                        // the minus sign comes first, and "000" becomes an empty string.
                        if (!content.equals("0")) {
                            content = content.replaceFirst("^0*", "");
                        }
                        // Puts a single zero back before a bare decimal point, so ".25" and
                        // "00.25" both end as "0.25".
                        if (content.startsWith(".")) {
                            content = "0" + content;
                        }
                        listener.callBack(content);
                    }
                } else {
                    dismiss();
                    // The same normalisation as the range branch, applied to any non-empty input
                    // when no condition is set.
                    if (!content.equals("0")) {
                        content = content.replaceFirst("^0*", "");
                    }
                    if (content.startsWith(".")) {
                        content = "0" + content;
                    }
                    listener.callBack(content);
                }

            }
        });
        AppCompatTextView appCompatTextView = findViewById(R.id.tv_range);
        // With a condition the label reads "(min~max)" followed by the unit; without one it shows
        // only the unit.
        appCompatTextView.setText(mCondition.equals("") ? mUnit : "(" + mCondition + ")" + mUnit);
        mText = findViewById(R.id.tv_title);
        mText.setText(mTitle);
        mEdit = findViewById(R.id.et_content);
        mEdit.setText(mContent);
        // This limits the keyboard to digits, a sign and a decimal point; whether the text parses
        // as a number is checked only when a condition is set.
        mEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEdit.setSelection(mEdit.getText().length());
        mEdit.setFocusable(true);

    }

    /**
     * Cancel closes the popup without calling the listener.
     */
    public void onClick(View view) {
        dismiss();
    }
}
