/*
 * Paints a filled circle under the text on every draw. The circle colour is kept in the view's own
 * Paint rather than in its background.
 */
package com.elterel.txsupermanager.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * TextView drawn on a filled circle; setBackgroundColor sets the circle's colour.
 */
public class CircleTextView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setColor(Color.GRAY);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The view's real background is left untouched; invalidate makes the new colour appear on
        // the next draw.
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, and the circle is centred: a 100x60 view gets
        // radius 30 at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        super.onDraw(canvas);
    }
}
