/*
 * Holds one card as a number String and an enable flag, each with a plain getter and setter.
 * CardNewlyModel wraps one of these.
 */
package com.valroto.foxcloud.net.model.charger;

public class CardNewlyBean {

    private String no;
    private boolean enable;

    public String getNo() {
        return no;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
