/*
 * Holds serid, title, imgurl, isset and url as strings. Only url is altered: every "../.." is
 * removed both when it is stored and when it is read.
 */
package com.elterel.txsupermanager.bean;

public class TitleImgBean {

    private String serid;
    private String title;
    private String imgurl;
    private String isset;

    private String url;

    public String getSerid() {
        return serid;
    }

    public void setSerid(String serid) {
        this.serid = serid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIsset() {
        return isset;
    }

    public void setIsset(String isset) {
        this.isset = isset;
    }

    /**
     * Repeats the setter's removal on the stored value, so the result reads the same either way.
     */
    public String getUrl() {
        return url.replace("../..","");
    }

    /**
     * Calls replace on the argument directly, so url must not be null. For example, "../../a/b" is
     * stored as "/a/b".
     */
    public void setUrl(String url) {
        this.url = url.replace("../..","");
    }
}
