/*
 * Shows one micro-inverter device: a header with status, power, yield and name, up to four
 * PV-panel tiles, and a WebView chart of its history for a day, month, year or lifetime. The
 * device ID comes from the intent. onCreate builds the views and listeners, registers LiveData
 * observers, then issues a detail query and a history query through the view model, whose results
 * arrive through microDevice, history and name. The chart period is held in two places: the view
 * model's timeIncreaseReduce picker type (1 day, 2 month, 3 year, 4 lifetime) and
 * currentQueryDate. Every period change runs setTime to recompute the arrow flags and label, then
 * requestHistory to choose the raw or report query. History results are serialized to JSON and
 * passed to a chart function in a local HTML page, while the panel tiles and a bottom popup lead
 * to detail, copy and rename actions.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.device.MicroDeviceInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroDetailViewModel;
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

import unnamed.OverviewMicroDetailBinding;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import unnamed.PanelViewHelper;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * The generic arguments tie this screen to its data-binding class and view model; binding,
 * viewModel, mDialogViewModel and mContext used below come from the base class.
 */
public class OverviewMicroDetailActivity extends BaseTopBarActivity<OverviewMicroDetailBinding, OverviewMicroDetailViewModel> {

    private static final String TAG = "OverviewMicroDetailActivity";

    /**
     * Device ID from the intent extra "microDeviceID". It is sent in the detail and history
     * requests and forwarded to the landscape chart screen.
     */
    private String id;
    /**
     * Most recently built "more" popup, or null until showMorePop first runs. The name observer
     * uses it to refresh the displayed name row.
     */
    private CustomBottomInverterMorePopup popup;
    /**
     * Radio id of the last period actually handled, so re-checking the same button does not repeat
     * the reload and request.
     */
    private int preCheckedId;
    /**
     * SimpleDateFormat pattern for the period label. The radio listener switches it together with
     * the picker type, before it calls setTime.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Configured once in initView. Each tap on the title builds a fresh picker from it, so the
     * column set matches the current period type.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Null until the title is first tapped. The close and confirm buttons in the custom layout
     * refer to whichever picker was built last.
     */
    private TimePickerView timePickerView;
    /**
     * The date that every history query uses; only setTime assigns it.
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the activity is constructed and used as the upper bound for the forward arrow, so
     * it does not move while the screen stays open.
     */
    private final Date currentDate = new Date();
    /**
     * Replaced in initView by 1 January 2010 and used as the lower bound for the back arrow.
     */
    private Date startDate = new Date();

    /**
     * Setup order matters: id must be read before request uses it, initView sets startDate and the
     * first label before any arrow check, and the observers are registered before the first
     * queries are sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("microDeviceID");

        initView();
        initListener();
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
     * Layout inflated by the base class for this screen.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_micro_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * The view model receives both the application and this activity.
     */
    @Override
    public OverviewMicroDetailViewModel initViewModel() {
        return new OverviewMicroDetailViewModel(getApplication(), this);
    }

