/*
 * Drives a time plan screen. It reads settings, writes settings and sets a device name through
 * USApi on the token client, publishing each full response in its own LiveData field. All three
 * calls are enqueued and return at once. The two settings calls drop responses with a null result
 * and toast failures. The name call publishes every successful response and leaves failure
 * handling to CallbackNext.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.USApi;
import com.valroto.foxcloud.net.model.us.SettingGetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingSetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingSetRequest;
import com.valroto.foxcloud.net.model.us.SettingsGetNewModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class TimePlanActivityViewModel extends MyBaseViewModel {
    public MutableLiveData<BaseResponse<SettingsGetNewModel>> settingGetNewResult = new MutableLiveData<>();
    /**
     * Receives every successful deviceNameSet response, even one with a null result, because that
     * callback has no null check.
     */
    public MutableLiveData<BaseResponse<Object>> deviceNameSetResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> settingSetResult = new MutableLiveData<>();


    /**
     * Does nothing beyond the base constructor. All three fields are created at declaration, so
     * observers can attach right away.
     */
    public TimePlanActivityViewModel(Application application, Context ctx) {
        super(application, ctx);


    }

    /**
     * Sends the request to deviceNameInfoSet. Because onFail is not overridden here, failures get
     * whatever CallbackNext does by default.
     */
    public void deviceNameSet(SettingSetRequest request, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).deviceNameInfoSet(request).
                enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        deviceNameSetResult.setValue(response);
                    }
                });

    }

    public void settingGetNew(SettingGetNewRequest request, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).settingGetNew(request).
                enqueue(new CallbackNext<BaseResponse<SettingsGetNewModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<SettingsGetNewModel>> call, Throwable t, Response<BaseResponse<SettingsGetNewModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SettingsGetNewModel>> call, BaseResponse<SettingsGetNewModel> response) {
                        // Null results are dropped, so settingGetNewResult keeps its previous
                        // value and observers are not called.
                        if (response.getResult() == null) return;
                        settingGetNewResult.setValue(response);

                    }
                });

    }


    /**
     * Works like settingGetNew: only a non-null result reaches settingSetResult, and failures are
     * toasted.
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
