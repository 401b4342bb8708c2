/*
 * Declares the Retrofit endpoints for devices on a plant: lists, details and realtime data,
 * settings, work modes and schedulers, Octopus tariffs, EMS configuration, self-test protocols and
 * reports, history queries and rail-module meters. Every method returns an unsent Call, mostly
 * wrapping BaseResponse, that the caller must execute or enqueue. Lookups are mostly GETs with
 * query parameters. Changes, and queries with larger filters, are POSTs whose body is a raw Map or
 * a request class serialized by the converter. Some pairs of methods target one path with
 * different result types, so the same reply is read through different models.
 */
package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.RegulationReportModel;
import com.valroto.foxcloud.net.model.ReportDownloadModel;
import com.valroto.foxcloud.net.model.ReportHistoryModel;
import com.valroto.foxcloud.net.model.ReportProgressModel;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.net.model.device.DeviceVariablesModel;
import com.valroto.foxcloud.net.model.device.EMSSettingUiModel;
import com.valroto.foxcloud.net.model.device.InverterRealTimeDataModel;
import com.valroto.foxcloud.net.model.device.InverterRealTimeDataModel2;
import com.valroto.foxcloud.net.model.device.MicroDeviceInfoModel;
import com.valroto.foxcloud.net.model.device.PeakShavingModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceEnergyModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceRealTimeModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceSettingModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceSettingUiModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.net.model.device.SetGetModel;
import com.valroto.foxcloud.net.model.device.SetUiModel;
import com.valroto.foxcloud.net.model.device.WorkModeListModel;
import com.valroto.foxcloud.net.model.ems.EmsDetailModel;
import com.valroto.foxcloud.net.model.ems.EmsGenRealTimeModel;
import com.valroto.foxcloud.net.model.ems.EmsRateModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingDeviceType;
import com.valroto.foxcloud.net.model.ems.EmsSettingListModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusCheckModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusCheckRequest;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusGetScheduleModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateRequest;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusSetScheduleRequest;
import com.valroto.foxcloud.net.model.octopus.PlantOctopusAgileModel;
import com.valroto.foxcloud.net.model.octopus.PlantOctopusRequest;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.selftest.DeviceCommonRequest;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsModel;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsRequest;
import com.valroto.foxcloud.net.model.selftest.PdfResultModel;
import com.valroto.foxcloud.net.model.selftest.ReportDownloadRequest;
import com.valroto.foxcloud.net.model.selftest.ReportHistoryDeleteRequest;
import com.valroto.foxcloud.net.model.selftest.ReportHistoryRequest;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths without a leading slash are appended to the base URL's path, including the generic and
 * electricmeter prefixes. Only the two paths that start with a slash resolve differently.
 */
public interface DeviceApi {

    /**
     * One of the few v1 endpoints, keyed by plantID rather than a device ID. Retrofit omits a
     * query parameter whose value is null, so a null plantID sends the request with no plantID at
     * all.
     */
    @GET("dew/v1/device/category")
    Call<BaseResponse<DeviceCategoryModel>> getDeviceCategory(
            @Query("plantID") String plantID
    );

    /**
     * Generate, progress and history all take the same ReportHistoryRequest type, so one request
     * object built here can also be passed to the other two. Only this reply carries an untyped
     * Object payload.
     */
    @POST("dew/v0/device/report/generate")
    Call<BaseResponse<Object>> reportGenerate(
            @Body ReportHistoryRequest reportHistoryRequest
    );


    /**
     * Takes its own ReportDownloadRequest. The reply is parsed as BaseResponse JSON into a
     * ReportDownloadModel, not read as raw file bytes.
     */
    @POST("dew/v0/device/report/generate/download")
    Call<BaseResponse<ReportDownloadModel>> reportDownload(
            @Body ReportDownloadRequest reportDownloadRequest
    );

