/*
 * Holds one like on a post: the like's unique id and the liking user's name, id and user type. All
 * four are Strings with plain getters and setters.
 */
package com.elterel.txsupermanager.bean;

public class AllLikeBean {

    // 唯一标识Id
    private String StaticID;

    // 点赞用户名称
    private String TeaName;

    // 点赞用户Id
    private String UserSerID;

    // 点赞用户身份
    private String UserType;

    public String getStaticID() {
        return StaticID;
    }

    public void setStaticID(String staticID) {
        StaticID = staticID;
    }

    public String getTeaName() {
        return TeaName;
    }

    public void setTeaName(String teaName) {
        TeaName = teaName;
    }

    public String getUserSerID() {
        return UserSerID;
    }

    public void setUserSerID(String userSerID) {
        UserSerID = userSerID;
    }

    /**
     * Unlike the trimming accessors in the comment and post beans, this returns the value exactly
     * as it was set.
     */
    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
