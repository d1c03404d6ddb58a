package com.selvavio.chaozhi.api.bean;

/** Counts of the teacher's orders waiting for confirmation and for service. */
public class TeacherStatistics {
    public int un_confirm_count;
    public int un_service_count;
}
