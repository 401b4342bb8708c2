package com.valroto.foxcloud.net.model.service;

/**
 * The report templates, the same list as DataReportTemplateListModel.
 */
public class ReportTemplateListModel extends DataReportTemplateListModel {
}
