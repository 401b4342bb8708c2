/*
 * Shows the selected plant's inverters in a horizontally snapping carousel, with the chosen
 * device's live figures below it and a history chart drawn by a local HTML page in a WebView. When
 * the device list arrives, its observer fills the adapter with placeholder devices and calls
 * request(), which loads the detail and the history for the device at deviceIndex. The detail
 * observer copies the fields onto the matching placeholder and fills the summary views; the
 * history observer turns the result into JSON and passes it to the page's echarts function.
 * Scrolling, the time-range radios, the date arrows and the date picker all feed the
 * activity-scoped DeviceViewModel, currentQueryDate and mTimePattern, then request data again.
 * onViewCreated must run initView, initListener and setCallback in that order, because the
 * listeners and observers use the adapter, layout manager and picker that initView creates.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel.Device;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.main.AlarmActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.ChartLandInverterActivity;
import com.valroto.foxcloud.ui.view.main.device.DeviceInverterAdvancedSettingActivity;
import com.valroto.foxcloud.ui.view.main.device.InverterDetailsActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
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
import unnamed.FragmentDeviceInverterBinding;
import unnamed.InverterDeviceAdapter;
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
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Binds FragmentDeviceInverterBinding to a DeviceViewModel shared with the hosting activity;
 * removeCallbackAndListener undoes the observers and the scroll listener that this class
 * registers.
 */
public class DeviceFragmentInverter extends MyBaseFragment<FragmentDeviceInverterBinding, DeviceViewModel> {

    //Adapter
    private InverterDeviceAdapter mAdapter;

    //HorizontalRecyclerView
    private PagerSnapHelper pagerSnapHelper;
    /**
     * Horizontal layout manager shared by the scroll listener, which reads the snapped position,
     * and by the previous and next buttons, which scroll it.
     */
    private LinearLayoutManager layoutManager;

    //Popup
    private CustomBottomInverterMorePopup popup;

    //Date
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Rebuilt on every tap of the date container; the custom layout's close and confirm buttons
     * refer to this field, so they only work after a build has assigned it.
     */
    private TimePickerView timePickerView;
    /**
     * Format for the selected-time label: "yyyy-MM-dd" for day, "yyyy-MM" for month, and "yyyy"
     * for year and lifetime; the range listener changes it before calling setTime.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Date sent with every history query; it is changed only through setTime and is moved one unit
     * at a time by getCalendar.
     */
    private Date currentQueryDate = new Date();
    /**
     * Upper bound for stepping forward; it is captured once when the fragment instance is created
     * and is not refreshed afterwards.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound for stepping back; initView replaces this initial value with the picker's
     * earliest date.
     */
    private Date startDate = new Date();

