/*
 * Shows two scheduler modes for a device, manual setting and Octopus Agile, each with an image
 * that opens its settings screen and a checkbox that turns it on or off. The current mode is kept
 * in viewModel.mode, where the handlers use 0 for none, 1 for manual and 2 for Octopus Agile. The
 * two checkbox handlers keep this value, the selected state of the two layouts and the switch
 * request in step, so that at most one mode is on at a time. onCreate trims the device ID and then
 * requests the scheduler status.
 */
package com.valroto.foxcloud.ui.view.main.quicksetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.ModeSchedulerManuallySettingActivity;
import com.valroto.foxcloud.ui.view.main.ModeSchedulerOctopusAgileActivity;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityModeSchedulerBinding;

public class ModeSchedulerActivity extends BaseTopBarActivity<ActivityModeSchedulerBinding, ModeSchedulerActivityViewModel> {

    private Fragment[] mFragments;
    private int mIndex = 0;
    private String deviceID;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mode_scheduler;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ModeSchedulerActivityViewModel initViewModel() {
        return new ModeSchedulerActivityViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // IDs longer than 36 characters are cut to their first 36; for example, a 40-character
            // value keeps characters 0 to 35. Shorter IDs pass unchanged.
            if (intent.getStringExtra("deviceID").length() > 36) {
                deviceID = intent.getStringExtra("deviceID").substring(0, 36);
            } else {
                deviceID = intent.getStringExtra("deviceID");
            }
        }
        initView();
        initListener();
        setCallback();
        showLoading();
        // The status request and every later request use the trimmed ID.
        viewModel.statusScheduler(deviceID, mDialogViewModel);
    }

    private void initView() {
        setTvTitle(getString(R.string.mode_scheduler));
    }

    private void initListener() {
        binding.imageViewOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, ModeSchedulerManuallySettingActivity.class);
                // The settings screens also get the trimmed ID.
                intent.putExtra("deviceID", deviceID);
                mContext.startActivity(intent);
            }
        });
        binding.checkBoxOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mode counts as off, so the first tap turns manual on.
                if (viewModel.mode.getValue() != null && viewModel.mode.getValue() == 1) {
                    // Tapping the active mode turns everything off and sends false for both flags.
                    viewModel.mode.setValue(0);
                    binding.constraintLayoutOne.setSelected(false);
                    binding.constraintLayoutTwo.setSelected(false);
                    octopusSwitch(false, false);
                } else {
                    // Turning manual on from off or from Octopus Agile also deselects the other
                    // layout, and sends manual true with octopus false.
                    viewModel.mode.setValue(1);
                    binding.constraintLayoutOne.setSelected(true);
                    binding.constraintLayoutTwo.setSelected(false);
                    octopusSwitch(true, false);
                }
            }
        });
        binding.imageViewTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, ModeSchedulerOctopusAgileActivity.class);
                intent.putExtra("deviceID", deviceID);
                mContext.startActivity(intent);
            }
        });
        binding.checkBoxTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the manual handler, using mode 2.
                if (viewModel.mode.getValue() != null && viewModel.mode.getValue() == 2) {
                    viewModel.mode.setValue(0);
                    binding.constraintLayoutOne.setSelected(false);
                    binding.constraintLayoutTwo.setSelected(false);
                    octopusSwitch(false, false);
                } else {
                    viewModel.mode.setValue(2);
                    binding.constraintLayoutOne.setSelected(false);
                    binding.constraintLayoutTwo.setSelected(true);
                    octopusSwitch(false, true);
                }
            }
        });
    }

    /**
     * Both flags go in one request; every caller passes at most one true.
     */
    private void octopusSwitch(boolean manual, boolean octopus) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("deviceID", deviceID);
        maps.put("manual", manual);
        maps.put("octopus", octopus);
        showLoading();
        viewModel.deviceOctopusSwitch(maps, mDialogViewModel);
    }

    /**
     * Empty, so no view model value is observed on this screen.
     */
    private void setCallback() {

    }

}
