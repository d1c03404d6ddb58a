/*
 * Carries a list of NewBean rows with an int total, stored and returned as given through plain
 * getters and setters.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.NewBean;

import java.util.ArrayList;

public class NewsResponse {

  private ArrayList<NewBean> rows;
  private int total;

  public ArrayList<NewBean> getRows() {
    return rows;
  }

  public int getTotal() {
    return total;
  }

  public void setRows(ArrayList<NewBean> rows) {
    this.rows = rows;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
