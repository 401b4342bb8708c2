/*
 * Turns a location-settings status result into the outcome of a task source. A missing status
 * becomes an ApiException, and a zero status code sets the result to true. Any other code becomes
 * the exception that StatusExceptionFactory builds from the status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzad;

final class LocationSettingsCallback extends StatusCallbackStub {
  private final TaskSource taskCompletionSource;

  LocationSettingsCallback(ClientSettings clientSettings, TaskSource taskCompletionSource) {
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void onStatusResult(zzad result) throws RemoteException {
    Status status = result.getStatus();
    if (status == null) {
      taskCompletionSource.trySetException(
          new ApiException(new Status(8, "Got null status from location service")));
      return;
    }

    if (status.getStatusCode() == 0) {
      taskCompletionSource.setResult(Boolean.TRUE);
      return;
    }

    taskCompletionSource.trySetException(StatusExceptionFactory.fromStatus(status));
  }
}
