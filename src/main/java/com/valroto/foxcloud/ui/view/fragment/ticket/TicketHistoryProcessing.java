/*
 * Shows a paged list of tickets with status 1, filtered by the issue ID typed into the search box.
 * Pull-to-refresh, the keyboard search action and the first view creation each reset queryPage to
 * 1 and clear the list, and reaching the end of the list increments queryPage; every path then
 * calls request, which sends the page and the query to the view model. Results come back through
 * the ticketListFilter1 LiveData, whose observer replaces the list for page 1 and appends for
 * later pages, so queryPage is state shared between request and response. The refresh spinner is
 * stopped through mDialogViewModel's multiRequest value.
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

public class TicketHistoryProcessing extends MyBaseFragment<TicketHistoryBindingBase, TicketHistoryViewModel> {
    /**
     * Page number sent with each request and checked again when the response arrives; it starts at
     * 1 and only the load-more listener raises it.
     */
    private int queryPage = 1;
    private TicketAdapter mAdapter;

    private void initListener() {
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending load-more is marked complete first so its footer does not stay in the
                // loading state once the list is reset to page 1.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                queryPage = 1;
                mAdapter.setList(null);
                // Sets the pending-request value to 1, and the multiRequest observer stops the
                // spinner once it is seen as null or 0. request(false) skips the loading dialog
                // because the spinner already shows progress.
                mDialogViewModel.setMultiRequest(1);
                request(false);
            }
        });
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard(requireActivity());
                    queryPage = 1;
                    mAdapter.setList(null);
                    // Passing true shows the loading dialog, since no refresh spinner is visible
                    // on this path.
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
                // The page is raised before the request so the response is appended; for example,
                // after page 1 the next scroll asks for page 2.
                queryPage++;
                request(false);
            }
        });
        // Shown by the adapter while its list is empty, such as after a search with no match.
        View view = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(view);
    }

    private void request(boolean required) {
        if (required) {
            showLoading();
        }
        // The current search text is sent as issueID on every request, including refresh and
        // load-more, so paging stays within the active filter.
        final String s = binding.searchEditText.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("page", queryPage);
        // Page size is fixed at 10 items.
        map.put("size", 10);
        map.put("issueID", s);
        map.put("status", 1);
        viewModel.ticketList(map, 1, mDialogViewModel);
    }

    private void setCallback() {
        // The view's lifecycle owner is used here, so this observer is removed when this
        // fragment's view is destroyed.
        viewModel.ticketListFilter1.observe(getViewLifecycleOwner(), new Observer<TicketListModel>() {
            @Override
            public void onChanged(TicketListModel ticketListModel) {
                // Load-more is completed before the data check so the footer leaves its loading
                // state even when nothing came back.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                List<TicketListModel.Ticket> data = ticketListModel.getData();
                // A null or empty page marks the end so no further load-more is triggered, and the
                // rows already shown are kept.
                if (data == null) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (data.size() == 0) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (queryPage == 1) {
                    mAdapter.setList(data);
                    mAdapter.notifyItemRangeChanged(0, data.size());
                } else {
                    // The count is read before addData so the notified range starts at the first
                    // new row; with 10 rows shown and 10 arriving, items 10 to 19 are notified.
                    int size = mAdapter.getItemCount();
                    mAdapter.addData(data);
                    mAdapter.notifyItemRangeChanged(size, data.size());
                }
            }
        });
        mDialogViewModel.multiRequest.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The spinner is stopped only when no requests are pending, meaning the value is
                // null or 0.
                if (integer == null || integer == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ticket_history_all;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because the listeners and observers use mAdapter; the observers
        // are registered before the first request so its response is handled.
        initView();
        initListener();
        setCallback();
        queryPage = 1;
        request(true);
    }

    @Override
    public TicketHistoryViewModel initViewModel() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The view model is built with the application and the hosting activity.
                return (T) new TicketHistoryViewModel(requireActivity().getApplication(), requireActivity());
            }
        };
        // Scoped to the activity, so the provider returns the same TicketHistoryViewModel to every
        // caller within that activity and runs the factory only when none exists yet.
        ViewModelProvider provider = new ViewModelProvider(requireActivity(), factory);
        return provider.get(TicketHistoryViewModel.class);
    }

}
