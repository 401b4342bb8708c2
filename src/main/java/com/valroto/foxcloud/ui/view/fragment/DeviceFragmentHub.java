/*
 * Shows a plant's hub devices as a horizontal, page-snapping carousel above a detail area for the
 * hub in view. A new hubList value rebuilds the adapter with placeholder entries and queries
 * details for the current hubIndex. Each hub result whose ID matches the entry at hubIndex updates
 * that entry and the header texts. Scrolling maps the snapped position modulo hubCount to
 * hubIndex, and then either reposts that entry's stored data or queries it again. Pull-to-refresh
 * re-queries with a multiRequest count, and its observer stops the spinner when the count is zero
 * or null. The three observers are bound to the activity, so removeCallbackAndListener detaches
 * them.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.DeviceInverterAdvancedSettingActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceHubAdapter;
import unnamed.FragmentDeviceHubBinding;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

public class DeviceFragmentHub extends MyBaseFragment<FragmentDeviceHubBinding, DeviceViewModel> {

    /**
     * Entries sit in hub order, so hubIndex can index this adapter directly.
     */
    private DeviceHubAdapter mAdapter;

    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mHubDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> devices) {
            // Clears first so that each new hub list replaces the old entries instead of being
            // appended to them.
            mAdapter.setList(null);
            if (devices == null || devices.isEmpty()) {
                return;
            }
            for (DeviceCategoryModel.DeviceInfo device : devices) {
                // Each entry is a placeholder with only id, SN and plant ID set; its details come
                // from request(). plantDrop must already hold a value here.
                mAdapter.addData(new DeviceDetailModel.Hub(device.getId(), device.getSn(), viewModel.plantDrop.getValue().getPlantID(),
                        1, "", "", "", null, null));
            }
            // Endless paging is turned on only for two or more hubs, and the scroll listener
            // reduces raw positions with modulo hubCount.
            mAdapter.setInfinite(devices.size() > 1);
            mAdapter.notifyItemRangeChanged(0, devices.size());
            // Details are fetched for the entry at the current hubIndex, which this observer does
            // not reset.
            request();
        }
    };

    @SuppressLint("NotifyDataSetChanged")
    private final Observer<DeviceDetailModel.Hub> mCurrentHubDeviceObserver = new Observer<DeviceDetailModel.Hub>() {
        @Override
        public void onChanged(DeviceDetailModel.Hub deviceDetail) {
            // Ignores null results and any result that arrives before the list has entries.
            if (mAdapter.getData().isEmpty() || deviceDetail == null) {
                return;
            }
            Integer index = viewModel.hubIndex.getValue();
            DeviceDetailModel.Hub data = mAdapter.getItem(index);
            // Drops a reply for a hub that is no longer the one in view, such as a late response
            // after the user has scrolled away.
            if (!data.getId().equals(deviceDetail.getId())) {
                return;
            }
            // Only state and image are copied back into the entry; the other fields go straight to
            // the header text views below.
            data.setState(deviceDetail.getState());
            data.setImg(deviceDetail.getImg());
            mAdapter.setData(index, data);

            binding.textAction.setText(deviceDetail.getDataUpdateTime());
            binding.textValue.setText(deviceDetail.getPowerGenerationToday().getValue());
            binding.textDetail.setText(deviceDetail.getPowerGenerationToday().getUnit());
            binding.textSubtitle.setText(deviceDetail.getModel());
            binding.textPowerValue.setText(deviceDetail.getPower().getValue());
            binding.textCount.setText(deviceDetail.getPower().getUnit());
        }
    };

    private final Observer<Integer> mCurrentHubRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer v) {
            // Null or zero means no refresh request is still pending, and any other value leaves
            // the spinner running.
            if (v == null || v == 0) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    };

    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;
    private CustomBottomInverterMorePopup popup;
    /**
     * The unreduced adapter position of the centred page, used by the arrow buttons to move one
     * page from where the list actually is.
     */
    private int rawIndex = 0;
    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // findSnapView returns null while no child is laid out, and in that case the listener
            // does nothing.
            View centerView = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager == null || centerView == null) {
                return;
            }
            int position = layoutManager.getPosition(centerView);
            rawIndex = position;
            // map the raw position of the endless list back to a hub index
            if (viewModel.hubCount != 0) {
                // For example, with 3 hubs a raw position of 7 maps to hub index 1.
                position = position % viewModel.hubCount;
            }
            // Returning when the index is unchanged keeps every scrolled pixel from starting a new
            // query.
            if (viewModel.hubIndex.getValue() == position) {
                return;
            }
            viewModel.hubIndex.setValue(position);
            // An entry with a non-empty update time is reposted to hub, which refreshes the header
            // through mCurrentHubDeviceObserver without a network call. Otherwise request()
            // queries it.
            if (mAdapter.getItem(position).getDataUpdateTime() != null && mAdapter.getItem(position).getDataUpdateTime().length() != 0) {
                DeviceDetailModel.Hub data = mAdapter.getItem(position);
                viewModel.hub.setValue(data);
            } else {
                request();
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_hub;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        // The footer is hidden only when the stored "spIdentity" is 1. A missing key reads as -1,
        // which shows it.
        if (SPUtils.getInstance().getInt("spIdentity", -1) == 1) {
            binding.textFooter.setVisibility(View.GONE);
        } else {
            binding.textFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initListener();
        setCallback();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.deviceList.setLayoutManager(layoutManager);
        mAdapter = new DeviceHubAdapter(requireContext(), new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                copySN(view);
            }
        });
        mAdapter.addData(new ArrayList<>());
        binding.deviceList.setAdapter(mAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.deviceList);
        binding.deviceList.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        binding.deviceList.addOnScrollListener(recyclerViewScrollListener);
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no hubs, no request would ever clear the spinner, so it is stopped here.
                if (mAdapter.getData().size() == 0) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });
        binding.imageIcon.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The previous-page button works only above raw position 0. Both arrows move from
                // rawIndex, so they follow the endless list rather than hubIndex.
                if (rawIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.deviceList, new RecyclerView.State(), rawIndex - 1);
                }
            }
        });
        binding.imageBadge.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                layoutManager.smoothScrollToPosition(binding.deviceList, new RecyclerView.State(), rawIndex + 1);
            }
        });
        binding.textFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a hub detail has been posted. The advanced-settings screen
                // receives the hub ID with isPlant false.
                if (viewModel.hub.getValue() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", viewModel.hub.getValue().getId());
                intent.putExtra("isPlant", false);
                mContext.startActivity(intent);
            }
        });
    }

    private void setCallback() {
        // These observers use the activity as their lifecycle owner, so they outlive this
        // fragment's view until removeCallbackAndListener removes them.
        this.viewModel.hubList.observe(requireActivity(), mHubDeviceObserver);
        viewModel.hub.observe(requireActivity(), mCurrentHubDeviceObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentHubRequestObserver);
    }

    private void request() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        Fragment fragment = getParentFragment();
        // The loading dialog appears only when this hub page is actually on screen: the parent is
        // DeviceFragment, the main activity's device tab is selected, and the parent's hub tab is
        // selected. Otherwise the query runs without it.
        if (fragment instanceof DeviceFragment && ((MainActivity) requireActivity()).isDeviceFragmentSelected() && ((DeviceFragment) fragment).isHubSelect()) {
            showLoading();
        }
        // hubIndex must lie within the adapter's entries.
        DeviceDetailModel.Hub deviceInfo = mAdapter.getData().get(viewModel.hubIndex.getValue());
        viewModel.queryDeviceDetail(deviceInfo.getId(), "hub", mDialogViewModel);
    }

    private void refresh() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        DeviceDetailModel.Hub deviceInfo = mAdapter.getData().get(viewModel.hubIndex.getValue());
        // Unlike request(), this path shows no loading dialog. It sets multiRequest to 1 so that
        // the swipe spinner is stopped by mCurrentHubRequestObserver once the count is back to
        // zero or null.
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(deviceInfo.getId(), "hub", mDialogViewModel);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void copySN(View v) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        // Copies the serial number of the hub at hubIndex, whichever view was tapped.
        Utils.copyTextToSystem(requireContext(), mAdapter.getData().get(viewModel.hubIndex.getValue()).getSn());
    }

    @Override
    public DeviceViewModel initViewModel() {
        // Activity-scoped, so this fragment shares hubList, hub and hubIndex with the activity and
        // with other fragments that obtain DeviceViewModel the same way.
        return new ViewModelProvider(
                requireActivity(),
                new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
                    }
                }).get(DeviceViewModel.class);
    }

    private void showMorePop() {
        // Returns without a popup when the fragment is detached or no hub detail has been posted.
        if (!isAdded()) {
            return;
        }
        if (viewModel.hub.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> list = new ArrayList<>();
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.sn_upper), viewModel.hub.getValue().getSn(), R.drawable.icon_copy_sn));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.device_type), viewModel.hub.getValue().getModel(), -1));
        // Row 0 is the serial number with a copy icon, and the only row that acts when tapped. Row
        // 1 shows the model and has -1 as its icon.
        popup = new CustomBottomInverterMorePopup(mContext, list, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position == 0) {
                    copySN(view);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss =Boolean.TRUE;
        // The popup is capped at 80% of the window height, and dragging is disabled.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        popupInfo.enableDrag = Boolean.FALSE;
        popup.popupInfo =popupInfo;
        popup.show();
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        // Undoes everything attached in initListener and setCallback.
        binding.deviceList.removeOnScrollListener(recyclerViewScrollListener);
        viewModel.hubList.removeObserver(mHubDeviceObserver);
        viewModel.hub.removeObserver(mCurrentHubDeviceObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentHubRequestObserver);
    }
}
