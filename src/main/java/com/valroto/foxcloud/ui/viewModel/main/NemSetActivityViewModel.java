/*
 * Reads and writes settings through USApi with two asynchronous calls, each publishing its outcome
 * to its own LiveData. settingGetNew publishes only responses that carry a result. settingSetNew
 * publishes every successful response, so observers of the write see the envelope even when its
 * result is empty. Both report failures as a toast through Utils and leave their LiveData
 * unchanged.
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
import com.valroto.foxcloud.net.model.us.SettingsGetNewModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class NemSetActivityViewModel extends MyBaseViewModel {

    /**
     * Stays null until a read returns a non-null result; a later empty or failed read keeps the
     * earlier value.
     */
    public MutableLiveData<BaseResponse<SettingsGetNewModel>> settingGetNewResult = new MutableLiveData<>();
    /**
     * Typed as Object because nothing here reads the write's result; observers look at the
     * envelope itself.
     */
    public MutableLiveData<BaseResponse<Object>> settingSetNewResult = new MutableLiveData<>();

    public NemSetActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    public void settingGetNew(SettingGetNewRequest request, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(USApi.class)
                .settingGetNew(request)
                .enqueue(new CallbackNext<BaseResponse<SettingsGetNewModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<SettingsGetNewModel>> call, Throwable t, Response<BaseResponse<SettingsGetNewModel>> response) {
                        // The toast is the only failure signal, since settingGetNewResult is left
                        // as it was.
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SettingsGetNewModel>> call, BaseResponse<SettingsGetNewModel> response) {
                        // This guard keeps observers from ever seeing a read whose result is null.
                        if (response.getResult() == null) return;
                        settingGetNewResult.setValue(response);
                    }
                });
    }

    public void settingSetNew(SettingSetNewRequest request, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(USApi.class)
                .settingSetNew(request)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // There is no null check here: any successful response, with or without a
                        // result, notifies observers, which is how they learn that the write went
                        // through.
                        settingSetNewResult.setValue(response);
                    }
                });
    }
}
