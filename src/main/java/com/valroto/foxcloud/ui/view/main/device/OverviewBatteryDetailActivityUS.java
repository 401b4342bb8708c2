/*
 * Shows the detail page for one battery. onCreate reads the "batteryID" extra, sets up the chart
 * WebView, the date picker and the click listeners, registers LiveData observers and then requests
 * the device detail and its history. The selected period type (1 day, 2 month, 3 year, 4 lifetime,
 * kept in viewModel.timeIncreaseReduce) decides several things together: the date pattern, which
 * chart page is loaded, how the arrows step currentQueryDate, and whether history is fetched as
 * raw samples or as a report. Observers fill the views from batteryDetail, hand batteryHistory
 * JSON to the page's echarts function, and stop the refresh spinner once the
 * mDialogViewModel.multiRequest counter reaches zero.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.us.BackupRemainingModel;
import com.valroto.foxcloud.ui.view.main.BackUpRemainingActivity;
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

import net.cachapa.expandablelayout.ExpandableLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.OverviewBatteryDetailBinding3;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * binding, viewModel, mDialogViewModel and mContext are not declared here and are used as
 * inherited from BaseTopBarActivity, typed by the two generic arguments.
 */
public class OverviewBatteryDetailActivityUS extends BaseTopBarActivity<OverviewBatteryDetailBinding3, OverviewBatteryDetailViewModel> {

    /**
     * setTime formats the selected date with this pattern for the title label. The radio group
     * switches it between yyyy-MM-dd, yyyy-MM and yyyy; for lifetime, setTime shows the "all"
     * string instead of a formatted date.
     */
    private String mTimePattern = "yyyy-MM-dd";

    /**
     * currentQueryDate is the date every history request is built from and the date the picker
     * opens on. currentDate is fixed when the activity is created and is the upper bound for the
     * forward arrow. startDate is overwritten in initView with the first day of 2010 and is the
     * lower bound for the back arrow.
     */
    private Date currentQueryDate = new Date();//Currently selected date
    private final Date currentDate = new Date();//the current date
    private Date startDate = new Date();//starting date

