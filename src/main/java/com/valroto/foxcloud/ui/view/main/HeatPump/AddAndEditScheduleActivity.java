/*
 * Adds or edits one heating or cooling time slot for a zone of a device, in either the daily list
 * (index 0) or the weekly list (index 1), as the launching intent selects. onCreate reads the
 * intent, starts loading the zones, builds the zone tabs, temperature slider, two hour/minute
 * wheels and weekday grid, then observes the loaded zones and wires the buttons. When adding,
 * loaded zones yield a map from zone id to a slot code, and tapping a tab picks zoneId and code
 * from it. Saving validates the times, sends one request map through the view model and returns
 * RESULT_OK.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.HourMinModel;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpTimeModel;
import com.valroto.foxcloud.net.model.heatPump.ScheduleDailyModel;
import com.valroto.foxcloud.net.model.heatPump.ScheduleWeeklyModel;
import com.valroto.foxcloud.ui.view.adapter.SchedulePumpSettingWeekAdapter;
import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityAddAndEditScheduleBinding;
import unnamed.ScheduleEditTabAdapter;
import unnamed.ScheduleWeeklyEditTabAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.bigkoo.pickerview.view.WheelTime;

public class AddAndEditScheduleActivity extends BaseTopBarActivity<ActivityAddAndEditScheduleBinding, ScheduleViewModel> {
    /**
     * Only the adapter matching mIndex is created; the other stays null, and only the observer for
     * the list that initView fetched ever uses one.
     */
    private ScheduleEditTabAdapter scheduleEditTabAdapter;
    private ScheduleWeeklyEditTabAdapter scheduleWeeklyEditTabAdapter;
    /**
     * 0 for daily, 1 for weekly, -1 when the intent has no "index"; with -1 no adapter is made,
     * nothing is fetched and saving sends no request.
     */
    private int mIndex;
    /**
     * "Cooling" or "Heating", set only by setMode and sent as the "model" entry.
     */
    private String mode;
    private String temp;
    /**
     * Sent as "button"; in edit mode it is replaced by editButton just before saving.
     */
    private boolean isAddDevice;
    private SchedulePumpSettingWeekAdapter mAdapter;
    /**
     * Default slot used to place the wheels at start-up; its seven booleans are the weekday flags,
     * indexed Monday to Sunday as getWeekList reads them.
     */
    private HeatPumpTimeModel time = new HeatPumpTimeModel(new HourMinModel(0, 0, 0), new HourMinModel(1, 0, 0), new ArrayList<Boolean>() {{
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
        add(false);
    }}, true, "", "", "", null);
    private String zoneId;
    private String code;
    /**
     * When true the zone comes from editZoneId and editCode, tab taps are not wired, and the save
     * goes to the edit endpoints.
     */
    private boolean isEditAdd;
    private boolean editButton;
    private String editZoneId;
    private String editCode;
    private WheelTime wheelTime;
    private WheelTime wheelTimeEnd;
    /**
     * Zone id to slot code, filled only when adding; it stays null until zones load, so an early
     * tab tap only shows the zone-limit toast.
     */
    private Map<String, Object> codeMap;
    private LinearLayoutManager layoutManager;
    private String sn;

    @Override
    public ScheduleViewModel initViewModel() {
        return new ScheduleViewModel(getApplication(), this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_and_edit_schedule;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView sets mIndex and isEditAdd, which initAdapter reads, and the
        // adapters must exist before setCallback's observers fill them.
        super.onCreate(savedInstanceState);
        //初始化xml view
        initView();
        initAdapter();
        initSeekBar();
        initTimePicker();
        initCycleRecycle();
        //设置委托类 接口类回调
        setCallback();

        initListener();
    }

    /**
     * Puts the tab adapter for the current list on recyclerTwo, a horizontal list.
     */
    private void initAdapter() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerTwo.setLayoutManager(layoutManager);
        if (mIndex == 0) {
            scheduleEditTabAdapter = new ScheduleEditTabAdapter();
            // Taps are wired only when adding; in edit mode the selected tab is set by the
            // observer from editZoneId and cannot be changed.
            if (!isEditAdd) {
                scheduleEditTabAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Reset on each tap so a zone missing from codeMap leaves both as "null",
                        // which the check below and the save button reject.
                        zoneId = "null";
                        code = "null";
                        if (codeMap == null) {
                            ToastUtils.showShort(R.string.hp_zone_limits);
                            return;
                        }
                        // Finds the tapped zone's id among the map keys; a zone with no entry in
                        // codeMap leaves code as "null".
                        for (String key : codeMap.keySet()) {
                            if (key.equals(scheduleEditTabAdapter.getData().get(position).getZoneId())) {
                                code = String.valueOf(codeMap.get(key));
                                zoneId = key;
                            }
                        }
                        // A zone without a code clears the selection (index -1); otherwise the
                        // tapped tab becomes selected.
                        if (code.equals("null") || zoneId.equals("null")) {
                            ToastUtils.showShort(R.string.hp_zone_limits);
                            scheduleEditTabAdapter.setChooseIndex(-1);
                        } else {
                            scheduleEditTabAdapter.setChooseIndex(position);
                            // The fourth tab forces Heating and hides textFive and layoutThree;
                            // other tabs show them again but leave the mode as it was.
                            if (position == 3) {
                                setMode("heating");
                                binding.textFive.setVisibility(View.GONE);
                                binding.layoutThree.setVisibility(View.GONE);
                            } else {
                                binding.textFive.setVisibility(View.VISIBLE);
                                binding.layoutThree.setVisibility(View.VISIBLE);
                            }
                        }
                        scheduleEditTabAdapter.notifyDataSetChanged();
                    }
                });
            }
            scheduleEditTabAdapter.addData(new ArrayList<>());
            binding.recyclerTwo.setAdapter(scheduleEditTabAdapter);
        } else if (mIndex == 1) {
            // Same tap handling as the daily branch, applied to the weekly tab adapter.
            scheduleWeeklyEditTabAdapter = new ScheduleWeeklyEditTabAdapter();
            if (!isEditAdd) {
                scheduleWeeklyEditTabAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        zoneId = "null";
                        code = "null";
                        if (codeMap == null) {
                            ToastUtils.showShort(R.string.hp_zone_limits);
                            return;
                        }
                        for (String key : codeMap.keySet()) {
                            if (key.equals(scheduleWeeklyEditTabAdapter.getData().get(position).getZoneId())) {
                                code = String.valueOf(codeMap.get(key));
                                zoneId = key;
                            }
                        }
                        if (code.equals("null") || zoneId.equals("null")) {
                            ToastUtils.showShort(R.string.hp_zone_limits);
                            scheduleWeeklyEditTabAdapter.setChooseIndex(-1);
                        } else {
                            scheduleWeeklyEditTabAdapter.setChooseIndex(position);
                            if (position == 3) {
                                setMode("heating");
                                binding.textFive.setVisibility(View.GONE);
                                binding.layoutThree.setVisibility(View.GONE);
                            } else {
                                binding.textFive.setVisibility(View.VISIBLE);
                                binding.layoutThree.setVisibility(View.VISIBLE);
                            }
                        }
                        scheduleWeeklyEditTabAdapter.notifyDataSetChanged();
                    }
                });
            }
            scheduleWeeklyEditTabAdapter.addData(new ArrayList<>());
            binding.recyclerTwo.setAdapter(scheduleWeeklyEditTabAdapter);
        }
    }

    /**
     * Wires the Cooling and Heating buttons, the back image and the save button textOne.
     */
    private void initListener() {
        binding.layoutOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                setMode("cooling");
            }
        });

        binding.layoutTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                setMode("heating");
            }
        });

        binding.imageFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.textOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The current item index of each wheel is used directly as the hour or minute
                // value.
                int hourBg = ((WheelView) wheelTime.getView().findViewById(R.id.hour)).getCurrentItem();
                int minuteBg = ((WheelView) wheelTime.getView().findViewById(R.id.min)).getCurrentItem();
                int hourEd = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).getCurrentItem();
                int minuteEd = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).getCurrentItem();
                time.setBg(new HourMinModel(hourBg, minuteBg));
                time.setEd(new HourMinModel(hourEd, minuteEd));
                // The start must be strictly before the end on the same day: 8:30 to 8:31 passes,
                // while 8:30 to 8:30 and 9:00 to 8:59 both show the toast and nothing is sent.
                if (time.getBg().getHour() > time.getEd().getHour() || (time.getBg().getHour() == time.getEd().getHour() && time.getBg().getMinute() >= time.getEd().getMinute())) {
                    ToastUtils.showShort(R.string.start_time_shall_not_be_the_same_as_end_time);
                } else {
                    // In edit mode the slot being edited overrides whatever zoneId, code and
                    // button state the screen holds.
                    if (isEditAdd) {
                        zoneId = editZoneId;
                        code = editCode;
                        isAddDevice = editButton;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("sn", sn);
                    // zoneId stays null (or "null" after a tab without a code) until a tab with a
                    // code is tapped, or until it is copied from editZoneId. This check stops the
                    // request before either happens.
                    if (TextUtils.isEmpty(zoneId) || "null".equals(zoneId)) {
                        ToastUtils.showShort("zoneId can not be null");
                        return;
                    }
                    if (mIndex == 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("sn", sn);
                        map.put("zoneId", zoneId);
                        map.put("code", code);
                        // Times are built without zero padding, so 8 h 5 min is sent as "8:5".
                        map.put("startTime", time.getBg().getHour() + ":" + time.getBg().getMinute());
                        map.put("endTime", time.getEd().getHour() + ":" + time.getEd().getMinute());
                        map.put("model", mode);
                        // Both daily branches send the same map; only the view-model call differs,
                        // edit versus add.
                        if (isEditAdd) {
                            map.put("temp", temp);
                            map.put("button", isAddDevice);
                            intent.putExtra("dailyOrWeekly", "daily");
                            showLoading();
                            viewModel.setScheduleDailyEdit(map, mDialogViewModel);
                        } else {
                            map.put("temp", temp);
                            map.put("button", isAddDevice);
                            intent.putExtra("dailyOrWeekly", "daily");
                            showLoading();
                            viewModel.setScheduleAdd(map, mDialogViewModel);
                        }
                    } else if (mIndex == 1) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("sn", sn);
                        map.put("zoneId", zoneId);
                        map.put("code", code);
                        map.put("startTime", time.getBg().getHour() + ":" + time.getBg().getMinute());
                        map.put("endTime", time.getEd().getHour() + ":" + time.getEd().getMinute());
                        map.put("model", mode);
                        map.put("temp", temp);
                        map.put("button", isAddDevice);
                        // Only the weekly request carries the selected weekday names.
                        map.put("weekdays", getWeekList());
                        if (isEditAdd) {
                            intent.putExtra("dailyOrWeekly", "weekly");
                            showLoading();
                            viewModel.setScheduleWeeklyEdit(map, mDialogViewModel);
                        } else {
                            intent.putExtra("dailyOrWeekly", "weekly");
                            showLoading();
                            viewModel.setScheduleAdd(map, mDialogViewModel);
                        }
                    }
                    // The result is set and the activity finishes right after the request starts,
                    // without waiting for its response; the caller gets "sn" and "dailyOrWeekly".
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Keeps temp in step with the slider as a whole-number string.
     */
    private void initSeekBar() {
        binding.seekBar.setOnRangeListener(new SimpleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float range) {
                // The slider value is rounded to a whole number string, e.g. 22.6 becomes "23".
                // Until the slider moves, temp keeps its initial "5".
                temp = String.format("%.0f", range);
            }
        });
    }

    private void initTimePicker() {
        // Wraps the default start and end of time so both wheels can read hours and minutes from
        // one object; its other arguments are not used here.
        DeviceSchedulerModel.Scheduler schedule = new DeviceSchedulerModel.Scheduler(time.getBg().getHour(), time.getBg().getMinute(), time.getEd().getHour(), time.getEd().getMinute(), "SelfUse", 10, 10, 0, false, 0);
        //获取开始时间
        wheelTime = new WheelTime(binding.slotTwo.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        // Today's date with the stored start hour and minute; only the hour and minute wheels are
        // shown, so the date parts just fill setPicker's arguments.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, schedule.getStartHour());
        calendar.set(Calendar.MINUTE, schedule.getStartMinute());
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        wheelTime.setCyclic(false);
        wheelTime.setLabels("", "", "", "h", "min", "");
        wheelTime.isCenterLabel(false);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setAlphaGradient(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setAlphaGradient(true);
        // Five rows of each wheel are visible; cycling is off, so a wheel stops at its first and
        // last value.
        wheelTime.setItemsVisible(5);
        //获取结束时间
        wheelTimeEnd = new WheelTime(binding.slotOne.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        // Same setup for the end wheel, which sits in slotOne while the start wheel sits in
        // slotTwo.
        Calendar calendarEd = Calendar.getInstance();
        calendarEd.set(Calendar.HOUR_OF_DAY, schedule.getEndHour());
        calendarEd.set(Calendar.MINUTE, schedule.getEndMinute());
        wheelTimeEnd.setPicker(calendarEd.get(Calendar.YEAR), calendarEd.get(Calendar.MONTH),
                calendarEd.get(Calendar.DAY_OF_MONTH), calendarEd.get(Calendar.HOUR_OF_DAY),
                calendarEd.get(Calendar.MINUTE), calendarEd.get(Calendar.SECOND));
        wheelTimeEnd.setCyclic(false);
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

    private void initCycleRecycle() {
        // Weekday toggles in three columns; the adapter gets the same list object that getWeekList
        // later reads.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerOne.setLayoutManager(gridLayoutManager);
        mAdapter = new SchedulePumpSettingWeekAdapter(this, (ArrayList<Boolean>) time.getWeeks());
        binding.recyclerOne.setAdapter(mAdapter);
    }

    private void initView() {
        int[] colors = new int[]{
                Color.parseColor("#5C77FF"),
                Color.parseColor("#4FE1FF"),
        };
        // Paints the save text with a vertical gradient spanning one text height; the same two
        // colours mark the selected button throughout, and the flat dark colour marks the
        // unselected one.
        Shader shader = new LinearGradient(0f, 0f, 0f, binding.textOne.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        binding.textOne.getPaint().setShader(shader);
        binding.roundTextOne.setStartColor(Color.parseColor("#5C77FF"));
        binding.roundTextOne.setEndColor(Color.parseColor("#4FE1FF"));
        binding.roundTextTwo.setStartColor(Color.parseColor("#1F2124"));
        binding.roundTextTwo.setEndColor(Color.parseColor("#1F2124"));

        String titleStr = getIntent().getStringExtra("title");
        if (titleStr != null)
            binding.textEight.setText(titleStr);
        // Mode starts as Cooling with its slider range. The slider's listener is set only later,
        // so temp starts as what the untouched slider shows: the lowest cooling value.
        setMode("cooling");
        temp = "5";
        // These extras must be read before initAdapter runs, since it branches on mIndex and
        // isEditAdd.
        isAddDevice = getIntent().getBooleanExtra("isAddDevice", false);
        isEditAdd = getIntent().getBooleanExtra("isEditAdd", false);
        mIndex = getIntent().getIntExtra("index", -1);
        sn = getIntent().getStringExtra("sn");

        if (isEditAdd) {
            editZoneId = getIntent().getStringExtra("editZoneId");
            // The edit code arrives as an int and is stored as a string, like the codes in
            // codeMap; 7 is used when the extra is absent.
            editCode = String.valueOf(getIntent().getIntExtra("editCode", 7));
            editButton = getIntent().getBooleanExtra("editButton", false);
        }

        // Highlights the daily or weekly label, shows layoutSix only for weekly, and starts
        // loading that list's zones for this sn.
        if (mIndex == 0) {
            binding.layoutSix.setVisibility(View.GONE);
            binding.roundTextThree.setStartColor(Color.parseColor("#5C77FF"));
            binding.roundTextThree.setEndColor(Color.parseColor("#4FE1FF"));
            binding.roundTextFour.setStartColor(Color.parseColor("#1F2124"));
            binding.roundTextFour.setEndColor(Color.parseColor("#1F2124"));
            showLoading();
            viewModel.getScheduleDaily(sn, mDialogViewModel);
        } else if (mIndex == 1) {
            binding.layoutSix.setVisibility(View.VISIBLE);
            binding.roundTextThree.setStartColor(Color.parseColor("#1F2124"));
            binding.roundTextThree.setEndColor(Color.parseColor("#1F2124"));
            binding.roundTextFour.setStartColor(Color.parseColor("#5C77FF"));
            binding.roundTextFour.setEndColor(Color.parseColor("#4FE1FF"));
            showLoading();
            viewModel.getScheduleWeekly(sn, mDialogViewModel);
        }
    }

    private void setCallback() {

        // When the daily data arrives (skipped if it has no daily part), the zones replace the tab
        // data.
        viewModel.scheduleDailyData.observe(this, new Observer<ScheduleDailyModel>() {
            @Override
            public void onChanged(ScheduleDailyModel scheduleDailyModel) {
                if (scheduleDailyModel.getDaily() != null) {
                    scheduleEditTabAdapter.setNewInstance(scheduleDailyModel.getDaily().getZones());
                    if (!isEditAdd) {
                        // Rebuilt on every update; for each zone, the code of the last time entry
                        // with isDisplay() false wins, and a zone with no such entry gets no key.
                        codeMap = new HashMap<>();
                        for (int i = 0; i < scheduleDailyModel.getDaily().getZones().size(); i++) {

                            for (int j = 0; j < scheduleDailyModel.getDaily().getZones().get(i).getTimes().size(); j++) {
                                if (!scheduleDailyModel.getDaily().getZones().get(i).getTimes().get(j).isDisplay()) {
                                    codeMap.put(scheduleDailyModel.getDaily().getZones().get(i).getZoneId(), String.valueOf(scheduleDailyModel.getDaily().getZones().get(i).getTimes().get(j).getCode()));
                                }
                            }

                        }
                    } else {
                        // Selects the tab whose zone id equals editZoneId; the last match wins,
                        // and with no match the selection is left as it was.
                        for (int i = 0; i < scheduleDailyModel.getDaily().getZones().size(); i++) {
                            if (scheduleDailyModel.getDaily().getZones().get(i).getZoneId().equals(editZoneId)) {
                                scheduleEditTabAdapter.setChooseIndex(i);
                            }
                        }
                    }
                    scheduleEditTabAdapter.notifyDataSetChanged();
                }
            }
        });
        // Weekly counterpart of the daily observer, filling the weekly tabs and codeMap the same
        // way.
        viewModel.scheduleWeeklyData.observe(this, new Observer<ScheduleWeeklyModel>() {
            @Override
            public void onChanged(ScheduleWeeklyModel scheduleWeeklyModel) {
                if (scheduleWeeklyModel.getWeekly() != null) {
                    scheduleWeeklyEditTabAdapter.setNewInstance(scheduleWeeklyModel.getWeekly().getZones());
                    if (!isEditAdd) {
                        codeMap = new HashMap<>();
                        for (int i = 0; i < scheduleWeeklyModel.getWeekly().getZones().size(); i++) {

                            for (int j = 0; j < scheduleWeeklyModel.getWeekly().getZones().get(i).getTimes().size(); j++) {
                                if (!scheduleWeeklyModel.getWeekly().getZones().get(i).getTimes().get(j).isDisplay()) {
                                    codeMap.put(scheduleWeeklyModel.getWeekly().getZones().get(i).getZoneId(), String.valueOf(scheduleWeeklyModel.getWeekly().getZones().get(i).getTimes().get(j).getCode()));
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < scheduleWeeklyModel.getWeekly().getZones().size(); i++) {
                            if (scheduleWeeklyModel.getWeekly().getZones().get(i).getZoneId().equals(editZoneId)) {
                                scheduleWeeklyEditTabAdapter.setChooseIndex(i);
                            }
                        }
                    }
                    scheduleWeeklyEditTabAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets the mode, swaps the highlighted button, and sets the slider range and end labels: 5 to
     * 30 for cooling, 20 to 85 for heating. Any other string changes nothing. temp is not touched
     * here.
     */
    private void setMode(String s) {
        switch (s) {
            case "cooling":
                mode = "Cooling";
                binding.roundTextOne.setStartColor(Color.parseColor("#5C77FF"));
                binding.roundTextOne.setEndColor(Color.parseColor("#4FE1FF"));
                binding.roundTextTwo.setStartColor(Color.parseColor("#1F2124"));
                binding.roundTextTwo.setEndColor(Color.parseColor("#1F2124"));
                binding.seekBar.setMax(30);
                binding.seekBar.setMin(5);
                binding.textEleven.setText("5°");
                binding.textTen.setText("30°");
                break;

            case "heating":
                mode = "Heating";
                binding.roundTextOne.setStartColor(Color.parseColor("#1F2124"));
                binding.roundTextOne.setEndColor(Color.parseColor("#1F2124"));
                binding.roundTextTwo.setStartColor(Color.parseColor("#5C77FF"));
                binding.roundTextTwo.setEndColor(Color.parseColor("#4FE1FF"));
                binding.seekBar.setMax(85);
                binding.seekBar.setMin(20);
                binding.textEleven.setText("20°");
                binding.textTen.setText("85°");
                break;
        }
    }

    /**
     * Turns the weekday flags into names in Monday-to-Sunday order; for example
     * [true,false,true,false,false,false,true] gives ["Mon.","Wed.","Sun."]. No flags set gives an
     * empty list, and indices past 6 add nothing.
     */
    public List<String> getWeekList() {
        List<String> weekList = new ArrayList<>();
        for (int i = 0; i < time.getWeeks().size(); i++) {
            if (time.getWeeks().get(i) && time.getWeeks().get(i)) {
                switch (i) {
                    case 0:
                        weekList.add("Mon.");
                        break;
                    case 1:
                        weekList.add("Tue.");
                        break;
                    case 2:
                        weekList.add("Wed.");
                        break;
                    case 3:
                        weekList.add("Thu.");
                        break;
                    case 4:
                        weekList.add("Fri.");
                        break;
                    case 5:
                        weekList.add("Sat.");
                        break;
                    case 6:
                        weekList.add("Sun.");
                        break;
                    default:
                        break;
                }
            }
        }
        return weekList;
    }
}
