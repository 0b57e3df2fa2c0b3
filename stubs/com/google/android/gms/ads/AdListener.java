package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here (see README): events of a banner or a native ad loader.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
