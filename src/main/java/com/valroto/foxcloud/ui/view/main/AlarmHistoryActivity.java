/*
 * Lists one device's alarm history over a date range, ten records per page. request builds the
 * query from the device ID, queryPage and the two dates. The observer replaces the list for page 1
 * and appends for later pages, and load-more raises queryPage before each request. Picking a new
 * range through CalendarPortActivity resets to page 1, clears the list and queries again. The
 * range starts as today and the two days before it.
 */
package com.valroto.foxcloud.ui.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.DateBeanModel;
import com.valroto.foxcloud.net.model.warning.DeviceWarningHistoryModel;
import com.valroto.foxcloud.ui.view.widget.CustomLoadMoreView;
import com.valroto.foxcloud.ui.viewModel.main.AlarmHistoryActivityViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityAlarmHistoryBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.DeviceWarningHistoryAdapter;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * @description 历史告警
 */
public class AlarmHistoryActivity extends BaseTopBarActivity<ActivityAlarmHistoryBinding, AlarmHistoryActivityViewModel> {
    private DeviceWarningHistoryAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built.
     */
    private List<DeviceWarningHistoryModel.WarningHistory> data = new ArrayList<>();
    private String id;
    private String sn;
    private DateBeanModel mStartDate;
    private DateBeanModel mEndDate;
    /**
     * 1-based. The observer reads it to choose between replacing and appending, so it must match
     * the page of the response being handled.
     */
    private int queryPage = 1;

    private void initAdapter() {
        mAdapter = new DeviceWarningHistoryAdapter(mContext, data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(this));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before request so the next page is fetched, for example 1 becomes 2 on
                // the first scroll to the end.
                queryPage++;
                request();
            }
        });
        // Shown by the adapter when the list has no items, as after the reset in onActivityResult.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(emptyView);
    }

    private void initListener() {
        binding.ivCopySn.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // With no serial there is nothing to copy, so no toast is shown either.
                if (TextUtils.isEmpty(sn)) return;
                ToastUtils.showShort(R.string.prompt_copy_succeed);
                Utils.copyTextToSystem(AlarmHistoryActivity.this, sn);
            }
        });

        binding.selectDateView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(AlarmHistoryActivity.this, CalendarPortActivity.class);
                intent.putExtra("startDate", mStartDate);
                intent.putExtra("endDate", mEndDate);
                // The picker gets the current range and a limit of 7 days. The result comes back
                // under request code 101.
                intent.putExtra("maxDay", 7);
                startActivityForResult(intent, 101);
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.title_alarm_history));

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added. For example, March reads as 2 and is stored
        // as 3.
        mEndDate = new DateBeanModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        // Calendar rolls across month boundaries, so on the 10th the start is the 8th, and on the
        // 1st it falls in the previous month. Both ends are stored as year, month and day.
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        mStartDate = new DateBeanModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        binding.tvDate.setText(mStartDate + " " + getResources().getString(R.string.to) + " " + mEndDate.toString());
    }

    private void setCallback() {
        viewModel.deviceWarningHistory.observe(this, new Observer<DeviceWarningHistoryModel>() {
            @Override
            public void onChanged(DeviceWarningHistoryModel t) {
                // Completes the pending load first. A null or empty page then ends paging, so no
                // more load-more calls follow.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                List<DeviceWarningHistoryModel.WarningHistory> dataList = t.getData();
                if (dataList == null) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (dataList.size() == 0) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    // Page 1 replaces the whole list. A later page is appended after the current
                    // item count, for example rows 10 to 19 after a first page of 10.
                    if (queryPage == 1) {
                        mAdapter.setList(dataList);
                        mAdapter.notifyItemRangeChanged(0, dataList.size());
                    } else {
                        final int lastCount = mAdapter.getItemCount();
                        mAdapter.addData(dataList);
                        mAdapter.notifyItemRangeChanged(lastCount, dataList.size());
                    }
                }
            }
        });

    }

    private void request() {
        Map<String, Object> paramMap = new HashMap<>();
        // The dates go as nested year/month/day maps using the stored 1-based month. downloadFlag
        // is always false for this screen.
        paramMap.put("page", queryPage);
        paramMap.put("size", 10);
        paramMap.put("deviceID", id);

        Map<String, Object> startDate = new HashMap<>();
        startDate.put("year", mStartDate.getYear());
        startDate.put("month", mStartDate.getMonth());
        startDate.put("day", mStartDate.getDay());

        Map<String, Object> endDate = new HashMap<>();
        endDate.put("year", mEndDate.getYear());
        endDate.put("month", mEndDate.getMonth());
        endDate.put("day", mEndDate.getDay());

        paramMap.put("beginDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("downloadFlag", false);
        viewModel.queryDeviceWarningHistory(paramMap, mDialogViewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_alarm_history;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public AlarmHistoryActivityViewModel initViewModel() {
        return new AlarmHistoryActivityViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initAdapter();
        initListener();
        setCallback();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Both default to "", so the copy button and the query never see null from a missing
            // key.
            sn = intent.getExtras().getString("SN", "");
            id = intent.getExtras().getString("ID", "");
            binding.tvSn.setText(sn);
            // The first query runs only when the intent carries extras.
            showLoading();
            request();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // The new range replaces both dates. The label is rebuilt with " - " between them.
            mStartDate = data.getParcelableExtra("startDate");
            mEndDate = data.getParcelableExtra("endDate");
            binding.tvDate.setText(mStartDate.toString() + " - " + mEndDate.toString());
            // Page 1 and an empty list are set before requesting, so the observer replaces the
            // list instead of appending to the old range.
            queryPage = 1;
            mAdapter.setList(null);
            showLoading();
            request();
        }
    }
}
