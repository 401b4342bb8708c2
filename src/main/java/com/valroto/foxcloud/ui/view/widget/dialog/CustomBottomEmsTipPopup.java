/*
 * Bottom sheet with a single message built from three strings, the middle one drawn in green, and
 * an OK button that dismisses it.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomBottomEmsTipPopup extends BottomPopupView {

    private final Context mContext;

    public CustomBottomEmsTipPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ems_tip;
    }


    public void onClick(View view) {
        dismiss();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initTextColor();


        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomBottomEmsTipPopup.this.dismiss();
            }
        });
    }

    private void initTextColor() {
        AppCompatTextView tvMsg = findViewById(R.id.tv_msg);
        // The spaces added after the first string and before the third separate the words, and
        // they count in the span offsets below.
        String ems = getContext().getString(R.string.ems) + " ";
        String canNot = getContext().getString(R.string.can_not);
        String lessThan2kw =  " " + getContext().getString(R.string.ems_more_tip_msg);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ems + canNot + lessThan2kw);

        // Only changes the paint colour. The underline is switched off, so the span acts as
        // colouring.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getColor(R.color._36D197));
                ds.setUnderlineText(false);
            }
        };
        // The span runs from the end of the first string to the end of the second. For example,
        // with "ABC " (length 4) and "XYZWVU" (length 6), it covers 4 to 10.
        spannableStringBuilder.setSpan(underlineSpan, ems.length(), (ems +canNot).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableStringBuilder);
    }

}