    /**
     * Prepares the chart WebView and the date picker, then initializes the period label for the
     * current date.
     */
    private void initView() {
        setTvTitle(getString(R.string.micro_inverter));
        // Registers this activity object with the WebView's JavaScript context under the name
        // "window".
        binding.webView.addJavascriptInterface(this, "window");
        // A plain WebViewClient keeps page loads inside this WebView instead of handing them to an
        // external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // The day line chart matches the initially checked Today radio. The radio listener
        // compares getUrl against these same literal asset paths, so both must change together.
        binding.webView.loadUrl("file:///android_asset/invLineChart.html");

        // A confirmed selection follows the same path as the arrows: setTime first, then a history
        // request with the loading dialog shown.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                requestHistory(true);
            }
        });
        // The custom layout replaces the library's buttons. Close dismisses without delivering a
        // date, while confirm calls returnData, which fires onTimeSelect, and then dismisses.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView ivClose = (ImageView) v.findViewById(R.id.iv_timepicker_close);
                TextView tvSure = (TextView) v.findViewById(R.id.tv_timepicker_sure);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // timePickerView is assigned in the title click handler before show, so it
                        // is set by the time these buttons can be pressed.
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

        // 时间选择器
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. Hour and minute keep the values from
        // getInstance.
        calendar.set(2010, 0, 1);
        startDate = calendar.getTime();
        // Blank unit labels and colours from resources. Selectable dates run from the 2010 start
        // up to now, and the picker attaches to the activity's content view.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(calendar, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // If timeIncreaseReduce is not yet set, this only stores the date and leaves the label and
        // arrows untouched.
        setTime(new Date());
    }

    /**
     * Wires pull-to-refresh, the four panel tiles, the period radios, arrows and picker, the
     * navigation texts and the expandable list.
     */
    private void initListener() {
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The solar area opens the bottom popup with the serial number, name and version rows.
        binding.layoutSolar.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                showMorePop();
            }
        });
        // The load tile, shown only in four-panel mode, opens details for the first panel, index
        // 0. Each tile builds the pvNumber extra from the serial number plus the panel's number,
        // integer row and column, signal and inclination.
        binding.layoutLoad.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (viewModel.microDevice.getValue() == null) {
                    return;
                }
                List<DeviceDetailModel.MiniDevices> devices = viewModel.microDevice.getValue().getMiniDevices();
                if (devices == null || devices.isEmpty()) {
                    return;
                }
                DeviceDetailModel.MicroDevice microDevice = viewModel.microDevice.getValue();
                Intent intent = new Intent(OverviewMicroDetailActivity.this, MicroPanelDetailsActivity.class);
                intent.putExtra("microDeviceID", microDevice.getId());
                DeviceDetailModel.MiniDevices miniDevice = microDevice.getMiniDevices().get(0);
                MicroDeviceInfoModel.MiniDevice pvNumber = new MicroDeviceInfoModel.MiniDevice(microDevice.getSn(), miniDevice.getPvNumber(),
                        Integer.parseInt(miniDevice.getRow()), Integer.parseInt(miniDevice.getColumn()), miniDevice.getSignal(), miniDevice.getInclination());
                intent.putExtra("pvNumber", pvNumber);
                startActivity(intent);
            }
        });
        // The battery tile maps to index 1 in four-panel mode and index 0 otherwise, matching the
        // panel slots the device observer fills. For example, with pvCount 2 and two panels, it
        // opens panel index 0.
        binding.layoutBattery.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (viewModel.microDevice.getValue() == null) {
                    return;
                }
                List<DeviceDetailModel.MiniDevices> devices = viewModel.microDevice.getValue().getMiniDevices();
                if (devices == null || devices.isEmpty()) {
                    return;
                }
                DeviceDetailModel.MicroDevice microDevice = viewModel.microDevice.getValue();
                Intent intent = new Intent(OverviewMicroDetailActivity.this, MicroPanelDetailsActivity.class);
                intent.putExtra("microDeviceID", microDevice.getId());
                DeviceDetailModel.MiniDevices miniDevice = microDevice.getMiniDevices().get(0);
                // In four-panel mode index 1 is needed, so a single-entry list does nothing.
                if (microDevice.getPvCount() == 4) {
                    if (devices.size() < 2) {
                        return;
                    }
                    miniDevice = microDevice.getMiniDevices().get(1);
                }
                MicroDeviceInfoModel.MiniDevice pvNumber = new MicroDeviceInfoModel.MiniDevice(microDevice.getSn(), miniDevice.getPvNumber(),
                        Integer.parseInt(miniDevice.getRow()), Integer.parseInt(miniDevice.getColumn()), miniDevice.getSignal(), miniDevice.getInclination());
                intent.putExtra("pvNumber", pvNumber);
                startActivity(intent);
            }
        });
        // The grid tile maps to index 2 in four-panel mode and index 1 otherwise. The guard
        // already requires at least two entries, even in two-panel mode.
        binding.layoutGrid.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (viewModel.microDevice.getValue() == null) {
                    return;
                }
                List<DeviceDetailModel.MiniDevices> devices = viewModel.microDevice.getValue().getMiniDevices();
                if (devices == null || devices.size() < 2) {
                    return;
                }
                DeviceDetailModel.MicroDevice microDevice = viewModel.microDevice.getValue();
                Intent intent = new Intent(OverviewMicroDetailActivity.this, MicroPanelDetailsActivity.class);
                intent.putExtra("microDeviceID", microDevice.getId());
                DeviceDetailModel.MiniDevices miniDevice = microDevice.getMiniDevices().get(1);
                if (microDevice.getPvCount() == 4) {
                    if (devices.size() < 3) {
                        return;
                    }
                    miniDevice = microDevice.getMiniDevices().get(2);
                }
                MicroDeviceInfoModel.MiniDevice pvNumber = new MicroDeviceInfoModel.MiniDevice(microDevice.getSn(), miniDevice.getPvNumber(),
                        Integer.parseInt(miniDevice.getRow()), Integer.parseInt(miniDevice.getColumn()), miniDevice.getSignal(), miniDevice.getInclination());
                intent.putExtra("pvNumber", pvNumber);
                startActivity(intent);
            }
        });
        // The inverter tile is shown only in four-panel mode and opens index 3, so it needs all
        // four entries.
        binding.layoutInverter.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (viewModel.microDevice.getValue() == null) {
                    return;
                }
                List<DeviceDetailModel.MiniDevices> devices = viewModel.microDevice.getValue().getMiniDevices();
                if (devices == null || devices.size() < 4) {
                    return;
                }
                DeviceDetailModel.MicroDevice microDevice = viewModel.microDevice.getValue();
                Intent intent = new Intent(OverviewMicroDetailActivity.this, MicroPanelDetailsActivity.class);
                intent.putExtra("microDeviceID", microDevice.getId());
                DeviceDetailModel.MiniDevices miniDevice = microDevice.getMiniDevices().get(3);
                MicroDeviceInfoModel.MiniDevice pvNumber = new MicroDeviceInfoModel.MiniDevice(microDevice.getSn(), miniDevice.getPvNumber(),
                        Integer.parseInt(miniDevice.getRow()), Integer.parseInt(miniDevice.getColumn()), miniDevice.getSignal(), miniDevice.getInclination());
                intent.putExtra("pvNumber", pvNumber);
                startActivity(intent);
            }
        });
        // Starting from Today means the first check of the Today radio is ignored, because the
        // chart and period already match it.
        preCheckedId = binding.timePicker.radioToday.getId();
        binding.timePicker.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Returning here leaves preCheckedId unchanged, so the same button can still be
                // handled once timeIncreaseReduce exists.
                if (viewModel.timeIncreaseReduce.getValue() == null) {
                    return;
                }
                if (preCheckedId == checkedId) {
                    return;
                }
                preCheckedId = checkedId;
                // Today selects type 1 with the line chart page. Month, Year and the remaining
                // radio select types 2, 3 and 4 and share the history chart page, which is
                // reloaded only when a different page is showing. Switching from Month to Year
                // keeps the page and only sends new data.
                if (checkedId == binding.timePicker.radioToday.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/invLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invLineChart.html");
                    }
                } else if (checkedId == binding.timePicker.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else if (checkedId == binding.timePicker.radioYear.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(4);
                    // A year pattern is set for type 4 too, but setTime shows the "all" string for
                    // that type, so this pattern is not used in the label.
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                }
                // Re-runs setTime on the unchanged date, so the label takes the new pattern and
                // the arrow flags are rechecked at the new granularity. For example, a
                // year-month-day label becomes year-month.
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        binding.timePicker.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lifetime period has no date to pick, so tapping the title does nothing for
                // type 4.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null
                        || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
                    // In the library's setType array the flags are year, month, day, hour, minute,
                    // second: type 1 shows three columns, type 2 two and type 3 only the year.
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // Rebuilt on every tap so the column set follows the current type, and opened at
                // currentQueryDate.
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        binding.timePicker.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                // Boolean.FALSE.equals treats a null flag as allowed. The step is blocked only
                // when setTime has explicitly hidden the back arrow.
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getReduceShow().getValue())) {
                    return;
                }
                // iconEnd steps one unit back in time, in the unit chosen by getCalendar.
                Calendar calendar = getCalendar(-1);
                Date date = calendar.getTime();
                setTime(date);
                requestHistory(true);
            }
        });
        binding.timePicker.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.timeIncreaseReduce.getValue() == null) {
                    return;
                }
                // iconStart steps one unit forward and is blocked when the forward flag is false.
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Calendar calendar = getCalendar(1);
                Date date = calendar.getTime();
                setTime(date);
                requestHistory(true);
            }
        });
        binding.buttonChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChartLandInverterActivity.class);
                // Passes the intent's id, not the ID of the loaded device model.
                intent.putExtra("deviceID", id);
                startActivity(intent);
            }
        });
        // Needs the loaded device, because the extra is the model's ID.
        binding.textEnergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.microDevice.getValue() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MicroDetailsActivity.class);
                intent.putExtra("microDeviceID", viewModel.microDevice.getValue().getId());
                startActivity(intent);
            }
        });
        // Shown only when the device's settingEnable is true, as set in the device observer.
        // isPlant false marks the target as a device rather than a plant.
        binding.textYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.microDevice.getValue() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", viewModel.microDevice.getValue().getId());
                intent.putExtra("isPlant", false);
                mContext.startActivity(intent);
            }
        });
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // Scrolling to the bottom while expanding keeps the newly revealed content in
                // view.
                if ((state == ExpandableLayout.State.EXPANDING) || (state == ExpandableLayout.State.EXPANDED)) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        binding.listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow icon is rotated in step with the collapse or expand so it always
                // reflects the list state.
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.iconBattery, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.iconBattery, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });
    }

    /**
     * First load: shows the loading dialog, then sets the pending-request count to 2 to match the
     * two queries that follow. History is requested with load false because loading is already
     * showing.
     */
    private void request() {
        showLoading();
        // The multiRequest observer stops the swipe spinner once this count reads 0 or null.
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(id, "microDevice", mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Same two queries as request, but without the loading dialog, since the swipe spinner already
     * shows progress.
     */
    private void refresh() {
        // 刷新数据的操作
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(id, "microDevice", mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Builds the day-view query. It asks for four power series for the given date, split into
     * year, month and day fields.
     */
    private void requestDeviceHistoryRaw(Date date) {
        // 设备历史记录
        Map<String, Object> map2 = new HashMap<>();
        map2.put("deviceID", id);
        map2.put("custom", false);
        String[] variables = {"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"};
        map2.put("variables", variables);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January (0) is sent as 1.
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map2.put("date", dateMap);
        viewModel.queryMicroDeviceHistoryRaw(map2, mDialogViewModel);
    }

    /**
     * Builds the month, year or lifetime energy query. It uses the same device ID and date fields
     * as the raw query, plus a dimension from the picker type.
     */
    private void requestDeviceHistoryReport(Date date) {
        // 设备历史记录
        Map<String, Object> map2 = new HashMap<>();
        map2.put("deviceID", id);
        map2.put("custom", false);
        String[] variables = {"input", "loads", "feedin",
                "gridConsumption"};
        map2.put("variables", variables);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map2.put("date", dateMap);
        // Type 1 gives "day", 2 "month", 3 "year" and anything else "lifetime". requestHistory
        // sends only non-day types here, so in that flow the result is month, year or lifetime.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            map2.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            map2.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 3) {
            map2.put("dimension", "year");
        } else {
            map2.put("dimension", "lifetime");
        }
        viewModel.queryMicroDeviceHistoryReport(map2, mDialogViewModel);
    }

    /**
     * Sends the history query for currentQueryDate, so callers must run setTime first. load is
     * true for user-driven changes that should show the loading dialog.
     */
    private void requestHistory(boolean load) {
        if (load) {
            showLoading();
        }

        // Type 1 uses the raw power series, which suits the day line chart; every other type uses
        // the aggregated report.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * Registers the observers that turn view-model results into UI: device details, chart data,
     * the edited name and the pending-request count.
     */
    private void setCallback() {
        viewModel.microDevice.observe(OverviewMicroDetailActivity.this, new Observer<DeviceDetailModel.MicroDevice>() {
            @Override
            public void onChanged(DeviceDetailModel.MicroDevice microDevice) {
                // State 1 shows normal, 2 faulty, and any other value offline.
                int state = microDevice.getState();
                if (state == 1) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.textBattery, "normal");
                } else if (state == 2) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.textBattery, "faulty");
                } else {
                    StringFormatUtil.updateStatusTextView(mContext, binding.textBattery, "offline");
                }
                // The update time, operating power value and unit go into these labels exactly as
                // received.
                binding.textLifetime.setText(microDevice.getDataUpdateTime());
                binding.textCo2.setText(microDevice.getOperatingPower().getValue());
                binding.textGrid.setText(microDevice.getOperatingPower().getUnit());
                // The cast truncates toward zero before clamping to the 0 to 100 progress range.
                // For example, "42.9" gives 42, "150.7" gives 100 and "-3.2" gives 0.
                int rate = (int) Float.parseFloat(microDevice.getRate());
                if (rate > 100) {
                    rate = 100;
                }
                if (rate < 0) {
                    rate = 0;
                }
                binding.pvPowerProgress.setProgress(rate);
                binding.textPeak.setText(microDevice.getSn());
                // An empty or null name clears the label instead of showing stale text.
                if (TextUtils.isEmpty(microDevice.getName())) {
                    binding.textRevenue.setText("");
                } else {
                    binding.textRevenue.setText(microDevice.getName());
                }
                binding.textValley.setText(microDevice.getYieldToday().getValue());
                binding.textRate.setText(microDevice.getYieldToday().getUnit());
                binding.textCost.setText(microDevice.getYieldTotal().getValue());
                binding.textTreeCount.setText(microDevice.getYieldTotal().getUnit());
                // The setting entry and its divider appear or disappear together.
                binding.textYearly.setVisibility(microDevice.isSettingEnable() ? View.VISIBLE : View.GONE);
                binding.divider.setVisibility(microDevice.isSettingEnable() ? View.VISIBLE : View.GONE);

                // The same bundled image is shown while loading and if the device image fails.
                Glide.with(mContext).load(microDevice.getImg())
                        .placeholder(R.mipmap.image_device_mirco)
                        .error(R.mipmap.image_device_mirco)
                        .into(binding.iconGrid);
                List<DeviceDetailModel.MiniDevices> devices = microDevice.getMiniDevices();
                // With no panel data, slots 2 and 3 are reset to the plain vertical icon with
                // their labels hidden. The method returns before the pvCount branch, leaving slots
                // 1 and 4 and the tile visibility unchanged.
                if (devices == null || devices.isEmpty()) {
                    binding.imagePanel2.setImageResource(R.mipmap.icon_micro_vertical_normal);
                    binding.iconPanel2.setVisibility(View.INVISIBLE);
                    binding.textPanel2Primary.setVisibility(View.INVISIBLE);
                    binding.textPanel2Secondary.setVisibility(View.INVISIBLE);
                    binding.textPanel2Tertiary.setVisibility(View.INVISIBLE);
                    binding.imagePanel3.setImageResource(R.mipmap.icon_micro_vertical_normal);
                    binding.iconPanel3.setVisibility(View.INVISIBLE);
                    binding.textPanel3Primary.setVisibility(View.INVISIBLE);
                    binding.textPanel3Secondary.setVisibility(View.INVISIBLE);
                    binding.textPanel3Tertiary.setVisibility(View.INVISIBLE);
                    return;
                }
                // Four-panel mode shows the outer tiles and fills slots 1 to 4 in list order,
                // passing null for slots beyond the list size. A list longer than four matches no
                // branch and leaves the slots as they were.
                if (microDevice.getPvCount() == 4) {
                    binding.layoutLoad.setVisibility(View.VISIBLE);
                    binding.layoutInverter.setVisibility(View.VISIBLE);

                    if (devices.size() == 1) {
                        DeviceDetailModel.MiniDevices miniDevice = devices.get(0);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel1, binding.iconPanel1, binding.textPanel1Primary, binding.textPanel1Secondary, binding.textPanel1Tertiary);
                        PanelViewHelper.updatePanelView(null, binding.imagePanel2, binding.iconPanel2, binding.textPanel2Primary, binding.textPanel2Secondary, binding.textPanel2Tertiary);
                        PanelViewHelper.updatePanelView(null, binding.imagePanel3, binding.iconPanel3, binding.textPanel3Primary, binding.textPanel3Secondary, binding.textPanel3Tertiary);
                        PanelViewHelper.updatePanelView(null, binding.imagePanel4, binding.iconPanel4, binding.textPanel4Primary, binding.textPanel4Secondary, binding.textPanel4Tertiary);
                    }
                    if (devices.size() == 2) {
                        DeviceDetailModel.MiniDevices miniDevice = devices.get(0);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel1, binding.iconPanel1, binding.textPanel1Primary, binding.textPanel1Secondary, binding.textPanel1Tertiary);
                        miniDevice = devices.get(1);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel2, binding.iconPanel2, binding.textPanel2Primary, binding.textPanel2Secondary, binding.textPanel2Tertiary);
                        PanelViewHelper.updatePanelView(null, binding.imagePanel3, binding.iconPanel3, binding.textPanel3Primary, binding.textPanel3Secondary, binding.textPanel3Tertiary);
                        PanelViewHelper.updatePanelView(null, binding.imagePanel4, binding.iconPanel4, binding.textPanel4Primary, binding.textPanel4Secondary, binding.textPanel4Tertiary);
                    }
                    if (devices.size() == 3) {
                        DeviceDetailModel.MiniDevices miniDevice = devices.get(0);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel1, binding.iconPanel1, binding.textPanel1Primary, binding.textPanel1Secondary, binding.textPanel1Tertiary);
                        miniDevice = devices.get(1);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel2, binding.iconPanel2, binding.textPanel2Primary, binding.textPanel2Secondary, binding.textPanel2Tertiary);
                        miniDevice = devices.get(2);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel3, binding.iconPanel3, binding.textPanel3Primary, binding.textPanel3Secondary, binding.textPanel3Tertiary);
                        PanelViewHelper.updatePanelView(null, binding.imagePanel4, binding.iconPanel4, binding.textPanel4Primary, binding.textPanel4Secondary, binding.textPanel4Tertiary);
                    }
                    if (devices.size() == 4) {
                        DeviceDetailModel.MiniDevices miniDevice = devices.get(0);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel1, binding.iconPanel1, binding.textPanel1Primary, binding.textPanel1Secondary, binding.textPanel1Tertiary);
                        miniDevice = devices.get(1);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel2, binding.iconPanel2, binding.textPanel2Primary, binding.textPanel2Secondary, binding.textPanel2Tertiary);
                        miniDevice = devices.get(2);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel3, binding.iconPanel3, binding.textPanel3Primary, binding.textPanel3Secondary, binding.textPanel3Tertiary);
                        miniDevice = devices.get(3);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel4, binding.iconPanel4, binding.textPanel4Primary, binding.textPanel4Secondary, binding.textPanel4Tertiary);
                    }
                } else {
                    // Other pvCount values hide the outer tiles and use only the two middle slots.
                    // One entry fills slot 2 and clears slot 3; two or more fill slots 2 and 3
                    // with the first two entries and ignore the rest.
                    binding.layoutLoad.setVisibility(View.GONE);
                    binding.layoutInverter.setVisibility(View.GONE);

                    if (devices.size() == 1) {
                        DeviceDetailModel.MiniDevices miniDevice = devices.get(0);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel2, binding.iconPanel2, binding.textPanel2Primary, binding.textPanel2Secondary, binding.textPanel2Tertiary);
                        PanelViewHelper.updatePanelView(null, binding.imagePanel3, binding.iconPanel3, binding.textPanel3Primary, binding.textPanel3Secondary, binding.textPanel3Tertiary);
                    }
                    if (devices.size() >= 2) {
                        DeviceDetailModel.MiniDevices miniDevice = devices.get(0);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel2, binding.iconPanel2, binding.textPanel2Primary, binding.textPanel2Secondary, binding.textPanel2Tertiary);
                        miniDevice = devices.get(1);
                        PanelViewHelper.updatePanelView(miniDevice, binding.imagePanel3, binding.iconPanel3, binding.textPanel3Primary, binding.textPanel3Secondary, binding.textPanel3Tertiary);
                    }
                }

            }
        });
        viewModel.history.observe(OverviewMicroDetailActivity.this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel path) {
                // Results flagged as not for display are dropped, and the chart keeps its previous
                // data.
                if (path.isDisplay()) {
                    reloadWebView(path);
                }
            }
        });
        viewModel.name.observe(OverviewMicroDetailActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                // Keeps the cached device model in step with the new name, so the next popup and
                // edit dialog show it.
                viewModel.microDevice.getValue().setName(name);
                if (popup != null) {
                    // Row index 1 is the custom-name row built in showMorePop.
                    popup.updateDeviceName(1, name);
                }
                if (TextUtils.isEmpty(name)) {
                    binding.textRevenue.setText("");
                } else {
                    binding.textRevenue.setText(name);
                }
            }
        });
        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Ends the pull-to-refresh spinner once no requests are pending.
                if (integer == null || integer == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Confirms with a toast, then copies the loaded device's serial number to the clipboard.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(this, viewModel.microDevice.getValue().getSn());
    }

    /**
     * Opens a centred input dialog pre-filled with the current name. On confirm it shows loading
     * and sends the ID, the new name and the category "microDevice" to deviceCustomEdit.
     */
    private void editName(View view) {
        BasePopupView inputPopup = new CustomCenterInputPopup(mContext, getString(R.string.change_inverter_name_title), getString(R.string.prompt_please_input_the_name),
                viewModel.microDevice.getValue().getName(), new ResultCallback<String>() {
            @Override
            public void callBack(String name) {
                showLoading();
                Map<String, Object> editMap = new HashMap<>();
                editMap.put("id", viewModel.microDevice.getValue().getId());
                editMap.put("name", name);
                editMap.put("category", "microDevice");
                viewModel.deviceCustomEdit(editMap, mDialogViewModel);

            }
        }, new ResultCallback2<String>() {
            // This callback returns true for every input string.
            @Override
            public boolean callBack(String s) {
                return true;
            }
        });

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = true;
        // The dialog width is capped at 80% of the window width.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);

        inputPopup.popupInfo = popupInfo;
        inputPopup.show();
    }

    /**
     * Builds a new popup with five rows on each call and keeps it in popup. Rows 0 and 1 carry
     * action icons; the rest pass -1 and are informational.
     */
    private void showMorePop() {
        if (viewModel.microDevice.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> list = new ArrayList<>();
        String title = getString(R.string.sn_upper);
        String value = viewModel.microDevice.getValue().getSn();
        CustomBottomInverterMorePopup.Item item = new CustomBottomInverterMorePopup.Item(title, value, R.drawable.icon_copy_sn);
        list.add(item);
        title = getString(R.string.custom_name);
        value = viewModel.microDevice.getValue().getName();
        item = new CustomBottomInverterMorePopup.Item(title, value, R.drawable.icon_edit_white);
        list.add(item);
        int grid = viewModel.microDevice.getValue().getGrid();
        title = getString(R.string.status);
        // A grid value of 1 reads as on-grid, and any other value as off-grid.
        if (grid == 1) {
            value = mContext.getString(R.string.on_grid);
        } else {
            value = mContext.getString(R.string.off_grid);
        }
        item = new CustomBottomInverterMorePopup.Item(title, value, -1);
        list.add(item);
        title = getString(R.string.model);
        value = viewModel.microDevice.getValue().getModel();
        item = new CustomBottomInverterMorePopup.Item(title, value, -1);
        list.add(item);
        title = getString(R.string.version_master);
        value = viewModel.microDevice.getValue().getVersion().getMaster();
        item = new CustomBottomInverterMorePopup.Item(title, value, -1);
        list.add(item);

        OnItemChildClickListener listener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Row positions map to actions: 0 copies the serial number, 1 opens the rename
                // dialog, and the informational rows only log.
                if (i == 0) {
                    copySN(view);
                } else if (i == 1) {
                    editName(view);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        };
        popup = new CustomBottomInverterMorePopup(mContext, list, listener);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = true;
        // Height is capped at 80% of the window, with no dimmed background behind the popup.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(this) * 0.8);
        popupInfo.hasShadowBg = false;

        popup.popupInfo = popupInfo;
        popup.show();
    }

    /**
     * Stores the date first, so later requests use it even when the period state is missing. For
     * types 1 to 3 it then hides the back arrow when Utils.isBefore(date, startDate, type) is
     * true, hides the forward arrow when Utils.isAfter(date, currentDate, type) is true, and
     * formats the label with mTimePattern.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.timeIncreaseReduce.getValue() == null) {
            return;
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
            return;
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != 4) {
            boolean reduce = Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue());
            viewModel.timeIncreaseReduce.getValue().setReduceShow(!reduce);
            boolean increase = Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue());
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(!increase);
            String selectTime = new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(selectTime);
        } else {
            // Lifetime has no steps, so both arrows are disabled and the label is the localized
            // "all" string.
            viewModel.timeIncreaseReduce.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(getString(R.string.all));
        }
    }

    /**
     * Shifts currentQueryDate by the given count in the period's unit: days for type 1, months for
     * type 2, otherwise years. For example, type 2 with -1 from month index 0 rolls back to month
     * 11 of the previous year. Type 4 never reaches here, because setTime disables both arrows.
     */
    private Calendar getCalendar(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, day);
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, day);
        } else {
            calendar.add(Calendar.YEAR, day);
        }
        return calendar;
    }

    /**
     * Serializes the history model with Gson and calls the page's echarts function with the JSON
     * as a single-quoted string argument.
     */
    private void reloadWebView(PlantHistoryModel json) {
        String s = new Gson().toJson(json);
        String script = "echarts('" + s + "')";
        // Runs 300 ms after posting, on the UI thread. A chart page just loaded by the radio
        // listener therefore has that long before the call arrives.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The "javascript:" prefix is prepended, and the function's return value is
                // logged.
                binding.webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // 处理 JavaScript 函数执行结果
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 300);
    }

}
