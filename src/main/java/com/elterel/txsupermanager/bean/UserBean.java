/*
 * Holds one account's SchSerID, SerID, SuperType, TeaSerID, TrueName, UpperCode and UserName as
 * strings, each behind a plain getter and setter with no checks or conversion.
 */
package com.elterel.txsupermanager.bean;

/**
 * Has only the implicit no-argument constructor, so every field is null until its setter runs.
 */
public class UserBean {
    private String SchSerID;
    private String SerID;
    private String SuperType;
    private String TeaSerID;
    private String TrueName;
    private String UpperCode;
    /**
     * UserName and TrueName are two distinct fields; nothing here keeps them in step.
     */
    private String UserName;

    public String getSchSerID() {
        return SchSerID;
    }

    public void setSchSerID(String schSerID) {
        SchSerID = schSerID;
    }

    public String getSerID() {
        return SerID;
    }

    public void setSerID(String serID) {
        SerID = serID;
    }

    public String getSuperType() {
        return SuperType;
    }

    public void setSuperType(String superType) {
        SuperType = superType;
    }

    public String getTeaSerID() {
        return TeaSerID;
    }

    public void setTeaSerID(String teaSerID) {
        TeaSerID = teaSerID;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getUpperCode() {
        return UpperCode;
    }

    public void setUpperCode(String upperCode) {
        UpperCode = upperCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
