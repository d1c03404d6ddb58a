/*
 * Holds the five values that identify a playback item; the single constructor sets all of them,
 * and setters can change them afterward.
 */
package com.selvavio.chaozhi.api.bean;

public class PlaybackBean {
    private int file_id;
    /**
     * productId is camelCase while the other fields use underscores; the getters and setters
     * follow each field's own spelling.
     */
    private int productId;
    private int type;
    private String user;
    private String ali_id;

    /**
     * No no-argument constructor exists, so every instance starts with all five values supplied;
     * null strings are stored as given.
     */
    public PlaybackBean(int file_id, int productId, int type, String user, String ali_id) {
        this.file_id = file_id;
        this.productId = productId;
        this.type = type;
        this.user = user;
        this.ali_id = ali_id;
    }

    public String getAli_id() {
        return ali_id;
    }

    public int getFile_id() {
        return file_id;
    }

    public int getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public void setAli_id(String ali_id) {
        this.ali_id = ali_id;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
