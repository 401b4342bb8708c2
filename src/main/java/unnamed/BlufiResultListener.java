/*
 * Callers implement all five methods. Each one reports a single step or outcome of the BluFi
 * exchange.
 */
package unnamed;

import com.valroto.network.lib.error.ErrorMsg;

import java.util.List;

/**
 * What BlufiManager reports while it sets a device's Wi-Fi over BluFi: the link is ready, the
 * device's status or Wi-Fi list came back, the credentials were taken or refused, or an error.
 */
public interface BlufiResultListener {
    void onConnectSuccess();

    /**
     * The status arrives as plain text and is not parsed here.
     */
    void onDeviceStatus(String status);

    void onError(ErrorMsg errorMsg);

    void onSetResult(boolean success);

    void onSsidList(List<String> ssidList);
}
