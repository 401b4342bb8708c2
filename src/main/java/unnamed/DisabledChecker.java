package unnamed;

import androidx.camera.core.impl.Quirk;

// The quirk is never reported as disabled.
public class DisabledChecker implements Quirk {

    /**
     * Constant result: no device or build state is consulted.
     */
    static boolean isDisabled() {
        return false;
    }
}
