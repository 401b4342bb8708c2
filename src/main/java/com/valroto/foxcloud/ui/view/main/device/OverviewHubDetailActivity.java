/*
 * Shows the detail screen for one hub device whose id arrives as the "deviceID" intent extra.
 * onCreate reads the id, sets the title, wires the pull-to-refresh, copy and advanced-settings
 * listeners, subscribes to the view model's hub LiveData and the dialog view model's multiRequest
 * counter, then sends the first detail query. Each hub value posted repaints the status, serial,
 * update time, power figures, model and image. The view model lives in a store owned by this
 * activity, and that store is cleared in onDestroy.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewHubDetailViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;

import unnamed.OverviewHubDetailBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;

public class OverviewHubDetailActivity extends BaseTopBarActivity<OverviewHubDetailBinding, OverviewHubDetailViewModel> {
    /**
     * Holds the view model for this activity instance only, because the view model keeps a
     * reference to the activity.
     */
    private final ViewModelStore mViewModelStore = new ViewModelStore();

    private String id;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_hub_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OverviewHubDetailViewModel initViewModel() {
        // The provider is backed by mViewModelStore rather than the activity itself, so the
        // factory runs only on the first get for that store and can hand this activity to the view
        // model's constructor.
        return new ViewModelProvider(mViewModelStore, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new OverviewHubDetailViewModel(getApplication(), OverviewHubDetailActivity.this);
            }
        }).get(OverviewHubDetailViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the store lets the view model run onCleared and releases its reference to this
        // activity once the activity is gone.
        mViewModelStore.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is kept for the first request and for every later refresh; a missing extra leaves
        // it null, and it is passed on as is.
        id = getIntent().getStringExtra("deviceID");

        initView();
        initListener();
        setCallback();

        request();
    }

    private void initView() {
        setTvTitle(getString(R.string.hub));
    }

    private void initListener() {
        // The negative start offset keeps the spinner hidden above the top edge until it is pulled
        // down toward the end offset of 100.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        binding.imageBack.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                copySN(view);
            }
        });

        binding.labelExtra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until the hub details have loaded, because the settings screen is
                // given the id of the loaded hub, not the intent's id.
                if (viewModel.hub.getValue() == null) return;

                Intent intent = new Intent(mContext, DeviceInverterAdvancedSettingActivity.class);
                intent.putExtra("deviceID", viewModel.hub.getValue().getId());
                intent.putExtra("isPlant", false);
                mContext.startActivity(intent);
            }
        });
    }

    private void setCallback() {

        viewModel.hub.observe(this, new Observer<DeviceDetailModel.Hub>() {
            @Override
            public void onChanged(DeviceDetailModel.Hub currentData) {
                // A state of 0 shows as online and every other value as offline, so state 1 gives
                // the offline text.
                if (currentData.getState() == 0) {
                     StringFormatUtil.updateStatusTextView(mContext, binding.labelStatusText, "online");
                } else {
                     StringFormatUtil.updateStatusTextView(mContext, binding.labelStatusText, "offline");
                }

                binding.labelExtra2.setText(currentData.getSn());
                binding.labelExtra3.setText(currentData.getDataUpdateTime());
                // labelAddress and labelModel receive today's generation value and unit,
                // labelStatus gets the model, and labelType with labelStatusValue get the power
                // value and unit.
                binding.labelAddress.setText(currentData.getPowerGenerationToday().getValue());
                binding.labelModel.setText(currentData.getPowerGenerationToday().getUnit());
                binding.labelStatus.setText(currentData.getModel());
                binding.labelType.setText(currentData.getPower().getValue());
                binding.labelStatusValue.setText(currentData.getPower().getUnit());

                // The bundled hub image is shown while the remote image loads and replaces it if
                // loading fails.
                Glide.with(mContext).load(currentData.getImg())
                        .placeholder(R.mipmap.image_device_hub)
                        .error(R.mipmap.image_device_hub)
                        .into(binding.imageIcon);
            }
        });

        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer currentData) {
                // A refresh sets the counter to 1, so the spinner keeps turning until the counter
                // is observed as 0 or null.
                if (currentData == null || currentData == 0)
                    binding.refreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The preference defaults to -1 when unset, so only a stored identity of 1 hides the
        // advanced settings entry, and a missing value shows it.
        if (SPUtils.getInstance().getInt("spIdentity", -1) == 1) {
            binding.labelExtra1.setVisibility(View.GONE);
        } else {
            binding.labelExtra1.setVisibility(View.VISIBLE);
        }
    }

    private void request() {
        // The first load shows the loading dialog instead of the swipe spinner and leaves
        // multiRequest untouched, unlike refresh.
        showLoading();
        viewModel.queryDeviceDetail(id, "hub", mDialogViewModel);
    }

    private void refresh() {
        // Raising multiRequest to 1 marks the pull-to-refresh as pending, so the observer ends the
        // spinner only when the count returns to 0.
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(id, "hub", mDialogViewModel);
    }

    private void editName(View view) {
    }

    private void copySN(View view) {
        // Details may not be loaded yet
        if (viewModel.hub.getValue() == null) return;
        // The success toast is shown before the serial is placed on the system clipboard.
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(this, viewModel.hub.getValue().getSn());
    }
}
