/*
 * Shows a full-screen chart of one rail's history, selected by the "deviceID" extra, in a WebView
 * that loads a local HTML page. The user picks a period (day, month, year or a fourth "all" mode)
 * with radio buttons, then moves through time with a picker or with back and forward arrows. Each
 * of these paths first calls setTime, which stores currentQueryDate and updates the label and
 * arrow flags in the view model's timeRange, and then calls request, which builds a query map for
 * the view model. The historyData observer registered in setCallback passes each result to
 * reloadWebView, which hands it to the page's echarts function as JSON.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.annotation.SuppressLint;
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
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandRailViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ChartLandRailBinding;
import unnamed.CustomLayoutListener;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

public class ChartLandRailActivity extends BaseTopBarActivity<ChartLandRailBinding, ChartLandRailViewModel> {

    /**
     * Read from the "deviceID" extra and sent as "railID" in every query; stays null when the
     * extra is missing.
     */
    private String gatewayID;
    /**
     * Date format for the header label; the radio listener swaps it to match the chosen period
     * before setTime uses it.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Fixed when the activity is built, and used as the upper limit that hides the forward arrow.
     */
    private final Date currentDate = new Date();
    /**
     * Lower limit that hides the back arrow; initView replaces it with 1 January 2010, because
     * Calendar months count from zero.
     */
    private Date startDate = new Date();
    /**
     * The anchor date of the current query, shared by the arrows, the picker's initial position
     * and both request builders.
     */
    private Date currentQueryDate = new Date();
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chart_land_rail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChartLandRailViewModel initViewModel() {
        return new ChartLandRailViewModel(this.getApplication(), this);
    }

    /**
     * initView runs after super.onCreate because setTime reads viewModel.timeRange. The observer
     * is attached before the first request so the first result reaches the chart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("deviceID") != null) {
            gatewayID = intent.getStringExtra("deviceID");
        }
        initView();
        setCallback();
        request(true);
    }

    private void initListener() {
        binding.backIcon.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });

        binding.header.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Type 1 uses the line chart page and every other type uses the bar chart page; a
                // page is reloaded only when the URL differs, so switching between month, year and
                // all keeps the loaded bar page.
                if(checkedId == binding.header.radioToday.getId()){
                    viewModel.timeRange.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if(!"file:///android_asset/railLine.html".equals(binding.webChart.getUrl())){
                        binding.webChart.loadUrl("file:///android_asset/railLine.html");
                    }
                }else if(checkedId == binding.header.radioMonth.getId()){
                    viewModel.timeRange.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if(!"file:///android_asset/railBar.html".equals(binding.webChart.getUrl())){
                        binding.webChart.loadUrl("file:///android_asset/railBar.html");
                    }
                }else if(checkedId == binding.header.radioYear.getId()){
                    viewModel.timeRange.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if(!"file:///android_asset/railBar.html".equals(binding.webChart.getUrl())){
                        binding.webChart.loadUrl("file:///android_asset/railBar.html");
                    }
                }else{
                    viewModel.timeRange.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if(!"file:///android_asset/railBar.html".equals(binding.webChart.getUrl())){
                        binding.webChart.loadUrl("file:///android_asset/railBar.html");
                    }
                }

                // Re-applies the current anchor date so the label is reformatted in the new
                // pattern and the arrow limits are checked at the new granularity.
                setTime(currentQueryDate);
                request(true);
            }
        });

        binding.header.layoutContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The picker is not offered in type 4, and it is skipped when the type is not yet
                // set.
                if (viewModel.timeRange.getValue() != null && viewModel.timeRange.getValue().getTimePickerType().getValue()!= null && viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
                    // The six flags choose the year, month, day, hour, minute and second columns,
                    // so a day query shows three columns, a month query two and a year query one.
                    if(viewModel.timeRange.getValue().getTimePickerType().getValue() == 1){
                        mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                    }else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2){
                        mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                    }else{
                        mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                    }
                    mTimePickerBuilder.setContentTextSize(9);
                    mTimePickerBuilder.isDialog(false);//是否显示为对话框样式
                    // Rebuilt on every open so the column set matches the current type; the close
                    // and confirm buttons in the custom layout act on this instance.
                    timePickerView = mTimePickerBuilder.build();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentQueryDate);
                    timePickerView.setDate(calendar);
                    timePickerView.show();
                }
            }
        });

        binding.header.iconEnd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Does nothing while the back arrow is flagged hidden, which setTime sets at the
                // lower limit and in type 4.
                if(Boolean.FALSE.equals(viewModel.timeRange.getValue().getReduceShow().getValue()))
                    return;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                // Steps back one unit of the current period; any type other than 1 or 2 steps by a
                // year.
                if(viewModel.timeRange.getValue().getTimePickerType().getValue() == 1){
                    calendar.add(Calendar.DATE, -1);
                }else if(viewModel.timeRange.getValue().getTimePickerType().getValue() == 2){
                    calendar.add(Calendar.MONTH, -1);
                }else{
                    calendar.add(Calendar.YEAR, -1);
                }
                Date targetDate = calendar.getTime();
                setTime(targetDate);
                request(true);
            }
        });

        binding.header.iconStart.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(Boolean.FALSE.equals(viewModel.timeRange.getValue().getIncreaseShow().getValue()))
                    return;
                // Forward counterpart of the back arrow. Calendar clamps the day when it adds a
                // month, so moving one month from the 31st into a 30-day month lands on the 30th.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                if(viewModel.timeRange.getValue().getTimePickerType().getValue() == 1){
                    calendar.add(Calendar.DATE, 1);
                }else if(viewModel.timeRange.getValue().getTimePickerType().getValue() == 2){
                    calendar.add(Calendar.MONTH, 1);
                }else{
                    calendar.add(Calendar.YEAR, 1);
                }
                Date targetDate = calendar.getTime();
                setTime(targetDate);
                request(true);
            }
        });
    }

    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        initListener();
        // Exposes this activity to the page's scripts under the name "window".
        binding.webChart.addJavascriptInterface(this, "window");
        //初始化WebView中的部分设置
        binding.webChart.setWebViewClient(new WebViewClient());
        // The line chart page matches type 1, the period shown before any radio change.
        binding.webChart.loadUrl("file:///android_asset/railLine.html");

        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Reached through returnData on the confirm button, so a picked date takes the
                // same path as the arrows.
                setTime(date);
                request(true);
            }
        });

        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker_land, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                // Both buttons act on the timePickerView field, which holds the picker built in
                // the container's click handler.
                final View ivClose = (ImageView) v.findViewById(R.id.iv_timepicker_close);
                final View tvSure = (TextView) v.findViewById(R.id.tv_timepicker_sure);

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the selected date before the picker
                        // is closed.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(2010, 0, 1);
        startDate = calendarStart.getTime();

        // Empty labels leave the columns unlabelled, and the range limits the picker to dates from
        // 1 January 2010 up to now. The picker is attached to the activity's content view, so it
        // appears inside this screen.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(calendarStart, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));

        // Sets the first label and arrow flags for today before the first request reads
        // currentQueryDate.
        setTime(new Date());
    }

    private void reloadWebView(PlantHistoryModel model){
        Gson jsonConverter = new Gson();

        // escape for embedding inside a single-quoted JavaScript string literal
        final String json = jsonConverter.toJson(model).replace("\\", "\\\\").replace("'", "\\'");
        final String script = "echarts('"+ json  +"')";

        // The script runs 300 ms after the data arrives rather than at once. The value returned by
        // echarts is only written to the log.
        binding.webChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webChart.evaluateJavascript("javascript:"+script + "", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        KLog.e("RailChart", s);
                    }
                });
            }
        }, 300);
    }

    /**
     * Type 1 asks for raw day data; every other type asks for a report with a dimension.
     */
    private void request(boolean showProgressDialog) {
        if (showProgressDialog) { // 是否显示圆形进度条
            viewModel.loading.postValue(true);
        }

        if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1){
            requestDeviceHistoryRaw(currentQueryDate);
        }else{
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    private void requestDeviceHistoryRaw(Date date){
        Map<String, Object> map = new HashMap<>();
        map.put("railID", gatewayID);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Integer> tempDate = new HashMap<>();
        tempDate.put("year",calendar.get(Calendar.YEAR));
        // Calendar months count from zero, so one is added to send months as 1 to 12.
        tempDate.put("month",(calendar.get(Calendar.MONTH) + 1));
        tempDate.put("day",calendar.get(Calendar.DAY_OF_MONTH));

        // The date is sent as a nested map with year, month and day keys.
        map.put("date",tempDate);

        viewModel.queryGatewayHistoryRaw(map, mDialogViewModel);
    }

    private void requestDeviceHistoryReport(Date date){
        Map<String, Object> map = new HashMap<>();
        map.put("railID", gatewayID);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Integer> tempDate = new HashMap<>();
        tempDate.put("year",calendar.get(Calendar.YEAR));
        tempDate.put("month",(calendar.get(Calendar.MONTH) + 1));
        tempDate.put("day",calendar.get(Calendar.DAY_OF_MONTH));

        map.put("date",tempDate);

        // Maps the period type to a report dimension; any type other than 1, 2 or 3 becomes
        // "lifetime".
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1){
            map.put("dimension", "day");
        }else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2){
            map.put("dimension", "month");
        }else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 3){
            map.put("dimension", "year");
        }else{
            map.put("dimension", "lifetime");
        }

        viewModel.queryGatewayHistoryReport(map, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.historyData.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel data) {
                // Results not marked for display leave the chart drawn before unchanged.
                if (data.isDisplay()) {
                    reloadWebView(data);
                }
            }
        });
    }

    /**
     * Must run before request, because both request builders read currentQueryDate.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
            // Each arrow stays enabled unless Utils reports the date past its limit at the current
            // granularity; the forward arrow is checked against the time the activity opened.
            viewModel.timeRange.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
            viewModel.timeRange.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
            viewModel.timeRange.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            viewModel.timeRange.getValue().setReduceShow(false);
            viewModel.timeRange.getValue().setIncreaseShow(false);
            viewModel.timeRange.getValue().setSelectTime(getString(R.string.all));
        }
    }

}
