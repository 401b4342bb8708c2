/*
 * Enumerates error conditions, each pairing a distinct code from 1 to 18 with an English message.
 * Codes 6 and 13 share the text "Connection Close", so only the code tells them apart.
 */
package com.valroto.network.lib.error;

public enum ErrorMsg {
    NETWORK_ERROR(1, "Please check the network"),
    NETWORK_INIT_ERROR(2, "Initialization failed"),
    NETWORK_CONNECT_TIMEOUT(3, "Connection device timeout"),
    NETWORK_HEAR_TIMEOUT(4, "Heartbeat timeout, connection disconnected"),
    NETWORK_CONNECT_EXCEPTION(5, "An exception occurred during the connection process"),
    NETWORK_CONNECT_CLOSE(6, "Connection Close"),

    NETWORK_BLE_NOT_OPEN(7, "Bluetooth not turned on"),
    NETWORK_LOCATION_NOT_OPEN(8, "Mobile location information not enabled"),
    NETWORK_SCAN_TIMEOUT(9, "Scan timeout"),
    NETWORK_SCAN_START_ERROR(10, "Failed to enable scanning"),
    NETWORK_BLE_DEVICE_ERROR(11, "Bluetooth connection device abnormality"),
    NETWORK_BLE_CONNECT_FAIL(12, "Device connection failure"),
    NETWORK_BLE_CONNECT_CLOSE(13, "Connection Close"),

    DEVICE_ERROE_CAN_NOT_SET_MEMBER(14, "The device is in a free state and cannot configure a member list"),
    DEVICE_MESH_MEMBER_MAX_NUMBER(15, "The number of lists cannot exceed 30"),

    DEVICE_DATA_ERROE(16, "Data exception"),
    NO_DEVICE_SCAN(17, "Device not scanned"),
    DEVICE_SEND_DATA_ERROE(18, "Command sending failed")
    ;

    ErrorMsg(int code, String msg) {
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

    /**
     * Changes the code on the shared constant itself, so every holder of that constant sees the
     * new value. After that, getCode no longer returns the number declared above.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
