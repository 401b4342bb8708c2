/*
 * Declares the Retrofit endpoints for plant overview, plant lists, plant detail, alarms, history,
 * diagnosis and micro-inverter layouts. Each method only builds a Call<BaseResponse<T>>, and
 * nothing is sent until the caller executes or enqueues it. GET endpoints take their inputs as
 * @Query values, and Retrofit omits a query parameter whose String value is null. POST endpoints
 * send a raw Map body, which is written out by whatever converter the Retrofit instance was built
 * with. Relative paths are resolved against that instance's base URL, while paths that begin with
 * "/" resolve from the host root and drop any path the base URL carries.
 */
package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.ModuleCheckModel;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.net.model.micro.MicroLayoutGet;
import com.valroto.foxcloud.net.model.micro.MicroRecognizeList;
import com.valroto.foxcloud.net.model.micro.MicroResultModel;
import com.valroto.foxcloud.net.model.plant.OverviewSearchListModel;
import com.valroto.foxcloud.net.model.plant.PlantAssociatedPath;
import com.valroto.foxcloud.net.model.plant.PlantAttachmentPicModel;
import com.valroto.foxcloud.net.model.plant.PlantCardModel;
import com.valroto.foxcloud.net.model.plant.PlantChargerQuickSettingsModel;
import com.valroto.foxcloud.net.model.plant.PlantDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantDevicesQuickSettingsModel;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.plant.PlantEnergyFlowInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantEnergyInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantFlowTypeModel;
import com.valroto.foxcloud.net.model.plant.PlantGreenEnergyModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.plant.PlantListModel;
import com.valroto.foxcloud.net.model.plant.PlantMicroHistoryModel;
import com.valroto.foxcloud.net.model.plant.PlantOverviewModel;
import com.valroto.foxcloud.net.model.plant.PlantQuantityModel;
import com.valroto.foxcloud.net.model.plant.PlantWorkModeModel;
import com.valroto.foxcloud.net.model.warning.DeviceWarningHistoryModel;
import com.valroto.foxcloud.net.model.warning.PlantWarningCurrentModel;
import com.valroto.foxcloud.net.model.warning.PlantWarningHistoryModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 接口 - 电站
 */
public interface PlantApi {
    //电站总览
    @GET("dew/v0/plant/overview")
    Call<BaseResponse<PlantOverviewModel>> getPlantOverview();

    //总览-搜索电站列表
    @GET("dew/v0/plant/search")
    Call<BaseResponse<OverviewSearchListModel>> getOverviewSearchList(@Query("content") String content);

    //电站详情
    @GET("dew/v0/plant/detail")
    Call<BaseResponse<PlantDetailModel>> getPlantDetail(@Query("plantID") String plantID);

    //设备总览
    @GET("dew/v0/plant/device/overview")
    Call<BaseResponse<DeviceOverviewModel>> getPlantDeviceOverview(@Query("plantID") String plantID, @Query("type") String deviceCode);

    //电站列表droplist
    @GET("dew/v2/plant/droplist")
    Call<BaseResponse<PlantDropListModel>> getPlantDropList(@Query("pageEnable") boolean pageEnable, @Query("page") int page, @Query("size") int size);

    /**
     * The plant list takes its criteria in the request body map rather than as query parameters,
     * so every key the caller puts in the map is sent unchanged.
     */
    @POST("dew/v0/plant/list")
    Call<BaseResponse<PlantListModel>> getPlantList(@Body Map map);

    //电站绿色能源通告
    @GET("dew/v0/plant/green/energy")
    Call<BaseResponse<PlantGreenEnergyModel>> getPlantGreenEnergy(@Query("plantID") String plantID);

    /**
     * Uses the same single plantID query as the other per-plant GET lookups; a null id drops the
     * parameter from the URL instead of sending an empty value.
     */
    @GET("dew/v0/plant/workmode")
    Call<BaseResponse<PlantWorkModeModel>> getPlantWorkMode(@Query("plantID") String plantID);

    //电站关联设备路径
    @GET("dew/v0/plant/relate/path")
    Call<BaseResponse<PlantAssociatedPath>> getPlantRelatePath(@Query("plantID") String plantID);

    /**
     * Create, update and delete all return BaseResponse<Object>, so any data in the reply is not
     * bound to a model class, and callers can rely only on the envelope fields of BaseResponse.
     */
    @POST("dew/v0/plant/create")
    Call<BaseResponse<Object>> createPlant(@Body Map map);

    /**
     * Takes the same kind of untyped map as createPlant; which keys identify the plant being
     * changed is decided by the caller.
     */
    @POST("dew/v0/plant/update")
    Call<BaseResponse<Object>> updatePlant(@Body Map map);

    /**
     * Deletion is a POST with a map body, not an HTTP DELETE, so the plant to remove must be named
     * inside the map.
     */
    @POST("dew/v0/plant/delete")
    Call<BaseResponse<Object>> deletePlant(@Body Map map);

