/*
 * Carries a list of DataLibraryBean rows together with an int total. The getters hand back the
 * stored list itself, not a copy.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.DataLibraryBean;

import java.util.ArrayList;

public class DataLibraryResponse {

  private ArrayList<DataLibraryBean> rows;
  private int total;

  public ArrayList<DataLibraryBean> getRows() {
    return rows;
  }

  public int getTotal() {
    return total;
  }

  public void setRows(ArrayList<DataLibraryBean> rows) {
    this.rows = rows;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
