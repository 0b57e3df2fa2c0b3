package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX SDK, which is not rebuilt here (see README): the native ad loader. With no ad network here every
 * load answers "no fill" through onNativeAdLoadFailed, on the main thread after loadAd has
 * returned.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
        }));
    }

    public void destroy(MaxAd ad) {
    }
}
