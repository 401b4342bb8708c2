/*
 * Shows a paged list of current warnings for one plant in a RecyclerView. The plant id comes from
 * pendingString on the activity-scoped AlarmActivityViewModel. request sends page, size and
 * plantID, and replies return through the plantWarningCurrent LiveData observer. The first page
 * replaces the list and later pages are appended. Scrolling to the end advances queryPage and
 * requests the next page, and a failed reply steps the page back.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.warning.PlantWarningCurrentModel;
import com.valroto.foxcloud.ui.view.widget.CustomLoadMoreView;
import com.valroto.foxcloud.ui.viewModel.main.AlarmActivityViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FragmentAlarmCommonBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WarningAdapter;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class WarningFragmentCurrent extends MyBaseFragment<FragmentAlarmCommonBinding, AlarmActivityViewModel> {
    /**
     * List given to the adapter at construction; later changes go through setList and addData on
     * the adapter.
     */
    private List<PlantWarningCurrentModel.WarningCurrent> data = new ArrayList<>();
    /**
     * One-based page number; raised before each load-more request and lowered on failure, so a
     * retry asks for the same page again.
     */
    private int queryPage = 1;
    private WarningAdapter mAdapter;

    /**
     * The clicked view's tag holds the text to copy; toString is called on it directly.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(requireContext(), view.getTag().toString());
    }

    private void initListener() {
    }

    private void initView() {
        mAdapter = new WarningAdapter(data, requireContext(), view -> copySN(view));
        binding.alarmList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.alarmList.setAdapter(mAdapter);
        // Load-more requests pass false, so paging shows the adapter's load-more footer instead of
        // the loading dialog.
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(requireActivity()));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                queryPage += 1;
                request(false);
            }
        });
        // Inflated without a parent; the adapter shows it while the list has no items.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_alarm_common;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
        // The first request uses page 1 and shows the loading dialog.
        request(true);
    }

    private void setCallback() {
        viewModel.plantWarningCurrent.observe(getViewLifecycleOwner(), new Observer<PlantWarningCurrentModel>() {
            @Override
            public void onChanged(PlantWarningCurrentModel model) {
                // Ends the current load-more state before the reply is examined, so the footer can
                // load again.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                if (model != null && model.getData() != null) {
                    List<PlantWarningCurrentModel.WarningCurrent> list = model.getData();
                    if (list == null) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }

                    // An empty page means no more data: page 3 returning no rows calls loadMoreEnd
                    // and paging stops.
                    if (list.size() == 0) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }

                    // Page 1 replaces the list; later pages append at the current item count, so
                    // 10 existing rows plus 10 new ones notify positions 10 to 19.
                    if (queryPage == 1) {
                        mAdapter.setList(list);
                        mAdapter.notifyItemRangeChanged(0, list.size());
                    } else {
                        int start = mAdapter.getItemCount();
                        mAdapter.addData(list);
                        mAdapter.notifyItemRangeChanged(start, list.size());
                    }
                } else {
                    // A null model or null data counts as failure: page 3 drops back to 2, and the
                    // next load-more asks for 3 again.
                    if (queryPage > 1) {
                        queryPage--;
                    }
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public AlarmActivityViewModel initViewModel() {
        // Activity scope lets this fragment read the pendingString that the host activity set on
        // the shared view model.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new AlarmActivityViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(AlarmActivityViewModel.class);
    }

    private void request(boolean isLoading) {
        // With no plant id nothing is sent and no loading dialog appears, but a load-more call has
        // still raised queryPage.
        if (viewModel.pendingString != null && viewModel.pendingString.length() != 0) {
            if (isLoading) {
                showLoading();
            }
            Map<String, Object> params = new HashMap<>();
            params.put("page", queryPage);
            // Each page asks for 10 rows.
            params.put("size", 10);
            params.put("plantID", viewModel.pendingString);
            viewModel.queryPlantWarningCurrent(params, mDialogViewModel);
        }
    }
}
