/*
 * Shows the user's micro-storage devices as a horizontally paged carousel, with the live figures
 * of the device in view and a history chart drawn by a local HTML page in a WebView. The
 * device-list observer fills the adapter with placeholder items that carry only an id and SN, then
 * calls request(). request() asks the shared view model for the device's details and history. The
 * detail observer copies the result into the adapter item and the views, and the history observer
 * passes the result to the page as JSON. Scrolling changes microStorageIndex, and the period
 * radios, arrows and date picker change currentQueryDate through setTime before history is fetched
 * again. Views must exist before observers attach, so the order is initView, then initListener,
 * then setCallback, and removeCallbackAndListener detaches the same listeners and observers.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.main.AlarmActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.ChartLandMicroStorageActivity;
import com.valroto.foxcloud.ui.view.main.device.InverterDetailsActivity;
import com.valroto.foxcloud.ui.view.main.device.MicroStorageSettingActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomBatteryMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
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
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.FragmentDeviceMicroStorageBinding;
import com.google.gson.Gson;
import unnamed.MicroStorageAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.CustomLayoutListener;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The binding and view model type parameters let the base class expose `binding`, `viewModel`,
 * `mDialogViewModel` and `mContext`. This class uses all four throughout.
 */
public class DeviceFragmentMicroStorage extends MyBaseFragment<FragmentDeviceMicroStorageBinding, DeviceViewModel> {

    /**
     * The period listener changes this builder's visible columns, and the title click turns it
     * into a new timePickerView each time.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * The picker built most recently. The close and confirm buttons in its custom layout refer to
     * this field, so it must be assigned before the picker is shown.
     */
    private TimePickerView timePickerView;
    /**
     * The format of the selected-period label: "yyyy-MM-dd" for day, "yyyy-MM" for month and
     * "yyyy" for year and lifetime. The radio listener changes it before it calls setTime, so the
     * label uses the new format.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * The id of the last handled radio button. Checking the same id again is ignored, so it does
     * not reload the chart or fetch history twice.
     */
    private int preCheckedId;
    /**
     * The date whose history is shown. It changes only through setTime, and getCalendar steps
     * forward or back from it.
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the fragment is created. setTime uses it as the upper bound that hides the
     * forward arrow.
     */
    private final Date currentDate = new Date();
    /**
     * initView replaces this with 1 January 2010. setTime uses it as the lower bound that hides
     * the backward arrow.
     */
    private Date startDate = new Date();
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;
    /**
     * Holds one item per device. When there is more than one device it runs in infinite mode, so
     * raw positions must be reduced modulo the device count.
     */
    private MicroStorageAdapter mAdapter;
    /**
     * Stays true until the user first changes the period. While it is true, each finished page
     * load replays the cached history into the chart. After a change, the chart is fed only by the
     * history observer.
     */
    private boolean isFirstLoadUrl = true;

