/*
 * Holds one Retrofit service for the Places API, built lazily in a holder class, so the JVM's
 * class initialization gives a single instance even when first calls come at once. Replies are
 * parsed with Gson straight into the model classes.
 */
package com.valroto.foxcloud.net;

import com.valroto.foxcloud.net.api.GoogleService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Google Places web service (nearby search). Its replies are Google's own JSON,
 * not the cloud's BaseResponse envelope.
 */
public class ApiManager {

    /**
     * Retrofit requires a base URL that ends in a slash; relative endpoint paths are appended
     * after it.
     */
    private static final String PLACES_URL = "https://maps.googleapis.com/maps/api/place/";

    private final GoogleService googleApi;

    private ApiManager() {
        googleApi = new Retrofit.Builder()
                .baseUrl(PLACES_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GoogleService.class);
    }

    public static ApiManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public GoogleService getGoogleApi() {
        return googleApi;
    }

    private static class SingletonHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }
}
