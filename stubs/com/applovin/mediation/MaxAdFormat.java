package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

/**
 * Stand-in for the AppLovin MAX SDK, which is not rebuilt here (see README): an ad format. An adaptive banner is as wide as the
 * screen and 50 dp high; sizes are in dp.
 */
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int heightDp;

    private MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    public Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(Math.round(metrics.widthPixels / metrics.density), heightDp);
    }
}
