/*
 * Stand-in for the AppLovin MAX interstitial ad, an ad service that is not rebuilt here.
 * No ad is ever served, so it is never ready and the screen that asks goes on.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
