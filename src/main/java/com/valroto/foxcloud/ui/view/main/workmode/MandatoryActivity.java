/*
 * Lets the user view and change a device's mandatory-mode settings: backup reserve, power, and an
 * operation of charging, discharging or stop. onCreate builds the operation list, wires the click
 * handlers and an observer on the view model's usSetting LiveData, then requests the "mandatory"
 * setting for the device named in the intent. The observer copies the loaded values into three
 * text views. Each edit writes the new value into that cached model and sends a request whose
 * "mandatory" map holds only the changed field. Before usSetting has loaded with a non-null
 * mandatory part, an edit only changes the text on screen.
 */
package com.valroto.foxcloud.ui.view.main.workmode;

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

import unnamed.ActivityMandatoryBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class MandatoryActivity extends BaseTopBarActivity<ActivityMandatoryBinding, SelfPowerActivityViewModel> {
    /**
     * Device identifier read from the launching intent's "deviceID" extra and sent with the load
     * request and every save request; it is null if the extra is missing.
     */
    private String deviceID;
    /**
     * Fixed choices for the operation picker. Each key is the value sent to the server and matched
     * against the loaded operation, and each value is the localized label shown.
     */
    private final List<KeyValueModel<String>> mOperationData = new ArrayList<>();//操作
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mandatory;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceID = getIntent().getStringExtra("deviceID");

        // initView fills mOperationData, which the observer and the picker both use to translate
        // between operation keys and labels.
        initView();
        initListener();
        setCallback();

        // The load request asks only for this device's "mandatory" settings. The result arrives
        // through usSetting and is rendered by the observer that setCallback registers.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", deviceID);
        map.put("key", "mandatory");
        showLoading();
        viewModel.getUsSettingGetModel(map, mDialogViewModel);

    }

    @Override
    public SelfPowerActivityViewModel initViewModel() {
        // The factory passes the application and this activity to the view model's constructor.
        // The provider returns the existing instance if this activity's store already holds one.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new SelfPowerActivityViewModel(getApplication(), MandatoryActivity.this);
            }
        }).get(SelfPowerActivityViewModel.class);
    }

    private void initListener() {
        binding.constraintLayoutOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Backup reserve editor: opens a numeric-only input prefilled with the value
                // currently shown, together with a result callback and a validator.
                BasePopupView view = new CustomCenterInputPopup(mContext, mContext.getString(R.string.backup_reserve), "", String.valueOf(binding.textViewOne.getText()), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String result) {
                        binding.textViewOne.setText(result);
                        // Only non-empty input of at most nine characters is saved. For example,
                        // "20" is sent, while "" or "1234567890" (ten characters) stops here.
                        if (!TextUtils.isEmpty(result) && result.length() < 10) {
                            if(viewModel.usSetting.getValue() != null && viewModel.usSetting.getValue().getMandatory() != null){
                                Map<String, Object> paramsMap = new HashMap<>();

                                // Writing into the cached model keeps the held usSetting value
                                // matching what was sent, so later edits start from it.
                                viewModel.usSetting.getValue().getMandatory().setBackupReserve(result);
                                paramsMap.put("deviceID", deviceID);
                                paramsMap.put("operation", "mandatory");
                                // Only the changed field goes into the nested map. Input "20"
                                // gives {deviceID, operation: "mandatory", mandatory:
                                // {backupReserve: "20"}}.
                                Map<String, Object> mandatory = new HashMap<>();
                                mandatory.put("backupReserve", result);
                                paramsMap.put("mandatory", mandatory);
                                showLoading();
                                viewModel.setUsSettingSet(paramsMap, mDialogViewModel);
                            }
                        }
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String result) {
                        // Returns true only for non-empty text shorter than ten characters, the
                        // same rule the result callback checks.
                        if(TextUtils.isEmpty(result) ||
                                result.length() >= 10){
                            return false;
                        }else{
                            return true;
                        }
                    }
                });

                // The popup has a blurred background, a transparent navigation bar and a width
                // capped at 80% of the window, e.g. 864 px on a 1080 px wide window.
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(MandatoryActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                view.popupInfo = popupInfo;
                view.show();
            }
        });
        binding.linearLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showOperationPopup();
            }
        });
        binding.constraintLayoutTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The power editor works like the backup reserve one but also allows a decimal
                // point, so a value like "3.5" can be typed; the same ten-character limit applies.
                BasePopupView view = new CustomCenterInputPopup(mContext, mContext.getString(R.string.power), "", String.valueOf(binding.textViewSix.getText()), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ResultCallback<String>() {
                    @Override
                    public void callBack(String result) {
                        binding.textViewSix.setText(result);
                        if (!TextUtils.isEmpty(result) && result.length() < 10) {
                            if(viewModel.usSetting.getValue() != null && viewModel.usSetting.getValue().getMandatory() != null){
                                Map<String, Object> paramsMap = new HashMap<>();

                                viewModel.usSetting.getValue().getMandatory().setPower(result);
                                paramsMap.put("deviceID", deviceID);
                                paramsMap.put("operation", "mandatory");
                                // This map is sent under the "mandatory" key and holds only the
                                // "power" field, e.g. {power: "3.5"}.
                                Map<String, Object> selfUse = new HashMap<>();
                                selfUse.put("power", result);
                                paramsMap.put("mandatory", selfUse);
                                showLoading();
                                viewModel.setUsSettingSet(paramsMap, mDialogViewModel);
                            }
                        }
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String result) {
                        if(TextUtils.isEmpty(result) ||
                                result.length() >= 10){
                            return false;
                        }else{
                            return true;
                        }

                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(MandatoryActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                view.popupInfo = popupInfo;
                view.show();
            }
        });

    }

    private void initView() {
        setTvTitle(getString(R.string.mandatory));

        // The order of these entries sets the picker order and the index that each picker row maps
        // to in showOperationPopup.
        mOperationData.add(new KeyValueModel<>("charging", getString(R.string.charging)));
        mOperationData.add(new KeyValueModel<>("discharging", getString(R.string.discharging)));
        mOperationData.add(new KeyValueModel<>("stop", getString(R.string.stop)));
    }

    /**
     * 设置回调
     */
    private void setCallback() {
        // Redraws all three fields whenever usSetting emits. A null response, or one without a
        // mandatory part, leaves the views untouched.
        viewModel.usSetting.observe(this, new Observer<USSettingGetModel>() {
            @Override
            public void onChanged(USSettingGetModel response) {
                if(response == null || response.getMandatory() == null){
                    return;
                }
                USSettingGetModel.Mandatory mandatory = response.getMandatory();
                binding.textViewOne.setText(mandatory.getBackupReserve());
                binding.textViewSix.setText(mandatory.getPower());
                // Finds the label for the server's operation key. If no entry matches,
                // textViewFour keeps whatever it showed before.
                for (KeyValueModel<String> dataModel : mOperationData) {
                    if (dataModel.getKey().equals(mandatory.getOperation())) {
                        binding.textViewFour.setText(dataModel.getValue());
                        break;
                    }
                }
            }
        });
    }

    private void showOperationPopup() {
        // Shows a no-data toast instead of opening an empty picker.
        if (mOperationData.isEmpty()) {
            ToastUtils.showShort(getString(R.string.no_data));
            return;
        }
        // The bottom picker lists mOperationData under the operation title. The clicked index i is
        // used directly into mOperationData, so this relies on the picker showing its rows in list
        // order.
        BasePopupView view = new CustomBottomSelectKeyValuePopup<String>(this, mOperationData, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                binding.textViewFour.setText(mOperationData.get(i).getValue());
                // Once settings have loaded, the chosen key, e.g. "discharging", is stored in the
                // cached model and sent as {operation: "mandatory", mandatory: {operation:
                // "discharging"}} together with deviceID.
                if(viewModel.usSetting.getValue() != null && viewModel.usSetting.getValue().getMandatory() != null){
                    viewModel.usSetting.getValue().getMandatory().setOperation(mOperationData.get(i).getKey());
                    Map<String, Object> params = new HashMap<>();
                    params.put("deviceID", deviceID);
                    params.put("operation", "mandatory");
                    Map<String, String> mandatory = new HashMap<>();
                    mandatory.put("operation", mOperationData.get(i).getKey());
                    params.put("mandatory", mandatory);
                    showLoading();
                    viewModel.setUsSettingSet(params, mDialogViewModel);
                }

            }
        }, getString(R.string.operation));

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        view.popupInfo = popupInfo;
        // The keyboard is hidden before the bottom sheet appears.
        Utils.hideKeyboard(this);
        view.show();
    }

}