    //电站已关联的设备
    @GET("dew/v0/plant/little/card")
    Call<BaseResponse<PlantCardModel>> getPlantCard(@Query("plantID") String plantID, @Query("color") String color);

    /**
     * 小卡片用电能耗图
     */
    @POST("dew/v0/plant/energy/info")
    Call<BaseResponse<PlantEnergyInfoModel>> plantEnergyInfo(@Body Map map);

    /**
     * 快速设置-关联电站
     */
    @POST("dew/v0/plant/relate")
    Call<BaseResponse<Object>> plantRelate(@Body Map map);

    //电站能量流图
    @GET("dew/v0/plant/flow/info")
    Call<BaseResponse<PlantEnergyFlowInfoModel>> getPlantEnergyFlowInfo(@Query("plantID") String plantID);

    /**
     * Shares the per-plant plantID query with getPlantEnergyFlowInfo just above, but it is a
     * separate request that is parsed into its own model.
     */
    @GET("dew/v0/plant/flow/type")
    Call<BaseResponse<PlantFlowTypeModel>> getPlantFlowType(@Query("plantID") String plantID);

    //快速设置 - ems/hems
    @GET("dew/v0/plant/devices")
    Call<BaseResponse<PlantDevicesQuickSettingsModel>> plantDevicesQuickSettings(@Query("plantID") String plantID);

    /**
     * Charger counterpart of plantDevicesQuickSettings: same plantID query, separate path and
     * result model.
     */
    @GET("dew/v0/plant/chargers")
    Call<BaseResponse<PlantChargerQuickSettingsModel>> plantChargersQuickSettings(@Query("plantID") String plantID);


    //电站报警相关接口

    /**
     * 当前告警信息
     */
    @POST("dew/v0/plant/alarm/current")
    Call<BaseResponse<PlantWarningCurrentModel>> plantAlarmCurrent(@Body Map map);

    /**
     * 历史告警信息
     **/
    @POST("dew/v0/plant/alarm/history")
    Call<BaseResponse<PlantWarningHistoryModel>> plantAlarmHistory(@Body Map map);

    /**
     * 无电站历史告警
     */
    @POST("dew/v0/device/alarm/history")
    Call<BaseResponse<DeviceWarningHistoryModel>> deviceAlarmHistory(@Body Map map);

    /**
     * 上传报警图片
     *
     * @param filepart 图片文件
     * @param md5 文件md5
     */
    @Multipart
    @POST("dew/v0/plant/attachment/upload")
    Call<BaseResponse<PlantAttachmentPicModel>> plantAttachmentUpload(@Part MultipartBody.Part filepart, @Part("md5") RequestBody md5);


    //历史接口
    @POST("dew/v1/plant/history/report")
    Call<BaseResponse<PlantHistoryModel>> plantHistoryReport(@Body Map map);

    /**
     * Raw history uses the same v1 prefix and returns the same PlantHistoryModel as
     * plantHistoryReport, so callers can parse both replies with one code path.
     */
    @POST("dew/v1/plant/history/raw")
    Call<BaseResponse<PlantHistoryModel>> plantHistoryRaw(@Body Map map);

    //诊断
    @POST("generic/c/v0/module/check")
    Call<BaseResponse<ModuleCheckModel>> moduleCheck(@Body Map map);

    /**
     * 概况-基本信息-电站配额
     */
    @GET("dew/v0/plant/quantity")
    Call<BaseResponse<PlantQuantityModel>> getPlantQuantity();

    /**
     * 微逆 - 历史-电量
     */
    @POST("dew/v0/plant/micro/energy")
    Call<BaseResponse<PlantMicroHistoryModel>> plantMicroHistoryEnergy(@Body Map map);

    /**
     * 微逆 - 历史-功率
     */
    @POST("dew/v0/plant/micro/power")
    Call<BaseResponse<PlantMicroHistoryModel>> plantMicroHistoryPower(@Body Map map);

    /**
     * 概况-基本信息-添加设备
     */
    @POST("dew/v0/plant/device/add")
    Call<BaseResponse<Object>> plantAddDevice(@Body Map map);

    /**
     * 大屏-数据创建接口
     */
    @POST("/dew/v0/plant/micro/layout/create")
    Call<BaseResponse<MicroResultModel>> plantMicroLayoutCreate(@Body Map map);

    /**
     * 大屏-数据更新接口
     */
    @POST("/dew/v0/plant/micro/layout/update")
    Call<BaseResponse<MicroResultModel>> plantMicroLayoutUpdate(@Body Map map);

    /**
     * 大屏-数据查询接口
     */
    @GET("/dew/v0/plant/micro/layout/get")
    Call<BaseResponse<MicroLayoutGet>> plantMicroLayoutGet(@Query("layoutID") String layoutID);

    /**
     * 微逆-智能识别
     */
    @Multipart
    @POST("/dew/v0/plant/micro/recognize")
    Call<BaseResponse<MicroRecognizeList>> plantMicroRecognize(@Part MultipartBody.Part imageFile);
}
