/*
 * Shows and edits one device's TOU settings: a backup reserve number, a TOU plan chosen from two
 * keys, and an electricity price plan chosen from four. onCreate reads the device id, fills the
 * option lists, wires the click handlers, registers the usSetting observer and only then requests
 * the "tou" settings, so the first result is already observed and can be mapped back to labels.
 * Each edit writes the new value into the cached Tou object of usSetting and sends a map holding
 * deviceID, operation "tou" and a nested tou map with just the changed field through
 * setUsSettingSet.
 */
package com.valroto.foxcloud.ui.view.main.workmode;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.net.model.us.USSettingGetModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectKeyValuePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.workmode.SelfPowerActivityViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import unnamed.SelfPowerActivityBindingBase;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

/**
 * @Description: TOU
 */
public class TOUActivity extends BaseTopBarActivity<SelfPowerActivityBindingBase, SelfPowerActivityViewModel> {

    /**
     * Key/label pairs for the TOU plan popup; the key is what gets sent and compared with
     * tou.getTouPlan(), and the label is what the screen shows.
     */
    private final List<KeyValueModel<String>> mTouPlanData = new ArrayList<>();
    private final List<KeyValueModel<String>> mElectricityPriceData = new ArrayList<>();
    /**
     * Read from the "deviceID" intent extra and sent with every request; it is handed to the edit
     * screen under the differently cased key "deviceId".
     */
    private String deviceID;


