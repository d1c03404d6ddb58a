/*
 * Registration result with the same shape as LoginResponse: BaseResponse status fields plus a
 * TokenBean data object and top-level expired and token strings.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.TokenBean;

public class RegisterResponse extends BaseResponse {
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
