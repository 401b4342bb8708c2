/*
 * Shows and edits one selected battery at a time out of a swipeable list of battery cards, with a
 * history chart drawn in a WebView, charging time slots, minimum state-of-charge settings and a
 * scheduler status. Every piece of data flows through the activity-scoped DeviceViewModel: the
 * fragment issues queries with mDialogViewModel attached, and LiveData observers registered in
 * setCallback write the answers back into the cards and labels. The snapped card position, held in
 * viewModel.batteryIndex, decides which battery every query, edit and navigation targets. The time
 * selector keeps currentQueryDate and a picker type (1 day, 2 month, 3 year, 4 lifetime), and
 * together they decide the chart page, the query kind and the date label. onViewCreated must run
 * initView, initListener and setCallback in that order, and removeCallbackAndListener undoes the
 * listeners and observers.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.net.model.battery.MinSocModel;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.ModeSchedulerManuallySettingActivity;
import com.valroto.foxcloud.ui.view.main.device.BatteryDetailsActivity;
import com.valroto.foxcloud.ui.view.main.device.ChartLandBatteryActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ChargingEditTimeActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ModeSchedulerActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomBatteryMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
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

import org.json.JSONObject;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.OnItemClickListener2;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import androidx.activity.result.ActivityResultCallback;
import unnamed.ChargingTimeAdapter;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import androidx.activity.result.contract.ActivityResultContract;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.FragmentDeviceBatteryBinding;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.BatteryAdapter;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * Screen for the battery tab; layout, binding and view model types are supplied to MyBaseFragment,
 * which provides binding, viewModel, mContext and mDialogViewModel.
 */
public class DeviceFragmentBattery extends MyBaseFragment<FragmentDeviceBatteryBinding, DeviceViewModel> {
    /**
     * Holds one placeholder or loaded Battery per device; it switches to infinite mode when there
     * is more than one, so raw adapter positions can exceed the battery count.
     */
    private BatteryAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;
    /**
     * Last "more" popup shown, kept so a later name change can update its first row in place.
     */
    private CustomBottomBatteryMorePopup popup;
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * SimpleDateFormat pattern for the date label, switched together with the picker type by the
     * radio group.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Rebuilt on every title tap; the close and confirm buttons of the custom layout act on
     * whichever instance this field holds at click time.
     */
    private TimePickerView timePickerView;
    private int timePickerType = 1;
    /**
     * Date that history queries and the label refer to; it is moved by the arrows, the picker and
     * the initial setTime call.
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the fragment is constructed and used as the upper bound for the forward arrow.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound for the back arrow, overwritten in initView with the first day of 2010.
     */
    private Date startDate = new Date();
    /**
     * Id of the radio button last handled, so a repeated callback for the same button does
     * nothing.
     */
    private int preCheckedId;
    /**
     * Stays true only until the first range change; while true, a finished page load redraws any
     * history already held.
     */
    private boolean isFirstLoadUrl = true;
    private ChargingTimeAdapter mChargingTimeAdapter;
    /**
     * Row index and row copy of the charging slot being edited, stored before the editor launches
     * because the result callback gets no position of its own.
     */
    private int editPosition;
    private BatteryChargingTimeModel.Times editChargingModel;

    /**
     * Localized charge-state labels and their text colors, read once in onViewCreated for the
     * battery observer.
     */
    private String CHARGING;
    private int CHARGINGCOLOR;
    private String DISCHARGING;
    private int DISCHARGINGCOLOR;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_device_battery;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Scopes the view model to the host activity, so every caller that asks the activity's
     * provider for DeviceViewModel gets the same instance; the factory runs only when none exists
     * yet.
     */
    @Override
    public DeviceViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DeviceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Strings and colors are resolved before setCallback, because a battery observer can fire
        // as soon as it is registered and it reads these fields.
        CHARGING = mContext.getResources().getString(R.string.charging);
        DISCHARGING = mContext.getResources().getString(R.string.discharging);

        CHARGINGCOLOR =  mContext.getResources().getColor(R.color._11C465, null);
        DISCHARGINGCOLOR =  mContext.getResources().getColor(R.color._FFFFFF, null);
        
        // initView creates the adapters, layout manager and snap helper that the listeners and
        // observers installed afterwards dereference.
        initView();

        initListener();

