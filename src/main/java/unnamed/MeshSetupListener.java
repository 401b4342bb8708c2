/*
 * Callbacks for a mesh setup flow that report Wi-Fi state, SSIDs, address figures, connection and
 * setting success, onHproResult and the current network.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.error.WifiState;

import java.util.List;

public interface MeshSetupListener extends BaseMeshView {

    void onWifiState(WifiState wifiState);
    void onSsidList(List<String> ssidList);
    /**
     * The six address values arrive together in one call.
     */
    void onAddressNum(int minAddr, int maxAddr, int segmentAddr,
                      int freeNum, int maxFreeNum, boolean isFullMesh);
    void onConnectSuccess();
    void onSetSuccess();
    @Override
    void onError(ErrorMsg errorMsg);

    void onSetAddressSuccess();
    void onHproResult(boolean result);
    void onCurrentWifi(String currentSsid, String currentBssid);
}
