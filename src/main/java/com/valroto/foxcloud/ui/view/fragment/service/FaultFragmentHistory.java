/*
 * Shows a paged list of past fault records, filtered by a date range and an optional serial
 * number. The user picks the range in a calendar screen and types or scans the serial number. Each
 * of these resets to page 1, clears the list and calls request, which sends the page, a size of
 * 10, the serial number and the two dates to the view model. The view model's historyFault
 * LiveData, observed in setCallback, replaces the list on page 1 and appends to it on later pages.
 * initView must run before the first request, because request reads the two dates and the adapter
 * that initView creates.
 */
package com.valroto.foxcloud.ui.view.fragment.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.DateBeanModel;
import com.valroto.foxcloud.net.model.service.ServiceFaultModel;
import com.valroto.foxcloud.ui.view.main.CalendarPortActivity;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.widget.CustomLoadMoreView;
import com.valroto.foxcloud.ui.viewModel.main.service.FaultActivityViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.FragmentFaultHistoryBinding;
import unnamed.FaultListAdapter;
import androidx.activity.result.ActivityResultLauncher;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import me.goldze.mvvmhabit.utils.SPUtils;

public class FaultFragmentHistory extends MyBaseFragment<FragmentFaultHistoryBinding, FaultActivityViewModel> {
    /**
     * List handed to the adapter when it is built; after that the code changes rows only through
     * the adapter's setList and addData.
     */
    private final List<ServiceFaultModel.FaultNowModel> data = new ArrayList<>();
    private FaultListAdapter mAdapter;
    /**
     * One-based page number sent as "page". Load-more raises it, a new search resets it to 1, and
     * a failed load of a later page steps it back. So if page 3 fails, it returns to 2 and the
     * next load-more asks for page 3 again.
     */
    private int queryPage = 1;
    private boolean startFlag = true;
    private final String mTimePattern = "yyyy-MM-dd";
    private Date startQueryDate = new Date(), endQueryDate = new Date();
    /*扫描结果返回*/
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String sn = intent.getStringExtra("SN");
                if (sn != null && sn.length() > 0) return sn;
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String result) {
            // A scanned code replaces the search text and starts over from page 1 with an emptied
            // list, so rows from the old filter are not mixed in.
            if (result != null && result.length() > 0) {
                binding.inputText.setText(result);
                queryPage = 1;
                mAdapter.setList(null);
                request(true);
                Utils.hideKeyboard(requireActivity());
            }
        }
    });
    //选择时间结果返回
    private DateBeanModel mStartDate, mEndDate;
    private final ActivityResultLauncher<String> mLauncherSelectTime = registerForActivityResult(new ActivityResultContract<String, DateBeanModel[]>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            // Sends the current range so the calendar opens on it, along with a "maxDay" value of
            // 15 for that screen to read.
            Intent intent = new Intent(mContext, CalendarPortActivity.class);
            intent.putExtra("startDate", mStartDate);
            intent.putExtra("endDate", mEndDate);
            intent.putExtra("maxDay", 15);
            return intent;
        }

        @Override
        public DateBeanModel[] parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                DateBeanModel startDate = intent.getParcelableExtra("startDate");
                DateBeanModel endDate = intent.getParcelableExtra("endDate");
                // getParcelableExtra gives null for a missing extra, so either element may be
                // null. The array always has two elements when it is returned.
                return new DateBeanModel[]{startDate, endDate};
            }
            return null;
        }
    }, new ActivityResultCallback<DateBeanModel[]>() {
        @Override
        public void onActivityResult(DateBeanModel[] result) {
            // parseResult gives either null or a two-element array, so result[1] is always in
            // range here.
            if (result != null && result.length > 0) {
                mStartDate = result[0];
                mEndDate = result[1];
                binding.titleText.setText(mStartDate.toString() + " - " + mEndDate.toString());
                queryPage = 1;
                mAdapter.setList(null);
                request(true);
            }
        }
    });
    private TimePickerBuilder mTimePickerBuilder;//时间选择器
    private TimePickerView timePickerView;

    /**
     * Used as the adapter's copy callback. The clicked view's tag holds the text to copy, and a
     * view with a null tag would throw here.
     */
    private void copySN(View view) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(requireContext(), view.getTag().toString());
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_fault_history;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
        // The first load is skipped only when the stored "spIdentity" is 255. When the key is
        // unset, the default of -1 lets the load run.
        if (SPUtils.getInstance().getInt("spIdentity", -1) != 255)
            request(true);
    }

    private void initListener() {
        binding.imageView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The scanner is launched either when requestPermission returns true or later from
                // grantCallback. The other two callbacks only show a toast.
                if (PermissionUtils.requestPermission(requireActivity(), Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        mLauncherScan.launch(null);
                    }

                    @Override
                    public void noAskCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                    }

                    @Override
                    public void refuseCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                    }
                })) {
                    mLauncherScan.launch(null);
                }
            }
        });
        binding.inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard(requireActivity());
                    String keyword = binding.inputText.getText().toString();
                    // An empty keyword returns false: nothing is reloaded and the IME keeps its
                    // default handling. Clearing the text and pressing search therefore does not
                    // refresh the list.
                    if (TextUtils.isEmpty(keyword)) return false;
                    queryPage = 1;
                    mAdapter.setList(null);
                    request(true);
                    return true;
                }
                return false;
            }
        });
        binding.rootLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // A tap on the root layout opens the calendar. The date fields change only through
                // the result callback above.
                mLauncherSelectTime.launch(null);
            }
        });
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so adding 1 gives 1–12; for March, 2 + 1 = 3.
        mStartDate = new DateBeanModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        mEndDate = new DateBeanModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        binding.titleText.setText(mStartDate.toString() + " - " + mEndDate.toString());
        mAdapter = new FaultListAdapter(data, requireContext(), this::copySN);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(requireActivity()));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves to the next page without the full-screen loading indicator; the
                // custom load-more view shows the progress instead.
                queryPage++;
                request(false);
            }
        });
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Builds the request map. For example, page 2 with text in the field gives {page=2, size=10,
     * sn=text, beginDate={year,month,day}, endDate={year,month,day}}.
     */
    private void request(boolean showProgressBar) {
        if (showProgressBar) showLoading();
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("page", queryPage);
        requestData.put("size", 10);
        // The text is read again on every call, so load-more pages use whatever is in the field
        // now, even if it was edited without pressing search.
        String sn = binding.inputText.getText().toString();
        if (!TextUtils.isEmpty(sn)) {
            requestData.put("sn", sn);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("year", mStartDate.getYear());
        map.put("month", mStartDate.getMonth());
        map.put("day", mStartDate.getDay());
        Map<String, Object> map1 = new HashMap<>();
        map1.put("year", mEndDate.getYear());
        map1.put("month", mEndDate.getMonth());
        map1.put("day", mEndDate.getDay());
        requestData.put("beginDate", map);
        requestData.put("endDate", map1);
        // No value comes back from this call; the result arrives later through historyFault in
        // setCallback.
        viewModel.queryServiceWarningHistory(requestData, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.historyFault.observe(getViewLifecycleOwner(), new Observer<ServiceFaultModel>() {
            @Override
            public void onChanged(ServiceFaultModel result) {
                // The loading state is ended first, so the fail and end calls below can then set
                // the final footer state.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                // A null result or null data counts as a failure. The page number is rolled back
                // so that the next load-more retries the same page.
                if (result == null || result.getData() == null) {
                    if (queryPage > 1) queryPage--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                List<ServiceFaultModel.FaultNowModel> temp = result.getData();
                if (temp == null) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // An empty page marks the end, so load-more stops asking for more pages.
                if (temp.size() == 0) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // Page 1 replaces all rows. Later pages are added after the current item count,
                // e.g. 10 rows plus 10 new ones gives positions 10–19.
                if (queryPage == 1) {
                    mAdapter.setList(temp);
                    mAdapter.notifyItemRangeChanged(0, temp.size());
                } else {
                    int startPosition = mAdapter.getItemCount();
                    mAdapter.addData(temp);
                    mAdapter.notifyItemRangeChanged(startPosition, temp.size());
                }
            }
        });
    }

    @Override
    public FaultActivityViewModel initViewModel() {
        // Scoped to the activity, so any fragment of this activity that asks for
        // FaultActivityViewModel gets this same instance. The factory builds it from the
        // application and the activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FaultActivityViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(FaultActivityViewModel.class);
    }
}
