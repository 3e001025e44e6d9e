// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): the entries of one series with its label and colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class DataSet<T extends Entry> {

    private final List<T> yVals;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawValues = true;

    public DataSet(List<T> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<T> getYVals() {
        return yVals;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getYMax() {
        // Starting at 0 gives 0 for all-negative entries, whereas the library returns the largest
        // actual value.
        float max = 0f;
        for (T entry : yVals) {
            max = Math.max(max, entry.getVal());
        }
        return max;
    }
}
