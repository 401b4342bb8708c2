/*
 * Shows the weekly schedule of one device as zones of time slots and lets the user save, toggle,
 * delete or open each slot in AddAndEditScheduleActivity. It follows the same loop as the daily
 * screen: each action builds a map keyed by "sn", shows loading and calls ScheduleViewModel, and
 * the LiveData observers either refetch the weekly schedule on errno 0 or show the server message.
 * Weekly requests also send the slot's weekdays. Here the observers are registered before the
 * adapter exists, which works because LiveData only delivers once the view lifecycle has started,
 * and by then onViewCreated has finished.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.heatPump.ScheduleWeeklyModel;
import com.valroto.foxcloud.ui.view.main.HeatPump.AddAndEditScheduleActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseScheduleBinding;
import unnamed.TriCallback;
import unnamed.ScheduleWeeklyZoneAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class ScheduleWeeklyFragment extends MyBaseFragment<BaseScheduleBinding, ScheduleViewModel> {
    /**
     * Read from the "sn" argument in initView and used as the device key in every map and intent
     * built here.
     */
    private String sn;
    /**
     * Set in initAdapter, which runs after setCallback. The observers only read it when LiveData
     * delivers a value.
     */
    private ScheduleWeeklyZoneAdapter scheduleWeeklyZoneAdapter;

    /**
     * Builds the adapter with three TriCallback handlers: save a slot with a switch value, open
     * the slot in the editor, delete a slot. Then it wires the zone switch and attaches the
     * adapter to the list.
     */
    private void initAdapter() {
        // 创建一个全局的adapter对象
        scheduleWeeklyZoneAdapter = new ScheduleWeeklyZoneAdapter(requireActivity(), new TriCallback<ScheduleWeeklyModel.times, String, Boolean>() {
            @Override
            public void callBack(ScheduleWeeklyModel.times curHocModel, String s, Boolean isOpen) {
                // Unlike the daily edit, this map also carries "weekdays", so the whole weekly
                // slot is resent with the new switch value.
                Map<String, Object> map = new HashMap<>();
                map.put("sn", sn);
                map.put("zoneId", s);
                map.put("code", curHocModel.getCode());
                map.put("startTime", curHocModel.getBeginTime());
                map.put("endTime", curHocModel.getEndTime());
                map.put("model", curHocModel.getModel());
                map.put("temp", curHocModel.getTemp());
                map.put("button", isOpen);
                map.put("weekdays", curHocModel.getWeekdays());
                showLoading();
                viewModel.setScheduleWeeklyEdit(map, mDialogViewModel);
            }
        }, new TriCallback<ScheduleWeeklyModel.times, String, Boolean>() {
            @Override
            public void callBack(ScheduleWeeklyModel.times times, String s, Boolean curDailyOrWeekly) {
                Intent intent = new Intent(mContext, AddAndEditScheduleActivity.class);
                intent.putExtra("title", "Schedule");
                intent.putExtra("sn", sn);
                // index 1 marks the editor launch from this screen, while the daily fragment
                // passes 0. Request code 10001 is matched in onActivityResult.
                intent.putExtra("index", 1);
                intent.putExtra("isEditAdd", true);
                intent.putExtra("editButton", curDailyOrWeekly);
                intent.putExtra("editZoneId", s);
                intent.putExtra("editCode", times.getCode());
                startActivityForResult(intent, 10001);
            }
        }, new TriCallback<ScheduleWeeklyModel.times, String, String>() {
            @Override
            public void callBack(ScheduleWeeklyModel.times times, String s, String s2) {
                // The delete code is taken from s2 rather than from times.getCode().
                Map<String, Object> map = new HashMap<>();
                map.put("sn", sn);
                map.put("zoneId", s);
                map.put("code", s2);
                showLoading();
                viewModel.detScheduleWeekly(map, mDialogViewModel);
            }
        });
        // 为开关添加点击事件
        scheduleWeeklyZoneAdapter.addChildClickViewIds(R.id.iv_switch_home_zone);
        // Handles clicks on the switch image registered above. position is an index into the
        // adapter's current data.
        scheduleWeeklyZoneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("sn", sn);
                map.put("zoneId", scheduleWeeklyZoneAdapter.getData().get(position).getZoneId());
                AppCompatImageView imageView = (AppCompatImageView) view;
                // Requests the inverse of isZoneEnable and swaps the icon right away. For example,
                // a disabled zone sends button=true and shows the "true" drawable before any reply
                // arrives.
                if (scheduleWeeklyZoneAdapter.getData().get(position).isZoneEnable()) {
                    map.put("button", false);
                    imageView.setImageDrawable(requireActivity().getDrawable(R.drawable.image_time_charger_check_false));
                    showLoading();
                    viewModel.setScheduleWeeklyButton(map, mDialogViewModel);
                } else {
                    map.put("button", true);
                    imageView.setImageDrawable(requireActivity().getDrawable(R.drawable.image_time_charger_check_true));
                    showLoading();
                    viewModel.setScheduleWeeklyButton(map, mDialogViewModel);
                }
            }
        });
        // 设置RecyclerView的布局管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 将adapter设置给RecyclerView
        binding.recyclerView.setAdapter(scheduleWeeklyZoneAdapter);
    }

    /**
     * Relies on newInstance having set the arguments Bundle.
     */
    private void initView() {
        sn = getArguments().getString("sn");
    }

    /**
     * Keeps sn in the arguments so it is restored if the fragment is recreated.
     */
    public static ScheduleWeeklyFragment newInstance(String sn) {
        Bundle args = new Bundle();
        args.putString("sn", sn);
        ScheduleWeeklyFragment fragment = new ScheduleWeeklyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loader and asks the view model for the weekly schedule. The result arrives through
     * scheduleWeeklyData.
     */
    private void requestScheduleWeekly() {
        showLoading();
        // 发送请求
        viewModel.getScheduleWeekly(sn, mDialogViewModel);
    }


    /**
     * All observers follow the view lifecycle. The edit, delete and update observers reload the
     * list on errno 0 and otherwise show the message.
     */
    private void setCallback() {
        // schedule-weekly data
        viewModel.scheduleWeeklyData.observe(getViewLifecycleOwner(), new Observer<ScheduleWeeklyModel>() {
            @Override
            public void onChanged(ScheduleWeeklyModel scheduleWeeklyModel) {
                // Only a null model is skipped here. The weekly section itself is dereferenced
                // without a check.
                if (scheduleWeeklyModel == null) { return; }
                // Replaces the adapter's data with the fetched zones, discarding the previous
                // list.
                scheduleWeeklyZoneAdapter.setNewInstance(scheduleWeeklyModel.getWeekly().getZones());
                scheduleWeeklyZoneAdapter.notifyDataSetChanged();
            }
        });
        viewModel.weeklyEditResponse.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() == 0) {
                    requestScheduleWeekly();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
        viewModel.weeklyDeleteResponse.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() == 0) {
                    requestScheduleWeekly();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
        viewModel.weeklyUpdateResponse.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() == 0) {
                    requestScheduleWeekly();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_schedule_weekly;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the editor, request code 10001, is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String dailyOrWeekly = data.getStringExtra("dailyOrWeekly");
                    // Reloads only when the editor reports "weekly". Daily saves are handled by
                    // the daily fragment.
                    if (dailyOrWeekly.equals("weekly")) {
                        requestScheduleWeekly();
                    }
                    break;
            }
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setCallback runs before initAdapter here. Observers registered at this point receive
        // nothing until the view lifecycle reaches STARTED.
        super.onViewCreated(view, savedInstanceState);
        initView();
        setCallback();
        initAdapter();
        requestScheduleWeekly();
    }

    @Override
    public ScheduleViewModel initViewModel() {
        // Creates a new ScheduleViewModel on each call instead of going through ViewModelProvider,
        // so this instance is not shared with the daily fragment.
        return new ScheduleViewModel(requireActivity().getApplication(), requireActivity());
    }
}
