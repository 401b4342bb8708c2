/*
 * Shows a horizontally paged, snapping carousel of modules from the shared DeviceViewModel, with a
 * detail panel and pull-to-refresh for whichever module is currently snapped. A moduleList
 * emission rebuilds the carousel with placeholder rows and requests details for the current index.
 * Scrolling maps the snapped adapter position back to a real index in moduleIndex, then either
 * requests details or reposts cached ones. A module emission patches the matching row and fills
 * the panel, and the multiRequest counter in mDialogViewModel stops the refresh spinner. Observers
 * are registered against the activity, so removeCallbackAndListener detaches them, because that
 * owner outlives this view.
 */
package com.valroto.foxcloud.ui.view.fragment;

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

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceModuleAdapter;
import unnamed.FragmentDeviceModuleBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class DeviceFragmentModule extends MyBaseFragment<FragmentDeviceModuleBinding, DeviceViewModel> {
    private DeviceModuleAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;
    private CustomBottomInverterMorePopup popup;

    /**
     * Passed to the adapter as its copy callback. The SN copied is taken from the row at
     * viewModel.moduleIndex, the currently snapped module, not from the clicked view itself.
     */
    private void copySN(View v) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(requireContext(), mAdapter.getData().get(viewModel.moduleIndex.getValue()).getSn());
    }

    /**
     * Rebuilds the carousel whenever the shared module list changes, then loads details for the
     * module at the current index.
     */
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mModuleDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> deviceList) {
            // Clearing first means a null or empty emission leaves the carousel empty instead of
            // showing stale modules.
            mAdapter.setList(null);
            if (deviceList == null) {
                return;
            }
            if (deviceList.size() == 0) {
                return;
            }
            for (DeviceCategoryModel.DeviceInfo device : deviceList) {
                // Only the id and SN are real at this point; the other constructor values are
                // placeholders until a detail reply arrives through mCurrentModuleDeviceObserver.
                mAdapter.addData(new DeviceDetailModel.Module(device.getId(), device.getSn(), "name", 3, "--", "xx-xx", 1, "--", "", "", 1));
            }
            // Works with the modulo in onScrolled. With 3 modules, raw position 7 is folded back
            // to real index 1, so repeated positions still resolve to a real row.
            mAdapter.setInfinite(deviceList.size() > 1);
            mAdapter.notifyItemRangeChanged(0, deviceList.size());
            // moduleIndex is not reset here, so the request targets whatever index was selected
            // before the list changed.
            request();
        }
    };

    /**
     * Applies a detail reply to the carousel row and the info panel, but only when the reply
     * belongs to the module that is currently snapped.
     */
    private final Observer<DeviceDetailModel.Module> mCurrentModuleDeviceObserver = new Observer<DeviceDetailModel.Module>() {
        @Override
        public void onChanged(DeviceDetailModel.Module module) {
            if (mAdapter.getData().size() == 0)
                return;
            if (module == null)
                return;

            // moduleIndex holds the real index, already reduced modulo moduleCount, so it can be
            // used directly as a position in the adapter data.
            Integer previousPosition = viewModel.moduleIndex.getValue();
            DeviceDetailModel.Module previousModule = mAdapter.getItem(previousPosition);
            // Drops late replies. If the user swiped to another module before the query returned,
            // the ids differ and nothing is overwritten.
            if (!previousModule.getId().equals(module.getId())) {
                return;
            }
            previousModule.setName(module.getName());
            previousModule.setState(module.getState());
            previousModule.setModel(module.getModel());
            previousModule.setSoftVersion(module.getSoftVersion());
            previousModule.setDataUpdateTime(module.getDataUpdateTime());
            previousModule.setSignal(module.getSignal());
            previousModule.setDeviceSN(module.getDeviceSN());
            previousModule.setImg(module.getImg());
            previousModule.setModuleCategory(module.getModuleCategory());

            mAdapter.notifyItemChanged(previousPosition);
            binding.tvDataUpdateTime.setText(module.getDataUpdateTime());
            binding.tvModel.setText(module.getModel());
            // The version is shown with a prefix, so a soft version of 1.2 is displayed as V1.2.
            binding.tvSoftVersion.setText("V" + module.getSoftVersion());
            binding.tvSn.setText(module.getDeviceSN());
            int signal = module.getSignal();
            // Signal levels 1 to 4 map to their own icons. Any other value, including 0 or a
            // negative number, falls through to the strength-0 icon.
            switch (signal) {
                case 1:
                    binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_1);
                    break;
                case 2:
                    binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_2);
                    break;
                case 3:
                    binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_3);
                    break;
                case 4:
                    binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_4);
                    break;
                default:
                    binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_0);
            }
        }
    };

    /**
     * Renames the row at the current index, so a name change always applies to the snapped module.
     */
    private final Observer<String> mCurrentModuleNameObserver = new Observer<String>() {
        @Override
        public void onChanged(String name) {
            mAdapter.getData().get(viewModel.moduleIndex.getValue()).setName(name);
            mAdapter.notifyItemChanged(viewModel.moduleIndex.getValue());
        }
    };

    private final Observer<Integer> mCurrentModuleRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer multiRequest) {
            // multiRequest counts outstanding requests. The spinner is stopped only when the count
            // reaches 0 or is cleared to null.
            if (multiRequest == null || multiRequest == 0) {
                binding.srlRefresh.setRefreshing(false);
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_device_module;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before setCallback. LiveData delivers its current value as soon as an
        // observer is added, and the observers dereference mAdapter.
        initView();
        initListener();
        setCallback();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvModules.setLayoutManager(layoutManager);
        mAdapter = new DeviceModuleAdapter(requireContext(), this::copySN);
        // The adapter starts with an empty list, so the size checks in the observers and in the
        // refresh listener see zero before any module arrives.
        mAdapter.addData(new ArrayList<>());
        binding.rvModules.setAdapter(mAdapter);
        pagerSnapHelper = new PagerSnapHelper();
        // The snap helper keeps one module centred, and onScrolled reads that centred view back
        // through findSnapView.
        pagerSnapHelper.attachToRecyclerView(binding.rvModules);
        binding.rvModules.setNestedScrollingEnabled(false);
    }

    /**
     * Raw adapter position of the snapped view, before the modulo mapping. The arrow buttons step
     * from this value.
     */
    private int rawIndex = 0;

    private void initListener() {
        binding.rvModules.addOnScrollListener(recyclerViewScrollListener);
        binding.srlRefresh.setProgressViewOffset(true, -20, 100);
        binding.srlRefresh.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no modules, no request is made that could lower multiRequest, so the
                // spinner is stopped here directly.
                if (mAdapter.getData().size() == 0) {
                    binding.srlRefresh.setRefreshing(false);
                } else {
                    refresh();
                }
            }
        });
        binding.ivPrevious.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int previousIndex = rawIndex;
                // The previous arrow does nothing at raw position 0.
                if (previousIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.rvModules, new RecyclerView.State(), previousIndex - 1);
                }
            }
        });

        binding.ivNext.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int previousIndex = rawIndex;
                // Unlike the previous arrow, no bound is checked here.
                layoutManager.smoothScrollToPosition(binding.rvModules, new RecyclerView.State(), previousIndex + 1);
            }
        });
    }

    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View view = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager == null || view == null) {
                return;
            }
            // rawIndex is updated before the early returns, so the arrows stay in step even when
            // the real module does not change.
            int rawPosition = layoutManager.getPosition(view);
            rawIndex = rawPosition;
            // the list may repeat its items for endless paging, so map back to the real module index
            int realPosition = rawPosition;
            // The zero guard avoids division by zero before any list has been set.
            if (viewModel.moduleCount != 0)
                realPosition = rawPosition % viewModel.moduleCount;
            // Returning here avoids re-requesting details while scrolling stays on the same
            // module.
            if (viewModel.moduleIndex.getValue() == realPosition) {
                return;
            }
            viewModel.moduleIndex.setValue(realPosition);
            // An empty update time marks a placeholder row whose details were never loaded. The
            // panel is reset to dashes and a query is sent.
            if (mAdapter.getItem(realPosition).getDataUpdateTime() == null || mAdapter.getItem(realPosition).getDataUpdateTime().length() == 0) {
                binding.tvDataUpdateTime.setText("--");
                binding.tvModel.setText("--");
                binding.tvSoftVersion.setText("--");
                binding.tvSn.setText("--");
                binding.ivSignal.setImageResource(R.drawable.icon_sign_strength_0);
                request();
                return;
            }
            DeviceDetailModel.Module module = mAdapter.getItem(realPosition);
            // Cached details are reposted so mCurrentModuleDeviceObserver repaints the panel. Its
            // id check passes because moduleIndex was set just above.
            viewModel.module.postValue(module);

        }
    };

    private void refresh() {
        DeviceDetailModel.Module module = mAdapter.getData().get(viewModel.moduleIndex.getValue());
        // The counter is set to 1 before the query, so the spinner stays visible until
        // mCurrentModuleRequestObserver sees it return to 0.
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(module.getId(), "module", mDialogViewModel);
    }

    private void request() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DeviceFragment) {
            // The loading dialog appears only when the device tab and its module sub-tab are both
            // selected. Otherwise the request runs silently.
            if (((MainActivity) requireActivity()).isDeviceFragmentSelected() && ((DeviceFragment) parentFragment).isModuleSelect()) {
                showLoading();
            }
        }
        DeviceDetailModel.Module module = mAdapter.getData().get(viewModel.moduleIndex.getValue());
        viewModel.queryDeviceDetail(module.getId(), "module", mDialogViewModel);
    }

    private void setCallback() {
        viewModel.moduleList.observe(requireActivity(), mModuleDeviceObserver);
        viewModel.module.observe(requireActivity(), mCurrentModuleDeviceObserver);
        viewModel.moduleName.observe(requireActivity(), mCurrentModuleNameObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentModuleRequestObserver);
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        binding.rvModules.removeOnScrollListener(recyclerViewScrollListener);
        viewModel.moduleList.removeObserver(mModuleDeviceObserver);
        viewModel.module.removeObserver(mCurrentModuleDeviceObserver);
        viewModel.moduleName.removeObserver(mCurrentModuleNameObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentModuleRequestObserver);
    }

    @Override
    public DeviceViewModel initViewModel() {
        // Scoping the provider to the activity shares one DeviceViewModel with other fragments of
        // that activity. The factory passes in the application and the activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DeviceViewModel.class);
    }


}
