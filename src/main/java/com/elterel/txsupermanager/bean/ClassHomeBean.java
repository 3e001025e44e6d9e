/*
 * Read-only name with two int values. When a value is never filled, its int stays at 0 rather than
 * null.
 */
package com.elterel.txsupermanager.bean;

public class ClassHomeBean {
    private String name;
    private int adnum;
    private int mid;

    public String getName() {
        return name;
    }

    public int getAdnum() {
        return adnum;
    }

    public int getMid() {
        return mid;
    }
}
