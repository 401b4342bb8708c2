/*
 * Shows one micro-storage device: its live status, state of charge, power, temperature and image,
 * plus a history chart drawn by a local HTML page in a WebView. onCreate reads the device id from
 * the intent, wires the views, registers LiveData observers and then starts two requests, device
 * detail and history, tracked by the mDialogViewModel multi-request counter whose observer stops
 * the refresh spinner at zero. A radio group picks day, month, year or lifetime; the chosen type
 * lives in the view model's timeIncreaseReduce and the selected date in currentQueryDate, and
 * setTime must run before requestHistory so the label, the arrows and the request agree. Day data
 * comes from the raw endpoint into batLineChart.html, other dimensions from the report endpoint
 * into invHisChart.html, and each result is pushed into the page as JSON.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomBatteryMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroStorageDetailViewModel;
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

import net.cachapa.expandablelayout.ExpandableLayout;

import com.google.gson.Gson;
import unnamed.CustomLayoutListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.OverviewMicroStorageDetailBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * The binding, viewModel, mDialogViewModel and mContext used throughout are not declared here, so
 * they come from BaseTopBarActivity; the generic parameters fix the binding and view model types.
 */
public class OverviewMicroStorageDetailActivity extends BaseTopBarActivity<OverviewMicroStorageDetailBinding, OverviewMicroStorageDetailViewModel> {
    private final static String TAG = "OverviewMicroStorageDetailActivity";
    //当前选择时间格式符
    private String mTimePattern = "yyyy-MM-dd";
    //当前选择时间
    private Date currentQueryDate = new Date();
    //当前时间
    private final Date currentDate = new Date();
    /**
     * Lower bound for stepping backwards: initView replaces it with 1 January 2010, the same start
     * the picker range uses, and setTime passes it to Utils.isBefore to decide whether the
     * decrease arrow stays enabled.
     */
    private Date startDate = new Date();
    //时间选择器
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Rebuilt from mTimePickerBuilder on every title tap; the close and confirm buttons of the
     * custom layout read this field when clicked, so they act on the most recently built picker.
     */
    private TimePickerView timePickerView;
    /**
     * Device id from the "deviceID" extra, null if the extra is absent; it is sent with the detail
     * and both history requests and forwarded to ChartLandMicroStorageActivity.
     */
    private String id;
    /**
     * Last radio id the listener acted on, used to ignore a re-check of the same button;
     * initListener seeds it with the today button.
     */
    private int preCheckedId;
    /**
     * Kept after showMorePop so that a name change arriving through deviceName can update row 0 of
     * the popup; null until the popup is first opened.
     */
    private CustomBottomBatteryMorePopup popup;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_micro_storage_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OverviewMicroStorageDetailViewModel initViewModel() {
        return new OverviewMicroStorageDetailViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before the calls below, since listeners and request() send it.
        id = getIntent().getStringExtra("deviceID");
        initView();
        initListener();
        // Observers are registered before request() issues the network calls that feed them.
        setCallback();
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Needs the device detail to have loaded, since microStorage.getValue() is dereferenced
     * directly; the toast is shown before the copy runs.
     */
    private void copySN(android.view.View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(this, viewModel.microStorage.getValue().getSn());
    }

    /**
     * Opens a centred input popup prefilled with the current name; confirming shows the loading
     * dialog and sends the device id, the new name and category "microStorage" through
     * deviceCustomEdit.
     */
    private void editName(android.view.View view) {
        BasePopupView popupView = new CustomCenterInputPopup(mContext, getString(R.string.change_inverter_name_title), getString(R.string.prompt_please_input_the_name), viewModel.microStorage.getValue().getName(),
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String result) {
                        showLoading();
                        Map<String, Object> request = new HashMap<>();
                        request.put("id", viewModel.microStorage.getValue().getId());
                        request.put("name", result);
                        request.put("category", "microStorage");
                        viewModel.deviceCustomEdit(request, mDialogViewModel);
                    }
                }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String result) {
                return true;
            }
        });
        // The popup is destroyed on dismiss, has no shadow tint and is capped at 80% of the window
        // width, so a 1080 px wide window gives at most 864 px.
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.shadowBgColor = (mContext).getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    private void initListener() {

        // The spinner scales in and travels from -20 px to 100 px below the top.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // Pull-to-refresh reissues both requests without the loading dialog; the multiRequest
        // observer ends the spinner.
        binding.refreshLayout.setOnRefreshListener(() -> OverviewMicroStorageDetailActivity.this.refresh());
        binding.snCopy.setOnClickListener(this::copySN);
        // Tapping the top panel opens the device details popup.
        binding.topPanel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(android.view.View v) {
                showMorePop();
            }
        });
        // Seeded with the today id before the listener is attached, matching the day chart
        // initView loads.
        preCheckedId = binding.timePickerBinding.radioToday.getId();
        binding.timePickerBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //加载网页，并设置数据
                if (viewModel.timeIncreaseReduce.getValue() == null) {
                    return;
                }

                // Re-checking the same button neither reloads the chart nor sends a request.
                if (preCheckedId == checkedId) {
                    //重复点击
                    return;
                }
                // Recorded before the work so a repeat of this id is ignored from now on.
                preCheckedId = checkedId;
                // Each branch sets the type (1 day, 2 month, 3 year, 4 for any other id), the
                // label pattern and the chart page; month, year and lifetime share
                // invHisChart.html, so the URL check reloads the page only when switching to or
                // from day.
                if (checkedId == binding.timePickerBinding.radioToday.getId()) {
                    //天
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/batLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
                    }
                } else if (checkedId == binding.timePickerBinding.radioMonth.getId()) {
                    //月
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else if (checkedId == binding.timePickerBinding.radioYear.getId()) {
                    //年
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                }
                //重置
                setTime(currentQueryDate);
                //请求数据
                requestHistory(true);
            }
        });
        binding.timePickerBinding.textTitle.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // No picker opens while the type is unset or is lifetime (4), where no date can be
                // chosen.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }

                // The six flags enable year, month, day, hour, minute and second columns; type 3
                // falls to the last branch and shows only the year.
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
                    //显示年月日
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
                    //显示年月
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    //显示年
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // Built again on each tap so the columns match the current type, and stored so the
                // layout buttons reach this instance.
                timePickerView = mTimePickerBuilder.build();
                //设置时间
                Calendar c1 = Calendar.getInstance();
                c1.setTime(currentQueryDate);
                // The picker opens on the date currently queried rather than today.
                timePickerView.setDate(c1);
                timePickerView.show();
            }
        });
        // Steps back one period; the step is refused only when reduceShow is exactly false,
        // because Boolean.FALSE.equals(null) is false and a null flag lets it through.
        binding.timePickerBinding.iconEnd.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getReduceShow().getValue())) {
                    return;
                }
                // Calendar.add rolls higher fields, so one month back from a January date gives
                // December of the previous year.
                Calendar reduce = getCalendar(-1);
                Date time = reduce.getTime();
                setTime(time);
                requestHistory(true);
            }
        });
        // Steps forward one period, refused only when increaseShow is exactly false, then shows
        // the loading dialog and requests the new period.
        binding.timePickerBinding.iconStart.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (viewModel.timeIncreaseReduce.getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Calendar plus = getCalendar(1);
                Date time = plus.getTime();
                setTime(time);
                requestHistory(true);
            }
        });
        binding.iconTwo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Passes the id from the intent, not from the loaded detail, so it works before
                // the detail arrives.
                Intent intent = new Intent(mContext, ChartLandMicroStorageActivity.class);
                intent.putExtra("deviceID", id);
                startActivity(intent);
            }
        });
        binding.textFive.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Reads the id from the loaded detail, so the detail must have arrived; the type
                // extra tells the target screen which device kind it shows.
                Intent intent = new Intent(mContext, InverterDetailsActivity.class);
                intent.putExtra("deviceID", viewModel.microStorage.getValue().getId());
                intent.putExtra("deviceType", "microStorage");
                startActivity(intent);
            }
        });
        binding.textSixteen.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Sends the id from the loaded detail, which must therefore be present.
                Intent intent = new Intent(mContext, MicroStorageSettingActivity.class);
                intent.putExtra("deviceID", viewModel.microStorage.getValue().getId());
                mContext.startActivity(intent);
            }
        });
        binding.expandableDetail.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // Scrolls to the bottom on every update while expanding and once expanded, so the
                // revealed rows come into view.
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(android.view.View.FOCUS_DOWN); // 滚动到底部
                }
            }
        });
        binding.linearContainer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The rotation flag follows the new state: false while collapsing, true while
                // expanding, both animated.
                if (binding.expandableDetail.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.iconThree, false);
                    binding.expandableDetail.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.iconThree, true);
                    binding.expandableDetail.expand(true);
                }
            }
        });
    }

    private void refresh() {
        //查询设备详情信息
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(id, "microStorage", mDialogViewModel);
        //历史图表数据
        requestHistory(false);
    }

    private void initView() {
        setTvTitle(getString(R.string.balcony_battery));
        //初始化webView
        binding.webView.addJavascriptInterface(this, "window");
        // A plain WebViewClient keeps page loads inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        // The day chart is loaded first because the today button starts out checked.
        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
        //日期选择
        (mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, android.view.View v) {
                setTime(date);
                requestHistory(true);
            }
        })).setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(android.view.View v) {
                // The custom layout's close button only dismisses, while the confirm button calls
                // returnData, which delivers the selection to onTimeSelect, before dismissing.
                android.view.View ivClose = v.findViewById(R.id.iv_timepicker_close);
                android.view.View tv = v.findViewById(R.id.tv_timepicker_sure);
                ivClose.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        timePickerView.dismiss();
                    }
                });
                tv.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        //设置日期区间
        Calendar startC = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the time of day is kept from now.
        startC.set(2010, 0, 1);
        startDate = startC.getTime();
        // Empty labels hide column units, and the range runs from the start date to the moment of
        // building, so later dates cannot be picked.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))  //透明
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null)) //弹窗背景色
                .setRangDate(startC, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));

        // If the view model has no time type yet, setTime only stores the date and returns,
        // leaving label and arrows unset.
        setTime(new Date());
    }


    /**
     * 初始化数据请求
     */
    private void request() {
        // Shows the loading dialog, then sets the counter to 2 for the detail and history calls.
        showLoading();
        //两个接口请求
        mDialogViewModel.setMultiRequest(2);
        //详情数据
        viewModel.queryDeviceDetail(id, "microStorage", mDialogViewModel);
        //图表数据
        requestHistory(false);
    }

    /**
     * 请求时间内的数据
     */
    private void requestDeviceHistoryRaw(Date value) {
        // Day request: four power variables for one calendar day, with no dimension key.
        Map<String, Object> request = new HashMap<>();
        request.put("deviceID", id);
        request.put("custom", false);
        request.put("variables", new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"});
        //日期
        Calendar instance = Calendar.getInstance();
        instance.setTime(value);
        Map<String, Object> date = new HashMap<>();
        date.put("year", instance.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added; a Calendar month of 4 is sent as 5.
        date.put("month", instance.get(Calendar.MONTH) + 1);
        date.put("day", instance.get(Calendar.DAY_OF_MONTH));
        request.put("date", date);

        //请求
        viewModel.queryDeviceHistoryRaw(request, mDialogViewModel);
    }

    /**
     * 请求时间内的数据
     */
    private void requestDeviceHistoryReport(Date value) {
        // Report request: the date is always sent as year, month and day, and the dimension tells
        // the server which part to use.
        Map<String, Object> request = new HashMap<>();
        request.put("deviceID", id);
        request.put("custom", false);
        request.put("variables", new String[]{"input", "loads", "feedin", "gridConsumption"});
        Calendar instance = Calendar.getInstance();
        instance.setTime(value);
        Map<String, Object> date = new HashMap<>();
        date.put("year", instance.get(Calendar.YEAR));
        date.put("month", instance.get(Calendar.MONTH) + 1);
        date.put("day", instance.get(Calendar.DAY_OF_MONTH));
        request.put("date", date);

        // Type 1 maps to day, 2 to month, 3 to year and any other value, including 4, to lifetime.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            request.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            request.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 3) {
            request.put("dimension", "year");
        } else {
            request.put("dimension", "lifetime");
        }
        //请求
        viewModel.queryDeviceHistoryReport(request, mDialogViewModel);
    }


    /**
     * Moves currentQueryDate by value units of the current type: days for 1, months for 2 and
     * years for anything else; the result is not stored until setTime is called.
     */
    private Calendar getCalendar(int value) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            //天
            instance.add(Calendar.DATE, value);
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            //月
            instance.add(Calendar.MONTH, value);
        } else {
            //年
            instance.add(Calendar.YEAR, value);
        }
        return instance;
    }

    /**
     * 设置时间
     */
    private void setTime(Date time) {
        // Stored before the guard so the date is kept even while the time type is unset.
        this.currentQueryDate = time;
        if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
            return;
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != 4) {
            // The arrow flags gate the two arrow listeners: reduceShow is the negation of
            // Utils.isBefore against startDate and increaseShow the negation of Utils.isAfter
            // against currentDate, both given the current type.
            viewModel.timeIncreaseReduce.getValue().setReduceShow(!Utils.isBefore(time, startDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(!Utils.isAfter(time, currentDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
            // Formats with mTimePattern, so the radio listener sets the pattern before calling
            // setTime.
            SimpleDateFormat format = new SimpleDateFormat(mTimePattern, Locale.getDefault());
            String selectTime = format.format(time);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(selectTime);
        } else {
            // Lifetime has no period to step through, so both arrows are disabled and the label is
            // the "all" string.
            viewModel.timeIncreaseReduce.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(getString(R.string.all));
        }
    }

    /**
     * 请求历史图表 这里需要像上送的时间
     */
    private void requestHistory(boolean showDialog) {
        // Needs timeIncreaseReduce and its type set, since the type is unboxed directly; false is
        // used by the initial and pull-to-refresh requests, which manage their own indicators.
        if (showDialog) {
            showLoading();
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            //当为日的时候使用raw接口
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            //其他维度使用report接口
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * Serialises the model with Gson and wraps it as the argument of the page's echarts function,
     * inside single quotes.
     */
    private void reloadWebView(PlantHistoryModel data) {
        Gson converter = new Gson();
        String json = converter.toJson(data);
        String method = "echarts('" + json + "')";
        // The script runs 300 ms later through the WebView's postDelayed, and the value it returns
        // is only logged.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + method, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        KLog.e("Fox Ess", s);
                    }
                });
            }
        }, 300);
    }

    private void setCallback() {
        viewModel.microStorage.observe(this, new Observer<DeviceDetailModel.MicroStorage>() {
            @Override
            public void onChanged(DeviceDetailModel.MicroStorage microStorage) {

                // A null detail is ignored and the previous values stay on screen.
                if (null == microStorage) {

                    return;
                }
                //设备状态
                int grid = microStorage.getState();
                // State 1 shows normal, 2 faulty with the fault text and " >", 4 alarm, and any
                // other value, including 0 and 3, offline.
                if (grid == 1) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.textEleven, "normal");
                } else if (grid == 2) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.textEleven, "faulty");
                    binding.textEleven.setText(mContext.getResources().getString(R.string.fault) + " >");
                } else if (grid == 4) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.textEleven, "alarm");
                } else {
                    StringFormatUtil.updateStatusTextView(mContext, binding.textEleven, "offline");
                }
                binding.textSeventeen.setText(microStorage.getSn());
                if (TextUtils.isEmpty(microStorage.getName())) {
                    binding.textSix.setText("");
                } else {
                    binding.textSix.setText(microStorage.getName());
                }
                binding.textTwentyTwo.setText(microStorage.getDataUpdateTime());
                //充放电状态
                int charge = microStorage.getCharge();
                binding.iconOne.setVisibility(charge == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
                binding.textThree.setText(charge == 1 ? getString(R.string.charging) : charge == 2 ? getString(R.string.discharging) : "");
                Value soc = microStorage.getSoc();
                // A null SoC leaves the SoC views as they were.
                if (null != soc) {
                    String value = soc.getValue();
                    binding.textOne.setText(value);
                    binding.textTwo.setText(soc.getUnit());
                    // A value other than empty or "--" must parse as a float or Float.parseFloat
                    // throws; above 100 is clamped, 0 to 100 sets the icon height fraction, so
                    // "35" gives 0.35 with the yellow icon, 40 and up use the max icon, below 20
                    // red and 0 or less hides it.
                    if (!TextUtils.isEmpty(value) && !("--".equals(value))) {
                        binding.iconEight.setVisibility(android.view.View.VISIBLE);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.iconEight.getLayoutParams();
                        float width = Float.parseFloat(value);
                        if (width > 100) width = 100f;
                        if (width >= 0) {
                            layoutParams.matchConstraintPercentHeight = width / 100;
                            binding.iconEight.setLayoutParams(layoutParams);
                        }
                        if (width >= 40) {
                            binding.iconEight.setImageResource(R.mipmap.icon_battery_soc_max_h);
                        } else if (width >= 20) {
                            binding.iconEight.setImageResource(R.mipmap.icon_battery_soc_yellow_h);
                        } else if (width > 0) {
                            binding.iconEight.setImageResource(R.mipmap.icon_battery_soc_red_h);
                        } else {
                            binding.iconEight.setVisibility(android.view.View.GONE);
                        }
                    } else {
                        binding.iconEight.setVisibility(android.view.View.GONE);
                    }
                }
                // PV power, charge power and temperature are dereferenced without null checks, so
                // the model must carry all three.
                binding.textSeven.setText(microStorage.getPvPower().getValue());
                binding.textNine.setText(microStorage.getPvPower().getUnit());
                String rate = microStorage.getRate();
                // The rate is truncated and clamped to 0–100, so "87.9" gives 87 and "150" gives
                // 100.
                // A missing reading ("--", empty or null) shows 0.
                int progress = (!TextUtils.isEmpty(rate) && !("--".equals(rate))) ? (int) Float.parseFloat(rate) : 0;
                if (progress > 100) progress = 100;
                if (progress < 0) progress = 0;
                binding.powerProgressView.setProgress(progress);
                binding.textFifteen.setText(microStorage.getChargePower().getValue());
                binding.textFourteen.setText(microStorage.getChargePower().getUnit());
                binding.textTwentyOne.setText(microStorage.getTemperature().getValue());
                binding.textTwenty.setText(microStorage.getTemperature().getUnit());
                // The same drawable is shown while loading and when the image fails to load.
                Glide.with(mContext)
                        .load(microStorage.getImg())
                        .placeholder(R.mipmap.image_device_micro_storage)
                        .error(R.mipmap.image_device_micro_storage)
                        .into(binding.iconFive);
            }
        });

        viewModel.plantHistory.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel plantHistoryModel) {
                // Assumes a non-null model; when isDisplay is false the chart keeps its previous
                // content.
                if (plantHistoryModel.isDisplay()) {
                    reloadWebView(plantHistoryModel);
                }
            }
        });

        viewModel.deviceName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                // Writes the new name into the cached detail so later popups and editName start
                // from it; requires the detail to be loaded.
                viewModel.microStorage.getValue().setName(name);
                binding.textSix.setText(name);
                //更新pop数据
                if (null != popup) {
                    // Row 0 is the custom name row, the first one added in showMorePop.
                    popup.updateDeviceName(0, name);
                }
                if (TextUtils.isEmpty(name)) {
                    binding.textSix.setText("");
                } else {
                    binding.textSix.setText(name);
                }
            }
        });

        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Zero or null means no request is pending, so the pull-to-refresh spinner stops.
                if (null == integer || integer == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });

    }


    private void showMorePop() {
        // Nothing opens until the detail has loaded.
        if (viewModel.microStorage.getValue() == null) return;
        List<CustomBottomInverterMorePopup.Item> deviceList = new ArrayList<>();
        // Only the name row carries an edit icon; the other rows pass -1 in its place.
        deviceList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name), viewModel.microStorage.getValue().getName(), R.drawable.icon_edit_white));
        // Grid 1 reads as on-grid; any other value reads as off-grid.
        deviceList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.status), viewModel.microStorage.getValue().getGrid() == 1 ? mContext.getString(R.string.on_grid) : mContext.getString(R.string.off_grid), -1));
        deviceList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.work_mode), StringFormatUtil.getWorkMode(mContext, viewModel.microStorage.getValue().getWorkMode()), -1));
        deviceList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.model), viewModel.microStorage.getValue().getModel(), -1));
        // The version object must be present, since it is dereferenced for both inverter versions
        // and the BMS list.
        deviceList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_inv_master), viewModel.microStorage.getValue().getVersion().getInvMaster(), -1));
        deviceList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_inv_slave), viewModel.microStorage.getValue().getVersion().getInvSlave(), -1));
        List<String> bms = viewModel.microStorage.getValue().getVersion().getBms();
        if (bms != null && !bms.isEmpty()) {
            for (int i = 0; i < bms.size(); i++) {
                // BMS rows are numbered from 1, so two entries give rows ending " 1" and " 2"; a
                // null or empty list adds none.
                deviceList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_bms) + " " + (i + 1), bms.get(i), -1));
            }
        }
        List<String> snList = viewModel.microStorage.getValue().getSns();
        // Kept in the field so deviceName can update it; the serial number and the sns list go to
        // the popup next to the rows.
        popup = new CustomBottomBatteryMorePopup(mContext, viewModel.microStorage.getValue().getSn(), snList, deviceList, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
                // Handle item click callback
                if (position == 0) {
                    editName(view);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = Boolean.TRUE;
        // The popup is destroyed on dismiss, capped at 80% of the window height and cannot be
        // dragged.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(this) * 0.8);
        popupInfo.enableDrag = Boolean.FALSE;
        popup.popupInfo = popupInfo;
        popup.show();
    }

}
