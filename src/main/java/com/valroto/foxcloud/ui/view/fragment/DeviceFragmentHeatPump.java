/*
 * Shows and controls one heat pump through the activity-scoped DeviceViewModel. It loads the zone
 * list for the device, then the detail of the selected zone, and paints the mode, eco, power,
 * temperature and status views from that detail. Each write (mode, eco, power button, temperature)
 * goes through the view model, and a successful result calls requestDeviceArgs. That reloads the
 * zones and, through showZoneInfo, the selected zone's detail again. Every request reads the
 * serial number of mCurrentDevice entry 0, so a device must be in that list before any request or
 * click handler runs. Temperature changes arrive as a "DeviceHeatPump_move" broadcast, and mode,
 * eco and disinfection choices come back from child activities through result launchers.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.heatPump.DeviceMoreInfoModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpDeviceModel;
import com.valroto.foxcloud.ui.view.main.HeatPump.DisinfectionActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.EcoOrSilentActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.HolidayModeActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.ModeSelectActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.ScheduleActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomMoreInfoPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.PumpSettingDialog;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.FragmentDeviceHeatPumpBinding;
import unnamed.HeatPumpZoneAdapter;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * onViewCreated wires the receiver, views, listeners and observers in that order and then sends
 * the first zone-list request. The view model comes from initViewModel.
 */
public class DeviceFragmentHeatPump extends MyBaseFragment<FragmentDeviceHeatPumpBinding, DeviceViewModel> {

    /**
     * ATTR 区域
     */
    private HeatPumpZoneAdapter mAdapter;
    private boolean isBtnPump = false;//热泵按钮开状态,默认为false
    private String mCurrentMode;//当前加热模式
    private String mCurrentEco;//当前工作模式
    /**
     * Holds the temperature as the device reports it or as the broadcast sends it, not the seek
     * bar position. For example, a DHW heatAir of "45" without disinfection gives mProgress 45
     * while the bar is set to 15.
     */
    private int mProgress;//当前加热温度
    private int mZoneIndex = 0;//zone序列下标
    /**
     * Entries are appended on each device-list emission and never removed in this fragment. Every
     * request reads the "sn" of entry 0.
     */
    private List<Map<String, String>> mCurrentDevice = new ArrayList<>();//存放切换设备后的数据
    private boolean isDisinfect;//是否灭菌中
    private boolean isGetMoreInfo = false;//是否调取了更多信息详情
    /**
     * Keeps the last "isStopNsv" extra from the temperature broadcast. "stopNsv" disables swipe
     * refresh, and "canNsv" re-enables it and sends the temperature.
     */
    private String stopNsv = "canNsv";
    /**
     * Zone list from the last args response. It is null until that response arrives, and the click
     * handlers, the receiver and showZoneInfo index it with mZoneIndex.
     */
    private List<HeatPumpArgsModel.data> mArgsModel;
    /**
     * Last zone detail that had data. setDhw and changeMode read its low and high temperatures, so
     * it must be set before either of them runs.
     */
    private HeatPumpDeviceModel heatPumpDevice;


    /**
     * OBSERVE 区域
     */
    private final Observer<DeviceMoreInfoModel> mDeviceMoreInfoModelObserver = new Observer<DeviceMoreInfoModel>() {
        @Override
        public void onChanged(DeviceMoreInfoModel deviceMoreInfoModel) {

            // A response without data is treated as an offline device. The popup is not shown and
            // isGetMoreInfo stays set.
            if (deviceMoreInfoModel.getData() == null) {
                ToastUtils.showShort(getString(R.string.prompt_device_cannot_be_operated_offline));
                return;
            }

            // Only a response requested through the more-info button opens the popup. Later values
            // delivered to this observer are ignored because showMoreInfoPopWindow clears the
            // flag.
            if (isGetMoreInfo) {
                showMoreInfoPopWindow(deviceMoreInfoModel.getData());
            }

        }
    };

