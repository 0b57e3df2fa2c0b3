package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here (see README): why an ad did not load.
 */
public class LoadAdError {
    /** AdMob's code for a request that the network answered with no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + ", Message: " + message;
    }
}
