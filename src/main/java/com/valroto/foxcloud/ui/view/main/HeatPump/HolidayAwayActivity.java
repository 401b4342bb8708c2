/*
 * Lets the user set a heat pump's away-holiday schedule: a date range, heating, hot-water and
 * disinfect flags, and two target temperatures. onCreate reads the device serial, sets up a
 * default range and asks the view model for the current holiday mode, then registers observers,
 * seek-bar listeners and click listeners. The holidayMode observer copies the server's away
 * settings into the fields and widgets, and the toggles, picker and seek bars change the same
 * fields, so the save button sends whatever values the last of these left. A successful save
 * triggers a fresh load, which overwrites the fields again from the server.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.YearMonthDayModel;
import com.valroto.foxcloud.net.model.charger.RecordTimeModel;
import com.valroto.foxcloud.net.model.heatPump.HolidayZoneAdaptModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomPumpTimePopup;
import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;
import com.lxj.xpopup.core.PopupInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.HolidayAwayBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class HolidayAwayActivity  extends BaseTopBarActivity<HolidayAwayBinding, HolidayViewModel> {

    /**
     * Shared with the date popup: the picker callback copies the chosen times into this and
     * endDate, so the next popup opens on the last choice.
     */
    private Calendar startDate;

    private Calendar endDate;

    private String sn;

    /**
     * Date text in "year.month.day" form, sent as startTime on save. It is set either by the
     * picker or by the server's start day, and stays null until one of them runs; endTime follows
     * the same rules.
     */
    private String startTime;

    private String endTime;

    /**
     * Mirrors the checked image on heatSwitchImage; each toggle and each server reload changes
     * both together so they stay in step, and the same holds for dhwSwitch and disinfectSwitch.
     */
    private boolean heatSwitch;

    private boolean dhwSwitch;

    private boolean disinfectSwitch;

    /**
     * Whole-number string taken from the heating seek bar; it stays null until the bar reports a
     * value and is sent as null in that case, and dhwTemp behaves the same way.
     */
    private String heatingTemp;

    private String dhwTemp;

    /**
     * Read once from the intent extra "isButton" (default false) and sent unchanged as
     * holidayButton.
     */
    private boolean isButton;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_holiday_away;
    }

    @Override
    public HolidayViewModel initViewModel() {
        return new HolidayViewModel(getApplication(),this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView starts the load before setCallback registers the observers; LiveData hands an
        // observer the latest value once the activity is started, so an early reply is still
        // shown.
        initView();

        setCallback();

        initSeekBar();

        initListener();
    }

    private void initListener() {
        binding.backImage.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });

        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup receives the live startDate and endDate objects as its starting range,
                // and reports the user's choice through clickCallBack.
                CustomPumpTimePopup popupView = new CustomPumpTimePopup(mContext, startDate,endDate, new CustomPumpTimePopup.ICallback() {
                    @Override
                    public void clickCallBack(Calendar startCalendar, Calendar endCalendar) {
                        startDate.setTime(startCalendar.getTime());
                        endDate.setTime(endCalendar.getTime());

                        // Calendar.MONTH counts from zero, so 1 is added: a calendar set to March
                        // gives 2, which is stored as 3.
                        RecordTimeModel recordTimeModel = new RecordTimeModel(new YearMonthDayModel(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH)+1, startCalendar.get(Calendar.DATE)),
                                new YearMonthDayModel(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH)+1, endCalendar.get(Calendar.DATE)));

                        // The labels and the fields sent on save are built from the same parts
                        // without zero padding, so March 5 shows as "year.3.5".
                        binding.startDateText.setText(recordTimeModel.getBg().getYear() + "." + recordTimeModel.getBg().getMonth() + "." + recordTimeModel.getBg().getDay());
                        binding.endDateText.setText(recordTimeModel.getEd().getYear() + "." + recordTimeModel.getEd().getMonth() + "." + recordTimeModel.getEd().getDay());

                        startTime = recordTimeModel.getBg().getYear() + "." + recordTimeModel.getBg().getMonth() + "." + recordTimeModel.getBg().getDay();

                        endTime = recordTimeModel.getEd().getYear() + "." + recordTimeModel.getEd().getMonth() + "." + recordTimeModel.getEd().getDay();
                    }
                });

                // The popup can only be closed from inside itself, because touches outside it and
                // the back key are both set not to dismiss it.
                PopupInfo info = new PopupInfo();
                info.hasShadowBg = Boolean.TRUE;
                info.hasBlurBg = Boolean.FALSE;
                info.isDismissOnTouchOutside = Boolean.FALSE;
                info.isDismissOnBackPressed = Boolean.FALSE;
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = info;
                popupView.show();
            }
        });

        binding.heatSwitchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and swaps the image to match; the value is only sent when the
                // user presses save.
                if (heatSwitch)
                {
                    binding.heatSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_false));
                    heatSwitch = false;
                }else {
                    binding.heatSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_true));
                    heatSwitch = true;
                }

            }
        });


        binding.dhwSwitchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dhwSwitch)
                {
                    binding.dhwSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_false));
                    dhwSwitch = false;
                }else {
                    binding.dhwSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_true));
                    dhwSwitch = true;
                }
            }
        });

        binding.disinfectSwitchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (disinfectSwitch)
                {
                    binding.disinfectSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_false));
                    disinfectSwitch = false;
                }else {
                    binding.disinfectSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_true));
                    disinfectSwitch = true;
                }
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Saving is refused only when both dates are null; if one of them is set, the
                // request goes ahead with the other still null.
                if (startTime == null && endTime == null)
                {
                    ToastUtils.showShort("Time can not be null");
                    return;
                }

                // The keys are the request field names handed to the view model; the flags go in
                // as boxed booleans and the temperatures as strings.
                Map<String, Object> stringObjectMap = new HashMap<>();

                stringObjectMap.put("sn",sn);
                stringObjectMap.put("startTime",startTime);
                stringObjectMap.put("endTime",endTime);
                stringObjectMap.put("heatingFlag",heatSwitch);

                stringObjectMap.put("heatingTemp",heatingTemp);

                stringObjectMap.put("dhwFlag",dhwSwitch);

                stringObjectMap.put("dhwTemp",dhwTemp);

                stringObjectMap.put("disinfect",disinfectSwitch);

                stringObjectMap.put("holidayButton",isButton);

                // The loading indicator is shown here, and the holidayAwayDate observer handles
                // the reply.
                showLoading();
                viewModel.setHolidayAwayDate(stringObjectMap,mDialogViewModel);

            }
        });

    }

    private void initSeekBar() {
        binding.heatingSeekBar.setOnRangeListener(new SimpleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float heatingTemp) {
                    // %.0f rounds to no decimals, so a reported 45.6 becomes "46" and 45.4 becomes
                    // "45".
                    HolidayAwayActivity.this.heatingTemp = String.format("%.0f",heatingTemp);
            }
        });

        binding.dhwSeekBar.setOnRangeListener(new SimpleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float dhwTemp) {
                HolidayAwayActivity.this.dhwTemp = String.format("%.0f",dhwTemp);
            }
        });
    }

    private void initView() {
        // The serial goes into every request made by this screen.
        sn = getIntent().getStringExtra("sn");
        isButton = getIntent().getBooleanExtra("isButton", false);

        //默认7天
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // The default range ends now and starts seven days earlier; it only seeds the picker and
        // is not sent unless the user confirms a range.
        startDate.add(Calendar.DAY_OF_MONTH,-7);

        // This is also the reload path: after a successful zone edit it runs again, which re-reads
        // the intent and resets startDate and endDate to the default range.
        showLoading();
        viewModel.getHolidayMode(sn,mDialogViewModel);
    }


    //设置回显
    private void setCallback() {
        viewModel.holidayMode.observe(this, new Observer<HolidayZoneAdaptModel>() {
            @Override
            public void onChanged(HolidayZoneAdaptModel holidayZoneAdaptModel) {
                // When the reply has no away section, the method returns and every field and
                // widget keeps its current value.
                if (holidayZoneAdaptModel.getAway() == null)return;

                binding.startDateText.setText(holidayZoneAdaptModel.getAway().getStartDay());
                binding.endDateText.setText(holidayZoneAdaptModel.getAway().getEndDay());

                // The server's day strings are reused as-is for a later save, with no
                // reformatting.
                startTime = holidayZoneAdaptModel.getAway().getStartDay();
                endTime = holidayZoneAdaptModel.getAway().getEndDay();

                if (holidayZoneAdaptModel.getAway().isDisinfectFlag()) {
                    disinfectSwitch = true;
                    binding.disinfectSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_true));
                }else {
                    disinfectSwitch = false;
                    binding.disinfectSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_false));
                }

                if (holidayZoneAdaptModel.getAway().getHeating().isEnable()) {
                    heatSwitch = true;
                    binding.heatSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_true));
                }else {
                    heatSwitch = false;
                    binding.heatSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_false));
                }


                if (holidayZoneAdaptModel.getAway().getDhw().isEnable()) {
                    dhwSwitch = true;
                    binding.dhwSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_true));
                }else {
                    dhwSwitch = false;
                    binding.dhwSwitchImage.setImageDrawable(getDrawable(R.drawable.image_time_charger_check_false));
                }

                // Only the integer part is kept: "45.5" has its dot at index 2, so substring(0, 2)
                // gives "45"; "50" has no dot and is parsed whole. "--" and null leave the bar
                // unchanged.
                if (holidayZoneAdaptModel.getAway().getHeating().getTemp()!=null && !holidayZoneAdaptModel.getAway().getHeating().getTemp().equals("--")){
                    int index = holidayZoneAdaptModel.getAway().getHeating().getTemp().indexOf(".");
                    binding.heatingSeekBar.setProgress(Integer.parseInt(holidayZoneAdaptModel.getAway().getHeating().getTemp().substring(0, index < 0 ? holidayZoneAdaptModel.getAway().getHeating().getTemp().length() : index)));
}

                if (holidayZoneAdaptModel.getAway().getDhw().getTemp() != null && !holidayZoneAdaptModel.getAway().getDhw().getTemp().equals("--")) {
                    int index = holidayZoneAdaptModel.getAway().getDhw().getTemp().indexOf(".");
                    binding.dhwSeekBar.setProgress(Integer.parseInt(holidayZoneAdaptModel.getAway().getDhw().getTemp().substring(0, index < 0 ? holidayZoneAdaptModel.getAway().getDhw().getTemp().length() : index)));
                }
                    
            }
        });

        viewModel.holidayHomeZoneEdit.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> value) {
                // A successful zone edit reloads the screen through initView, and a failed one
                // shows the server message.
                if (value == null) return;

                if (value.getErrno() == 0){
                    initView();
                }else {
                    ToastUtils.showShort(value.getMsg());
                }
            }
        });

        viewModel.holidayAwayDate.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> stringBaseResponse) {
                // A successful save reloads the holiday mode so that the widgets show what the
                // server stored; a failure shows the server message and keeps the user's input.
                if (stringBaseResponse.getErrno() == 0) {
                    showLoading();
                    viewModel.getHolidayMode(sn, mDialogViewModel);
                }else {
                    ToastUtils.showShort(stringBaseResponse.getMsg());
                }
            }
        });
    }
}
