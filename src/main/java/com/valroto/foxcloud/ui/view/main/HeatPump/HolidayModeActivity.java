/*
 * Shows and toggles two holiday switches of a heat pump, home and away, for the device whose sn
 * and zoneId arrive as intent extras. On creation it requests the device index, and the
 * heatPumpDevice observer copies the two holiday flags into switch1 and switch2 and their check
 * images. Tapping a check image sends the opposite state to the view model and marks which switch
 * is pending. The holidayModeButton observer then flips that switch and its image only when the
 * response reports errno 0, and clears both pending marks either way. Two other icons open the
 * detail screens, passing the current switch state as isButton.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpDeviceModel;
import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.HolidayModeBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

/**
 * <pre>
 * desc   : Holiday Mode
 * </pre>
 */
public class HolidayModeActivity extends BaseTopBarActivity<HolidayModeBinding, HolidayViewModel> {

    /**
     * Device identifiers read from the launching intent; sn goes into every request and to the
     * detail screens, while zoneId is used only in the initial device-index request.
     */
    private String sn;
    private String zoneId;

    /**
     * Last known state of the home (switch1) and away (switch2) toggles, as reported by the device
     * or changed by a successful toggle response; each click sends the negation of these values.
     */
    private boolean switch1;
    private boolean switch2;

    /**
     * Pending marks that tell the response observer which toggle the latest request belongs to;
     * both are reset after every response, whether it succeeded or failed.
     */
    private boolean isSwitch1 = false;
    private boolean isSwitch2 = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_holiday_mode;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
        setCallback();

    }

    private void setCallback() {
        // Example: switch1 is false, the user taps ivCheck3, and isSwitch1 becomes true; an errno
        // 0 reply turns switch1 true and shows the checked image, while any other errno shows the
        // server message and leaves switch1 false.
        viewModel.holidayModeButton.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse == null) {
                    return;
                }
                if (objectBaseResponse.getErrno() == 0) {
                    if (isSwitch2) {
                        if (switch2) {
                            binding.ivCheck4.setImageResource(R.drawable.image_time_charger_check_false);
                            switch2 = false;
                        } else {
                            binding.ivCheck4.setImageResource(R.drawable.image_time_charger_check_true);
                            switch2 = true;
                        }
                    }
                    if (isSwitch1) {
                        if (switch1) {
                            binding.ivCheck3.setImageResource(R.drawable.image_time_charger_check_false);
                            switch1 = false;
                        } else {
                            binding.ivCheck3.setImageResource(R.drawable.image_time_charger_check_true);
                            switch1 = true;
                        }
                    }
                } else {
                    ToastUtils.showShort(objectBaseResponse.getMsg());
                }
                // Cleared on both outcomes, so the next response acts only on the toggle tapped
                // before it.
                isSwitch1 = false;
                isSwitch2 = false;
            }
        });
        // Device data overwrites both switches and both images each time this value is posted, so
        // the screen then mirrors the server state rather than any local toggling.
        viewModel.heatPumpDevice.observe(this, new Observer<HeatPumpDeviceModel>() {
            @Override
            public void onChanged(HeatPumpDeviceModel heatPumpDeviceModel) {
                if (heatPumpDeviceModel == null) {
                    return;
                }
                if (heatPumpDeviceModel.getData().isHolidayHomeModel()) {
                    binding.ivCheck3.setImageResource(R.drawable.image_time_charger_check_true);
                    switch1 = true;
                } else {
                    binding.ivCheck3.setImageResource(R.drawable.image_time_charger_check_false);
                    switch1 = false;
                }
                if (heatPumpDeviceModel.getData().isHolidayAwayModel()) {
                    binding.ivCheck4.setImageResource(R.drawable.image_time_charger_check_true);
                    switch2 = true;
                } else {
                    binding.ivCheck4.setImageResource(R.drawable.image_time_charger_check_false);
                    switch2 = false;
                }
            }
        });
    }

    private void initView() {
        // getStringExtra gives null for a missing extra, and that null goes into the request map
        // unchanged.
        sn = getIntent().getStringExtra("sn");
        zoneId = getIntent().getStringExtra("zoneId");
        Map params = new HashMap<>();
        params.put("sn", sn);
        params.put("zoneId", zoneId);
        showLoading();
        viewModel.getDeviceIndex(params, mDialogViewModel);
    }

    private void initListener() {
        binding.ivCheck1.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, HolidayHomeActivity.class);
                intent.putExtra("sn", sn);
                // isButton carries the current home toggle state (switch1) to the detail screen.
                intent.putExtra("isButton", switch1);
                startActivity(intent);
            }
        });

        binding.ivCheck2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, HolidayAwayActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("isButton", switch2);
                startActivity(intent);
            }
        });

        binding.ivCheck3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the inverse of switch1; the local flag and image change only later, in
                // the response observer, after success is confirmed.
                if (switch1) {
                    showLoading();
                    viewModel.setHolidayModeButton(sn, "holiday_home", false, mDialogViewModel);
                } else {
                    showLoading();
                    viewModel.setHolidayModeButton(sn, "holiday_home", true, mDialogViewModel);
                }
                isSwitch1 = true;
            }
        });

        // Same flow as the home toggle, using switch2, isSwitch2 and the holiday_away key.
        binding.ivCheck4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch2) {
                    showLoading();
                    viewModel.setHolidayModeButton(sn, "holiday_away", false, mDialogViewModel);
                } else {
                    showLoading();
                    viewModel.setHolidayModeButton(sn, "holiday_away", true, mDialogViewModel);
                }
                isSwitch2 = true;
            }
        });

        binding.ivIcon.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        });


    }

    @Override
    public HolidayViewModel initViewModel() {
        return new HolidayViewModel(getApplication(), this);
    }
}
