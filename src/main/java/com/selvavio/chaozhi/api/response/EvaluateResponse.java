/*
 * Holds an int is_review value and a HashMap of Meta objects keyed by string, exposed through
 * plain getters and setters with no extra logic.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.Meta;

import java.util.HashMap;

public class EvaluateResponse {
  private int is_review;
  private HashMap<String, Meta> meta;

  public int getIs_review() {
    return is_review;
  }

  public HashMap<String, Meta> getMeta() {
    return meta;
  }

  public void setIs_review(int is_review) {
    this.is_review = is_review;
  }

  public void setMeta(HashMap<String, Meta> meta) {
    this.meta = meta;
  }
}
