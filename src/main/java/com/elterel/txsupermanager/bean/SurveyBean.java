/*
 * Seven string fields read through getters. count is text as well, so it must be parsed before it
 * can be used as a number. A missing key leaves its field null.
 */
package com.elterel.txsupermanager.bean;

/**
 * One questionnaire of a school. SerID and SchSerID go into the questionnaire page address.
 */
public class SurveyBean {

    private String SerID;
    private String SchSerID;
    private String title;
    private String teaname;
    private String classname;
    private String edittime;
    private String count;

    public String getSerID() {
        return SerID;
    }

    public String getSchSerID() {
        return SchSerID;
    }

    public String getTitle() {
        return title;
    }

    public String getTeaname() {
        return teaname;
    }

    public String getClassname() {
        return classname;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getCount() {
        return count;
    }
}
