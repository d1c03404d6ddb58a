/*
 * Public string fields for one video's playback and access values; it is Serializable, and every
 * field is a String.
 */
package com.selvavio.chaozhi.api.bean;

import java.io.Serializable;

public class CourseVideoBean implements Serializable {
    public String vid;
    public String playbackUrl;
    public String playbackOutUrl;
    public String miniprogramUrl;
    public String play_auth;
    public String access_token;
    public String access_key;
}
