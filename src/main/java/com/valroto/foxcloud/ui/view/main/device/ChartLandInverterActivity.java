/*
 * Shows a full-screen, landscape history chart for one device in a WebView. The chart is a line
 * chart of raw data for a single day, or a history chart for a month, a year or the device's
 * lifetime. The radio group sets the picker type on the view model's time range: 1 is day, 2
 * month, 3 year, 4 lifetime. The arrows and the time picker move currentQueryDate, and every
 * change runs setTime and then request, which builds a parameter map and asks the view model to
 * query. Results arrive through observed LiveData: history is sent as JSON to the page's echarts
 * function, and the variable list feeds a filter dialog whose choice reruns the raw query.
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
import com.valroto.foxcloud.net.model.device.DeviceVariablesModel;
import com.valroto.foxcloud.net.model.device.DeviceVariablesModel.Variables;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.widget.dialog.ScreenDialog;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandInverterViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ChartLandInverterBinding;
import com.google.gson.Gson;
import unnamed.CustomLayoutListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

public class ChartLandInverterActivity extends BaseTopBarActivity<ChartLandInverterBinding, ChartLandInverterViewModel> {
    /**
     * Taken from the launching intent's extra; stays null when the extra is absent, and is sent
     * as-is in every query.
     */
    private String deviceID;
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Full list of instantaneous variables, filled only by the deviceVariables observer; while it
     * is empty, the filter icon fetches the list before any dialog opens.
     */
    private List<Variables> rawQueryCondition = new ArrayList<>();
    /**
     * Variables ticked in the filter dialog; their names become the raw query's variables array,
     * so before any choice that array is empty.
     */
    private List<Variables> selectRawQueryCondition = new ArrayList<>();
    /**
     * Label format, kept in step with the picker type: yyyy-MM-dd for day, yyyy-MM for month, yyyy
     * for year and lifetime.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Fixed when the activity is created and used as the upper bound for the forward arrow, so a
     * screen left open past midnight still treats its creation day as the latest.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound for the back arrow; initView replaces it with 1 January 2010.
     */
    private Date startDate = new Date();
    /**
     * Base date for every query and for opening the picker; only setTime writes it.
     */
    private Date currentQueryDate = new Date();
    /**
     * Rebuilt on each tap of the top-bar date; the close and confirm buttons in the custom layout
     * act on the instance built last.
     */
    private TimePickerView timePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // Guards against both a null intent and a missing extra.
        if (intent != null && intent.getStringExtra("deviceID") != null) {
            this.deviceID = intent.getStringExtra("deviceID");
        }
        // initView calls setTime, so the label and arrow states exist before the first fetch,
        // which uses whatever picker type the time range starts with.
        initView();
        setCallback();
        request(true, false);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chart_land_inverter;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChartLandInverterViewModel initViewModel() {
        return new ChartLandInverterViewModel(getApplication(), this);
    }

    private void initView() {
        initListener();
        // Exposes this activity to the chart page's scripts under the name window.
        this.binding.webChart.addJavascriptInterface(this, "window");
        this.binding.webChart.setWebViewClient(new WebViewClient());
        // The day page loads first; reloadWebView later calls echarts in whichever page is loaded
        // at that moment.
        this.binding.webChart.loadUrl("file:///android_asset/invLineChart.html");
        this.mTimePickerBuilder =
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A confirmed pick moves the query date and fetches at once, with custom
                        // off.
                        setTime(date);
                        request(true, false);
                    }
                });
        this.mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker_land,
                new CustomLayoutListener() {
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
                                // returnData hands the wheel selection to onTimeSelect above, and
                                // only then is the picker dismissed.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                });
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; this date is both startDate and the
        // picker's earliest selectable date.
        calendar.set(2010, 0, 1);
        this.startDate = calendar.getTime();
        this.mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(calendar, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content));
        setTime(new Date());
    }

    private void initListener() {
        this.binding.ivBack.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });
        this.binding.ivPlantImage.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The first tap fetches the variable list, and the deviceVariables observer then
                // opens the dialog; later taps open it directly with the cached list.
                if (rawQueryCondition == null || rawQueryCondition.size() == 0) {
                    viewModel.loading.postValue(true);
                    viewModel.getDeviceVariables(deviceID, "instantaneous", mDialogViewModel);
                } else {
                    showScreenDialog();
                }
            }
        });
        // Each branch sets the picker type, the label pattern and the chart page. A page is loaded
        // only when the URL differs, so switching between month, year and lifetime, which share
        // the history page, does not reload it. The filter icon is visible only in the day view,
        // because only the raw query uses the chosen variables.
        this.binding.topBarBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.topBarBinding.radioToday.getId()) {
                viewModel.timeRange.getValue().setTimePickerType(1);
                mTimePattern = "yyyy-MM-dd";
                if (!"file:///android_asset/invLineChart.html".equals(binding.webChart.getUrl())) {
                    binding.webChart.loadUrl("file:///android_asset/invLineChart.html");
                }
                this.binding.ivPlantImage.setVisibility(View.VISIBLE);
            } else if (checkedId == binding.topBarBinding.radioMonth.getId()) {
                viewModel.timeRange.getValue().setTimePickerType(2);
                mTimePattern = "yyyy-MM";
                if (!"file:///android_asset/invHisChart.html".equals(binding.webChart.getUrl())) {
                    binding.webChart.loadUrl("file:///android_asset/invHisChart.html");
                }
                this.binding.ivPlantImage.setVisibility(View.INVISIBLE);
            } else if (checkedId == binding.topBarBinding.radioYear.getId()) {
                viewModel.timeRange.getValue().setTimePickerType(3);
                mTimePattern = "yyyy";
                if (!"file:///android_asset/invHisChart.html".equals(binding.webChart.getUrl())) {
                    binding.webChart.loadUrl("file:///android_asset/invHisChart.html");
                }
                this.binding.ivPlantImage.setVisibility(View.INVISIBLE);
            } else {
                viewModel.timeRange.getValue().setTimePickerType(4);
                mTimePattern = "yyyy";
                if (!"file:///android_asset/invHisChart.html".equals(binding.webChart.getUrl())) {
                    binding.webChart.loadUrl("file:///android_asset/invHisChart.html");
                }
                this.binding.ivPlantImage.setVisibility(View.INVISIBLE);
            }
            // Reapplying the same date reformats the label with the new pattern and rechecks the
            // arrows at the new granularity before refetching.
            setTime(currentQueryDate);
            request(true, false);

        });
        this.binding.topBarBinding.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lifetime view has no date to pick, so the tap is ignored, as it is when the
                // range or its type is unset.
                if (viewModel.timeRange.getValue() == null ||
                        viewModel.timeRange.getValue().getTimePickerType().getValue() == null ||
                        viewModel.timeRange.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
                    // The flags select the picker's year, month, day, hour, minute and second
                    // columns, so the day view shows year, month and day.
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                mTimePickerBuilder.setContentTextSize(9);
                mTimePickerBuilder.isDialog(false);
                // The picker is built after setType so the chosen columns take effect, and it
                // opens on currentQueryDate.
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        this.binding.topBarBinding.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an explicit false blocks the step back; a null flag lets it through.
                if (Boolean.FALSE.equals(viewModel.timeRange.getValue().getReduceShow().getValue())) {
                    return;
                }
                Calendar c = Calendar.getInstance();
                c.setTime(currentQueryDate);
                // Steps back one unit of the current view. Calendar.add clamps the day, so in the
                // month view the 31st of a month becomes the last day of a shorter month before
                // it. Type 3 steps by a year; type 4 never gets here because setTime turns both
                // arrows off.
                if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
                    c.add(Calendar.DATE, -1);
                } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
                    c.add(Calendar.MONTH, -1);
                } else {
                    c.add(Calendar.YEAR, -1);
                }
                Date date = c.getTime();
                setTime(date);
                request(true, false);
            }
        });
        this.binding.topBarBinding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the back arrow, with increaseShow as the gate and one unit forward as
                // the step.
                if (Boolean.FALSE.equals(viewModel.timeRange.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Calendar c = Calendar.getInstance();
                c.setTime(currentQueryDate);
                if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
                    c.add(Calendar.DATE, 1);
                } else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
                    c.add(Calendar.MONTH, 1);
                } else {
                    c.add(Calendar.YEAR, 1);
                }
                Date date = c.getTime();
                setTime(date);
                request(true, false);
            }
        });
    }

    private void reloadWebView(PlantHistoryModel data) {
        Gson jsonConverter = new Gson();
        // The whole model is serialized and placed inside a single-quoted script string passed to
        // the page's echarts function.
        String options = jsonConverter.toJson(data);
        String script = "echarts('" + options + "')";
        // The script runs 300 ms after posting, and its return value is only logged.
        this.binding.webChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webChart.evaluateJavascript("javascript:" + script,
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                KLog.e("Fox Ess", value);
                            }
                        });
            }
        }, 300);

    }

    private void request(boolean showLoading, boolean custom) {
        if (showLoading) {
            viewModel.loading.postValue(true);
        }
        // The day view goes to the raw query with the chosen variables; every other type goes to
        // the report query, which ignores custom.
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate, custom);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    private void requestDeviceHistoryRaw(Date date, boolean custom) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceID", deviceID);
        params.put("custom", custom);
        // Maps each selected variable to its name; with no selection this yields an empty array.
        String[] variables = this.selectRawQueryCondition.stream().map(Variables::getVariables).toArray(String[]::new);
        params.put("variables", variables);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", dateMap);
        viewModel.queryDeviceHistoryRaw(params, mDialogViewModel);
    }

    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceID", deviceID);
        // The report query always sends custom as false and no variables, with the full year,
        // month and day, and lets the dimension set the granularity.
        params.put("custom", false);
        String[] variables = new String[]{};
        params.put("variables", variables);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", dateMap);
        // request never routes type 1 here, so the day branch serves only a direct call; type 4
        // and any other value map to lifetime.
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

    private void setCallback() {
        viewModel.historyData.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel plantHistoryModel) {
                // A model whose isDisplay is false is ignored, and the chart on screen keeps its
                // previous data.
                if (plantHistoryModel.isDisplay()) {
                    reloadWebView(plantHistoryModel);
                }
            }
        });
        viewModel.deviceVariables.observe(this, new Observer<DeviceVariablesModel>() {
            @Override
            public void onChanged(DeviceVariablesModel model) {
                // The list is cleared before adding, so a refetch replaces entries instead of
                // duplicating them; every delivery clears loading and opens the dialog.
                rawQueryCondition.clear();
                rawQueryCondition.addAll(model.getInstantaneous());
                viewModel.loading.postValue(false);
                showScreenDialog();
            }
        });

    }

    private void setTime(Date date) {
        this.currentQueryDate = date;
        // Types 1 to 3 enable each arrow unless Utils puts the date before startDate or after
        // currentDate, passing the picker type along; the label uses mTimePattern, so the pattern
        // must be set before this call, as the radio listener does.
        if (viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
            viewModel.timeRange.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
            viewModel.timeRange.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
            viewModel.timeRange.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            // The lifetime view has nowhere to step, so both arrows turn off and the label shows
            // the "all" string.
            viewModel.timeRange.getValue().setReduceShow(false);
            viewModel.timeRange.getValue().setIncreaseShow(false);
            viewModel.timeRange.getValue().setSelectTime(getString(R.string.all));
        }
    }

    private void showScreenDialog() {
        // The dialog gets the full list and the current selection; its callback replaces the
        // selection with the returned array and reruns the raw query with custom on.
        BasePopupView castPopupView = new ScreenDialog(this, rawQueryCondition, selectRawQueryCondition, new ResultCallback<Variables[]>() {
            @Override
            public void callBack(Variables[] data) {
                selectRawQueryCondition.clear();
                selectRawQueryCondition.addAll(new ArrayList<>(Arrays.asList(data)));
                request(true, true);
            }
        });
        // Width is 57% of the window and height 0.61987 of that width; a window 2000 px wide gives
        // 1140 by 706 after the int casts truncate.
        final int width = (int) (Utils.getWindowWidth(this) * 0.57);
        final int height = (int) (width * 0.61987);

        final PopupInfo screenPopWindowInfo = new PopupInfo();
        screenPopWindowInfo.hasShadowBg = Boolean.TRUE;
        screenPopWindowInfo.maxWidth = width;
        screenPopWindowInfo.maxHeight = height;
        // The popup is destroyed on dismiss, which is why each call builds a new dialog.
        screenPopWindowInfo.isDestroyOnDismiss = true;
        screenPopWindowInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        castPopupView.popupInfo = screenPopWindowInfo;
        castPopupView.show();
    }
}
