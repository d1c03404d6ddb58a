/*
 * Holds one token string, which code can read but has no setter for.
 */
package com.selvavio.chaozhi.api.bean;

public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
