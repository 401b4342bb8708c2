/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps to one endpoint and
 * returns a Call wrapping a BaseResponse around the expected model. Retrofit builds the
 * implementation, and each Call does nothing until it is executed or enqueued, and can be run only
 * once. GET methods send their inputs as query parameters, and most POST methods send a raw Map as
 * the body, which the configured converter serializes. The two upload methods instead send
 * multipart form data. Endpoints are grouped under user and common, ticket, and energy and carbon
 * path prefixes.
 */
package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.CountriesModel;
import com.valroto.foxcloud.net.model.CurrencyModel;
import com.valroto.foxcloud.net.model.LoginModel;
import com.valroto.foxcloud.net.model.RealtimeWeatherModel;
import com.valroto.foxcloud.net.model.TimezonesModel;
import com.valroto.foxcloud.net.model.device.TicketDeviceListModel;
import com.valroto.foxcloud.net.model.register.AgentInfoModel;
import com.valroto.foxcloud.net.model.register.InviteCodeModel;
import com.valroto.foxcloud.net.model.ticket.ContactInfoModel;
import com.valroto.foxcloud.net.model.ticket.ProductDetailModel;
import com.valroto.foxcloud.net.model.ticket.TicketAttachmentModel;
import com.valroto.foxcloud.net.model.ticket.TicketListModel;
import com.valroto.foxcloud.net.model.ticket.TicketThreadModel;
import com.valroto.foxcloud.net.model.user.AgentModel;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.net.model.user.EnergyCarbonHistoryModel;
import com.valroto.foxcloud.net.model.user.EnergyCarbonInfoModel;
import com.valroto.foxcloud.net.model.user.EnergyPlantsModel;
import com.valroto.foxcloud.net.model.user.EnergyProjectsModel;
import com.valroto.foxcloud.net.model.user.UserAttachmentPicModel;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.net.model.user.VersionModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Most paths here have no leading slash, so Retrofit appends them to the base URL's path. Paths
 * that begin with "/" resolve against the host root and ignore any path on the base URL. The two
 * kinds only reach the same address when the base URL has no path.
 */
public interface UserService {

    @GET("basic/v0/user/info")
    Call<BaseResponse<UserInfoModel>> getUserInfo();

    @GET("basic/v0/map/countries")
    Call<BaseResponse<CountriesModel>> countries();

    @GET("basic/v0/common/currency")
    Call<BaseResponse<CurrencyModel>> getCurrency();

    @GET("basic/v0/map/timezones")
    Call<BaseResponse<TimezonesModel>> timeZones(@Query("countryCode") String code);

    @GET("basic/v0/version/check")
    Call<BaseResponse<VersionModel>> versionCheck();

    /**
     * The Map is raw, so the compiler does not check the keys or value types; the body holds
     * whatever entries the caller puts in.
     */
    @POST("basic/v0/user/login")
    Call<BaseResponse<LoginModel>> userLogin(@Body Map params);

    @POST("basic/v0/user/register")
    Call<BaseResponse<Object>> userRegister(@Body Map params);

    /**
     * The request has no body or parameters, so whatever identifies the user must come from the
     * client's shared setup, such as headers.
     */
    @POST("basic/v0/user/logout")
    Call<BaseResponse<Object>> userLogOut();

    @POST("basic/v0/user/cancel")
    Call<BaseResponse<Object>> userCancel(@Body Map params);

    @POST("basic/v0/common/captcha")
    Call<BaseResponse<Object>> sendCaptcha(@Body Map params);

    @POST("basic/v0/common/captcha/check")
    Call<BaseResponse<Object>> checkCaptcha(@Body Map params);

    @POST("basic/v0/common/password/reset")
    Call<BaseResponse<Object>> resetPassword(@Body Map params);

    @POST("basic/v0/user/password/edit")
    Call<BaseResponse<Object>> changePassword(@Body Map params);

    @POST("basic/v0/user/info/edit")
    Call<BaseResponse<Object>> editUserInfo(@Body Map params);

