// Stand-in for the Google Places SDK (see Places): fetches place details. The client Places
// makes asks the Places web service's details endpoint and answers on the main thread.
package com.google.android.libraries.places.api.net;

import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public interface PlacesClient {

    /**
     * fetchPlace is the only call in this stub; the SDK's PlacesClient also offers
     * findAutocompletePredictions, fetchPhoto and findCurrentPlace.
     */
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    /** Asks https://maps.googleapis.com/maps/api/place/details/json. */
    class WebServiceClient implements PlacesClient {
        static final String DETAILS_URL = "https://maps.googleapis.com/maps/api/place/details/json";

        private final String apiKey;

        public WebServiceClient(String apiKey) {
            this.apiKey = apiKey;
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
            // Each call starts a thread of its own and cannot be cancelled, whereas the SDK's
            // FetchPlaceRequest can carry a CancellationToken.
            new Thread(() -> {
                try {
                    source.setResult(new FetchPlaceResponse(details(request)));
                } catch (ApiException e) {
                    source.setException(e);
                } catch (Exception e) {
                    source.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, String.valueOf(e.getMessage()))));
                }
            }, "places-details").start();
            return source.getTask();
        }

        private Place details(FetchPlaceRequest request) throws Exception {
            List<String> fields = new ArrayList<>();
            for (Place.Field field : request.getPlaceFields()) {
                fields.add(field == Place.Field.ID ? "place_id" : field == Place.Field.LAT_LNG ? "geometry"
                        : field == Place.Field.ADDRESS ? "formatted_address" : field.name().toLowerCase(java.util.Locale.ROOT));
            }
            String url = Uri.parse(DETAILS_URL).buildUpon()
                    .appendQueryParameter("place_id", request.getPlaceId())
                    .appendQueryParameter("fields", String.join(",", fields))
                    .appendQueryParameter("key", apiKey)
                    .build().toString();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONObject answer = new JSONObject(body);
            if (!"OK".equals(answer.optString("status"))) {
                // Any status other than OK, such as NOT_FOUND, fails here with
                // CommonStatusCodes.ERROR and the status text as the message, where the SDK
                // reports its own Places status codes.
                throw new ApiException(new Status(CommonStatusCodes.ERROR, answer.optString("status")));
            }
            JSONObject result = answer.getJSONObject("result");
            LatLng latLng = null;
            JSONObject location = result.optJSONObject("geometry") == null ? null : result.getJSONObject("geometry").optJSONObject("location");
            if (location != null) {
                latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
            }
            AddressComponents components = null;
            JSONArray parts = result.optJSONArray("address_components");
            if (parts != null) {
                List<AddressComponent> list = new ArrayList<>();
                for (int i = 0; i < parts.length(); i++) {
                    JSONObject part = parts.getJSONObject(i);
                    List<String> types = new ArrayList<>();
                    JSONArray typeArray = part.optJSONArray("types");
                    for (int j = 0; typeArray != null && j < typeArray.length(); j++) {
                        types.add(typeArray.getString(j));
                    }
                    list.add(new AddressComponent(part.optString("long_name"), part.optString("short_name"), types));
                }
                components = new AddressComponents(list);
            }
            return new Place(result.optString("place_id", request.getPlaceId()), result.optString("name", null), latLng, components);
        }
    }
}
