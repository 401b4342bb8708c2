/*
 * Shows and edits the settings of one charger passed in as a serialized ChargerModel: charge mode,
 * work mode, max charge current, import load-balance limit and lamp brightness. On creation it
 * reads the model, attaches click listeners and LiveData observers, then issues the initial get
 * requests. It hides the balance and lamp sections when the model marks them absent or disabled.
 * Charge and work mode are edited in other activities launched for result with request codes 1 and
 * 2. Current and limit values are typed into a popup, range-checked and sent through the view
 * model, whose observers update the labels.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.OnSingleClickListener;
import com.valroto.foxcloud.net.model.WorkModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.net.model.charger.MaxCurrentRange;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.charger.DeviceChargerSettingActivityViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.xw.repo.BubbleSeekBar;

import java.util.HashMap;
import java.util.Map;

import unnamed.DeviceChargerSettingBinding;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

public class DeviceChargerSettingActivity extends BaseTopBarActivity<DeviceChargerSettingBinding
        , DeviceChargerSettingActivityViewModel> {
    /**
     * Charger read from the launching intent; onActivityResult updates its mode fields in place,
     * so the label helpers always read the latest values.
     */
    private ChargerModel chargerModel;
    /**
     * Last text entered in the edit popup; the set-result observers copy it into the matching
     * label, so it is assigned before the request is sent.
     */
    private String inputValue;
    /**
     * Fallback range for max charge current, 6 to 32, used until a server reply supplies one
     * through maxCurrentLiveData.
     */
    private MaxCurrentRange mCurrentRange = new MaxCurrentRange("6", "32");
    /**
     * Fallback load-balance range, 10 to 300, replaced when balanceLiveData carries a range.
     */
    private MaxCurrentRange mLoadBalanceRange = new MaxCurrentRange("10", "300");
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_charger_setting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the charge mode screen; a missing extra falls back to mode 1, which is
        // shown as plug and play.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            chargerModel.setMode(data.getIntExtra("chargeMode", 1));
            showChargerModeText();
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request code 2 is the PV linkage screen; the returned work mode is wrapped in a new
            // WorkModel marked enabled, defaulting to mode 0.
            chargerModel.setWorkMode(new WorkModel(true, data.getIntExtra("workMode", 0)));
            showWorkModeText();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTvTitle(getString(R.string.settings));
        chargerModel = (ChargerModel) getIntent().getSerializableExtra("chargerID_data");

        initListener();
        setCallback();

        showChargerModeText();
        showWorkModeText();

        // The count matches the get requests issued below: one for max current, plus one each for
        // an enabled import current control and an enabled lamp. With both enabled it is 3, with
        // neither it is 1.
        int requestCount = 1;
        if (chargerModel.getImportCurrentControl() != null && chargerModel.getImportCurrentControl().isEnable())
            requestCount++;
        if (chargerModel.getLamp() != null && chargerModel.getLamp().isEnable())
            requestCount++;
        mDialogViewModel.setMultiRequest(requestCount);
        showLoading();
        viewModel.getMaxCurrent(chargerModel.getSn(), mDialogViewModel);
        // Sections whose feature is missing or disabled are hidden instead of queried.
        if (chargerModel.getImportCurrentControl() != null && chargerModel.getImportCurrentControl().isEnable())
            viewModel.balanceGet(chargerModel.getSn(), mDialogViewModel);
        else binding.balanceLayout.setVisibility(View.GONE);
        if (chargerModel != null && chargerModel.getLamp() != null && chargerModel.getLamp().isEnable())
            viewModel.lampGet(chargerModel.getSn(), mDialogViewModel);
        else binding.lampLayout.setVisibility(View.GONE);
    }

    private void showChargerModeText() {
        // Mode 2 shows controlled and 3 shows locked; any other value, including the default 1,
        // shows plug and play.
        switch (chargerModel.getMode()) {
            case 2:
                binding.chargerModeText.setText(R.string.charger_status_controlled);
                break;
            case 3:
                binding.chargerModeText.setText(R.string.locked);
                break;
            default:
                binding.chargerModeText.setText(R.string.plug_and_play);
                break;
        }
    }

    private void showWorkModeText() {
        binding.workModeText.setText(chargerModel.getWorkModelValue());
    }

    private void setCallback() {
        // On a set reply the label takes inputValue from the popup and the reply message is
        // toasted.
        viewModel.currentSetResult.observe(this, baseResponse -> {
            binding.maxCurrentText.setText(inputValue);
            ToastUtils.showShort(baseResponse.getMsg());
        });

        // A range in the reply replaces mCurrentRange, so later popup input is checked against it;
        // a 6 to 16 range is shown as the range string followed by "6-16A".
        viewModel.maxCurrentLiveData.observe(this, maxChargeCurrent -> {
            if (maxChargeCurrent.getMaxChargeCurrent().getRange() != null) {
                mCurrentRange = maxChargeCurrent.getMaxChargeCurrent().getRange();
                binding.maxCurrentRangeText.setText(getString(R.string.pange)
                        + maxChargeCurrent.getMaxChargeCurrent().getRange().getMin() + "-"
                        + maxChargeCurrent.getMaxChargeCurrent().getRange().getMax() + "A");
            }
            binding.maxCurrentText.setText(maxChargeCurrent.getMaxChargeCurrent().getValue());
        });

        // A value of "0" means load balancing is off: the range row is hidden and the switch
        // unchecked. Any other value, such as "40", checks the switch and shows the row. The range
        // text here has no unit suffix.
        viewModel.balanceLiveData.observe(this, balanceModel -> {
            if (balanceModel.getMaxLimitCurrent() != null && balanceModel.getMaxLimitCurrent().getRange() != null) {
                mLoadBalanceRange = balanceModel.getMaxLimitCurrent().getRange();
                binding.balanceRangeText.setText(getString(R.string.pange)
                        + balanceModel.getMaxLimitCurrent().getRange().getMin() + "-"
                        + balanceModel.getMaxLimitCurrent().getRange().getMax());
            }
            binding.balanceRangeLayout.setVisibility(balanceModel.getValue().equals("0") ? View.GONE : View.VISIBLE);
            binding.balanceSwitch.setChecked(!balanceModel.getValue().equals("0"));
            binding.balanceValueText.setText(balanceModel.getValue());
        });

        viewModel.balanceSetResult.observe(this, baseResponse -> {
            binding.balanceValueText.setText(inputValue);
            ToastUtils.showShort(baseResponse.getMsg());
        });

        // The brightness value from the reply sets the seek bar position.
        viewModel.lampLiveData.observe(this, lampModel -> binding.lampSeekBar.setProgress(lampModel.getBrightness().getValue()));

        viewModel.lampSetResult.observe(this, baseResponse -> {
            // nothing is shown after a brightness change
        });
    }

    private void initListener() {
        // Opens the charge mode screen with the serial number and current mode; the result returns
        // in onActivityResult under request code 1.
        binding.chargeModeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(DeviceChargerSettingActivity.this, ChargeModeActivity.class);
                intent.putExtra("chargerID", chargerModel.getSn());
                intent.putExtra("chargeMode", chargerModel.getMode());
                startActivityForResult(intent, 1);
            }
        });

        binding.pvLinkageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(DeviceChargerSettingActivity.this, ChargerPVLinkageActivity.class);
                intent.putExtra("chargerID", chargerModel.getSn());
                intent.putExtra("workMode", chargerModel.getWorkMode().getMode());
                startActivityForResult(intent, 2);
            }
        });

        // Tapping a value label opens the input popup; index 0 edits max charge current and 1
        // edits the load-balance limit.
        binding.maxCurrentText.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                edit(0);
            }
        });

        binding.balanceValueText.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                edit(1);
            }
        });

        binding.lampSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                super.getProgressOnActionUp(bubbleSeekBar, progress, progressFloat);
                KLog.e("lapm: " + progress);
                Map<String, Object> map = new HashMap<>();
                map.put("chargerID", chargerModel.getSn());
                map.put("brightness", progress);
                showLoading();
                viewModel.lampSet(map, mDialogViewModel);
            }
        });

        // Turning the switch off sends a limit of "0", the value the balanceLiveData observer
        // reads as off. Turning it on only reveals the range row; a limit is sent only once one is
        // entered in the popup.
        binding.balanceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.balanceRangeLayout.setVisibility(View.GONE);

                Map<String, Object> map = new HashMap<>();
                map.put("chargerID", chargerModel.getSn());
                map.put("maxLimitCurrent", "0");
                showLoading();
                viewModel.balanceSet(map, mDialogViewModel);
            } else binding.balanceRangeLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Builds a centered input popup whose title and hint depend on index and whose callback
     * validates and sends the value. Input must be numeric and within the current range, bounds
     * included. With the default 6 to 32 range, "32" is sent, while "40" and "5" are rejected with
     * a toast and no request.
     */
    private void edit(final int index) {
        BasePopupView basePopupView = new CustomCenterInputPopup(mContext,
                index == 0 ? getString(R.string.max_charge_current) : getString(R.string.max_imported_limit_current),
                index == 0 ? "Enter the Max charger current" : "Enter the max imported limit current",
                value -> {
                    inputValue = value;

                    if (index == 0) {
                        if (!Utils.isNumeric(value)) {
                            ToastUtils.showShort(R.string.please_enter_the_number_type);
                            return;
                        }
                        if (mCurrentRange.getMinValue() > Integer.valueOf(value)
                                || mCurrentRange.getMaxValue() < Integer.valueOf(value)) {
                            ToastUtils.showShort(R.string.out_of_range_please_re_enter);
                            return;
                        }

                        // The request carries the charger serial number and the new
                        // maxChargeCurrent as the entered string.
                        Map<String, Object> map = new HashMap<>();
                        map.put("chargerID", chargerModel.getSn());
                        map.put("maxChargeCurrent", value);
                        showLoading();
                        viewModel.currentSet(map, mDialogViewModel);
                    } else {
                        if (!Utils.isNumeric(value)) {
                            ToastUtils.showShort(R.string.please_enter_the_number_type);
                            return;
                        }
                        if (mLoadBalanceRange.getMinValue() > Integer.valueOf(value)
                                || mLoadBalanceRange.getMaxValue() < Integer.valueOf(value)) {
                            ToastUtils.showShort(R.string.out_of_range_please_re_enter);
                            return;
                        }

                        // The limit is sent as maxLimitCurrent, the same key the switch uses with
                        // "0" to turn balancing off.
                        Map<String, Object> map = new HashMap<>();
                        map.put("chargerID", chargerModel.getSn());
                        map.put("maxLimitCurrent", value);
                        showLoading();
                        viewModel.balanceSet(map, mDialogViewModel);
                    }
                });
        PopupInfo info = new PopupInfo();
        info.isDismissOnTouchOutside = true;
        // The popup is capped at 80% of the window width, so 864 px on a 1080 px window, and
        // closes when touched outside.
        info.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        info.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = info;
        basePopupView.show();
    }

    @Override
    public DeviceChargerSettingActivityViewModel initViewModel() {
        return new DeviceChargerSettingActivityViewModel(getApplication(), this);
    }
}
