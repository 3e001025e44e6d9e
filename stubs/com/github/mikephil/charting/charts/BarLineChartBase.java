// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): a plain View that keeps its chart data and draws the axes, labels and description; subclasses draw the series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.text.DecimalFormat;
import java.util.List;

public abstract class BarLineChartBase<D extends ChartData<?>> extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("0.#");
    private D data;
    private String description;
    private boolean drawBorders;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private float yTop;
    private float slotWidth;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /**
     * Stored but never read, as are the drag, scale, pinch-zoom, border and grid-background
     * switches. This view takes no touch input and draws no border or grid background, whereas the
     * library by default handles touch gestures and fills the grid background grey.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub draws nothing at all, while the library shows a no-data message.
        if (data == null) {
            return;
        }
        List<String> xVals = data.getXVals();
        float gap = dp(4);

        // The axis always runs from 0 to a top of at least 5 here, unlike the library, which
        // scales the axis to the data.
        float yMax = Math.max(data.getYMax(), 5f);
        float yStep = niceStep(yMax / 5f);
        yTop = (float) Math.ceil(yMax / yStep) * yStep;
        int yLabelCount = Math.round(yTop / yStep) + 1;

        boolean drawYLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = 0f;
        if (drawYLabels) {
            for (int i = 0; i < yLabelCount; i++) {
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(axisLeft.getFormattedLabel(i * yStep)));
            }
            yLabelWidth += gap;
        }
        float yTextHeight = paint.getFontSpacing();

        boolean drawXLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = drawXLabels ? paint.getFontSpacing() + gap : 0f;

        content.set(getPaddingLeft() + gap + yLabelWidth,
                getPaddingTop() + Math.max(yTextHeight, dp(16)),
                getWidth() - getPaddingRight() - gap,
                getHeight() - getPaddingBottom() - gap - xLabelHeight);

        int xCount = xVals.size();
        slotWidth = xCount > 0 ? content.width() / xCount : content.width();
        drawData(canvas, content, slotWidth);

        paint.setStyle(Paint.Style.FILL);
        if (drawYLabels) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            int last = axisLeft.isDrawTopYLabelEntryEnabled() ? yLabelCount : yLabelCount - 1;
            for (int i = 0; i < last; i++) {
                float value = i * yStep;
                float baseline = getYPosition(value) - (paint.ascent() + paint.descent()) / 2f;
                canvas.drawText(axisLeft.getFormattedLabel(value), content.left - gap, baseline, paint);
            }
        }
        if (drawXLabels && xCount > 0) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float widest = 0f;
            for (String label : xVals) {
                widest = Math.max(widest, paint.measureText(label));
            }
            int every = Math.max(1, (int) Math.ceil((widest + gap) / slotWidth));
            for (int i = 0; i < xCount; i += every) {
                canvas.drawText(xVals.get(i), getXPosition(i), content.bottom + gap - paint.ascent(), paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.isEnabled()) {
            drawAxisLine(canvas, axisLeft.getAxisLineColor(), axisLeft.getAxisLineWidth(), content.left, content.top, content.left, content.bottom);
        }
        // The right axis gets only a line in this stub, while the library draws labels on an
        // enabled right axis too.
        if (axisRight.isEnabled()) {
            drawAxisLine(canvas, axisRight.getAxisLineColor(), axisRight.getAxisLineWidth(), content.right, content.top, content.right, content.bottom);
        }
        if (xAxis.isEnabled()) {
            drawAxisLine(canvas, xAxis.getAxisLineColor(), xAxis.getAxisLineWidth(), content.left, content.bottom, content.right, content.bottom);
        }

        // The description is null until set, so by default nothing is drawn, unlike the library,
        // which draws a default description text.
        if (description != null && !description.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(9));
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - gap, getHeight() - getPaddingBottom() - gap, paint);
        }
    }

    /**
     * Draws the series of the data inside content, where each x index owns one slot of slotWidth.
     */
    protected abstract void drawData(Canvas canvas, RectF content, float slotWidth);

    protected float getXPosition(int xIndex) {
        return content.left + (xIndex + 0.5f) * slotWidth;
    }

    protected float getYPosition(float value) {
        return content.bottom - value / yTop * content.height();
    }

    protected void drawValueText(Canvas canvas, float value, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(9));
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(valueFormat.format(value), x, y - dp(4), paint);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void drawAxisLine(Canvas canvas, int color, float width, float startX, float startY, float stopX, float stopY) {
        paint.setColor(color);
        paint.setStrokeWidth(dp(width));
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    /** Rounds a raw step up to 1, 2 or 5 times a power of ten. */
    private static float niceStep(float raw) {
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float residual = raw / magnitude;
        if (residual <= 1f) {
            return magnitude;
        } else if (residual <= 2f) {
            return 2f * magnitude;
        } else if (residual <= 5f) {
            return 5f * magnitude;
        }
        return 10f * magnitude;
    }
}
