/*
 * Carries one course as a list entry: identity, image, title, teacher name and title, live start
 * and end strings, price, counters, type codes and a keyword list. Each getter returns the field
 * as stored and each setter overwrites it, with no checks between fields.
 */
package com.selvavio.chaozhi.api.bean;

import java.util.ArrayList;

public class CourseBean {

    private int id;
    private String img;
    private String name;
    private String teacher_name;
    /**
     * Live start and end stay as raw strings; no ordering between them is checked, and any date
     * parsing falls to the caller.
     */
    private String live_st;
    private String live_et;
    /**
     * A float price holds only about seven significant digits, and a decimal value such as 0.1 has
     * no exact float form, so it reads back as the nearest binary value.
     */
    private float price;
    private int order_num;
    private int view_num;
    private String teacher_title;
    /**
     * type and live_status default to 0 until set; the meaning of each code is not defined here.
     */
    private int type;
    private int live_status;
    private ArrayList<String> keywords;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getLive_st() {
        return live_st;
    }

    public String getLive_et() {
        return live_et;
    }

    public float getPrice() {
        return price;
    }

    public int getOrder_num() {
        return order_num;
    }

    public int getView_num() {
        return view_num;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public int getType() {
        return type;
    }

    public int getLive_status() {
        return live_status;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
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

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setLive_st(String live_st) {
        this.live_st = live_st;
    }

    public void setLive_et(String live_et) {
        this.live_et = live_et;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }
}
