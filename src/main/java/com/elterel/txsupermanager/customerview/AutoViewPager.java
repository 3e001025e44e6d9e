/*
 * A ViewPager subclass with no behaviour of its own: both constructors only pass their arguments
 * on, the attribute one serving layout inflation.
 */
package com.elterel.txsupermanager.customerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The module pager of the home screens.
 */
public class AutoViewPager extends ViewPager {

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
