/*
 * Backs a carbon-reduction feature: it loads user info, carbon info, plants and projects, and
 * sends collect and exchange actions, all through UserService on the token client. Each public
 * method enqueues one asynchronous request and returns at once, so results reach the caller only
 * through the LiveData fields. The two action methods take a caller-built parameter map. The
 * loaders take no arguments apart from getProjectInfo's flag. No method triggers another, so a
 * caller that needs fresh data after an action must request it separately.
 */
package com.valroto.foxcloud.ui.viewModel.main.service;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.user.EnergyCarbonInfoModel;
import com.valroto.foxcloud.net.model.user.EnergyPlantsModel;
import com.valroto.foxcloud.net.model.user.EnergyProjectsModel;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/**
 * Each MutableLiveData below is filled by one request. Every failure only logs and leaves the last
 * published value in place.
 */
public class GreenTreeViewModel extends MyBaseViewModel {

    /**
     * Replaced only by getUserInfo, and only when its reply carries a result.
     */
    public MutableLiveData<UserInfoModel> userInfo = new MutableLiveData<>();

    /**
     * Written together with energyCarbonSummary from the same getEnergyCarbonInfo reply.
     */
    public MutableLiveData<EnergyCarbonInfoModel> energyCarbonInfo = new MutableLiveData<>();

    /**
     * Holds the very same object instance as energyCarbonInfo, so changing the model through one
     * field changes what the other holds.
     */
    public MutableLiveData<EnergyCarbonInfoModel> energyCarbonSummary = new MutableLiveData<>();

    /**
     * Filled only by getEnergyPlants.
     */
    public MutableLiveData<EnergyPlantsModel> energyPlants = new MutableLiveData<>();

    /**
     * Filled by getProjectInfo. Search and non-search calls write this same field, so whichever
     * reply arrives last wins.
     */
    public MutableLiveData<EnergyProjectsModel> energyProjects = new MutableLiveData<>();

    //兑换成功
    public MutableLiveData<Boolean> exchangeSuccess = new MutableLiveData<>(false);

    public GreenTreeViewModel(Application application, Context context) {
        super(application, context);
    }


    /**
     *  浇水
     * @param paramsMap
     * @param dialogViewModel
     */
    public void energyCarbonCollect(Map<String, Object> paramsMap, DialogViewModel dialogViewModel) {
        // The reply body is discarded, so nothing here tells an observer that the collect worked.
        // Only failures leave a trace, through the log helper.
        HttpRetrofitClientToken.getInstance()
                .create(UserService.class)
                .energyCarbonCollect(paramsMap)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> result) {
                        //do nothing
                    }
                });
    }


    /**
     * 减碳量兑换
     * @param paramsMap
     * @param dialogViewModel
     */
    public void energyCarbonExchange(Map<String, Object> paramsMap, DialogViewModel dialogViewModel) {
        // Sends the caller's parameter map as an exchange request. The response payload is typed
        // as Object and never read.
        HttpRetrofitClientToken.getInstance()
                .create(UserService.class)
                .energyCarbonExchange(paramsMap)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> result) {
                        // Success is signalled regardless of the body. Nothing in this class
                        // resets exchangeSuccess to false, and setValue dispatches even an
                        // unchanged value, so observers receive true again after each later
                        // successful exchange.
                        exchangeSuccess.setValue(true);
                    }
                });
    }

    public void getEnergyCarbonInfo(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(UserService.class)
                .getEnergyCarbonInfo()
                .enqueue(new CallbackNext<BaseResponse<EnergyCarbonInfoModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<EnergyCarbonInfoModel>> call, Throwable t, Response<BaseResponse<EnergyCarbonInfoModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<EnergyCarbonInfoModel>> call, BaseResponse<EnergyCarbonInfoModel> result) {
                        // Both fields are set in this order from one payload, and setValue
                        // notifies active observers synchronously. An observer of energyCarbonInfo
                        // therefore runs before energyCarbonSummary is updated.
                        if (null != result.getResult()) {
                         energyCarbonInfo.setValue(result.getResult());
                         energyCarbonSummary.setValue(result.getResult());
                        }
                    }
                });
    }


    /**
     * Uses the same single-request pattern as the other loaders, with the dialog view model only
     * handed to CallbackNext.
     */
    public void getEnergyPlants(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(UserService.class)
                .getEnergyPlants()
                .enqueue(new CallbackNext<BaseResponse<EnergyPlantsModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<EnergyPlantsModel>> call, Throwable t, Response<BaseResponse<EnergyPlantsModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<EnergyPlantsModel>> call, BaseResponse<EnergyPlantsModel> result) {
                        if (null != result.getResult()) {
                            energyPlants.setValue(result.getResult());
                        }
                    }
                });
    }



    /**
     * This class only forwards isSearch to getProjectInfo and treats the replies to both kinds of
     * call alike.
     */
    public void getProjectInfo(boolean isSearch, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(UserService.class)
                .getProjectInfo(isSearch)
                .enqueue(new CallbackNext<BaseResponse<EnergyProjectsModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<EnergyProjectsModel>> call, Throwable t, Response<BaseResponse<EnergyProjectsModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<EnergyProjectsModel>> call, BaseResponse<EnergyProjectsModel> result) {
                        // An empty reply, whether searched or not, leaves the previous projects
                        // model in place.
                        if (null != result.getResult()) {
                            energyProjects.setValue(result.getResult());
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(UserService.class)
                .getUserInfo()
                .enqueue(new CallbackNext<BaseResponse<UserInfoModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<UserInfoModel>> call, Throwable t, Response<BaseResponse<UserInfoModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<UserInfoModel>> call, BaseResponse<UserInfoModel> result) {
                        // A reply without a result is ignored just like a failure, so userInfo
                        // keeps its previous model.
                        if (null != result.getResult()) {
                            userInfo.setValue(result.getResult());
                        }
                    }
                });
    }
}
