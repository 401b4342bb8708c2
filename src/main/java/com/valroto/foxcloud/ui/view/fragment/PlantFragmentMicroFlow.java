/*
 * Shows the selected plant's energy-flow summary: yield tiles, load flow lines, the weather icon
 * and a carbon tree area, with entry points to a load breakdown popup, an inverter quick-settings
 * bottom sheet and a green-tree screen. All data sits in a PlantViewModel shared at activity
 * scope, and the fragment redraws when its LiveData fields change. The main activity's timer calls
 * onTimer to re-query the energy flow. A multiRequest counter on mDialogViewModel tracks pending
 * requests, and the pull-to-refresh spinner stops when it reaches zero. The observers and timer
 * registration added in setCallback are removed again in removeCallbackAndListener.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.RealtimeWeatherModel;
import com.valroto.foxcloud.net.model.ValueType;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.net.model.plant.PlantDevicesQuickSettingsModel;
import com.valroto.foxcloud.net.model.plant.PlantEnergyFlowInfoModel;
import com.valroto.foxcloud.net.model.plant.QuickSettingMinSocModel;
import com.valroto.foxcloud.net.model.plant.QuickSettingModel;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.service.GreenTreeHomeActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterQuickSettingPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLoadPromptPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.BaseDataBinding;
import unnamed.DeviceSettingView;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TimerCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;
import androidx.core.content.ContextCompat;

/**
 * Implements DeviceSettingView so the quick-setting popup can ask this fragment to load device
 * status, write SOC limits and read the scheduler model. Implements TimerCallback so the
 * activity's timer can drive periodic refreshes.
 */
