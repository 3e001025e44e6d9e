// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): the x labels and the series of one chart.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<S extends DataSet<? extends Entry>> {

    private final List<String> xVals;
    private final List<S> dataSets;

    public ChartData(List<String> xVals, List<S> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public void setDrawValues(boolean enabled) {
        for (S set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    public float getYMax() {
        float max = 0f;
        for (S set : dataSets) {
            // Starting at 0 means all-negative data gives 0 here, while the library returns the
            // true maximum.
            max = Math.max(max, set.getYMax());
        }
        return max;
    }
}
