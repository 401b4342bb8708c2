/*
 * Carries one md5 string fixed at construction, with no getter or setter.
 */
package com.valroto.foxcloud.net.model.selftest;

public class DeviceCommonRequest {

    private String md5;

    public DeviceCommonRequest(String md5) {
        this.md5 = md5;
    }

}
