/*
 * Lets the user lay out micro-inverters on a rows-by-columns grid, give each cell a serial number
 * and PV input, and then create or update that layout on the server. Placed devices live in
 * mLayoutData as row/column entries. layoutDataToModel turns these into mLayoutList, which holds
 * one model per cell and feeds both the grid adapter and the status drawing. Serial checks go
 * through viewModel.checkDeviceType, and the deviceIdentify observer reads mCheckSnType (1
 * micro-inverter, 2 gateway) and mCheckSnFlag to decide whether a result fills the dialog's PV
 * inputs or commits a pending add. setCallback runs in onCreate before any request is made, so
 * every result has an observer.
 */
package com.valroto.foxcloud.ui.view.main.micro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.net.model.micro.MicroGridModel;
import com.valroto.foxcloud.net.model.micro.MicroLayoutData;
import com.valroto.foxcloud.net.model.micro.MicroLayoutGet;
import com.valroto.foxcloud.net.model.micro.MicroLayoutModel;
import com.valroto.foxcloud.net.model.micro.MicroRecognizeModel;
import com.valroto.foxcloud.net.model.micro.MicroResultModel;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterMicroErrorPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterMicroSpacePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.MicroAddDialog;
import com.valroto.foxcloud.ui.view.widget.dialog.MicroPlantLayoutDialog;
import com.valroto.foxcloud.ui.view.widget.textview.GradientColorUtils;
import com.valroto.foxcloud.ui.viewModel.main.micro.MicroLayoutViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.foxcloud.utils.compass.CompassManager;
import com.valroto.foxcloud.utils.compass.entity.CompassInfo;
import com.valroto.foxcloud.utils.compass.listener.CompassChangedListener;
import com.valroto.foxcloud.listener.SingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.MicroLayoutAdapter;
import unnamed.MicroLayoutBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * Works in two modes switched by tvLayout/tvStatus: an editable grid of cells, and a zoomable
 * status picture of the same cells. mRowNum and mColumnNum set the size of both. Cell indexes are
 * 1-based and row-major: (row - 1) * mColumnNum + column.
 */
public class MicroLayoutActivity extends BaseTopBarActivity<MicroLayoutBinding, MicroLayoutViewModel> implements CompassChangedListener {

    // 调整模式(加设备; 调整)
    private boolean flag = false;

    // plantId
    private String plantId = "";

    // 微逆阵列Id
    private String mMicroId = "";
    // 微逆阵列方向
    private int mMicroVertical = 1;

    // 一共几排
    private int mRowNum = 1;
    // 一共几列
    private int mColumnNum = 1;
    // 阵列
    private List<MicroLayoutModel> mLayoutList = new ArrayList<>();
    // 阵列列表数据
    private ArrayList<MicroLayoutData> mLayoutData = new ArrayList<>();
    // 是否处于阵列模式
    private boolean mLayoutFlag = true;

    // 创建用图片参数ID
    private String mFileID = "";

    // 确认添加时检测SN
    private boolean mCheckSnFlag = false;

    // 微逆图片
    private String mMicroImg = "https://www.solar-cloud.example/public/file/plant/img/micinverter.png";

    // 识别数据进入页面后显示阵列异常弹窗
    private boolean mDataFlagShow = false;

    // 弹窗微逆数据
    // 全局方位角
    private String mAllAzimuth = "60";
    // 全局倾角
    private String mAllDipAngle = "45";
    // 全局方向
    private int mAllDirection = 1;
    // 全局容量
    private double mAllCapacity = 0;
    // 全局型号
    private String mAllModel = "";
    // 检测SN类型
    private int mCheckSnType = 1;
    // 网关图片
    private String mMeterImg = "https://www.solar-cloud.example/public/file/plant/img/gateway.png";
    // 解决第一次进入后触发地址事件
    private boolean mMeterFirstFlag = true;

    // 微逆pv类型
    private String mPv1 = "";
    /**
     * mPv1 to mPv4 hold the PV input labels from the last micro-inverter identify result that was
     * not a commit. addMicroDeviceNew uses them as the pool of inputs that one serial can take.
     * Labels are only overwritten, never cleared, so a 2-input result leaves mPv3/mPv4 from an
     * earlier 4-input device.
     */
    private String mPv2 = "";
    private String mPv3 = "";
    private String mPv4 = "";

    // 扫描SN并获取返回值
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @Override
        public Intent createIntent(Context context, String input) {
            // The String input is not read; scanSN launches with null and the scanner screen is
            // opened with no extras.
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int i, @Nullable Intent intent) {
            // Returns null unless the scanner finished with RESULT_OK and a non-empty "SN" extra,
            // so a cancelled scan reaches the callback as null and is ignored there.
            if (i == Activity.RESULT_OK && intent != null) {
                String extra = intent.getStringExtra("SN");
                if (extra != null && extra.length() > 0) {
                    return extra;
                }
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        // The result is routed by mCheckSnType, which the caller set just before scanning: 1 from
        // the add dialog's onScan, 2 from the gateway scan icon.
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onActivityResult(String s) {
            if (s != null && s.length() > 0) {
                // 微逆
                if (mCheckSnType == 1) {
                    // Type 1 is only set from the dialog callbacks in showAddMicroDialog, so
                    // microAddDialog refers to the dialog that asked for the scan.
                    microAddDialog.scanResultShow(s);
                }
                // 网关
                if (mCheckSnType == 2) {
                    // Setting the text also runs the input watcher registered in initListener. The
                    // explicit check below sends the scanned serial for gateway identification.
                    binding.etInput.setText(s);
                    showLoading();
                    mCheckSnType = 2;
                    viewModel.checkDeviceType(s, plantId, mDialogViewModel);
                }
            }
        }
    });


