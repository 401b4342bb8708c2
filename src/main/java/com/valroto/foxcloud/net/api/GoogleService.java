/*
 * Queries a nearby-places search endpoint. Unlike the other APIs, the reply is parsed straight
 * into GoogleNearModel with no BaseResponse wrapper.
 */
package com.valroto.foxcloud.net.api;

import com.valroto.foxcloud.net.model.location.GoogleNearModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleService {

    /**
     * All three arguments are Strings sent as written, so the caller must format location and
     * radius beforehand.
     */
    @GET("nearbysearch/json")
    Call<GoogleNearModel> nearbySearch(@Query("location") String location,
                                       @Query("radius") String radius,
                                       @Query("key") String key);
}
