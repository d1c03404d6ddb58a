/*
 * Holds one file's id, name, file string and local path, set together by the constructor, plus a
 * category id and a progress value that are set later through their setters.
 */
package com.selvavio.chaozhi.api.bean;

public class DataLibraryBean {

    private int doc_category_id;
    private int file_id;
    private String file_name;
    private String file;
    private String file_localurl;
    /**
     * No range is enforced; setProgress stores any int, e.g. -1 or 150, unchanged.
     */
    private int progress;

    /**
     * The only constructor, so there is no no-argument form; doc_category_id and progress are not
     * parameters and start at 0.
     */
    public DataLibraryBean(int file_id, String file_name, String file, String file_localurl) {
        this.file_id = file_id;
        this.file_name = file_name;
        this.file = file;
        this.file_localurl = file_localurl;
    }

    public int getDoc_category_id() {
        return doc_category_id;
    }

    public String getFile() {
        return file;
    }

    public int getFile_id() {
        return file_id;
    }

    public String getFile_localurl() {
        return file_localurl;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getProgress() {
        return progress;
    }

    public void setDoc_category_id(int doc_category_id) {
        this.doc_category_id = doc_category_id;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public void setFile_localurl(String file_localurl) {
        this.file_localurl = file_localurl;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
