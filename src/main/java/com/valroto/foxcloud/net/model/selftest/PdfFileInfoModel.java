/*
 * Serializable bean with a getter and a setter for each of its two strings; size stays text, so
 * nothing here parses or checks it as a number.
 */
package com.valroto.foxcloud.net.model.selftest;

import java.io.Serializable;

/**
 * The self-test report file: its path on the cloud host and its size.
 */
public class PdfFileInfoModel implements Serializable {
    private String url;
    private String size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
