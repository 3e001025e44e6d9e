/*
 * Holds six string values (serid, userid, photo, teaname, csnum, orders) behind plain getters and
 * setters, with no defaulting, so each getter returns null until its setter runs.
 */
package com.elterel.txsupermanager.bean;

public class OfficeEmergencyBean {
    /**
     * csnum and orders are kept as text, so any sorting or arithmetic on them needs parsing by the
     * caller. The accessor order below differs from the field order, and nothing depends on
     * either.
     */
    private String csnum;
    private String orders;
    private String photo;
    private String serid;
    private String teaname;
    private String userid;

     public String getSerid() {
        return serid;
    }

    public void setSerid(String serid) {
        this.serid = serid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTeaname() {
        return teaname;
    }

    public void setTeaname(String teaname) {
        this.teaname = teaname;
    }

    public String getCsnum() {
        return csnum;
    }

    public void setCsnum(String csnum) {
        this.csnum = csnum;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }
}
