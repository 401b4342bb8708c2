/*
 * Fetches and changes a charger's settings through ChargerApi and publishes each server reply on
 * its own MutableLiveData for the screen to observe. Every public method follows the same path: it
 * takes the client from HttpRetrofitClientToken, builds ChargerApi, enqueues the call, and lets a
 * CallbackNext subclass route the outcome. The getters take a serial number and publish the result
 * model. The setters take a query map and publish the whole BaseResponse. On failure the throwable
 * and any response go to Utils.toastNetOnFailLog and no LiveData changes, so observers only see
 * successful replies.
 */
package com.valroto.foxcloud.ui.viewModel.main.charger;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ChargerApi;
import com.valroto.foxcloud.net.model.charger.BalanceModel;
import com.valroto.foxcloud.net.model.charger.LampModel;
import com.valroto.foxcloud.net.model.charger.SettingMaxCurrent;
import com.valroto.foxcloud.net.model.charger.WorkModeModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class DeviceChargerSettingActivityViewModel extends MyBaseViewModel {
    /**
     * Holds the last non-null work-mode model from workModeGet and stays empty until one arrives.
     */
    public MutableLiveData<WorkModeModel> workModeLiveData  = new MutableLiveData<>();
    /**
     * Receives the whole response of currentSet, not only its result, so the observer gets
     * everything the reply carries.
     */
    public MutableLiveData<BaseResponse<Object>> currentSetResult  = new MutableLiveData<>();

    /**
     * balanceLiveData is filled only by balanceGet, and balanceSetResult only by balanceSet. A
     * successful set does not refresh balanceLiveData, so the screen must call balanceGet again to
     * show the stored value.
     */
    public MutableLiveData<BalanceModel>  balanceLiveData =  new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> balanceSetResult  = new MutableLiveData<>();

    /**
     * Lamp pair with the same split as the balance pair: lampGet fills lampLiveData and lampSet
     * fills lampSetResult, independently of each other.
     */
    public MutableLiveData<LampModel> lampLiveData =  new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> lampSetResult  = new MutableLiveData<>();
    /**
     * Filled by getMaxCurrent. Unlike the other model holders, it can receive null, because that
     * method posts the result without a null check.
     */
    public MutableLiveData<SettingMaxCurrent> maxCurrentLiveData = new MutableLiveData<>();

    public DeviceChargerSettingActivityViewModel(Application application, Context context) {
        super(application, context);
    }


    private void rotateImage(View view , boolean isUp){
        Animation rotate;
        if (isUp){
            rotate =  AnimationUtils.loadAnimation(getApplication(), R.anim.rotate_image_180_360);
        }else {
            rotate =  AnimationUtils.loadAnimation(getApplication(), R.anim.rotate_image_360_180);
        }
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
    }

    /**
     * Requests the balance setting of charger sn asynchronously. The method returns at once, and
     * balanceLiveData changes later through postValue, and only on success.
     */
    public void balanceGet(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .balanceGet(sn)
                .enqueue(new CallbackNext<BaseResponse<BalanceModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<BalanceModel>> call, Throwable t, Response<BaseResponse<BalanceModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BalanceModel>> call, BaseResponse<BalanceModel> baseResponse) {
                        // A reply without a result is dropped, so observers keep the previous
                        // model instead of receiving null.
                        if (baseResponse.getResult() == null) return;
                        balanceLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Passes queryMap unchanged as the request parameters, so the caller must build the keys that
     * ChargerApi.balanceSet sends.
     */
    public void balanceSet(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .balanceSet(queryMap)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> baseResponse) {
                        // Posts the response even when its result is null, so every successful
                        // reply reaches the observer. If two replies are posted before the main
                        // thread delivers them, observers see only the later one.
                        balanceSetResult.postValue(baseResponse);
                    }
                });
    }



    /**
     * Same flow as balanceSet against ChargerApi.currentSet, with the outcome reported on
     * currentSetResult.
     */
    public void currentSet(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .currentSet(queryMap)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> baseResponse) {
                        currentSetResult.postValue(baseResponse);
                    }
                });
    }

    /**
     * Calls ChargerApi.getCurrent, whose result type is SettingMaxCurrent, and reports on
     * maxCurrentLiveData.
     */
    public void getMaxCurrent (String sn,DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .getCurrent(sn)
                .enqueue(new CallbackNext<BaseResponse<SettingMaxCurrent>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<SettingMaxCurrent>> call, Throwable t, Response<BaseResponse<SettingMaxCurrent>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SettingMaxCurrent>> call, BaseResponse<SettingMaxCurrent> baseResponse) {
                        // There is no null check here, so a reply without a result posts null and
                        // observers must handle it.
                        maxCurrentLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Loads the lamp setting of charger sn. Only a non-null result reaches lampLiveData.
     */
    public void lampGet(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .lampGet(sn)
                .enqueue(new CallbackNext<BaseResponse<LampModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<LampModel>> call, Throwable t, Response<BaseResponse<LampModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<LampModel>> call, BaseResponse<LampModel> baseResponse) {
                        // An empty result is ignored so the last shown lamp state survives.
                        if (baseResponse.getResult() == null)return;
                        lampLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Sends queryMap unchanged to ChargerApi.lampSet. lampLiveData is not updated afterwards.
     */
    public void lampSet(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .lampSet(queryMap)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> baseResponse) {
                        // The full response is posted whatever its result holds, so checking the
                        // outcome is left to the observer.
                        lampSetResult.postValue(baseResponse);
                    }
                });
    }

    /**
     * Loads the work mode of charger sn and publishes a non-null result on workModeLiveData.
     */
    public void workModeGet(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ChargerApi.class)
                .workModeGet(sn)
                .enqueue(new CallbackNext<BaseResponse<WorkModeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<WorkModeModel>> call, Throwable t, Response<BaseResponse<WorkModeModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<WorkModeModel>> call, BaseResponse<WorkModeModel> baseResponse) {
                        // A missing result leaves workModeLiveData unchanged rather than clearing
                        // it.
                        if (baseResponse.getResult() == null)return;
                        workModeLiveData.postValue(baseResponse.getResult());
                    }
                });
    }
}
