/*
 * Two read-only strings; FamName and FamPhoto read back null when never filled.
 */
package com.elterel.txsupermanager.bean;

public class ParentBean {
    private String FamName;
    private String FamPhoto;

    public String getFamName() {
        return FamName;
    }

    public String getFamPhoto() {
        return FamPhoto;
    }
}
