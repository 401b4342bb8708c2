/*
 * Request body whose one inverter serial, sn, is set only by the constructor.
 */
package com.valroto.foxcloud.net.model.selftest;

/**
 * Names the inverter whose self-test reports are asked for or generated.
 */
public class ReportHistoryRequest {
    private String sn;

    public ReportHistoryRequest(String sn) {
        this.sn = sn;
    }
}
