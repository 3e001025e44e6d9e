/*
 * Eight read-only string fields. Nothing here assigns them, so every getter returns null until the
 * object is filled by reflection. Callers must therefore handle null for any missing field.
 */
package com.elterel.txsupermanager.bean;

/**
 * One student growth record of a school.
 */
public class GrowthBean {

    private String serid;
    private String stuname;
    private String classname;
    private String editdate;
    private String imgurl;
    private String title;
    private String contents;
    private String stype;

    public String getSerid() {
        return serid;
    }

    public String getStuname() {
        return stuname;
    }

    public String getClassname() {
        return classname;
    }

    public String getEditdate() {
        return editdate;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getStype() {
        return stype;
    }
}
