/*
 * Shows the plant's devices as a two-column list of nodes from the shared DeviceViewModel, and
 * reacts to taps, swipes and pull-to-refresh. onViewCreated builds the adapter, hooks up the
 * refresh gesture, subscribes three observers, then asks for the device overview of the plant
 * currently held in plantDrop. When an overview arrives it replaces the list. Tapping a device
 * opens a detail screen chosen by its category, the swipe menu unbinds a device after
 * confirmation, and the switch icon starts or stops a charger. A successful charger change reloads
 * the list and sends a broadcast. mDialogViewModel.multiRequest decides when the refresh spinner
 * stops.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.ChargerDetailsActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewBatteryDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewBatteryDetailActivityUS;
import com.valroto.foxcloud.ui.view.main.device.OverviewEmsDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewGatewayDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewHeatPumpDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewHubDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewInverterDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewMicroDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewMicroStorageDetailActivity;
import com.valroto.foxcloud.ui.view.main.device.OverviewModuleDetailActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterConfirmPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.yanzhenjie.recyclerview.SwipeMenuItem;
import unnamed.OnItemClickListener2;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import unnamed.ConfirmCallback;
import unnamed.DeviceFragmentAllBinding;
import unnamed.DeviceOverviewAdapter;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.lxj.xpopup.core.PopupInfo;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class DeviceFragmentAll extends MyBaseFragment<DeviceFragmentAllBinding, DeviceViewModel> {

    /**
     * Created in initAdapter, which runs before the observers are subscribed. The observers use it
     * without a null check, so that order must be kept.
     */
    private DeviceOverviewAdapter mAdapter;

    /**
     * Kept as a field so removeCallbackAndListener can remove this same instance. It replaces the
     * whole list with the overview's nodes, which may mix DeviceInfo rows with other node types.
     */
    private final Observer<DeviceOverviewModel> mOverviewObserver = new Observer<DeviceOverviewModel>() {
        @Override
        public void onChanged(DeviceOverviewModel deviceOverviewModel) {
            mAdapter.setNewInstance(deviceOverviewModel.getTypes());
        }
    };

    /**
     * Reloads only when the charger call succeeded and a plant with a non-empty id is selected. A
     * null or empty id would break refresh's query, so nothing happens then.
     */
    private final Observer<Boolean> mStartOrStopObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean success) {
            if (success && viewModel.plantDrop.getValue() != null && !TextUtils.isEmpty(viewModel.plantDrop.getValue().getPlantID())) {
                showLoading();
                refresh();
                // Tells other receivers that charger state changed. The action string has to match
                // what they register for.
                requireActivity().sendBroadcast(new Intent("com.valroto.foxcloud.updateplant.charger"));
            }
        }
    };

    /**
     * Stops the pull-to-refresh spinner once the pending-request count is null or 0. A count such
     * as 1, set by refresh, leaves it spinning.
     */
    private final Observer<Integer> mRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (integer == null || integer == 0) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

    private void initAdapter() {
        mAdapter = new DeviceOverviewAdapter();
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.swipeRecyclerView.setLayoutManager(layoutManager);
        binding.swipeRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // The creator can be called before the adapter exists, so it adds no menu items
                // then.
                if (mAdapter == null) return;
                BaseNode node = mAdapter.getData().get(position);
                // Only device entries get the unbind menu item
                if (node instanceof DeviceOverviewModel.DeviceInfo) {
                    // The width of 80 dp is converted to pixels for the screen, and a height of -1
                    // is the MATCH_PARENT value, so the item fills the row height.
                    rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                            .setBackground(R.color.transparent)
                            .setImage(R.drawable.icon_device_unbind)
                            .setText(getString(R.string.unbind))
                            .setTextSize(12)
                            .setTextColor(getResources().getColor(R.color._FFFFFF, null))
                            .setWidth(AutoSizeUtils.dp2px(mContext, 80))
                            .setHeight(-1));
                }
            }
        });
        binding.swipeRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The cast below is safe because only DeviceInfo rows get a menu item in
                // onCreateMenu, so menu clicks come only from them.
                menuBridge.closeMenu();
                DeviceOverviewModel.DeviceInfo deviceInfo = (DeviceOverviewModel.DeviceInfo) mAdapter.getData().get(position);
                showUnbindConfirm(deviceInfo.getCategory(), deviceInfo.getId());
            }
        });
        binding.swipeRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Nodes that are not devices ignore taps.
                if (!(mAdapter.getData().get(position) instanceof DeviceOverviewModel.DeviceInfo))
                    return;
                DeviceOverviewModel.DeviceInfo deviceInfo = (DeviceOverviewModel.DeviceInfo) mAdapter.getData().get(position);
                // Stays null for a category that no case matches, and then no screen is opened.
                Intent intent = null;
                switch (deviceInfo.getCategory()) {
                    case "ems":
                        intent = new Intent(mContext, OverviewEmsDetailActivity.class);
                        // Each category uses its own extra key for the id: "deviceID" in most
                        // cases, "microDeviceID" for micro devices and "batteryID" for batteries.
                        intent.putExtra("plantId", viewModel.plantDrop.getValue().getPlantID());
                        intent.putExtra("deviceID", deviceInfo.getId());
                        break;

                    case "hub":
                        intent = new Intent(mContext, OverviewHubDetailActivity.class);
                        intent.putExtra("plantId", viewModel.plantDrop.getValue().getPlantID());
                        intent.putExtra("deviceID", deviceInfo.getId());
                        break;

                    case "microStorage":
                        intent = new Intent(mContext, OverviewMicroStorageDetailActivity.class);
                        intent.putExtra("deviceID", deviceInfo.getId());
                        break;

                    case "microDevice":
                        intent = new Intent(mContext, OverviewMicroDetailActivity.class);
                        intent.putExtra("microDeviceID", deviceInfo.getId());
                        break;

                    case "battery":
                        // US builds open a separate battery detail screen that takes the same
                        // "batteryID" extra.
                        if (MyApp.isUsVersion())
                            intent = new Intent(mContext, OverviewBatteryDetailActivityUS.class);
                        else
                            intent = new Intent(mContext, OverviewBatteryDetailActivity.class);
                        intent.putExtra("batteryID", deviceInfo.getId());
                        break;

                    case "module":
                        intent = new Intent(mContext, OverviewModuleDetailActivity.class);
                        intent.putExtra("deviceID", deviceInfo.getId());
                        break;

                    case "device":
                        intent = new Intent(mContext, OverviewInverterDetailActivity.class);
                        intent.putExtra("deviceID", deviceInfo.getId());
                        break;

                    case "gateway":
                        intent = new Intent(mContext, OverviewGatewayDetailActivity.class);
                        intent.putExtra("deviceID", deviceInfo.getId());
                        break;

                    case "charger":
                        intent = new Intent(mContext, ChargerDetailsActivity.class);
                        // Sends the child nodes of the first entry in the list, not only the
                        // tapped row, so the charger screen gets the sibling devices under that
                        // first node.
                        intent.putExtra("devices", (Serializable) mAdapter.getData().get(0).getChildNode());
                        intent.putExtra("deviceID", deviceInfo.getId());
                        break;
                    case "heatpump":
                        // Prefer the serial number of the first loaded heat pump
                        String sn;
                        // Once heatPumpList has loaded, its first entry's serial is used for every
                        // heat pump row. Only before it loads does the tapped row's own serial get
                        // used.
                        if (viewModel.heatPumpList.getValue() != null) {
                            sn = viewModel.heatPumpList.getValue().get(0).getSn();
                        } else {
                            sn = deviceInfo.getSn();
                        }
                        intent = new Intent(mContext, OverviewHeatPumpDetailActivity.class);
                        intent.putExtra("deviceID", deviceInfo.getId());
                        intent.putExtra("deviceSN", sn);
                        break;
                }
                if (intent != null) {
                    // Every opened screen receives the plant id here, so plantDrop must hold a
                    // value whenever a device row can be tapped.
                    intent.putExtra("plantId", viewModel.plantDrop.getValue().getPlantID());
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the switch icon reacts, and only on charger rows.
                if (view.getId() == R.id.iv_device_switch) {
                    BaseNode node = mAdapter.getData().get(position);
                    if (node instanceof DeviceOverviewModel.DeviceInfo) {
                        DeviceOverviewModel.DeviceInfo deviceInfo = (DeviceOverviewModel.DeviceInfo) node;
                        if ("charger".equals(deviceInfo.getCategory())) {
                            int communication = deviceInfo.getCommunication();
                            // A communication value of 3 sends a stop request (false) and 1 sends
                            // a start request (true). Any other value is ignored without showing
                            // loading. The result arrives through chargerStarted.
                            if (communication == 3) {
                                showLoading();
                                viewModel.startAndStopCharger(deviceInfo.getId(), false, mDialogViewModel);
                            } else if (communication == 1) {
                                showLoading();
                                viewModel.startAndStopCharger(deviceInfo.getId(), true, mDialogViewModel);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initListener() {
        // Moves the spinner's start and end offsets and makes all four animation colours gray.
        binding.swipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initView() {
        initAdapter();
    }

    /**
     * Marks one pending request before querying, so mRequestObserver keeps the spinner showing
     * until the count returns to 0. plantDrop must not be null here.
     */
    private void refresh() {
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceOverview(viewModel.plantDrop.getValue().getPlantID(), mDialogViewModel);
    }

    private void request() {
        // Clears the old list first, so a plant without data never shows another plant's devices.
        updateView();
        if (viewModel.plantDrop.getValue() == null) return;
        Fragment fragment = getParentFragment();
        // Shows the loading dialog only when this tab is actually on screen: the main activity's
        // device tab is selected and the parent's "all devices" tab is selected. The MainActivity
        // cast is reached only when the parent is a DeviceFragment.
        if (fragment instanceof DeviceFragment && ((MainActivity) requireActivity()).isDeviceFragmentSelected() &&
                ((DeviceFragment) fragment).isAllDeviceSelect()) {
            showLoading();
        }
        viewModel.queryDeviceOverview(viewModel.plantDrop.getValue().getPlantID(), mDialogViewModel);
    }

    private void setCallback() {
        // The observers are bound to the activity's lifecycle, so they outlive this fragment's
        // view. That is why removeCallbackAndListener removes them explicitly.
        viewModel.deviceOverview.observe(requireActivity(), mOverviewObserver);
        viewModel.chargerStarted.observe(requireActivity(), mStartOrStopObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mRequestObserver);
    }

    /**
     * The request is sent only after the user confirms. Its body carries plantID, category and id.
     */
    private void showUnbindConfirm(String category, String id) {
        BasePopupView basePopupView = new CustomCenterConfirmPopup(mContext, getString(R.string.content_unbind_device),
                new ConfirmCallback() {
                    @Override
                    public void callBack() {
                        Map<String, Object> requestBody = new HashMap<>();
                        requestBody.put("plantID", viewModel.plantDrop.getValue().getPlantID());
                        requestBody.put("category", category);
                        requestBody.put("id", id);
                        showLoading();
                        viewModel.unbindDevice(requestBody, mDialogViewModel);
                    }
                });
        PopupInfo info = new PopupInfo();
        info.hasBlurBg = Boolean.TRUE;
        // Caps the dialog at 80% of the window width. For example, a 1080-pixel window gives
        // (int)(1080 * 0.8) = 864.
        info.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
        info.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = info;
        basePopupView.show();
    }

    private void updateView() {
        // Before the adapter exists there is nothing to clear.
        if (mAdapter != null) mAdapter.setNewInstance(null);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_all;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: the adapter has to exist before the observers are attached, and the
        // request goes out last.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
        request();
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        // These removals mirror setCallback, where the activity was the lifecycle owner.
        viewModel.deviceOverview.removeObserver(mOverviewObserver);
        viewModel.chargerStarted.removeObserver(mStartOrStopObserver);
        mDialogViewModel.multiRequest.removeObserver(mRequestObserver);
    }

    @Override
    public DeviceViewModel initViewModel() {
        // Scoped to the activity, so other fragments of that activity share this DeviceViewModel.
        // The factory runs only when the activity's store has none yet, and it builds a
        // DeviceViewModel whatever class is asked for.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DeviceViewModel.class);
    }
}