    @POST("dew/v0/device/report/generate/progress")
    Call<BaseResponse<ReportProgressModel>> reportProgress(
            @Body ReportHistoryRequest reportHistoryRequest
    );

    @POST("dew/v0/device/report/history")
    Call<BaseResponse<ReportHistoryModel>> reportHistory(
            @Body ReportHistoryRequest reportHistoryRequest
    );

    /**
     * Returns a raw BaseResponse with no type argument, so its payload is untyped. The Octopus
     * schedule and agile setters below do the same.
     */
    @POST("dew/v0/device/report/history/delete")
    Call<BaseResponse> reportHistoryDelete(
            @Body ReportHistoryDeleteRequest reportHistoryDeleteRequest
    );

    /**
     * Octopus开关
     */
    @POST("dew/v0/device/octopus/switch")
    Call<BaseResponse<Object>> deviceOctopusSwitch(
            @Body Map body
    );

    /**
     * Octopus费率
     */
    @POST("dew/v0/device/octopus/rate")
    Call<BaseResponse<DeviceOctopusRateModel>> deviceOctopusRate(
            @Body DeviceOctopusRateRequest body
    );

    /**
     * 查询设备是否开启octopus
     */
    @GET("dew/v0/device/octopus/get")
    Call<BaseResponse<DeviceOctopusGetScheduleModel>> deviceGetOctopusSchedule(
            @Query("deviceID") String deviceSN
    );

    /**
     * 设置Octopus
     */
    @POST("dew/v0/device/octopus/set")
    Call<BaseResponse> deviceSetOctopusSchedule(
            @Body DeviceOctopusSetScheduleRequest body
    );

    /**
     * 设备检查Octopus
     */
    @POST("dew/v0/plant/octopus/check")
    Call<BaseResponse<DeviceOctopusCheckModel>> deviceOctopusCheck(
            @Body DeviceOctopusCheckRequest body
    );

    /**
     * Set octopus agile
     */
    @POST("dew/v0/plant/octopus/set")
    Call<BaseResponse> plantSetOctopusAgileModel(
            @Body PlantOctopusRequest body
    );

    /**
     * Get octopus agile
     */
    @GET("dew/v0/plant/octopus/get")
    Call<BaseResponse<PlantOctopusAgileModel>> plantGetOctopusAgileModel(
            @Query("plantID") String plantID
    );

    /**
     * The GET reads the available modes for one deviceID into a WorkModeListModel. setWorkModeList
     * posts a Map whose keys the caller must match to what the server expects.
     */
    @GET("dew/v0/device/mode/list")
    Call<BaseResponse<WorkModeListModel>> getWorkModeList(
            @Query("deviceID") String deviceID
    );

    @POST("dew/v0/device/mode/set")
    Call<BaseResponse<Object>> setWorkModeList(
            @Body Map body
    );

    /**
     * Scheduler calls come in four: this one posts the schedule, status reads a
     * SchedulerModeModel, switch posts its own Map, and get reads the full DeviceSchedulerModel.
     * The two GETs are keyed by deviceID.
     */
    @POST("dew/v0/device/scheduler/set")
    Call<BaseResponse<Object>> deviceSchedulerSet(
            @Body Map body
    );

    @GET("dew/v0/device/scheduler/status")
    Call<BaseResponse<SchedulerModeModel>> getSchedulerStatus(
            @Query("deviceID") String deviceID
    );

    @POST("dew/v0/device/scheduler/switch")
    Call<BaseResponse<Object>> setModeScheduler(
            @Body Map body
    );

    @GET("dew/v0/device/scheduler/get")
    Call<BaseResponse<DeviceSchedulerModel>> deviceSchedulerGet(
            @Query("deviceID") String deviceID
    );

    /**
     * Sends category as a second query parameter alongside deviceID. If category is null, Retrofit
     * drops that parameter and sends only deviceID.
     */
    @GET("dew/v0/device/variables")
    Call<BaseResponse<DeviceVariablesModel>> getDeviceVariables(
            @Query("deviceID") String deviceID,
            @Query("category") String category
    );

