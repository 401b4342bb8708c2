/*
 * Shows one inverter's detail screen. It loads the device record and a history series for a chosen
 * period, fills the views from view-model LiveData, and draws the series by passing JSON to a
 * chart page inside a WebView. onCreate reads the device id from the intent, then builds the
 * views, wires the listeners, registers the observers and fires the first requests, in that order.
 * The period is held in currentQueryDate together with a granularity code in the view model's
 * timeIncreaseReduce state: 1 day, 2 month, 3 year, 4 lifetime. The radio group, the date picker
 * and the two arrow icons each change one of these, call setTime to refresh the label and arrow
 * visibility, and then call requestHistory. The dialog view model's request counter is set to 2
 * before the detail and history calls, and the pull-to-refresh spinner stops when it reads 0 or
 * null.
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

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewInverterDetailViewModel;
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
import unnamed.OverviewInverterDetailBinding;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * binding, viewModel, mContext, mDialogViewModel and showLoading come from BaseTopBarActivity;
 * this class only fills and reacts to them.
 */
public class OverviewInverterDetailActivity extends BaseTopBarActivity<OverviewInverterDetailBinding, OverviewInverterDetailViewModel> {
    private static final String TAG = "OverviewInverterDetailActivity";
    /**
     * Label format for the period. It starts as the day format, and the radio listener switches it
     * to month or year so that setTime formats currentQueryDate to match the granularity.
     */
    private String mTimePattern = "yyyy-MM-dd";
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;
    private String id;
    private CustomBottomInverterMorePopup popup;
    /**
     * Id of the last radio button handled, so a repeated callback for the same button neither
     * reloads the chart nor queries again.
     */
    private int preCheckedId;
    /**
     * Date whose data is on screen. Every period change writes it through setTime, and both the
     * picker and getCalendar start from it.
     */
    private Date currentQueryDate = new Date();
    /**
     * Upper bound, captured when the activity is created, for deciding whether the forward arrow
     * is shown.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound for the back arrow. initView replaces it with the picker's range start.
     */
    private Date startDate = new Date();

