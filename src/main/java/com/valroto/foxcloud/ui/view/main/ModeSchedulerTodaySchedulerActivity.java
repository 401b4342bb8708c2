/*
 * Loads a device's scheduler periods into a list and can send them back unchanged in the same
 * request format as the manual editor. onCreate reads the device ID, sets up the adapter and
 * observer, shows loading, and asks the view model for the scheduler. The observer notes which
 * optional fields the device reports, replaces the list, and marks the data as loaded. submit does
 * nothing until then. After that it builds one map per row, adding optional keys only for reported
 * fields, and passes the result to the view model.
 */
package com.valroto.foxcloud.ui.view.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel.Scheduler;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.OctopusAgileFragmentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.Observer;
import unnamed.OctopusAgileFragmentBindingBase;
import unnamed.SchedulerAdapter;

public class ModeSchedulerTodaySchedulerActivity extends BaseTopBarActivity<OctopusAgileFragmentBindingBase, OctopusAgileFragmentViewModel> {

    private String deviceID = "";
    /**
     * These four flags only switch from false to true, each when the fetched scheduler lists its
     * field. Unlike the manual editor, this screen does not record a power unit.
     */
    private boolean isShowMinSoc;
    private boolean isShowFdSoc;
    private boolean isShowPwr;
    private boolean isShowMaxSoc;
    private SchedulerAdapter mAdapter;
    /**
     * Set by the observer after the first delivery. Until then, submit is a no-op.
     */
    private boolean isLoaded;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mode_scheduler_today_scheduler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceID = getIntent().getStringExtra("deviceID");

        initView();
        initListener();
        setCallback();

        showLoading();
        // The result arrives through viewModel.scheduler, handled in setCallback.
        viewModel.getScheduler(deviceID, mDialogViewModel);
    }

    @Override
    public OctopusAgileFragmentViewModel initViewModel() {
        return new OctopusAgileFragmentViewModel(getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.today_scheduler));
        initAdapter();
    }

    private void initListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void setCallback() {
        viewModel.scheduler.observe(this, new Observer<DeviceSchedulerModel>() {
            @Override
            public void onChanged(DeviceSchedulerModel value) {
                // Only the fields reported by the device are submitted
                if (value.getFieldUnits() != null && value.getFieldUnits().size() > 0) {
                    for (DeviceSchedulerModel.FieldUnits fieldUnits : value.getFieldUnits()) {
                        if ("fdsoc".equals(fieldUnits.getFieldName())) {
                            isShowFdSoc = true;
                        } else if ("fdpwr".equals(fieldUnits.getFieldName())) {
                            isShowPwr = true;
                        } else if ("minsocongrid".equals(fieldUnits.getFieldName())) {
                            isShowMinSoc = true;
                        } else if ("maxsoc".equals(fieldUnits.getFieldName())) {
                            isShowMaxSoc = true;
                        }
                    }
                }
                // setNewInstance replaces the adapter's rows, so a repeated delivery does not
                // duplicate periods.
                mAdapter.setNewInstance(value.getSchedulerList());
                isLoaded = true;
            }
        });
    }

    private void initAdapter() {
        // The adapter starts with no data. Rows appear only after the scheduler is fetched.
        mAdapter = new SchedulerAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);
    }

    public void submit() {
        // Nothing is sent until the scheduler has loaded, so the stored periods are not replaced
        // by an empty list.
        if (!isLoaded) {
            return;
        }
        List<Scheduler> schedulerList = mAdapter.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", deviceID);
        List<Map<String, Object>> schedulerListChild = new ArrayList<>();
        for (Scheduler scheduler : schedulerList) {
            Map<String, Object> childMap = new HashMap<>();
            childMap.put("enable", scheduler.isEnable());
            childMap.put("startHour", scheduler.getStartHour());
            childMap.put("startMinute", scheduler.getStartMinute());
            childMap.put("endHour", scheduler.getEndHour());
            childMap.put("endMinute", scheduler.getEndMinute());
            childMap.put("workMode", scheduler.getWorkMode());
            // For example, if the device reported minsocongrid and maxsoc, each row carries six
            // base keys plus those two, eight in all.
            if (isShowMinSoc) {
                childMap.put("minsocongrid", scheduler.getMinsocongrid());
            }
            if (isShowFdSoc) {
                childMap.put("fdsoc", scheduler.getFdsoc());
            }
            if (isShowPwr) {
                childMap.put("fdpwr", scheduler.getFdpwr());
            }
            if (isShowMaxSoc) {
                childMap.put("maxsoc", scheduler.getMaxsoc());
            }
            schedulerListChild.add(childMap);
        }
        map.put("schedulerList", schedulerListChild);
        showLoading();
        // Every row currently in the adapter is sent in one request together with the device ID.
        viewModel.setScheduler(map, mDialogViewModel);
    }
}
