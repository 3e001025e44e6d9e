/*
 * Public-field holder for five strings with no accessors; code reads and writes the fields
 * directly.
 */
package com.elterel.txsupermanager.bean;

public class OfficeEmergencyTypeBean {

    public String codeid;

    public String csnum;

    public String codename;

    public String pm;

    public String codetype;

}
