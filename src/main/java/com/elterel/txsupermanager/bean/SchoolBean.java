/*
 * Holds a school's SchAddr, SchCode, SchName, SchSerID and UpSerID as strings. Only UpSerID is
 * normalized: its setter and getter both remove every ".0", so "7.0" is stored and returned as
 * "7".
 */
package com.elterel.txsupermanager.bean;

public class SchoolBean {

    private String SchAddr;
    private String SchCode;
    private String SchName;
    private String SchSerID;
    private String UpSerID;

    public String getSchAddr() {
        return SchAddr;
    }

    public void setSchAddr(String schAddr) {
        SchAddr = schAddr;
    }

    public String getSchCode() {
        return SchCode;
    }

    public void setSchCode(String schCode) {
        SchCode = schCode;
    }

    public String getSchName() {
        return SchName;
    }

    public void setSchName(String schName) {
        SchName = schName;
    }

    public String getSchSerID() {
        return SchSerID;
    }

    public void setSchSerID(String schSerID) {
        SchSerID = schSerID;
    }

    /**
     * Repeats the setter's removal, so the value reads the same either way.
     */
    public String getUpSerID() {
        if (UpSerID.contains(".0")) {
            return UpSerID.replace(".0", "");
        } else {
            return UpSerID;
        }

    }

    /**
     * Calls contains on the argument directly, so the argument must not be null.
     */
    public void setUpSerID(String upSerID) {
        if (upSerID.contains(".0")) {
            UpSerID = upSerID.replace(".0", "");
        } else {
            UpSerID = upSerID;
        }
    }
}
