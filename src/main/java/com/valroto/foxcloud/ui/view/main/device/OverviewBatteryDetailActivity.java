/*
 * Shows one battery's detail screen: live status, state of charge, power and temperature, a
 * history chart drawn inside a WebView, a list of charge and discharge time windows, two
 * minimum-SOC settings and an entry into the scheduler mode screens. onCreate reads the battery id
 * from the intent, then builds the views, wires the listeners, registers observers on the view
 * model's LiveData and fires five requests, which are counted through mDialogViewModel's
 * multi-request counter. The observers fill the views as replies arrive, and the history reply is
 * turned into JSON with Gson and handed to a JavaScript function in the loaded chart page. A
 * picker type shared through timeIncreaseReduce (1 day, 2 month, 3 year, 4 all) and
 * currentQueryDate decide the chart page, the date label format, the step size and which history
 * request is sent. For that reason setTime has to run after any change of type or date and before
 * requestHistory.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.net.model.battery.MinSocModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.main.ModeSchedulerManuallySettingActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ChargingEditTimeActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ModeSchedulerActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomBatteryMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewBatteryDetailViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.ChargingTimeAdapter;
import com.google.gson.Gson;
import unnamed.OverviewBatteryDetailBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import androidx.activity.result.ActivityResultLauncher;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

public class OverviewBatteryDetailActivity extends BaseTopBarActivity<OverviewBatteryDetailBinding, OverviewBatteryDetailViewModel> {
    /**
     * Battery id taken from the "batteryID" intent extra. Every request in this screen, the
     * landscape chart and the BMS detail screen receive it, and the SOC popups pass it on to
     * setBatterySoc.
     */
    private String id;

    /**
     * Format of the date label. The radio listener switches it to "yyyy-MM" for the month view and
     * to "yyyy" for the year and all views, and setTime uses it to format currentQueryDate.
     */
    private String mTimePattern = "yyyy-MM-dd";

    /**
     * The builder is kept so the listener on the date title can set a new column mask before each
     * build.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * The picker built most recently. The close and confirm buttons of the custom layout act on
     * this field, so it has to be assigned by build() before those buttons can be pressed.
     */
    private TimePickerView timePickerView;
    /**
     * Holds the charge and discharge windows. Its data list is sent as the "times" value when the
     * user saves the windows.
     */
    private ChargingTimeAdapter mChargingTimeAdapter;

    /**
     * The item and row being edited. createIntent in mLauncherChargingTime reads
     * editChargingModel, and the result callback writes the edited item back at editPosition.
     */
    private BatteryChargingTimeModel.Times editChargingModel;
    private int editPosition;

    /**
     * Date that the history chart currently shows. The picker, the two arrow buttons and the radio
     * listener all change it through setTime.
     */
    private Date currentQueryDate = new Date();

    /**
     * Set once when the activity is created. setTime uses it as the upper bound for the increase
     * arrow, so the arrow cannot step past the day the screen was opened.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound for the reduce arrow. initView replaces it with the earliest day the picker
     * offers, so the arrows and the picker share the same range.
     */
    private Date startDate = new Date();
    /**
     * Label text for the charging and discharging states, read in initView and used by the detail
     * observer.
     */
    private String CHARGING, DISCHARGING;
    /**
     * Text colors for the same two states, also read in initView.
     */
    private int CHARGINGCOLOR, DISCHARGINGCOLOR;
    /**
     * Id of the radio button checked last. The radio listener compares against it so that a
     * repeated notification for the same button does not reload the chart or send a request.
     */
    private int preCheckedId;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_battery_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OverviewBatteryDetailViewModel initViewModel() {
        // The view model gets the application and this activity when it is created.
        return new OverviewBatteryDetailViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first. After that the order matters: id has to be read before
        // request() uses it, initView sets the picker range and the first label before any history
        // request, and setCallback registers the observers that display what request() returns.
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("batteryID");
        initView();
        initListener();
        setCallback();
        request();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pull-to-refresh path. It sends the same five requests as request(), but without the loading
     * dialog. The spinner stops when the multiRequest observer sees the counter reach zero.
     */
    private void refresh() {
        // The count of 5 matches the five calls below: detail, history (either the raw or the
        // report call), charge times, SOC and scheduler status.
        mDialogViewModel.setMultiRequest(5);
        viewModel.queryDeviceDetail(id, "battery", mDialogViewModel);
        // false keeps the loading dialog hidden. The spinner already shows that a refresh is in
        // progress.
        requestHistory(false);
        viewModel.getBatteryTime(id, mDialogViewModel);
        viewModel.getBatterySoc(id, mDialogViewModel);
        viewModel.getSchedulerStatus(id, mDialogViewModel);
    }

    /**
     * First load when the screen is opened. It shows the loading dialog, then sends the same five
     * counted requests as refresh().
     */
    private void request() {
        showLoading();
        mDialogViewModel.setMultiRequest(5);
        viewModel.queryDeviceDetail(id, "battery", mDialogViewModel);
        requestHistory(false);
        viewModel.getBatteryTime(id, mDialogViewModel);
        viewModel.getBatterySoc(id, mDialogViewModel);
        viewModel.getSchedulerStatus(id, mDialogViewModel);
    }

    private void initView() {
        // Builds the chart WebView, the list of charge windows, the date picker and the
        // charge-state labels and colors.
        setTvTitle(getString(R.string.battery));

        // Registers this activity with the chart page's script under the name "window".
        binding.webView.addJavascriptInterface(OverviewBatteryDetailActivity.this, "window");
        // With a plain WebViewClient, the page loads stay inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        // The day chart page is loaded first because the radio group starts on radioToday.
        binding.webView.loadUrl("file:///android_asset/batLineChart.html");

        // The list starts empty. The batteryChargingTime observer fills it.
        mChargingTimeAdapter = new ChargingTimeAdapter(null);
        binding.detailRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.detailRecycler.setAdapter(mChargingTimeAdapter);
        //region 点击某一项充放电时间进入到相应的编辑界面
        mChargingTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item and its position are stored before launch, because createIntent
            // builds the Intent from editChargingModel.
            editChargingModel = mChargingTimeAdapter.getData().get(position);
            editPosition = position;
            mLauncherChargingTime.launch(null);
        });
        //endregion

        //region 筛选时间的选取器
        mTimePickerBuilder = new TimePickerBuilder(this, (date, view) -> {
            // Runs when the picker returns a date: the label and arrows are updated, then the
            // history is requested again with the loading dialog shown.
            setTime(date);
            requestHistory(true);
        });
        // Custom picker layout. Close only dismisses the picker. Confirm calls returnData, which
        // fires the selection callback above, and only then dismisses.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, view -> {
            ImageView ivTimePickerClose = view.findViewById(R.id.iv_timepicker_close);
            TextView tvTimePickerSure = view.findViewById(R.id.tv_timepicker_sure);
            ivTimePickerClose.setOnClickListener(v -> timePickerView.dismiss());
            tvTimePickerSure.setOnClickListener(v -> {
                timePickerView.returnData();
                timePickerView.dismiss();
            });
        });
        // This local Calendar shadows the startDate field. It is the earliest selectable day, and
        // it is copied into the field so the reduce arrow uses the same limit as the picker.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        this.startDate = startDate.getTime();
        // Empty unit labels and the app colors are applied. The range runs from the earliest day
        // up to now, and the picker is attached to the activity's content view.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true).setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView(((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)));
        //endregion
        //region 显示筛选时间
        setTime(new Date());
        //endregion
        CHARGING = mContext.getResources().getString(R.string.charging);
        // Resources are read here, after the context is available. They are used later whenever a
        // detail update arrives.
        DISCHARGING = mContext.getResources().getString(R.string.discharging);
        CHARGINGCOLOR = mContext.getResources().getColor(R.color._11C465, null);
        DISCHARGINGCOLOR = mContext.getResources().getColor(R.color._FFFFFF, null);
    }

    /**
     * Turns a history reply into JSON with Gson and calls the page function echarts with the JSON
     * passed as a single-quoted string argument.
     */
    private void reloadWebView(PlantHistoryModel model) {
        Gson jsonConverter = new Gson();
        String data = jsonConverter.toJson(model);
        String functionName = "echarts";
        String parameter = "'" + data + "'";
        String javascript = functionName + "(" + parameter + ")";
        // The call is posted 300 ms later. This gives a page that loadUrl has just started loading
        // that much time before the function is called. The value the script returns is only
        // logged.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + javascript, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 300);
    }

    /**
     * Stores the date, then updates the label and arrow flags on timeIncreaseReduce. Nothing but
     * the date is changed while the picker type is still null.
     */
    private void setTime(Date date) {
        this.currentQueryDate = date;
        if (viewModel.timeIncreaseReduce.getValue() != null) {
            if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != null) {
                // For types 1 to 3, each arrow is compared at the granularity of the current type.
                // For example, in the month view the reduce arrow disappears once the shown month
                // is the earliest month.
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != 4) {
                    viewModel.timeIncreaseReduce.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
                    viewModel.timeIncreaseReduce.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
                } else {
                    // The all view has no date to step through, so both arrows are hidden.
                    viewModel.timeIncreaseReduce.getValue().setReduceShow(false);
                    viewModel.timeIncreaseReduce.getValue().setIncreaseShow(false);
                }
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != 4) {
                    // For example, type 2 formats the date with "yyyy-MM" and shows only year and
                    // month. Type 4 shows the localized word for "all" instead of a date.
                    viewModel.timeIncreaseReduce.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
                } else {
                    viewModel.timeIncreaseReduce.getValue().setSelectTime(getString(R.string.all));
                }
            }
        }
    }

    private void initListener() {
        // Sets the position and gray colors of the pull-to-refresh spinner, then starts refresh()
        // on a pull.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(() -> refresh());
        // Opens the bottom sheet with name, model, BMS version and linked inverter serial number.
        // showMorePop does nothing until the detail has loaded.
        binding.healthLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                showMorePop();
            }
        });
        binding.labelFourthText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Saves the charge windows. The request is sent only when the list has at least
                // one row. The params hold the device id from the loaded detail and the adapter's
                // current list, which includes any edits made through mLauncherChargingTime.
                if (mChargingTimeAdapter != null) {
                    if (mChargingTimeAdapter.getData().size() != 0) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("deviceID", viewModel.batteryDetail.getValue().getId());
                        params.put("times", mChargingTimeAdapter.getData());
                        showLoading();
                        viewModel.setBatteryTime(params, mDialogViewModel);
                    }
                }
            }
        });

        //region 时间筛选列表点击事件
        preCheckedId = binding.expandableContent.radioToday.getId();
        // Radio buttons for day, month, year and all. Each one sets the picker type and label
        // format. Day uses the line chart page and the others use the history chart page. A page
        // is reloaded only when the WebView is showing a different URL, so switching from month to
        // year keeps the history page that is already loaded.
        binding.expandableContent.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (viewModel.timeIncreaseReduce.getValue() != null) {
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != null) {
                    // Ignores a repeated check of the same button, so no page reload or request is
                    // sent twice.
                    if (preCheckedId == checkedId)
                        return;
                    preCheckedId = checkedId;
                    if (checkedId == binding.expandableContent.radioToday.getId()) {
                        viewModel.timeIncreaseReduce.getValue().setTimePickerType(1);
                        mTimePattern = "yyyy-MM-dd";
                        //以防首次加载重复加载网页
                        if (!"file:///android_asset/batLineChart.html".equals(binding.webView.getUrl()))
                            binding.webView.loadUrl("file:///android_asset/batLineChart.html");
                    } else if (checkedId == binding.expandableContent.radioMonth.getId()) {
                        viewModel.timeIncreaseReduce.getValue().setTimePickerType(2);
                        mTimePattern = "yyyy-MM";
                        //以防首次加载重复加载网页
                        if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl()))
                            binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    } else if (checkedId == binding.expandableContent.radioYear.getId()) {
                        viewModel.timeIncreaseReduce.getValue().setTimePickerType(3);
                        mTimePattern = "yyyy";
                        //以防首次加载重复加载网页
                        if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl()))
                            binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    } else {
                        viewModel.timeIncreaseReduce.getValue().setTimePickerType(4);
                        mTimePattern = "yyyy";
                        //以防首次加载重复加载网页
                        if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl()))
                            binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                    // setTime has to follow the type change, so the label is reformatted with the
                    // new pattern and the arrows are checked again. requestHistory then picks the
                    // raw request or the report request for the new type.
                    setTime(currentQueryDate);
                    requestHistory(true);
                }
            }
        });
        //endregion
        //region 时间选择
        binding.expandableContent.textTitle.setOnClickListener(v -> {
            // Opens the date picker. The column mask shows year, month and day for type 1, year
            // and month for type 2, and year only for every other type, including type 4.
            if (viewModel.timeIncreaseReduce.getValue() != null) {
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != null) {
                    if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
                        mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                    } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
                        mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                    } else {
                        mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                    }
                    // A new picker is built each time so the mask that was just set takes effect.
                    // This also replaces timePickerView, which the layout buttons use. The picker
                    // opens on currentQueryDate.
                    timePickerView = mTimePickerBuilder.build();
                    Calendar currentQuery = Calendar.getInstance();
                    currentQuery.setTime(currentQueryDate);
                    timePickerView.setDate(currentQuery);
                    timePickerView.show();
                }
            }
        });
        //endregion
        //region 减少时间
        binding.expandableContent.iconEnd.setOnClickListener(v -> {
            // Moves one unit earlier. Objects.equals(false, ...) treats a null reduceShow as
            // visible, so only an explicit false blocks the step.
            if (viewModel.timeIncreaseReduce.getValue() != null) {
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != null) {
                    if (!Objects.equals(false, viewModel.timeIncreaseReduce.getValue().getReduceShow().getValue())) {
                        // For example, in the day view getCalendar(-1) gives the previous day, and
                        // the history for that day is requested with loading shown.
                        Calendar calendar = getCalendar(-1);
                        Date currentTime = calendar.getTime();
                        setTime(currentTime);
                        requestHistory(true);
                    }
                }
            }
        });
        //endregion
        //region 增加时间
        binding.expandableContent.iconStart.setOnClickListener(v -> {
            // Moves one unit later. The same rule applies to the increase flag: only an explicit
            // false blocks the step.
            if (viewModel.timeIncreaseReduce.getValue() != null) {
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != null) {
                    if (!Objects.equals(false, viewModel.timeIncreaseReduce.getValue().getIncreaseShow().getValue())) {
                        Calendar calendar = getCalendar(1);
                        Date currentTime = calendar.getTime();
                        setTime(currentTime);
                        requestHistory(true);
                    }
                }
            }
        });
        //endregion

        //region 跳转到横屏模式
        binding.batteryIconSecond.setOnClickListener(v -> {
            // Opens the landscape chart for this battery under the same "batteryID" extra key.
            Intent intent = new Intent(mContext, ChartLandInverterActivity.class);
            intent.putExtra("batteryID", id);
            startActivity(intent);
        });
        //endregion

        //region 设置Soc和离网最小值
        binding.rowLayoutFirst.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Reserve capacity (minGridSOC) can only be edited once the SOC settings have
                // loaded. Without them, the offline prompt is shown.
                if (viewModel.batteryMinSoc.getValue() == null) {
                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                    return;
                }
                // Number input popup prefilled with the current minGridSOC. The ResultCallback
                // applies the value and the ResultCallback2 checks it, both against the minGridSOC
                // range sent by the server.
                BasePopupView popupView = new CustomCenterInputPopup(
                        mContext,
                        mContext.getString(R.string.battery_reserve_capacity),
                        "",
                        String.valueOf(viewModel.batteryMinSoc.getValue().getMinGridSOC()),
                        InputType.TYPE_CLASS_NUMBER,
                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String content) {
                                // The range is read again when the value is submitted. Without a
                                // range, the submitted value is silently dropped.
                                if (viewModel.batteryMinSoc.getValue().getMinGridSOCRange() == null) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(content)) {
                                    // At most nine digits fit below Integer.MAX_VALUE (999999999 <
                                    // 2147483647), so parseInt cannot overflow here. Longer input
                                    // is ignored.
                                    if (content.length() < 10) {
                                        int contentNumber = Integer.parseInt(content);
                                        if (contentNumber >= viewModel.batteryMinSoc.getValue().getMinGridSOCRange().getMin() && contentNumber <= viewModel.batteryMinSoc.getValue().getMinGridSOCRange().getMax()) {
                                            // Both values are always sent together. The current
                                            // minSOC is resent unchanged next to the new
                                            // minGridSOC, with type 1. A non-negative value in the
                                            // callback becomes the reserve label, so 30 shows
                                            // "30%".
                                            setBatterySoc(id, viewModel.batteryMinSoc.getValue().getMinSOC(), contentNumber, 1, new ResultCallback<Integer>() {
                                                @Override
                                                public void callBack(Integer integer) {
                                                    if (integer >= 0)
                                                        binding.titleText.setText(integer + "%");
                                                }
                                            });
                                        } else {
                                            // For example, with a range of 10 to 100, an entry of
                                            // 5 shows the range prompt and nothing is sent.
                                            ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_on_grid_range,
                                                    viewModel.batteryMinSoc.getValue().getMinGridSOCRange().getMin(),
                                                    viewModel.batteryMinSoc.getValue().getMinGridSOCRange().getMax()));
                                        }
                                    }
                                }
                            }
                        },
                        new ResultCallback2<String>() {
                            @Override
                            public boolean callBack(String content) {
                                if (viewModel.batteryMinSoc.getValue().getMinGridSOCRange() == null) {
                                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                                    return false;
                                }
                                if (!TextUtils.isEmpty(content)) {
                                    if (content.length() < 10) {
                                        int contentNumber = Integer.parseInt(content);
                                        if (contentNumber >= viewModel.batteryMinSoc.getValue().getMinGridSOCRange().getMin() && contentNumber <= viewModel.batteryMinSoc.getValue().getMinGridSOCRange().getMax()) {
                                            return true;
                                        } else {
                                            ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_on_grid_range,
                                                    viewModel.batteryMinSoc.getValue().getMinGridSOCRange().getMin(),
                                                    viewModel.batteryMinSoc.getValue().getMinGridSOCRange().getMax()));
                                            return false;
                                        }
                                    }
                                }
                                return false;
                            }
                        }
                );
                // Blurred background, width capped at 80% of the window, and a transparent
                // navigation bar.
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(OverviewBatteryDetailActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        });
        binding.rowLayoutFourth.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Same flow for the system minimum SOC, which also needs the SOC settings to be
                // loaded first.
                if (viewModel.batteryMinSoc.getValue() == null) {
                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                    return;
                }
                // Prefilled with the current minSOC and checked against the minSOC range instead
                // of the grid range.
                BasePopupView popupView = new CustomCenterInputPopup(
                        mContext,
                        mContext.getString(R.string.system_min_soc),
                        "",
                        String.valueOf(viewModel.batteryMinSoc.getValue().getMinSOC()),
                        InputType.TYPE_CLASS_NUMBER,
                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String content) {
                                if (viewModel.batteryMinSoc.getValue().getMinSOCRange() == null) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(content)) {
                                    if (content.length() < 10) {
                                        int contentNumber = Integer.parseInt(content);
                                        if (contentNumber >= viewModel.batteryMinSoc.getValue().getMinSOCRange().getMin() && contentNumber <= viewModel.batteryMinSoc.getValue().getMinSOCRange().getMax()) {
                                            // Here the new minSOC is sent with the current
                                            // minGridSOC, as type 2. A non-negative result updates
                                            // labelFifthText.
                                            setBatterySoc(id, contentNumber, viewModel.batteryMinSoc.getValue().getMinGridSOC(), 2, new ResultCallback<Integer>() {
                                                @Override
                                                public void callBack(Integer integer) {
                                                    if (integer >= 0)
                                                        binding.labelFifthText.setText(integer + "%");
                                                }
                                            });
                                        } else {
                                            ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_range,
                                                    viewModel.batteryMinSoc.getValue().getMinSOCRange().getMin(),
                                                    viewModel.batteryMinSoc.getValue().getMinSOCRange().getMax()));
                                        }
                                    }
                                }
                            }
                        },
                        new ResultCallback2<String>() {
                            @Override
                            public boolean callBack(String content) {
                                if (viewModel.batteryMinSoc.getValue().getMinSOCRange() == null) {
                                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                                    return false;
                                }
                                if (!TextUtils.isEmpty(content)) {
                                    if (content.length() < 10) {
                                        int contentNumber = Integer.parseInt(content);
                                        if (contentNumber >= viewModel.batteryMinSoc.getValue().getMinSOCRange().getMin() && contentNumber <= viewModel.batteryMinSoc.getValue().getMinSOCRange().getMax()) {
                                            return true;
                                        } else {
                                            ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_range,
                                                    viewModel.batteryMinSoc.getValue().getMinSOCRange().getMin(),
                                                    viewModel.batteryMinSoc.getValue().getMinSOCRange().getMax()));
                                            return false;
                                        }
                                    }
                                }
                                return false;
                            }
                        }
                );
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(OverviewBatteryDetailActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        });
        //endregion


        binding.detailExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            // While the detail section expands or is expanded, the scroll container jumps to the
            // bottom so the section that is opening stays visible.
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollContainer.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        // Toggles the detail section with animation and rotates the arrow icon to match the new
        // state.
        binding.rowLayoutSecond.setOnClickListener(v -> {
            if (binding.detailExpandable.isExpanded()) {
                Utils.rotateImage2(mContext, binding.expandIcon, false);
                binding.detailExpandable.collapse(true);
            } else {
                Utils.rotateImage2(mContext, binding.expandIcon, true);
                binding.detailExpandable.expand(true);
            }
        });
        binding.checkSecond.setOnClickListener(v -> {
            // checkFirst and checkSecond work as an exclusive pair. Clicking the box that is
            // already checked returns early, so one box always stays checked. Checking the second
            // one shows temperature and hides the battery layout.
            if (binding.checkSecond.isChecked()) {
                return;
            }
            binding.checkSecond.setChecked(true);
            binding.checkFirst.setChecked(false);
            binding.temperatureLayout.setVisibility(View.VISIBLE);
            binding.batteryLayout.setVisibility(View.GONE);
        });
        binding.checkFirst.setOnClickListener(v -> {
            // The mirror case: this box shows the battery layout and hides the temperature layout.
            if (binding.checkFirst.isChecked()) {
                return;
            }
            binding.checkSecond.setChecked(false);
            binding.checkFirst.setChecked(true);
            binding.temperatureLayout.setVisibility(View.GONE);
            binding.batteryLayout.setVisibility(View.VISIBLE);
        });

        //region 跳转到BMS详情界面
        binding.valueFourthText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The BMS detail screen receives the id under the key "batteryId", which is
                // spelled differently from the "batteryID" key used elsewhere.
                Intent intent = new Intent(mContext, BatteryDetailsActivity.class);
                intent.putExtra("batteryId", id);
                startActivity(intent);
            }
        });
        //endregion
    }

    /**
     * Returns currentQueryDate moved by count units of the current type: days for type 1, months
     * for type 2, years otherwise. For example, count -1 in the month view moves back one calendar
     * month. Type 4 never gets here, because setTime hides both arrows for it.
     */
    private Calendar getCalendar(int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, count);
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, count);
        } else {
            calendar.add(Calendar.YEAR, count);
        }
        return calendar;
    }

    private void setCallback() {
        // Fills the header, status, SOC bar, image, animation, name, power and temperature from
        // each device-detail update.
        viewModel.batteryDetail.observe(this, new Observer<DeviceDetailModel.Battery>() {
            @Override
            public void onChanged(DeviceDetailModel.Battery battery) {
                //region 充电和放电状态设置
                int chargeType = battery.getCharge();
                // Charge code 1 means charging and 2 means discharging. Any other code clears the
                // text but keeps the previous color.
                if (chargeType == 1) {
                    binding.subtitleText.setText(CHARGING);
                    binding.subtitleText.setTextColor(CHARGINGCOLOR);
                } else if (chargeType == 2) {
                    binding.subtitleText.setText(DISCHARGING);
                    binding.subtitleText.setTextColor(DISCHARGINGCOLOR);
                } else {
                    binding.subtitleText.setText("");
                }
                //endregion
                binding.labelNinthText.setText(battery.getDataUpdateTime());
                int status = battery.getState();
                // State code 0 shows as sleep and 1 as normal. Every other code shows as offline.
                if (status == 0) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.valueSixthText, "sleep");
                } else if (status == 1) {
                    //在线
                    StringFormatUtil.updateStatusTextView(mContext, binding.valueSixthText, "normal");
                } else {
                    //传输中断
                    StringFormatUtil.updateStatusTextView(mContext, binding.valueSixthText, "offline");
                }
                String soc = battery.getSoc();
                binding.labelSecondText.setText(soc);
                // The SOC bar is hidden for an empty value or "--".
                if (!TextUtils.isEmpty(soc)) {
                    if (!"--".equals(soc)) {
                        binding.batteryIconEleventh.setVisibility(View.VISIBLE);
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.batteryIconEleventh.getLayoutParams();
                        // The value is capped at 100. The bar width is the value as a fraction of
                        // the row, so "35" gives a width of 0.35. The image is chosen by value: 40
                        // and above uses the full icon, 20 to 39 yellow, just above 0 red. Zero or
                        // below hides the bar, and a negative value also leaves the previous width
                        // in place.
                        float value = Float.parseFloat(soc);
                        if (value > 100) {
                            value = 100;
                        }
                        if (value >= 0) {
                            params.matchConstraintPercentWidth = value / 100;
                            binding.batteryIconEleventh.setLayoutParams(params);
                        }
                        if (value >= 40) {
                            binding.batteryIconEleventh.setImageResource(R.drawable.icon_battery_soc_max);
                        } else if (value >= 20) {
                            binding.batteryIconEleventh.setImageResource(R.drawable.icon_battery_soc_yellow);
                        } else if (value > 0) {
                            binding.batteryIconEleventh.setImageResource(R.drawable.icon_battery_soc_red);
                        } else {
                            binding.batteryIconEleventh.setVisibility(View.GONE);
                        }
                    } else {
                        binding.batteryIconEleventh.setVisibility(View.GONE);
                    }
                } else {
                    binding.batteryIconEleventh.setVisibility(View.GONE);
                }
                // Loads the device image. The inverter image is used both while loading and when
                // loading fails.
                Glide.with(mContext)
                        .load(battery.getImg())
                        .placeholder(R.mipmap.image_device_inverter)
                        .error(R.mipmap.image_device_inverter)
                        .into(binding.batteryIconFourth);
                // Integrated batteries show chargeLayout pulsing between 30% and full opacity,
                // each half cycle lasting 1500 ms, reversing forever.
                if (battery.isIntegrated()) {
                    binding.chargeLayout.setVisibility(View.VISIBLE);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1f);
                    alphaAnimation.setDuration(1500);
                    alphaAnimation.setRepeatCount(Animation.INFINITE);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    // The attach listener restarts the animation when the view is attached again
                    // and clears it on detach. The check after it starts the animation at once if
                    // the view is already attached.
                    binding.chargeLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            binding.chargeLayout.startAnimation(alphaAnimation);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            binding.chargeLayout.clearAnimation();
                        }
                    });
                    if (binding.chargeLayout.isAttachedToWindow()) {
                        binding.chargeLayout.startAnimation(alphaAnimation);
                    }

                } else {
                    binding.chargeLayout.setVisibility(View.GONE);
                }
                binding.labelFirstText.setText(battery.getSn());
                if (TextUtils.isEmpty(battery.getName()))
                    binding.valueFifthText.setText("");
                else
                    binding.valueFifthText.setText(battery.getName());

                // Operating power and temperature each arrive as a value and unit pair, shown in
                // separate text views.
                binding.valueFirstText.setText(battery.getOperatingPower().getValue());
                binding.valueThirdText.setText(battery.getOperatingPower().getUnit());
                binding.labelSixthText.setText(battery.getTemperature().getValue());
                binding.labelEighthText.setText(battery.getTemperature().getUnit());
            }
        });
        viewModel.batteryHistory.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel plantHistoryModel) {
                // The chart is redrawn only when the reply is marked for display.
                if (plantHistoryModel.isDisplay()) {
                    reloadWebView(plantHistoryModel);
                }
            }
        });
        viewModel.deviceName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // After a rename, the new name is written into the cached detail, the label and
                // row 0 of the more-popup, if that popup has been created.
                viewModel.batteryDetail.getValue().setName(s);
                binding.valueFifthText.setText(s);
                if (popup != null) {
                    popup.updateDeviceName(0, s);
                }
                if (TextUtils.isEmpty(s)) {
                    binding.valueFifthText.setText("");
                } else {
                    binding.valueFifthText.setText(s);
                }
            }
        });
        viewModel.batteryChargingTime.observe(this, new Observer<BatteryChargingTimeModel>() {
            @Override
            public void onChanged(BatteryChargingTimeModel model) {
                // setNewInstance replaces the whole list. A null model or a null times list leaves
                // the current rows unchanged.
                if (model != null) {
                    if (model.getTimes() != null) {
                        mChargingTimeAdapter.setNewInstance(model.getTimes());
                    }
                }
            }
        });

        viewModel.batteryMinSoc.observe(this, new Observer<MinSocModel>() {
            @Override
            public void onChanged(MinSocModel minSocModel) {
                // A null SOC model clears both labels. Otherwise each value is shown with a
                // percent sign.
                if (minSocModel == null) {
                    binding.titleText.setText("");
                    binding.labelFifthText.setText("");
                } else {
                    binding.titleText.setText(minSocModel.getMinGridSOC() + "%");
                    binding.labelFifthText.setText(minSocModel.getMinSOC() + "%");
                }
            }
        });

        viewModel.schedulerMode.observe(this, new Observer<SchedulerModeModel>() {
            @Override
            public void onChanged(SchedulerModeModel model) {
                // When the scheduler is supported, the label shows enabled or disabled and becomes
                // clickable. When it is not supported, the label is cleared, the neighboring text
                // is dimmed and the click is removed.
                if (model == null) {
                    return;
                }
                if (model.isSupport()) {
                    binding.valueNinthText.setText(model.isEnable() ? mContext.getString(R.string.enable) : mContext.getString(R.string.disable));
                    binding.valueTenthText.setTextColor(mContext.getColor(R.color._FFFFFF));
                    binding.valueNinthText.setOnClickListener(modeSchedulerListener);
                } else {
                    binding.valueNinthText.setText("");
                    binding.valueTenthText.setTextColor(mContext.getColor(R.color._30FFFFFF));
                    binding.valueNinthText.setOnClickListener(null);
                }
            }
        });

        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The spinner stops when the pending request counter is null or zero, so a refresh
                // ends only after all five replies have been counted.
                if (integer == null || integer == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private final SingleClickListener modeSchedulerListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            // Opens ModeSchedulerActivity with gridFlag true when the scheduler reports Octopus
            // support, otherwise the manual setting screen. Both receive the id of the loaded
            // battery.
            DeviceDetailModel.Battery data = viewModel.batteryDetail.getValue();
            if (viewModel.schedulerMode.getValue() != null && viewModel.schedulerMode.getValue().isOctopusSupport()) {
                Intent intent = new Intent(mContext, ModeSchedulerActivity.class);
                intent.putExtra("deviceID", data.getId());
                intent.putExtra("gridFlag", true);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, ModeSchedulerManuallySettingActivity.class);
                intent.putExtra("deviceID", data.getId());
                mContext.startActivity(intent);
            }
        }
    };


    /**
     * Kept in a field so the deviceName observer can update the name row of the sheet after a
     * rename.
     */
    private CustomBottomBatteryMorePopup popup;

    /**
     * Builds a bottom sheet with four rows: custom name with an edit icon, then model, BMS version
     * and associated inverter serial number, which pass -1 where the first row passes an icon.
     */
    private void showMorePop() {
        if (viewModel.batteryDetail.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> list = new ArrayList<>();
        CustomBottomInverterMorePopup.Item item = new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name), viewModel.batteryDetail.getValue().getName(), R.drawable.icon_edit_white);
        CustomBottomInverterMorePopup.Item item2 = new CustomBottomInverterMorePopup.Item(getString(R.string.model), viewModel.batteryDetail.getValue().getProductType(), -1);
        CustomBottomInverterMorePopup.Item item3 = new CustomBottomInverterMorePopup.Item(getString(R.string.version_bms), viewModel.batteryDetail.getValue().getVersion(), -1);
        CustomBottomInverterMorePopup.Item item4 = new CustomBottomInverterMorePopup.Item(getString(R.string.associated_inverter_sn), viewModel.batteryDetail.getValue().getAssociatedSN(), -1);
        list.add(item);
        list.add(item2);
        list.add(item3);
        list.add(item4);

        List<String> sns = viewModel.batteryDetail.getValue().getSns();
        String parameterId = viewModel.batteryDetail.getValue().getSn();

        // The sheet also receives the battery serial number and the serial list. A child click on
        // row 0 opens editName, and clicks on the other rows are only logged.
        popup = new CustomBottomBatteryMorePopup(mContext, parameterId, sns, list, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position == 0)
                    editName(view);
                else
                    KLog.e("Fox", "Not available item");
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        // Height is capped at 80% of the window, and the sheet does not move up for the keyboard.
        popupInfo.maxHeight = (int) (0.8 * Utils.getWindowHeight(OverviewBatteryDetailActivity.this));
        popupInfo.isMoveUpToKeyboard = false;
        popup.popupInfo = popupInfo;
        popup.show();
    }

    /**
     * Shows the copied prompt and puts the battery serial number on the system clipboard.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(this, viewModel.batteryDetail.getValue().getSn());
    }

    /**
     * Rename popup prefilled with the current name. Its validator accepts any input, including an
     * empty string.
     */
    private void editName(View view) {
        BasePopupView popupView = new CustomCenterInputPopup(mContext, getString(R.string.change_battery_name_title),
                getString(R.string.prompt_please_input_the_name),
                viewModel.batteryDetail.getValue().getName(),
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String content) {
                        //region 编辑设备自定义名称
                        showLoading();
                        // The rename request sends the battery id, the new name and the category
                        // "battery", with the loading dialog shown.
                        Map<String, Object> params = new HashMap<>();
                        params.put("id", viewModel.batteryDetail.getValue().getId());
                        params.put("name", content);
                        params.put("category", "battery");
                        viewModel.deviceCustomEdit(params, mDialogViewModel);
                        //endregion
                    }
                },
                new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String content) {
                        return true;
                    }
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (0.8 * Utils.getWindowWidth(OverviewBatteryDetailActivity.this));
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }


    /*---------------------------网络请求--------------------------------------------*/

    /**
     * timeType 1.日，2.月，3.年，4.所有
     */
    private void requestHistory(boolean showLoading) {
        // Type 1 asks for raw points for a single day. Every other type asks for aggregated report
        // data.
        if (showLoading) {
            showLoading();
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * 获取设备单日数据
     *
     * @param date 瓦片上的日期
     */
    private void requestDeviceHistoryRaw(Date date) {
        // Requests battery power and SoC for one day. Calendar.MONTH is zero-based, so the value
        // is raised by one: the third month is sent as 3, not 2.
        Map<String, Object> params = new HashMap<>();
        params.put("batteryID", id);
        params.put("custom", false);
        params.put("variables", new String[]{"invBatPower", "SoC"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", dateMap);
        viewModel.queryBatteryHistoryRaw(params, mDialogViewModel);
    }

    /**
     * 获取设备历史统计数据
     *
     * @param date 瓦片上的日期
     */
    private void requestDeviceHistoryReport(Date date) {
        // Requests charged and discharged energy totals, with the date split into year, month and
        // day in the same way as the raw request.
        Map<String, Object> params = new HashMap<>();
        params.put("batteryID", id);
        params.put("custom", false);
        params.put("variables", new String[]{"chargeEnergyToTal", "dischargeEnergyToTal"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", dateMap);
        // The dimension follows the picker type. requestHistory sends type 1 to the raw request,
        // so in practice this method sends month, year or lifetime.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            params.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            params.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 3) {
            params.put("dimension", "year");
        } else {
            params.put("dimension", "lifetime");
        }
        viewModel.queryBatteryHistoryReport(params, mDialogViewModel);
    }

    /**
     * Callers pass the battery id as deviceSN. Both SOC values always go out together, so the one
     * the user did not edit is resent with its current value. type and callback are passed on to
     * the view model.
     */
    public void setBatterySoc(String deviceSN, int batterySoc, int batterySocOnGrid, int type, ResultCallback<Integer> callback) {
        showLoading();

        Map<String, Object> deviceMap = new HashMap<>();
        deviceMap.put("deviceID", deviceSN);
        deviceMap.put("minSOC", batterySoc);
        deviceMap.put("minGridSOC", batterySocOnGrid);

        viewModel.setBatterySoc(deviceMap, mDialogViewModel, type, callback);
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * activity result API requires. The input string is not used (launch passes null), and the
     * item being edited goes out as the "chargingTime" extra.
     */
    private final ActivityResultLauncher<String> mLauncherChargingTime = registerForActivityResult(
            new ActivityResultContract<String, BatteryChargingTimeModel.Times>() {
                @Override
                public Intent createIntent(@NonNull Context context, String input) {
                    Intent intent = new Intent(mContext, ChargingEditTimeActivity.class);
                    intent.putExtra("chargingTime", editChargingModel);
                    return intent;
                }

                @Override
                public BatteryChargingTimeModel.Times parseResult(int resultCode, @Nullable Intent intent) {
                    // Only RESULT_OK together with a returned Intent yields an edited item.
                    // Cancelling gives null, and the list stays as it was.
                    if (resultCode == RESULT_OK) {
                        if (intent != null) {
                            return (BatteryChargingTimeModel.Times) intent.getSerializableExtra("chargingTime");
                        }
                    }
                    return null;
                }
            }, new ActivityResultCallback<BatteryChargingTimeModel.Times>() {
                @Override
                public void onActivityResult(BatteryChargingTimeModel.Times result) {
                    // The edited window replaces the row at editPosition in the list only. The
                    // change reaches the server only when the user saves through labelFourthText.
                    if (result != null)
                        mChargingTimeAdapter.setData(editPosition, result);
                }
            });
}
