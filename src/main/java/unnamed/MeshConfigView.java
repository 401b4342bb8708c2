/*
 * Callback interface for a mesh Wi-Fi configuration screen that reports Wi-Fi state, SSIDs, the
 * current network, mesh members, the mesh ID and errors.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;

import java.util.List;

public interface MeshConfigView extends BaseMeshView {
    void onWifiState(int state);
    void onSsidList(List<String> ssidList);

    void onCurrentWifi(String ssid, String bssid);

    void onSetSuccess();
    void onConnectSuccess();

    void onMeshMember(List<String> macList);
    void onMeshId(String meshId);

    @Override
    void onError(ErrorMsg errorMsg);
}
