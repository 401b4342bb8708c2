/*
 * Loads a charger's charging records and its card list as two independent requests. Each method
 * sends the caller's map through ChargerApi and stores a non-null result in its own LiveData,
 * chargeRecord or cards. Failures go to Utils.toastNetOnFailLog and leave the matching field
 * unchanged. The two requests share no state, so they can run in any order or at the same time.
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
import com.valroto.foxcloud.net.model.charger.CardsModel;
import com.valroto.foxcloud.net.model.charger.ChargeRecordModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ChargerRecordViewModel extends MyBaseViewModel {

    public ChargerRecordViewModel(Application application, Context context) {
        super(application, context);
    }

    public MutableLiveData<ChargeRecordModel> chargeRecord = new MutableLiveData<>();
    /**
     * The map is forwarded unchanged; any paging or filter keys are the caller's responsibility.
     */
    public void getChargeRecord(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                getChargeRecord(params).
                enqueue(new CallbackNext<BaseResponse<ChargeRecordModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ChargeRecordModel>> call,
                                          Throwable t, Response<BaseResponse<ChargeRecordModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ChargeRecordModel>> call,
                                             BaseResponse<ChargeRecordModel> response) {
                        // A reply without a result is skipped, so an empty page leaves the last
                        // records in chargeRecord.
                        if (response.getResult() == null) return;
                        // Unlike the other setters here, this uses setValue, which LiveData only
                        // allows on the main thread, so it relies on the callback being delivered
                        // there; each call dispatches at once and none are merged.
                        chargeRecord.setValue(response.getResult());
                    }
                });
    }

    public MutableLiveData<CardsModel> cards = new MutableLiveData<>();
    /**
     * Fetches the card list for the given map independently of getChargeRecord; its reply only
     * ever touches cards.
     */
    public void chargerCards(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                chargerCards(params).
                enqueue(new CallbackNext<BaseResponse<CardsModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<CardsModel>> call,
                                          Throwable t, Response<BaseResponse<CardsModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<CardsModel>> call,
                                             BaseResponse<CardsModel> response) {
                        // A null result is ignored, so cards keeps its previous list.
                        if (response.getResult() == null) return;
                        // postValue works from any thread, but two quick replies can collapse so
                        // that only the later list reaches observers.
                        cards.postValue(response.getResult());
                    }
                });
    }

}
