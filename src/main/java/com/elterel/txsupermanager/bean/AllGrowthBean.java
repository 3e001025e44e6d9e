/*
 * Carries one class-and-student entry for a growth listing: class id and name, school id, class
 * content, and the student's id, name and photo. It also has an int type tag for the caller to
 * set. All accessors are plain reads and writes with no checks.
 */
package com.elterel.txsupermanager.bean;

public class AllGrowthBean {

    // 班级Id
    private String classid;

    // 班级名字
    private String classname;

    // 用户头像
    private String stuphoto;

    // 学校ID
    private String schserid;

    // 班级内容
    private String classcon;

    // 用户ID
    private String stuserid;

    // 用户姓名
    private String stuname;

    // 自定义类型
    int type;

    /**
     * The type field is package-private and is not set anywhere in this class, so it reads as 0
     * until setType is called.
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

    public String getStuphoto() {
        return stuphoto;
    }

    public void setStuphoto(String stuphoto) {
        this.stuphoto = stuphoto;
    }

    public String getSchserid() {
        return schserid;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    public String getClasscon() {
        return classcon;
    }

    public void setClasscon(String classcon) {
        this.classcon = classcon;
    }

    public String getStuserid() {
        return stuserid;
    }

    public void setStuserid(String stuserid) {
        this.stuserid = stuserid;
    }

    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }
}
