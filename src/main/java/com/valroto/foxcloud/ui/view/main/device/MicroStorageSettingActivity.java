/*
 * Shows and edits two battery state-of-charge limits for one device, shows whether a mode
 * scheduler is enabled, and links to advanced inverter settings. onCreate reads the device ID from
 * the launching intent and registers the LiveData observers and click listeners before request()
 * starts the fetches. The minSoc LiveData is shared state for the whole screen: both edit dialogs
 * read the current value and allowed range from it, and each save sends both limits, taking the
 * unedited one from that cached model. Taps on the scheduler status open one of two screens,
 * chosen by a flag in the scheduler model.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.battery.MinSocModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.ui.view.main.ModeSchedulerManuallySettingActivity;
import com.valroto.foxcloud.ui.view.main.quicksetting.ModeSchedulerActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.MicroStorageSettingViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.Map;

import unnamed.MicroStorageSettingBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class MicroStorageSettingActivity extends BaseTopBarActivity<MicroStorageSettingBinding, MicroStorageSettingViewModel> {
    /**
     * Device ID taken from the "deviceID" extra; it is null if the extra is absent. It is passed
     * to every fetch and save and to each screen opened from here.
     */
    private String id;
    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_micro_storage_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("deviceID");
        initView();
        initListener();
        setCallback();
        request();
    }

    /**
     * Binds the two LiveData fields to the labels. For minSoc, a null model clears both labels;
     * otherwise each value gets a percent sign, so a minGridSOC of 20 shows as "20%".
     */
    private void setCallback() {
        viewModel.minSoc.observe(this, new Observer<MinSocModel>() {
            @Override
            public void onChanged(MinSocModel minSocModel) {
                if (minSocModel == null) {
                    binding.tvBatteryReserve.setText("");
                    binding.tvSystemMinSoc.setText("");
                } else {
                    binding.tvBatteryReserve.setText(minSocModel.getMinGridSOC() + "%");
                    binding.tvSystemMinSoc.setText(minSocModel.getMinSOC() + "%");
                }

            }
        });
        // A null scheduler model leaves the row as it is. When the model reports support, the
        // status shows enable or disable, the label turns white and the tap listener is attached.
        // Otherwise the status is emptied, the label is dimmed and the listener is removed, so
        // tapping does nothing.
        viewModel.schedulerMode.observe(this, new Observer<SchedulerModeModel>() {
            @Override
            public void onChanged(SchedulerModeModel schedulerModeModel) {
                if (schedulerModeModel == null) {
                    return;
                }
                if (schedulerModeModel.isSupport()) {
                    binding.tvModeSchedulerStatus.setText(schedulerModeModel.isEnable() ? mContext.getString(R.string.enable) : mContext.getString(R.string.disable));
                    binding.tvModeSchedulerLabel.setTextColor(mContext.getColor(R.color._FFFFFF));
                    binding.tvModeSchedulerStatus.setOnClickListener(modeSchedulerListener);
                } else {
                    binding.tvModeSchedulerStatus.setText("");
                    binding.tvModeSchedulerLabel.setTextColor(mContext.getColor(R.color._30FFFFFF));
                    binding.tvModeSchedulerStatus.setOnClickListener(null);
                }
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.settings));
    }

    private void initListener() {
        // The reserve row opens an input dialog prefilled with the cached minGridSOC. If no SOC
        // data has loaded yet, an offline toast is shown instead.
        binding.layoutBatteryReserve.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.minSoc.getValue() == null) {
                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                    return;
                }
                // The popup receives two callbacks that apply the same checks. The ResultCallback2
                // returns true only for acceptable input, and the ResultCallback checks the input
                // again before it saves.
                BasePopupView popupView = new CustomCenterInputPopup(mContext, mContext.getString(R.string.battery_reserve_capacity), "",
                        String.valueOf(viewModel.minSoc.getValue().getMinGridSOC()), InputType.TYPE_CLASS_NUMBER,
                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String result) {
                                // With no range, the input is dropped silently here; the validator
                                // below shows the offline toast for that case.
                                if (viewModel.minSoc.getValue().getMinGridSOCRange() == null) return;
                                // Empty text and text of 10 or more characters are ignored. Up to
                                // 9 digits, at most 999,999,999, stays inside the int range for
                                // Integer.parseInt.
                                if (TextUtils.isEmpty(result) || result.length() >= 10) {
                                    return;
                                }
                                int value = Integer.parseInt(result);
                                // Both range ends are inclusive. For a range of 10 to 100,
                                // entering 5 shows the range toast with 10 and 100 and nothing is
                                // sent.
                                if (value < viewModel.minSoc.getValue().getMinGridSOCRange().getMin() ||
                                        value > viewModel.minSoc.getValue().getMinGridSOCRange().getMax()) {
                                    ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_on_grid_range,
                                            viewModel.minSoc.getValue().getMinGridSOCRange().getMin(), viewModel.minSoc.getValue().getMinGridSOCRange().getMax()));
                                    return;
                                }
                                // Sends the new reserve together with the cached minSOC unchanged,
                                // with type 1 forwarded to the view model. The label is updated
                                // only when the callback result is non-negative; for example, a
                                // result of 30 shows "30%".
                                setBatterySoc(id, viewModel.minSoc.getValue().getMinSOC(), value, 1, new ResultCallback<Integer>() {
                                    @Override
                                    public void callBack(Integer result) {
                                        if (result >= 0) {
                                            binding.tvBatteryReserve.setText(result + "%");
                                        }
                                    }
                                });
                            }
                        }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String result) {
                        // Returns false with the offline toast when no range is known, false for
                        // empty or over-long input, false with the range toast when the value is
                        // out of bounds, and true otherwise.
                        if (viewModel.minSoc.getValue().getMinGridSOCRange() == null) {
                            ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                            return false;
                        }
                        if (TextUtils.isEmpty(result) || result.length() >= 10) {
                            return false;
                        }
                        int value = Integer.parseInt(result);
                        if (value < viewModel.minSoc.getValue().getMinGridSOCRange().getMin() ||
                                value > viewModel.minSoc.getValue().getMinGridSOCRange().getMax()) {
                            ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_on_grid_range,
                                    viewModel.minSoc.getValue().getMinGridSOCRange().getMin(), viewModel.minSoc.getValue().getMinGridSOCRange().getMax()));
                            return false;
                        }
                        return true;
                    }
                });
                // The popup gets a blurred background and a transparent navigation bar. Its
                // maximum width is 80% of the window width, truncated to int, so a 1080 px window
                // gives 864.
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(MicroStorageSettingActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        });
        // This row mirrors the reserve row but edits minSOC, checks it against getMinSOCRange, and
        // uses that range's own toast message.
        binding.layoutSystemMinSoc.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.minSoc.getValue() == null) {
                    ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                    return;
                }
                BasePopupView popupView = new CustomCenterInputPopup(mContext, mContext.getString(R.string.system_min_soc), "",
                        String.valueOf(viewModel.minSoc.getValue().getMinSOC()), InputType.TYPE_CLASS_NUMBER,
                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String result) {
                                if (viewModel.minSoc.getValue().getMinSOCRange() == null) return;
                                if (TextUtils.isEmpty(result) || result.length() >= 10) {
                                    return;
                                }
                                int value = Integer.parseInt(result);
                                if (value < viewModel.minSoc.getValue().getMinSOCRange().getMin() ||
                                        value > viewModel.minSoc.getValue().getMinSOCRange().getMax()) {
                                    ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_range,
                                            viewModel.minSoc.getValue().getMinSOCRange().getMin(), viewModel.minSoc.getValue().getMinSOCRange().getMax()));
                                    return;
                                }
                                // Here the edited value is sent as minSOC and the cached
                                // minGridSOC is sent unchanged, with type 2.
                                setBatterySoc(id, value, viewModel.minSoc.getValue().getMinGridSOC(), 2, new ResultCallback<Integer>() {
                                    @Override
                                    public void callBack(Integer result) {
                                        if (result >= 0) {
                                            binding.tvSystemMinSoc.setText(result + "%");
                                        }
                                    }
                                });
                            }
                        }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String result) {
                        if (viewModel.minSoc.getValue().getMinSOCRange() == null) {
                            ToastUtils.showShort(R.string.prompt_device_cannot_be_operated_offline);
                            return false;
                        }
                        if (TextUtils.isEmpty(result) || result.length() >= 10) {
                            return false;
                        }
                        int value = Integer.parseInt(result);
                        if (value < viewModel.minSoc.getValue().getMinSOCRange().getMin() ||
                                value > viewModel.minSoc.getValue().getMinSOCRange().getMax()) {
                            ToastUtils.showShort(mContext.getString(R.string.prompt_quick_setting_min_soc_range,
                                    viewModel.minSoc.getValue().getMinSOCRange().getMin(), viewModel.minSoc.getValue().getMinSOCRange().getMax()));
                            return false;
                        }
                        return true;
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(MicroStorageSettingActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        });
        // Unlike the other rows, this one uses a plain View.OnClickListener. It opens the advanced
        // inverter settings for this device with isPlant set to false.
        binding.layoutAdvancedSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", id);
                intent.putExtra("isPlant", false);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shows the loading indicator once and starts both fetches with the shared dialog view model;
     * the results arrive through the observers set in setCallback.
     */
    private void request() {
        showLoading();
        viewModel.getBatterySoc(id, mDialogViewModel);
        viewModel.getSchedulerStatus(id, mDialogViewModel);
    }

    /**
     * Every save sends deviceID, minSOC and minGridSOC together, even when only one of them
     * changed. The type and callback are handed on to the view model unchanged.
     */
    public void setBatterySoc(String id, int minSoc, int minGridSoc, int type, ResultCallback<Integer> callback) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("deviceID", id);
        params.put("minSOC", minSoc);
        params.put("minGridSOC", minGridSoc);
        viewModel.setBatterySoc(params, mDialogViewModel, type, callback);
    }

    /**
     * This listener is attached only while the scheduler reports support. It opens
     * ModeSchedulerActivity with gridFlag true when isOctopusSupport is set, and the manual
     * scheduler screen with only the device ID otherwise, including when the model is null.
     */
    private final SingleClickListener modeSchedulerListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            if (viewModel.schedulerMode.getValue() != null && viewModel.schedulerMode.getValue().isOctopusSupport()) {
                Intent intent = new Intent(mContext, ModeSchedulerActivity.class);
                intent.putExtra("deviceID", id);
                intent.putExtra("gridFlag", true);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, ModeSchedulerManuallySettingActivity.class);
                intent.putExtra("deviceID", id);
                mContext.startActivity(intent);
            }
        }
    };

    @Override
    public MicroStorageSettingViewModel initViewModel() {
        // The view model is built directly from the application and this activity, not through a
        // ViewModelProvider.
        return new MicroStorageSettingViewModel(getApplication(), this);
    }
}
