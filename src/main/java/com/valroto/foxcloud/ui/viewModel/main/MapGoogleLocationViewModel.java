/*
 * Runs a Google nearby-places search through ApiManager's Google API and publishes a successful
 * result to nearbyResult. It uses a plain Retrofit Callback rather than CallbackNext. Only a body
 * whose status is "OK" is published. Transport failures are logged, and other statuses are
 * ignored.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.ApiManager;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.model.location.GoogleNearModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class MapGoogleLocationViewModel extends MyBaseViewModel {

    public MutableLiveData<GoogleNearModel> nearbyResult = new MutableLiveData<>();

    public MapGoogleLocationViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * The three strings go to nearbySearch in this order, without checking or conversion.
     */
    public void getNearbySearch(String location,String radius,String type,DialogViewModel viewModel) {
        ApiManager.getInstance()
                .getGoogleApi()
                .nearbySearch(location,radius,type )
                .enqueue(new Callback<GoogleNearModel>() {
                    @Override
                    public void onFailure(Call<GoogleNearModel> call, Throwable throwable) {
                        // A transport failure has no response, so null is passed in its place and
                        // nearbyResult keeps its value.
                        Utils.printNetOnFailLog(throwable, null);
                    }

                    @Override
                    public void onResponse(Call<GoogleNearModel> call, Response<GoogleNearModel> response) {
                        GoogleNearModel body = response.body();
                        // error responses carry no body
                        if (body != null && body.getStatus().equals("OK")) {
                            // postValue defers delivery to the main thread. Because equals is
                            // case-sensitive, any status other than the exact string OK is
                            // dropped.
                            nearbyResult.postValue(response.body());
                        }
                    }
                });
    }

}
