/*
 * Lists up to three zones of the device identified by sn, each with a weather-compensation on/off
 * switch and a row that opens that zone's mode screen. onCreate requests the switch states. The
 * weatherCurveButton observer then fills the zone names, boolean flags and switch icons, and it
 * sets isOffline when the response has no zones. Row taps read isOffline and the names to start
 * WeatherCurveModeActivity. Switch taps flip the matching flag, swap its icon and send the new
 * state through setSwitch.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveButtonModel;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.SettingsBindingBase;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * @features 天气补偿曲线界面
 */
public class WeatherCurveActivity extends BaseTopBarActivity<SettingsBindingBase, PumpDataViewModel> {

    private String sn;
    /**
     * Set true only when a response map is empty, and it blocks the three row clicks. It starts
     * false, so rows can be opened before any response arrives.
     */
    private boolean isOffline;// 断网
    /**
     * Local copy of each zone's switch state. The icon and the value sent by setSwitch are both
     * derived from it.
     */
    private boolean zone1;
    private boolean zone2;
    private boolean zone3;
    /**
     * Keys of the response map in its iteration order. They stay null until the first non-empty
     * response.
     */
    private String zone1Name;
    private String zone2Name;
    private String zone3Name;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_weather_curve;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sn = getIntent().getStringExtra("sn");
        // The request goes out before the observer is registered and before the click handlers are
        // attached.
        initView();
        setCallback();
        initListener();
    }

    private void initListener() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });

        // Opens the mode screen for the first zone name, passing sn along. Before any response the
        // zoneName extra is null.
        binding.zone1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOffline) {
                    return;
                }

                Intent intent = new Intent(mContext, WeatherCurveModeActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("zoneName", zone1Name);
                startActivity(intent);
            }
        });

        binding.zone2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOffline) {
                    return;
                }
                Intent intent = new Intent(mContext, WeatherCurveModeActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("zoneName", zone2Name);
                startActivity(intent);
            }
        });

        binding.zone3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOffline) {
                    return;
                }

                Intent intent = new Intent(mContext, WeatherCurveModeActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("zoneName", zone3Name);
                startActivity(intent);
            }
        });

        // The icon is updated and the flag flipped before the request is sent. The switches are
        // not blocked by isOffline, unlike the rows.
        binding.zone1Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zone1) {
                    zone1 = false;
                    binding.zone1Switch.setImageResource(R.drawable.image_time_charger_check_false);
                    setSwitch(zone1Name, false);
                } else {
                    zone1 = true;
                    binding.zone1Switch.setImageResource(R.drawable.image_time_charger_check_true);
                    setSwitch(zone1Name, true);
                }
            }
        });

        binding.zone2Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zone2) {
                    zone2 = false;
                    binding.zone2Switch.setImageResource(R.drawable.image_time_charger_check_false);
                    setSwitch(zone2Name, false);
                } else {
                    zone2 = true;
                    binding.zone2Switch.setImageResource(R.drawable.image_time_charger_check_true);
                    setSwitch(zone2Name, true);
                }
            }
        });

        binding.zone3Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zone3) {
                    zone3 = false;
                    binding.zone3Switch.setImageResource(R.drawable.image_time_charger_check_false);
                    setSwitch(zone3Name, false);
                } else {
                    zone3 = true;
                    binding.zone3Switch.setImageResource(R.drawable.image_time_charger_check_true);
                    setSwitch(zone3Name, true);
                }
            }
        });
    }

    private void initView() {
        // 获取天气补偿开关
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The switch query needs only the serial number.
        stringObjectMap.put("sn", sn);
        showLoading();
        viewModel.getWeatherCurveButton(stringObjectMap, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.weatherCurveButton.observe(this, new Observer<WeatherCurveButtonModel>() {
            @Override
            public void onChanged(WeatherCurveButtonModel model) {
                // A response whose data map is null leaves all state and icons unchanged.
                if (model.getData() == null) {
                    return;
                }
                // Zones are assigned by the map's key iteration order: the first key becomes zone
                // 1, the second zone 2 and the third zone 3.
                String[] list = model.getData().keySet().toArray(new String[]{});// 存放 zoneName
                // 断网
                if (list.length == 0) {
                    isOffline = true;
                    return;
                }

                // 正常
                isOffline = false;
                // Exactly three keys are read. With one or two keys, list[1] or list[2] throws
                // ArrayIndexOutOfBoundsException, and keys beyond the third are ignored. Each
                // value is cast to Boolean and unboxed, so a null value throws
                // NullPointerException.
                zone1Name = list[0];
                zone1 = (Boolean) model.getData().get(list[0]);
                zone2Name = list[1];
                zone2 = (Boolean) model.getData().get(list[1]);
                zone3Name = list[2];
                zone3 = (Boolean) model.getData().get(list[2]);

                binding.zone1NameText.setText(zone1Name);
                binding.zone2NameText.setText(zone2Name);
                binding.zone3NameText.setText(zone3Name);
                // Each icon mirrors the fetched flag: the true image for on, the false image for
                // off.
                if (zone1) {
                    binding.zone1Switch.setImageResource(R.drawable.image_time_charger_check_true);
                } else {
                    binding.zone1Switch.setImageResource(R.drawable.image_time_charger_check_false);
                }

                if (zone2) {
                    binding.zone2Switch.setImageResource(R.drawable.image_time_charger_check_true);
                } else {
                    binding.zone2Switch.setImageResource(R.drawable.image_time_charger_check_false);
                }

                if (zone3) {
                    binding.zone3Switch.setImageResource(R.drawable.image_time_charger_check_true);
                } else {
                    binding.zone3Switch.setImageResource(R.drawable.image_time_charger_check_false);
                }
            }
        });
    }

    /**
     * Sends one zone's new state under the keys sn, zoneName and button. button is the value the
     * flag was just flipped to.
     */
    private void setSwitch(String zoneName, boolean button) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sn", sn);
        stringObjectMap.put("zoneName", zoneName);
        stringObjectMap.put("button", button);
        showLoading();
        viewModel.setWeatherCurveButton(stringObjectMap, mDialogViewModel);
    }

    @Override
    public PumpDataViewModel initViewModel() {
        return new PumpDataViewModel(getApplication(), WeatherCurveActivity.this);
    }
}
