/*
 * Each outcome has its own callback, and an implementer must override onRessult with that exact
 * spelling.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;

import java.util.List;

/**
 * What DeviceWifiConnector reports from a device's hotspot: the Wi-Fi list it sees, whether it
 * took the credentials, or an error.
 */
public interface WifiConnectListener {
    void onError(ErrorMsg errorMsg);

    void onRessult(boolean success);

    void onSsidList(List<String> ssidList);
}
