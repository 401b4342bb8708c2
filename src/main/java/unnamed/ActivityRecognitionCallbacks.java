/*
 * Binder interface for receiving results of activity recognition requests: each callback carries a
 * status code with either a PendingIntent or the affected string ids.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface ActivityRecognitionCallbacks extends IInterface {
  
  void onPendingIntentResult(int statusCode, PendingIntent pendingIntent) throws RemoteException;
  
  void onRemoveByIdsResult(int statusCode, String[] ids) throws RemoteException;
  
  void onUpdateByIdsResult(int statusCode, String[] ids) throws RemoteException;
}
