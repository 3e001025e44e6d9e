// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): the x axis under the chart, one label per x index.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    /**
     * Ignored here: labels always go under the chart.
     */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
