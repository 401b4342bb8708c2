/*
 * Declares the Retrofit calls for a battery's readings and settings. Each method returns an unsent
 * Call whose reply is wrapped in BaseResponse, and nothing reaches the network until the caller
 * executes or enqueues it. Reads are GETs keyed by a query parameter. Every write is a POST whose
 * raw Map body is serialized by the Retrofit instance's converter, so the keys the caller puts in
 * that map are the request contract.
 */
package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.net.model.battery.BatteryExpectedLifeModel;
import com.valroto.foxcloud.net.model.battery.BatteryHealthModel;
import com.valroto.foxcloud.net.model.battery.BatteryRealtimeModel;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupModel;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupStatusModel;
import com.valroto.foxcloud.net.model.battery.MinSocModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BatteryApi {

    /**
     * The deviceId argument is sent under the query key batteryID here and in getHealth and
     * getExpectedLife. The warmup, time and soc reads send it as deviceID instead.
     */
    @GET("dew/v0/battery/data/realtime")
    Call<BaseResponse<BatteryRealtimeModel>> getRealtime(@Query("batteryID") String deviceId);

    @GET("dew/v0/battery/health")
    Call<BaseResponse<BatteryHealthModel>> getHealth(@Query("batteryID") String deviceId);

    @GET("dew/v0/battery/expected/life")
    Call<BaseResponse<BatteryExpectedLifeModel>> getExpectedLife(@Query("batteryID") String deviceId);

    @GET("dew/v0/battery/warmup/get")
    Call<BaseResponse<BatteryWarmupModel>> getWarmup(@Query("deviceID") String deviceId);

    @POST("dew/v0/battery/warmup/set")
    Call<BaseResponse<Object>> setWarmup(@Body Map params);

    /**
     * Takes two identifiers. The deviceSN argument goes out under the query key deviceID, next to
     * plantID.
     */
    @GET("dew/v0/plant/battery/status")
    Call<BaseResponse<BatteryWarmupStatusModel>> getWarmupStatus(@Query("plantID") String plantID, @Query("deviceID") String deviceSN);

    @POST("dew/v0/battery/warmup/remind/set")
    Call<BaseResponse<Object>> setWarmupRemind(@Body Map params);

    @GET("dew/v0/battery/time/get")
    Call<BaseResponse<BatteryChargingTimeModel>> getBatteryTime(@Query("deviceID") String deviceId);

    @POST("dew/v0/battery/time/set")
    Call<BaseResponse<Object>> setBatteryTime(@Body Map params);

    @GET("dew/v0/battery/soc/get")
    Call<BaseResponse<MinSocModel>> getBatterySoc(@Query("deviceID") String deviceId);

    @POST("dew/v0/battery/soc/set")
    Call<BaseResponse<Object>> setBatterySoc(@Body Map params);

}
