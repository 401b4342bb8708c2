/*
 * Read-only holder of seven text values: the class declares no setters and no constructor, so
 * outside code can read its fields but has no method here to set them.
 */
package com.valroto.foxcloud.net.model.us;

public class BackupRemainingModel {

    /**
     * Every field is a String, so numeric-looking values such as soc or currentLoad reach callers
     * as text and must be parsed there.
     */
    private String averageLoad;
    private String chargeFlag;
    private String currentLoad;
    private String highLoad;
    private String reserved;
    private String soc;
    private String updateTime;

    public String getAverageLoad() {
        return averageLoad;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public String getCurrentLoad() {
        return currentLoad;
    }

    public String getHighLoad() {
        return highLoad;
    }

    public String getReserved() {
        return reserved;
    }

    public String getSoc() {
        return soc;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
