/*
 * Shows and edits one group of device settings for the device serial number passed in the intent,
 * described by a JSON string that Gson turns into a SettingParameterBean. Properties whose level
 * is not 2 go into a list shown by SettingPropertieAdapter; level-2 properties stay hidden but are
 * sent when saving. Current values are fetched through the view model, and the settingsGet
 * observer copies them into the beans and redraws the list. When the parameter is not in block
 * mode, each edit sends its own set request, and the result observer then re-fetches. In block
 * mode, edits stay local until the save button checks the inputs and sends every value at once;
 * mSetAll stops the re-fetch after that save.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.device.SetGetModel;
import com.valroto.foxcloud.net.model.device.SettingParameterBean;
import com.valroto.foxcloud.net.model.device.SettingPropertieBean;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.RomoteInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OnItemClickListener2;
import com.google.gson.Gson;
import unnamed.ResultCallback;
import unnamed.SettingPropertieAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ViewBindingBase3;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.base.AppManager;

public class PumpAdvancedSettingsDetailActivity extends BaseTopBarActivity<ViewBindingBase3, PumpDataViewModel> {

    private String sn;
    private String key;
    private String value;
    /**
     * Parsed from the "value" extra in initView; while it is null nothing is shown or fetched, and
     * save returns at once.
     */
    private SettingParameterBean mParameter;
    /**
     * Holds the same bean objects as mParameter's properties, minus the level-2 ones, and is the
     * adapter's data, so an edit to a row's bean is also seen by the save loop over mParameter.
     */
    private List<SettingPropertieBean> mParaList = new ArrayList<>();
    private SettingPropertieAdapter mAdapter;
    /**
     * Set just before every set request: true for the save-all request, false for a single-item
     * request; the result observer reads it to decide whether to re-fetch.
     */
    private boolean mSetAll = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pump_advanced_settings_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sn = getIntent().getStringExtra("sn");
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");
        // initView fills mParaList and starts the fetch before initRecycle builds the adapter over
        // that list, and observers are registered last.
        initView();
        initListener();
        initRecycle();
        setCallBack();
    }

    @Override
    public PumpDataViewModel initViewModel() {
        return new PumpDataViewModel(getApplication(), this);
    }

    private void initListener() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });

        binding.saveButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Nothing can be saved until the JSON parameter has been parsed.
                if (mParameter == null)
                    return;
                Map<String, String> map = new HashMap<>();
                for (SettingPropertieBean bean : mParaList) {
                    // Only input-type rows with an enabled range are checked: an empty value or
                    // one outside lo..hi shows a toast and aborts the whole save. For example,
                    // with lo 16 and hi 30 a value of "35" shows the name with "(16...-30...)" and
                    // sends nothing.
                    if (bean.getRange() != null && bean.getRange().isEnable()) {
                        //input类型值校验
                        if (bean.getElemType().getUiType().equals("input")) {
                            if (TextUtils.isEmpty(bean.getValue())) {
                                ToastUtils.showShort(bean.getName() + getString(R.string.cannot_be_empty));
                                return;
                            }
                            if (Double.valueOf(bean.getValue()) > bean.getRange().getHi() || Double.valueOf(bean.getValue()) < bean.getRange().getLo()) {
                                ToastUtils.showShort(bean.getName() + "(" + bean.getRange().getLo() + "-" + bean.getRange().getHi() + ")");
                                return;
                            }
                        }
                    }
                    // Every visible row is added, whatever its type; rows without an enabled range
                    // are sent unchecked.
                    map.put(bean.getKey(), bean.getValue());
                }
                // Hidden level-2 properties are added as well, so the whole group is written in
                // one request.
                for (SettingPropertieBean bean : mParameter.getProperties()) {
                    if (bean.getLevel() == 2) {
                        map.put(bean.getKey(), bean.getValue());
                    }
                }
                // With mSetAll true, the result observer skips the re-fetch after this save. The
                // request key is the parameter's own key, not the intent's key.
                mSetAll = true;
                setSettingRequest(mParameter.getKey(), map);
            }
        });
    }

    private void initRecycle() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(decoration);
        mAdapter = new SettingPropertieAdapter(mParaList);
        binding.recyclerView.setAdapter(mAdapter);
        // Only taps on these four row areas reach the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.ll_input, R.id.ll_select, R.id.ll_switch, R.id.ll_check_box);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes mParaList because that list is the adapter's data.
                SettingPropertieBean item = mParaList.get(position);
                switch (view.getId()) {
                    case R.id.ll_check_box:
                        // A row can only be edited when the parameter is not disabled and the
                        // item's level is 0; otherwise the tap is ignored.
                        if (mParameter.isDisable() || item.getLevel() != 0)
                            return;
                        AppCompatImageView checkImage = view.findViewById(R.id.iv_checkbox);
                        // Any value other than exactly "true" toggles to "true", so an unset or
                        // odd value turns the box on.
                        if (item.getValue().equals("true")) {
                            item.setValue("false");
                            checkImage.setImageDrawable(getDrawable(R.mipmap.icon_checkbox_off));
                        } else {
                            item.setValue("true");
                            checkImage.setImageDrawable(getDrawable(R.mipmap.icon_checkbox_on));
                        }
                        //不在联动模式下，每个参数单独设置
                        if (!mParameter.isBlock()) {
                            Map<String, String> map = new HashMap<>();
                            map.put(item.getKey(), item.getValue());
                            mSetAll = false;
                            setSettingRequest(item.getKey(), map);
                        }
                        break;
                    case R.id.ll_input:
                        if (mParameter.isDisable() || item.getLevel() != 0)
                            return;
                        AppCompatTextView tvInput = view.findViewById(R.id.tv_input);
                        // The popup gets the range text only when a range exists and is enabled,
                        // and an empty string otherwise; the callback writes the entered text to
                        // both the bean and the row's label.
                        BasePopupView basePopupView = new RomoteInputPopup(PumpAdvancedSettingsDetailActivity.this, item.getName(), item.getValue(), item.getRange() != null ? (item.getRange().isEnable()? item.getRange().toShowText() : "") : "", item.getUnit(), new ResultCallback<String>() {
                            @Override
                            public void callBack(String data) {
                                item.setValue(data);
                                tvInput.setText(data);
                                //不在联动模式下，每个参数单独设置
                                if (!mParameter.isBlock()) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put(item.getKey(), item.getValue());
                                    mSetAll = false;
                                    setSettingRequest(item.getKey(), map);
                                }
                            }
                        });
                        PopupInfo info = new PopupInfo();
                        info.hasBlurBg = true;
                        // The popup is 90% of the window width.
                        info.popupWidth = (int) (Utils.getWindowWidth(PumpAdvancedSettingsDetailActivity.this) * 0.9);
                        info.navigationBarColor = mContext.getColor(R.color.transparent);
                        basePopupView.popupInfo = info;
                        basePopupView.show();
                        break;
                    case R.id.ll_select:
                        if (mParameter.isDisable() || item.getLevel() != 0)
                            return;
                        showSelectPop(view, item);
                        break;
                    case R.id.ll_switch:
                        if (mParameter.isDisable() || item.getLevel() != 0)
                            return;
                        AppCompatImageView switchImage = view.findViewById(R.id.iv_switch);
                        if (item.getValue().equals("true")) {
                            item.setValue("false");
                            switchImage.setImageDrawable(getDrawable(R.mipmap.icon_switch_off));
                        } else {
                            item.setValue("true");
                            switchImage.setImageDrawable(getDrawable(R.mipmap.icon_switch_on));
                        }
                        //不在联动模式下，每个参数单独设置
                        if (!mParameter.isBlock()) {
                            Map<String, String> map = new HashMap<>();
                            map.put(item.getKey(), item.getValue());
                            mSetAll = false;
                            setSettingRequest(item.getKey(), map);
                        }
                        break;
                }
            }
        });
    }

    // 首字母大写函数
    public static String capitalizeFirstLetter(String str) {
        // Only the first character is upper-cased, so "heating" becomes "Heating"; an empty string
        // is returned unchanged.
        if (str.length() > 0) {
            return Character.toUpperCase(str.charAt(0)) + str.substring(1);
        } else {
            return str;
        }
    }

    private void initView() {
        Gson jsonConverter = new Gson();
        // Gson returns null for a null JSON string, which makes the null check below skip all
        // loading.
        mParameter = jsonConverter.fromJson(value, SettingParameterBean.class);
        if (mParameter == null)
            return;
        showUiText();
        getSettingRequest();
    }

    private void getSettingRequest() {
        Map<String, String> params = new HashMap<>();
        // The fetch uses the intent's key, while set requests use whichever key their caller
        // passes.
        params.put("SN", sn);
        params.put("key", key);
        showLoading();
        viewModel.getSettingsDevice(params, mDialogViewModel);
    }

    private void setCallBack() {
        viewModel.settingsGet.observe(this, new Observer<SetGetModel>() {
            @Override
            public void onChanged(SetGetModel model) {
                // A response without values leaves the list and beans untouched.
                if (model.getValues() == null)
                    return;
                Map<String, String> valueMap = model.getValues();
                for (SettingPropertieBean bean : mParaList) {
                    if (valueMap.containsKey(bean.getKey())) {
                        bean.setValue(valueMap.get(bean.getKey()));
                    }
                }
                // mParaList holds beans from this same list, so this loop also refreshes the
                // hidden level-2 beans, which the save button sends.
                for (SettingPropertieBean bean : mParameter.getProperties()) {
                    if (valueMap.containsKey(bean.getKey())) {
                        bean.setValue(valueMap.get(bean.getKey()));
                    }
                }
                // The adapter gets the disabled flag before a full redraw, then the scroll view
                // goes back to the top.
                mAdapter.setDisable(mParameter.isDisable());
                mAdapter.notifyDataSetChanged();
                binding.scrollView.smoothScrollTo(0, 0);
            }
        });
        viewModel.settingsDeviceResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> result) {
                if (result != null) {
                    ToastUtils.showShort(result.getMsg());
                }
                // After a single-item set, the values are fetched again so the rows show what the
                // device reports; after a save-all, no fetch follows.
                if (!mSetAll)
                    getSettingRequest();
            }
        });
    }

    private void setSettingRequest(String key, Map<String, String> valueMap) {
        Map<String, Object> params = new HashMap<>();
        params.put("SN", sn);
        params.put("key", key);
        // The changed values are nested under "values", next to the serial number and the group
        // key.
        params.put("values", valueMap);
        showLoading();
        viewModel.setSettingsDevice(params, mDialogViewModel);
    }

    private void showUiText() {
        // The title drops the first six characters of key and capitalizes the rest, so a
        // ten-character key keeps characters 6 to 9.
        binding.titleText.setText(capitalizeFirstLetter(key.substring(6)));
        // Clearing first keeps rows from being duplicated if this runs again.
        mParaList.clear();
        for (SettingPropertieBean bean : mParameter.getProperties()) {
            if (bean.getLevel() != 2)
                mParaList.add(bean);
        }
        //联动模式下才显示保存按钮
        if (mParameter.isBlock() && !mParameter.isDisable())
            binding.saveButton.setVisibility(View.VISIBLE);
        else binding.saveButton.setVisibility(View.GONE);
    }

    private void showSelectPop(View view, SettingPropertieBean settingPropertieBean) {
        AppCompatTextView tvSelect = view.findViewById(R.id.tv_select);
        // The choices come from the element type's UI items, and the chosen text itself becomes
        // the stored value.
        BasePopupView bottomPopupView = new CustomBottomSelectTimeZonePopup(PumpAdvancedSettingsDetailActivity.this, settingPropertieBean.getElemType().getUiItems(), new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                tvSelect.setText(settingPropertieBean.getElemType().getUiItems().get(position));
                settingPropertieBean.setValue(settingPropertieBean.getElemType().getUiItems().get(position));
                //不在联动模式下，每个参数单独设置
                if (!mParameter.isBlock()) {
                    Map<String, String> map = new HashMap<>();
                    map.put(settingPropertieBean.getKey(), settingPropertieBean.getValue());
                    mSetAll = false;
                    setSettingRequest(settingPropertieBean.getKey(), map);
                }
            }
        }, settingPropertieBean.getName());
        PopupInfo info2 = new PopupInfo();
        info2.hasBlurBg = true;
        bottomPopupView.popupInfo = info2;
        bottomPopupView.show();
    }
}
