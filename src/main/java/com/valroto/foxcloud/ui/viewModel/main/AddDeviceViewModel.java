/*
 * Drives adding a monitoring device: it identifies the device from two strings, recognizes a
 * device from an uploaded photo, adds it, and links a plant to the device or to a user. Each
 * method enqueues one request through HttpRetrofitClientToken and reports success through its own
 * LiveData. The two identify methods call the same endpoint, and so do the two relate methods.
 * They differ only in the LiveData they fill, so separate flows on one screen can observe them
 * apart. Failures in every method show a toast and leave the LiveData unchanged.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.api.LongTimeApi;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.net.model.micro.MicroRecognizeList;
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

public class AddDeviceViewModel extends MyBaseViewModel {
    //添加监控设备结果
    public MutableLiveData<Boolean> addDeviceResult;
    /**
     * Filled only from checkDeviceType; it starts with no value.
     */
    public MutableLiveData<DeviceIdentifyModel> deviceIdentify = new MutableLiveData<>();
    /**
     * Filled only from checkUserDeviceType, which makes the same getDeviceIdentify request.
     */
    public MutableLiveData<DeviceIdentifyModel> userDeviceIdentify = new MutableLiveData<>();
    /**
     * Holds the whole response from plantMicroRecognize, but only when its result is non-null.
     */
    public MutableLiveData<BaseResponse<MicroRecognizeList>> microRecognizeResult;
    public MutableLiveData<Boolean> plantRelateResult;
    public MutableLiveData<Boolean> userPlantRelateResult;

    /**
     * The three Boolean results start false. This class only ever sets them to true and never
     * resets them, so a reused instance keeps reporting true after the first success.
     */
    public AddDeviceViewModel(Application application, Context context) {
        super(application, context);
        addDeviceResult = new MutableLiveData<>(false);
        plantRelateResult = new MutableLiveData<>(false);
        userPlantRelateResult = new MutableLiveData<>(false);
        microRecognizeResult = new MutableLiveData<>();
    }

    /**
     * 添加监控设备
     */
    public void addDevice(Map map, DialogViewModel dialog) {
        // plantAddDevice takes the caller's raw Map unchanged. postValue is used, so the value is
        // delivered on the main thread whichever thread the callback runs on.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).plantAddDevice(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                addDeviceResult.postValue(true);
            }
        });
    }

    /**
     * check设备类型
     */
    public void checkDeviceType(String pn, String ds, DialogViewModel dialog) {
        // pn and ds are passed as is to getDeviceIdentify. A null result is dropped, so observers
        // see nothing for it.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceIdentify(pn, ds).enqueue(new CallbackNext<BaseResponse<DeviceIdentifyModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceIdentifyModel>> call, Throwable t, Response<BaseResponse<DeviceIdentifyModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceIdentifyModel>> call, BaseResponse<DeviceIdentifyModel> response) {
                if (response.getResult() == null) return;
                deviceIdentify.postValue(response.getResult());
            }
        });
    }
    /**
     * check用户设备类型
     */
    public void checkUserDeviceType(String pn, String ds, DialogViewModel dialog) {
        // Same request as checkDeviceType; only the target LiveData differs.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceIdentify(pn, ds).enqueue(new CallbackNext<BaseResponse<DeviceIdentifyModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceIdentifyModel>> call, Throwable t, Response<BaseResponse<DeviceIdentifyModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceIdentifyModel>> call, BaseResponse<DeviceIdentifyModel> response) {
                if (response.getResult() == null) return;
                userDeviceIdentify.postValue(response.getResult());
            }
        });
    }
    /**
     *扫描小机照片
     */
    public void plantMicroRecognize(String filePath, String type, DialogViewModel dialog) throws IOException, NoSuchAlgorithmException {
        // The photo goes in a form part named "file", not "attachment" as in the other uploads,
        // and no digest part is sent. type must be a parseable media type string.
        File file = new File(filePath);
        RequestBody microImg = RequestBody.create(MediaType.parse(type), file);

        //创建MultipartBody.Part
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), microImg);
        // Sent through LongTimeApi rather than DeviceApi or PlantApi.
        HttpRetrofitClientToken.getInstance().create(LongTimeApi.class).plantMicroRecognize(body).enqueue(new CallbackNext<BaseResponse<MicroRecognizeList>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<MicroRecognizeList>> call, Throwable t, Response<BaseResponse<MicroRecognizeList>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<MicroRecognizeList>> call, BaseResponse<MicroRecognizeList> response) {
                // setValue is used here, unlike the postValue calls elsewhere in this class, so
                // this callback must run on the main thread.
                if (response.getResult() == null) return;
                microRecognizeResult.setValue(response);
            }
        });
    }

    /**
     * 添加电站和监控设备关联
     */
    public void plantRelate( Map map, DialogViewModel dialog) {
        // Posts true for any successful response; the map decides on the server side which link is
        // made.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).plantRelate(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                plantRelateResult.postValue(true);
            }
        });
    }
    /**
     * 添加电站和用户的关联
     */
    public void userPlantRelate( Map map, DialogViewModel dialog) {
        // Identical request to plantRelate; the success goes to userPlantRelateResult instead.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).plantRelate(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                userPlantRelateResult.postValue(true);
            }
        });
    }
}
