/*
 * Camera quirk whose static availability check unconditionally returns true.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

public class AlwaysAvailable implements Quirk {

    static boolean isAvailable() {
        return true;
    }
}