        setCallback();
    }

    private void initView() {
        // Registers this fragment with the page's JavaScript under the object name "window".
        binding.webChart.addJavascriptInterface(DeviceFragmentBattery.this, "window");

        binding.webChart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isFirstLoadUrl && viewModel.batteryHistory.getValue() != null) {
                    reloadWebView(viewModel.batteryHistory.getValue());
                }
            }
        });
        // Clears any history kept in the shared view model from an earlier visit, so the first
        // page load does not draw stale data; the history observer ignores null.
        viewModel.batteryHistory.setValue(null);
        binding.webChart.loadUrl("file:///android_asset/batLineChart.html");

        // 初始化，设置布局
         layoutManager = new LinearLayoutManager(requireContext());
        // Horizontal list in which PagerSnapHelper centres exactly one battery card per swipe;
        // disabling nested scrolling keeps the card list from passing scroll to its parent.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvBattery.setLayoutManager(layoutManager);
        // 初始化适配器
        mAdapter = new BatteryAdapter(requireContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showMorePop();
            }
        });
        // The list starts empty; cards are filled only by the battery list observer.
        mAdapter.addData(new ArrayList<>());
        binding.rvBattery.setAdapter(mAdapter);

        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvBattery);
        binding.rvBattery.setNestedScrollingEnabled(false);

        // query charging time adapter
        mChargingTimeAdapter = new ChargingTimeAdapter(null);
        binding.rvChargingTime.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvChargingTime.setAdapter(mChargingTimeAdapter);
        // A tapped slot is remembered with its index, then the editor is launched; the launcher's
        // input argument is not used, since createIntent reads editChargingModel instead.
        mChargingTimeAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                editChargingModel = mChargingTimeAdapter.getData().get(position);
                editPosition = position;
                mLauncherChargingTime.launch(null);
            }
        });

        // timePicker
        viewModel.schedulerIndex.setValue(1);
        // Fires when the picker returns data; it moves the query date and reloads history with the
        // loading dialog.
        mTimePickerBuilder = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                requestHistory(true);
            }
        });
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView iv_timepicker_close = v.findViewById(R.id.iv_timepicker_close);
                TextView tv_timepicker_sure = v.findViewById(R.id.tv_timepicker_sure);
                iv_timepicker_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });
                tv_timepicker_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker report its current wheels to onTimeSelect
                        // before the dialog closes.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        // The local Calendar shadows the startDate field; month 0 is January, so the earliest
        // selectable day is the first of January 2010, also kept in the field for the back-arrow
        // check.
        Calendar startDate = Calendar.getInstance();
        int startYear = 2010;
        startDate.set(startYear, 0, 1);
        this.startDate = startDate.getTime();
        // Six empty labels suppress unit text beside the wheels, the range runs from the 2010
        // start to now, and the decor view attaches the picker to the activity's content area.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT));
        // Sets the initial label for today; if the time model is not yet available, setTime only
        // stores the date.
        setTime(new Date());
    }

    /**
     * Serializes the model with Gson and quotes the JSON as a JavaScript string literal, so the
     * page's echarts function receives one string argument; for example the JSON {"a":"x"} becomes
     * echarts("{\"a\":\"x\"}"). The 300 ms delay gives a just-started page load time before the
     * script runs, and the script's return value is only logged.
     */
    private void reloadWebView(PlantHistoryModel model) {
        String jsonModel = new Gson().toJson(model);
        // pass the JSON as a properly escaped JS string literal
        String script = "echarts(" + JSONObject.quote(jsonModel) + ")";
        binding.webChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webChart.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 300);
    }

    /**
     * Copies the SN of the card at batteryIndex to the clipboard; the success toast is shown
     * before the copy is attempted.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        String copySn = mAdapter.getData().get(viewModel.batteryIndex.getValue()).getSn();
        Utils.copyTextToSystem(requireContext(), copySn);
    }

    /**
     * Guards against a detached fragment because mContext and requireActivity are used below.
     */
    private void editName(View view) {
        if (!isAdded()) {
            return;
        }
        // Prefills the dialog with the current battery name and sends the edit as id, name and
        // category "battery"; the new name comes back through the batteryName observer.
        BasePopupView biddingNo = new CustomCenterInputPopup(mContext, mContext.getString(R.string.change_battery_name_title), mContext.getString(R.string.prompt_please_input_the_name), viewModel.battery.getValue().getName(), new ResultCallback<String>() {
            @Override
            public void callBack(String text) {
                showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("id", viewModel.battery.getValue().getId());
                map.put("name", text);
                map.put("category", "battery");
                viewModel.deviceCustomEdit(map, mDialogViewModel);

            }
        }, new ResultCallback2<String>() {
            // Accepts every entered text, unlike the range checks in the SOC dialogs.
            @Override
            public boolean callBack(String text) {
                return true;
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        // Limits the dialog to 80 percent of the window width; a 1080 px wide window gives 864 px.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        biddingNo.popupInfo = popupInfo;
        biddingNo.show();
    }

    private void initListener() {
        // The scroll listener is what turns a swipe into a change of selected battery and the
        // queries for it.
        binding.rvBattery.addOnScrollListener(recyclerViewScrollListener);
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // With no battery cards there is nothing to query, so the spinner is stopped at once;
        // otherwise it is stopped by the multiRequest observer.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mAdapter.getData().size() == 0) {
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });
        binding.btnPrevious.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // rawIndex is the raw adapter position, not the battery index, so in infinite mode
                // this steps to the neighbouring copy of a card.
                if (rawIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.rvBattery, new RecyclerView.State(), rawIndex - 1);
                }

            }
        });
        binding.btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                layoutManager.smoothScrollToPosition(binding.rvBattery, new RecyclerView.State(), rawIndex + 1);
            }
        });

        binding.btnSaveChargingTime.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Nothing is sent when no slots are loaded; otherwise the whole slot list goes out
                // with the current battery's id.
                if (mChargingTimeAdapter == null || mChargingTimeAdapter.getData().size() == 0) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("deviceID", viewModel.battery.getValue().getId());
                map.put("times", mChargingTimeAdapter.getData());
                showLoading();
                viewModel.setBatteryTime(map, mDialogViewModel);
            }
        });
        preCheckedId = binding.layoutTimeSelector.radioToday.getId();
        binding.layoutTimeSelector.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-entry for the already active button is ignored, which also keeps the chart
                // page and query from reloading.
                if (preCheckedId == checkedId) {
                    return;
                }
                // After the first switch, page loads no longer redraw held history; the fresh
                // query's observer does the drawing.
                isFirstLoadUrl = false;
                preCheckedId = checkedId;
                // Day view uses the line chart page and raw data; month, year and the remaining
                // lifetime button share the other page, which is reloaded only when another page
                // is showing, so moving between month and year keeps it.
                if (checkedId == binding.layoutTimeSelector.radioToday.getId()) {
                    viewModel.timeIncreaseReduce4.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/batLineChart.html".equals(binding.webChart.getUrl())) {
                        binding.webChart.loadUrl("file:///android_asset/batLineChart.html");
                    }
                } else if (checkedId == binding.layoutTimeSelector.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce4.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webChart.getUrl())) {
                        binding.webChart.loadUrl("file:///android_asset/batHisChart.html");
                    }
                } else if (checkedId == binding.layoutTimeSelector.radioYear.getId()) {
                    viewModel.timeIncreaseReduce4.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webChart.getUrl())) {
                        binding.webChart.loadUrl("file:///android_asset/batHisChart.html");
                    }
                } else {
                    viewModel.timeIncreaseReduce4.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webChart.getUrl())) {
                        binding.webChart.loadUrl("file:///android_asset/batHisChart.html");
                    }
                }
                // Reformats the label with the new pattern for the same date (a day label becomes
                // year-month in month view) and requeries for the new range.
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        binding.layoutTimeSelector.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifetime has no date to pick; the boolean arrays enable year, month and day
                // wheels in that order, so day view shows three, month two and year one.
                if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // Built anew on each tap because the wheel set depends on the current type, and
                // the picker is opened at currentQueryDate.
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(currentQueryDate);
                timePickerView.setDate(calendar2);
                timePickerView.show();
            }
        });
        binding.layoutTimeSelector.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one day, month or year; the step is blocked only when reduceShow is
                // explicitly false, so a null flag still allows it.
                if (viewModel.timeIncreaseReduce4.getValue() != null && viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() != null && !Boolean.FALSE.equals(viewModel.timeIncreaseReduce4.getValue().getReduceShow().getValue())) {
                    Date date = getCalendar(-1).getTime();
                    setTime(date);
                    requestHistory(true);
                }
            }
        });
        binding.layoutTimeSelector.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one unit, blocked only when increaseShow is explicitly false.
                if (viewModel.timeIncreaseReduce4.getValue() != null && viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() != null && !Boolean.FALSE.equals(viewModel.timeIncreaseReduce4.getValue().getIncreaseShow().getValue())) {
                    Date date = getCalendar(1).getTime();
                    setTime(date);
                    requestHistory(true);
                }
            }
        });
        binding.btnLandscapeChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the landscape chart for the battery at batteryIndex; with no cards there
                // is no battery to pass.
                if (mAdapter.getData().isEmpty()) return;
                Intent intent = new Intent(mContext, ChartLandBatteryActivity.class);
                intent.putExtra("batteryID", mAdapter.getData().get(viewModel.batteryIndex.getValue()).getId());
                startActivity(intent);
            }
        });
        binding.layoutReserveCapacity.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (!isAdded()) {
                    return;
                }
                // A null minSoc means the settings were never loaded, which the prompt reports as
                // an offline device.
                if (viewModel.minSoc.getValue() == null) {
                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                    return;
                }
                // Opens a numeric dialog prefilled with the reserve capacity (minGridSOC); the
                // boolean callback below decides whether the entered text is accepted.
                BasePopupView biddingNo = new CustomCenterInputPopup(mContext, mContext.getString(R.string.battery_reserve_capacity), "", String.valueOf(viewModel.minSoc.getValue().getMinGridSOC()), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String text) {
                        // Repeats the validation of the boolean callback before sending, so an
                        // out-of-range value never reaches setBatterySoc.
                        if (viewModel.minSoc.getValue().getMinGridSOCRange() == null) return;
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        // Fewer than 10 characters means at most 9 digits, so parseInt cannot
                        // exceed the int range (999,999,999 is below 2,147,483,647).
                        if (text.length() < 10) {
                            int num = Integer.parseInt(text);
                            if (num >= viewModel.minSoc.getValue().getMinGridSOCRange().getMin() && num <= viewModel.minSoc.getValue().getMinGridSOCRange().getMax()) {
                                // set min soc on grid
                                setBatterySoc(viewModel.battery.getValue().getId(), viewModel.minSoc.getValue().getMinSOC(), num, 1, new ResultCallback<Integer>() {
                                    @Override
                                    public void callBack(Integer value) {
                                        if (value >= 0) {
                                            binding.tvReserveCapacity.setText(value + "%");
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_on_grid_range, viewModel.minSoc.getValue().getMinGridSOCRange().getMin(), viewModel.minSoc.getValue().getMinGridSOCRange().getMax()));
                            }
                        }
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String text) {
                        // Without a range nothing can be checked, so the input is refused with the
                        // offline prompt.
                        if (viewModel.minSoc.getValue().getMinGridSOCRange() == null) {
                            ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                            return false;
                        }
                        if (TextUtils.isEmpty(text)) {
                            return false;
                        }
                        if (text.length() < 10) {
                            int num = Integer.parseInt(text);
                            // The range is inclusive at both ends: with a range of 10 to 100, 10
                            // and 100 pass while 5 gets the range toast and false.
                            if (num >= viewModel.minSoc.getValue().getMinGridSOCRange().getMin() && num <= viewModel.minSoc.getValue().getMinGridSOCRange().getMax()) {
                                return true;
                            } else {
                                ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_on_grid_range, viewModel.minSoc.getValue().getMinGridSOCRange().getMin(), viewModel.minSoc.getValue().getMinGridSOCRange().getMax()));
                                return false;
                            }
                        }
                        return false;
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                biddingNo.popupInfo = popupInfo;
                biddingNo.show();
            }
        });
        // Same dialog flow as the reserve capacity, but for minSOC against its own range, sent as
        // type 2 with the current minGridSOC kept.
        binding.layoutSystemMinSoc.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (!isAdded()) {
                    return;
                }
                if (viewModel.minSoc.getValue() == null) {
                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                    return;
                }
                BasePopupView biddingNo = new CustomCenterInputPopup(mContext, mContext.getString(R.string.system_min_soc), "", String.valueOf(viewModel.minSoc.getValue().getMinSOC()), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String text) {
                        if (viewModel.minSoc.getValue().getMinSOCRange() == null) return;
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        if (text.length() < 10) {
                            int num = Integer.parseInt(text);
                            if (num >= viewModel.minSoc.getValue().getMinSOCRange().getMin() && num <= viewModel.minSoc.getValue().getMinSOCRange().getMax()) {
                                // set system min soc
                                setBatterySoc(viewModel.battery.getValue().getId(), num, viewModel.minSoc.getValue().getMinGridSOC(), 2, new ResultCallback<Integer>() {
                                    @Override
                                    public void callBack(Integer value) {
                                        if (value >= 0) {
                                            binding.tvSystemMinSoc.setText(value + "%");
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_range, viewModel.minSoc.getValue().getMinSOCRange().getMin(), viewModel.minSoc.getValue().getMinSOCRange().getMax()));

                            }
                        }
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String text) {
                        // Refuses input when no range was loaded, because the bounds below would
                        // otherwise be missing.
                        if (viewModel.minSoc.getValue().getMinSOCRange() == null) {
                            ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                            return false;
                        }
                        if (TextUtils.isEmpty(text)) {
                            return false;
                        }
                        if (text.length() < 10) {
                            int num = Integer.parseInt(text);
                            if (num >= viewModel.minSoc.getValue().getMinSOCRange().getMin() && num <= viewModel.minSoc.getValue().getMinSOCRange().getMax()) {
                                return true;
                            } else {
                                ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_range, viewModel.minSoc.getValue().getMinSOCRange().getMin(), viewModel.minSoc.getValue().getMinSOCRange().getMax()));
                                return false;
                            }
                        }
                        return false;
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                biddingNo.popupInfo = popupInfo;
                biddingNo.show();
            }
        });
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // Scrolls the page to the bottom while the section opens, so the newly shown
                // content comes into view.
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        binding.layoutExpandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow rotation follows the state before the toggle: it turns back on
                // collapse and turns on expand.
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.ivExpandArrow, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.ivExpandArrow, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });
        // The two tabs are exclusive: each sets schedulerIndex and shows only its own layout.
        binding.tvFirstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.schedulerIndex.setValue(1);
                binding.layoutFirstTab.setVisibility(View.VISIBLE);
                binding.layoutSecondTab.setVisibility(View.GONE);
            }
        });
        binding.tvSecondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.schedulerIndex.setValue(2);
                binding.layoutFirstTab.setVisibility(View.GONE);
                binding.layoutSecondTab.setVisibility(View.VISIBLE);
            }
        });
        binding.tvBatteryDetails.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Opens details for the battery at batteryIndex; without cards there is no id to
                // pass.
                if (mAdapter.getData().isEmpty()) return;
                Intent intent= new Intent(mContext,BatteryDetailsActivity.class);
                intent.putExtra("batteryId",mAdapter.getData().get(viewModel.batteryIndex.getValue()).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Pull-to-refresh variant of request: no loading dialog, since the swipe spinner already shows
     * progress.
     */
    private void refresh() {
        if (mAdapter.getData().size() == 0) {
            return;
        }
        DeviceDetailModel.Battery currentBattery = mAdapter.getData().get(viewModel.batteryIndex.getValue());
        // The count of 5 matches the five queries issued below; the multiRequest observer stops
        // the spinner when the value is 0 or null.
        mDialogViewModel.setMultiRequest(5);
        viewModel.queryDeviceDetail(currentBattery.getId(), "battery", mDialogViewModel);
        requestHistory(false);
        viewModel.getBatteryTime(currentBattery.getId(), mDialogViewModel);
        viewModel.getBatterySoc(currentBattery.getId(), mDialogViewModel);
        viewModel.getSchedulerStatus(currentBattery.getId(), mDialogViewModel);
    }

    /**
     * Lists name, model, BMS version and associated inverter SN of the current battery; only the
     * first row, the name, reacts to taps.
     */
    private void showMorePop() {
        if (!isAdded()) {
            return;
        }
        if (viewModel.battery.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> itemList = new ArrayList<>();
        itemList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name), viewModel.battery.getValue().getName(), R.drawable.icon_edit_white));
        itemList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.model), viewModel.battery.getValue().getProductType(), -1));
        itemList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_bms), viewModel.battery.getValue().getVersion(), -1));
        itemList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.associated_inverter_sn), viewModel.battery.getValue().getAssociatedSN(), -1));
        List<String> sns = viewModel.battery.getValue().getSns();
        String currentSN = viewModel.battery.getValue().getSn();
        popup = new CustomBottomBatteryMorePopup(mContext, currentSN, sns, itemList, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    editName(view);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        // Caps the popup at 80 percent of window height and keeps it from moving up for the
        // keyboard.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        popupInfo.isMoveUpToKeyboard = false;
        popup.popupInfo = popupInfo;
        popup.show();
    }

    private void setCallback() {
        // Every observer uses the activity as lifecycle owner, so each stays registered until
        // removeCallbackAndListener removes it.
        viewModel.batteryList.observe(requireActivity(), mBatteryDeviceObserver);
        viewModel.battery.observe(requireActivity(), mCurrentBatteryDeviceObserver);
        viewModel.batteryHistory.observe(requireActivity(), mCurrentBatteryHistoryObserver);
        viewModel.batteryName.observe(requireActivity(), mCurrentBatteryNameObserver);
        viewModel.batteryChargingTime.observe(requireActivity(), mCurrentBatteryCharingTimeObserver);
        viewModel.minSoc.observe(requireActivity(), mCurrentBatteryMinSocObserver);
        viewModel.schedulerMode.observe(requireActivity(), mCurrentBatterySchedulerObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentBatteryRequestObserver);
    }

    /**
     * Loads everything for the selected battery; the loading dialog appears only when the device
     * screen and its battery tab are both showing, so background loads stay silent.
     */
    private void request() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof DeviceFragment) {
            // The cast to MainActivity is reached only when the parent is a DeviceFragment.
            MainActivity mainActivity = (MainActivity) requireActivity();
            if (mainActivity.isDeviceFragmentSelected() && ((DeviceFragment) fragment).isBatterySelect()) {
                showLoading();
            }
        }
        // Five queries go out, matching the count set just before; history is requested without
        // its own dialog because one may already be up.
        DeviceDetailModel.Battery currentBattery = mAdapter.getData().get(viewModel.batteryIndex.getValue());
        mDialogViewModel.setMultiRequest(5);
        viewModel.queryDeviceDetail(currentBattery.getId(), "battery", mDialogViewModel);
        requestHistory(false);
        viewModel.getBatteryTime(currentBattery.getId(), mDialogViewModel);
        viewModel.getBatterySoc(currentBattery.getId(), mDialogViewModel);
        viewModel.getSchedulerStatus(currentBattery.getId(), mDialogViewModel);
    }

    /**
     * Day-view query asking for inverter battery power and SoC for one day; Calendar.MONTH counts
     * from 0, so January is sent as 1.
     */
    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> map = new HashMap<>();
        DeviceDetailModel.Battery currentBattery = mAdapter.getData().get(viewModel.batteryIndex.getValue());
        map.put("batteryID", currentBattery.getId());
        map.put("custom", false);
        String[] temp = {"invBatPower", "SoC"};
        map.put("variables", temp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        viewModel.queryBatteryHistoryRaw(map, mDialogViewModel);
    }

    /**
     * Report query for the charge and discharge energy totals; the full year, month and day are
     * always sent, and the dimension picks what the server aggregates.
     */
    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> map = new HashMap<>();
        DeviceDetailModel.Battery currentBattery = mAdapter.getData().get(viewModel.batteryIndex.getValue());
        map.put("batteryID", currentBattery.getId());
        map.put("custom", false);
        String[] temp = {"chargeEnergyToTal", "dischargeEnergyToTal"};
        map.put("variables", temp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        // Picker type maps to dimension: 1 day, 2 month, 3 year, and anything else, that is 4,
        // lifetime.
        if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryBatteryHistoryReport(map, mDialogViewModel);
    }

    /**
     * Sends both limits in every call, so the caller passes the value that is not being edited
     * unchanged; type and callback are handed to the view model, which reports the resulting
     * value.
     */
    public void setBatterySoc(String id, int minSoc, int minGridSoc, int type, ResultCallback<Integer> callback) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", id);
        map.put("minSOC", minSoc);
        map.put("minGridSOC", minGridSoc);
        viewModel.setBatterySoc(map, mDialogViewModel, type, callback);
    }


    /**
     * Moves a copy of currentQueryDate by num units of the current type: days for 1, months for 2,
     * years otherwise. Calendar clamps the day, so the 31st plus one month lands on the last day
     * of a shorter month.
     */
    private Calendar getCalendar(int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.currentQueryDate);
        if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, num);
        } else if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, num);
        } else {
            calendar.add(Calendar.YEAR, num);
        }
        return calendar;
    }

    /**
     * Does nothing without cards, because the history requests read the card at batteryIndex.
     */
    private void requestHistory(boolean isShowLoading) {
        if (mAdapter.getData().size() == 0) {
            return;
        }
        if (isShowLoading) {
            showLoading();
        }
        // Day view needs the raw time series; every other view uses the aggregated report.
        if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    private void setTime(Date date) {
        // The date is stored before the null check, so a later request still uses it even when the
        // label cannot be updated yet.
        currentQueryDate = date;
        if (viewModel.timeIncreaseReduce4.getValue() == null || viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == null) {
            return;
        }
        if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() != 4) {
            // The back arrow is hidden once Utils.isBefore reports the date before the 2010 start
            // for this type, and the forward arrow once Utils.isAfter reports it after the
            // construction-time currentDate.
            viewModel.timeIncreaseReduce4.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce4.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue()));
            // Formats with the device's default locale using the pattern chosen for the current
            // range.
            SimpleDateFormat sdf = new SimpleDateFormat(mTimePattern, Locale.getDefault());
            viewModel.timeIncreaseReduce4.getValue().setSelectTime(sdf.format(date));
        } else {
            // Lifetime has no single period, so both arrows are off and the label shows the
            // localized "all" text.
            viewModel.timeIncreaseReduce4.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce4.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce4.getValue().setSelectTime(getString(R.string.all));
        }
    }

    /**
     * Attached to the scheduler status only while the device reports scheduler support; it opens
     * ModeSchedulerActivity with gridFlag when isOctopusSupport is true, and the manual setting
     * screen otherwise.
     */
    private final SingleClickListener modeSchedulerListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            DeviceDetailModel.Battery currentDevice = viewModel.battery.getValue();
            if (viewModel.schedulerMode.getValue() != null && viewModel.schedulerMode.getValue().isOctopusSupport()) {
                Intent intent = new Intent(mContext, ModeSchedulerActivity.class);
                intent.putExtra("deviceID", currentDevice.getId());
                intent.putExtra("gridFlag", true);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, ModeSchedulerManuallySettingActivity.class);
                intent.putExtra("deviceID", currentDevice.getId());
                mContext.startActivity(intent);
            }
        }
    };

    /**
     * Rebuilds the cards from the device list: clearing first means an empty or null list leaves
     * no stale cards behind.
     */
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mBatteryDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> batteryDeviceList) {
            mAdapter.setList(null);
            if (batteryDeviceList == null || batteryDeviceList.size() == 0) {
                return;
            }
            for (DeviceCategoryModel.DeviceInfo item : batteryDeviceList) {
                // Each card starts as a placeholder with "--" power and temperature and an empty
                // update time; the scroll listener takes an empty update time as "details not
                // loaded yet".
                DeviceDetailModel.Battery battery = new DeviceDetailModel.Battery(item.getId(), item.getSn(), "", 2, 0, "", new Value("--", "W"), new Value("--", "℃"), "--", "-", null, "", "", "", 1, "");
                mAdapter.addData(battery);
            }
            // Infinite scrolling only makes sense with two or more cards; with one card the list
            // stays finite.
            mAdapter.setInfinite(batteryDeviceList.size() > 1); // 设置布局为无限模式
            mAdapter.notifyItemRangeChanged(0, batteryDeviceList.size());
            // Fetches details, history, slots, SOC and scheduler for the card at batteryIndex.
            request();
        }
    };

    private final Observer<DeviceDetailModel.Battery> mCurrentBatteryDeviceObserver = new Observer<DeviceDetailModel.Battery>() {
        @Override
        public void onChanged(DeviceDetailModel.Battery currentBattery) {
            // A detail response is applied only if it belongs to the card still selected; after a
            // swipe to another battery, a late answer for the old one is dropped by the id check.
            if (mAdapter.getData().size() == 0 || currentBattery == null) {
                return;
            }
            int index = viewModel.batteryIndex.getValue();
            DeviceDetailModel.Battery previousBattery = mAdapter.getItem(index);
            if (!previousBattery.getId().equals(currentBattery.getId())) {
                return;
            }
            // Fields are copied into the existing card object instead of replacing it, so the
            // adapter keeps the same item and only that position is redrawn.
            previousBattery.setName(currentBattery.getName());
            previousBattery.setState(currentBattery.getState());
            previousBattery.setCharge(currentBattery.getCharge());
            previousBattery.setDataUpdateTime(currentBattery.getDataUpdateTime());
            previousBattery.setOperatingPower(currentBattery.getOperatingPower());
            previousBattery.setSoc(currentBattery.getSoc());
            previousBattery.setTemperature(currentBattery.getTemperature());
            previousBattery.setProductType(currentBattery.getProductType());
            previousBattery.setSns(currentBattery.getSns());
            previousBattery.setImg(currentBattery.getImg());
            previousBattery.setVersion(currentBattery.getVersion());
            previousBattery.setAssociatedSN(currentBattery.getAssociatedSN());
            previousBattery.setDeviceCategory(currentBattery.getDeviceCategory());
            mAdapter.notifyItemChanged(index);

            // Charge code 1 means charging, 2 discharging, and any other value leaves the label
            // blank.
            int charge = currentBattery.getCharge();
            if (charge == 1) {
                binding.tvChargeState.setText(CHARGING);
                binding.tvChargeState.setTextColor(CHARGINGCOLOR);
            } else if (charge == 2) {
                binding.tvChargeState.setText(DISCHARGING);
                binding.tvChargeState.setTextColor(DISCHARGINGCOLOR);
            } else {
                binding.tvChargeState.setText("");
            }

            binding.tvUpdateTime.setText(currentBattery.getDataUpdateTime());
            String socString = currentBattery.getSoc();
            binding.tvSoc.setText(socString);
            // An empty or "--" SOC hides the bar. Otherwise the value is capped at 100 and sets
            // the bar width as a fraction: "65" gives 0.65 and the full image, "25" the yellow
            // one, "15" the red one, and 0 or below hides the bar, with a negative value leaving
            // the width unchanged.
            if (TextUtils.isEmpty(socString) || "--".equals(socString)) {
                binding.ivSocBar.setVisibility(View.GONE);
            } else {
                binding.ivSocBar.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivSocBar.getLayoutParams();
                float soc = Float.parseFloat(socString);
                if (soc > 100) {
                    soc = 100;
                }
                if (soc >= 0) {
                    layoutParams.matchConstraintPercentWidth = soc / 100f;
                    binding.ivSocBar.setLayoutParams(layoutParams);
                }
                if (soc >= 40) {
                    binding.ivSocBar.setImageResource(R.drawable.icon_battery_soc_max);
                } else if (soc >= 20) {
                    binding.ivSocBar.setImageResource(R.drawable.icon_battery_soc_yellow);
                } else if (soc > 0) {
                    binding.ivSocBar.setImageResource(R.drawable.icon_battery_soc_red);
                } else {
                    binding.ivSocBar.setVisibility(View.GONE);
                }
            }
            binding.tvPowerValue.setText(currentBattery.getOperatingPower().getValue());
            binding.tvPowerUnit.setText(currentBattery.getOperatingPower().getUnit());
            binding.tvTemperatureValue.setText(currentBattery.getTemperature().getValue());
            binding.tvTemperatureUnit.setText(currentBattery.getTemperature().getUnit());
        }
    };

    /**
     * Draws only models marked for display; null, as set in initView, is skipped.
     */
    private final Observer<PlantHistoryModel> mCurrentBatteryHistoryObserver = new Observer<PlantHistoryModel>() {
        @Override
        public void onChanged(PlantHistoryModel plantHistoryModel) {
            if (plantHistoryModel == null) return;
            if (plantHistoryModel.isDisplay()) {
                reloadWebView(plantHistoryModel);
            }
        }
    };

    /**
     * Applies a confirmed rename to the card, the shared current battery and the open popup's
     * first row; an index outside the card list is ignored.
     */
    private final Observer<String> mCurrentBatteryNameObserver = new Observer<String>() {
        @Override
        public void onChanged(String batteryName) {
            if (viewModel.battery.getValue() == null || viewModel.batteryIndex.getValue() == null) {
                return;
            }
            if (viewModel.batteryIndex.getValue() >= mAdapter.getData().size()) {
                return;
            }
            mAdapter.getData().get(viewModel.batteryIndex.getValue()).setName(batteryName);
            mAdapter.notifyItemChanged(viewModel.batteryIndex.getValue());
            viewModel.battery.getValue().setName(batteryName);
            if (popup != null) {
                popup.updateDeviceName(0, batteryName);
            }
        }
    };

    /**
     * Replaces the slot list wholesale; a model without times keeps the current rows.
     */
    private final Observer<BatteryChargingTimeModel> mCurrentBatteryCharingTimeObserver = new Observer<BatteryChargingTimeModel>() {
        @Override
        public void onChanged(BatteryChargingTimeModel chargingTimeModel) {
            if (chargingTimeModel == null || chargingTimeModel.getTimes() == null) {
                return;
            }
            mChargingTimeAdapter.setNewInstance(chargingTimeModel.getTimes());
        }
    };

    /**
     * Null clears both labels so an earlier battery's limits are not left on screen.
     */
    private final Observer<MinSocModel> mCurrentBatteryMinSocObserver = new Observer<MinSocModel>() {
        @Override
        public void onChanged(MinSocModel minSocModel) {
            if (minSocModel == null) {
                binding.tvReserveCapacity.setText("");
                binding.tvSystemMinSoc.setText("");
                return;
            }
            binding.tvReserveCapacity.setText(minSocModel.getMinGridSOC() + "%");
            binding.tvSystemMinSoc.setText(minSocModel.getMinSOC() + "%");
        }
    };

    /**
     * Without support the status is blanked, the title dimmed and the click removed, so the
     * scheduler screens cannot be opened.
     */
    private final Observer<SchedulerModeModel> mCurrentBatterySchedulerObserver = new Observer<SchedulerModeModel>() {
        @Override
        public void onChanged(SchedulerModeModel batterySchedulerModel) {
            if (batterySchedulerModel == null) return;
            if (batterySchedulerModel.isSupport()) {
                binding.tvSchedulerStatus.setText(batterySchedulerModel.isEnable() ? mContext.getString(R.string.enable) : mContext.getString(R.string.disable));
                binding.tvSchedulerTitle.setTextColor(mContext.getColor(R.color._FFFFFF));
                binding.tvSchedulerStatus.setOnClickListener(modeSchedulerListener);
            } else {
                binding.tvSchedulerStatus.setText("");
                binding.tvSchedulerTitle.setTextColor(mContext.getColor(R.color._30FFFFFF));
                binding.tvSchedulerStatus.setOnClickListener(null);
            }
        }
    };

    /**
     * Stops the swipe spinner once the pending request count is 0 or null.
     */
    private final Observer<Integer> mCurrentBatteryRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (integer == null || integer == 0) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    };

    /**
     * Raw adapter position of the snapped card, which can exceed the battery count in infinite
     * mode; the previous and next buttons step from it.
     */
    private int rawIndex = 0;

    /**
     * Turns the snapped card into the selected battery after each scroll step.
     */
    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 获取当前居中的 ViewHolder 的位置
            View snapView = pagerSnapHelper.findSnapView(layoutManager);
            // 如果layoutManager为空或者snapView为空，则直接返回，不执行后续代码
            if (layoutManager == null || snapView == null) {
                return;
            }
            // 获取当前居中的 ViewHolder 的位置
            int rawPosition = layoutManager.getPosition(snapView);
            rawIndex = rawPosition;
            int position = rawPosition;
            if (viewModel.batteryCount != 0) {
                position = position % viewModel.batteryCount;
            }
            // Runs only when the selection actually changes, so the many scroll callbacks of one
            // swipe trigger a single load.
            if (viewModel.batteryIndex.getValue() != position) {
                viewModel.batteryIndex.setValue(position);
                // A card with an update time has loaded before, so it becomes the current battery
                // and only its history is fetched; otherwise the labels are blanked and the full
                // set of queries runs.
                if (mAdapter.getItem(position).getDataUpdateTime() != null && mAdapter.getItem(position).getDataUpdateTime().length() != 0) {
                    DeviceDetailModel.Battery currentBattery = mAdapter.getItem(position);
                    viewModel.battery.setValue(currentBattery);
                    requestHistory(true);
                } else {
                    binding.tvPowerValue.setText("--");
                    binding.tvPowerUnit.setText("");
                    binding.tvUpdateTime.setText("--");
                    binding.tvSoc.setText("--");
                    binding.tvChargeState.setText("");
                    binding.tvPowerValue.setText("");
                    binding.tvPowerUnit.setText("");
                    binding.tvTemperatureValue.setText("");
                    binding.tvTemperatureUnit.setText("");
                    request();
                }
            }
        }
    };

    /**
     * Registered during construction, as registerForActivityResult requires registration before
     * the fragment is created; createIntent passes the slot stored in editChargingModel.
     */
    private final ActivityResultLauncher<String> mLauncherChargingTime = registerForActivityResult(new ActivityResultContract<String, BatteryChargingTimeModel.Times>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(mContext, ChargingEditTimeActivity.class);
            intent.putExtra("chargingTime", editChargingModel);
            return intent;
        }

        @Override
        public BatteryChargingTimeModel.Times parseResult(int resultCode, @Nullable Intent intent) {
            // Cancellation or a missing intent yields null, which the callback below ignores.
            if (resultCode != Activity.RESULT_OK || intent == null) return null;
            return (BatteryChargingTimeModel.Times) intent.getSerializableExtra("chargingTime");
        }
    }, new ActivityResultCallback<BatteryChargingTimeModel.Times>() {
        @Override
        public void onActivityResult(BatteryChargingTimeModel.Times times) {
            if (times == null) return;
            // Writes the edited slot back into the row recorded when the editor was opened; it is
            // sent only when the save button is pressed.
            mChargingTimeAdapter.setData(editPosition, times);
        }
    });

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        binding.rvBattery.removeOnScrollListener(recyclerViewScrollListener);
        viewModel.batteryList.removeObserver(mBatteryDeviceObserver);
        viewModel.battery.removeObserver(mCurrentBatteryDeviceObserver);
        viewModel.batteryHistory.removeObserver(mCurrentBatteryHistoryObserver);
        viewModel.batteryName.removeObserver(mCurrentBatteryNameObserver);
        viewModel.batteryChargingTime.removeObserver(mCurrentBatteryCharingTimeObserver);
        viewModel.minSoc.removeObserver(mCurrentBatteryMinSocObserver);
        viewModel.schedulerMode.removeObserver(mCurrentBatterySchedulerObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentBatteryRequestObserver);
    }
}
