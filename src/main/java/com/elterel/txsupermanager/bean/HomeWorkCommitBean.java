/*
 * Carries one homework entry: its ids, message, url and edit time, the user's name, type and
 * photo, and the matching send* fields. Child entries with the same twelve fields are held in
 * aclist1. The only constructor takes all twelve strings, so code must supply every value to
 * create one with new. aclist1 is not set by the constructor and stays null until setAclist1 is
 * called.
 */
package com.elterel.txsupermanager.bean;

import java.util.List;

public class HomeWorkCommitBean {
    private String SerID;
    private String HWID;
    private String Msg;
    private String Url;
    private String edittime;
    private String userserid;
    private String usertype;
    private String UserName;
    private String userphoto;
    private String senduserid;
    private String sendusername;
    private String senduserphoto;
    /**
     * Each element is a HomeWorkCommitChildBean. That class has the same twelve fields but no list
     * of its own, so nesting stops one level down.
     */
    private List<HomeWorkCommitChildBean> aclist1;

    /**
     * The parameters are in alphabetical order by name, not in field order: edittime, HWID, msg,
     * senduserid, sendusername, senduserphoto, serID, url, userName, userphoto, userserid,
     * usertype. Because every parameter is a String, passing the values in field order would still
     * compile but would put them in the wrong fields.
     */
    public HomeWorkCommitBean(String edittime, String HWID, String msg, String senduserid, String sendusername, String senduserphoto, String serID, String url, String userName, String userphoto, String userserid, String usertype) {
        this.edittime = edittime;
        this.HWID = HWID;
        Msg = msg;
        this.senduserid = senduserid;
        this.sendusername = sendusername;
        this.senduserphoto = senduserphoto;
        SerID = serID;
        Url = url;
        UserName = userName;
        this.userphoto = userphoto;
        this.userserid = userserid;
        this.usertype = usertype;
    }

    public String getSerID() {
        return SerID;
    }

    public void setSerID(String serID) {
        SerID = serID;
    }

    public String getHWID() {
        return HWID;
    }

    public void setHWID(String HWID) {
        this.HWID = HWID;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public String getUserserid() {
        return userserid;
    }

    public void setUserserid(String userserid) {
        this.userserid = userserid;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getSenduserid() {
        return senduserid;
    }

    public void setSenduserid(String senduserid) {
        this.senduserid = senduserid;
    }

    public String getSendusername() {
        return sendusername;
    }

    public void setSendusername(String sendusername) {
        this.sendusername = sendusername;
    }

    public String getSenduserphoto() {
        return senduserphoto;
    }

    public void setSenduserphoto(String senduserphoto) {
        this.senduserphoto = senduserphoto;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to the list are seen
     * through this bean.
     */
    public List<HomeWorkCommitChildBean> getAclist1() {
        return aclist1;
    }

    public void setAclist1(List<HomeWorkCommitChildBean> aclist1) {
        this.aclist1 = aclist1;
    }
}
