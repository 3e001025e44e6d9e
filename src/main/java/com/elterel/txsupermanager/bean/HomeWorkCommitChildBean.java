/*
 * Holds one nested entry from a HomeWorkCommitBean's aclist1: the same twelve string fields as the
 * parent, each with a plain getter and setter, and no list of further entries.
 */
package com.elterel.txsupermanager.bean;

/**
 * Has only the implicit no-argument constructor. Unlike the parent, it is created empty and filled
 * through setters, and each field is null until it is set.
 */
public class HomeWorkCommitChildBean {
    /**
     * The field names match the parent's exactly, so each value maps one-to-one between the two
     * classes.
     */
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
}
