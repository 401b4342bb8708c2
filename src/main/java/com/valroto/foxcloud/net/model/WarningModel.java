/*
 * An immutable record of one warning: an int code, an sn, an error message and a time string. All
 * four are set in the constructor and have no setters.
 */
package com.valroto.foxcloud.net.model;

import java.io.Serializable;

public class WarningModel implements Serializable {
    private int code;
    private String sn;
    private String errorMessage;
    private String time;

    public WarningModel(int code, String sn, String errorMessage, String time) {
        this.code = code;
        this.sn = sn;
        this.errorMessage = errorMessage;
        this.time = time;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSn() {
        return sn;
    }

    public String getTime() {
        return time;
    }

}
