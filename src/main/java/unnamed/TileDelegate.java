/*
 * Binder-facing interface returning a Tile for integer coordinates x, y and z.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface TileDelegate extends IInterface {
    Tile getTile(int x, int y, int z) throws RemoteException;
}
