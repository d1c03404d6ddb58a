/*
 * Plain public fields that are read and written directly. keywords starts as an empty list rather
 * than null.
 */
package com.selvavio.chaozhi.api.bean;

import java.util.ArrayList;
import java.util.List;

/** The logged-in teacher's profile. */
public class TeacherInfo {
    public String name;
    public String title;
    public String img_url;
    public int reg_day;
    public int service_num;
    public List<String> keywords = new ArrayList<>();
}
