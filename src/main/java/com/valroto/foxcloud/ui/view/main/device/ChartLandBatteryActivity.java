/*
 * Shows a full-screen landscape chart of one battery's history, whose ID arrives as the
 * "batteryID" intent extra, inside a WebView that loads local HTML chart pages. The ViewModel's
 * chart settings hold the picker type (1 day, 2 month, 3 year, 4 lifetime), and every control
 * funnels through setTime, which stores currentQueryDate and updates the label and arrow flags,
 * and then request, which picks the raw or report query. Results return through historyLiveData
 * and are pushed into the page as JSON. onCreate must run initView before setCallback and request,
 * because setTime and request read the settings and startDate that initView prepares.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandBatteryViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityChartLandBatteryBinding;
import unnamed.CustomLayoutListener;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * 电池图表（横屏）
 */
public class ChartLandBatteryActivity extends BaseTopBarActivity<ActivityChartLandBatteryBinding, ChartLandBatteryViewModel> {
    /**
     * Rebuilt into timePickerView on each title click, so it keeps the colours, range and layout
     * set in initView while only the column flags change.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Format of the title label; the radio listener switches it together with the picker type so
     * setTime formats the date at the matching precision.
     */
    private String mTimePattern = "yyyy-MM-dd";
    private TimePickerView timePickerView;
    /**
     * Upper bound for the increase arrow and the picker range; it is fixed when the activity is
     * created, so it does not move forward while the screen stays open.
     */
    private final Date currentDate = new Date();
    /**
     * Replaced in initView by the fixed earliest selectable date, before the first setTime call
     * compares against it.
     */
    private Date startDate = new Date();
    /**
     * The date every query and arrow step works from; only setTime assigns it.
     */
    private Date currentQueryDate = new Date();
    private String batteryID;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chart_land_battery;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the landscape chart.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // Without the extra, batteryID stays null and the request maps send a null ID.
        if (intent != null && intent.getStringExtra("batteryID") != null) {
            batteryID = intent.getStringExtra("batteryID");
        }
        initView();
        setCallback();
        // The first load shows the loading state and uses whatever picker type the settings start
        // with.
        request(true);
    }

    @Override
    public ChartLandBatteryViewModel initViewModel() {
        return new ChartLandBatteryViewModel(getApplication(), this);
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });
        //折线图或者柱状图选择
        binding.layoutTimeSelect.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Day mode uses the line-chart page and every other mode the history page; the URL
                // check keeps the WebView from reloading a page it already shows.
                if (checkedId == binding.layoutTimeSelect.radioToday.getId()) {
                    viewModel.chartSettingsLiveData.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/batLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
                    }
                } else if (checkedId == binding.layoutTimeSelect.radioMonth.getId()) {
                    viewModel.chartSettingsLiveData.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                } else if (checkedId == binding.layoutTimeSelect.radioYear.getId()) {
                    viewModel.chartSettingsLiveData.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                } else {
                    viewModel.chartSettingsLiveData.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                }
                // Re-applies the current date so the label is reformatted with the new pattern and
                // the arrow flags are recomputed for the new type before the data is queried
                // again.
                setTime(currentQueryDate);
                request(true);
            }
        });
        //选择时间
        binding.layoutTimeSelect.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lifetime mode has no date to pick, so title clicks do nothing in type 4 or while
                // the settings are not set.
                if (viewModel.chartSettingsLiveData.getValue() != null
                        && viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() != null
                        && viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() != 4) {
                    if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
                        // The flags select the year, month, day, hour, minute and second columns
                        // in that order, so day mode shows three columns, month mode two and year
                        // mode one.
                        mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                    } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 2) {
                        mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                    } else {
                        mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                    }
                    mTimePickerBuilder.setContentTextSize(9);
                    mTimePickerBuilder.isDialog(false);
                    timePickerView = mTimePickerBuilder.build();
                    Calendar calendar = Calendar.getInstance();
                    // Opens the picker on the date currently queried rather than on today.
                    calendar.setTime(currentQueryDate);
                    timePickerView.setDate(calendar);
                    timePickerView.show();
                }
            }
        });
        //区间减少
        binding.layoutTimeSelect.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setTime clears this flag once the date reaches the lower bound, so the arrow
                // does nothing there; an unset (null) flag still lets the step happen.
                if (Boolean.FALSE.equals(viewModel.chartSettingsLiveData.getValue().getReduceShow().getValue())) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                // Steps by the unit of the current mode; for example a day-mode date moves back
                // exactly one day, and a month-mode date moves back one month.
                if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 2) {
                    calendar.add(Calendar.MONTH, -1);
                } else {
                    calendar.add(Calendar.YEAR, -1);
                }
                Date time = calendar.getTime();
                setTime(time);
                request(true);
            }
        });
        //区间增加
        binding.layoutTimeSelect.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mirror of the reduce guard: setTime clears this flag when the date reaches
                // currentDate.
                if (Boolean.FALSE.equals(viewModel.chartSettingsLiveData.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 2) {
                    calendar.add(Calendar.MONTH, 1);
                } else {
                    calendar.add(Calendar.YEAR, 1);
                }
                Date time = calendar.getTime();
                setTime(time);
                request(true);
            }
        });
    }

    private void initView() {
        initListener();
        // Exposes this activity to the page's JavaScript under the name "window".
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient());
        // The day-mode line chart loads first, matching the default "yyyy-MM-dd" pattern.
        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Reached when the custom layout's confirm button calls returnData; the chosen
                // date becomes the query date and is fetched at once.
                setTime(date);
                request(true);
            }
        });
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker_land, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView closeView = v.findViewById(R.id.iv_timepicker_close);
                TextView sureView = v.findViewById(R.id.tv_timepicker_sure);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // timePickerView is assigned in the title click handler before show, so it
                        // is set by the time these buttons can be pressed.
                        timePickerView.dismiss();
                    }
                });
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        Calendar instance = Calendar.getInstance();
        // Month index 0 is January; the time of day is kept from the current moment.
        instance.set(2010, 0, 1);
        // Must be set before setTime below, which compares the date against it to decide whether
        // the reduce arrow shows.
        startDate = instance.getTime();
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(instance, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // Sets the initial label and arrow flags for today before the first request in onCreate.
        setTime(new Date());
    }

    /**
     * 图表加载数据
     */
    private void reloadWebView(PlantHistoryModel historyModel) {
        // The whole model is serialized and embedded between single quotes as the argument of the
        // page's echarts function.
        String mapJson = new Gson().toJson(historyModel);
        String script = "echarts('" + mapJson + "')";
        // The script runs 300 ms later on the UI thread, after any loadUrl already issued; the
        // callback only logs what the script returned.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Acme Energy", value);
                    }
                });
            }
        }, 300);
    }

    /**
     * 请求数据
     */
    private void request(boolean isLoading) {
        // The flag only turns loading on; every call in this file passes true.
        if (isLoading) {
            viewModel.loadingLiveData.postValue(true);
        }
        // Day mode asks for raw samples, while month, year and lifetime ask for aggregated
        // reports.
        if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    private void requestDeviceHistoryRaw(Date date) {
        Map<Object, Object> map = new HashMap<>();
        map.put("batteryID", batteryID);
        map.put("custom", false);
        // Raw mode requests battery power and state of charge for the chosen day.
        map.put("variables", new String[]{"invBatPower", "SoC"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<Object, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so one is added; a date in March yields month 3.
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        viewModel.queryBatteryHistoryRaw(map, mDialogViewModel);
    }

    private void requestDeviceHistoryReport(Date date) {
        Map<Object, Object> map = new HashMap<>();
        map.put("batteryID", batteryID);
        map.put("custom", false);
        // Report mode requests charge and discharge energy totals, bucketed by the dimension
        // chosen below.
        map.put("variables", new String[]{"chargeEnergyToTal", "dischargeEnergyToTal"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<Object, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        // The full date is always sent; the dimension field tells the query which part of it
        // applies.
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        // request routes type 1 to the raw query, so the "day" branch is only reached if this
        // method is called directly.
        if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryBatteryHistoryReport(map, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.historyLiveData.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel plantHistoryModel) {
                // Results flagged as not for display leave the chart unchanged.
                if (plantHistoryModel.isDisplay()) {
                    reloadWebView(plantHistoryModel);
                }
            }
        });
    }

    //刷新选择时间
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() != 4) {
            // The mode type is passed to both Utils checks; the reduce arrow shows unless the date
            // is before startDate, the increase arrow unless it is after currentDate.
            viewModel.chartSettingsLiveData.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue()));
            viewModel.chartSettingsLiveData.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue()));
            viewModel.chartSettingsLiveData.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            viewModel.chartSettingsLiveData.getValue().setReduceShow(false);
            viewModel.chartSettingsLiveData.getValue().setIncreaseShow(false);
            viewModel.chartSettingsLiveData.getValue().setSelectTime(getString(R.string.all));
        }
    }
}
