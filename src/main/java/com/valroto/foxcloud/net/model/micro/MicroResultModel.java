/*
 * Pairs a layout ID with the grid positions of PV entries listed as errors; both fields are
 * read-only.
 */
package com.valroto.foxcloud.net.model.micro;

import java.util.List;

public class MicroResultModel {

    private String layoutID;
    private List<MicroGridModel> errorPvList;

    public List<MicroGridModel> getErrorPvList() {
        return errorPvList;
    }

    public String getLayoutID() {
        return layoutID;
    }


}
