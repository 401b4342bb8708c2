/*
 * Manages the cards of one charger through five ChargerApi requests, each sent once and answered
 * asynchronously. chargerCards fills cardList, and cardNewly fills newCard with whatever the
 * server returns for a serial number. cardBind, cardActivate and cardDelete post their whole
 * BaseResponse into bindResult, activateResult and deleteResult. None of those three refreshes
 * cardList, so the screen must call chargerCards again to show the change. Failures go to
 * Utils.toastNetOnFailLog and leave the related LiveData unchanged.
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
import com.valroto.foxcloud.net.model.charger.CardNewlyModel;
import com.valroto.foxcloud.net.model.charger.CardsModel;
import com.valroto.foxcloud.net.model.charger.ReadCardModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.utils.KLog;

public class DeviceChargerCardActivityViewModel extends MyBaseViewModel {

    /**
     * 储存卡片列表
     * */
    public MutableLiveData<CardsModel> cardList = new MutableLiveData<>();
    /**
     * Passes both arguments straight to MyBaseViewModel and does nothing else.
     */
    public DeviceChargerCardActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    //cardNewly 响应数据
    public MutableLiveData<CardNewlyModel> newCard = new MutableLiveData<>();
    /**
     * Sends only the serial number; the reply lands in newCard and never in cardList, so it does
     * not change the displayed list.
     */
    public void cardNewly(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                cardNewly(sn).
                enqueue(new CallbackNext<BaseResponse<CardNewlyModel>>(dialogViewModel){
                    @Override
                    protected void onFail(Call<BaseResponse<CardNewlyModel>> call,
                                          Throwable t, Response<BaseResponse<CardNewlyModel>> response) {
                        Utils.toastNetOnFailLog(t,response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<CardNewlyModel>> call,
                                             BaseResponse<CardNewlyModel> response) {
                        // A null result is skipped, so newCard keeps its previous value rather
                        // than becoming null.
                        if (response.getResult() == null) return;
                        newCard.postValue(response.getResult());
                    }
                });
    }
    /**
     * cards 请求卡片list
     */
    public void chargerCards(Map params, DialogViewModel dialogViewModel) {
        // This is the only method that writes cardList, so it is the one to call after a bind,
        // activate or delete to bring the list up to date.
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                chargerCards(params).
                enqueue(new CallbackNext<BaseResponse<CardsModel>>(dialogViewModel){

                    @Override
                    protected void onFail(Call<BaseResponse<CardsModel>> call,
                                          Throwable t, Response<BaseResponse<CardsModel>> response) {
                        Utils.toastNetOnFailLog(t,response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<CardsModel>> call,
                                             BaseResponse<CardsModel> response) {
                        if (response.getResult() == null) return;
                        // The log line concatenates the model, so its output depends on
                        // CardsModel's toString.
                        KLog.i("获取到CardList:"+response.getResult());
                        // postValue may merge two quick replies, so observers see only the later
                        // list.
                        cardList.postValue(response.getResult());
                    }
                });
    }
    /**
     * cardBind 卡片绑定
     * */
    public MutableLiveData<BaseResponse<Object>> bindResult = new MutableLiveData<>();
    /**
     * The map is forwarded as built by the caller, and the whole response goes to bindResult so
     * the observer can inspect it.
     */
    public void cardBind(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                cardBind(params).
                enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel){
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call,
                                          Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t,response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call,
                                             BaseResponse<Object> response) {
                        // Posted without checking the result, so every successful reply, even one
                        // with an empty payload, reaches observers.
                        bindResult.postValue(response);
                    }
                });
    }

    /**
     * cardActivate 卡片激活
     * */
    public MutableLiveData<BaseResponse<ReadCardModel>> activateResult = new MutableLiveData<>();
    /**
     * Like cardBind, but the payload is typed as ReadCardModel, so the observer can read card data
     * from activateResult.
     */
    public void cardActivate(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                cardActivate(params).
                enqueue(new CallbackNext<BaseResponse<ReadCardModel>>(dialogViewModel){
                    @Override
                    protected void onFail(Call<BaseResponse<ReadCardModel>> call,
                                          Throwable t, Response<BaseResponse<ReadCardModel>> response) {
                        Utils.toastNetOnFailLog(t,response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReadCardModel>> call, BaseResponse<ReadCardModel> response) {
                        // The full response is posted with no null check, so observers must handle
                        // a missing ReadCardModel themselves.
                        activateResult.postValue(response);
                    }
                });
    }

    /**
     * cardDelete 删除卡片
     * */
    public MutableLiveData<BaseResponse<Object>> deleteResult = new MutableLiveData<>();
    /**
     * Deletes through the caller's map; cardList keeps the deleted card until chargerCards is
     * called again.
     */
    public void cardDelete(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                cardDelete(params).
                enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel){
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call,
                                          Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t,response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call,
                                             BaseResponse<Object> response) {
                        // Every successful reply is posted as it arrived, and the observer decides
                        // from the response whether the deletion took effect.
                        deleteResult.postValue(response);
                    }
                });
    }

}
