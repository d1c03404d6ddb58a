package com.selvavio.chaozhi.api.bean;

/** A splash banner: its image, and what a tap opens (flag "url" opens param as a page). */
public class BannerBean {
    private String img;
    private String flag;
    private String param;
    private String title;

    public String getImg() {
        return img;
    }

    public String getFlag() {
        return flag;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }
}
