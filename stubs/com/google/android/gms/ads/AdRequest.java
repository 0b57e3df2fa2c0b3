package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here (see README): a request for an ad, with no targeting.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
