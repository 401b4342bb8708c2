/*
 * Shows the detail screen for one EMS device: it reads the device and plant ids from the launching
 * intent, asks the view model for the device detail, and fills the status, counts, signal, network
 * and power-limit views whenever the emsDetail LiveData changes. A period selector (day, month,
 * year, or a fourth all-time button) sets the picker type in timeIncreaseReduce together with
 * mTimePattern and currentQueryDate. setTime then refreshes the arrows and label, and
 * requestHistory asks the view model for raw curve data for a day or report data for other
 * periods. The WebView is switched between two local chart pages to match the period. History
 * calls do nothing until emsDetail holds a value, and the side panels open related screens using
 * fields of that same detail.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.ui.view.main.ems.EmsSettingActivity;
import com.valroto.foxcloud.ui.view.main.ems.EmsSystemDiagramActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewEmsDetailViewModel;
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

import net.cachapa.expandablelayout.ExpandableLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.OverviewEmsDetailBinding;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

public class OverviewEmsDetailActivity extends BaseTopBarActivity<OverviewEmsDetailBinding, OverviewEmsDetailViewModel> {

    /**
     * Device id from the "deviceID" extra, or null if the caller left it out; it is passed to the
     * detail query and to the landscape chart screen.
     */
    private String id;
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;
    /**
     * Format for the selected-period label; the period listener changes it before calling setTime,
     * which formats with it, so the label follows the newly chosen period.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Date of the period on screen; setTime writes it, and getCalendar, requestHistory and the
     * date picker read it.
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the activity is created and used as the upper bound when setTime decides whether
     * the forward arrow may show.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound for the backward arrow; initView replaces this default with the start of the
     * picker range.
     */
    private Date startDate = new Date();

    /**
     * Last checked radio id, so a repeated callback for the same button neither clears nor
     * re-requests history.
     */
    private int preCheckedId;

    /**
     * Plant id from the "plantId" extra, forwarded only to the system diagram screen.
     */
    private String plantID;
    private CustomBottomInverterMorePopup popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("deviceID");
        plantID = getIntent().getStringExtra("plantId");
        initView();

        initListener();

        setCallback();

        // Only the detail is loaded here; history is fetched later by the period controls through
        // requestHistory, which waits for that detail.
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
     * Reached only from the popup row at position 0, and showMorePop builds that popup only after
     * checking emsDetail, so the detail read here existed when the popup opened.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(OverviewEmsDetailActivity.this, viewModel.emsDetail.getValue().getSn());
    }

    private void initView() {
        setTvTitle(getString(R.string.accessories));

        // Exposes this activity to the page's scripts under the name "window"; the plain
        // WebViewClient keeps page navigation inside this WebView.
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient());
        // Day is the starting period, so the line-chart page loads first; the period listener
        // swaps to the history chart page for the other periods.
        binding.webView.loadUrl("file:///android_asset/invLineChart.html");

        // Confirming a date stores it as the query date, refreshes arrows and label, and
        // re-requests history with loading shown.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                requestHistory(true);
            }
        });
        // The custom layout supplies its own close and confirm buttons; their handlers read the
        // timePickerView field at click time, so they act on whichever picker the date-panel click
        // built last.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {

                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_timepicker_close);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_timepicker_sure);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel selection to onTimeSelect above before the
                        // dialog closes.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        // Calendar months start at 0, so this is the first day of the given year; set(year, month,
        // day) leaves the hour and minute at the current time.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2010, 0, 1);
        this.startDate = startCalendar.getTime();
        // The picker range runs from that start to the moment initView runs, the same span that
        // startDate and currentDate bound in setTime.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startCalendar, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)));
        // Sets the label and arrow flags for today using whatever picker type the view model
        // starts with.
        setTime(new Date());


        // A saved identity of 1 hides the settings panel, while any other value or a missing key
        // (default -1) shows it; the emsDetail observer later overrides this from isSettingEnable.
        int spIdentity = SPUtils.getInstance().getInt("spIdentity", -1);
        if (spIdentity == 1) {
            binding.pvLayout.setVisibility(View.GONE);
        } else {
            binding.pvLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        // Spinner scales in, starting 20 px above the top and resting 100 px down.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the device detail, not the history.
                refresh();
            }
        });

        binding.gridLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showMorePop();
            }
        });

        // Starts from the Today button, matching the day pattern and the line-chart page loaded in
        // initView.
        preCheckedId = binding.panelBinding.radioToday.getId();
        binding.panelBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Re-selecting the same button is ignored, so history is neither cleared nor
                // refetched.
                if (preCheckedId == checkedId) return;
                // Clears the old series before the new period's data arrives.
                viewModel.emsHistory.setValue(null);
                preCheckedId = checkedId;

                // Each branch sets the picker type (1 day, 2 month, 3 year, 4 for the remaining
                // button) and the label pattern, and loads a chart page only when the WebView is
                // not already showing it, so moving between month, year and the fourth button does
                // not reload the history page.
                if (checkedId == binding.panelBinding.radioToday.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/invLineChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invLineChart.html");
                } else if (checkedId == binding.panelBinding.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                } else if (checkedId == binding.panelBinding.radioYear.getId()) {
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                } else {
                    // The fourth button keeps the year pattern, but for type 4 setTime shows the
                    // all string instead of formatting a date.
                    viewModel.timeIncreaseReduce.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                }

                // The same date carries across the switch; e.g. a day query on the 15th becomes
                // that month in month view and that year in year view.
                setTime(currentQueryDate);
                requestHistory(true);

            }
        });

        binding.panelBinding.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 4) {
                    // 全部的情况，不支持
                    return;
                }
                // The six setType flags pick the year, month, day, hour, minute and second wheels,
                // so day view shows three wheels, month two, and year one.
                if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 1) { // 天
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 2) { // 月
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }

                // Rebuilt on every open so the newly set wheel type takes effect, then positioned
                // on the current query date.
                timePickerView = mTimePickerBuilder.build();
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(currentQueryDate);
                timePickerView.setDate(selectedDate);
                timePickerView.show();
            }
        });

        binding.panelBinding.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iconEnd steps one period back; it returns when the state is not ready or the
                // backward arrow is hidden, which setTime does at the lower bound.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null
                        || Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getReduceShow().getValue()))
                    return;

                // E.g. in month view on the 31st, Calendar.add moves to the previous month and
                // clamps to its last day if that month is shorter.
                Date okDate = getCalendar(-1).getTime();
                setTime(okDate); // 注意这里要检查时间
                requestHistory(true);
            }
        });

        binding.panelBinding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // iconStart steps one period forward under the same checks, using the
                // forward-arrow flag that setTime clears past currentDate.
                if (viewModel.timeIncreaseReduce.getValue() == null || viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue() == null
                        || Boolean.FALSE.equals(viewModel.timeIncreaseReduce.getValue().getIncreaseShow().getValue()))
                    return;

                Date okDate = getCalendar(1).getTime();
                setTime(okDate); // 注意这里要检查时间

                requestHistory(true);
            }
        });

        binding.icon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The landscape chart screen receives only the device id.
                Intent intent = new Intent(mContext, ChartLandEmsActivity.class);
                intent.putExtra("deviceID", id);
                startActivity(intent);
            }
        });

        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the loaded detail because gridStatus and the generator flag come from it.
                if (viewModel.emsDetail.getValue() == null) return;
                Intent intent = new Intent(mContext, EmsSystemDiagramActivity.class);
                intent.putExtra("plantId", plantID);
                // generatorFlag is sent only when the generator is enabled and its settings have
                // arrived; it is then true only for the value "enable", and otherwise the extra is
                // absent.
                if (viewModel.emsDetail.getValue() != null && viewModel.emsDetail.getValue().isGenEnable() && viewModel.emsSetting.getValue() != null) {
                    intent.putExtra("generatorFlag", "enable".equals(viewModel.emsSetting.getValue().getValues().get("gen_enable")));
                }
                intent.putExtra("gridStatus", viewModel.emsDetail.getValue().getGridStatus());
                startActivity(intent);
            }
        });

        binding.switchLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The generator screen receives the EMS id from the detail, not the intent's
                // device id.
                if (viewModel.emsDetail.getValue() == null) return;
                Intent intent = new Intent(mContext, GeneratorInfoActivity.class);
                intent.putExtra("emsID", viewModel.emsDetail.getValue().getId());
                startActivity(intent);
            }
        });

        binding.loadLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                // Opens the meter screen only when a meter exists and is enabled, the same
                // condition under which the observer shows this panel.
                if (viewModel.emsDetail.getValue() == null || viewModel.emsDetail.getValue().getEmsMeter() == null)
                    return;
                DeviceDetailModel.EMSMeter emsMeter = viewModel.emsDetail.getValue().getEmsMeter();
                if (!emsMeter.isMeterEnable()) return;
                Intent intent = new Intent(OverviewEmsDetailActivity.this, ModuleMeterInfoActivity.class);
                // Wraps the meter's rail id, model and status in the model sent as the
                // "gateway_device" extra, leaving the other text fields empty.
                RailModuleDeviceDetailModel.RailInfo rtu = new RailModuleDeviceDetailModel.RailInfo(emsMeter.getRailID(), "");
                RailModuleDeviceDetailModel.MeterInfo ct = new RailModuleDeviceDetailModel.MeterInfo(emsMeter.getDeviceModel(), "", emsMeter.getStatus());
                intent.putExtra("gateway_device", new RailModuleDeviceDetailModel(rtu, ct));
                startActivity(intent);
            }
        });

        binding.pvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings open only after the detail has loaded, keyed by its EMS id.
                if (viewModel.emsDetail.getValue() == null) return;
                Intent intent = new Intent(mContext, EmsSettingActivity.class);
                intent.putExtra("emsID", viewModel.emsDetail.getValue().getId());
                mContext.startActivity(intent);
            }
        });

        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // Scrolls to the bottom while expanding so the revealed list stays in view.
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

        binding.itemList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates icon6 to match the new state and animates the toggle.
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.icon6, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.icon6, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_ems_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OverviewEmsDetailViewModel initViewModel() {
        return new OverviewEmsDetailViewModel(getApplication(), this);
    }

    /**
     * Same detail query as request but without showLoading, since the swipe spinner is already
     * visible; the count of 1 is what the multiRequest observer waits to fall to 0 or null before
     * stopping the spinner.
     */
    private void refresh() {
        // 查询详情
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(id, "ems", mDialogViewModel);
    }

    /**
     * Initial load with loading shown; the count marks one outstanding request.
     */
    private void request() {
        showLoading();
        // 查询详情
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(id, "ems", mDialogViewModel);
    }

    /**
     * Raw query for the day curve, with four fixed power variables and the selected calendar date.
     * It reads the EMS id from emsDetail, so it is reached through requestHistory, which checks
     * for the detail first.
     */
    private void requestEmsDeviceHistoryRaw(Date date) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsID", viewModel.emsDetail.getValue().getId());
        paramMap.put("custom", false);

        String[] variables = new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"};
        paramMap.put("variables", variables);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so a date in March is sent as 3.
        dateMap.put("month", (calendar.get(Calendar.MONTH) + 1));
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));

        paramMap.put("date", dateMap);
        viewModel.queryEmsHistoryRaw(paramMap, mDialogViewModel);

    }

    /**
     * Report query for the longer periods: it sends an empty variable list and the full date, and
     * the dimension selects the period.
     */
    private void requestEmsDeviceHistoryReport(Date date) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsID", viewModel.emsDetail.getValue().getId());
        paramMap.put("custom", false);

        String[] variables = new String[]{};
        paramMap.put("variables", variables);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", (calendar.get(Calendar.MONTH) + 1));
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));

        paramMap.put("date", dateMap);

        // Type 1 maps to day, 2 to month, 3 to year and anything else to lifetime; since
        // requestHistory calls this only for types other than 1, in practice it sends month, year
        // or lifetime.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 1) {
            paramMap.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 2) {
            paramMap.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 3) {
            paramMap.put("dimension", "year");
        } else {
            paramMap.put("dimension", "lifetime");
        }
        viewModel.queryEmsHistoryReport(paramMap, mDialogViewModel);

    }

    /**
     * Entry point for every history load; it returns until the detail exists because both builders
     * read its EMS id, and loading=true calls showLoading first, which every caller here passes.
     */
    private void requestHistory(boolean loading) {
        if (viewModel.emsDetail.getValue() == null) return;
        if (loading) showLoading();

        // Day view uses the raw curve query; every other type goes to the report query.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 1) {
            // 历史曲线
            requestEmsDeviceHistoryRaw(currentQueryDate);
        } else {
            // 历史图表
            requestEmsDeviceHistoryReport(currentQueryDate);
        }

    }

    private void setCallback() {
        // Fills the header and panels from each new detail; a detail with the generator enabled
        // also triggers the generator settings query, whose result reaches the emsSetting observer
        // below.
        viewModel.emsDetail.observe(this, new Observer<DeviceDetailModel.EMS>() {
            @Override
            public void onChanged(DeviceDetailModel.EMS emsModel) {

                // State 0 shows online and any other value shows offline, the same rule as the
                // status row in the more popup.
                if (emsModel.getState() == 0) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.valueText11, "online");
                } else {
                    StringFormatUtil.updateStatusTextView(mContext, binding.valueText11, "offline");
                }

                // The default EMS image shows while loading and when the image fails to load.
                Glide.with(mContext)
                        .load(emsModel.getImg())
                        .placeholder(R.mipmap.image_device_ems)
                        .error(R.mipmap.image_device_ems)
                        .into(binding.icon7);

                binding.valueText21.setText(emsModel.getSn());

                binding.valueText23.setText(emsModel.getDataUpdateTime());

                binding.valueText8.setText(String.valueOf(emsModel.getCount().getTotal()));

                binding.valueText6.setText(String.valueOf(emsModel.getCount().getOnline()));

                binding.valueText2.setText(String.valueOf(emsModel.getCount().getFault()));

                binding.valueText4.setText(String.valueOf(emsModel.getCount().getOffline()));

                // Signals 1 to 4 pick the matching strength icons; 0, negatives and anything above
                // 4 fall to the empty-strength icon.
                int signal = emsModel.getSignal();
                switch (signal) {
                    case 1:
                        binding.icon9.setImageResource(R.drawable.icon_sign_strength_1);
                        break;
                    case 2:
                        binding.icon9.setImageResource(R.drawable.icon_sign_strength_2);
                        break;
                    case 3:
                        binding.icon9.setImageResource(R.drawable.icon_sign_strength_3);
                        break;
                    case 4:
                        binding.icon9.setImageResource(R.drawable.icon_sign_strength_4);
                        break;
                    default:
                        binding.icon9.setImageResource(R.drawable.icon_sign_strength_0);
                }

                binding.valueText18.setText(emsModel.getNetwork());

                // Power limit value and unit go into separate text views.
                binding.valueText14.setText(emsModel.getLimitSetPower().getValue());

                binding.valueText16.setText(emsModel.getLimitSetPower().getUnit());

                // 发电机
                if (emsModel.isGenEnable()) {
                    binding.switchLayout.setVisibility(View.VISIBLE);
                    // 查询发电机设置项
                    viewModel.getGeneratorSetting(emsModel.getId(), "gen", mDialogViewModel);
                } else {
                    binding.switchLayout.setVisibility(View.GONE);
                }

                // The meter panel shows only with an enabled meter, matching the guard in its
                // click handler.
                if (emsModel.getEmsMeter() != null && emsModel.getEmsMeter().isMeterEnable()) {
                    binding.loadLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.loadLayout.setVisibility(View.GONE);
                }

                // Overrides the identity-based visibility set in initView each time a detail
                // arrives.
                binding.pvLayout.setVisibility(emsModel.isSettingEnable() ? View.VISIBLE : View.GONE);

            }
        });

        viewModel.emsSetting.observe(this, new Observer<EmsSettingModel>() {
            @Override
            public void onChanged(EmsSettingModel emsSettingModel) {
                // Ignores a null model or a missing or empty gen_enable value, so the generator
                // label keeps its previous text.
                if (emsSettingModel == null || TextUtils.isEmpty((CharSequence) emsSettingModel.getValues().get("gen_enable")))
                    return;

                // Exactly "enable" shows the enable string, and any other non-empty value shows
                // disable.
                binding.valueText13.setText("enable".equals(emsSettingModel.getValues().get("gen_enable")) ? R.string.enable : R.string.disable);
            }
        });

        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Stops the pull-to-refresh spinner once the request count reaches 0 or is cleared
                // to null.
                if (integer == null || integer == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Builds the rows from the loaded detail and returns if there is none yet.
     */
    private void showMorePop() {

        if (viewModel.emsDetail.getValue() == null) return;
        List<CustomBottomInverterMorePopup.Item> dataList = new ArrayList<>();
        // Only the SN row carries an icon; the others pass -1 where a drawable id would go.
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.sn_upper), viewModel.emsDetail.getValue().getSn(), R.drawable.icon_copy_sn));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.model), viewModel.emsDetail.getValue().getModel(), -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.status), getString(viewModel.emsDetail.getValue().getState() == 0 ? R.string.online : R.string.offline), -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.network_method), viewModel.emsDetail.getValue().getNetwork(), -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.master_version), viewModel.emsDetail.getValue().getVersion().getMaster(), -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.slaver_version), viewModel.emsDetail.getValue().getVersion().getSlave(), -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.manager_version), viewModel.emsDetail.getValue().getVersion().getManager(), -1));

        popup = new CustomBottomInverterMorePopup(mContext, dataList, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position 0 is the SN row, so only it copies; taps on other rows are just logged.
                if (position == 0) {
                    copySN(view);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        // Caps the sheet at 80% of the window height, e.g. 1600 px on a 2000 px window, with the
        // cast dropping any fraction.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(this) * 0.8);
        popupInfo.isMoveUpToKeyboard = false;
        // The info object is attached before show so the blur, height cap and keyboard setting
        // apply.
        popup.popupInfo = popupInfo;
        popup.show();

    }

    /**
     * Stores the date as the query date and recomputes the arrows and label; callers must set
     * mTimePattern and the picker type first, because both are read here.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        // Type 4 has no stepping, so both arrows hide and the label shows the all string.
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 4) {
            viewModel.timeIncreaseReduce.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(getString(R.string.all));
        } else {
            // The backward arrow shows unless Utils.isBefore reports the date before startDate for
            // the current type; the forward arrow is decided the same way against currentDate with
            // Utils.isAfter.
            boolean canGoBackWard = !Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue());
            viewModel.timeIncreaseReduce.getValue().setReduceShow(canGoBackWard);

            boolean canGoForward = !Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue());
            viewModel.timeIncreaseReduce.getValue().setIncreaseShow(canGoForward);

            // A new formatter each call applies the current pattern, e.g. "yyyy-MM" gives the year
            // and month.
            String timeText = new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date);
            viewModel.timeIncreaseReduce.getValue().setSelectTime(timeText);
        }
    }

    /**
     * Returns a copy of currentQueryDate moved n days, months or years by type, with types 3 and 4
     * both moving by years; in day view, the first of a month with n = -1 gives the last day of
     * the previous month.
     */
    private Calendar getCalendar(int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 1) { // 天
            calendar.add(Calendar.DATE, n);
        } else if (viewModel.timeIncreaseReduce.getValue().getTimePickerType().getValue().intValue() == 2) { // 月
            calendar.add(Calendar.MONTH, n);
        } else {
            calendar.add(Calendar.YEAR, n);
        }
        return calendar;
    }

}
