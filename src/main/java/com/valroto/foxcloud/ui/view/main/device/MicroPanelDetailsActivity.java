/*
 * Shows one micro-inverter panel's details: its serial number, signal icon, row-column position
 * and inclination, plus a history chart drawn by a local HTML page in a WebView. onCreate reads
 * the device id and panel from the Intent, builds the header and date picker, wires the buttons,
 * observes panelHistory and then sends the first query. The shared state is currentQueryDate
 * together with the picker type held in viewModel.timeIncreaseReduce (1 day, 2 month, 3 year, 4
 * lifetime). Every date change goes through setTime, which updates the arrows and label, and then
 * through request, whose result arrives through the observer and is pushed into the chart with a
 * JavaScript call.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.device.MicroDeviceInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.viewModel.main.device.MicroPanelDetailsViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CustomLayoutListener;
import com.google.gson.Gson;
import unnamed.MicroPanelDetailsBinding;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;

public class MicroPanelDetailsActivity extends BaseTopBarActivity<MicroPanelDetailsBinding, MicroPanelDetailsViewModel> {
    private String id;

    /**
     * Always formats the label as a full day, whatever the picker type.
     */
    private String mTimePattern = "yyyy-MM-dd";

    /**
     * Rebuilt on each open of the picker; the close and confirm buttons in the custom layout act
     * on whichever instance was built last.
     */
    private TimePickerView timePickerView;

    private TimePickerBuilder mTimePickerBuilder;

    /**
     * The period being queried; moved by the arrows and the picker and read by request and
     * getCalendar.
     */
    private Date currentQueryDate = new Date();

    /**
     * Fixed when the activity is created, so the upper limit for the forward arrow does not
     * advance while the screen stays open.
     */
    private final Date currentDate = new Date();

    /**
     * Replaced in initView by the first day of the picker's earliest year; the back arrow is
     * hidden once the query date is before it.
     */
    private Date startDate = new Date();

    private int preCheckedId;

    /**
     * Delivered as a Serializable extra; initView and request dereference it without a null check,
     * so the caller must always supply it.
     */
    private MicroDeviceInfoModel.MiniDevice pvNumber;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_micro_panel_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("microDeviceID");
        pvNumber = (MicroDeviceInfoModel.MiniDevice) getIntent().getSerializableExtra("pvNumber");
        initView();
        initListener();
        setCallback();
        // setTime inside initView and request both read timeIncreaseReduce without null checks, so
        // the view model must already hold a value here.
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public MicroPanelDetailsViewModel initViewModel() {
        return new MicroPanelDetailsViewModel(getApplication(), this);
    }

    private void initListener() {
        binding.textEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifetime (type 4) has no date to pick, so the picker stays closed.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null || (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 4)) {
                    return;
                }
                // Sets which wheels show (year, month, day, hour, minute, second): type 1 shows
                // year, month and day, type 2 year and month, any other type year only.
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // The picker is rebuilt because the builder's wheel types change with the current
                // picker type.
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });

        binding.fifthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a stored FALSE blocks the step; a null reduceShow still lets the date move
                // back.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null || (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getReduceShow().getValue()))) {
                    return;
                }
                // Moves back one unit of the current dimension, then refreshes the label, the
                // arrows and the chart.
                Date day = getCalendar(-1).getTime();
                setTime(day);
                request();
            }
        });

        binding.fourthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null || (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getIncreaseShow().getValue()))) {
                    return;
                }
                // Moves forward one unit; blocked only when increaseShow is FALSE, which setTime
                // sets at the current date.
                Date day = getCalendar(1).getTime();
                setTime(day);
                request();
            }
        });

        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the landscape chart with the same device id and panel, so it can query the
                // same data.
                Intent intent = new Intent(mContext, ChartLandMicroPanelActivity.class);
                intent.putExtra("microDeviceID", id);
                intent.putExtra("pvNumber", pvNumber);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds value days, months or years to currentQueryDate depending on picker type; lifetime
     * falls into the year branch but its arrows are hidden. Calendar clamps the day, so the 31st
     * moved by one month lands on the last day of a shorter month.
     */
    private Calendar getCalendar(int value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, value);
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, value);
        } else {
            calendar.add(Calendar.YEAR, value);
        }
        return calendar;
    }

    private void initView() {
        setTvTitle(getString(R.string.title_details_parameters));
        initAdapter();

        // Exposes this activity to the page's scripts under the name "window".
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient());
        // The chart page is loaded once here; later data reaches it only through
        // evaluateJavascript in reloadWebView.
        binding.webView.loadUrl("file:///android_asset/boardLineChart.html");

        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Called from returnData when the confirm button is pressed, so confirming both
                // sets the date and sends a new query.
                setTime(date);
                request();
            }
        });
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView ivClose = v.findViewById(R.id.iv_timepicker_close);
                TextView tvSure = v.findViewById(R.id.tv_timepicker_sure);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        Calendar mStartDate = Calendar.getInstance();
        // Only year, month and day are set, so the time-of-day fields keep the current clock
        // values.
        mStartDate.set(2010, 0, 1);
        startDate = mStartDate.getTime();
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(mStartDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // Sets the initial label and arrow visibility; must run after startDate is set, since
        // setTime compares against it.
        setTime(new Date());

        binding.textOne.setText(pvNumber.getDeviceSn());
        // Values 1 to 4 choose matching icons; any other value, including 0 or negative, shows the
        // empty-signal icon.
        switch (pvNumber.getSignal()) {
            case 1:
                binding.secondImage.setImageResource(R.drawable.icon_sign_strength_1);
                break;
            case 2:
                binding.secondImage.setImageResource(R.drawable.icon_sign_strength_2);
                break;
            case 3:
                binding.secondImage.setImageResource(R.drawable.icon_sign_strength_3);
                break;
            case 4:
                binding.secondImage.setImageResource(R.drawable.icon_sign_strength_4);
                break;
            default:
                binding.secondImage.setImageResource(R.drawable.icon_sign_strength_0);
                break;
        }
        // Shows position as row and column joined by a dash, e.g. row 2 and column 5 give "2-5".
        binding.textFive.setText(pvNumber.getRow() + "-" + pvNumber.getColumn());
        binding.textThree.setText(String.valueOf(pvNumber.getInclination()));
    }

    private void initAdapter() {

    }

    private void reloadWebView(PlantHistoryModel model) {
        Gson jsonConverter = new Gson();
        // The JSON is placed inside a single-quoted JavaScript string and passed to the page's
        // echarts function.
        String json = jsonConverter.toJson(model);
        final String script = "echarts('" + json + "')";
        // The call runs 300 ms later on the WebView's message queue instead of immediately.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // Logs whatever the script returns, under the "Sample Energy" tag.
                        KLog.e("Sample Energy", value);
                    }
                });
            }
        }, 300);
    }

    private void request() {
        Map<String, Object> deviceHistoryParams = new HashMap<>();
        deviceHistoryParams.put("deviceID", id);
        // Sends the panel's own pvNumber, not the whole panel object, along with the device id.
        deviceHistoryParams.put("pvNumber", pvNumber.getPvNumber());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        // Calendar months start at 0, so 1 is added to send 1 to 12.
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        // Year, month and day are always sent; the dimension chooses how much of the date the
        // query uses.
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        deviceHistoryParams.put("date", dateMap);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            deviceHistoryParams.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            deviceHistoryParams.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 3) {
            deviceHistoryParams.put("dimension", "year");
        } else {
            deviceHistoryParams.put("dimension", "lifetime");
        }
        // The loading dialog is shown here; closing it is left to the view model through
        // mDialogViewModel.
        showLoading();
        viewModel.getMicroDevicePanelHistoryRaw(deviceHistoryParams, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.panelHistory.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel plantHistoryModel) {
                // Results with isDisplay false are ignored, so the chart keeps showing the
                // previous data.
                if (plantHistoryModel.isDisplay()) {
                    reloadWebView(plantHistoryModel);
                }
            }
        });
    }

    private void setTime(Date date) {
        // The date is stored first, so getCalendar and request use it even in lifetime mode, where
        // the label ignores it.
        currentQueryDate = date;
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != 4) {
            // The picker type is passed to Utils.isBefore and Utils.isAfter; a true result hides
            // the matching arrow.
            boolean isEarliestDate = Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue());
            viewModel.timeIncreaseReduce.getValue().setReduceShow(!isEarliestDate);

            boolean isLastDate = Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue());
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(!isLastDate);

            SimpleDateFormat sdf = new SimpleDateFormat(mTimePattern, Locale.getDefault());
            String time = sdf.format(date);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(time);
        } else {
            viewModel.timeIncreaseReduce.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(getString(R.string.all));
        }
    }
}
