/*
 * Reads the Wi-Fi facts that a provisioning run needs from WifiManager, WifiInfo and the network
 * interfaces: whether a network is joined, its SSID as text or raw bytes, the phone's IP addresses
 * and whether a channel frequency lies in the 5 GHz band.
 */
package com.valroto.foxcloud.utils;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;

/** Wi-Fi facts that the meter provisioning (EspTouch) sends along. */
public class TouchNetUtil {

    public static boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        // A network id of -1 means no network is joined, and an address of 0 means none has been
        // assigned yet.
        return info != null && info.getNetworkId() != -1 && info.getIpAddress() != 0;
    }

    /** The SSID without the quotes Android puts around a UTF-8 name. */
    public static String getSsidString(WifiInfo info) {
        String ssid = info.getSSID();
        // The length check keeps a lone quote character from reaching substring(1, 0).
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The SSID's bytes as sent over the air where the platform gives them, else orElse. */
    public static byte[] getRawSsidBytesOrElse(WifiInfo info, byte[] orElse) {
        String ssid = info.getSSID();
        // An unquoted name made only of hex digit pairs is the platform's form of an SSID that is
        // not valid UTF-8, so it is turned back into bytes.
        if (ssid != null && !ssid.startsWith("\"") && ssid.matches("([0-9a-fA-F]{2})+")) {
            return ByteUtils.hexStringToByteArray(ssid);
        }
        return orElse;
    }

    /** WifiInfo's IPv4 address (an int in little-endian byte order) as an InetAddress. */
    public static InetAddress getAddress(int ipAddress) {
        // The lowest byte is the first octet: 0x0101A8C0 gives 192.168.1.1.
        byte[] bytes = {(byte) ipAddress, (byte) (ipAddress >> 8), (byte) (ipAddress >> 16), (byte) (ipAddress >> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    public static InetAddress getIPv4Address() {
        return firstAddress(Inet4Address.class);
    }

    public static InetAddress getIPv6Address() {
        return firstAddress(Inet6Address.class);
    }

    private static InetAddress firstAddress(Class<? extends InetAddress> type) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Loopback and link-local addresses are skipped; the first remaining match in
                    // interface order is returned, and any failure while listing the interfaces
                    // gives null.
                    if (type.isInstance(address) && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        return address;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static boolean is5G(int frequency) {
        // frequency is in MHz: 5180 gives true, 2437 gives false.
        return frequency > 4900 && frequency < 5900;
    }
}
