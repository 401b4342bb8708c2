/*
 * Drives a swipeable carousel of EMS devices and a detail and history panel for the selected one,
 * all backed by the activity-scoped DeviceViewModel. A new device list fills the adapter with
 * placeholder items and calls request(), which loads the selected device's details and its
 * history. Detail and history results come back through LiveData observers that update the cached
 * adapter item, the counters and a WebView chart. Scrolling, the previous and next buttons, the
 * period radio group and the date picker all change emsIndex or currentQueryDate and then call
 * requestHistory() or request() again.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.main.AlarmActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.ChartLandEmsActivity;
import com.valroto.foxcloud.ui.view.main.device.GeneratorInfoActivity;
import com.valroto.foxcloud.ui.view.main.device.ModuleMeterInfoActivity;
import com.valroto.foxcloud.ui.view.main.ems.EmsSettingActivity;
import com.valroto.foxcloud.ui.view.main.ems.EmsSystemDiagramActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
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

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.CustomLayoutListener;
import unnamed.DeviceEmsFragmentBinding;
import unnamed.DeviceEmsAdapter;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Shows the EMS devices of the current plant as a horizontal, snapping carousel. Below it sit the
 * selected device's details, device counts and a history chart drawn in a WebView. The selected
 * index lives in the activity-scoped view model's emsIndex.
 */
