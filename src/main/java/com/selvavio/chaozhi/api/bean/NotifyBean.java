/*
 * Holds three int counters for unread messages, unread teacher items and a service number. Each is
 * 0 until its setter runs, and negative values are accepted unchanged.
 */
package com.selvavio.chaozhi.api.bean;

public class NotifyBean {
    private int msg_unread;
    private int teacher_unread;
    private int service_num;

    public int getMsg_unread() {
        return msg_unread;
    }

    public int getService_num() {
        return service_num;
    }

    public int getTeacher_unread() {
        return teacher_unread;
    }

    public void setMsg_unread(int msg_unread) {
        this.msg_unread = msg_unread;
    }

    public void setService_num(int service_num) {
        this.service_num = service_num;
    }

    public void setTeacher_unread(int teacher_unread) {
        this.teacher_unread = teacher_unread;
    }
}
