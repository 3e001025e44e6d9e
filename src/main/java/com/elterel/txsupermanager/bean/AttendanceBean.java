/*
 * Holds one student's attendance record for a class: lateness, leave, early leave and truancy
 * flags with their times, plus leave details and the student's id, name and photo. Flags and times
 * are all Strings, so the "0"/"1" values stay as text. There is no logic beyond storing and
 * returning each field.
 */
package com.elterel.txsupermanager.bean;

public class AttendanceBean {

    // 班级Id
    private String classid;

    // 读取是否迟到 0、未迟到  1迟到
    private String islate;

    // 读取是否请假  0、未请假  1、已请假
    private String isleave;

    // 读取是否早退  0、未早退  1、早退
    private String isleaveearly;

    // 迟到时间
    private String latetime;

    // 早退时间
    private String leaveearlytime;

    // 请假人或老师
    private String leavename;

    // 请假详情
    private String leaveremarks;

    // 请假类型
    private String leavetype;

    // 迟到原因详情、详情
    private String remarks;

    // 学校Id
    private String schserid;

    // 学生姓名
    private String stuname;

    // 学生头像
    private String stuphoto;

    // 学生Id
    private String stuserid;

    // 旷课 0、未旷课  1、旷课
    private String truancy;

    // 旷课时间
    private String truancytime;

    // 最早请假日期
    private String leavestartdate;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    /**
     * Returns the text flag, "0" on time or "1" late. Compare it with "1".equals(...), because ==
     * on Strings compares references and can miss an equal value.
     */
    public String getIslate() {
        return islate;
    }

    public void setIslate(String islate) {
        this.islate = islate;
    }

    /**
     * Returns "0" for no leave or "1" for leave taken. When it is "1", the leave name, type,
     * remarks and start date describe the leave.
     */
    public String getIsleave() {
        return isleave;
    }

    public void setIsleave(String isleave) {
        this.isleave = isleave;
    }

    /**
     * Returns "0" or "1" as text. It is independent of the other flags, so a record can carry more
     * than one of them set to "1".
     */
    public String getIsleaveearly() {
        return isleaveearly;
    }

    public void setIsleaveearly(String isleaveearly) {
        this.isleaveearly = isleaveearly;
    }

    /**
     * The time is text and is never parsed here, so format checks belong to the caller.
     */
    public String getLatetime() {
        return latetime;
    }

    public void setLatetime(String latetime) {
        this.latetime = latetime;
    }

    public String getLeaveearlytime() {
        return leaveearlytime;
    }

    public void setLeaveearlytime(String leaveearlytime) {
        this.leaveearlytime = leaveearlytime;
    }

    public String getLeavename() {
        return leavename;
    }

    public void setLeavename(String leavename) {
        this.leavename = leavename;
    }

    public String getLeaveremarks() {
        return leaveremarks;
    }

    public void setLeaveremarks(String leaveremarks) {
        this.leaveremarks = leaveremarks;
    }

    public String getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(String leavetype) {
        this.leavetype = leavetype;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSchserid() {
        return schserid;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public String getStuphoto() {
        return stuphoto;
    }

    public void setStuphoto(String stuphoto) {
        this.stuphoto = stuphoto;
    }

    public String getStuserid() {
        return stuserid;
    }

    public void setStuserid(String stuserid) {
        this.stuserid = stuserid;
    }

    /**
     * Returns the truancy flag as "0" or "1". Its time is read separately through getTruancytime.
     */
    public String getTruancy() {
        return truancy;
    }

    public void setTruancy(String truancy) {
        this.truancy = truancy;
    }

    public String getTruancytime() {
        return truancytime;
    }

    public void setTruancytime(String truancytime) {
        this.truancytime = truancytime;
    }

    /**
     * Holds the earliest leave date as text, with no check against the leave flag.
     */
    public String getLeavestartdate() {
        return leavestartdate;
    }

    public void setLeavestartdate(String leavestartdate) {
        this.leavestartdate = leavestartdate;
    }
}