    /**
     * The deviceID argument travels under the query key id here, unlike the other device reads,
     * which use deviceID.
     */
    @GET("dew/v0/device/detail")
    Call<BaseResponse<DeviceDetailModel>> getDeviceDetail(
            @Query("id") String deviceID,
            @Query("category") String category
    );

    /**
     * The v1 overview is keyed by plant, not by device, and parsed into DeviceOverviewModel.
     */
    @GET("dew/v1/device/overview")
    Call<BaseResponse<DeviceOverviewModel>> getDeviceOverview(
            @Query("plantID") String plantID
    );

    /**
     * Looks a device up by serial number: deviceSN goes out as sn together with plantID.
     */
    @GET("dew/v0/device/identify")
    Call<BaseResponse<DeviceIdentifyModel>> getDeviceIdentify(
            @Query("sn") String deviceSN,
            @Query("plantID") String plantID
    );
    /**
     * 删除设备
     */
    @POST("dew/v0/device/unbind")
    Call<BaseResponse<Object>> unbindDevice(
            @Body Map body
    );

    /**
     * 设置检查
     */
    @POST("dew/v0/device/setting/check")
    Call<BaseResponse<Object>> changeSettingCheck(@Body Map body);

    /**
     * 获取微逆设备基本信息
     */
    @GET("dew/v0/device/micro/deviceInfo")
    Call<BaseResponse<MicroDeviceInfoModel>> getMicroDeviceInfo(@Query("deviceID") String deviceID);

    /**
     * 获取微逆面板历史数据
     */
    @POST("dew/v0/device/micro/power")
    Call<BaseResponse<PlantHistoryModel>> getMicroDevicePanelHistoryRaw(@Body Map body);

    /**
     * 获取是否使能上报功率
     */
    @GET("dew/v0/device/regulation/enable")
    Call<BaseResponse<RegulationReportModel>> isRegulationReport(@Query("deviceID") String deviceID);

    /**
     * 设备实时数据
     */
    @GET("dew/v0/device/data/realtime")
    Call<BaseResponse<InverterRealTimeDataModel2>> deviceRealTimeData2(@Query("deviceID") String deviceID);

    /**
     * 设备实时数据
     */
    @GET("dew/v1/device/data/realtime")
    Call<BaseResponse<InverterRealTimeDataModel>> deviceRealTimeData(@Query("deviceID") String deviceID);

    /**
     * 获取设备UI数据
     */
    @GET("dew/v0/device/setting/ui")
    Call<BaseResponse<SetUiModel>> deviceSettingUI(@Query("deviceID") String deviceID);

    /**
     * Reads one setting named by key. hasVersionHead is an int that Retrofit sends in its string
     * form, so 1 goes out as "1". getPeakShaving calls this same path but parses the reply as
     * PeakShavingModel instead of SetGetModel.
     */
    @GET("dew/v0/device/setting/get")
    Call<BaseResponse<SetGetModel>> deviceSettingGet(@Query("deviceID") String deviceID,
                                                     @Query("key") String key,
                                                     @Query("hasVersionHead") int hasVersionHead);

    /**
     * Shares its path with setPeakShaving. Both post an untyped Map, so the two differ only in the
     * body the caller builds.
     */
    @POST("dew/v0/device/setting/set")
    Call<BaseResponse<Object>> deviceSettingSet(@Body Map body);

    /**
     * EMS设置地址分配
     */
    @POST("dew/v0/ems/setting/address/assign/set")
    Call<BaseResponse<Object>> addressAssignSet(@Body Map body);

    /**
     * EMS设置设备
     */
    @POST("dew/v0/ems/setting/device")
    Call<BaseResponse<Object>> emsSettingDevice(@Body Map body);

