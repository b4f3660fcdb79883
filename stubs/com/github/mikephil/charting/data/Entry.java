/*
 * Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting), which no registry here
 * serves: one value of a chart and the x index it belongs to.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
