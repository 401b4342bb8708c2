/*
 * Lists the generated reports for a device by sn and deletes one report by id, publishing each
 * outcome into its own LiveData with postValue. Both are asynchronous DeviceApi requests built
 * through HttpRetrofitClientToken. The delete outcome is posted on both success and failure, while
 * a failed list request only shows a toast and posts nothing.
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
import com.valroto.foxcloud.net.model.ReportHistoryModel;
import com.valroto.foxcloud.net.model.selftest.ReportHistoryDeleteRequest;
import com.valroto.foxcloud.net.model.selftest.ReportHistoryRequest;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

// 历史生成报告界面
public class HistoryReportActivityViewModel extends MyBaseViewModel {

    public HistoryReportActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Holds the whole wrapper, so observers can read the server status as well as the report list.
     */
    public MutableLiveData<BaseResponse<ReportHistoryModel>> reportHistoryResult = new MutableLiveData<>();
    /**
     * A raw BaseResponse, since the delete call carries no typed result.
     */
    public MutableLiveData<BaseResponse> reportHistoryDeleteResult = new MutableLiveData<>();

    public void reportHistory(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .reportHistory(new ReportHistoryRequest(sn))
                .enqueue(new CallbackNext<BaseResponse<ReportHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportHistoryModel>> call, Throwable t, Response<BaseResponse<ReportHistoryModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportHistoryModel>> call, BaseResponse<ReportHistoryModel> response) {
                        reportHistoryResult.postValue(response);
                    }
                });
    }

    /**
     * Sends reportId wrapped in a ReportHistoryDeleteRequest.
     */
    public void reportHistoryDelete(String reportId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .reportHistoryDelete(new ReportHistoryDeleteRequest(reportId))
                .enqueue(new CallbackNext<BaseResponse>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse> call, Throwable t, Response<BaseResponse> response) {
                        // Unlike the other failure handlers in these view models, this one calls
                        // the base handler first and then still posts a value.
                        super.onFail(call, t, response);
                        // Posts the body of the failed Response. Retrofit leaves body() null for
                        // error status codes, so observers receive null in that case.
                        reportHistoryDeleteResult.postValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse> call, BaseResponse response) {
                        // On success the whole wrapper is posted.
                        reportHistoryDeleteResult.postValue(response);
                    }
                });
    }
}
