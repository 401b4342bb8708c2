/*
 * Shows a vendor's power plants as a paged, filterable list, and can swap that list for search
 * results in the same RecyclerView. Tab clicks, pull-to-refresh, load-more, a return from the
 * add-plant screen and a refresh flag from MainActivity all reload through queryPlantList. That
 * method builds a nested request map from the query fields and passes it to OverViewViewModel. The
 * LiveData observers set up in setCallback fill the adapters, undo a failed page step, and copy
 * the plant drop list into MainActivity's view model. Search text reaches viewModel.searchContent
 * from typing, the keyboard search key or a scanned serial number, and querySearchList then sends
 * it.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.plant.LocationPlantModel;
import com.valroto.foxcloud.net.model.plant.OverviewSearchListModel;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.plant.PlantListModel;
import com.valroto.foxcloud.ui.view.main.AddPlantActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.MapPlantListActivity;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewBatteryDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewBatteryDetailActivityUS;
import com.valroto.foxcloud.ui.view.main.device.OverviewInverterDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewMicroStorageDetailActivity;
import com.valroto.foxcloud.ui.view.widget.CustomLoadMoreView;
import com.valroto.foxcloud.ui.viewModel.fragment.OverViewViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.FragmentOverViewVendorBinding;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.OverviewSearchAdapter;
import unnamed.PlantListAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Several members cast requireActivity() to MainActivity, so the fragment only works when
 * MainActivity hosts it.
 */
public class OverViewVendorFragment extends MyBaseFragment<FragmentOverViewVendorBinding, OverViewViewModel> {
    
    /**
     * Holds the paged plant list; its load-more state and the swipe spinner together form the busy
     * check in isLoading.
     */
    private BaseQuickAdapter<PlantListModel.PlantBean, BaseViewHolder> mAdapter;
    /**
     * Holds search results and is attached to the same rvPlant in place of mAdapter, so code
     * checks which adapter is attached before acting.
     */
    private BaseQuickAdapter<OverviewSearchListModel.SearchBean, BaseViewHolder> mSearchAdapter;
    /**
     * Sent as condition.state: -1 for the "all" tab, 1 to 3 for the three state tabs.
     */
    private int queryState = -1;
    /**
     * Sent as condition.type and never changed in this class.
     */
    private int queryType = 1;
    /**
     * One-based page number, reset to 1 on each clearing reload, raised by load-more and lowered
     * again on a failed response; the list observer reads it to choose between replacing and
     * appending.
     */
    private int queryPage = 1;
    /**
     * Stays false throughout this class, although page and size are still sent with every request.
     */
    private boolean queryPageEnable = false;// 分页功能是否生效
    /**
     * Sent as sort.order; orderType below is sent as sort.content.
     */
    private int order = 2;
    private int orderType = 4;
    /**
     * Item view type stamped onto every list and search bean; toggled between 1 and 2 and saved
     * under "list_type".
     */
    private int listType = 2;

