/*
 * Shows a paged list of plants with status filter panels, pull-to-refresh, search by typed text or
 * a scanned serial, a map of plant locations, an add-plant screen and a toggle between two item
 * layouts. User actions change the query fields, then queryPlantList or querySearchList hands a
 * request to OverViewViewModel, and the observers registered in setCallback put each response into
 * one of two adapters that take turns on the same RecyclerView. queryPage, queryState and listType
 * are shared by the listeners, the request builder and the observers. onViewCreated must build
 * views, adapters, listeners and observers before the first request is sent.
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.OnItemClickListener2;
import unnamed.OverViewFragmentBinding;
import unnamed.OverviewSearchAdapter;
import unnamed.PlantListAdapter;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import me.goldze.mvvmhabit.utils.SPUtils;

public class OverViewFragment extends MyBaseFragment<OverViewFragmentBinding, OverViewViewModel> {
    /**
     * Status filter sent as condition.state; -1 matches firstPanel, which initView marks as
     * selected, and each panel listener sets its own value before reloading.
     */
    private int queryState = -1;
    private int queryType = 1;
    /**
     * One-based page number; a reset sets it back to 1, load-more raises it, and a failed page
     * lowers it again so a retry asks for the same page.
     */
    private int queryPage = 1;
    private boolean queryPageEnable = false;
    private int order = 2;
    private int orderType = 4;
    /**
     * Item type written onto every bean so the adapters pick a row layout; read from the
     * "list_type" preference in initAdapter, so the default of 2 applies only when nothing is
     * stored.
     */
    private int listType = 2;

    /**
     * Adapter for the filtered plant list; it also owns the load-more state that isLoading and the
     * refresh listener read.
     */
    private BaseQuickAdapter<PlantListModel.PlantBean, BaseViewHolder> mAdapter;
    /**
     * Adapter for search results; it replaces mAdapter on the RecyclerView while a search is
     * shown.
     */
    private BaseQuickAdapter<OverviewSearchListModel.SearchBean, BaseViewHolder> mSearchAdapter;

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
                @Override
                public Intent createIntent(Context context, String s) {
                    return new Intent(context, ScannerNewActivity.class);
                }

                @Override
                public String parseResult(int resultCode, @Nullable Intent result) {
                    // Only a successful result with a non-empty "SN" extra gives a value;
                    // cancelling or an empty serial yields null, which the callback ignores.
                    if (resultCode == Activity.RESULT_OK && result != null) {
                        String result1 = result.getStringExtra("SN");
                        if (result1 != null && result1.length() > 0) {
                            return result1;
                        }
                    }
                    return null;
                }
            },
            new ActivityResultCallback<String>() {
                @Override
                public void onActivityResult(String s) {
                    // A scanned serial is treated like typed text: it fills the box, sets the
                    // shared query and runs the search straight away.
                    if (s != null && s.length() > 0) {
                        binding.searchInput.setText(s);
                        viewModel.searchQuery.setValue(s);
                        querySearchList();
                    }
                }
            });

    public final ActivityResultLauncher<String> mLauncherAddPlant = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
                @Override
                public Intent createIntent(Context context, String s) {
                    Intent intent = new Intent(context, AddPlantActivity.class);
                    // The add-plant screen gets the identity held by MainActivity, so this
                    // fragment only works when hosted by MainActivity.
                    intent.putExtra("identity", ((MainActivity) requireActivity()).identity);
                    return intent;
                }

                @Override
                public Boolean parseResult(int resultCode, @Nullable Intent result) {
                    if (resultCode == Activity.RESULT_OK && result != null) {
                        return result.getBooleanExtra("addRefresh", false);
                    }
                    return null;
                }
            },
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    // The result is null when the screen was cancelled and false when no
                    // "addRefresh" flag was set; only true reloads everything with the loading
                    // dialog.
                    if (result != null && result) {
                        request(true);
                    }
                }
            });

    public static OverViewFragment newInstance() {
        return new OverViewFragment();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initAdapter() {
        listType = SPUtils.getInstance().getInt("list_type", 2);
        mAdapter = new PlantListAdapter(new ArrayList<>(), requireContext());
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PlantListModel.PlantBean bean = (PlantListModel.PlantBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("plantID", bean.getPlantID());
                bundle.putString("plantName", bean.getPlantName());
                ((MainActivity) requireActivity()).jumpToPlantFromOverview(bundle);
            }
        });
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView(requireActivity()));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                queryPage++;
                queryPlantList(false, false);
            }
        });

        @SuppressLint("InflateParams") View emptyView = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(emptyView);

        /*  search  */
        mSearchAdapter = new OverviewSearchAdapter(new ArrayList<>(), requireContext());
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent;
                OverviewSearchListModel.SearchBean bean = (OverviewSearchListModel.SearchBean) baseQuickAdapter.getData().get(position);
                // Each result type opens its own screen; a type matching none of the branches does
                // nothing.
                if ("plant".equals(bean.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("plantID", bean.getPlant().getPlantID());
                    bundle.putString("plantName", bean.getPlant().getPlantName());
                    ((MainActivity) requireActivity()).jumpToPlantFromOverview(bundle);
                } else if ("device".equals(bean.getType()) || "microDevice".equals(bean.getType())) {
                    intent = new Intent(mContext, OverviewInverterDetailActivity.class);
                    // Both "device" and "microDevice" open the inverter detail; the id comes from
                    // the device entry if present, otherwise from the micro-device entry.
                    if (bean.getDevice() != null) {
                        intent.putExtra("deviceID", bean.getDevice().getId());
                    } else {
                        intent.putExtra("deviceID", bean.getMicroDevice().getId());
                    }
                    startActivity(intent);
                } else if ("battery".equals(bean.getType())) {
                    // The battery detail screen depends on MyApp.isUsVersion, but both screens
                    // receive the id under "batteryID".
                    if (MyApp.isUsVersion()) {
                        intent = new Intent(mContext, OverviewBatteryDetailActivityUS.class);
                    } else {
                        intent = new Intent(mContext, OverviewBatteryDetailActivity.class);
                    }
                    intent.putExtra("batteryID", bean.getBattery().getId());
                    startActivity(intent);
                } else if ("microStorage".equals(bean.getType())) {
                    intent = new Intent(mContext, OverviewMicroStorageDetailActivity.class);
                    // This branch reads the id from the battery entry and passes it under the
                    // "deviceID" key.
                    intent.putExtra("deviceID", bean.getBattery().getId());
                    startActivity(intent);
                }
            }
        });

        // A separate empty view is inflated because one View cannot be attached to two adapters.
        View emptyViewForSearch = LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mSearchAdapter.setEmptyView(emptyViewForSearch);
    }

    private void initListener() {
        // Each panel listener is ignored while load-more or a pull-to-refresh runs, sets its state
        // value, and then setCheckedStatus resets the page and reloads with the dialog.
        binding.firstPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                queryState = -1;
                setCheckedStatus(v, true);
            }
        });

        binding.thirdPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                queryState = 1;
                setCheckedStatus(v, true);
            }
        });

        binding.secondPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                queryState = 2;
                setCheckedStatus(v, true);
            }
        });

        binding.fourthPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                queryState = 3;
                setCheckedStatus(v, true);
            }
        });

        // listener for search
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only keeps searchQuery in step with the box; no search runs until the
                // keyboard search action or a scan.
                viewModel.searchQuery.setValue(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.searchQuery.setValue(binding.searchInput.getText().toString());
                    Utils.hideKeyboard(requireActivity());
                    querySearchList();
                    return true;
                }
                return false;
            }
        });

        binding.thirdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search puts the plant adapter back without a new request, so the
                // last loaded plant pages appear again.
                binding.searchInput.setText("");
                viewModel.searchQuery.setValue("");
                binding.recyclerList.setAdapter(mAdapter);
            }
        });

        binding.fourthIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                Intent intent = new Intent(mContext, MapPlantListActivity.class);
                // The map uses only the plants already loaded into mAdapter, not the whole
                // account, and refuses to open when none are loaded.
                List<PlantListModel.PlantBean> plantBeanList = mAdapter.getData();
                if (plantBeanList.size() == 0) {
                    ToastUtils.showShort(R.string.prompt_no_plant_data);
                    return;
                }

                Bundle bundle = new Bundle();
                ArrayList<LocationPlantModel> list = new ArrayList<>();
                for (PlantListModel.PlantBean bean : plantBeanList) {
                    /*  经纬度都为空时，不加入列表  */
                    if (TextUtils.isEmpty(bean.getLng()) && TextUtils.isEmpty(bean.getLat())) {
                        continue;
                    }
                    list.add(new LocationPlantModel(bean.getPlantName(), bean.getStatus(), bean.getLng(), bean.getLat()));
                }
                bundle.putParcelableArrayList("plantList", list);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.firstIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                mLauncherAddPlant.launch(null);
            }
        });

        binding.secondIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                // Flips between the two layouts, e.g. 2 becomes 1 and 1 becomes 2, then stores the
                // new value so the next initAdapter starts with it.
                int newType = listType == 1 ? 2 : 1;
                updateAdapter(newType);
                SPUtils.getInstance().put("list_type", newType);
            }
        });

        binding.fifthIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading()) {
                    return;
                }
                // requestPermission returning true is taken to mean the permission is already
                // held, so the scanner starts here; otherwise grantCallback starts it once
                // granted.
                if (PermissionUtils.requestPermission(requireActivity(), Manifest.permission.CAMERA,
                        new PermissionUtils.IPermissionCallback() {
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

    /**
     * Resets only the page; the filter, sort and list type fields keep their values across
     * reloads.
     */
    private void initQueryParameter() {
        queryPage = 1;
    }

    private void initView() {
        // Marks the first panel selected to match the default queryState of -1.
        binding.firstPanel.setSelected(true);

        // set layout
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);   //  设置刷新动画距顶部的距离
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a load-more is running it is ended and the plant list is not reloaded, so
                // three requests follow; otherwise the filter goes back to the first panel and the
                // reload adds a plant-list request, making four.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    // The value given to setMultiRequest matches the number of requests started
                    // below, and the multiRequest observer stops the spinner once the counter is
                    // null or 0.
                    mDialogViewModel.setMultiRequest(3);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    mDialogViewModel.setMultiRequest(4);
                    queryState = -1;
                    setCheckedStatus(binding.firstPanel, false);
                }
                // The overview and quantity requests are made for their side effects in the view
                // model; this fragment observes none of their results.
                viewModel.queryPlantOverview(mDialogViewModel);
                viewModel.queryPlantQuantity(mDialogViewModel);
                requestDropList();
            }
        });
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Swipe-to-refresh is allowed only while the app bar is fully expanded; any
                // collapse gives a negative offset and turns it off, so pulling down first expands
                // the bar.
                binding.refreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
    }

    private boolean isLoading() {
        // True while either a load-more page or a pull-to-refresh is running; the action and
        // filter listeners use it to ignore taps until the current request ends.
        return mAdapter.getLoadMoreModule().isLoading() || binding.refreshLayout.isRefreshing();
    }

    /**
     * reset clears the list and goes back to page 1 before asking; without it the current
     * queryPage is requested and its result is appended unless that page is 1.
     */
    private void queryPlantList(boolean reset, boolean showDialog) {
        if (reset) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            initQueryParameter();
        }

        // A plant query may start while search results are on screen, so the plant adapter is put
        // back first.
        if (binding.recyclerList.getAdapter() != mAdapter) {
            binding.recyclerList.setAdapter(mAdapter);
        }
        if (showDialog) {
            showLoading();
        }

        // The location filter is always sent with empty coordinates and the text filter with empty
        // content, so only type and state narrow the list.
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
        // Page size is fixed at 10, e.g. the first load-more after a reset requests page 2 holding
        // items 11 to 20.
        map.put("page", queryPage);
        map.put("pageEnable", queryPageEnable);
        map.put("size", 10);
        map.put("display", 1);
        map.put("condition", condition);
        map.put("sort", sort);

        viewModel.queryPlantList(map, mDialogViewModel);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void querySearchList() {
        // An empty or null query shows a prompt and sends nothing.
        if (TextUtils.isEmpty(viewModel.searchQuery.getValue())) {
            ToastUtils.showShort(R.string.prompt_insert_the_query_content);
            return;
        }

        // Old results are cleared before the search adapter is attached, so earlier results do not
        // show while the new search loads.
        if (binding.recyclerList.getAdapter() != mSearchAdapter) {
            mSearchAdapter.getData().clear();
            mSearchAdapter.notifyDataSetChanged();
            binding.recyclerList.setAdapter(mSearchAdapter);
        }
        showLoading();
        viewModel.querySearchList(viewModel.searchQuery.getValue(), mDialogViewModel);
    }

    /**
     * Full reload of overview, quantity, page 1 of the plant list and the drop list, which are
     * four requests and match the counter value of 4.
     */
    private void request(boolean showDialog) {
        if (showDialog) {
            showLoading();
        }
        mDialogViewModel.setMultiRequest(4);
        viewModel.queryPlantOverview(mDialogViewModel);
        viewModel.queryPlantQuantity(mDialogViewModel);
        queryPlantList(true, false);
        requestDropList();
    }

    private void requestDropList() {
        // The drop-list result is taken up by the observer in setCallback and copied into
        // MainActivity's view model.
        viewModel.queryPlantDropList(false, 10, 10, mDialogViewModel);
    }

    private void setCallback() {
        // stop refreshing once no requests are pending
        mDialogViewModel.multiRequest.observe(requireActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer v) {
                if (v == null || v == 0) {
                    binding.refreshLayout.setRefreshing(false);
                }
            }
        });

        // for plant list
        viewModel.getmPlantList().observe(requireActivity(), new Observer<BaseResponse<PlantListModel>>() {
            @Override
            public void onChanged(BaseResponse<PlantListModel> bean) {
                // Any plant-list response, success or not, resets the counter to 0, closes the
                // dialog and ends the load-more spinner before the data is handled.
                mDialogViewModel.setMultiRequest(0);
                dismissLoading();
                mAdapter.getLoadMoreModule().loadMoreComplete();
                // errno 0 marks success; a null result body leaves the list untouched, while a
                // null or empty page marks the end so load-more stops asking.
                if (bean != null && bean.getErrno() == 0) {
                    PlantListModel model = bean.getResult();
                    if (model == null) {
                        return;
                    }
                    List<PlantListModel.PlantBean> list = model.getData();
                    if (list == null) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }
                    if (list.size() == 0) {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }
                    for (PlantListModel.PlantBean bean1 : list) {
                        // Each new item gets the current listType so it matches the layout already
                        // on screen.
                        bean1.setItemType(listType);
                    }
                    // Page 1 replaces the whole list, e.g. after a filter change; later pages are
                    // appended after the items already shown.
                    if (queryPage == 1) {
                        mAdapter.setList(list);
                    } else {
                        mAdapter.addData(list);
                    }
                } else {
                    // Lowering the page on failure makes the retry from the failed load-more view
                    // ask for the same page; page 1 is never lowered.
                    if (queryPage > 1) {
                        queryPage--;
                    }
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    if (bean != null) {
                        ToastUtils.showShort("code: " + bean.getErrno() + ", " + bean.getMsg());
                    }
                }
            }
        });

        // for plant drop-down list
        viewModel.getmPlantDropList().observe(requireActivity(), new Observer<BaseResponse<PlantDropListModel>>() {
            @Override
            public void onChanged(BaseResponse<PlantDropListModel> bean) {
                if (bean.getErrno() == 0) {
                    PlantDropListModel model = bean.getResult();
                    if (model != null) {
                        // The shared drop list in MainActivity's view model is changed in place,
                        // so every holder of that list object sees the new plants.
                        List<PlantDropListModel.PlantBean> v = ((MainActivity) requireActivity()).getViewModel().plantDropList;
                        v.clear();
                        v.addAll(model.getData());
                    }
                } else {
                    ToastUtils.showShort("code: " + bean.getErrno() + ", " + bean.getMsg());
                }
            }
        });

        // for search list
        viewModel.getmSearchList().observe(requireActivity(), new Observer<BaseResponse<OverviewSearchListModel>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(BaseResponse<OverviewSearchListModel> response) {
                OverviewSearchListModel model = response.getResult();
                List<OverviewSearchListModel.SearchBean> list = model.getData();
                for (OverviewSearchListModel.SearchBean bean : list) {
                    // Search results get the current listType too, so updateAdapter and the layout
                    // toggle treat both adapters the same way.
                    bean.setItemType(listType);
                }
                mSearchAdapter.setList(list);
                mSearchAdapter.notifyItemRangeChanged(0, list.size());
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setCheckedStatus(View v, boolean showDialog) {
        // Clears every panel before selecting the tapped one, so exactly one panel shows as
        // selected.
        binding.firstPanel.setSelected(false);
        binding.thirdPanel.setSelected(false);
        binding.secondPanel.setSelected(false);
        binding.fourthPanel.setSelected(false);
        v.setSelected(true);
        // A filter change ends any search: the query and the box are emptied and queryPlantList
        // puts the plant adapter back.
        viewModel.searchQuery.setValue("");
        binding.searchInput.setText("");
        binding.searchInput.clearFocus();
        queryPlantList(true, showDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads only when MainActivity has flagged it while this fragment was hidden;
            // clearing the flag first stops repeated reloads each time the fragment is shown.
            if (((MainActivity) requireActivity()).getViewModel().needRefresh.getValue()) {
                ((MainActivity) requireActivity()).getViewModel().needRefresh.setValue(false);
                showLoading();
                // Three requests follow: overview, quantity and page 1 of the plant list, with no
                // drop-list request.
                mDialogViewModel.setMultiRequest(3);
                viewModel.queryPlantOverview(mDialogViewModel);
                viewModel.queryPlantQuantity(mDialogViewModel);
                queryPlantList(true, false);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void updateAdapter(int listType) {
        this.listType = listType;
        // Only the adapter currently on the RecyclerView is updated; the other keeps its old item
        // types until its next response sets them.
        if (binding.recyclerList.getAdapter() == mAdapter) {
            List<PlantListModel.PlantBean> data = mAdapter.getData();
            for (PlantListModel.PlantBean plantBean : data) {
                plantBean.setItemType(listType);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            List<OverviewSearchListModel.SearchBean> data = mSearchAdapter.getData();
            for (OverviewSearchListModel.SearchBean plantBean : data) {
                plantBean.setItemType(listType);
            }
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: views and adapters first, then listeners that use them, then
        // observers, so the first request's response has an observer.
        initView();
        initAdapter();
        initListener();
        setCallback();
        request(true);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_over_view;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OverViewViewModel initViewModel() {
        // Scoped to the activity, so the same OverViewViewModel and its LiveData stay across
        // fragment view recreations; the factory passes the application and the activity to the
        // constructor.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new OverViewViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(OverViewViewModel.class);
    }
}
