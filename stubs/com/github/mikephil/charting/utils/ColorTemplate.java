/*
 * Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting), which no registry
 * here serves: a few ready palettes for slices. The colours are chosen here to fit each name.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(239, 83, 80), Color.rgb(255, 167, 38), Color.rgb(255, 213, 79),
            Color.rgb(102, 187, 106), Color.rgb(66, 165, 245)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(179, 157, 219), Color.rgb(144, 202, 249), Color.rgb(165, 214, 167),
            Color.rgb(255, 204, 128), Color.rgb(239, 154, 154)
    };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(197, 225, 165), Color.rgb(255, 241, 118), Color.rgb(255, 183, 77),
            Color.rgb(128, 222, 234), Color.rgb(244, 143, 177)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(198, 40, 40), Color.rgb(21, 101, 192), Color.rgb(46, 125, 50),
            Color.rgb(249, 168, 37), Color.rgb(106, 27, 154)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(178, 223, 219), Color.rgb(128, 203, 196), Color.rgb(77, 182, 172),
            Color.rgb(0, 137, 123), Color.rgb(0, 77, 64)
    };

    /** Android's holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
