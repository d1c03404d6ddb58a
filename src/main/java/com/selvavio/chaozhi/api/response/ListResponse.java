/*
 * Generic paged wrapper: BaseResponse status fields plus a data page of typed rows.
 */
package com.selvavio.chaozhi.api.response;

import java.util.ArrayList;

public class ListResponse<T> extends BaseResponse {

  public Page<T> data;

  public static class Page<M> {
    public ArrayList<M> rows;
    public int total;
  }

}