    /**
     * Picks one of three start paths from the extras: editing an existing layout with local data,
     * editing one that must be fetched, or creating a new one from recognized or empty data.
     * initView, initListener and setCallback run first, so views, listeners and observers exist
     * before any data or request.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fileID is sent only on create; layoutID decides between edit and create. A missing
        // plantID becomes "" so the checks and the create map always get a non-null string.
        mFileID = getIntent().getStringExtra("fileID");
        mMicroId = getIntent().getStringExtra("layoutID");
        flag = getIntent().getBooleanExtra("addDeviceFlag", false);
        plantId = getIntent().getStringExtra("plantID");
        if (plantId == null) {
            plantId = "";
        }
        initView();
        initListener();
        setCallback();
        // 如果是已有阵列调整
        if (mMicroId != null && !mMicroId.equals("")) {
            // When the caller supplies layoutData, the grid is rebuilt locally. Otherwise the
            // layout is fetched, and the layoutGetResult observer sets rows, columns and entries
            // and then builds the grid.
            mLayoutData = getIntent().getParcelableArrayListExtra("layoutData");
            if (mLayoutData == null) {
                // 清空列表
                mLayoutData = new ArrayList<>();
                // The list cleared here is refilled by the layoutGetResult observer, which also
                // calls initRecycleView.
                showLoading();
                viewModel.plantMicroLayoutGet(mMicroId, mDialogViewModel);
            } else {
                // Row and column counts fall back to 1, giving a single-cell grid when the extras
                // are missing.
                mRowNum = getIntent().getIntExtra("microRow", 1);
                mColumnNum = getIntent().getIntExtra("microColumn", 1);
                if (mLayoutData != null && mLayoutData.size() > 0) {
                    // The first entry's image becomes the default device image used in the snList
                    // result.
                    mMicroImg = mLayoutData.get(0).getImg();
                    // mAdapter is still null here, so layoutDataToModel only builds mLayoutList.
                    // initRecycleView then creates the adapter and hands it that list.
                    layoutDataToModel();
                    initRecycleView();
                } else {
                    // An edit with an empty entry list still gets a grid: every cell has a 1-based
                    // index, the current orientation, no device and normal state.
                    mLayoutList = new ArrayList<>();
                    for (int i = 0; i < mRowNum * mColumnNum; i++) {
                        mLayoutList.add(new MicroLayoutModel(i + 1, mMicroVertical, false, false));
                    }
                    initRecycleView();
                }
            }
        } else {
            // 否则是新创阵列
            mMicroVertical = getIntent().getIntExtra("microDirection", 1);
            // For a new layout, the orientation from the extras is applied to every cell and to
            // each recognized entry.
            mRowNum = getIntent().getIntExtra("microRow", 1);
            mColumnNum = getIntent().getIntExtra("microColumn", 1);
            // 获取数据
            ArrayList<MicroRecognizeModel> mDataList = getIntent().getParcelableArrayListExtra("microPicData");
            // 分辨返回和创建进入
            if (mDataList != null && mDataList.size() > 0) {
                // Recognized entries carry only row, column, serial and PV number. Azimuth, dip
                // angle and capacity are left as the MicroLayoutData constructor sets them, so
                // layoutDataToModel may mark them incomplete.
                mLayoutData.clear();
                for (MicroRecognizeModel mMicroData : mDataList) {
                    mLayoutData.add(new MicroLayoutData(mMicroData.getRow(), mMicroData.getColumn(), mMicroData.getSn(), mMicroData.getPvNumber(), mMicroVertical));
                }
                // 列表显示
                mDataFlagShow = true;
                // mDataFlagShow is set before the rebuild so that, if any recognized entry is
                // incomplete, the error popup is shown once after the grid appears.
                layoutDataToModel();
            } else {
                mLayoutList = new ArrayList<>();
                for (int i = 0; i < mRowNum * mColumnNum; i++) {
                    mLayoutList.add(new MicroLayoutModel(i + 1, mMicroVertical, false, false));
                }
            }
            initRecycleView();
        }
    }

    private void initView() {
        // Sets up the title, back handling, the initial mode button highlight, portrait lock and
        // the compass.
        setTvTitle(getString(R.string.array_builder));
        // Only an edit (non-empty mMicroId) returns result code 999; a new layout finishes with no
        // result set.
        setBackListener(v -> {
            if (!TextUtils.isEmpty(mMicroId)) {
                setResult(999);
            }
            AppManager.getInstance().finishActivity();
        });

        // 初始化显示的页面
        new GradientColorUtils(mContext.getColor(R.color.color_item_gradient_end_color), mContext.getColor(R.color.color_item_gradient_start_color), 1).invoke(binding.tvLayout);
        // 竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 初始化指南针
        initCompass();
    }

    /**
     * The most recently shown add dialog. The scan callback, the identify observer and
     * addNewDataPNew all call it, so those paths expect a dialog to have been shown first.
     */
    private MicroAddDialog microAddDialog;