public class DeviceFragmentEms extends MyBaseFragment<DeviceEmsFragmentBinding, DeviceViewModel> {
    /**
     * Date format for the period label; it must be set before setTime() runs so the label matches
     * the picker mode (day, month or year).
     */
    private String mTimePattern = "yyyy-MM-dd";
    private DeviceEmsAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;
    private int preCheckedId;
    /**
     * Date whose history is shown; the arrow buttons, the picker and the period switch all move it
     * through setTime().
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the fragment is built and used by setTime() as the latest date the forward arrow
     * may reach.
     */
    private final Date currentDate = new Date();
    /**
     * Replaced in initView() by the picker's fixed minimum date, which becomes the earliest date
     * the back arrow may reach.
     */
    private Date startDate = new Date();//开始时间默认初始化为当前时间
    private CustomBottomInverterMorePopup popup;
    /**
     * While true, each finished page load in the WebView redraws the last history result; the
     * first period switch clears it.
     */
    private boolean isFirstLoadUrl = true;
    /**
     * Runs when the plant's EMS list changes and rebuilds the adapter from scratch, with
     * placeholder "--" values until details arrive.
     */
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mEmsDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> deviceInfos) {
            // Clearing first means an empty or null list leaves the carousel empty, and then
            // request() and requestHistory() do nothing.
            mAdapter.setList(null);
            if (deviceInfos == null || deviceInfos.size() == 0) {
                return;
            }
            for (DeviceCategoryModel.DeviceInfo item : deviceInfos) {
                mAdapter.addData(new DeviceDetailModel.EMS(item.getId(), item.getSn(), 1, "--", "--", "", 0, null, "", null, false, null, "", false, null));
            }
            // Wrap-around scrolling is turned on only with two or more devices, so a single device
            // can't be swiped into copies of itself.
            mAdapter.setInfinite(deviceInfos.size() > 1);
            mAdapter.notifyItemRangeChanged(0, deviceInfos.size());

            // Requests details and history for the item at emsIndex, so emsIndex must already hold
            // a valid index into the new list.
            request();
        }
    };
    /**
     * Copies a detail result onto the cached adapter item and redraws the detail panel from it.
     */
    private final Observer<DeviceDetailModel.EMS> mCurrentEmsDeviceObserver = new Observer<DeviceDetailModel.EMS>() {
        @Override
        public void onChanged(DeviceDetailModel.EMS emsDeviceData) {
            if (mAdapter.getData().isEmpty()) {
                return;
            }
            if (emsDeviceData == null) {
                return;
            }
            // A result is used only if it belongs to the item now selected; a response for a
            // device the user has already scrolled away from is dropped here.
            Integer selectPosition = viewModel.emsIndex.getValue();
            DeviceDetailModel.EMS device = mAdapter.getItem(selectPosition);
            if (!device.getId().equals(emsDeviceData.getId())) {
                return;
            }
            // Storing the fields on the adapter item lets the scroll listener find this data later
            // and show it again without a new detail request.
            device.setState(emsDeviceData.getState());
            device.setDataUpdateTime(emsDeviceData.getDataUpdateTime());
            device.setModel(emsDeviceData.getModel());
            device.setNetwork(emsDeviceData.getNetwork());
            device.setSignal(emsDeviceData.getSignal());
            device.setLimitSetPower(emsDeviceData.getLimitSetPower());
            device.setImg(emsDeviceData.getImg());
            device.setVersion(emsDeviceData.getVersion());
            device.setSettingEnable(emsDeviceData.isSettingEnable());
            device.setCount(emsDeviceData.getCount());
            device.setPlantId(emsDeviceData.getPlantId());
            device.setGenEnable(emsDeviceData.isGenEnable());
            device.setEmsMeter(emsDeviceData.getEmsMeter());
            device.setGridStatus(emsDeviceData.getGridStatus());
            mAdapter.notifyItemChanged(selectPosition);

            binding.tvUpdateTime.setText(emsDeviceData.getDataUpdateTime());
            // Counts come from the detail result; a result without a count object would fail here,
            // and the scroll listener treats such items as not yet loaded.
            binding.tvTotal.setText(String.valueOf(emsDeviceData.getCount().getTotal()));
            binding.tvOnline.setText(String.valueOf(emsDeviceData.getCount().getOnline()));
            binding.tvFault.setText(String.valueOf(emsDeviceData.getCount().getFault()));
            binding.tvOffline.setText(String.valueOf(emsDeviceData.getCount().getOffline()));
            // Signal levels 1 to 4 pick matching strength icons; any other value shows the empty
            // icon.
            switch (emsDeviceData.getSignal()) {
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
            binding.tvNetwork.setText(emsDeviceData.getNetwork());
            binding.tvLimitPower.setText(emsDeviceData.getLimitSetPower().getValue());
            binding.tvLimitPowerUnit.setText(emsDeviceData.getLimitSetPower().getUnit());
            // For generators, the generator setting is fetched; its answer reaches
            // mGeneratorSettingObserver and is also read when the system diagram is opened.
            if (emsDeviceData.isGenEnable()) {
                binding.clGenerator.setVisibility(View.VISIBLE);
                viewModel.getGeneratorSetting(emsDeviceData.getId(), "gen", mDialogViewModel);
            } else {
                binding.clGenerator.setVisibility(View.GONE);
            }

            // The meter row appears only when a meter object exists and reports itself enabled;
            // the meter click handler checks the same two things.
            if (emsDeviceData.getEmsMeter() == null || !emsDeviceData.getEmsMeter().isMeterEnable()) {
                binding.clMeter.setVisibility(View.GONE);
            } else {
                binding.clMeter.setVisibility(View.VISIBLE);
            }

            // This overrides the visibility that initData() set from the stored identity, once
            // details for a device arrive.
            binding.clSetting.setVisibility(emsDeviceData.isSettingEnable() ? View.VISIBLE : View.GONE);
        }
    };
    /**
     * Draws history in the chart only when the result is present and marked for display; the null
     * set in initView() is ignored here.
     */
    private final Observer<PlantHistoryModel> mCurrentEmsHistoryObserver = new Observer<PlantHistoryModel>() {
        @Override
        public void onChanged(PlantHistoryModel plantHistoryModel) {
            if (plantHistoryModel != null && plantHistoryModel.isDisplay()) {
                reloadWebView(plantHistoryModel);
            }
        }
    };
    /**
     * Shows the generator's on or off state from the "gen_enable" value; a missing or empty value
     * leaves the label unchanged.
     */
    private final Observer<EmsSettingModel> mGeneratorSettingObserver = new Observer<EmsSettingModel>() {
        @Override
        public void onChanged(EmsSettingModel emsSettingModel) {
            if (emsSettingModel == null) {
                return;
            }
            if (TextUtils.isEmpty((CharSequence) emsSettingModel.getValues().get("gen_enable"))) {
                return;
            }
            binding.tvGeneratorStatus.setText("enable".equals(emsSettingModel.getValues().get("gen_enable")) ? R.string.enable : R.string.disable);
        }
    };
    private final Observer<String> mCurrentEmsNameObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
        }
    };
    /**
     * Turns off the pull-to-refresh spinner once the request counter is null or back to 0;
     * request() and refresh() set it to 1 before querying.
     */
    private final Observer<Integer> mCurrentEmsRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (integer == null || integer == 0) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    };
    /**
     * Unwrapped adapter position of the snapped item; with wrap-around the adapter can report
     * positions beyond the list size.
     */
    private int rawIndex = 0;
    /**
     * After each scroll step, finds the item the snap helper centres and turns it into a list
     * index.
     */
    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View view = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager == null || view == null) {
                return;
            }
            int position = layoutManager.getPosition(view);
            // The raw position is kept for the previous and next buttons, which scroll by adapter
            // position rather than by list index.
            rawIndex = position;
            // With wrap-around, the raw position is folded into the list; for example, 3 devices
            // and raw position 7 give 7 % 3 = 1, the second device.
            if (viewModel.emsCount != 0) {
                position = position % viewModel.emsCount;
            }
            if (viewModel.emsIndex.getValue() != position) {
                //轮询滚动，获取当前显示的位置
                viewModel.emsIndex.setValue(position);
                // An item with no update time or no counts has never had details loaded, so the
                // panel is blanked and both details and history are requested.
                if (mAdapter.getItem(position).getDataUpdateTime() == null || mAdapter.getItem(position).getDataUpdateTime().length() == 0 || mAdapter.getItem(position).getCount() == null) {
                    binding.tvUpdateTime.setText("-");
                    binding.tvLimitPower.setText("-");
                    binding.tvLimitPowerUnit.setText("");
                    binding.clSetting.setVisibility(View.GONE);
                    request();
                } else {
                    DeviceDetailModel.EMS item = mAdapter.getItem(position);
                    // A cached item is posted back to ems so mCurrentEmsDeviceObserver redraws the
                    // panel from it; only history is fetched again.
                    viewModel.ems.postValue(item);
                    requestHistory(true);
                }
            }
        }
    };
    /**
     * Opens the EMS settings screen for the selected device; the launch input is ignored and the
     * id comes from the view model.
     */
    public final ActivityResultLauncher<String> mLauncherSettings = registerForActivityResult(new ActivityResultContract<String, Integer>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(mContext, EmsSettingActivity.class);
            if (viewModel.ems.getValue() != null) {
                intent.putExtra("emsID", viewModel.ems.getValue().getId());
            }
            return intent;
        }

        @Override
        public Integer parseResult(int resultCode, @Nullable Intent intent) {
            // Any result other than OK with data is read as 0 devices.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getIntExtra("device_count", 0);
            }
            return 0;
        }
    }, new ActivityResultCallback<Integer>() {
        @Override
        public void onActivityResult(Integer deviceCount) {
            if (deviceCount == null) {
                return;
            }
            Fragment parentFragment = getParentFragment();
            // When the returned device count differs from the parent's count, a broadcast asks
            // other screens to reload their device lists.
            if (parentFragment instanceof DeviceFragment && ((DeviceFragment) parentFragment).getDeviceCount() != deviceCount) {
                //发送刷新广播
                getActivity().sendBroadcast(new Intent("com.valroto.foxcloud.updatedevice"));
            }
        }
    });
    /**
     * Opens the system diagram with the plant id, the grid status and, for generators whose
     * setting has loaded, whether the generator is on.
     */
    public final ActivityResultLauncher<String> mLauncherSystemDiagram = registerForActivityResult(new ActivityResultContract<String, Integer>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(mContext, EmsSystemDiagramActivity.class);
            if (viewModel.plantDrop.getValue() != null) {
                intent.putExtra("plantId", viewModel.plantDrop.getValue().getPlantID());
            }
            if (viewModel.ems.getValue() != null && viewModel.ems.getValue().isGenEnable() && viewModel.emsSetting.getValue() != null) {
                intent.putExtra("generatorFlag", "enable".equals(viewModel.emsSetting.getValue().getValues().get("gen_enable")));
            }
            if (viewModel.ems.getValue() != null) {
                intent.putExtra("gridStatus", viewModel.ems.getValue().getGridStatus());
            }
            return intent;
        }

        @Override
        public Integer parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getIntExtra("device_count", 0);
            }
            return 0;
        }
    }, new ActivityResultCallback<Integer>() {
        @Override
        public void onActivityResult(Integer deviceCount) {
            if (deviceCount == null) {
                return;
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof DeviceFragment && ((DeviceFragment) parentFragment).getDeviceCount() != deviceCount) {
                //发送刷新广播
                getActivity().sendBroadcast(new Intent("com.valroto.foxcloud.updatedevice"));
            }
        }
    });

    @Override
    public void initData() {
        super.initData();

        // A stored identity of 1 hides the settings row; -1 is used when nothing is stored.
        int identity = SPUtils.getInstance().getInt("spIdentity", -1);
        if (identity == 1) {
            binding.clSetting.setVisibility(View.GONE);
        } else {
            binding.clSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_ems;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initListener();
        setCallback();
    }

    /**
     * The observers are registered against the activity's lifecycle in setCallback(), so they
     * outlive this fragment's view and are removed one by one here.
     */
    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        binding.rvEms.removeOnScrollListener(recyclerViewScrollListener);
        viewModel.emsList.removeObserver(mEmsDeviceObserver);
        viewModel.ems.removeObserver(mCurrentEmsDeviceObserver);
        viewModel.emsHistory.removeObserver(mCurrentEmsHistoryObserver);
        viewModel.emsSetting.removeObserver(mGeneratorSettingObserver);
        viewModel.emsName.removeObserver(mCurrentEmsNameObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentEmsRequestObserver);
    }

    /**
     * The provider is tied to the activity, so fragments that ask the activity's store for
     * DeviceViewModel share one instance; the factory runs only when none exists yet.
     */
    @Override
    public DeviceViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建DeviceViewModel
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new DeviceViewModel(
                        requireActivity().getApplication(),
                        requireActivity());
            }
        };
        return new ViewModelProvider(requireActivity(), factory).get(DeviceViewModel.class);
    }

    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        // Copies the serial of the item at emsIndex, which is the item whose popup was opened.
        Utils.copyTextToSystem(requireContext(), mAdapter.getData().get(viewModel.emsIndex.getValue()).getSn());
    }

    private void initListener() {
        binding.rvEms.addOnScrollListener(recyclerViewScrollListener);
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // Pull to refresh reloads details only; with no devices the spinner is stopped at once,
        // because no request would ever reset the counter.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mAdapter.getData().isEmpty()) {
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });
        binding.ivPrevious.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Stops at raw position 0, since the adapter has no negative positions; the snap
                // then triggers the scroll listener, which selects the device.
                if (rawIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.rvEms, new RecyclerView.State(), rawIndex - 1);
                }
            }
        });
        binding.ivNext.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                layoutManager.smoothScrollToPosition(binding.rvEms, new RecyclerView.State(), rawIndex + 1);
            }
        });
        // Day is the starting period, matching the line chart page loaded in initView().
        preCheckedId = binding.layoutTime.radioToday.getId();
        binding.layoutTime.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignores a repeated event for the already checked button, so the same period
                // doesn't fetch its history twice.
                if (preCheckedId == checkedId) {
                    return;
                }
                isFirstLoadUrl = false;
                preCheckedId = checkedId;
                // Day mode uses the line chart page; month, year and lifetime share the history
                // chart page, which is reloaded only when a different page is showing.
                if (checkedId == binding.layoutTime.radioToday.getId()) {
                    viewModel.timeIncreaseReduce5.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/invLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invLineChart.html");
                    }
                } else if (checkedId == binding.layoutTime.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce5.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else if (checkedId == binding.layoutTime.radioYear.getId()) {
                    viewModel.timeIncreaseReduce5.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                } else {
                    viewModel.timeIncreaseReduce5.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/invHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/invHisChart.html");
                    }
                }
                // Re-running setTime() on the same date formats the label with the new pattern and
                // recomputes the arrows for the new unit.
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        binding.layoutTime.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is not shown in lifetime mode (4); otherwise its columns are year,
                // month and day for mode 1, year and month for mode 2, and year only for mode 3.
                if (!(viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 4)) {
                    if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 1) {
                        mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                    } else if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 2) {
                        mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                    } else {
                        mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                    }
                    // The builder is rebuilt on each open so the column choice just made takes
                    // effect, and the picker opens on currentQueryDate.
                    timePickerView = mTimePickerBuilder.build();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentQueryDate);
                    timePickerView.setDate(calendar);
                    timePickerView.show();
                }
            }
        });
        // Steps back one unit of the current period; it does nothing while setTime() has hidden
        // the back arrow.
        binding.layoutTime.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce5.getValue() != null && viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() != null) {
                    if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce5.getValue().getReduceShow().getValue())) {
                        return;
                    }
                    Calendar pre = getCalendar(-1);
                    Date pre_date = pre.getTime();
                    setTime(pre_date);
                    requestHistory(true);
                }
            }
        });
        // Steps forward one unit; it does nothing while setTime() has hidden the forward arrow
        // because the date is already at the latest.
        binding.layoutTime.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce5.getValue() != null && viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() != null) {
                    if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce5.getValue().getIncreaseShow().getValue())) {
                        return;
                    }
                    Calendar next = getCalendar(1);
                    Date next_date = next.getTime();
                    setTime(next_date);
                    requestHistory(true);
                }
            }
        });
        binding.ivChartFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getData().isEmpty()) return;
                Intent intent = new Intent(mContext, ChartLandEmsActivity.class);
                // The landscape chart screen gets only the selected device's id.
                intent.putExtra("deviceID", mAdapter.getData().get(viewModel.emsIndex.getValue()).getId());
                startActivity(intent);
            }
        });
        binding.tvSystemDiagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.ems.getValue() == null) {
                    return;
                }
                mLauncherSystemDiagram.launch("");
            }
        });
        binding.clGenerator.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.ems.getValue() == null) {
                    return;
                }

                Intent intent = new Intent(requireActivity(), GeneratorInfoActivity.class);
                intent.putExtra("emsID", viewModel.ems.getValue().getId());
                startActivity(intent);
            }
        });
        binding.clMeter.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.ems.getValue() == null || viewModel.ems.getValue().getEmsMeter() == null) {
                    return;
                }

                DeviceDetailModel.EMSMeter emsMeter = viewModel.ems.getValue().getEmsMeter();
                if (!emsMeter.isMeterEnable()) {
                    return;
                }
                Intent intent = new Intent(requireActivity(), ModuleMeterInfoActivity.class);
                // The meter screen expects a rail and meter model, so one is built from the
                // meter's rail id, device model and status, with empty strings for the fields that
                // aren't known here.
                intent.putExtra("gateway_device", new RailModuleDeviceDetailModel(new RailModuleDeviceDetailModel.RailInfo(emsMeter.getRailID(), ""), new RailModuleDeviceDetailModel.MeterInfo(emsMeter.getDeviceModel(), "", emsMeter.getStatus())));
                startActivity(intent);
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.ems.getValue() == null) {
                    return;
                }
                mLauncherSettings.launch("");
            }
        });
        // Scrolls to the bottom while the section opens so the newly shown content comes into
        // view.
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        binding.clExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.ivExpand, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.ivExpand, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });
    }

    /**
     * Returns a copy of currentQueryDate moved by amount units: days in mode 1, months in mode 2,
     * and years otherwise; for example, amount -1 in month mode gives the same day one month
     * earlier.
     */
    @NonNull
    private Calendar getCalendar(int amount) {
        Calendar calendar = Calendar.getInstance();
        //设置起时间
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, amount);
        } else if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, amount);
        } else {
            calendar.add(Calendar.YEAR, amount);
        }
        return calendar;
    }

    private void initView() {
        //绑定js
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only until the first period switch, each page load redraws the last history held
                // in the view model, because data may arrive before the page is ready.
                if (isFirstLoadUrl) {
                    if (viewModel.emsHistory.getValue() != null) {
                        reloadWebView(viewModel.emsHistory.getValue());
                    }
                }
            }
        });

        // Clearing the shared history first keeps a result left from an earlier view from being
        // drawn by onPageFinished.
        viewModel.emsHistory.setValue(null);
        binding.webView.loadUrl("file:///android_asset/invLineChart.html");

        //左右滑动切换设备
        layoutManager = new LinearLayoutManager(requireContext());
        // A horizontal list with a PagerSnapHelper shows one device at a time and snaps to it
        // after a swipe.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvEms.setLayoutManager(layoutManager);
        mAdapter = new DeviceEmsAdapter(requireContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The name and serial area opens the details popup; the status label opens the
                // plant's alarms, but only for an item in state 2 with a plant selected.
                if (view.getId() == R.id.cl_name_sn) {
                    showMorePop();
                } else if (view.getId() == R.id.tv_device_status) {
                    DeviceDetailModel.EMS item = mAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    if (item.getState() == 2) {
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
        mAdapter.addData(new ArrayList<>());
        binding.rvEms.setAdapter(mAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvEms);
        binding.rvEms.setNestedScrollingEnabled(false);

        // Picking a date sets it as the query date and reloads history; returnData() on the
        // confirm button is what triggers this callback.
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
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                });

        // Month 0 in Calendar is January; this minimum bounds the picker and, as startDate, the
        // back arrow.
        Calendar calendar_min = Calendar.getInstance();
        calendar_min.set(2010, 0, 1);
        startDate = calendar_min.getTime();

        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(calendar_min, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView(((ViewGroup) requireActivity()
                        .getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content)));
        // Starts on today, formatted with the day pattern and with the arrows set.
        setTime(new Date());
    }

    /**
     * Same detail request as request() but without the loading dialog or a history fetch.
     */
    private void refresh() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        //刷新设备详情
        DeviceDetailModel.EMS device = mAdapter.getData().get(viewModel.emsIndex.getValue());
        // Sets the counter that mCurrentEmsRequestObserver watches to stop the refresh spinner.
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(device.getId(), "ems", mDialogViewModel);
    }

    /**
     * Passes the history as JSON to the page's echarts function, 300 ms later, so a page that has
     * just started loading has time to set it up; the result is only logged.
     */
    private void reloadWebView(@NonNull PlantHistoryModel plantHistoryModel) {
        String jsonStr = new Gson().toJson(plantHistoryModel);
        // The JSON is escaped because it sits inside a single-quoted JavaScript string literal.
        final String script = "echarts('" + escapeJsString(jsonStr) + "')";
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

    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void request() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }

        //只有选择EMS,才能显示loading弹窗
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DeviceFragment) {
            if (((MainActivity) requireActivity()).isDeviceFragmentSelected() && ((DeviceFragment) parentFragment).isEmsSelect()) {
                showLoading();
            }
        }

        //刷新设备详情
        DeviceDetailModel.EMS device = mAdapter.getData().get(viewModel.emsIndex.getValue());
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(device.getId(), "ems", mDialogViewModel);
        // Passes false because the dialog, if any, was already shown above.
        requestHistory(false);
    }

    /**
     * Day mode (1) fetches raw power curves; every other mode fetches a period report for
     * currentQueryDate.
     */
    private void requestHistory(boolean loading) {
        if (mAdapter.getData().isEmpty()) {
            return;
        }

        if (loading) {
            showLoading();
        }
        if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 1) {
            requestEmsDeviceHistoryRaw(currentQueryDate);
        } else {
            requestEmsDeviceHistoryReport(currentQueryDate);
        }
    }

    //发电历史查询原始数据
    private void requestEmsDeviceHistoryRaw(Date rawDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsID", mAdapter.getData().get(viewModel.emsIndex.getValue()).getId());
        map.put("custom", false);
        map.put("variables", new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(rawDate);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        // Calendar months start at 0, so 1 is added; the first month is sent as 1.
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        viewModel.queryEmsHistoryRaw(map, mDialogViewModel);
    }

    //发电历史查询变量合计
    private void requestEmsDeviceHistoryReport(Date rawDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsID", mAdapter.getData().get(viewModel.emsIndex.getValue()).getId());
        map.put("custom", false);
        // The report asks for no named variables and is scoped by the date and a dimension taken
        // from the picker mode, with lifetime for mode 4.
        map.put("variables", new String[]{});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(rawDate);
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("year", calendar.get(Calendar.YEAR));
        dateMap.put("month", calendar.get(Calendar.MONTH) + 1);
        dateMap.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateMap);
        if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryEmsHistoryReport(map, mDialogViewModel);
    }

    /**
     * Each observer set here must have a matching removal in removeCallbackAndListener(), since
     * the activity is the lifecycle owner.
     */
    private void setCallback() {
        viewModel.emsList.observe(requireActivity(), mEmsDeviceObserver);
        viewModel.ems.observe(requireActivity(), mCurrentEmsDeviceObserver);
        viewModel.emsName.observe(requireActivity(), mCurrentEmsNameObserver);
        viewModel.emsHistory.observe(requireActivity(), mCurrentEmsHistoryObserver);
        viewModel.emsSetting.observe(requireActivity(), mGeneratorSettingObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentEmsRequestObserver);
    }

    /**
     * Stores the date and updates the shared time model: lifetime mode hides both arrows and shows
     * the "all" label. Other modes allow stepping back unless the date is before startDate, and
     * forward unless it is after currentDate, compared at the mode's granularity.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue() == 4) {
            viewModel.timeIncreaseReduce5.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce5.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce5.getValue().setSelectTime(getString(R.string.all));
        } else {
            viewModel.timeIncreaseReduce5.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce5.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce5.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce5.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        }
    }

    private void showMorePop() {
        // Skips the popup when the fragment is detached or no device detail has loaded.
        if (!isAdded()) {
            return;
        }
        if (viewModel.ems.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> data = new ArrayList<>();
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.sn_upper), viewModel.ems.getValue().getSn(), R.drawable.icon_copy_sn));
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.model), viewModel.ems.getValue().getModel(), -1));
        // Status reads online only for state 0; any other state shows offline.
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.status), getString(viewModel.ems.getValue().getState() == 0 ? R.string.online : R.string.offline), -1));
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.network_method), viewModel.ems.getValue().getNetwork(), -1));
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.master_version), viewModel.ems.getValue().getVersion().getMaster(), -1));
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.slaver_version), viewModel.ems.getValue().getVersion().getSlave(), -1));
        data.add(new CustomBottomInverterMorePopup.Item(getString(R.string.manager_version), viewModel.ems.getValue().getVersion().getManager(), -1));
        popup = new CustomBottomInverterMorePopup(mContext, data, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                // Only the first row, the serial with its copy icon, does anything when tapped.
                if (position == 0) {
                    copySN(itemView);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });
        PopupInfo info = new PopupInfo();
        info.isDismissOnTouchOutside = Boolean.TRUE;
        // The popup may take up to 80% of the window height.
        info.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        info.hasShadowBg = Boolean.FALSE;
        popup.popupInfo = info;
        popup.show();
    }
}
