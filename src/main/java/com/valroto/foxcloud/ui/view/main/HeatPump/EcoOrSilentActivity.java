/*
 * Lets the user pick one of three heat pump modes, Eco, Silent or Closed, and returns the choice
 * to the caller. The current mode arrives in the "currentEcoMode" extra. initView first shows Eco
 * as selected, then applies that extra through changeMode unless it is null or "--". Each card
 * click calls changeMode, which records the mode in isEco and recolors all three cards and icons.
 * No request is sent from this screen; the back listener returns isEco under "ecoMode" with
 * RESULT_OK.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.viewModel.main.EcoOrSilentViewModel;

import unnamed.EcoOrSilentBinding;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * 热泵-ECO/SLIECT模式设置界面
 */
public class EcoOrSilentActivity extends BaseTopBarActivity<EcoOrSilentBinding, EcoOrSilentViewModel> {

    /**
     * Holds "Eco", "Silent" or "Closed". It starts as "Eco" in initView and is the value the back
     * listener returns.
     */
    private String isEco; //保存返回
    /**
     * Raw mode string from the intent; it may be null or "--", and both cases skip changeMode.
     */
    private String mCurrentEco;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_eco_or_slicent;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EcoOrSilentViewModel initViewModel() {
        return new EcoOrSilentViewModel(getApplication(), this);
    }



    /**
     * The selected card gets a #5C77FF to #4FE1FF gradient and the "on" checkbox. The other two
     * get flat #1F2124, the same color at both ends, and the "off" checkbox. A string that matches
     * no case changes nothing, so isEco and the cards keep their earlier state.
     */
    private void changeMode(String status) {
        switch (status) {
            case "Eco":
                isEco = "Eco";
                binding.ecoBackground.setStartColor(Color.parseColor("#5C77FF"));
                binding.ecoBackground.setEndColor(Color.parseColor("#4FE1FF"));
                binding.ecoIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_on));

                binding.silentBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.silentBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.silentIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                binding.closedBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.closedBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.closedIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));
                break;
            // Both spellings select Silent, and isEco is stored as "Silent", so a caller that
            // passes "Slient" gets "Silent" back.
            case "Slient":
            case "Silent":
                isEco = "Silent";
                binding.ecoBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.ecoBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.ecoIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                binding.silentBackground.setStartColor(Color.parseColor("#5C77FF"));
                binding.silentBackground.setEndColor(Color.parseColor("#4FE1FF"));
                binding.silentIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_on));

                binding.closedBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.closedBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.closedIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                break;

            case "Closed":
                isEco = "Closed";
                binding.ecoBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.ecoBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.ecoIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                binding.silentBackground.setStartColor(Color.parseColor("#1F2124"));
                binding.silentBackground.setEndColor(Color.parseColor("#1F2124"));
                binding.silentIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                binding.closedBackground.setStartColor(Color.parseColor("#5C77FF"));
                binding.closedBackground.setEndColor(Color.parseColor("#4FE1FF"));
                binding.closedIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_on));
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, which uses it to pick the starting selection.
        mCurrentEco = getIntent().getStringExtra("currentEcoMode");
        initView();
        initListener();
    }

    private void initView() {
        setTvTitle(getString(R.string.hp_dev_eco));
        // Eco stays selected when the extra is missing, "--" or any value changeMode does not
        // match.
        isEco = "Eco";
        binding.ecoBackground.setStartColor(Color.parseColor("#5C77FF"));
        binding.ecoBackground.setEndColor(Color.parseColor("#4FE1FF"));
        binding.ecoIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_on));

        binding.silentBackground.setStartColor(Color.parseColor("#1F2124"));
        binding.silentBackground.setEndColor(Color.parseColor("#1F2124"));
        binding.silentIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));

        binding.closedBackground.setStartColor(Color.parseColor("#1F2124"));
        binding.closedBackground.setEndColor(Color.parseColor("#1F2124"));
        binding.closedIcon.setImageDrawable(getDrawable(R.drawable.icon_checkbox_work_mode_off));
        if(mCurrentEco != null && !mCurrentEco.equals("--") ){
            changeMode(mCurrentEco);
        }

    }

    private void initListener() {
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back always returns the mode currently shown, even when the user changed
                // nothing.
                Intent intent = new Intent();
                intent.putExtra("ecoMode", isEco);
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });

        binding.ecoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ECO
                changeMode("Eco");
            }
        });
        binding.silentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Silent
                changeMode("Silent");
            }
        });

        binding.closedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Closed
                changeMode("Closed");
            }
        });
    }
}
