/*
 * Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting), which no registry
 * here serves: writes a share as a percentage with one decimal.
 */
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("##0.0");

    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
