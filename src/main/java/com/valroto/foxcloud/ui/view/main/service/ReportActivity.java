/*
 * Serves as an entry screen that links to two report screens. It also hides one of them for a
 * stored identity value and paints a vertical colour gradient on the title and subtitle text.
 * onCreate runs initView and then initListener after super.onCreate, so binding is ready for both.
 * The screen does not read its view model itself; the view model is only supplied to the base
 * class.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

import unnamed.ReportActivityBinding;
import me.goldze.mvvmhabit.utils.SPUtils;

public class ReportActivity extends BaseTopBarActivity<ReportActivityBinding, ReportViewModel> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    private void initListener() {

        // Tapping exportImage only finishes this activity; it starts nothing.
        binding.exportImage.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });

        binding.headerLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // startActivity(Class) is the base class helper; the header opens the energy
                // report screen.
                startActivity(EnergyReportActivity.class);
            }
        });

        // The chart area opens the real-time report; it can only be tapped when initView left it
        // visible.
        binding.chartLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(RealTimeReportActivity.class);
            }
        });

    }

    private void initView() {


        /*隐藏实时图表模块*/
        int identity=SPUtils.getInstance().getInt("spIdentity",-1);
        if (identity==1){
            binding.chartLayout.setVisibility(View.GONE);
        }else {
            binding.chartLayout.setVisibility(View.VISIBLE);
        }

        // The gradient runs from y=0 down to the text size in pixels, so the colour changes across
        // one line height. With a text size of 48 px, it blends over 0..48, and CLAMP keeps the
        // second colour below 48.
        int[] colors = {Color.parseColor("#5C77FF"),Color.parseColor("#4FE1FF")};
        LinearGradient linearGradient = new LinearGradient(0,0,0,binding.titleText.getTextSize(),
                colors, null, Shader.TileMode.CLAMP);
        binding.titleText.getPaint().setShader(linearGradient);

        // The subtitle gets its own gradient because its text size, and so its gradient length,
        // can differ from the title's.
        LinearGradient linearGradient2 = new LinearGradient(0,0,0,binding.subtitleText.getTextSize(),
                colors, null, Shader.TileMode.CLAMP);
        binding.subtitleText.getPaint().setShader(linearGradient2);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ReportViewModel initViewModel() {
        return new ReportViewModel(getApplication(),this);
    }
}
