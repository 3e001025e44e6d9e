/*
 * Carries one school's summary figures: its id and name, page views, participation rate and user
 * count. All of them are kept as Strings.
 */
package com.elterel.txsupermanager.bean;

public class AllSchoolDataBean {

    // 浏览量
    private String pvnum;

    // 学校名字
    private String schname;

    // 学校ID
    private String schserid;

    // 参与率
    private String strper;

    // 用户量
    private String usercon;

    /**
     * Returns the view count as text; the class does no number parsing, so callers must convert it
     * themselves.
     */
    public String getPvnum() {
        return pvnum;
    }

    public void setPvnum(String pvnum) {
        this.pvnum = pvnum;
    }

    public String getSchname() {
        return schname;
    }

    public void setSchname(String schname) {
        this.schname = schname;
    }

    public String getSchserid() {
        return schserid;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    /**
     * The participation rate is stored as text exactly as set, with no range check or percentage
     * formatting.
     */
    public String getStrper() {
        return strper;
    }

    public void setStrper(String strper) {
        this.strper = strper;
    }

    public String getUsercon() {
        return usercon;
    }

    public void setUsercon(String usercon) {
        this.usercon = usercon;
    }
}
