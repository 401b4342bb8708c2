/*
 * Adds and removes geofences through LocationServices.GeofencingApi and hands each result back as
 * a Task<Void>. Both constructors pass LocationServices.API with null options and a new
 * GeofenceCallbacks, one from an Activity and one from a Context. Each method calls the API with
 * asGoogleApiClient() and converts the pending result with PendingResultUtil.toVoidTask.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.GeofencingRequest;

import java.util.List;

public class GeofenceClient extends com.google.android.gms.common.api.c<Object> {

    public GeofenceClient(Activity activity) {
        super(activity, LocationServices.API, null, new GeofenceCallbacks());
    }

    public GeofenceClient(Context context) {
        super(context, LocationServices.API, null, new GeofenceCallbacks());
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        return PendingResultUtil.toVoidTask(LocationServices.GeofencingApi.addGeofences(asGoogleApiClient(), request, pendingIntent));
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        return PendingResultUtil.toVoidTask(LocationServices.GeofencingApi.removeGeofences(asGoogleApiClient(), pendingIntent));
    }

    /**
     * Removes geofences by request id instead of by the PendingIntent they were added with.
     */
    public Task<Void> removeGeofences(List<String> list) {
        return PendingResultUtil.toVoidTask(LocationServices.GeofencingApi.removeGeofences(asGoogleApiClient(), list));
    }
}
