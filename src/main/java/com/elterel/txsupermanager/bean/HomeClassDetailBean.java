/*
 * Holds a school's schserid and schname together with two int values, num and pm, each behind a
 * plain getter and setter.
 */
package com.elterel.txsupermanager.bean;

public class HomeClassDetailBean {
    /**
     * Primitive ints, so an unset num or pm reads as 0, while the String fields read as null.
     */
    private int num;
    private String schserid;
    private String schname;
    private int pm;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSchserid() {
        return schserid;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    public String getSchname() {
        return schname;
    }

    public void setSchname(String schname) {
        this.schname = schname;
    }

    public int getPm() {
        return pm;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }
}
