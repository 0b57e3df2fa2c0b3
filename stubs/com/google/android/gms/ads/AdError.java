package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here (see README): why a loaded ad could not be shown.
 */
public class AdError {
}
