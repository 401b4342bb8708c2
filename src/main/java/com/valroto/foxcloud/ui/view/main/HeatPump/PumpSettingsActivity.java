/*
 * Loads the "other_setting" group for the device given by the "sn" extra and shows it as four
 * enable/disable switches plus a solar heating value. A successful load sets isStatus, which
 * unlocks the switches and the weather-curve row. Each switch tap or value edit updates the local
 * fields and sends the whole group through setOtherSettings. Any non-null save result starts a
 * fresh load, and its observer redraws every icon and field from the reply. Other rows open
 * related screens and pass them the same serial number.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.heatPump.SettingsDeviceModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.Map;

import com.lxj.xpopup.core.PopupInfo;
import unnamed.PumpSettingsBinding;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class PumpSettingsActivity extends BaseTopBarActivity<PumpSettingsBinding, PumpDataViewModel>{
    /**
     * Device serial number from the launching intent. It is sent as "sn" with every load and save
     * and passed to each screen opened from here.
     */
    private String sn;
    private String zoneId;
    /**
     * Read from the intent and only forwarded to DisinfectionActivity. This class never changes
     * it.
     */
    private boolean isDisinfect;
    /**
     * True only after the latest settings load returned errno 0. While it is false, switch taps
     * and the weather-curve row do nothing, so no edit can be sent before the current values are
     * known.
     */
    private boolean isStatus = false;
    /**
     * Each of the four switch fields holds only "enable" or "disable". They start as "disable",
     * and every assignment below uses one of those two literals, which setOtherSettings also sends
     * as the value.
     */
    private String LinkageSwtich ="disable";
    private String InterlockSwitch ="disable";
    private String PowerOffMemory ="disable";
    private String SolarHeating = "disable";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pump_settings;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public PumpDataViewModel initViewModel() {
        return new PumpDataViewModel(getApplication(),this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load request is started in initView before setCallback registers the observers.
        // LiveData hands its current value to an observer when it becomes active, so a reply that
        // arrives first is still applied.
        initView();
        setCallback();
        initListener();
    }

    /**
     * Opens a numeric input dialog titled with textView15's text and prefilled with the current
     * solar heating value. Confirming writes the entered text into textView11 and then saves all
     * settings, so the value sent is exactly what was typed.
     */
    private void editHeat() {


        BasePopupView popupView = new CustomCenterInputPopup(mContext, binding.textView15.getText().toString(),"",binding.textView11.getText().toString(), InputType.TYPE_CLASS_NUMBER,
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String o) {
                        binding.textView11.setText(o);
                        setOtherSettings();
                    }
                },new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String o) {
                        // Returns true for every string, so any entered text is passed on.
                        return true;
                    }
                });



        PopupInfo popupInfo = new PopupInfo();
        popupInfo.autoDismiss = Boolean.TRUE;
        // Caps the dialog at 80% of the window width. For example, a 1080 px window gives 864 px,
        // with the fraction cut off by the int cast.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    private void initListener() {

        binding.iconView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holiday mode is the only screen opened here that also receives zoneId.
                Intent intent = new Intent(mContext, HolidayModeActivity.class);
                intent.putExtra("sn",sn);
                intent.putExtra("zoneId",zoneId);
                startActivity(intent);
            }
        });

        binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ChangeTerminNameActivity.class);
                intent.putExtra("sn",sn);
                startActivity(intent);
            }
        });

        binding.layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,DisinfectionActivity.class);
                intent.putExtra("sn",sn);
                intent.putExtra("isDisinfect",isDisinfect);
                startActivity(intent);
            }
        });

        binding.layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The weather-curve screen opens only after a successful load.
                if (isStatus){
                    Intent intent = new Intent(mContext,WeatherCurveActivity.class);
                    intent.putExtra("sn",sn);
                    startActivity(intent);
                }
            }
        });




        binding.iconView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each switch tap flips its local value and icon, then saves the whole group, not
                // just this switch. Because the field holds only the two literals, exactly one
                // branch runs.
                if (!isStatus) return;
                if (LinkageSwtich.equals("enable")){
                    binding.iconView5.setImageResource(R.drawable.image_time_charger_check_false);
                    LinkageSwtich = "disable";
                } else if (LinkageSwtich.equals("disable")) {
                    binding.iconView5.setImageResource(R.drawable.image_time_charger_check_true);
                    LinkageSwtich = "enable";
                }
                setOtherSettings();
            }
        });

        binding.iconView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isStatus) return;
                if (InterlockSwitch.equals("enable")){
                    binding.iconView4.setImageResource(R.drawable.image_time_charger_check_false);
                    InterlockSwitch = "disable";
                } else if (InterlockSwitch.equals("disable")) {
                    binding.iconView4.setImageResource(R.drawable.image_time_charger_check_true);
                    InterlockSwitch = "enable";
                }
                setOtherSettings();
            }
        });

        binding.iconView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isStatus) return;
                if (PowerOffMemory.equals("enable")){
                    binding.iconView6.setImageResource(R.drawable.image_time_charger_check_false);
                    PowerOffMemory = "disable";
                } else if (PowerOffMemory.equals("disable")) {
                    binding.iconView6.setImageResource(R.drawable.image_time_charger_check_true);
                    PowerOffMemory = "enable";
                }
                setOtherSettings();
            }
        });

        binding.iconView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isStatus) return;
                if (SolarHeating.equals("enable")){
                    binding.iconView7.setImageResource(R.drawable.image_time_charger_check_false);
                    SolarHeating = "disable";
                    // Solar heating also hides or shows layout6, the row that holds its value.
                    binding.layout6.setVisibility(View.GONE);
                } else if (SolarHeating.equals("disable")) {
                    binding.iconView7.setImageResource(R.drawable.image_time_charger_check_true);
                    SolarHeating = "enable";
                    binding.layout6.setVisibility(View.VISIBLE);
                }
                setOtherSettings();
            }
        });

        binding.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,PumpAdvancedSettingsActivity.class);
                intent.putExtra("sn",sn);
                startActivity(intent);
            }
        });

        if (binding.layout6.getVisibility() == View.VISIBLE){
            binding.textView11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editHeat();
                }
            });
        }
    }

    private void initView() {
        // Missing extras leave sn and zoneId null and isDisinfect false.
        sn = getIntent().getStringExtra("sn");
        zoneId = getIntent().getStringExtra("zoneId");
        isDisinfect = getIntent().getBooleanExtra("isDisinfect",false);
        binding.textView12.setText(getString(R.string.hp_range) + "xx-xx");

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        // The "other_setting" key picks the settings group this screen reads and writes. The same
        // key is used by the reload after a save and by setOtherSettings.
        map.put("key", "other_setting");

        showLoading();
        viewModel.settingsDevice(map,mDialogViewModel);
    }

    private void setCallback(){
        viewModel.settingsDeviceData.observe(this, new Observer<BaseResponse<SettingsDeviceModel>>() {
            @Override
            public void onChanged(BaseResponse<SettingsDeviceModel> data) {
                // A nonzero errno turns editing off and shows the server message. The icons keep
                // whatever state they already had.
                if (data.getErrno() != 0){
                    isStatus = false;
                    ToastUtils.showLong(data.getMsg());
                }else {
                    isStatus = true;
                }
                if (data.getErrno() != 0){
                    return;
                }
                // A successful reply without values leaves isStatus true, but the switches stay at
                // their current state.
                if (data.getResult().getValues() == null){
                    return;
                }

                // Server values are compared ignoring case and stored as the lowercase literals
                // the toggles test for. Any value other than enable counts as disabled.
                if (data.getResult().getValues().getY100__other_setting__linkage_switch().equalsIgnoreCase("enable")) {
                    binding.iconView5.setImageResource(R.drawable.image_time_charger_check_true);
                    LinkageSwtich = "enable";
                }else {
                    binding.iconView5.setImageResource(R.drawable.image_time_charger_check_false);
                    LinkageSwtich = "disable";
                }

                if (data.getResult().getValues().getY100__other_setting__interlock_switch().equalsIgnoreCase("enable")) {
                    binding.iconView4.setImageResource(R.drawable.image_time_charger_check_true);
                    InterlockSwitch = "enable";
                }else {
                    binding.iconView4.setImageResource(R.drawable.image_time_charger_check_false);
                    InterlockSwitch = "disable";
                }

                if (data.getResult().getValues().getY100__other_setting__power_off_memory().equalsIgnoreCase("enable")) {
                    binding.iconView6.setImageResource(R.drawable.image_time_charger_check_true);
                    PowerOffMemory = "enable";
                }else {
                    binding.iconView6.setImageResource(R.drawable.image_time_charger_check_false);
                    PowerOffMemory = "disable";
                }

                if (data.getResult().getValues().getY100__other_setting__solar_heating().equalsIgnoreCase("enable")) {
                    binding.iconView7.setImageResource(R.drawable.image_time_charger_check_true);
                    SolarHeating = "enable";
                    binding.layout6.setVisibility(View.VISIBLE);
                    binding.textView11.setText(data.getResult().getValues().getY100__other_setting__solar_heating_value());
                }else {
                    binding.layout6.setVisibility(View.GONE);
                    SolarHeating = "disable";
                    binding.iconView7.setImageResource(R.drawable.image_time_charger_check_false);
                    // The solar heating value is written in both branches. It therefore stays in
                    // textView11 while its row is hidden and is resent by the next save.
                    binding.textView11.setText(data.getResult().getValues().getY100__other_setting__solar_heating_value());
                }


            }
        });

        // reload the settings once a change has been saved
        viewModel.settingsDeviceResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> data) {
                // Any non-null save result, whatever its errno, starts a fresh load, so the screen
                // shows the stored values after a change.
                if (data != null){
                    Map<String, Object> map = new HashMap<>();
                    map.put("sn", sn);
                    map.put("key", "other_setting");

                    showLoading();
                    viewModel.settingsDevice(map,mDialogViewModel);
                }
            }
        });
    }


    /**
     * Builds one request holding sn, the group key and a "values" map with all four switches plus
     * the text currently in textView11. Every save therefore writes the whole group. The reply
     * arrives through settingsDeviceResult, which triggers a reload.
     */
    private void setOtherSettings() {
        Map<String, Object> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        map.put("sn", sn);
        map.put("key", "other_setting");

        map1.put("y100__other_setting__linkage_switch", LinkageSwtich);
        map1.put("y100__other_setting__power_off_memory", PowerOffMemory);
        map1.put("y100__other_setting__interlock_switch", InterlockSwitch);
        map1.put("y100__other_setting__solar_heating", SolarHeating);
        map1.put("y100__other_setting__solar_heating_value", binding.textView11.getText().toString());

        map.put("values", map1);
        showLoading();
        viewModel.setSettingsDevice(map, mDialogViewModel);
    }
}
