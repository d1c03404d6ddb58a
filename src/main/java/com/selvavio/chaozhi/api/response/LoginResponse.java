/*
 * Login result that inherits code, msg and interval from BaseResponse. It adds a TokenBean data
 * object plus separate expired and token strings at the top level.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.TokenBean;

public class LoginResponse extends BaseResponse {
  private TokenBean data;
  private String expired;
  private String token;

  public TokenBean getData() {
    return data;
  }

  public String getExpired() {
    return expired;
  }

  public String getToken() {
    return token;
  }

  public void setData(TokenBean data) {
    this.data = data;
  }

  public void setExpired(String expired) {
    this.expired = expired;
  }

  public void setToken(String token) {
    this.token = token;
  }

}