    /**
     * 监听
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initListener() {
        // 网关SN输入
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The first text change after the screen opens is swallowed by mMeterFirstFlag, so a
            // gateway serial written in by the layoutGetResult observer as the first change is not
            // checked again.
            @Override
            public void afterTextChanged(Editable s) {
                // 第一次进入页面进行判断
                if (mMeterFirstFlag) {
                    mMeterFirstFlag = false;
                    return;
                }
                // A gateway serial is checked as soon as the field holds exactly 15 characters.
                // Shorter or longer text does nothing.
                String vString = binding.etInput.getText().toString();
                if (vString.length() == 15 && !mMeterFirstFlag) {
                    Utils.hideKeyboard(MicroLayoutActivity.this);
                    showLoading();
                    // The type is set before the request so that the deviceIdentify observer
                    // handles the answer as a gateway.
                    mCheckSnType = 2;
                    viewModel.checkDeviceType(vString, plantId, mDialogViewModel);
                }
            }
        });
        // 扫描网关SN
        binding.ivIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Marks the coming scan as a gateway scan so the launcher callback writes into
                // etInput.
                mCheckSnType = 2;
                scanSN();
            }
        });
        // 显示网关SN输入
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Swaps the bottom panel for the gateway input panel, the same swap the
                // layoutGetResult observer makes when a meter serial is stored.
                binding.llBottom.setVisibility(View.GONE);
                binding.clRoot.setVisibility(View.VISIBLE);
            }
        });
        // 进入到阵列模式
        binding.tvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes a second tap in the same mode a no-op. The highlight moves to
                // tvLayout, and the editing controls come back while the status info and switch
                // are hidden.
                if (!mLayoutFlag) {
                    mLayoutFlag = true;
                    // 修改按钮的状态
                    new GradientColorUtils(mContext.getColor(R.color.color_item_gradient_end_color), mContext.getColor(R.color.color_item_gradient_start_color), 1).invoke(binding.tvLayout);
                    new GradientColorUtils(mContext.getColor(R.color._90FFFFFF), mContext.getColor(R.color._90FFFFFF), 1).invoke(binding.tvStatus);
                    // 修改界面
                    binding.llTop.setVisibility(View.VISIBLE);
                    binding.ivAdd.setVisibility(View.VISIBLE);
                    binding.ivEdit.setVisibility(View.VISIBLE);
                    binding.clInfo.setVisibility(View.GONE);
                    binding.ivSwitch.setVisibility(View.GONE);
                }
            }
        });
        // 进入到状态模式
        binding.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering status mode hides the editing controls and redraws the status picture
                // from the current mLayoutList via showViewData.
                if (mLayoutFlag) {
                    mLayoutFlag = false;
                    // 修改按钮的状态
                    new GradientColorUtils(mContext.getColor(R.color._90FFFFFF), mContext.getColor(R.color._90FFFFFF), 1).invoke(binding.tvLayout);
                    new GradientColorUtils(mContext.getColor(R.color.color_item_gradient_end_color), mContext.getColor(R.color.color_item_gradient_start_color), 1).invoke(binding.tvStatus);
                    // 修改界面
                    binding.llTop.setVisibility(View.GONE);
                    binding.ivAdd.setVisibility(View.GONE);
                    binding.ivEdit.setVisibility(View.GONE);
                    binding.clInfo.setVisibility(View.VISIBLE);
                    binding.ivSwitch.setVisibility(View.VISIBLE);
                    showViewData();
                }
            }
        });
        // 清空阵列
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Every cell is reset to empty with the current orientation. mLayoutData is
                // cleared too, so the next save or layoutDataToModel sees no devices.
                mLayoutList.clear();
                for (int i = 0; i < mRowNum * mColumnNum; i++) {
                    mLayoutList.add(new MicroLayoutModel(i + 1, mMicroVertical, false, false));
                }
                mAdapter.notifyDataSetChanged();
                mLayoutData.clear();
            }
        });
        // 添加
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent, so its original extras return together with the
                // current entries and grid size under result code 888.
                Intent toHome = getIntent();
                toHome.putParcelableArrayListExtra("layoutData", mLayoutData);
                toHome.putExtra("row", mRowNum);
                toHome.putExtra("column", mColumnNum);
                setResult(888, toHome);
                AppManager.getInstance().finishActivity();
            }
        });
        // 创建或更新
        binding.tvValue.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // 重新组装数据
                Map<String, Object> map = new HashMap<>();
                // Builds the create/update body: grid size, the zoom view's angle and scale,
                // offsets, and the per-cell pvArray.
                map.put("row", mRowNum);
                map.put("column", mColumnNum);
                map.put("angle", binding.zoomView.getAngle());
                map.put("scaling", binding.zoomView.getScale());
                // Offsets are stored as an integer percent of the 264 dp frame width, truncated
                // toward zero. At density 3, the width is 792 px, so a 198 px translation is saved
                // as 25. The layoutGetResult observer multiplies back: 25 * 0.01 * 792 = 198 px.
                int width264dp = Utils.dip2px(MicroLayoutActivity.this, 264);
                float myTranslationX = binding.zoomView.getMyTranslationX();
                float myTranslationY = binding.zoomView.getMyTranslationY();
                int percentageX = (int) (myTranslationX / width264dp * 100);
                int percentageY = (int) (myTranslationY / width264dp * 100);
                map.put("offsetx", percentageX);
                map.put("offsety", percentageY);
                List<MicroLayoutData> newData = new ArrayList<>();
                for (MicroLayoutData mdInfo : mLayoutData) {
                    newData.add(new MicroLayoutData(mdInfo.getRow(), mdInfo.getColumn(), mdInfo.getSn(), mdInfo.getPvNumber(), mdInfo.getAzimuth(), mdInfo.getDipAngle(), mdInfo.getDirection(), mdInfo.getCapacity(), mdInfo.getModel(), mdInfo.getDim(), mdInfo.getImg()));
                }
                // 清空设备识别数据
                for (MicroLayoutData mLayDataNew : newData) {
                    // newData holds copies of the entries, so dim on mLayoutData is kept for
                    // the save handlers.
                    mLayDataNew.setDim(null);
                }
                // pvArray is built from mLayoutData by layoutToUpdateData, one map per cell in
                // row-major order.
                map.put("pvArray", layoutToUpdateData());
                // No layout id means create, which sends plantID and fileID. Otherwise it is an
                // update, which sends layoutID and the gateway input text as meterSn, which may be
                // empty.
                if (mMicroId == null || mMicroId.equals("")) {
                    map.put("plantID", plantId);
                    map.put("fileID", mFileID);
                    showLoading();
                    viewModel.plantMicroLayoutCreate(map, mDialogViewModel);
                } else {
                    map.put("layoutID", mMicroId);
                    map.put("meterSn", binding.etInput.getText().toString());
                    showLoading();
                    viewModel.plantMicroLayoutUpdate(map, mDialogViewModel);
                }
            }
        });

    }

    /**
     * Replaced by a new adapter on every initRecycleView call. layoutDataToModel pushes to it only
     * when it is non-null.
     */
    private MicroLayoutAdapter mAdapter;

