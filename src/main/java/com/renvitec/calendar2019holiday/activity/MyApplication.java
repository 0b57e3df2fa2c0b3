/*
 * Runs once per process before any activity. It keeps a static reference to itself and starts the
 * AppLovin, Google Mobile Ads and OneSignal SDKs, so later ad and push calls find them
 * initialised.
 */
package com.renvitec.calendar2019holiday.activity;

import androidx.multidex.MultiDexApplication;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

public class MyApplication extends MultiDexApplication {
    public static MyApplication myApplication;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        AppLovinSdk.initializeSdk(this);
        MobileAds.initialize(this, initializationStatus -> {
        });
        // Verbose logcat output, with no on-screen alert messages.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
    }
}
