package blufi.espressif.response;

/**
 * Stand-in for EspBlufi's BlufiStatusResponse (library not served): the device's Wi-Fi state.
 */
public class BlufiStatusResponse {
    private final int opMode;
    private final int staConnectionStatus;
    private final int softAPConnectionCount;
    private final String staSSID;

    public BlufiStatusResponse(int opMode, int staConnectionStatus, int softAPConnectionCount, String staSSID) {
        this.opMode = opMode;
        this.staConnectionStatus = staConnectionStatus;
        this.softAPConnectionCount = softAPConnectionCount;
        this.staSSID = staSSID;
    }

    /**
     * The state as text, one item a line; it names the station's SSID when the device reported
     * one.
     */
    public String generateValidInfo() {
        // The library's text also lists fields this class lacks, such as the station BSSID and the
        // soft AP settings.
        StringBuilder info = new StringBuilder();
        info.append("OpMode: ").append(opMode == 1 ? "Station" : opMode == 2 ? "SoftAP" : opMode == 3 ? "Station/SoftAP" : "Null");
        if (opMode == 1 || opMode == 3) {
            info.append("\nStation connect Wi-Fi: ").append(staConnectionStatus == 0 ? "connected" : "disconnected");
            if (staSSID != null) {
                info.append("\nStation connect Wi-Fi SSID: ").append(staSSID);
            }
        }
        if (opMode == 2 || opMode == 3) {
            info.append("\nSoftAP connection count: ").append(softAPConnectionCount);
        }
        return info.toString();
    }
}
