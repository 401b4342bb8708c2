/*
 * Sends schedule changes for a charger through ChargerApi and reports both kinds of outcome on one
 * shared LiveData. operateEdit and operateSet differ only in the endpoint they call. Each passes
 * its query map unchanged and, on success, posts the whole BaseResponse to operateResult. Failures
 * go to Utils.toastNetOnFailLog and leave operateResult untouched.
 */
package com.valroto.foxcloud.ui.viewModel.main.charger;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ChargerApi;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ScheduleSettingViewModel extends MyBaseViewModel {
    /**
     * Shared by operateEdit and operateSet, so an observer cannot tell which call produced a
     * value. If both finish before the main thread delivers, postValue keeps only the later
     * response.
     */
    public MutableLiveData<BaseResponse<Object>> operateResult  = new MutableLiveData<>();
    public ScheduleSettingViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Calls ChargerApi.operateEdit with queryMap. It returns immediately and reports later through
     * operateResult.
     */
    public void operateEdit(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .operateEdit(queryMap)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> baseResponse) {
                        operateResult.postValue(baseResponse);
                    }
                });
    }
    /**
     * Same flow as operateEdit but against ChargerApi.operateSet, writing to the same
     * operateResult.
     */
    public void operateSet(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .operateSet(queryMap)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> baseResponse) {
                        operateResult.postValue(baseResponse);
                    }
                });
    }
}
