package com.selvavio.chaozhi.api.bean;

/** What a page asks the app to open: type "web" (title, url) or "app" (to "home" or "login"). */
public class WebBean {
    public String type;
    public String title;
    public String url;
    public String to;
}
