/*
 * Maps a charger's remote operations onto Retrofit calls, each returning an unsent Call of
 * BaseResponse that the caller executes or enqueues. Reads of a single setting are GETs with the
 * charger's ID as the chargerID query parameter. Each matching write is a POST taking a raw Map
 * body whose keys the caller must assemble, with an untyped Object payload in the reply. A few
 * POSTs return data: card activation yields a ReadCardModel, and the charge record, card list and
 * history queries send their filters in the body. Only the card list uses the v1 path prefix.
 */
package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.charger.BalanceModel;
import com.valroto.foxcloud.net.model.charger.CardNewlyModel;
import com.valroto.foxcloud.net.model.charger.CardsModel;
import com.valroto.foxcloud.net.model.charger.ChargeModeModel;
import com.valroto.foxcloud.net.model.charger.ChargeRecordModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.net.model.charger.LampModel;
import com.valroto.foxcloud.net.model.charger.ReadCardModel;
import com.valroto.foxcloud.net.model.charger.ScheduleModel;
import com.valroto.foxcloud.net.model.charger.SettingMaxCurrent;
import com.valroto.foxcloud.net.model.charger.WorkModeModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The two history methods share PlantHistoryModel with the device, EMS and battery history calls
 * in DeviceApi, so changing that model's shape affects all of them. Path strings have no leading
 * slash, so Retrofit appends them to the base URL's own path rather than resolving them from the
 * host root. Because bodies are plain Maps, the compiler checks neither key names nor value types.
 * A wrong key is serialized and sent exactly as written, and any rejection shows up only in the
 * server's reply.
 */
public interface ChargerApi {

    /**
     * 充电桩详情
     */
    @GET("dew/v0/charger/detail")
    Call<BaseResponse<ChargerModel>> chargerDetailGet(@Query("chargerID") String chargerID);

    /**
     * 获取模式
     */
    @GET("dew/v0/charger/workmode/get")
    Call<BaseResponse<WorkModeModel>> workModeGet(@Query("chargerID") String chargerID);

    /**
     * 设置模式
     */
    @POST("dew/v0/charger/workmode/set")
    Call<BaseResponse<Object>> workModeSet(@Body Map body);

    /**
     * 获取调度
     */
    @GET("dew/v0/charger/operate/get")
    Call<BaseResponse<ScheduleModel>> operateGet(@Query("chargerID") String chargerID);

    /**
     * 编辑调度
     */
    @POST("dew/v0/charger/operate/time/edit")
    Call<BaseResponse<Object>> operateEdit(@Body Map body);

    /**
     * 设置调度
     */
    @POST("dew/v0/charger/operate/set")
    Call<BaseResponse<Object>> operateSet(@Body Map body);

    /**
     * 删除调度
     */
    @POST("dew/v0/charger/operate/time/remove")
    Call<BaseResponse<Object>> timeRemove(@Body Map body);

    /**
     * 灯光状态
     */
    @GET("dew/v0/charger/lamp/get")
    Call<BaseResponse<LampModel>> lampGet(@Query("chargerID") String chargerID);

    /**
     * 设置灯光
     */
    @POST("dew/v0/charger/lamp/set")
    Call<BaseResponse<Object>> lampSet(@Body Map body);

    /**
     * 获取充电电流
     */
    @GET("dew/v0/charger/current/get")
    Call<BaseResponse<SettingMaxCurrent>> getCurrent(@Query("chargerID") String chargerID);

    /**
     * 设置充电电流
     */
    @POST("dew/v0/charger/current/set")
    Call<BaseResponse<Object>> currentSet(@Body Map body);

    /**
     * 获取充电模式
     */
    @GET("dew/v0/charger/chargemode/get")
    Call<BaseResponse<ChargeModeModel>> chargeModeGet(@Query("chargerID") String chargerID);

    /**
     * 设置充电模式
     */
    @POST("dew/v0/charger/chargemode/set")
    Call<BaseResponse<Object>> chargeModeSet(@Body Map body);

    /**
     * 获取余额
     */
    @GET("dew/v0/charger/balance/get")
    Call<BaseResponse<BalanceModel>> balanceGet(@Query("chargerID") String chargerID);

    /**
     * 设置余额
     */
    @POST("dew/v0/charger/balance/set")
    Call<BaseResponse<Object>> balanceSet(@Body Map body);

    /**
     * 获取新的已识别卡片
     */
    @GET("dew/v0/charger/cards/newly")
    Call<BaseResponse<CardNewlyModel>> cardNewly(@Query("chargerID") String chargerID);

    /**
     * 激活卡片
     */
    @POST("dew/v0/charger/card/activate")
    Call<BaseResponse<ReadCardModel>> cardActivate(@Body Map body);

    /**
     * 卡片绑定
     */
    @POST("dew/v0/charger/card/bind")
    Call<BaseResponse<Object>> cardBind(@Body Map body);

    /**
     * 设置循环名称
     */
    @POST("dew/v0/charger/cycle/name/set")
    Call<BaseResponse<Object>> cycleNameSet(@Body Map body);

    /**
     * 删除卡片
     */
    @POST("dew/v0/charger/card/delete")
    Call<BaseResponse<Object>> cardDelete(@Body Map body);

    /**
     * 查询充电记录
     */
    @POST("dew/v0/charger/charge/record")
    Call<BaseResponse<ChargeRecordModel>> getChargeRecord(@Body Map body);

    /**
     * 充电桩卡片列表
     */
    @POST("dew/v1/charger/cards")
    Call<BaseResponse<CardsModel>> chargerCards(@Body Map body);

    /**
     * get charger history raw data
     */
    @POST("dew/v0/charger/history/raw")
    Call<BaseResponse<PlantHistoryModel>> getDeviceHistoryRaw(@Body Map body);

    /**
     * get charger history report data
     */
    @POST("dew/v0/charger/history/report")
    Call<BaseResponse<PlantHistoryModel>> getDeviceHistoryReport(@Body Map body);

}
