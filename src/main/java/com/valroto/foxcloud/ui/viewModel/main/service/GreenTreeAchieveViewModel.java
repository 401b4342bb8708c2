/*
 * Fetches the user's energy carbon history and exposes it as LiveData. getEnergyCarbonHistory
 * takes no request parameters and enqueues the UserService call on the token client. The callback
 * logs failures through a utility and publishes the payload only when one is present.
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
import com.valroto.foxcloud.net.model.user.EnergyCarbonHistoryModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class GreenTreeAchieveViewModel extends MyBaseViewModel {

    /**
     * Holds the unwrapped history model. It stays empty until the first reply with a non-null
     * result and is not cleared on failure.
     */
    public MutableLiveData<EnergyCarbonHistoryModel> energyCarbonHistory = new MutableLiveData<>();

    public GreenTreeAchieveViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Returns immediately because the request is enqueued. The dialogViewModel is only handed to
     * CallbackNext.
     */
    public void getEnergyCarbonHistory(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
        .create(UserService.class)
                .getEnergyCarbonHistory()
                .enqueue(new CallbackNext<BaseResponse<EnergyCarbonHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<EnergyCarbonHistoryModel>> call, Throwable t, Response<BaseResponse<EnergyCarbonHistoryModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<EnergyCarbonHistoryModel>> call, BaseResponse<EnergyCarbonHistoryModel> result) {
                        // A null payload skips setValue, so a repeated call that returns nothing
                        // keeps the earlier history for observers.
                        if (null != result.getResult()) {
                            energyCarbonHistory.setValue(result.getResult());
                        }
                    }
                });
    }
}
