/*
 * Read-only holder of three strings (latest, changes, uri) and two flags (update, mandatory). With
 * no setters or constructor, the fields stay null or false unless written by other means.
 */
package com.valroto.foxcloud.net.model.user;

public class VersionModel {
    private String latest;
    private String changes;
    private String uri;
    private boolean update;
    private boolean mandatory;

    public String getChanges() {
        return changes;
    }

    public String getLatest() {
        return latest;
    }

    public String getUri() {
        return uri;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isUpdate() {
        return update;
    }
}
