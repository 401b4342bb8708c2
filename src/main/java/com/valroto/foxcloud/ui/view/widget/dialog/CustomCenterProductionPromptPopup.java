/*
 * Shows a centered information popup about energy production whose body text comes in two
 * variants, with up to four phrases recolored inside it. In onCreate the battery flag from the
 * constructor picks the variant. Each highlight phrase is then looked up in that text and styled
 * only where it is found, and the styled text is set on the content view. The background and
 * divider always use the night palette, and the got-it button only dismisses the popup.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class CustomCenterProductionPromptPopup extends CenterPopupView {
    /**
     * Selects between the with-battery and no-battery wording of the body text. It is read only
     * once, in onCreate.
     */
    private boolean batteryEnable;

    public CustomCenterProductionPromptPopup(@NonNull Context context, boolean batteryEnable) {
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
        ConstraintLayout genPromptLayout = findViewById(R.id.cl_gen_prompt);
        TextView tvGotIt = findViewById(R.id.tv_got_it);
        View viewDivider = findViewById(R.id.view_divider);

        // The rounded background is drawn in code with the dp_12 corner radius and the night
        // background color, replacing the background the layout gives the container.
        genPromptLayout.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_night, null))
                .build());
        viewDivider.setBackgroundColor(getResources().getColor(R.color.color_prompt_popup_divider_color_night, null));

        TextView tvContent = findViewById(R.id.tv_content);
        String contentStr = batteryEnable ? getResources().getString(R.string.energy_production_tips) : getResources().getString(R.string.energy_production_tips_no_battery);

        String highlightText1 = getResources().getString(R.string.energy_production_tips_1);
        String highlightText2 = getResources().getString(R.string.energy_production_tips_2);
        String highlightText3 = getResources().getString(R.string.energy_production_tips_3);
        String highlightText4 = getResources().getString(R.string.energy_production_tips_4);

        SpannableStringBuilder spannable = new SpannableStringBuilder(contentStr);


        // indexOf returns -1 when the phrase is absent, which fails the first test and skips
        // styling. Otherwise the end index is checked against the text length, because setSpan
        // throws on an out-of-range span. Only the first occurrence is styled. Example: a
        // 5-character phrase found at 12 is styled from 12 to 17.
        int start = contentStr.indexOf(highlightText1);
        if (0 <= start && start + highlightText1.length() <= contentStr.length())
            spannable.setSpan(new UnderlineSpan() {
                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      ds.setColor(getContext().getColor(R.color._007CFF)); // 关键：设置为蓝色
                                      ds.setFakeBoldText(true);
                                      ds.setUnderlineText(false);        // 关键：去掉下划线
                                  }
                              },
                    start,
                    start + highlightText1.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );

        start = contentStr.indexOf(highlightText2);
        if (0 <= start && start + highlightText2.length() <= contentStr.length())
            spannable.setSpan(new UnderlineSpan() {
                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      ds.setColor(getContext().getColor(R.color._007CFF)); // 关键：设置为蓝色
                                      ds.setFakeBoldText(true);
                                      ds.setUnderlineText(false);        // 关键：去掉下划线
                                  }
                              },
                    start,
                    start + highlightText2.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );

        // Phrases three and four get a different color and no bold, unlike the first two.
        start = contentStr.indexOf(highlightText3);
        if (0 <= start && start + highlightText3.length() <= contentStr.length())
            spannable.setSpan(new UnderlineSpan() {
                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      ds.setColor(getContext().getColor(R.color.color_password_strength_weak));
                                      ds.setUnderlineText(false);
                                  }
                              },
                    start,
                    start + highlightText3.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );

        start = contentStr.indexOf(highlightText4);
        if (0 <= start && start + highlightText4.length() <= contentStr.length())
            spannable.setSpan(new UnderlineSpan() {
                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      ds.setColor(getContext().getColor(R.color.color_password_strength_weak));
                                      ds.setUnderlineText(false);
                                  }
                              },
                    start,
                    start + highlightText4.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );

        // LinkMovementMethod lets the TextView pass touches on to spans. The transparent highlight
        // color keeps a pressed span from being tinted.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(spannable);

        // Dismissing is the button's only effect; no result is reported to the caller.
        tvGotIt.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                CustomCenterProductionPromptPopup.this.dismiss();
            }
        });


    }
}
