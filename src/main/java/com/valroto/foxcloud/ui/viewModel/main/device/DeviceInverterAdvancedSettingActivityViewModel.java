/*
 * Wraps the inverter advanced-settings screen's server calls in LiveData. Each public method
 * builds a DeviceApi client from the HttpRetrofitClientToken singleton, enqueues one asynchronous
 * request, and publishes the outcome into one matching field for the screen to observe. Every
 * callback here uses postValue, which is valid from any thread and delivers the value to observers
 * on the main thread. No call order is enforced: generating, polling progress and downloading a
 * report are separate requests that the caller sequences, and each new result replaces the
 * previous value in its field.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.RegulationReportModel;
import com.valroto.foxcloud.net.model.ReportDownloadModel;
import com.valroto.foxcloud.net.model.ReportProgressModel;
import com.valroto.foxcloud.net.model.device.SetGetModel;
import com.valroto.foxcloud.net.model.device.SetUiModel;
import com.valroto.foxcloud.net.model.plant.PlantDevicesQuickSettingsModel;
import com.valroto.foxcloud.net.model.selftest.ReportDownloadRequest;
import com.valroto.foxcloud.net.model.selftest.ReportHistoryRequest;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

// 逆变器高级设置界面
public class DeviceInverterAdvancedSettingActivityViewModel extends MyBaseViewModel {

    public DeviceInverterAdvancedSettingActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    // 设置获取
    public MutableLiveData<SetUiModel> setUiResult = new MutableLiveData<>();
    /**
     * Receives only non-null results from deviceSettingGet. A response whose result is null leaves
     * the previous value in place.
     */
    public MutableLiveData<SetGetModel> setGetResult = new MutableLiveData<>();
    /**
     * Unlike the other setting fields, this one carries the whole BaseResponse on success and null
     * on failure, so an observer must null-check it to tell a failed request from a completed one.
     */
    public MutableLiveData<BaseResponse<Object>> deviceSettingSetResult = new MutableLiveData<>();
    // 生成报告
    public MutableLiveData<BaseResponse> reportGenerateResult = new MutableLiveData<>();
    /**
     * Holds the whole BaseResponse rather than its result, so observers get the wrapper even when
     * the result inside it is null.
     */
    public MutableLiveData<BaseResponse<ReportProgressModel>> reportProgressResult = new MutableLiveData<>();
    /**
     * Also holds the whole wrapper, set with no null-result check.
     */
    public MutableLiveData<BaseResponse<ReportDownloadModel>> reportDownloadResult = new MutableLiveData<>();
    /**
     * Filled by isRegulationReport, and only when the response has a non-null result.
     */
    public MutableLiveData<RegulationReportModel> regulationReportResult = new MutableLiveData<>();
    public MutableLiveData<PlantDevicesQuickSettingsModel> quickSettingsResult = new MutableLiveData<>();

    /**
     * Fetches the current values named by the variables string for device sn, and passes times
     * straight through to the API. A failure is reported through Utils.toastNetOnFailLog and
     * leaves setGetResult unchanged.
     */
    public void deviceSettingGet(String sn, String variables, int times, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceSettingGet(sn, variables, times)
                .enqueue(new CallbackNext<BaseResponse<SetGetModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<SetGetModel>> call, Throwable t, Response<BaseResponse<SetGetModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SetGetModel>> call, BaseResponse<SetGetModel> response) {
                        // A successful call with no result returns here, so observers get neither
                        // a new value nor an error signal.
                        if (response.getResult() == null) return;
                        setGetResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Sends the map to deviceSettingSet unchanged. Because the parameter is a raw Map, no key or
     * value type is checked here.
     */
    public void deviceSettingSet(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceSettingSet(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        // A failure shows no toast here. Posting null is the only failure signal
                        // observers receive.
                        deviceSettingSetResult.postValue(null);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // The response is posted even when its result is null, so the caller
                        // inspects it for the server's outcome.
                        deviceSettingSetResult.postValue(response);
                    }
                });
    }

    /**
     * Loads the settings layout model for sn into setUiResult. It handles a null result and a
     * failure the same way deviceSettingGet does.
     */
    public void deviceSettingUI(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceSettingUI(sn)
                .enqueue(new CallbackNext<BaseResponse<SetUiModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<SetUiModel>> call, Throwable t, Response<BaseResponse<SetUiModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SetUiModel>> call, BaseResponse<SetUiModel> response) {
                        if (response.getResult() == null) return;
                        setUiResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Queries isRegulationReport for sn and stores any non-null result in regulationReportResult.
     */
    public void isRegulationReport(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .isRegulationReport(sn)
                .enqueue(new CallbackNext<BaseResponse<RegulationReportModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<RegulationReportModel>> call, Throwable t, Response<BaseResponse<RegulationReportModel>> response) {
                        // Failure here goes through printNetOnFailLog, not the toast helper used
                        // by the other methods in this class, and nothing is posted.
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<RegulationReportModel>> call, BaseResponse<RegulationReportModel> response) {
                        if (response.getResult() == null) return;
                        regulationReportResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Forwards a request the caller has already built, without changing it.
     */
    public void reportDownload(ReportDownloadRequest reportDownloadRequest, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .reportDownload(reportDownloadRequest)
                .enqueue(new CallbackNext<BaseResponse<ReportDownloadModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportDownloadModel>> call, Throwable t, Response<BaseResponse<ReportDownloadModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportDownloadModel>> call, BaseResponse<ReportDownloadModel> response) {
                        // Posted without a null-result check, unlike the setting methods.
                        reportDownloadResult.postValue(response);
                    }
                });
    }

    /**
     * Wraps sn in a ReportHistoryRequest, the same request type that reportProgress sends.
     */
    public void reportGenerate(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .reportGenerate(new ReportHistoryRequest(sn))
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // The typed response is stored in a raw BaseResponse field, so observers
                        // read only the wrapper.
                        reportGenerateResult.postValue(response);
                    }
                });
    }

    /**
     * Each call makes one progress query. Repeated polling, if any, is up to the caller.
     */
    public void reportProgress(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .reportProgress(new ReportHistoryRequest(sn))
                .enqueue(new CallbackNext<BaseResponse<ReportProgressModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportProgressModel>> call, Throwable t, Response<BaseResponse<ReportProgressModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportProgressModel>> call, BaseResponse<ReportProgressModel> response) {
                        // The wrapper is posted as received, including any null result.
                        reportProgressResult.postValue(response);
                    }
                });
    }
}
