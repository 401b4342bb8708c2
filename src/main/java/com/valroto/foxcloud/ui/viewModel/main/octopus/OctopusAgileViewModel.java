/*
 * Checks a plant's Octopus setup for a region, reads the plant's Agile model, and saves plant,
 * region and API key, each as one asynchronous call through the token Retrofit client. Read
 * results are unwrapped into agileModel and octopusCheck, while the save outcome goes whole into
 * setResult, failures included. Request bodies are built as typed objects from the method
 * arguments rather than as maps. The calls share no state besides the LiveData fields and need no
 * particular order.
 */
package com.valroto.foxcloud.ui.viewModel.main.octopus;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusCheckModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusCheckRequest;
import com.valroto.foxcloud.net.model.octopus.PlantOctopusAgileModel;
import com.valroto.foxcloud.net.model.octopus.PlantOctopusRequest;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class OctopusAgileViewModel extends MyBaseViewModel {
    public MutableLiveData<PlantOctopusAgileModel> agileModel = new MutableLiveData<>();
    /**
     * Raw BaseResponse: set on success, and on failure to the error body or to null, so a null
     * value means no response arrived or its body could not be read.
     */
    public MutableLiveData<BaseResponse> setResult = new MutableLiveData<>();
    public MutableLiveData<DeviceOctopusCheckModel> octopusCheck = new MutableLiveData<>();

    public OctopusAgileViewModel(Application application, Context context) {
        super(application, context);
    }

    public void deviceOctopusCheck(String plantId, String region, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceOctopusCheck(new DeviceOctopusCheckRequest(plantId, region))
                .enqueue(new CallbackNext<BaseResponse<DeviceOctopusCheckModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<DeviceOctopusCheckModel>> call, Throwable e, Response<BaseResponse<DeviceOctopusCheckModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceOctopusCheckModel>> call, BaseResponse<DeviceOctopusCheckModel> response) {
                        // A missing result leaves octopusCheck unchanged, so an observer sees no
                        // update for an empty check.
                        if (response.getResult() == null) return;
                        octopusCheck.setValue(response.getResult());
                    }
                });

    }

    public void plantGetOctopusAgileModel(String plantId, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .plantGetOctopusAgileModel(plantId)
                .enqueue(new CallbackNext<BaseResponse<PlantOctopusAgileModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantOctopusAgileModel>> call, Throwable e, Response<BaseResponse<PlantOctopusAgileModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantOctopusAgileModel>> call, BaseResponse<PlantOctopusAgileModel> response) {
                        // As with the check, an empty model is dropped and any earlier agileModel
                        // value stays in place.
                        if (response.getResult() == null) return;
                        agileModel.setValue(response.getResult());
                    }
                });

    }

    public void plantSetOctopusAgileModel(String plantId, String region, String apiKey, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .plantSetOctopusAgileModel(new PlantOctopusRequest(plantId, region, apiKey))
                .enqueue(new CallbackNext<BaseResponse>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse> call, Throwable e, Response<BaseResponse> response) {
                        // The base CallbackNext failure handling runs first, in place of the
                        // Utils.toastNetOnFailLog call the other methods use, and then the outcome
                        // is published.
                        super.onFail(call, e, response);
                        // no response on network errors
                        setResult.setValue(response != null ? response.body() : null);

                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse> call, BaseResponse response) {
                        // Success and failure both write setResult, so a single observer handles
                        // every outcome of a save.
                        setResult.setValue(response);
                    }
                });

    }
}
