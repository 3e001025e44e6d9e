/*
 * Holds one class post for display: its title, date, module, poster's name and photo, link, ids,
 * class and school names. It carries two lists, first-level comments as CommitBean and likes as
 * AllLikeBean. Each CommitBean then holds its own replies as CommitBeanChild, which gives a post,
 * then comments, then replies tree. The list accessors pass the same List object in and out
 * without copying.
 */
package com.elterel.txsupermanager.bean;

import java.util.List;

public class ClassWorkBean {

    // 日期
    private String datetime;

    // 模块
    private String Modular;

    // 老师名字
    private String TeaName;

    // 老师头像
    private String TeaPhoto;
    // 标题
    private String title;

    /**
     * Unlike the int type in the growth and home beans, this type is a String.
     */
    private String type;

    // 点击此文章后链接的地址
    private String url;

    /**
     * Kept alongside userid; the class never compares or derives one from the other.
     */
    private String SerID;

    private String userid;

    // 班级名字
    private String classname;

    // 学校名字
    private String schname;

    // 评论List
    private List<CommitBean> aclist;

    // 点赞List
    private List<AllLikeBean> prlist;


    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getModular() {
        return Modular;
    }

    public void setModular(String modular) {
        Modular = modular;
    }

    public String getTeaName() {
        return TeaName;
    }

    public void setTeaName(String teaName) {
        TeaName = teaName;
    }

    public String getTeaPhoto() {
        return TeaPhoto;
    }

    public void setTeaPhoto(String teaPhoto) {
        TeaPhoto = teaPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    /**
     * Returns the stored list itself, so a change a caller makes to it changes this post's
     * comments too. It is null until setAclist is called.
     */
    public List<CommitBean> getAclist() {
        return aclist;
    }

    public void setAclist(List<CommitBean> aclist) {
        this.aclist = aclist;
    }

    /**
     * Same sharing as the comment list: the stored List is returned, and it is null if it was
     * never set.
     */
    public List<AllLikeBean> getPrlist() {
        return prlist;
    }

    public void setPrlist(List<AllLikeBean> prlist) {
        this.prlist = prlist;
    }

    /**
     * The class and school name accessors come after the list accessors but behave the same,
     * storing and returning the String unchanged.
     */
    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getClassname() {
        return classname;
    }

    public void setSchname(String schname) {
        this.schname = schname;
    }

    public String getSchname() {
        return schname;
    }
}
