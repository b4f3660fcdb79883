/*
 * Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting), which no registry here
 * serves: which entry of a chart is selected.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int mXIndex;

    public Highlight(int xIndex) {
        mXIndex = xIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
