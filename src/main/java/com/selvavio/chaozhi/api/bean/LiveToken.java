/*
 * Holds strings for a live session: four address fields plus an access key and an access token.
 * Each value is kept in a private field and returned unchanged through its getter and setter.
 */
package com.selvavio.chaozhi.api.bean;

public class LiveToken {
    private String miniprogramUrl;
    private String liveVideoUrl;
    private String liveUrl;
    private String playbackOutUrl;
    /**
     * access_key and access_token are stored as given, with no expiry or format check, and both
     * stay null until set.
     */
    private String access_key;
    private String access_token;

    public String getAccess_key() {
        return access_key;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLiveVideoUrl() {
        return liveVideoUrl;
    }

    public String getMiniprogramUrl() {
        return miniprogramUrl;
    }

    public String getPlaybackOutUrl() {
        return playbackOutUrl;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLiveVideoUrl(String liveVideoUrl) {
        this.liveVideoUrl = liveVideoUrl;
    }

    public void setMiniprogramUrl(String miniprogramUrl) {
        this.miniprogramUrl = miniprogramUrl;
    }

    public void setPlaybackOutUrl(String playbackOutUrl) {
        this.playbackOutUrl = playbackOutUrl;
    }
}
