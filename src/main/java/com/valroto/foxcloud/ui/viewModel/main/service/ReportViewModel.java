/*
 * Wraps a set of report-related server calls so that a screen can start each request and watch its
 * outcome through its own LiveData field. Each public method gets ServiceApi (or PlantApi, for the
 * plant list) from HttpRetrofitClientToken, queues the call asynchronously and passes the
 * DialogViewModel to a CallbackNext whose two overrides write into that method's field. Except for
 * the plant list, a field receives either the successful BaseResponse or, on a failure that has an
 * HTTP reply, that reply's body, so observers see both outcomes through the same field. The fields
 * exist only once the constructor has run initData.
 */
package com.valroto.foxcloud.ui.viewModel.main.service;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.api.ServiceApi;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.service.EnergyReportModel;
import com.valroto.foxcloud.net.model.service.ReportGenerateModel;
import com.valroto.foxcloud.net.model.service.ReportSelectDeviceModel;
import com.valroto.foxcloud.net.model.service.ReportSubscriptionListModel;
import com.valroto.foxcloud.net.model.service.ReportTemplateCreateModel;
import com.valroto.foxcloud.net.model.service.ReportTemplateListModel;
import com.valroto.foxcloud.net.model.service.ReportTemplatePointModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/**
 * The only state is the LiveData fields. Each request method writes into exactly one field and
 * never reads it, so if the same method is called twice with both calls in flight, whichever reply
 * arrives last stays in the field.
 */
public class ReportViewModel extends MyBaseViewModel {

    /**
     * The fields are public so views can observe them directly, and each wraps the whole
     * BaseResponse, so inspecting its result is left to the observer.
     */
    public MutableLiveData<BaseResponse<PlantDropListModel>> plantDropList;
    public MutableLiveData<BaseResponse<EnergyReportModel>> energyReport;
    public MutableLiveData<BaseResponse<ReportSelectDeviceModel>> reportDeviceData;
    public MutableLiveData<BaseResponse<ReportSelectDeviceModel>> searchDeviceData;
    public MutableLiveData<BaseResponse<ReportTemplateListModel>> reportTemplateList;
    public MutableLiveData<BaseResponse<ReportTemplatePointModel>> reportTemplatePoint;
    public MutableLiveData<BaseResponse<ReportTemplateCreateModel>> reportTemplateCreate;
    public MutableLiveData<BaseResponse<ReportGenerateModel>> reportGenerate;
    public MutableLiveData<BaseResponse<ReportSubscriptionListModel>> subscriptionList;

    /**
     * These four carry only the BaseResponse of an action with no typed payload, so an observer
     * can tell success from failure only from what that response holds.
     */
    public MutableLiveData<BaseResponse<Object>> editTemplateResult;
    public MutableLiveData<BaseResponse<Object>> deleteTemplateResult;
    public MutableLiveData<BaseResponse<Object>> confirmSubscriptionResult;
    public MutableLiveData<BaseResponse<Object>> deleteSubscriptionResult;


    /**
     * The fields are assigned in initData rather than where they are declared, so they stay null
     * until this constructor body reaches that call; any access during the superclass constructor
     * would find null.
     */
    public ReportViewModel(Application application, Context context) {
        super(application, context);
        initData();
    }

    /**
     * Gives each of the thirteen fields its own empty MutableLiveData. The order of assignment
     * carries no meaning, but a field left out here would stay null and throw a
     * NullPointerException when a request or observer first uses it.
     */
    private void initData() {

        plantDropList = new MutableLiveData<>();
        energyReport = new MutableLiveData<>();
        reportDeviceData = new MutableLiveData<>();
        searchDeviceData = new MutableLiveData<>();
        reportTemplateList = new MutableLiveData<>();
        reportTemplatePoint = new MutableLiveData<>();
        reportTemplateCreate = new MutableLiveData<>();

        editTemplateResult = new MutableLiveData<>();
        deleteTemplateResult = new MutableLiveData<>();
        reportGenerate = new MutableLiveData<>();
        confirmSubscriptionResult = new MutableLiveData<>();
        deleteSubscriptionResult = new MutableLiveData<>();

        subscriptionList = new MutableLiveData<>();
    }