    /**
     * EMS恢复出厂设置
     */
    @POST("dew/v0/ems/setting/reset")
    Call<BaseResponse<Object>> emsSettingReset(@Body Map body);

    /**
     * EMS获取设备类型
     */
    @GET("dew/v0/ems/setting/device/type/get")
    Call<BaseResponse<EmsSettingDeviceType>> emsSettingDeviceTypeGet();

    /**
     * EMS设置获取
     */
    @GET("dew/v0/ems/setting/get")
    Call<BaseResponse<EmsSettingListModel>> emsSettingGet(@Query("emsID") String emsID);

    /**
     * 获取高级设置的UI
     */
    @GET("dew/v0/ems/gen/setting/get/ui")
    Call<BaseResponse<EMSSettingUiModel>> emsSettingSystemGetUI(@Query("emsID") String emsID,
                                                                @Query("key") String key);

    /**
     * Takes the same emsID and key parameters as the UI call above. It reads the setting values
     * into EmsSettingModel rather than the UI description.
     */
    @GET("dew/v0/ems/gen/setting/get")
    Call<BaseResponse<EmsSettingModel>> emsSettingSystemGet(
            @Query("emsID") String emsID,
            @Query("key") String key
    );

    /**
     * 保存高级设置内容
     */
    @POST("dew/v0/ems/gen/setting/set")
    Call<BaseResponse<Object>> setEMSGenSetting(@Body Map body);

    /**
     * 电费设置获取
     */
    @POST("dew/v0/ems/setting/rate/get")
    Call<BaseResponse<EmsRateModel>> emsRateGet(@Body Map body);

    /**
     * Pairs with emsRateGet, which is also a POST because it sends its filters in a Map body. This
     * set call returns only an untyped payload.
     */
    @POST("dew/v0/ems/setting/rate/set")
    Call<BaseResponse<Object>> emsRateSet(@Body Map body);

    /**
     * 获取EMS实时数据
     */
    @GET("dew/v0/ems/gen/real/time")
    Call<BaseResponse<EmsGenRealTimeModel>> getEMSGenRealTime(@Query("emsID") String emsID);

    /**
     * Sits under the plant path and takes a plantID, yet returns EmsDetailModel, the same family
     * of models as the EMS calls.
     */
    @GET("dew/v0/plant/flow/parallelDetail")
    Call<BaseResponse<EmsDetailModel>> plantFlowParallelDetail(@Query("plantID") String plantID);

    /**
     * 获取设备系列
     */
    @GET("generic/v0/device/series")
    Call<BaseResponse<List<String>>> deviceSeries();

    /**
     * This call and deviceSeries use the generic prefix instead of dew. The protocol request and
     * reply are typed classes rather than Maps.
     */
    @POST("generic/v0/device/protocols")
    Call<BaseResponse<DeviceProtocolsModel>> deviceProtocols(@Body DeviceProtocolsRequest request);

    /**
     * The leading slash makes Retrofit resolve this path, and the self-test path, against the host
     * root, dropping any path segments of the base URL. Every other path here is appended to the
     * base URL's path. The reply is parsed into the nested ProtocolsBean type, not the whole
     * DeviceProtocolsModel.
     */
    @POST("/dew/v0/device/common/protocol")
    Call<BaseResponse<DeviceProtocolsModel.ProtocolsBean>> deviceCommonProtocols(@Body DeviceCommonRequest request);

    /**
     * The self-test reply is parsed into PdfResultModel. The request is a raw Map, unlike the
     * typed DeviceCommonRequest of the protocol call above.
     */
    @POST("/dew/v0/device/self/test")
    Call<BaseResponse<PdfResultModel>> selfTest(@Body Map request);


    /**
     * 自定义设备名字
     */
    @POST("dew/v0/device/custom/edit")
    Call<BaseResponse<Object>> deviceCustomEdit(
            @Body Map body
    );

