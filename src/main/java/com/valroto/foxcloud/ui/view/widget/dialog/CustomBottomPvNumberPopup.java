/*
 * Centered popup explaining the PV input count, with the count and a fixed phrase highlighted in
 * its message. For four inputs it shows a four-input diagram instead of the default one. onCreate
 * fills the message first and then swaps the diagram, but only when the count is exactly 4. Any
 * other count keeps the layout's default views, and the message is not rewritten.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomBottomPvNumberPopup extends CenterPopupView {
    private Context mContext;
    /**
     * Number of PV inputs; 4 selects the four-input text and diagram, while other values leave the
     * defaults.
     */
    private int mPvCount;

    public CustomBottomPvNumberPopup(@NonNull Context context, int pvCount) {
        super(context);

        this.mContext = context;
        this.mPvCount = pvCount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_pv_number;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initText();

        if (mPvCount == 4) {
            changePvImg();
        }
    }

    /**
     * Hides the default diagram and shows the four-input one, relabeling two texts by swapping
     * digits in their string resources. Every "1" in left_pv1 becomes "2", and every "2" in
     * right_pv2 becomes "1".
     */
    private void changePvImg() {
        ConstraintLayout clFour = findViewById(R.id.cl_pv_two);
        LinearLayoutCompat llFour = findViewById(R.id.ll_pv_four);

        ((AppCompatTextView) findViewById(R.id.tv_left_pv_two)).setText(mContext.getString(R.string.left_pv1).replace("1", "2"));
        ((AppCompatTextView) findViewById(R.id.tv_right_pv_one)).setText(mContext.getString(R.string.right_pv2).replace("2", "1"));

        clFour.setVisibility(View.GONE);
        llFour.setVisibility(View.VISIBLE);
    }

    private void initText() {
        TextView tvText = (AppCompatTextView) findViewById(R.id.tv_text);
        String firstText = getContext().getString(R.string.albert_micro_v2_003);
        String numText = mPvCount + "";

        if (mPvCount == 4) {
            // For four inputs every "2" in the message becomes "4", so the count searched for
            // below can match.
            firstText = firstText.replace("2", "4");
        }

        String secondText = getContext().getString(R.string.pv_number_text_three);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(firstText);
        // Highlights the first occurrence of the count digits; if they do not occur the message
        // stays plain. For example, count 4 with the first "4" at index 12 colors 12 to 13.
        int index = firstText.indexOf(numText);
        if (index >= 0 && numText.length() + index <= firstText.length()) {
            // Recolors the range without drawing the underline UnderlineSpan would normally draw.
            spanBuilder.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getContext().getColor(R.color._80E0D7));
                    ds.setUnderlineText(false);
                }
            }, index, numText.length() + index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The second phrase is colored only when found after the first character; a match at index
        // 0 or no match leaves it plain.
        int indexTwo = firstText.indexOf(secondText);
        if (indexTwo > 0 && secondText.length() + indexTwo <= firstText.length()) {
            spanBuilder.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getContext().getColor(R.color._80E0D7));
                    ds.setUnderlineText(false);
                }
            }, indexTwo, secondText.length() + indexTwo, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tvText.setText(spanBuilder);
    }

}