    @Override
    public OverviewInverterDetailViewModel initViewModel() {
        return new OverviewInverterDetailViewModel(getApplication(), this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_inverter_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same id goes into every request body and is passed on to the landscape chart screen.
        this.id = getIntent().getStringExtra("deviceID");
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

    private void initView() {
        setTvTitle(getString(R.string.inverter));
        // Exposes this activity to page scripts under the name window. The plain WebViewClient
        // keeps page loads inside this WebView instead of handing them to another app.
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient());
        // Day is the starting granularity, so the line chart page loads first. The radio listener
        // swaps pages when the mode changes.
        binding.webView.loadUrl("file:///android_asset/invLineChart.html");



        //时间选择器
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A confirmed pick becomes the new query date and is fetched again with the
                // loading dialog.
                setTime(date);
                requestHistory(true);
            }
        });
        // In the custom picker layout, the close icon dismisses without a result. The confirm text
        // calls returnData, which delivers the selection to onTimeSelect above, and then
        // dismisses.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView close = v.findViewById(R.id.iv_timepicker_close);
                TextView sure = v.findViewById(R.id.tv_timepicker_sure);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // timePickerView is assigned in the period-label click handler before
                        // show, so it is set whenever these buttons can be pressed.
                        timePickerView.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        // The selectable range runs from the first day of 2010 to the moment initView runs.
        // startDate keeps the same lower bound for the back-arrow check in setTime.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2010, 0, 1);
        startDate = selectedDate.getTime();
        mTimePickerBuilder.setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setOutSideCancelable(true)                            //点击屏幕，点在控件外部范围时，是否取消显示
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(selectedDate, Calendar.getInstance())        //起始终止年月日设定
                .setOutSideColor(getResources().getColor(R.color._80141414, null)) //设置选择器外部的颜色
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // Labels the current day. If the view model's period state is not ready yet, setTime only
        // stores the date.
        setTime(new Date());
    }

    private void initListener() {
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // A pull refresh reloads the detail and the history without the blocking loading dialog.
        // The multiRequest observer stops the spinner.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The copy icon and row 0 of the info sheet share copySN.
        binding.copyIcon.setOnClickListener(this::copySN);
        binding.middleLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showMorePop();
            }
        });
        // Today is the starting selection, matching the initial day pattern and chart page.
        preCheckedId = binding.includedTitleBar.radioToday.getId();
        binding.includedTitleBar.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Without the period state the change is ignored and preCheckedId is left as it
                // was, so the same button is handled on a later callback.
                if (viewModel.timeIncreaseReduce.getValue() == null) return;
                if (preCheckedId == checkedId) return;
                preCheckedId = checkedId;
                // Each branch sets the granularity code, the label pattern and the chart page. The
                // page is reloaded only when the URL differs, so moving between month, year and
                // lifetime keeps the history page loaded.
                if (checkedId == binding.includedTitleBar.radioToday.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/invLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invLineChart.html");
                    }
                } else if (checkedId == binding.includedTitleBar.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else if (checkedId == binding.includedTitleBar.radioYear.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else {
                    // Any other button means lifetime, code 4. Its pattern does not matter,
                    // because setTime shows the all label instead.
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                }
                // Relabels the same date under the new pattern and then fetches again. For
                // example, switching from day to month keeps the date but shows only its year and
                // month.
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        // Clicking the period label opens the date picker. Lifetime has no date to choose, so that
        // case returns early.
        binding.includedTitleBar.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce.getValue() == null) return;
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) return;
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 4) return;
                // The six flags select the year, month, day, hour, minute and second columns. Day
                // mode therefore shows three columns, month mode two and year mode one.
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // The picker is rebuilt on every open so its columns match the current mode. It is
                // preset to currentQueryDate.
                timePickerView = mTimePickerBuilder.build();
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(currentQueryDate);
                timePickerView.setDate(selectedDate);
                timePickerView.show();
            }
        });
        // This end icon steps one period back (delta -1). It does nothing while the back arrow is
        // flagged hidden.
        binding.includedTitleBar.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce.getValue() == null) return;
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) return;
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getReduceShow().getValue()))
                    return;
                // getCalendar moves by a day, a month or a year, depending on the mode.
                Calendar calendar = getCalendar(-1);
                Date newDate = calendar.getTime();
                setTime(newDate);
                //加载数据
                requestHistory(true);
            }
        });
        // The start icon steps one period forward (delta +1), unless the increase flag is false.
        binding.includedTitleBar.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce.getValue() == null) return;
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getIncreaseShow().getValue()))
                    return;
                Calendar calendar = getCalendar(1);
                Date newDate = calendar.getTime();
                setTime(newDate);
                requestHistory(true);
            }
        });
        binding.chartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the intent's device id. The two handlers below read the id from the loaded
                // device record instead, so that record must have arrived before they are clicked.
                Intent intent = new Intent(mContext, ChartLandInverterActivity.class);
                intent.putExtra("deviceID", id);
                startActivity(intent);
            }
        });
        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, InverterDetailsActivity.class);
                intent.putExtra("deviceID", viewModel.device.getValue().getId());
                startActivity(intent);
            }
        });
        binding.mpptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", viewModel.device.getValue().getId());
                intent.putExtra("isPlant", false);
                mContext.startActivity(intent);
            }
        });
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // While the section opens, the scroll view jumps to its end so the revealed rows
                // come into view. Collapse updates are ignored.
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow icon is rotated to match the new state before the animated toggle
                // starts.
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.collapseIcon, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.collapseIcon, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });
    }

    /**
     * Builds the info sheet from the loaded device. It does nothing until the detail call has
     * filled viewModel.device.
     */
    private void showMorePop() {
        if (viewModel.device.getValue() == null) return;
        // Row order is fixed. Row 0 is the serial with a copy icon, row 1 is the custom name with
        // an edit icon, and the rest are read-only with -1 as their icon. The click handler and
        // the name observer both depend on these positions.
        List<CustomBottomInverterMorePopup.Item> items = new ArrayList<>();
        String text1 = getString(R.string.sn_upper);
        String text2 = viewModel.device.getValue().getSn();
        items.add(new CustomBottomInverterMorePopup.Item(text1, text2, R.drawable.icon_copy_sn));

        String text3 = getString(R.string.custom_name);
        String text4 = viewModel.device.getValue().getName();
        items.add(new CustomBottomInverterMorePopup.Item(text3, text4, R.drawable.icon_edit_white));

        String text5 = getString(R.string.status);
        // A grid value of 1 reads as on-grid. Any other value, 0 included, reads as off-grid.
        String text6 = viewModel.device.getValue().getGrid() == 1 ? mContext.getString(R.string.on_grid) : mContext.getString(R.string.off_grid);
        items.add(new CustomBottomInverterMorePopup.Item(text5, text6, -1));

        String workMode = viewModel.device.getValue().getWorkMode();
        String text7 = getString(R.string.work_mode);
        // StringFormatUtil turns the raw work mode code into display text.
        String text8 = StringFormatUtil.getWorkMode(mContext, workMode);
        items.add(new CustomBottomInverterMorePopup.Item(text7, text8, -1));

        String text9 = getString(R.string.model);
        String text10 = viewModel.device.getValue().getModel();
        items.add(new CustomBottomInverterMorePopup.Item(text9, text10, -1));

        String text11 = getString(R.string.version_master);
        String text12 = viewModel.device.getValue().getVersion().getMaster();
        items.add(new CustomBottomInverterMorePopup.Item(text11, text12, -1));

        String text13 = getString(R.string.version_slaver);
        String text14 = viewModel.device.getValue().getVersion().getSlave();
        items.add(new CustomBottomInverterMorePopup.Item(text13, text14, -1));

        String text15 = getString(R.string.version_arm);
        String text16 = viewModel.device.getValue().getVersion().getManager();
        items.add(new CustomBottomInverterMorePopup.Item(text15, text16, -1));

        OnItemChildClickListener listener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only rows 0 and 1 act. Every other row only logs.
                if (position == 0) {
                    copySN(view);
                } else if (position == 1) {
                    editName(view);
                } else KLog.e("Fox", "Not available item");
            }
        };
        // Kept in a field so the name observer can update row 1 after a rename.
        popup = new CustomBottomInverterMorePopup(mContext, items, listener);
        PopupInfo info = new PopupInfo();
        info.autoDismiss = Boolean.TRUE;
        // Sheet height is capped at 80% of the window; a 2000 px window, for example, allows 1600
        // px.
        info.maxHeight = (int) (Utils.getWindowHeight(this) * 0.8);
        info.hasShadowBg = Boolean.FALSE;
        popup.popupInfo = info;
        popup.show();
    }

    /**
     * Shows the success toast, then copies the serial to the clipboard through Utils. The device
     * must already be loaded.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(this, viewModel.device.getValue().getSn());
    }

    /**
     * Opens a centred input prefilled with the current name. On confirm it shows the loading
     * dialog and sends the id, the typed name and category device to deviceCustomEdit.
     */
    private void editName(View view) {
        BasePopupView popup = new CustomCenterInputPopup(mContext, getString(R.string.change_inverter_name_title),
                getString(R.string.prompt_please_input_the_name), viewModel.device.getValue().getName(), new ResultCallback<String>() {
            @Override
            public void callBack(String result) {
                showLoading();
                Map<String, Object> body = new HashMap<>();
                body.put("id", viewModel.device.getValue().getId());
                body.put("name", result);
                body.put("category", "device");
                viewModel.deviceCustomEdit(body, mDialogViewModel);
            }
        }, new ResultCallback2<String>() {
            // Returns true for every input, empty text included.
            @Override
            public boolean callBack(String result) {
                return true;
            }
        });
        PopupInfo info = new PopupInfo();
        info.autoDismiss = Boolean.TRUE;
        // Width is capped at 80% of the window, and the navigation bar is drawn transparent.
        info.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        info.navigationBarColor = mContext.getColor(R.color.transparent);
        popup.popupInfo = info;
        popup.show();
    }

    /**
     * Makes the same two calls as request, but relies on the swipe spinner instead of the loading
     * dialog.
     */
    private void refresh() {
        // The counter covers two calls, the detail and the history. The multiRequest observer ends
        // the refresh when it drops to 0.
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(id, "device", mDialogViewModel);
        requestHistory(false);
    }

    private void request() {
        showLoading();
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(id, "device", mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Chooses the endpoint by granularity. Code 1 asks for raw samples of one day, and any other
     * code asks for a report. The picker type must already be set, because it is read here without
     * null checks.
     */
    private void requestHistory(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * Asks for four power series over the whole day containing date. The time of day is dropped,
     * since only year, month and day are sent.
     */
    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceID", id);
        body.put("custom", false);
        body.put("variables", new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> date1 = new HashMap<>();
        date1.put("year", calendar.get(Calendar.YEAR));
        // Calendar months count from 0, so January is sent as 1 and December as 12.
        date1.put("month", calendar.get(Calendar.MONTH) + 1);
        date1.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        body.put("date", date1);
        viewModel.queryDeviceHistoryRaw(body, mDialogViewModel);
    }

    /**
     * Asks for four energy totals. The full date is sent in every mode, and dimension carries the
     * granularity.
     */
    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceID", id);
        body.put("custom", false);
        body.put("variables", new String[]{"input", "loads", "feedin", "gridConsumption"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> date1 = new HashMap<>();
        date1.put("year", calendar.get(Calendar.YEAR));
        date1.put("month", calendar.get(Calendar.MONTH) + 1);
        date1.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        body.put("date", date1);
        // Maps codes to dimensions: 2 is month, 3 is year, and 4 or any unknown code is lifetime.
        // requestHistory calls this method only for codes other than 1.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 1) {
            body.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 2) {
            body.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 3) {
            body.put("dimension", "year");
        } else {
            body.put("dimension", "lifetime");
        }
        viewModel.queryDeviceHistoryReport(body, mDialogViewModel);
    }

    /**
     * Registers four observers tied to this activity's lifecycle: device detail, history data,
     * renamed device and the pending request count.
     */
    private void setCallback() {
        viewModel.device.observe(this, new Observer<DeviceDetailModel.Device>() {
            @Override
            public void onChanged(DeviceDetailModel.Device device) {
                // State codes: 1 is normal; 2 is faulty, with the text replaced by the fault label
                // plus an arrow; 4 is alarm; 3 and every other value show offline.
                if (device.getState() == 1) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.currentText, "normal");
                } else if (device.getState() == 2) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.currentText, "faulty");
                    binding.currentText.setText(mContext.getResources().getString(R.string.fault) + " >");
                } else if (device.getState() == 4) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.currentText, "alarm");
                } else {
                    StringFormatUtil.updateStatusTextView(mContext, binding.currentText, "offline");
                }
                binding.timeText.setText(device.getDataUpdateTime());
                binding.energyText.setText(device.getOperatingPower().getValue());
                binding.totalText.setText(device.getOperatingPower().getUnit());

                // rate arrives as a string. It is truncated toward zero and clamped to 0–100 for
                // the progress bar, so "123.7" becomes 123 and then 100, and "-5" becomes 0.
                int rate = (int) Float.parseFloat(device.getRate());
                if (rate > 100) {
                    rate = 100;
                } else if (rate < 0) {
                    rate = 0;
                }
                binding.pvPowerProgress.setProgress(rate);
                // voltageText and dcPowerText both receive the serial. powerText gets the custom
                // name, or stays empty when the name is unset.
                binding.voltageText.setText(device.getSn());
                binding.dcPowerText.setText(device.getSn());
                if (TextUtils.isEmpty(device.getName())) {
                    binding.powerText.setText("");
                } else {
                    binding.powerText.setText(device.getName());
                }

                // Today's and total yield each split into a value view and a unit view, as
                // operating power does above.
                binding.efficiencyText.setText(device.getYieldToday().getValue());
                binding.runtimeText.setText(device.getYieldToday().getUnit());
                binding.modeText.setText(device.getYieldTotal().getValue());
                binding.serialText.setText(device.getYieldTotal().getUnit());

                // The settings entry and its divider appear only when the device allows settings.
                binding.mpptText.setVisibility(device.isSettingEnable() ? View.VISIBLE : View.GONE);
                binding.dividerView.setVisibility(device.isSettingEnable() ? View.VISIBLE : View.GONE);

                // Type 1 labels the figures as PV. Any other type labels them as AC output.
                if (device.getOperatingPowerType() == 1) {
                    binding.todayText.setText(R.string.pv_power);
                    binding.lifetimeText.setText(R.string.today_pv_yield);
                    binding.totalYieldTitle.setText(R.string.total_pv_yield);
                } else {
                    binding.todayText.setText(R.string.output_ac_power);
                    binding.lifetimeText.setText(R.string.today_output_yield);
                    binding.totalYieldTitle.setText(R.string.total_output_yield);
                }
                // The bundled inverter image shows while the device image loads and also when
                // loading fails.
                Glide.with(mContext).load(device.getImg()).placeholder(R.mipmap.image_device_inverter).error(R.mipmap.image_device_inverter).into(binding.pvIcon);
                // Integrated devices show topLayout pulsing between 30% and full opacity, 1.5 s
                // each way, reversing endlessly.
                if (device.isIntegrated()) {
                    binding.topLayout.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
                    animation.setDuration(1500);//设置动画时长
                    animation.setRepeatCount(Animation.INFINITE); // 设置重复次数为无限循环
                    animation.setRepeatMode(Animation.REVERSE); // 设置重复模式为反向循环
                    // The listener restarts the pulse on every reattach and clears it on detach.
                    // The direct start below covers a view that is already attached.
                    binding.topLayout.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            binding.topLayout.startAnimation(animation);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            binding.topLayout.clearAnimation();
                        }
                    });
                    if (binding.topLayout.isAttachedToWindow()) {
                        binding.topLayout.startAnimation(animation);
                    }
                } else {
                    binding.topLayout.setVisibility(View.GONE);
                }
            }
        });
        viewModel.history.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel energyStorageHistoryModel) {
                // Charts are redrawn only when the model reports isDisplay. Otherwise the previous
                // chart stays.
                if (energyStorageHistoryModel.isDisplay()) {
                    reloadWebView(energyStorageHistoryModel);
                }
            }
        });
        viewModel.name.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Keeps the cached device in step, so later sheets and rename dialogs show the new
                // name. If a sheet was created, its row 1 is updated too.
                viewModel.device.getValue().setName(value);
                if (OverviewInverterDetailActivity.this.popup != null) {
                    OverviewInverterDetailActivity.this.popup.updateDeviceName(1, value);
                }
                if (TextUtils.isEmpty(value)) {
                    binding.powerText.setText("");
                } else {
                    binding.powerText.setText(value);
                }
            }
        });
        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer multiRequest) {
                // Null or 0 means nothing is pending, so the pull spinner stops. Intermediate
                // counts leave it running.
                if (multiRequest == null || multiRequest == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Serialises the whole model with Gson and calls the page's echarts function with the JSON as
     * a quoted string argument.
     */
    private void reloadWebView(PlantHistoryModel model) {
        final StringBuilder builder = new StringBuilder();
        Gson converter = new Gson();
        builder.append("echarts('").append(converter.toJson(model)).append("')");
        final String script = builder.toString();
        // The call runs 300 ms later on the UI thread, which gives a page just loaded by a mode
        // switch time to finish. The script's return value is only logged.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 300);
    }

    /**
     * The date is stored first, so later requests use it even when the period state is missing.
     */
    private void setTime(Date selectedDate) {
        currentQueryDate = selectedDate;
        if (viewModel.timeIncreaseReduce.getValue() == null) return;
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) return;
        // Lifetime has no date, so both arrows hide and the label reads all.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 4) {
            viewModel.timeIncreaseReduce.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(getString(R.string.all));
        } else {
            // The back arrow shows unless Utils.isBefore finds the date before startDate at this
            // granularity. The forward arrow shows unless Utils.isAfter finds it after
            // currentDate.
            viewModel.timeIncreaseReduce.getValue().setReduceShow(!Utils.isBefore(selectedDate, startDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(!Utils.isAfter(selectedDate, currentDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(selectedDate));
        }
    }

    /**
     * Shifts a copy of currentQueryDate by delta units: days for code 1, months for code 2, years
     * otherwise. Calendar.add clamps the day, so one month forward from January 31 lands on the
     * last day of February.
     */
    private Calendar getCalendar(int delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, delta);
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, delta);
        } else {
            calendar.add(Calendar.YEAR, delta);
        }
        return calendar;
    }
}
