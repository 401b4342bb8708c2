/*
 * Reads and writes time-of-use plant settings through USApi using typed request objects. Unlike
 * the other view models here, both LiveData fields hold the whole BaseResponse instead of only its
 * result, so observers can inspect the reply itself. settingGetNew also publishes when it fails.
 * settingSetNew publishes only successful replies that carry a result, and a failed save is only
 * toasted.
 */
package com.valroto.foxcloud.ui.viewModel.main.workmode;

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

public class TOUPlantEditActivityViewModel extends MyBaseViewModel {
    public MutableLiveData<BaseResponse<SettingsGetNewModel>> settingGetNewResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> settingSetNewResult=new MutableLiveData<>();

    public TOUPlantEditActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    public void settingGetNew(SettingGetNewRequest request, DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(USApi.class).settingGetNew(request).enqueue(new CallbackNext<BaseResponse<SettingsGetNewModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<SettingsGetNewModel>> call, Throwable t, Response<BaseResponse<SettingsGetNewModel>> response) {
                Utils.toastNetOnFailLog(t,response);
                // response can be null, and then observers receive null; otherwise they receive
                // the parsed body, which Retrofit leaves null for a non-2xx HTTP status.
                settingGetNewResult.setValue(response == null ? null : response.body());
            }

            @Override
            public void onSuccessful(Call<BaseResponse<SettingsGetNewModel>> call, BaseResponse<SettingsGetNewModel> response) {
                // Responses without a result are dropped, so observers receive either a failed
                // reply (null, or a non-zero errno) or a response whose result is non-null.
                if (response.getResult()==null){
                    return;
                }
                settingGetNewResult.setValue(response);
            }
        });
    }

    /**
     * Observers of settingSetNewResult only hear of saves whose reply carried a result, so a
     * failed save, or one whose reply has no result, sends them no signal.
     */
    public void settingSetNew(SettingSetNewRequest request,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(USApi.class).settingSetNew(request).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                if (response.getResult()==null){
                    return;
                }
                settingSetNewResult.setValue(response);

            }
        });
    }

}
