/*
 * Shows one rail gateway device: a status section filled from a detail query, and a history chart
 * drawn by a page from the app's assets inside a WebView. onCreate reads the device id from the
 * intent, then builds the views, wires the listeners, registers the LiveData observers and sends
 * the first requests. Every period-dependent step reads the picker type held in the view model's
 * timeIncreaseReduce (1 day, 2 month, 3 year, 4 lifetime), together with currentQueryDate and
 * mTimePattern. After any date or period change, setTime runs before requestHistory so the arrows,
 * the label and the query all use the same date.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewGatewayDetailViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import unnamed.CustomLayoutListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.OverviewGatewayDetailBinding;
import com.lxj.xpopup.core.PopupInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import net.cachapa.expandablelayout.ExpandableLayout;

public class OverviewGatewayDetailActivity extends BaseTopBarActivity<OverviewGatewayDetailBinding, OverviewGatewayDetailViewModel> {
    /**
     * Device id taken from the "deviceID" extra; it is sent as railID in the history queries and
     * passed to the detail query.
     */
    private String id;
    /**
     * Rebuilt each time the picker is opened; the close and confirm buttons of the custom layout
     * refer to this field, so they act on the most recently built picker.
     */
    private TimePickerView timePickerView;
    /**
     * Recreated on every call to showMorePop.
     */
    private CustomBottomInverterMorePopup popup;
    /**
     * Pattern setTime uses for the period label; the radio listener sets it to yyyy-MM-dd for day,
     * yyyy-MM for month, and yyyy for year and lifetime.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Id of the last checked period radio, so a second notification for the same button is
     * ignored; it starts as the today radio.
     */
    private int preCheckedId;
    /**
     * Date whose period is on screen; setTime is the only method that reassigns it, and
     * getCalendar steps from it.
     */
    private Date currentQueryDate = new Date();
    /**
     * Captured once when the activity is created and never moved; setTime uses it as the upper
     * bound for the forward arrow.
     */
    private final Date currentDate = new Date();
    /**
     * Replaced in initView with the first day of 2010, which becomes the lower bound for the back
     * arrow.
     */
    private Date startDate = new Date();
    /**
     * Configured once in initView; only its column flags change before each build.
     */
    private TimePickerBuilder mTimePickerBuilder;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_gateway_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OverviewGatewayDetailViewModel initViewModel() {
        // The view model also receives this activity, not only the application.
        return new OverviewGatewayDetailViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, id stays null and is passed on unchanged to every request.
        id = getIntent().getStringExtra("deviceID");
        // initView runs first because it configures the picker builder and the initial label.
        // setCallback runs before request so the observers are in place before the first results
        // are posted.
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

    private void initListener() {
        // The pull-to-refresh indicator is shifted from -20 to 100 px and drawn in gray.
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            refresh();
        });
        binding.clNameSn.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showMorePop();
            }
        });
        // Today is the default period, so tapping the today radio first changes nothing.
        preCheckedId = binding.toolbarBinding.radioToday.getId();
        binding.toolbarBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (preCheckedId == checkedId) {
                return;
            }
            viewModel.history.setValue(null);
            preCheckedId = checkedId;
            // The day period uses the line chart page, and the other periods use the bar chart
            // page. The page is reloaded only when the WebView is showing a different URL.
            if (checkedId == binding.toolbarBinding.radioToday.getId()) {
                viewModel.timeIncreaseReduce.getValue().setTimePickerType(1);
                mTimePattern = "yyyy-MM-dd";
                if (!"file:///android_asset/railLine.html".equals(binding.webView.getUrl())) {
                    binding.webView.loadUrl("file:///android_asset/railLine.html");
                }
            } else if (checkedId == binding.toolbarBinding.radioMonth.getId()) {
                viewModel.timeIncreaseReduce.getValue().setTimePickerType(2);
                mTimePattern = "yyyy-MM";
                if (!"file:///android_asset/railBar.html".equals(binding.webView.getUrl())) {
                    binding.webView.loadUrl("file:///android_asset/railBar.html");
                }
            } else if (checkedId == binding.toolbarBinding.radioYear.getId()) {
                viewModel.timeIncreaseReduce.getValue().setTimePickerType(3);
                mTimePattern = "yyyy";
                if (!"file:///android_asset/railBar.html".equals(binding.webView.getUrl())) {
                    binding.webView.loadUrl("file:///android_asset/railBar.html");
                }
            } else {
                viewModel.timeIncreaseReduce.getValue().setTimePickerType(4);
                mTimePattern = "yyyy";
                if (!"file:///android_asset/railBar.html".equals(binding.webView.getUrl())) {
                    binding.webView.loadUrl("file:///android_asset/railBar.html");
                }
            }
            // The current query date is kept and set again, so the arrows and label follow the new
            // period, and then history is requested with the loading dialog.
            setTime(currentQueryDate);
            requestHistory(true);
        });
        binding.toolbarBinding.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifetime has no date to pick, so the picker is not opened.
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                // The six flags select the picker's columns: year, month and day for the day
                // period, year and month for month, and year only otherwise.
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // A new picker is built on every open and preset to the date now on screen.
                timePickerView = mTimePickerBuilder.build();
                Calendar instance = Calendar.getInstance();
                instance.setTime(currentQueryDate);
                timePickerView.setDate(instance);
                timePickerView.show();
            }
        });
        binding.toolbarBinding.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one period through getCalendar(-1). A null reduce flag still lets it
                // through, because only an explicit false blocks the step.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getReduceShow().getValue())) {
                    return;
                }
                Date time = getCalendar(-1).getTime();
                setTime(time);
                requestHistory(true);
            }
        });
        binding.toolbarBinding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one period; it is blocked only when the increase flag is
                // explicitly false.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Date time = getCalendar(1).getTime();
                setTime(time);
                requestHistory(true);
            }
        });
        binding.ivBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chart screen for the same device id this screen received.
                Intent intent = new Intent(mContext, ChartLandRailActivity.class);
                intent.putExtra("deviceID", id);
                startActivity(intent);
            }
        });
        binding.expandableLayout.setOnExpansionUpdateListener((expansionFraction, state) -> {
            // While expanding or expanded the content is scrolled to the bottom so the expanded
            // part stays in view.
            if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                binding.scrollContent.fullScroll(View.FOCUS_DOWN);
            }
        });
        binding.llFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the collapsible section with animation and rotates the ivLock icon to
                // match its new state.
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.ivLock, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.ivLock, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });

        binding.clMeterInfo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.gatewayDetail.getValue() == null) {
                    return;
                }
                // Hands the whole detail model to the meter screen as an extra, so that model type
                // has to be Serializable or Parcelable for this putExtra call to compile.
                Intent intent = new Intent(OverviewGatewayDetailActivity.this, ModuleMeterInfoActivity.class);
                intent.putExtra("gateway_device", viewModel.gatewayDetail.getValue());
                startActivity(intent);
            }
        });

        binding.tvValue11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.gatewayDetail.getValue() == null) {
                    return;
                }
                // The settings screen gets the id from the loaded rail info, not the id this
                // activity received.
                Intent intent = new Intent(mContext, RailModuleSettingsActivity.class);
                intent.putExtra("deviceID", viewModel.gatewayDetail.getValue().getRailInfo().getId());
                mContext.startActivity(intent);
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.accessories));
        // Exposes this activity to the page's scripts under the name window.
        binding.webView.addJavascriptInterface(this, "window");
        // A plain WebViewClient keeps page loads inside this WebView instead of handing them to a
        // browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // The line chart page matches the default day period.
        binding.webView.loadUrl("file:///android_asset/railLine.html");
        // A picked date goes through the same path as the arrows: setTime, then a history request
        // with the loading dialog.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                requestHistory(true);
            }
        });
        mTimePickerBuilder
                .setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        final ImageView ivClose = (ImageView) v.findViewById(R.id.iv_timepicker_close);
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_timepicker_sure);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
        // Only year, month and day are set, so the time of day stays at the current time. The same
        // calendar is the picker's lower range bound.
        Calendar startTime = java.util.Calendar.getInstance();
        startTime.set(Calendar.YEAR, 2010);
        startTime.set(Calendar.MONTH, 0);
        startTime.set(Calendar.DAY_OF_MONTH, 1);
        startDate = startTime.getTime();
        // The picker's upper bound is the moment initView runs.
        mTimePickerBuilder
                .setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startTime, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        // Sets the initial label. If the picker type is not available yet, setTime only stores the
        // date.
        setTime(new Date());
        // The alarm section is hidden only when the stored identity is 1; a missing key reads as
        // -1 and keeps it visible.
        if (SPUtils.getInstance().getInt("spIdentity", -1) == 1) {
            binding.clAlarm.setVisibility(View.GONE);
        } else {
            binding.clAlarm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swipe refresh shows no loading dialog, because the swipe indicator is already visible. The
     * count of 2 matches the detail query plus the one history query sent here.
     */
    private void refresh() {
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryGatewayDetail(id, mDialogViewModel);
        requestHistory(false);
    }

    /**
     * First load: same two requests as refresh, but behind the loading dialog.
     */
    private void request() {
        showLoading();
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryGatewayDetail(id, mDialogViewModel);
        requestHistory(false);
    }

    /**
     * The day period fetches raw data through its own call; month, year and lifetime go through
     * the report call.
     */
    private void requestHistory(boolean showDialog) {
        if (showDialog) {
            showLoading();
        }
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * Builds {railID, date:{year, month, day}}. Calendar.MONTH counts from 0, so a date in March
     * is sent as month 3.
     */
    private void requestDeviceHistoryRaw(Date currentQueryDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("railID", id);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        Map<String, Object> date = new HashMap<>();
        date.put("year", calendar.get(Calendar.YEAR));
        date.put("month", calendar.get(Calendar.MONTH) + 1);
        date.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", date);
        viewModel.queryGatewayHistoryRaw(map, mDialogViewModel);
    }

    /**
     * The full date is always sent; the dimension field tells the query which period to report.
     * Type 1 maps to day, 2 to month, 3 to year, and any other value to lifetime.
     */
    private void requestDeviceHistoryReport(Date currentQueryDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("railID", id);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        Map<String, Object> date = new HashMap<>();
        date.put("year", calendar.get(Calendar.YEAR));
        date.put("month", calendar.get(Calendar.MONTH) + 1);
        date.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", date);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryGatewayHistoryReport(map, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.gatewayDetail.observe(this, new Observer<RailModuleDeviceDetailModel>() {
            @Override
            public void onChanged(RailModuleDeviceDetailModel bean) {
                // Communication 1 shows online; any other value shows offline.
                if (bean.getRailInfo().getCommunication() == 1) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.tvValue5, "online");
                } else {
                    StringFormatUtil.updateStatusTextView(mContext, binding.tvValue5, "offline");
                }
                binding.tvValue6.setText(bean.getRailInfo().getSn());
                binding.tvUpdateTime.setText(bean.getRailInfo().getDataUpdateTime());
                binding.tvValue3.setText(bean.getRailInfo().getPower().getValue());
                binding.tvDevicePowerUnit.setText(bean.getRailInfo().getPower().getUnit());

                binding.tvValue7.setText(bean.getRailInfo().getLimitSetPower().getValue());
                binding.tvLimitPowerUnit.setText(bean.getRailInfo().getLimitSetPower().getUnit());

                // Signal levels 1 to 4 pick the matching icon; 0 or any other value shows the
                // empty strength icon.
                switch (bean.getRailInfo().getSignal()) {
                    case 1:
                        binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_1);
                        break;
                    case 2:
                        binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_2);
                        break;
                    case 3:
                        binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_3);
                        break;
                    case 4:
                        binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_4);
                        break;
                    default:
                        binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_0);
                        break;
                }

                // The placeholder and the error image are the same default gateway picture, so a
                // missing or failed image URL leaves that picture in place.
                Glide.with(mContext)
                        .load(bean.getRailInfo().getImg())
                        .placeholder(R.mipmap.image_device_gateway)
                        .error(R.mipmap.image_device_gateway)
                        .into(binding.ivGateway);
            }
        });
        viewModel.history.observe(this, new Observer<PlantHistoryModel>() {
            @Override
            public void onChanged(PlantHistoryModel bean) {
                // The chart is redrawn only when the model says it should be displayed.
                if (bean.isDisplay()) {
                    reloadWebView(bean);
                }
            }
        });
        // The shared request counter reaching 0, or being null, stops the swipe indicator.
        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer bean) {
                if (bean == null || bean == 0) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The whole history model is serialized with Gson and passed as a single-quoted string to the
     * page's echarts function. The call runs 300 ms later on the WebView's thread, and its result
     * is only logged.
     */
    private void reloadWebView(PlantHistoryModel bean) {
        String elecChartData = new Gson().toJson(bean);
        String script = "echarts('" + elecChartData + "')";
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Nova Energy", value);
                    }
                });
            }
        }, 300);
    }

    /**
     * The date is stored before any check, so getCalendar and requestHistory use it even when the
     * picker type is still unknown.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null) {
            return;
        }
        // Lifetime view: no stepping between periods
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 4) {
            viewModel.timeIncreaseReduce.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(getString(R.string.all));
            return;
        }
        // The back arrow shows unless the date is before startDate, and the forward arrow shows
        // unless it is after currentDate. The picker type is passed to both checks. The label
        // formats currentQueryDate with mTimePattern, so the month period shows year and month
        // only.
        viewModel.timeIncreaseReduce.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
        viewModel.timeIncreaseReduce.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue()));
        viewModel.timeIncreaseReduce.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(currentQueryDate));
    }

    /**
     * Shifts the current query date by amount days, months or years for types 1, 2 and anything
     * else. Calendar.add clamps the day, so stepping back one month from the 31st of a month lands
     * on the last day of a shorter month.
     */
    private Calendar getCalendar(int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, amount);
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, amount);
        } else {
            calendar.add(Calendar.YEAR, amount);
        }
        return calendar;
    }

    private void showMorePop() {
        // Nothing opens until the detail has loaded, because every row reads from it.
        if (viewModel.gatewayDetail.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> data = new ArrayList<>();
        // The rows are SN with a copy icon, device model and firmware version. Only row 0 reacts
        // to a tap; the others just log.
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.sn_upper), viewModel.gatewayDetail.getValue().getRailInfo().getSn(), R.drawable.icon_copy_sn));
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.device_type), viewModel.gatewayDetail.getValue().getRailInfo().getModel(), -1));
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.firmware_version), viewModel.gatewayDetail.getValue().getRailInfo().getFirmwareVersion(), -1));
        popup = new CustomBottomInverterMorePopup(mContext, data, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    copySN(view);
                } else {
                    KLog.e("Nova", "Not available item");
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        // The sheet is capped at 80% of the window height, closes on an outside touch and has no
        // shadow behind it.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(this) * 0.8);
        popupInfo.hasShadowBg = Boolean.FALSE;
        popup.popupInfo = popupInfo;
        popup.show();
    }

    private void copySN(View view) {
        // The toast is shown before the copy. The detail is not null here, because the popup that
        // calls this only opens once the detail has loaded.
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(this, viewModel.gatewayDetail.getValue().getRailInfo().getSn());
    }
}
