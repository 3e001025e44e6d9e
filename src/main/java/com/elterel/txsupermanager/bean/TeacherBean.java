/*
 * Holds one teacher's teaname, teaphoto and teaserid together with usersendcon, usercon, userphoto
 * and sendcon, all strings behind plain getters and setters. No setter checks or converts its
 * input, so each getter returns exactly what was last set, or null.
 */
package com.elterel.txsupermanager.bean;

public class TeacherBean {
    private String teaname;
    private String teaphoto;
    private String teaserid;
    /**
     * usersendcon and sendcon are separate fields, as are teaphoto and userphoto; setting one does
     * not change the other.
     */
    private String usersendcon;
    private String usercon;
    private String userphoto;
    private String sendcon;

    public String getSendcon() {
        return sendcon;
    }

    public void setSendcon(String sendcon) {
        this.sendcon = sendcon;
    }

    public String getTeaname() {
        return teaname;
    }

    public void setTeaname(String teaname) {
        this.teaname = teaname;
    }

    public String getTeaphoto() {
        return teaphoto;
    }

    public void setTeaphoto(String teaphoto) {
        this.teaphoto = teaphoto;
    }

    public String getTeaserid() {
        return teaserid;
    }

    public void setTeaserid(String teaserid) {
        this.teaserid = teaserid;
    }

    public String getUsersendcon() {
        return usersendcon;
    }

    public void setUsersendcon(String usersendcon) {
        this.usersendcon = usersendcon;
    }

    public String getUsercon() {
        return usercon;
    }

    public void setUsercon(String usercon) {
        this.usercon = usercon;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }
}
