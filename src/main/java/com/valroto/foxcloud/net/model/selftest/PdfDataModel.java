/*
 * Serializable table section made of a group label, one header row and body rows of string cells;
 * nothing checks that a row has as many cells as the header.
 */
package com.valroto.foxcloud.net.model.selftest;

import java.io.Serializable;
import java.util.ArrayList;

public class PdfDataModel implements Serializable {
    private String group;
    private ArrayList<String> header;
    /**
     * The outer list holds rows and the inner lists hold cells, so get(1).get(0) is the first cell
     * of the second row.
     */
    private ArrayList<ArrayList<String>> body;

    public ArrayList<ArrayList<String>> getBody() {
        return body;
    }

    public String getGroup() {
        return group;
    }

    public ArrayList<String> getHeader() {
        return header;
    }

    public void setBody(ArrayList<ArrayList<String>> body) {
        this.body = body;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHeader(ArrayList<String> header) {
        this.header = header;
    }
}
