/*
 * Shows a plant's live energy-flow screen inside a parent fragment, redrawing yield tiles, load
 * and generator flow lines, the battery, weather and carbon views whenever the activity-scoped
 * PlantViewModel publishes new flow data. MainActivity's timer calls onTimer to re-query the flow
 * unless a loading dialog is up. Pull-to-refresh sends a batch of queries and counts them through
 * mDialogViewModel.multiRequest, and the swipe spinner stops when that count is observed as null
 * or 0. The fragment also serves as the DeviceSettingView for the inverter quick-setting bottom
 * popups: it turns their callbacks into view-model requests and activity launches, and re-reads
 * settings when those activities report an update. Observers and the timer listener are attached
 * in setCallback from onViewCreated and must be detached again in removeCallbackAndListener.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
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
import com.valroto.foxcloud.ui.view.main.NemSetActivity;
import com.valroto.foxcloud.ui.view.main.WorkModeActivityUS;
import com.valroto.foxcloud.ui.view.main.device.BatteryWarmupActivity;
import com.valroto.foxcloud.ui.view.main.ems.EmsSystemDiagramActivity;
import com.valroto.foxcloud.ui.view.main.service.GreenTreeHomeActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterQuickSettingPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterQuickSettingPopupUS;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGenPromptPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLoadPromptPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterPromptPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.DeviceSettingView;
import unnamed.FragmentPlantFlowBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TimerCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;
import androidx.core.content.ContextCompat;

/**
 * Binding and view-model types come from the MyBaseFragment generics. DeviceSettingView lets the
 * quick-setting popups call back into this fragment, and TimerCallback lets MainActivity drive the
 * periodic refresh.
 */
