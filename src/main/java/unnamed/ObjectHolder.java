/*
 * Keeps a single IObjectWrapper that the constructor checks for null, so getObject never returns
 * null.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;

public final class ObjectHolder {

    private final IObjectWrapper object;

    ObjectHolder(IObjectWrapper object) {
        // checkNotNull throws on null, which stops a holder from being built around a missing
        // object.
        this.object = Preconditions.checkNotNull(object);
    }

    public final IObjectWrapper getObject() {
        return this.object;
    }
}
