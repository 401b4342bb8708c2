/*
 * Shows one ticket's message thread. The issue number and a label come from the launching intent,
 * and a separate ticket id from the same intent is used to request the thread. Each time
 * threadInfo emits, its threads are appended to the list adapter, which starts with no data and
 * has an empty-state layout set.
 */
package com.valroto.foxcloud.ui.view.main.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.ticket.TicketThreadModel;
import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;

import unnamed.ActivityTicketDetailBinding;
import unnamed.TicketThreadAdapter;
import androidx.lifecycle.Observer;

public class TicketDetailActivity extends BaseTopBarActivity<ActivityTicketDetailBinding, TicketHistoryViewModel> {

    private TicketThreadAdapter mAdapter;

    private void initView() {
        setTvTitle(getString(R.string.title_ticket_detail));
        Intent intent = getIntent();
        String issueId = intent.getStringExtra("issueID");
        String label = intent.getStringExtra("label");
        // A missing issueID extra yields the text #null, because string concatenation turns null
        // into "null".
        binding.statusText.setText("#" + issueId);
        binding.timeText.setText(label);

        mAdapter = new TicketThreadAdapter(mContext, null);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(emptyView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.setAdapter(mAdapter);
    }


    private void initListener() {

    }

    private void setCallback() {

        viewModel.threadInfo.observe(this, new Observer<TicketThreadModel>() {
            @Override
            public void onChanged(TicketThreadModel ticketThreadModel) {
                // addData appends, so a second emission adds its threads after the first set
                // instead of replacing them.
                mAdapter.addData(ticketThreadModel.getThreads());
            }
        });
    }

    @Override
    public TicketHistoryViewModel initViewModel() {
        // Built directly rather than through ViewModelProvider, so each call returns a new
        // instance that is not kept in the activity's ViewModelStore.
        return new TicketHistoryViewModel(getApplication(), TicketDetailActivity.this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ticket_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
        setCallback();

        // The ticketID extra is distinct from issueID; it is the key passed to getTicketThread,
        // and a missing extra is passed on as null.
        String id = getIntent().getStringExtra("ticketID");

        showLoading();
        viewModel.getTicketThread(id, mDialogViewModel);
    }
}
