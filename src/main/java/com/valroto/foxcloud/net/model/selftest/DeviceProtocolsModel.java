/*
 * Two-level tree of series; each series holds its own update flag and a list of protocols, and
 * each protocol carries a name, a url and its own update flag. All fields are mutable and start
 * null or false, and nothing here keeps a series flag consistent with its protocols' flags.
 */
package com.valroto.foxcloud.net.model.selftest;

import java.util.List;

public class DeviceProtocolsModel {

    private List<SeriesBean> series;

    public List<SeriesBean> getSeries() {
        return series;
    }

    public void setSeries(List<SeriesBean> series) {
        this.series = series;
    }

    /**
     * One series entry; protocols is null on a fresh instance until setProtocols runs, so check it
     * before iterating.
     */
    public static class SeriesBean {

        private String series;

        private boolean updateFlag;

        private List<ProtocolsBean> protocols;

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public boolean isUpdateFlag() { return updateFlag; }

        public void setUpdateFlag(boolean updateFlag) { this.updateFlag = updateFlag; }

        public List<ProtocolsBean> getProtocols() {
            return protocols;
        }

        public void setProtocols(List<ProtocolsBean> protocols) {
            this.protocols = protocols;
        }

    }

    public static class ProtocolsBean {

        private String name;

        private String url;

        /**
         * Separate from SeriesBean.updateFlag; setting or reading one never changes or consults
         * the other.
         */
        private boolean updateFlag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() { return url; }

        public void setUrl(String url) { this.url = url; }

        public boolean isUpdateFlag() { return updateFlag; }

        public void setUpdateFlag(boolean updateFlag) { this.updateFlag = updateFlag; }
    }
}
