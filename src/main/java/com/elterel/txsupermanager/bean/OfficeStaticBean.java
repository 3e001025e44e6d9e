/*
 * A name with two int values. A missing value reads back as 0, which callers cannot tell apart
 * from a real zero.
 */
package com.elterel.txsupermanager.bean;

public class OfficeStaticBean {
    private String name;
    private int bsnum;
    private int bgid;

    public String getName() {
        return name;
    }

    public int getBsnum() {
        return bsnum;
    }

    public int getBgid() {
        return bgid;
    }
}
