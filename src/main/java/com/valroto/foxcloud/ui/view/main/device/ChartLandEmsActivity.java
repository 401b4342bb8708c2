/*
 * Shows a full-screen landscape history chart for one device inside a WebView that loads local
 * HTML chart pages; the device id comes from the launching intent's deviceID extra. A time-type
 * radio group (day, month, year or all-time) chooses both the chart page and the kind of query,
 * and the arrows and the time picker move currentQueryDate. Every change runs setTime, which
 * stores the date and refreshes the arrow flags and label in the view model's chart settings, and
 * then runs request, which asks the view model for raw or report data. Results arrive through
 * historyLiveData and are passed as JSON to the page's echarts function.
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
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandEmsViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CustomLayoutListener;
import unnamed.DataBindingBase;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * desc: ems折线图横屏页面
 */
public class ChartLandEmsActivity extends BaseTopBarActivity<DataBindingBase, ChartLandEmsViewModel> {
    /**
     * Device id taken from the intent; it stays null when the extra is absent and is then sent as
     * null in every query.
     */
    private String emsID;
    //时间选择器
    private TimePickerView timePickerView;
    /**
     * Shared builder; each click on the date container sets its columns again and rebuilds
     * timePickerView from it.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Label format used by setTime; the radio listener changes it before calling setTime so that
     * the label matches the selected type.
     */
    private String mTimePattern = "yyyy-MM-dd";
    //当前时间
    private final Date currentDate = new Date();
    //选择器开始时间
    private Date startDate = new Date();
    //当前查询的时间，默认为当前时间
    private Date currentQueryDate = new Date();

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chart_land_ems;
    }

    @Override
    public ChartLandEmsViewModel initViewModel() {
        return new ChartLandEmsViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("deviceID") != null) {
            emsID = intent.getStringExtra("deviceID");
        }
        // Order matters: initView sets up the listeners, the WebView and the picker, and runs
        // setTime once, which reads the time type from chartSettingsLiveData. setCallback then
        // registers the result observer, and request fetches the first data set for the current
        // date.
        initView();
        setCallback();
        request(true);
    }

    private void initListener() {
        //返回
        binding.ivBack.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });
        //点击时间类型(日月年)
        binding.headerBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.headerBinding.radioToday.getId()) {
                viewModel.chartSettingsLiveData.getValue().setTimePickerType(1);
                mTimePattern = "yyyy-MM-dd";
                //折线动态图表
                if (!"file:///android_asset/invLineChart.html".equals(binding.chartWebView.getUrl())) {
                    binding.chartWebView.loadUrl("file:///android_asset/invLineChart.html");
                }
            } else if (checkedId == binding.headerBinding.radioMonth.getId()) {
                viewModel.chartSettingsLiveData.getValue().setTimePickerType(2);
                mTimePattern = "yyyy-MM";
                //柱状图表
                if (!"file:///android_asset/invHisChart.html".equals(binding.chartWebView.getUrl())) {
                    binding.chartWebView.loadUrl("file:///android_asset/invHisChart.html");
                }
            } else if (checkedId == binding.headerBinding.radioYear.getId()) {
                viewModel.chartSettingsLiveData.getValue().setTimePickerType(3);
                mTimePattern = "yyyy";
                //柱状图表
                if (!"file:///android_asset/invHisChart.html".equals(binding.chartWebView.getUrl())) {
                    binding.chartWebView.loadUrl("file:///android_asset/invHisChart.html");
                }
            } else {
                viewModel.chartSettingsLiveData.getValue().setTimePickerType(4);
                mTimePattern = "yyyy";
                //柱状图表
                if (!"file:///android_asset/invHisChart.html".equals(binding.chartWebView.getUrl())) {
                    binding.chartWebView.loadUrl("file:///android_asset/invHisChart.html");
                }
            }
            // Keeps the same query date but recomputes the arrows and label under the new type and
            // pattern; for example, switching from day to month keeps the date while the label
            // drops the day part.
            setTime(currentQueryDate);
            request(true);
        });
        //时间按钮
        binding.headerBinding.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the settings and their type exist.
                if (viewModel.chartSettingsLiveData.getValue() == null || viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                // All-time (4) has no date to choose, so no picker opens.
                if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() != 4) {
                    if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
                        // The flags choose which picker columns appear: three for day, two for
                        // month, one for year.
                        mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                    } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 2) {
                        mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                    } else {
                        mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                    }
                    mTimePickerBuilder.setContentTextSize(9);
                    mTimePickerBuilder.isDialog(false);
                    // Building again applies the new columns; the built view is kept in
                    // timePickerView so the custom layout's buttons can dismiss it or return its
                    // data.
                    timePickerView = mTimePickerBuilder.build();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentQueryDate);
                    timePickerView.setDate(calendar);
                    timePickerView.show();
                }
            }
        });
        //时间减
        binding.headerBinding.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boolean.FALSE.equals lets a null flag through; only an explicit false, set by
                // setTime at the lower bound or in all-time, blocks the step.
                if (Boolean.FALSE.equals(viewModel.chartSettingsLiveData.getValue().getReduceShow().getValue())) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                // Steps by one unit of the current type. Calendar.add clamps the day, so stepping
                // back a month from the 31st lands on the last day of the shorter previous month.
                if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
                    calendar.add(Calendar.DATE, -1);
                } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 2) {
                    calendar.add(Calendar.MONTH, -1);
                } else {
                    calendar.add(Calendar.YEAR, -1);
                }
                Date date = calendar.getTime();
                setTime(date);
                request(true);
            }
        });
        //时间加
        binding.headerBinding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the back arrow; the flag is false once the date is not before
                // currentDate for the current type.
                if (Boolean.FALSE.equals(viewModel.chartSettingsLiveData.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
                    calendar.add(Calendar.DATE, 1);
                } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 2) {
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

    private void initView() {
        initListener();
        // Exposes this activity to page scripts under the name window.
        binding.chartWebView.addJavascriptInterface(this, "window");
        // A plain WebViewClient keeps page navigation inside this WebView.
        binding.chartWebView.setWebViewClient(new WebViewClient());
        //折线动态图表
        binding.chartWebView.loadUrl("file:///android_asset/invLineChart.html");

        // Picking a date takes the same path as the arrows: setTime, then request.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                request(true);
            }
        });
        // The custom layout supplies its own buttons. Cancel dismisses the picker; confirm calls
        // returnData, which fires onTimeSelect above, and then dismisses.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker_land, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                final ImageView ivCancel = v.findViewById(R.id.iv_timepicker_close);
                final TextView tvSubmit = v.findViewById(R.id.tv_timepicker_sure);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        // Lower bound both for the picker range and for the back arrow in setTime; set keeps the
        // current time of day. The upper bound is the moment the picker is configured.
        Calendar startDateCalendar = Calendar.getInstance();
        startDateCalendar.set(2010, 0, 1);
        startDate = startDateCalendar.getTime();
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDateCalendar, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // Initial label and arrows for now, using the default day pattern.
        setTime(new Date());
    }

    /**
     * Turns a result into a call of the page's echarts function, with the JSON passed as a
     * single-quoted string argument.
     */
    private void reloadWebView(PlantHistoryModel historyModel) {
        Gson converter = new Gson();
        String jsonObj = converter.toJson(historyModel);
        String js = "echarts('" + escapeJsString(jsonObj) + "')";
        // Runs the script 300 ms later rather than at once, because the radio listener may have
        // just started loading a different page; the returned value is only logged.
        binding.chartWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.chartWebView.evaluateJavascript("javascript:" + js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 300);
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        // Sixteen extra characters of capacity leave room for the added escapes.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format(Locale.ROOT, "\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * 获取天/月/年曲线
     */
    private void request(boolean reload) {
        // Shows loading before the query; every call in this class passes true.
        if (reload) {
            viewModel.loadingLiveData.postValue(true);
        }
        // Day view uses raw data; month, year and all-time use the report query.
        if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * Day query asks for four named power series for the calendar day of the given date.
     */
    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> params = new HashMap<>();
        //设备ID
        params.put("emsID", emsID);
        params.put("custom", false);
        params.put("variables", new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"});
        //时间点
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Integer> map = new HashMap<>();
        map.put("year", calendar.get(Calendar.YEAR));
        //此时是从0开始到11
        map.put("month", calendar.get(Calendar.MONTH) + 1);
        // Year, month and day are always sent together; for the day query they pick the single
        // day.
        map.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", map);
        viewModel.queryEmsHistoryRaw(params, mDialogViewModel);
    }

    /**
     * Report query sends an empty variable list plus a dimension taken from the type. The full
     * year, month and day are sent whatever the dimension.
     */
    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> params = new HashMap<>();
        //设备ID
        params.put("emsID", emsID);
        params.put("custom", false);
        params.put("variables", new String[]{});
        //时间点
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Integer> map = new HashMap<>();
        map.put("year", calendar.get(Calendar.YEAR));
        //此时是从0开始到11
        map.put("month", calendar.get(Calendar.MONTH) + 1);
        map.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", map);
        //维度是天、月、年
        if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 1) {
            params.put("dimension", "day");
        } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 2) {
            params.put("dimension", "month");
        } else if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() == 3){
            params.put("dimension", "year");
        } else {
            // Type 4, and any other value, maps to lifetime.
            params.put("dimension", "lifetime");
        }
        viewModel.queryEmsHistoryReport(params, mDialogViewModel);
    }

    private void setCallback() {
        // The observer is bound to this activity's lifecycle. Results whose isDisplay is false are
        // not drawn, so the chart keeps its previous content.
        viewModel.historyLiveData.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel plantHistoryModel) {
                if (plantHistoryModel.isDisplay()) {
                    reloadWebView(plantHistoryModel);
                }
            }
        });
    }

    /**
     * Stores the date that request, the arrows and the picker read next.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue() != 4) {
            // The back arrow shows unless Utils.isBefore reports the date as before startDate,
            // with the current type passed along. The forward arrow is checked the same way
            // against currentDate, which is fixed when the activity is created.
            viewModel.chartSettingsLiveData.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue()));
            viewModel.chartSettingsLiveData.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.chartSettingsLiveData.getValue().getTimePickerType().getValue()));
            // The label uses mTimePattern in the default locale; for example, yyyy-MM gives a
            // four-digit year, a dash and a two-digit month.
            viewModel.chartSettingsLiveData.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            // All-time has no stepping, so both arrows are hidden and the label is the all string.
            viewModel.chartSettingsLiveData.getValue().setReduceShow(false);
            viewModel.chartSettingsLiveData.getValue().setIncreaseShow(false);
            viewModel.chartSettingsLiveData.getValue().setSelectTime(getString(R.string.all));
        }
    }
}
