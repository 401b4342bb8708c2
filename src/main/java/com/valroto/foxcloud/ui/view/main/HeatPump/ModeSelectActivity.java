/*
 * Lets the user pick the heat pump's working mode among Heating, Cooling and Auto, and returns the
 * choice to the caller. The starting mode comes from the mCurrentHeatingMode extra. initView first
 * highlights Heating, then switches to the passed mode unless it is missing or "--". Each row tap
 * calls changeMode, which repaints all three tiles and records the mode in isMode. The back button
 * sends isMode back with RESULT_OK before finishing.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.viewModel.main.ModeSelectViewModel;

import unnamed.ModeSelectBinding;
import me.goldze.mvvmhabit.base.AppManager;

public class ModeSelectActivity extends BaseTopBarActivity<ModeSelectBinding, ModeSelectViewModel> {

    /**
     * Mode handed back to the caller under the isMode extra; it is set to Heating in initView and
     * then to the argument of each changeMode call.
     */
    private String isMode;
    /**
     * Mode passed in by the caller; null and "--" both mean none, which leaves the Heating default
     * in place.
     */
    private String mCurrentMode;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mode_select;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCurrentMode = getIntent().getStringExtra("mCurrentHeatingMode");
        initView();
        initListener();
    }

    private void initView() {
        setTvTitle(getString(R.string.hp_mode));

        // Heating is painted as selected here first, so the screen shows one choice even when no
        // current mode was passed.
        isMode = "Heating";
        binding.heatingBackground.setStartColor(Color.parseColor("#5C77FF"));
        binding.heatingBackground.setEndColor(Color.parseColor("#4FE1FF"));
        binding.ivHeatingCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_on));

        binding.coolingBackground.setStartColor(Color.parseColor("#1F2124"));
        binding.coolingBackground.setEndColor(Color.parseColor("#1F2124"));
        binding.ivCoolingCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

        binding.autoBackground.setStartColor(Color.parseColor("#1F2124"));
        binding.autoBackground.setEndColor(Color.parseColor("#1F2124"));
        binding.ivAutoCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

        // Example: an extra of "Cooling" repaints the cooling tile as selected and sets isMode to
        // Cooling, while an extra of "--" keeps Heating.
        if (mCurrentMode != null && !mCurrentMode.equals("--")) changeMode(mCurrentMode);
    }

    private void initListener() {
        // On back, the result carries whatever isMode holds, even if the user changed nothing, and
        // the activity then finishes through AppManager.
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isMode", isMode);
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });
        binding.heatingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode("Heating");
            }
        });
        binding.coolingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode("Cooling");
            }
        });
        binding.autoBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode("Auto");
            }
        });
    }

    @Override
    public ModeSelectViewModel initViewModel() {
        return new ModeSelectViewModel(getApplication(), this);
    }

    /**
     * Makes exactly one tile look selected: the chosen tile gets a two-colour gradient and a
     * checked box, and the other two get the same colour at both ends and an unchecked box. Each
     * branch sets all three tiles, so the outcome does not depend on the previous selection.
     */
    private void changeMode(String mode) {
        switch (mode) {
            case "Heating":
                binding.heatingBackground.setStartColor(Color.parseColor("#5C77FF"));
                binding.heatingBackground.setEndColor(Color.parseColor("#4FE1FF"));
                binding.ivHeatingCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_on));

                binding.coolingBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.coolingBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.ivCoolingCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                binding.autoBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.autoBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.ivAutoCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));
                break;
            case "Cooling":
                binding.coolingBackground.setStartColor(Color.parseColor("#5C77FF"));
                binding.coolingBackground.setEndColor(Color.parseColor("#4FE1FF"));
                binding.ivCoolingCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_on));

                binding.heatingBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.heatingBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.ivHeatingCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                binding.autoBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.autoBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.ivAutoCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));
                break;
            case "Auto":
                binding.autoBackground.setStartColor(Color.parseColor("#5C77FF"));
                binding.autoBackground.setEndColor(Color.parseColor("#4FE1FF"));
                binding.ivAutoCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_on));

                binding.coolingBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.coolingBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.ivCoolingCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                binding.heatingBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.heatingBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.ivHeatingCheck.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));
                break;
            // An unknown string leaves every tile as it was, but it is still stored in isMode
            // below, so it is what the back action returns.
            default:
                break;
        }
        isMode = mode;
    }
}
