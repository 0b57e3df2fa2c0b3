package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AppLovin MAX SDK, which is not rebuilt here (see README): a banner view. With no ad network here it stays
 * empty: a load gets no fill, and the app sets no listener to be told.
 */
public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
