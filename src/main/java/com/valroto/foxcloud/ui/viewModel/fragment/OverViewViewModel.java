/*
 * Each query builds a PlantApi proxy from the token client, enqueues the request with a
 * CallbackNext bound to the caller's DialogViewModel, and writes the reply into LiveData. The
 * yield and count queries split their result into one field per figure for the binding. The list,
 * search and drop-list queries publish the whole BaseResponse through read-only getters. setValue
 * is used throughout, so the callbacks must arrive on the main thread. No query cancels or orders
 * another, so two list requests in flight publish in whatever order their replies come back.
 */
package com.valroto.foxcloud.ui.viewModel.fragment;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.plant.OverviewSearchListModel;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.plant.PlantListModel;
import com.valroto.foxcloud.net.model.plant.PlantOverviewModel;
import com.valroto.foxcloud.net.model.plant.PlantQuantityModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

/**
 * The overview tabs (OverViewFragment for installers and agents, OverViewVendorFragment for
 * vendors): yield totals and plant counts shown by the layout's binding, the paged plant list,
 * the search results and the plant drop list. The search text is one value under the three names
 * the fragments and the binding use.
 */
public class OverViewViewModel extends MyBaseViewModel {
    /**
     * All three names refer to the same MutableLiveData object, so a value set through any name
     * reaches observers of all of them. It starts as an empty string, never null.
     */
    public final MutableLiveData<String> searchContent = new MutableLiveData<>("");
    public final MutableLiveData<String> searchQuery = searchContent;
    public final MutableLiveData<String> queryContent = searchContent;

    /**
     * Yield figures as Value objects, set only by queryPlantOverview; they stay empty until its
     * first reply that carries a result.
     */
    public final MutableLiveData<Value> mPlantSummaryToday = new MutableLiveData<>();
    public final MutableLiveData<Value> mPlantSummaryMonth = new MutableLiveData<>();
    public final MutableLiveData<Value> mPlantSummaryYear = new MutableLiveData<>();
    public final MutableLiveData<Value> mPlantSummaryLifetime = new MutableLiveData<>();
    /**
     * Plant counts as text, set only by queryPlantQuantity.
     */
    public final MutableLiveData<String> mPlantSummaryAll = new MutableLiveData<>();
    public final MutableLiveData<String> mPlantSummaryNormal = new MutableLiveData<>();
    public final MutableLiveData<String> mPlantSummaryFaulty = new MutableLiveData<>();
    public final MutableLiveData<String> mPlantSummaryOffline = new MutableLiveData<>();

    /**
     * Private and handed out as LiveData by the getters, so only the queries below can publish to
     * them.
     */
    private final MutableLiveData<BaseResponse<PlantListModel>> mPlantList = new MutableLiveData<>();
    private final MutableLiveData<BaseResponse<PlantDropListModel>> mPlantDropList = new MutableLiveData<>();
    private final MutableLiveData<BaseResponse<OverviewSearchListModel>> mSearchList = new MutableLiveData<>();

    public OverViewViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * A value published here can be null, after a failed request that produced no body.
     */
    public LiveData<BaseResponse<PlantListModel>> getmPlantList() {
        return mPlantList;
    }

    public LiveData<BaseResponse<PlantDropListModel>> getmPlantDropList() {
        return mPlantDropList;
    }

    public LiveData<BaseResponse<OverviewSearchListModel>> getmSearchList() {
        return mSearchList;
    }

    /**
     * Yield today, this month, this year and in total.
     */
    public void queryPlantOverview(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantOverview()
                .enqueue(new CallbackNext<BaseResponse<PlantOverviewModel>>(dialogViewModel) {
                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantOverviewModel>> call, BaseResponse<PlantOverviewModel> response) {
                        PlantOverviewModel result = response.getResult();
                        // A reply without a result leaves all four yield fields at their previous
                        // values instead of clearing them.
                        if (result == null) return;
                        mPlantSummaryToday.setValue(result.getYieldToday());
                        mPlantSummaryMonth.setValue(result.getYieldMonth());
                        mPlantSummaryYear.setValue(result.getYieldYear());
                        mPlantSummaryLifetime.setValue(result.getYieldTotal());
                    }
                });
    }

    /**
     * Plant counts: all, normal, faulty and offline.
     */
    public void queryPlantQuantity(DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantQuantity()
                .enqueue(new CallbackNext<BaseResponse<PlantQuantityModel>>(dialogViewModel) {
                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantQuantityModel>> call, BaseResponse<PlantQuantityModel> response) {
                        PlantQuantityModel result = response.getResult();
                        // The same rule applies to the counts: without a result, the previous
                        // values stay on screen.
                        if (result == null) return;
                        mPlantSummaryAll.setValue(result.getTotal());
                        mPlantSummaryNormal.setValue(result.getNormal());
                        // The server's abnormal count feeds the faulty field.
                        mPlantSummaryFaulty.setValue(result.getAbnormal());
                        mPlantSummaryOffline.setValue(result.getOffline());
                    }
                });
    }

    /**
     * One page of plants. A refusal is published too (its body, or null without a reply), so the
     * list ends its loading and steps its page back.
     */
    public void queryPlantList(Map<String, Object> map, DialogViewModel dialogViewModel) {
        // The map goes to the API unchanged, so the paging keys and their values come from the
        // caller.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantList(map)
                .enqueue(new CallbackNext<BaseResponse<PlantListModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantListModel>> call, Throwable t, Response<BaseResponse<PlantListModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                        // Observers therefore see one of three shapes: a full response, a failure
                        // body, or null when there was no response or it had no body.
                        mPlantList.setValue(response == null ? null : response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantListModel>> call, BaseResponse<PlantListModel> response) {
                        // Success publishes the response whole; any paging checks are left to the
                        // observer.
                        mPlantList.setValue(response);
                    }
                });
    }

    /**
     * Plants and devices whose name or serial number holds the content.
     */
    public void querySearchList(String content, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getOverviewSearchList(content)
                .enqueue(new CallbackNext<BaseResponse<OverviewSearchListModel>>(dialogViewModel) {
                    @Override
                    public void onSuccessful(Call<BaseResponse<OverviewSearchListModel>> call, BaseResponse<OverviewSearchListModel> response) {
                        // A reply with no result or no data is dropped, so the previous search
                        // results stay on screen and observers never receive an empty response
                        // from here.
                        if (response.getResult() == null || response.getResult().getData() == null) return;
                        mSearchList.setValue(response);
                    }
                });
    }

    /**
     * pageEnable, page and size go straight to the API; nothing here tracks the current page.
     */
    public void queryPlantDropList(boolean pageEnable, int page, int size, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantDropList(pageEnable, page, size)
                .enqueue(new CallbackNext<BaseResponse<PlantDropListModel>>(dialogViewModel) {
                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantDropListModel>> call, BaseResponse<PlantDropListModel> response) {
                        // Published without a null check, so observers must test getResult
                        // themselves.
                        mPlantDropList.setValue(response);
                    }
                });
    }
}
