/*
 * Shows and edits the weather heating-curve settings of one zone of a device, identified by the
 * `sn` and `zoneName` intent extras. The settings are a level (three buttons), a mode (three
 * buttons), and outdoor and water temperature ranges (two double-ended sliders). `initView` sets
 * default highlights and requests the current settings, `initListener` wires the controls, and
 * `setCallback` copies an observed model into the controls. The fields `level`, `mode` and the
 * four temperature strings are shared state: the click and slider listeners and the observer write
 * them, and `setWeatherCurveHeating` reads them into the map it passes to the view model.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveHeatingModel;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveTempModel;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.DoubleSlideSeekBar;

import java.util.HashMap;
import java.util.Map;

import unnamed.PumpDataBinding4;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

public class WeatherHeatingCurveActivity extends BaseTopBarActivity<PumpDataBinding4, PumpDataViewModel> {
    private String sn;
    private String zoneName;
    private String level;
    private String mode;
    /**
     * These defaults are what a save sends for a range whose slider listener has never fired; a
     * loaded model moves the slider, whose listener then rewrites these strings.
     */
    private String outMinTemp = "-25";
    private String outMaxTemp = "20";
    private String waterMinTemp = "-25";
    private String waterMaxTemp = "60";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // `initView` runs `zoneName.replace` and both requests use these two values, so they must
        // be read before `initView`; a missing `zoneName` extra makes `initView` throw.
        sn = getIntent().getStringExtra("sn");
        zoneName = getIntent().getStringExtra("zoneName");

        initView();
        initListener();
        setCallback();

    }

    private void initListener() {
        binding.imageJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });

        binding.titleK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWeatherCurveHeating();
            }
        });

        binding.seekBarM.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float minVlue, float maxValue) {

                // `%.0f` rounds the slider's float to a whole number before it is stored, so 19.6
                // becomes "20" and -24.4 becomes "-24".
                outMinTemp = String.format("%.0f", minVlue);
                outMaxTemp = String.format("%.0f", maxValue);
            }
        });
        binding.seekBarN.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float minVlue, float maxValue) {

                waterMinTemp = String.format("%.0f", minVlue);
                waterMaxTemp = String.format("%.0f", maxValue);
            }
        });


        binding.textR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three level buttons act as one exclusive choice: each stores its value and
                // gives only itself the highlighted background. Level values are kept capitalized,
                // while mode values below are lower case.
                level = "High";
                binding.textR.setBackgroundResource(R.drawable.bg_login_button_4);
                binding.textT.setBackgroundResource(R.drawable.bg_1f2124);
                binding.textS.setBackgroundResource(R.drawable.bg_1f2124);
            }
        });
        binding.textT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level = "Medium";
                binding.textR.setBackgroundResource(R.drawable.bg_1f2124);
                binding.textT.setBackgroundResource(R.drawable.bg_login_button_4);
                binding.textS.setBackgroundResource(R.drawable.bg_1f2124);
            }
        });
        binding.textS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level = "Low";
                binding.textR.setBackgroundResource(R.drawable.bg_1f2124);
                binding.textT.setBackgroundResource(R.drawable.bg_1f2124);
                binding.textS.setBackgroundResource(R.drawable.bg_login_button_4);
            }
        });


        binding.textZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = "warmth";
                binding.textZ.setBackgroundResource(R.drawable.bg_login_button_4);
                binding.textP.setBackgroundResource(R.drawable.bg_1f2124);
                binding.textQ.setBackgroundResource(R.drawable.bg_1f2124);
            }
        });
        binding.textP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = "comfort";
                binding.textZ.setBackgroundResource(R.drawable.bg_1f2124);
                binding.textP.setBackgroundResource(R.drawable.bg_login_button_4);
                binding.textQ.setBackgroundResource(R.drawable.bg_1f2124);
            }
        });
        binding.textQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = "economical";
                binding.textZ.setBackgroundResource(R.drawable.bg_1f2124);
                binding.textP.setBackgroundResource(R.drawable.bg_1f2124);
                binding.textQ.setBackgroundResource(R.drawable.bg_login_button_4);

                // Unlike the other two mode buttons, this one also calls `setWeatherCurveHeating`
                // right away, sending the level and ranges held at that moment.
                setWeatherCurveHeating();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Every lowercase `z` in the zone name is upper-cased, so "zone1" is shown as "Zone1"
        // before the curve label.
        binding.textO.setText(zoneName.replace("z", "Z") + getString(R.string.hp_weather_heating_curve));
        binding.textX.setText(getString(R.string.temperature) + getString(R.string.mode).toLowerCase());

        // The gradient runs vertically from y 0 to one text size, so the `titleK` text shades from
        // the first colour at the top to the second lower down. `CLAMP` keeps the end colour past
        // that height.
        int[] colors = {Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")};
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, binding.titleK.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        binding.titleK.getPaint().setShader(linearGradient);

        // These highlights show High and warmth until a loaded model selects something else, but
        // `level` and `mode` stay null until a click or the observer assigns them.
        binding.textR.setBackgroundResource(R.drawable.bg_login_button_4);
        binding.textT.setBackgroundResource(R.drawable.bg_1f2124);
        binding.textS.setBackgroundResource(R.drawable.bg_1f2124);

        binding.textZ.setBackgroundResource(R.drawable.bg_login_button_4);
        binding.textP.setBackgroundResource(R.drawable.bg_1f2124);
        binding.textQ.setBackgroundResource(R.drawable.bg_1f2124);

        // The initial request carries only `sn` and `zoneName`; `showLoading` is called just
        // before it, and `mDialogViewModel` is passed along with the map.
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("zoneName", zoneName);
        showLoading();
        viewModel.getWeatherCurveHeating(map, mDialogViewModel);

    }

    private void setCallback() {
        viewModel.weatherCurveHeating.observe(this, new Observer<WeatherCurveHeatingModel>() {
            @Override
            public void onChanged(WeatherCurveHeatingModel model) {
                // A null model changes nothing, so the controls keep the defaults set in
                // `initView`.
                if (model == null) {
                    return;
                }
                // Level is matched ignoring case and stored in the same capitalized form the
                // buttons use, so "HIGH" from the model becomes "High". An unrecognized level
                // leaves both the field and the highlight as they were.
                if (model.getLevel().equalsIgnoreCase("high")) {
                    level = "High";
                    binding.textR.setBackgroundResource(R.drawable.bg_login_button_4);
                    binding.textT.setBackgroundResource(R.drawable.bg_1f2124);
                    binding.textS.setBackgroundResource(R.drawable.bg_1f2124);
                } else if (model.getLevel().equalsIgnoreCase("medium")) {
                    level = "Medium";
                    binding.textR.setBackgroundResource(R.drawable.bg_1f2124);
                    binding.textT.setBackgroundResource(R.drawable.bg_login_button_4);
                    binding.textS.setBackgroundResource(R.drawable.bg_1f2124);
                } else if (model.getLevel().equalsIgnoreCase("low")) {
                    level = "Low";
                    binding.textR.setBackgroundResource(R.drawable.bg_1f2124);
                    binding.textT.setBackgroundResource(R.drawable.bg_1f2124);
                    binding.textS.setBackgroundResource(R.drawable.bg_login_button_4);
                }
                // Mode is matched case-sensitively, unlike level, so "Comfort" would match none of
                // the branches and leave `mode` unchanged.
                if (model.getMode().equals("warmth")) {
                    mode = "warmth";
                    binding.textZ.setBackgroundResource(R.drawable.bg_login_button_4);
                    binding.textP.setBackgroundResource(R.drawable.bg_1f2124);
                    binding.textQ.setBackgroundResource(R.drawable.bg_1f2124);
                } else if (model.getMode().equals("comfort")) {
                    mode = "comfort";
                    binding.textZ.setBackgroundResource(R.drawable.bg_1f2124);
                    binding.textP.setBackgroundResource(R.drawable.bg_login_button_4);
                    binding.textQ.setBackgroundResource(R.drawable.bg_1f2124);
                } else if (model.getMode().equals("economical")) {
                    mode = "economical";
                    binding.textZ.setBackgroundResource(R.drawable.bg_1f2124);
                    binding.textP.setBackgroundResource(R.drawable.bg_1f2124);
                    binding.textQ.setBackgroundResource(R.drawable.bg_login_button_4);
                }
                // Without a temp block, the sliders and the four temperature strings keep their
                // current values.
                if (model.getTemp() == null) {
                    return;
                }
                // A range is applied only when both ends are present and neither is "--" or "0",
                // so one unusable end leaves that whole slider untouched.
                if (model.getTemp().getOutMinTemp() != null && !model.getTemp().getOutMinTemp().equals("--") && model.getTemp().getOutMaxTemp() != null && !model.getTemp().getOutMaxTemp().equals("--") && !model.getTemp().getOutMinTemp().equals("0") && !model.getTemp().getOutMaxTemp().equals("0")) {

                    int minIndex = dotIndex(model.getTemp().getOutMinTemp());
                    int maxIndex = dotIndex(model.getTemp().getOutMaxTemp());

                    // Each end is cut at its decimal point before parsing, so "-12.5" becomes -12
                    // and "45" stays 45. The fraction is dropped rather than rounded.
                    binding.seekBarM.setProgress(Integer.parseInt(model.getTemp().getOutMinTemp().substring(0, minIndex)), Integer.parseInt(model.getTemp().getOutMaxTemp().substring(0, maxIndex)));
                }

                // The water range follows the same acceptance rule and truncation as the outdoor
                // range, but moves `seekBarN`.
                if (model.getTemp().getWaterMinTemp() != null && !model.getTemp().getWaterMinTemp().equals("--") && model.getTemp().getWaterMaxTemp() != null && !model.getTemp().getWaterMaxTemp().equals("--") && !model.getTemp().getWaterMinTemp().equals("0") && !model.getTemp().getWaterMaxTemp().equals("0")) {

                    int minIndex = dotIndex(model.getTemp().getWaterMinTemp());
                    int maxIndex = dotIndex(model.getTemp().getWaterMaxTemp());

                    binding.seekBarN.setProgress(Integer.parseInt(model.getTemp().getWaterMinTemp().substring(0, minIndex)), Integer.parseInt(model.getTemp().getWaterMaxTemp().substring(0, maxIndex)));
                }
            }
        });
    }

    /**
     * Returns the position of the first '.', or the whole length when there is none, so
     * `substring(0, dotIndex(v))` is the integer part: "7.0" gives 1 and "18" gives 2.
     */
    private static int dotIndex(String value) {
        int index = value.indexOf(".");
        return index < 0 ? value.length() : index;
    }

    private void setWeatherCurveHeating() {
        // The four range strings go into a nested temp model, mirroring the temp block read by the
        // observer, while level and mode sit at the top level of the map.
        WeatherCurveTempModel weatherCurveTempModel = new WeatherCurveTempModel();
        weatherCurveTempModel.setOutMinTemp(outMinTemp);
        weatherCurveTempModel.setOutMaxTemp(outMaxTemp);
        weatherCurveTempModel.setWaterMinTemp(waterMinTemp);
        weatherCurveTempModel.setWaterMaxTemp(waterMaxTemp);

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("zoneName", zoneName);
        map.put("level", level);
        map.put("mode", mode);
        map.put("temp", weatherCurveTempModel);

        // `level` and `mode` are sent as currently held, which may still be null if neither a
        // click nor the loaded model has set them.
        showLoading();
        viewModel.setWeatherCurveHeating(map, mDialogViewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_weather_heating_curve;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public PumpDataViewModel initViewModel() {
        // Each activity instance builds its own `PumpDataViewModel` from the application and this
        // activity.
        return new PumpDataViewModel(this.getApplication(), this);
    }
}
