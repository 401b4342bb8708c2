/*
 * Shows one zone's cooling weather-curve settings as two range seek bars, one for outdoor
 * temperature and one for water temperature, and sends edited values back through
 * PumpDataViewModel. onCreate reads sn and zoneName from the intent. initView then requests the
 * current curve, initListener wires the controls, and setCallback observes weatherCurveCooling to
 * place the bars. Moving either bar rewrites the four string fields. Tapping titleText packs those
 * fields into a WeatherCurveTempModel and sends it with sn and zoneName. A loading indicator is
 * shown before each request.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveTempModel;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.DoubleSlideSeekBar;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityWeatherCoolingCurveBinding;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * @features 天气补偿制冷曲线设置界面
 */
public class WeatherCoolingCurveActivity extends BaseTopBarActivity<ActivityWeatherCoolingCurveBinding, PumpDataViewModel> {

    private String sn;
    private String zoneName;

    /**
     * Whole-degree strings that are sent on confirm. Only the range listeners overwrite them, so
     * these initial values are sent for any bar the user never drags.
     */
    private String outMinTemp = "-25";
    private String outMaxTemp = "20";
    private String waterMinTemp = "-25";
    private String waterMaxTemp = "60";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_weather_cooling_curve;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sn = getIntent().getStringExtra("sn");
        // zoneName must be non-null, because initView calls replace on it and sends it in every
        // request.
        this.zoneName = getIntent().getStringExtra("zoneName");
        initView();
        initListener();
        setCallback();
    }

    private void initListener() {
        // Closes the activity that AppManager currently tracks, which returns to the zone mode
        // screen.
        binding.imageView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });

        // titleText is the gradient "确定" label and acts as the confirm button. It submits whatever
        // the four fields hold at the moment of the tap.
        binding.titleText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                setWeatherCurveCooling();
            }
        });

        binding.seekBarFirst.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                // "%.0f" rounds half up to a whole number, for example 3.6 becomes "4" and -2.5
                // becomes "-3".
                outMinTemp = String.format("%.0f", min);
                outMaxTemp = String.format("%.0f", max);
            }
        });
        binding.seekBarSecond.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                waterMinTemp = String.format("%.0f", min);
                waterMaxTemp = String.format("%.0f", max);
            }
        });
    }

    private void initView() {
        // 设置标题
        binding.textMin.setText(zoneName.replace("z", "Z") + getString(R.string.hp_weather_cooling_curve));

        // 设置“确定”文字颜色渐变
        int[] colors = new int[]{Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")};
        // The gradient runs vertically from y=0 to the text size, and CLAMP keeps the end colors
        // beyond that span, so the glyphs shade from the first color at the top to the second.
        Shader shader = new LinearGradient(0, 0, 0, binding.titleText.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        binding.titleText.getPaint().setShader(shader);

        // 获取天气补偿制冷曲线温度
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sn", sn);
        stringObjectMap.put("zoneName", zoneName);
        showLoading();
        viewModel.getWeatherCurveCooling(stringObjectMap, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.weatherCurveCooling.observe(this, new Observer<WeatherCurveTempModel>() {
            @Override
            public void onChanged(WeatherCurveTempModel model) {
                // A null model leaves both bars at their layout defaults.
                if (model == null) {
                    return;
                }
                // The outdoor pair is applied only when both ends are non-null, neither is "--",
                // and neither is exactly "0". Otherwise seekBarFirst keeps its current range.
                if (model.getOutMinTemp() != null && !model.getOutMinTemp().equals("--")
                        && model.getOutMaxTemp() != null && !model.getOutMaxTemp().equals("--")) {
                    if (!model.getOutMinTemp().equals("0") && !model.getOutMaxTemp().equals("0")) {
                        // The value is truncated at the decimal point rather than rounded. For
                        // example, "-12.7" has its point at index 3, so "-12" is parsed to -12,
                        // while "18" has no point and is parsed whole. Text that is not an
                        // optional sign followed by digits before the point makes parseInt throw
                        // NumberFormatException.
                        int outMinIndex = model.getOutMinTemp().contains(".") ? model.getOutMinTemp().indexOf(".") : model.getOutMinTemp().length();
                        int outMaxIndex = model.getOutMaxTemp().contains(".") ? model.getOutMaxTemp().indexOf(".") : model.getOutMaxTemp().length();
                        binding.seekBarFirst.setProgress(Integer.parseInt(model.getOutMinTemp().substring(0, outMinIndex)), Integer.parseInt(model.getOutMaxTemp().substring(0, outMaxIndex)));
                    }
                }
                // The water pair follows the same checks and the same truncation, and feeds
                // seekBarSecond.
                if (model.getWaterMinTemp() != null && !model.getWaterMinTemp().equals("--")
                        && model.getWaterMaxTemp() != null && !model.getWaterMaxTemp().equals("--")) {
                    if (!model.getWaterMinTemp().equals("0") && !model.getWaterMaxTemp().equals("0")) {
                        int waterMinIndex = model.getWaterMinTemp().contains(".") ? model.getWaterMinTemp().indexOf(".") : model.getWaterMinTemp().length();
                        int waterMaxIndex = model.getWaterMaxTemp().contains(".") ? model.getWaterMaxTemp().indexOf(".") : model.getWaterMaxTemp().length();
                        binding.seekBarSecond.setProgress(Integer.parseInt(model.getWaterMinTemp().substring(0, waterMinIndex)), Integer.parseInt(model.getWaterMaxTemp().substring(0, waterMaxIndex)));
                    }
                }
            }
        });
    }

    private void setWeatherCurveCooling() {
        // The payload is built from the field strings, not read back from the seek bars.
        WeatherCurveTempModel weatherCurveTempModel = new WeatherCurveTempModel();
        weatherCurveTempModel.setOutMinTemp(outMinTemp);
        weatherCurveTempModel.setOutMaxTemp(outMaxTemp);
        weatherCurveTempModel.setWaterMinTemp(waterMinTemp);
        weatherCurveTempModel.setWaterMaxTemp(waterMaxTemp);

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sn", sn);
        stringObjectMap.put("zoneName", zoneName);
        // The curve model goes under the key "temp", next to sn and zoneName.
        stringObjectMap.put("temp", weatherCurveTempModel);
        showLoading();
        viewModel.setWeatherCurveCooling(stringObjectMap, mDialogViewModel);
    }

    @Override
    public PumpDataViewModel initViewModel() {
        // The view model is given this activity along with the application.
        return new PumpDataViewModel(getApplication(), WeatherCoolingCurveActivity.this);
    }
}
