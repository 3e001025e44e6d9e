package com.elterel.txsupermanager.adapter;

/**
 * Holder of the calendar month pages. DailyDetailActivity only declares a field of this type.
 */
public class CalendarViewAdapter<V> {
}
