// Stand-in for the Google Places SDK's entry point (the SDK version with Places.initialize, Place
// names and the Autocomplete widget is not served). The client it makes asks the Places web
// service, the same host the app's nearby search uses (ApiManager), for place details.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient.WebServiceClient(apiKey);
    }
}
