/*
 * Shows a searchable, paged ticket list queried with status 2, ten tickets per page. request sends
 * the current page and search text to the view model, and the ticketListFilter2 observer replaces
 * the list for page 1 or appends later pages. It ends load-more when a page is null or empty.
 * Refresh and search both restart at page 1 on a cleared list, and load-more asks for the next
 * page. onViewCreated also resets queryPage itself before its first request, so a recreated view
 * always starts from page 1.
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

public class TicketHistoryPending extends MyBaseFragment<TicketHistoryBindingBase, TicketHistoryViewModel> {
    /**
     * Set in initView; the listeners and observers registered afterwards all rely on it.
     */
    private TicketAdapter mAdapter;
    /**
     * One-based page index. The observer compares it with 1 to decide between replacing and
     * appending, so it must match the page just requested.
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
                // Ends a pending load-more so the footer does not keep its loading state after the
                // list is cleared.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                queryPage = 1;
                mAdapter.setList(null);
                // With the counter at 1, the swipe spinner keeps showing until the multiRequest
                // observer reads 0 or null.
                mDialogViewModel.setMultiRequest(1);
                request(false);
            }
        });

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other editor actions return false for default
                // processing.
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
                // Incremented before request, so both the query and the observer use the new page.
                // For example, after page 1, the next call fetches page 2 and appends it.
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
        // The search box text is sent as is, empty or not.
        String issueId = binding.searchEditText.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("page", queryPage);
        map.put("size", 10);
        map.put("issueID", issueId);
        // Status 2 is both the query filter and ticketList's second argument, and results are read
        // from ticketListFilter2, so the three must agree.
        map.put("status", 2);
        viewModel.ticketList(map, 2, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.ticketListFilter2.observe(getViewLifecycleOwner(), new Observer<TicketListModel>() {
            @Override
            public void onChanged(TicketListModel value) {
                // Runs for every response so the load-more footer always leaves its loading state.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                List<TicketListModel.Ticket> datas = value.getData();
                // Null or empty data ends load-more. On page 1 this leaves the adapter empty, so
                // the empty view appears.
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
                    // The item count taken before addData marks where the appended rows begin.
                    int startPosition = mAdapter.getItemCount();
                    mAdapter.addData(datas);
                    mAdapter.notifyItemRangeChanged(startPosition, datas.size());
                }

            }
        });

        mDialogViewModel.multiRequest.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // The swipe spinner is hidden once no request is outstanding, shown by a counter
                // of 0 or null.
                if (value == null || value == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
        // If the fragment instance outlives its view and the view is recreated, queryPage would
        // still hold the last page loaded. Resetting it here makes the first request fetch page 1,
        // so the observer replaces the list instead of appending.
        queryPage = 1;
        request(true);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Activity-scoped, so any fragment of the same activity that asks for TicketHistoryViewModel
     * gets this instance. The factory runs only when none is stored yet.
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
