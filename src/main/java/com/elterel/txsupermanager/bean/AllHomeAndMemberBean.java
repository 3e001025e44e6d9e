/*
 * Carries one class together with its teacher: class id, name and content, school id, and the
 * teacher's id, name and photo. Its String fields are public, so code can write them directly and
 * bypass the setters. The accessors only read and write, with no checks.
 */
package com.elterel.txsupermanager.bean;

public class AllHomeAndMemberBean {

    // 班级ID
    public String classid;

    // 班级名字
    public String classname;

    // 学校ID
    public String schserid;

    // 老师ID
    public String teaserid;

    // 老师名字
    public String teaname;

    // 老师头像
    public String teaphoto;

    // 班级内容
    public String classcon;

    /**
     * Package-private and without a setter call in this class, so it holds 0 until setType is
     * called. It is the only field that is not public.
     */
    int type;

    /**
     * Reads the field as stored; the class does nothing else with this number.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getSchserid() {
        return schserid;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    public String getTeaserid() {
        return teaserid;
    }

    public void setTeaserid(String teaserid) {
        this.teaserid = teaserid;
    }

    public String getTeaname() {
        return teaname;
    }

    public void setTeaname(String teaname) {
        this.teaname = teaname;
    }

    public String getTeaphoto() {
        return teaphoto;
    }

    public void setTeaphoto(String teaphoto) {
        this.teaphoto = teaphoto;
    }

    public String getClasscon() {
        return classcon;
    }

    public void setClasscon(String classcon) {
        this.classcon = classcon;
    }
}
