package com.renvitec.calendar2019holiday.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvitec.calendar2019holiday.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests share: the app's static state reset, the store page pointed at a closed port on
 * this machine, the network switch, and a served native ad.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetApp() {
        Constant.adsShowAfterClick = 0;
        Constant.STORE_URL = "http://127.0.0.1:9/store?id=";
        BaseActivity.adAdmobNativeOnTalk = null;
        BaseActivity.nativeRefreshCount = 0;
    }

    /** Runs what a click posted (ButterKnife re-enables clicks so) and frees the image loader. */
    @After
    public void settle() {
        idle();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void setOnline(boolean online) {
        setNetwork(online ? NetworkInfo.State.CONNECTED : null);
    }

    /** The active network in the given state, or none for null. */
    static void setNetwork(NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(state == null ? null : ShadowNetworkInfo.newInstance(
                null, ConnectivityManager.TYPE_MOBILE, 0, true, state));
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(context(), screen));
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A later launch: the first-run and policy flags are already cleared. */
    static void launchedBefore() {
        context().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        context().getSharedPreferences("POLICY", Context.MODE_PRIVATE).edit().putBoolean("Policy", false).commit();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An interstitial as the network would serve it: it remembers where it was shown. */
    static class ServedInterstitial extends InterstitialAd {
        Activity shownOn;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    /** A native ad as the network would serve it; null stands for an asset the ad lacks. */
    static class ServedNativeAd extends NativeAd {
        final String text;
        final Drawable icon;
        final Double stars;

        ServedNativeAd(String text, Drawable icon, Double stars) {
            this.text = text;
            this.icon = icon;
            this.stars = stars;
        }

        @Override public String getHeadline() { return text == null ? null : "Headline " + text; }
        @Override public String getBody() { return text == null ? null : "Body " + text; }
        @Override public String getCallToAction() { return text == null ? null : "Install " + text; }
        @Override public String getPrice() { return text == null ? null : "Price " + text; }
        @Override public String getStore() { return text == null ? null : "Store " + text; }
        @Override public String getAdvertiser() { return text == null ? null : "Advertiser " + text; }
        @Override public Double getStarRating() { return stars; }
        @Override public void destroy() { }

        @Override
        public Image getIcon() {
            return icon == null ? null : new Image() {
                @Override
                public Drawable getDrawable() {
                    return icon;
                }
            };
        }
    }
}
