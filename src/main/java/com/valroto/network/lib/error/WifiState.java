/*
 * Enumerates states with codes 0 to 6, each equal to its ordinal and paired with a Chinese
 * description. The setters change the shared constant for every caller.
 */
package com.valroto.network.lib.error;

public enum WifiState {
    STATE_0(0, "未接入路由"),
    STATE_1(1, "已连接到路由器未获取到ip"),
    STATE_2(2, "已连接到路由器获取到ip"),
    STATE_3(3, "已连接到服务器"),
    STATE_4(4, "进入透传模式"),
    STATE_5(5, "采集器升级中"),
    STATE_6(6, "逆变器升级中");

    WifiState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
