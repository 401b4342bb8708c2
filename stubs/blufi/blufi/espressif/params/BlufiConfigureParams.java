package blufi.espressif.params;

/**
 * Stand-in for EspBlufi's BlufiConfigureParams (library not served): the Wi-Fi settings that
 * BlufiClient.configure sends to the device: operating mode (1 station, 2 soft AP, 3 both) and
 * the station's SSID and password.
 */
public class BlufiConfigureParams {
    /**
     * Unlike the library's params, this stub has no soft AP fields such as SSID, password,
     * security or channel.
     */
    private int opMode;
    private byte[] staSSIDBytes;
    private String staPassword;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public byte[] getStaSSIDBytes() {
        return staSSIDBytes;
    }

    public void setStaSSIDBytes(byte[] staSSIDBytes) {
        this.staSSIDBytes = staSSIDBytes;
    }

    public String getStaPassword() {
        return staPassword;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword;
    }
}
