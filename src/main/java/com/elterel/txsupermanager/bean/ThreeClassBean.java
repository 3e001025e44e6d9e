/*
 * A class entry of which only classname and the int classcon can be read. classcon is 0 when
 * absent.
 */
package com.elterel.txsupermanager.bean;

public class ThreeClassBean {
    private String classid;
    private String classname;
    private String schserid;
    private int classcon;

    public String getClassname() {
        return classname;
    }

    public int getClasscon() {
        return classcon;
    }
}
