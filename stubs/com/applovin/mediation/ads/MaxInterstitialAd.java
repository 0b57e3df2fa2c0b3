package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for the AppLovin MAX SDK, which is not rebuilt here (see README): a full-screen ad. With no ad network here a load gets
 * no fill, so the ad is never ready and is never shown.
 */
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

    public void setListener(MaxAdListener listener) {
    }

    public void destroy() {
    }
}
