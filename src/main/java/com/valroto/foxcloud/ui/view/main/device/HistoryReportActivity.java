/*
 * Lists a device's report history and lets the user download or delete entries. initView reads
 * "deviceID" from the intent, registers the two observers and requests the history. Each history
 * result replaces mLists and builds a new adapter. A delete result with errno 0 triggers a new
 * history request, so the list reloads after each successful delete. Row icon clicks go to
 * ItemChildClickListener, which reads mLists and mDeletePosition from this activity.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.ReportHistoryBeanModel;
import com.valroto.foxcloud.net.model.ReportHistoryModel;
import com.valroto.foxcloud.ui.viewModel.main.device.HistoryReportActivityViewModel;

import java.util.List;

import unnamed.ActivityHistoryReportBinding;
import unnamed.ReportHistoryAdapter;
import androidx.lifecycle.Observer;

public class HistoryReportActivity extends BaseTopBarActivity<ActivityHistoryReportBinding, HistoryReportActivityViewModel> {


    private ReportHistoryAdapter mAdapter;
    /**
     * Package-visible so the click listeners can look up rows by position; it is replaced
     * wholesale on each history result.
     */
    List<ReportHistoryBeanModel> mLists;
    /**
     * Stays -1 until a delete is confirmed; after that it holds the position of the row being
     * deleted.
     */
    int mDeletePosition = -1;
    private String mDeviceID;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_history_report;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public HistoryReportActivityViewModel initViewModel() {
        return new HistoryReportActivityViewModel(getApplication(), HistoryReportActivity.this);
    }

    private void initRecycle() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportHistoryAdapter(R.layout.item_history_report);
        mAdapter.setNewData(mLists);
        // Only these two child views report clicks to the item child listener.
        mAdapter.addChildClickViewIds(R.id.iv_report_download,R.id.iv_report_delete);

        mAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        binding.recyclerView.setAdapter(mAdapter);

    }

    private void initView() {

        setTvTitle("Remote setting");
        mDeviceID = getIntent().getStringExtra("deviceID");
        setCallBack();
        viewModel.reportHistory(mDeviceID, mDialogViewModel);
    }


    private void setCallBack() {
        viewModel.reportHistoryResult.observe(this, new Observer<BaseResponse<ReportHistoryModel>>() {
            @Override
            public void onChanged(BaseResponse<ReportHistoryModel> baseResponse) {
                ReportHistoryModel result = baseResponse.getResult();
                mLists = result.getData();
                // Each result builds a new adapter over the new list and sets it on the
                // RecyclerView, rather than updating the old adapter.
                initRecycle();
            }
        });
        viewModel.reportHistoryDeleteResult.observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                // A non-zero errno leaves the list as it is; otherwise the loading indicator is
                // shown and the whole history is fetched again.
                if (baseResponse.getErrno() != 0) return;
                showLoading();
                viewModel.reportHistory(mDeviceID, mDialogViewModel);
            }
        });
    }


}