    private void initRecycleView() {
        // 显示排版
        GridLayoutManager layoutManager = new GridLayoutManager(this, mColumnNum <= 0 ? 1 : mColumnNum);
        binding.rvList.setLayoutManager(layoutManager);
        mAdapter = new MicroLayoutAdapter(R.layout.item_micro_layout);
        binding.rvList.setAdapter(mAdapter);
        // A tap converts the cell's position to its row and column, looks up the stored entry for
        // that cell, and opens the add dialog with a separate copy of it.
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 我点击的item是第几个
                // 三行四列  0-11
                int column = (position +1) % mColumnNum;
                int row = (position +1) / mColumnNum + 1;
                if (column == 0) {
                    column = mColumnNum;
                    row = row - 1;
                }
                KLog.e(row + "    " + column);

                // Cells with no stored entry start as a blank entry with the current orientation,
                // and dataIndex stays -1 so a save adds rather than replaces.
                MicroLayoutData clickData = new MicroLayoutData(row, column, mMicroVertical);
                int dataIndex = -1;
                // 判断列表对应坐标是否存在
                for (int index = 0; index < mLayoutData.size(); index++) {
                    MicroLayoutData mLayoutData1 = mLayoutData.get(index);
                    // 如果存在则修改当前角标
                    if (column == mLayoutData1.getColumn() && row == mLayoutData1.getRow()) {
                        dataIndex = index;
                        clickData = mLayoutData1;
                    }
                }
                // The dialog gets a new MicroLayoutData built from the entry's fields, so setters
                // it calls do not change the stored entry before a confirmed save.
                MicroLayoutData mClickData = new MicroLayoutData(clickData.getRow(), clickData.getColumn(), clickData.getSn(), clickData.getPvNumber(), clickData.getAzimuth(), clickData.getDipAngle(), clickData.getDirection(), clickData.getCapacity(), clickData.getModel(), clickData.getDim(), clickData.getImg());
                showAddMicroDialog(mClickData, dataIndex, position);
            }

        });
        // mLayoutList is handed to the adapter as is, so later in-place changes to its models show
        // after notifyDataSetChanged.
        mAdapter.setNewData(mLayoutList);
        mAdapter.notifyDataSetChanged();
    }

    private CustomCenterMicroSpacePopup mMicroSpacePopup;

    /**
     * The dialog is seeded with the global defaults (azimuth, dip angle, direction, capacity,
     * model). The captured index and position tie its delete and save back to this cell.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showAddMicroDialog(MicroLayoutData mData, final int mCurrentDataIndexF, int position) {
        microAddDialog = new MicroAddDialog(this, mData, mAllAzimuth, mAllDipAngle, mAllDirection, mAllCapacity, mAllModel);
        microAddDialog.setMicroAddCallBack(new MicroAddDialog.MicroAddCallBack() {
            @Override
            public void onCompass(MicroPlantLayoutDialog compassDialog) {
                // Compass readings go to this dialog from then on through onCompassChanged.
                mPlantLayoutialog = compassDialog;
            }

            @Override
            public void onDelete() {
                // -1 means the cell had no stored entry, so only the grid cell is reset.
                if (mCurrentDataIndexF != -1) {
                    mLayoutData.remove(mCurrentDataIndexF);
                }
                mLayoutList.set(position, new MicroLayoutModel(position + 1, mMicroVertical, false, false));
                mAdapter.notifyDataSetChanged();
                if (microAddDialog.isShowing()) {
                    microAddDialog.dismiss();
                }

            }

            @Override
            public void onPvNumber(String pvNumber) {
                // A typed serial is checked as a micro-inverter while mCheckSnFlag is not set, so
                // the observer fills the dialog's PV inputs instead of committing.
                showLoading();
                mCheckSnType = 1;
                viewModel.checkDeviceType(pvNumber, plantId, mDialogViewModel);
            }

            @Override
            public void onScan() {
                // Type 1 makes the scan result go into the open dialog.
                mCheckSnType = 1;
                scanSN();
            }

            @Override
            public void onSure(MicroLayoutData data, boolean mPlantLayoutAll, boolean mSystemLayoutAll, int pvNumber) {
                // A confirmed dialog goes through PV input checks and a serial check before
                // anything is stored.
                addMicroDeviceNew(data, mPlantLayoutAll, mSystemLayoutAll, mCurrentDataIndexF, pvNumber);
            }

        });
        microAddDialog.show();
    }

    /**
     * Prepares an add before the serial is checked. It builds the pool of the device's PV inputs
     * and drops inputs that this serial already uses in other cells. It stops with a toast when
     * none are free, resolves a clash with the chosen input, and places the leftover inputs into
     * empty cells after this one. The pending values go to the mTemp fields, and addNewDataPNew
     * commits them when the identify result comes back.
     */
    private void addMicroDeviceNew(MicroLayoutData data, boolean mPlantLayoutAll, boolean mSystemLayoutAll, int mCurrentDataIndexF, int pvNumber) {
        String sReplace = data.getPvNumber();
        addMicroList.clear();
        addMicroList.add(mPv1);
        addMicroList.add(mPv2);
        // pvNumber 4 gives four inputs; any other value gives the first two.
        if (pvNumber == 4) {
            addMicroList.add(mPv3);
            addMicroList.add(mPv4);
        }
        // Cells holding the same serial at other coordinates remove their input from the pool; the
        // edited cell itself does not count. Example: pool [A, B] with B used elsewhere leaves
        // [A].
        if (pvNumber == 2) {
            for (MicroLayoutData datanew : mLayoutData) {
                if (data.getSn().equals(datanew.getSn())) {
                    if (datanew.getPvNumber().equals(mPv1)) {
                        if (data.getRow() != datanew.getRow() || data.getColumn() != datanew.getColumn()) {
                            addMicroList.remove(mPv1);
                        }
                    }
                    if (datanew.getPvNumber().equals(mPv2)) {
                        if (data.getRow() != datanew.getRow() || data.getColumn() != datanew.getColumn()) {
                            addMicroList.remove(mPv2);
                        }
                    }
                }
            }

        } else {
            for (MicroLayoutData datanew : mLayoutData) {
                if (data.getSn().equals(datanew.getSn())) {
                    if (datanew.getPvNumber().equals(mPv1)) {
                        if (data.getRow() != datanew.getRow() || data.getColumn() != datanew.getColumn()) {
                            addMicroList.remove(mPv1);
                        }
                    }
                    if (datanew.getPvNumber().equals(mPv2)) {
                        if (data.getRow() != datanew.getRow() || data.getColumn() != datanew.getColumn()) {
                            addMicroList.remove(mPv2);
                        }
                    }
                    if (datanew.getPvNumber().equals(mPv3)) {
                        if (data.getRow() != datanew.getRow() || data.getColumn() != datanew.getColumn()) {
                            addMicroList.remove(mPv3);
                        }
                    }
                    if (datanew.getPvNumber().equals(mPv4)) {
                        if (data.getRow() != datanew.getRow() || data.getColumn() != datanew.getColumn()) {
                            addMicroList.remove(mPv4);
                        }
                    }
                }
            }
        }
        // An empty pool means every input of this serial is already placed in other cells, so the
        // add is refused.
        if (addMicroList.size() == 0) {
            ToastUtils.showShort(R.string.add_micro_msg_five);
            return;
        }
        // The chosen input is taken out of the pool. Example: pool [A] after B was dropped for
        // another cell, and the user picks B; removing B leaves [A].
        addMicroList.remove(sReplace);
        // Another cell already holding the chosen input is moved to the first free pool input. In
        // the example, the other cell changes from B to A and the pool becomes empty, so no extra
        // cells are created.
        for (int i = 0; i < mLayoutData.size(); i++) {
            MicroLayoutData datanew = mLayoutData.get(i);
            if (data.getSn().equals(datanew.getSn())) {
                if (datanew.getPvNumber().equals(sReplace)) {
                    if (data.getRow() != datanew.getRow() || data.getColumn() != datanew.getColumn()) {
                        datanew.setPvNumber(addMicroList.get(0));
                        addMicroList.remove(0);
                    }
                }
            }
        }
        // Remaining pool labels get ";cellIndex" tags for empty cells after this one;
        // addNewDataPNew turns tagged labels into entries.
        manageEmptyPosition(data.getRow(), data.getColumn());
        // Kept in the mTemp fields because the commit happens later in the deviceIdentify
        // observer, after the server answers.
        mTempPlantLayoutAll = mPlantLayoutAll;
        mTempSystemLayoutAll = mSystemLayoutAll;
        mTempCurrentDataIndexF = mCurrentDataIndexF;
        mTempData = data;
        // Marks the next identify result as the confirmation of this add.
        mCheckSnFlag = true;
        showLoading();
        mCheckSnType = 1;
        viewModel.checkDeviceType(data.getSn(), plantId, mDialogViewModel);
    }

    /**
     * 添加设备
     */
    private void addNewDataPNew() {
        // Commits the pending add. It replaces or appends the dialog's entry, adds one entry per
        // tagged pool label, applies global values if requested, and then rebuilds the grid and
        // closes the dialog.
        MicroLayoutData mNewData;
        // The index was captured when the dialog opened. -1 means a new cell, so nothing is
        // removed.
        if (mCurrentDataIndexF != -1) {
            mLayoutData.remove(mCurrentDataIndexF);
        }
        mLayoutData.add(mData);
        // Only labels tagged by manageEmptyPosition are placed. A label with no free cell after
        // the clicked one is dropped without a message.
        for (String str : addMicroList) {
            if (str.contains(";")) {
                String sARR = str.split(";")[0];
                String sIndex = str.split(";")[1];
                // The tag is a 1-based cell index.
                int index = Integer.valueOf(sIndex);
                mNewData = new MicroLayoutData();
                mNewData.setDim(mData.getDim());
                mNewData.setDirection(mData.getDirection());
                mNewData.setModel(mData.getModel());
                mNewData.setCapacity(mData.getCapacity());
                mNewData.setAzimuth(mData.getAzimuth());
                mNewData.setDipAngle(mData.getDipAngle());
                mNewData.setPvNumber(mData.getPvNumber());
                mNewData.setSn(mData.getSn());
                // Converts the 1-based index back to row and column. With 4 columns, index 8: 8 %
                // 4 = 0 becomes column 4, and row 8 / 4 + 1 = 3 becomes 2.
                int c = index % mColumnNum;
                int r = index / mColumnNum + 1;
                if (c == 0) {
                    c = mColumnNum;
                    r = r - 1;
                }
                mNewData.setRow(r);
                mNewData.setColumn(c);
                mNewData.setPvNumber(sARR);
                mLayoutData.add(mNewData);
            }
        }
        // Plant-wide apply overwrites azimuth, dip angle and direction on every entry, including
        // the ones just created.
        if (mPlantLayoutAll) {
            for (MicroLayoutData mLayoutNew : mLayoutData) {
                mLayoutNew.setAzimuth(mData.getAzimuth());
                mLayoutNew.setDipAngle(mData.getDipAngle());
                mLayoutNew.setDirection(mData.getDirection());
            }
        }
        // System-wide apply copies capacity and model to every entry.
        if (mSystemLayoutAll) {
            for (MicroLayoutData mLayoutCapacity : mLayoutData) {
                mLayoutCapacity.setCapacity(mData.getCapacity());
                mLayoutCapacity.setModel(mData.getModel());
            }
        }
        layoutDataToModel();
        // The dialog is closed only after a successful commit. Refused adds return before this and
        // leave it open.
        if (microAddDialog.isShowing()) {
            microAddDialog.dismiss();
        }
    }

    /**
     * 根据阵列数据更新阵列显示
     */
    private void layoutDataToModel() {
        // Always rebuilds a fresh grid of mRowNum * mColumnNum empty cells and then marks each
        // stored entry's cell. So mLayoutList's size tracks the current grid size, and earlier
        // error marks from a save are cleared.
        mLayoutList = new ArrayList<>();
        for (int i = 0; i < mRowNum * mColumnNum; i++) {
            mLayoutList.add(new MicroLayoutModel(i + 1, mMicroVertical, false, false));
        }
        boolean mLeftFalg = true;
        for (MicroLayoutData mLayoutParse : mLayoutData) {
            // Example: row 2, column 3 on a 4-column grid gives index 1 * 4 + 3 = 7, stored at
            // list position 6.
            int index = (mLayoutParse.getRow() - 1) * mColumnNum + mLayoutParse.getColumn();
            boolean flag = false;
            // An entry without serial, PV input, azimuth or dip angle, or with zero capacity, is
            // shown as a device in error state. One such entry hides the save button.
            if (mLayoutParse.getSn().equals("") || mLayoutParse.getPvNumber().equals("") || mLayoutParse.getAzimuth().equals("") || mLayoutParse.getDipAngle().equals("") || mLayoutParse.getCapacity() == 0) {
                mLeftFalg = false;
            } else {
                flag = true;
            }
            mLayoutList.set(index - 1, new MicroLayoutModel(index, mLayoutParse.getDirection(), true, flag));
        }
        // Saving is offered only when every stored entry is complete. An empty entry list also
        // counts as complete.
        if (mLeftFalg) {
            binding.tvValue.setVisibility(View.VISIBLE);
        } else {
            binding.tvValue.setVisibility(View.GONE);
            // The recognized-data error popup shows at most once. The flag is cleared before
            // posting, and it is posted 500 ms later on tvStatus.
            if (mDataFlagShow) {
                mDataFlagShow = false;
                binding.tvStatus.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showErrorLayoutDialog();
                    }
                }, 500);
            }
        }
        // During onCreate the adapter does not exist yet, and initRecycleView passes the list to
        // it afterwards.
        if (mAdapter != null) {
            mAdapter.setNewData(mLayoutList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示阵列数据
     */
    private void showViewData() {
        // 显示排版
        binding.zoomView.removeAllViews();
        // Redraws the status picture from scratch each time. With no cells, the frame is left
        // empty.
        if (mLayoutList.size() == 0) {
            return;
        }
        // The frame is 264 dp wide, and each cell gets an equal share after 3 dp gaps. With 4
        // columns: (264 - 9) / 4 = 63.75, truncated to 63 dp wide. A horizontal image is 0.64 * 63
        // = 40 dp high, and each row is 66 dp.
        int widthM = 264;
        int width264dp = Utils.dip2px(this, widthM);
        int micWidthDP = (int) (((widthM) - (mColumnNum - 1) * 3) * 1.0f / mColumnNum);
        int micHeightDP = (int) (micWidthDP * 0.64f);
        int showLayoutHeight = Utils.dip2px(this, mRowNum * (micWidthDP + 3));
        LinearLayout.LayoutParams bigLLLPs = new LinearLayout.LayoutParams(width264dp, showLayoutHeight);
        LinearLayout allLinearLayout = new LinearLayout(this);
        allLinearLayout.setLayoutParams(bigLLLPs);
        allLinearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < mRowNum; r++) {
            LinearLayout.LayoutParams llLParams = new LinearLayout.LayoutParams(width264dp, Utils.dip2px(this, micWidthDP + 3));
            LinearLayout lineItemLayout = new LinearLayout(this);
            lineItemLayout.setLayoutParams(llLParams);
            lineItemLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < mColumnNum; c++) {
                // Reads cells in row-major order. This needs mLayoutList to hold at least mRowNum
                // * mColumnNum models, which layoutDataToModel and the other builders provide.
                MicroLayoutModel mData = mLayoutList.get(r * mColumnNum + c);
                int direction = mData.getDirection();
                // Direction 1 draws a square image; any other direction uses the shorter 0.64
                // height.
                LinearLayout.LayoutParams lPs = new LinearLayout.LayoutParams(Utils.dip2px(this, micWidthDP), direction == 1 ? Utils.dip2px(this, micWidthDP) : Utils.dip2px(this, micHeightDP));
                ImageView imageView = new ImageView(this);
                // 判断是否有设备
                if (mData.isHaveFlag()) {
                    // 判断是否异常
                    if (mData.isState()) {
                        // 正常进行显示
                        imageView.setImageDrawable(direction == 1 ? getDrawable(R.mipmap.icon_micro_v_normal) : getDrawable(R.mipmap.icon_micro_h_normal));
                    } else {
                        imageView.setImageDrawable(direction == 1 ? getDrawable(R.mipmap.icon_micro_v_error) : getDrawable(R.mipmap.icon_micro_h_error));
                    }
                }
                // Empty cells still add a blank ImageView, so columns stay aligned. Each image
                // sits centered in a box 3 dp larger, which forms the gaps.
                LinearLayout.LayoutParams llpsMicro = new LinearLayout.LayoutParams(Utils.dip2px(this, 3 + micWidthDP), Utils.dip2px(this, micWidthDP + 3));
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setLayoutParams(llpsMicro);
                imageView.setLayoutParams(lPs);
                linearLayout.addView(imageView);
                lineItemLayout.addView(linearLayout);
            }
            allLinearLayout.addView(lineItemLayout);
        }
        // The zoom view takes the size of the whole drawing. Its rotation, scale and translation
        // stay as loaded or as set by the user.
        binding.zoomView.setLayoutParams(bigLLLPs);
        binding.zoomView.addView(allLinearLayout);
    }

    /**
     * The add being committed. It is copied from mTempData in the deviceIdentify observer and read
     * by addNewDataPNew.
     */
    private @Nullable
    MicroLayoutData mData;
    /**
     * The compass dialog reported by the add dialog. It stays set after that dialog closes, so
     * readings keep going to it.
     */
    private @Nullable
    MicroPlantLayoutDialog mPlantLayoutialog;

    /**
     * 指南针设置
     */
    public void initCompass() {
        // The activity is both the listener and the register target, so readings arrive in
        // onCompassChanged for the life of the screen.
        CompassManager compassManager = new CompassManager(this);
        compassManager.addCompassChangedListener(this);
        compassManager.register(this);
    }

    @Override
    public void onCompassChanged(CompassInfo compassInfo) {
        // Readings are dropped until an add dialog has reported a compass dialog.
        if (mPlantLayoutialog != null) {
            mPlantLayoutialog.updateValue(compassInfo);
        }
    }

    @Override
    public void onCompassException(Exception e) {

    }

    /**
     * A pool of PV input labels shared across calls. addMicroDeviceNew fills and tags it, and
     * addNewDataPNew reads it after the async serial check, so a new add clears any earlier pool.
     */
    private List<String> addMicroList = new ArrayList<>();
    /**
     * The committed flags and index read by addNewDataPNew, copied from the mTemp fields only
     * after the serial passes.
     */
    private boolean mPlantLayoutAll;
    private boolean mSystemLayoutAll;
    private int mCurrentDataIndexF;
    /**
     * Pending values from the last confirmed dialog, held until the identify result arrives.
     */
    private boolean mTempPlantLayoutAll;
    private boolean mTempSystemLayoutAll;
    private int mTempCurrentDataIndexF;

    private MicroLayoutData mTempData;

    /**
     * For each pool label, looks for the next empty cell after the clicked one and appends
     * ";index" (1-based). The loop variable i is the cell before the candidate. Example: 2x3 grid,
     * clicked (1,2) gives startIndex 2. For the first label, i = 2 checks cell 3, and if free it
     * is tagged ";3" and startIndex becomes 3. The next label starts at i = 3, mapped to (1,3),
     * and checks cell 4.
     */
    private void manageEmptyPosition(int row, int column) {
        // 为每个待分配的PV在后面寻找空格子，并记录格子序号
        int allSize = mRowNum * mColumnNum;
        int startIndex = (row - 1) * mColumnNum + column;
        for (int str = 0; str < addMicroList.size(); str++) {
            for (int i = startIndex; i < allSize; i++) {
                int c = i % mColumnNum;
                int r = i / mColumnNum + 1;
                if (c == 0) {
                    c = mColumnNum;
                    r = r - 1;
                }
                if (!checkNextState(r, c)) {
                    // Moving startIndex past the tagged cell stops the next label from taking it,
                    // since the new entries are not in mLayoutData yet.
                    addMicroList.set(str, addMicroList.get(str) + ";" + (i + 1));
                    startIndex = (i + 1);
                    break;
                } else {
                    startIndex = i;
                }
            }
        }
    }

    /**
     * 检查下一个格子    true：下一个格子已被占用或已到末尾
     */
    private boolean checkNextState(int r, int c) {
        // Returns true when (r, c) is the last cell, or when any stored entry occupies the cell
        // after it in row-major order. After the last column, the next cell is column 1 of the
        // next row.
        boolean lastState;
        if (r == mRowNum && c == mColumnNum) {
            lastState = true;
        } else {
            int newC, newR;
            if (c == mColumnNum) {
                newC = 1;
                newR = r + 1;
            } else {
                newC = c + 1;
                newR = r;
            }
            lastState = false;
            for (MicroLayoutData mData : mLayoutData) {
                if (newR == mData.getRow() && newC == mData.getColumn()) {
                    lastState = true;
                }
            }
        }
        return lastState;
    }

    /**
     * 显示阵列异常弹窗
     */
    private void showErrorLayoutDialog() {
        // Shows the incomplete-layout popup. It can be closed only from inside, since outside taps
        // and back are disabled, and it is removed when dismissed.
        CustomCenterMicroErrorPopup mErrorLayoutDialog = new CustomCenterMicroErrorPopup(this);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.isDismissOnBackPressed = false;
        int width = Utils.getWindowWidth(this);
        // Capped at 83% of the window width, e.g. 1080 px gives 896.
        popupInfo.maxWidth = (int) (width * 0.83);
        mErrorLayoutDialog.popupInfo = popupInfo;
        if (!mErrorLayoutDialog.isShow()) {
            mErrorLayoutDialog.show();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_micro_layout;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MicroLayoutViewModel initViewModel() {
        // The view model gets the activity as well as the application.
        return new MicroLayoutViewModel(getApplication(), this);
    }

    /**
     * 设置回调
     */
    private void setCallback() {
        // Wires the result observers: layout fetch, create, update and device identification. Each
        // one ends or redraws the screen state.
        viewModel.layoutGetResult.observe(this, new Observer<BaseResponse<MicroLayoutGet>>() {
            @Override
            public void onChanged(BaseResponse<MicroLayoutGet> mData) {
                // A missing result shows the server message and leaves the grid unbuilt.
                MicroLayoutGet result = mData.getResult();
                if (result == null) {
                    ToastUtils.showShort(mData.getMsg());
                    return;
                }
                // A stored meter serial shows the gateway panel with the serial filled in. Without
                // one, the bottom panel is shown instead.
                if (result.getMeterSn() != null && !result.getMeterSn().equals("")) {
                    // 显示阵列信息
                    binding.llBottom.setVisibility(View.GONE);
                    binding.clRoot.setVisibility(View.VISIBLE);
                    // 小电表
                    binding.etInput.setText(result.getMeterSn());
                } else {
                    // 显示阵列信息
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.clRoot.setVisibility(View.GONE);
                }
                // 行
                mRowNum = result.getRow();
                // 列
                mColumnNum = result.getColumn();
                // 旋转、缩放和偏移
                binding.zoomView.setRotation(result.getAngle());
                // Scaling is a percent, so 150 becomes 1.5 on both axes.
                binding.zoomView.setScaleX(result.getScaling() * 0.01f);
                binding.zoomView.setScaleY(result.getScaling() * 0.01f);
                int width264dp = Utils.dip2px(MicroLayoutActivity.this, 264);
                // Offsets are percents of the 264 dp width, the inverse of what save computes. A
                // zero offset leaves the current translation unchanged.
                if (result.getOffsetx() != 0) {
                    binding.zoomView.setTranslationX(result.getOffsetx() * 0.01f * width264dp);
                }
                if (result.getOffsety() != 0) {
                    binding.zoomView.setTranslationY(result.getOffsety() * 0.01f * width264dp);
                }
                // 获取PV数组
                if (result.getPvArray() != null && result.getPvArray().size() > 0) {
                    mLayoutData.clear();
                    List<MicroLayoutData> list = new ArrayList<>();
                    for (int i1 = 0; i1 < result.getPvArray().size(); i1++) {
                        List<MicroLayoutData> pvArray = result.getPvArray().get(i1);
                        for (int i2 = 0; i2 < pvArray.size(); i2++) {
                            if (pvArray.get(i2).getSn() != null) {
                                list.add(pvArray.get(i2));
                            }
                        }
                    }
                    mLayoutData.addAll(list);
                    if (mLayoutData.size() > 0) {
                        mMicroImg = mLayoutData.get(0).getImg();
                    }
                    // The grid is enlarged to fit the largest stored row and column, so every
                    // entry maps inside mLayoutList.
                    for (MicroLayoutData dataLayout : mLayoutData) {
                        if (dataLayout.getRow() > mRowNum) {
                            mRowNum = dataLayout.getRow();
                        }
                        if (dataLayout.getColumn() > mColumnNum) {
                            mColumnNum = dataLayout.getColumn();
                        }
                    }
                    layoutDataToModel();

                    initRecycleView();
                } else {
                    // 获取不到pv
                    mLayoutList = new ArrayList<>();
                    for (int i = 0; i < mRowNum * mColumnNum; i++) {
                        mLayoutList.add(new MicroLayoutModel(i + 1, mMicroVertical, false, false));
                    }
                    initRecycleView();
                }
            }
        });
        // On success (errno 0), the result lists each distinct serial once, plus the gateway when
        // entered. It broadcasts a plant update and returns RESULT_OK with the new layout id and
        // snList. On failure, the listed cells are marked as errors.
        viewModel.createResult.observe(this, new Observer<BaseResponse<MicroResultModel>>() {
            @Override
            public void onChanged(BaseResponse<MicroResultModel> mData) {
                MicroResultModel errorInfo = mData.getResult();
                if (mData.getErrno() == 0) {
                    ArrayList<DeviceIdentifyModel> mWifiListNew = new ArrayList<>();
                    List<String> mWifiList = new ArrayList<>();
                    for (MicroLayoutData mlMicroLayout : mLayoutData) {
                        // An entry with no recognition data gets a new micro-inverter model using
                        // mMicroImg. An entry with it reuses that model with the serial filled in.
                        if (mlMicroLayout.getDim() == null) {
                            String sn = mlMicroLayout.getSn();
                            if (!mWifiList.contains(sn)) {
                                mWifiList.add(sn);
                                mWifiListNew.add(new DeviceIdentifyModel("microDevice", mMicroImg, sn, false, "", new ArrayList<>()));
                            }
                        } else {
                            String sn = mlMicroLayout.getSn();
                            if (!mWifiList.contains(sn)) {
                                mWifiList.add(sn);
                                mlMicroLayout.getDim().setSn(sn);
                                mWifiListNew.add(mlMicroLayout.getDim());
                            }
                        }
                    }
                    String sGateWay = binding.etInput.getText().toString();
                    if (!"".equals(sGateWay)) {
                        mWifiListNew.add(new DeviceIdentifyModel("gateway", mMeterImg, sGateWay, false, "", new ArrayList<>()));
                    }

                    ToastUtils.showShort(getString(R.string.prompt_add_succeed));
                    sendBroadcast(new Intent("com.valroto.foxcloud.updateplant"));
                    Intent intent = new Intent();
                    intent.putExtra("layoutID", errorInfo.getLayoutID());
                    intent.putExtra("snList", mWifiListNew);
                    setResult(Activity.RESULT_OK, intent);
                    AppManager.getInstance().finishActivity();
                } else {
                    // With no error result or error list, nothing is marked and the screen stays
                    // as it is.
                    if (errorInfo == null) return;
                    if (errorInfo.getErrorPvList() == null) return;
                    List<MicroGridModel> errorPvList = errorInfo.getErrorPvList();
                    if (errorPvList != null && errorPvList.size() > 0) {
                        for (MicroGridModel mMicroGrid : errorPvList) {
                            for (MicroLayoutModel mLayoutParse : mLayoutList) {
                                // Matches a reported row/column to a cell by its 1-based index.
                                // The change stays in mLayoutList until layoutDataToModel rebuilds
                                // it.
                                int index = (mMicroGrid.getRow() - 1) * mColumnNum + mMicroGrid.getColumn();
                                if (mLayoutParse.getIndex() == index) {
                                    mLayoutParse.setState(false);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Same as the create handler, but returns the existing mMicroId, adds "update" = true and
        // broadcasts a device update.
        viewModel.updateResult.observe(this, new Observer<BaseResponse<MicroResultModel>>() {
            @Override
            public void onChanged(BaseResponse<MicroResultModel> mData) {
                MicroResultModel errorInfo = mData.getResult();
                if (mData.getErrno() == 0) {
                    ArrayList<DeviceIdentifyModel> mWifiListNew = new ArrayList<>();
                    List<String> mWifiList = new ArrayList<>();
                    for (MicroLayoutData mlMicroLayout : mLayoutData) {
                        if (mlMicroLayout.getDim() == null) {
                            String sn = mlMicroLayout.getSn();
                            if (!mWifiList.contains(sn)) {
                                mWifiList.add(sn);
                                mWifiListNew.add(new DeviceIdentifyModel("microDevice", mMicroImg, sn, false, "", new ArrayList<>()));
                            }
                        } else {
                            String sn = mlMicroLayout.getSn();
                            if (!mWifiList.contains(sn)) {
                                mWifiList.add(sn);
                                mlMicroLayout.getDim().setSn(sn);
                                mWifiListNew.add(mlMicroLayout.getDim());
                            }
                        }
                    }
                    String sGateWay = binding.etInput.getText().toString();
                    if (!"".equals(sGateWay)) {
                        mWifiListNew.add(new DeviceIdentifyModel("gateway", mMeterImg, sGateWay, false, "", new ArrayList<>()));
                    }

                    ToastUtils.showShort(getString(R.string.prompt_add_succeed));
                    sendBroadcast(new Intent("com.valroto.foxcloud.updatedevice"));
                    Intent intent = new Intent();
                    intent.putExtra("layoutID", mMicroId);
                    intent.putExtra("snList", mWifiListNew);
                    intent.putExtra("update", true);
                    setResult(Activity.RESULT_OK, intent);
                    AppManager.getInstance().finishActivity();
                } else {
                    if (errorInfo == null) return;
                    if (errorInfo.getErrorPvList() == null) return;
                    List<MicroGridModel> errorPvList = errorInfo.getErrorPvList();
                    if (errorPvList != null && errorPvList.size() > 0) {
                        for (MicroGridModel mMicroGrid : errorPvList) {
                            for (MicroLayoutModel mLayoutParse : mLayoutList) {
                                int index = (mMicroGrid.getRow() - 1) * mColumnNum + mMicroGrid.getColumn();
                                if (mLayoutParse.getIndex() == index) {
                                    mLayoutParse.setState(false);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Results without a PV number list are ignored for both types.
        viewModel.deviceIdentify.observe(this, new Observer<DeviceIdentifyModel>() {
            @Override
            public void onChanged(DeviceIdentifyModel identifyModel) {
                if (identifyModel.getPvNumbers() != null) {
                    // 如果是微逆设备
                    if (mCheckSnType == 1) {
                        // 获取图片
                        mMicroImg = identifyModel.getImg();
                        // The commit path: a serial already bound to a plant aborts the add with a
                        // toast. The flag is cleared first, so the next check is a plain lookup
                        // again.
                        if (mCheckSnFlag) {
                            mCheckSnFlag = false;
                            if (identifyModel.isPlantBindFlag()) {
                                ToastUtils.showShort(R.string.sn_have_used);
                                return;
                            }
                            // 判断当前微型逆变器
                            mCurrentDataIndexF = mTempCurrentDataIndexF;
                            mData = mTempData;
                            mPlantLayoutAll = mTempPlantLayoutAll;
                            mSystemLayoutAll = mTempSystemLayoutAll;
                            // Applied values become the defaults offered by the next add dialog.
                            if (mPlantLayoutAll){
                                mAllAzimuth = mData.getAzimuth();
                                mAllDipAngle = mData.getDipAngle();
                                mAllDirection = mData.getDirection();
                            }
                            if (mSystemLayoutAll){
                                mAllCapacity = mData.getCapacity();
                                mAllModel = mData.getModel();
                            }
                            addNewDataPNew();
                        } else {
                            // Only a micro-inverter category is accepted. Up to four labels are
                            // stored, and the dialog is told to show the PV inputs.
                            if (identifyModel.getCategory().equals("microDevice")) {
                                if (identifyModel.getPvNumbers().size() > 0) {
                                    mPv1 = identifyModel.getPvNumbers().get(0);
                                }
                                if (identifyModel.getPvNumbers().size() > 1) {
                                    mPv2 = identifyModel.getPvNumbers().get(1);
                                }
                                if (identifyModel.getPvNumbers().size() > 2) {
                                    mPv3 = identifyModel.getPvNumbers().get(2);
                                }
                                if (identifyModel.getPvNumbers().size() > 3) {
                                    mPv4 = identifyModel.getPvNumbers().get(3);
                                }
                                microAddDialog.pvNumberShow(identifyModel);
                            } else {
                                ToastUtils.showShort(R.string.sn_type_error);
                            }
                        }

                    }
                    // 如果是网关设备
                    if (mCheckSnType == 2) {
                        // 获取图片
                        mMeterImg = identifyModel.getImg();
                        if (identifyModel.isPlantBindFlag()) {
                            ToastUtils.showShort(R.string.sn_have_used);
                            binding.etInput.setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * 扫描SN
     */
    private void scanSN() {
        // If permission is already granted, the call returns true and the scanner opens at once.
        // Otherwise grantCallback opens it once the user allows the camera.
        String cameraPermission = android.Manifest.permission.CAMERA;
        boolean checkPermission = PermissionUtils.requestPermission(this, cameraPermission, new PermissionUtils.IPermissionCallback() {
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
        });
        if (checkPermission) {
            mLauncherScan.launch(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For an edit, the back key returns 999 the same way the top-bar back does. For a new
        // layout, default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(mMicroId)) {
                setResult(999);
                AppManager.getInstance().finishActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 转换上传的数据
     */
    private @NonNull
    List<List<Map<String, String>>> layoutToUpdateData() {
        // Builds one map per cell, row by row, with every key present as a string. Cells without
        // an entry keep all values "". A matching entry overwrites them, and if several entries
        // match a cell, the last one wins. Example: a 2x2 grid with one entry at (2,1) fills only
        // the first map of the second row.
        List<List<Map<String, String>>> upDataPacks = new ArrayList<>();  // 上传数据结构体包
        for (int r = 0; r < mRowNum; r++) {
            List<Map<String, String>> upDataPack = new ArrayList<>(); // 上传数据结构 一组数据
            for (int c = 0; c < mColumnNum; c++) {
                Map<String, String> upData = new HashMap<>();  // 上传数据结构
                upData.put("row", "" + (r + 1));
                upData.put("column", "" + (c + 1));
                upData.put("sn", "");
                upData.put("pvNumber", "");
                upData.put("azimuth", "");
                upData.put("dipAngle", "");
                upData.put("direction", "");
                upData.put("capacity", "");
                upData.put("model", "");
                for (MicroLayoutData mData : mLayoutData) {
                    if ((r + 1) == mData.getRow() && (c + 1) == mData.getColumn()) {
                        upData.put("sn", mData.getSn());
                        upData.put("pvNumber", mData.getPvNumber());
                        upData.put("azimuth", mData.getAzimuth());
                        upData.put("dipAngle", mData.getDipAngle());
                        // Direction and capacity are turned into strings by concatenation, unlike
                        // the string fields, which are copied directly.
                        upData.put("direction", mData.getDirection() + "");
                        upData.put("capacity", mData.getCapacity() + "");
                        upData.put("model", mData.getModel());
                    }
                }
                upDataPack.add(upData);
            }
            upDataPacks.add(upDataPack);
        }
        return upDataPacks;
    }
}
