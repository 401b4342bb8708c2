/*
 * Shows the detail screen for one accessory module whose id comes from the "deviceID" intent
 * extra. onCreate sets the title, wires pull-to-refresh and the copy-serial click, subscribes to
 * the view model's module LiveData and the dialog view model's multiRequest counter, then sends
 * the first query with the "module" type. Each module value posted repaints the status, the image
 * layout chosen by category, the serial, update time, model, version, associated inverter serial
 * and a signal icon. Both the first load and each refresh set multiRequest to 1, and the spinner
 * stops once the counter is observed as 0 or null.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewModuleDetailViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;

import unnamed.OverviewModuleDetailBindingBase;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class OverviewModuleDetailActivity extends BaseTopBarActivity<OverviewModuleDetailBindingBase, OverviewModuleDetailViewModel> {

    private String id;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overview_module_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OverviewModuleDetailViewModel initViewModel() {
        // A new view model holding this activity is built each time the base asks for one, with no
        // provider or store in between.
        return new OverviewModuleDetailViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is kept for every later refresh; a missing extra leaves it null, and it is passed
        // to the query as is.
        id = getIntent().getStringExtra("deviceID");

        initView();
        initListener();
        setCallback();

        request();
    }

    private void initView() {
        setTvTitle(getString(R.string.accessories));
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

        // Tapping imageBack copies the module serial to the clipboard.
        binding.imageBack.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                copySN(view);
            }
        });

    }

    private void setCallback() {

        viewModel.module.observe(this, new Observer<DeviceDetailModel.Module>() {
            @Override
            public void onChanged(DeviceDetailModel.Module currentData) {
                // Here state 1 means online and every other value offline, so state 0 shows the
                // offline text.
                if (currentData.getState() == 1) {
                    StringFormatUtil.updateStatusTextView(mContext, binding.labelStatusText, "online");
                } else {
                    StringFormatUtil.updateStatusTextView(mContext, binding.labelStatusText, "offline");
                }

                // Category 1 shows imageModule and the middle layout, while any other category
                // shows imageModuleInteger and hides the middle layout; each branch loads into its
                // own view with its own placeholder and error image.
                if (currentData.getModuleCategory() == 1) {
                    binding.imageModule.setVisibility(View.VISIBLE);
                    binding.imageModuleInteger.setVisibility(View.GONE);
                    binding.layoutMiddle.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(currentData.getImg())
                            .placeholder(R.mipmap.image_device_module)
                            .error(R.mipmap.image_device_module)
                            .into(binding.imageModule);
                } else {
                    binding.imageModule.setVisibility(View.GONE);
                    binding.imageModuleInteger.setVisibility(View.VISIBLE);
                    binding.layoutMiddle.setVisibility(View.GONE);

                    Glide.with(mContext).load(currentData.getImg())
                            .placeholder(R.mipmap.image_device_module_integer)
                            .error(R.mipmap.image_device_module_integer)
                            .into(binding.imageModuleInteger);
                }

                binding.labelDeviceSn.setText(currentData.getSn());
                binding.labelTime.setText(currentData.getDataUpdateTime());
                binding.labelModel.setText(currentData.getModel());
                // The version is prefixed with V, so a soft version of 1.02 reads V1.02.
                binding.labelVersion.setText("V" + currentData.getSoftVersion());
                // The associated inverter field shows getDeviceSN, which is separate from the
                // module's own serial from getSn shown above.
                binding.tvAssociateInverter.setText(currentData.getDeviceSN());


                // Signal levels 1 to 4 pick the matching strength icon, while 0 and any value
                // outside that range, such as 7 or -1, fall through to the zero-strength icon.
                switch (currentData.getSignal()) {
                    case 1:
                        binding.imageSignal.setImageResource(R.drawable.icon_sign_strength_1);
                        break;
                    case 2:
                        binding.imageSignal.setImageResource(R.drawable.icon_sign_strength_2);
                        break;
                    case 3:
                        binding.imageSignal.setImageResource(R.drawable.icon_sign_strength_3);
                        break;
                    case 4:
                        binding.imageSignal.setImageResource(R.drawable.icon_sign_strength_4);
                        break;
                    case 0:
                    default:
                        binding.imageSignal.setImageResource(R.drawable.icon_sign_strength_0);
                        break;
                }
            }
        });
        mDialogViewModel.multiRequest.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer currentData) {
                // The spinner stops only when the counter comes back to 0 or is null; any positive
                // count leaves it turning.
                if (currentData == null || currentData == 0)
                    binding.refreshLayout.setRefreshing(false);
            }
        });

    }

    private void request() {
        showLoading();
        // Besides showing the loading dialog, the first load also sets the counter to 1, so it
        // goes through the same pending-request count as a refresh.
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(id, "module", mDialogViewModel);
    }

    private void refresh() {
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(id, "module", mDialogViewModel);
    }

    private void editName(View view) {
    }

    private void copySN(View view) {
        // Details may not be loaded yet
        if (viewModel.module.getValue() == null) return;
        // The success toast is shown before the serial is copied, and only once the module details
        // have loaded.
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(this, viewModel.module.getValue().getSn());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
