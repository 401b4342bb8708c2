/*
 * Shows a charger's history as a chart in a WebView, with a period selector and date navigation.
 * viewModel.pageNumber holds the period (1 day, 2 month, 3 year, 4 lifetime) and chooses the chart
 * page, the label format, the picker columns, the step size and the request dimension. The date
 * picker and the previous/next buttons change currentQueryDate through setTime, which updates the
 * label and the two arrow flags; requestHistory then queries raw data for a day and a report for
 * the other periods. When viewModel.plantHistory emits, reloadWebView passes the data as JSON to
 * the page's echarts function. pageNumber must be set before setTime or requestHistory reads it.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerDataViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ActivityChargerDataBinding;
import com.google.gson.Gson;
import unnamed.CustomLayoutListener;
import me.goldze.mvvmhabit.utils.KLog;

public class ChargerDataActivity extends BaseTopBarActivity<ActivityChargerDataBinding, ChargerDataViewModel> {
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;
    /**
     * Label format: "yyyy-MM-dd" for day, "yyyy-MM" for month and "yyyy" for year and lifetime.
     */
    private String mTimePattern = "yyyy-MM-dd";

    /**
     * Id of the last radio button applied, so a repeated callback for the same button does not
     * reload anything.
     */
    private int preCheckedId;

    /**
     * The date being viewed; it is changed only through setTime.
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the activity is created and used as the upper bound for the next arrow.
     */
    private final Date currentDate = new Date();
    /**
     * Replaced in initView with the picker's earliest date and used as the lower bound for the
     * previous arrow.
     */
    private Date startDate = new Date();

    private String chargerID;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charger_data;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, because initView already sends the first request.
        chargerID = getIntent().getStringExtra("chargerID");
        initView();
        initListener();
        setCallback();
    }

    private void initView() {
        setTvTitle(getString(R.string.data));
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl("file:///android_asset/invLineChart.html");

        // Confirming in the picker makes the picked date the query date and reloads the data with
        // the loading dialog.
        mTimePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            setTime(date);
            requestHistory(true);
        });
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView mIvTimepickerClose = v.findViewById(R.id.iv_timepicker_close);
                TextView mTvTimepickerSure = v.findViewById(R.id.tv_timepicker_sure);
                // timePickerView is assigned in the select-time listener before show, so it is set
                // whenever these buttons can be tapped; "sure" calls returnData, which fires the
                // callback above, and then dismisses.
                mIvTimepickerClose.setOnClickListener(v1 -> timePickerView.dismiss());

                mTvTimepickerSure.setOnClickListener(v12 -> {
                    timePickerView.returnData();
                    timePickerView.dismiss();
                });
            }
        });
        Calendar mCalendar = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 2010; setRangDate limits the picker to
        // the span from then until now.
        mCalendar.set(2010, 0, 1);
        startDate = mCalendar.getTime();
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(mCalendar, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));

        setTime(new Date());
        // Starts in day mode, which matches preCheckedId being set to rbDay in initListener.
        viewModel.pageNumber.setValue(1);
        mTimePattern = "yyyy-MM-dd";
        binding.webView.loadUrl("file:///android_asset/charLine.html");
        setTime(currentQueryDate);
        requestHistory(true);
    }

    private void initListener() {
        preCheckedId = binding.timeSelect.rbDay.getId();
        binding.timeSelect.rgTimeType.setOnCheckedChangeListener((group, checkedId) -> {
            if (preCheckedId == checkedId) {
                return;
            }
            preCheckedId = checkedId;

            if (checkedId == binding.timeSelect.rbDay.getId()) {
                viewModel.pageNumber.setValue(1);
                mTimePattern = "yyyy-MM-dd";
                binding.webView.loadUrl("file:///android_asset/charLine.html");
            } else if (checkedId ==  binding.timeSelect.rbMonth.getId()) {
                viewModel.pageNumber.setValue(2);
                mTimePattern = "yyyy-MM";
                binding.webView.loadUrl("file:///android_asset/charHist.html");
            } else if (checkedId == binding.timeSelect.rbYear.getId()) {
                viewModel.pageNumber.setValue(3);
                mTimePattern = "yyyy";
                binding.webView.loadUrl("file:///android_asset/charHist.html");
            } else {
                viewModel.pageNumber.setValue(4);
                mTimePattern = "yyyy";
                binding.webView.loadUrl("file:///android_asset/charHist.html");
            }
            // The date is kept but shown again at the new granularity; for example, switching from
            // day to month shows the same date as "yyyy-MM", and the arrow flags are checked
            // again.
            setTime(currentQueryDate);
            requestHistory(true);
        });

        binding.timeSelect.layoutSelectTime.setOnClickListener(v -> {
            // Lifetime has no date to choose, so the picker is not shown.
            if (viewModel.pageNumber.getValue() == 4) {
                return;
            }
            if (viewModel.pageNumber.getValue() == 1) {
                // The flags select the picker columns year, month, day, hour, minute and second.
                mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
            } else if (viewModel.pageNumber.getValue() == 2) {
                mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
            } else {
                mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
            }
            // The picker is rebuilt on every click so that it uses the type just set, and it opens
            // on the current query date.
            timePickerView = mTimePickerBuilder.build();
            Calendar pvTime = Calendar.getInstance();
            pvTime.setTime(currentQueryDate);
            timePickerView.setDate(pvTime);
            timePickerView.show();
        });

        binding.timeSelect.btnPrevious.setOnClickListener(v -> {
            // toggleOne is false when stepping back would pass startDate at this granularity, or
            // in lifetime mode.
            if (!viewModel.toggleOne.getValue()) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentQueryDate);
            if (viewModel.pageNumber.getValue() == 1) {
                calendar.add(Calendar.DATE, -1);
            } else if (viewModel.pageNumber.getValue() == 2) {
                calendar.add(Calendar.MONTH, -1);
            } else {
                // The else branch steps by a year; lifetime never gets here because both toggles
                // are false in that mode.
                calendar.add(Calendar.YEAR, -1);
            }
            Date newDate = calendar.getTime();
            setTime(newDate);
            requestHistory(true);
        });

        binding.timeSelect.btnNext.setOnClickListener(v -> {
            // toggleTwo is false when stepping forward would pass currentDate, or in lifetime
            // mode.
            if (!viewModel.toggleTwo.getValue()) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentQueryDate);
            if (viewModel.pageNumber.getValue() == 1) {
                calendar.add(Calendar.DATE, 1);
            } else if (viewModel.pageNumber.getValue() == 2) {
                calendar.add(Calendar.MONTH, 1);
            } else {
                calendar.add(Calendar.YEAR, 1);
            }
            Date newDate = calendar.getTime();
            setTime(newDate);
            requestHistory(true);
        });
    }

    private void setTime(Date date) {
        currentQueryDate = date;

        if (viewModel.pageNumber.getValue() != 4) {
            // Both bounds are checked with pageNumber as the granularity, so in month mode only
            // the month and year of each date should matter.
            viewModel.toggleOne.setValue(!Utils.isBefore(date, startDate, viewModel.pageNumber.getValue()));
            viewModel.toggleTwo.setValue(!Utils.isAfter(date, currentDate, viewModel.pageNumber.getValue()));
        } else {
            viewModel.toggleOne.setValue(false);
            viewModel.toggleTwo.setValue(false);
        }

        if (viewModel.pageNumber.getValue() != 4) {
            viewModel.stringData.setValue(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            // In lifetime mode the label is the localized "all" text instead of a date.
            viewModel.stringData.setValue(getString(R.string.all));
        }
    }

    private void reloadWebView(PlantHistoryModel history) {
        String json = new Gson().toJson(history);
        // The JSON is put inside a single-quoted JavaScript string and passed to the echarts
        // function of the loaded page.
        String format = "echarts('" + json + "')";
        Log.i("", "reloadWebView: " + json);

        // The script runs 300 ms later on the WebView's thread, and its return value is only
        // logged.
        binding.webView.postDelayed(() -> {
            binding.webView.evaluateJavascript("javascript:" + format, s -> KLog.e("Fox Ess", s));
        }, 300L);
    }

    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("chargerID", chargerID);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Map<String, Object> dateParams = new HashMap<>();
        dateParams.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH starts at 0, so 1 is added; for example, March is sent as 3.
        dateParams.put("month", calendar.get(Calendar.MONTH) + 1);
        dateParams.put("day", calendar.get(Calendar.DATE));
        mParams.put("date", dateParams);
        viewModel.queryDeviceHistoryRaw(mParams, mDialogViewModel);
    }

    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("chargerID", chargerID);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Map<String, Object> dateParams = new HashMap<>();
        dateParams.put("year", calendar.get(Calendar.YEAR));
        dateParams.put("month", calendar.get(Calendar.MONTH) + 1);
        // Year, month and day are always sent; the dimension field below decides which of them the
        // report uses.
        dateParams.put("day", calendar.get(Calendar.DATE));
        mParams.put("date", dateParams);
        if (viewModel.pageNumber.getValue() == 1) {
            mParams.put("dimension", "day");
        } else if (viewModel.pageNumber.getValue() == 2) {
            mParams.put("dimension", "month");
        } else if (viewModel.pageNumber.getValue() == 3) {
            mParams.put("dimension", "year");
        } else {
            // pageNumber 4 and any other value become "lifetime".
            mParams.put("dimension", "lifetime");
        }
        viewModel.queryDeviceHistoryReport(mParams, mDialogViewModel);
    }

    private void requestHistory(boolean isLoading) {
        if (isLoading) {
            // The loading dialog is shown before the request, and mDialogViewModel is passed along
            // with it.
            showLoading();
        }
        // Day mode uses the raw-history query; every other period uses the report query with a
        // dimension.
        if (viewModel.pageNumber.getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    private void setCallback() {
        // Every history result, raw or report, is drawn by the same JavaScript call.
        viewModel.plantHistory.observe(this, this::reloadWebView);
    }

    @Override
    public ChargerDataViewModel initViewModel() {
        return new ChargerDataViewModel(getApplication(), this);
    }
}
