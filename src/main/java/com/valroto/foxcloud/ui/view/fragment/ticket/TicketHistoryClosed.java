/*
 * Shows a searchable, paged ticket list queried with status 3, ten tickets per page, reusing the
 * fragment_ticket_history_all layout. request combines queryPage and the search text into a query
 * for the view model, and the ticketListFilter3 observer either replaces the list on page 1 or
 * appends later pages. A null or empty page ends load-more. Pull-to-refresh and the search action
 * reset to page 1 and clear the list, while load-more moves to the next page. initView must run
 * before the listeners and observers because they all use mAdapter.
 */
package com.valroto.foxcloud.ui.view.fragment.ticket;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.ticket.TicketListModel;
import com.valroto.foxcloud.ui.view.widget.CustomLoadMoreView;
import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TicketAdapter;
import unnamed.TicketHistoryBindingBase;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class TicketHistoryClosed extends MyBaseFragment<TicketHistoryBindingBase, TicketHistoryViewModel> {
    /**
     * Null until initView runs; every listener and observer here depends on it.
     */
    private TicketAdapter mAdapter;
    /**
     * One-based page counter read by request when building the query and by the observer when
     * deciding whether to replace or append.
     */
    private int queryPage = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ticket_history_all;
    }

    private void initListener() {
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Completing a pending load-more keeps its footer from staying in the loading
                // state once the list is emptied.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                queryPage = 1;
                mAdapter.setList(null);
                // The counter set to 1 keeps the swipe spinner visible until the multiRequest
                // observer reads 0 or null.
                mDialogViewModel.setMultiRequest(1);
                request(false);
            }
        });

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only IME_ACTION_SEARCH. It hides the keyboard and restarts from page 1
                // with a loading dialog.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    Utils.hideKeyboard(requireActivity());
                    queryPage = 1;
                    mAdapter.setList(null);
                    request(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mAdapter = new TicketAdapter(null, requireActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(requireActivity()));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before requesting, so the observer appends the result. For example,
                // page 3 follows once pages 1 and 2 are shown.
                queryPage++;
                request(false);
            }
        });

        View view = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(view);
    }

    private void request(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        // An empty search box sends an empty issueID.
        String issueId = binding.searchEditText.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("page", queryPage);
        map.put("size", 10);
        map.put("issueID", issueId);
        // Status 3 goes both into the query and to ticketList, and the result is read from
        // ticketListFilter3 below, so these must stay in step.
        map.put("status", 3);
        viewModel.ticketList(map,3, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.ticketListFilter3.observe(getViewLifecycleOwner(), new Observer<TicketListModel>() {
            @Override
            public void onChanged(TicketListModel value) {
                // Called on every response so the footer leaves its loading state, even when the
                // page turns out empty.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                List<TicketListModel.Ticket> datas = value.getData();
                // A null or empty page ends load-more. If it was page 1, the adapter stays empty
                // and the empty view shows.
                if (datas == null) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (datas.size() == 0) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (queryPage == 1) {
                    mAdapter.setList(datas);
                    mAdapter.notifyItemRangeChanged(0, datas.size());
                } else {
                    // The count is read before addData so that startPosition points at the first
                    // newly added row.
                    int startPosition = mAdapter.getItemCount();
                    mAdapter.addData(datas);
                    mAdapter.notifyItemRangeChanged(startPosition, datas.size());
                }

            }
        });

        mDialogViewModel.multiRequest.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // The swipe spinner stops only when no request remains, which the counter signals
                // as 0 or null.
                if (value == null || value == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * initView creates mAdapter, the listeners and observers then use it, and the first page is
     * requested only once its observer is in place.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
        request(true);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Activity-scoped, so this fragment shares its TicketHistoryViewModel instance with any other
     * fragment of the same activity that asks for it.
     */
    @Override
    public TicketHistoryViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new TicketHistoryViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(TicketHistoryViewModel.class);
    }
}
