/*
 * Shows the daily schedule of one device as a list of zones, each holding time slots, and lets the
 * user edit, toggle, delete or open a slot in AddAndEditScheduleActivity. Data moves in one loop:
 * a user action builds a parameter map keyed by "sn", showLoading is called and the map goes to a
 * ScheduleViewModel call. The view model answers through LiveData. The observers set up in
 * setCallback either refetch the daily schedule on success or show the server message.
 * onViewCreated fixes the order: sn is read first, the adapter is built before any observer can
 * run, and then the first fetch is started.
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
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.heatPump.ScheduleDailyModel;
import com.valroto.foxcloud.ui.view.main.HeatPump.AddAndEditScheduleActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.FragmentScheduleDailyBinding;
import unnamed.ScheduleDailyZoneAdapter;
import unnamed.TriCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

//今日计划
public class ScheduleDailyFragment extends MyBaseFragment<FragmentScheduleDailyBinding, ScheduleViewModel> {
    /**
     * Created once in initAdapter and read later by the data observer and the switch listener, so
     * those must not run before initAdapter.
     */
    private ScheduleDailyZoneAdapter scheduleZoneAdapter;
    /**
     * Copied from the "sn" argument in initView and put into every request map and every editor
     * intent sent from this screen.
     */
    private String sn;

    /**
     * Passes three TriCallback handlers to the adapter, in this order: save a slot with a new
     * switch value, open the slot in the editor, delete a slot. Each handler receives the slot
     * model and the zone id string.
     */
    private void initAdapter() {
        // 创建一个全局的adapter对象
        scheduleZoneAdapter = new ScheduleDailyZoneAdapter(requireActivity(), new TriCallback<ScheduleDailyModel.times, String, Boolean>() {
            @Override
            public void callBack(ScheduleDailyModel.times curHocModel, String s, Boolean isOpen) {
                // Sends every field of the slot along with the new switch value isOpen, so the
                // edit request carries the whole slot and not just the changed flag.
                Map<String, Object> map = new HashMap<>();
                map.put("sn", sn);
                map.put("zoneId", s);
                map.put("code", curHocModel.getCode());
                map.put("startTime", curHocModel.getBeginTime());
                map.put("endTime", curHocModel.getEndTime());
                map.put("model", curHocModel.getModel());
                map.put("temp", curHocModel.getTemp());
                map.put("button", isOpen);
                showLoading();
                viewModel.setScheduleDailyEdit(map, mDialogViewModel);
            }
        }, new TriCallback<ScheduleDailyModel.times, String, Boolean>() {
            @Override
            public void callBack(ScheduleDailyModel.times times, String s, Boolean curDailyOrWeekly) {
                // Request code 10001 is the value onActivityResult checks to decide whether to
                // refetch when the editor closes.
                Intent intent = new Intent(mContext, AddAndEditScheduleActivity.class);
                intent.putExtra("title", "Schedule");
                intent.putExtra("sn", sn);
                // This screen passes index 0, while the weekly fragment passes 1 to the same
                // activity.
                intent.putExtra("index", 0);
                intent.putExtra("isEditAdd", true);
                intent.putExtra("editButton", curDailyOrWeekly);
                intent.putExtra("editZoneId", s);
                intent.putExtra("editCode", times.getCode());
                startActivityForResult(intent, 10001);
            }
        }, new TriCallback<ScheduleDailyModel.times, String, String>() {
            @Override
            public void callBack(ScheduleDailyModel.times times, String s, String s2) {
                // The delete code comes from the third callback argument s2, not from
                // times.getCode().
                Map<String, Object> map = new HashMap<>();
                map.put("sn", sn);
                map.put("zoneId", s);
                map.put("code", s2);
                showLoading();
                viewModel.delScheduleDaily(map, mDialogViewModel);
            }
        });

        // 为开关添加点击事件
        scheduleZoneAdapter.addChildClickViewIds(R.id.iv_switch_home_zone);
        // Fires only for the switch view registered just above. position indexes the adapter's
        // current data list.
        scheduleZoneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("sn", sn);
                map.put("zoneId", scheduleZoneAdapter.getData().get(position).getZoneId());
                // The cast holds because the only registered child id is the switch image.
                AppCompatImageView imageView = (AppCompatImageView) view;
                // Sends the opposite of the zone's current isZoneEnable flag. An enabled zone
                // sends button=false and gets the "false" icon, and a disabled zone sends true.
                // The icon changes at once, before the server answers.
                if (scheduleZoneAdapter.getData().get(position).isZoneEnable()) {
                    map.put("button", false);
                    imageView.setImageDrawable(requireActivity().getDrawable(R.drawable.image_time_charger_check_false));
                    showLoading();
                    viewModel.setScheduleDailyButton(map, mDialogViewModel);
                } else {
                    map.put("button", true);
                    imageView.setImageDrawable(requireActivity().getDrawable(R.drawable.image_time_charger_check_true));
                    showLoading();
                    viewModel.setScheduleDailyButton(map, mDialogViewModel);
                }
            }
        });
        // 设置RecyclerView的布局管理器
        binding.scheduleList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 将adapter设置给RecyclerView
        binding.scheduleList.setAdapter(scheduleZoneAdapter);
    }

    /**
     * getArguments() is only filled when the fragment was built through newInstance.
     */
    private void initView() {
        sn = getArguments().getString("sn");
    }

    /**
     * Stores sn in the arguments Bundle rather than in a field, because Fragment arguments are
     * restored when the system recreates the fragment.
     */
    public static ScheduleDailyFragment newInstance(String sn) {
        Bundle args = new Bundle();
        args.putString("sn", sn);
        ScheduleDailyFragment fragment = new ScheduleDailyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The result does not come back here. It arrives later through the scheduleDailyData observer.
     */
    private void requestScheduleDaily() {
        showLoading();
        viewModel.getScheduleDaily(sn, mDialogViewModel);
    }

    /**
     * Every observer is bound to getViewLifecycleOwner(), so it is dropped when the view is
     * destroyed and added again on the next onViewCreated. The three response observers share one
     * rule: errno 0 triggers a fresh fetch, and any other value shows getMsg() as a toast.
     */
    private void setCallback() {
        // 获取schedule-daily data
        viewModel.scheduleDailyData.observe(getViewLifecycleOwner(), new Observer<ScheduleDailyModel>() {
            @Override
            public void onChanged(ScheduleDailyModel scheduleDailyModel) {
                // A model whose daily section is null leaves the current list unchanged.
                if (scheduleDailyModel.getDaily() == null)
                    return;

                // setNewInstance swaps the whole zone list for the fetched one, so no slots from
                // earlier fetches are kept.
                scheduleZoneAdapter.setNewInstance(scheduleDailyModel.getDaily().getZones());
                scheduleZoneAdapter.notifyDataSetChanged();

            }
        });

        viewModel.dailySetResponse.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> setScheduleDailyData) {
                // A null response is ignored, so the list is neither refetched nor cleared.
                if (setScheduleDailyData == null) {
                    return;
                }
                // Only errno 0 counts as success. After a successful edit the list is reloaded
                // from the server, not patched locally.
                if (setScheduleDailyData.getErrno() == 0) {
                    requestScheduleDaily();
                } else {
                    ToastUtils.showShort(setScheduleDailyData.getMsg());
                }
            }
        });
        viewModel.dailyDeleteResponse.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() == 0) {
                    requestScheduleDaily();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
        viewModel.dailyUpdateResponse.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() == 0) {
                    requestScheduleDaily();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_schedule_daily;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editor sessions are ignored. Only RESULT_OK with request code 10001 is
        // handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    String dailyOrWeekly = data.getStringExtra("dailyOrWeekly");
                    // The editor reports which schedule it saved to. Only "daily" reloads this
                    // list, so a slot saved as weekly is left to the weekly fragment.
                    if (dailyOrWeekly.equals("daily")) {
                        requestScheduleDaily();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * sn must be set before the first request, and the adapter must exist before setCallback's
     * observers can deliver data.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapter();
        setCallback();
        requestScheduleDaily();
    }

    @Override
    public ScheduleViewModel initViewModel() {
        // Scoped to the host activity, so every fragment of that activity that asks the provider
        // for ScheduleViewModel gets the same instance. The factory builds it with the application
        // and the activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    //noinspection unchecked
                    return (T) new ScheduleViewModel(requireActivity().getApplication(), requireActivity());
                }
            }).get(ScheduleViewModel.class);
    }
}
