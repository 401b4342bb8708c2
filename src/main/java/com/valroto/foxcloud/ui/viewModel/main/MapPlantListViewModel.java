/*
 * Fetches the plant list through PlantApi and exposes the whole response envelope to observers
 * through plantList. queryPlantList is asynchronous: it returns at once, and the LiveData changes
 * later, only when the call succeeds with a non-null result.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.model.plant.PlantListModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class MapPlantListViewModel extends MyBaseViewModel {

    /**
     * Holds the full BaseResponse rather than just its result. It stays null until the first
     * successful query.
     */
    public MutableLiveData<BaseResponse<PlantListModel>> plantList = new MutableLiveData<>();

    public MapPlantListViewModel(Application application, Context context) {
        super(application, context);
    }

    public void queryPlantList(Map map,DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(PlantApi.class)
                .getPlantList(map)
                .enqueue(new CallbackNext<BaseResponse<PlantListModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PlantListModel>> call, Throwable t, Response<BaseResponse<PlantListModel>> response) {
                        // Failures are only logged, so plantList keeps its previous value and the
                        // screen shows no change or message.
                        Utils.printNetOnFailLog(t, response);
                    }
                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantListModel>> call, BaseResponse<PlantListModel> response) {
                        // A success with no result leaves plantList untouched, so observers are
                        // never handed an envelope whose result is null.
                        if (response.getResult() == null) return;
                        plantList.setValue(response);
                    }
                });
    }

}
