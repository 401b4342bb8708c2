/*
 * Shows the micro devices of a shared DeviceViewModel as a horizontally paged carousel, with a
 * summary panel and a history chart drawn by a WebView page. The device list observer fills the
 * adapter with placeholder items. The snapped carousel position sets microDeviceIndex, which picks
 * the device whose detail and history are queried. Detail responses are merged into the adapter
 * item and the panel; history responses are serialized to JSON and handed to the page's chart
 * function. The date mode (day, month, year, all) and currentQueryDate decide which chart page is
 * loaded and which history query is sent. initView must run before initListener and setCallback,
 * because the listeners and observers use the adapter, layout manager and snap helper it creates.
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
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.device.MicroDeviceInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.ChartLandInverterActivity;
import com.valroto.foxcloud.ui.view.main.device.DeviceInverterAdvancedSettingActivity;
import com.valroto.foxcloud.ui.view.main.device.MicroDetailsActivity;
import com.valroto.foxcloud.ui.view.main.device.MicroPanelDetailsActivity;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.DeviceFragmentBinding2;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.MicroDeviceAdapter;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Bound to DeviceFragmentBinding2 and backed by an activity-scoped DeviceViewModel; binding,
 * viewModel, mDialogViewModel, mContext and showLoading are inherited from MyBaseFragment.
 */
public class DeviceFragmentMicro extends MyBaseFragment<DeviceFragmentBinding2, DeviceViewModel> {

    //日期模式：默认为天（天：yyyy-mm-dd；月：yyyy-mm；年：yyyy；总：yyyy）
    //选择日期模式
    private String mTimePattern = "yyyy-MM-dd";
    //当前查询日期
    private Date currentQueryDate = new Date();
    //当前日期
    private final Date currentDate = new Date();
    //起始日期
    private Date startDate = new Date();
    //日期选择器
    private TimePickerView timePickerView;
    //TimePickerBuilder
    private TimePickerBuilder mTimePickerBuilder;
    //上一个选中的时间控件id
    private int preCheckedId;
    /**
     * Stays true until the user first switches the date mode. While it is true, each finished page
     * load redraws the history the view model already holds; after that, only new history
     * responses redraw the chart.
     */
    private boolean isFirstLoadUrl = true;

    /**
     * Kept so the name observer can update an open bottom popup; position 1 of that popup is the
     * custom-name row built in showMorePop.
     */
    private CustomBottomInverterMorePopup popup;

    /**
     * Together with the snap helper, it makes the carousel settle on one device per page; the
     * scroll listener asks the snap helper for the centered view to learn the current position.
     */
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;

    /**
     * Holds one MicroDevice per listed device. In infinite mode, adapter positions can run past
     * the list size, so they are reduced modulo viewModel.microDeviceCount before use.
     */
    private MicroDeviceAdapter mAdapter;

