/*
 * Formats the version as Vmajor.minor.
 */
package blufi.espressif.response;

/**
 * Stand-in for EspBlufi's BlufiVersionResponse (library not served): the device's BluFi version.
 */
public class BlufiVersionResponse {
    private final int major;
    private final int minor;

    public BlufiVersionResponse(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public String getVersionString() {
        return "V" + major + "." + minor;
    }
}
