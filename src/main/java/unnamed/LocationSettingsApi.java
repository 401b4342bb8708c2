/*
 * A deprecated contract with one call, which checks a LocationSettingsRequest through a
 * GoogleApiClient and returns the LocationSettingsResult as a PendingResult.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

@Deprecated
public interface LocationSettingsApi {
    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                LocationSettingsRequest request);
}
