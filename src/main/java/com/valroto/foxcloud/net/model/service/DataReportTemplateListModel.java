/*
 * Wraps a read-only list of report templates; a fresh instance returns null.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.List;

public class DataReportTemplateListModel {
    private List<DataReportTemplateModel> data;

    public List<DataReportTemplateModel> getData() { return data; }
}
