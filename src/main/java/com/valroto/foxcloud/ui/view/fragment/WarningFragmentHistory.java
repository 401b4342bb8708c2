/*
 * Shows a plant's warning history as a paged list, ten items per page, loaded through the
 * activity-scoped AlarmActivityViewModel. onViewCreated resets the page counter, builds the
 * adapter, registers the LiveData observer and then requests page one. Each load-more advances
 * queryPage and requests the next page without a loading dialog. The observer reads queryPage to
 * decide whether to replace or append results, and moves the counter back by one when a response
 * has no data. Tapping a row opens AlarmHistoryActivity with that row's SN and ID.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.warning.PlantWarningHistoryModel;
import com.valroto.foxcloud.ui.view.main.AlarmHistoryActivity;
import com.valroto.foxcloud.ui.view.widget.CustomLoadMoreView;
import com.valroto.foxcloud.ui.viewModel.main.AlarmActivityViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FragmentAlarmCommonBinding;
import unnamed.OnItemClickListener2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WarningHistoryAdapter;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class WarningFragmentHistory extends MyBaseFragment<FragmentAlarmCommonBinding, AlarmActivityViewModel> {

    private WarningHistoryAdapter mAdapter;
    /**
     * Starting list handed to the adapter; later pages reach the adapter through setList and
     * addData, not through this field.
     */
    private List<PlantWarningHistoryModel.WarningHistory> data = new ArrayList<>();
    /**
     * 1-based page number sent as "page"; load-more raises it and an empty response on a later
     * page lowers it again.
     */
    private int queryPage = 1;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_alarm_common;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment's fields outlive its view, so a recreated view must start again from the
        // first page.
        queryPage = 1;
        initView();
        initListener();
        // The observer is registered before the first request so that its response is applied to
        // the list.
        setCallback();
        request(true);
    }

    private void initView() {
        // When the adapter invokes this callback with a view, that view's tag is copied to the
        // clipboard.
        mAdapter = new WarningHistoryAdapter(data, requireContext(), v -> {
            WarningFragmentHistory.this.copySN(v);
        });
        binding.alarmList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.alarmList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(requireActivity()));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; the observer undoes it on an empty response, so the
                // next load-more asks for the same page again.
                queryPage++;
                request(false);
            }
        });
        View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads from the adapter's own data so the position matches what is currently
                // displayed.
                PlantWarningHistoryModel.WarningHistory history = (PlantWarningHistoryModel.WarningHistory) adapter.getData().get(position);
                bundle.putString("SN", history.getSn());
                bundle.putString("ID", history.getId());
                WarningFragmentHistory.this.startActivity(AlarmHistoryActivity.class, bundle);
            }
        });
    }

    private void initListener() {

    }

    private void request(boolean showDialog) {
        // Without a plant ID in the shared view model nothing is requested and the list is left
        // unchanged.
        if (viewModel.pendingString == null || viewModel.pendingString.length() == 0) {
            return;
        }
        // Only the initial load shows the dialog; later pages rely on the load-more footer.
        if (showDialog) {
            showLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", queryPage);
        map.put("size", 10);
        map.put("plantID", viewModel.pendingString);
        viewModel.queryPlantWarningHistory(map, mDialogViewModel);


    }

    private void setCallback() {
        // The fragment view is the lifecycle owner, so this observer stays registered for the
        // fragment view's lifetime rather than the activity's.
        viewModel.plantWarningHistory.observe(getViewLifecycleOwner(), new Observer<PlantWarningHistoryModel>() {
            @Override
            public void onChanged(PlantWarningHistoryModel data) {
                // Clears the loading state first, whatever the outcome; fail or end is then set
                // below.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                // On a missing page 3, queryPage goes back from 3 to 2, so a retry asks for 3
                // again; page 1 is never lowered.
                if (data == null || data.getData() == null) {
                    if (queryPage > 1) {
                        queryPage--;
                    }
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;

                }

                List<PlantWarningHistoryModel.WarningHistory> list = data.getData();
                if (list == null) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                int size = list.size();
                // An empty page means there are no more pages; loadMoreEnd stops further load-more
                // calls and keeps the rows already shown.
                if (size == 0) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }

                // Page 1 replaces everything, which also covers a reload after the counter reset;
                // later pages append.
                if (queryPage == 1) {
                    mAdapter.setList(list);
                    mAdapter.notifyItemRangeChanged(0, size);
                } else {
                    // Item count taken before the append, so a second page of 10 notifies 10
                    // positions starting at that count.
                    int preLength = mAdapter.getItemCount();
                    mAdapter.addData(list);
                    mAdapter.notifyItemRangeChanged(preLength, size);

                }


            }
        });
    }

    private void copySN(View v) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        // The tag is set by the adapter, and its toString() is the text that gets copied.
        Object content = v.getTag();
        Utils.copyTextToSystem(requireContext(), content.toString());
    }


    /**
     * Scoped to the host activity, so this fragment shares the instance, and its pendingString,
     * with anything else that asks the same activity's provider for AlarmActivityViewModel.
     */
    @Override
    public AlarmActivityViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //noinspection unchecked
                return (T) new AlarmActivityViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(AlarmActivityViewModel.class);
    }


}
