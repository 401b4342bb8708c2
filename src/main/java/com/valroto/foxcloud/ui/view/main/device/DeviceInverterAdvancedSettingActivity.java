/*
 * Shows one device's setting groups as an editable list, reads their current values and writes
 * changes back through the view model. initView asks for the setting layout. The setUiResult
 * observer then fills mParameters, picks the current group mParameter, rebuilds mParaList and
 * requests values, which setGetResult copies into the shared property beans. Edits in a non-block
 * group are sent one property at a time and then re-read; a block group is checked and sent as a
 * whole by the reset button. A menu can start a regulation report, whose progress a background
 * thread polls every ten seconds until the report is done, then offers it for download or viewing.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.RegulationReportModel;
import com.valroto.foxcloud.net.model.ReportDownloadModel;
import com.valroto.foxcloud.net.model.ReportProgressModel;
import com.valroto.foxcloud.net.model.device.SetGetModel;
import com.valroto.foxcloud.net.model.device.SetUiModel;
import com.valroto.foxcloud.net.model.device.SettingParameterBean;
import com.valroto.foxcloud.net.model.device.SettingPropertieBean;
import com.valroto.foxcloud.net.model.selftest.ReportDownloadRequest;
import com.valroto.foxcloud.ui.view.widget.dialog.CreateReportDialog;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.DownloadReportDialog;
import com.valroto.foxcloud.ui.view.widget.dialog.RomoteInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.DeviceInverterAdvancedSettingActivityViewModel;
import com.valroto.foxcloud.utils.ScreenUtil;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceInverterAdvancedSettingBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.SettingPropertieAdapter;
import unnamed.SpinnerPopupAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.base.AppManager;

public class DeviceInverterAdvancedSettingActivity extends BaseTopBarActivity<DeviceInverterAdvancedSettingBinding, DeviceInverterAdvancedSettingActivityViewModel> {
    /**
     * Read from the "deviceID" extra and sent with every setting, progress and report request.
     */
    private String mDeviceID = "";
    /**
     * When true, the first group shown is picked by the grid code index, the back button is hidden
     * and a tap on the header does not open the group picker.
     */
    private boolean mGridFlag = false;
    /**
     * Built by showParameterPop once a setting layout arrives; while it is still null, a tap on
     * the header does nothing.
     */
    private ListPopupWindow mListPop;
    /**
     * Holds the protocol string of the latest setting layout response.
     */
    private String mVersion = "";
    /**
     * All groups from the latest setting layout response, cleared and refilled on each response;
     * positions in the group picker index into this list.
     */
    private List<SettingParameterBean> mParameters = new ArrayList<>();
    /**
     * Group currently on screen; it stays null until the first non-empty layout response, which is
     * why the reset handler checks it.
     */
    private SettingParameterBean mParameter;
    private SettingPropertieAdapter mAdapter;
    /**
     * Visible properties of the current group, that is all of them except level 2; they are the
     * same bean objects as in mParameter.getProperties(), so a value set on one is seen in both.
     */
    private List<SettingPropertieBean> mParaList = new ArrayList<>();
    //单个设置还是全部设置
    private boolean mSetAll = false;
    //报告生成对象
    private CreateReportDialog mCreateDialog;
    /**
     * Volatile because the polling thread reads it while the main thread writes it; setting it
     * false ends the loop at its next check, after the current ten-second sleep.
     */
    private volatile boolean mProgreeFlag = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_inverter_advanced_setting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public DeviceInverterAdvancedSettingActivityViewModel initViewModel() {
        return new DeviceInverterAdvancedSettingActivityViewModel(getApplication(), DeviceInverterAdvancedSettingActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops report polling before the screen goes away, so the background loop makes no
        // further progress requests once its current sleep ends.
        mProgreeFlag = false;
        super.onDestroy();
    }

    private void initView() {
        // Both extras are read before any request, since every request carries mDeviceID.
        mDeviceID = getIntent().getStringExtra("deviceID");
        mGridFlag = getIntent().getBooleanExtra("gridFlag", false);

        // The help icon closes this screen through AppManager instead of opening help.
        binding.helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });
        // Three cases: a plant with the regulation flag shows the menu at once, a plant without it
        // hides the menu, and any other caller asks the server, whose answer the
        // regulationReportResult observer applies.
        if (getIntent().getBooleanExtra("isPlant", false)) {
            if (getIntent().getBooleanExtra("isRegulationReport", false)) {
                binding.moreIcon.setVisibility(View.VISIBLE);
                binding.moreIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMoreDialog(findViewById(R.id.iv_top_right));
                    }
                });
            } else {
                binding.moreIcon.setVisibility(View.GONE);
            }
        } else {
            viewModel.isRegulationReport(getIntent().getStringExtra("deviceID"), mDialogViewModel);
        }
        // The listeners, adapter and observers are set up before the layout request, so the
        // response already finds mAdapter and the observers in place.
        initListener();
        initRecycle();
        setCallBack();
        showLoading();
        viewModel.deviceSettingUI(mDeviceID, mDialogViewModel);
    }

    private void initListener() {
        // Tapping the group header opens the group picker, but only after a layout has arrived and
        // never in grid mode.
        binding.rootLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mListPop != null && !mGridFlag) {
                    mListPop.show();
                }
            }
        });
        //校验并提交全部参数
        binding.resetText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Nothing is submitted before a group has been loaded.
                if (mParameter == null) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                for (SettingPropertieBean bean : mParaList) {
                    // Only input properties with an enabled range are checked. An empty value or
                    // one outside lo to hi shows a toast and stops the whole submit; for example
                    // 120 against a 0 to 100 range shows the name with its range in parentheses,
                    // and nothing is sent.
                    if (bean.getRange() != null && bean.getRange().isEnable() && bean.getElemType().getUiType().equals("input")) {
                        if (TextUtils.isEmpty(bean.getValue())) {
                            ToastUtils.showShort(bean.getName() + getString(R.string.cannot_be_empty));
                            return;
                        } else {
                            if (Double.valueOf(bean.getValue()) > bean.getRange().getHi() || Double.valueOf(bean.getValue()) < bean.getRange().getLo()) {
                                ToastUtils.showShort(bean.getName() + "(" + bean.getRange().getLo() + "-" + bean.getRange().getHi() + ")");
                                return;
                            }
                        }
                    }
                    // Every visible property goes into the map, including switches, selects and
                    // inputs without a range.
                    map.put(bean.getKey(), bean.getValue());
                }
                //插入level=2的数据
                for (SettingPropertieBean bean : mParameter.getProperties()) {
                    // Level 2 properties are hidden from the list but are still sent with their
                    // stored values, so the map covers the whole group.
                    if (bean.getLevel() == 2) {
                        map.put(bean.getKey(), bean.getValue());
                    }
                }
                // Marks this as a whole-group write, so the set-result observer does not re-read
                // the values afterwards.
                mSetAll = true;
                // A whole-group write is keyed by the group key, while single edits use the
                // property key.
                setSettingRequest(mParameter.getKey(), map);
            }
        });
    }

    //显示参数设置列表
    private void initRecycle() {
        binding.settingList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecorationItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.settingList.addItemDecoration(itemDecorationItem);
        // The adapter is given mParaList itself, so rebuilding that list and calling
        // notifyDataSetChanged is enough to redraw it.
        mAdapter = new SettingPropertieAdapter(mParaList);
        binding.settingList.setAdapter(mAdapter);
        // Only these four row areas are routed to the child click listener below.
        mAdapter.addChildClickViewIds(R.id.ll_input, R.id.ll_select, R.id.ll_switch, R.id.ll_check_box);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                // The position indexes mParaList, the same list the adapter draws.
                SettingPropertieBean propertie = mParaList.get(position);
                switch (view.getId()) {
                    case R.id.ll_input:
                        // Nothing can be edited in a disabled group, and any property whose level
                        // is not 0 is shown but cannot be changed here.
                        if (mParameter.isDisable() || propertie.getLevel() != 0) {
                            return;
                        }
                        AppCompatTextView inputText = ((AppCompatTextView) (view.findViewById(R.id.tv_input)));
                        // The popup shows the name, the current value, the unit and a range hint
                        // only when the range is enabled; its callback stores the typed text on
                        // the bean and on the row label.
                        RomoteInputPopup popup = new RomoteInputPopup(DeviceInverterAdvancedSettingActivity.this,
                                propertie.getName(), propertie.getValue(), propertie.getRange() != null && propertie.getRange().isEnable() ? propertie.getRange().toShowText() : "",
                                propertie.getUnit(), new ResultCallback<String>() {
                            @Override
                            public void callBack(String result) {
                                propertie.setValue(result);
                                inputText.setText(result);
                                // In a non-block group each confirmed edit is sent at once; in a
                                // block group it stays local until the reset button sends the
                                // group.
                                if (!mParameter.isBlock()) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put(propertie.getKey(), propertie.getValue());
                                    mSetAll = false;
                                    setSettingRequest(propertie.getKey(), map);
                                }
                            }
                        });
                        // The popup is 90% of the window width, so 972 px on a 1080 px window, has
                        // a transparent shadow and is destroyed when dismissed.
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.isDestroyOnDismiss = true;
                        popupInfo.popupWidth = (int) (Utils.getWindowWidth(DeviceInverterAdvancedSettingActivity.this) * 0.9);
                        popupInfo.shadowBgColor = mContext.getColor(R.color.transparent);
                        popup.popupInfo = popupInfo;
                        popup.show();
                        break;
                    case R.id.ll_select:
                        if (mParameter.isDisable() || propertie.getLevel() != 0) {
                            return;
                        }
                        showSelectPop(view, propertie);
                        break;
                    case R.id.ll_switch:
                        if (mParameter.isDisable() || propertie.getLevel() != 0) {
                            return;
                        }
                        AppCompatImageView iconView = ((AppCompatImageView) (view.findViewById(R.id.iv_switch)));
                        // Switch values are the strings "true" and "false"; any stored value other
                        // than exactly "true" turns into "true" on a tap.
                        if (propertie.getValue().equals("true")) {
                            propertie.setValue("false");
                            iconView.setImageDrawable(getDrawable(R.mipmap.icon_switch_off));
                        } else {
                            propertie.setValue("true");
                            iconView.setImageDrawable(getDrawable(R.mipmap.icon_switch_on));
                        }
                        if (!mParameter.isBlock()) {
                            Map<String, String> map = new HashMap<>();
                            map.put(propertie.getKey(), propertie.getValue());
                            mSetAll = false;
                            setSettingRequest(propertie.getKey(), map);
                        }
                        break;
                    case R.id.ll_check_box:
                        if (mParameter.isDisable() || propertie.getLevel() != 0) {
                            return;
                        }
                        AppCompatImageView boxView = ((AppCompatImageView) (view.findViewById(R.id.iv_checkbox)));
                        // The checkbox toggles the same "true"/"false" strings as the switch and
                        // follows the same immediate-send rule.
                        if (propertie.getValue().equals("true")) {
                            propertie.setValue("false");
                            boxView.setImageDrawable(getDrawable(R.mipmap.icon_checkbox_off));
                        } else {
                            propertie.setValue("true");
                            boxView.setImageDrawable(getDrawable(R.mipmap.icon_checkbox_on));
                        }
                        if (!mParameter.isBlock()) {
                            Map<String, String> map = new HashMap<>();
                            map.put(propertie.getKey(), propertie.getValue());
                            mSetAll = false;
                            setSettingRequest(propertie.getKey(), map);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Re-reads all values of the current group; mParameter must already be set.
     */
    private void getSettingRequest() {
        showLoading();
        viewModel.deviceSettingGet(mDeviceID, mParameter.getKey(), 0, mDialogViewModel);
    }

    private void setSettingRequest(String key, Map<String, String> map) {
        // The request nests the property map under "values", next to the device id and the group
        // or property key.
        Map<String, Object> request = new HashMap<>();
        request.put("deviceID", mDeviceID);
        request.put("key", key);
        request.put("values", map);
        showLoading();
        viewModel.deviceSettingSet(request, mDialogViewModel);
    }

    /**
     * 开启设置页面参数设置回调
     */
    private void setCallBack() {
        //表格页面回调
        viewModel.setUiResult.observe(this, new Observer<SetUiModel>() {
            @Override
            public void onChanged(SetUiModel setUiModel) {
                // A missing response or one without groups leaves the current screen unchanged.
                if (setUiModel == null) {
                    return;
                }
                if (setUiModel.getParameters() == null) {
                    return;
                }
                mVersion = setUiModel.getProtocol();
                mParameters.clear();
                for (SettingParameterBean bean : setUiModel.getParameters()) {
                    mParameters.add(bean);
                }
                // With an empty group list nothing is shown and no values are requested.
                if (mParameters.size() > 0) {
                    if (mGridFlag) {
                        // In grid mode the dictionary's grid code is used directly as an index
                        // into the group list.
                        mParameter = mParameters.get(setUiModel.getDictionary().getGrid_code());
                        binding.backButton.setVisibility(View.GONE);
                    } else {
                        mParameter = mParameters.get(0);
                    }
                    // Order matters: the list is rebuilt and the picker created before the values
                    // request, whose response fills in the beans now on screen.
                    showUiText();
                    showParameterPop();
                    getSettingRequest();
                }
            }
        });

        //数据回显
        viewModel.setGetResult.observe(this, new Observer<SetGetModel>() {
            @Override
            public void onChanged(SetGetModel setGetModel) {
                // Keys missing from the result keep their previous value. The second loop also
                // reaches the hidden level 2 beans, which the reset button later sends.
                Map<String, String> result = setGetModel.getValues();
                for (SettingPropertieBean item : mParaList) {
                    if (result.containsKey(item.getKey())) {
                        item.setValue(result.get(item.getKey()));
                    }
                }
                for (SettingPropertieBean item : mParameter.getProperties()) {
                    if (result.containsKey(item.getKey())) {
                        item.setValue(result.get(item.getKey()));
                    }
                }
                // The disable flag is handed to the adapter before the redraw, and the page
                // scrolls back to the top.
                mAdapter.setDisable(mParameter.isDisable());
                mAdapter.notifyDataSetChanged();
                binding.scrollView.smoothScrollTo(0, 0);
            }
        });
        //设置参数回调
        viewModel.deviceSettingSetResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                // After a single-property write the group is re-read so the rows show what the
                // device now holds; after a whole-group write only the message is shown.
                if (response != null) {
                    ToastUtils.showShort(response.getMsg());
                }
                if (!mSetAll) {
                    getSettingRequest();
                }
            }
        });

        viewModel.regulationReportResult.observe(this, new Observer<RegulationReportModel>() {
            @Override
            public void onChanged(RegulationReportModel value) {
                // Shows the report menu when the server allows regulation reports for this device,
                // otherwise hides it.
                if (value.isRegulationReport()) {
                    binding.moreIcon.setVisibility(View.VISIBLE);
                    binding.moreIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMoreDialog(findViewById(R.id.iv_top_right));
                        }
                    });
                } else {
                    binding.moreIcon.setVisibility(View.GONE);
                }
            }
        });

        //创建报告
        viewModel.reportGenerateResult.observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                // The flag is reset to true because a finished earlier report left it false; a
                // non-zero errno only shows the message.
                if (response.getErrno() == 0) {
                    mProgreeFlag = true;
                    startProgressRequest();
                } else {
                    ToastUtils.showShort(response.getMsg().toString());
                }
            }
        });
        //报告进度
        viewModel.reportProgressResult.observe(this, new Observer<BaseResponse<ReportProgressModel>>() {
            @Override
            public void onChanged(BaseResponse<ReportProgressModel> response) {
                // Responses with a non-zero errno are ignored and polling goes on. When the report
                // is done, the progress dialog is closed, polling stops and a download dialog is
                // offered; otherwise the progress dialog is shown or updated.
                if (response.getErrno() == 0) {
                    ReportProgressModel model = response.getResult();
                    if (model.isIdDone()) {
                        if (mCreateDialog != null && mCreateDialog.isShowing()) {
                            mCreateDialog.dismiss();
                        }
                        mProgreeFlag = false;
                        DownloadReportDialog dialog = new DownloadReportDialog(DeviceInverterAdvancedSettingActivity.this, model.getReportID());
                        dialog.setmCallBack(new DownloadReportDialog.MyDialogBack() {
                            @Override
                            public void onDown(String reportID, boolean isDowload) {
                                // The dialog passes back the report id and whether to download,
                                // and both go into the download request.
                                viewModel.reportDownload(new ReportDownloadRequest(reportID, isDowload), mDialogViewModel);
                            }
                        });
                        dialog.show();
                    } else {
                        // One progress dialog is created and then reused across the polls.
                        if (mCreateDialog == null) {
                            mCreateDialog = new CreateReportDialog(DeviceInverterAdvancedSettingActivity.this);
                            mCreateDialog.show();
                        } else {
                            mCreateDialog.show();
                        }
                        mCreateDialog.setDataProgress(model.getProgress());
                    }
                }
            }
        });
        //下载报告
        viewModel.reportDownloadResult.observe(this, new Observer<BaseResponse<ReportDownloadModel>>() {
            @Override
            public void onChanged(BaseResponse<ReportDownloadModel> response) {
                String key = "https://" + MyApp.getRoute() + response.getResult().getDownloadUrl();
                Log.e("AA", key);
                Uri uri = Uri.parse(key);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("You don't have an browser !");
                }
            }
        });
    }

    private void showUiText() {
        // Shows the group name, and hides the tips bar when the tips are an empty string.
        binding.saveText.setText(mParameter.getName());
        if ("".equals(mParameter.getTips())) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(mParameter.getTips());
        }
        // Rebuilds the visible list in place, leaving out level 2 properties, so the adapter that
        // holds this list sees the change.
        mParaList.clear();
        for (SettingPropertieBean bean : mParameter.getProperties()) {
            if (bean.getLevel() != 2) {
                mParaList.add(bean);
            }
        }
        // The submit button exists only for block groups that are not disabled, because non-block
        // groups send each edit at once.
        if (mParameter.isBlock() && !mParameter.isDisable()) {
            binding.resetText.setVisibility(View.VISIBLE);
        } else {
            binding.resetText.setVisibility(View.GONE);
        }
    }

    private void showSelectPop(View v, SettingPropertieBean propertie) {
        // Opens a bottom list of the property's UI items. The chosen item text becomes both the
        // row label and the stored value, and it is sent at once unless the group is a block.
        AppCompatTextView selectText = ((AppCompatTextView) (v.findViewById(R.id.tv_select)));
        CustomBottomSelectTimeZonePopup popupView = new CustomBottomSelectTimeZonePopup(DeviceInverterAdvancedSettingActivity.this,
                propertie.getElemType().getUiItems(), new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectText.setText(propertie.getElemType().getUiItems().get(position));
                propertie.setValue(propertie.getElemType().getUiItems().get(position));
                if (!mParameter.isBlock()) {
                    Map<String, String> map = new HashMap<>();
                    map.put(propertie.getKey(), propertie.getValue());
                    mSetAll = false;
                    setSettingRequest(propertie.getKey(), map);
                }
            }
        }, propertie.getName());
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    //参数选择弹窗
    private void showParameterPop() {
        // Builds the group picker from the names in mParameters, in the same order, so a picked
        // position maps straight back to a group.
        List<String> names = new ArrayList<>();
        for (SettingParameterBean bean : mParameters) {
            names.add(bean.getName());
        }
        SpinnerPopupAdapter mAdapter = new SpinnerPopupAdapter(this, names);
        mListPop = new ListPopupWindow(this);
        mListPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setModal(true);
        mListPop.setAdapter(mAdapter);
        mListPop.setBackgroundDrawable(getDrawable(R.drawable.shape_6_333333));
        // Height is 51 dp per row, capped at seven rows: three groups give 153 dp, ten give 357 dp
        // and scroll.
        if (names.size() >= 7) {
            mListPop.setHeight(7 * Utils.dip2px(this, 51));
        } else {
            mListPop.setHeight(names.size() * Utils.dip2px(this, 51));
        }
        mListPop.setAnchorView(binding.rootLayout);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching groups rebuilds the list, closes the picker and fetches the new
                // group's values.
                mParameter = mParameters.get(position);
                showUiText();
                mListPop.dismiss();
                getSettingRequest();
            }
        });
    }

    private void startProgressRequest() {
        // The first progress request is sent at once, then one every ten seconds while
        // mProgreeFlag stays true. An interrupted sleep or any other exception ends the loop and
        // is only printed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    while (mProgreeFlag) {
                        viewModel.reportProgress(mDeviceID, mDialogViewModel);
                        Thread.sleep(10000);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Shows a small focusable menu below the anchor, shifted 10 dp up and aligned to its end;
     * tapping outside closes it.
     */
    private void showMoreDialog(View anchorView) {
        // 创建布局视图
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_romote_more, null);
        // 创建PopupWindow对象
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow获取焦点
        popupWindow.setFocusable(true);
        // 设置PopupWindow的外部是否可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
        });

        view.findViewById(R.id.ll_create_report).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Only starts generation; the reportGenerateResult observer starts polling if the
                // request succeeds.
                viewModel.reportGenerate(mDeviceID, mDialogViewModel);
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.ll_report_history).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Opens the report history for this device.
                Intent intent = new Intent(DeviceInverterAdvancedSettingActivity.this, HistoryReportActivity.class);
                intent.putExtra("deviceID", mDeviceID);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAsDropDown(anchorView, 0, ScreenUtil.dip2px(this, -10), Gravity.END);
    }
}
