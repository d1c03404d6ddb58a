/*
 * Groups four lists for a category screen: teachers, feature products, weike items and the
 * try_video_list videos. Gson fills each field from the snake_case key in its SerializedName
 * annotation, so a field can be renamed without touching parsing, while changing a key string does
 * change parsing. A key absent from the JSON leaves its field null rather than an empty list.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.ProductBean;
import com.selvavio.chaozhi.api.bean.TeacherBean;
import com.selvavio.chaozhi.api.bean.VideoBean;
import com.selvavio.chaozhi.api.bean.WeikeBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryResponse {
  @SerializedName(value = "teacher_list")
  private ArrayList<TeacherBean> teachers;
  @SerializedName(value = "feature_product_list")
  private ArrayList<ProductBean> products;
  @SerializedName(value = "weike_list")
  private ArrayList<WeikeBean> weikes;
  @SerializedName(value = "try_video_list")
  private ArrayList<VideoBean> videos;

  public ArrayList<ProductBean> getProducts() {
    return products;
  }

  /**
   * Declared as List although the field is an ArrayList, while the setter still takes an
   * ArrayList.
   */
  public List<TeacherBean> getTeachers() {
    return teachers;
  }

  public ArrayList<VideoBean> getVideos() {
    return videos;
  }

  public List<WeikeBean> getWeikes() {
    return weikes;
  }

  public void setProducts(ArrayList<ProductBean> products) {
    this.products = products;
  }

  public void setTeachers(ArrayList<TeacherBean> teachers) {
    this.teachers = teachers;
  }

  public void setVideos(ArrayList<VideoBean> videos) {
    this.videos = videos;
  }

  public void setWeikes(ArrayList<WeikeBean> weikes) {
    this.weikes = weikes;
  }
}
