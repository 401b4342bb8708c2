/*
 * Binder interface with one remote call that takes a query and a wrapped object and answers true
 * or false.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzk;

public interface CertificateVerifier extends IInterface {

  boolean verifyCertificate(zzk query, ObjectWrapper2 wrapper)
      throws RemoteException;
}
