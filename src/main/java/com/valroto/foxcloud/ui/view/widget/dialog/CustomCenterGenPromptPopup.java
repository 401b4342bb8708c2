/*
 * Shows a centered prompt about generator load and generator state from a
 * PlantEnergyFlowInfoModel.Gen, styled for day or night. onCreate sets the load text, applies a
 * rounded background and colours by theme, then fills the generator line from its status. The
 * got-it button dismisses the popup.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.plant.PlantEnergyFlowInfoModel;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

public class CustomCenterGenPromptPopup extends CenterPopupView {
    private final PlantEnergyFlowInfoModel.Gen gen;
    private final boolean isDay;

    public CustomCenterGenPromptPopup(@NonNull Context context, PlantEnergyFlowInfoModel.Gen gen, boolean isDay) {
        super(context);
        this.gen = gen;
        this.isDay = isDay;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_gen_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View clLoadPrompt = (ConstraintLayout) findViewById(R.id.cl_load_prompt);
        TextView tvGenLoadTitle = (TextView) findViewById(R.id.tv_gen_load_title);
        TextView tvGenLoadSubTitle = (TextView) findViewById(R.id.tv_gen_load_sub_title);
        TextView tvGenLoad = (TextView) findViewById(R.id.tv_gen_load);
        TextView tvGeneratorTitle = (TextView) findViewById(R.id.tv_generator_title);
        TextView tvGeneratorValue = (TextView) findViewById(R.id.tv_generator_value);
        View divider = findViewById(R.id.view_divider);
        // The load is shown as the toString text of whatever getGenLoad returns, with no
        // formatting or unit added here.
        tvGenLoad.setText(gen.getGenLoad().toString());

        // Day mode colours the background, all five text views and the divider; night mode sets
        // only the background and the divider, leaving text colours as the layout defines them.
        if (isDay) {
            // The background is built in code as a rounded shape with the 12dp corner dimension
            // and a solid theme colour, replacing the background the layout gave this view.
            clLoadPrompt.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                    .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_day, null))
                    .build());
            tvGenLoadTitle.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_day, null));
            tvGenLoadSubTitle.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_day, null));
            tvGenLoad.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_day, null));
            tvGeneratorTitle.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_day, null));
            tvGeneratorValue.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_day, null));
            divider.setBackgroundColor(getResources().getColor(R.color.color_prompt_popup_divider_color_day, null));

        } else {
            clLoadPrompt.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                    .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_night, null))
                    .build());
            divider.setBackgroundColor(getResources().getColor(R.color.color_prompt_popup_divider_color_night, null));
        }

        // This runs after the theme colours, so the fault colour set for status 1 overrides the
        // day text colour. Status 0 shows closed, 1 shows fault, and any other status shows the
        // generator object's toString text.
        if (gen.getGenGenerator().getStatus()==0){
            tvGeneratorValue.setText(R.string.closed);
        }else if (gen.getGenGenerator().getStatus()==1){
            tvGeneratorValue.setText(R.string.fault);
            tvGeneratorValue.setTextColor(getResources().getColor(R.color.color_plant_status_fault_text_color,null));
        }else {
            tvGeneratorValue.setText(gen.getGenGenerator().toString());
        }

        TextView tvGotIt = (TextView) findViewById(R.id.tv_got_it);

        // The got-it button dismisses the popup through SingleClickListener's onSingleClick hook.
        tvGotIt.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });

    }
}
