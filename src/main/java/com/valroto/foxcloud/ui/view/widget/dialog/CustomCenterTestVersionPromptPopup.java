/*
 * Shows a fixed test-version notice in a centered popup. onCreate gives the layout's container a
 * rounded, night-colored background drawn in code, and the got-it button dismisses the popup. No
 * data goes in or out beyond the context.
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

public class CustomCenterTestVersionPromptPopup extends CenterPopupView {

    public CustomCenterTestVersionPromptPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_test_version_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ConstraintLayout genPromptLayout = findViewById(R.id.cl_gen_prompt);
        TextView tvGotIt = findViewById(R.id.tv_got_it);

        // The corner radius and color come from resources, and the notice text is whatever
        // popup_center_test_version_prompt contains.
        genPromptLayout.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_night, null))
                .build());



        tvGotIt.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                CustomCenterTestVersionPromptPopup.this.dismiss();
            }
        });


    }
}
