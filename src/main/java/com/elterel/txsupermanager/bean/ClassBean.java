/*
 * Holds one class's summary: its id and name, school id, parent attention, participation rate,
 * broadcast content and whether attendance was taken. Every value is a String with a plain getter
 * and setter.
 */
package com.elterel.txsupermanager.bean;

public class ClassBean {

    // 班级Id
    private String classid;

    // 班级姓名
    private String classname;

    // 班级家长关注度
    private String famfoucs;

    // 学校Id
    private String schserid;

    // 班级参与度
    private String strper;

    // 班级广播内容
    private String classcon;

    // 是否考勤 0 没考勤 1 考勤
    private String isatten;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    /**
     * Returns the parent attention value as stored text; no numeric conversion is done.
     */
    public String getFamfoucs() {
        return famfoucs;
    }

    public void setFamfoucs(String famfoucs) {
        this.famfoucs = famfoucs;
    }

    public String getSchserid() {
        return schserid;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    public String getStrper() {
        return strper;
    }

    public void setStrper(String strper) {
        this.strper = strper;
    }

    public String getClasscon() {
        return classcon;
    }

    public void setClasscon(String classcon) {
        this.classcon = classcon;
    }

    /**
     * Returns "0" when attendance was not taken and "1" when it was, as text. Test it with equals
     * rather than ==.
     */
    public String getIsatten() {
        return isatten;
    }

    public void setIsatten(String isatten) {
        this.isatten = isatten;
    }
}
