/*
 * Holds one second-level reply under a comment: the parent's id, message, sender id and name, and
 * several other ids. Only the user name is trimmed, and its accessors need a non-null value. Every
 * other field is stored and returned exactly as given.
 */
package com.elterel.txsupermanager.bean;

public class CommitBeanChild {

    // 回复二级评论的主键Id
    private String ParentID;

    // 回复内容
    private String ReMsg;

    // 回复用户Id
    private String SendSerID;

    // 回复用户名称
    private String SendUserName;

    // 用户Id
    private String UserSerID;

    // 标识Id
    private String SerID;

    // 唯一标识Id
    private String StaticID;

    // 回复用户名称
    private String UserName;

    /**
     * Returns the parent id as set. Nothing here checks that it matches an id on the enclosing
     * comment.
     */
    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getReMsg() {
        return ReMsg;
    }

    public void setReMsg(String reMsg) {
        ReMsg = reMsg;
    }

    public String getSendSerID() {
        return SendSerID;
    }

    public void setSendSerID(String sendSerID) {
        SendSerID = sendSerID;
    }

    public String getSendUserName() {
        return SendUserName;
    }

    public void setSendUserName(String sendUserName) {
        SendUserName = sendUserName;
    }

    public String getUserSerID() {
        return UserSerID;
    }

    public void setUserSerID(String userSerID) {
        UserSerID = userSerID;
    }

    public String getSerID() {
        return SerID;
    }

    public void setSerID(String serID) {
        SerID = serID;
    }

    public String getStaticID() {
        return StaticID;
    }

    public void setStaticID(String staticID) {
        StaticID = staticID;
    }

    /**
     * Trims on read. It throws NullPointerException if setUserName was never called, because the
     * field starts null.
     */
    public String getUserName() {
        return UserName.trim();
    }

    /**
     * Strips surrounding whitespace before storing, so " name " becomes "name". A null argument
     * throws NullPointerException.
     */
    public void setUserName(String userName) {
        UserName = userName.trim();
    }

}
