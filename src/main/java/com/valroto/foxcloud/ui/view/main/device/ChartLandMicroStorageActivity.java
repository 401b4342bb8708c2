/*
 * Shows a device's history chart in a full-screen WebView that loads local HTML chart pages, with
 * a radio group choosing day, month, year or all-time views and a date label with back and forward
 * arrows. Every change of mode or date goes through setTime, which stores currentQueryDate and
 * updates the shared timeRange state in the view model, and then through request, which picks the
 * raw or report query. The view model publishes results on historyData, and setCallback passes
 * each displayable result to reloadWebView, which runs the page's echarts function. onCreate must
 * run initView before setCallback and the first request.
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
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandMicroStorageViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityChartLandMicroStorageBinding;
import unnamed.CustomLayoutListener;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

public class ChartLandMicroStorageActivity extends BaseTopBarActivity<ActivityChartLandMicroStorageBinding, ChartLandMicroStorageViewModel> {

    /**
     * Taken from the launching intent's "deviceID" extra and sent with every query; it stays null
     * when the extra is missing.
     */
    private String deviceID;

    /**
     * Built once in initView and reconfigured on each title click, because the visible columns
     * depend on the current mode.
     */
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;

    /**
     * Format for the date label, set by the radio listener before setTime runs; the default
     * matches the day mode that the first page load assumes.
     */
    private String mTimePattern = "yyyy-MM-dd";

    private void initListener() {
        binding.backButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });

        // Picker types used across the class are 1 for day, 2 for month, 3 for year and 4 for all
        // time. The type and pattern are set before setTime so the label is formatted for the new
        // mode. The same currentQueryDate is then queried again at the new granularity.
        binding.chartControls.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.chartControls.radioToday.getId()) {
                    viewModel.timeRange.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    // The page is reloaded only when the URL differs, so month, year and all time
                    // share one page without reloading it when switching among them.
                    if (!"file:///android_asset/batLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
                    }
                } else if (checkedId == binding.chartControls.radioMonth.getId()) {
                    viewModel.timeRange.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else if (checkedId == binding.chartControls.radioYear.getId()) {
                    viewModel.timeRange.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else {
                    viewModel.timeRange.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                }
                setTime(currentQueryDate);
                request(true);
            }
        });

        //时间选择器
        binding.chartControls.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 4 (all time) opens no picker, and a null timeRange or type also does
                // nothing.
                if (viewModel.timeRange.getValue() != null && viewModel.timeRange.getValue().getTimePickerType().getValue() != null && viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
                    if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
                        //年月日
                        mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                    } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
                        //年月
                        mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                    } else {
                        //年
                        mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                    }
                    mTimePickerBuilder.setContentTextSize(9);
                    mTimePickerBuilder.isDialog(false);
                    // A new picker is built on every click so the column flags set above take
                    // effect, and it opens at the current query date.
                    timePickerView = mTimePickerBuilder.build();
                    Calendar c = Calendar.getInstance();
                    c.setTime(currentQueryDate);
                    timePickerView.setDate(c);
                    timePickerView.show();
                }
            }
        });
        // Despite its name, this arrow steps back one unit: a day in day mode, a month in month
        // mode, otherwise a year. It does nothing when setTime has hidden it, for example in
        // all-time mode or at the earliest allowed date.
        binding.chartControls.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.FALSE.equals(viewModel.timeRange.getValue().getReduceShow().getValue())) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
                    calendar.add(Calendar.MONTH, -1);
                } else {
                    calendar.add(Calendar.YEAR, -1);
                }
                Date date = calendar.getTime();
                setTime(date);
                request(true);
            }
        });
        // Steps forward one unit, mirroring the back arrow, and is ignored when setTime has hidden
        // it at the latest allowed date.
        binding.chartControls.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.FALSE.equals(viewModel.timeRange.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
                    calendar.add(Calendar.MONTH, 1);
                } else {
                    calendar.add(Calendar.YEAR, 1);
                }
                Date date = calendar.getTime();
                setTime(date);
                request(true);
            }
        });
    }

    /**
     * Upper bound for the forward arrow, fixed when the activity is created, so it does not
     * advance while the screen stays open.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound for the back arrow; initView replaces it with the first day of 2010, keeping the
     * current time of day.
     */
    private Date startDate = new Date();
    /**
     * The date every query uses; only setTime changes it.
     */
    private Date currentQueryDate = new Date();

    private void initView() {
        initListener();
        // Exposes this activity to the chart pages' scripts under the name "window".
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Reached through returnData in the custom confirm button, so a pick both moves
                // the query date and refetches.
                setTime(date);
                request(true);
            }
        });
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker_land, new CustomLayoutListener() {

            @Override
            public void customLayout(View v) {
                final ImageView ivClose = v.findViewById(R.id.iv_timepicker_close);
                final TextView tvSure = v.findViewById(R.id.tv_timepicker_sure);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }

        });
        // This local Calendar shadows the field; month 0 is January, so the picker range runs from
        // the first day of 2010 to now.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        this.startDate = startDate.getTime();
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // Sets the initial label and arrow visibility; it reads the picker type from timeRange, so
        // the view model must already hold it.
        setTime(new Date());
    }

    /**
     * 刷新历史数据
     *
     * @param response 传入要渲染的数据
     */
    private void reloadWebView(PlantHistoryModel response) {
        // Serializes the whole model to JSON and wraps it in a call to the page's echarts
        // function.
        Gson converter = new Gson();
        String model = converter.toJson(response);
        final String json = "echarts('" + model + "')";
        // The script runs 300 ms later on the UI thread; nothing here checks that a page loaded by
        // the radio listener has finished loading first.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + json, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // Logs whatever the script returns, for inspection only.
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 300);
    }

    /**
     * 请求数据
     */
    private void request(boolean isLoading) {
        // Posting true lets a loading indicator appear even when this is called from a background
        // thread.
        if (isLoading) {
            viewModel.loading.postValue(true);
        }
        // Day mode uses raw samples; every other mode uses the aggregated report.
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(this.currentQueryDate);
        } else {
            requestDeviceHistoryReport(this.currentQueryDate);
        }
    }

    //获取原始数据
    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceID", deviceID);
        params.put("custom", Boolean.FALSE);
        // Fixed set of four power series requested for the day chart.
        params.put("variables", new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        // Calendar months are zero-based, so the value is shifted by one; March gives 2 from
        // Calendar and is sent as 3.
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", dateMap);
        viewModel.queryDeviceHistoryRaw(params, mDialogViewModel);
    }

    //获取统计数据
    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceID", deviceID);
        params.put("custom", Boolean.FALSE);
        // No variable names are sent for reports; the dimension chosen below decides what is
        // returned.
        params.put("variables", new String[]{});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day and month are always sent, even for year or all-time reports.
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", dateMap);
        // Type 2 maps to "month", 3 to "year" and any other value to "lifetime"; request sends
        // only non-day types here.
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
            params.put("dimension", "day");
        } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
            params.put("dimension", "month");
        } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 3) {
            params.put("dimension", "year");
        } else {
            params.put("dimension", "lifetime");
        }
        viewModel.queryDeviceHistoryReport(params, mDialogViewModel);
    }

    /**
     * 绑定接口回调
     */
    private void setCallback() {
        // Results that are not marked for display are ignored, so the chart keeps its previous
        // content.
        viewModel.historyData.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel response) {
                if (response.isDisplay()) {
                    reloadWebView(response);
                }
            }
        });
    }

    private void setTime(Date date) {
        currentQueryDate = date;
        // Outside all-time mode the back arrow is hidden when Utils.isBefore reports the date
        // before startDate at the current granularity, and the forward arrow when Utils.isAfter
        // reports it after currentDate. A new SimpleDateFormat with mTimePattern builds the label,
        // so month mode shows year and month only.
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
            viewModel.timeRange.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
            viewModel.timeRange.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
            viewModel.timeRange.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            // All-time mode has no date to step through, so both arrows are hidden and the label
            // shows the localized "all" string.
            viewModel.timeRange.getValue().setReduceShow(false);
            viewModel.timeRange.getValue().setIncreaseShow(false);
            viewModel.timeRange.getValue().setSelectTime(getString(R.string.all));
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chart_land_micro_storage;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the landscape chart view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // deviceID keeps its prior value, null, unless the extra is present.
        if (intent != null && intent.getStringExtra("deviceID") != null) {
            deviceID = intent.getStringExtra("deviceID");
        }
        // Listeners and the picker must exist and the initial label be set before results are
        // observed and the first query is sent.
        initView();
        setCallback();
        request(true);
    }

    @Override
    public ChartLandMicroStorageViewModel initViewModel() {
        return new ChartLandMicroStorageViewModel(getApplication(), this);
    }
}
