/*
 * Ten read-only string fields. A key missing from the JSON leaves its field null, so any getter
 * here may return null.
 */
package com.elterel.txsupermanager.bean;

/**
 * One school notice, filled by Gson from the keys of the same names.
 */
public class NoticeBean {

    private String serid;
    private String userid;
    private String teaname;
    private String title;
    private String msg;
    private String datetime;
    /**
     * fileurl, filetype and htmlurl are separate strings, and nothing in this class checks that
     * they agree.
     */
    private String fileurl;
    private String filetype;
    private String htmlurl;
    private String types;

    public String getSerid() {
        return serid;
    }

    public String getUserid() {
        return userid;
    }

    public String getTeaname() {
        return teaname;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getHtmlurl() {
        return htmlurl;
    }

    public String getTypes() {
        return types;
    }
}
