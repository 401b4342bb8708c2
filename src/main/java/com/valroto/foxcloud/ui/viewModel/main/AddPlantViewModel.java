/*
 * Backs the create and edit plant screens. It uploads a plant picture and remembers the returned
 * file ID, creates or updates a plant from a caller-built Map, loads an existing plant's detail,
 * and fetches the countries/time zones, currencies and agents used to fill the form. Create and
 * update both report into createPlantResult, which is exposed through getmCreatePlant. Country and
 * currency go through HttpRetrofitClient, and the rest through HttpRetrofitClientToken. Every
 * request is asynchronous and hands the caller's DialogViewModel to CallbackNext.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClient;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.CurrencyModel;
import com.valroto.foxcloud.net.model.TimezonesModel;
import com.valroto.foxcloud.net.model.plant.PlantAttachmentPicModel;
import com.valroto.foxcloud.net.model.plant.PlantDetailModel;
import com.valroto.foxcloud.net.model.user.AgentModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.utils.KLog;

public class AddPlantViewModel extends MyBaseViewModel {

    /**
     * Holds 1 until an upload succeeds. Code that reads it right after attachmentUpload returns,
     * before the callback, gets the old value.
     */
    public Long fileId = 1L;
    //电站详情
    public MutableLiveData<BaseResponse<PlantDetailModel>> plantDetail = new MutableLiveData<>();
    //创建电站结果
    private MutableLiveData<BaseResponse<Object>> createPlantResult = new MutableLiveData<>();
    //国家结果
    public MutableLiveData<TimezonesModel> countries = new MutableLiveData<>();
    //国家货币
    public MutableLiveData<CurrencyModel> currency = new MutableLiveData<>();
    //代理商
    public MutableLiveData<AgentModel> agents = new MutableLiveData<>();

    public AddPlantViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * 上传电站图片
     */
    public void attachmentUpload(String filePath, String type, DialogViewModel dialog) throws NoSuchAlgorithmException, IOException {
        // type must be a parseable media type string. If Md5Util.getMD5 throws, the exception
        // propagates and no request is made.
        File file = new File(filePath);
        // The Md5Util.getMD5 result for filePath is sent as a separate token part next to the
        // file.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Md5Util.getMD5(filePath));
        RequestBody headImg = RequestBody.create(MediaType.parse(type), file);

        //创建MultipartBody.Part
        MultipartBody.Part body = MultipartBody.Part.createFormData("attachment", file.getName(), headImg);
        // The file goes in the "attachment" form part, matching the user head-image upload, but
        // through PlantApi.plantAttachmentUpload.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).plantAttachmentUpload(body, token)
                .enqueue(new CallbackNext<BaseResponse<PlantAttachmentPicModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantAttachmentPicModel>> call, Throwable t, Response<BaseResponse<PlantAttachmentPicModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantAttachmentPicModel>> call, BaseResponse<PlantAttachmentPicModel> response) {
                        if (response.getResult() == null) return;
                        // Overwritten on every successful upload, so only the last picture's ID is
                        // kept.
                        fileId = response.getResult().getFileID();
                        // Logs the status code, message and server file path; nothing else reads
                        // the file path.
                        KLog.i("code: " + response.getErrno() + ", " + response.getMsg() + ", filepath: " + response.getResult().getFilePath());
                    }
                });
    }

    /**
     * 创建电站
     */
    public void createPlant(Map map, DialogViewModel dialog) {
        // The whole response is stored, so the observer of getmCreatePlant must check its status.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).createPlant(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // updatePlant writes into this same LiveData, so one observer serves both create
                // and edit.
                createPlantResult.setValue(response);
            }
        });
    }

    /**
     * 获取代理商
     */
    public void getAgents(DialogViewModel dialog) {
        // A null result is ignored; agents is posted only with a real model.
        HttpRetrofitClientToken.getInstance().create(UserService.class).getAgents().enqueue(new CallbackNext<BaseResponse<AgentModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<AgentModel>> call, Throwable t, Response<BaseResponse<AgentModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<AgentModel>> call, BaseResponse<AgentModel> response) {
                if (response.getResult() == null) return;
                // postValue delivers the model on the main thread regardless of the callback's
                // thread.
                agents.postValue(response.getResult());
            }
        });
    }

    /**
     * 获取国家和时区
     */
    public void getCountries(String timezone, DialogViewModel dialog) {
        // Same timeZones endpoint as LoginViewModel.timeZones, but through HttpRetrofitClient.
        HttpRetrofitClient.getInstance().create(UserService.class).timeZones(timezone).enqueue(new CallbackNext<BaseResponse<TimezonesModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<TimezonesModel>> call, Throwable t, Response<BaseResponse<TimezonesModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<TimezonesModel>> call, BaseResponse<TimezonesModel> response) {
                // No null check, so a success without a result posts null and observers must allow
                // for it.
                countries.postValue(response.getResult());
            }
        });
    }

    /**
     * 获取国家货币
     */
    public void getCurrency(DialogViewModel dialog) {
        // Takes no parameters; the whole currency list comes back in one CurrencyModel.
        HttpRetrofitClient.getInstance().create(UserService.class).getCurrency().enqueue(new CallbackNext<BaseResponse<CurrencyModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<CurrencyModel>> call, Throwable t, Response<BaseResponse<CurrencyModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<CurrencyModel>> call, BaseResponse<CurrencyModel> response) {
                // Like countries, this may post null when the result is missing.
                currency.postValue(response.getResult());
            }
        });
    }

    /**
     * 创建电站成功结果
     */
    public MutableLiveData<BaseResponse<Object>> getmCreatePlant() {
        // Returns the mutable holder, shared by createPlant and updatePlant.
        return createPlantResult;
    }

    /**
     * 获取电站信息
     */
    public void queryPlantDetail(String id, DialogViewModel dialog) {
        // id is passed as is to getPlantDetail. Both outcomes write into plantDetail, so the
        // observer sees either the detail or the failed response.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).getPlantDetail(id).enqueue(new CallbackNext<BaseResponse<PlantDetailModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<PlantDetailModel>> call, Throwable t, Response<BaseResponse<PlantDetailModel>> response) {
                // The null check is here because the failure path can arrive without a response;
                // the body set next may still be null for an error response.
                if (response != null) {
                    plantDetail.setValue(response.body());
                }
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantDetailModel>> call, BaseResponse<PlantDetailModel> response) {
                // A success with a null result is dropped, so plantDetail then keeps its old
                // value.
                if (response.getResult() == null) return;
                plantDetail.setValue(response);
            }
        });
    }

    /**
     * 修改电站
     */
    public void updatePlant(Map map, DialogViewModel dialog) {
        // Takes the same kind of Map as createPlant and is toasted on failure the same way.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).updatePlant(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // Reuses createPlantResult, so the screen cannot tell an update from a create by
                // this value alone.
                createPlantResult.setValue(response);
            }
        });
    }
}
