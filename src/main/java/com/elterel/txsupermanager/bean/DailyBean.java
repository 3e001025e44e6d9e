/*
 * Holds one set of daily statistics as strings: the counts named in the field comments, plus an
 * update time and a receipt time. Seven setters pass their input through checkNull2Zero, so a null
 * or empty value is stored as "0". The other setters store their value as given. setUserNoRegCon
 * also removes ".0", and setEdittime replaces "T" with a space. The matching getters repeat each
 * replacement on the stored value, so a value reads back the same whichever path set it.
 */
package com.elterel.txsupermanager.bean;

import android.text.TextUtils;

public class DailyBean {

    /**
     * The setters of AnnCon, useNum, useregcon, usercon, UserNoRegCon, honorcon and GrowthCon
     * default null or empty input to "0". The other fields keep whatever their setter received, so
     * their getters can return null.
     */
    private String AnnCon;//公告


    private String useNum;//使用次数

    private String useregcon;//注册总数

    private String usercon;//未注册总数

    private String UserNoRegCon;//非注册用户

    private String classactcon;//校园活动数

    private String honorcon;//学校荣誉数

    private String GrowthCon;//校园天地/家庭成长

    private String LeaveCon;//请假

    private String fwcon;//评语

    private String strper;//学生出勤率

    private String HomWorkCon;//作业数

    //app管理后台数据

    private String fampracon;//app家长实践总数

    private String userpracon;//app用户实践总数

    private String famRecon;//app家长解除绑定数量

    /**
     * famrecon and famRecon are two separate fields whose names differ only in case. Each has its
     * own getter and setter, and setting one leaves the other untouched.
     */
    private String famrecon;//app家长绑定数量

    private String userRecon;//app用户绑定数量

    private String edittime;//数据更新时间

    /**
     * Unlike edittime, receivedTime is never normalized; its setter and getter pass the value
     * through unchanged.
     */
    private String receivedTime;//数据接受时间；


    public String getFamrecon() { return famrecon; }

    public void setFamrecon(String famrecon) { this.famrecon = famrecon; }

    public String getFampracon() { return fampracon; }

    public String getUserpracon() { return userpracon; }

    public void setUserpracon(String userpracon) { this.userpracon = userpracon; }

    public void setFampracon(String fampracon) { this.fampracon = fampracon; }

    public String getFamRecon() { return famRecon; }

    public void setFamRecon(String famRecon) { this.famRecon = famRecon; }

    public String getFwcon() { return fwcon; }

    public void setFwcon(String fwcon) { this.fwcon = fwcon; }

    public String getLeaveCon() {
        return LeaveCon;
    }

    public void setLeaveCon(String leaveCon) {
        LeaveCon = leaveCon;
    }

    public String getStrper() {
        return strper;
    }

    public void setStrper(String strper) {
        this.strper = strper;
    }

    public String getAnnCon() {
        return AnnCon;
    }

    public void setAnnCon(String annCon) {
        AnnCon = checkNull2Zero(annCon);
    }

    public String getClassactcon() {
        return classactcon;
    }

    public void setClassactcon(String classactcon) {
        this.classactcon = classactcon;
    }

    public String getGrowthCon() {
        return GrowthCon;
    }

    public void setGrowthCon(String growthCon) {
        GrowthCon = checkNull2Zero(growthCon);
    }

    public String getHonorcon() {
        return honorcon;
    }

    public void setHonorcon(String honorcon) {
        this.honorcon = checkNull2Zero(honorcon);
    }

    public String getUseNum() {
        return useNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = checkNull2Zero(useNum);
    }

    public String getUsercon() {
        return usercon;
    }

    public void setUsercon(String usercon) {
            this.usercon = checkNull2Zero(usercon);
    }

    public String getUseregcon() {
        return useregcon;
    }

    public void setUseregcon(String useregcon) {
        this.useregcon = checkNull2Zero(useregcon);
    }

    /**
     * Matches the removal done in the setter, so a value set as "5.0" reads back as "5".
     */
    public String getUserNoRegCon() {
        if (UserNoRegCon.contains(".0")) {
            return UserNoRegCon.replace(".0", "");
        } else {
            return UserNoRegCon;
        }
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getHomWorkCon() {
        return HomWorkCon;
    }

    public void setHomWorkCon(String homWorkCon) {
        HomWorkCon = homWorkCon;
    }

    /**
     * The null check comes first so that contains is never called on null. After ".0" is removed,
     * the result still goes through checkNull2Zero, so an input of ".0" becomes "" and is then
     * stored as "0".
     */
    public void setUserNoRegCon(String userNoRegCon) {
        if (userNoRegCon != null && userNoRegCon.contains(".0")) {
            UserNoRegCon = checkNull2Zero(userNoRegCon.replace(".0", ""));
        } else {
            UserNoRegCon =  checkNull2Zero(userNoRegCon);
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both give "0". A blank
     * string such as " " has length one and is kept as is.
     */
    private String checkNull2Zero(String string){
        String data="0";
        if(!TextUtils.isEmpty(string))data=string;
        return data;
    }

    public String getUserRecon() {
        return userRecon;
    }

    public void setUserRecon(String userRecon) {
        this.userRecon = userRecon;
    }

    /**
     * Replaces every "T" with a space, so a value of the form dateTtime reads back as "date time".
     */
    public String getEdittime() {
        if(edittime.contains("T")){
            return edittime.replace("T"," ");
        }else {
            return edittime;
        }
    }

    /**
     * Normalizes the value when it is stored, so toString shows the form with a space. contains is
     * called on the argument directly, so the argument must not be null.
     */
    public void setEdittime(String edittime) {
        if(edittime.contains("T")){
            this.edittime = edittime.replace("T"," ");
        }else {
            this.edittime = edittime;
        }
    }


    /**
     * attcon is stored and returned without any defaulting, and toString does not print it.
     */
    private String attcon;

    public String getAttcon() {
        return attcon;
    }

    public void setAttcon(String attcon) {
        this.attcon = attcon;
    }

    /**
     * Prints every field except attcon, in declaration order. Fields whose setters do not default
     * appear as null until they are set.
     */
    @Override
    public String toString() {
        return "DailyBean{" +
                "AnnCon='" + AnnCon + '\'' +
                ", useNum='" + useNum + '\'' +
                ", useregcon='" + useregcon + '\'' +
                ", usercon='" + usercon + '\'' +
                ", UserNoRegCon='" + UserNoRegCon + '\'' +
                ", classactcon='" + classactcon + '\'' +
                ", honorcon='" + honorcon + '\'' +
                ", GrowthCon='" + GrowthCon + '\'' +
                ", LeaveCon='" + LeaveCon + '\'' +
                ", fwcon='" + fwcon + '\'' +
                ", strper='" + strper + '\'' +
                ", HomWorkCon='" + HomWorkCon + '\'' +
                ", fampracon='" + fampracon + '\'' +
                ", userpracon='" + userpracon + '\'' +
                ", famRecon='" + famRecon + '\'' +
                ", famrecon='" + famrecon + '\'' +
                ", userRecon='" + userRecon + '\'' +
                ", edittime='" + edittime + '\'' +
                ", receivedTime='" + receivedTime + '\'' +
                '}';
    }
}
