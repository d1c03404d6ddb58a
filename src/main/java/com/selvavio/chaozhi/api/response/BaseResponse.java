/*
 * Status code, message and interval string shared by the login, register and list response types
 * that extend this class.
 */
package com.selvavio.chaozhi.api.response;

public class BaseResponse {
    private int code;
    private String msg;
    private String interval;

    public int getCode() {
        return code;
    }

    public String getInterval() {
        return interval;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True only when code is exactly 200. An unset code stays 0 and reads as failure.
     */
    public boolean isSuccess() {
        return 200 == code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
