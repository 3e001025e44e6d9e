// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): a y axis, its labels made by the ValueFormatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private boolean drawTopYLabelEntry = true;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private ValueFormatter valueFormatter;

    public void setDrawTopYLabelEntry(boolean enabled) {
        this.drawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    /**
     * Stored but never read: labels are always drawn to the left of the content area.
     */
    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter == null) {
            return new DecimalFormat("0.#").format(value);
        }
        return valueFormatter.getFormattedValue(value);
    }
}
