/*
 * Shows an EMS plant's system diagram: power and energy totals, device counts by state, and a grid
 * of devices. initView reads the plant id and display flags from the intent, starts a rotating
 * battery icon, attaches the row handlers and sets up the device grid. It then registers the
 * detail observer and requests the plant detail. When the detail arrives, showMyData fills the
 * labels, rebuilds the grid with the server's column count and replaces the device list. It also
 * sets RESULT_OK with the device count, so the calling screen can read how many devices were
 * loaded.
 */
package com.valroto.foxcloud.ui.view.main.ems;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.ems.EmsDetailModel;
import com.valroto.foxcloud.net.model.ems.EmsDeviceBean;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterEmsDeviceDetailPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterEnsurePopup;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSystemDiagramViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EmsDeviceAdapter;
import unnamed.EmsSystemDiagramBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

/***
 * EMS 系统图
 */
public class EmsSystemDiagramActivity extends BaseTopBarActivity<EmsSystemDiagramBinding, EmsSystemDiagramViewModel> {
    private String mPlantId = "";
    /**
     * Kept as a field so the popup's own button handler can reach it and dismiss it.
     */
    private CustomCenterEnsurePopup mMsPopup;
    /**
     * Tracks whether the second row is expanded; it starts false, so the first tap on row 1 shows
     * that row.
     */
    private boolean mBottomShow = false;
    private EmsDeviceAdapter mAdapter;
    /**
     * The adapter holds this same list, so showMyData clears and refills it in place instead of
     * creating a new list.
     */
    private List<EmsDeviceBean> mDeviceList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_system_diagram;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EmsSystemDiagramViewModel initViewModel() {
        return new EmsSystemDiagramViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void bingjiAnimator() {
        // The battery icon turns a full 360 degrees every 3000 ms at constant speed and restarts
        // without end. For example, after 1.5 s it has turned 180 degrees.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivBattery, "rotation", 0f, 360.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        // With auto-cancel set, starting this animator cancels any running animator on the same
        // target and property, so a second start would not stack two rotations.
        animator.setAutoCancel(true);
        animator.start();
    }

    private void initListener() {
        binding.layoutRow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the second row and swaps the arrow icon to match: expanded shows
                // icon_write_down, collapsed shows icon_write_up.
                if (mBottomShow) {
                    mBottomShow = false;
                    binding.layoutRow2.setVisibility(View.GONE);
                    binding.ivPowerFlow.setImageDrawable(getDrawable(R.mipmap.icon_write_up));
                } else {
                    mBottomShow = true;
                    binding.layoutRow2.setVisibility(View.VISIBLE);
                    binding.ivPowerFlow.setImageDrawable(getDrawable(R.mipmap.icon_write_down));
                }
            }
        });

        binding.layoutRow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.layoutRow4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipDialog();
            }
        });
    }

    /***
     * 弹出提示框
     */
    private void showTipDialog() {
        // Each call builds a new popup and replaces mMsPopup, and the handler dismisses whichever
        // popup the field holds when it runs.
        mMsPopup = new CustomCenterEnsurePopup(this, getString(R.string.ems_tip_msg), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMsPopup.dismiss();
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isDarkTheme = popupInfo.hasBlurBg = Boolean.FALSE;
        // The width cap is 83% of the window width, truncated to an int; on a 1080 px window that
        // is 896 px, since 896.4 becomes 896.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.83);
        mMsPopup.popupInfo = popupInfo;
        if (!mMsPopup.isShow()) {
            mMsPopup.show();
        }
    }

    /***
     * 弹框显示
     */
    private void showWifiEmpty(String sn, String time, String content) {
        BasePopupView popupView = new CustomCenterEmsDeviceDetailPopup(this, sn, time, content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast is shown before the copy happens, so the message appears even though
                // the copy runs after it.
                ToastUtils.showShort(R.string.prompt_copy_succeed);
                //复制
                Utils.copyTextToSystem(EmsSystemDiagramActivity.this, sn);
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        popupInfo.isDarkTheme = popupInfo.hasBlurBg = Boolean.FALSE;
        // The cap here is 80% of the window width; a 1080 px window gives 864 px.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupView.popupInfo = popupInfo;
        if (!popupView.isShow()) {
            popupView.show();
        }
    }

    private void initRecycle() {
        // Starts with two columns; showMyData replaces this layout manager with one using the
        // server's column count.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.shape_list_ems_device));
        binding.recyclerView.addItemDecoration(itemDecoration);
        mAdapter = new EmsDeviceAdapter(mDeviceList);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Status 2 shows the time and content of the first alarm entry, so such a device
                // needs at least one alarm entry. Any other status opens the same popup with empty
                // time and content.
                if (mDeviceList.get(position).getStatus() == 2) {
                    showWifiEmpty(mDeviceList.get(position).getDeviceSn(), mDeviceList.get(position).getAlarmInfo().get(0).getTime(), mDeviceList.get(position).getAlarmInfo().get(0).getContent());
                } else {
                    showWifiEmpty(mDeviceList.get(position).getDeviceSn(), "", "");
                }
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        setTvTitle(getString(R.string.system_diagram));
        Intent intent = getIntent();
        mPlantId = intent.getStringExtra("plantId");
        bingjiAnimator();
        initListener();
        initRecycle();
        setCallBack();
        showLoading();
        // The request is sent only after setCallBack has registered the observer, so the response
        // reaches showMyData.
        viewModel.plantFlowParallelDetail(mPlantId, mDialogViewModel);
        // When the intent sets generatorFlag, the PV icon is swapped for a generator icon; without
        // the extra, the default false keeps the PV icon.
        if (intent.getBooleanExtra("generatorFlag", false)){
            binding.ivPv.setImageResource(R.mipmap.icon_ems_generator);
        }
        // Any non-zero gridStatus hides the inverter icon and its status text; a missing extra
        // defaults to 0 and leaves them shown.
        if (intent.getIntExtra("gridStatus", 0) != 0){
            binding.ivInverter.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.GONE);
        }
    }

    private void setCallBack() {
        viewModel.emsDetail.observe(this, new Observer<BaseResponse<EmsDetailModel>>() {
            @Override
            public void onChanged(BaseResponse<EmsDetailModel> response) {
                EmsDetailModel model = response.getResult();
                showMyData(model);
            }
        });
    }

    private void showMyData(EmsDetailModel model) {
        // Each value label joins the value and its unit with one space, for example a value of 5.2
        // and unit kW become "5.2 kW".
        binding.valueText4.setText(model.getLoadPower().getValue() + " " + model.getLoadPower().getUnit());
        binding.subtitleText.setText(model.getGridPower().getValue() + " " + model.getGridPower().getUnit());
        binding.valueText7.setText(model.getPvCapacity().getValue() + " " + model.getPvCapacity().getUnit());
        binding.valueText3.setText(model.getInverterCapacity().getValue() + " " + model.getInverterCapacity().getUnit());
        binding.valueText1.setText(model.getGridTotalExportEnergy().getValue() + " " + model.getGridTotalExportEnergy().getUnit());
        binding.valueText2.setText(model.getGridTotalImportEnergy().getValue() + " " + model.getGridTotalImportEnergy().getUnit());
        binding.valueText8.setText(model.getLoadTotalEnergy().getValue() + " " + model.getLoadTotalEnergy().getUnit());
        // The count labels put the localized state name before the number in parentheses, for
        // example "Online (3)" when three devices are online.
        binding.valueText9.setText(getString(R.string.total) + " (" + model.getDeviceNo().getTotal() + ")");
        binding.valueText6.setText(getString(R.string.online) + " (" + model.getDeviceNo().getOnline() + ")");
        binding.valueText5.setText(getString(R.string.offline) + " (" + model.getDeviceNo().getOffline() + ")");
        binding.titleText.setText(getString(R.string.fault) + " (" + model.getDeviceNo().getFault() + ")");
        // emsFlag decides whether the grid icon is visible.
        if (model.isEmsFlag()) {
            binding.ivGrid.setVisibility(View.VISIBLE);
        } else {
            binding.ivGrid.setVisibility(View.GONE);
        }
        // A fresh GridLayoutManager is set on each response, so the column count follows the
        // latest detail from the server.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, model.getColumnNum());
        binding.recyclerView.setLayoutManager(layoutManager);
        mDeviceList.clear();
        mDeviceList.addAll(model.getDevicesList());
        // The device count is computed after the list is refilled, and each new response replaces
        // the result again, so the caller receives the count from the latest load.
        mAdapter.setNewInstance(mDeviceList);
        Intent intent = new Intent();
        intent.putExtra("device_count", mDeviceList.size());
        setResult(RESULT_OK, intent);
        mAdapter.notifyDataSetChanged();
    }
}