    /*
     * 已添加设备
     **/
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mHeatPumpDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> deviceModels) {
            // A null or empty list leaves mCurrentDevice as it was.
            if (deviceModels == null || deviceModels.size() == 0) return;
            // Only id and sn are kept for each device, as string maps, in list order.
            for (int i = 0; i < deviceModels.size(); i++) {
                Map<String, String> map = new HashMap<>();
                DeviceCategoryModel.DeviceInfo deviceInfo = deviceModels.get(i);
                map.put("id", deviceInfo.getId());
                map.put("sn", deviceInfo.getSn());
                mCurrentDevice.add(map);
            }
        }
    };


    private final Observer<HeatPumpArgsModel> mHeatPumpDeviceArgsObserver = new Observer<HeatPumpArgsModel>() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onChanged(HeatPumpArgsModel heatPumpDeviceModel) {

            // A response without data keeps the previous zone list and selection.
            if (heatPumpDeviceModel.getData() == null) return;
            mArgsModel = heatPumpDeviceModel.getData();
            mAdapter.setNewInstance(heatPumpDeviceModel.getData());
            // Reapplies the current zone index so a reload keeps the same zone highlighted.
            // showZoneInfo then requests that zone's detail.
            mAdapter.setChooseIndex(mZoneIndex);
            mAdapter.notifyDataSetChanged();
            showZoneInfo();

        }
    };


    private final Observer<HeatPumpDeviceModel> mHeatPumpDeviceIndexObserver = new Observer<HeatPumpDeviceModel>() {
        @Override
        public void onChanged(HeatPumpDeviceModel deviceModel) {
            // Loading is dismissed before the null check, so a response without data still clears
            // the spinner.
            dismissLoading();
            if (deviceModel.getData() == null) return;
            heatPumpDevice = deviceModel;

            if (mZoneIndex == 3) {//dhw
                binding.layoutDisinfection.setVisibility(View.VISIBLE);
                binding.layoutHeatingMode.setVisibility(View.GONE);
                binding.layoutEcoMode.setVisibility(View.GONE);

                // isDisinfect is set before setDhw is called below. setDhw reloads the seek bar
                // with "DHW-dis" or "DHW" depending on this flag.
                if (deviceModel.getData().isDisinfect()) {
                    isDisinfect = true;
                    binding.ivDisinfection.setImageResource(R.mipmap.icon_mode_disinfection);
                    binding.tvDisinfectionState.setText("ON");
                    binding.tvModeTip.setVisibility(View.VISIBLE);
                    binding.tvModeTip.setText(R.string.hp_sterilizing);
                } else {
                    isDisinfect = false;
                    binding.ivDisinfection.setImageResource(R.mipmap.icon_mode_disinfection_un);
                    binding.tvDisinfectionState.setText("OFF");
                    binding.tvModeTip.setVisibility(View.GONE);
                }

                // Any status other than "on" is handled as off.
                if (deviceModel.getData().getStatus().equals("on")) {
                    setDhw(true);
                    isBtnPump = true;
                } else {
                    setDhw(false);
                    isBtnPump = false;
                }

                // The bar position is the temperature minus an offset: 60 while disinfecting, 30
                // otherwise. For example, heatAir "65" while disinfecting gives position 5, and
                // "45" without disinfection gives 15. A non-numeric value fails at the first
                // parse, and the failure is caught, so the bar and mProgress both stay unchanged.
                if (deviceModel.getData().getHeatAir() != null && !deviceModel.getData().getHeatAir().equals("--")) {
                    try {
                        if (isDisinfect) {
                            binding.tempSeekBar.setProgress(Integer.parseInt(deviceModel.getData().getHeatAir()) - 60);
                            mProgress = Integer.parseInt(deviceModel.getData().getHeatAir());
                        } else {
                            binding.tempSeekBar.setProgress(Integer.parseInt(deviceModel.getData().getHeatAir()) - 30);
                            mProgress = Integer.parseInt(deviceModel.getData().getHeatAir());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                binding.layoutDisinfection.setVisibility(View.GONE);
                binding.layoutHeatingMode.setVisibility(View.VISIBLE);
                binding.layoutEcoMode.setVisibility(View.VISIBLE);
                // Mode and eco are applied in separate try blocks, so a failure in one still lets
                // the other update.
                try {
                    if (deviceModel.getData().getMasterModel() != null) {
                        changeMode(deviceModel.getData().getMasterModel(), deviceModel.getData().getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (deviceModel.getData().getEcoModel() != null) {
                        changeEco(deviceModel.getData().getEcoModel());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after changeMode, so the position set here replaces the 0 that
                // changeMode sets for an off zone. Cooling and Auto subtract 5 and Heating
                // subtracts 20; for example, "25" in Heating gives position 5. Other modes such as
                // "--" leave the bar as it was but still store mProgress. A null master mode
                // throws in the switch and is caught before mProgress is set.
                if (deviceModel.getData().getHeatAir() != null && !deviceModel.getData().getHeatAir().equals("--")) {
                    try {
                        switch (deviceModel.getData().getMasterModel()) {
                            case "Cooling":
                            case "Auto":
                                binding.tempSeekBar.setProgress(Integer.parseInt(deviceModel.getData().getHeatAir()) - 5);
                                break;
                            case "Heating":
                                binding.tempSeekBar.setProgress(Integer.parseInt(deviceModel.getData().getHeatAir()) - 20);
                                break;
                        }
                        mProgress = Integer.parseInt(deviceModel.getData().getHeatAir());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Only "normal", "fault" and "offline", in any letter case, update the status view.
            // Any other state leaves the previous text.
            if (deviceModel.getData().getState().equalsIgnoreCase("normal")){
                StringFormatUtil.updateStatusTextView(mContext, binding.tvStatus, "normal");
            }else if (deviceModel.getData().getState().equalsIgnoreCase("fault")){
                StringFormatUtil.updateStatusTextView(mContext, binding.tvStatus, "fault");
            }else if (deviceModel.getData().getState().equalsIgnoreCase("offline")){
                StringFormatUtil.updateStatusTextView(mContext, binding.tvStatus, "offline");
            }
            binding.tvSn.setText(deviceModel.getData().getSn() + ">");
            binding.tvWaterTemp.setText(deviceModel.getData().getWaterAir());
            binding.tvOutdoorTemp.setText(deviceModel.getData().getOutdoorAir());
            binding.tvScheduleTime.setText(deviceModel.getData().getScheduleBeginTime() + "-" + deviceModel.getData().getScheduleEndTime());
            binding.tvHolidayMode.setText(deviceModel.getData().getHolidayModel());

        }
    };


    private final Observer<Integer> mCurrentHeatPumpRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            // A status of null or 0 ends the pull-to-refresh spinner. Any other value, such as the
            // 1 set by refresh, leaves it running.
            if (status != null && status != 0) return;
            binding.refreshLayout.setRefreshing(false);
        }
    };

    private final Observer<BaseResponse<Object>> mDeviceTempObserver = new Observer<BaseResponse<Object>>() {
        @Override
        public void onChanged(BaseResponse<Object> responseResult) {
            // On failure only the server message is shown. On success the zone list is reloaded,
            // which also reloads the selected zone's detail, so the screen shows what the device
            // now reports.
            if (responseResult.getErrno() != 0) {
                ToastUtils.showShort(responseResult.getMsg());
                return;
            }

            requestDeviceArgs();

        }
    };

    private final Observer<BaseResponse<Object>> mDeviceButtonObserver = new Observer<BaseResponse<Object>>() {
        @Override
        public void onChanged(BaseResponse<Object> responseResult) {
            // Handled the same way as the temperature result: a toast on failure, a full reload on
            // success.
            if (responseResult.getErrno() != 0) {
                ToastUtils.showShort(responseResult.getMsg());
                return;
            }

            requestDeviceArgs();

        }
    };

    private final Observer<BaseResponse<Object>> mDeviceModeObserver = new Observer<BaseResponse<Object>>() {
        @Override
        public void onChanged(BaseResponse<Object> responseResult) {
            // Handled the same way as the temperature result: a toast on failure, a full reload on
            // success.
            if (responseResult.getErrno() != 0) {
                ToastUtils.showShort(responseResult.getMsg());
                return;
            }

            requestDeviceArgs();

        }
    };

    private final Observer<BaseResponse<Object>> mDeviceEcoModeObserver = new Observer<BaseResponse<Object>>() {
        @Override
        public void onChanged(BaseResponse<Object> responseResult) {
            // Handled the same way as the temperature result: a toast on failure, a full reload on
            // success.
            if (responseResult.getErrno() != 0) {
                ToastUtils.showShort(responseResult.getMsg());
                return;
            }

            requestDeviceArgs();

        }
    };


    /**
     * ACTIVITY_LAUNCHER 区域
     */
    private final ActivityResultLauncher<String> mLauncherMode = registerForActivityResult(new ActivityResultContract<String, String>() {
        // The launcher is registered as a field initializer because result launchers must be
        // registered before the fragment is created. createIntent ignores its input, since launch
        // passes null, and reads mCurrentMode at launch time.
        @Override
        public Intent createIntent(@NonNull Context context, String s) {
            Intent intent = new Intent(context, ModeSelectActivity.class);
            intent.putExtra("mCurrentHeatingMode", mCurrentMode);
            return intent;
        }

        @Override
        public String parseResult(int i, Intent intent) {
            // A cancel or a result without data yields null, which the callback ignores.
            if (i == Activity.RESULT_OK && intent != null) {
                return intent.getStringExtra("isMode");
            } else {
                return null;
            }
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String result) {

            // The chosen value is sent as "masterModel" for the whole device; no zone id is part
            // of this request.
            if (result == null) return;
            Map<String, Object> map = new HashMap<>();
            map.put("sn", mCurrentDevice.get(0).get("sn"));
            map.put("masterModel", result);
            showLoading();
            viewModel.setDeviceMode(map, mDialogViewModel);

        }
    });

    /**
     * Follows the same pattern as the mode launcher, but passes mCurrentEco and sends the choice
     * as "slaveModel".
     */
    private final ActivityResultLauncher<String> mLauncherECO = registerForActivityResult(new ActivityResultContract<String, String>() {
        @Override
        public Intent createIntent(@NonNull Context context, String s) {
            Intent intent = new Intent(context, EcoOrSilentActivity.class);
            intent.putExtra("currentEcoMode", mCurrentEco);
            return intent;
        }

        @Override
        public String parseResult(int i, Intent intent) {
            if (i == Activity.RESULT_OK && intent != null) {
                return intent.getStringExtra("ecoMode");
            } else {
                return null;
            }
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String result) {

            if (result == null) return;
            Map<String, Object> map = new HashMap<>();
            map.put("sn", mCurrentDevice.get(0).get("sn"));
            map.put("slaveModel", result);
            showLoading();
            viewModel.setDeviceEco(map, mDialogViewModel);

        }
    });

    /**
     * Opens the disinfection screen with the device sn and the current isDisinfect. Only a
     * returned "disinfectionBack" of "true" triggers a reload; any other value or a cancel changes
     * nothing.
     */
    private final ActivityResultLauncher<String> mLauncherDisinfection = registerForActivityResult(new ActivityResultContract<String, Object>() {
        @Override
        public Intent createIntent(@NonNull Context context, String s) {

            Intent intent = new Intent(mContext, DisinfectionActivity.class);
            intent.putExtra("sn", mCurrentDevice.get(0).get("sn"));
            intent.putExtra("isDisinfect", isDisinfect);
            return intent;
        }

        @Override
        public Object parseResult(int i, Intent intent) {
            if (i == Activity.RESULT_OK && intent != null) {
                return intent.getStringExtra("disinfectionBack");
            } else {
                return null;
            }
        }
    }, new ActivityResultCallback<Object>() {
        @Override
        public void onActivityResult(Object result) {

            if (result == null) return;
            if (result.equals("true")) {
                requestDeviceArgs();
            }
        }
    });

    /**
     * BroadCastReceiver 区域
     */
    private final BroadcastReceiver pumpClickReceiver = new PumpClickReceiver();

    /**
     * Handles the "DeviceHeatPump_move" broadcast, which carries a "progress" temperature and an
     * "isStopNsv" flag, and turns it into a temperature request for the selected zone.
     */
    class PumpClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("DeviceHeatPump_move".equals(action)) {

                // Requires mArgsModel to be loaded and mZoneIndex to lie within it.
                HeatPumpArgsModel.data currentMode = mArgsModel.get(mZoneIndex);
                Map<String, Object> map = new HashMap<>();
                map.put("sn", mCurrentDevice.get(0).get("sn"));
                map.put("zoneId", currentMode.getZoneId());
                map.put("temperature", String.valueOf(intent.getIntExtra("progress", 0)));
                // mProgress follows every broadcast, but a request goes out only when the flag is
                // "canNsv". A missing flag sets stopNsv to null and nothing else happens. For
                // example, progress 42 with "stopNsv" only disables swipe refresh. Progress 42
                // with "canNsv" re-enables it and sends temperature "42".
                stopNsv = intent.getStringExtra("isStopNsv");
                mProgress = intent.getIntExtra("progress", 0);

                if (stopNsv != null && stopNsv.equals("stopNsv")) {
                    binding.refreshLayout.setEnabled(false);
                } else if ("canNsv".equals(stopNsv)) {
                    binding.refreshLayout.setEnabled(true);
                    showLoading();
                    viewModel.setDeviceTemp(map, mDialogViewModel);
                }
            }
        }
    }

    //点击设备
    private PumpSettingDialog pumpSettingDialog;

    /**
     * 初始化代码区域
     */

    private void initView() {
        // Zones are shown as a horizontal list. Tapping a child view of a zone makes that zone
        // current and requests its detail.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvZone.setLayoutManager(layoutManager);
        mAdapter = new HeatPumpZoneAdapter();
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                mZoneIndex = i;
                showZoneInfo();
                mAdapter.setChooseIndex(i);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Starts with an empty list, which the args observer replaces.
        mAdapter.addData(new ArrayList<>());
        binding.rvZone.setAdapter(mAdapter);
        // The initial look is the off state: a grey power button and a locked seek bar at 0 until
        // the first zone detail arrives.
        binding.btnPower.setSolidColor(Color.parseColor("#474747"));
        binding.tempSeekBar.setDraggingEnabled(false);
        binding.tempSeekBar.setThumbRotatable(false);
        binding.tempSeekBar.setProgress(0);


    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(0xFF888888, 0xFF888888, 0xFF888888, 0xFF888888);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a plantDrop value, a pull only stops the spinner and sends no request.
                if (viewModel.plantDrop.getValue() == null) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });


        binding.btnTempAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both buttons pass mProgress, which holds the temperature rather than the bar
                // position.
                binding.tempSeekBar.setProgressAdd(mProgress);

            }
        });

        binding.btnTempReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.tempSeekBar.setProgressDelete(mProgress);

            }
        });


        binding.btnPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The power toggle needs the zone list to be loaded, because it sends the selected
                // zone's id.
                HeatPumpArgsModel.data currentMode = mArgsModel.get(mZoneIndex);
                Map<String, Object> map = new HashMap<>();
                map.put("sn", mCurrentDevice.get(0).get("sn"));
                map.put("zoneId", currentMode.getZoneId());

                // For the DHW index, setDhw switches the views before the request goes out. For
                // other zones only the flag flips, and the views change when the reload after a
                // successful result reaches changeMode. In both cases isBtnPump is flipped without
                // waiting for the server.
                if (mZoneIndex == 3) {
                    if (!isBtnPump) {
                        setDhw(true);
                        map.put("button", true);
                        showLoading();
                        viewModel.setDeviceButton(map, mDialogViewModel);
                        isBtnPump = true;
                    } else {
                        setDhw(false);
                        map.put("button", false);
                        showLoading();
                        viewModel.setDeviceButton(map, mDialogViewModel);
                        isBtnPump = false;
                    }
                } else {
                    if (!isBtnPump) {
                        isBtnPump = true;
                        map.put("button", true);
                    } else {
                        isBtnPump = false;
                        map.put("button", false);
                    }
                    showLoading();
                    viewModel.setDeviceButton(map, mDialogViewModel);
                }

            }
        });


        binding.layoutHeatingMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The launch input is unused; createIntent builds the intent from the current
                // fields.
                mLauncherMode.launch(null);

            }
        });

        binding.layoutEcoMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLauncherECO.launch(null);

            }
        });


        binding.btnMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Map<String, Object> map = new HashMap<>();
                map.put("sn", mCurrentDevice.get(0).get("sn"));
                showLoading();
                viewModel.getDeviceMore(map, mDialogViewModel);
                // Setting the flag lets the next deviceMoreInfo value open the popup.
                isGetMoreInfo = true;

            }
        });

        binding.layoutSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ScheduleActivity.class);
                intent.putExtra("sn", mCurrentDevice.get(0).get("sn"));
                startActivity(intent);

            }
        });

        binding.layoutHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Holiday settings are opened for the selected zone, while the schedule screen
                // above receives only the sn.
                HeatPumpArgsModel.data currentMode = mArgsModel.get(mZoneIndex);
                Intent intent = new Intent(mContext, HolidayModeActivity.class);
                intent.putExtra("sn", mCurrentDevice.get(0).get("sn"));
                intent.putExtra("zoneId", currentMode.getZoneId());
                startActivity(intent);

            }
        });

        binding.layoutDisinfection.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                mLauncherDisinfection.launch(null);
            }
        });

        binding.btnPumpSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The dialog is built on each tap, with the zone id and isDisinfect as they are
                // at that tap.
                HeatPumpArgsModel.data currentMode = mArgsModel.get(mZoneIndex);
                pumpSettingDialog = new PumpSettingDialog(requireActivity(), mCurrentDevice.get(0).get("sn"), currentMode.getZoneId(), isDisinfect);
                pumpSettingDialog.show();

            }
        });

    }


    /**
     * Requests one zone's detail. The answer arrives in mHeatPumpDeviceIndexObserver, which also
     * dismisses the loading.
     */
    private void requestDeviceIndex(String zoneId) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", mCurrentDevice.get(0).get("sn"));
        map.put("zoneId", zoneId);

        viewModel.getDeviceIndex(map, mDialogViewModel);
    }

    /**
     * Reloads the zone list. Its observer calls showZoneInfo, which leads into requestDeviceIndex,
     * so one call refreshes both the zones and the selected zone's detail.
     */
    private void requestDeviceArgs() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", mCurrentDevice.get(0).get("sn"));

        viewModel.getDeviceArgs(map, mDialogViewModel);
    }

    /**
     * The observers use the activity as lifecycle owner, so they outlive this fragment's view.
     * Each one added here has a matching removal in removeCallbackAndListener, and a new observer
     * needs one there too.
     */
    @SuppressLint("NewApi")
    private void setCallback() {

        viewModel.heatPumpList.observe(requireActivity(), mHeatPumpDeviceObserver);
        viewModel.heatPumpArgs.observe(requireActivity(), mHeatPumpDeviceArgsObserver);
        viewModel.heatPumpDevice.observe(requireActivity(), mHeatPumpDeviceIndexObserver);
        viewModel.deviceMoreInfo.observe(requireActivity(), mDeviceMoreInfoModelObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentHeatPumpRequestObserver);
        viewModel.deviceModeResult.observe(requireActivity(), mDeviceModeObserver);
        viewModel.deviceEcoResult.observe(requireActivity(), mDeviceEcoModeObserver);
        viewModel.deviceButtonResult.observe(requireActivity(), this.mDeviceButtonObserver);
        viewModel.deviceTempResult.observe(requireActivity(), this.mDeviceTempObserver);

    }

    /**
     * Sets multiRequest to 1, which keeps the spinner running, before reloading. The spinner stops
     * only when multiRequest becomes 0 or null.
     */
    private void refresh() {
        mDialogViewModel.setMultiRequest(1);
        requestDeviceArgs();
    }


    /**
     * Called from the more-info popup callback; the toast is shown before the text is copied.
     */
    private void copySN(String deviceSN) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(requireContext(), deviceSN);
    }


    /**
     * Reads the limits from heatPumpDevice, so it must not run before a zone detail has arrived.
     * When on, it uses the warm colours and unlocks the bar; when off, it greys the button and
     * locks the bar at 0. The bar is reloaded according to isDisinfect, so callers set that flag
     * first.
     */
    private void setDhw(boolean start) {

        binding.tvLowTemp.setText(heatPumpDevice.getData().getLowTemp() + "℃");
        binding.tvHighTemp.setText(heatPumpDevice.getData().getHighTemp() + "℃");

        if (start) {
            binding.tempSeekBar.setStartColor(Color.parseColor("#FF4B33"));
            binding.tempSeekBar.setEndColor(Color.parseColor("#FF7033"));
            binding.btnPower.setSolidColor(Color.parseColor("#FF7033"));
            binding.tempSeekBar.setThumbRotatable(true);
            binding.tempSeekBar.setDraggingEnabled(true);
            binding.ivPump.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_fire));
        } else {
            binding.btnPower.setSolidColor(Color.parseColor("#474747"));
            binding.ivPump.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_fire_un));
            binding.tempSeekBar.setThumbRotatable(false);
            binding.tempSeekBar.setDraggingEnabled(false);
            binding.tempSeekBar.setProgress(0);
        }

        if (isDisinfect) {
            binding.tempSeekBar.reload("DHW-dis");
        } else {
            binding.tempSeekBar.reload("DHW");
        }
    }

    /**
     * An eco value not listed here keeps the previous icon. "--" uses the same icon as "Eco".
     */
    private void changeEco(String eco) {
        binding.tvEcoMode.setText(eco);
        mCurrentEco = eco;

        if (eco.equals("Eco")) {
            binding.ivEcoMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eco_pv));
        } else if (eco.equals("Silent")) {
            binding.ivEcoMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_silent));
        } else if (eco.equals("Closed")) {
            binding.ivEcoMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_closed));
        } else if (eco.equals("--")) {
            binding.ivEcoMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eco_pv));
        }
    }

    /**
     * With status "on", the icon and colours follow the mode, and "Cooling" falls through to the
     * "--" case. Any other status uses the dimmed icons, a grey button and a locked bar at 0. An
     * unlisted mode changes no icon but still sets isBtnPump and the bar lock.
     */
    private void changeMode(String mode, String status) {
        mCurrentMode = mode;
        binding.tvHeatingMode.setText(mode);

        binding.tvModeTip.setText(mode);
        binding.tvLowTemp.setText(heatPumpDevice.getData().getLowTemp() + "℃");
        binding.tvHighTemp.setText(heatPumpDevice.getData().getHighTemp() + "℃");


        if (status.equals("on")) {
            //开状态
            switch (mode) {
                case "Cooling":

                case "--":
                    binding.ivHeatingMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_cold));
                    binding.tempSeekBar.setStartColor(Color.parseColor("#00A0C3"));
                    binding.tempSeekBar.setEndColor(Color.parseColor("#70E4FF"));
                    binding.btnPower.setSolidColor(Color.parseColor("#4CCDED"));
                    binding.ivPump.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_cold));
                    break;
                case "Auto":
                    binding.ivHeatingMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_auto));
                    binding.tempSeekBar.setStartColor(Color.parseColor("#5C77FF"));
                    binding.tempSeekBar.setEndColor(Color.parseColor("#4FE1FF"));
                    binding.btnPower.setSolidColor(Color.parseColor("#5991FF"));
                    binding.ivPump.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_auto));
                    break;
                case "Heating":
                    binding.ivHeatingMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_hot));
                    binding.tempSeekBar.setStartColor(Color.parseColor("#FF4B33"));
                    binding.tempSeekBar.setEndColor(Color.parseColor("#FF7033"));
                    binding.btnPower.setSolidColor(Color.parseColor("#FF7033"));
                    binding.ivPump.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_fire));
                    break;
            }
            isBtnPump = true;
            binding.tempSeekBar.setThumbRotatable(true);
            binding.tempSeekBar.setDraggingEnabled(true);

        } else {
            //关状态
            switch (mode) {
                case "Cooling":

                case "--":
                    binding.ivHeatingMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_cooling_un));
                    binding.ivPump.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_cooling_un));
                    break;
                case "Auto":
                    binding.ivHeatingMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_auto_un));
                    binding.ivPump.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_auto_un));
                    break;
                case "Heating":
                    binding.ivHeatingMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_hot_un));
                    binding.ivPump.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_fire_un));
                    break;
            }
            isBtnPump = false;
            binding.btnPower.setSolidColor(Color.parseColor("#474747"));
            binding.tempSeekBar.setThumbRotatable(false);
            binding.tempSeekBar.setDraggingEnabled(false);
            binding.tempSeekBar.setProgress(0);
        }

        // A "--" mode reloads the bar with the "Cooling" setting, matching the icon chosen above.
        if (!mode.equals("--")) {
            binding.tempSeekBar.reload(mode);
        } else {
            binding.tempSeekBar.reload("Cooling");
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_heat_pump;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the application context, the same context used in onViewCreated.
        // Unregistering from a different context than the one used for registration throws.
        getActivity().getApplicationContext().unregisterReceiver(pumpClickReceiver);

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter("DeviceHeatPump_move");


        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The registration is
        // undone in onDestroyView.
        ContextCompat.registerReceiver(getActivity().getApplicationContext(), pumpClickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The views and adapter must exist before the observers in setCallback can fire.
        // requestDeviceArgs also needs mCurrentDevice to already hold a device.
        initView();
        initListener();
        setCallback();
        requestDeviceArgs();
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        viewModel.heatPumpList.removeObserver(mHeatPumpDeviceObserver);
        viewModel.heatPumpArgs.removeObserver(mHeatPumpDeviceArgsObserver);
        viewModel.heatPumpDevice.removeObserver(mHeatPumpDeviceIndexObserver);
        viewModel.deviceMoreInfo.removeObserver(mDeviceMoreInfoModelObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentHeatPumpRequestObserver);
        viewModel.deviceModeResult.removeObserver(mDeviceModeObserver);
        viewModel.deviceEcoResult.removeObserver(mDeviceEcoModeObserver);
        viewModel.deviceButtonResult.removeObserver(this.mDeviceButtonObserver);
        viewModel.deviceTempResult.removeObserver(this.mDeviceTempObserver);
    }

    @Override
    public DeviceViewModel initViewModel() {
        // Scoped to the activity, so fragments of that activity share one DeviceViewModel. The
        // factory runs only when no instance exists yet.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DeviceViewModel.class);
    }

    private void showMoreInfoPopWindow(DeviceMoreInfoModel.data deviceInfo) {
        // The flag is cleared first so that later deviceMoreInfo values do not reopen the popup.
        isGetMoreInfo = false;
        BasePopupView customBottomMoreInfoPopup = new CustomBottomMoreInfoPopup(mContext, deviceInfo, new CustomBottomMoreInfoPopup.ICallback() {
            @Override
            public void clickCallBack(String data) {
                copySN(data);
            }
        });

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = true;
        popupInfo.hasBlurBg = false;
        // The popup cannot be closed by a tap outside it or by a back press.
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        customBottomMoreInfoPopup.popupInfo = popupInfo;
        customBottomMoreInfoPopup.show();
    }

    private void showZoneInfo() {
        try {
            // An index outside the list or a missing list throws inside the try and is only
            // printed, so no detail request is sent.
            if (mArgsModel.get(mZoneIndex) != null) {
                requestDeviceIndex(mArgsModel.get(mZoneIndex).getZoneId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
