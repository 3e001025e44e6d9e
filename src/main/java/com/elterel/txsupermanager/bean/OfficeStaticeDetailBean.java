/*
 * Holds schname with two int values, num and pm; it has the same shape as HomeClassDetailBean
 * minus the school id.
 */
package com.elterel.txsupermanager.bean;

public class OfficeStaticeDetailBean {
    /**
     * Ints default to 0 when unset.
     */
    private int num;
    private String schname;
    private int pm;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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
