/*
 * Holds six home-screen lists: splash and banner entries, activities, open courses, teachers and
 * weike items. Gson binds each list to the JSON key in its SerializedName annotation. Each getter
 * returns the stored list as is, and a key missing from the payload leaves its field null.
 */
package com.selvavio.chaozhi.api.response;

import com.selvavio.chaozhi.api.bean.ActivityBean;
import com.selvavio.chaozhi.api.bean.BannerBean;
import com.selvavio.chaozhi.api.bean.OpenCourse;
import com.selvavio.chaozhi.api.bean.TeacherBean;
import com.selvavio.chaozhi.api.bean.WeikeBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeResponse {
  /**
   * Splash entries reuse BannerBean, so the splash_list and banner_list payloads are read into the
   * same shape.
   */
  @SerializedName(value = "splash_list")
  private ArrayList<BannerBean> splashs;
  @SerializedName(value = "banner_list")
  private ArrayList<BannerBean> banners;
  @SerializedName(value = "activity_list")
  private ArrayList<ActivityBean> activitys;
  @SerializedName(value = "open_course_list")
  private ArrayList<OpenCourse> openCourses;
  /**
   * teacher_list and weike_list are the same keys HomeCategoryResponse reads, into the same bean
   * types.
   */
  @SerializedName(value = "teacher_list")
  private ArrayList<TeacherBean> teachers;
  @SerializedName(value = "weike_list")
  private ArrayList<WeikeBean> weikes;


  public ArrayList<ActivityBean> getActivitys() {
    return activitys;
  }

  public ArrayList<BannerBean> getBanners() {
    return banners;
  }

  public ArrayList<OpenCourse> getOpenCourses() {
    return openCourses;
  }

  public ArrayList<BannerBean> getSplashs() {
    return splashs;
  }

  public ArrayList<TeacherBean> getTeachers() {
    return teachers;
  }

  public ArrayList<WeikeBean> getWeikes() {
    return weikes;
  }

  public void setActivitys(ArrayList<ActivityBean> activitys) {
    this.activitys = activitys;
  }

  public void setBanners(ArrayList<BannerBean> banners) {
    this.banners = banners;
  }

  public void setOpenCourses(ArrayList<OpenCourse> openCourses) {
    this.openCourses = openCourses;
  }

  public void setSplashs(ArrayList<BannerBean> splashs) {
    this.splashs = splashs;
  }

  public void setTeachers(ArrayList<TeacherBean> teachers) {
    this.teachers = teachers;
  }

  public void setWeikes(ArrayList<WeikeBean> weikes) {
    this.weikes = weikes;
  }
}
