package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here (see README): a banner size.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
