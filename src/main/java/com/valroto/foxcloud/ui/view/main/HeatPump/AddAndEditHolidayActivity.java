/*
 * Lets the user create a holiday schedule entry for a heat-pump zone, or edit an existing one, and
 * sends it to the server. onCreate must read the intent extras in initView before initAdapter,
 * because the adapter checks isEditAdd to decide whether tapping a zone tab is allowed. The
 * holidayMode observer then fills the zone tabs; in add mode it also builds codeMap, which the tab
 * tap uses to find a zoneId and code. The save click reads both time wheels, the mode and the
 * temp, and builds the request map. mode and temp are shared fields, kept current by the F/G
 * clicks and the range callback.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.HourMinModel;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpTimeModel;
import com.valroto.foxcloud.net.model.heatPump.HolidayZoneAdaptModel;
import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.BaseHolidayScheduleBinding;
import unnamed.HolidayEditTabAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.bigkoo.pickerview.view.WheelTime;

public class AddAndEditHolidayActivity extends BaseTopBarActivity<BaseHolidayScheduleBinding, HolidayViewModel> {

    @Override
    public int initContentView(final Bundle savedInstanceState) {
        return R.layout.activity_add_and_edit_holiday;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initAdapter();
        initSeekBar();
        initTimePicker();
        setCallback();
        initListener();
    }

    /**
     * Start and end pickers; their hour and min wheels are read directly at save time rather than
     * through a picker callback.
     */
    private WheelTime wheelTime, wheelTimeEnd;
    /**
     * Filled from the intent only in edit mode; at save they replace zoneId, code and isAddDevice.
     */
    private  String editZoneId, editCode;
    private boolean  editButton;
    private boolean isEditAdd, isAddDevice;
    private String sn, zoneId, code, temp, mode;
    private LinearLayoutManager layoutManager;
    private HolidayEditTabAdapter holidayEditTabAdapter;
    /**
     * zoneId to code, both as strings, built only in add mode; it stays null until the first zone
     * list arrives, and tab taps before that only show a toast.
     */
    private  Map<String, Object> codeMap;
    /**
     * Holds the start and end chosen at save time; its initial start and end also seed the two
     * wheels in initTimePicker.
     */
    private HeatPumpTimeModel time = new HeatPumpTimeModel(
            new HourMinModel(0, 0, 0),
            new HourMinModel(1, 0, 0), new ArrayList<Boolean>() {{
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
    }}, true, "", "", "", null);

    private void initListener() {
        // Each mode click sets the mode string sent at save, swaps the J/K colours and resets U's
        // bounds and the end labels to that mode's range: 5 to 30 for Cooling, 20 to 85 for
        // Heating. temp is not reset here, so it keeps its last value until the range callback
        // fires.
        binding.F.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(final View view) {
                mode = "Cooling";
                binding.J.setStartColor(Color.parseColor("#5C77FF"));
                binding.J.setEndColor(Color.parseColor("#4FE1FF"));
                binding.K.setStartColor(Color.parseColor("#1F2124"));
                binding.K.setEndColor(Color.parseColor("#1F2124"));
                binding.U.setMax(30);
                binding.U.setMin(5);
                binding.d0.setText("5°");
                binding.c0.setText("30°");
            }
        });
        binding.G.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(final View view) {
                mode = "Heating";
                binding.J.setStartColor(Color.parseColor("#1F2124"));
                binding.J.setEndColor(Color.parseColor("#1F2124"));
                binding.K.setStartColor(Color.parseColor("#5C77FF"));
                binding.K.setEndColor(Color.parseColor("#4FE1FF"));
                binding.U.setMax(85);
                binding.U.setMin(20);
                binding.d0.setText("20°");
                binding.c0.setText("85°");
            }
        });
        binding.S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });
        binding.T.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                int hourS = ((WheelView) wheelTime.getView().findViewById(R.id.hour)).getCurrentItem();
                int minS = ((WheelView) wheelTime.getView().findViewById(R.id.min)).getCurrentItem();
                int hourE = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).getCurrentItem();
                int minE = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).getCurrentItem();
                time.setBg(new HourMinModel(hourS, minS));
                time.setEd(new HourMinModel(hourE, minE));
                // Start must be strictly before end on the same day. 10:30 to 10:30 fails on the
                // minute test (30 >= 30), and 23:00 to 01:00 fails on the hour test, so an
                // overnight span cannot be saved.
                if (time.getBg().getHour() > time.getEd().getHour() || (time.getBg().getHour() == time.getEd().getHour() && time.getBg().getMinute() >= time.getEd().getMinute())) {
                    ToastUtils.showShort(R.string.start_time_shall_not_be_the_same_as_end_time);
                    return;
                }
                // In edit mode the zone, code and button flag come from the intent extras,
                // replacing anything set by tab taps.
                if (isEditAdd) {
                    zoneId = editZoneId;
                    code = editCode;
                    isAddDevice = editButton;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("sn", sn);
                params.put("zoneId", zoneId);
                params.put("code", code);
                // Hour and minute are joined without zero padding, so 8:05 is sent as "8:5".
                params.put("startTime", time.getBg().getHour() + ":" + time.getBg().getMinute());
                params.put("endTime", time.getEd().getHour() + ":" + time.getEd().getMinute());
                params.put("model", mode);
                params.put("temp", temp);
                params.put("button", isAddDevice);
                final Intent intent = new Intent();
                intent.putExtra("sn", sn);
                // A null zoneId stops the save before any request is made, for example in add mode
                // when no tab has been tapped.
                if (zoneId == null) {
                    ToastUtils.showShort("zoneId can not be null");
                    return;
                }
                if (isEditAdd) {
                    showLoading();
                    viewModel.setHolidayHomeZoneEdit(params, mDialogViewModel);
                } else {
                    showLoading();
                    viewModel.setHolidayHomeZoneAdd(params, mDialogViewModel);
                }
                // The result carries only sn. The activity closes right after issuing the request
                // and does not wait for the response.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initAdapter() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.R.setLayoutManager(layoutManager);
        holidayEditTabAdapter = new HolidayEditTabAdapter();
        // The tap listener is registered only in add mode, so in edit mode the tab chosen by the
        // observer cannot be changed.
        if (!isEditAdd) {
            holidayEditTabAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Both fields are reset to the string "null" before each lookup, so a tap on a
                    // zone without a codeMap entry leaves them as "null" and clears the selection.
                    zoneId = "null";
                    code = "null";
                    if (codeMap == null) {
                        ToastUtils.showShort(R.string.hp_zone_limits);
                        return;
                    }
                    // Finds the tapped zone's zoneId among the keys; a match supplies both the
                    // code and the zoneId kept for saving.
                    for (String key : codeMap.keySet()) {
                        if (key.equals(holidayEditTabAdapter.getData().get(position).getZoneId())) {
                            code = String.valueOf(codeMap.get(key));
                            zoneId = key;
                        }
                    }
                    if (code.equals("null") || zoneId.equals("null")) {
                        ToastUtils.showShort(R.string.hp_zone_limits);
                        holidayEditTabAdapter.setChooseIndex(-1);
                    } else {
                        holidayEditTabAdapter.setChooseIndex(position);
                    }
                    holidayEditTabAdapter.notifyDataSetChanged();
                }
            });
        }
        // Starts empty; zones are appended when the holidayMode observer fires.
        holidayEditTabAdapter.addData(new ArrayList<HolidayZoneAdaptModel.zones>());
        binding.R.setAdapter(holidayEditTabAdapter);
    }

    private void initSeekBar() {
        binding.U.setOnRangeListener(new SimpleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(final float num) {
                // Rounds to a whole number, so 22.6 becomes "23".
                temp = String.format("%.0f", num);
            }
        });
    }

    private void initTimePicker() {
        DeviceSchedulerModel.Scheduler scheduler = new DeviceSchedulerModel.Scheduler(
                time.getBg().getHour(), time.getBg().getMinute(), time.getEd().getHour(), time.getEd().getMinute(),
                "SelfUse", 10, 10, 0, false, 0);

        //依次是：年月日时分秒
        boolean[] type = new boolean[]{false, false, false, true, true, false};
        wheelTime = new WheelTime(binding.Q.timePicker, type, 17, 18);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, scheduler.getStartHour());
        c.set(Calendar.MINUTE, scheduler.getStartMinute());
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        wheelTime.setCyclic(false);
        //------------------------------------以下为自定义属性设置-------------------------------------
        wheelTime.setLabels("", "", "", "h", "min", "");
        wheelTime.isCenterLabel(false);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setAlphaGradient(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setAlphaGradient(true);
        wheelTime.setItemsVisible(5);
        wheelTimeEnd = new WheelTime(binding.P.timePicker, type, 17, 18);
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.HOUR_OF_DAY, scheduler.getEndHour());
        c1.set(Calendar.MINUTE, scheduler.getEndMinute());
        wheelTimeEnd.setPicker(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH), c1.get(Calendar.HOUR_OF_DAY), c1.get(Calendar.MINUTE), c1.get(Calendar.SECOND));
        wheelTimeEnd.setCyclic(false);
        //------------------------------------以下为自定义属性设置-------------------------------------
        wheelTimeEnd.setLabels("", "", "", "h", "min", "");
        wheelTimeEnd.isCenterLabel(false);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setOpen3D(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setAlphaGradient(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setAlphaGradient(true);
        wheelTimeEnd.setItemsVisible(5);
    }

    private void initView() {
        int[] colors = {Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")};
        float textSize = binding.T.getTextSize();
        // Vertical gradient over one text-height of T's text, blending the two colours from top to
        // bottom.
        LinearGradient textShader = new LinearGradient(0, 0, 0, textSize, colors, null, Shader.TileMode.CLAMP);
        binding.T.getPaint().setShader(textShader);
        binding.J.setStartColor(Color.parseColor("#5C77FF"));
        binding.J.setEndColor(Color.parseColor("#4FE1FF"));
        binding.K.setStartColor(Color.parseColor("#1F2124"));
        binding.K.setEndColor(Color.parseColor("#1F2124"));
        final String title = getIntent().getStringExtra("title");
        if (title != null) {
            binding.b0.setText(title);
        }
        // Values sent if the user saves without tapping a mode or moving the slider: cooling, on
        // its range, at the lowest value the untouched slider shows.
        mode = "Cooling";
        binding.U.setMax(30);
        binding.U.setMin(5);
        temp = "5";
        // All extras must be read here, before initAdapter runs, since that method reads
        // isEditAdd.
        isAddDevice = getIntent().getBooleanExtra("isAddDevice", false);
        isEditAdd = getIntent().getBooleanExtra("isEditAdd", false);
        sn = getIntent().getStringExtra("sn");
        if (isEditAdd) {
            editZoneId = getIntent().getStringExtra("editZoneId");
            // The int extra is turned into a string so it matches code, which the tab tap sets
            // from codeMap's string values.
            editCode = String.valueOf(getIntent().getIntExtra("editCode", 7));
            editButton = getIntent().getBooleanExtra("editButton", false);
        }
        showLoading();
        // The response reaches the observer registered later in setCallback, because LiveData
        // delivers values only once the activity is started.
        viewModel.getHolidayMode(sn, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.holidayMode.observe(AddAndEditHolidayActivity.this, new Observer<HolidayZoneAdaptModel>() {
            @Override
            public void onChanged(@Nullable final HolidayZoneAdaptModel data) {
                if (data.getHome() != null) {
                    holidayEditTabAdapter.addData(data.getHome().getZones());
                    // In add mode each zone maps to the code of a time whose isDisplay is false.
                    // When a zone has several such times, the last one wins; zones with none get
                    // no entry, so tapping them shows hp_zone_limits.
                    if (!isEditAdd) {
                        codeMap = new HashMap<>();
                        for (int j = 0; j < data.getHome().getZones().size(); j++) {
                            for (int i = 0; i < data.getHome().getZones().get(j).getTimes().size(); i++) {
                                if (!data.getHome().getZones().get(j).getTimes().get(i).isDisplay()) {
                                    codeMap.put(data.getHome().getZones().get(j).getZoneId(), String.valueOf(data.getHome().getZones().get(j).getTimes().get(i).getCode()));
                                }
                            }
                        }
                    }else {
                        // In edit mode the tab whose zoneId equals editZoneId is pre-selected; if
                        // several match, the last index is kept.
                        for (int i = 0; i < data.getHome().getZones().size(); i++) {
                            if(data.getHome().getZones().get(i).getZoneId().equals(editZoneId)) {
                                holidayEditTabAdapter.setChooseIndex(i);
                            }
                        }
                    }
                    holidayEditTabAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public HolidayViewModel initViewModel() {
        return new HolidayViewModel(getApplication(), this);
    }

}
