/*
 * Read-only outcome for one device in a provisioning run, exposed through four getters.
 */
package unnamed;

import java.net.InetAddress;

/**
 * One device's answer to an EsptouchTask: whether it joined the network (isSuc), or the task was
 * cancelled, and the device's BSSID and address.
 */
public interface EsptouchResult {
    boolean isSuc();

    String getBssid();

    boolean isCancelled();

    InetAddress getInetAddress();
}
