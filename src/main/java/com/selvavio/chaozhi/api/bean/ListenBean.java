/*
 * Two public lists of BannerBean; distinct from ConfigBean's nested ListenBean.
 */
package com.selvavio.chaozhi.api.bean;

import java.util.ArrayList;

public class ListenBean {
    public ArrayList<BannerBean> banner_list;
    public ArrayList<BannerBean> block_list;
}
