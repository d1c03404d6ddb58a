/*
 * Carries a list of ProductBean rows alongside an int total. getRows returns the stored ArrayList
 * itself, so edits to that list change this object.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.ProductBean;

import java.util.ArrayList;

public class ProductResponse {

  private ArrayList<ProductBean> rows;
  private int total;

  public ArrayList<ProductBean> getRows() {
    return rows;
  }

  public int getTotal() {
    return total;
  }

  public void setRows(ArrayList<ProductBean> rows) {
    this.rows = rows;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
