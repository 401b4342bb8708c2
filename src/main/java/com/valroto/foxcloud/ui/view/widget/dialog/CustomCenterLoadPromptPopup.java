/*
 * Shows a centred information dialog that compares a normal load value with a backup load value,
 * styled for a day or night theme. The constructor only stores the two Value objects and the
 * flags. onCreate writes each value's toString output into the layout and applies theme colours.
 * isNegative decides whether an extra prompt line is visible, and isDay picks the background,
 * title and divider colours. The got-it button only dismisses.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.Value;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.drawable.DrawableCreator;

public class CustomCenterLoadPromptPopup extends CenterPopupView {

    /**
     * Both values are read through toString in onCreate, so each must be non-null by the time the
     * popup is created.
     */
    private final Value normalLoad, backupLoad;
    private final boolean isDay;
    private final boolean isNegative;

    public CustomCenterLoadPromptPopup(Context context, Value normalLoad, Value backupLoad, boolean isNegative, boolean isDay) {
        super(context);
        this.normalLoad = normalLoad;
        this.backupLoad = backupLoad;
        this.isNegative = isNegative;
        this.isDay = isDay;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_load_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ConstraintLayout clLoadPrompt = findViewById(R.id.cl_load_prompt);
        TextView tvLoadPrompt = findViewById(R.id.tv_load_prompt);
        // The prompt line shows only when isNegative is set, in the day title colour by day or the
        // _65FFFFFF colour at night. Otherwise it is GONE and takes no space.
        if (isNegative) {
            if (isDay) {
                tvLoadPrompt.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_day, null));
            } else {
                tvLoadPrompt.setTextColor(getResources().getColor(R.color._65FFFFFF, null));
            }
            tvLoadPrompt.setVisibility(View.VISIBLE);
        } else {
            tvLoadPrompt.setVisibility(View.GONE);
        }
        TextView tvNormalLoadTitle = findViewById(R.id.tv_normal_load_title);
        TextView tvNormalLoad = findViewById(R.id.tv_normal_load);
        TextView tvBackupLoadTitle = findViewById(R.id.tv_backup_load_title);
        TextView tvBackupLoad = findViewById(R.id.tv_backup_load);
        View viewDivider = findViewById(R.id.view_divider);
        tvNormalLoad.setText(normalLoad.toString());
        tvBackupLoad.setText(backupLoad.toString());
        // Both branches set the same four properties. Any new themed element must be styled in
        // each branch, or it keeps its layout colour under one of the themes.
        if (isDay) {
            // The background is rebuilt as a rounded solid drawable with radius dp_12, so the two
            // branches differ only in fill and text colours.
            clLoadPrompt.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                    .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_day, null))
                    .build());
            tvNormalLoadTitle.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_day, null));
            tvBackupLoadTitle.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_day, null));
            viewDivider.setBackgroundColor(getResources().getColor(R.color.color_prompt_popup_divider_color_day, null));
        } else {
            clLoadPrompt.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(getResources().getDimension(R.dimen.dp_12))
                    .setSolidColor(getResources().getColor(R.color.color_prompt_popup_background_solid_color_night, null))
                    .build());
            tvNormalLoadTitle.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_night, null));
            tvBackupLoadTitle.setTextColor(getResources().getColor(R.color.color_prompt_popup_power_title_color_night, null));
            viewDivider.setBackgroundColor(getResources().getColor(R.color.color_prompt_popup_divider_color_night, null));
        }


        // Dismissal is the only action here; no result is reported.
        findViewById(R.id.tv_got_it).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }
        });
    }


}
