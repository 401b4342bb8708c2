/*
 * A GoogleApi client over LocationServices.API with no options, built from either a Context or an
 * Activity. checkLocationSettings sends the request through SettingsApi, using this client as a
 * GoogleApiClient, and hands the pending result with a new LocationSettingsResponse to
 * TaskUtils.toResponseTask to obtain a Task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.LocationSettingsRequest;

public class LocationSettingsClient
  extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions>
{
  public LocationSettingsClient(Context context)
  {
    super(context, LocationServices.API, null, new GeofenceCallbacks());
  }
  
  public LocationSettingsClient(Activity activity)
  {
    super(activity, LocationServices.API, null, new GeofenceCallbacks());
  }
  
  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request)
  {
    return TaskUtils.toResponseTask(LocationServices.SettingsApi.checkLocationSettings(asGoogleApiClient(), request), new LocationSettingsResponse());
  }
}
