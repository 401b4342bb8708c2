/*
 * Settings screen for one rail module. It loads the module's setting layout, then the module's
 * current values, and shows the editable rows that belong to the selected control mode. Only the
 * first parameter of the layout is used: its first property lists the control modes, and each mode
 * name maps to its own list of rows. The layout observer requests the values, and the values
 * observer picks the matching mode and fills the table. Edits go to the device one row at a time,
 * or, when the parameter is a block, stay local until the title is tapped and all rows are sent
 * together.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceSettingModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceSettingUiModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.RailModuleSettingsViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ExportLimitAdapter;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.RailModuleSettingsBinding;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class RailModuleSettingsActivity extends BaseTopBarActivity<RailModuleSettingsBinding, RailModuleSettingsViewModel> {

    /**
     * Read from the "deviceID" intent extra; used for both fetches and sent as "railID" with every
     * save.
     */
    private String id;
    // 当前控制方式下的参数列表
    private ExportLimitAdapter mGridAdapter;

    // 当前要设置的模块
    private RailModuleDeviceSettingUiModel.Parameter mSelectSettingUIParameter;
    /**
     * Control mode names taken from the first property's UI items. Each name is also the key into
     * that property's dynamic row lists, so a position here picks both the subtitle text and the
     * table rows.
     */
    private final List<String> uiItemList = new ArrayList<>();
    /**
     * Builds the row table. It must run before initListener, which attaches the child click
     * listener to mGridAdapter.
     */
    private void initAdapter() {
        mGridAdapter = new ExportLimitAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(mGridAdapter);

        // 分割线
        DividerItemDecoration itemDecor = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        itemDecor.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));
        binding.rvList.addItemDecoration(itemDecor);

        // The table stays empty until a mode matching the device values is found or the user picks
        // one.
        mGridAdapter.setNewInstance(new ArrayList<>());
    }

    private void initListener() {
        // Picking a mode here only swaps the table and subtitle locally; nothing is sent to the
        // device.
        binding.clContent.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showControlModePop();
            }
        });
        // 参数点击
        mGridAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only taps on a row's container react: rows whose UI type is "select" get a
                // choice list, and every other row gets a numeric input.
                if (view.getId() == R.id.ll_container) {
                    if("select".equals(mGridAdapter.getData().get(position).getElemType().getUiType())) {
                        showDynamicRendingPop(position);
                    }else {
                        showCenterInputPop(position);
                    }
                }
            }
        });
        binding.tvTitle.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Block save: sends the mode under the first property's key plus every row whose
                // value is non-null. Example: mode "A", k1="5", k2=null gives values {modeKey:"A",
                // k1:"5"}. Unlike single-row saves, no "position" is added.
                Map<String, Object> map = new HashMap<>();
                Map<String, String> values = new HashMap<>();
                // add first item
                map.put("railID", id);
                //动态渲染的选中项
                map.put("key", mSelectSettingUIParameter.getKey());
                values.put(mSelectSettingUIParameter.getProperties().get(0).getKey(), binding.tvSubtitle.getText().toString());
                // add dynamically options
                for (RailModuleDeviceSettingUiModel.ExportLimit module : mGridAdapter.getData()) {
                    if (module.getValue() != null)
                        values.put(module.getKey(), module.getValue());
                }
                map.put("values", values);
                showLoading();
                viewModel.setRailModuleDeviceSetting(map, mDialogViewModel);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rail_module_settings;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public RailModuleSettingsViewModel initViewModel() {
        return new RailModuleSettingsViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("deviceID");
        // initView has to come before initListener because it creates the adapter the listener is
        // attached to; request then starts the load chain.
        initView();
        setCallback();
        initListener();
        request();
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

    private void initView() {
        setTvTitle(getString(R.string.settings));
        initAdapter();
    }

    private void request() {
        showLoading();
        // First step of the chain: this fetches the layout, and the settingUiModel observer then
        // fetches the values.
        viewModel.getRailModuleDeviceSettingUI(id, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.settingUiModel.observe(this, new Observer<RailModuleDeviceSettingUiModel>() {
            @Override
            public void onChanged(RailModuleDeviceSettingUiModel t) {
                // Only the first parameter and its first property drive the screen; any later
                // entries are ignored.
                mSelectSettingUIParameter = t.getParameters().get(0);
                // 每个设备型号不同控制方式对应不同参数渲染
                uiItemList.clear();
                // If the property is not dynamically rendered, the list stays empty, so no device
                // value can match a mode and the table stays empty.
                if(mSelectSettingUIParameter.getProperties().get(0).isDynamicRending())
                    uiItemList.addAll(Arrays.asList(mSelectSettingUIParameter.getProperties().get(0).getElemType().getUiItems()));
                updateUI();
                showLoading();
                // The values are fetched per parameter key, so this can only run once the layout
                // has arrived.
                viewModel.getRailModuleDeviceSetting(id, mSelectSettingUIParameter.getKey(), mDialogViewModel);
            }
        });
        // 获取到模块设置， 更新界面对应的字段设置的值
        viewModel.moduleSetting.observe(this, new Observer<RailModuleDeviceSettingModel>() {
            @Override
            public void onChanged(RailModuleDeviceSettingModel t) {
                // With no values at all, the subtitle and table keep whatever they showed before.
                if(t.getValues() == null) return;
                // 获取当前动态渲染字段的选中项设置值
                String currentTypeValue = t.getValues().get(mSelectSettingUIParameter.getProperties().get(0).getKey());
                // Finds the device's current mode among the known names. Example: a value of "B"
                // with list ["A","B"] gives index 1, so the subtitle shows "B" and B's rows are
                // filled. A value that is not in the list leaves the screen unchanged.
                if(!TextUtils.isEmpty(currentTypeValue)) {
                    int currentSelectIndex = -1;
                    for (int i = 0; i < uiItemList.size(); i++) {
                        if (currentTypeValue.equals(uiItemList.get(i))) {
                            currentSelectIndex = i;
                            break;
                        }
                    }
                    if(currentSelectIndex != -1) {
                        binding.tvSubtitle.setText(uiItemList.get(currentSelectIndex));
                        // 更新当前选中项的参数表格
                        List<RailModuleDeviceSettingUiModel.ExportLimit> dynamicRendingList = mSelectSettingUIParameter.getProperties().get(0).getDynamicProperties().get(uiItemList.get(currentSelectIndex));
                        // The row objects belong to the UI model, so setting values here also
                        // keeps them for later mode switches; updateAdapterAndGetSetting repeats
                        // the fill from the cached values and then shows the rows.
                        if (dynamicRendingList != null) {
                            for (RailModuleDeviceSettingUiModel.ExportLimit times : dynamicRendingList) {
                                if(t.getValues().containsKey(times.getKey())) {
                                    times.setValue(t.getValues().get(times.getKey()));
                                }
                            }
                        }
                        updateAdapterAndGetSetting(currentSelectIndex);
                    }
                }

            }
        });
        // 某一项地址的设置值被修改，需更新界面
        viewModel.editedSettings.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // In block mode, row edits are applied locally when they are made, so results
                // posted here are ignored.
                if(!mSelectSettingUIParameter.isBlock()) {
                    if (map.containsKey("position") && map.containsKey("values")) {
                        // p is the row index that a single-row save put under "position". The new
                        // value is read from the "values" map by that row's key in the current
                        // adapter data.
                        int p = (int) map.get("position");
                        String values = (String) ((Map) map.get("values")).get(mGridAdapter.getData().get(p).getKey());
                        mGridAdapter.getData().get(p).setValue(values);
                        mGridAdapter.notifyItemChanged(p);
                        // 从缓存中更新， 下次切换动态渲染选择， 不用重新获取
                        String key = mGridAdapter.getData().get(p).getKey();
                        // Keeping the cached values in step means updateAdapterAndGetSetting shows
                        // the edited value after a mode switch.
                        viewModel.moduleSetting.getValue().getValues().put(key, values);
                    }
                }

            }
        });
    }

    /**
     * 通用输入框弹窗
     *
     * @param index 设置项序号
     */
    private void showCenterInputPop(int index) {
        // The input dialog is titled with the row name, prefilled with the row's current value,
        // and limited to numeric input with decimals.
        CustomCenterInputPopup inputPopup = new CustomCenterInputPopup(mContext, mGridAdapter.getData().get(index).getName(), "", mGridAdapter.getData().get(index).getValue(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ResultCallback<String>() {
            @Override
            public void callBack(String o) {
                // Block rows change only locally and in the cache. Other rows are sent at once
                // with the current mode and the row position, and the table is updated through
                // editedSettings.
                if(mSelectSettingUIParameter.isBlock()) {
                    mGridAdapter.getData().get(index).setValue(o);
                    mGridAdapter.notifyItemChanged(index);
                    //更新缓存
                    String key = mGridAdapter.getData().get(index).getKey();
                    viewModel.moduleSetting.getValue().getValues().put(key, o);
                }else {
                    Map<String, Object> map = new HashMap<>();
                    Map<String, String> values = new HashMap<>();
                    // add first item
                    map.put("railID", id);
                    //动态渲染的选中项
                    map.put("key", mSelectSettingUIParameter.getKey());
                    // 当前控制方式
                    values.put(mSelectSettingUIParameter.getProperties().get(0).getKey(), binding.tvSubtitle.getText().toString());
                    // 当前值
                    values.put(mGridAdapter.getData().get(index).getKey(),  o);
                    map.put("values", values);
                    map.put("position", index);
                    showLoading();
                    viewModel.setRailModuleDeviceSetting(map, mDialogViewModel);
                }
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String inputText) {
                // Validator: when the row's range is enabled, out-of-range numbers show a toast
                // and return false. Both bounds are inclusive, so with lo 0 and hi 100, "150" is
                // rejected while "100" and "42" pass. Other text passes only if it is non-empty.
                try {
                    RailModuleDeviceSettingUiModel.ExportLimit module = mGridAdapter.getData().get(index);
                    if (module.getRange().isEnable()) {
                        float input = Float.parseFloat(inputText);
                        if (input < module.getRange().getLo() || input > module.getRange().getHi()) {
                            ToastUtils.showShort(getString(R.string.input_range, module.getRange().getLo(), module.getRange().getHi()));
                            return false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return !TextUtils.isEmpty(inputText);
            }
        });

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        // The dialog takes 80% of the window width; for example, a 1080-pixel window gives 864
        // pixels.
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        inputPopup.popupInfo = popupInfo;
        inputPopup.show();
    }

    // pop for select control type
    private void showControlModePop() {
        // The mode picker lists uiItemList, so its positions index directly into that list and
        // into the dynamic row lists.
        BasePopupView customSelector = new CustomBottomSelectTimeZonePopup(this,
                uiItemList, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 将选中的item更新到 UI 上
                binding.tvSubtitle.setText(uiItemList.get(position));
                // 更新参数表格
                updateAdapterAndGetSetting(position);
            }
        }, getString(R.string.control_mode));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        customSelector.popupInfo = popupInfo;
        customSelector.show();
    }
    //动态渲染
    private void showDynamicRendingPop(int index) {
        final String[] uiItems = mGridAdapter.getData().get(index).getElemType().getUiItems();
        // A select row with no options opens no popup.
        if(uiItems == null || uiItems.length == 0) return;
        BasePopupView customSelector = new CustomBottomSelectTimeZonePopup(this,
                Arrays.asList(uiItems), new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The same split as the input popup: block mode edits locally and updates the
                // cache, and any other mode sends just this row plus the mode.
                if(mSelectSettingUIParameter.isBlock()) {
                    mGridAdapter.getData().get(index).setValue(uiItems[position]);
                    mGridAdapter.notifyItemChanged(index);
                    //更新缓存
                    String key = mGridAdapter.getData().get(index).getKey();
                    viewModel.moduleSetting.getValue().getValues().put(key, uiItems[position]);
                }else {
                    // 将选中的item更新到设备， 由edited同步更新到 UI
                    Map<String, Object> map = new HashMap<>();
                    Map<String, String> values = new HashMap<>();
                    // add first item
                    map.put("railID", id);
                    //当前选中项
                    map.put("key", mSelectSettingUIParameter.getKey());
                    // 当前控制方式
                    values.put(mSelectSettingUIParameter.getProperties().get(0).getKey(), binding.tvSubtitle.getText().toString());
                    // 选中的值
                    values.put(mGridAdapter.getData().get(index).getKey(), uiItems[position]);
                    map.put("values", values);
                    map.put("position", index);
                    showLoading();
                    viewModel.setRailModuleDeviceSetting(map, mDialogViewModel);
                }
            }
        }, getString(R.string.control_mode));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
        customSelector.popupInfo = popupInfo;
        customSelector.show();
    }

    private void updateAdapterAndGetSetting(int position) {
        // The mode name at this position is the map key. The lists returned are the UI model's own
        // objects, so values set on them persist between switches.
        List<RailModuleDeviceSettingUiModel.ExportLimit> dynamicRendingList = mSelectSettingUIParameter.getProperties().get(0).getDynamicProperties().get(uiItemList.get(position));
        // The table changes only when the mode has rows and cached device values exist; otherwise
        // the adapter keeps its current rows.
        if(dynamicRendingList != null
                && viewModel.moduleSetting.getValue() != null
                && viewModel.moduleSetting.getValue().getValues() != null) {
            // Fill the chosen mode's rows from the cached device settings before showing them.
            for (RailModuleDeviceSettingUiModel.ExportLimit times : dynamicRendingList) {
                if (viewModel.moduleSetting.getValue().getValues().containsKey(times.getKey())) {
                    times.setValue(viewModel.moduleSetting.getValue().getValues().get(times.getKey()));
                }
            }
            // update exports table
            mGridAdapter.setNewInstance(dynamicRendingList);
        }
    }

    private void updateUI() {
        // tvTitle also serves as the block save button, so it is shown only for block parameters.
        // INVISIBLE keeps its layout space when it is hidden.
        if(mSelectSettingUIParameter.isBlock()) {
            binding.tvTitle.setVisibility(View.VISIBLE);
        }else {
            binding.tvTitle.setVisibility(View.INVISIBLE);
        }
    }
}
