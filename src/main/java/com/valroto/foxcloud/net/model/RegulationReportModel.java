/*
 * Holds one boolean that can be read and set, for the regulationReport field.
 */
package com.valroto.foxcloud.net.model;

public class RegulationReportModel {

    private boolean regulationReport;

    public boolean isRegulationReport() {
        return regulationReport;
    }

    public void setRegulationReport(boolean regulationReport) {
        this.regulationReport = regulationReport;
    }
}
