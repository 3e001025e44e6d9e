package com.elterel.txsupermanager.bean;

/**
 * A date picked on the calendar. DailyDetailActivity only declares a field of this type.
 */
public class CustomDate {
}
