/*
 * Wraps the list of report history entries under the data field. The list can be read and
 * replaced.
 */
package com.valroto.foxcloud.net.model;

import java.util.List;

public class ReportHistoryModel {

    private List<ReportHistoryBeanModel> data;

    public List<ReportHistoryBeanModel> getData() {
        return data;
    }

    public void setData(List<ReportHistoryBeanModel> data) {
        this.data = data;
    }


}
