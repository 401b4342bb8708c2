/*
 * Lets the user pick the heating or the cooling weather-curve screen for one zone. It forwards the
 * sn and zoneName extras it was started with, unchanged, to whichever screen is chosen, and it
 * makes no requests of its own.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

import unnamed.WeatherCurveModeBinding;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * @features 天气补偿制热、天气补偿制冷切换界面
 */
public class WeatherCurveModeActivity extends BaseTopBarActivity<WeatherCurveModeBinding, PumpDataViewModel> {

    private String sn;
    private String zoneName;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_weather_curve_mode;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sn = getIntent().getStringExtra("sn");
        this.zoneName = getIntent().getStringExtra("zoneName");
        // The screen loads no data, so only the click handlers are set up.
        initListener();
    }

    private void initListener() {
        // iconImage3 closes this screen through AppManager.
        binding.iconImage3.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });

        // iconImage2 opens the heating-curve screen for the same device and zone.
        binding.iconImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WeatherHeatingCurveActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("zoneName", zoneName);
                startActivity(intent);
            }
        });

        // iconImage1 opens the cooling-curve screen, which needs a non-null zoneName because it
        // calls replace on it.
        binding.iconImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WeatherCoolingCurveActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("zoneName", zoneName);
                startActivity(intent);
            }
        });
    }

    @Override
    public PumpDataViewModel initViewModel() {
        return new PumpDataViewModel(getApplication(), WeatherCurveModeActivity.this);
    }
}
