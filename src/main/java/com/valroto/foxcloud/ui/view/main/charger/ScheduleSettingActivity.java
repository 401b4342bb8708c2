/*
 * Edits one charging schedule window for a charger, either creating a new one or changing an
 * existing one passed in the intent. The schedule is held in a ChargerTimeModel. Its start and end
 * times come from two hour-minute wheel pickers, and its weekday flags are shown in a three-column
 * grid. mScheduleFlag selects a one-off schedule over a weekly cycle and is set from the intent in
 * initView before the pickers, observers, listeners and grid are built. Saving validates the input
 * and sends an add or edit request through the view model, whose reply observer returns the final
 * times to the caller and closes the screen.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.OnSingleClickListener;
import com.valroto.foxcloud.net.model.HourMinModel;
import com.valroto.foxcloud.net.model.charger.ChargerTimeModel;
import com.valroto.foxcloud.net.model.charger.ScheduleTimeSetModel;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.ui.view.adapter.ScheduleSettingWeekAdapter;
import com.valroto.foxcloud.ui.viewModel.main.charger.ScheduleSettingViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.ScheduleSettingBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.base.AppManager;
import com.bigkoo.pickerview.view.WheelTime;

public class ScheduleSettingActivity extends BaseTopBarActivity<ScheduleSettingBinding, ScheduleSettingViewModel> {


    /**
     * True for a one-off ("once") schedule, false for a weekly cycle; it decides setOnce versus
     * setCycle when adding and the mode string when editing.
     */
    private boolean mScheduleFlag = false;
    /**
     * Defaults to true when the extra is absent, so the screen then creates a new schedule.
     */
    private boolean isAdd;
    private String mChargerId;
    /**
     * Number of one-off schedules passed in by the caller; any positive value forces cycle mode.
     */
    private int mOnceSize;
    /**
     * Default for a new schedule: 00:00 to 01:00 with seven unselected weekday flags and a type
     * flag of true, the value initView reads as a cycle.
     */
    private ChargerTimeModel time = new ChargerTimeModel(new HourMinModel(0, 0, 0),
            new HourMinModel(1, 0, 0),
            new ArrayList<Boolean>() {
                {
                    add(false);
                    add(false);
                    add(false);
                    add(false);
                    add(false);
                    add(false);
                    add(false);
                }
            }
            , "", true);
    private ScheduleSettingWeekAdapter mAdapter;
    private WheelTime wheelTime;
    private WheelTime wheelTimeEnd;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_schedule_setting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTvTitle(getString(R.string.schedule_setting));

        isAdd = getIntent().getBooleanExtra("isAdd", true);
        mChargerId = getIntent().getStringExtra("mChargerId");
        mOnceSize = getIntent().getIntExtra("mOnceSize", 0);
        // In edit mode the model comes from the intent; a type of false marks a one-off schedule,
        // which sets the once flag and hides binding.layout.
        if (!isAdd) {
            time = (ChargerTimeModel) getIntent().getSerializableExtra("time");
            mScheduleFlag = !time.isType();

            if (!time.isType()) binding.layout.setVisibility(View.GONE);
        }
        // Runs after the edit branch, so an edited one-off schedule also becomes a cycle when
        // one-off schedules exist: mOnceSize 1 with type false still yields mScheduleFlag false.
        if (mOnceSize > 0) {
            mScheduleFlag = false;
        }
        initTimePicker();
        setCallBack();
        initListener();
        // The grid is built after time is final, so in edit mode it shows the weeks list of the
        // passed-in model.
        initCycleRecycle();
    }

    private void initCycleRecycle() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list object that the save handler checks for a selected
        // day.
        mAdapter = new ScheduleSettingWeekAdapter(this, time.getWeeks());
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initTimePicker() {
        // Only the start and end hour and minute of this scheduler are read below, to seed the two
        // pickers.
        final DeviceSchedulerModel.Scheduler scheduler = new DeviceSchedulerModel.Scheduler(time.getBg().getHour(), time.getBg().getMinute(), time.getEd().getHour(), time.getEd().getMinute(), "SelfUse", 10, 10, 0, false, 10);

        // The flags enable only the hour and minute wheels; the start picker lives in
        // includedItem2 and the end picker in includedItem1.
        wheelTime = new WheelTime(binding.includedItem2.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        // Only hour and minute are changed, so the year, month, day and second passed to setPicker
        // are today's values, which the disabled wheels do not show.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, scheduler.getStartHour());
        calendar.set(Calendar.MINUTE, scheduler.getStartMinute());
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        wheelTime.setCyclic(false);
        wheelTime.setLabels("", "", "", "h", "min", "");
        wheelTime.isCenterLabel(false);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setAlphaGradient(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setAlphaGradient(true);
        wheelTime.setItemsVisible(5);

        wheelTimeEnd = new WheelTime(binding.includedItem1.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, scheduler.getEndHour());
        endCalendar.set(Calendar.MINUTE, scheduler.getEndMinute());
        wheelTimeEnd.setPicker(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), endCalendar.get(Calendar.SECOND));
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

    private void initListener() {
        binding.textView4.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ScheduleTimeSetModel scheduleTimeSetModel = new ScheduleTimeSetModel();

                // Each wheel's current item index is taken directly as the value; index 8 on the
                // hour wheel and 30 on the minute wheel give 08:30.
                int startHour = ((WheelView) wheelTime.getView().findViewById(R.id.hour)).getCurrentItem();
                int startMinute = ((WheelView) wheelTime.getView().findViewById(R.id.min)).getCurrentItem();

                int endHour = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).getCurrentItem();
                int endMinute = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).getCurrentItem();
                time.setBg(new HourMinModel(startHour, startMinute));
                time.setEd(new HourMinModel(endHour, endMinute));
                Log.i("", "onSingleClick --- time:" + time.toString());

                // Cycle schedules need at least one selected day; a null or empty weeks list skips
                // this check, and one-off schedules never need days.
                if (!mScheduleFlag && time.getWeeks() != null && !time.getWeeks().isEmpty() && !time.getWeeks().contains(true)) {
                    ToastUtils.showShort(R.string.cycle_cannot_be_empty);
                    return;
                }

                // A window whose start equals its end, such as 08:30 to 08:30, is refused; a start
                // after the end, such as 22:00 to 06:00, passes.
                if (time.getBg().getHour() == time.getEd().getHour()
                        && time.getBg().getMinute() == time.getEd().getMinute()) {
                    ToastUtils.showShort(R.string.start_time_shall_not_be_the_same_as_end_time);
                    return;
                }

                Map<String, Object> map = new HashMap<>();

                showLoading();
                // Adding wraps time as once or cycle inside a ScheduleTimeSetModel under "times"
                // with cmd "start". Editing sends the fields flat, with the timerID of the
                // existing schedule.
                if (isAdd) {
                    map.put("chargerID", mChargerId);
                    map.put("cmd", "start");
                    map.put("model", "schedule");
                    // New schedules are always sent enabled.
                    time.setEnable(true);
                    if (mScheduleFlag) {
                        scheduleTimeSetModel.setOnce(time);
                    } else scheduleTimeSetModel.setCycle(time);
                    map.put("times", scheduleTimeSetModel);
                    viewModel.operateSet(map, mDialogViewModel);
                } else {
                    Log.i("ScheduleSettingActivity", "onSingleClick: timeModel:" + time.toString());
                    map.put("chargerID", mChargerId);
                    map.put("mode", mScheduleFlag ? "once" : "cycle");
                    map.put("weeks", time.getWeeks());
                    map.put("enable", true);
                    map.put("bg", time.getBg());
                    map.put("ed", time.getEd());
                    map.put("timerID", time.getTimerID());
                    viewModel.operateEdit(map, mDialogViewModel);
                }
                // The result is set as soon as the request is sent; the reply observer later
                // replaces it with the full schedule.
                Intent intent = new Intent();
                intent.putExtra("update", true);
                setResult(RESULT_OK, intent);
            }
        });
    }

    private void setCallBack() {
        // On each reply the message is toasted and the result carries start, end, weeks, timezone,
        // enable flag, timer ID and type from time before the screen is closed through AppManager.
        viewModel.operateResult.observe(this, baseResponse -> {
            ToastUtils.showShort(baseResponse.getMsg());

            Intent intent = new Intent();
            intent.putExtra("chargerTimeModeBg", time.getBg());
            intent.putExtra("chargerTimeModeED", time.getEd());
            intent.putExtra("chargerTimeModeWeeks", time.getWeeks());
            intent.putExtra("chargerTimeModeTz", time.getTimezone());
            intent.putExtra("chargerTimeModeEnable", time.isEnable());
            intent.putExtra("chargerTimeModeTimeID", time.getTimerID());
            intent.putExtra("chargerTimeModeType", time.isType());
            setResult(RESULT_OK, intent);
            AppManager.getInstance().finishActivity();
        });
    }

    @Override
    public ScheduleSettingViewModel initViewModel() {
        return new ScheduleSettingViewModel(getApplication(), this);
    }
}
