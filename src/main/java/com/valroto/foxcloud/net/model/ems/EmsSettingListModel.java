/*
 * Top-level EMS settings holder: a list of per-port EmsSettingListDetail entries, stored and
 * returned by reference.
 */
package com.valroto.foxcloud.net.model.ems;

import java.util.List;

public class EmsSettingListModel {
    private List<EmsSettingListDetail> ports;

    public List<EmsSettingListDetail> getPorts() {
        return ports;
    }

    public void setPorts(List<EmsSettingListDetail> ports) {
        this.ports = ports;
    }
}
