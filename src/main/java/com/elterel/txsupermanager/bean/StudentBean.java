/*
 * Holds one student's StuName, StuPhoto, StuSerID, invitecode and AttCount as strings behind plain
 * getters and setters, with no defaulting, so each getter returns null until its setter runs.
 */
package com.elterel.txsupermanager.bean;

public class StudentBean {
    private String StuName;
    private String StuPhoto;
    private String StuSerID;
    private String invitecode;
    /**
     * AttCount is kept as text; nothing here converts it or gives it a "0" default, unlike the
     * defaulted fields in DailyBean.
     */
    private String AttCount;

    public String getAttCount() {
        return AttCount;
    }

    public void setAttCount(String attCount) {
        AttCount = attCount;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String stuName) {
        this.StuName = stuName;
    }

    public String getStuPhoto() {
        return StuPhoto;
    }

    public void setStuPhoto(String stuPhoto) {
        this.StuPhoto = stuPhoto;
    }

    public String getStuSerID() {
        return StuSerID;
    }

    public void setStuSerID(String stuSerID) {
        this.StuSerID = stuSerID;
    }
}
