/*
 * Public-field holder for one leave entry: eighteen leave_ strings plus SchSerID and reid, all
 * read and written directly with no accessors or checks.
 */
package com.elterel.txsupermanager.bean;

public class OfficeLeaveChildBean {
    /**
     * Every field is a String, including the times, dates and status, so nothing here parses them.
     */
    public String leave_uid;
    public String leave_flowid;
    public String leave_lesson;
    public String leave_type;
    public String leave_explain;
    public String leave_image;
    public String leave_date;
    public String leave_time;
    public String leave_status;
    public String leave_zpr;
    public String leave_nowtime;
    public String leave_endtime;
    public String leave_totaltime;
    public String leave_step;
    public String leave_enddate;
    public String leave_verifier;
    public String leave_right;
    public String leave_id;
    public String SchSerID;
    public String reid;
}