public class PlantFragmentFlow extends MyBaseFragment<FragmentPlantFlowBinding,PlantViewModel> implements DeviceSettingView, TimerCallback {
    /**
     * True until the first energy-flow update has been handled. It keeps the parent's dismiss call
     * from running on that first delivery only.
     */
    private boolean isFirst = true;
    /**
     * Shared by the two energy panels and by any yield tile whose unit is "%". It does nothing
     * unless this fragment sits inside a PlantFragment.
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
    /**
     * Main redraw path, run on every new energy-flow value. It resets the request count, hides
     * dialogs, and then updates every panel from the same model instance.
     */
    private final Observer<PlantEnergyFlowInfoModel> mEnergyFlowObserver = new Observer<PlantEnergyFlowInfoModel>() {
        @Override
        public void onChanged(PlantEnergyFlowInfoModel plantEnergyFlowInfoModel) {
            // Sets the pending-request count to 0. mCurrentRequestObserver reads 0 as finished and
            // stops the swipe spinner, so a flow update also ends a pull-to-refresh.
            mDialogViewModel.setMultiRequest(0);
            Fragment parentFragment = getParentFragment();
            // The parent's dismiss runs from the second update on. isFirst is cleared only after
            // this check, so the very first delivery never reaches it.
            if (!isFirst && parentFragment instanceof PlantFragment){
                ((PlantFragment)parentFragment).dismiss();
            }
            isFirst = false;
            dismissLoading();
            // The quick-setting entry row shows when the server enables it for this plant, and on
            // US builds it shows regardless of that flag.
            if (plantEnergyFlowInfoModel.isQuickSettingEnable() || MyApp.isUsVersion()) {
                binding.linearLayout1.setVisibility(View.VISIBLE);
            } else {
                binding.linearLayout1.setVisibility(View.GONE);
            }
            // Yield tiles first, then the two load paths and the generator panel, since each of
            // these reads only the model passed in.
            manageInfo(plantEnergyFlowInfoModel.getYield(), viewModel.isDayTime.getValue());
            updateLoad(plantEnergyFlowInfoModel);
            updateLoadOut(plantEnergyFlowInfoModel);
            updateGen(plantEnergyFlowInfoModel);
            // When the plant is flagged as parallel, the icon spins a full 360 degrees every 3000
            // ms, linearly and forever. A new animator is built on each update.
            // setAutoCancel(true) makes it cancel any running animator on the same target and
            // property, so the spins do not stack.
            if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isParallelFlag()) {
                ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.parallelIcon, "rotation", 0f, 360f);
                rotation.setInterpolator(new LinearInterpolator());
                rotation.setDuration(3000);//设置动画时间
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                rotation.setRepeatMode(ObjectAnimator.RESTART);
                rotation.setAutoCancel(true);
                rotation.start();
            }
            // The carbon panel also depends on plantFlowType, so it is redrawn from the cached
            // carbon value whenever the flow changes, not only when carbon data changes.
            updateCarbon(viewModel.carbonInfo.getValue());
            // Reads the battery node through getNode() with no null check, so the model is
            // expected to always carry a node here.
            updateBattery(plantEnergyFlowInfoModel.getNode().getBat());
        }
    };
    private final Observer<RealtimeWeatherModel> mWeatherObserver = new Observer<RealtimeWeatherModel>() {
        @Override
        public void onChanged(RealtimeWeatherModel realtimeWeatherModel) {
            // Glide shows the cloud drawable while the image loads and the same drawable when
            // loading fails, so the icon is never left empty.
            Glide.with(mContext).load(realtimeWeatherModel.getWeather().getImg()).placeholder(R.drawable.icon_weather_cloud).error(R.drawable.icon_weather_cloud).into(binding.weatherIcon);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView hides the carbon views before any observer can fire. setCallback runs last
        // because a LiveData that already holds a value delivers it right away, and the handlers
        // need the view bindings and listeners in place.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
    }

    /**
     * Called by MainActivity's timer. It skips a tick while a loading dialog shows, so a periodic
     * query does not overlap a user-started request. Without a selected plant nothing is
     * requested.
     */
    @Override
    public void onTimer() {
        if (isShowLoading()){
            return;
        }
        if (viewModel.selectedPlant.getValue() != null){
            viewModel.queryPlantEnergyFlowInfo(viewModel.selectedPlant.getValue().getPlantID(),mDialogViewModel);
        }
    }

    private void initView(){
        // Users whose identity is not 1 never see the carbon/tree icons, the divider, or the
        // floating panel above it.
        if (((MainActivity) requireActivity()).identity != 1){
            binding.plantIcon19.setVisibility(View.GONE);
            binding.divider0.setVisibility(View.GONE);
            binding.constraintPanel7.setVisibility(View.GONE);
            binding.plantIcon21.setVisibility(View.GONE);
        }
    }

    private void initListener(){
        binding.divider0.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The same identity rule as in initView: a tap does nothing for users whose
                // identity is not 1.
                if (((MainActivity) requireActivity()).identity != 1){
                    return;
                }
                // The green-tree screen opens only when the plant has solar enabled and the carbon
                // info grants access. The launcher input string is ignored by its contract.
                if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isSolarEnable() && viewModel.carbonInfo.getValue() != null && viewModel.carbonInfo.getValue().isAccess()){
                    mLauncherGreenTree.launch("");
                }
            }
        });
        binding.constraintPanel12.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Load details open only when the flow data splits load into normal and backup
                // parts, and only if the normal part is present.
                if (viewModel.energyFlowInfo.getValue() != null && viewModel.energyFlowInfo.getValue().getNode().getLoad().isLoadDistinguish()){
                    if (viewModel.energyFlowInfo.getValue().getNode().getLoad().getNormalLoad() == null){
                        return;
                    }
                    // A negative load power marks the popup as negative. For example, "-1.2"
                    // parses to -1.2, so isNegative becomes true. A missing or non-numeric value
                    // throws, is caught and printed, and leaves isNegative false.
                    boolean isNegative = false;
                    try {
                        if (Float.parseFloat(viewModel.energyFlowInfo.getValue().getNode().getLoad().getPower().getValue()) < 0){
                            isNegative = true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    BasePopupView popupView = new CustomCenterLoadPromptPopup(mContext,viewModel.energyFlowInfo.getValue().getNode().getLoad().getNormalLoad(),viewModel.energyFlowInfo.getValue().getNode().getLoad().getBackupLoad(),isNegative,viewModel.isDayTime.getValue());
                    // Same popup settings as the other info popups here: shadowed, not blurred,
                    // and it can only be closed from inside, not by an outside tap or the back
                    // key.
                    PopupInfo info = new PopupInfo();
                    info.hasShadowBg = Boolean.TRUE;
                    info.hasBlurBg = Boolean.FALSE;
                    info.isDismissOnTouchOutside = Boolean.FALSE;
                    info.isDismissOnBackPressed = Boolean.FALSE;
                    info.navigationBarColor = mContext.getColor(R.color.transparent);
                    popupView.popupInfo = info;
                    popupView.show();
                }
            }
        });
        binding.genPanel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.energyFlowInfo.getValue() == null){
                    return;
                }
                // Three outcomes when the generator is displayed. A meter with genEnable 2 shows
                // the gen_third text. A meter with any other genEnable shows the detailed
                // generator popup. With no meter, the gen_means text is shown. A hidden or missing
                // generator node does nothing.
                PlantEnergyFlowInfoModel.Gen gen = viewModel.energyFlowInfo.getValue().getNode().getGen();
                if (gen != null && gen.isDisplay()){
                    if (gen.isMeterEnable() && gen.getGenEnable() == 2){
                        BasePopupView popupView = new CustomCenterPromptPopup(mContext,mContext.getString(R.string.gen_third), Boolean.TRUE.equals(viewModel.isDayTime.getValue()));
                        PopupInfo info = new PopupInfo();
                        info.hasShadowBg = Boolean.TRUE;
                        info.hasBlurBg = Boolean.FALSE;
                        info.isDismissOnTouchOutside = Boolean.FALSE;
                        info.isDismissOnBackPressed = Boolean.FALSE;
                        info.navigationBarColor = mContext.getColor(R.color.transparent);
                        popupView.popupInfo = info;
                        popupView.show();
                    }else if (gen.isMeterEnable() && gen.getGenEnable() != 2){
                        BasePopupView popupView = new CustomCenterGenPromptPopup(mContext,gen, Boolean.TRUE.equals(viewModel.isDayTime.getValue()));
                        PopupInfo info = new PopupInfo();
                        info.hasShadowBg = Boolean.TRUE;
                        info.hasBlurBg = Boolean.FALSE;
                        info.isDismissOnTouchOutside = Boolean.FALSE;
                        info.isDismissOnBackPressed = Boolean.FALSE;
                        info.navigationBarColor = mContext.getColor(R.color.transparent);
                        popupView.popupInfo = info;
                        popupView.show();
                    }else {
                        BasePopupView popupView = new CustomCenterPromptPopup(mContext,mContext.getString(R.string.gen_means),viewModel.isDayTime.getValue());
                        PopupInfo info = new PopupInfo();
                        info.hasShadowBg = Boolean.TRUE;
                        info.hasBlurBg = Boolean.FALSE;
                        info.isDismissOnTouchOutside = Boolean.FALSE;
                        info.isDismissOnBackPressed = Boolean.FALSE;
                        info.navigationBarColor = mContext.getColor(R.color.transparent);
                        popupView.popupInfo = info;
                        popupView.show();
                    }
                }
            }
        });
        binding.batteryPanel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Without energy-flow data or a battery node nothing happens; it only reacts when
                // there are several batteries.
                PlantEnergyFlowInfoModel flowInfo = viewModel.energyFlowInfo.getValue();
                if (flowInfo == null || flowInfo.getNode() == null || flowInfo.getNode().getBat() == null || !flowInfo.getNode().getBat().isMultipleBattery()){
                    return;
                }
                BasePopupView popupView = new CustomCenterPromptPopup(mContext,mContext.getString(R.string.prompt_flow_multi_battery),viewModel.isDayTime.getValue());
                PopupInfo info = new PopupInfo();
                info.hasShadowBg = Boolean.TRUE;
                info.hasBlurBg = Boolean.FALSE;
                info.isDismissOnTouchOutside = Boolean.FALSE;
                info.isDismissOnBackPressed = Boolean.FALSE;
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = info;
                popupView.show();
            }
        });
        // Turns on spinner scaling and sets the spinner's start and end offsets to -20 and 100 px
        // from the top.
        binding.refreshLayout.setProgressViewOffset(true,-20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY,Color.GRAY,Color.GRAY,Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no plant selected, nothing would ever clear the spinner, so it is stopped
                // here at once.
                if (viewModel.selectedPlant.getValue() == null){
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                // The count of 2 matches the drop-list and flow-type queries below. Each
                // completion is expected to lower it until mCurrentRequestObserver sees 0.
                mDialogViewModel.setMultiRequest(2);
                viewModel.queryPlantDropList(false,10,10,true,mDialogViewModel);
                // The flow-type query is what leads to a fresh energy-flow value, and through
                // mEnergyFlowObserver that redraws the whole screen.
                viewModel.queryPlantFlowType(viewModel.selectedPlant.getValue().getPlantID(),true,mDialogViewModel);
                // Carbon info is reloaded only for identity-1 users, because the carbon views are
                // hidden for everyone else.
                if (((MainActivity) requireActivity()).identity == 1){
                    viewModel.getCarbonInfo(true,mDialogViewModel);
                }
            }
        });
        binding.scrollContainer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh is allowed only when the content is scrolled to the top (scrollY
                // <= 0). While a refresh runs, the enabled state is not touched.
                if (!binding.refreshLayout.isRefreshing()){
                    binding.refreshLayout.setEnabled(scrollY <= 0);
                }
            }
        });
        binding.linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.selectedPlant.getValue() == null){
                    return;
                }
                // Cached quick settings with at least one device open the popup directly.
                // Otherwise they are fetched, and mDeviceQuickSettingObserver opens the popup when
                // the result arrives.
                if (viewModel.devicesQuickSettings.getValue() != null && viewModel.devicesQuickSettings.getValue().getDevice() != null && viewModel.devicesQuickSettings.getValue().getDevice().size() != 0){
                    if (MyApp.isUsVersion()){
                        showInverterQuickSettingPopUS(viewModel.devicesQuickSettings.getValue());
                    }else {
                        showInverterQuickSettingPop(viewModel.devicesQuickSettings.getValue());
                    }
                }else {
                    showLoading();
                    // The loading dialog shown here also makes onTimer skip its ticks until the
                    // dialog is dismissed.
                    viewModel.plantDevicesQuickSettings(viewModel.selectedPlant.getValue().getPlantID(),mDialogViewModel);
                }
            }
        });
        // Both energy panels share one listener, so either one moves the parent to its energy
        // page.
        binding.constraintPanel16.setOnClickListener(jumpToEnergyFragmentListener);
        binding.constraintPanel15.setOnClickListener(jumpToEnergyFragmentListener);
        binding.plantIcon1.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // MainActivity.jumpToDeviceFromFlow receives the device list category as a
                // "category" string: "battery" here, "device" for plantIcon24/25, "charger" for
                // plantIcon3/4.
                Bundle bundle = new Bundle();
                bundle.putString("category","battery");
                ((MainActivity) requireActivity()).jumpToDeviceFromFlow(bundle);
            }
        });
        binding.plantIcon24.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("category","device");
                ((MainActivity) requireActivity()).jumpToDeviceFromFlow(bundle);
            }
        });
        binding.plantIcon25.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("category","device");
                ((MainActivity) requireActivity()).jumpToDeviceFromFlow(bundle);
            }
        });
        binding.plantIcon4.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("category","charger");
                ((MainActivity) requireActivity()).jumpToDeviceFromFlow(bundle);
            }
        });
        binding.plantIcon3.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("category","charger");
                ((MainActivity) requireActivity()).jumpToDeviceFromFlow(bundle);
            }
        });
        binding.plantIcon29.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.selectedPlant.getValue() == null){
                    return;
                }
                Intent intent = new Intent(mContext, EmsSystemDiagramActivity.class);
                // A selected plant is required here. genEnable 1 or 3 marks the generator flag, and
                // the grid status is passed whenever a generator node exists.
                intent.putExtra("plantId",viewModel.selectedPlant.getValue().getPlantID());
                if (viewModel.energyFlowInfo.getValue() != null && viewModel.energyFlowInfo.getValue().getNode() != null && viewModel.energyFlowInfo.getValue().getNode().getGen() != null){
                    // For example, genEnable 2 adds only gridStatus, while genEnable 3 adds
                    // generatorFlag=true as well as gridStatus.
                    int genEnable = viewModel.energyFlowInfo.getValue().getNode().getGen().getGenEnable();
                    if (genEnable == 1 || genEnable == 3){
                        intent.putExtra("generatorFlag",true);
                    }
                    intent.putExtra("gridStatus",viewModel.energyFlowInfo.getValue().getNode().getGen().getGridStatus());
                }
                startActivity(intent);
            }
        });
        binding.plantIcon2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Warm-up opens only for a battery-enabled plant whose warm-up status is flagged,
                // with exactly one device that holds at least one battery. The first battery's id
                // is passed as "deviceID".
                if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isBatteryEnable() && viewModel.batteryWarmupStatus.getValue() != null && viewModel.batteryWarmupStatus.getValue().isWarmupFlag() && viewModel.batteryWarmupStatus.getValue().getDevices() != null && viewModel.batteryWarmupStatus.getValue().getDevices().size() == 1 && viewModel.batteryWarmupStatus.getValue().getDevices().get(0).getBatteries() != null && !viewModel.batteryWarmupStatus.getValue().getDevices().get(0).getBatteries().isEmpty()){
                    Intent intent = new Intent(mContext, BatteryWarmupActivity.class);
                    intent.putExtra("deviceID",viewModel.batteryWarmupStatus.getValue().getDevices().get(0).getBatteries().get(0).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Collects up to four metrics in a fixed order: self-sufficiency, PV yield, self-consumption,
     * revenue. One to three metrics fill tiles 1, 4 and 3 in that order. Four metrics switch to
     * constraintPanel5 instead. Zero hides both layouts. For example, PV yield and revenue alone
     * give size 2: tile 1 shows PV, tile 4 shows revenue, and tile 3 is hidden.
     */
    private void manageInfo(PlantEnergyFlowInfoModel.Yield yield,boolean isDayTime){
        List<ValueType> valueTypeList = new ArrayList<>();
        if (yield.getSelfSunfficiency().isDisplay()){
            // ValueType takes value, pre-unit, unit and label. The percentages put "%" in the unit
            // slot, PV yield uses its own unit, and revenue puts its unit in the pre-unit slot
            // with an empty unit.
            valueTypeList.add(new ValueType(yield.getSelfSunfficiency().getValue(),"","%",mContext.getString(R.string.self_sufficiency)));
        }
        if (yield.getPvYield().isDisplay()){
            valueTypeList.add(new ValueType(yield.getPvYield().getGeneration(),"",yield.getPvYield().getUnit(),mContext.getString(R.string.today_pv_yield)));
        }
        if (yield.getSelfConsumption().isDisplay()){
            valueTypeList.add(new ValueType(yield.getSelfConsumption().getValue(),"","%",mContext.getString(R.string.self_consumption)));
        }
        if (yield.getRevenue().isDisplay()){
            valueTypeList.add(new ValueType(yield.getRevenue().getIncome(),yield.getRevenue().getUnit(),"",mContext.getString(R.string.total_revenue)));
        }
        if (valueTypeList.size() == 1){
            binding.constraintPanel5.setVisibility(View.GONE);
            binding.linearLayoutCompat2.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat1.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat4.setVisibility(View.GONE);
            binding.linearLayoutCompat3.setVisibility(View.GONE);
            binding.textView32.setText(valueTypeList.get(0).getValue());
            binding.textView3.setText(valueTypeList.get(0).getPreUnit());
            binding.textView31.setText(valueTypeList.get(0).getUnit());
            binding.textView30.setText(valueTypeList.get(0).getType());
        }else if (valueTypeList.size() == 2){
            binding.constraintPanel5.setVisibility(View.GONE);
            binding.linearLayoutCompat2.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat1.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat4.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat3.setVisibility(View.GONE);
            binding.textView32.setText(valueTypeList.get(0).getValue());
            binding.textView3.setText(valueTypeList.get(0).getPreUnit());
            binding.textView31.setText(valueTypeList.get(0).getUnit());
            binding.textView30.setText(valueTypeList.get(0).getType());

            binding.textView61.setText(valueTypeList.get(1).getValue());
            binding.textView58.setText(valueTypeList.get(1).getPreUnit());
            binding.textView60.setText(valueTypeList.get(1).getUnit());
            binding.textView59.setText(valueTypeList.get(1).getType());
        }else if (valueTypeList.size() == 3){
            binding.constraintPanel5.setVisibility(View.GONE);
            binding.linearLayoutCompat2.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat1.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat4.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat3.setVisibility(View.VISIBLE);
            binding.textView32.setText(valueTypeList.get(0).getValue());
            binding.textView3.setText(valueTypeList.get(0).getPreUnit());
            binding.textView31.setText(valueTypeList.get(0).getUnit());
            binding.textView30.setText(valueTypeList.get(0).getType());

            binding.textView61.setText(valueTypeList.get(1).getValue());
            binding.textView58.setText(valueTypeList.get(1).getPreUnit());
            binding.textView60.setText(valueTypeList.get(1).getUnit());
            binding.textView59.setText(valueTypeList.get(1).getType());

            binding.textView55.setText(valueTypeList.get(2).getValue());
            binding.textView51.setText(valueTypeList.get(2).getPreUnit());
            binding.textView53.setText(valueTypeList.get(2).getUnit());
            binding.textView52.setText(valueTypeList.get(2).getType());
        }else if (valueTypeList.size() == 4){
            // With all four metrics, only the combined panel and the tile row are switched. The
            // individual tiles keep whatever visibility they had before.
            binding.constraintPanel5.setVisibility(View.VISIBLE);
            binding.linearLayoutCompat2.setVisibility(View.GONE);
        }else {
            binding.constraintPanel5.setVisibility(View.GONE);
            binding.linearLayoutCompat2.setVisibility(View.GONE);
        }
        // A visible tile whose unit text is "%" jumps to the energy page. Any other visible tile
        // gets its listener cleared, so a tile reused for a different metric does not keep an old
        // jump.
        if (binding.linearLayoutCompat1.getVisibility() == View.VISIBLE){
            if ("%".contentEquals(binding.textView31.getText())){
                binding.linearLayoutCompat1.setOnClickListener(jumpToEnergyFragmentListener);
            }else {
                binding.linearLayoutCompat1.setOnClickListener(null);
            }
        }
        if (binding.linearLayoutCompat4.getVisibility() == View.VISIBLE){
            if ("%".contentEquals(binding.textView60.getText())){
                binding.linearLayoutCompat4.setOnClickListener(jumpToEnergyFragmentListener);
            }else {
                binding.linearLayoutCompat4.setOnClickListener(null);
            }
        }
        if (binding.linearLayoutCompat3.getVisibility() == View.VISIBLE){
            if ("%".contentEquals(binding.textView53.getText())){
                binding.linearLayoutCompat3.setOnClickListener(jumpToEnergyFragmentListener);
            }else {
                binding.linearLayoutCompat3.setOnClickListener(null);
            }
        }
        // Tile backgrounds follow the day or night theme of the screen on every update.
        if (isDayTime){
            binding.linearLayoutCompat1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
            binding.linearLayoutCompat4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
            binding.linearLayoutCompat3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_a4bdc9));
        }else {
            binding.linearLayoutCompat1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
            binding.linearLayoutCompat4.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
            binding.linearLayoutCompat3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_181818));
        }
    }

    /**
     * Draws the load flow line as a start and end fraction of its path. When loadToHidden is 1,
     * the line runs 0 to 0.18 only if deviceToHidden is also 1, and is hidden otherwise. In every
     * other case the start is 0 or 0.18, chosen by deviceToHidden, and the end goes by priority: a
     * negative loadToHidden gives 1, then a non-zero charger flag gives 0.73, then a non-zero
     * heat-pump flag gives 0.408, and otherwise 0.18.
     */
    private void updateLoad(PlantEnergyFlowInfoModel plantEnergyFlowInfoModel){
        if (plantEnergyFlowInfoModel.getFlow().getLoadToHidden() == 1){
            if (plantEnergyFlowInfoModel.getFlow().getDeviceToHidden() == 1){
                binding.flowLoadView1.setStartPercent(0f);
                binding.flowLoadView1.setEndPercent(0.18f);
                binding.flowLoadView1.setCount(30);
                binding.flowLoadView1.setTailCount(25);
                binding.flowLoadView1.setVisibility(View.VISIBLE);
                binding.flowLoadView1.updatePath();
            }else {
                binding.flowLoadView1.setVisibility(View.GONE);
            }
        }else {
            if (plantEnergyFlowInfoModel.getFlow().getDeviceToHidden() == 1){
                binding.flowLoadView1.setStartPercent(0f);
            }else {
                binding.flowLoadView1.setStartPercent(0.18f);
            }
            if (plantEnergyFlowInfoModel.getFlow().getLoadToHidden() < 0){
                binding.flowLoadView1.setEndPercent(1f);
                binding.flowLoadView1.setCount(100);
                binding.flowLoadView1.setTailCount(80);
            }else if (plantEnergyFlowInfoModel.getFlow().getChargerToHidden() != 0){
                binding.flowLoadView1.setEndPercent(0.73f);
                binding.flowLoadView1.setCount(100);
                binding.flowLoadView1.setTailCount(80);
            }else if (plantEnergyFlowInfoModel.getFlow().getHeatpumpToHidden() != 0){
                binding.flowLoadView1.setEndPercent(0.408f);
                binding.flowLoadView1.setCount(30);
                binding.flowLoadView1.setTailCount(25);
            }else {
                // For example, with deviceToHidden 0 and loadToHidden, charger and heat pump all
                // 0, the line gets start 0.18 and end 0.18. The equality check below then hides
                // it.
                binding.flowLoadView1.setEndPercent(0.18f);
                binding.flowLoadView1.setCount(30);
                binding.flowLoadView1.setTailCount(25);
            }
            // Exact equality of start and end means a zero-length path. The view is hidden and
            // updatePath is skipped.
            if (Objects.equals(binding.flowLoadView1.getStartPercent(), binding.flowLoadView1.getEndPercent())){
                binding.flowLoadView1.setVisibility(View.GONE);
            }else {
                binding.flowLoadView1.setVisibility(View.VISIBLE);
                binding.flowLoadView1.updatePath();
            }
        }
    }

    /**
     * Draws the second load line. The end is 1 (counts 100/80) when loadToHidden is 1, and 0.18
     * (counts 30/20) otherwise. The start is 0 only for a negative deviceToHidden. For example,
     * loadToHidden 0 with deviceToHidden 1 gives 0.18 to 0.18, so the line is hidden.
     */
    private void updateLoadOut(PlantEnergyFlowInfoModel plantEnergyFlowInfoModel){
        if (plantEnergyFlowInfoModel.getFlow().getLoadToHidden() == 1){
            binding.flowLoadView2.setEndPercent(1f);
            binding.flowLoadView2.setCount(100);
            binding.flowLoadView2.setTailCount(80);
        }else {
            binding.flowLoadView2.setEndPercent(0.18f);
            binding.flowLoadView2.setCount(30);
            binding.flowLoadView2.setTailCount(20);
        }
        if (plantEnergyFlowInfoModel.getFlow().getDeviceToHidden() < 0){
            binding.flowLoadView2.setStartPercent(0f);
        }else {
            binding.flowLoadView2.setStartPercent(0.18f);
        }
        if (Objects.equals(binding.flowLoadView2.getStartPercent(), binding.flowLoadView2.getEndPercent())){
            binding.flowLoadView2.setVisibility(View.GONE);
        }else {
            binding.flowLoadView2.setVisibility(View.VISIBLE);
            binding.flowLoadView2.updatePath();
        }
    }

    /**
     * Shows the generator panel when the node is displayed and either has a meter or a genEnable
     * other than 2. For example, no meter with genEnable 2 hides the panel, and no meter with
     * genEnable 1 shows the power value.
     */
    private void updateGen(PlantEnergyFlowInfoModel plantEnergyFlowInfoModel){
        PlantEnergyFlowInfoModel.Gen gen = plantEnergyFlowInfoModel.getNode().getGen();
        if (gen != null && gen.isDisplay() && (gen.isMeterEnable() || gen.getGenEnable() != 2)){
            binding.constraintPanel14.setVisibility(View.VISIBLE);
            // 隐藏文本
            binding.textView7.setText("");
            binding.textView8.setText("");
            binding.plantIcon18.setVisibility(View.INVISIBLE);
            binding.textView10.setVisibility(View.INVISIBLE);
            binding.plantIcon17.setVisibility(View.INVISIBLE);
            binding.textView9.setVisibility(View.INVISIBLE);
            // A metered generator in mode 2 is labelled gen_load and shows live power. All other
            // cases use the gen label, and mode 3 or unmetered mode 0 show an icon and text in
            // place of the power.
            if (gen.isMeterEnable() && gen.getGenEnable() == 2){
                binding.textView6.setText(R.string.gen_load);
                binding.textView7.setText(gen.getPower().getValue());
                binding.textView8.setText(gen.getPower().getUnit());
            }else {
                binding.textView6.setText(R.string.gen);
                if (gen.getGenEnable() == 3){
                    binding.plantIcon18.setVisibility(View.VISIBLE);
                    binding.textView10.setVisibility(View.VISIBLE);
                }else if (!gen.isMeterEnable() && gen.getGenEnable() == 0){
                    binding.plantIcon17.setVisibility(View.VISIBLE);
                    binding.textView9.setVisibility(View.VISIBLE);
                }else {
                    binding.textView7.setText(gen.getPower().getValue());
                    binding.textView8.setText(gen.getPower().getUnit());
                }
            }
        }else {
            binding.constraintPanel14.setVisibility(View.GONE);
        }
    }

    /**
     * A missing or hidden battery node returns before anything changes, so the views keep the
     * previous values rather than being hidden.
     */
    private void updateBattery(PlantEnergyFlowInfoModel.Bat bat){
        if (bat == null || !bat.isDisplay()){
            return;
        }
        int soc = bat.getSoc();
        binding.batterySocText.setText(String.valueOf(soc));
        if (bat.getPower().isDisplay()){
            binding.batteryPowerValue.setVisibility(View.VISIBLE);
            binding.batteryPowerUnit.setVisibility(View.VISIBLE);
            binding.batteryPowerValue.setText(bat.getPower().getValue());
            binding.batteryPowerUnit.setText(bat.getPower().getUnit());
        }else {
            binding.batteryPowerValue.setVisibility(View.GONE);
            binding.batteryPowerUnit.setVisibility(View.GONE);
        }
        // The multi-battery badge matches the flag that also gates the battery panel's tap popup.
        binding.multiBatteryIcon.setVisibility(bat.isMultipleBattery() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every observer uses the activity as lifecycle owner, so it outlives this fragment's view.
     * The same instances must be removed in removeCallbackAndListener. The timer listener is
     * registered on MainActivity for the same span.
     */
    private void setCallback(){
        viewModel.energyFlowInfo.observe(requireActivity(),mEnergyFlowObserver);
        viewModel.realtimeWeather.observe(requireActivity(),mWeatherObserver);
        viewModel.devicesQuickSettings.observe(requireActivity(),mDeviceQuickSettingObserver);
        viewModel.carbonInfo.observe(requireActivity(),mCarbonObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(),mCurrentRequestObserver);
        ((MainActivity) requireActivity()).addTimeCallBackListener(this);
    }

    /**
     * Runs for each new quick-settings value, including the reply to the fetch started from the
     * entry row. A LiveData that already holds a value also delivers it when observation starts in
     * setCallback.
     */
    private final Observer<PlantDevicesQuickSettingsModel> mDeviceQuickSettingObserver = new Observer<PlantDevicesQuickSettingsModel>() {
        @Override
        public void onChanged(PlantDevicesQuickSettingsModel integer) {
            if (MyApp.isUsVersion()){
                showInverterQuickSettingPopUS(viewModel.devicesQuickSettings.getValue());
            }else {
                showInverterQuickSettingPop(viewModel.devicesQuickSettings.getValue());
            }
        }
    };

    /**
     * Builds the item list for the standard quick-setting popup. isAdded guards against observer
     * calls after detach, because requireActivity would throw there. An empty device list only
     * shows a toast.
     */
    private void showInverterQuickSettingPop(PlantDevicesQuickSettingsModel inverterState){
        if (!isAdded()){
            return;
        }
        if (inverterState == null){
            return;
        }
        List<PlantDevicesQuickSettingsModel.Device> list = inverterState.getDevice();
        if (list == null || list.size() == 0){
            ToastUtils.showShort(R.string.prompt_no_device);
        }else {
            List<QuickSettingModel> modelList = new ArrayList<>();
            // With no saved layout string, the defaults apply: every item gets second argument
            // true except grid code and regulation report, and the third argument comes from the
            // first device's setting flags.
            String innerString = SPUtils.getInstance().getString("quick_settings_inverter_1_09","");
            if (TextUtils.isEmpty(innerString)){
                modelList.add(new QuickSettingModel(mContext.getString(R.string.grid_charge_setting),true,list.get(0).getSetting().isChargingTime()));
                modelList.add(new QuickSettingMinSocModel(mContext.getString(R.string.battery_reserve_capacity),true,list.get(0).getSetting().isBatteryReserveCapacity(),R.drawable.icon_prompt));
                modelList.add(new QuickSettingMinSocModel(mContext.getString(R.string.system_min_soc),true,list.get(0).getSetting().isSystemMinSOC(),R.drawable.icon_prompt));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.work_mode),true,list.get(0).getSetting().isWorkMode()));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.mode_scheduler),true,list.get(0).getSetting().isModeScheduler()));
                // Advanced settings and grid code are offered only to users whose identity is not
                // 1, in both the default and the saved-string lists.
                if (((MainActivity) requireActivity()).identity != 1){
                    modelList.add(new QuickSettingModel(mContext.getString(R.string.advanced_settings),true,list.get(0).getSetting().isAdvancedSetting()));
                    modelList.add(new QuickSettingModel(mContext.getString(R.string.grid_code),false,list.get(0).getSetting().isGridCode()));
                }
                modelList.add(new QuickSettingModel(mContext.getString(R.string.regulation_report),false,list.get(0).getSetting().isRegulationReport()));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.battery_warmup),true,viewModel.batteryWarmupStatus.getValue() != null && viewModel.batteryWarmupStatus.getValue().isSupport()));
            }else {
                // With a saved string, each item's second argument is whether the string contains
                // that item's character ("1" to "8", then "a" for warm-up). For example, "145"
                // enables grid charge, work mode and scheduler only. The third argument is forced
                // true, except for warm-up.
                modelList.add(new QuickSettingModel(mContext.getString(R.string.grid_charge_setting),innerString.contains("1"),true));
                modelList.add(new QuickSettingMinSocModel(mContext.getString(R.string.battery_reserve_capacity),innerString.contains("2"),true,R.drawable.icon_prompt));
                modelList.add(new QuickSettingMinSocModel(mContext.getString(R.string.system_min_soc),innerString.contains("3"),true,R.drawable.icon_prompt));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.work_mode),innerString.contains("4"),true));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.mode_scheduler),innerString.contains("5"),true));
                if (((MainActivity) requireActivity()).identity != 1){
                    modelList.add(new QuickSettingModel(mContext.getString(R.string.advanced_settings),innerString.contains("6"),true));
                    modelList.add(new QuickSettingModel(mContext.getString(R.string.grid_code),innerString.contains("7"),true));
                }
                modelList.add(new QuickSettingModel(mContext.getString(R.string.regulation_report),innerString.contains("8"),true));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.battery_warmup),innerString.contains("a"),viewModel.batteryWarmupStatus.getValue() != null && viewModel.batteryWarmupStatus.getValue().isSupport()));
            }
            BasePopupView view = new CustomBottomInverterQuickSettingPopup(requireContext(), PlantFragmentFlow.this,PlantFragmentFlow.this,modelList,list);
            PopupInfo info = new PopupInfo();
            info.hasBlurBg = true;
            info.isMoveUpToKeyboard = false;
            // The popup is capped at 80% of the window height. For example, a 2000 px window gives
            // a maxHeight of 1600.
            info.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
            view.popupInfo = info;
            view.show();
        }
    }

    /**
     * The US popup has four items keyed by "a" to "d" in its own saved string. For example, "ac"
     * enables work mode and smart circuit and disables NEM and active connection. An empty string
     * enables all four.
     */
    private void showInverterQuickSettingPopUS(PlantDevicesQuickSettingsModel inverterState){
        if (!isAdded()){
            return;
        }
        if (inverterState == null){
            return;
        }
        List<PlantDevicesQuickSettingsModel.Device> list = inverterState.getDevice();
        if (list == null || list.size() == 0){
            ToastUtils.showShort(R.string.prompt_no_device);
        }else {
            List<QuickSettingModel> modelList = new ArrayList<>();
            String innerString = SPUtils.getInstance().getString("quick_settings_us_12_6","");
            if (TextUtils.isEmpty(innerString)){
                modelList.add(new QuickSettingModel(mContext.getString(R.string.work_mode),true,true));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.nem_3),true,true,"",-1,false,1));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.smart_circuit),true,true));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.active_connection),true,true));
            }else {
                modelList.add(new QuickSettingModel(mContext.getString(R.string.work_mode),innerString.contains("a"),true));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.nem_3),innerString.contains("b"),true,"",-1,false,1));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.smart_circuit),innerString.contains("c"),true));
                modelList.add(new QuickSettingModel(mContext.getString(R.string.active_connection),innerString.contains("d"),true));
            }
            BasePopupView view = new CustomBottomInverterQuickSettingPopupUS(requireContext(), PlantFragmentFlow.this,PlantFragmentFlow.this,modelList,list);
            PopupInfo info = new PopupInfo();
            info.hasBlurBg = true;
            info.isMoveUpToKeyboard = false;
            info.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
            view.popupInfo = info;
            view.show();
        }
    }

    /**
     * Returns the cached scheduler state, which is null until a scheduler query has filled it.
     */
    @Override
    public SchedulerModeModel getSchedulerModel() {
        return viewModel.schedulerMode.getValue();
    }

    @Override
    public void setBatterySoc(String deviceID, int min_soc,int min_soc_on_grid,int flag ,ResultCallback<Integer> callback) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID",deviceID);
        map.put("minSOC",min_soc);
        map.put("minGridSOC",min_soc_on_grid);
        viewModel.setBatterySoc(map,mDialogViewModel,flag,callback);
    }

    @Override
    public void jumpToNemForResult(String deviceID) {
        mLauncherNem.launch(deviceID);
    }

    @Override
    public void jumpToUSWorkModeForResult(String deviceID) {
        mLauncherUSWorkMode.launch(deviceID);
    }

    /**
     * The request body is {"deviceID": id, "operation": "nem3", "nem3": {"enable": isOn}}.
     */
    @Override
    public void setUsSettingSetModel(String deviceID, boolean isOn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID",deviceID);
        map.put("operation","nem3");
        Map<String,Object> mode3Map = new HashMap<>();
        mode3Map.put("enable",isOn);
        map.put("nem3",mode3Map);
        showLoading();
        viewModel.setUsSettingSetModel(map,mDialogViewModel);
    }

    /**
     * One loading dialog covers both reads, so each read is called with isNeed false to avoid
     * showing it twice.
     */
    @Override
    public void getUsSettingGetModel(String deviceID) {
        showLoading();
        getUsWorkModeModel(false,deviceID);
        getUsNemModel(false,deviceID);
    }

    /**
     * Reads the "mode" key for one device. isNeed true is used when a result returns from the
     * work-mode screen and no loading dialog is showing yet.
     */
    public void getUsWorkModeModel(boolean isNeed,String deviceSn) {
        Map<String ,Object> map = new HashMap<>();
        map.put("deviceID",deviceSn);
        map.put("key","mode");
        if (isNeed){
            showLoading();
        }
        viewModel.getUsSettingGetModel(map,mDialogViewModel);
    }

    /**
     * The same read as getUsWorkModeModel but for the "nem3" key. It is used after the NEM screen
     * reports an update.
     */
    public void getUsNemModel(boolean isNeed,String deviceSn) {
        Map<String ,Object> map = new HashMap<>();
        map.put("deviceID",deviceSn);
        map.put("key","nem3");
        if (isNeed){
            showLoading();
        }
        viewModel.getUsSettingGetModel(map,mDialogViewModel);
    }

    /**
     * Counts the requested reads so the loading and refresh count matches them. For example, SOC
     * plus scheduler gives 2. With none requested, neither the count nor the loading dialog is
     * touched.
     */
    @Override
    public void getQuickSettingStatus(String deviceID, boolean isNeedGetSoc, boolean isNeedGetWorkMode, boolean isNeedGetScheduler) {
        int quickSettingMultiCount = 0;
        if (isNeedGetSoc){
            quickSettingMultiCount++;
        }
        if (isNeedGetWorkMode){
            quickSettingMultiCount++;
        }
        if (isNeedGetScheduler){
            quickSettingMultiCount++;
        }
        if (quickSettingMultiCount > 0){
            mDialogViewModel.setMultiRequest(quickSettingMultiCount);
            showLoading();
        }
        if (isNeedGetSoc){
            viewModel.getBatterySoc(deviceID,mDialogViewModel);
        }
        if (isNeedGetWorkMode){
            viewModel.getWorkModeList(deviceID,mDialogViewModel);
        }
        if (isNeedGetScheduler){
            viewModel.getSchedulerStatus(deviceID,mDialogViewModel);
        }
        // The battery-status read runs whenever the plant is battery-enabled, outside the count
        // above. It reads selectedPlant directly, so a plant must already be selected.
        if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isBatteryEnable()){
            viewModel.getBatteryStatusFromPop(viewModel.selectedPlant.getValue().getPlantID(),deviceID,mDialogViewModel);
        }
    }

    /**
     * Set in each launcher's createIntent, so the result callback knows which device to re-read.
     * The NEM and work-mode launchers share it, and the latest launch wins.
     */
    private String quickSettingSelectDeviceID = "";
    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * created, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> mLauncherNem = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(mContext, NemSetActivity.class);
            intent.putExtra("deviceID",input);
            quickSettingSelectDeviceID = input;
            return intent;
        }

        // Reports an update only for RESULT_OK with an "update" extra set to true. A cancel or a
        // missing intent yields false.
        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null){
                return intent.getBooleanExtra("update",false);
            }
            return false;
        }
    }, new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            if (result){
                getUsNemModel(true,quickSettingSelectDeviceID);
            }
        }
    });
    private final ActivityResultLauncher<String> mLauncherUSWorkMode = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(mContext, WorkModeActivityUS.class);
            intent.putExtra("deviceID",input);
            quickSettingSelectDeviceID = input;
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null){
                return intent.getBooleanExtra("update",false);
            }
            return false;
        }
    }, new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            if (result){
                getUsWorkModeModel(true,quickSettingSelectDeviceID);
            }
        }
    });

    /**
     * Keeps the carbon views current when carbon info is reloaded on its own, for example after a
     * refresh or after the green-tree screen returns.
     */
    private final Observer<CarbonInfoModel> mCarbonObserver = new Observer<CarbonInfoModel>() {
        @Override
        public void onChanged(CarbonInfoModel value) {
            updateCarbon(value);
        }
    };

    /**
     * The tree icon is visible whenever carbon access is granted. With solar enabled, access
     * without the feature enabled shows the textView11 prompt. Access with display on shows the
     * two stat texts. Both of these pulse the icon and float the panel. Every other case clears
     * the animations and hides the panel.
     */
    private void updateCarbon(CarbonInfoModel value){
        if (value != null && value.isAccess()){
            binding.plantIcon19.setVisibility(View.VISIBLE);
        }else {
            binding.plantIcon19.setVisibility(View.INVISIBLE);
        }
        if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isSolarEnable()){
            if (value != null && value.isAccess() && !value.isEnable()){
                binding.constraintPanel7.setVisibility(View.VISIBLE);
                binding.plantIcon21.setVisibility(View.VISIBLE);
                binding.textView11.setVisibility(View.VISIBLE);
                binding.textView13.setVisibility(View.GONE);
                binding.textView12.setVisibility(View.GONE);
                // The icon fades between 30% and full opacity over 1500 ms and back, forever. The
                // panel and its icon share one translate animation, so they rise 20 px and return
                // in step.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f,1f);
                alphaAnimation.setDuration(1500);//设置动画持续时间
                alphaAnimation.setRepeatCount(Animation.INFINITE); //重复次数
                alphaAnimation.setRepeatMode(Animation.REVERSE);//反向
                binding.plantIcon19.startAnimation(alphaAnimation);
                TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,-20);
                translateAnimation.setDuration(1500);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                translateAnimation.setRepeatMode(Animation.REVERSE);
                binding.constraintPanel7.startAnimation(translateAnimation);
                binding.plantIcon21.startAnimation(translateAnimation);
            }else {
                binding.textView11.setVisibility(View.GONE);
                if (value != null && value.isAccess() && value.isDisplay()){
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f,1f);
                    alphaAnimation.setDuration(1500);//设置动画持续时间
                    alphaAnimation.setRepeatCount(Animation.INFINITE); //重复次数
                    alphaAnimation.setRepeatMode(Animation.REVERSE);//反向
                    binding.plantIcon19.startAnimation(alphaAnimation);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0,0,0,-20);
                    translateAnimation.setDuration(1500);
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    binding.constraintPanel7.setVisibility(View.VISIBLE);
                    binding.plantIcon21.setVisibility(View.VISIBLE);
                    binding.textView13.setVisibility(View.VISIBLE);
                    binding.textView12.setVisibility(View.VISIBLE);
                    binding.constraintPanel7.startAnimation(translateAnimation);
                    binding.plantIcon21.startAnimation(translateAnimation);
                }else {
                    binding.plantIcon19.clearAnimation();
                    binding.constraintPanel7.setVisibility(View.INVISIBLE);
                    binding.plantIcon21.setVisibility(View.INVISIBLE);
                    binding.textView13.setVisibility(View.INVISIBLE);
                    binding.textView12.setVisibility(View.INVISIBLE);
                    binding.constraintPanel7.clearAnimation();
                    binding.plantIcon21.clearAnimation();
                }
            }
        }else {
            // Without solar, the panel is always hidden and still, whatever the carbon data holds.
            binding.plantIcon19.clearAnimation();
            binding.constraintPanel7.clearAnimation();
            binding.plantIcon21.clearAnimation();
            binding.constraintPanel7.setVisibility(View.INVISIBLE);
            binding.plantIcon21.setVisibility(View.INVISIBLE);
        }
    }

    private final Observer<Integer> mCurrentRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            // A count of null or 0 means no request is pending, so the swipe spinner is stopped.
            if ((integer == null) || (integer == 0)){
                binding.refreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * Passes the current carbon info, when one is cached, to the green-tree screen. A true result
     * reloads carbon info with a loading dialog.
     */
    public final ActivityResultLauncher<String> mLauncherGreenTree = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(mContext, GreenTreeHomeActivity.class);
            if (viewModel.carbonInfo.getValue() != null){
                intent.putExtra("carbonInfo",viewModel.carbonInfo.getValue());
            }
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null){
                return intent.getBooleanExtra("update",false);
            }
            return false;
        }
    }, new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            if (result != null && result){
                showLoading();
                viewModel.getCarbonInfo(true,mDialogViewModel);
            }
        }
    });

    /**
     * Mirrors setCallback: each observer is removed from the same LiveData, and the fragment
     * leaves MainActivity's timer list, so nothing calls back into a detached fragment.
     */
    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        viewModel.energyFlowInfo.removeObserver(mEnergyFlowObserver);
        viewModel.realtimeWeather.removeObserver(mWeatherObserver);
        viewModel.devicesQuickSettings.removeObserver(mDeviceQuickSettingObserver);
        viewModel.carbonInfo.removeObserver(mCarbonObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentRequestObserver);
        ((MainActivity) requireActivity()).removeTimeCallBackListener(this);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_plant_flow;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Builds the view model through the activity's ViewModelStore, so fragments that request
     * PlantViewModel from the same activity share one instance. The factory runs only when none
     * exists yet.
     */
    @Override
    public PlantViewModel initViewModel() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PlantViewModel(getActivity().getApplication(),requireActivity());
            }
        };
        return new ViewModelProvider(requireActivity(),factory).get(PlantViewModel.class);
    }
}
