/*
 * csnum is kept as text, so counting with it needs parsing. getQjlist hands out the stored list
 * itself, which is null when the data has no qjlist.
 */
package com.elterel.txsupermanager.bean;

import java.util.List;

/**
 * One teacher's leave count with the leave records behind it (qjlist).
 */
public class OfficeLeaveBean {

    private String name;
    private String csnum;
    private String photo;
    private List<OfficeLeaveChildBean> qjlist;

    public String getName() {
        return name;
    }

    public String getCsnum() {
        return csnum;
    }

    public String getPhoto() {
        return photo;
    }

    public List<OfficeLeaveChildBean> getQjlist() {
        return qjlist;
    }
}