    /**
     * Charge-status labels and colours are resolved once in initView; the batteryDetail observer
     * uses them for charge values 1 and 2.
     */
    private String CHARGING;
    private String DISCHARGING;
    private int CHARGINGCOLOR;
    private int DISCHARGINGCOLOR;
    /**
     * Read from the "batteryID" extra in onCreate before any request. It is sent as "batteryID" in
     * both history queries and passed on to the chart and detail screens.
     */
    private String id;
    /**
     * Kept after showMorePop opens it, so the deviceName observer can update row 0 of the same
     * popup after a rename.
     */
    private CustomBottomBatteryMorePopup popup;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_battery_detail_us;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: id is read before request() uses it, views and listeners exist before
        // the observers touch binding, and the observers are registered before the first query is
        // sent.
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("batteryID");
        initView();
        initListener();
        setCallback();//callback
        request();//request data
    }

    @Override
    public OverviewBatteryDetailViewModel initViewModel() {
        return new OverviewBatteryDetailViewModel(getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.battery));
        // The activity object is exposed to the loaded page's scripts under the name "window".
        binding.webView.addJavascriptInterface(this, "window");
        // A plain WebViewClient keeps page loads inside this WebView instead of handing them to an
        // external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // The day line chart is loaded first, matching the Today radio that preCheckedId starts
        // on.
        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
        // Confirming a date in the picker stores it through setTime and reloads the history with
        // the loading dialog shown.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                requestHistory(true);
            }
        });
        // The custom picker layout wires its own buttons. Close only dismisses the picker; sure
        // calls returnData, which delivers the chosen date to onTimeSelect above, and then
        // dismisses. timePickerView is assigned on each title click before show, so these handlers
        // act on the instance currently showing.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView closeIcon = v.findViewById(R.id.iv_timepicker_close);
                TextView sureText = v.findViewById(R.id.tv_timepicker_sure);
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.dismiss();
                    }
                });
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        // This local Calendar hides the field of the same name. Month index 0 is January, so the
        // range starts on 1 January 2010, and the field receives that Date as the back-arrow
        // bound.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        this.startDate = startDate.getTime();
        // The range runs from 2010 to the moment of the call, so future dates cannot be picked.
        // The picker is attached to the activity's content view.
        mTimePickerBuilder
                .setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // Initialises currentQueryDate to now. setTime stores the date first, so the date is kept
        // even when timeIncreaseReduce is not yet set and the arrow and label updates are skipped.
        setTime(new Date());

        CHARGING = mContext.getResources().getString(R.string.charging);
        DISCHARGING = mContext.getResources().getString(R.string.discharging);
        CHARGINGCOLOR = mContext.getResources().getColor(R.color._11C465, null);
        DISCHARGINGCOLOR = mContext.getResources().getColor(R.color._FFFFFF, null);
    }

    private void refresh() {
        // Works like request() but without the full-screen loading, because the swipe spinner is
        // already visible. The counter is set to 1, and the multiRequest observer clears the
        // spinner when the value becomes 0 or null.
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(id, "battery", mDialogViewModel);
        requestHistory(false);
    }

    private void initListener() {
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.batteryLayout4.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                showMorePop();
            }
        });
        // Seeded with the Today id so that a check event for the already-active option does
        // nothing.
        preCheckedId = binding.includedInfo.radioToday.getId();
        binding.includedInfo.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio changes are ignored until the view model holds a period type.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (preCheckedId == checkedId) {
                    return;
                }
                preCheckedId = checkedId;
                // Mapping: Today gives type 1, the day pattern and the line chart page. Month
                // gives 2, Year gives 3, and any other button gives 4. Types 2 to 4 share
                // batHisChart.html. The URL check reloads the page only when the chart kind
                // changes, so switching from month to year keeps the loaded page.
                if (checkedId == binding.includedInfo.radioToday.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/batLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
                    }
                } else if (checkedId == binding.includedInfo.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                } else if (checkedId == binding.includedInfo.radioYear.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                } else {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                }
                // Keeps the same date but recomputes arrows and label for the new granularity; for
                // example, a yyyy-MM-dd label becomes yyyy-MM after choosing Month. History is
                // then fetched for the new dimension.
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        binding.includedInfo.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                // The first three flags turn on the year, month and day columns. Day mode shows
                // all three, month mode shows year and month, and year and lifetime both show only
                // the year. The picker is rebuilt on every click so a changed type takes effect,
                // and it opens on currentQueryDate.
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                timePickerView = mTimePickerBuilder.build();
                Calendar setTime = Calendar.getInstance();
                setTime.setTime(currentQueryDate);
                timePickerView.setDate(setTime);
                timePickerView.show();
            }
        });
        binding.includedInfo.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                // iconEnd steps back one unit. It is blocked only when reduceShow is explicitly
                // FALSE, so a null flag still lets the step through.
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getReduceShow().getValue())) {
                    return;
                }
                Date date = getCalendar(-1).getTime();
                setTime(date);
                requestHistory(true);
            }
        });
        binding.includedInfo.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                // iconStart steps forward one unit and is blocked only when increaseShow is
                // explicitly FALSE.
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Date date = getCalendar(1).getTime();
                setTime(date);
                requestHistory(true);
            }
        });
        binding.iconImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the landscape chart screen for the same battery under the "batteryID" key.
                Intent intent = new Intent(mContext, ChartLandInverterActivity.class);
                intent.putExtra("batteryID", id);
                startActivity(intent);
            }
        });
        binding.expandableDetail.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // While the detail section expands, the scroll view jumps to the bottom so the
                // revealed rows come into view.
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        binding.contentLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the detail section and rotates the arrow icon to match the new state.
                if (binding.expandableDetail.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.iconImage2, false);
                    binding.expandableDetail.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.iconImage2, true);
                    binding.expandableDetail.expand(true);
                }
            }
        });
        binding.valueText7.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The detail screen receives the id under the key "batteryId".
                Intent intent = new Intent(mContext, BatteryDetailsActivity.class);
                intent.putExtra("batteryId", id);
                startActivity(intent);
            }
        });
        binding.valueText1.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Ignored until the detail has loaded, since the associated inverter SN comes from
                // it.
                if (viewModel.batteryDetail.getValue() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, BackUpRemainingActivity.class);
                intent.putExtra("SN", viewModel.batteryDetail.getValue().getAssociatedSN());
                startActivity(intent);
            }
        });
    }

    private void reloadWebView(PlantHistoryModel model) {
        // Serialises the history model with Gson, escapes it and wraps it as a single-quoted
        // argument to the page's echarts function. The call runs 300 ms later, giving a chart page
        // just switched by the radio group time to start loading. The script's return value is
        // only logged.
        Gson gson = new Gson();
        String json = gson.toJson(model);
        final String str = "echarts('" + escapeJsString(json) + "')";

        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + str, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        KLog.e("Fox Ess", s);
                    }
                });
            }
        }, 300);
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == (char) 0x2028 || c == (char) 0x2029 || c == '<' || c == '>') {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * preCheckedId is the last radio id handled. The builder is created once in initView, and
     * timePickerView is rebuilt on each title click, so it is null until the first one.
     */
    private int preCheckedId;
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;

    /**
     * Returns currentQueryDate shifted by value units: days for type 1, months for type 2, and
     * years for any other type. Calendar.add clamps the day, so day 31 moved back one month into a
     * 30-day month becomes day 30. Callers check that the type is non-null before calling.
     */
    private Calendar getCalendar(int value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, value);
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, value);
        } else {
            calendar.add(Calendar.YEAR, value);
        }
        return calendar;
    }

    /**
     * The date is stored before the null guard, so later requests still use it. For types 1 to 3,
     * the back arrow is enabled unless Utils.isBefore reports the date against the 2010 start at
     * this granularity, and the forward arrow unless Utils.isAfter reports it against currentDate.
     * Lifetime hides both arrows and shows the "all" text instead of a formatted date.
     */
    private void setTime(Date time) {
        this.currentQueryDate = time;

        if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
            return;
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != 4) {
            viewModel.timeIncreaseReduce.getValue().setReduceShow(!Utils.isBefore(time, startDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(!Utils.isAfter(time, currentDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
        } else {
            viewModel.timeIncreaseReduce.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(false);
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() != 4) {
            String dateTime = new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(time);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(dateTime);
        } else {
            viewModel.timeIncreaseReduce.getValue().setSelectTime(getString(R.string.all));
        }

    }

    /**
     * Copy serial number
     */
    private void copySN(View v) {
        // The toast is shown before the copy. Calling this requires batteryDetail to be loaded,
        // since getSn is read from its value.
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(this, viewModel.batteryDetail.getValue().getSn());
    }

    private void editName(View v) {
        // Opens an input dialog prefilled with the current name. On confirm it shows loading and
        // sends id, new name and category "battery" to deviceCustomEdit; the saved name comes back
        // through the deviceName observer. The second callback returns true for every input. The
        // dialog width is 80% of the window.
        BasePopupView popup = new CustomCenterInputPopup(mContext, getString(R.string.change_battery_name_title), getString(R.string.prompt_please_input_the_name), viewModel.batteryDetail.getValue().getName(), new ResultCallback<String>() {
            @Override
            public void callBack(String name) {
                showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("id", viewModel.batteryDetail.getValue().getId());
                map.put("name", name);
                map.put("category", "battery");
                viewModel.deviceCustomEdit(map, mDialogViewModel);
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String name) {
                return true;
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popup.popupInfo = popupInfo;
        popup.show();
    }

    /**
     * Shows the battery info popup (name, model, BMS version, associated inverter SN)
     */
    private void showMorePop() {
        // The popup rows are custom name, model, BMS version and associated inverter SN, plus the
        // battery's SN list and current SN. Only position 0 reacts, by opening the rename dialog;
        // other rows are just logged. The height is capped at 80% of the window, and the popup is
        // stored in the field for later name updates.
        if (viewModel.batteryDetail.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> list = new ArrayList<>();
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name), viewModel.batteryDetail.getValue().getName(), R.drawable.icon_edit_white));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.model), viewModel.batteryDetail.getValue().getProductType(), -1));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_bms), viewModel.batteryDetail.getValue().getVersion(), -1));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.associated_inverter_sn), viewModel.batteryDetail.getValue().getAssociatedSN(), -1));
        List<String> mSnList = viewModel.batteryDetail.getValue().getSns();
        String currentSn = viewModel.batteryDetail.getValue().getSn();
        popup = new CustomBottomBatteryMorePopup(mContext, currentSn, mSnList, list, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    editName(view);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(this) * 0.8);
        popupInfo.isMoveUpToKeyboard = false;
        popup.popupInfo = popupInfo;
        popup.show();
    }

    private void request() {
        // Initial load: the full-screen loading covers both queries, so the history call passes
        // false to avoid a second dialog.
        showLoading();
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(id, "battery", mDialogViewModel);
        requestHistory(false);
    }

    private void requestHistory(boolean withDialog) {
        if (withDialog) {
            showLoading();
        }
        // Day mode fetches raw samples; every other type fetches a report. timeIncreaseReduce must
        // already hold a type here, because its value is unboxed without a check.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }


    private void setCallback() {
        viewModel.batteryDetail.observe(this, new Observer<DeviceDetailModel.Battery>() {
            @Override
            public void onChanged(DeviceDetailModel.Battery batteryDetail) {
                // Charge 1 shows the charging text in green and 2 the discharging text in white.
                // Any other value clears the text but leaves whatever colour was set before.
                int chargeStatus = batteryDetail.getCharge();
                if (chargeStatus == 1) {
                    binding.valueText2.setText(CHARGING);
                    binding.valueText2.setTextColor(CHARGINGCOLOR);
                } else if (chargeStatus == 2) {
                    binding.valueText2.setText(DISCHARGING);
                    binding.valueText2.setTextColor(DISCHARGINGCOLOR);
                } else {
                    binding.valueText2.setText("");
                }
                binding.valueText20.setText(batteryDetail.getDataUpdateTime());
                int batteryStatus = batteryDetail.getState();
                // State 0 is shown as sleep, 1 as normal, and anything else as offline.
                if (batteryStatus == 0) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.valueText9, "sleep");
                } else if (batteryStatus == 1) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.valueText9, "normal");
                } else {
                    StringFormatUtil.updateStatusTextView(mContext, binding.valueText9, "offline");
                }
                String soc = batteryDetail.getSoc();
                binding.valueText15.setText(soc);
                // Empty or "--" hides the bar; any other text must parse as a float. The value is
                // capped at 100 and used as the bar's width fraction, so "35.5" gives 0.355 and
                // the yellow image. Thresholds: 40 and up uses the full image, 20 and up yellow,
                // above 0 red. 0 or below hides the bar, and a negative value leaves the previous
                // width.
                if (!TextUtils.isEmpty(soc) && !"--".equals(soc)) {
                    binding.iconImage9.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.iconImage9.getLayoutParams();
                    float progress = Float.parseFloat(soc);
                    if (progress > 100) {
                        progress = 100;
                    }
                    if (progress >= 0) {
                        params.matchConstraintPercentWidth = progress / 100f;
                        binding.iconImage9.setLayoutParams(params);
                    }
                    if (progress >= 40) {
                        binding.iconImage9.setImageResource(R.drawable.icon_battery_soc_max);
                    } else if (progress >= 20) {
                        binding.iconImage9.setImageResource(R.drawable.icon_battery_soc_yellow);
                    } else if (progress > 0) {
                        binding.iconImage9.setImageResource(R.drawable.icon_battery_soc_red);
                    } else {
                        binding.iconImage9.setVisibility(View.GONE);
                    }
                } else {
                    binding.iconImage9.setVisibility(View.GONE);
                }

                // The inverter image is used both while loading and when the battery image fails.
                Glide.with(mContext).load(batteryDetail.getImg()).placeholder(R.mipmap.image_device_inverter).error(R.mipmap.image_device_inverter).into(binding.iconImage3);
                // Integrated batteries get a pulsing alpha animation from 0.3 to 1 over 1500 ms,
                // reversed and repeated without end. The listener restarts it on attach and clears
                // it on detach, and it is started at once if the view is already attached.
                if (batteryDetail.isIntegrated()) {
                    binding.batteryLayout3.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
                    animation.setDuration(1500);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.REVERSE);
                    binding.batteryLayout3.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                            binding.batteryLayout3.startAnimation(animation);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            binding.batteryLayout3.clearAnimation();
                        }
                    });
                    if (binding.batteryLayout3.isAttachedToWindow()) {
                        binding.batteryLayout3.startAnimation(animation);
                    }
                } else {
                    binding.batteryLayout3.setVisibility(View.GONE);
                }
                binding.valueText14.setText(batteryDetail.getSn());
                if (TextUtils.isEmpty(batteryDetail.getName())) {
                    binding.valueText8.setText("");
                } else {
                    binding.valueText8.setText(batteryDetail.getName());
                }
                // Power and temperature each come as a value and a unit shown in separate text
                // views.
                binding.valueText4.setText(batteryDetail.getOperatingPower().getValue());
                binding.valueText6.setText(batteryDetail.getOperatingPower().getUnit());
                binding.valueText17.setText(batteryDetail.getTemperature().getValue());
                binding.valueText19.setText(batteryDetail.getTemperature().getUnit());

                // Each detail update requests the backup energy for the associated inverter SN;
                // its result lands in the backupRemaining observer below.
                Map<String, Object> param = new HashMap<>();
                param.put("sn", batteryDetail.getAssociatedSN());
                viewModel.getBackupEnergy(param, mDialogViewModel);
            }
        });
        viewModel.batteryHistory.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel plantHistoryModel) {
                // The chart is only redrawn when the model is flagged for display.
                if (plantHistoryModel.isDisplay()) {
                    reloadWebView(plantHistoryModel);
                }
            }
        });
        viewModel.deviceName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Keeps the cached detail in step with the rename, so the popup and later edits
                // see the new name; row 0 of an open popup is updated too. batteryDetail must hold
                // a value when this fires.
                viewModel.batteryDetail.getValue().setName(s);
                binding.valueText8.setText(s);
                if (popup != null) {
                    popup.updateDeviceName(0, s);
                }
                if (TextUtils.isEmpty(s)) {
                    binding.valueText8.setText("");
                } else {
                    binding.valueText8.setText(s);
                }
            }
        });
        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The swipe spinner stops once the pending request counter is 0 or null.
                if (integer == null || integer == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
        // Shows the reserved backup value from each backup energy result.
        viewModel.backupRemaining.observe(this, (BackupRemainingModel backupRemainingModel) -> binding.valueText11.setText(backupRemainingModel.getReserved()));
    }

    /**
     * Asks for the day's battery power and SoC samples. Calendar months are zero-based, so the
     * value is incremented: MONTH 0 is sent as month 1.
     */
    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> param = new HashMap<>();
        param.put("batteryID", id);
        param.put("custom", false);
        param.put("variables", new String[]{"invBatPower", "SoC"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> timeMap = new HashMap<>();
        timeMap.put("year", calendar.get(Calendar.YEAR));
        timeMap.put("month", calendar.get(Calendar.MONTH) + 1);
        timeMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        param.put("date", timeMap);
        viewModel.queryBatteryHistoryRaw(param, mDialogViewModel);
    }

    //Request historical data
    private void requestDeviceHistoryReport(Date date) {
        // Asks for charge and discharge energy totals in the same date shape as the raw query. The
        // dimension follows the type: 2 month, 3 year, 4 or anything else lifetime. requestHistory
        // routes type 1 to the raw query instead.
        Map<String, Object> param = new HashMap<>();
        param.put("batteryID", id);
        param.put("custom", false);
        param.put("variables", new String[]{"chargeEnergyToTal", "dischargeEnergyToTal"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> timeMap = new HashMap<>();
        timeMap.put("year", calendar.get(Calendar.YEAR));
        timeMap.put("month", calendar.get(Calendar.MONTH) + 1);
        timeMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        param.put("date", timeMap);

        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            param.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            param.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 3) {
            param.put("dimension", "year");
        } else {
            param.put("dimension", "lifetime");
        }

        viewModel.queryBatteryHistoryReport(param, mDialogViewModel);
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


}
