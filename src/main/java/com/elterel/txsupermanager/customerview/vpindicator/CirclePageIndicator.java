/*
 * Draws a row of dots for a ViewPager and moves a filled dot with it. setViewPager registers this
 * view as the pager's page-change listener and as an observer of its adapter. The three listener
 * callbacks update currentPage, snapPage, pageOffset and scrollState, and onDraw turns them into
 * dot positions. setViewPager must be called before setCurrentItem, and the pager it gets must
 * already have an adapter.
 */
package com.elterel.txsupermanager.customerview.vpindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.elterel.txsupermanager.R;

/**
 * One dot per page of the ViewPager, the current page's dot filled with the theme colour. With
 * snap on, the filled dot jumps to a page once it is selected; otherwise it follows the scroll.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels: 4dp converted with the display density. Dot centres are three radii
     * apart.
     */
    private float radius;
    private ViewPager viewPager;
    private int currentPage;
    /**
     * Position of the filled dot when snap is on; it changes only on page selection or
     * setCurrentItem.
     */
    private int snapPage;
    /**
     * Fraction of the scroll from currentPage toward the next page, from 0 up to but not including
     * 1, used when snap is off.
     */
    private float pageOffset;
    private int scrollState;
    private boolean snap;

    /**
     * Redraws when the adapter's data changes, so the number of dots follows getCount.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        paintPage.setStyle(Paint.Style.FILL);
        paintPage.setColor(ContextCompat.getColor(context, R.color.indicator_page));
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(ContextCompat.getColor(context, R.color.toolbar_color));
    }

    public void setViewPager(ViewPager view) {
        // Passing the same pager again does nothing, so the listener and observer are never
        // registered twice.
        if (viewPager == view) {
            return;
        }
        // Detaches from the previous pager and its adapter first, so that pager stops driving this
        // view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.getAdapter().unregisterDataSetObserver(dataSetObserver);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        snapPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Centres the row: with 5 pages and an 8px radius, spacing is 24 and the row is
        // 4*24+16=112px wide; left is the centre of the first dot.
        float spacing = radius * 3;
        float totalWidth = (count - 1) * spacing + 2 * radius;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, cy, radius, paintPage);
        }
        // With snap off, halfway from page 2 to page 3 gives 2.5, and the filled dot sits between
        // those two dots.
        float position = snap ? snapPage : currentPage + pageOffset;
        canvas.drawCircle(left + position * spacing, cy, radius, paintFill);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for exactly the width of the drawn row: count*2r + (count-1)*r equals (count-1)*3r
        // + 2r, plus 1 to make up for truncation; AT_MOST caps it at the offered size.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int count = (viewPager == null || viewPager.getAdapter() == null) ? 0 : viewPager.getAdapter().getCount();
            int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + 1);
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, width) : wanted;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Height is one dot diameter plus padding, with the same allowance for rounding.
            int wanted = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called continuously while scrolling; position is the page at the left of the viewport,
        // so this moves the unsnapped dot.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // During a drag with snap off, selection is ignored here because onPageScrolled already
        // moves the dot; with snap on, or while the pager is idle, the dot jumps to the selected
        // page.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Recorded only for the check in onPageSelected.
        scrollState = state;
    }
}
