/*
 * Describes one plugin entry (serid, plugid, plugname, plugimg, modetype, apiurl) and can be
 * passed between Android components as a Parcelable. writeToParcel writes the six strings in a
 * fixed order, and the Parcel constructor reads them back in that same order. Parcel reads by
 * position, not by name, so a field added to or moved in one method must be matched in the other,
 * or every value after it lands in the wrong field.
 */
package com.elterel.txsupermanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PluginBean implements Parcelable {


    /**
     * plugname ：插件名称
     * plugimg ：插件图像Url
     * plugid    ：插件id
     * modetype     ：插件状态
     */

    private String plugname;

    private String plugimg;

    private String plugid;

    private String serid;
    private String modetype;
    private String apiurl;

    public String getApiurl() {
        return apiurl;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    public String getModetype() {
        return modetype;
    }

    public void setModetype(String modetype) {
        this.modetype = modetype;
    }

    public String getPlugid() {
        return plugid;
    }

    public void setPlugid(String plugid) {
        this.plugid = plugid;
    }

    public String getPlugimg() {
        return plugimg;
    }

    public void setPlugimg(String plugimg) {
        this.plugimg = plugimg;
    }

    public String getPlugname() {
        return plugname;
    }

    public void setPlugname(String plugname) {
        this.plugname = plugname;
    }

    public String getSerid() {
        return serid;
    }

    public void setSerid(String serid) {
        this.serid = serid;
    }

    /**
     * Empty constructor for code that fills the bean through setters.
     */
    public PluginBean() {
    }

    /**
     * Sets only plugimg, plugname and modetype. serid, plugid and apiurl stay null, which
     * Parcel.writeString accepts.
     */
    public PluginBean(String plugimg, String plugname, String modetype) {
        this.plugimg = plugimg;
        this.plugname = plugname;
        this.modetype = modetype;
    }

    protected PluginBean(Parcel in) {
        serid = in.readString();
        plugid = in.readString();
        plugname = in.readString();
        plugimg = in.readString();
        modetype = in.readString();
        apiurl = in.readString();
    }

    /**
     * createFromParcel rebuilds beans through the protected Parcel constructor. newArray only
     * allocates the array and leaves each slot null.
     */
    public static final Creator<PluginBean> CREATOR = new Creator<PluginBean>() {
        @Override
        public PluginBean createFromParcel(Parcel in) {
            return new PluginBean(in);
        }

        @Override
        public PluginBean[] newArray(int size) {
            return new PluginBean[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings and no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serid);
        dest.writeString(plugid);
        dest.writeString(plugname);
        dest.writeString(plugimg);
        dest.writeString(modetype);
        dest.writeString(apiurl);
    }
}
