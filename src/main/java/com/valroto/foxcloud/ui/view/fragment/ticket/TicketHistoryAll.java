/*
 * Shows a searchable, paged ticket list queried with status -1, ten tickets per page. request
 * builds the query from queryPage and the search box text and passes it to the view model. The
 * observer in setCallback then either replaces the list on page 1 or appends later pages, and ends
 * load-more when a page comes back null or empty. Pull-to-refresh and the keyboard search action
 * both reset queryPage to 1 and clear the adapter before requesting, while load-more advances the
 * page. onViewCreated runs initView first because the listeners and observers all use mAdapter.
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

public class TicketHistoryAll extends MyBaseFragment<TicketHistoryBindingBase, TicketHistoryViewModel> {
    /**
     * Created in initView and null before that, so everything that touches it must be set up
     * afterwards.
     */
    private TicketAdapter mAdapter;
    /**
     * One-based page index shared by request, the load-more listener and the result observer. The
     * observer reads it to choose between replacing and appending, so it must already hold the
     * fetched page's number when the result arrives.
     */
    private int queryPage = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ticket_history_all;
    }

    private void initListener() {
        // Turns scaling on and sets the spinner to start 20 px above the top and rest 100 px below
        // it.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending load-more is marked complete so its footer does not stay in the
                // loading state after the list is cleared below.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                queryPage = 1;
                mAdapter.setList(null);
                // Sets the shared request counter to 1, which keeps the swipe spinner showing
                // until the multiRequest observer sees 0 or null.
                mDialogViewModel.setMultiRequest(1);
                // false skips the loading dialog, since the swipe spinner already shows progress.
                request(false);
            }
        });

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false and get
                // the default handling.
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
        // Starts with no data; rows arrive through setList or addData in the result observer.
        mAdapter = new TicketAdapter(null, requireActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(requireActivity()));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so that both the query and the observer
                // see the new value. For example, after page 1, reaching the end asks for page 2,
                // and the observer appends it.
                queryPage++;
                request(false);
            }
        });

        // Inflated without a parent and handed to the adapter, which shows it while the list holds
        // no rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(view);
    }

    private void request(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        // The search text is sent unchanged, so an empty box sends an empty issueID.
        String issueId = binding.searchEditText.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("page", queryPage);
        map.put("size", 10);
        map.put("issueID", issueId);
        // -1 appears both in the query and as ticketList's second argument. The observer below
        // listens on ticketListFilterNeg1, so these values and that LiveData must change together.
        map.put("status", -1);
        viewModel.ticketList(map,-1, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.ticketListFilterNeg1.observe(getViewLifecycleOwner(), new Observer<TicketListModel>() {
            @Override
            public void onChanged(TicketListModel value) {
                // Completing first clears the footer's loading state for every response, including
                // the empty ones that return early below.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                List<TicketListModel.Ticket> datas = value.getData();
                // Null or empty data ends load-more, so no further pages are requested. After a
                // reset to page 1, the adapter stays empty and the empty view shows.
                if (datas == null) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (datas.size() == 0) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // Page 1 replaces whatever the adapter holds. For later pages, the item count is
                // read before addData, so startPosition marks the first appended row.
                if (queryPage == 1) {
                    mAdapter.setList(datas);
                    mAdapter.notifyItemRangeChanged(0, datas.size());
                } else {
                    int startPosition = mAdapter.getItemCount();
                    mAdapter.addData(datas);
                    mAdapter.notifyItemRangeChanged(startPosition, datas.size());
                }

            }
        });

        mDialogViewModel.multiRequest.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // Null or 0 means no request is outstanding, so the swipe spinner stops; any other
                // value leaves it running.
                if (value == null || value == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * The order matters: initView creates mAdapter for the listeners and observer, and the first
     * request with a loading dialog goes out only after its result observer is registered.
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
     * Scoped to the host activity, so any fragment of that activity asking for
     * TicketHistoryViewModel gets this same instance. Each fragment reads only the LiveData it
     * observes.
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
