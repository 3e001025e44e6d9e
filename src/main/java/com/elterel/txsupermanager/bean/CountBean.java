/*
 * Carries one set of usage counts: parents, teachers, page views, unique visitors, total and
 * active users, and the overall registration totals. Each count is a String with a plain getter
 * and setter. The class does no parsing or adding.
 */
package com.elterel.txsupermanager.bean;

public class CountBean {

    // 家长数量
    private String famnum;

    // PV数量
    private String pvnum;

    // 教师数量
    private String teanum;

    // UV数量
    private String uvnum;

    // 总用户数量
    private String allnum;

    // 活跃用户数量
    private String hynum;

    // 总教师注册数量
    private String allteareg;

    // 总家长注册数量
    private String allfamreg;

    // 总注册数量
    private String allregnum;

    /**
     * Returns the parent count as text, so a caller has to parse it before doing any arithmetic.
     */
    public String getFamnum() {
        return famnum;
    }

    public void setFamnum(String famnum) {
        this.famnum = famnum;
    }

    public String getPvnum() {
        return pvnum;
    }

    public void setPvnum(String pvnum) {
        this.pvnum = pvnum;
    }

    public String getTeanum() {
        return teanum;
    }

    public void setTeanum(String teanum) {
        this.teanum = teanum;
    }

    public String getUvnum() {
        return uvnum;
    }

    public void setUvnum(String uvnum) {
        this.uvnum = uvnum;
    }

    /**
     * The total user count is stored as given. It is not computed from famnum and teanum.
     */
    public String getAllnum() {
        return allnum;
    }

    public void setAllnum(String allnum) {
        this.allnum = allnum;
    }

    public String getHynum() {
        return hynum;
    }

    public void setHynum(String hynum) {
        this.hynum = hynum;
    }

    /**
     * These three registration totals are separate fields that are set one by one, and allregnum
     * is never derived from the other two.
     */
    public String getAllteareg() {
        return allteareg;
    }

    public void setAllteareg(String allteareg) {
        this.allteareg = allteareg;
    }

    public String getAllfamreg() {
        return allfamreg;
    }

    public void setAllfamreg(String allfamreg) {
        this.allfamreg = allfamreg;
    }

    public String getAllregnum() {
        return allregnum;
    }

    public void setAllregnum(String allregnum) {
        this.allregnum = allregnum;
    }

}
