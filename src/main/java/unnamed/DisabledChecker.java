package unnamed;

// The quirk is never reported as disabled.
public class DisabledChecker implements CameraQuirk {

    /**
     * Constant result: no device or build state is consulted.
     */
    static boolean isDisabled() {
        return false;
    }
}