    /**
     * Stays true until the user first changes the time range, and only while it is true does
     * onPageFinished redraw the chart from cached history.
     */
    private boolean isFirstLoadUrl = true;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_device_inverter;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public DeviceViewModel initViewModel() {
        // Scoping the provider to the activity returns the same DeviceViewModel to every caller
        // under that activity; the custom factory is needed because the constructor takes the
        // Application and the Activity, and it only runs when no instance exists yet.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DeviceViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // An "spIdentity" value of 1 hides the settings entry, and any other value, including the
        // -1 default for a missing key, shows it; the device observer later overrides this per
        // device with isSettingEnable().
        if (SPUtils.getInstance().getInt("spIdentity", -1) == 1) {
            binding.settingButton.setVisibility(View.GONE);
            binding.settingText.setVisibility(View.GONE);
        } else {
            binding.settingButton.setVisibility(View.VISIBLE);
            binding.settingText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because initListener and the observers in setCallback use
        // mAdapter, layoutManager and mTimePickerBuilder, which only initView creates.
        initView();
        initListener();
        setCallback();
    }

    private void initView() {
        //webView
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished fires for every page load, but only the first one redraws here,
                // from history that may have arrived before the page was ready; later range
                // changes are drawn by the history observer.
                if (isFirstLoadUrl) {
                    // on the first page load, draw the history that is already available
                    if (viewModel.deviceHistoryRaw.getValue() != null) {
                        reloadWebView(viewModel.deviceHistoryRaw.getValue());
                    }
                }
            }
        });
        // Clearing the cached history first means the first-load redraw can only use history
        // fetched after this point; the observer ignores the null that this sends.
        viewModel.deviceHistoryRaw.setValue(null);
        binding.webView.loadUrl("file:///android_asset/invLineChart.html");
        //RecyclerView
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new InverterDeviceAdapter(requireContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the name/SN area opens the details popup; tapping the status opens the
                // alarm list for the plant in plantDrop, but only for device states 2 or 4 and
                // only when a plant is set.
                if (view.getId() == R.id.cl_name_sn) {
                    showMorePop();
                } else if (view.getId() == R.id.tv_device_status) {
                    Device device = mAdapter.getItem(position);
                    if (device != null && (device.getState() == 2 || device.getState() == 4)) {
                        if (viewModel.plantDrop.getValue() == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("plantID", viewModel.plantDrop.getValue().getPlantID());
                        bundle.putString("plantName", viewModel.plantDrop.getValue().getPlantName());
                        startActivity(AlarmActivity.class, bundle);
                    }
                }
            }
        });

        // The carousel starts empty; the device-list observer fills it later.
        mAdapter.addData(new ArrayList<>());

        binding.recyclerView.setAdapter(mAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        // Turning off nested scrolling keeps the horizontal list from passing scroll events to the
        // surrounding scroll view.
        binding.recyclerView.setNestedScrollingEnabled(false);
        //TimePickerBuilder
        mTimePickerBuilder = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                requestHistory(true);
            }
        });
        // The custom picker layout has its own buttons: close only dismisses, while confirm calls
        // returnData, which fires onTimeSelect, and then dismisses.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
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
        // Calendar months are zero-based, so month 0 is January; the same date becomes both the
        // picker's earliest date and startDate, which stops backward stepping.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2010, 0, 1);
        startDate = selectedDate.getTime();

        // The range ends at the moment the builder is configured, and the picker renders into the
        // activity's content view.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(selectedDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        // setTime reads timeIncreaseReduce1's picker type, so that LiveData must already hold a
        // value with a type set at this point.
        setTime(new Date());
    }

    private void initListener() {
        // Keeps deviceIndex in step with whichever page the snap helper settles on.
        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener);

        //SwipeRefresh
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no devices there is nothing to reload, so the spinner is stopped at once;
                // otherwise it keeps spinning until the multiRequest observer sees the pending
                // count reach 0.
                if (mAdapter.getData().size() == 0) {
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    refresh();
                }
            }
        });

        //Switch Previous and Next
        binding.prevButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // rawIndex is the adapter position of the snapped page, not the device index; the
                // scroll this starts calls onScrolled, which then updates deviceIndex.
                if (rawIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex - 1);
                }
            }
        });
        binding.nextButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex + 1);
            }
        });

        //Copy SN
        binding.copySnButton.setOnClickListener(this::copySN);

        //Time Range
        preCheckedId = binding.timeRangeLayout.radioToday.getId();
        binding.timeRangeLayout.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (preCheckedId == checkedId) {
                    return;
                }
                // From the first range change on, the page-load callback stops redrawing, so the
                // chart only follows the history observer.
                isFirstLoadUrl = false;
                preCheckedId = checkedId;
                // Day (type 1) uses the line-chart page, while month (2), year (3) and any other
                // radio, lifetime (4), use the history-chart page; the page is reloaded only when
                // the URL differs, so switching from month to year keeps the loaded page.
                if (checkedId == binding.timeRangeLayout.radioToday.getId()) {
                    viewModel.timeIncreaseReduce1.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/invLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invLineChart.html");
                    }
                } else if (checkedId == binding.timeRangeLayout.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce1.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else if (checkedId == binding.timeRangeLayout.radioYear.getId()) {
                    viewModel.timeIncreaseReduce1.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else {
                    viewModel.timeIncreaseReduce1.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                }
                // Calling setTime again re-formats the unchanged query date with the new pattern
                // and recomputes which arrows are enabled, for example cutting a day label down to
                // year-month.
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        // Lifetime (type 4) has no date to pick, so the picker never opens for it; type 1 shows
        // year, month and day wheels, type 2 year and month, and type 3 year only.
        binding.timeRangeLayout.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                if (((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue()) == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // Rebuilding on each tap applies the wheel set just chosen, and the picker opens
                // at the current query date.
                timePickerView = mTimePickerBuilder.build();
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(currentQueryDate);
                timePickerView.setDate(selectedDate);
                timePickerView.show();
            }
        });
        // Steps one unit back through getCalendar(-1); it does nothing until a picker type is set
        // or while reduceShow is false, which setTime sets at the lower bound and in lifetime
        // mode.
        binding.timeRangeLayout.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce1.getValue() == null) {
                    return;
                }
                if (viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce1.getValue().getReduceShow().getValue())) {
                    return;
                }
                Date date = getCalendar(-1).getTime();
                setTime(date);
                requestHistory(true);
            }
        });
        // Steps one unit forward through getCalendar(1), guarded by increaseShow, which setTime
        // sets false once the current date is reached.
        binding.timeRangeLayout.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce1.getValue() == null) {
                    return;
                }
                if (viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce1.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Date date = getCalendar(1).getTime();
                setTime(date);
                requestHistory(true);
            }
        });

        //Chart
        binding.chartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChartLandInverterActivity.class);
                // deviceIndex is already a device index rather than an adapter position, so it is
                // checked against the device list size before the lookup.
                if (viewModel.deviceIndex.getValue() >= mAdapter.getData().size()) {
                    return;
                }
                Device device = mAdapter.getData().get(viewModel.deviceIndex.getValue());
                String deviceID = device.getId();
                intent.putExtra("deviceID", deviceID);
                startActivity(intent);
            }
        });

        //Detail
        binding.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.device.getValue() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, InverterDetailsActivity.class);
                intent.putExtra("deviceID", viewModel.device.getValue().getId());
                startActivity(intent);
            }
        });

        //Settings
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.device.getValue() == null) {
                    return;
                }
                // isPlant=false tells the settings screen to open for this single device rather
                // than a plant.
                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", viewModel.device.getValue().getId());
                intent.putExtra("isPlant", false);
                mContext.startActivity(intent);
            }
        });

        //Expand Layout
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // Scrolling to the bottom while expanding or expanded keeps the
                // content being revealed in view.
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        binding.expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates the arrow and animates the panel in the direction opposite to its
                // current state.
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.arrowImage, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.arrowImage, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });
    }


    /**
     * Rebuilds the carousel whenever the plant's inverter list changes.
     */
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mInverterDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> deviceInfoList) {
            // Clearing first means a null or empty list leaves the carousel empty instead of
            // keeping the previous plant's devices.
            mAdapter.setList(null);
            if (deviceInfoList == null || deviceInfoList.size() == 0) {
                return;
            }
            for (DeviceCategoryModel.DeviceInfo item : deviceInfoList) {
                // Each device starts as a placeholder with "--" values and an empty update time;
                // the scroll listener treats an empty update time as not yet loaded and calls
                // request() instead of reusing the item.
                Device device = new Device(item.getId(), item.getSn(), "", 3, 2, "", "xx-xx", "", "0", false, new Value("--", "W"), new Value("--", "W"),
                        1, new Value("--", "kW"), new Value("--", "kW"), "");
                mAdapter.addData(device);
            }
            // Repeated paging is turned on only when there is more than one device.
            mAdapter.setInfinite(deviceInfoList.size() > 1);
            mAdapter.notifyItemRangeChanged(0, deviceInfoList.size());
            // Loads the detail and history for whatever deviceIndex currently holds.
            request();
        }
    };

    /**
     * Merges a fetched device detail into the placeholder at deviceIndex and fills the summary
     * views.
     */
    private final Observer<Device> mCurrentInverterDeviceObserver = new Observer<Device>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onChanged(Device device) {
            if (mAdapter.getData().isEmpty() || device == null) {
                return;
            }
            Integer index = viewModel.deviceIndex.getValue();
            Device raw = mAdapter.getItem(index);
            // A detail for a device that is no longer selected, for example when the user swiped
            // on before the reply arrived, is discarded.
            if (!raw.getId().equals(device.getId())) {
                return;
            }
            // Fields are copied into the existing item so that the adapter keeps the same object,
            // and the scroll listener's update-time check later sees it as loaded.
            raw.setName(device.getName());
            raw.setState(device.getState());
            raw.setGrid(device.getGrid());
            raw.setDataUpdateTime(device.getDataUpdateTime());
            raw.setModel(device.getModel());
            raw.setWorkMode(device.getWorkMode());
            raw.setRate(device.getRate());
            raw.setNominalPowerDisplay(device.isNominalPowerDisplay());
            raw.setNominalPower(device.getNominalPower());
            raw.setOperatingPower(device.getOperatingPower());
            raw.setOperatingPowerType(device.getOperatingPowerType());
            raw.setYieldToday(device.getYieldToday());
            raw.setYieldTotal(device.getYieldTotal());
            raw.setImg(device.getImg());
            raw.setVersion(device.getVersion());
            raw.setSettingEnable(device.isSettingEnable());
            raw.setImg(device.getImg());
            raw.setDeviceCategory(device.getDeviceCategory());

            mAdapter.notifyItemChanged(index);

            binding.snText.setText(device.getSn());
            binding.dataUpdateTimeText.setText(device.getDataUpdateTime());
            binding.operatingPowerText.setText(device.getOperatingPower().getValue());
            binding.operatingPowerUnitText.setText(device.getOperatingPower().getUnit());
            // The rate string is parsed as a float, truncated and clamped to the progress range:
            // "87.6" becomes 87, "120" becomes 100 and "-5" becomes 0.
            int actualRate = (int) Float.parseFloat(device.getRate());
            if (actualRate > 100) {
                actualRate = 100;
            }
            if (actualRate < 0) {
                actualRate = 0;
            }
            binding.progressBar.setProgress(actualRate);
            binding.yieldTodayText.setText(device.getYieldToday().getValue());
            binding.yieldTodayUnitText.setText(device.getYieldToday().getUnit());
            binding.yieldTotalText.setText(device.getYieldTotal().getValue());
            binding.yieldTotalUnitText.setText(device.getYieldTotal().getUnit());

            // An operating power type of 1 labels the figures as PV, and any other value labels
            // them as AC output.
            if (device.getOperatingPowerType() == 1) {
                binding.powerLabelText.setText(R.string.pv_power);
                binding.todayYieldLabelText.setText(R.string.today_pv_yield);
                binding.totalYieldLabelText.setText(R.string.total_pv_yield);
            } else {
                binding.powerLabelText.setText(R.string.output_ac_power);
                binding.todayYieldLabelText.setText(R.string.today_output_yield);
                binding.totalYieldLabelText.setText(R.string.total_output_yield);
            }
            // This per-device setting replaces the identity-based visibility chosen in initData.
            binding.settingButton.setVisibility(device.isSettingEnable() ? View.VISIBLE : View.GONE);
            binding.settingText.setVisibility(device.isSettingEnable() ? View.VISIBLE : View.GONE);
        }
    };

    private final Observer<PlantHistoryModel> mCurrentInverterHistoryObserver = new Observer<PlantHistoryModel>() {
        @Override
        public void onChanged(PlantHistoryModel plantHistoryModel) {
            // A null, such as the reset in initView, or a result whose isDisplay() is false leaves
            // the chart as it is.
            if (plantHistoryModel == null || !plantHistoryModel.isDisplay()) {
                return;
            }
            reloadWebView(plantHistoryModel);
        }
    };

    /**
     * Applies a completed rename to the carousel item, the cached device and, if it exists, row 1
     * of the details popup, which is the custom-name row.
     */
    private final Observer<String> mCurrentInverterNameObserver = new Observer<String>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onChanged(String newName) {
            if (viewModel.device.getValue() == null || viewModel.deviceIndex.getValue() == null) {
                return;
            }
            // The index is checked against the list size because the list may have been rebuilt
            // since the rename started.
            if (viewModel.deviceIndex.getValue() >= mAdapter.getData().size()) {
                return;
            }
            mAdapter.getData().get(viewModel.deviceIndex.getValue()).setName(newName);
            mAdapter.notifyItemChanged(viewModel.deviceIndex.getValue());
            viewModel.device.getValue().setName(newName);
            if (popup != null) {
                popup.updateDeviceName(1, newName);
            }
        }
    };

    private final Observer<Integer> mCurrentInverterRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer multiRequest) {
            // request() and refresh() set the count to 2 for their detail and history calls, and
            // the swipe spinner stops only when this LiveData reads 0 or null.
            if (multiRequest == null || multiRequest == 0) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    };

    /**
     * Copies the SN of the device at deviceIndex to the clipboard; the toast is shown before the
     * copy runs.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        int index = viewModel.deviceIndex.getValue();
        Device device = mAdapter.getData().get(index);
        Utils.copyTextToSystem(requireContext(), device.getSn());
    }

    /**
     * Opens a rename dialog pre-filled with the current name; confirming sends the id, the new
     * name and the category "device" to deviceCustomEdit, and the result comes back through the
     * deviceName observer. The second callback returns true for every input.
     */
    private void editName(View view) {
        CustomCenterInputPopup popup = new CustomCenterInputPopup(mContext, mContext.getString(R.string.change_inverter_name_title),
                mContext.getString(R.string.prompt_please_input_the_name), viewModel.device.getValue().getName(), new ResultCallback<String>() {
            @Override
            public void callBack(String content) {
                showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("id", viewModel.device.getValue().getId());
                map.put("name", content);
                map.put("category", "device");
                viewModel.deviceCustomEdit(map, mDialogViewModel);
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String content) {
                return true;
            }
        });
        PopupInfo info = new PopupInfo();
        info.isDismissOnTouchOutside = true;
        info.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
        info.navigationBarColor = mContext.getColor(R.color.transparent);
        popup.popupInfo = info;
        popup.show();
    }

    /**
     * Day mode (type 1) loads the raw power series, and every other mode loads the aggregated
     * report for currentQueryDate; with no devices nothing is sent.
     */
    private void requestHistory(boolean showDialog) {
        if (mAdapter.getData().size() == 0) {
            return;
        }
        // request() and refresh() pass false because they manage their own indicator; user actions
        // such as date changes pass true.
        if (showDialog) {
            showLoading();
        }
        if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    private void request() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        // The loading dialog is shown only when the activity's device tab and the parent's
        // inverter tab are both selected, so loads triggered while this page is off-screen run
        // without it.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DeviceFragment) {
            if (((MainActivity) requireActivity()).isDeviceFragmentSelected() && ((DeviceFragment) parentFragment).isInverterSelect()) {
                showLoading();
            }
        }
        Device device = mAdapter.getData().get(viewModel.deviceIndex.getValue());
        String id = device.getId();
        // The count is set before the two calls so that the multiRequest observer only stops the
        // spinner after both have finished.
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(id, "device", mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Same loads as request(), but without the loading dialog, since the swipe spinner already
     * shows progress.
     */
    private void refresh() {
        int deviceListSize = mAdapter.getData().size();
        if (deviceListSize == 0) {
            return;
        }
        Device device = mAdapter.getData().get(viewModel.deviceIndex.getValue());
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(device.getId(), "device", mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Asks for four power series for one day; Calendar months are zero-based, so 1 is added, for
     * example MONTH 4 is sent as month 5.
     */
    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", mAdapter.getData().get(viewModel.deviceIndex.getValue()).getId());
        map.put("custom", false);
        map.put("variables", new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Integer> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        viewModel.queryDeviceHistoryRaw(map, mDialogViewModel);
    }

    /**
     * The report sends an empty variable list, and its dimension comes from the picker type: 1 is
     * day, 2 month, 3 year and anything else lifetime.
     */
    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", mAdapter.getData().get(viewModel.deviceIndex.getValue()).getId());
        map.put("custom", false);
        map.put("variables", new String[]{});

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Integer> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);

        if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }

        viewModel.queryDeviceHistoryReport(map, mDialogViewModel);
    }

    /**
     * Stores the query date, then for types 1 to 3 enables the back arrow unless the date is
     * before startDate and the forward arrow unless it is after currentDate, comparing at the
     * granularity of the type, and formats the label with mTimePattern. Lifetime disables both
     * arrows and shows the "all" string. Callers must update mTimePattern before calling.
     */
    private void setTime(Date dateTime) {
        this.currentQueryDate = dateTime;

        if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() != 4) {
            viewModel.timeIncreaseReduce1.getValue().setReduceShow(!Utils.isBefore(dateTime, startDate, (int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce1.getValue().setIncreaseShow(!Utils.isAfter(dateTime, currentDate, (int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue()));

            viewModel.timeIncreaseReduce1.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(dateTime));
        } else {
            viewModel.timeIncreaseReduce1.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce1.getValue().setIncreaseShow(false);

            viewModel.timeIncreaseReduce1.getValue().setSelectTime(getString(R.string.all));
        }
    }

    /**
     * Moves a copy of currentQueryDate by num days, months or years depending on the type;
     * Calendar.add carries across boundaries, so one month back from January lands in December of
     * the previous year.
     */
    private Calendar getCalendar(int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, num);
        } else if ((int) viewModel.timeIncreaseReduce1.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, num);
        } else {
            calendar.add(Calendar.YEAR, num);
        }
        return calendar;
    }

    /**
     * Observers are tied to the activity's lifecycle, not the fragment view's, so they outlive the
     * view and must be removed in removeCallbackAndListener.
     */
    private void setCallback() {
        viewModel.deviceList.observe(requireActivity(), mInverterDeviceObserver);
        viewModel.device.observe(requireActivity(), mCurrentInverterDeviceObserver);
        viewModel.deviceHistoryRaw.observe(requireActivity(), mCurrentInverterHistoryObserver);
        viewModel.deviceName.observe(requireActivity(), mCurrentInverterNameObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentInverterRequestObserver);
    }

    /**
     * Removes each of the five observers added in setCallback and the scroll listener added in
     * initListener.
     */
    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        binding.recyclerView.removeOnScrollListener(recyclerViewScrollListener);
        viewModel.deviceList.removeObserver(mInverterDeviceObserver);
        viewModel.device.removeObserver(mCurrentInverterDeviceObserver);
        viewModel.deviceHistoryRaw.removeObserver(mCurrentInverterHistoryObserver);
        viewModel.deviceName.removeObserver(mCurrentInverterNameObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentInverterRequestObserver);
    }

    /**
     * Serialises the history with Gson and passes it to the page's echarts function as a
     * single-quoted string; the call runs 300 ms later through the WebView's message queue, and
     * its return value is only logged.
     */
    private void reloadWebView(PlantHistoryModel plantHistoryModel) {
        Gson converter = new Gson();
        String jsonData = converter.toJson(plantHistoryModel);
        // The JSON is escaped because it is placed inside a single-quoted JavaScript literal,
        // where an unescaped quote or backslash in the data would end or break the string.
        String js = "echarts('" + escapeJsString(jsonData) + "')";
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 300);
    }

    /**
     * Escapes text so it can sit inside a quoted JavaScript string literal, and turns null into an
     * empty string.
     */
    private static String escapeJsString(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        // Characters are handled one at a time, so a backslash added by one branch is never
        // escaped again by another.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '<') {
                // Writing '<' as \x3c keeps any sequence that starts a tag, such as a closing
                // script tag, out of the generated script.
                sb.append("\\x3c");
            } else if (c == (char) 0x2028 || c == (char) 0x2029 || c < 0x20) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Id of the last handled time-range radio, so repeated notifications for the same radio are
     * ignored.
     */
    private int preCheckedId;

    /**
     * Adapter position of the last snapped page; because the adapter may repeat its items, it can
     * exceed the number of devices.
     */
    private int rawIndex = 0;

    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Finds the page the snap helper is settling on; while no page is attached this is
            // null and nothing changes.
            View snapView = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager != null && snapView != null) {
                int raw = layoutManager.getPosition(snapView);
                rawIndex = raw;
                int index = raw;

                // the adapter may repeat its items, so map the position back to a device index
                if (viewModel.deviceCount != 0) {
                    // For example, with 3 devices a snapped position of 7 selects device index 1.
                    index = raw % viewModel.deviceCount;
                }

                // Work is done only when the device actually changes, since onScrolled fires many
                // times during one swipe.
                if (viewModel.deviceIndex.getValue() != index) {
                    viewModel.deviceIndex.setValue(index);

                    // An item with no update time is still a placeholder, so the summary is reset
                    // to dashes and the full request() runs.
                    if (mAdapter.getItem(index).getDataUpdateTime() == null || mAdapter.getItem(index).getDataUpdateTime().length() == 0) {
                        binding.snText.setText(mAdapter.getItem(index).getSn());
                        binding.dataUpdateTimeText.setText("-");
                        binding.operatingPowerText.setText("-");
                        binding.operatingPowerUnitText.setText("");
                        binding.progressBar.setProgress(0);
                        binding.yieldTodayText.setText("-");
                        binding.yieldTotalText.setText("-");
                        binding.settingButton.setVisibility(View.GONE);
                        binding.settingText.setVisibility(View.GONE);
                        request();
                    } else {
                        Device device = mAdapter.getItem(index);
                        // For a device that is already loaded, its cached detail is re-posted,
                        // which is applied later on the main thread, and only the history is
                        // reloaded.
                        viewModel.device.postValue(device);
                        requestHistory(true);
                    }
                }
            }
        }
    };

    /**
     * Shows the selected device's properties in a bottom popup; it does nothing if the fragment is
     * detached or no device detail is loaded yet.
     */
    private void showMorePop() {
        if (!isAdded()) {
            return;
        }
        if (viewModel.device.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> dataList = new ArrayList<>();
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.sn_upper), viewModel.device.getValue().getSn(), R.drawable.icon_copy_sn));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name), viewModel.device.getValue().getName(), R.drawable.icon_edit_white));
        // A grid value of 1 is shown as on-grid, and any other value as off-grid.
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.status), viewModel.device.getValue().getGrid() == 1 ? mContext.getString(R.string.on_grid) : mContext.getString(R.string.off_grid), -1));
        String workMode = viewModel.device.getValue().getWorkMode();
        String modeValue = StringFormatUtil.getWorkMode(mContext, workMode);
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.work_mode), modeValue, -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.model), viewModel.device.getValue().getModel(), -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_master), viewModel.device.getValue().getVersion().getMaster(), -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_slaver), viewModel.device.getValue().getVersion().getSlave(), -1));
        dataList.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_arm), viewModel.device.getValue().getVersion().getManager(), -1));
        // Only row 0 (copy SN) and row 1 (rename) react to taps; any other row only logs. The
        // popup is kept in a field so the rename observer can update row 1 later.
        popup = new CustomBottomInverterMorePopup(mContext, dataList, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position == 0) {
                    copySN(view);
                } else if (position == 1) {
                    editName(view);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = (true);
        // The popup may grow to 80% of the window height and does not take focus when shown.
        popupInfo.maxHeight = ((int) (Utils.getWindowHeight(requireActivity()) * 0.8));
        popupInfo.isRequestFocus = (false);
        popup.popupInfo = popupInfo;
        popup.show();
    }

}
