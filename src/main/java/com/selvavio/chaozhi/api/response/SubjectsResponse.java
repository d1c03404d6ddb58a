/*
 * One node of a subject tree with an id, name, image, parent pid, rank and a count. children holds
 * nested nodes of this same type, so a whole hierarchy is read from one payload.
 */
package com.selvavio.chaozhi.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubjectsResponse {

  private int id;
  private String name;
  private String img;
  private int pid;
  private int rank;
  /**
   * The JSON key contains a hyphen, which no Java field name can, so Gson maps it onto subCount
   * here.
   */
  @SerializedName(value = "sub-count")
  private int subCount;
  private ArrayList<SubjectsResponse> children;
  /**
   * Starts false and changes only through setSelect or a matching key in the parsed data.
   */
  private boolean isSelect = false;

  public ArrayList<SubjectsResponse> getChildren() {
    return children;
  }

  public int getId() {
    return id;
  }

  public String getImg() {
    if (img.contains("http")){
      return img;
    }
    return "https:" + img;
  }

  public String getName() {
    return name;
  }

  public int getPid() {
    return pid;
  }

  public int getRank() {
    return rank;
  }

  public int getSubcount() {
    return subCount;
  }

  public boolean isSelect() {
    return isSelect;
  }

  public void setChildren(ArrayList<SubjectsResponse> children) {
    this.children = children;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPid(int pid) {
    this.pid = pid;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public void setSubcount(int subCount) {
    this.subCount = subCount;
  }
}
