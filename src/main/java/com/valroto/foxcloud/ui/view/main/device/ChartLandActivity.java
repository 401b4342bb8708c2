/*
 * Shows a plant's history as a full-screen chart drawn by local HTML pages in binding.Q,
 * switchable between day, month, year and lifetime modes. The view model's timeRange holds the
 * mode as picker type 1 to 4, plus the arrow visibility and label text. The radio group, the arrow
 * icons and the time picker all change the queried date, and all of them route through the same
 * pair of calls: setTime to update currentQueryDate and the label, then request to query the view
 * model. Results come back through historyData and are handed to the page as JSON via a script
 * call.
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
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ChartLandBinding;
import unnamed.CustomLayoutListener;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

public class ChartLandActivity extends BaseTopBarActivity<ChartLandBinding, ChartLandViewModel> {

    /**
     * Default variables for the day-mode raw query. They are sent whenever the matching select
     * array is null or empty.
     */
    private final String[] rawQueryCondition = new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"};
    /**
     * Default variables for the month, year and lifetime report queries.
     */
    private final String[] historyQueryCondition = new String[]{"generation", "input", "loads", "feedin", "gridConsumption"};
    private final String[] selectRawQueryCondition = new String[]{};
    private final String[] selectHistoryQueryCondition = new String[]{};

    /**
     * Label pattern used by setTime. The radio listener keeps it in step with the mode: yyyy-MM-dd
     * for day, yyyy-MM for month, and yyyy for year and lifetime.
     */
    private String mTimePattern = "yyyy-MM-dd";
    private String plantID;
    /**
     * Upper bound for forward stepping, fixed when the activity is created. startDate, set in
     * initView, is the lower bound.
     */
    private final Date currentDate = new Date();
    private Date startDate = new Date();
    /**
     * The period currently shown. Every query and arrow step starts from it, and only setTime
     * changes it.
     */
    private Date currentQueryDate = new Date();
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;

    private void initListener() {
        binding.I.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Closes the screen through AppManager without setting any result.
                AppManager.getInstance().finishActivity();
            }
        });
        binding.H.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets the picker type first, because setTime and request below read
                // it. Only day mode uses the line chart page. The page is reloaded only when a
                // different one is showing, so moving between month, year and lifetime keeps the
                // loaded page.
                if (checkedId == binding.H.radioToday.getId()) {
                    viewModel.timeRange.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/lineChart.html".equals(binding.Q.getUrl())) {
                        binding.Q.loadUrl("file:///android_asset/lineChart.html");
                    }
                } else if (checkedId == binding.H.radioMonth.getId()) {
                    viewModel.timeRange.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/hisChart.html".equals(binding.Q.getUrl())) {
                        binding.Q.loadUrl("file:///android_asset/hisChart.html");
                    }
                } else if (checkedId == binding.H.radioYear.getId()) {
                    viewModel.timeRange.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/hisChart.html".equals(binding.Q.getUrl())) {
                        binding.Q.loadUrl("file:///android_asset/hisChart.html");
                    }
                } else {
                    viewModel.timeRange.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/hisChart.html".equals(binding.Q.getUrl())) {
                        binding.Q.loadUrl("file:///android_asset/hisChart.html");
                    }
                }
                // Reformats the kept date in the new pattern and re-evaluates the arrows, then
                // queries. For example, switching from day to year keeps the same date but labels
                // it by year and sends dimension year.
                setTime(currentQueryDate);
                request(true);
            }
        });
        binding.H.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until timeRange and its type are set. Lifetime (type 4) opens no
                // picker at all.
                if(viewModel.timeRange.getValue() == null || viewModel.timeRange.getValue().getTimePickerType().getValue() == null){
                    return;
                }
                if (viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
                    if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
                        // The type array chooses the visible wheels: year, month and day for day
                        // mode; year and month for month mode; year only otherwise.
                        mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                    } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
                        mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                    } else {
                        mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                    }
                    mTimePickerBuilder.setContentTextSize(9);
                    mTimePickerBuilder.isDialog(false);
                    // The picker is rebuilt on every tap so the new wheel set takes effect, and it
                    // opens at currentQueryDate.
                    timePickerView = mTimePickerBuilder.build();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentQueryDate);
                    timePickerView.setDate(calendar);
                    timePickerView.show();
                }
            }
        });
        binding.H.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one period back. It does nothing while the back flag is false, which
                // setTime sets at the startDate bound and in lifetime mode.
                if (Boolean.FALSE.equals(viewModel.timeRange.getValue().getReduceShow().getValue())) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                // Calendar.add carries across boundaries. For example, one day back from the 1st
                // of a month lands on the last day of the previous month.
                if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
                    calendar.add(Calendar.MONTH, -1);
                } else {
                    calendar.add(Calendar.YEAR, -1);
                }
                setTime(calendar.getTime());
                request(true);
            }
        });
        binding.H.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the back arrow one period forward, gated by the flag setTime derives
                // from Utils.isAfter against currentDate.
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
                setTime(calendar.getTime());
                request(true);
            }
        });
    }

    private void initView() {
        initListener();
        binding.Q.addJavascriptInterface(this, "window");
        //用WebViewClient替代默认的浏览器访问
        binding.Q.setWebViewClient(new WebViewClient());
        // Starts on the line chart page, matching the yyyy-MM-dd default pattern used by the first
        // setTime.
        binding.Q.loadUrl("file:///android_asset/lineChart.html");
        binding.Q.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Dates chosen in the picker follow the same setTime-then-request path as the arrows.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                request(true);
            }
        });
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker_land, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView tvClose = v.findViewById(R.id.iv_timepicker_close);
                TextView tvSure = v.findViewById(R.id.tv_timepicker_sure);
                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheels' date to the OnTimeSelectListener above,
                        // which updates the label and queries. Only then is the picker closed.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        Calendar startTime = Calendar.getInstance();
        // Calendar.set with year, month and day leaves the time of day as it is now. Month 0 is
        // January.
        startTime.set(2010, 0, 1);
        startDate = startTime.getTime();
        // Selectable dates run from startDate to the moment initView runs. Wheel labels are blank
        // and the picker attaches to the content view.
        mTimePickerBuilder.setLabel("", "", "", "", "", "").setOutSideCancelable(true).setDividerColor(getResources().getColor(R.color.transparent, null)).setTextColorOut(getResources().getColor(R.color._a0a0a0, null)).setTextColorCenter(getResources().getColor(R.color._ffffff, null)).setBgColor(getResources().getColor(R.color.color_container_solid, null)).setRangDate(startTime, Calendar.getInstance()).setOutSideColor(getResources().getColor(R.color._80141414, null)).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // timeRange must already hold a value with a type here, because setTime compares that type
        // with 4.
        setTime(new Date());
    }

    private void reloadWebView(PlantHistoryModel plantHistoryModel) {
        Gson jsonConverter = new Gson();
        final String json = jsonConverter.toJson(plantHistoryModel);
        // Gson serializes the whole model, and the JSON is passed as one single-quoted string
        // argument to the page's echarts function.
        final String script = "echarts('" + json + "')";
        // The script runs 300 ms later on the view's thread. Its return value is only logged.
        binding.Q.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.Q.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        KLog.e("Fox Ess", s);
                    }
                });
            }
        }, 300);
    }

    private void request(boolean isRefresh) {
        // isRefresh only controls the loading flag; the query is sent either way.
        if (isRefresh) {
            viewModel.loading.postValue(true);
        }
        // Day mode uses the raw per-point query; every other mode uses the aggregated report.
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
            requestPlantHistoryRaw(currentQueryDate);
        } else {
            requestPlantHistoryReport(currentQueryDate);
        }
    }

    private void requestPlantHistoryRaw(Date date) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantID", plantID);
        map.put("custom", false);
        // The select array is final and empty, so the default raw variables are what get sent.
        map.put("variables", selectRawQueryCondition == null || selectRawQueryCondition.length == 0 ? rawQueryCondition : selectRawQueryCondition);
        // 时间类型的数据
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so one is added: March, held as 2, is sent as 3.
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        viewModel.queryPlantHistoryRaw(map, mDialogViewModel);
    }

    private void requestPlantHistoryReport(Date date) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantID", plantID);
        map.put("custom", false);
        // As with the raw query, the empty select array means the default report variables are
        // sent.
        map.put("variables", selectHistoryQueryCondition == null || selectHistoryQueryCondition.length == 0 ? historyQueryCondition : selectHistoryQueryCondition);
        // 时间类型的数据
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        // The dimension follows the picker type: type 4 sends lifetime. Year, month and day are
        // always sent, whatever the dimension.
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryPlantHistoryReport(map, mDialogViewModel);
    }

    private void setCallback() {
        // Query results arrive here from the view model. Only models whose isDisplay is true are
        // drawn; others leave the chart as it was.
        viewModel.historyData.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel data) {
                if (data.isDisplay()) {
                    reloadWebView(data);
                }

            }
        });

    }


    /**
     * Stores the date, then derives both arrow flags and the label from it and the current type,
     * all through timeRange's setters.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
            // The back flag is false when Utils.isBefore reports the date before startDate. The
            // forward flag is false when Utils.isAfter reports it after currentDate. Both calls
            // receive the picker type.
            viewModel.timeRange.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
            viewModel.timeRange.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
            viewModel.timeRange.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            // Lifetime has no period to step through, so both arrows are disabled and the label
            // shows the all string instead of a date.
            viewModel.timeRange.getValue().setReduceShow(false);
            viewModel.timeRange.getValue().setIncreaseShow(false);
            viewModel.timeRange.getValue().setSelectTime(getString(R.string.all));
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chart_land;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChartLandViewModel initViewModel() {
        return new ChartLandViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is added after super.onCreate, before any view is wired.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // plantID stays null when the extra is missing, and that null is then put into every query
        // map.
        if (intent != null && intent.getStringExtra("plantID") != null) {
            plantID = intent.getStringExtra("plantID");
        }
        // initView sets up the views and the first setTime. setCallback then starts observing
        // historyData before the first request is sent, so its result is caught.
        initView();
        setCallback();
        request(true);
    }
}
