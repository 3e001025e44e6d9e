/*
 * GridView that measures itself at the height of all its rows and picks its column count from the
 * adapter's size before attaching the adapter.
 */
package com.elterel.txsupermanager.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView as tall as all its rows, for use inside lists and scroll views.
 */
public class WrapGridView extends GridView {

    public WrapGridView(Context context) {
        super(context);
    }

    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Three columns for several items, one column for a single item.
     */
    public void setWrapAdapter(ListAdapter adapter) {
        // The adapter must not be null; 0 or 1 items give one column and 2 or more give three, so
        // 4 items fill two rows.
        setNumColumns(adapter.getCount() > 1 ? 3 : 1);
        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an AT_MOST height this large, GridView measures every row instead of a scrolling
        // window.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
