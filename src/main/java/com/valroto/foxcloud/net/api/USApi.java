/*
 * Declares the ros-prefixed device endpoints: network, common args and settings, plus the backup
 * energy pool. Some requests use typed request objects and others use maps.
 */
package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.us.BackupRemainingModel;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkModel;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkRequest;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkSetRequest;
import com.valroto.foxcloud.net.model.us.SettingGetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingGetRequest;
import com.valroto.foxcloud.net.model.us.SettingSetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingSetRequest;
import com.valroto.foxcloud.net.model.us.SettingsGetModel;
import com.valroto.foxcloud.net.model.us.SettingsGetNewModel;
import com.valroto.foxcloud.net.model.us.USSettingGetModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Extends DeviceApi, so a USApi proxy also carries every inherited endpoint.
 */
public interface USApi extends DeviceApi {

    /**
     * Re-declaring the inherited method replaces it, so a USApi instance sends this request to the
     * ros/v1 path.
     */
    @Override
    @GET("ros/v1/device/category")
    Call<BaseResponse<DeviceCategoryModel>> getDeviceCategory(@Query("plantID") String plantID);

    /**
     * Network set and get use separate typed request classes.
     */
    @POST("ros/v0/device/network/set")
    Call<BaseResponse<Object>> setNetWork(@Body DeviceNetWorkSetRequest req);

    @POST("ros/v0/device/network/get")
    Call<BaseResponse<DeviceNetWorkModel>> getNetWork(@Body DeviceNetWorkRequest req);

    /**
     * Arg edit and query use separate typed request classes.
     */
    @POST("ros/v0/common/args/edit")
    Call<BaseResponse<Object>> deviceNameInfoSet(@Body SettingSetRequest req);

    @POST("ros/v0/common/args/query")
    Call<BaseResponse<SettingsGetModel>> deviceNameInfo(@Body SettingGetRequest req);

    /**
     * setSettingSet posts to the same path with a map body instead of this typed request.
     */
    @POST("ros/v1/device/setting/set")
    Call<BaseResponse<Object>> settingSetNew(@Body SettingSetNewRequest req);

    /**
     * 设置
     */
    @POST("ros/v1/device/setting/set")
    Call<BaseResponse<Object>> setSettingSet(@Body Map map);

    /**
     * getSettingGet hits this same path but parses the reply into USSettingGetModel.
     */
    @POST("ros/v1/device/setting/get")
    Call<BaseResponse<SettingsGetNewModel>> settingGetNew(@Body SettingGetNewRequest req);

    /**
     * 获取
     */
    @POST("ros/v1/device/setting/get")
    Call<BaseResponse<USSettingGetModel>> getSettingGet(@Body Map map);

    /**
     * 备用能量池
     */
    @POST("ros/v0/device/backup/energy")
    Call<BaseResponse<BackupRemainingModel>> getBackupEnergy(@Body Map map);
}
