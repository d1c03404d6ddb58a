/*
 * Recursive region tree: each node holds a name, a code and three child lists of CityBean.
 */
package com.selvavio.chaozhi.api.bean;

import java.util.ArrayList;

public class CityBean {
    public String name;
    public String code;
    public ArrayList<CityBean>  children;
    public ArrayList<CityBean>  city;
    public ArrayList<CityBean>  area;
}
