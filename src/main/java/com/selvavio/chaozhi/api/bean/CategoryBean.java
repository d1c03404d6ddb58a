/*
 * Public-field holder for a category; id is a boxed Integer and may be null.
 */
package com.selvavio.chaozhi.api.bean;

public class CategoryBean {
    public Integer id;
    public String img;
    public String name;
}
