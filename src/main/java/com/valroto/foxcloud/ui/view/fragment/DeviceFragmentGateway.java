/*
 * Shows the user's gateway devices as a horizontal, snapping card carousel; the selected card's
 * details fill the summary fields, and its history is drawn by a bundled HTML chart page in the
 * WebView. Data moves in a loop: the activity-scoped DeviceViewModel publishes gatewayList, whose
 * observer rebuilds the adapter and calls request(), which queries detail and history. The replies
 * arrive through gatewayDetail and gatewayHistory, whose observers update the views. gatewayIndex,
 * currentQueryDate and the picker type in timeIncreaseReduce6 are the shared state every query
 * reads. onViewCreated must build the views before the listeners and observers are attached.
 */
package com.valroto.foxcloud.ui.view.fragment;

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
import android.widget.ScrollView;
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
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.ChartLandRailActivity;
import com.valroto.foxcloud.ui.view.main.device.ModuleMeterInfoActivity;
import com.valroto.foxcloud.ui.view.main.device.RailModuleSettingsActivity;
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

import unnamed.DeviceGatewayFragmentBinding;
import unnamed.DeviceInverterAdapter;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Fragment for the gateway tab. Its observers are registered with the activity as owner, so
 * removeCallbackAndListener has to detach them by hand.
 */
public class DeviceFragmentGateway extends MyBaseFragment<DeviceGatewayFragmentBinding, DeviceViewModel> {
    /**
     * Holds the most recent "more" bottom sheet; a new one is built on every open.
     */
    private CustomBottomInverterMorePopup popup;

    /**
     * Id of the last radio button handled, so a repeated check event for the same button is
     * ignored.
     */
    private int preCheckedId;
    private TimePickerView timePickerView;
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Pattern used to format currentQueryDate for the date label; the tab handler changes it
     * together with the picker type.
     */
    private String mTimePattern = "yyyy-MM-dd";
    private int timePickerType = 1;
    /**
     * Date that every history query and the date label use; only setTime writes it.
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the fragment is created, and used as the upper limit that hides the "increase"
     * arrow.
     */
    private final Date currentDate = new Date();
    /**
     * Lower limit for the "reduce" arrow; initView replaces the default value with the start of
     * the picker's range.
     */
    private Date startDate = new Date();
    /**
     * Stays true until the user switches tabs; while true, onPageFinished replays history that is
     * already loaded into the freshly loaded page.
     */
    private boolean isFirstLoadUrl = true;
    private DeviceInverterAdapter mAdapter;

