package blufi.espressif.response;

/**
 * Stand-in for EspBlufi's BlufiScanResult (library not served): one network of the device's
 * Wi-Fi scan.
 */
public class BlufiScanResult {
    private final String ssid;
    /**
     * The rssi is kept but, unlike in the library, has no getter.
     */
    private final int rssi;

    public BlufiScanResult(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    @Override
    public String toString() {
        return "ssid: " + ssid + ", rssi: " + rssi;
    }
}
