/*
 * A read-only school name with a count; counts is 0 when absent.
 */
package com.elterel.txsupermanager.bean;

public class WebReleaseBean {
    private String schname;
    private int counts;

    public String getSchname() {
        return schname;
    }

    public int getCounts() {
        return counts;
    }
}