    @POST("ticket/v0/vtw/list")
    Call<BaseResponse<TicketListModel>> ticketList(@Body Map params);

    /**
     * A null id leaves the ticketID parameter out of the URL, because Retrofit skips null query
     * values.
     */
    @GET("ticket/v0/vtw/threads")
    Call<BaseResponse<TicketThreadModel>> getTicketThread(@Query("ticketID") String id);

    @GET("ticket/v0/vtw/product/detail")
    Call<BaseResponse<ProductDetailModel>> getProductDetail(@Query("productCode") String code);

    /**
     * The leading slash makes this path resolve from the host root. The data is a bare list of
     * device entries rather than a wrapper model.
     */
    @GET("/ticket/v0/vtw/plant/options")
    Call<BaseResponse<List<TicketDeviceListModel>>> getTicketPlantDeviceList(@Query("plantID") String id);

    @POST("ticket/v0/vtw/create")
    Call<BaseResponse<Object>> createTicket(@Body Map params);

    @GET("ticket/v0/vtw/contact/info")
    Call<BaseResponse<ContactInfoModel>> getContactInfo();

    /**
     * Sends one file part plus a map of extra text parts, each named by its map key. Both are
     * encoded together as multipart form data.
     */
    @Multipart
    @POST("ticket/v0/vtw/attachment/upload")
    Call<BaseResponse<TicketAttachmentModel>> ticketAttachmentUpload(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);


    /**
     * Retrofit writes the boolean into the query string as "true" or "false".
     */
    @GET("dew/v0/energy/carbon/view")
    Call<BaseResponse<CarbonInfoModel>> getCarbonInfo(@Query("carbonAccess") boolean carbonAccess);

    @POST("basic/v0/user/join")
    Call<BaseResponse<Object>> joinOrganization(@Body Map params);

    @GET("basic/v0/user/code/info")
    Call<BaseResponse<AgentInfoModel>> codeInfo(@Query("inviteCode") String code);

    @GET("basic/v0/user/agents")
    Call<BaseResponse<AgentModel>> getAgents();

    @POST("basic/v0/user/code/generate")
    Call<BaseResponse<InviteCodeModel>> codeGenerate(@Body Map params);

    /**
     * The md5 RequestBody goes out as a form part named "md5" next to the file part.
     */
    @Multipart
    @POST("basic/v0/user/attachment/upload")
    Call<BaseResponse<UserAttachmentPicModel>> userIconUpload(@Part MultipartBody.Part file, @Part("md5") RequestBody md5);

    /**
     * This and the other energy paths that start with "/" resolve against the host root rather
     * than the base URL's path.
     */
    @GET("/dew/v0/energy/carbon/info")
    Call<BaseResponse<EnergyCarbonInfoModel>> getEnergyCarbonInfo();

    @GET("/dew/v0/energy/history")
    Call<BaseResponse<EnergyCarbonHistoryModel>> getEnergyCarbonHistory();

    @GET("/dew/v0/energy/plants")
    Call<BaseResponse<EnergyPlantsModel>> getEnergyPlants();

    @POST("/dew/v0/energy/carbon/collect")
    Call<BaseResponse<Object>> energyCarbonCollect(@Body Map params) ;

    @POST("/dew/v0/energy/carbon/exchange")
    Call<BaseResponse<Object>> energyCarbonExchange(@Body Map params) ;

    /**
     * The plantedFlag boolean is sent as the text "true" or "false" in the query.
     */
    @GET("/dew/v0/energy/projects")
    Call<BaseResponse<EnergyProjectsModel>> getProjectInfo(@Query("plantedFlag") boolean plantedFlag);

    @POST("/dew/v0/energy/carbon/transform")
    Call<BaseResponse<Object>> setCarbonTransform(@Body Map params) ;

    /**
     * The weather lookup is a POST with a map body, unlike the other read-only calls here, which
     * use GET.
     */
    @POST("basic/v0/weather/realtime")
    Call<BaseResponse<RealtimeWeatherModel>> weatherRealtime(@Body Map params);

}