    //Rail联动器
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;
    /**
     * Rebuilds the carousel from the gateway list. Each device becomes a placeholder model that
     * holds only its id and SN plus empty meter info; an empty dataUpdateTime later marks it as
     * not yet fetched. After the rebuild, request() loads the card at gatewayIndex.
     */
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mGatewayDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> categoryModels) {
            // Clears the adapter first, so a null or empty list leaves the carousel empty instead
            // of showing old devices.
            mAdapter.setList(null);
            if (categoryModels == null || categoryModels.isEmpty()) {
                return;
            }
            for (DeviceCategoryModel.DeviceInfo deviceInfo : categoryModels) {
                RailModuleDeviceDetailModel.RailInfo railInfo = new RailModuleDeviceDetailModel.RailInfo(deviceInfo.getId(), deviceInfo.getSn());
                RailModuleDeviceDetailModel.MeterInfo meterInfo = new RailModuleDeviceDetailModel.MeterInfo();
                RailModuleDeviceDetailModel railModuleDeviceDetailModel = new RailModuleDeviceDetailModel(railInfo, meterInfo);
                mAdapter.addData(railModuleDeviceDetailModel);
            }
            // Looping is turned on only for two or more devices. With 3 devices the cards wrap
            // around; a single card does not repeat.
            mAdapter.setInfinite(categoryModels.size() > 1);
            // Redraws the new range so the placeholders are bound before the detail reply arrives.
            mAdapter.notifyItemRangeChanged(0, categoryModels.size());
            request();
        }
    };

    /**
     * Applies a detail reply to the card that is currently selected and to the summary fields.
     */
    private final Observer<RailModuleDeviceDetailModel> mCurrentGatewayDeviceObserver = new Observer<RailModuleDeviceDetailModel>() {
        @Override
        public void onChanged(RailModuleDeviceDetailModel data) {
            if (mAdapter.getData().isEmpty() || data == null) {
                return;
            }
            // Unboxes gatewayIndex, so the index must already be set before any detail reply
            // arrives.
            int index = viewModel.gatewayIndex.getValue();
            RailModuleDeviceDetailModel currentRailModuleDeviceDetail = mAdapter.getItem(index);
            // Drops replies whose rail id differs from the selected card. A slow reply for a
            // gateway the user has already scrolled away from therefore cannot overwrite the
            // visible one.
            if (!currentRailModuleDeviceDetail.getRailInfo().getId().equals(data.getRailInfo().getId())) {
                return;
            }
            currentRailModuleDeviceDetail.setRailInfo(data.getRailInfo());
            currentRailModuleDeviceDetail.setMeterInfo(data.getMeterInfo());
            // Writes the filled model back into the adapter. The scroll listener then reuses it
            // through its non-empty dataUpdateTime instead of querying again.
            mAdapter.setData(index, currentRailModuleDeviceDetail);
            //设置Item显示内容
            binding.textTwelfth.setText(data.getRailInfo().getDataUpdateTime());
            binding.textThird.setText(data.getRailInfo().getPower().getValue());
            binding.textFifth.setText(data.getRailInfo().getPower().getUnit());
            binding.textSixth.setText(data.getRailInfo().getLimitSetPower().getValue());
            binding.textEighth.setText(data.getRailInfo().getLimitSetPower().getUnit());
            // Signal levels 1 to 4 each have their own icon; any other value, including 0 or a
            // negative one, shows the strength-0 icon.
            switch (data.getRailInfo().getSignal()) {
                case 1:
                    binding.imageSixth.setImageResource(R.drawable.icon_sign_strength_1);
                    break;
                case 2:
                    binding.imageSixth.setImageResource(R.drawable.icon_sign_strength_2);
                    break;
                case 3:
                    binding.imageSixth.setImageResource(R.drawable.icon_sign_strength_3);
                    break;
                case 4:
                    binding.imageSixth.setImageResource(R.drawable.icon_sign_strength_4);
                    break;
                default:
                    binding.imageSixth.setImageResource(R.drawable.icon_sign_strength_0);
                    break;
            }
        }
    };
    /**
     * Redraws the chart only when the history is non-null and isDisplay() is true. The null that
     * initView sets is ignored here.
     */
    private final Observer<PlantHistoryModel> mCurrentGatewayHistoryObserver = new Observer<PlantHistoryModel>() {
        @Override
        public void onChanged(PlantHistoryModel plantHistoryModel) {
            if (plantHistoryModel != null && plantHistoryModel.isDisplay()) {
                reloadWebView(plantHistoryModel);
            }
        }
    };
    /**
     * multiRequest counts outstanding requests; it is set to 2 before each detail-plus-history
     * pair. The pull-to-refresh spinner is stopped only when the counter is null or 0.
     */
    private final Observer<Integer> mCurrentGatewayRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer count) {
            if (count == null || count == 0) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    };
    /**
     * Adapter position of the snapped card before the modulo is applied. In looping mode it can
     * exceed the device count; the arrow buttons step from it.
     */
    private int rawIndex = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_gateway;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();

        // Reads the stored "spIdentity" value, defaulting to -1 when it is missing. Only value 1
        // hides layoutItemSecond; every other value, including the default, shows it.
        int role = SPUtils.getInstance().getInt("spIdentity", -1);
        if (role == 1) {
            binding.layoutItemSecond.setVisibility(View.GONE);
        } else {
            binding.layoutItemSecond.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        binding.recyclerView.removeOnScrollListener(recyclerViewScrollListener);

        viewModel.gatewayList.removeObserver(mGatewayDeviceObserver);
        viewModel.gatewayDetail.removeObserver(mCurrentGatewayDeviceObserver);
        viewModel.gatewayHistory.removeObserver(mCurrentGatewayHistoryObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentGatewayRequestObserver);
    }

    @Override
    public DeviceViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DeviceViewModel.class);
    }

    /**
     * Copies the SN of the card at gatewayIndex to the clipboard; the success toast is shown
     * before the copy.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        int index = viewModel.gatewayIndex.getValue();
        RailModuleDeviceDetailModel detailModel = mAdapter.getData().get(index);
        Utils.copyTextToSystem(requireContext(), detailModel.getRailInfo().getSn());
    }

    /**
     * Opens a centered input pre-filled with the current gateway name. On confirm it sends id, the
     * new name and category "gateway" to deviceCustomEdit and shows loading. The second callback
     * returns true for any input. The popup width is capped at 80% of the window.
     */
    private void editName(View view) {
        if (!isAdded()) return;
        BasePopupView popupView = new CustomCenterInputPopup(
                mContext,
                mContext.getString(R.string.change_battery_name_title),
                mContext.getString(R.string.prompt_please_input_the_name),
                viewModel.gatewayDetail.getValue().getRailInfo().getName(),
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String value) {
                        showLoading();
                        Map<String, String> data = new HashMap<>();
                        data.put("id", viewModel.gatewayDetail.getValue().getRailInfo().getId());
                        data.put("name", value);
                        data.put("category", "gateway");
                        viewModel.deviceCustomEdit(data, mDialogViewModel);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String value) {
                        return true;
                    }
                }
        );
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Pull-to-refresh path. It resets the request counter to 2 and then starts the detail and
     * history queries, so the spinner stops only after both finish. Unlike request(), it never
     * shows the loading dialog.
     */
    private void refresh() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        int index = viewModel.gatewayIndex.getValue();
        RailModuleDeviceDetailModel detailModel = mAdapter.getData().get(index);
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryGatewayDetail(detailModel.getRailInfo().getId(), mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Bottom sheet with three rows: SN (with a copy icon), model and firmware version. It does
     * nothing while no detail has loaded. Only row 0 acts; taps on other rows are only logged. Its
     * height is capped at 80% of the window.
     */
    private void showMorePop() {
        if (!isAdded()) return;
        if (viewModel.gatewayDetail.getValue() == null) return;
        List<CustomBottomInverterMorePopup.Item> list = new ArrayList<>();
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.sn_upper), viewModel.gatewayDetail.getValue().getRailInfo().getSn(), R.drawable.icon_copy_sn));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.device_type), viewModel.gatewayDetail.getValue().getRailInfo().getModel(), -1));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.firmware_version), viewModel.gatewayDetail.getValue().getRailInfo().getFirmwareVersion(), -1));
        popup = new CustomBottomInverterMorePopup(mContext, list, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0: //复制SN
                        copySN(view);
                        break;
                    default:
                        KLog.e("Fox", "Not available item");
                        break;
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        popupInfo.isMoveUpToKeyboard = Boolean.FALSE;
        popup.popupInfo = popupInfo;
        popup.show();
    }

    private void initView() {
        // Exposes this fragment to the page's JavaScript under the name "window".
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Replays history that is already loaded once the page finishes loading, but only
                // before the first tab switch. After that, a new page waits for the history
                // request the tab handler starts.
                if (isFirstLoadUrl && viewModel.gatewayHistory.getValue() != null) {
                    reloadWebView(viewModel.gatewayHistory.getValue());
                }
            }
        });
        // Clears any history left in the activity-scoped view model, so onPageFinished cannot draw
        // a chart from an earlier view before a fresh reply arrives.
        viewModel.gatewayHistory.setValue(null);

        // The day tab is the default, so the line-chart page is loaded first.
        binding.webView.loadUrl("file:///android_asset/railLine.html");

        //Rail
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Tapping a child view of any card opens the "more" sheet for the current gateway.
        mAdapter = new DeviceInverterAdapter(requireContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showMorePop();
            }
        });
        mAdapter.addData(new ArrayList<>());
        binding.recyclerView.setAdapter(mAdapter);

        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        // Keeps the horizontal carousel from passing nested scrolls to the surrounding ScrollView.
        binding.recyclerView.setNestedScrollingEnabled(false);

        // A picked date becomes currentQueryDate, and history is requested with the loading
        // dialog.
        mTimePickerBuilder = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                setTime(date);
                requestHistory(true);
            }
        });
        // Custom buttons on the picker layout. "Sure" calls returnData(), which fires
        // onTimeSelect, before dismissing. These handlers use timePickerView, which is assigned
        // when the date label is tapped, just before show().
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
                        timePickerView.returnData();
                        timePickerView.dismiss();

                    }
                });
            }
        });

        // This local variable shadows the startDate field. Calendar months are zero-based, so
        // month 0 is the first month of the year.
        Calendar startDate = Calendar.getInstance();

        startDate.set(2010, 0, 1);//起始时间
        // Copies the lower bound into the field that setTime compares against.
        DeviceFragmentGateway.this.startDate = startDate.getTime();

        // Limits the picker to the range from startDate to the current moment. Empty labels remove
        // the unit text from every column.
        mTimePickerBuilder
                .setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        // Sets the initial date label. If timeIncreaseReduce6 has no value yet, only
        // currentQueryDate is stored.
        setTime(new Date());
    }

    private void initListener() {
        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener);

        // Moves the refresh spinner's start and end offsets.
        binding.swipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // With no gateways there is nothing to refresh, so the spinner is stopped at once.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mAdapter.getData().size() == 0) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    refresh();
                }
            }
        });

        // Previous-card arrow; it steps back only while rawIndex is above 0.
        binding.imageThird.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (rawIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex - 1);
                }
            }
        });
        // Next-card arrow; it scrolls to the adapter position after rawIndex.
        binding.imageFourth.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex + 1);
            }
        });

        //Switch
        preCheckedId = binding.includedLayout.radioToday.getId();
        // Tab switch. Types 1, 2 and 3 come from the day, month and year buttons, and any other
        // button gives type 4. Day uses the line page; the other tabs share the bar page, which is
        // reloaded only if a different URL is showing. For example, Month to Year keeps the bar
        // page and only fetches new data. The current date is then reformatted and history is
        // requested.
        binding.includedLayout.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (preCheckedId == checkedId) {
                    return;
                }
                isFirstLoadUrl = false;
                preCheckedId = checkedId;
                if (checkedId == binding.includedLayout.radioToday.getId()) {
                    viewModel.timeIncreaseReduce6.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/railLine.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/railLine.html");
                    }
                } else if (checkedId == binding.includedLayout.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce6.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/railBar.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/railBar.html");
                    }
                } else if (checkedId == binding.includedLayout.radioYear.getId()) {
                    viewModel.timeIncreaseReduce6.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/railBar.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/railBar.html");
                    }
                } else {
                    viewModel.timeIncreaseReduce6.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/railBar.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/railBar.html");
                    }
                }
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });

        // Opens the date picker, except for type 4. Type 1 shows year, month and day columns, type
        // 2 shows year and month, and type 3 shows only year. The picker is rebuilt on every tap
        // so the new column set takes effect.
        binding.includedLayout.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                timePickerView = mTimePickerBuilder.build();

                // 设置默认时间
                Calendar currentDate = Calendar.getInstance();
                // The picker opens on currentQueryDate instead of today.
                currentDate.setTime(currentQueryDate);
                timePickerView.setDate(currentDate);
                timePickerView.show();
            }
        });

        // Steps one unit back with getCalendar(-1). It does nothing while the reduce arrow is
        // hidden, or when the picker type is unknown.
        binding.includedLayout.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce6.getValue() == null || viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce6.getValue().getReduceShow().getValue())) {
                    return;
                }
                Calendar todayCalendar = getCalendar(-1);
                Date todayDate = todayCalendar.getTime();
                setTime(todayDate);
                requestHistory(true);
            }
        });

        // Steps one unit forward with getCalendar(1), guarded in the same way by the increase
        // flag.
        binding.includedLayout.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce6.getValue() == null || viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce6.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Calendar todayCalendar = getCalendar(1);
                Date tomorrowDate = todayCalendar.getTime();
                setTime(tomorrowDate);
                requestHistory(true);
            }
        });


        // Opens the landscape chart for the card at gatewayIndex, passing its rail id as
        // "deviceID".
        binding.imageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getData().isEmpty()) return;
                Intent intent = new Intent(mContext, ChartLandRailActivity.class);
                int index = viewModel.gatewayIndex.getValue();
                RailModuleDeviceDetailModel detailModel = mAdapter.getData().get(index);
                intent.putExtra("deviceID", detailModel.getRailInfo().getId());
                startActivity(intent);
            }
        });

        // While the section expands, the outer ScrollView is pushed to the bottom so the expanded
        // content comes into view.
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });

        // Toggles the expandable section and rotates the arrow image to match.
        binding.linearContainerSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.imageSecond, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.imageSecond, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });

        // Passes the whole current gateway detail model to the meter info screen; nothing happens
        // until a detail has loaded.
        binding.layoutContainerSecond.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.gatewayDetail.getValue() == null) return;
                Intent intent = new Intent(requireActivity(), ModuleMeterInfoActivity.class);
                intent.putExtra("gateway_device", viewModel.gatewayDetail.getValue());
                startActivity(intent);
            }
        });

        // Opens the settings screen with the current rail id as "deviceID".
        binding.textTenth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.gatewayDetail.getValue() == null) return;
                Intent intent = new Intent(mContext, RailModuleSettingsActivity.class);
                intent.putExtra("deviceID", viewModel.gatewayDetail.getValue().getRailInfo().getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shifts currentQueryDate by value units of the current picker type: days for 1, months for 2,
     * and years for every other type. For example, type 2 with value -1 turns day 15 of a month
     * into day 15 of the month before. Calendar.add clamps the day when the target month is
     * shorter.
     */
    private Calendar getCalendar(int value) {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(currentQueryDate);
        if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 1) {
            todayCalendar.add(Calendar.DAY_OF_MONTH, value);
        } else if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 2) {
            todayCalendar.add(Calendar.MONTH, value);
        } else {
            todayCalendar.add(Calendar.YEAR, value);
        }
        return todayCalendar;
    }

    /**
     * Stores the date before any other check, so later queries use it even when the picker type is
     * still unknown.
     */
    private void setTime(Date time) {
        currentQueryDate = time;
        if (viewModel.timeIncreaseReduce6.getValue() == null || viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == null) {
            return;
        }
        // Type 4 hides both arrows and shows the "all" string instead of a formatted date.
        if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 4) {
            viewModel.timeIncreaseReduce6.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce6.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce6.getValue().setSelectTime(getString(R.string.all));
        } else {
            // The reduce flag comes from Utils.isBefore against startDate, and the increase flag
            // from Utils.isAfter against currentDate. The picker type is passed to both.
            viewModel.timeIncreaseReduce6.getValue().setReduceShow(!Utils.isBefore(time, startDate, (int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce6.getValue().setIncreaseShow(!Utils.isAfter(time, currentDate, (int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue()));
            // Uses the pattern the current tab set, so the same date reads as a full day, a year
            // and month, or a year alone.
            SimpleDateFormat sdf = new SimpleDateFormat(mTimePattern, Locale.getDefault());
            viewModel.timeIncreaseReduce6.getValue().setSelectTime(sdf.format(time));
        }
    }

    /**
     * Serializes the history with Gson and embeds the JSON inside single quotes as the argument of
     * the page's echarts function. After a 300 ms delay the script is run in the WebView, and the
     * returned value is only logged.
     */
    private void reloadWebView(PlantHistoryModel data) {
        final String jsonValue = new Gson().toJson(data);
        String script = "echarts('" + jsonValue + "')";
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //调用js中的方法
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
     * Queries the detail and history of the card at gatewayIndex. The loading dialog appears only
     * when the parent is DeviceFragment, the device tab of MainActivity is selected and the
     * gateway tab is chosen, so a list update arriving in the background shows no dialog. The
     * counter is set to 2 for the two requests.
     */
    private void request() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DeviceFragment
                && ((MainActivity) requireActivity()).isDeviceFragmentSelected()
                && ((DeviceFragment) parentFragment).isGatewaySelect()) {
            showLoading();
        }
        int index = viewModel.gatewayIndex.getValue();
        RailModuleDeviceDetailModel detailModel = mAdapter.getData().get(index);
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryGatewayDetail(detailModel.getRailInfo().getId(), mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Day views (type 1) use the raw history query; every other type uses the report query.
     */
    private void requestHistory(boolean showLoading) {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        if (showLoading) {
            showLoading();
        }
        if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * Sends railID and a year/month/day map. Calendar.MONTH is zero-based, so a date in March
     * gives 2, which is sent as 3.
     */
    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> data = new HashMap<>();
        int index = viewModel.gatewayIndex.getValue();
        RailModuleDeviceDetailModel detailModel = mAdapter.getData().get(index);
        data.put("railID", detailModel.getRailInfo().getId());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Integer> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        data.put("date", dateMap);
        viewModel.queryGatewayHistoryRaw(data, mDialogViewModel);
    }

    /**
     * Same railID and date map as the raw query, plus a dimension string: type 1 is day, 2 is
     * month, 3 is year, and anything else is lifetime. requestHistory only calls this method for
     * types other than 1.
     */
    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> data = new HashMap<>();
        int index = viewModel.gatewayIndex.getValue();
        RailModuleDeviceDetailModel detailModel = mAdapter.getData().get(index);
        data.put("railID", detailModel.getRailInfo().getId());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Integer> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        data.put("date", dateMap);
        if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 1) {
            data.put("dimension", "day");
        } else if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 2) {
            data.put("dimension", "month");
        } else if ((int) viewModel.timeIncreaseReduce6.getValue().getTimePickerType().getValue() == 3) {
            data.put("dimension", "year");
        } else {
            data.put("dimension", "lifetime");
        }
        viewModel.queryGatewayHistoryReport(data, mDialogViewModel);
    }

    /**
     * Registers the four observers with the activity as lifecycle owner; removeCallbackAndListener
     * undoes this.
     */
    private void setCallback() {
        viewModel.gatewayList.observe(requireActivity(), mGatewayDeviceObserver);
        viewModel.gatewayDetail.observe(requireActivity(), mCurrentGatewayDeviceObserver);
        viewModel.gatewayHistory.observe(requireActivity(), mCurrentGatewayHistoryObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentGatewayRequestObserver);
    }

    /**
     * Runs on every scroll step and maps the snapped card to a device index. Looping positions are
     * reduced modulo gatewayCount; for example, with 3 gateways, raw position 7 gives index 1.
     */
    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View centerView = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager == null || centerView == null) {
                return;
            }
            int index = layoutManager.getPosition(centerView);
            rawIndex = index;
            if (viewModel.gatewayCount != 0) {
                index %= viewModel.gatewayCount;
            }
            // Returns early while the selection is unchanged, so scrolling within one card sends
            // no requests.
            if (viewModel.gatewayIndex.getValue() == index) {
                return;
            }
            viewModel.gatewayIndex.setValue(index);
            // An empty update time means the card is still a placeholder, so a full request is
            // made. Otherwise the cached model is published to gatewayDetail, which refreshes the
            // summary through its observer, and only the history is fetched.
            if (mAdapter.getItem(index).getRailInfo().getDataUpdateTime() == null || mAdapter.getItem(index).getRailInfo().getDataUpdateTime().isEmpty()) {
                request();
            } else {
                RailModuleDeviceDetailModel detailModel = mAdapter.getItem(index);
                viewModel.gatewayDetail.setValue(detailModel);
                requestHistory(true);
            }
        }
    };
}
