/*
 * Shows a plant's energy-flow page by driving a PlantViewModel that is shared at activity scope
 * and rendering its LiveData results into the bound layout. onViewCreated hides identity-dependent
 * views, wires the click and refresh listeners, then subscribes the observers and registers with
 * MainActivity's timer so that onTimer keeps re-querying the energy flow. Each energy-flow update
 * fills the yield cards, may spin the parallel icon and refreshes the carbon bubble, while
 * quick-setting, weather and carbon updates drive their own views and popups. A request counter in
 * mDialogViewModel decides when the pull-to-refresh spinner stops, and removeCallbackAndListener
 * undoes every subscription that setCallback makes.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valroto.foxcloud.ui.view.main.ems.EmsSystemDiagramActivity;
import com.valroto.foxcloud.ui.view.main.service.GreenTreeHomeActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterQuickSettingPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLoadPromptPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterPromptPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.DeviceSettingView;
import unnamed.FragmentPlantIndustryFlowBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TimerCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;
import androidx.core.content.ContextCompat;

/**
 * 工商业能量流界面
 */
public class PlantFragmentIndustryFlow extends MyBaseFragment<FragmentPlantIndustryFlowBinding,PlantViewModel> implements DeviceSettingView , TimerCallback {

    /**
     * True until the first energy-flow update arrives; only later updates ask the parent
     * PlantFragment to dismiss.
     */
    private boolean isFirst = true;

