/*
 * Shows an energy-consumption notice in a centered XPopup dialog and closes it when "got it" is
 * tapped. The battery flag chosen at construction selects one of two prompt strings. Up to four
 * phrases inside that prompt are then colored with spans. The card background and divider are
 * given fixed night colors in code rather than in the layout. All of this setup happens in
 * onCreate after the layout is inflated.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

/**
 * 能源消耗提示
 */
@SuppressLint("ViewConstructor")
public class CustomCenterConsumptionPromptPopup extends CenterPopupView {
    /**
     * Chooses the prompt text: true uses energy_consumption_tips and false uses
     * energy_consumption_tips_no_battery.
     */
    private boolean batteryEnable;

    public CustomCenterConsumptionPromptPopup(@NonNull Context context, boolean batteryEnable) {
        super(context);
        this.batteryEnable = batteryEnable;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_center_energy_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ConstraintLayout clGenPrompt = findViewById(R.id.cl_gen_prompt);
        TextView tvGotIt = findViewById(R.id.tv_got_it);
        View viewDivider = findViewById(R.id.view_divider);
        // The rounded background uses a dp_12 corner radius and the night solid color. It is set
        // in code, so whatever background the layout declares is replaced.
        clGenPrompt.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_night, null))
                .build());
        viewDivider.setBackgroundColor(getResources().getColor(R.color.color_prompt_popup_divider_color_night, null));
        TextView tvContent = findViewById(R.id.tv_content);

        String prompt = batteryEnable ?  getResources().getString(R.string.energy_consumption_tips) : getResources().getString(R.string.energy_consumption_tips_no_battery);
        String tips1 = getResources().getString(R.string.energy_consumption_tips_1);
        String tips2 = getResources().getString(R.string.energy_consumption_tips_2);
        String tips3 = getResources().getString(R.string.energy_consumption_tips_3);
        String tips4 = getResources().getString(R.string.energy_consumption_tips_4);
        // Every span below is placed on this one builder. Each phrase is searched independently in
        // the chosen prompt, and only its first occurrence is styled.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(prompt);
        int startIndex1 = prompt.indexOf(tips1);
        // A phrase missing from the prompt gives -1 and is skipped. This matters because the
        // no-battery prompt may not contain every tip.
        if (startIndex1 >= 0 && startIndex1 + tips1.length() <= prompt.length()) {
            // Tips 1 and 2 get the _007CFF color and fake bold with no underline. Tips 3 and 4 get
            // the color_password_strength_weak color without bold.
            UnderlineSpan htmlUrlSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(CustomCenterConsumptionPromptPopup.this.getContext().getColor(R.color._007CFF));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            };
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would take the style and
            // text at the end would not. The builder is not edited afterwards, so only the start
            // and end range matters here.
            spannableStringBuilder.setSpan(htmlUrlSpan, startIndex1, startIndex1 + tips1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        int startIndex2 = prompt.indexOf(tips2);
        if (startIndex2 >= 0 && startIndex2 + tips2.length() <= prompt.length()) {
            UnderlineSpan htmlUrlSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(CustomCenterConsumptionPromptPopup.this.getContext().getColor(R.color._007CFF));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(htmlUrlSpan, startIndex2, startIndex2 + tips2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        int startIndex3 = prompt.indexOf(tips3);
        if (startIndex3 >= 0 && startIndex3 + tips3.length() <= prompt.length()) {
            UnderlineSpan htmlUrlSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(CustomCenterConsumptionPromptPopup.this.getContext().getColor(R.color.color_password_strength_weak));
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(htmlUrlSpan, startIndex3, startIndex3 + tips3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        int startIndex4 = prompt.indexOf(tips4);
        if (startIndex4 >= 0 && startIndex4 + tips4.length() <= prompt.length()) {
            UnderlineSpan htmlUrlSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(CustomCenterConsumptionPromptPopup.this.getContext().getColor(R.color.color_password_strength_weak));
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(htmlUrlSpan, startIndex4, startIndex4 + tips4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The movement method and transparent highlight are set before the text is assigned. The
        // transparent color keeps pressed text in the content from being drawn with a highlight
        // tint.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(spannableStringBuilder);

        // Tapping "got it" only dismisses the dialog, with no callback.
        tvGotIt.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }
        });
    }
}
