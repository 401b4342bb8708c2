/*
 * Shows and edits one numbered smart-circuit plan of a device. It loads the plan through the view
 * model, fills the screen and lets the user edit up to three time slots, a SOC threshold, a cycle
 * period, a start date, a timing switch and a circuit name. The slots live in timeBeans, which
 * backs the list adapter; the tap handlers and the time picker edit the slot stored in
 * clickTimeBean. On submit, two requests go out: the plan itself and a remote setting that carries
 * mapName. The screen closes with RESULT_OK only once both observers have reported success through
 * the flags result1 and result2.
 */
package com.valroto.foxcloud.ui.view.main;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.us.HourTwelveModel;
import com.valroto.foxcloud.net.model.us.SettingGetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingSetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingSetRequest;
import com.valroto.foxcloud.net.model.us.SettingsGetNewModel;
import com.valroto.foxcloud.net.model.us.SmartCircultPlanModel;
import com.valroto.foxcloud.net.model.us.WeekdayModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.TimePlanActivityViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.foxcloud.widgets.TimePickDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import unnamed.TimePlanActivityBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;

public class TimePlanActivity extends BaseTopBarActivity<TimePlanActivityBinding, TimePlanActivityViewModel> {


    private String mDeviceId;
    private String mDeviceSn;
    private int mState;
    /**
     * One-based plan number, taken from the intent extra plus one; it picks both the
     * "smartCircultPlan" key and the "circult%d" name key.
     */
    private int index;
    /**
     * Success flags for the two submit requests: result1 is the plan set, result2 is the
     * name/remote set. httpRequestSet clears both, and each observer sets its own flag.
     */
    private boolean result1, result2;

    private DatePickerDialog datePickerDialog;
    private TimePickDialog mTimerDialog;
    /**
     * Backing list for the adapter; the adapter edits this same list, so getValue reads the user's
     * current slots through mAdpaters.getData().
     */
    private List<TimeSlot> timeBeans = new ArrayList<>();
    private BaseQuickAdapter<TimeSlot, BaseViewHolder> mAdpaters;
    /**
     * The slot whose start or end time was last tapped; the time picker's OK handler writes the
     * chosen time into it.
     */
    private TimeSlot clickTimeBean;