    @Override
    public void initData() {
        super.initData();
        // A stored "spIdentity" of 1 hides textView15, which opens the settings screen, and its
        // separator. Any other value, including the missing-key default of -1, shows them.
        if (SPUtils.getInstance().getInt("spIdentity", -1) == 1) {
            binding.textView15.setVisibility(View.GONE);
            binding.separatorOne.setVisibility(View.GONE);
        } else {
            binding.textView15.setVisibility(View.VISIBLE);
            binding.separatorOne.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_device_micro_storage;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public DeviceViewModel initViewModel() {
        // The provider is scoped to the host activity, so this fragment shares one DeviceViewModel
        // with other fragments of that activity. The factory runs only when the activity's store
        // has no instance yet.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DeviceViewModel(
                        requireActivity().getApplication(),
                        requireActivity());
            }
        }).get(DeviceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run first because it creates layoutManager, mAdapter, pagerSnapHelper and
        // mTimePickerBuilder, which the listeners use. setCallback runs last so that any value an
        // observer receives on attach finds the adapter ready.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
    }

    @Override
    public void removeCallbackAndListener() {
        // The observers are registered with the activity as owner, so they stay attached after
        // this view is gone unless they are removed here. The same applies to the scroll listener.
        super.removeCallbackAndListener();
        binding.recyclerView.removeOnScrollListener(recyclerViewScrollListener);

        viewModel.microStorageList.removeObserver(mInverterDeviceObserver);
        viewModel.microStorage.removeObserver(mCurrentMicroStorageObserver);
        viewModel.microStorageHistory.removeObserver(mCurrentMicroStorageHistoryObserver);
        viewModel.microStorageName.removeObserver(mCurrentMicroStorageNameObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentInverterRequestObserver);
    }

    /**
     * Copies the SN of the adapter item at microStorageIndex, which assumes the index has been set
     * and lies within the adapter's data.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(requireContext(),Objects.requireNonNull(mAdapter.getData().get(viewModel.microStorageIndex.getValue())).getSn());
    }

    private void initListener() {
        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener);

        // The spinner starts at -20 and settles at 100, and the scaling flag is set. All four
        // colours are grey.
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(
                Color.GRAY,
                Color.GRAY,
                Color.GRAY,
                Color.GRAY
        );
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no devices there is nothing to fetch, so the spinner is stopped at once.
                // Otherwise the multiRequest observer stops it when the counter reaches 0 or null.
                if (mAdapter.getData().size() == 0) {
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });
        // Goes back one page from rawIndex, the raw adapter position that the scroll listener
        // stores. Nothing happens at position 0, and the snap and scroll listener then choose the
        // new device.
        binding.imageView5.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (rawIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex - 1);
                }
            }
        });
        // Goes forward one page from rawIndex. In infinite mode the raw positions keep going past
        // the device count and are wrapped later by the scroll listener.
        binding.imageView6.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex + 1);
            }
        });
        binding.imageView4.setOnClickListener(v -> copySN(v));

        // Treats the "today" radio as checked at start, which matches the day type that setTime
        // reads in initView.
        preCheckedId = binding.includedBinding.radioToday.getId();
        binding.includedBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (preCheckedId == checkedId) {
                    return;
                }
                // Once the user changes the period, later page loads stop replaying cached
                // history, and the chart is drawn only from the next history response.
                isFirstLoadUrl = false;
                preCheckedId = checkedId;
                // Each branch sets the picker type (1 day, 2 month, 3 year, 4 lifetime) and the
                // label format. It then loads the chart page only if the WebView is not already
                // showing it. Day uses its own page, while month, year and lifetime share another,
                // so switching from month to year keeps the loaded page.
                if (checkedId == binding.includedBinding.radioToday.getId()) {
                    Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                            .setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/batLineChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
                } else if (checkedId == binding.includedBinding.radioMonth.getId()) {
                    Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                            .setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                } else if (checkedId == binding.includedBinding.radioYear.getId()) {
                    Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                            .setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                } else {
                    Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                            .setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                }
                // Re-formats the kept date in the new pattern and recomputes the arrows, then
                // fetches history with the loading dialog shown.
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        binding.includedBinding.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lifetime type has no date to choose, so tapping the title does nothing.
                if (Objects.requireNonNull(Objects.requireNonNull(
                        viewModel.timeIncreaseReduce3.getValue()).getTimePickerType().getValue()) == 4) {
                    return;
                }
                if (Objects.requireNonNull(Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                        .getTimePickerType().getValue()) == 1) {
                    // The flags pick which picker columns appear, starting from year. Day shows
                    // year, month and day, month shows year and month, and year shows only year.
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (Objects.requireNonNull(Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                        .getTimePickerType().getValue()) == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // The picker is rebuilt on every tap so that the column setting just made takes
                // effect. It opens on currentQueryDate.
                timePickerView = mTimePickerBuilder.build();
                Calendar instance = Calendar.getInstance();
                instance.setTime(currentQueryDate);
                timePickerView.setDate(instance);
                timePickerView.show();
            }
        });
        binding.includedBinding.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one period. It stops when the type is unknown or the backward arrow
                // is explicitly hidden. A null flag is not FALSE, so it allows the step.
                if (viewModel.timeIncreaseReduce3.getValue() == null
                        || viewModel.timeIncreaseReduce3.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce3.getValue().getReduceShow().getValue())) {
                    return;
                }
                // For example, with the day type on 15 March, getCalendar(-1) gives 14 March. With
                // the month type it gives 15 February.
                Date time = getCalendar(-1).getTime();
                setTime(time);
                requestHistory(true);
            }
        });
        binding.includedBinding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one period. It is blocked only when setTime has hidden the forward
                // arrow because the date reached currentDate.
                if (viewModel.timeIncreaseReduce3.getValue() == null
                        || viewModel.timeIncreaseReduce3.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce3.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Date time = getCalendar(1).getTime();
                setTime(time);
                requestHistory(true);
            }
        });
        binding.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the landscape chart for the device at microStorageIndex. It is ignored
                // while the carousel is empty.
                if (mAdapter.getData().isEmpty()) return;
                Intent intent = new Intent(mContext, ChartLandMicroStorageActivity.class);
                intent.putExtra("deviceID", Objects.requireNonNull(mAdapter.getData().get(viewModel.microStorageIndex.getValue())).getId());
                startActivity(intent);
            }
        });
        binding.textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the loaded details of the current device. The "microStorage" type tells
                // the details screen which device category the id belongs to.
                if (viewModel.microStorage.getValue() == null) {
                    return;
                }

                Intent intent = new Intent(mContext, InverterDetailsActivity.class);
                intent.putExtra("deviceID", viewModel.microStorage.getValue().getId());
                intent.putExtra("deviceType", "microStorage");
                startActivity(intent);
            }
        });
        binding.textView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the settings screen for the loaded device, which is reachable only when
                // initData has left textView15 visible.
                if (viewModel.microStorage.getValue() == null) {
                    return;
                }

                Intent intent = new Intent(mContext, MicroStorageSettingActivity.class);
                intent.putExtra("deviceID", viewModel.microStorage.getValue().getId());
                mContext.startActivity(intent);
            }
        });
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // 展开中或已展开时滚动到底部
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    // Scrolls to the bottom so the content being revealed comes into view.
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the section and rotates imageView3 to match the new state. Both calls
                // pass true, so they animate.
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.imageView3, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.imageView3, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });
    }

    // 向右滑动RecyclerView的position
    private int rawIndex = 0;
    private void initView() {
        // Registers this fragment object with the page's scripts under the name "window".
        binding.webView.addJavascriptInterface(this, "window");
        // WebViewClient主要帮助WebView处理各种通知,请求事件的
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {    //加载完成的时候调用js方法
                super.onPageFinished(view, url);
                // This runs only before the user's first period change. It redraws the chart from
                // history that was cached while the page was still loading. Without it, a response
                // that arrives before the page is ready would never be shown.
                if (isFirstLoadUrl && viewModel.microStorageHistory.getValue() != null) {
                    reloadWebView(viewModel.microStorageHistory.getValue());
                }
            }
        };
        binding.webView.setWebViewClient(webViewClient);
        // Clears history left in the shared view model, so neither the first page load nor the
        // observer attached later draws another screen's data. The observer ignores null.
        viewModel.microStorageHistory.setValue(null);
        binding.webView.loadUrl("file:///android_asset/batLineChart.html");


        // A horizontal layout together with PagerSnapHelper shows one device per page. The scroll
        // listener reads the snapped view to find it.
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MicroStorageAdapter(requireContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the name/SN area opens the details popup. Tapping the status opens
                // alarms, but only when the item's state is 2 or 4 and a plant is selected, whose
                // id and name are passed along.
                if (view.getId() == R.id.cl_name_sn) {
                    showMorePop();
                } else if (view.getId() == R.id.tv_device_status) {
                    DeviceDetailModel.MicroStorage microStorage = mAdapter.getItem(position);
                    if (microStorage == null || !(microStorage.getState() == 2 || microStorage.getState() == 4)) {
                        return;
                    }
                    if (viewModel.plantDrop.getValue() == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("plantID", viewModel.plantDrop.getValue().getPlantID());
                    bundle.putString("plantName", viewModel.plantDrop.getValue().getPlantName());
                    startActivity(AlarmActivity.class, bundle);
                }
            }
        });
        // Starts the adapter empty, so every "no devices" check returns early until the list
        // observer fills it.
        mAdapter.addData(new ArrayList<>());
        binding.recyclerView.setAdapter(mAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        // Turns off nested scrolling so this carousel does not pass its scrolls to the outer
        // scroll view.
        binding.recyclerView.setNestedScrollingEnabled(false);

        // A confirmed pick becomes the query date, which updates the arrows and label, and history
        // is fetched again.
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
                ImageView imageView = (ImageView) v.findViewById(R.id.iv_timepicker_close);
                TextView textView = (TextView) v.findViewById(R.id.tv_timepicker_sure);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without a choice, so onTimeSelect is not called.
                        timePickerView.dismiss();
                    }
                });
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel selection to onTimeSelect, and then the
                        // picker is closed.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        Calendar instance = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 2010. The same instance sets the
        // picker's earliest date and startDate, which keeps the arrows and the picker in
        // agreement.
        instance.set(2010, 0, 1);
        startDate = instance.getTime();
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(instance, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        // Sets up the label and arrows for today. It needs timeIncreaseReduce3 to hold a value
        // whose picker type is already set, or requireNonNull throws.
        setTime(new Date());
    }

    private void refresh() {
        // Works like request() but never shows the loading dialog, because the swipe spinner
        // already signals the work.
        if (mAdapter.getData().size() == 0) {
            return;
        }
        DeviceDetailModel.MicroStorage microStorage = Objects.requireNonNull(mAdapter.getData().get(viewModel.microStorageIndex.getValue()));
        // Sets the shared counter to 2 for the two requests issued next, detail and history. The
        // counter observer stops the swipe spinner once it reads 0 or null.
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(microStorage.getId(), "microStorage", mDialogViewModel);
        requestHistory(false);
    }

    private void request() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        // The loading dialog is shown only when three things hold: the parent is DeviceFragment,
        // MainActivity reports the device tab as selected, and the parent reports its device
        // selection. This method casts the host to MainActivity whenever the parent is a
        // DeviceFragment.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DeviceFragment) {
            if (((MainActivity) requireActivity()).isDeviceFragmentSelected()) {
                if (((DeviceFragment) parentFragment).isInverterSelect()) {
                    showLoading();
                }
            }
        }
        // Fetches details and then history for the device at microStorageIndex, the same pair of
        // calls refresh() makes.
        DeviceDetailModel.MicroStorage microStorage = Objects.requireNonNull(mAdapter.getData().get(viewModel.microStorageIndex.getValue()));
        mDialogViewModel.setMultiRequest(2);
        viewModel.queryDeviceDetail(microStorage.getId(), "microStorage", mDialogViewModel);
        requestHistory(false);
    }

    private void requestHistory(boolean isShowLoading) {
        if (mAdapter.getData().size() == 0) {
            return;
        }
        if (isShowLoading) {
            showLoading();
        }
        // The day type fetches raw power samples. Month, year and lifetime fetch aggregated
        // reports.
        if (Objects.requireNonNull(Objects.requireNonNull(
                viewModel.timeIncreaseReduce3.getValue()).getTimePickerType().getValue()) == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    private void setTime(Date date) {
        currentQueryDate = date;
        // For day, month and year, each arrow is shown unless Utils.isBefore or Utils.isAfter,
        // compared at the picker type's granularity, places the date past its bound. The label is
        // then formatted with mTimePattern. Lifetime hides both arrows and shows the localized
        // "all" text.
        if (Objects.requireNonNull(Objects.requireNonNull(
                viewModel.timeIncreaseReduce3.getValue()).getTimePickerType().getValue()) != 4) {
            Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue()).setReduceShow(
                    !Utils.isBefore(currentQueryDate, startDate, Objects
                                    .requireNonNull(Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                                            .getTimePickerType().getValue())
                    ));
            Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue()).setIncreaseShow(
                    !Utils.isAfter(currentQueryDate, currentDate,
                            Objects.requireNonNull(Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                                    .getTimePickerType().getValue())
                    ));
            Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue()).setSelectTime
                    (new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(currentQueryDate));
        } else {
            Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue()).setReduceShow(false);
            Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue()).setIncreaseShow(false);
            Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue()).setSelectTime(getString(R.string.all));
        }
    }

    /**
     * Adds `amount` days for type 1, months for type 2 and years otherwise. Type 4 does not get
     * here through the arrows, because setTime hides both of them. The value is unboxed, so a null
     * type throws.
     */
    private Calendar getCalendar(int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if ((int) Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                .getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, amount);
        } else if ((int) Objects.requireNonNull(viewModel.timeIncreaseReduce3.getValue())
                .getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, amount);
        } else {
            calendar.add(Calendar.YEAR, amount);
        }
        return calendar;
    }

    private void reloadWebView(PlantHistoryModel plantHistoryModel) {
        // The history is serialized with Gson and placed inside single quotes as the argument to
        // the page's echarts function.
        String script = "echarts(" + "'" + new Gson().toJson(plantHistoryModel) + "')";
        // The script runs 300 ms later rather than at once, and the value the script returns is
        // only logged.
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
     * Asks for four power series of the selected day. The month has 1 added because Calendar
     * counts months from 0, so 15 March 2024 is sent as year 2024, month 3, day 15.
     */
    private void requestDeviceHistoryRaw(Date selectedDate) {
        Map<String, Object> requestBody = new HashMap<>();
        DeviceDetailModel.MicroStorage microStorage = Objects.requireNonNull(mAdapter.getData().get(viewModel.microStorageIndex.getValue()));
        requestBody.put("deviceID", microStorage.getId());
        requestBody.put("custom", false);
        requestBody.put("variables", new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DATE));
        requestBody.put("date", dateMap);
        viewModel.queryMicroStorageHistoryRaw(requestBody, mDialogViewModel);
    }

    /**
     * Sends an empty variable list and chooses the aggregation from the picker type: 1 day, 2
     * month, 3 year, anything else lifetime. The full day/month/year date is sent whatever the
     * dimension.
     */
    private void requestDeviceHistoryReport(Date selectedDate) {
        Map<String, Object> requestBody = new HashMap<>();
        DeviceDetailModel.MicroStorage microStorage = Objects.requireNonNull(mAdapter.getData().get(viewModel.microStorageIndex.getValue()));
        requestBody.put("deviceID", microStorage.getId());
        requestBody.put("custom", false);
        requestBody.put("variables", new String[]{});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DATE));
        requestBody.put("date", dateMap);
        // Unboxes directly, so a missing picker type throws here. In practice callers reach this
        // method through requestHistory, which has already required that value.
        int timePickerType = viewModel.timeIncreaseReduce3.getValue().getTimePickerType().getValue();
        if (timePickerType == 1) {
            requestBody.put("dimension", "day");
        } else if (timePickerType == 2) {
            requestBody.put("dimension", "month");
        } else if (timePickerType == 3) {
            requestBody.put("dimension", "year");
        } else {
            requestBody.put("dimension", "lifetime");
        }
        viewModel.queryMicroStorageHistoryReport(requestBody, mDialogViewModel);
    }

    private void setCallback() {
        // Every observer uses the activity as lifecycle owner, so removeCallbackAndListener must
        // detach each one explicitly.
        viewModel.microStorageList.observe(requireActivity(), mInverterDeviceObserver);
        viewModel.microStorage.observe(requireActivity(), mCurrentMicroStorageObserver);
        viewModel.microStorageHistory.observe(requireActivity(), mCurrentMicroStorageHistoryObserver);
        viewModel.microStorageName.observe(requireActivity(), mCurrentMicroStorageNameObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentInverterRequestObserver);
    }

    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Finds the page that the snap helper currently centres. When nothing is centred yet,
            // nothing changes.
            View centerView = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager == null || centerView == null) {
                return;
            }
            int position = layoutManager.getPosition(centerView);
            // Keeps the raw position for the previous and next buttons before it is reduced to a
            // device index.
            rawIndex = position;
            // Maps infinite-mode positions onto devices. With 3 devices, raw position 7 gives
            // index 1. When the count is 0 the reduction is skipped, which avoids dividing by
            // zero.
            if (viewModel.deviceCount != 0) {
                position %= viewModel.deviceCount;
            }
            // Acts only when the page moves to a different device, because onScrolled fires many
            // times per swipe.
            if (viewModel.microStorageIndex.getValue() != position) {
                viewModel.microStorageIndex.setValue(position);
                // An item with no update time has not been loaded yet. Its fields are blanked,
                // with the SN kept, so the previous device's numbers do not show, and then details
                // and history are fetched.
                if (Objects.requireNonNull(mAdapter.getItem(position)).getDataUpdateTime() == null
                        || Objects.requireNonNull(mAdapter.getItem(position)).getDataUpdateTime().length() == 0) {
                    binding.textView10.setText(mAdapter.getItem(position).getSn());
                    binding.textView20.setText("-");

                    binding.textView3.setText("");
                    binding.textView1.setText("");
                    binding.textView2.setText("");
                    binding.textView14.setText("-");
                    binding.textView13.setText("-");
                    binding.pvPowerProgress.setProgress(0);
                    binding.textView19.setText("-");
                    binding.textView18.setText("-");

                    request();
                } else {
                    // An item that was loaded before is sent back through microStorage to redraw
                    // the views from the cached data. Only the history is fetched again.
                    DeviceDetailModel.MicroStorage microStorage = mAdapter.getItem(position);

                    viewModel.microStorage.postValue(microStorage);
                    requestHistory(true);
                }
            }
        }
    };

    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mInverterDeviceObserver
            = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> inverterDevices) {
            // Every new list fully replaces the carousel contents.
            mAdapter.setList(null);
            if (inverterDevices != null && !inverterDevices.isEmpty()) {
                for (DeviceCategoryModel.DeviceInfo device : inverterDevices) {
                    // A placeholder that keeps only the device id and SN. The detail observer
                    // fills the other fields once details arrive for the device at
                    // microStorageIndex.
                    mAdapter.addData(new DeviceDetailModel.MicroStorage(
                                                device.getId(),
                                                device.getSn(),
                                                3,
                                                0,
                                                "",
                                                "",
                                                "",
                                                "",
                                                null,
                                                "",
                                                0,
                                                null,
                                                null,
                                                null,
                                                "0",
                                                 null,
                                             0,
                                                 null,
                                                 null,
                                                 null,
                                             null
                    ));
                }

                // Wrap-around paging is turned on only for more than one device. A single device
                // stays a plain, non-scrolling page.
                mAdapter.setInfinite(inverterDevices.size() > 1);
                mAdapter.notifyItemRangeChanged(0, inverterDevices.size());

                // Loads the device at the current microStorageIndex, which this observer does not
                // reset.
                request();
            }
        }
    };

    private final Observer<DeviceDetailModel.MicroStorage> mCurrentMicroStorageObserver
            = new Observer<DeviceDetailModel.MicroStorage>() {
        @Override
        public void onChanged(DeviceDetailModel.MicroStorage microStorage) {
            // Details are applied only when the id matches the item at the current index. A
            // response that arrives after the user has moved to another device is dropped, so it
            // cannot overwrite that device.
            if (mAdapter.getData().isEmpty() || microStorage == null) {
                return;
            }
            int position = Objects.requireNonNull(viewModel.microStorageIndex.getValue());
            DeviceDetailModel.MicroStorage microStorage1 = mAdapter.getItem(position);
            if (microStorage1 == null || !microStorage1.getId().equals(microStorage.getId())) {
                return;
            }
            // The copied fields include the update time, so the scroll listener will later treat
            // this item as loaded and reuse it instead of fetching again.
            microStorage1.setState(microStorage.getState());
            microStorage1.setGrid(microStorage.getGrid());
            microStorage1.setDataUpdateTime(microStorage.getDataUpdateTime());

            microStorage1.setModel(microStorage.getModel());
            microStorage1.setWorkMode(microStorage.getWorkMode());
            microStorage1.setName(microStorage.getName());
            microStorage1.setVersion(microStorage.getVersion());
            microStorage1.setImg(microStorage.getImg());

            microStorage1.setCharge(microStorage.getCharge());
            microStorage1.setSoc(microStorage.getSoc());
            microStorage1.setChargePower(microStorage.getChargePower());
            microStorage1.setPvPower(microStorage.getPvPower());
            microStorage1.setRate(microStorage.getRate());
            microStorage1.setTemperature(microStorage.getTemperature());

            microStorage1.setGridStatus(microStorage.getGridStatus());
            microStorage1.setYieldImport(microStorage.getYieldImport());
            microStorage1.setYieldExport(microStorage.getYieldExport());

            microStorage1.setGridPower(microStorage.getGridPower());
            microStorage1.setSns(microStorage.getSns());
            mAdapter.notifyItemChanged(position);

            binding.textView10.setText(microStorage.getSn());
            binding.textView20.setText(microStorage.getDataUpdateTime());

            // A charge status of 1 shows the charging icon and text, and 2 shows the discharging
            // text. Any other value hides the icon and clears the text.
            int chargeStatus = microStorage.getCharge();
            binding.imageView1.setVisibility(chargeStatus == 1 ? View.VISIBLE : View.GONE);
            binding.textView3.setText(
                    chargeStatus == 1 ? getString(R.string.charging) : chargeStatus == 2?getString(R.string.discharging):"");

            Value soc = microStorage.getSoc();
            if (soc != null) {
                String socValue = soc.getValue();
                binding.textView1.setText(socValue);
                binding.textView2.setText(soc.getUnit());

                // An empty or "--" value hides the battery fill. Otherwise the value is capped at
                // 100 and sets the fill height: 55 gives 0.55 of the frame. The icon is the full
                // colour at 40 and above, yellow from 20 to just under 40, and red above 0. A
                // value of 0 or below hides the fill, and a negative value also leaves the height
                // unchanged.
                if (!TextUtils.isEmpty(socValue) && ! "--".equals(socValue)) {
                    binding.imageView8.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams binding1 = (ConstraintLayout.LayoutParams) binding.imageView8.getLayoutParams();
                    float value = Float.parseFloat(socValue);
                    if (value > 100) {
                        value = 100F;
                    }
                    if (value >= 0) {
                        binding1.matchConstraintPercentHeight = value / 100F;
                        binding.imageView8.setLayoutParams(binding1);
                    }
                    if (value >= 40) {
                        binding.imageView8.setImageResource(R.mipmap.icon_battery_soc_max_h);
                    } else if (value >= 20) {
                        binding.imageView8.setImageResource(R.mipmap.icon_battery_soc_yellow_h);
                    } else if (value > 0) {
                        binding.imageView8.setImageResource(R.mipmap.icon_battery_soc_red_h);
                    } else {
                        binding.imageView8.setVisibility(View.GONE);
                    }
                } else {
                    binding.imageView8.setVisibility(View.GONE);
                }
            }

            binding.textView7.setText(microStorage.getPvPower().getValue());
            binding.textView9.setText(microStorage.getPvPower().getUnit());
            // The rate string is parsed, cut to an integer and clamped to 0–100 for the progress
            // bar. For example, "123.7" becomes 100 and "-5" becomes 0.
            int rate = (int) Float.parseFloat(microStorage.getRate());
            if (rate > 100) {
                rate = 100;
            }
            if (rate < 0) {
                rate = 0;
            }
            binding.pvPowerProgress.setProgress(rate);

            binding.textView14.setText(microStorage.getChargePower().getValue());
            binding.textView13.setText(microStorage.getChargePower().getUnit());

            binding.textView19.setText(microStorage.getTemperature().getValue());
            binding.textView18.setText(microStorage.getTemperature().getUnit());

        }
    };

    private final Observer<PlantHistoryModel> mCurrentMicroStorageHistoryObserver
            = new Observer<PlantHistoryModel>() {
        @Override
        public void onChanged(PlantHistoryModel plantHistoryModel) {
            // Null clears are ignored, and so are models that are not marked for display. Other
            // results are drawn on whatever chart page is loaded.
            if (plantHistoryModel == null || !plantHistoryModel.isDisplay()) {
                return;
            }
            reloadWebView(plantHistoryModel);
        }
    };

    private final Observer<String> mCurrentMicroStorageNameObserver
            = new Observer<String>() {
        @Override
        public void onChanged(String name) {
            // Renames the current item in the adapter, in the loaded details and in row 0 of any
            // open popup. It returns early when nothing is loaded or the index lies outside the
            // adapter's data.
            if (viewModel.microStorage.getValue() == null) {
                return;
            }
            if (viewModel.microStorageIndex.getValue() == null) {
                return;
            }
            if (viewModel.microStorageIndex.getValue() >= mAdapter.getData().size()) {
                return;
            }
            Objects.requireNonNull(mAdapter.getData().get(viewModel.microStorageIndex.getValue())).setName(name);
            mAdapter.notifyItemChanged(viewModel.microStorageIndex.getValue());
            viewModel.microStorage.getValue().setName(name);
            if (popup != null) {
                popup.updateDeviceName(0, name);
            }
        }
    };

    /**
     * Kept after showMorePop so the name observer can update the popup's name row while it is
     * open.
     */
    private CustomBottomBatteryMorePopup popup;

    private void showMorePop() {
        // Does nothing when the fragment is detached or no details are loaded, because every row
        // below reads the loaded details.
        if (!isAdded()) return;
        if (viewModel.microStorage.getValue() == null) {
            return;
        }

        // Row 0 is the editable custom name and carries the edit icon. The click handler below
        // depends on this position. The other rows are read-only, with a grid value of 1 shown as
        // on-grid and any other value as off-grid.
        List<CustomBottomInverterMorePopup.Item> list = new ArrayList<>();
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name)
                , viewModel.microStorage.getValue().getName(), R.drawable.icon_edit_white));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.status)
                , viewModel.microStorage.getValue().getGrid() == 1 ?
                mContext.getString(R.string.on_grid) : mContext.getString(R.string.off_grid), -1));
        String workMode = viewModel.microStorage.getValue().getWorkMode();
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.work_mode),
                StringFormatUtil.getWorkMode(mContext, workMode), -1));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.model),
                viewModel.microStorage.getValue().getModel(), -1));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_inv_master),
                viewModel.microStorage.getValue().getVersion().getInvMaster(), -1));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_inv_slave),
                viewModel.microStorage.getValue().getVersion().getInvSlave(), -1));

        // Adds one row per BMS version, numbered from 1. With two entries the rows read "… 1" and
        // "… 2".
        List<String> bms = viewModel.microStorage.getValue().getVersion().getBms();
        if (bms != null && !bms.isEmpty()) {
            for (int i = 0; i < bms.size(); i++) {
                list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_bms)
                        + " " + (i + 1), bms.get(i), -1));
            }
        }

        List<String> sns = viewModel.microStorage.getValue().getSns();

        popup = new CustomBottomBatteryMorePopup(mContext,
                viewModel.microStorage.getValue().getSn(),
                sns,
                list,
                new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Only row 0, the name, reacts, by opening the rename dialog. Taps on
                        // other rows are only logged.
                        if (position == 0) {
                            editName(view);
                        } else {
                            KLog.e("Fox", "Not available item");
                        }
                    }
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = java.lang.Boolean.TRUE;
        // Caps the popup at 80% of the window height, leaves its position alone when the keyboard
        // opens, and blurs the background.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        popupInfo.isMoveUpToKeyboard = java.lang.Boolean.FALSE;
        popup.popupInfo = popupInfo;
        popup.show();
    }

    private final Observer<Integer> mCurrentInverterRequestObserver
            = new Observer<Integer>() {
        @Override
        public void onChanged(Integer multiRequest) {
            // The refresh spinner stops once the outstanding-request counter reaches 0 or is
            // cleared to null.
            if (multiRequest == null || multiRequest == 0) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    };

    private void editName(View view) {
        // Opens an input dialog filled with the current name. On confirm it shows loading and
        // sends the device id, the new name and the "microStorage" category. The dialog is capped
        // at 80% of the window width.
        BasePopupView popupView = new CustomCenterInputPopup(mContext, mContext.getString(R.string.change_inverter_name_title),
                mContext.getString(R.string.prompt_please_input_the_name), viewModel.microStorage.getValue().getName(),
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String result) {
                        showLoading();
                        Map<String, Object> requestBody = new HashMap<>();
                        requestBody.put("id", viewModel.microStorage.getValue().getId());
                        requestBody.put("name", result);
                        requestBody.put("category", "microStorage");
                        viewModel.deviceCustomEdit(requestBody, mDialogViewModel);
                    }
                }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String result) {
                // 任何输入都视为有效
                return true;
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = java.lang.Boolean.TRUE;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
}
