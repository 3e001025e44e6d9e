// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): one bar's value at one x index.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
