package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, which is not rebuilt here (see README): it talks only to
 * OneSignal's servers, so nothing is registered and no notification arrives.
 */
public class OneSignal {

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
