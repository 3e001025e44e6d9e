/*
 * Holds four text fields of a class course, read through getters. Nothing in the class sets them,
 * so they stay null until filled by reflection.
 */
package com.elterel.txsupermanager.bean;

public class ClassCourseBean {
    private String imageurl;
    private String classname;
    private String teaname;
    private String datatime;

    public String getImageurl() {
        return imageurl;
    }

    public String getClassname() {
        return classname;
    }

    public String getTeaname() {
        return teaname;
    }

    public String getDatatime() {
        return datatime;
    }
}
