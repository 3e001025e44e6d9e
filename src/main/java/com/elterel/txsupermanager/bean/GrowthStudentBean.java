/*
 * Plain holder for one student's stuname, stuphoto, stuserid and usersendcon, with one getter and
 * one setter per field and no checks, so each getter returns null until its setter runs.
 */
package com.elterel.txsupermanager.bean;

public class GrowthStudentBean {
    private String stuname;
    private String stuphoto;
    private String stuserid;
    /**
     * Kept as a String like the other fields; nothing here parses or checks it.
     */
    private String usersendcon;

    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public String getStuphoto() {
        return stuphoto;
    }

    public void setStuphoto(String stuphoto) {
        this.stuphoto = stuphoto;
    }

    public String getStuserid() {
        return stuserid;
    }

    public void setStuserid(String stuserid) {
        this.stuserid = stuserid;
    }

    public String getUsersendcon() {
        return usersendcon;
    }

    public void setUsersendcon(String usersendcon) {
        this.usersendcon = usersendcon;
    }
}
