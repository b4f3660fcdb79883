/*
 * Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), which no registry here
 * serves: the entries of one pie with their colours, the gap between slices and how far a
 * selected slice moves out.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.Collections;
import java.util.List;

public class PieDataSet {

    private final List<Entry> mYVals;
    private final String mLabel;
    private float mSliceSpace;
    private float mSelectionShift;
    private List<Integer> mColors = Collections.singletonList(ColorTemplate.getHoloBlue());

    public PieDataSet(List<Entry> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
    }

    /** The gap between two slices, in degrees. */
    public void setSliceSpace(float degrees) {
        mSliceSpace = degrees;
    }

    /** How far a selected slice stands out of the pie, in dp. */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    /** Slice i takes colour i; with more slices than colours the list starts again. */
    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<Entry> getYVals() {
        return mYVals;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }
}
