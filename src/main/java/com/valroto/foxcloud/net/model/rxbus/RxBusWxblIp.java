/*
 * Immutable value with the same fields and constructor as RxBusWxbl, but it is a separate type, so
 * an instance of one cannot be passed where the other is expected.
 */
package com.valroto.foxcloud.net.model.rxbus;

public class RxBusWxblIp {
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
     * Takes ip, gate, net in that order, unlike the field order ip, net, gate, so a swapped pair
     * still compiles.
     */
    public RxBusWxblIp(int type, String ip, String gate, String net, boolean setType, boolean setResult) {
        this.type = type;
        this.ip = ip;
        this.gate = gate;
        this.net = net;
        this.setType = setType;
        this.setResult = setResult;
    }
}
