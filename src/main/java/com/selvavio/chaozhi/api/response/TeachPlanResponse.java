/*
 * Holds a list of PlanSubject rows with an int total, exposed through plain getters and setters
 * that store and return the list as given.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.PlanSubject;

import java.util.ArrayList;

public class TeachPlanResponse {
  private ArrayList<PlanSubject> rows;
  private int total;

  public ArrayList<PlanSubject> getRows() {
    return rows;
  }

  public int getTotal() {
    return total;
  }

  public void setRows(ArrayList<PlanSubject> rows) {
    this.rows = rows;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
