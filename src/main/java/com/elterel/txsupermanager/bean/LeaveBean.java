/*
 * Holds one leave record as thirteen string fields: classid, famid, schoolid, serId, stumid,
 * famname, stuname, leavename, leavetype, contents, and start, end and edit dates. Each field has
 * a plain getter and setter with no parsing or checks. Dates stay in whatever text form they
 * arrive in, and any field not yet set reads as null.
 */
package com.elterel.txsupermanager.bean;

public class LeaveBean {
    /**
     * The fields are declared in alphabetical order; nothing in the class depends on that order.
     */
    private String classid;
    private String contents;
    private String editdate;
    private String enddate;
    private String famid;
    private String famname;
    private String leavename;
    private String leavetype;
    private String schoolid;
    private String serId;
    /**
     * Plain text, like enddate. This class does not check that startdate comes before enddate.
     */
    private String startdate;
    private String stumid;
    private String stuname;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getEditdate() {
        return editdate;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getFamid() {
        return famid;
    }

    public void setFamid(String famid) {
        this.famid = famid;
    }

    public String getFamname() {
        return famname;
    }

    public void setFamname(String famname) {
        this.famname = famname;
    }

    public String getLeavename() {
        return leavename;
    }

    public void setLeavename(String leavename) {
        this.leavename = leavename;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getSerId() {
        return serId;
    }

    public void setSerId(String serId) {
        this.serId = serId;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStumid() {
        return stumid;
    }

    public void setStumid(String stumid) {
        this.stumid = stumid;
    }

    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }
}
