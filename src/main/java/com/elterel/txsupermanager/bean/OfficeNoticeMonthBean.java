/*
 * Public-field holder for four strings, with StartDate and EndDate kept as unparsed text.
 */
package com.elterel.txsupermanager.bean;

public class OfficeNoticeMonthBean {
    public String EndDate;

    public String StartDate;

    public String csnum;

    public String mMonth;

}