    /**
     * Sends the raw map unchanged as the request body; the keys it needs are defined by ServiceApi
     * and are not checked here.
     */
    public void confirmReportSubscription(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .confirmReportSubscription(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    // A null response means there is no HTTP reply to read, so nothing is
                    // published and observers of confirmSubscriptionResult get no notification at
                    // all.
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        if (response != null) {
                            // Retrofit's body() is null for a non-2xx reply, so observers of this
                            // field must accept a null value as well as a failing BaseResponse.
                            confirmSubscriptionResult.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Uses setValue rather than postValue, which requires this callback to run
                        // on the main thread; LiveData throws if setValue is called from a
                        // background thread.
                        confirmSubscriptionResult.setValue(response);
                    }
                });
    }

    /**
     * Follows the same pattern as confirmReportSubscription. A failure with a reply and a success
     * both land in reportGenerate, so an observer must check the response rather than assume a
     * report was generated.
     */
    public void createReportGenerate(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .createReportGenerate(map)
                .enqueue(new CallbackNext<BaseResponse<ReportGenerateModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportGenerateModel>> call, Throwable t, Response<BaseResponse<ReportGenerateModel>> response) {
                        if (response != null) {
                            reportGenerate.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportGenerateModel>> call, BaseResponse<ReportGenerateModel> response) {
                        reportGenerate.setValue(response);
                    }
                });
    }

    /**
     * Creates a template from the map and publishes into reportTemplateCreate; on a failed reply
     * the field may hold null instead of a BaseResponse.
     */
    public void createReportTemplate(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .createReportTemplate(map)
                .enqueue(new CallbackNext<BaseResponse<ReportTemplateCreateModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportTemplateCreateModel>> call, Throwable t, Response<BaseResponse<ReportTemplateCreateModel>> response) {
                        if (response != null) {
                            reportTemplateCreate.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportTemplateCreateModel>> call, BaseResponse<ReportTemplateCreateModel> response) {
                        reportTemplateCreate.setValue(response);
                    }
                });
    }

    /**
     * As with the other Object-typed calls, a reply is published whether it succeeded or failed,
     * and a request that gets no reply publishes nothing.
     */
    public void deleteReportSubscription(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .deleteReportSubscription(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        if (response != null) {
                            deleteSubscriptionResult.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        deleteSubscriptionResult.setValue(response);
                    }
                });
    }

    /**
     * deleteTemplateResult is set once per reply, so two deletes in flight each notify observers
     * in the order their replies arrive, not the order they were sent.
     */
    public void deleteReportTemplate(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .deleteReportTemplate(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        if (response != null) {
                            deleteTemplateResult.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        deleteTemplateResult.setValue(response);
                    }
                });
    }

    public void editReportTemplate(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .editReportTemplate(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        if (response != null) {
                            editTemplateResult.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        editTemplateResult.setValue(response);
                    }
                });
    }

    /**
     * Takes no arguments and writes into reportDeviceData, which is kept separate from
     * searchDeviceData so that a search result never overwrites this list.
     */
    public void getReportDeviceData(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .getReportDeviceData()
                .enqueue(new CallbackNext<BaseResponse<ReportSelectDeviceModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportSelectDeviceModel>> call, Throwable t, Response<BaseResponse<ReportSelectDeviceModel>> response) {
                        if (response != null) {
                            reportDeviceData.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportSelectDeviceModel>> call, BaseResponse<ReportSelectDeviceModel> response) {
                        reportDeviceData.setValue(response);
                    }
                });
    }

    public void getReportTemplateList(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .getReportTemplateList()
                .enqueue(new CallbackNext<BaseResponse<ReportTemplateListModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportTemplateListModel>> call, Throwable t, Response<BaseResponse<ReportTemplateListModel>> response) {
                        if (response != null) {
                            reportTemplateList.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportTemplateListModel>> call, BaseResponse<ReportTemplateListModel> response) {
                        reportTemplateList.setValue(response);
                    }
                });
    }

    /**
     * plantId and templateId are passed to the API call in that order; swapping them at a call
     * site would still compile, since both are String.
     */
    public void getReportTemplatePoint(String plantId, String templateId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .getReportTemplatePoint(plantId, templateId)
                .enqueue(new CallbackNext<BaseResponse<ReportTemplatePointModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportTemplatePointModel>> call, Throwable t, Response<BaseResponse<ReportTemplatePointModel>> response) {
                        if (response != null) {
                            reportTemplatePoint.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportTemplatePointModel>> call, BaseResponse<ReportTemplatePointModel> response) {
                        reportTemplatePoint.setValue(response);
                    }
                });
    }

    /**
     * The list is requested for plantId alone. A later call for another plant replaces the value
     * in subscriptionList, so this field holds the list of only one plant at a time.
     */
    public void getSubscriptionList(String plantId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .getSubscriptionList(plantId)
                .enqueue(new CallbackNext<BaseResponse<ReportSubscriptionListModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportSubscriptionListModel>> call, Throwable t, Response<BaseResponse<ReportSubscriptionListModel>> response) {
                        if (response != null) {
                            subscriptionList.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportSubscriptionListModel>> call, BaseResponse<ReportSubscriptionListModel> response) {
                        subscriptionList.setValue(response);
                    }
                });
    }

    /**
     * Unlike the other methods, this uses PlantApi and publishes nothing on failure.
     * isQueryAllPlant, page and pageSize are passed through untouched, so paging arithmetic
     * belongs to the caller: page 2 with pageSize 20 is sent as exactly those two numbers.
     */
    public void queryPlantDropList(boolean isQueryAllPlant, int page, int pageSize, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(PlantApi.class)
                .getPlantDropList(isQueryAllPlant, page, pageSize)
                .enqueue(new CallbackNext<BaseResponse<PlantDropListModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantDropListModel>> call, Throwable t, Response<BaseResponse<PlantDropListModel>> response) {
                        // Failures are only logged through Utils.printNetOnFailLog, so
                        // plantDropList keeps its previous value and observers get no signal that
                        // the request failed.
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantDropListModel>> call, BaseResponse<PlantDropListModel> response) {
                        // A success without a result is dropped here, so plantDropList only
                        // receives responses whose getResult() is non-null; observers of this
                        // field, unlike the others, can rely on that.
                        if (response.getResult() == null) {
                            return;
                        }
                        plantDropList.setValue(response);
                    }
                });
    }

    /**
     * Writes the search by deviceSn into searchDeviceData and leaves reportDeviceData untouched.
     */
    public void searchReportDeviceData(String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .searchReportDeviceData(deviceSn)
                .enqueue(new CallbackNext<BaseResponse<ReportSelectDeviceModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ReportSelectDeviceModel>> call, Throwable t, Response<BaseResponse<ReportSelectDeviceModel>> response) {
                        if (response != null) {
                            searchDeviceData.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ReportSelectDeviceModel>> call, BaseResponse<ReportSelectDeviceModel> response) {
                        searchDeviceData.setValue(response);
                    }
                });
    }

    /**
     * A failed reply and a success both reach energyReport, while a failure without a reply leaves
     * its previous value in place.
     */
    public void serviceEnergyReport(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(ServiceApi.class)
                .serviceEnergyReport(map)
                .enqueue(new CallbackNext<BaseResponse<EnergyReportModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<EnergyReportModel>> call, Throwable t, Response<BaseResponse<EnergyReportModel>> response) {
                        if (response != null) {
                            energyReport.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<EnergyReportModel>> call, BaseResponse<EnergyReportModel> response) {
                        energyReport.setValue(response);
                    }
                });
    }
}
