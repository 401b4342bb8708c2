/*
 * Immutable value holding a type number, ip, net and gate strings and two flags; there are no
 * setters, so the constructor fixes every field.
 */
package com.valroto.foxcloud.net.model.rxbus;

public class RxBusWxbl {
    private int type;//类型
    private String ip;
    private String net;
    private String gate;
    private boolean setType;
    private boolean setResult;

    public String getGate() {
        return gate;
    }

    public String getIp() {
        return ip;
    }

    public String getNet() {
        return net;
    }

    public int getType() {
        return type;
    }

    public boolean isSetResult() {
        return setResult;
    }

    public boolean isSetType() {
        return setType;
    }

    /**
     * Parameters arrive in the order ip, gate, net, unlike the field order ip, net, gate, so
     * swapping the two string arguments still compiles.
     */
    public RxBusWxbl(int type, String ip, String gate, String net, boolean setType, boolean setResult) {
        this.type = type;
        this.ip = ip;
        this.gate = gate;
        this.net = net;
        this.setType = setType;
        this.setResult = setResult;
    }
}
