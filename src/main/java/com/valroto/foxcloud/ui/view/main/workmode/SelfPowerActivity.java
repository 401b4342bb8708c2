/*
 * Shows a device's self-use backup reserve and lets the user change it. onCreate wires the edit
 * handler and observes the view model's usSetting LiveData, then requests the "selfUse" setting
 * for the device named in the intent. The observer writes the loaded reserve into valueText1. An
 * edit writes the new reserve into the cached selfUse object and sends that whole object back
 * under the "selfUse" key. Until the load has produced a value, an edit only changes the text on
 * screen.
 */
package com.valroto.foxcloud.ui.view.main.workmode;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.us.USSettingGetModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.workmode.SelfPowerActivityViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivitySelfPowerBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import androidx.lifecycle.Observer;

public class SelfPowerActivity extends BaseTopBarActivity<ActivitySelfPowerBinding, SelfPowerActivityViewModel> {
    /**
     * Device identifier from the intent's "deviceID" extra, used in both the load request and the
     * save request.
     */
    private String deviceID;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_self_power;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        deviceID = getIntent().getStringExtra("deviceID");
        initListener();
        setCallback();

        // The request asks only for the "selfUse" group. The answer arrives through usSetting, and
        // the observer from setCallback renders it.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", deviceID);
        map.put("key", "selfUse");
        showLoading();
        viewModel.getUsSettingGetModel(map, mDialogViewModel);

    }

    @Override
    public SelfPowerActivityViewModel initViewModel() {
        // The factory passes the application and this activity to the view model's constructor.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new SelfPowerActivityViewModel(getApplication(), SelfPowerActivity.this);
            }
        }).get(SelfPowerActivityViewModel.class);
    }

    private void initListener() {
        binding.layoutRoot.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Tapping the root layout opens a numeric input prefilled with the reserve
                // currently shown.
                BasePopupView view = new CustomCenterInputPopup(mContext, mContext.getString(R.string.backup_reserve), "", String.valueOf(binding.valueText1.getText()), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String result) {
                        binding.valueText1.setText(result);
                        // Only non-empty input under ten characters is saved: "15" is sent, but
                        // "1234567890" is not.
                        if (!TextUtils.isEmpty(result) && result.length() < 10) {

                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("deviceID", deviceID);

                            USSettingGetModel setting = viewModel.usSetting.getValue();
                            if (setting == null) {
                                return;
                            }
                            // The whole selfUse object is sent, not just the changed field, so its
                            // other loaded fields go back along with the new reserve.
                            USSettingGetModel.SelfUse selfUse = setting.getSelfUse();
                            selfUse.setBackupReserve(result);
                            paramsMap.put("operation", "selfUse");
                            paramsMap.put("selfUse", selfUse);
                            showLoading();
                            viewModel.setUsSettingSet(paramsMap, mDialogViewModel);

                        }
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String result) {
                        // Accepts only non-empty text shorter than ten characters, matching the
                        // check in the result callback.
                        if(TextUtils.isEmpty(result) ||
                                result.length() >= 10){
                            return false;
                        }else{
                            return true;
                        }
                    }

                });
                // The popup has a blurred background, a width capped at 80% of the window and a
                // transparent navigation bar.
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(SelfPowerActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                view.popupInfo = popupInfo;
                view.show();
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.self_power));
        
    }

    /**
     * 设置回调
     *
     */
    private void setCallback() {
        // Shows the backup reserve each time usSetting emits; a null response is ignored.
        viewModel.usSetting.observe(this, new Observer<USSettingGetModel>() {
            @Override
            public void onChanged(USSettingGetModel response) {
                if(response == null){
                    return;
                }
                USSettingGetModel.SelfUse selfUse = response.getSelfUse();
                binding.valueText1.setText(selfUse.getBackupReserve());
            }
        });
    }

}
