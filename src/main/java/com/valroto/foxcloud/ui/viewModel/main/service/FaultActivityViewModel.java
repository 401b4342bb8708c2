/*
 * Loads current and historical service alarms for the parameters the caller gives and exposes each
 * set in its own LiveData. Because each set has its own LiveData, the two queries can run side by
 * side without overwriting each other. Both methods follow the same path: they enqueue on
 * ServiceApi through the token client, then either clear their LiveData to null and log on
 * failure, or publish a non-null payload on success.
 */
package com.valroto.foxcloud.ui.viewModel.main.service;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ServiceApi;
import com.valroto.foxcloud.net.model.service.ServiceFaultModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class FaultActivityViewModel extends MyBaseViewModel {
    /**
     * Set to null after a failed current-alarm query, which observers must handle, and to the
     * unwrapped model on success.
     */
    public MutableLiveData<ServiceFaultModel> currentFault = new MutableLiveData<>();
    /**
     * Follows the same rules as currentFault, but is written only by the history query.
     */
    public MutableLiveData<ServiceFaultModel> historyFault = new MutableLiveData<>();

    public FaultActivityViewModel(Application application, Context context) {
        super(application, context);
    }


    public void queryServiceWarningCurrent(Map<String, Object> stringObjectMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .serviceAlarmCurrent(stringObjectMap)
                .enqueue(new CallbackNext<BaseResponse<ServiceFaultModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ServiceFaultModel>> call, Throwable t, Response<BaseResponse<ServiceFaultModel>> response) {
                        // Clearing before logging makes a failure visible to observers as a null
                        // value. A successful reply with no payload leaves the old value untouched
                        // instead. For example, after one good reply, a network error makes
                        // currentFault null, but an empty reply keeps the old model.
                        currentFault.setValue(null);

                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ServiceFaultModel>> call, BaseResponse<ServiceFaultModel> result) {
                        ServiceFaultModel resultValue = result.getResult();
                        // Only the unwrapped model is stored, not the BaseResponse, and a missing
                        // one changes nothing.
                        if (null == resultValue) {
                            return;
                        }
                        currentFault.setValue(resultValue);
                    }
                });
    }


    public void queryServiceWarningHistory(Map<String, Object> stringObjectMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .serviceAlarmHistory(stringObjectMap)
                .enqueue(new CallbackNext<BaseResponse<ServiceFaultModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ServiceFaultModel>> call, Throwable t, Response<BaseResponse<ServiceFaultModel>> response) {
                        // Mirrors the current-alarm failure path, so a failed history query also
                        // surfaces as null.
                        historyFault.setValue(null);

                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ServiceFaultModel>> call, BaseResponse<ServiceFaultModel> result) {
                        ServiceFaultModel resultValue = result.getResult();
                        // As with the current query, an empty result keeps the earlier history
                        // model.
                        if (null == resultValue) {
                            return;
                        }
                        historyFault.setValue(resultValue);
                    }
                });
    }
}