    /**
     * 首次进入该界面
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hiding views by identity comes before the listeners and observers are set up, so no data
        // update can show a view that this identity should not see.
        initView();
        initListener();
        // Subscribing comes last because LiveData may deliver a value already held by the shared
        // view model right away, and the observers need the binding and listeners in place.
        setCallback();
    }

    @Override
    public void onTimer() {
        // Polling is skipped while a loading dialog is up, so a timer query does not overlap a
        // request the user started.
        if (isShowLoading()){
            return;
        }
        // With no plant selected there is nothing to query; the timer simply tries again on its
        // next tick.
        if (viewModel.selectedPlant.getValue() != null){
            viewModel.queryPlantEnergyFlowInfo(viewModel.selectedPlant.getValue().getPlantID(),mDialogViewModel);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_plant_industry_flow;
    }

    @Override
    public int initVariableId() {
            return 1;
    }

    @Override
    public PlantViewModel initViewModel() {
        //使用自定义的Factory来创建PlantViewModel
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory ignores modelClass and always builds a PlantViewModel, so it must
                // only be asked for that class.
                return (T) new PlantViewModel(PlantFragmentIndustryFlow.this.getActivity().getApplication(), requireActivity());
            }
        };
        // The view model is keyed to the activity, so fragments of the same activity share one
        // instance and its LiveData.
        return new ViewModelProvider(requireActivity(), factory).get(PlantViewModel.class);
    }

    private void initView() {
        // Any identity other than 1 never sees the green-tree entry or the carbon bubble; the
        // click handler below repeats the same check.
        if (((MainActivity) requireActivity()).identity != 1) {
            binding.greenTreeIcon.setVisibility(View.GONE);
            binding.greenTreeEntry.setVisibility(View.GONE);
            binding.clCarbonBubble.setVisibility(View.GONE);
            binding.ivCarbonBubble.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        binding.greenTreeEntry.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (((MainActivity) requireActivity()).identity != 1) {
                    return;
                }
                // The entry only opens when the plant flow type is known with solar enabled and
                // the carbon info reports access; otherwise the click does nothing.
                if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isSolarEnable()) {
                    if (viewModel.carbonInfo.getValue() == null || !viewModel.carbonInfo.getValue().isAccess()) {
                        return;
                    }
                    // The launch input is ignored by createIntent, which reads carbonInfo straight
                    // from the view model.
                    mLauncherGreenTree.launch("");
                }
            }
        });

        binding.clLoad.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The load popup is only offered when the load node is split into normal and
                // backup parts and a normal load is present.
                if (viewModel.energyFlowInfo.getValue() != null && viewModel.energyFlowInfo.getValue().getNode().getLoad().isLoadDistinguish()) {
                    if (viewModel.energyFlowInfo.getValue().getNode().getLoad().getNormalLoad() == null) {
                        return;
                    }
                    boolean isLoadReverse = false;
                    // A negative power value marks reverse flow, e.g. "-3.2" gives true; text that
                    // cannot be parsed is logged and leaves the flag false.
                    try {
                        isLoadReverse = (Float.parseFloat(viewModel.energyFlowInfo.getValue().getNode().getLoad().getPower().getValue()) < 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    BasePopupView pop = new CustomCenterLoadPromptPopup(mContext, viewModel.energyFlowInfo.getValue().getNode().getLoad().getNormalLoad(), viewModel.energyFlowInfo.getValue().getNode().getLoad().getBackupLoad(), isLoadReverse, viewModel.isDayTime.getValue());
                    // The popup gets a shadow with no blur, ignores outside taps and the back key,
                    // and keeps the navigation bar transparent; the inverter prompt below uses the
                    // same setup.
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasShadowBg = true;
                    popupInfo.hasBlurBg = false;
                    popupInfo.isDismissOnTouchOutside = false;
                    popupInfo.isDismissOnBackPressed = false;
                    popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                    pop.popupInfo = popupInfo;
                    pop.show();
                }
            }
        });

        // The spinner starts slightly above the top edge and moves down to 100 px offset while
        // pulling.
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(Color.GRAY,Color.GRAY,Color.GRAY,Color.GRAY);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no plant selected the spinner is stopped at once, because no request would
                // ever bring the counter to zero.
                if (viewModel.selectedPlant.getValue() == null) {
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    // The count of 2 matches the drop-list and flow-type queries below; the carbon
                    // query for identity 1 is not counted. mCurrentRequestObserver stops the
                    // spinner when the counter reaches 0, which the energy-flow observer also
                    // forces.
                    mDialogViewModel.setMultiRequest(2);
                    viewModel.queryPlantDropList(false,10,10,true,mDialogViewModel);
                    viewModel.queryPlantFlowType(viewModel.selectedPlant.getValue().getPlantID(),true,mDialogViewModel);

                    if (((MainActivity) requireActivity()).identity == 1) {
                        viewModel.getCarbonInfo(true,mDialogViewModel);
                    }
                }
            }
        });
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh is allowed only while the scroll view is at the top; its enabled
                // state is left alone during a refresh, so scrolling cannot disable it
                // mid-refresh.
                if (!binding.swipeRefresh.isRefreshing()){
                    binding.swipeRefresh.setEnabled(scrollY <= 0);
                }
            }
        });
        binding.llQuickSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.selectedPlant.getValue() == null) {
                    return;
                }
                // With no cached device list, the loading dialog is shown and devices are fetched;
                // the result reaches mQuickSettingObserver, which opens the popup. A cached
                // non-empty list opens it at once.
                if (viewModel.devicesQuickSettings.getValue() == null || viewModel.devicesQuickSettings.getValue().getDevice() == null || viewModel.devicesQuickSettings.getValue().getDevice().size() == 0) {
                    showLoading();
                    viewModel.plantDevicesQuickSettings(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
                } else {
                    showInverterQuickSettingPop(viewModel.devicesQuickSettings.getValue());
                }
            }
        });

        // Both energy entries share one listener that switches the parent to its energy page.
        binding.clEnergyEntry.setOnClickListener(jumpToEnergyFragmentListener);
        binding.clEnergyEntrySecond.setOnClickListener(jumpToEnergyFragmentListener);
        binding.ivInverterThree.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The prompt appears only when the plant reports three or more industrial units;
                // with fewer, a tap does nothing.
                if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().getIndustrialSum() >= 3) {
                    BasePopupView pop = new CustomCenterPromptPopup(mContext, mContext.getString(R.string.prompt_more_than_3_unit_in_industry_plant), viewModel.isDayTime.getValue());
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasShadowBg = true;
                    popupInfo.hasBlurBg = false;
                    popupInfo.isDismissOnTouchOutside = false;
                    popupInfo.isDismissOnBackPressed = false;
                    popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                    pop.popupInfo = popupInfo;
                    pop.show();
                }
            }
        });
        binding.ivHome.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.selectedPlant.getValue() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, EmsSystemDiagramActivity.class);
                // The plant id is always sent; the generator extras follow only when the energy
                // flow, its node and its generator part are all present.
                intent.putExtra("plantId",viewModel.selectedPlant.getValue().getPlantID());

                if (viewModel.energyFlowInfo.getValue() != null) {
                    if (viewModel.energyFlowInfo.getValue().getNode() != null) {
                        if (viewModel.energyFlowInfo.getValue().getNode().getGen() != null) {

                            int genEnable = viewModel.energyFlowInfo.getValue().getNode().getGen().getGenEnable();
                            // genEnable values 1 and 3 both set generatorFlag; e.g. 2 sets no flag
                            // but still passes gridStatus.
                            if (genEnable == 1 || genEnable == 3) {
                                intent.putExtra("generatorFlag", true);
                            }
                            intent.putExtra("gridStatus",viewModel.energyFlowInfo.getValue().getNode().getGen().getGridStatus());
                        }
                    }
                }



                startActivity(intent);
            }
        });
    }

    /**
     * Used by the energy entries and by yield cards showing a percentage; it does nothing unless
     * this fragment is hosted by a PlantFragment.
     */
    private SingleClickListener jumpToEnergyFragmentListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof PlantFragment){
                ((PlantFragment)parentFragment).jumpToPlantFragmentEnergy();
            }
        }
    };

    private void setCallback() {
        // Observers are bound to the activity's lifecycle, not the fragment's view, so they stay
        // active until removeCallbackAndListener removes them; the fragment also registers with
        // MainActivity's timer so onTimer is called.
        viewModel.energyFlowInfo.observe(requireActivity(), mEnergyFlowObserver);
        viewModel.realtimeWeather.observe(requireActivity(), mWeatherObserver);
        viewModel.devicesQuickSettings.observe(requireActivity(), mQuickSettingObserver);
        viewModel.carbonInfo.observe(requireActivity(), mCarbonObserver);

        mDialogViewModel.multiRequest.observe(requireActivity(),mCurrentRequestObserver);

        ((MainActivity) requireActivity()).addTimeCallBackListener(PlantFragmentIndustryFlow.this);
    }

    /**
     * 能量流信息刷新
     */
    private final Observer<PlantEnergyFlowInfoModel> mEnergyFlowObserver = new Observer<PlantEnergyFlowInfoModel>() {
        @Override
        public void onChanged(PlantEnergyFlowInfoModel plantEnergyFlowInfoModel) {
            // Resetting the counter to 0 on every energy-flow update stops any pull-to-refresh
            // spinner, even if the counted queries have not finished.
            mDialogViewModel.setMultiRequest(0);
            Fragment parentFragment = PlantFragmentIndustryFlow.this.getParentFragment();
            // The first update only clears isFirst; later updates also ask the parent to dismiss
            // before the loading dialog is closed.
            if (!isFirst && parentFragment instanceof PlantFragment){
                ((PlantFragment) parentFragment).dismiss();
            }
            isFirst = false;
            dismissLoading();

            manageInfo(plantEnergyFlowInfoModel.getYield(),viewModel.isDayTime.getValue());

            if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isParallelFlag()){
                // A full turn every 3000 ms, repeated forever, for parallel plants.
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivParallelOne,"rotation",0F, 360F);
                animator.setInterpolator(new LinearInterpolator());//设置插值器
                animator.setDuration(3000);//设置执行时间
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                // autoCancel stops an earlier animator on the same view and property, so each
                // energy-flow update replaces the spin rather than stacking a new one.
                animator.setAutoCancel(true);
                animator.start();
            }

            // The carbon bubble is redrawn with the current carbon value because its visibility
            // also depends on the flow type's solar flag.
            updateCarbon(viewModel.carbonInfo.getValue());
        }
    };

    @SuppressLint("SetTextI18n")
    private void manageInfo(PlantEnergyFlowInfoModel.Yield yield, boolean isDayTime) {
        // Cards are collected in a fixed order (self-sufficiency, PV yield, self-consumption,
        // revenue), each only when its display flag is set; revenue puts its unit in the pre-unit
        // slot, the others in the unit slot.
        List<ValueType> lists = new ArrayList<>();

        if (yield.getSelfSunfficiency().isDisplay()){
            lists.add(new ValueType(yield.getSelfSunfficiency().getValue(), "", "%", mContext.getString(R.string.self_sufficiency)));
        }
        if (yield.getPvYield().isDisplay()){
            lists.add(new ValueType(yield.getPvYield().getGeneration(), "", yield.getPvYield().getUnit(), mContext.getString(R.string.today_pv_yield)));
        }
        if (yield.getSelfConsumption().isDisplay()){
            lists.add(new ValueType(yield.getSelfConsumption().getValue(), "", "%", mContext.getString(R.string.self_consumption)));
        }
        if (yield.getRevenue().isDisplay()){
            lists.add(new ValueType(yield.getRevenue().getIncome(), yield.getRevenue().getUnit(), "", mContext.getString(R.string.total_revenue)));
        }

        // One to three cards fill the partial row in list order; e.g. only PV yield and revenue
        // shown gives two cards, PV yield first and revenue second.
        if (lists.size() == 1) {
            binding.clYieldFull.setVisibility(View.GONE);
            binding.llYieldPart.setVisibility(View.VISIBLE);

            binding.llYieldFirst.setVisibility(View.VISIBLE);
            binding.llYieldSecond.setVisibility(View.GONE);
            binding.llYieldThird.setVisibility(View.GONE);

            binding.tvYieldFirstValue.setText(lists.get(0).getValue());
            binding.tvYieldFirstPreUnit.setText(lists.get(0).getPreUnit());
            binding.tvYieldFirstUnit.setText(lists.get(0).getUnit());
            binding.tvYieldFirstType.setText(lists.get(0).getType());
        } else if (lists.size() == 2) {
            binding.clYieldFull.setVisibility(View.GONE);
            binding.llYieldPart.setVisibility(View.VISIBLE);

            binding.llYieldFirst.setVisibility(View.VISIBLE);
            binding.llYieldSecond.setVisibility(View.VISIBLE);
            binding.llYieldThird.setVisibility(View.GONE);

            binding.tvYieldFirstValue.setText(lists.get(0).getValue());
            binding.tvYieldFirstPreUnit.setText(lists.get(0).getPreUnit());
            binding.tvYieldFirstUnit.setText(lists.get(0).getUnit());
            binding.tvYieldFirstType.setText(lists.get(0).getType());

            binding.tvYieldSecondValue.setText(lists.get(1).getValue());
            binding.tvYieldSecondPreUnit.setText(lists.get(1).getPreUnit());
            binding.tvYieldSecondUnit.setText(lists.get(1).getUnit());
            binding.tvYieldSecondType.setText(lists.get(1).getType());
        } else if (lists.size() == 3){
            binding.clYieldFull.setVisibility(View.GONE);
            binding.llYieldPart.setVisibility(View.VISIBLE);

            binding.llYieldFirst.setVisibility(View.VISIBLE);
            binding.llYieldSecond.setVisibility(View.VISIBLE);
            binding.llYieldThird.setVisibility(View.VISIBLE);

            binding.tvYieldFirstValue.setText(lists.get(0).getValue());
            binding.tvYieldFirstPreUnit.setText(lists.get(0).getPreUnit());
            binding.tvYieldFirstUnit.setText(lists.get(0).getUnit());
            binding.tvYieldFirstType.setText(lists.get(0).getType());

            binding.tvYieldSecondValue.setText(lists.get(1).getValue());
            binding.tvYieldSecondPreUnit.setText(lists.get(1).getPreUnit());
            binding.tvYieldSecondUnit.setText(lists.get(1).getUnit());
            binding.tvYieldSecondType.setText(lists.get(1).getType());

            binding.tvYieldThirdValue.setText(lists.get(2).getValue());
            binding.tvYieldThirdPreUnit.setText(lists.get(2).getPreUnit());
            binding.tvYieldThirdUnit.setText(lists.get(2).getUnit());
            binding.tvYieldThirdType.setText(lists.get(2).getType());
        } else if (lists.size() == 4) {
            // With all four shown, the full block is used instead and the partial row's texts are
            // not touched here.
            binding.clYieldFull.setVisibility(View.VISIBLE);
            binding.llYieldPart.setVisibility(View.GONE);
        } else {
            // With no card to show, both the full block and the partial row are hidden.
            binding.clYieldFull.setVisibility(View.GONE);
            binding.llYieldPart.setVisibility(View.GONE);
        }

        // Each card's listener is reset on every update: a card whose unit reads "%"
        // (self-sufficiency or self-consumption) opens the energy page, any other card gets no
        // listener.
        if (binding.llYieldFirst.getVisibility() == View.VISIBLE) {
            if ("%".contentEquals(binding.tvYieldFirstUnit.getText())) {
                binding.llYieldFirst.setOnClickListener(jumpToEnergyFragmentListener);
            } else {
                binding.llYieldFirst.setOnClickListener(null);
            }
        }

        if (binding.llYieldSecond.getVisibility() == View.VISIBLE) {
            if ("%".contentEquals(binding.tvYieldSecondUnit.getText())) {
                binding.llYieldSecond.setOnClickListener(jumpToEnergyFragmentListener);
            } else {
                binding.llYieldSecond.setOnClickListener(null);
            }
        }

        if (binding.llYieldThird.getVisibility() == View.VISIBLE) {
            if ("%".contentEquals(binding.tvYieldThirdUnit.getText())) {
                binding.llYieldThird.setOnClickListener(jumpToEnergyFragmentListener);
            } else {
                binding.llYieldThird.setOnClickListener(null);
            }
        }

        // Card backgrounds follow the day or night look; all three are set even when hidden.
        if (isDayTime) {
            binding.llYieldFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
            binding.llYieldSecond.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
            binding.llYieldThird.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
        } else {
            binding.llYieldFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
            binding.llYieldSecond.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
            binding.llYieldThird.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
        }
    }

    /**
     * 天气刷新
     */
    private final Observer<RealtimeWeatherModel> mWeatherObserver = new Observer<RealtimeWeatherModel>() {
        @Override
        public void onChanged(RealtimeWeatherModel weatherModel) {
            // The weather image is loaded from its URL, with the cloud icon shown while loading
            // and on failure.
            Glide.with(mContext).load(weatherModel.getWeather().getImg()).placeholder(R.drawable.icon_weather_cloud).error(R.drawable.icon_weather_cloud).into(binding.ivWeather);
        }
    };

    private final Observer<PlantDevicesQuickSettingsModel> mQuickSettingObserver = new Observer<PlantDevicesQuickSettingsModel>() {
        @Override
        public void onChanged(PlantDevicesQuickSettingsModel plantDevicesQuickSettingsModel) {
            // A fetch started from the quick-setting click ends here, opening the popup with the
            // new device list.
            showInverterQuickSettingPop(plantDevicesQuickSettingsModel);
        }
    };

    /**
     * 往pop传两个列表statusList、device;
     *
     * @param plantDevicesQuickSettingsModel 设备列表指示
     * */
    private void showInverterQuickSettingPop(PlantDevicesQuickSettingsModel plantDevicesQuickSettingsModel) {
        // The observer is bound to the activity, so it may fire while this fragment is not
        // attached; requireActivity and requireContext below would then throw.
        if (!isAdded()){
            return;
        }
        if (plantDevicesQuickSettingsModel == null) {
            return;
        }

        List<PlantDevicesQuickSettingsModel.Device> device = plantDevicesQuickSettingsModel.getDevice();
        // An empty or missing device list shows a toast instead of an empty popup.
        if (device == null || device.size() == 0){
            ToastUtils.showShort(R.string.prompt_no_device);
            return;
        }

        List<QuickSettingModel> statusList = new ArrayList<>();

        // An empty stored string builds the default list from the first device's settings;
        // otherwise each item's second argument is whether the string contains that item's
        // character, e.g. "145" marks grid charge, work mode and mode scheduler only.
        String valueString = SPUtils.getInstance().getString("quick_settings_inverter_1_09", "");
        if (TextUtils.isEmpty(valueString)){
            // In the default list, the second argument is true except for grid code and regulation
            // report, and the third comes from the first device's setting flags.
            statusList.add(new QuickSettingModel(mContext.getString(R.string.grid_charge_setting), true, device.get(0).getSetting().isChargingTime()));
            statusList.add(new QuickSettingMinSocModel(mContext.getString(R.string.battery_reserve_capacity), true, device.get(0).getSetting().isBatteryReserveCapacity(), R.drawable.icon_prompt));
            statusList.add(new QuickSettingMinSocModel(mContext.getString(R.string.system_min_soc), true, device.get(0).getSetting().isSystemMinSOC(), R.drawable.icon_prompt));

            statusList.add(new QuickSettingModel(mContext.getString(R.string.work_mode), true, device.get(0).getSetting().isWorkMode()));
            statusList.add(new QuickSettingModel(mContext.getString(R.string.mode_scheduler), true, device.get(0).getSetting().isModeScheduler()));

            // The advanced-settings and grid-code items exist only for identities other than 1, in
            // both branches, so the list length depends on identity.
            if (((MainActivity) requireActivity()).identity != 1) {
                statusList.add(new QuickSettingModel(mContext.getString(R.string.advanced_settings), true, device.get(0).getSetting().isAdvancedSetting()));
                statusList.add(new QuickSettingModel(mContext.getString(R.string.grid_code), false, device.get(0).getSetting().isGridCode()));
            }

            statusList.add(new QuickSettingModel(mContext.getString(R.string.regulation_report), false, device.get(0).getSetting().isRegulationReport()));

            statusList.add(new QuickSettingModel(mContext.getString(R.string.battery_warmup), true, viewModel.batteryWarmupStatus.getValue() != null && viewModel.batteryWarmupStatus.getValue().isSupport()));
        } else {
            // Here the third argument is true for every item except battery warmup, which still
            // depends on the warmup support status.
            statusList.add(new QuickSettingModel(mContext.getString(R.string.grid_charge_setting), valueString.contains("1"), true));
            statusList.add(new QuickSettingMinSocModel(mContext.getString(R.string.battery_reserve_capacity), valueString.contains("2"), true, R.drawable.icon_prompt));
            statusList.add(new QuickSettingMinSocModel(mContext.getString(R.string.system_min_soc), valueString.contains("3"), true, R.drawable.icon_prompt));

            statusList.add(new QuickSettingModel(mContext.getString(R.string.work_mode), valueString.contains("4") , true));
            statusList.add(new QuickSettingModel(mContext.getString(R.string.mode_scheduler), valueString.contains("5"), true));

            if (((MainActivity) requireActivity()).identity != 1) {
                statusList.add(new QuickSettingModel(mContext.getString(R.string.advanced_settings), valueString.contains("6"), true));
                statusList.add(new QuickSettingModel(mContext.getString(R.string.grid_code), valueString.contains("7"), true));
            }

            statusList.add(new QuickSettingModel(mContext.getString(R.string.regulation_report), valueString.contains("8"), true));

            statusList.add(new QuickSettingModel(mContext.getString(R.string.battery_warmup), valueString.contains("a"), viewModel.batteryWarmupStatus.getValue() != null && viewModel.batteryWarmupStatus.getValue().isSupport()));
        }

        // This fragment is passed for both listener arguments; the popup calls back into
        // getQuickSettingStatus, setBatterySoc and getSchedulerModel.
        BasePopupView pop = new CustomBottomInverterQuickSettingPopup(requireContext(), this, this, statusList, device);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.isMoveUpToKeyboard = false;
        // The popup is capped at 80% of the window height, e.g. a 2000 px window gives 1600 px.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        pop.popupInfo = popupInfo;
        pop.show();
    }

    @Override
    public void getQuickSettingStatus(String deviceSn, boolean isReserveCapacity, boolean isWorkMode, boolean isModeScheduler) {
        // Only the three flagged requests are counted; e.g. reserve capacity and scheduler true
        // gives 2. The battery-status request below is not counted.
        int requestSum = 0;
        if (isWorkMode) {
            requestSum++;
        }
        if (isReserveCapacity) {
            requestSum++;
        }
        if (isModeScheduler) {
            requestSum++;
        }
        // With nothing flagged, the counter and loading dialog are left alone.
        if (requestSum > 0) {
            mDialogViewModel.setMultiRequest(requestSum);
            showLoading();
        }

        if (isReserveCapacity) {
            viewModel.getBatterySoc(deviceSn,mDialogViewModel);
        }
        if (isWorkMode) {
            viewModel.getWorkModeList(deviceSn,mDialogViewModel);
        }
        if (isModeScheduler) {
            viewModel.getSchedulerStatus(deviceSn,mDialogViewModel);
        }

        // Battery status is also requested whenever the flow type reports a battery, whatever the
        // flags are.
        if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isBatteryEnable()) {
            viewModel.getBatteryStatusFromPop(viewModel.selectedPlant.getValue().getPlantID(), deviceSn,mDialogViewModel);
        }
    }

    @Override
    public void setBatterySoc(String sn, int minSoc, int minGridSoc, int isBatteryCapacity, ResultCallback<Integer> callback) {
        showLoading();
        // Keys deviceID, minSOC and minGridSOC form the request body; isBatteryCapacity and the
        // callback go to the view model unchanged.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceID", sn);
        paramsMap.put("minSOC", minSoc);
        paramsMap.put("minGridSOC", minGridSoc);
        viewModel.setBatterySoc(paramsMap,mDialogViewModel, isBatteryCapacity, callback);
    }

    @Override
    public SchedulerModeModel getSchedulerModel() {
        // Returns whatever getSchedulerStatus last loaded, or null before any load.
        return viewModel.schedulerMode.getValue();
    }

    /**
     * 碳积分刷新
     */
    private final Observer<CarbonInfoModel> mCarbonObserver = new Observer<CarbonInfoModel>() {
        @Override
        public void onChanged(CarbonInfoModel carbonInfoModel) {
            updateCarbon(carbonInfoModel);
        }
    };

    @SuppressLint("SetTextI18n")
    private void updateCarbon(CarbonInfoModel carbonInfoModel) {
        // The tree icon shows only with carbon access; INVISIBLE keeps its space in the layout.
        if (carbonInfoModel != null && carbonInfoModel.isAccess()) {
            binding.greenTreeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.greenTreeIcon.setVisibility(View.INVISIBLE);
        }

        // A known flow type without solar stops every carbon animation and hides the bubble; an
        // unknown flow type falls through as if solar were enabled.
        if (viewModel.plantFlowType.getValue() != null && !viewModel.plantFlowType.getValue().isSolarEnable()) {
            binding.greenTreeIcon.clearAnimation();
            binding.clCarbonBubble.clearAnimation();
            binding.ivCarbonBubble.clearAnimation();
            binding.clCarbonBubble.setVisibility(View.INVISIBLE);
            binding.ivCarbonBubble.setVisibility(View.INVISIBLE);

            return;
        }

        // 已接入但未开启
        if (carbonInfoModel != null && carbonInfoModel.isAccess() && !carbonInfoModel.isEnable()){
            // The bubble shows the disabled text in place of the value and label, with the same
            // animations as the displayed state.
            binding.clCarbonBubble.setVisibility(View.VISIBLE);
            binding.ivCarbonBubble.setVisibility(View.VISIBLE);
            binding.tvCarbonDisabled.setVisibility(View.VISIBLE);
            binding.tvCarbonValue.setVisibility(View.GONE);
            binding.tvCarbonLabel.setVisibility(View.GONE);

            // The icon pulses in alpha between 0.3 and 1.0, 1500 ms each way, forever.
            Animation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(1500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            binding.greenTreeIcon.startAnimation(animation);

            // The bubble bobs 20 px up and back; one animation instance drives both bubble views
            // so they move together.
            Animation animation3 = new TranslateAnimation(0, 0, 0, -20);
            animation3.setDuration(1500);
            animation3.setRepeatCount(Animation.INFINITE);
            animation3.setRepeatMode(Animation.REVERSE);
            binding.clCarbonBubble.startAnimation(animation3);
            binding.ivCarbonBubble.startAnimation(animation3);

            return;
        }

        // From here on the bubble is either displaying a value or hidden, so the disabled text is
        // always cleared.
        binding.tvCarbonDisabled.setVisibility(View.GONE);

        // Value and label show only when access and display are both set; any other case hides the
        // bubble and stops its animations.
        if (carbonInfoModel != null && carbonInfoModel.isAccess() && carbonInfoModel.isDisplay()) {
            Animation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(1500);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            binding.greenTreeIcon.startAnimation(animation);

            Animation animation3 = new TranslateAnimation(0, 0, 0, -20);
            animation3.setDuration(1500);
            animation3.setRepeatCount(Animation.INFINITE);
            animation3.setRepeatMode(Animation.REVERSE);
            binding.clCarbonBubble.setVisibility(View.VISIBLE);
            binding.ivCarbonBubble.setVisibility(View.VISIBLE);
            binding.tvCarbonValue.setVisibility(View.VISIBLE);
            binding.tvCarbonLabel.setVisibility(View.VISIBLE);
            binding.clCarbonBubble.startAnimation(animation3);
            binding.ivCarbonBubble.startAnimation(animation3);
        } else {
            binding.greenTreeIcon.clearAnimation();
            binding.clCarbonBubble.setVisibility(View.INVISIBLE);
            binding.ivCarbonBubble.setVisibility(View.INVISIBLE);
            binding.tvCarbonValue.setVisibility(View.INVISIBLE);
            binding.tvCarbonLabel.setVisibility(View.INVISIBLE);
            binding.clCarbonBubble.clearAnimation();
            binding.ivCarbonBubble.clearAnimation();
        }
    }

    /**
     * Registered as a field initializer because the launcher must exist before the fragment is
     * created.
     */
    public final ActivityResultLauncher<String> mLauncherGreenTree = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
        @SuppressLint("MissingSuperCall")
        @Override
        public Intent createIntent(@NonNull Context context, String s) {
            // The context argument is not used; the carbon info is attached only when loaded.
            Intent intent = new Intent(mContext, GreenTreeHomeActivity.class);
            if (viewModel.carbonInfo.getValue() != null) {
                intent.putExtra("carbonInfo", viewModel.carbonInfo.getValue());
            }
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            // A reload is requested only when the screen finishes with RESULT_OK and an "update"
            // extra set to true; any other ending yields false.
            if (resultCode == Activity.RESULT_OK && intent != null){
                return intent.getBooleanExtra("update", false);
            }
            return false;
        }
    }, new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean update) {
            // A true result shows the loading dialog and reloads the carbon info, which then
            // reaches mCarbonObserver.
            if (update != null && update){
                showLoading();
                viewModel.getCarbonInfo(true,mDialogViewModel);
            }
        }
    });

    @Override
    public void removeCallbackAndListener() {
        // Removes each observer and the timer listener that setCallback added, so none fire for
        // this fragment afterwards.
        viewModel.energyFlowInfo.removeObserver(mEnergyFlowObserver);
        viewModel.realtimeWeather.removeObserver(mWeatherObserver);
        viewModel.devicesQuickSettings.removeObserver(mQuickSettingObserver);
        viewModel.carbonInfo.removeObserver(mCarbonObserver);

        mDialogViewModel.multiRequest.removeObserver(mCurrentRequestObserver);

        ((MainActivity) requireActivity()).removeTimeCallBackListener(PlantFragmentIndustryFlow.this);
    }

    private final Observer<Integer> mCurrentRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer currentRequest) {
            // A null or zero counter means no counted request is pending, so the spinner stops;
            // any positive value leaves it running.
            if (currentRequest == null || currentRequest == 0){
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    };
}
