/*
 * Shows a device's work modes, lets the user switch between them, and opens the peak-shaving
 * settings page. onCreate reads the device id, wires the click handlers and the observer, then
 * asks the view model for the mode list. When workModeList arrives, the observer shows each mode's
 * row that the server reports and puts the enabled mode's index into previousMode. A checkbox
 * click for a different mode stores the old index in pendingMode, sets previousMode to the new
 * one, and sends a change request. All of this state lives in the view model's previousMode,
 * pendingMode and workModeList.
 */
package com.valroto.foxcloud.ui.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.device.WorkModeListModel;
import com.valroto.foxcloud.ui.view.main.workmode.PeakShavingActivity;
import com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.ActivityWorkModeBinding;
import androidx.lifecycle.Observer;

public class WorkModeActivity extends BaseTopBarActivity<ActivityWorkModeBinding, WorkModeActivityViewModel> {

    /**
     * Server mode names by index, matching the four rows: 0 Valley, 1 Night, 2 Day, 3 Peak. The
     * index is what goes into previousMode, and the name is what is sent as "mode".
     */
    private final String[] mWorkModeList = new String[]{"SelfUse", "Feedin", "Backup", "PeakShaving"};
    /**
     * Stays null when the "deviceID" extra is missing or empty, and null is then passed on to
     * every request and child page.
     */
    private String deviceID;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_work_mode;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String deviceID = intent.getStringExtra("deviceID");
            if (!TextUtils.isEmpty(deviceID)) {
                this.deviceID = deviceID;
            }
        }
        initView();
        initListener();
        setCallback();
        // The loading indicator goes up before the request, and the reply comes back through the
        // workModeList observer set up in setCallback.
        showLoading();
        viewModel.getWorkModeList(deviceID, mDialogViewModel);
    }

    @Override
    public WorkModeActivityViewModel initViewModel() {
        return new WorkModeActivityViewModel(this.getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.work_mode));
    }

    private void initListener() {
        binding.checkBoxValley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the mode that is already active unchecks the box, so it is checked
                // again and no request is sent. Any other index starts a change through
                // checkChangeWorkMode. The three handlers below follow the same pattern with their
                // own index.
                if (viewModel.previousMode.getValue() == 0) {
                    binding.checkBoxValley.setChecked(true);
                } else {
                    checkChangeWorkMode(0);
                }
            }
        });
        binding.checkBoxNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.previousMode.getValue() == 1) {
                    binding.checkBoxNight.setChecked(true);
                } else {
                    checkChangeWorkMode(1);
                }
            }
        });
        binding.checkBoxDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.previousMode.getValue() == 2) {
                    binding.checkBoxDay.setChecked(true);
                } else {
                    checkChangeWorkMode(2);
                }
            }
        });
        binding.checkBoxPeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.previousMode.getValue() == 3) {
                    binding.checkBoxPeak.setChecked(true);
                } else {
                    checkChangeWorkMode(3);
                }
            }
        });
        binding.iconArrow4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same device id on so the peak-shaving page works on this device.
                Intent intent = new Intent(mContext, PeakShavingActivity.class);
                intent.putExtra("deviceID", deviceID);
                startActivity(intent);
            }
        });
    }

    private void setCallback() {
        viewModel.workModeList.observe(this, new Observer<WorkModeListModel>() {
            @Override
            public void onChanged(WorkModeListModel item) {
                // Modes not in mWorkModeList are skipped, and rows for modes the server leaves out
                // keep their layout's default visibility. If more than one entry is enabled, the
                // last one in the list sets previousMode. For example, an enabled "Backup" entry
                // shows layoutDay and sets previousMode to 2.
                for (WorkModeListModel.WorkMode workMode : item.getWorkMode()) {
                    if (mWorkModeList[0].equals(workMode.getMode())) {
                        binding.layoutValley.setVisibility(View.VISIBLE);
                        if (workMode.isEnable()) {
                            viewModel.previousMode.setValue(0);
                        }
                    } else if (mWorkModeList[1].equals(workMode.getMode())) {
                        binding.layoutNight.setVisibility(View.VISIBLE);
                        if (workMode.isEnable()) {
                            viewModel.previousMode.setValue(1);
                        }
                    } else if (mWorkModeList[2].equals(workMode.getMode())) {
                        binding.layoutDay.setVisibility(View.VISIBLE);
                        if (workMode.isEnable()) {
                            viewModel.previousMode.setValue(2);
                        }
                    } else if (mWorkModeList[3].equals(workMode.getMode())) {
                        binding.layoutPeak.setVisibility(View.VISIBLE);
                        if (workMode.isEnable()) {
                            viewModel.previousMode.setValue(3);
                        }
                    }
                }
            }
        });
    }

    private void checkChangeWorkMode(int poi) {
        // pendingMode must be written before previousMode is overwritten, or the mode that was
        // active before the click would be lost. For example, going from Night to Peak leaves
        // pendingMode at 1 and previousMode at 3.
        viewModel.pendingMode.setValue(viewModel.previousMode.getValue());
        viewModel.previousMode.setValue(poi);
        Map<String, Object> param = new HashMap<>();
        param.put("deviceID", deviceID);
        showLoading();
        param.put("mode", mWorkModeList[poi]);
        // Needs the mode list to have loaded already. Before that, requireNonNull throws
        // NullPointerException, because schedulerEnable is copied from the loaded list into the
        // request.
        WorkModeListModel workModeList = this.viewModel.workModeList.getValue();
        Objects.requireNonNull(workModeList);
        param.put("schedulerEnable", workModeList.isSchedulerEnable());
        showLoading();
        viewModel.setWorkModeList(param, mDialogViewModel);
    }
}
