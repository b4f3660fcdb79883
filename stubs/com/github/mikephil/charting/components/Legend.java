/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which no registry here
 * serves: where the chart writes the names of its slices, and the room between them.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition { BELOW_CHART_LEFT, BELOW_CHART_CENTER }

    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 0f;

    public void setPosition(LegendPosition pos) {
        mPosition = pos;
    }

    /** Room between two names on one line, in dp. */
    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    /** Room between two lines of names, in dp. */
    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }
}
