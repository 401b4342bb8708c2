/*
 * Declares the Retrofit endpoints for service alarms, data reports, the report centre and report
 * subscriptions. Data reports (service/report/template/...) and the report centre
 * (report/template/...) each have their own template list, point list, create, edit and delete
 * endpoints, and each set returns its own model types. Template point lookups take the device type
 * and template id as query parameters. Create, edit, delete, generate and subscription calls post
 * an untyped Map body. Each method returns an unsent Call, which the caller executes or enqueues.
 */
package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.service.DataReportDownloadModel;
import com.valroto.foxcloud.net.model.service.DataReportTemplateListModel;
import com.valroto.foxcloud.net.model.service.DataReportTemplateModel;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePointModel;
import com.valroto.foxcloud.net.model.service.EnergyReportModel;
import com.valroto.foxcloud.net.model.service.ReportGenerateModel;
import com.valroto.foxcloud.net.model.service.ReportSelectDeviceModel;
import com.valroto.foxcloud.net.model.service.ReportSubscriptionListModel;
import com.valroto.foxcloud.net.model.service.ReportTemplateCreateModel;
import com.valroto.foxcloud.net.model.service.ReportTemplateListModel;
import com.valroto.foxcloud.net.model.service.ReportTemplatePointModel;
import com.valroto.foxcloud.net.model.service.ServiceFaultModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 服务接口
 */
public interface ServiceApi {
    /**
     * Current alarms and historical alarms both come back as ServiceFaultModel, so one parser
     * serves both lists, and the map body decides what the server filters on.
     */
    @POST("dew/v0/service/alarm/current")
    Call<BaseResponse<ServiceFaultModel>> serviceAlarmCurrent(@Body Map map);

    /**
     * Same body style and result model as serviceAlarmCurrent; only the path differs, and that
     * alone decides whether history or current faults are returned.
     */
    @POST("dew/v0/service/alarm/history")
    Call<BaseResponse<ServiceFaultModel>> serviceAlarmHistory(@Body Map map);

    //数据报告数据生成接口
    //关联电站选择设备-dew/v0/report/getDevices
    //数据列表展示测点-dew/v0/service/report/template/list

    //服务报告-关联设备获取
    @GET("dew/v0/report/getDevices")
    Call<BaseResponse<ReportSelectDeviceModel>> getReportDeviceData();

    //服务报告-根据模板获取不同设备的测点列表
    @GET("dew/v0/service/report/template/point")
    Call<BaseResponse<DataReportTemplatePointModel>> getDataReportTemplatePoint(@Query("deviceType") String deviceCode, @Query("templateId") String templateId);

    //服务报告-模板列表
    @GET("dew/v0/service/report/template/list")
    Call<BaseResponse<DataReportTemplateListModel>> getDataReportTemplateList();

    //服务报告-创建模板
    @POST("dew/v0/service/report/template/create")
    Call<BaseResponse<DataReportTemplateModel>> createDataReportTemplate(@Body Map map);

    //服务报告-删除模板
    @POST("dew/v0/service/report/template/delete")
    Call<BaseResponse<Object>> deleteDataReportTemplate(@Body Map map);

    //生成报告
    @POST("dew/v0/service/report/generate")
    Call<BaseResponse<DataReportDownloadModel>> getDataReportUrl(@Body Map map);

    //编辑模板
    @POST("dew/v0/service/report/template/edit")
    Call<BaseResponse<Object>> editDataReportTemplate(@Body Map map);

    /**
     * Returns the same ReportSelectDeviceModel as getReportDeviceData, so search results can
     * replace the full device list directly; a null keyword leaves the query parameter out.
     */
    @GET("dew/v0/report/searchDevice")
    Call<BaseResponse<ReportSelectDeviceModel>> searchReportDeviceData(@Query("keyword") String keyword);

    //报告中心-选取模板
    @GET("dew/v0/report/template/list")
    Call<BaseResponse<ReportTemplateListModel>> getReportTemplateList();

    //报告中心-选取测点列表
    @GET("dew/v0/report/template/point")
    Call<BaseResponse<ReportTemplatePointModel>> getReportTemplatePoint(@Query("deviceType") String deviceType, @Query("templateId") String templateId);

    //报告中心-创建新模板
    @POST("dew/v0/report/template/create")
    Call<BaseResponse<ReportTemplateCreateModel>> createReportTemplate(@Body Map map);

    //报告中心-编辑模板
    @POST("dew/v0/report/template/edit")
    Call<BaseResponse<Object>> editReportTemplate(@Body Map map);

    //报告中心-删除模板
    @POST("dew/v0/report/template/delete")
    Call<BaseResponse<Object>> deleteReportTemplate(@Body Map map);

    //报告中心-创建新报告
    @POST("dew/v0/report/generate")
    Call<BaseResponse<ReportGenerateModel>> createReportGenerate(@Body Map map);

    //数采服务订阅报表 继续获取历史发电量
    @POST("dew/v0/report/plant/energy")
    Call<BaseResponse<EnergyReportModel>> serviceEnergyReport(@Body Map map);

    //服务报告-报表关联的电站列表-订阅者-已验证
    @GET("dew/v0/report/subscription/list")
    Call<BaseResponse<ReportSubscriptionListModel>> getSubscriptionList(@Query("plantId") String plantId);

    //服务报告-邀请邮箱验证
    @POST("dew/v0/report/subscription/confirm")
    Call<BaseResponse<Object>> confirmReportSubscription(@Body Map map);

    //报告中心-取消订阅报表
    @POST("dew/v0/report/subscription/cancel")
    Call<BaseResponse<Object>> deleteReportSubscription(@Body Map map);
}
