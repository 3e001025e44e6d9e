/*
 * Holds one first-level comment on a post: its time, ids, author name, reply target, message and
 * user type, plus its second-level replies as CommitBeanChild items. The time, id and user-name
 * accessors trim whitespace and need non-null values. The other accessors store and return values
 * as they are.
 */
package com.elterel.txsupermanager.bean;

import java.util.List;

public class CommitBean {

    // 回复评论时间
    private String EditTime;

    // 用户Id
    private String SerID;

    // 回复评论用户名
    private String UserName;

    // 回复给谁
    private String ReUsername;

    // 真实ID
    private String RealSerID;

    // 评论消息
    private String ReMsg;

    // 用户Id
    private String UserSerID;

    // 用户身份
    private String UserType;

    // 二级评论
    private List<CommitBeanChild> aclist1;

    /**
     * Returns the reply list itself, not a copy, and null if none was set.
     */
    public List<CommitBeanChild> getAclist1() {
        return aclist1;
    }

    public void setAclist1(List<CommitBeanChild> aclist1) {
        this.aclist1 = aclist1;
    }

    /**
     * Trims on read too. The field starts null, so this throws NullPointerException if setEditTime
     * was never called.
     */
    public String getEditTime() {
        return EditTime.trim();
    }

    /**
     * Strips surrounding whitespace before storing, so "  10:30 " is kept as "10:30". A null
     * argument throws NullPointerException.
     */
    public void setEditTime(String editTime) {
        EditTime = editTime.trim();
    }

    public String getSerID() {
        return SerID.trim();
    }

    /**
     * Trims like setEditTime and needs a non-null id. UserSerID and RealSerID below are stored
     * without trimming.
     */
    public void setSerID(String serID) {
        SerID = serID.trim();
    }

    public String getUserName() {
        return UserName.trim();
    }

    /**
     * Trims the author name and rejects null with NullPointerException. ReUsername, the reply
     * target, is stored untrimmed.
     */
    public void setUserName(String userName) {
        UserName = userName.trim();
    }

    public String getReUsername() {
        return ReUsername;
    }

    public void setReUsername(String reUsername) {
        ReUsername = reUsername;
    }

    public String getRealSerID() {
        return RealSerID;
    }

    public void setRealSerID(String realSerID) {
        RealSerID = realSerID;
    }

    public String getReMsg() {
        return ReMsg;
    }

    public void setReMsg(String reMsg) {
        ReMsg = reMsg;
    }

    public String getUserSerID() {
        return UserSerID;
    }

    public void setUserSerID(String userSerID) {
        UserSerID = userSerID;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

}