    /**
     * Rebuilds the carousel whenever the device list changes. Each device becomes a placeholder
     * item with only its id and sn set and "--" for power and yield; real values are filled in
     * later by mCurrentMicroDeviceObserver.
     */
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mMicroDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> microDeviceList) {
            // Clearing first means a new list replaces the old items instead of being appended to
            // them. A null or empty list leaves the carousel empty and sends no request.
            mAdapter.setList(null);
            if (microDeviceList == null || microDeviceList.size() == 0)
                return;

            for (DeviceCategoryModel.DeviceInfo deviceInfo : microDeviceList)
                mAdapter.addData(new DeviceDetailModel.MicroDevice(deviceInfo.getId(),
                        deviceInfo.getSn(),
                        "", 3, 2, "",
                        "xx-xx", "", "0", false,
                        new Value("--", "W"),
                        new Value("--", "W"),
                        1,
                        new Value("--", "kW"),
                        new Value("--", "kW"),
                        "", null, false,
                        new ArrayList<>()));

            // Infinite mode is requested only when there are two or more devices.
            mAdapter.setInfinite(microDeviceList.size() > 1);
            mAdapter.notifyItemRangeChanged(0, microDeviceList.size());

            // Loads detail and history for the device at the current microDeviceIndex.
            request();
        }
    };

    /**
     * Merges a detail response into the adapter item at microDeviceIndex and mirrors its values
     * into the summary panel below the carousel.
     */
    private final Observer<DeviceDetailModel.MicroDevice> mCurrentMicroDeviceObserver = new Observer<DeviceDetailModel.MicroDevice>() {
        @Override
        public void onChanged(DeviceDetailModel.MicroDevice microDevice) {

            // Nothing is done before the carousel has items or when the response is null.
            if (mAdapter.getData().isEmpty() || microDevice == null)
                return;

            // The id check below drops a response whose device is not the one currently selected,
            // so a reply for a page the user has swiped away from cannot overwrite the visible
            // item.
            Integer microDeviceIndex = viewModel.microDeviceIndex.getValue();
            //判断是否是当前选中的
            DeviceDetailModel.MicroDevice microDeviceCurrent = mAdapter.getItem(microDeviceIndex);
            //设备id与当前不等，返回
            if (!microDeviceCurrent.getId().equals(microDevice.getId()))
                return;

            // Fields are copied onto the existing item instead of replacing it, so the adapter
            // keeps the same object and only this one position is redrawn.
            microDeviceCurrent.setName(microDevice.getName());//设备名称
            microDeviceCurrent.setState(microDevice.getState());//状态
            microDeviceCurrent.setGrid(microDevice.getGrid());//并网状态
            microDeviceCurrent.setDataUpdateTime(microDevice.getDataUpdateTime());//数据更新时间
            microDeviceCurrent.setModel(microDevice.getModel());//型号
            microDeviceCurrent.setWorkMode(microDevice.getWorkMode());//工作模式
            microDeviceCurrent.setRate(microDevice.getRate());//功率百分比
            microDeviceCurrent.setNominalPowerDisplay(microDevice.isNominalPowerDisplay());//额定功率是否显示
            microDeviceCurrent.setNominalPower(microDevice.getNominalPower());//额定功率
            microDeviceCurrent.setOperatingPower(microDevice.getOperatingPower());//运行功率
            microDeviceCurrent.setOperatingPowerType(microDevice.getOperatingPowerType());//运行功率 类型
            microDeviceCurrent.setYieldToday(microDevice.getYieldToday());//今日产电量
            microDeviceCurrent.setYieldTotal(microDevice.getYieldTotal());//总产电量
            microDeviceCurrent.setImg(microDevice.getImg());//图片
            microDeviceCurrent.setVersion(microDevice.getVersion());//版本管理
            microDeviceCurrent.setSettingEnable(microDevice.isSettingEnable());//是否可以设置
            microDeviceCurrent.setImg(microDevice.getImg());//图片
            microDeviceCurrent.setMiniDevices(microDevice.getMiniDevices());//子设备
            microDeviceCurrent.setPvCount(microDevice.getPvCount());

            //刷新该条数据
            mAdapter.notifyItemChanged(microDeviceIndex);

            //刷新界面显示
            binding.tvDataUpdateTime.setText(microDevice.getDataUpdateTime());//数据更新时间
            binding.tvOperatingPower.setText(microDevice.getOperatingPower().getValue());//运行功率
            binding.tvOperatingPowerUnit.setText(microDevice.getOperatingPower().getUnit());//运行功率单位
            // The rate string is parsed as a float, truncated, and clamped to 0..100 for the
            // progress bar: "87.6" gives 87, "130" gives 100 and "-4" gives 0. A non-numeric
            // string throws NumberFormatException.
            int rate = (int) Float.parseFloat(microDevice.getRate());
            rate = Math.min(rate, 100);
            rate = Math.max(rate, 0);
            binding.pbRate.setProgress(rate);//功率百分比
            binding.tvYieldToday.setText(microDevice.getYieldToday().getValue());//今日产电量
            binding.tvYieldTodayUnit.setText(microDevice.getYieldToday().getUnit());//今日产电量 单位
            binding.tvYieldTotal.setText(microDevice.getYieldTotal().getValue());//总产电量
            binding.tvYieldTotalUnit.setText(microDevice.getYieldTotal().getUnit());//总产电量 单位
            // Visibility of the advanced-setting entry follows isSettingEnable from the response,
            // which overrides the identity-based choice made in initData.
            binding.tvAdvancedSetting.setVisibility(microDevice.isSettingEnable() ? View.VISIBLE : View.GONE);
            binding.vAdvancedSettingLine.setVisibility(microDevice.isSettingEnable() ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Only a non-null history marked for display reaches the chart; every other value, including
     * the null set in initView, is ignored.
     */
    private final Observer<PlantHistoryModel> mCurrentMicroHistoryObserver = new Observer<PlantHistoryModel>() {
        @Override
        public void onChanged(PlantHistoryModel historyModel) {
            if (historyModel != null && historyModel.isDisplay()) {
                reloadWebView(historyModel);
            }
        }
    };

    /**
     * Applies a new name in three places: the adapter item at microDeviceIndex, the cached
     * microDevice and, once it exists, the bottom popup.
     */
    private final Observer<String> mCurrentMicroNameObserver = new Observer<String>() {
        @Override
        public void onChanged(String name) {

            if (viewModel.microDevice.getValue() == null || viewModel.microDeviceIndex.getValue() == null)
                return;

            // An index at or beyond the current item count is ignored instead of throwing.
            if (viewModel.microDeviceIndex.getValue() >= mAdapter.getData().size())
                return;

            mAdapter.getData().get(viewModel.microDeviceIndex.getValue()).setName(name);
            mAdapter.notifyItemChanged(viewModel.microDeviceIndex.getValue());

            viewModel.microDevice.getValue().setName(name);

            //底部弹窗
            if (popup != null)
                popup.updateDeviceName(1, name);
        }
    };

    /**
     * Ends the pull-to-refresh spinner once the pending-request count reads 0 or null; request and
     * refresh set that count to 2 before starting the detail and history queries.
     */
    private final Observer<Integer> mCurrentMicroRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (integer == null || integer == 0)
                binding.swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_micro;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Hides the advanced-setting entry when the stored identity is 1 and shows it otherwise,
     * including when no identity is stored (default -1). A later detail response can change this
     * again.
     */
    @Override
    public void initData() {
        super.initData();

        if (SPUtils.getInstance().getInt("spIdentity", -1) == 1) {
            binding.tvAdvancedSetting.setVisibility(View.GONE);
            binding.vAdvancedSettingLine.setVisibility(View.GONE);
        } else {
            binding.tvAdvancedSetting.setVisibility(View.VISIBLE);
            binding.vAdvancedSettingLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化界面
        initView();

        //初始化监听
        initListener();

        //设置监听回调
        setCallback();
    }

    /**
     * Sets up the chart WebView, the device carousel with its panel click handling, and the date
     * picker, then sets the date selector to today. The fragment is added to the page under the
     * JavaScript name "window".
     */
    @SuppressLint("JavascriptInterface")
    private void initView() {
        //设置WebView
        binding.webView.addJavascriptInterface(this, "window");
        // The first finished page load draws whatever history the view model already holds, so a
        // history that arrived before the page finished loading is still shown.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                if (isFirstLoadUrl) {
                    if (viewModel.microDeviceHistory.getValue() != null)
                        reloadWebView(viewModel.microDeviceHistory.getValue());
                }
            }
        });

        // Clearing the shared history before the page loads means the first-load redraw only uses
        // a history received after this point; the history observer ignores the null.
        viewModel.microDeviceHistory.setValue(null);
        binding.webView.loadUrl("file:///android_asset/invLineChart.html");

        // The carousel scrolls horizontally, and the snap helper attached below settles it on one
        // item at a time.
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvMicroDevice.setLayoutManager(layoutManager);
        // The name/sn block opens the info popup, and each panel block opens panel details for one
        // entry of the current device's miniDevices. When pvCount is 4, panel_3, panel_1, panel_2
        // and panel_4 map to indexes 0, 1, 2 and 3. Otherwise panel_3 and panel_1 both map to 0
        // and panel_2 maps to 1.
        mAdapter = new MicroDeviceAdapter(requireContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (view.getId() == R.id.cl_name_sn) {
                    showMorePop();
                } else if (view.getId() == R.id.cl_panel_3) {
                    // cl_panel_3 always uses index 0 and needs only a non-empty list.
                    if (viewModel.microDevice.getValue() == null)
                        return;
                    List<DeviceDetailModel.MiniDevices> miniDeviceList = viewModel.microDevice.getValue().getMiniDevices();
                    if (miniDeviceList == null || miniDeviceList.isEmpty())
                        return;
                    DeviceDetailModel.MicroDevice microDeviceCurrent = viewModel.microDevice.getValue();

                    Intent intent = new Intent(requireActivity(), MicroPanelDetailsActivity.class);
                    intent.putExtra("microDeviceID", microDeviceCurrent.getId());
                    DeviceDetailModel.MiniDevices miniDevices = microDeviceCurrent.getMiniDevices().get(0);
                    // Row and column are strings parsed with Integer.parseInt, so a non-numeric
                    // value throws NumberFormatException before the screen opens.
                    intent.putExtra("pvNumber", new MicroDeviceInfoModel.MiniDevice(microDeviceCurrent.getSn(),
                            miniDevices.getPvNumber(),
                            Integer.parseInt(miniDevices.getRow()),
                            Integer.parseInt(miniDevices.getColumn()),
                            miniDevices.getSignal(),
                            miniDevices.getInclination()
                    ));

                    startActivity(intent);
                } else if (view.getId() == R.id.cl_panel_1) {
                    // cl_panel_1 uses index 0, or index 1 when pvCount is 4; in that case a list
                    // with fewer than 2 entries opens nothing.
                    if (viewModel.microDevice.getValue() == null)
                        return;

                    List<DeviceDetailModel.MiniDevices> miniDeviceList = viewModel.microDevice.getValue().getMiniDevices();
                    if (miniDeviceList == null || miniDeviceList.isEmpty())
                        return;

                    DeviceDetailModel.MicroDevice microDeviceCurrent = viewModel.microDevice.getValue();

                    Intent intent = new Intent(requireActivity(), MicroPanelDetailsActivity.class);
                    intent.putExtra("microDeviceID", microDeviceCurrent.getId());
                    DeviceDetailModel.MiniDevices miniDevices = microDeviceCurrent.getMiniDevices().get(0);
                    if (microDeviceCurrent.getPvCount() == 4) {
                        if (miniDeviceList.size() < 2)
                            return;
                        miniDevices = microDeviceCurrent.getMiniDevices().get(1);
                    }
                    intent.putExtra("pvNumber", new MicroDeviceInfoModel.MiniDevice(microDeviceCurrent.getSn(),
                            miniDevices.getPvNumber(),
                            Integer.parseInt(miniDevices.getRow()),
                            Integer.parseInt(miniDevices.getColumn()),
                            miniDevices.getSignal(),
                            miniDevices.getInclination()
                    ));
                    startActivity(intent);
                } else if (view.getId() == R.id.cl_panel_2) {
                    // cl_panel_2 uses index 1, or index 2 when pvCount is 4, and needs at least 2
                    // or 3 entries respectively.
                    if (viewModel.microDevice.getValue() == null)
                        return;

                    List<DeviceDetailModel.MiniDevices> miniDeviceList = viewModel.microDevice.getValue().getMiniDevices();
                    if (miniDeviceList == null || miniDeviceList.size() < 2)
                        return;

                    DeviceDetailModel.MicroDevice microDeviceCurrent = viewModel.microDevice.getValue();

                    Intent intent = new Intent(requireActivity(), MicroPanelDetailsActivity.class);
                    intent.putExtra("microDeviceID", microDeviceCurrent.getId());
                    DeviceDetailModel.MiniDevices miniDevices = microDeviceCurrent.getMiniDevices().get(1);
                    if (microDeviceCurrent.getPvCount() == 4) {
                        if (miniDeviceList.size() < 3)
                            return;
                        miniDevices = microDeviceCurrent.getMiniDevices().get(2);
                    }
                    intent.putExtra("pvNumber", new MicroDeviceInfoModel.MiniDevice(microDeviceCurrent.getSn(),
                            miniDevices.getPvNumber(),
                            Integer.parseInt(miniDevices.getRow()),
                            Integer.parseInt(miniDevices.getColumn()),
                            miniDevices.getSignal(),
                            miniDevices.getInclination()
                    ));
                    startActivity(intent);
                } else if (view.getId() == R.id.cl_panel_4) {
                    // cl_panel_4 always uses index 3 and needs at least 4 entries.
                    if (viewModel.microDevice.getValue() == null)
                        return;
                    List<DeviceDetailModel.MiniDevices> miniDeviceList = viewModel.microDevice.getValue().getMiniDevices();
                    if (miniDeviceList == null || miniDeviceList.size() < 4)
                        return;

                    DeviceDetailModel.MicroDevice microDeviceCurrent = viewModel.microDevice.getValue();

                    Intent intent = new Intent(requireActivity(), MicroPanelDetailsActivity.class);
                    intent.putExtra("microDeviceID", microDeviceCurrent.getId());
                    DeviceDetailModel.MiniDevices miniDevices = microDeviceCurrent.getMiniDevices().get(3);
                    intent.putExtra("pvNumber", new MicroDeviceInfoModel.MiniDevice(microDeviceCurrent.getSn(),
                            miniDevices.getPvNumber(),
                            Integer.parseInt(miniDevices.getRow()),
                            Integer.parseInt(miniDevices.getColumn()),
                            miniDevices.getSignal(),
                            miniDevices.getInclination()
                    ));
                    startActivity(intent);
                }
            }
        });
        // The adapter starts with no items; the device-list observer fills it.
        mAdapter.addData(new ArrayList<>());
        binding.rvMicroDevice.setAdapter(mAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvMicroDevice);
        binding.rvMicroDevice.setNestedScrollingEnabled(false);

        //初始化时间控件
        mTimePickerBuilder = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A picked date becomes currentQueryDate and updates the label and arrows, then
                // history is reloaded with the loading dialog shown.
                setTime(date);

                requestHistory(true);
            }
        });
        // The custom picker layout wires its own buttons. Close dismisses without a result.
        // Confirm calls returnData, which delivers the date to onTimeSelect, and then dismisses.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                final ImageView iv_close = (ImageView) v.findViewById(R.id.iv_timepicker_close);
                final TextView tv_sure = (TextView) v.findViewById(R.id.tv_timepicker_sure);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        // startDate is the lower bound both for the picker range and for the back arrow in
        // setTime; the upper bound of the picker is the current time.
        Calendar startDateCalendar = Calendar.getInstance();
        startDateCalendar.set(2010, 0, 1);
        startDate = startDateCalendar.getTime();
        mTimePickerBuilder
                .setLabel("", "", "", "", "", "")//最后的文字标签
                .setOutSideCancelable(true)//点击外部关闭弹窗
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDateCalendar, Calendar.getInstance())//设置可选时间范围
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));//设置父Layout

        // setTime reads the picker type from timeIncreaseReduce2, so that value must already exist
        // here.
        setTime(new Date());
    }

    /**
     * Wires up carousel scroll tracking, pull-to-refresh, the previous and next arrows, date-mode
     * and date navigation, and the buttons that open detail screens.
     */
    private void initListener() {
        binding.rvMicroDevice.addOnScrollListener(recyclerViewScrollListener);
        binding.swipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // With an empty carousel the spinner is stopped at once, because refresh would send
        // nothing and the pending count would never change to stop it.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mAdapter.getData().size() == 0) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });

        binding.ivPrevious.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // rawIndex is the raw adapter position, which can exceed the device count in
                // infinite mode. The previous arrow does nothing at position 0, while the next
                // arrow always scrolls one position further.
                if (rawIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.rvMicroDevice, new RecyclerView.State(), rawIndex - 1);
                }
            }
        });

        binding.ivNext.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                layoutManager.smoothScrollToPosition(binding.rvMicroDevice, new RecyclerView.State(), rawIndex + 1);
            }
        });


        // Starts out matching the default Today button, so the listener below ignores a re-check
        // of the mode already shown.
        preCheckedId = binding.layoutTimeSelect.radioToday.getId();
        //时间选择控件选中监听
        binding.layoutTimeSelect.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                if (preCheckedId == checkedId)
                    return;

                // After the first mode switch, the page-finished handler stops redrawing cached
                // history; the requestHistory call below supplies fresh data instead.
                isFirstLoadUrl = false;

                preCheckedId = checkedId;

                //天、月、年、全部
                if (checkedId == (binding.layoutTimeSelect.radioToday.getId())) {
                    // Each mode sets the picker type (1 day, 2 month, 3 year, 4 all) and the label
                    // pattern. The chart page is swapped only when a different page is loaded: day
                    // uses the line chart page, and the other three share the history chart page.
                    viewModel.timeIncreaseReduce2.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/invLineChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invLineChart.html");

                } else if (checkedId == (binding.layoutTimeSelect.radioMonth.getId())) {
                    viewModel.timeIncreaseReduce2.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");

                } else if (checkedId == (binding.layoutTimeSelect.radioYear.getId())) {
                    viewModel.timeIncreaseReduce2.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");

                } else {
                    viewModel.timeIncreaseReduce2.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");

                }
                // Re-formats the kept date with the new pattern, so a day label shrinks to
                // year-month in month mode, and then fetches the matching history.
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        //时间选择控件点击
        binding.layoutTimeSelect.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In all-time mode (4) the picker is not opened.
                if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 4) return;

                // The boolean array chooses which wheels appear (year, month, day, hour, minute,
                // second): day mode shows three wheels, month mode two, and year mode only the
                // year.
                if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }

                // A new picker is built on every open because the wheel set depends on the current
                // mode; it starts at currentQueryDate.
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });

        // iconEnd moves the date back one unit of the current mode, but only while reduceShow
        // allows it; iconStart below moves forward while increaseShow allows it.
        binding.layoutTimeSelect.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (viewModel.timeIncreaseReduce2.getValue() == null || viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == null)
                    return;

                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce2.getValue().getReduceShow().getValue()))
                    return;

                Calendar calendar = getCalendar(-1);
                Date date = calendar.getTime();
                setTime(date);

                requestHistory(true);
            }
        });

        binding.layoutTimeSelect.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (viewModel.timeIncreaseReduce2.getValue() == null || viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == null)
                    return;

                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce2.getValue().getIncreaseShow().getValue()))
                    return;

                Calendar calendar = getCalendar(1);
                Date date = calendar.getTime();
                setTime(date);

                requestHistory(true);
            }
        });

        binding.ivLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //横屏图表
                Intent intent = new Intent(mContext, ChartLandInverterActivity.class);
                // Needs a set index. An empty list opens nothing.
                if (mAdapter.getData().isEmpty())
                    return;
                // The landscape chart receives the id of the adapter item at microDeviceIndex.
                intent.putExtra("deviceID", mAdapter.getData().get(viewModel.microDeviceIndex.getValue()).getId());
                startActivity(intent);
            }
        });

        binding.clMicroDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details and advanced-setting screens read the cached microDevice, so they
                // open only when it holds a value.
                if (viewModel.microDevice.getValue() == null)
                    return;
                //微逆详情
                Intent intent = new Intent(mContext, MicroDetailsActivity.class);
                intent.putExtra("microDeviceID", viewModel.microDevice.getValue().getId());
                startActivity(intent);
            }
        });

        binding.tvAdvancedSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.microDevice.getValue() == null)
                    return;
                //微逆高级设置
                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", viewModel.microDevice.getValue().getId());
                intent.putExtra("isPlant", false);
                mContext.startActivity(intent);
            }
        });
        // While the section is expanding or expanded, the scroll view is pushed to its bottom on
        // each update, keeping the growing content in view.
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // 展开中或已展开时滚动到底部
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        // Toggles the section with animation and rotates the arrow to match the new state.
        binding.clExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.ivExpandArrow, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.ivExpandArrow, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });
    }

    /**
     * Observers are bound to the activity's lifecycle rather than the fragment's view, so they
     * stay registered across view recreation until removeCallbackAndListener removes them.
     */
    private void setCallback() {
        viewModel.microDeviceList.observe(requireActivity(), mMicroDeviceObserver);//微逆设备
        viewModel.microDevice.observe(requireActivity(), mCurrentMicroDeviceObserver);//当前选中微逆详情
        viewModel.microDeviceHistory.observe(requireActivity(), mCurrentMicroHistoryObserver);//当前选中微逆历史
        viewModel.microDeviceName.observe(requireActivity(), mCurrentMicroNameObserver);//修改微逆名称
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentMicroRequestObserver);//刷新请求次数
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        binding.rvMicroDevice.removeOnScrollListener(recyclerViewScrollListener);
        viewModel.microDeviceList.removeObserver(mMicroDeviceObserver);
        viewModel.microDevice.removeObserver(mCurrentMicroDeviceObserver);
        viewModel.microDeviceHistory.removeObserver(mCurrentMicroHistoryObserver);//当前选中微逆历史
        viewModel.microDeviceName.removeObserver(mCurrentMicroNameObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentMicroRequestObserver);
    }

    @Override
    public DeviceViewModel initViewModel() {
        // The provider is scoped to the activity, so the factory runs only when the activity has
        // no DeviceViewModel yet. Every user of this scope receives the same instance and its
        // LiveData.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @SuppressWarnings("all")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {

                DeviceViewModel deviceViewModel;
                deviceViewModel = new DeviceViewModel(requireActivity().getApplication(), requireActivity());
                return (T) deviceViewModel;
            }
        }).get(DeviceViewModel.class);
    }

    /**
     * Sends detail and history queries for the device at microDeviceIndex. The loading dialog
     * appears only when this fragment sits in a DeviceFragment, the device tab is selected and the
     * micro view is selected; in that case the host activity must be a MainActivity.
     */
    private void request() {
        if (mAdapter.getData().isEmpty())
            return;

        Fragment fragment = getParentFragment();
        if (fragment instanceof DeviceFragment) {
            if (((MainActivity) requireActivity()).isDeviceFragmentSelected()) {

                if (((DeviceFragment) fragment).isMicroSelect()) {
                    showLoading();
                }
            }
        }

        DeviceDetailModel.MicroDevice microDeviceCurrent = mAdapter.getData().get(viewModel.microDeviceIndex.getValue());

        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(microDeviceCurrent.getId(), "microDevice", mDialogViewModel);
        //request history
        requestHistory(false);
    }

    /**
     * Sends the same queries as request but without the loading dialog, since pull-to-refresh
     * shows its own spinner.
     */
    private void refresh() {
        if (mAdapter.getData().size() == 0) {
            return;
        }
        DeviceDetailModel.MicroDevice microDeviceCurrent = mAdapter.getData().get(viewModel.microDeviceIndex.getValue());

        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(microDeviceCurrent.getId(), "microDevice", mDialogViewModel);
        //request history
        requestHistory(false);
    }

    //刷新WebView设置数据
    private void reloadWebView(PlantHistoryModel historyModel) {
        // The whole history model is serialized with Gson and embedded as a single-quoted argument
        // to the page's echarts function.
        String jsonString = new Gson().toJson(historyModel);
        String method = "echarts('" + jsonString + "')";
        // The call is posted to run 300 ms later on the main thread, and the string the script
        // returns is only logged.
        binding.webView.postDelayed(new Runnable() {
            @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + method, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        KLog.e("Sunbeam Energy", s);
                    }
                });
            }
        }, 300);
    }

    /**
     * Raw adapter position of the snapped page. Unlike microDeviceIndex it is not reduced modulo
     * the device count, and the arrow buttons step from it.
     */
    private int rawIndex = 0;
    /**
     * On each scroll step, finds the centered page and, when its reduced index differs from
     * microDeviceIndex, makes that page the selection. Example: with 3 devices and a snapped raw
     * position of 7, rawIndex becomes 7 and the index becomes 7 % 3 = 1.
     */
    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View centerView = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager != null && centerView != null) {

                int pos = layoutManager.getPosition(centerView);
                rawIndex = pos;
                // A device count of zero skips the modulo and leaves the raw position as the
                // index.
                if (viewModel.microDeviceCount != 0)
                    pos = pos % viewModel.microDeviceCount;

                // Scroll callbacks fire many times per page, but work happens only when the
                // selected index actually changes.
                if (viewModel.microDeviceIndex.getValue() != pos) {

                    viewModel.microDeviceIndex.setValue(pos);

                    // An item without an update time is treated as not yet loaded: the panel is
                    // reset to dashes and request fetches both detail and history. Otherwise the
                    // cached item is republished as microDevice, which refreshes the panel from
                    // it, and only history is fetched.
                    if (mAdapter.getItem(pos).getDataUpdateTime() == null || mAdapter.getItem(pos).getDataUpdateTime().length() == 0) {
                        binding.tvDataUpdateTime.setText("-");//数据更新时间
                        binding.tvOperatingPower.setText("-");//运行功率
                        binding.tvOperatingPowerUnit.setText("");//运行功率单位
                        binding.pbRate.setProgress(0);//功率百分比
                        binding.tvYieldToday.setText("-");//今日产电量
                        binding.tvYieldTotal.setText("-");//总产电量
                        binding.tvAdvancedSetting.setVisibility(View.GONE);
                        binding.vAdvancedSettingLine.setVisibility(View.GONE);
                        request();

                    } else {
                        DeviceDetailModel.MicroDevice microDevice = mAdapter.getItem(pos);
                        // postValue delivers on the main thread after this callback returns, so
                        // the panel updates slightly later.
                        viewModel.microDevice.postValue(microDevice);
                        requestHistory(true);
                    }
                }
            }
        }
    };

    /**
     * Uses the raw-data query for day mode and the report query for the other three modes, both
     * for the device at microDeviceIndex and for currentQueryDate; isShowDialog controls only the
     * loading dialog.
     */
    private void requestHistory(boolean isShowDialog) {
        if (mAdapter.getData().size() == 0) {
            return;
        }
        if (isShowDialog)
            showLoading();

        if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 1) {
            requestMicroDeviceHistoryRaw(currentQueryDate);
        } else {
            requestMicroDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * Day mode asks for four power series on the full date. The month is sent 1-based because
     * Calendar.MONTH is 0-based, so March goes out as 3.
     */
    private void requestMicroDeviceHistoryRaw(Date date) {
        //request history
        Map<String, Object> map = new HashMap<>();
        DeviceDetailModel.MicroDevice microDevice = mAdapter.getData().get(viewModel.microDeviceIndex.getValue());
        map.put("deviceID", microDevice.getId());

        map.put("custom", false);
        map.put("variables", new String[]{
                "pvPower",
                "loadsPower",
                "feedinPower",
                "gridConsumptionPower",
        });

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DATE));
        map.put("date", dateMap);
        viewModel.queryMicroDeviceHistoryRaw(map, mDialogViewModel);
    }

    /**
     * Sends an empty variable list and the full date. The dimension follows the picker type: 1
     * day, 2 month, 3 year, and any other value lifetime.
     */
    private void requestMicroDeviceHistoryReport(Date date) {
        //request history
        Map<String, Object> map = new HashMap<>();
        DeviceDetailModel.MicroDevice microDevice = mAdapter.getData().get(viewModel.microDeviceIndex.getValue());
        map.put("deviceID", microDevice.getId());

        map.put("custom", false);
        map.put("variables", new String[0]);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DATE));
        map.put("date", dateMap);

        if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {//全部
            map.put("dimension", "lifetime");
        }
        viewModel.queryMicroDeviceHistoryReport(map, mDialogViewModel);
    }

    /**
     * Stores the query date and updates the shared label and arrow flags. For modes 1 to 3, the
     * back arrow is enabled unless Utils.isBefore finds the date before startDate, and the forward
     * arrow unless Utils.isAfter finds it after currentDate, which is fixed when the fragment is
     * created. Mode 4 hides both arrows and shows the localized "all" label.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() != 4) {
            viewModel.timeIncreaseReduce2.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce2.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce2.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            viewModel.timeIncreaseReduce2.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce2.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce2.getValue().setSelectTime(getString(R.string.all));
        }
    }

    /**
     * Returns currentQueryDate moved by offset units of the current mode: days for 1, months for
     * 2, years otherwise. Calendar.add keeps the day in range, so the 31st moved one month forward
     * into a 30-day month lands on the 30th.
     */
    private Calendar getCalendar(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, offset);
        } else if (viewModel.timeIncreaseReduce2.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, offset);
        } else {
            calendar.add(Calendar.YEAR, offset);
        }
        return calendar;
    }

    /**
     * Opens a centered input prefilled with the current name. On confirm it shows loading and
     * sends the id, the new name and category "microDevice" to deviceCustomEdit. The second
     * callback accepts every input by returning true, and the popup width is capped at 80% of the
     * window.
     */
    private void editName(View view) {
        BasePopupView popupView = new CustomCenterInputPopup(mContext, mContext.getString(R.string.change_micro_name_title),
                mContext.getString(R.string.prompt_please_input_the_name),
                viewModel.microDevice.getValue().getName(),
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String name) {

                        showLoading();

                        Map<String, Object> map = new HashMap<>();
                        map.put("id", viewModel.microDevice.getValue().getId());
                        map.put("name", name);
                        map.put("category", "microDevice");
                        viewModel.deviceCustomEdit(map, mDialogViewModel);
                    }
                }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String t) {
                return true;
            }
        });

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (0.8 * Utils.getWindowWidth(requireActivity()));
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Shows the success toast, then passes the sn of the adapter item at microDeviceIndex to
     * Utils.copyTextToSystem.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(requireContext(), mAdapter.getData().get(viewModel.microDeviceIndex.getValue()).getSn());
    }

    /**
     * Builds a five-row info popup from the cached microDevice: sn, name, grid state (1 shows
     * on-grid, any other value off-grid), model and master version. Only rows 0 and 1 respond to
     * taps, copying the sn and editing the name; the other rows just log.
     */
    private void showMorePop() {

        // getString and requireActivity below need an attached fragment, so a detached one returns
        // here.
        if (!isAdded())
            return;

        if (viewModel.microDevice.getValue() == null)
            return;

        List<CustomBottomInverterMorePopup.Item> data = new ArrayList<>();

        String title1 = getString(R.string.sn_upper);
        String desc1 = viewModel.microDevice.getValue().getSn();
        data.add(new CustomBottomInverterMorePopup.Item(title1, desc1, R.drawable.icon_copy_sn));

        String title2 = getString(R.string.custom_name);
        String desc2 = viewModel.microDevice.getValue().getName();
        data.add(new CustomBottomInverterMorePopup.Item(title2, desc2, R.drawable.icon_edit_white));

        String title3 = getString(R.string.status);
        String desc3 = viewModel.microDevice.getValue().getGrid() == 1 ? mContext.getString(R.string.on_grid) : mContext.getString(R.string.off_grid);
        data.add(new CustomBottomInverterMorePopup.Item(title3, desc3, -1));

        String title4 = getString(R.string.model);
        String desc4 = viewModel.microDevice.getValue().getModel();
        data.add(new CustomBottomInverterMorePopup.Item(title4, desc4, -1));

        String title5 = getString(R.string.version_master);
        String desc5 = viewModel.microDevice.getValue().getVersion().getMaster();
        data.add(new CustomBottomInverterMorePopup.Item(title5, desc5, -1));

        OnItemChildClickListener listener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    copySN(view);
                } else if (position == 1) {
                    editName(view);
                } else {
                    KLog.e("Sunbeam", "Not available item");
                }
            }
        };
        // The new popup replaces the field, so later name changes update the latest popup. Its
        // height is capped at 80% of the window, and it does not move up for the keyboard.
        popup = new CustomBottomInverterMorePopup(mContext, data, listener);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxHeight = (int) (0.8 * Utils.getWindowHeight(requireActivity()));
        popupInfo.isMoveUpToKeyboard = false;
        popup.popupInfo = popupInfo;
        popup.show();
    }
}
