/*
 * Under Gson's default field naming, the field names, capitals included, are the JSON keys.
 * Renaming a field stops it from being filled from data that keeps the old spelling.
 */
package com.elterel.txsupermanager.bean;

/**
 * One homework entry. Passed to HomeWorkContentActivity as Gson JSON, so it keeps plain fields.
 */
public class HomeworkBean {

    private String ID;
    private String Type;
    private String Title;
    private String Publisher;
    private String ClassName;
    private String edittime;
    private String Contents;
    private String Url;

    public String getID() {
        return ID;
    }

    public String getType() {
        return Type;
    }

    public String getTitle() {
        return Title;
    }

    public String getPublisher() {
        return Publisher;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getContents() {
        return Contents;
    }

    public String getUrl() {
        return Url;
    }
}
