/*
 * Listener for one Bluetooth session with a dongle, with a separate method for each kind of reply.
 * The interface sets no order among the calls, so an implementer must be ready for onError at any
 * point.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.error.WifiState;

import java.util.List;

/**
 * What WxBlManager reports from a dongle over Bluetooth: the session is up, its Wi-Fi state, the
 * Wi-Fi list, the stored Wi-Fi, the IP settings, a setting was taken, or an error.
 */
public interface WxBlCallback {
    void onConnectSuccess();

    void onError(ErrorMsg errorMsg);

    void onWifiState(WifiState wifiState);

    void onSsidList(List<String> ssidList);

    void onSetSuccess();

    void onCurrentWifi(String ssid, String password);

    /**
     * type arrives as a bare int; its values are not defined here.
     */
    void onIpInfo(int type, String ip, String mask, String gateway);
}
