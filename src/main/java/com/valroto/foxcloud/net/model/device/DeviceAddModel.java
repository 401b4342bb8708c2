/*
 * Carries a category string and an sn string, set together by the constructor and replaceable
 * through setters; neither value is checked for null or format.
 */
package com.valroto.foxcloud.net.model.device;

public class DeviceAddModel {
    private String category;
    private String sn;

    public DeviceAddModel(String category, String sn) {
        this.category = category;
        this.sn = sn;
    }

    public String getCategory() {
        return category;
    }

    public String getSn() {
        return sn;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
