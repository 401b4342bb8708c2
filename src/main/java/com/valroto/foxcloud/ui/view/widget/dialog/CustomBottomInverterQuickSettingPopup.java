/*
 * Shows a bottom sheet of inverter quick-setting entries for one selected device at a time. From
 * it the user can open setting screens, edit two battery SOC percentages in place, switch devices
 * and choose which entries are shown. On creation it binds the layout and links named fields to
 * entries in rawData. It then resets each entry's enabled flag from the selected device's
 * settings, subscribes to LiveData on the host's shared view model, and asks the host to load the
 * device status. The observers then fill in each row's text and enabled state. In edit mode the
 * list shows every entry so the user can tick it; saving rebuilds the visible list in a fixed
 * order and stores a code string in preferences.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupStatusModel;
import com.valroto.foxcloud.net.model.battery.MinSocModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.net.model.device.WorkModeListModel;
import com.valroto.foxcloud.net.model.plant.PlantDevicesQuickSettingsModel;
import com.valroto.foxcloud.net.model.plant.QuickSettingMinSocModel;
import com.valroto.foxcloud.net.model.plant.QuickSettingModel;
import com.valroto.foxcloud.ui.view.main.ModeSchedulerManuallySettingActivity;
import com.valroto.foxcloud.ui.view.main.WorkModeActivity;
import com.valroto.foxcloud.ui.view.main.device.BatteryWarmupActivity;
import com.valroto.foxcloud.ui.view.main.device.DeviceInverterAdvancedSettingActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ChargingTimeActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ModeSchedulerActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.OnItemClickListener2;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.DeviceSettingView;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PopupQuickSettingBinding;
import unnamed.QuickSettingAdapter;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.SPUtils;

public class CustomBottomInverterQuickSettingPopup extends BottomPopupView {

    /**
     * Named handles into rawData, set by getData when an entry's name matches a localized string;
     * a field stays null when no entry matches, so most uses check for null first.
     */
    private QuickSettingModel chargingTime;
    private QuickSettingModel workMode;
    private QuickSettingModel modeScheduler;
    private QuickSettingModel advancedSettings;
    private QuickSettingModel gridCode;
    private QuickSettingModel regulationReport;
    private QuickSettingModel warmup;

    /**
     * The two SOC entries must be QuickSettingMinSocModel instances, because getData casts them
     * and the observers store a value and an allowed range on them.
     */
    private QuickSettingMinSocModel batteryReverseCapacity;
    private QuickSettingMinSocModel systemMinSoc;
    /**
     * While true, the device selector, row clicks and row-child clicks all return at once, and the
     * list shows rawData so entries can be ticked.
     */
    private boolean isEdit = false;//是否是编辑模式
    private final Context mContext;
    /**
     * Every entry, ticked or not; data holds only the ticked ones and is what the list shows
     * outside edit mode.
     */
    private final List<QuickSettingModel> rawData;
    private List<QuickSettingModel> data;
    /**
     * Devices the user can switch between; the constructor reads index 0, so the list must hold at
     * least one device.
     */
    private final List<PlantDevicesQuickSettingsModel.Device> snData;
    private PopupQuickSettingBinding bind;
    private final DeviceSettingView plantFragmentFlow;
    private final LifecycleOwner lifecycleOwner;
    private PlantDevicesQuickSettingsModel.Device mCurrentSelectSn;
    private QuickSettingAdapter mAdapter;


    /**
     * data starts as the entries of rawData whose checked flag is set, kept in rawData order until
     * the first save reorders it.
     */
    public CustomBottomInverterQuickSettingPopup(Context context, DeviceSettingView plantFragmentFlow, LifecycleOwner lifecycleOwner, List<QuickSettingModel> rawData, List<PlantDevicesQuickSettingsModel.Device> snData) {
        super(context);
        mContext = context;
        this.plantFragmentFlow = plantFragmentFlow;
        this.lifecycleOwner = lifecycleOwner;
        this.rawData = rawData;
        this.data = rawData.stream().filter(QuickSettingModel::isChecked).collect(Collectors.toList());
        this.snData = snData;
        mCurrentSelectSn = snData.get(0);//选择第一条
    }


    /**
     * The order matters: initView creates mAdapter, which updateData notifies; getData fills the
     * fields that updateData and getDeviceData read; the observers are registered before
     * getDeviceData asks for status, so they can receive the results.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        getData();
        updateData();
        setCallback();
        getDeviceData();
    }

    /**
     * Matches each entry against the current locale's strings, so an entry whose name matches none
     * is ignored; if two entries share a name, the later one wins.
     */
    private void getData() {
        for (QuickSettingModel it : rawData) {
            if (it.getName().equals(mContext.getString(R.string.grid_charge_setting))) {
                chargingTime = it;
            } else if (it.getName().equals(mContext.getString(R.string.battery_reserve_capacity))) {
                batteryReverseCapacity = (QuickSettingMinSocModel) it;
            } else if (it.getName().equals(mContext.getString(R.string.system_min_soc))) {
                systemMinSoc = (QuickSettingMinSocModel) it;
            } else if (it.getName().equals(mContext.getString(R.string.work_mode))) {
                workMode = it;
            } else if (it.getName().equals(mContext.getString(R.string.mode_scheduler))) {
                modeScheduler = it;
            } else if (it.getName().equals(mContext.getString(R.string.advanced_settings))) {
                advancedSettings = it;
            } else if (it.getName().equals(mContext.getString(R.string.grid_code))) {
                gridCode = it;
            } else if (it.getName().equals(mContext.getString(R.string.regulation_report))) {
                regulationReport = it;
            } else if (it.getName().equals(mContext.getString(R.string.battery_warmup))) {
                warmup = it;
            }
        }
    }

    /**
     * Tells the host which status groups to load for the current device, for example, SOC values
     * only if either SOC entry is enabled. The results come back through the LiveData observed in
     * setCallback.
     */
    private void getDeviceData() {
        boolean isBatterySettingsEnabled = (batteryReverseCapacity != null && batteryReverseCapacity.isEnable())
                || (systemMinSoc != null && systemMinSoc.isEnable());
        boolean isWorkModeEnabled = workMode != null && workMode.isEnable();
        boolean isModeSchedulerEnable = modeScheduler != null && modeScheduler.isEnable();
        plantFragmentFlow.getQuickSettingStatus(mCurrentSelectSn.getId(), isBatterySettingsEnabled, isWorkModeEnabled, isModeSchedulerEnable);
    }

    /**
     * Binds the layout returned by getImplLayoutId and sets up the header, the edit and save
     * buttons, and the list adapter, which first shows data.
     */
    private void initView() {
        bind = (PopupQuickSettingBinding) DataBindingUtil.bind(getPopupImplView());
        // With a single device there is nothing to choose, so the selector row is hidden.
        if (snData != null && snData.size() == 1) {
            bind.llSelectSn.setVisibility(GONE);
        }
        bind.tvTitle.setText(R.string.inv);
        // Toggles edit mode: entering shows all rawData entries with checkboxes; leaving without
        // saving shows data again.
        bind.ivEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isEdit = !isEdit;
                if (isEdit) {
                    bind.ivEdit.setImageResource(R.drawable.icon_edit_back);
                    bind.tvSave.setVisibility(VISIBLE);
                    mAdapter.editMode = true;
                    mAdapter.setNewInstance(rawData);
                } else {
                    bind.ivEdit.setImageResource(R.drawable.icon_edit_plant_white);
                    bind.tvSave.setVisibility(GONE);
                    mAdapter.editMode = false;
                    mAdapter.setNewInstance(data);
                    // Clears the tick on any entry not in data, so ticks added during this edit
                    // session don't carry over to the next one.
                    for (QuickSettingModel it : rawData) {
                        if (!data.contains(it)) {
                            it.setChecked(false);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Leaves edit mode and rebuilds data from the ticked entries in a fixed order, not rawData
        // order.
        bind.tvSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isEdit = false;
                bind.ivEdit.setImageResource(R.drawable.icon_edit_plant_white);
                bind.tvSave.setVisibility(GONE);
                bind.llSelectSn.setOnClickListener(snClickListener);
                mAdapter.setOnItemClickListener(itemClickListener);

                mAdapter.setNewInstance(data);
                mAdapter.editMode = false;
                mAdapter.notifyDataSetChanged();

                data.clear();
                // Builds one code character per ticked entry, in order 1 to 8 then "a". For
                // example, grid charge setting, work mode and battery warmup ticked give "14a".
                StringBuilder sb = new StringBuilder();


                if (chargingTime != null && chargingTime.isChecked()) {
                    sb.append("1");
                    data.add(chargingTime);
                }

                if (batteryReverseCapacity != null && batteryReverseCapacity.isChecked()) {
                    sb.append("2");
                    data.add(batteryReverseCapacity);
                }

                if (systemMinSoc != null && systemMinSoc.isChecked()) {
                    sb.append("3");
                    data.add(systemMinSoc);
                }

                if (workMode != null && workMode.isChecked()) {
                    sb.append("4");
                    data.add(workMode);
                }

                if (modeScheduler != null && modeScheduler.isChecked()) {
                    sb.append("5");
                    data.add(modeScheduler);
                }

                if (advancedSettings != null && advancedSettings.isChecked()) {
                    sb.append("6");
                    data.add(advancedSettings);
                }

                if (gridCode != null && gridCode.isChecked()) {
                    sb.append("7");
                    data.add(gridCode);
                }

                if (regulationReport != null && regulationReport.isChecked()) {
                    sb.append("8");
                    data.add(regulationReport);
                }

                if (warmup != null && warmup.isChecked()) {
                    sb.append("a");
                    data.add(warmup);
                }

                // Saves the code string under this preference key, where it persists the user's
                // choice of visible entries.
                SPUtils.getInstance().put("quick_settings_inverter_1_09", sb.toString());
            }
        });


        // Shows the first device, chosen in the constructor, before any selection.
        bind.tvName.setText(mCurrentSelectSn.getName());
        bind.tvSn.setText(mCurrentSelectSn.getSn());
        mAdapter = new QuickSettingAdapter(mContext);
        bind.rvQuickSetting.setLayoutManager(new LinearLayoutManager(mContext));
        bind.rvQuickSetting.setAdapter(mAdapter);
        mAdapter.setNewInstance(data);


        bind.llSelectSn.setOnClickListener(snClickListener);
        mAdapter.setOnItemClickListener(itemClickListener);
        mAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * Opens a device picker anchored below viewAnchor; choosing a device makes it current, resets
     * every entry and requests fresh status.
     */
    private final OnClickListener snClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isEdit) {
                return;
            }

            BasePopupView popup = new CustomBottomQuickSettingSelectSnPopup(mContext, mCurrentSelectSn.getId(), snData, new ResultCallback<PlantDevicesQuickSettingsModel.Device>() {
                @Override
                public void callBack(PlantDevicesQuickSettingsModel.Device device) {
                    mCurrentSelectSn = device;
                    bind.tvName.setText(device.getName());
                    bind.tvSn.setText(device.getSn());

                    // updateData must run before getDeviceData, so the old device's values and
                    // ranges are cleared before the new ones arrive.
                    updateData();
                    getDeviceData();
                }
            });
            PopupInfo info = new PopupInfo();
            info.atView = bind.viewAnchor;
            // Matches the picker's width and horizontal offset to the selector row, so the
            // dropdown lines up under it.
            info.popupWidth = bind.llSelectSn.getMeasuredWidth();
            info.offsetX = (int) bind.llSelectSn.getX();
            info.isDismissOnTouchOutside = Boolean.TRUE;
            info.hasShadowBg = Boolean.FALSE;
            info.popupPosition = PopupPosition.Bottom;
            popup.popupInfo = info;
            popup.show();
        }
    };

    /**
     * Handles a row tap by comparing the row's name with each localized label; disabled rows and
     * any tap in edit mode do nothing.
     */
    private final OnItemClickListener2 itemClickListener = new OnItemClickListener2() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            if (isEdit) {
                return;
            }

            QuickSettingModel it = mAdapter.getData().get(i);
            if (!it.isEnable()) {
                return;
            }

            //充电时段设置
            if (it.getName().equals(mContext.getString(R.string.grid_charge_setting))) {
                Intent intent = new Intent(mContext, ChargingTimeActivity.class);
                intent.putExtra("sn", mCurrentSelectSn.getSn());
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                mContext.startActivity(intent);
            }

            //电网备用电量
            else if (it.getName().equals(mContext.getString(R.string.battery_reserve_capacity))) {

                // The range is null until the minSoc observer fills it, since updateData clears it
                // for each device. A null range is treated as the device being offline.
                if (batteryReverseCapacity.getMinGridSOCRange() == null) {
                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                    return;
                }


                // Opens a numeric input prefilled with the current value. The first callback
                // applies the value; the second checks it before the popup accepts it.
                BasePopupView popup = new CustomCenterInputPopup(mContext, mContext.getString(R.string.battery_reserve_capacity), "", String.valueOf(batteryReverseCapacity.getMinGridSOC()), InputType.TYPE_CLASS_NUMBER,
                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String content) {
                                // Checked again because the range may have been cleared by a
                                // device switch while the popup was open.
                                if (batteryReverseCapacity.getMinGridSOCRange() == null) {
                                    return;
                                }

                                // Rejects input of 10 or more characters, so the parsed number has
                                // at most 9 digits (up to 999,999,999) and fits in an int.
                                if (TextUtils.isEmpty(content) || content.length() >= 10) {
                                    return;
                                }

                                int value = Integer.parseInt(content);
                                // The range is inclusive at both ends. For example, with a range
                                // of 10 to 100, both 10 and 100 are sent, while 9 shows the range
                                // toast.
                                if (value >= batteryReverseCapacity.getMinGridSOCRange().getMin() && value <= batteryReverseCapacity.getMinGridSOCRange().getMax()) {


                                    // Sends the current system minimum SOC unchanged with the new
                                    // reserve value; the fourth argument is 1 here and 2 in the
                                    // system minimum branch.
                                    plantFragmentFlow.setBatterySoc(mCurrentSelectSn.getId(), systemMinSoc.getMinSOC(), value, 1, new ResultCallback<Integer>() {
                                        @Override
                                        public void callBack(Integer integer) {
                                            // A non-negative result is taken as the stored value,
                                            // and the row is redrawn with it as a percentage; a
                                            // negative result leaves the row unchanged.
                                            if (integer >= 0) {
                                                batteryReverseCapacity.setContent(integer + "%");
                                                batteryReverseCapacity.setMinGridSOC(integer);
                                                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(batteryReverseCapacity));
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_on_grid_range, batteryReverseCapacity.getMinGridSOCRange().getMin(), batteryReverseCapacity.getMinGridSOCRange().getMax()));
                                }
                            }
                        },
                        new ResultCallback2<String>() {
                            @Override
                            public boolean callBack(String content) {
                                if (TextUtils.isEmpty(content) || content.length() >= 10) {
                                    return false;
                                }

                                int value = Integer.parseInt(content);
                                if (value >= batteryReverseCapacity.getMinGridSOCRange().getMin() && value <= batteryReverseCapacity.getMinGridSOCRange().getMax()) {
                                    return true;
                                }

                                ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_on_grid_range, batteryReverseCapacity.getMinGridSOCRange().getMin(), batteryReverseCapacity.getMinGridSOCRange().getMax()));
                                return false;
                            }
                        });
                PopupInfo info = new PopupInfo();
                info.hasShadowBg = Boolean.TRUE;
                // Limits the input popup to 80% of the window width; for example, a 1080 px wide
                // window gives 864 px.
                info.maxWidth = (int) (Utils.getWindowWidth(plantFragmentFlow.requireActivity()) * 0.8);
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = info;
                popup.show();
            }

            //系统最低电量
            else if (it.getName().equals(mContext.getString(R.string.system_min_soc))) {
                // Same offline check as the reserve entry, using the system minimum range that the
                // minSoc observer sets.
                if (systemMinSoc.getMinSOCRange() == null) {
                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                    return;
                }

                BasePopupView popup = new CustomCenterInputPopup(mContext, mContext.getString(R.string.system_min_soc), "", String.valueOf(systemMinSoc.getMinSOC()), InputType.TYPE_CLASS_NUMBER,
                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String content) {
                                if (systemMinSoc.getMinSOCRange() == null) {
                                    return;
                                }

                                if (TextUtils.isEmpty(content) || content.length() >= 10) {
                                    return;
                                }

                                int value = Integer.parseInt(content);
                                if (value >= systemMinSoc.getMinSOCRange().getMin() && value <= systemMinSoc.getMinSOCRange().getMax()) {
                                    // Sends the new system minimum with the current reserve value
                                    // unchanged, using flag 2.
                                    plantFragmentFlow.setBatterySoc(mCurrentSelectSn.getId(), value, batteryReverseCapacity.getMinGridSOC(), 2, new ResultCallback<Integer>() {
                                        @Override
                                        public void callBack(Integer integer) {
                                            if (integer >= 0) {
                                                systemMinSoc.setContent(integer + "%");
                                                systemMinSoc.setMinSOC(integer);
                                                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(systemMinSoc));
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_range, systemMinSoc.getMinSOCRange().getMin(), systemMinSoc.getMinSOCRange().getMax()));
                                }
                            }
                        },
                        new ResultCallback2<String>() {
                            @Override
                            public boolean callBack(String content) {
                                if (TextUtils.isEmpty(content) || content.length() >= 10) {
                                    return false;
                                }

                                int value = Integer.parseInt(content);
                                if (value >= systemMinSoc.getMinSOCRange().getMin() && value <= systemMinSoc.getMinSOCRange().getMax()) {
                                    return true;
                                }

                                ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_range, systemMinSoc.getMinSOCRange().getMin(), systemMinSoc.getMinSOCRange().getMax()));
                                return false;
                            }
                        });
                PopupInfo info = new PopupInfo();
                info.hasShadowBg = Boolean.TRUE;
                info.maxWidth = (int) (Utils.getWindowWidth(plantFragmentFlow.requireActivity()) * 0.8);
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = info;
                popup.show();
            }

            //工作模式
            else if (it.getName().equals(mContext.getString(R.string.work_mode))) {
                Intent intent = new Intent(mContext, WorkModeActivity.class);
                intent.putExtra("sn", mCurrentSelectSn.getSn());
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                mContext.startActivity(intent);
            }

            //调度模式
            else if (it.getName().equals(mContext.getString(R.string.mode_scheduler))) {
                // Uses the scheduler model held by the host: if it reports isOctopusSupport, the
                // scheduler screen opens in grid mode; otherwise, including when there is no model
                // yet, the manual setting screen opens.
                if (plantFragmentFlow.getSchedulerModel() != null && plantFragmentFlow.getSchedulerModel().isOctopusSupport()) {
                    Intent intent = new Intent(mContext, ModeSchedulerActivity.class);
                    intent.putExtra("deviceID", mCurrentSelectSn.getId());
                    intent.putExtra("gridFlag", true);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ModeSchedulerManuallySettingActivity.class);
                    intent.putExtra("deviceID", mCurrentSelectSn.getId());
                    mContext.startActivity(intent);
                }
            }

            //高级设置
            else if (it.getName().equals(mContext.getString(R.string.advanced_settings))) {
                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                // Passes the device's regulation report setting and marks the call as coming from
                // the plant view.
                intent.putExtra("isRegulationReport", mCurrentSelectSn.getSetting().isRegulationReport());
                intent.putExtra("isPlant", true);
                mContext.startActivity(intent);
            }

            //电网代码
            else if (it.getName().equals(mContext.getString(R.string.grid_code))) {
                // Grid code opens the same advanced-setting screen as above, but with gridFlag set
                // instead of the plant extras.
                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                intent.putExtra("gridFlag", true);
                mContext.startActivity(intent);
            }

            //Regulation Reports
            else if (it.getName().equals(mContext.getString(R.string.regulation_report))) {
                ToastUtils.showShort(R.string.prompt_function_not_available);
            }

            //电池预热
            else if (it.getName().equals(mContext.getString(R.string.battery_warmup))) {
                Intent intent = new Intent(mContext, BatteryWarmupActivity.class);
                intent.putExtra("deviceID", mCurrentSelectSn.getId());
                mContext.startActivity(intent);
            }


        }
    };

    /**
     * Handles taps on a child view inside a row: the two SOC rows show an explanation popup, and
     * every other row behaves like a normal row tap.
     */
    private final OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            if (isEdit) {
                return;
            }

            QuickSettingModel it = mAdapter.getData().get(i);
            if (!it.isEnable()) {
                return;
            }
            if (it.getName().equals(mContext.getString(R.string.battery_reserve_capacity))) {

                BasePopupView popup = new CustomCenterPromptPopup(mContext, mContext.getString(R.string.prompt_quick_setting_battery_reverse_capacity), false);

                PopupInfo info = new PopupInfo();
                info.isDismissOnTouchOutside = Boolean.TRUE;
                info.hasShadowBg = Boolean.FALSE;
                info.isDarkTheme = Boolean.FALSE;
                info.isRequestFocus = Boolean.FALSE;
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = info;
                popup.show();
            } else if (it.getName().equals(mContext.getString(R.string.system_min_soc))) {
                BasePopupView popup = new CustomCenterPromptPopup(mContext, mContext.getString(R.string.prompt_quick_setting_system_min_soc), false);
                PopupInfo info = new PopupInfo();
                info.isDismissOnTouchOutside = Boolean.TRUE;
                info.hasShadowBg = Boolean.FALSE;
                info.isDarkTheme = Boolean.FALSE;
                info.isRequestFocus = Boolean.FALSE;
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = info;
                popup.show();
            } else {
                // Passes the same position on; the edit and enable checks run again there with the
                // same result.
                itemClickListener.onItemClick(baseQuickAdapter, view, i);
            }
        }
    };

    /**
     * Registers on the four LiveData of the host's shared view model. Observers tied to this
     * lifecycleOwner are removed first, so observers from an earlier popup don't keep updating
     * entries that are no longer shown.
     */
    private void setCallback() {
        PlantViewModel model = plantFragmentFlow.initViewModel();
        //移除之前的监听
        model.schedulerMode.removeObservers(lifecycleOwner);
        model.minSoc.removeObservers(lifecycleOwner);
        model.workModeList.removeObservers(lifecycleOwner);
        model.batteryWarmupStatusPop.removeObservers(lifecycleOwner);

        //调度模式
        model.schedulerMode.observe(lifecycleOwner, new Observer<SchedulerModeModel>() {
            @Override
            public void onChanged(SchedulerModeModel schedulerModeModel) {
                // updateData posts null to reset the data on each device switch, so null must be
                // ignored here and in the other observers.
                if (schedulerModeModel == null) {
                    return;
                }

                // An unsupported scheduler disables its row and blanks its text, so tapping it
                // does nothing.
                if (schedulerModeModel.isSupport()) {
                    modeScheduler.setEnable(true);
                    modeScheduler.setContent(schedulerModeModel.isEnable() ? mContext.getString(R.string.enable) : mContext.getString(R.string.disable));
                } else {
                    modeScheduler.setEnable(false);
                    modeScheduler.setContent("");
                }
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(modeScheduler));
            }
        });

        //系统最小soc
        model.minSoc.observe(lifecycleOwner, new Observer<MinSocModel>() {
            @Override
            public void onChanged(MinSocModel minSocModel) {
                if (minSocModel == null) {
                    return;
                }

                // Fills in both SOC entries and their ranges from one result; setting the ranges
                // is what lets the click handlers stop treating the device as offline.
                batteryReverseCapacity.setContent(minSocModel.getMinGridSOC() + "%");
                batteryReverseCapacity.setMinGridSOC(minSocModel.getMinGridSOC());
                batteryReverseCapacity.setMinGridSOCRange(minSocModel.getMinGridSOCRange());


                systemMinSoc.setContent(minSocModel.getMinSOC() + "%");
                systemMinSoc.setMinSOC(minSocModel.getMinSOC());
                systemMinSoc.setMinSOCRange(minSocModel.getMinSOCRange());
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(batteryReverseCapacity));
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(systemMinSoc));
            }
        });

        //工作模式列表
        model.workModeList.observe(lifecycleOwner, new Observer<WorkModeListModel>() {
            @Override
            public void onChanged(WorkModeListModel workModeListModel) {
                if (workModeListModel == null) {
                    return;
                }

                // Shows the label of the enabled mode; if several modes report enabled, the last
                // one in the list wins.
                if (workModeListModel.getWorkMode().size() > 0) {
                    for (WorkModeListModel.WorkMode it : workModeListModel.getWorkMode()) {
                        if (it.isEnable()) {
                            workMode.setContent(StringFormatUtil.getWorkMode(mContext, it.getMode()));
                            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(workMode));
                        }
                    }
                }
            }
        });

        //电池预热状态
        model.batteryWarmupStatusPop.observe(lifecycleOwner, new Observer<BatteryWarmupStatusModel>() {
            @Override
            public void onChanged(BatteryWarmupStatusModel batteryWarmupStatusModel) {
                // Unlike the other observers, this one checks whether its entry exists, and
                // updateData does not reset its LiveData.
                if (batteryWarmupStatusModel == null || warmup == null) {
                    return;
                }

                if (batteryWarmupStatusModel.isSupport()) {
                    warmup.setEnable(true);
                    warmup.setContent(batteryWarmupStatusModel.isWarmupFlag() ? mContext.getString(R.string.enable) : mContext.getString(R.string.disable));
                } else {
                    warmup.setEnable(false);
                    warmup.setContent("");
                }
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(warmup));
            }
        });
    }

    /**
     * Resets every entry for the current device: enabled flags come from the device's settings,
     * text is blanked and SOC ranges are cleared, until the observers fill them again.
     */
    private void updateData() {
        //清掉之前的数据
        PlantViewModel model = plantFragmentFlow.initViewModel();
        // Clears earlier values in the view model so the previous device's data isn't shown again;
        // the observers skip these nulls.
        model.schedulerMode.setValue(null);
        model.minSoc.setValue(null);
        model.workModeList.setValue(null);

        if (chargingTime != null) {
            chargingTime.setEnable(mCurrentSelectSn.getSetting().isChargingTime());
            chargingTime.setContent("");
        }

        if (batteryReverseCapacity != null) {
            batteryReverseCapacity.setEnable(mCurrentSelectSn.getSetting().isBatteryReserveCapacity());
            batteryReverseCapacity.setContent("");
            batteryReverseCapacity.setMinGridSOCRange(null);
        }

        if (systemMinSoc != null) {
            systemMinSoc.setEnable(mCurrentSelectSn.getSetting().isSystemMinSOC());
            systemMinSoc.setContent("");
            systemMinSoc.setMinSOCRange(null);
        }

        if (workMode != null) {
            workMode.setEnable(mCurrentSelectSn.getSetting().isWorkMode());
            workMode.setContent("");
        }

        if (modeScheduler != null) {
            modeScheduler.setEnable(mCurrentSelectSn.getSetting().isModeScheduler());
            modeScheduler.setContent("");
        }

        if (advancedSettings != null) {
            advancedSettings.setEnable(mCurrentSelectSn.getSetting().isAdvancedSetting());
            advancedSettings.setContent("");
        }

        if (gridCode != null) {
            gridCode.setEnable(mCurrentSelectSn.getSetting().isGridCode());
            gridCode.setContent("");
        }

        if (regulationReport != null) {
            regulationReport.setEnable(mCurrentSelectSn.getSetting().isRegulationReport());
            regulationReport.setContent("");
        }

        // Warmup starts disabled for every device and is enabled only when the status observer
        // reports support.
        if (warmup != null) {
            warmup.setEnable(false);
            warmup.setContent("");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Layout that BottomPopupView inflates; initView binds it to PopupQuickSettingBinding through
     * getPopupImplView.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_quick_setting;
    }
}
