/*
 * A plain View with only the standard constructors; it overrides no drawing or measuring, so it
 * shows nothing beyond its background.
 */
package com.elterel.txsupermanager.customerview.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One month page of a calendar. DailyDetailActivity only declares fields of this type.
 */
public class CalendarView extends View {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Declares no methods, so implementing it requires nothing.
     */
    public interface OnCellCallBack {
    }
}
