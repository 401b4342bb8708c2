/*
 * Shows a centered prompt with caller-supplied text and one got-it button that dismisses it. In
 * onCreate the day flag given at construction picks one of two color sets, day or night. That set
 * is applied to the rounded background, the text and the divider before the text is set.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

public class CustomCenterPromptPopup extends CenterPopupView {

    private final String content;
    /**
     * True selects the day colors and false the night colors. Both use the same dp_12 corner
     * radius.
     */
    private final boolean isDay;

    public CustomCenterPromptPopup(@NonNull Context context, String content, boolean isDay) {
        super(context);
        this.content = content;
        this.isDay = isDay;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_center_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ConstraintLayout genPromptLayout = findViewById(R.id.cl_gen_prompt);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvGotIt = findViewById(R.id.tv_got_it);
        View viewDivider = findViewById(R.id.view_divider);

        // Each branch sets the background, text color and divider together, so all three always
        // come from the same palette.
        if (isDay) {
            genPromptLayout.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                    .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_day, null))
                    .build());
            tvContent.setTextColor(getResources().getColor(R.color.color_prompt_popup_content_text_color_day, null));
            viewDivider.setBackgroundColor(getResources().getColor(R.color.color_prompt_popup_divider_color_day, null));
        } else {
            genPromptLayout.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                    .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_night, null))
                    .build());
            tvContent.setTextColor(getResources().getColor(R.color.color_prompt_popup_content_text_color_night, null));
            viewDivider.setBackgroundColor(getResources().getColor(R.color.color_prompt_popup_divider_color_night, null));
        }

        // The text is applied after the colors, so it is first drawn in the chosen palette.
        tvContent.setText(content);

        // Closing is the popup's only response to the button; nothing is reported back.
        tvGotIt.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                CustomCenterPromptPopup.this.dismiss();
            }
        });


    }
}
