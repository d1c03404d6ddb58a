package com.selvavio.chaozhi.api.bean;

/** A consultation order booked with the teacher; the can_* flags are 1 when that action is open. */
public class TeacherOrder {
    public int id;
    public String order_no;
    public String name;
    public String category;
    public String st;
    public String expire_time;
    public String change_st;
    public String change_expire_time;
    public int service_status;
    public int can_service;
    public int can_confirm_order;
    public int can_reject_order;
    public int can_confirm_change_time;
    public int can_reject_change_time;
}
