/*
 * Shows and controls one heat pump, identified by the serial number and id passed in the launching
 * Intent, with one horizontal tab per zone. Reads follow a fixed chain: requestDeviceArgs loads
 * the zone list, the deviceArgs observer stores it and calls showZoneInfo, and that requests the
 * selected zone's detail, which the heatPumpDevice observer draws onto the dial, rows and labels.
 * Every write (mode, eco/silent, on/off button, dial temperature) goes through the view model. On
 * a zero errno it restarts that chain, so the screen always redraws from fresh server data rather
 * than from local state. mZoneIndex, mArgsModel and heatPumpDevice are shared by all handlers, and
 * the zone at index 3 is drawn through the DHW path instead of the mode/eco path.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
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
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewHeatPumpDetailViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityOverviewHeatPumpDetailBinding;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.HeatPumpZoneAdapter;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class OverviewHeatPumpDetailActivity extends BaseTopBarActivity<ActivityOverviewHeatPumpDetailBinding, OverviewHeatPumpDetailViewModel> {


    /**
     * Device id from the launching Intent's "deviceID" extra.
     */
    private String mCurrentId;
    /**
     * Serial number from the "deviceSN" extra, sent as "sn" in every request and passed to each
     * child screen.
     */
    private String mCurrentSn;
    /**
     * Last master mode drawn by changeMode, handed to ModeSelectActivity as its current selection.
     */
    private String mCurrentMode;
    /**
     * Last eco/silent value drawn by changeEco, handed to EcoOrSilentActivity.
     */
    private String mCurrentEco;
    /**
     * Latest zone detail; setDhw and changeMode read its low and high temperatures, so it must be
     * set before either runs.
     */
    private HeatPumpDeviceModel heatPumpDevice;
    private HeatPumpZoneAdapter mAdapter;
    /**
     * Local copy of the zone's on/off state, set from the server status and flipped by the button
     * so the next click sends the opposite value.
     */
    private boolean isBtnPump = false;
    /**
     * Disinfection flag of the last DHW detail; it picks the dial offset and reload key and is
     * passed to the disinfection screen and settings dialog.
     */
    private boolean isDisinfect;

    /**
     * Index into mArgsModel of the selected zone; it is kept across reloads, so a refresh redraws
     * the same tab.
     */
    private int mZoneIndex = 0;
    /**
     * Last temperature in whole degrees, from the zone detail or from a drag broadcast, passed to
     * the plus/minus handlers.
     */
    private int mProgress;
    /**
     * Last "isStopNsv" extra from a drag broadcast; "stopNsv" locks pull-to-refresh and "canNsv"
     * unlocks it and sends the temperature.
     */
    private String stopNsv = "canNsv";

    private PumpSettingDialog pumpSettingDialog;
    /**
     * Zone list from the last deviceArgs response; null until the first one arrives.
     */
    private List<HeatPumpArgsModel.data> mArgsModel;
    private final BroadcastReceiver pumpClickReceiver = new PumpMoveReceiver();

    /**
     * Receives the dial's "DeviceHeatPump_move" broadcasts. While a drag is in progress it only
     * locks pull-to-refresh, and on release it sends the "progress" extra as the selected zone's
     * new temperature.
     */
    class PumpMoveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("DeviceHeatPump_move".equals(intent.getAction())) {
                // Reads the zone from mArgsModel, so a broadcast is only handled correctly after
                // the zone list has loaded.
                HeatPumpArgsModel.data data = mArgsModel.get(mZoneIndex);
                Map<String, Object> params = new HashMap<>();
                params.put("sn", mCurrentSn);
                params.put("zoneId", data.getZoneId());
                params.put("temperature", String.valueOf(intent.getIntExtra("progress", 0)));

                // An extra that is missing or other than the two known values does nothing, apart
                // from updating mProgress below.
                stopNsv = intent.getStringExtra("isStopNsv");
                mProgress = intent.getIntExtra("progress", 0);
                // Refresh is disabled so the swipe gesture cannot start a reload while the dial is
                // being dragged.
                if (stopNsv != null && stopNsv.equals("stopNsv")) {
                    binding.refreshLayout.setEnabled(false);
                } else if ("canNsv".equals(stopNsv)) {
                    binding.refreshLayout.setEnabled(true);
                    // 收到信息，调用滑动的请求接口
                    showLoading();
                    // Sent only once the drag ends; for example, progress 48 goes out as
                    // temperature "48" for the current zone, and tempResult then triggers a
                    // reload.
                    viewModel.setDeviceTemp(params, mDialogViewModel);
                }
            }
        }
    }


    /**
     * Opens the mode picker. Field initializers register it before the activity starts, which the
     * Activity Result API requires. The launch input is ignored and the current mode is passed
     * instead.
     */
    private final ActivityResultLauncher<String> mLauncherMode = registerForActivityResult(new ActivityResultContract<String, String>() {

        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(context, ModeSelectActivity.class);
            intent.putExtra("mCurrentHeatingMode", mCurrentMode);
            return intent;
        }

        @Override
        public String parseResult(int resultCode, Intent result) {
            // Cancel or no data yields null, which the callback treats as no change.
            if (resultCode == RESULT_OK && result != null) {
                return result.getStringExtra("isMode");
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String result) {
            if (result == null) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("sn", mCurrentSn);
            // The chosen mode is sent as "masterModel"; modeResult then reloads the device.
            params.put("masterModel", result);
            showLoading();
            viewModel.setDeviceMode(params, mDialogViewModel);
        }
    });

    /**
     * Same pattern as the mode launcher, but for the eco/silent picker; the result is sent as
     * "slaveModel".
     */
    private final ActivityResultLauncher<String> mLauncherECO = registerForActivityResult(new ActivityResultContract<String, String>() {

        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(context, EcoOrSilentActivity.class);
            intent.putExtra("currentEcoMode", mCurrentEco);
            return intent;
        }

        @Override
        public String parseResult(int resultCode, Intent result) {
            if (resultCode == RESULT_OK && result != null) {
                return result.getStringExtra("ecoMode");
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String result) {
            if (result == null) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("sn", mCurrentSn);
            params.put("slaveModel", result);
            showLoading();
            viewModel.setDeviceEco(params, mDialogViewModel);
        }
    });

    /**
     * Opens the disinfection screen with the serial number and current disinfect flag. The only
     * reply that matters is the "disinfectionBack" string.
     */
    private final ActivityResultLauncher<String> mLauncherDisinfection = registerForActivityResult(new ActivityResultContract<String, Object>() {

        @Override
        public Object parseResult(int resultCode, Intent intent) {

            if (resultCode == RESULT_OK && intent != null) {
                return intent.getStringExtra("disinfectionBack");
            }
            return null;
        }

        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(mContext, DisinfectionActivity.class);
            intent.putExtra("sn", mCurrentSn);
            intent.putExtra("isDisinfect", isDisinfect);
            return intent;
        }
    }, new ActivityResultCallback<Object>() {
        @Override
        public void onActivityResult(Object result) {
            if (result == null) {
                return;
            }
            // Only the exact string "true" reloads; any other reply leaves the screen as it is.
            if (result.equals("true")) {
                requestDeviceArgs();
            }
        }
    });

    /**
     * The receiver is registered here and unregistered in onDestroy, so it exists only for the
     * activity's lifetime.
     */
    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册广播接收器
        IntentFilter intentFilter = new IntentFilter("DeviceHeatPump_move");
        // Registered on the application context with RECEIVER_NOT_EXPORTED, so only broadcasts
        // from this app reach it; onDestroy must unregister on the same context.
        ContextCompat.registerReceiver(getApplicationContext(), pumpClickReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Both extras must be read before any request, because every request takes its "sn" from
        // mCurrentSn.
        mCurrentId = getIntent().getStringExtra("deviceID");
        mCurrentSn = getIntent().getStringExtra("deviceSN");

        // Views and the adapter are created first, then listeners, then observers, so the first
        // response always finds them ready.
        initView();
        initListener();
        setCallback();

        // Starts the load chain described in the overview.
        requestDeviceArgs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the application-context registration in onCreate; skipping it would keep this
        // receiver, and the activity it points to, registered after the screen closes.
        getApplicationContext().unregisterReceiver(pumpClickReceiver);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_heat_pump_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OverviewHeatPumpDetailViewModel initViewModel() {
        return new OverviewHeatPumpDetailViewModel(getApplication(), this);
    }

    /**
     * Shows the success toast, then copies the text to the system clipboard; it is called with the
     * text the more-info popup reports.
     */
    private void copySN(String sn) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(mContext, sn);
    }

    /**
     * Wires every tap on the screen. Each handler reads mZoneIndex and mArgsModel at click time,
     * so they act on whichever zone is selected then.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // 设置下拉刷新动画距离顶部的距离
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        // 设置下拉刷新的动画图标颜色
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // A pull reloads the device through refresh, which also arms the spinner-stop counter.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // 加热曲线温度增加
        binding.iconSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the last known temperature to the dial's increment method; iconEight
                // below does the same with the decrement method.
                binding.progressCircle.setProgressAdd(mProgress);
            }
        });

        // 加热曲线温度减少
        binding.iconEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.progressCircle.setProgressDelete(mProgress);
            }
        });


        // 按钮点击
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the on/off request for the selected zone; the new state is the inverse of
                // isBtnPump.
                HeatPumpArgsModel.data data = mArgsModel.get(mZoneIndex);
                Map<String, Object> params = new HashMap<>();
                params.put("sn", mCurrentSn);
                params.put("zoneId", data.getZoneId());
                // For the DHW zone, setDhw redraws the dial at once, before the server answers;
                // other zones only change after the reload that buttonResult triggers.
                if (mZoneIndex == 3) {
                    // 改为DHW模式
                    if (!isBtnPump) {
                        setDhw(true);
                        params.put("button", true);
                        showLoading();
                        viewModel.setDeviceButton(params, mDialogViewModel);
                        isBtnPump = true;
                    } else {
                        setDhw(false);
                        params.put("button", false);
                        showLoading();
                        viewModel.setDeviceButton(params, mDialogViewModel);
                        isBtnPump = false;
                    }
                } else {
                    // Flipping isBtnPump here makes a second tap send the opposite value even
                    // before the reload resets it from the server status.
                    if (!isBtnPump) {
                        isBtnPump = true;
                        params.put("button", true);
                    } else {
                        isBtnPump = false;
                        params.put("button", false);
                    }
                    showLoading();
                    viewModel.setDeviceButton(params, mDialogViewModel);
                }

            }
        });

        // 改变模式
        binding.rowFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null input is ignored; createIntent reads mCurrentMode instead.
                mLauncherMode.launch(null);
            }
        });

        // 改变eco和silent模式
        binding.rowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLauncherECO.launch(null);
            }
        });

        // 更多信息
        binding.panelSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests extra device info; the deviceMore observer opens the popup or shows the
                // offline toast.
                Map<String, Object> params = new HashMap<>();
                params.put("sn", mCurrentSn);
                showLoading();
                viewModel.getDeviceMore(params, mDialogViewModel);
            }
        });

        // 创建新日程
        binding.rowFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到新建日程页面，这里需要传SN确认设备无误
                Intent intent = new Intent(mContext, ScheduleActivity.class);
                intent.putExtra("sn", mCurrentSn);
                startActivity(intent);

            }
        });

        // 创建假日模式
        binding.rowSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holiday screen gets the selected zone's id as well as the serial, unlike the
                // schedule screen, which gets only the serial.
                HeatPumpArgsModel.data data = mArgsModel.get(mZoneIndex);
                Intent intent = new Intent(mContext, HolidayModeActivity.class);
                intent.putExtra("sn", mCurrentSn);
                intent.putExtra("zoneId", data.getZoneId());
                startActivity(intent);
            }
        });

        // Launches the disinfection screen through SingleClickListener's onSingleClick rather than
        // a plain click listener.
        binding.rowTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                mLauncherDisinfection.launch(null);
            }
        });

        // 打开设置弹窗
        binding.iconNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on each open, with the zone id and disinfect flag as they
                // are at that open.
                HeatPumpArgsModel.data data = mArgsModel.get(mZoneIndex);
                pumpSettingDialog = new PumpSettingDialog(mContext, mCurrentSn, data.getZoneId(), isDisinfect);
                pumpSettingDialog.show();
            }
        });
    }


    /**
     * Sets up an empty horizontal zone list and a dial that starts at 0 with dragging and thumb
     * rotation off. It stays that way until the first zone detail turns it on.
     */
    private void initView() {
        setTvTitle(getString(R.string.heat_pump_small));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listView.setLayoutManager(layoutManager);
        mAdapter = new HeatPumpZoneAdapter();
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Selecting a tab stores its index and asks for that zone's detail at once; the
                // adapter is then told the chosen index and redrawn.
                mZoneIndex = position;
                showZoneInfo();
                mAdapter.setChooseIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Starts with an empty list; the deviceArgs observer replaces it with the real zones.
        mAdapter.addData(new ArrayList<>());
        binding.listView.setAdapter(mAdapter);

        binding.closeButton.setSolidColor(Color.parseColor("#474747"));
        binding.progressCircle.setDraggingEnabled(false);
        binding.progressCircle.setThumbRotatable(false);
        binding.progressCircle.setProgress(0);

    }

    /**
     * Sets the dialog view model's multiRequest to 1 before reloading; the multiRequest observer
     * stops the spinner once that value reads 0 or null.
     */
    private void refresh() {
        mDialogViewModel.setMultiRequest(1);
        requestDeviceArgs();
    }

    /**
     * Shows loading and asks for the zone list; the result arrives in the deviceArgs observer.
     */
    private void requestDeviceArgs() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", mCurrentSn);
        viewModel.getDeviceArgs(params, mDialogViewModel);
    }

    /**
     * Asks for one zone's detail by zone id; the result arrives in the heatPumpDevice observer,
     * which dismisses the loading view.
     */
    private void requestDeviceIndex(String zoneId) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", mCurrentSn);
        params.put("zoneId", zoneId);
        viewModel.getDeviceIndex(params, mDialogViewModel);
    }

    /**
     * Subscribes to every LiveData the view model and dialog view model expose, tied to this
     * activity's lifecycle.
     */
    private void setCallback() {
        viewModel.deviceArgs.observe(this, new Observer<HeatPumpArgsModel>() {
            @Override
            public void onChanged(HeatPumpArgsModel model) {
                // A response without data keeps the previous zone list and skips the detail
                // request.
                if (model.getData() == null) {
                    return;
                }
                mArgsModel = model.getData();
                mAdapter.setNewInstance(model.getData());
                // Reapplies the stored index so the same tab stays selected after a reload.
                mAdapter.setChooseIndex(mZoneIndex);
                mAdapter.notifyDataSetChanged();
                // If the new list is shorter than mZoneIndex, the get inside showZoneInfo throws,
                // the exception is caught, and no detail request is made.
                showZoneInfo();
            }
        });

        viewModel.heatPumpDevice.observe(this, new Observer<HeatPumpDeviceModel>() {
            @Override
            public void onChanged(HeatPumpDeviceModel model) {
                // Dismissed before the null check, so a response without data still clears the
                // loading view.
                dismissLoading();
                if (model.getData() == null) {
                    return;
                }
                // Must be assigned before setDhw or changeMode run below, since both read
                // temperatures from it.
                heatPumpDevice = model;

                // Index 3 shows the disinfection row and hides the mode and eco rows; every other
                // index does the reverse.
                if (mZoneIndex == 3) {
                    binding.rowTwo.setVisibility(View.VISIBLE);// 消毒
                    binding.rowFour.setVisibility(View.GONE);// 模式
                    binding.rowThree.setVisibility(View.GONE); // eco 模式

                    // isDisinfect is set here, before setDhw, because setDhw picks its reload key
                    // from it.
                    if (model.getData().isDisinfect()) {
                        isDisinfect = true;
                        binding.iconOne.setImageResource(R.mipmap.icon_mode_disinfection);// 消毒打开
                        binding.valueOne.setText("ON");
                        binding.labelFour.setVisibility(View.VISIBLE);
                        binding.labelFour.setText(R.string.hp_sterilizing);
                    } else {
                        isDisinfect = false;
                        binding.iconOne.setImageResource(R.mipmap.icon_mode_disinfection_un);// 消毒关闭
                        binding.valueOne.setText("OFF");
                        binding.labelFour.setVisibility(View.GONE);
                    }

                    // Status "on" turns the DHW dial on; any other value turns it off and sets
                    // isBtnPump false.
                    if (model.getData().getStatus().equals("on")) {
                        setDhw(true);
                        isBtnPump = true;
                    } else {
                        setDhw(false);
                        isBtnPump = false;
                    }

                    // Runs after setDhw, so a numeric heatAir replaces the 0 that setDhw(false)
                    // sets. A "--", null or non-numeric value leaves the dial as setDhw left it,
                    // and a parse failure is caught.
                    if (model.getData().getHeatAir() != null && !model.getData().getHeatAir().equals("--")) {
                        // 假如是消毒模式下
                        try {
                            if (isDisinfect) {
                                // The dial offset depends on disinfection: heatAir "65" gives
                                // progress 5 when disinfecting, while heatAir "45" without it
                                // gives 15. mProgress always keeps the raw value.
                                binding.progressCircle.setProgress(Integer.parseInt(model.getData().getHeatAir()) - 60);
                                mProgress = Integer.parseInt(model.getData().getHeatAir());
                            } else {
                                binding.progressCircle.setProgress(Integer.parseInt(model.getData().getHeatAir()) - 30);
                                mProgress = Integer.parseInt(model.getData().getHeatAir());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    binding.rowTwo.setVisibility(View.GONE);
                    binding.rowFour.setVisibility(View.VISIBLE);
                    binding.rowThree.setVisibility(View.VISIBLE);

                    // 转变模式
                    try {
                        // changeMode is wrapped in its own try so a failure there, such as a null
                        // status, does not stop the eco icon or the labels below from updating.
                        if (model.getData().getMasterModel() != null) {
                            changeMode(model.getData().getMasterModel(), model.getData().getStatus());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 转变模式
                    try {
                        if (model.getData().getEcoModel() != null) {
                            changeEco(model.getData().getEcoModel());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (model.getData().getHeatAir() != null && !model.getData().getHeatAir().equals("--")) {
                        // Offset per mode: Heating subtracts 20, so "45" gives 25, and Cooling or
                        // Auto subtract 5. Any other mode leaves the dial untouched but still
                        // updates mProgress, and a null mode throws into the catch.
                        try {
                            // 改变圆盘
                            switch (model.getData().getMasterModel()) {
                                case "Heating":
                                    binding.progressCircle.setProgress(Integer.parseInt(model.getData().getHeatAir()) - 20);
                                    break;
                                case "Cooling":
                                case "Auto":
                                    binding.progressCircle.setProgress(Integer.parseInt(model.getData().getHeatAir()) - 5);
                                    break;
                            }
                            mProgress = Integer.parseInt(model.getData().getHeatAir());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


                // The comparison ignores case; a state that is none of the three values leaves the
                // status label as it was.
                if (model.getData().getState().equalsIgnoreCase("normal")) { // 正常
                    StringFormatUtil.updateStatusTextView(mContext, binding.labelThree, "normal");
                } else if (model.getData().getState().equalsIgnoreCase("fault")) { // 错误
                    StringFormatUtil.updateStatusTextView(mContext, binding.labelThree, "fault");
                } else if (model.getData().getState().equalsIgnoreCase("offline")) { // 掉线
                    StringFormatUtil.updateStatusTextView(mContext, binding.labelThree, "offline");
                }
                // Shows the serial with a trailing ">"; the other labels copy server strings as
                // they are, with the schedule shown as begin-end.
                binding.valueEight.setText(model.getData().getSn() + ">");
                binding.valueFive.setText(model.getData().getWaterAir());
                binding.valueSix.setText(model.getData().getOutdoorAir());
                binding.valueSeven.setText(model.getData().getScheduleBeginTime() + "-" + model.getData().getScheduleEndTime());
                binding.valueThree.setText(model.getData().getHolidayModel());

            }
        });

        viewModel.deviceMore.observe(this, new Observer<DeviceMoreInfoModel>() {
            @Override
            public void onChanged(DeviceMoreInfoModel model) {
                // A missing body is reported as the device being offline and opens no popup.
                if (model.getData() == null) {
                    ToastUtils.showShort(getString(R.string.prompt_device_cannot_be_operated_offline));
                    return;
                }
                showMoreInfoPopWindow(model.getData());
            }
        });

        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only a null or 0 value stops the pull-to-refresh spinner; other counts leave it
                // running.
                if (integer == null || integer == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });

        viewModel.modeResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> baseResponse) {
                // All four write results share this rule: a nonzero errno shows the server message
                // and skips the reload, and zero reloads the whole zone list.
                if (baseResponse.getErrno() != 0) {
                    ToastUtils.showShort(baseResponse.getMsg());
                    return;
                }
                requestDeviceArgs();
            }
        });

        viewModel.ecoResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> baseResponse) {
                if (baseResponse.getErrno() != 0) {
                    ToastUtils.showShort(baseResponse.getMsg());
                    return;
                }
                requestDeviceArgs();
            }
        });

        viewModel.buttonResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> baseResponse) {
                if (baseResponse.getErrno() != 0) {
                    ToastUtils.showShort(baseResponse.getMsg());
                    return;
                }
                requestDeviceArgs();
            }
        });

        viewModel.tempResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> baseResponse) {
                if (baseResponse.getErrno() != 0) {
                    ToastUtils.showShort(baseResponse.getMsg());
                    return;
                }
                requestDeviceArgs();
            }
        });
    }

    /**
     * Draws the DHW dial's on or off look. It needs heatPumpDevice already set for the range
     * labels, and isDisinfect already set for the reload key.
     */
    private void setDhw(boolean isStart) {

        // Range labels come from the last zone detail, so after a button tap they show the old
        // range until the reload arrives.
        binding.labelOne.setText(heatPumpDevice.getData().getLowTemp() + "℃");
        binding.labelTwo.setText(heatPumpDevice.getData().getHighTemp() + "℃");
        // On enables dragging and thumb rotation and applies the active colours; off disables both
        // and resets progress to 0.
        if (isStart) {
            binding.progressCircle.setStartColor(Color.parseColor("#FF4B33"));
            binding.progressCircle.setEndColor(Color.parseColor("#FF7033"));
            binding.closeButton.setSolidColor(Color.parseColor("#FF7033"));
            binding.progressCircle.setThumbRotatable(true);
            binding.progressCircle.setDraggingEnabled(true);
            binding.iconFour.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_fire));
        } else {
            binding.closeButton.setSolidColor(Color.parseColor("#474747"));
            binding.iconFour.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_fire_un));
            binding.progressCircle.setThumbRotatable(false);
            binding.progressCircle.setDraggingEnabled(false);
            binding.progressCircle.setProgress(0);
        }
        // Reloads the dial with "DHW-dis" while disinfecting and "DHW" otherwise.
        if (isDisinfect) {
            binding.progressCircle.reload("DHW-dis");
        } else {
            binding.progressCircle.reload("DHW");
        }
    }

    /**
     * Draws the mode and on/off look for a non-DHW zone and records the mode for the mode picker.
     * A status other than "on" counts as off.
     */
    private void changeMode(String isCurrentMode, String isStart) {
        // Stored first so the mode picker always opens on the mode last drawn.
        mCurrentMode = isCurrentMode;
        binding.valueFour.setText(isCurrentMode);// 这里使用 mode
        binding.labelFour.setText(isCurrentMode);// 这里使用mode

        binding.labelOne.setText(heatPumpDevice.getData().getLowTemp() + "℃");
        binding.labelTwo.setText(heatPumpDevice.getData().getHighTemp() + "℃");

        // A null status throws here; the caller catches it, so nothing after this point in the
        // method runs.
        if (isStart.equals("on")) {
            switch (isCurrentMode) {
                case "Heating":
                    binding.iconThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_hot));
                    binding.progressCircle.setStartColor(Color.parseColor("#FF4B33"));
                    binding.progressCircle.setEndColor(Color.parseColor("#FF7033"));
                    binding.closeButton.setSolidColor(Color.parseColor("#FF7033"));
                    binding.iconFour.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_fire));
                    break;
                case "Cooling":
                // "--" is drawn exactly like Cooling, and the reload at the end also uses the
                // Cooling key for it.
                case "--":
                    binding.iconThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_cold));
                    binding.progressCircle.setStartColor(Color.parseColor("#00A0C3"));
                    binding.progressCircle.setEndColor(Color.parseColor("#70E4FF"));
                    binding.closeButton.setSolidColor(Color.parseColor("#4CCDED"));
                    binding.iconFour.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_cold));
                    break;
                case "Auto":
                    binding.iconThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_auto));
                    binding.progressCircle.setStartColor(Color.parseColor("#5C77FF"));
                    binding.progressCircle.setEndColor(Color.parseColor("#4FE1FF"));
                    binding.closeButton.setSolidColor(Color.parseColor("#5991FF"));
                    binding.iconFour.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_auto));
                    break;

            }
            // Runs for any mode string, so an unknown mode still enables dragging while keeping
            // the previous icons and colours.
            isBtnPump = true;
            binding.progressCircle.setThumbRotatable(true);
            binding.progressCircle.setDraggingEnabled(true);
        } else {
            switch (isCurrentMode) {
                case "Heating":
                    binding.iconThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mode_hot_un));
                    binding.iconFour.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_fire_un));
                    break;
                case "Cooling":
                case "--":
                    binding.iconThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_cooling_un));
                    binding.iconFour.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_cooling_un));
                    break;
                case "Auto":
                    binding.iconThree.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_auto_un));
                    binding.iconFour.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pump_auto_un));
                    break;
            }
            // Off always greys the button and resets the dial to 0, for any mode string.
            isBtnPump = false;
            binding.closeButton.setSolidColor(Color.parseColor("#474747"));
            binding.progressCircle.setThumbRotatable(false);
            binding.progressCircle.setDraggingEnabled(false);
            binding.progressCircle.setProgress(0);
        }

        // Any mode other than "--", including an unknown one, is passed to the dial's reload as it
        // stands.
        if (!isCurrentMode.equals("--")) {
            binding.progressCircle.reload(isCurrentMode);
        } else {
            binding.progressCircle.reload("Cooling");
        }
    }

    // eco + silent + closed 模式
    private void changeEco(String isCurrentEco) {
        // Shows the raw value and stores it for the eco picker, whatever the string is.
        binding.valueTwo.setText(isCurrentEco);
        mCurrentEco = isCurrentEco;
        // "Eco" and "--" share one icon; a string outside the four listed keeps the previous icon.
        if (isCurrentEco.equals("Eco")) {
            binding.iconTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eco_pv));
        } else if (isCurrentEco.equals("Silent")) {
            binding.iconTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_silent));
        } else if (isCurrentEco.equals("Closed")) {
            binding.iconTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_closed));
        } else if (isCurrentEco.equals("--")) {
            binding.iconTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eco_pv));
        }
    }

    /**
     * Shows the more-info bottom popup, whose callback copies the text it reports. The popup can
     * only be closed from inside, since outside taps and Back are both turned off.
     */
    private void showMoreInfoPopWindow(DeviceMoreInfoModel.data data) {
        BasePopupView popupView = new CustomBottomMoreInfoPopup(mContext, data, new CustomBottomMoreInfoPopup.ICallback() {
            @Override
            public void clickCallBack(String content) {
                copySN(content);
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = true;
        popupInfo.hasBlurBg = false;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);// 透明背景
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Requests the detail of the zone at mZoneIndex. A null mArgsModel, an out-of-range index or a
     * failed lookup is caught and makes no request.
     */
    private void showZoneInfo() {
        try {
            // A null list entry is skipped without a request.
            if (mArgsModel.get(mZoneIndex) != null) {
                requestDeviceIndex(mArgsModel.get(mZoneIndex).getZoneId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