    /**
     * 获取设备的历史数据
     */
    @POST("dew/v0/device/history/raw")
    Call<BaseResponse<PlantHistoryModel>> getDeviceHistoryRaw(@Body Map body);

    /**
     * 获取设备历史报表
     */
    @POST("dew/v0/device/history/report")
    Call<BaseResponse<PlantHistoryModel>> getDeviceHistoryReport(@Body Map body);

    /**
     * 获取储能历史数据
     */
    @POST("dew/v0/ems/history/raw")
    Call<BaseResponse<PlantHistoryModel>> getEmsHistoryRaw(@Body Map body);


    /**
     * 获取储能历史报表
     */
    @POST("dew/v0/ems/history/report")
    Call<BaseResponse<PlantHistoryModel>> getEmsHistoryReport(@Body Map body);

    /**
     * 获取电池历史数据
     */
    @POST("dew/v0/battery/history/raw")
    Call<BaseResponse<PlantHistoryModel>> getBatteryHistoryRaw(@Body Map body);


    /**
     * 获取电池历史报表
     */
    @POST("dew/v0/battery/history/report")
    Call<BaseResponse<PlantHistoryModel>> getBatteryHistoryReport(@Body Map body);

    /**
     * Uses the same path and query keys as deviceSettingGet, but hasVersionHead is a String sent
     * exactly as written. The reply is read as PeakShavingModel, so the key passed here must name
     * a setting whose JSON fits that model.
     */
    @GET("dew/v0/device/setting/get")
    Call<BaseResponse<PeakShavingModel>> getPeakShaving(@Query("deviceID") String deviceID, @Query("key") String key, @Query("hasVersionHead") String hasVersionHead);

    /**
     * The write counterpart, posting to the same setting path as deviceSettingSet.
     */
    @POST("dew/v0/device/setting/set")
    Call<BaseResponse<Object>> setPeakShaving(@Body Map body);

    /**
     * 获取导轨模块设备详细信息
     */
    @GET("electricmeter/vtw/v0/detail")
    Call<BaseResponse<RailModuleDeviceDetailModel>> getRailModuleDeviceDetail(@Query("railID") String railID);

    /**
     * 获取导轨模块设备实时数据
     */
    @GET("electricmeter/vtw/v0/data/realtime")
    Call<BaseResponse<RailModuleDeviceRealTimeModel>> getRailModuleDeviceRealTime(@Query("railID") String railID);

    /**
     * 获取导轨模块设备统计数据
     */
    @GET("electricmeter/vtw/v0/data/energy")
    Call<BaseResponse<RailModuleDeviceEnergyModel>> getRailModuleDeviceEnergy(@Query("railID") String railID);

    /**
     * 获取导轨模块设备历史数据
     */
    @POST("electricmeter/vtw/v0/history/raw")
    Call<BaseResponse<PlantHistoryModel>> getRailModuleDeviceHistoryRaw(@Body Map body);

    /**
     * 获取导轨模块设备历史报表
     */
    @POST("electricmeter/vtw/v0/history/report")
    Call<BaseResponse<PlantHistoryModel>> getRailModuleDeviceHistoryReport(@Body Map body);

    /**
     * 获取导轨模块设备设置界面UI配置文件
     */
    @GET("electricmeter/vtw/v0/setting/ui")
    Call<BaseResponse<RailModuleDeviceSettingUiModel>> getRailModuleDeviceSettingUI(@Query("railID") String railID);

    /**
     * 获取导轨模块设备设置
     */
    @GET("electricmeter/vtw/v0/setting/get")
    Call<BaseResponse<RailModuleDeviceSettingModel>> getRailModuleDeviceSetting(@Query("railID") String railID, @Query("key") String key);

    /**
     * 设置导轨模块设备设置
     */
    @POST("electricmeter/vtw/v0/setting/set")
    Call<BaseResponse<Object>> setRailModuleDeviceSetting(@Body Map body);
}
