/*
 * Six string fields with getters only. No constructor or setter assigns them, so any field the
 * source data leaves out reads back as null.
 */
package com.elterel.txsupermanager.bean;

/**
 * One class honour.
 */
public class ClassHonorBean {

    private String title;
    private String contents;
    private String classname;
    private String teaname;
    private String imgurl;
    private String editdate;

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getClassname() {
        return classname;
    }

    public String getTeaname() {
        return teaname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getEditdate() {
        return editdate;
    }
}
