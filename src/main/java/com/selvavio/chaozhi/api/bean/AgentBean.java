/*
 * Holds four strings describing a device, its version, its wifi and a token. Each getter returns
 * exactly what the matching setter last stored, and every field is null until set.
 */
package com.selvavio.chaozhi.api.bean;

public class AgentBean {

    private String device;
    private String version;
    private String wifi;
    private String token;

    public String getDevice() {
        return device;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public String getWifi() {
        return wifi;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }
}
