/*
 * Carries a set of registration and traffic totals as eight String fields, each with a plain
 * getter and setter. The class does no parsing, adding or checking, so any arithmetic has to
 * happen after reading the values.
 */
package com.elterel.txsupermanager.bean;

public class AllStatisticsBean {

    /**
     * None of these fields has a comment. The class keeps a per-period reading (famreg, teareg,
     * regcon) apart from its all-prefixed totals (allfamreg, allteareg, allregnum), but nothing
     * here relates the two sets.
     */
    private String famreg;

    private String pvnum;

    private String regcon;

    private String teareg;

    private String uvnum;

    private String allteareg;

    private String allfamreg;

    /**
     * This total is not worked out from allteareg and allfamreg here. It holds whatever value was
     * set.
     */
    private String allregnum;

    public String getFamreg() {
        return famreg;
    }

    public void setFamreg(String famreg) {
        this.famreg = famreg;
    }

    public String getPvnum() {
        return pvnum;
    }

    public void setPvnum(String pvnum) {
        this.pvnum = pvnum;
    }

    public String getRegcon() {
        return regcon;
    }

    public void setRegcon(String regcon) {
        this.regcon = regcon;
    }

    public String getTeareg() {
        return teareg;
    }

    public void setTeareg(String teareg) {
        this.teareg = teareg;
    }

    public String getUvnum() {
        return uvnum;
    }

    public void setUvnum(String uvnum) {
        this.uvnum = uvnum;
    }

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
