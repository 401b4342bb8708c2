/*
 * A read-only envelope: the fields have no setters and are filled when a reply is parsed, with T
 * as the type of result.
 */
package com.valroto.foxcloud.net;

/**
 * The envelope of every cloud reply: {"errno": 0, "msg": "...", "result": {...}}. errno 0 means the
 * call succeeded; any other value comes with the server's message and usually no result.
 */
public class BaseResponse<T> {

    private int errno;
    private String msg;
    private T result;

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
