/*
 * Public-field holder for six strings; YRead and UNRead are kept as text, not numbers.
 */
package com.elterel.txsupermanager.bean;

public class OfficeNoticeBean {

    public String serid;
    public String photo;
    public String TeaName;
    public String ranking;
    public String YRead ;
    public String UNRead ;

}
