/*
 * Static helper only. Each call re-reads the setting, so a changed value applies to the next
 * lookup.
 */
package com.valroto.network.lib;

import android.text.TextUtils;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Where the app reaches a device on the device's own hotspot. The device answers at the fixed
 * address that the calling code names; the "device_host" setting ("host:port") points those calls
 * at another address instead, such as a stand-in device on this machine.
 */
public final class DeviceAddress {

    public static final String SETTING = "device_host";

    private DeviceAddress() {
    }

    /** The given fixed "host:port", unless the setting names another one. */
    public static String of(String fixed) {
        String host = SPUtils.getInstance().getString(SETTING);
        // If the setting is missing or empty, the fixed address is used.
        return TextUtils.isEmpty(host) ? fixed : host;
    }
}
