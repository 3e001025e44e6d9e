/*
 * Holds one class-circle post as plain data: who posted it, in which school and class, its title,
 * date, module and the link opened when the title is tapped. Every value is a String with a
 * matching getter and setter. The only logic is in the user-type pair, which trims whitespace on
 * both write and read.
 */
package com.elterel.txsupermanager.bean;

public class AllClassCircleInfo {

    // 用户Id
    private String SerID;

    /**
     * Stored apart from SerID; nothing here links the two ids or checks that they agree.
     */
    private String userid;

    // 发布文章的标题
    private String title;

    // 发布文章的日期
    private String EditDate;

    // 模块名称
    private String Modular;

    // 点击文章标题后转到WebView的链接
    private String url;

    // 学校Id
    private String schserid;

    // 班级Id
    private String classid;

    // 用户姓名
    private String TeaName;

    // 用户头像
    private String userphoto;

    // 班级名称
    private String classname;

    // 用户身份
    private String UserType;


    public String getSerID() {
        return SerID;
    }

    public void setSerID(String serID) {
        SerID = serID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public String getModular() {
        return Modular;
    }

    public void setModular(String modular) {
        Modular = modular;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSchserid() {
        return schserid;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getTeaName() {
        return TeaName;
    }

    public void setTeaName(String teaName) {
        TeaName = teaName;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    /**
     * Trims again on read, so the value comes back without surrounding spaces. The field starts as
     * null, so calling this before setUserType throws NullPointerException.
     */
    public String getUserType() {
        return UserType.trim();
    }

    /**
     * Strips leading and trailing whitespace before storing, for example " teacher " becomes
     * "teacher". The argument must not be null, or trim() throws NullPointerException.
     */
    public void setUserType(String userType) {
        UserType = userType.trim();
    }

}
