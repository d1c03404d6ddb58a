/*
 * Represents a course entry much like CourseBean but without teacher fields and with an int price;
 * getters and setters pass values through unchanged.
 */
package com.selvavio.chaozhi.api.bean;

import java.util.ArrayList;

public class OpenCourse {
    private int id;
    private String img;
    private String name;
    /**
     * Start and end stay as strings; nothing checks their format or that the start comes before
     * the end.
     */
    private String live_st;
    private String live_et;
    /**
     * An int price holds only whole values, so a fractional price cannot be stored here.
     * Converting from CourseBean's float needs an explicit cast, which truncates: 9.9f becomes 9.
     */
    private int price;
    private int order_num;
    private int view_num;
    private int type;
    private int live_status;
    /**
     * getKeywords returns this list by reference, so adding to the returned list changes this
     * object; it is null until setKeywords runs.
     */
    private ArrayList<String> keywords;


    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public String getLive_et() {
        return live_et;
    }

    public String getLive_st() {
        return live_st;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getName() {
        return name;
    }

    public int getOrder_num() {
        return order_num;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public int getView_num() {
        return view_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public void setLive_et(String live_et) {
        this.live_et = live_et;
    }

    public void setLive_st(String live_st) {
        this.live_st = live_st;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }
}
