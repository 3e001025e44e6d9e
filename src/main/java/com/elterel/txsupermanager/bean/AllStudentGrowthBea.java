/*
 * Holds one student growth record: school, class, student name, image link, title, contents, edit
 * date and several ids. All twelve fields are Strings. The setters come first and the getters
 * after, and each just stores or returns its field as is.
 */
package com.elterel.txsupermanager.bean;

public class AllStudentGrowthBea {

    private String SchSerID;

    private String ImgUrl;

    private String StuName;

    private String schname;

    private String classid;

    private String classname;

    private String contents;

    private String editdate;

    private String serid;

    /**
     * Stype is kept as text; the class gives it no set of allowed values.
     */
    private String Stype;

    private String title;

    private String userid;

    /**
     * Stores the value as given, with no trimming or null check. The other setters below work the
     * same way.
     */
    public void setSchSerID(String schSerID) {
        SchSerID = schSerID;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setStuName(String stuName) {
        StuName = stuName;
    }

    public void setSchname(String schname) {
        this.schname = schname;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public void setSerid(String serid) {
        this.serid = serid;
    }

    public void setStype(String stype) {
        Stype = stype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Each getter returns the stored field unchanged, and a field that was never set returns null.
     */
    public String getSchSerID() {
        return SchSerID;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getStuName() {
        return StuName;
    }

    public String getSchname() {
        return schname;
    }

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public String getContents() {
        return contents;
    }

    /**
     * The edit date stays a String, so any ordering by date depends on how the caller parses this
     * text.
     */
    public String getEditdate() {
        return editdate;
    }

    public String getSerid() {
        return serid;
    }

    public String getStype() {
        return Stype;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }
}