    /**
     * Circuit names keyed as "circult<index>". It is null when the intent carries no such extra;
     * the name paths check for null, and httpRequestSet sends it as the remote-set args.
     */
    private Map<String, String> mapName;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_time_plan;
    }

    /**
     * 刷新界面UI的变量ID
     */
    @Override
    public int initVariableId() {
        // Returns the data binding variable id used for this layout.
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDeviceId = getIntent().getStringExtra("mDeviceId");
        mDeviceSn = getIntent().getStringExtra("mDeviceSn");
        mState = getIntent().getIntExtra("mState", -1);
        index = getIntent().getIntExtra("index", 0);
        // Converts the incoming zero-based position to a one-based number: extra 0 gives index 1,
        // request key "smartCircultPlan1" and name key "circult1".
        index++;
        mapName = (Map) getIntent().getSerializableExtra("mapName");

        // Views, adapter and time picker must exist before the listeners and the fetch result use
        // them. Observers are registered before the request, so the response reaches setValue.
        initView();
        initListener();
        setCallback();
        showLoading();
        viewModel.settingGetNew(new SettingGetNewRequest(mDeviceId, "smartCircultPlan" + index), mDialogViewModel);
    }

    private void initView() {
        setTvTitle(getString(R.string.time_plan));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdpaters = new BaseQuickAdapter<TimeSlot, BaseViewHolder>(R.layout.item_plan_time, timeBeans) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TimeSlot item) {
                // Runs for every bound row and sets a view of the activity layout, not of the row.
                binding.dividerView.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_start_time, item.getStartTime())
                        .setText(R.id.tv_end_time, item.getEndTime())
                        .setVisible(R.id.tv_next, item.isNextDay());
            }
        };
        // Only these three child views raise the child-click callback below.
        mAdpaters.addChildClickViewIds(R.id.iv_delete, R.id.tv_start_time, R.id.tv_end_time);
        // Delete removes the row and re-checks the three-slot limit. A tap on a time records which
        // slot and which end was tapped, then opens the picker preset to the tapped text.
        mAdpaters.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() != R.id.iv_delete) {
                clickTimeBean = mAdpaters.getItem(position);
                clickTimeBean.setClickIsStart(view.getId() == R.id.tv_start_time);
                if (!mTimerDialog.isShowing()) {
                    mTimerDialog.show();
                }
                mTimerDialog.setTimePosition(((TextView) view).getText().toString().trim());
            } else {
                mAdpaters.removeAt(position);
                setAddVisible();
            }

        });
        binding.recyclerView.setAdapter(mAdpaters);
        timeDialogCreate();
    }


    private void initListener() {
        binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickDialog();
            }
        });
        binding.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new slot covers the whole day, 12:00 AM to 11:59 PM; its constructor works out
                // the next-day flag at once.
                mAdpaters.addData(new TimeSlot("12:00 AM", "11:59 PM"));
                setAddVisible();
            }
        });
        binding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view tag holds the timing switch state as "On" or "Off", and getValue reads
                // it back. A null tag (before setValue has run) falls into the else branch and
                // turns the switch on.
                if (TextUtils.equals((String) v.getTag(), "On")) {
                    binding.addImage.setImageResource(R.drawable.image_time_charger_check_false);
                    binding.addImage.setTag("Off");
                    binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    binding.addImage.setImageResource(R.drawable.image_time_charger_check_true);
                    binding.addImage.setTag("On");
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the whole form into a plan model and sends both submit requests.
                httpRequestSet(getValue());
            }
        });

        binding.deleteImage.setOnClickListener(v -> showNameEditDialog());
        binding.monthText.setOnClickListener(v -> showSocEditDialog());

    }

    @Override
    public TimePlanActivityViewModel initViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Custom factory, so the view model gets both the application and this activity.
                return (T) new TimePlanActivityViewModel(getApplication(),
                        TimePlanActivity.this);
            }
        }).get(TimePlanActivityViewModel.class);
    }

    private void setCallback() {
        viewModel.settingGetNewResult.observe(this, new Observer<BaseResponse<SettingsGetNewModel>>() {
            @Override
            public void onChanged(BaseResponse<SettingsGetNewModel> result) {
                // Errno 0 means success; any other value only shows the server message and leaves
                // the form empty.
                if (result.getErrno() == 0) {
                    setValue(result.getResult().getSmartCircultPlan());
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }
        });

        viewModel.deviceNameSetResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> result) {
                if (result.getErrno() == 0) {
                    // The name/remote-set half is done; setResult closes the screen only if the
                    // plan half has also succeeded.
                    result2 = true;
                    setResult();
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }
        });

        viewModel.settingSetResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response.getErrno() == 0) {
                    result1 = true;
                    setResult();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    /**
     * A slot is flagged next-day when Utils.checkPlanTime rejects the start/end pair. Equal start
     * and end are never flagged.
     */
    public boolean checkIsNextDay(String start, String end) {
        if (TextUtils.equals(start, end)) return false;
        return !Utils.checkPlanTime(start, end);
    }

    private void timeDialogCreate() {
        mTimerDialog = new TimePickDialog(this);
        mTimerDialog.setmListener(new TimePickDialog.onTimePickListener() {
            @Override
            public void onOK(String v) {
                // clickIsStart was set by the row tap, so the picked time goes to the end that was
                // tapped. The next-day flag is then recomputed and the whole list redrawn to show
                // the change.
                if (clickTimeBean.clickIsStart) {
                    clickTimeBean.setStartTime(v);
                } else {
                    clickTimeBean.setEndTime(v);

                }
                clickTimeBean.checkNext();
                mAdpaters.notifyDataSetChanged();
            }

        });
    }


    private void httpRequestSet(SmartCircultPlanModel value) {
        // Clears the flags so a success from an earlier submit cannot count toward this one.
        result1 = false;
        result2 = false;
        // Tells the shared dialog view model that two requests go out below.
        mDialogViewModel.setMultiRequest(2);
        SettingSetNewRequest request = new SettingSetNewRequest();
        request.setDeviceID(mDeviceId);
        request.setOperation("smartCircultPlan");
        request.setSmartCircultPlan(value);
        showLoading();
        viewModel.settingSetNew(request, mDialogViewModel);

        SettingSetRequest request1 = new SettingSetRequest();
        request1.setRefId(mDeviceId);
        request1.setRefType("device");
        request1.setKey("remoteSet");
        // mapName carries the circuit name edited in showNameEditDialog.
        request1.setArgs(mapName);

        viewModel.deviceNameSet(request1, mDialogViewModel);

    }

    /**
     * Called by both success observers; the one that arrives second finishes the screen.
     */
    public void setResult() {
        if (result1 && result2) {
            setResult(RESULT_OK);
            finish();
        }
    }


    public String getMapNameValue() {
        // Falls back to "Name<index>" (for example "Name1") unless mapName has a non-empty entry
        // under "circult<index>".
        String value = "Name" + index;
        if (mapName != null && !TextUtils.isEmpty(mapName.get(getStringIndex(RequestKeys.CIRCULT)))) {
            value = mapName.get(getStringIndex(RequestKeys.CIRCULT));
        }
        return value;
    }


    /**
     * Fills every field from the fetched plan. Any exception, such as a missing field or fewer
     * than three execution times, is caught and printed, and the fields after it stay as they
     * were.
     */
    public void setValue(SmartCircultPlanModel result) {
        try {
            binding.hintText.setText(mDeviceSn);
            updateState(mState);
            binding.noteText.setText(getMapNameValue());
            binding.monthText.setText(result.getSocThreshold());
            binding.weekText.setText(result.getCyclePeriod());
            if (result.isTimingEnable()) {
                binding.addImage.setImageResource(R.drawable.image_time_charger_check_true);
                binding.addImage.setTag("On");
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.addImage.setImageResource(R.drawable.image_time_charger_check_false);
                binding.addImage.setTag("Off");
                binding.emptyLayout.setVisibility(View.GONE);
            }
            binding.footerText.setText(result.getStartDate());
            // The server always sends three slots. Unused ones come as 12:00 AM to 12:00 AM, the
            // same filler getValue writes.
            for (int i = 0; i < 3; i++) {
                // The text is built from the parts as received, so "7", "30", "PM" gives "7:30
                // PM"; whether the hour is zero-padded depends on the server values.
                String startTime = result.getExectionTime().get(i).getStart().getHour() + ":" + result.getExectionTime().get(i).getStart().getMinute() + " " + result.getExectionTime().get(i).getStart().getMeridiem();
                String endTime = result.getExectionTime().get(i).getEnd().getHour() + ":" + result.getExectionTime().get(i).getEnd().getMinute() + " " + result.getExectionTime().get(i).getEnd().getMeridiem();
                KLog.e("startTime  " + startTime + "     endTime  " + endTime);
                String time = "12:00 AM";
                // A slot is dropped only when both ends are exactly "12:00 AM", which is the
                // filler for an empty slot. A slot with just one end at 12:00 AM is kept.
                if (!startTime.equals(time) || !endTime.equals(time)) {
                    // Slots are added to the existing list, not in place of it.
                    timeBeans.add(new TimeSlot(startTime, endTime));
                }
            }
            KLog.e("timeBeans  " + timeBeans.size());
            mAdpaters.notifyDataSetChanged();
            setAddVisible();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAddVisible() {
        // Three is the most slots the plan holds, so the add button hides at three and shows again
        // after a delete.
        if (mAdpaters.getData().size() == 3) {
            binding.editImage.setVisibility(View.GONE);
        } else {
            binding.editImage.setVisibility(View.VISIBLE);
        }
    }

    public SmartCircultPlanModel getValue() {
        SmartCircultPlanModel result = new SmartCircultPlanModel();
        // index is one-based here, matching the key used for the fetch.
        result.setOrder(index);
        result.setSocThreshold(binding.monthText.getText().toString().trim());
        result.setCyclePeriod(binding.weekText.getText().toString().trim());
        if (binding.addImage.getTag().equals("On")) {
            result.setTimingEnable(true);
        } else {
            result.setTimingEnable(false);
        }
        result.setStartDate(binding.footerText.getText().toString().trim());
        List<WeekdayModel> exectionTime = new ArrayList<>();

        // Always emits exactly three execution times: the user's slots in order, then 12:00 AM to
        // 12:00 AM filler for each missing one.
        for (int i = 1; i < 4; i++) {
            String startTime = "";
            String endTime = "";
            if (mAdpaters.getData().size() > (i - 1)) {
                TimeSlot timeSlot = mAdpaters.getData().get(i - 1);
                startTime = timeSlot.getStartTime();
                endTime = timeSlot.getEndTime();
                WeekdayModel weekdayModel = new WeekdayModel();
                HourTwelveModel start = new HourTwelveModel();
                // Splits text such as "07:30 PM": split(":") gives "07" and "30 PM", then split("
                // ") on the second part gives minute "30" and meridiem "PM". The text must have
                // this shape.
                start.setHour(startTime.split(":")[0]);
                start.setMinute(startTime.split(":")[1].split(" ")[0]);
                start.setMeridiem(startTime.split(":")[1].split(" ")[1]);
                weekdayModel.setStart(start);
                HourTwelveModel end = new HourTwelveModel();
                end.setHour(endTime.split(":")[0]);
                end.setMinute(endTime.split(":")[1].split(" ")[0]);
                end.setMeridiem(endTime.split(":")[1].split(" ")[1]);
                weekdayModel.setEnd(end);
                exectionTime.add(weekdayModel);
            } else {
                // Filler for an unused slot; setValue skips it when loading, so empty slots do not
                // come back as rows.
                WeekdayModel weekdayModel = new WeekdayModel();
                HourTwelveModel start = new HourTwelveModel();
                start.setHour("12");
                start.setMinute("00");
                start.setMeridiem("AM");
                weekdayModel.setStart(start);
                HourTwelveModel end = new HourTwelveModel();
                end.setHour("12");
                end.setMinute("00");
                end.setMeridiem("AM");
                weekdayModel.setEnd(end);
                exectionTime.add(weekdayModel);

            }

        }
        result.setExectionTime(exectionTime);
        return result;
    }

    private void updateState(int state) {
        // Device state from the intent: 2 or 4 show faulty, 1 shows normal, and anything else,
        // including the missing-extra default -1, shows offline.
        switch (state) {
            case 2:
            case 4:
                StringFormatUtil.updateStatusTextView(mContext, binding.infoText, "faulty");
                break;
            case 1:
                StringFormatUtil.updateStatusTextView(mContext, binding.infoText, "normal");
                break;
            default:
                StringFormatUtil.updateStatusTextView(mContext, binding.infoText, "offline");
                break;
        }
    }

    public void showDatePickDialog() {
        // Expects the footer text as year-month-day split by "-". Calendar months are zero-based,
        // so the month is reduced by one.
        String info = binding.footerText.getText().toString().trim();
        String[] infos = info.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.valueOf(infos[0]));
        calendar.set(Calendar.MONTH, Integer.valueOf(infos[1]) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(infos[2]));
        // The dialog is built only on the first call, so its starting date comes from the footer
        // text at that moment.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(TimePlanActivity.this, (DatePicker datePicker, int i, int m, int d) -> {
                int year = datePickerDialog.getDatePicker().getYear();
                int month = datePickerDialog.getDatePicker().getMonth() + 1;
                int day = datePickerDialog.getDatePicker().getDayOfMonth();
                // Writes the picked date back zero-padded: month 3, day 5 gives "-03-05" after the
                // year, the same shape this method parses.
                binding.footerText.setText(new StringBuilder().append(year).append("-").append(month < 10 ? "0" + month : month).append("-").append(day < 10 ? "0" + day : day));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (!datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    /**
     * Edits the circuit name shown in noteText, starting from the current text.
     */
    public void showNameEditDialog() {
        BasePopupView pop = new CustomCenterInputPopup(mContext, getString(R.string.name) + ":", "",
                binding.noteText.getText().toString(), new ResultCallback<String>() {
            @Override
            public void callBack(String text) {
                binding.noteText.setText(text);
                // The new name is also stored under "circult<index>" so the next submit sends it;
                // with no map, only the label changes.
                if (mapName != null) {
                    mapName.put(getStringIndex(RequestKeys.CIRCULT), text);
                }
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String text) {
                // Always returns true for any entered text.
                return true;
            }
        });
        PopupInfo p = new PopupInfo();
        p.hasBlurBg = true;
        // The popup is at most 80% of the window width, with a blurred background and a
        // transparent navigation bar.
        p.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        p.navigationBarColor = mContext.getColor(R.color.transparent);
        pop.popupInfo = p;
        pop.show();
    }

    /**
     * Edits the SOC threshold text with a numeric input type; getValue sends the new text on
     * submit.
     */
    public void showSocEditDialog() {
        BasePopupView pop = new CustomCenterInputPopup(TimePlanActivity.this, "", "",
                binding.monthText.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
            @Override
            public void callBack(String text) {
                binding.monthText.setText(text);
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String text) {
                return true;
            }
        });
        PopupInfo p = new PopupInfo();
        p.hasBlurBg = true;
        p.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        p.navigationBarColor = mContext.getColor(R.color.transparent);
        pop.popupInfo = p;
        pop.show();
    }


    /**
     * Fills the key pattern with index: CIRCULT with index 1 gives "circult1". In this file only
     * CIRCULT is passed.
     */
    public String getStringIndex(RequestKeys key) {
        return String.format(key.getKey(), index);
    }

    /**
     * Inner, not static, so it can call the activity's checkIsNextDay. Times are kept as 12-hour
     * text such as "07:30 PM".
     */
    class TimeSlot {
        private boolean nextDay;
        private String startTime;
        private String endTime;
        /**
         * Which end the last tap hit: true for start, false for end; the picker's OK handler reads
         * it.
         */
        private boolean clickIsStart;

        public TimeSlot(String startTime, String endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.nextDay = checkIsNextDay(startTime, endTime);
        }

        public void checkNext() {
            this.nextDay = checkIsNextDay(startTime, endTime);
        }

        /**
         * Converts the 12-hour end time with Utils.Time12To24 and returns its hour part, or 0 if
         * the text cannot be converted or parsed.
         */
        public int getEndHour() {
            try {
                return Integer.valueOf(Utils.Time12To24(endTime).split(":")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public int getEndMin() {
            try {
                // Same as getEndHour, but returns the minute part; 0 on any failure.
                return Integer.valueOf(Utils.Time12To24(endTime).split(":")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStartHour() {
            try {
                // 24-hour hour of the start time, or 0 on any failure.
                return Integer.valueOf(Utils.Time12To24(startTime).split(":")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public int getStartMin() {
            try {
                // 24-hour minute of the start time, or 0 on any failure.
                return Integer.valueOf(Utils.Time12To24(startTime).split(":")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public String getStartTime() {
            return startTime;
        }


        public boolean isClickIsStart() {
            return clickIsStart;
        }

        public boolean isNextDay() {
            return nextDay;
        }

        public void setClickIsStart(boolean clickIsStart) {
            this.clickIsStart = clickIsStart;
        }

        /**
         * Does not recompute nextDay; the picker handler calls checkNext after using this or
         * setStartTime.
         */
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setNextDay(boolean nextDay) {
            this.nextDay = nextDay;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

    }

    enum RequestKeys {
        /**
         * Each value is a format pattern for String.format. Most take the plan number through one
         * %d, and the slot time keys have a second %d.
         */
        SOC_THRESHOL("AAsmart_circult__Acircult%d_soc_threshold"), TIMING_ENABLE("AAsmart_circult__Acircult%d_timing_enable"), CYCLE_PERIOD("AAsmart_circult__Acircult%d_cycle_period"), START_DATE_YEAR("AAsmart_circult__Acircult%d_start_data_year"), START_DATE_DAY("AAsmart_circult__Acircult%d_start_data_day"), START_DATE_MONTH("AAsmart_circult__Acircult%d_start_data_month"), START_TIME_HOUR("AAsmart_circult__Acircult%d_start_time%d_hour"), START_TIME_MIN("AAsmart_circult__Acircult%d_start_time%d_min"), END_TIME_HOUR("AAsmart_circult__Acircult%d_end_time%d_hour"), END_TIME_MIN("AAsmart_circult__Acircult%d_end_time%d_min"), CIRCULT("circult%d");

        private String key;

        RequestKeys(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Enum constants are shared, so changing the key here changes it for every later use of
         * that constant.
         */
        public void setKey(String key) {
            this.key = key;
        }
    }
}
