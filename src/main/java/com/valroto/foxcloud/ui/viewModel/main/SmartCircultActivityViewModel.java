/*
 * Backs a device settings screen: it holds a placeholder device, fetches device detail, and reads
 * or writes settings through the token client, exposing each outcome as LiveData. Every request is
 * enqueued, so each method returns at once and its result arrives later in the matching field.
 * Successful responses with a null result are dropped, so observers get no update for them.
 * Failures are toasted through Utils.toastNetOnFailLog, except in the detail query, which only
 * logs.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.api.USApi;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.us.SettingGetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingGetRequest;
import com.valroto.foxcloud.net.model.us.SettingSetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingsGetModel;
import com.valroto.foxcloud.net.model.us.SettingsGetNewModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class SmartCircultActivityViewModel extends MyBaseViewModel {
    /**
     * Holds the whole BaseResponse of the latest settingGetNew call rather than only getResult().
     */
    public MutableLiveData<BaseResponse<SettingsGetNewModel>> settingGetNewResult = new MutableLiveData<>();
    /**
     * Filled by deviceNameInfoGet. Like the other response fields, it starts empty and changes
     * only on a success with a non-null result.
     */
    public MutableLiveData<BaseResponse<SettingsGetModel>> deviceNameInfoResult = new MutableLiveData<>();
    /**
     * Given a value in the constructor, so observers get a device from construction on;
     * queryDeviceDetail replaces it.
     */
    public MutableLiveData<DeviceDetailModel.Device> device;

    /**
     * Written by settingSetNew. A response whose result is null never reaches it.
     */
    public MutableLiveData<BaseResponse<Object>> settingSetResult = new MutableLiveData<>();


    public SmartCircultActivityViewModel(Application application, Context ctx) {
        super(application, ctx);

        // Placeholder device shown until the detail request returns
        Value vCharge = new Value("--", "W");
        Value vDisCharge = new Value("--", "W");

        // Energy values use kW, while the power values above use W; all four show "--" as the
        // number.
        Value vEnergyChange = new Value("--", "kW");
        Value vEnergyDisCharge = new Value("--", "kW");
        // The ints 3, 2 and 1 and the "0", false and "xx-xx" arguments go straight into the Device
        // constructor. The whole object is replaced once real detail arrives.
        DeviceDetailModel.Device temp = new DeviceDetailModel.Device("", "",
                "", 3,
                2, "",
                "xx-xx", "",
                "0", false,
                vCharge, vDisCharge, 1,
                vEnergyChange, vEnergyDisCharge, "");
        device = new MutableLiveData<>(temp);
    }

    /**
     * Reads the settings described by the request. The dialogViewModel goes to CallbackNext, and
     * nothing is returned to the caller.
     */
    public void deviceNameInfoGet(SettingGetRequest request, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).deviceNameInfo(request).
                enqueue(new CallbackNext<BaseResponse<SettingsGetModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<SettingsGetModel>> call, Throwable t, Response<BaseResponse<SettingsGetModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SettingsGetModel>> call, BaseResponse<SettingsGetModel> response) {
                        // A null result leaves deviceNameInfoResult unchanged, so observers are
                        // not notified and keep any earlier value.
                        if (response.getResult() == null) return;
                        // setValue must run on the main thread. This relies on Retrofit delivering
                        // enqueue callbacks there, as it does by default on Android.
                        deviceNameInfoResult.setValue(response);
                    }
                });

    }


    /**
     * Passes sn and status to getDeviceDetail. A non-null result replaces the placeholder in
     * device.
     */
    public void queryDeviceDetail(String sn, String status, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceDetail(sn, status).
                enqueue(new CallbackNext<BaseResponse<DeviceDetailModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<DeviceDetailModel>> call, Throwable t, Response<BaseResponse<DeviceDetailModel>> response) {
                        // A failure here is only logged, not toasted, so the placeholder or last
                        // device stays in place.
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceDetailModel>> call, BaseResponse<DeviceDetailModel> response) {
                        if (response.getResult() == null) return;
                        // Only the nested Device is kept; any other content of DeviceDetailModel
                        // is not stored.
                        device.setValue(response.getResult().getDevice());

                    }
                });
    }

    /**
     * Same flow as deviceNameInfoGet, but fills settingGetNewResult.
     */
    public void settingGetNew(SettingGetNewRequest request, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).settingGetNew(request).
                enqueue(new CallbackNext<BaseResponse<SettingsGetNewModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<SettingsGetNewModel>> call, Throwable t, Response<BaseResponse<SettingsGetNewModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SettingsGetNewModel>> call, BaseResponse<SettingsGetNewModel> response) {
                        if (response.getResult() == null) return;
                        settingGetNewResult.setValue(response);
                    }
                });

    }


    /**
     * Writes settings. Observers of settingSetResult learn of success only when the server returns
     * a non-null result.
     */
    public void settingSetNew(SettingSetNewRequest request, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).settingSetNew(request).
                enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        if (response.getResult() == null) return;
                        settingSetResult.setValue(response);

                    }
                });

    }


}
