/*
 * Builds a request tree with the same series-to-protocols shape as DeviceProtocolsModel, but each
 * protocol carries a name and an md5 instead of a url and flags; every field is set once by a
 * constructor and has no getter.
 */
package com.valroto.foxcloud.net.model.selftest;

import java.util.List;

public class DeviceProtocolsRequest {

    private List<DeviceSeriesBean> series;

    public DeviceProtocolsRequest(List<DeviceSeriesBean> series) {
        this.series = series;
    }

    public static class DeviceSeriesBean {

        private String series;

        private List<DeviceProtocolsBean> protocols;

        public DeviceSeriesBean(String series, List<DeviceProtocolsBean> protocols) {
            this.series = series;
            this.protocols = protocols;
        }

    }

    public static class DeviceProtocolsBean {

        private String name;
        private String md5;

        public DeviceProtocolsBean(String name, String md5) {
            this.name = name;
            this.md5 = md5;
        }

    }
}
