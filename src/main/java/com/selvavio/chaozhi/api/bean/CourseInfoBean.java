/*
 * Models one course's detail: course fields, category, teacher details, counters, order and live
 * flags, and a list of VideoListBean entries, each describing one video in the course. Callers
 * read the course through the outer getters and walk getVideo_list() for its items, where
 * isAliyun() and isAudio() decide a video's platform and media kind from its strings.
 * getVideo_list() hands back the stored list itself, so edits through it change this object. Every
 * int field starts at 0 and every reference field at null until its setter is called.
 */
package com.selvavio.chaozhi.api.bean;

import java.util.ArrayList;

public class CourseInfoBean {

    private int id;
    private String name;
    private String img;
    private int type;
    private int vcc_id;
    private int category_id;
    private String category_name;
    /**
     * Price is a double here, unlike the float in CourseBean, so putting this value into a
     * CourseBean needs an explicit cast and may lose precision.
     */
    private double price;
    private int order_num;
    private int view_num;
    private String teacher_name;
    private int teacher_id;
    private String teacher_img;
    private String teacher_des;
    private String content;
    private int video_num;
    /**
     * is_order, live_status and status are plain ints with no enum or range check; any value set
     * is returned unchanged.
     */
    private int is_order;
    private int live_status;
    private int status;
    private String ct;
    /**
     * Null until setVideo_list runs. video_num is a separate field, so it is not derived from this
     * list's size and may differ from it.
     */
    private ArrayList<VideoListBean> video_list;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getContent() {
        return content;
    }

    public String getCt() {
        return ct;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_order() {
        return is_order;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getName() {
        return name;
    }

    public int getOrder_num() {
        return order_num;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacher_des() {
        return teacher_des;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getType() {
        return type;
    }

    public int getVcc_id() {
        return vcc_id;
    }

    public ArrayList<VideoListBean> getVideo_list() {
        return video_list;
    }

    public int getVideo_num() {
        return video_num;
    }

    public int getView_num() {
        return view_num;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_order(int is_order) {
        this.is_order = is_order;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacher_des(String teacher_des) {
        this.teacher_des = teacher_des;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVcc_id(int vcc_id) {
        this.vcc_id = vcc_id;
    }

    public void setVideo_list(ArrayList<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    /**
     * One video of the course. It repeats course_id and vcc_id from the course and adds the
     * platform and media fields used by the two boolean tests below.
     */
    public static class VideoListBean {

        private int id;
        private String name;
        private String ct;
        /**
         * duration is an int while duration_sec below is a long; the two are set independently,
         * and no method converts one into the other.
         */
        private int duration;
        private String media_st;
        private int live_status;
        private String media_type;
        private int course_id;

        public int getCourse_id() {
            return course_id;
        }

        public String getCt() {
            return ct;
        }

        public int getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public int getLive_status() {
            return live_status;
        }

        public String getMedia_st() {
            return media_st;
        }

        public String getMedia_type() {
            return media_type;
        }

        public String getName() {
            return name;
        }

        public String getPlatform() {
            return platform;
        }

        public int getSort() {
            return sort;
        }

        public int getVcc_id() {
            return vcc_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public void setMedia_st(String media_st) {
            this.media_st = media_st;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setVcc_id(int vcc_id) {
            this.vcc_id = vcc_id;
        }

        /**
         * Field declarations may follow the methods that use them; Java resolves these names by
         * class scope, not by textual order.
         */
        private String platform;
        private int sort;
        private int vcc_id;

        /**
         * Compares against the constant, so a null platform returns false instead of throwing. The
         * match is exact and case-sensitive, so "Aliyun" also returns false.
         */
        public boolean isAliyun(){
            return "aliyun".equals(platform);
        }
        /**
         * Same pattern for media_type: null or any value other than exactly "audio" yields false,
         * e.g. "Audio", or "audio " with a trailing space.
         */
        public boolean isAudio(){
            return "audio".equals(media_type);
        }

        /**
         * media_live_type defaults to 0 and is only stored and returned; nothing here reads it.
         */
        private int media_live_type;
        private long duration_sec;

        public int getMedia_live_type() {
            return media_live_type;
        }

        public long getDuration_sec() {
            return duration_sec;
        }

        public void setMedia_live_type(int media_live_type) {
            this.media_live_type = media_live_type;
        }

        public void setDuration_sec(long duration_sec) {
            this.duration_sec = duration_sec;
        }
    }
}
