package com.renvitec.calendar2019holiday;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Shared state and checks: the network gate for ads and Privacy, the interstitial click counter
 * that the home, calendar and holiday taps share, the ad unit ids and the store address.
 */
public class Constant {
    public static int adsShowAfterClick = 0;

    public static String BannerAdmob = "YOUR_ADMOB_BANNER_ID";
    public static String FullscreenAdmob = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String NativeAdmob = "YOUR_ADMOB_NATIVE_ID";
    public static String BANNERMAX = "YOUR_MAX_BANNER_ID";
    public static String FULLSCREENMAX = "YOUR_MAX_INTERSTITIAL_ID";
    public static String NATIVEMAX = "YOUR_MAX_NATIVE_ID";

    /**
     * Base of this app's store page; the package name follows it. ForceUpdateAsync reads the
     * published version from that page.
     */
    public static String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when an installed activity takes the intent.
     */
    public static boolean isAvailable(Intent intent, Context context) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * True when Samsung's Galaxy Store app is installed.
     */
    public static boolean appIsAvialble(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sec.android.app.samsungapps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
