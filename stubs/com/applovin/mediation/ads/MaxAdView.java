/*
 * Stand-in for the AppLovin MAX banner view, which is an ad service that is not rebuilt here.
 * It is an empty, inflatable view: no ad is ever requested or shown.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MaxAdView extends View {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }
}
