/*
 * Shows a paged list of current fault records, filtered by an optional serial number that is typed
 * or scanned. A search or a scan resets to page 1, clears the list and calls request, which sends
 * the page, a size of 10 and the serial number to the view model. The view model's currentFault
 * LiveData, observed in setCallback, replaces the rows on page 1 and appends them on later pages.
 * initView must run before any request, because request and the observer both use the adapter it
 * creates.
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
import com.valroto.foxcloud.net.model.service.ServiceFaultModel;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.widget.CustomLoadMoreView;
import com.valroto.foxcloud.ui.viewModel.main.service.FaultActivityViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.FaultListAdapter;
import unnamed.FragmentFaultNowBinding;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import me.goldze.mvvmhabit.utils.SPUtils;

public class FaultFragmentNow extends MyBaseFragment<FragmentFaultNowBinding, FaultActivityViewModel> {
    /**
     * List handed to the adapter when it is built; after that the code changes rows only through
     * setList and addData.
     */
    private final List<ServiceFaultModel.FaultNowModel> data = new ArrayList<>();
    private FaultListAdapter mAdapter;
    /**
     * One-based page number. Load-more raises it, a new search resets it to 1, and a failed load
     * of a later page steps it back so the next load-more retries that page.
     */
    private int queryPage = 1;
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            // The result is null unless it is OK and carries a non-empty "SN" extra, so a
            // cancelled scan changes nothing.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String sn = intent.getStringExtra("SN");
                if (sn != null && sn.length() > 0) return sn;
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String result) {
            // A scanned code becomes the search text and restarts the list from page 1, so no rows
            // from the earlier filter remain.
            if (result != null && result.length() > 0) {
                binding.searchInput.setText(result);
                queryPage = 1;
                mAdapter.setList(null);
                request(true);
                Utils.hideKeyboard(requireActivity());
            }
        }
    });

    /**
     * Adapter copy callback; the clicked view's tag must hold the text, since a null tag would
     * throw here.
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
        return R.layout.fragment_fault_now;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
        // The first load is skipped only when the stored "spIdentity" equals 255; an unset key
        // gives -1, so the load runs.
        if (SPUtils.getInstance().getInt("spIdentity", -1) != 255)
            request(true);
    }

    private void initListener() {
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard(requireActivity());
                    String keyword = binding.searchInput.getText().toString();
                    // An empty keyword returns false, leaves the list unchanged and lets the IME
                    // apply its default action.
                    if (TextUtils.isEmpty(keyword)) return false;
                    queryPage = 1;
                    mAdapter.setList(null);
                    request(true);
                    return true;
                }
                return false;
            }
        });
        binding.imageView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The scanner is launched either when requestPermission returns true or later from
                // grantCallback. A refusal only shows a toast.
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
    }

    private void initView() {
        mAdapter = new FaultListAdapter(data, requireContext(), this::copySN);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(requireActivity()));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page without the full-screen loading indicator.
                queryPage++;
                request(false);
            }
        });
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * With page 3 and empty text, for example, the map is {page=3, size=10}; "sn" is added only
     * when the field has text. The field is read again on each call.
     */
    private void request(boolean showProgress) {
        if (showProgress) showLoading();
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("page", queryPage);
        requestData.put("size", 10);
        String sn = binding.searchInput.getText().toString();
        if (!TextUtils.isEmpty(sn)) {
            requestData.put("sn", sn);
        }
        // The response arrives through currentFault, which is observed in setCallback.
        viewModel.queryServiceWarningCurrent(requestData, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.currentFault.observe(getViewLifecycleOwner(), new Observer<ServiceFaultModel>() {
            @Override
            public void onChanged(ServiceFaultModel result) {
                // The loading state is ended first, and the fail or end calls below then set the
                // final footer state.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                // Missing data counts as a failure and rolls the page back. For example, page 4
                // fails, queryPage returns to 3, and the next load-more asks for page 4 again.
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
                // An empty page ends paging.
                if (temp.size() == 0) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // Page 1 replaces the rows; later pages are added after the current item count.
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
        // Scoped to the activity, so this fragment and any other of this activity that asks for
        // FaultActivityViewModel share one instance.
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
