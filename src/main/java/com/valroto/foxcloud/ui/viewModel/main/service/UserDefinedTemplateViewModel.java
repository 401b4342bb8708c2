/*
 * Backs a user-defined data report template: it creates a template, edits one and loads a
 * template's data points through ServiceApi, queuing each call with a CallbackNext built from the
 * caller's DialogViewModel. Unlike ReportViewModel, the fields hold the unwrapped result rather
 * than BaseResponse. Failures go to Utils.toastNetOnFailLog without publishing anything, so
 * observers only see successful outcomes. templateId is written by both create and edit, so its
 * observer reacts to either.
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
import com.valroto.foxcloud.net.model.service.DataReportTemplateModel;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePointModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class UserDefinedTemplateViewModel extends MyBaseViewModel {


    /**
     * Both fields are initialised at declaration, so they can be used as soon as the object exists
     * and start with no value.
     */
    public MutableLiveData<DataReportTemplatePointModel> dataReportTemplatePoint = new MutableLiveData<>();
    public MutableLiveData<String> templateId = new MutableLiveData<>();

    public UserDefinedTemplateViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Publishes the id the server returns for the new template; if the success carries no result,
     * the method returns and templateId keeps whatever it held.
     */
    public void createDataReportTemplate(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .createDataReportTemplate(map)
                .enqueue(new CallbackNext<BaseResponse<DataReportTemplateModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<DataReportTemplateModel>> call, Throwable t, Response<BaseResponse<DataReportTemplateModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DataReportTemplateModel>> call, BaseResponse<DataReportTemplateModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        // The guard above checks only the result object, not the id inside it,
                        // which is set as is.
                        templateId.setValue(response.getResult().getTemplateId());
                    }
                });
    }



    public void editDataReportTemplate(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .editDataReportTemplate(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Sets an empty string rather than an id, so an observer of templateId is
                        // also notified after an edit and must not treat every value as a newly
                        // created template's id.
                        templateId.setValue("");
                    }
                });
    }

    /**
     * Inside this method the parameter templateId hides the LiveData field of the same name, so
     * the name refers to the String passed in; reaching the field needs this.templateId.
     */
    public void getDataReportTemplatePoint(String plantId, String templateId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .getDataReportTemplatePoint(plantId, templateId)
                .enqueue(new CallbackNext<BaseResponse<DataReportTemplatePointModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<DataReportTemplatePointModel>> call, Throwable t, Response<BaseResponse<DataReportTemplatePointModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DataReportTemplatePointModel>> call, BaseResponse<DataReportTemplatePointModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        dataReportTemplatePoint.setValue(response.getResult());
                    }
                });
    }

}