    private void initListener() {
        binding.backupReserveLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The popup is prefilled with the currently shown reserve; the first callback
                // receives the entered text and the second one validates it.
                CustomCenterInputPopup inputPopup = new CustomCenterInputPopup(mContext, mContext.getString(R.string.backup_reserve), "",
                        String.valueOf(binding.tvBackupReserve.getText()), InputType.TYPE_CLASS_NUMBER,

                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String data) {
                                // The label is updated before the checks below, but a request only
                                // goes out for non-empty text under 10 characters and only once
                                // settings have loaded, e.g. "20" is sent while "1234567890" is
                                // not.
                                binding.tvBackupReserve.setText(data);
                                if (!TextUtils.isEmpty(data) && data.length() < 10) {
                                    if (viewModel.usSetting.getValue() != null && viewModel.usSetting.getValue().getTou() != null) {
                                        Map<String, Object> map = new HashMap<>();
                                        // Mutating the held Tou object keeps the cached settings
                                        // in step with the screen; it does not notify usSetting
                                        // observers, since no new value is set.
                                        viewModel.usSetting.getValue().getTou().setBackupReserve(data);
                                        map.put("deviceID", deviceID);
                                        map.put("operation", "tou");
                                        Map<String, Object> touMap = new HashMap<>();
                                        touMap.put("backupReserve", data);
                                        map.put("tou", touMap);
                                        showLoading();
                                        viewModel.setUsSettingSet(map, mDialogViewModel);
                                    }
                                }
                            }
                        },
                        new ResultCallback2<String>() {
                            @Override
                            public boolean callBack(String data) {
                                // Accepts 1 to 9 characters, matching the length rule in the
                                // result callback above.
                                if (TextUtils.isEmpty(data)) return false;
                                if (data.length() < 10) {
                                    return true;
                                }
                                return false;
                            }
                        });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                // The popup is capped at 80% of the window width, e.g. a 1080 px window gives a
                // maxWidth of 864.
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(TOUActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                inputPopup.popupInfo = popupInfo;
                inputPopup.show();
            }
        });

        binding.touPlanLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showTOUPlanPopup();
            }
        });

        binding.electricityPriceLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showElectricityPricePopup();
            }
        });

        binding.editPlanLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Nothing happens until a price plan label is shown, because the plan index for
                // the edit screen is taken from that label.
                if (TextUtils.isEmpty(binding.tvElectricityPrice.getText())) return;
                Intent intent = new Intent(TOUActivity.this, TOUPlantEditActivity.class);
                intent.putExtra("deviceId", deviceID);
                // the plan index is the last digit of the shown plan name, e.g. "Plan3"
                intent.putExtra("index", Integer.valueOf(String.valueOf(binding.tvElectricityPrice.getText().toString().charAt(binding.tvElectricityPrice.getText().toString().length() - 1))));
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the option lists that both the popups and the observer's key-to-label lookup depend
     * on, so it must run before settings arrive; each call appends another copy of the entries.
     */
    private void initView() {
        setTvTitle(getString(R.string.tou));
        mTouPlanData.add(new KeyValueModel<>("loadPriority", getString(R.string.load_priority)));
        mTouPlanData.add(new KeyValueModel<>("storagePriority", getString(R.string.storage_priority)));
        mElectricityPriceData.add(new KeyValueModel<>("plan1", "Plan1"));
        mElectricityPriceData.add(new KeyValueModel<>("plan2", "Plan2"));
        mElectricityPriceData.add(new KeyValueModel<>("plan3", "Plan3"));
        mElectricityPriceData.add(new KeyValueModel<>("plan4", "Plan4"));
    }

    private void setCallback() {
        viewModel.usSetting.observe(this, new Observer<USSettingGetModel>() {
            @Override
            public void onChanged(USSettingGetModel data) {
                // The observer runs on every usSetting change while the activity is active; a null
                // value leaves the screen as it is.
                if (data == null) return;
                USSettingGetModel.Tou tou = data.getTou();
                binding.tvBackupReserve.setText(tou.getBackupReserve());
                for (KeyValueModel<String> model : mTouPlanData) {
                    // A key with no match leaves the label unchanged, e.g. touPlan
                    // "storagePriority" shows the storage_priority string while an unknown key
                    // shows nothing new.
                    if (model.getKey().equals(tou.getTouPlan())) {
                        binding.tvTouPlan.setText(model.getValue());
                        break;
                    }
                }
                for (KeyValueModel<String> model : mElectricityPriceData) {
                    if (model.getKey().equals(tou.getElectricityPrice())) {
                        binding.tvElectricityPrice.setText(model.getValue());
                        break;
                    }
                }
            }
        });
    }

    private void showElectricityPricePopup() {
        // The lists are filled in initView, so this toast only appears if that step has not run.
        if (mElectricityPriceData.size() == 0) {
            ToastUtils.showShort(getString(R.string.no_data));
            return;
        }
        BasePopupView popupView = new CustomBottomSelectKeyValuePopup<String>(this, mElectricityPriceData, new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tag keeps the selected key alongside the shown label.
                binding.tvElectricityPrice.setTag(mElectricityPriceData.get(position).getKey());
                binding.tvElectricityPrice.setText(mElectricityPriceData.get(position).getValue());
                // Before the settings have loaded the choice is only shown on screen and nothing
                // is sent.
                if (viewModel.usSetting.getValue() != null && viewModel.usSetting.getValue().getTou() != null) {
                    viewModel.usSetting.getValue().getTou().setElectricityPrice(mElectricityPriceData.get(position).getKey());
                    Map<String, Object> map = new HashMap<>();
                    map.put("deviceID", deviceID);
                    map.put("operation", "tou");
                    Map<String, Object> touMap = new HashMap<>();
                    touMap.put("electricityPrice", mElectricityPriceData.get(position).getKey());
                    map.put("tou", touMap);
                    showLoading();
                    viewModel.setUsSettingSet(map, mDialogViewModel);
                }
            }
        }, getString(R.string.electricity_price));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupView.popupInfo = popupInfo;
        // The keyboard is hidden so the bottom popup is not covered by it.
        Utils.hideKeyboard(this);
        popupView.show();
    }

    private void showTOUPlanPopup() {
        if (mTouPlanData.size() == 0) {
            ToastUtils.showShort(getString(R.string.no_data));
            return;
        }
        BasePopupView popupView = new CustomBottomSelectKeyValuePopup<String>(this, mTouPlanData, new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same flow as the price popup: show the choice, then send only touPlan if
                // settings are loaded.
                binding.tvTouPlan.setTag(mTouPlanData.get(position).getKey());
                binding.tvTouPlan.setText(mTouPlanData.get(position).getValue());
                if (viewModel.usSetting.getValue() != null && viewModel.usSetting.getValue().getTou() != null) {
                    viewModel.usSetting.getValue().getTou().setTouPlan(mTouPlanData.get(position).getKey());
                    Map<String, Object> map = new HashMap<>();
                    map.put("deviceID", deviceID);
                    map.put("operation", "tou");
                    Map<String, Object> touMap = new HashMap<>();
                    touMap.put("touPlan", mTouPlanData.get(position).getKey());
                    map.put("tou", touMap);
                    showLoading();
                    viewModel.setUsSettingSet(map, mDialogViewModel);
                }
            }
        }, getString(R.string.tou_plan));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupView.popupInfo = popupInfo;
        Utils.hideKeyboard(this);
        popupView.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tou;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public SelfPowerActivityViewModel initViewModel() {
        // A custom factory is needed because the view model is built with both the application and
        // this activity.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public @NonNull <T extends ViewModel> T create(
                    @NonNull Class<T> modelClass) {
                // The cast is unchecked; the provider only asks this factory for
                // SelfPowerActivityViewModel.
                return (T) new SelfPowerActivityViewModel(getApplication(), TOUActivity.this);
            }
        }).get(SelfPowerActivityViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent this is null, and the HashMap requests below carry a null
        // deviceID.
        deviceID = getIntent().getStringExtra("deviceID");
        initView();
        initListener();
        setCallback();
        // The fetch is issued after the observer is registered, so its result is delivered to
        // setCallback's observer.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", deviceID);
        map.put("key", "tou");
        showLoading();
        viewModel.getUsSettingGetModel(map, mDialogViewModel);
    }

}
