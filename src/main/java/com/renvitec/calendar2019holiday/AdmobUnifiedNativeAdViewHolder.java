package com.renvitec.calendar2019holiday;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the NativeAdView at the root of an inflated admob_on_talk_ad_unified layout.
 */
public class AdmobUnifiedNativeAdViewHolder {
    private final NativeAdView adView;

    public AdmobUnifiedNativeAdViewHolder(View view) {
        adView = (NativeAdView) view;
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
