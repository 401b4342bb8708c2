/*
 * Reads and writes the settings of a rail module device for a settings screen. Two independent
 * reads fill two fields: settingUiModel is looked up by serial number alone, and moduleSetting by
 * plant id and serial number. Because the reads are independent, they can arrive in either order,
 * and the screen has both only once each has succeeded. A write sends a parameter map and, on
 * success, republishes that same map in editedSettings and shows a short confirmation. A failure
 * in any call is passed to Utils.toastNetOnFailLog and changes no field.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceSettingModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceSettingUiModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class RailModuleSettingsViewModel extends MyBaseViewModel {

    public MutableLiveData<RailModuleDeviceSettingUiModel> settingUiModel = new MutableLiveData<>();
    public MutableLiveData<RailModuleDeviceSettingModel> moduleSetting = new MutableLiveData<>();
    /**
     * Holds the exact map instance passed to the last successful write, not a copy, so later
     * changes to that map are visible through this field.
     */
    public MutableLiveData<Map> editedSettings = new MutableLiveData<>();

    public RailModuleSettingsViewModel(Application application, Context context) {
        super(application,context);
    }

    public void getRailModuleDeviceSetting(String plantId, String deviceSn, DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceSetting(plantId, deviceSn).enqueue(new CallbackNext<BaseResponse<RailModuleDeviceSettingModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<RailModuleDeviceSettingModel>> call, Throwable t, Response<BaseResponse<RailModuleDeviceSettingModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<RailModuleDeviceSettingModel>> call, BaseResponse<RailModuleDeviceSettingModel> data) {
                // A null result is ignored, leaving moduleSetting as it was.
                if (data.getResult() == null) {
                    return;
                }
                moduleSetting.setValue(data.getResult());
            }
        });

    }

    /**
     * Needs only the serial number, unlike getRailModuleDeviceSetting, which also needs the plant
     * id.
     */
    public void getRailModuleDeviceSettingUI(String deviceSn, DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceSettingUI(deviceSn).enqueue(new CallbackNext<BaseResponse<RailModuleDeviceSettingUiModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<RailModuleDeviceSettingUiModel>> call, Throwable t, Response<BaseResponse<RailModuleDeviceSettingUiModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<RailModuleDeviceSettingUiModel>> call, BaseResponse<RailModuleDeviceSettingUiModel> data) {
                if (data.getResult() == null) {
                    return;
                }
                // A null result was already filtered out above, so observers only receive a
                // non-null UI model from this call.
                settingUiModel.setValue(data.getResult());
            }
        });

    }
    public void setRailModuleDeviceSetting(Map params, DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).setRailModuleDeviceSetting(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> data) {
                // The published map is what was sent; nothing from the response is read, and
                // moduleSetting is not refreshed by a write.
                editedSettings.setValue(params);
                // The confirmation toast is shown only on success; failures take the
                // toastNetOnFailLog path instead.
                ToastUtils.showShort(R.string.prompt_edit_succeed);
            }
        });

    }
}
