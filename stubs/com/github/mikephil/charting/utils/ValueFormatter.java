// Stand-in for the MPAndroidChart 2.0 library (not served by any registry): turns a Y axis value into its label text.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {

    String getFormattedValue(float value);
}
