/*
 * Loads the country list from the user service and publishes it through a LiveData field. A caller
 * starts getCountries with a DialogViewModel, which is handed to the request callback. On success
 * the result is posted to countries; on failure it is only logged.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClient;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.CountriesModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class SelectCountryViewModel extends MyBaseViewModel {

    /**
     * Holds the latest country list. It starts with no value, is filled only by a successful
     * getCountries call, and can become null when the response carries no result, since no null
     * check is made.
     */
    public MutableLiveData<CountriesModel> countries = new MutableLiveData<>();

    public SelectCountryViewModel(Application application, Context ctx) {
        super(application, ctx);
    }

    /**
     * Asynchronous: it returns at once, and observers of countries see the list later.
     */
    public void getCountries(DialogViewModel dialogViewModel) {
        HttpRetrofitClient.getInstance().create(UserService.class).countries().
                enqueue(new CallbackNext<BaseResponse<CountriesModel>>(dialogViewModel) {
                            @Override
                            protected void onFail(Call<BaseResponse<CountriesModel>> call, Throwable t, Response<BaseResponse<CountriesModel>> response) {
                                Utils.printNetOnFailLog(t, response);
                            }

                            @Override
                            public void onSuccessful(Call<BaseResponse<CountriesModel>> call, BaseResponse<CountriesModel> response) {
                                // postValue hands the value to the main thread, so it works from
                                // any callback thread; quick repeats may merge into one update.
                                countries.postValue(response.getResult());
                            }
                        }
                );
    }
}
