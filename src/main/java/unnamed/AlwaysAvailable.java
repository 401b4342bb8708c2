package unnamed;

public class AlwaysAvailable implements CameraQuirk {

    /**
     * Always true, with no condition checked.
     */
    static boolean isAvailable() {
        return true;
    }
}
