/*
 * Deprecated contract for adding and removing geofences through a Google API client, with each
 * call returning an ApiResult of Status; removal works either by PendingIntent or by a list of
 * strings.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;

import java.util.List;

@Deprecated
public interface GeofenceRegistry {

    ApiResult<Status> addGeofences(com.google.android.gms.common.api.d client, GeofencingRequest request, PendingIntent pendingIntent);

    ApiResult<Status> removeGeofences(com.google.android.gms.common.api.d client, PendingIntent pendingIntent);

    ApiResult<Status> removeGeofences(com.google.android.gms.common.api.d client, List<String> list);

    @Deprecated
    ApiResult<Status> addGeofences(com.google.android.gms.common.api.d client, List<HasRequestId> list, PendingIntent pendingIntent);
}