    //二维码扫描跳转启动
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            // The launch input is ignored; the scanner is always opened the same way.
            return new Intent(context, ScannerNewActivity.class);
        }
        
        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            String result = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String sn = intent.getStringExtra("SN");
                // An empty serial is turned into null, so the callback treats it the same as a
                // cancelled scan.
                if (sn != null && sn.length() > 0) {
                    result = sn;
                }
            }
            return result;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String result) {
            if (result != null && result.length() > 0) {
                // setText also fires the TextWatcher, but searchContent is set explicitly as well,
                // because querySearchList reads it and must see the scanned value.
                binding.searchInput.setText(result);
                viewModel.searchContent.setValue(result);
                querySearchList();
            }
        }
    });
    
    //添加电站跳转启动
    public final ActivityResultLauncher<String> mLauncherAddPlant = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(context, AddPlantActivity.class);
            // Passes MainActivity's identity through, so the host must be MainActivity.
            intent.putExtra("identity", ((MainActivity) requireActivity()).identity);
            return intent;
        }
        
        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            Boolean result = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // A result without the extra counts as false, so nothing reloads; a cancelled
                // screen yields null.
                result = intent.getBooleanExtra("addRefresh", false);
            }
            return result;
        }
    }, new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            // Only an explicit true triggers request(true), which shows loading and reloads both
            // the plant list from page 1 and the drop list.
            if (result != null && result) {
                request(true);
            }
        }
    });
    
    public static OverViewVendorFragment newInstance() {
        return new OverViewVendorFragment();
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_over_view_vendor;
    }
    
    @Override
    public int initVariableId() {
        return 1;
    }
    
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && ((MainActivity) requireActivity()).getViewModel().needRefresh.getValue()) {
            // 重新显示且 MainActivity 要求刷新时，重新查询电站列表
            ((MainActivity) requireActivity()).getViewModel().needRefresh.setValue(false);
            showLoading();
            // showDialog is false because showLoading was already called on the line above;
            // clearable true resets to page 1.
            queryPlantList(true, false);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: initAdapter must run before request, because queryPlantList clears
        // and attaches mAdapter, and setCallback must register the observers that receive the
        // first responses.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapter();
        initListener();
        setCallback();
        request(true);
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private void initAdapter() {
        // Restores the saved style, default 2, before any data arrives, so the first page is
        // stamped with it.
        listType = SPUtils.getInstance().getInt("list_type", 2);
        mAdapter = new PlantListAdapter(new ArrayList<>(), requireContext());
        binding.rvPlant.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPlant.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Looks up the bean at the clicked position and hands its id and name to
                // MainActivity to open that plant.
                PlantListModel.PlantBean bean = (PlantListModel.PlantBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("plantID", bean.getPlantID());
                bundle.putString("plantName", bean.getPlantName());
                ((MainActivity) requireActivity()).jumpToPlantFromOverview(bundle);
            }
        });
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(requireActivity()));
        // Raises the page before querying without clearing, so the response is appended. If it
        // fails, the observer lowers the page again.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                queryPage += 1;
                queryPlantList(false, false);
            }
        });
        
        // Each adapter inflates its own empty view because a single View can only have one parent.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(emptyView);
        
        mSearchAdapter = new OverviewSearchAdapter(new ArrayList<>(), requireContext());
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatches on the result's type string; a type that matches none of the branches
                // does nothing.
                OverviewSearchListModel.SearchBean bean = (OverviewSearchListModel.SearchBean) adapter.getData().get(position);
                // plant、device、microDevice、battery、microStorage
                if ("plant".equals(bean.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("plantID", bean.getPlant().getPlantID());
                    bundle.putString("plantName", bean.getPlant().getPlantName());
                    ((MainActivity) requireActivity()).jumpToPlantFromOverview(bundle);
                } else if ("device".equals(bean.getType()) || "microDevice".equals(bean.getType())) {
                    Intent intent = new Intent(mContext, OverviewInverterDetailActivity.class);
                    // A "device" or "microDevice" result carries its id in whichever of the two
                    // objects is non-null; device is checked first.
                    if (bean.getDevice() != null) {
                        intent.putExtra("deviceID", bean.getDevice().getId());
                    } else {
                        intent.putExtra("deviceID", bean.getMicroDevice().getId());
                    }
                    startActivity(intent);
                } else if ("battery".equals(bean.getType())) {
                    Intent intent;
                    // Chooses the US battery detail screen when the app runs as the US version.
                    if (MyApp.isUsVersion()) {
                        intent = new Intent(mContext, OverviewBatteryDetailActivityUS.class);
                    } else {
                        intent = new Intent(mContext, OverviewBatteryDetailActivity.class);
                    }
                    intent.putExtra("batteryID", bean.getBattery().getId());
                    startActivity(intent);
                } else if ("microStorage".equals(bean.getType())) {
                    Intent intent = new Intent(mContext, OverviewMicroStorageDetailActivity.class);
                    intent.putExtra("deviceID", bean.getBattery().getId());
                    startActivity(intent);
                }
            }
        });
        
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mSearchAdapter.setEmptyView(emptyView);
    }
    
    private void initListener() {
        // The four tab listeners share one pattern: ignore the click while loading, set
        // queryState, then setCheckedStatus with a dialog. That call clears the search and reloads
        // page 1.
        binding.tabAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    // 正在加载中，点击无效
                    return;
                }
                queryState = -1;
                setCheckedStatus(v, true);
            }
        });
        binding.tabState1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    // 正在加载中，点击无效
                    return;
                }
                queryState = 1;
                setCheckedStatus(v, true);
            }
        });
        binding.tabState2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    // 正在加载中，点击无效
                    return;
                }
                queryState = 2;
                setCheckedStatus(v, true);
            }
        });
        binding.tabState3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    // 正在加载中，点击无效
                    return;
                }
                queryState = 3;
                setCheckedStatus(v, true);
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors every edit, including programmatic setText(""), into searchContent, so
                // the view model always tracks the box.
                viewModel.searchContent.setValue(String.valueOf(s));
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Only the keyboard's search action is handled and consumed by returning true;
                // other actions return false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.searchContent.setValue(binding.searchInput.getText().toString());
                    Utils.hideKeyboard(requireActivity());
                    querySearchList();
                    result = true;
                }
                return result;
            }
        });
        binding.btnClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reattaches the plant adapter without querying again. mAdapter still holds its
                // earlier data, because a search clears only mSearchAdapter.
                binding.searchInput.setText("");
                viewModel.searchContent.setValue("");
                binding.rvPlant.setAdapter(mAdapter);
            }
        });
        binding.btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                Intent intent = new Intent(mContext, MapPlantListActivity.class);
                // Uses only the plant pages loaded so far, taken from mAdapter even while search
                // results are showing.
                List<PlantListModel.PlantBean> plantList = mAdapter.getData();
                if (plantList.size() == 0) {
                    ToastUtils.showShort(R.string.prompt_no_plant_data);
                    return;
                }
                Bundle bundle = new Bundle();
                ArrayList<LocationPlantModel> list = new ArrayList<>();
                for (PlantListModel.PlantBean item : plantList) {
                    // A plant is skipped only when both coordinates are empty; for example lng
                    // "12.3" with lat "" is still sent to the map.
                    if (!(TextUtils.isEmpty(item.getLng()) && TextUtils.isEmpty(item.getLat()))) {
                        LocationPlantModel location = new LocationPlantModel(item.getPlantName(), item.getStatus(), item.getLng(), item.getLat());
                        list.add(location);
                    }
                }
                bundle.putParcelableArrayList("plantList", list);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        binding.btnAddPlant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                // Passes null because the contract ignores its input.
                mLauncherAddPlant.launch(null);
            }
        });
        binding.btnListType.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                // Flips 1 and 2. updateAdapter writes listType before the save, so the new value
                // is stored; for example 2 becomes 1 and 1 is saved.
                updateAdapter(listType == 1 ? 2 : 1);
                SPUtils.getInstance().put("list_type", listType);
            }
        });
        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                //动态权限申请
                if (PermissionUtils.requestPermission(requireActivity(), Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        mLauncherScan.launch(null);
                    }
                    
                    @Override
                    public void refuseCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                    }
                    
                    @Override
                    public void noAskCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                    }
                })) {
                    mLauncherScan.launch(null);
                }
            }
        });
    }
    
    private void initQueryParameter() {
        // Only the page is reset; the tab state and sort fields carry over between reloads.
        queryPage = 1;
    }
    
    private void initView() {
        binding.tabAll.setSelected(true);
        
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        // All four spinner colours are the same grey, so the spinner does not change colour.
        binding.swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // 当手动下拉放开时的监听回调
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a load-more is still running, the pull only ends that load-more state and
                // does not reload the list. Otherwise the tab goes back to "all" and page 1
                // reloads without a dialog. Both branches then refresh the drop list.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    // 正在上拉加载更多，但是这时候下拉刷新了
                    mDialogViewModel.setMultiRequest(3);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    // 没有上拉加载更多，直接下拉刷新
                    mDialogViewModel.setMultiRequest(4);
                    queryState = -1;
                    setCheckedStatus(binding.tabAll, false);
                }
                requestDropList();
            }
        });
        // 通过 AppBarLayout取决SwipeRefreshLayout的enable属性
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and a negative offset when collapsed,
                // so pull-to-refresh works only at the top and does not fight list scrolling.
                binding.swipeRefresh.setEnabled(verticalOffset >= 0);
            }
        });
    }
    
    private boolean isLoading() {
        // Buttons and tabs use this to ignore clicks while a page load or a pull-to-refresh is in
        // progress.
        return mAdapter.getLoadMoreModule().isLoading() || binding.swipeRefresh.isRefreshing();
    }
    
    /**
     * Builds this request: {page, pageEnable, size 10, display 1, condition {type, content "",
     * state, location {lng "", lat ""}}, sort {order, content orderType}}. For example, after the
     * third state tab on a fresh fragment: page 1, state 2, sort order 2, sort content 4.
     */
    private void queryPlantList(boolean clearable, boolean showDialog) {
        if (clearable) {
            // The backing list is changed directly, so the adapter must be notified. Clearing
            // first lets the empty view show if page 1 comes back empty.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            initQueryParameter();
        }
        // Switches back from search results, so a reload is always visible in the plant list.
        if (binding.rvPlant.getAdapter() != mAdapter) {
            binding.rvPlant.setAdapter(mAdapter);
        }
        if (showDialog) {
            showLoading();
        }
        
        Map<String, Object> location = new HashMap<>();
        location.put("lng", "");
        location.put("lat", "");
        
        Map<String, Object> condition = new HashMap<>();
        condition.put("type", queryType);
        condition.put("content", "");
        condition.put("state", queryState);
        condition.put("location", location);
        
        Map<String, Object> sort = new HashMap<>();
        sort.put("order", order);
        sort.put("content", orderType);
        
        Map<String, Object> map = new HashMap<>();
        map.put("page", queryPage);
        map.put("pageEnable", queryPageEnable);
        map.put("size", 10);
        map.put("display", 1);
        map.put("condition", condition);
        map.put("sort", sort);
        
        // The response arrives in the getmPlantList observer registered in setCallback.
        viewModel.queryPlantList(map, mDialogViewModel);
    }
    
    private void querySearchList() {
        // A null or empty search shows a prompt and sends nothing.
        if (TextUtils.isEmpty(viewModel.searchContent.getValue())) {
            ToastUtils.showShort(R.string.prompt_insert_the_query_content);
        } else {
            // Old results are cleared only when switching over from the plant list; a repeat
            // search keeps showing previous results until setList replaces them.
            if (binding.rvPlant.getAdapter() != mSearchAdapter) {
                mSearchAdapter.getData().clear();
                mSearchAdapter.notifyDataSetChanged();
                binding.rvPlant.setAdapter(mSearchAdapter);
            }
            showLoading();
            viewModel.querySearchList(viewModel.searchContent.getValue(), mDialogViewModel);
        }
    }
    
    private void request(boolean subUser) {
        // The flag only controls the loading indicator; both requests are always sent.
        if (subUser) {
            showLoading();
        }
        queryPlantList(true, false);
        requestDropList();
    }
    
    private void requestDropList() {
        // The response is handled by the getmPlantDropList observer.
        viewModel.queryPlantDropList(false, 10, 10, mDialogViewModel);
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private void setCallback() {
        // Observers use the activity as lifecycle owner, so they stay active while this fragment
        // is hidden. The swipe spinner stops only when multiRequest returns to null or 0.
        mDialogViewModel.multiRequest.observe(requireActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                if (value == null || value == 0) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });
        viewModel.getmPlantList().observe(requireActivity(), new Observer<BaseResponse<PlantListModel>>() {
            @Override
            public void onChanged(BaseResponse<PlantListModel> response) {
                // Runs first, so the spinner, the loading dialog and the load-more state are all
                // reset whether the response succeeded or failed.
                mDialogViewModel.setMultiRequest(0);
                dismissLoading();
                mAdapter.getLoadMoreModule().loadMoreComplete();
                if (response != null && response.getErrno() == 0) {
                    PlantListModel result = response.getResult();
                    if (result != null) {
                        List<PlantListModel.PlantBean> list = result.getData();
                        // Null or empty data ends paging, so load-more stops firing; on page 1 the
                        // list was already cleared and the empty view shows.
                        if (list == null) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            if (list.size() == 0) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                for (PlantListModel.PlantBean bean : list) {
                                    // Stamps the current style on each bean before it is shown, so
                                    // new pages match a style the user has toggled.
                                    bean.setItemType(listType);
                                }
                                // Page 1 replaces the list; later pages append. For example,
                                // load-more moves 1 to 2 and those ten items are added below.
                                if (queryPage == 1) {
                                    mAdapter.setList(list);
                                } else {
                                    mAdapter.addData(list);
                                }
                            }
                        }
                    }
                } else {
                    // Undoing the page step means the next load-more asks for the same page again;
                    // for example, page 3 failing falls back to 2, and the retry requests 3.
                    if (queryPage > 1) {
                        queryPage -= 1;
                    }
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    if (response != null) {
                        // Shows the server's error number and message; a null response only marks
                        // the load-more as failed.
                        String info = "code: " + response.getErrno() + ", " + response.getMsg();
                        ToastUtils.showShort(info);
                    }
                }
            }
        });
        
        viewModel.getmPlantDropList().observe(requireActivity(), new Observer<BaseResponse<PlantDropListModel>>() {
            @Override
            public void onChanged(BaseResponse<PlantDropListModel> response) {
                if (response.getErrno() == 0) {
                    PlantDropListModel result = response.getResult();
                    if (result != null) {
                        // Refills MainActivity's shared list in place with clear and addAll, so
                        // anything holding that list reference sees the new plants.
                        List<PlantDropListModel.PlantBean> list = ((MainActivity) (requireActivity())).getViewModel().plantDropList;
                        list.clear();
                        list.addAll(result.getData());
                    }
                } else {
                    String info = "code: " + response.getErrno() + ", " + response.getMsg();
                    ToastUtils.showShort(info);
                }
            }
        });
        
        viewModel.getmSearchList().observe(requireActivity(), new Observer<BaseResponse<OverviewSearchListModel>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(BaseResponse<OverviewSearchListModel> response) {
                // Stamps the current style on each result; setList then replaces whatever results
                // were shown before.
                List<OverviewSearchListModel.SearchBean> list = response.getResult().getData();
                for (OverviewSearchListModel.SearchBean bean : list) {
                    bean.setItemType(listType);
                }
                mSearchAdapter.setList(list);
                mSearchAdapter.notifyItemRangeChanged(0, list.size());
            }
        });
    }
    
    private void setCheckedStatus(View v, boolean showDialog) {
        // Deselects all four tabs before selecting the clicked view, so exactly one tab appears
        // selected.
        binding.tabAll.setSelected(false);
        binding.tabState1.setSelected(false);
        binding.tabState2.setSelected(false);
        binding.tabState3.setSelected(false);
        v.setSelected(true);
        // Clearing the search here means a tab change always shows the filtered plant list, not
        // stale search text.
        viewModel.searchContent.setValue("");
        binding.searchInput.setText("");
        binding.searchInput.clearFocus();
        queryPlantList(true, showDialog);
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private void updateAdapter(int type) {
        // listType is updated first so beans from later responses get the new style, then only the
        // adapter currently attached is restamped and redrawn.
        listType = type;
        RecyclerView.Adapter<?> adapter = binding.rvPlant.getAdapter();
        if (adapter == mAdapter) {
            List<PlantListModel.PlantBean> list = mAdapter.getData();
            for (PlantListModel.PlantBean bean : list) {
                bean.setItemType(type);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            List<OverviewSearchListModel.SearchBean> list = mSearchAdapter.getData();
            for (OverviewSearchListModel.SearchBean bean : list) {
                bean.setItemType(type);
            }
            mSearchAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public OverViewViewModel initViewModel() {
        // Scoped to the activity, so the view model lives as long as the activity, not this
        // fragment's view. The factory ignores modelClass and always builds OverViewViewModel with
        // the application and the activity.
        OverViewViewModel viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new OverViewViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(OverViewViewModel.class);
        return viewModel;
    }
}
