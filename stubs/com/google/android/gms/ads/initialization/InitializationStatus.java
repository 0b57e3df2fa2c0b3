package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here (see README): the status handed to OnInitializationCompleteListener.
 */
public interface InitializationStatus {
}
