// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): draws its BarData as plain bars, one per x index, with optional grey shadows behind.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content, float slotWidth) {
        List<BarDataSet> sets = getData().getDataSets();
        float groupWidth = slotWidth * 0.7f;
        float barWidth = sets.isEmpty() ? groupWidth : groupWidth / sets.size();
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            for (BarEntry entry : set.getYVals()) {
                float left = getXPosition(entry.getXIndex()) - groupWidth / 2f + s * barWidth;
                float top = getYPosition(entry.getVal());
                if (drawBarShadow) {
                    barPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, left + barWidth, content.bottom, barPaint);
                }
                // Shadows are always this fixed grey in this stub, while the library takes the
                // shadow colour from each BarDataSet (with this grey as its default).
                barPaint.setColor(set.getColor());
                canvas.drawRect(left, top, left + barWidth, content.bottom, barPaint);
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, entry.getVal(), left + barWidth / 2f, top);
                }
            }
        }
    }
}
