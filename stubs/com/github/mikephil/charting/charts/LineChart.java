// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): draws its LineData as a polyline through one point per x index, with a circle on each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each data set as straight segments through its points, then a filled circle on every point
 * plus optional value text; unlike MPAndroidChart, it offers no cubic curves or filled area and
 * cannot turn circles off.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content, float slotWidth) {
        for (LineDataSet set : getData().getDataSets()) {
            List<Entry> entries = set.getYVals();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = getXPosition(entries.get(i).getXIndex());
                float y = getYPosition(entries.get(i).getVal());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);

            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getCircleColor());
            for (Entry entry : entries) {
                float x = getXPosition(entry.getXIndex());
                float y = getYPosition(entry.getVal());
                canvas.drawCircle(x, y, dp(set.getCircleSize()), linePaint);
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, entry.getVal(), x, y);
                }
            }
        }
    }
}