public class PlantFragmentMicroFlow extends MyBaseFragment<BaseDataBinding, PlantViewModel> implements DeviceSettingView, TimerCallback {
    /**
     * Stays true until the first energy-flow update arrives. That first update skips asking the
     * parent PlantFragment to dismiss, and every later update does call it.
     */
    private boolean isFirst = true;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_plant_micro_flow;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public PlantViewModel initViewModel() {
        // The provider is keyed on the activity, so every fragment of the same activity gets the
        // same PlantViewModel instance. The anonymous factory runs only when no instance exists
        // yet in that store.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The view model is built with both the application and the hosting activity,
                // which the default factory cannot supply.
                return (T) new PlantViewModel(getActivity().getApplication(), requireActivity());
            }
        }).get(PlantViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Visibility is set first, then click listeners, then observers, so no observer can fire
        // before the views it updates have their initial state.
        initView();
        initListener();
        setCallback();
    }

    private void initView() {
        // When the activity's identity is anything other than 1, the whole carbon tree area is
        // hidden. The same identity check also gates the tree click, the carbon refresh on pull
        // and two rows of the quick-settings list.
        if (((MainActivity) requireActivity()).identity != 1) {
            binding.treeView.setVisibility(View.GONE);
            binding.treeEntryView.setVisibility(View.GONE);
            binding.carbonFloatFirst.setVisibility(View.GONE);
            binding.carbonFloatSecond.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        binding.treeEntryView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (((MainActivity) requireActivity()).identity != 1) return;
                // The green-tree screen opens only when the plant flow type is known with solar
                // enabled and carbon info is loaded with access granted. Any null value makes the
                // click do nothing.
                if (!(viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isSolarEnable() && viewModel.carbonInfo.getValue() != null && viewModel.carbonInfo.getValue().isAccess())) {
                    return;
                }
                // The string input is not used by createIntent, which reads the carbon info
                // straight from the view model instead.
                mLauncherGreenTree.launch("");
            }
        });

        binding.loadNodeView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The breakdown popup needs load distinguishing switched on and a normal-load
                // list. Without either, the tap is ignored.
                if (viewModel.energyFlowInfo.getValue() == null || !viewModel.energyFlowInfo.getValue().getNode().getLoad().isLoadDistinguish()) {
                    return;
                }
                if (viewModel.energyFlowInfo.getValue().getNode().getLoad().getNormalLoad() == null)
                    return;
                boolean flag = false;
                // flag becomes true only when the load power string parses to a negative number.
                // For example, "-0.5" gives true and "1.2" gives false. A null or non-numeric
                // value throws inside the try block, so flag stays false.
                try {
                    if (Float.parseFloat(viewModel.energyFlowInfo.getValue().getNode().getLoad().getPower().getValue()) < 0) {
                        flag = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The popup receives the normal and backup load lists, the negative-power flag and
                // the current day/night state.
                BasePopupView popup = new CustomCenterLoadPromptPopup(mContext,
                        viewModel.energyFlowInfo.getValue().getNode().getLoad().getNormalLoad(),
                        viewModel.energyFlowInfo.getValue().getNode().getLoad().getBackupLoad(),
                        flag,
                        viewModel.isDayTime.getValue().booleanValue());
                // The popup draws a shadow but no blur, and it can be closed only from inside
                // because taps outside and the back key are ignored.
                PopupInfo info = new PopupInfo();
                info.hasShadowBg = true;
                info.hasBlurBg = false;
                info.isDismissOnTouchOutside = false;
                info.isDismissOnBackPressed = false;
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = info;
                popup.show();
            }
        });

        // The spinner scales while it travels from an offset of -20 to 100 pixels, so it starts
        // slightly above the top edge.
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(
                Color.GRAY,  // 刷新箭头外圈线的颜色
                Color.GRAY,
                Color.GRAY,
                Color.GRAY
        );
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no plant selected there is nothing to reload, so the spinner is stopped at
                // once.
                if (viewModel.selectedPlant.getValue() == null) {
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                // The pending counter is set to 2 before the drop-list and flow-type queries go
                // out. mCurrentRequestObserver stops the spinner only once the counter reads 0 or
                // null.
                mDialogViewModel.setMultiRequest(2);
                viewModel.queryPlantDropList(false, 10, 10, true, mDialogViewModel);
                viewModel.queryPlantFlowType(viewModel.selectedPlant.getValue().getPlantID(), true, mDialogViewModel);
                if (((MainActivity) requireActivity()).identity == 1) {
                    viewModel.getCarbonInfo(true, mDialogViewModel);
                }
            }
        });

        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh is enabled only while the scroll view is at its top, so dragging
                // down a scrolled page scrolls instead of refreshing. The state is left unchanged
                // during an active refresh so the spinner is not cut off.
                if (!binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setEnabled(scrollY <= 0);
                }
            }
        });

        binding.quickSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.selectedPlant.getValue() == null) return;
                // If there are no cached quick settings with at least one device, they are fetched
                // under a loading dialog. The popup then opens from mQuickSettingObserver when the
                // result lands. Otherwise the cached settings open the popup straight away.
                if (viewModel.devicesQuickSettings.getValue() == null
                        || viewModel.devicesQuickSettings.getValue().getDevice() == null
                        || viewModel.devicesQuickSettings.getValue().getDevice().size() == 0) {
                    showLoading();
                    viewModel.plantDevicesQuickSettings(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
                } else {
                    showInverterQuickSettingPop(viewModel.devicesQuickSettings.getValue());
                }
            }
        });

        // The primary and secondary entries share one listener per target, so they behave the same
        // way.
        binding.energyEntryPrimary.setOnClickListener(jumpToEnergyFragmentListener);
        binding.energyEntrySecondary.setOnClickListener(jumpToEnergyFragmentListener);
        binding.microDetailEntryPrimary.setOnClickListener(jumpToMicroDetailFragmentListener);
        binding.microDetailEntrySecondary.setOnClickListener(jumpToMicroDetailFragmentListener);
    }
    /**
     * Navigation is handed to the parent PlantFragment. If this fragment is hosted anywhere else,
     * the click does nothing.
     */
    private SingleClickListener jumpToEnergyFragmentListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof PlantFragment) {
                ((PlantFragment) fragment).jumpToPlantFragmentEnergy();
            }
        }
    };
    private SingleClickListener jumpToMicroDetailFragmentListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof PlantFragment) {
                ((PlantFragment) fragment).jumpToPlantFragmentMicroDetail();
            }
        }
    };

    /**
     * Observers are bound to the activity's lifecycle rather than this fragment's view, so they
     * stay active until removeCallbackAndListener detaches them explicitly. The fragment also
     * registers itself for the activity's periodic timer.
     */
    private void setCallback() {
        viewModel.energyFlowInfo.observe(requireActivity(), mEnergyFlowObserver);
        viewModel.realtimeWeather.observe(requireActivity(), mWeatherObserver);
        viewModel.devicesQuickSettings.observe(requireActivity(), mQuickSettingObserver);
        viewModel.carbonInfo.observe(requireActivity(), mCarbonObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentRequestObserver);
        ((MainActivity) requireActivity()).addTimeCallBackListener(this);
    }

    @Override
    public void onTimer() {
        // A tick is skipped while a loading dialog is showing, so a timer query never overlaps a
        // request the user started. A tick is also skipped when no plant is selected.
        if (isShowLoading()) {
            return;
        }
        if (viewModel.selectedPlant.getValue() != null) {
            viewModel.queryPlantEnergyFlowInfo(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
        }
    }


    private final Observer<PlantEnergyFlowInfoModel> mEnergyFlowObserver = new Observer<PlantEnergyFlowInfoModel>() {
        @Override
        public void onChanged(PlantEnergyFlowInfoModel model) {
            // The pending counter is reset to 0 on any energy-flow update, which also makes
            // mCurrentRequestObserver stop the refresh spinner.
            mDialogViewModel.setMultiRequest(0);
            Fragment fragment = getParentFragment();
            if (!isFirst) {
                if (fragment instanceof PlantFragment) {
                    ((PlantFragment) fragment).dismiss();
                }
            }
            isFirst = false;
            // After the dialogs are closed, the view is redrawn in this order: yield tiles,
            // load-in line, load-out line, then the carbon area from the cached carbon info.
            dismissLoading();
            manageInfo(model.getYield(), viewModel.isDayTime.getValue().booleanValue());
            updateLoad(model);
            updateLoadOut(model);
            updateCarbon(viewModel.carbonInfo.getValue());
        }
    };

    private final Observer<RealtimeWeatherModel> mWeatherObserver = new Observer<RealtimeWeatherModel>() {
        @Override
        public void onChanged(RealtimeWeatherModel model) {
            // The cloud icon is shown while the weather image loads and is kept if loading fails.
            Glide.with(mContext)
                    .load(model.getWeather().getImg())
                    .placeholder(R.drawable.icon_weather_cloud)
                    .error(R.drawable.icon_weather_cloud)
                    .into(binding.weatherImage);
        }
    };

    private final Observer<PlantDevicesQuickSettingsModel> mQuickSettingObserver = new Observer<PlantDevicesQuickSettingsModel>() {
        @Override
        public void onChanged(PlantDevicesQuickSettingsModel model) {
            // Each new quick-settings value opens the popup, including the value fetched after a
            // tap on the quick-setting button.
            showInverterQuickSettingPop(model);
        }
    };

    private final Observer<CarbonInfoModel> mCarbonObserver = new Observer<CarbonInfoModel>() {
        @Override
        public void onChanged(CarbonInfoModel carbonInfoModel) {
            updateCarbon(carbonInfoModel);
        }
    };

    /**
     * Keeps each yield item flagged for display, in a fixed order: self-sufficiency, PV yield,
     * self-consumption and revenue. Revenue puts its unit before the value, while the others put
     * it after. One to three items fill row tiles from the left and hide the unused ones. Four
     * items switch to the grid layout, and zero hides both layouts. For example, if only PV yield
     * and revenue are displayed, the list size is 2: PV yield with its unit goes in the first
     * tile, revenue with a currency-style prefix goes in the second, and the third is hidden.
     */
    private void manageInfo(PlantEnergyFlowInfoModel.Yield yield, boolean isDayTime) {
        List<ValueType> list = new ArrayList<>();
        if (yield.getSelfSunfficiency().isDisplay()) {
            list.add(new ValueType(yield.getSelfSunfficiency().getValue(), "", "%", mContext.getString(R.string.self_sufficiency)));
        }
        if (yield.getPvYield().isDisplay()) {
            list.add(new ValueType(yield.getPvYield().getGeneration(), "", yield.getPvYield().getUnit(), mContext.getString(R.string.today_pv_yield)));
        }
        if (yield.getSelfConsumption().isDisplay()) {
            list.add(new ValueType(yield.getSelfConsumption().getValue(), "", "%", mContext.getString(R.string.self_consumption)));
        }
        if (yield.getRevenue().isDisplay()) {
            list.add(new ValueType(yield.getRevenue().getIncome(), yield.getRevenue().getUnit(), "", mContext.getString(R.string.total_revenue)));
        }
        if (list.size() == 1) {
            binding.yieldGridLayout.setVisibility(View.GONE);
            binding.yieldRowLayout.setVisibility(View.VISIBLE);
            binding.yieldItemFirst.setVisibility(View.VISIBLE);
            binding.yieldItemSecond.setVisibility(View.GONE);
            binding.yieldItemThird.setVisibility(View.GONE);
            binding.yieldFirstValue.setText(list.get(0).getValue());
            binding.yieldFirstPreUnit.setText(list.get(0).getPreUnit());
            binding.yieldFirstUnit.setText(list.get(0).getUnit());
            binding.yieldFirstType.setText(list.get(0).getType());
        } else if (list.size() == 2) {
            binding.yieldGridLayout.setVisibility(View.GONE);
            binding.yieldRowLayout.setVisibility(View.VISIBLE);
            binding.yieldItemFirst.setVisibility(View.VISIBLE);
            binding.yieldItemSecond.setVisibility(View.VISIBLE);
            binding.yieldItemThird.setVisibility(View.GONE);
            binding.yieldFirstValue.setText(list.get(0).getValue());
            binding.yieldFirstPreUnit.setText(list.get(0).getPreUnit());
            binding.yieldFirstUnit.setText(list.get(0).getUnit());
            binding.yieldFirstType.setText(list.get(0).getType());
            binding.yieldSecondValue.setText(list.get(1).getValue());
            binding.yieldSecondPreUnit.setText(list.get(1).getPreUnit());
            binding.yieldSecondUnit.setText(list.get(1).getUnit());
            binding.yieldSecondType.setText(list.get(1).getType());
        } else if (list.size() == 3) {
            binding.yieldGridLayout.setVisibility(View.GONE);
            binding.yieldRowLayout.setVisibility(View.VISIBLE);
            binding.yieldItemFirst.setVisibility(View.VISIBLE);
            binding.yieldItemSecond.setVisibility(View.VISIBLE);
            binding.yieldItemThird.setVisibility(View.VISIBLE);
            binding.yieldFirstValue.setText(list.get(0).getValue());
            binding.yieldFirstPreUnit.setText(list.get(0).getPreUnit());
            binding.yieldFirstUnit.setText(list.get(0).getUnit());
            binding.yieldFirstType.setText(list.get(0).getType());
            binding.yieldSecondValue.setText(list.get(1).getValue());
            binding.yieldSecondPreUnit.setText(list.get(1).getPreUnit());
            binding.yieldSecondUnit.setText(list.get(1).getUnit());
            binding.yieldSecondType.setText(list.get(1).getType());
            binding.yieldThirdValue.setText(list.get(2).getValue());
            binding.yieldThirdPreUnit.setText(list.get(2).getPreUnit());
            binding.yieldThirdUnit.setText(list.get(2).getUnit());
            binding.yieldThirdType.setText(list.get(2).getType());
        } else if (list.size() == 4) {
            binding.yieldGridLayout.setVisibility(View.VISIBLE);
            binding.yieldRowLayout.setVisibility(View.GONE);
        } else {
            binding.yieldGridLayout.setVisibility(View.GONE);
            binding.yieldRowLayout.setVisibility(View.GONE);
        }
        // A visible tile whose unit text is "%" (self-sufficiency or self-consumption) becomes
        // clickable and opens the energy page. Other visible tiles lose any listener. The check
        // reads the text just written to the view.
        if (binding.yieldItemFirst.getVisibility() == View.VISIBLE) {
            if ("%".contentEquals(binding.yieldFirstUnit.getText())) {
                binding.yieldItemFirst.setOnClickListener(jumpToEnergyFragmentListener);
            } else {
                binding.yieldItemFirst.setOnClickListener(null);
            }
        }
        if (binding.yieldItemSecond.getVisibility() == View.VISIBLE) {
            if ("%".contentEquals(binding.yieldSecondUnit.getText())) {
                binding.yieldItemSecond.setOnClickListener(jumpToEnergyFragmentListener);
            } else {
                binding.yieldItemSecond.setOnClickListener(null);
            }
        }
        if (binding.yieldItemThird.getVisibility() == View.VISIBLE) {
            if ("%".contentEquals(binding.yieldThirdUnit.getText())) {
                binding.yieldItemThird.setOnClickListener(jumpToEnergyFragmentListener);
            } else {
                binding.yieldItemThird.setOnClickListener(null);
            }
        }
        // The day or night background is applied to all three row tiles, whether or not they are
        // visible.
        if (isDayTime) {
            binding.yieldItemFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
            binding.yieldItemSecond.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
            binding.yieldItemThird.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
        } else {
            binding.yieldItemFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
            binding.yieldItemSecond.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
            binding.yieldItemThird.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
        }
    }


    /**
     * Returns quietly if the fragment is detached or the model is null, and shows a toast when the
     * device list is empty. Only the first device's settings feed the default rows.
     */
    private void showInverterQuickSettingPop(PlantDevicesQuickSettingsModel devicesQuickSettings) {
        if (!isAdded()) return;
        if (devicesQuickSettings == null) return;
        List<PlantDevicesQuickSettingsModel.Device> devices = devicesQuickSettings.getDevice();
        if (devices == null || devices.size() == 0) {
            ToastUtils.showShort(R.string.prompt_no_device);
            return;
        }
        List<QuickSettingModel> settingList = new ArrayList<>();
        // An empty saved preference string selects the default row flags, taken from the first
        // device's setting booleans. A non-empty string sets each row's first flag by whether it
        // contains that row's character. For example, "135a" turns on grid charge, system min SOC,
        // mode scheduler and battery warmup.
        String strTemp = SPUtils.getInstance().getString("quick_settings_inverter_1_09", "");
        if (TextUtils.isEmpty(strTemp)) {
            settingList.add(new QuickSettingModel(mContext.getString(R.string.grid_charge_setting), true, devices.get(0).getSetting().isChargingTime()));
            settingList.add(new QuickSettingMinSocModel(mContext.getString(R.string.battery_reserve_capacity), true, devices.get(0).getSetting().isBatteryReserveCapacity(), R.drawable.icon_prompt));
            settingList.add(new QuickSettingMinSocModel(mContext.getString(R.string.system_min_soc), true, devices.get(0).getSetting().isSystemMinSOC(), R.drawable.icon_prompt));
            settingList.add(new QuickSettingModel(mContext.getString(R.string.work_mode), true, devices.get(0).getSetting().isWorkMode()));
            settingList.add(new QuickSettingModel(mContext.getString(R.string.mode_scheduler), true, devices.get(0).getSetting().isModeScheduler()));
            // Both branches add the advanced-settings and grid-code rows only for identities other
            // than 1, so the row count depends on identity.
            if (((MainActivity) requireActivity()).identity != 1) {
                settingList.add(new QuickSettingModel(mContext.getString(R.string.advanced_settings), true, devices.get(0).getSetting().isAdvancedSetting()));
                settingList.add(new QuickSettingModel(mContext.getString(R.string.grid_code), false, devices.get(0).getSetting().isGridCode()));
            }
            settingList.add(new QuickSettingModel(mContext.getString(R.string.regulation_report), false, devices.get(0).getSetting().isRegulationReport()));
            // The battery warmup row depends on the warmup status already loaded in the view
            // model; while that is null it counts as unsupported.
            settingList.add(new QuickSettingModel(mContext.getString(R.string.battery_warmup), true, viewModel.batteryWarmupStatus.getValue() != null && viewModel.batteryWarmupStatus.getValue().isSupport()));
        } else {
            settingList.add(new QuickSettingModel(mContext.getString(R.string.grid_charge_setting), strTemp.contains("1"), true));
            settingList.add(new QuickSettingMinSocModel(mContext.getString(R.string.battery_reserve_capacity), strTemp.contains("2"), true, R.drawable.icon_prompt));
            settingList.add(new QuickSettingMinSocModel(mContext.getString(R.string.system_min_soc), strTemp.contains("3"), true, R.drawable.icon_prompt));
            settingList.add(new QuickSettingModel(mContext.getString(R.string.work_mode), strTemp.contains("4"), true));
            settingList.add(new QuickSettingModel(mContext.getString(R.string.mode_scheduler), strTemp.contains("5"), true));
            if (((MainActivity) requireActivity()).identity != 1) {
                settingList.add(new QuickSettingModel(mContext.getString(R.string.advanced_settings), strTemp.contains("6"), true));
                settingList.add(new QuickSettingModel(mContext.getString(R.string.grid_code), strTemp.contains("7"), true));
            }
            settingList.add(new QuickSettingModel(mContext.getString(R.string.regulation_report), strTemp.contains("8"), true));
            settingList.add(new QuickSettingModel(mContext.getString(R.string.battery_warmup), strTemp.contains("a"), viewModel.batteryWarmupStatus.getValue() != null && viewModel.batteryWarmupStatus.getValue().isSupport()));
        }
        // The bottom sheet receives this fragment for its callbacks together with the rows and the
        // full device list.
        BasePopupView bottomPopup = new CustomBottomInverterQuickSettingPopup(requireContext(), this, this, settingList, devices);
        PopupInfo info = new PopupInfo();
        info.hasBlurBg = true;
        info.isMoveUpToKeyboard = false;
        // The sheet is capped at 80% of the window height. For example, a 2000-pixel window gives
        // a maximum height of 1600.
        info.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        bottomPopup.popupInfo = info;
        bottomPopup.show();
    }

    @Override
    public void getQuickSettingStatus(String sn, boolean b1_SOC, boolean b2_WorkMode, boolean b3_Scheduler) {
        // Counts how many status loads the popup asked for. The counter and loading dialog are set
        // only when that count is at least one. For example, asking for SOC and scheduler gives a
        // count of 2.
        int count = 0;
        if (b1_SOC) count++;
        if (b2_WorkMode) count++;
        if (b3_Scheduler) count++;
        if (count > 0) {
            mDialogViewModel.setMultiRequest(count);
            showLoading();
        }
        if (b1_SOC) {
            viewModel.getBatterySoc(sn, mDialogViewModel);
        }
        if (b2_WorkMode) {
            viewModel.getWorkModeList(sn, mDialogViewModel);
        }
        if (b3_Scheduler) {
            viewModel.getSchedulerStatus(sn, mDialogViewModel);
        }
        // The battery status request is sent whenever the flow type reports a battery, whatever
        // the three flags say, and it is not included in the count. It reads the plant ID from the
        // selected plant, so a plant must be selected by then.
        if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isBatteryEnable()) {
            viewModel.getBatteryStatusFromPop(viewModel.selectedPlant.getValue().getPlantID(), sn, mDialogViewModel);
        }
    }

    @Override
    public void setBatterySoc(String sn, int socValue, int offNetSocValue, int code, ResultCallback<Integer> resultCallback) {
        // The loading dialog is shown before the write. The map carries the device ID, the minimum
        // SOC and the off-grid minimum SOC. The code and callback are passed through unchanged for
        // the view model to report back.
        showLoading();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("deviceID", sn);
        queryMap.put("minSOC", socValue);
        queryMap.put("minGridSOC", offNetSocValue);
        viewModel.setBatterySoc(queryMap, mDialogViewModel, code, resultCallback);
    }

    @Override
    public SchedulerModeModel getSchedulerModel() {
        // Returns whatever scheduler mode the view model holds, which is null until it has been
        // loaded.
        return viewModel.schedulerMode.getValue();
    }

    private final Observer<Integer> mCurrentRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer count) {
            // Only a null or zero count stops the spinner, so a positive count leaves it running.
            if (count == null || count == 0) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    };

    /**
     * Undoes setCallback. Because the observers are bound to the activity, they would otherwise
     * keep redrawing after this fragment is torn down, and the timer would keep calling onTimer.
     */
    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        viewModel.energyFlowInfo.removeObserver(mEnergyFlowObserver);
        viewModel.realtimeWeather.removeObserver(mWeatherObserver);
        viewModel.devicesQuickSettings.removeObserver(mQuickSettingObserver);
        viewModel.carbonInfo.removeObserver(mCarbonObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentRequestObserver);
        ((MainActivity) requireActivity()).removeTimeCallBackListener(this);
    }

    private void updateCarbon(CarbonInfoModel carbonInfoModel) {
        // Without access the tree is made INVISIBLE rather than GONE, so it keeps its layout
        // space.
        if (carbonInfoModel != null && carbonInfoModel.isAccess()) {
            // 显示 tree view
            binding.treeView.setVisibility(View.VISIBLE);
        } else {
            binding.treeView.setVisibility(View.INVISIBLE);
        }
        // The three states are checked in this order. Solar switched off stops all motion, even
        // with access. Access without the feature enabled shows the setup hint. Otherwise the tree
        // info shows with animation only when access and display are both true. A null flow type
        // skips the first state.
        if (viewModel.plantFlowType.getValue() != null && !viewModel.plantFlowType.getValue().isSolarEnable()) {
            // 停止动画，隐藏两侧视图
            binding.treeView.clearAnimation();
            binding.carbonFloatFirst.clearAnimation();
            binding.carbonFloatSecond.clearAnimation();
            binding.carbonFloatFirst.setVisibility(View.INVISIBLE);
            binding.carbonFloatSecond.setVisibility(View.INVISIBLE);
        } else if (carbonInfoModel != null && carbonInfoModel.isAccess() && !carbonInfoModel.isEnable()) {
            // 显示两侧视图和设置树位提示，并播放动画
            binding.carbonFloatFirst.setVisibility(View.VISIBLE);
            binding.carbonFloatSecond.setVisibility(View.VISIBLE);
            binding.treeSetupHint.setVisibility(View.VISIBLE);
            binding.treeInfoFirst.setVisibility(View.GONE);
            binding.treeInfoSecond.setVisibility(View.GONE);

            // The tree pulses from 30% to full opacity over 1.5 seconds and back, forever. The
            // same translate instance lifts both side floats 20 pixels in step with each other.
            Animation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(1500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            binding.treeView.startAnimation(animation);
            animation = new TranslateAnimation(0, 0, 0, -20);
            animation.setDuration(1500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            binding.carbonFloatFirst.startAnimation(animation);
            binding.carbonFloatSecond.startAnimation(animation);
        } else {
            // The setup hint is hidden in both sub-cases so it cannot linger after carbon setup is
            // finished.
            binding.treeSetupHint.setVisibility(View.GONE);
            if (carbonInfoModel != null && carbonInfoModel.isAccess() && carbonInfoModel.isDisplay()) {
                // 树闪烁，两侧视图上下浮动
                Animation animation = new AlphaAnimation(0.3f, 1.0f);
                animation.setDuration(1500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                binding.treeView.startAnimation(animation);
                animation = new TranslateAnimation(0, 0, 0, -20);
                animation.setDuration(1500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                binding.carbonFloatFirst.setVisibility(View.VISIBLE);
                binding.carbonFloatSecond.setVisibility(View.VISIBLE);
                binding.treeInfoFirst.setVisibility(View.VISIBLE);
                binding.treeInfoSecond.setVisibility(View.VISIBLE);
                binding.carbonFloatFirst.startAnimation(animation);
                binding.carbonFloatSecond.startAnimation(animation);
            } else {
                // 停止动画并隐藏相关视图
                binding.treeView.clearAnimation();
                binding.carbonFloatFirst.setVisibility(View.INVISIBLE);
                binding.carbonFloatSecond.setVisibility(View.INVISIBLE);
                binding.treeInfoFirst.setVisibility(View.INVISIBLE);
                binding.treeInfoSecond.setVisibility(View.INVISIBLE);
                binding.carbonFloatFirst.clearAnimation();
                binding.carbonFloatSecond.clearAnimation();
            }
        }
    }

    /**
     * 跳转到碳计页面
     */
    public final ActivityResultLauncher<String> mLauncherGreenTree = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
        @Override
        public Intent createIntent(Context context, String input) {
            // The passed-in context is not used; the intent is built from mContext, and carbon
            // info is attached only when loaded.
            Intent intent = new Intent(mContext, GreenTreeHomeActivity.class);
            if (viewModel.carbonInfo.getValue() != null) {
                intent.putExtra("carbonInfo", viewModel.carbonInfo.getValue());
            }
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            // Yields true only for RESULT_OK with an "update" extra set to true. A cancel, a
            // missing intent or a missing extra all give false.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getBooleanExtra("update", false);
            }
            return false;
        }
    }, new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            // When the green-tree screen reports a change, carbon info is reloaded under a loading
            // dialog, and the tree redraws through mCarbonObserver.
            if (result != null && result) {
                showLoading();
                viewModel.getCarbonInfo(true, mDialogViewModel);
            }
        }
    });

    /**
     * 更新负载输入一侧的流向动画
     *
     * @param energyFlowInfoModel 数据
     */
    private void updateLoad(PlantEnergyFlowInfoModel energyFlowInfoModel) {
        // Hidden first, so the line stays hidden unless a case below matches. gridToHidden == 1
        // wins and draws the full path with 100 steps and a tail of 80. Otherwise loadToHidden ==
        // -1 draws only the last part of the path, from 0.68 to 1, with 60 steps and a tail of 50.
        // For example, gridToHidden 0 and loadToHidden -1 picks the partial segment.
        binding.loadInFlowView.setVisibility(View.GONE);
        if (energyFlowInfoModel.getFlow().getGridToHidden() == 1) {
            binding.loadInFlowView.setVisibility(View.VISIBLE);
            binding.loadInFlowView.setStartPercent(0);
            binding.loadInFlowView.setEndPercent(1f);
            binding.loadInFlowView.setCount(100);
            binding.loadInFlowView.setTailCount(80);
            // updatePath is called after all four path values are set.
            binding.loadInFlowView.updatePath();
        } else if (energyFlowInfoModel.getFlow().getLoadToHidden() == -1) {
            binding.loadInFlowView.setVisibility(View.VISIBLE);
            binding.loadInFlowView.setStartPercent(0.68f);
            binding.loadInFlowView.setEndPercent(1f);
            binding.loadInFlowView.setCount(60);
            binding.loadInFlowView.setTailCount(50);
            binding.loadInFlowView.updatePath();
        }
    }

    /**
     * 更新负载输出一侧的流向动画
     *
     * @param energyFlowInfoModel 数据
     */
    private void updateLoadOut(PlantEnergyFlowInfoModel energyFlowInfoModel) {
        // Hidden first, in the same way as the load-in line. loadToHidden == 1 wins and draws the
        // full path. Otherwise gridToHidden == -1 draws only the first part, from 0 to 0.68. For
        // example, gridToHidden -1 with loadToHidden 1 still draws the full path, because the
        // first check is true.
        binding.loadOutFlowView.setVisibility(View.GONE);
        if (energyFlowInfoModel.getFlow().getLoadToHidden() == 1) {
            binding.loadOutFlowView.setVisibility(View.VISIBLE);
            binding.loadOutFlowView.setStartPercent(0);
            binding.loadOutFlowView.setEndPercent(1f);
            binding.loadOutFlowView.setCount(100);
            binding.loadOutFlowView.setTailCount(80);
            binding.loadOutFlowView.updatePath();
        } else if (energyFlowInfoModel.getFlow().getGridToHidden() == -1) {
            binding.loadOutFlowView.setVisibility(View.VISIBLE);
            binding.loadOutFlowView.setStartPercent(0);
            binding.loadOutFlowView.setEndPercent(0.68f);
            binding.loadOutFlowView.setCount(100);
            binding.loadOutFlowView.setTailCount(80);
            binding.loadOutFlowView.updatePath();
        }
    }
}
