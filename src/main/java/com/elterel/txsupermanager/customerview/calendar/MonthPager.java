/*
 * ViewPager subclass with the standard constructors and one shared starting page index.
 */
package com.elterel.txsupermanager.customerview.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of calendar months; CURRENT_DAY_INDEX is the page of the current month.
 */
public class MonthPager extends ViewPager {
    /**
     * It is public, static and not final, so any code can change it for every pager; starting at
     * 1000 leaves 1000 pages before it for earlier months.
     */
    public static int CURRENT_DAY_INDEX = 1000;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
