/*
 * Reads and updates the work mode of a charger. workModeGet sends the device id and publishes the
 * returned WorkModeModel into workMode. workModeSet sends the caller's map and, on success,
 * publishes the caller-supplied mode into updatedMode and shows a short success toast. Failures go
 * to Utils.toastNetOnFailLog and leave both LiveData fields unchanged.
 */
package com.valroto.foxcloud.ui.viewModel.main.charger;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ChargerApi;
import com.valroto.foxcloud.net.model.charger.WorkModeModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class ChargerWorkModeViewModel extends MyBaseViewModel {

    public ChargerWorkModeViewModel(Application application, Context context) {
        super(application, context);
    }

    public MutableLiveData<WorkModeModel> workMode = new MutableLiveData<>();

    /**
     * Only the device id is sent; callers observe workMode for the result.
     */
    public void workModeGet(String deviceId, DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                workModeGet(deviceId).
                enqueue(new CallbackNext<BaseResponse<WorkModeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<WorkModeModel>> call,
                                          Throwable t, Response<BaseResponse<WorkModeModel>> response) {
                        Utils.toastNetOnFailLog(t,response);
                    }
                    @Override
                    public void onSuccessful(Call<BaseResponse<WorkModeModel>> call,
                                             BaseResponse<WorkModeModel> response) {
                        // A reply without a result is dropped, so workMode keeps the last known
                        // mode.
                        if (response.getResult() == null) return;
                        workMode.postValue(response.getResult());
                    }
                });
    }

    public MutableLiveData<Integer> updatedMode = new MutableLiveData<>();
    /**
     * updateWorkMode is not put into params here; the caller must put the same mode in the map so
     * that updatedMode matches what the server stored.
     */
    public void workModeSet(Map params, int updateWorkMode, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).workModeSet(params).
                enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel){
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t,response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Posts the argument, not server data, so observers see exactly the mode
                        // value the caller passed.
                        updatedMode.postValue(updateWorkMode);
                        // The toast appears only on the success path; failures show their message
                        // through toastNetOnFailLog instead.
                        ToastUtils.showShort(R.string.prompt_update_succeed);
                    }
                });
    }

}
