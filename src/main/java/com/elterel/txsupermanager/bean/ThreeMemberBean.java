/*
 * Holds teaserid, teaname and teaphoto as strings plus classcon as an int, each with a plain
 * getter and setter.
 */
package com.elterel.txsupermanager.bean;

public class ThreeMemberBean {
    private String teaserid;
    private String teaname;
    private String teaphoto;
    /**
     * Primitive int, so classcon reads 0 when unset, while the String fields read null;
     * TeacherBean, by contrast, keeps every value as a string.
     */
    private int classcon;

    public String getTeaserid() {
        return teaserid;
    }

    public void setTeaserid(String teaserid) {
        this.teaserid = teaserid;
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

    public int getClasscon() {
        return classcon;
    }

    public void setClasscon(int classcon) {
        this.classcon = classcon;
    }
}
