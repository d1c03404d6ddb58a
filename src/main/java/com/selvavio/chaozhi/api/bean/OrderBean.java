/*
 * Holds a single public order number string, null until assigned.
 */
package com.selvavio.chaozhi.api.bean;

public class OrderBean {
    public String order_no;
}
