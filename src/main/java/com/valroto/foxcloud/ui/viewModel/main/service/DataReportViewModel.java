/*
 * Requests a data report download link using caller-supplied parameters and publishes only the URL
 * string. reportDownload enqueues getDataReportUrl on ServiceApi through the token client. The
 * callback logs failures through a utility and, for replies with a payload, extracts the download
 * URL into downloadUrl.
 */
package com.valroto.foxcloud.ui.viewModel.main.service;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ServiceApi;
import com.valroto.foxcloud.net.model.service.DataReportDownloadModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class DataReportViewModel extends MyBaseViewModel {
    /**
     * Starts at 1 rather than empty, so an observer gets a value right away. No method in this
     * class writes to it.
     */
    public MutableLiveData<Integer> reportType = new MutableLiveData<>(1);

    /**
     * Carries the URL string taken from the reply, not the response wrapper. It stays empty until
     * a successful reply with a payload.
     */
    public MutableLiveData<String> downloadUrl = new MutableLiveData<>();

    public DataReportViewModel(Application application, Context context) {
        super(application, context);
    }


    public void reportDownload(Map<String, Object> paramsMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .getDataReportUrl(paramsMap)
                .enqueue(new CallbackNext<BaseResponse<DataReportDownloadModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<DataReportDownloadModel>> call, Throwable t, Response<BaseResponse<DataReportDownloadModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DataReportDownloadModel>> call, BaseResponse<DataReportDownloadModel> result) {
                        // Without a payload the URL is left as it was. A payload whose URL is null
                        // would still be published, as null.
                        if (null == result.getResult()) {
                            return;
                        }
                        downloadUrl.setValue(result.getResult().getDownloadURL());
                    }
                });
    }
}
