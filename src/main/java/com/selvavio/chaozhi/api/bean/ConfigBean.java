/*
 * Groups configuration into four parts: agreement texts, listen settings, service option lists and
 * two lists of filters, each held by its own nested static class. A caller reads the top-level
 * getter and then the nested one, for example getCourse_filter() and then each FilterBean's
 * getFilter() for its FilterChildBean entries. Every getter returns the stored reference itself,
 * so changing a returned list changes what this bean holds. No field has an initializer, so any
 * part is null until its setter runs.
 */
package com.selvavio.chaozhi.api.bean;

import java.util.ArrayList;

public class ConfigBean {

    private AgreementBean agreement;
    /**
     * Within ConfigBean the simple name ListenBean resolves to the nested class declared below,
     * not to the top-level com.selvavio.chaozhi.api.bean.ListenBean; the two types are unrelated.
     */
    private ListenBean listen;
    private ServiceBean service;
    /**
     * Both filter lists share FilterBean, so one filter model serves courses and service teachers
     * alike.
     */
    private ArrayList<FilterBean> course_filter;
    private ArrayList<FilterBean> service_teacher_filter;

    public AgreementBean getAgreement() {
        return agreement;
    }

    public ArrayList<FilterBean> getCourse_filter() {
        return course_filter;
    }

    public ListenBean getListen() {
        return listen;
    }

    public ServiceBean getService() {
        return service;
    }

    public ArrayList<FilterBean> getService_teacher_filter() {
        return service_teacher_filter;
    }

    public void setAgreement(AgreementBean agreement) {
        this.agreement = agreement;
    }

    public void setCourse_filter(ArrayList<FilterBean> course_filter) {
        this.course_filter = course_filter;
    }

    public void setListen(ListenBean listen) {
        this.listen = listen;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    public void setService_teacher_filter(ArrayList<FilterBean> service_teacher_filter) {
        this.service_teacher_filter = service_teacher_filter;
    }

    /**
     * Six independent strings in user_ and teacher_ groups; no setter checks, trims or links its
     * value to the others.
     */
    public static class AgreementBean {

        private String user_reg;
        private String user_privacy;
        private String user_service;
        private String teacher_about;
        private String teacher_privacy;
        private String teacher_service;

        public String getTeacher_about() {
            return teacher_about;
        }

        public String getTeacher_privacy() {
            return teacher_privacy;
        }

        public String getTeacher_service() {
            return teacher_service;
        }

        public String getUser_privacy() {
            return user_privacy;
        }

        public String getUser_reg() {
            return user_reg;
        }

        public String getUser_service() {
            return user_service;
        }

        public void setTeacher_about(String teacher_about) {
            this.teacher_about = teacher_about;
        }

        public void setTeacher_privacy(String teacher_privacy) {
            this.teacher_privacy = teacher_privacy;
        }

        public void setTeacher_service(String teacher_service) {
            this.teacher_service = teacher_service;
        }

        public void setUser_privacy(String user_privacy) {
            this.user_privacy = user_privacy;
        }

        public void setUser_reg(String user_reg) {
            this.user_reg = user_reg;
        }

        public void setUser_service(String user_service) {
            this.user_service = user_service;
        }
    }

    /**
     * Price and time are kept as strings, so any numeric use needs parsing by the caller, and a
     * null or non-numeric value surfaces there, not here.
     */
    public static class ListenBean {

        private String listen_price;
        private String listen_time;

        public String getListen_price() {
            return listen_price;
        }

        public String getListen_time() {
            return listen_time;
        }

        public void setListen_price(String listen_price) {
            this.listen_price = listen_price;
        }

        public void setListen_time(String listen_time) {
            this.listen_time = listen_time;
        }
    }

    /**
     * Three string lists returned by reference; a null list means its setter was never called,
     * which callers must tell apart from an empty list.
     */
    public static class ServiceBean {
        private ArrayList<String> service_category;
        private ArrayList<String> service_relationship;
        private ArrayList<String> service_education;

        public ArrayList<String> getService_category() {
            return service_category;
        }

        public ArrayList<String> getService_education() {
            return service_education;
        }

        public ArrayList<String> getService_relationship() {
            return service_relationship;
        }

        public void setService_category(ArrayList<String> service_category) {
            this.service_category = service_category;
        }

        public void setService_education(ArrayList<String> service_education) {
            this.service_education = service_education;
        }

        public void setService_relationship(ArrayList<String> service_relationship) {
            this.service_relationship = service_relationship;
        }
    }

    /**
     * One filter group: a name, a condition string and its list of FilterChildBean options,
     * forming a two-level tree with FilterBean as the parent.
     */
    public static class FilterBean {

        private String name;
        private String condition;
        private ArrayList<FilterChildBean> filter;

        public String getCondition() {
            return condition;
        }

        public ArrayList<FilterChildBean> getFilter() {
            return filter;
        }

        public String getName() {
            return name;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setFilter(ArrayList<FilterChildBean> filter) {
            this.filter = filter;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A single filter option; it carries its own condition alongside the parent FilterBean's, and
     * nothing here combines or checks the two.
     */
    public static class FilterChildBean {

        private String name;
        private String value;
        private String condition;

        public String getCondition() {
            return condition;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
