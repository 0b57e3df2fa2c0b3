package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin MAX SDK, which is not rebuilt here (see README): there is no ad network to start.
 */
public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
