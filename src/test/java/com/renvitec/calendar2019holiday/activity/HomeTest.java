/*
 * Checks the launcher, home screen and Constant under Robolectric, starting from AppTest's reset
 * state. Each test launches MainActivity or the splash, clicks its tiles, and reads back started
 * intents, dialogs, toasts and shared preferences. Ads are injected through activity fields as
 * AppTest's served fakes, so ad flow is checked with no network, and setOnline flips the
 * online-only branches. Tests that click twice call idle() between clicks because a click posts
 * the re-enabling that the next click needs.
 */
package com.renvitec.calendar2019holiday.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvitec.calendar2019holiday.Constant;
import com.renvitec.calendar2019holiday.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
    /**
     * This is the prefix of the store addresses the home screen builds for rate, more and share.
     */
    private static final String PLAY = "https://play.google.com/store/apps/";

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * It defaults to true, so a false result proves the app wrote the flag rather than finding it
     * absent.
     */
    private static boolean prefFlag(String file, String key) {
        return context().getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    @Test
    public void launcherShowsSplashWithVersionThenHomeAndClosesItself() throws Exception {
        Application app = (Application) context();
        // The application must have set its static instance while it was created.
        assertSame(app, MyApplication.myApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = launch(SplashActivity.class, launch);
        assertEquals("Version 1.0", splash.txt_ver.getText().toString());
        assertNotNull(splash.imgLogo.getDrawable());
        // Nothing starts before the delay. idleFor then advances exactly SPLASH_DELAY_MS of looper
        // time, which runs the posted runnable.
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstOnlineLaunchStartsReferrerAndShowsPolicyOnce() {
        MainActivity first = launch(MainActivity.class);
        // A first launch connects a referrer client and clears isFirst. Being online, it also
        // shows the policy dialog and clears Policy.
        assertNotNull(first.referrerClient);
        assertFalse(prefFlag("PREF", "isFirst"));
        assertFalse(prefFlag("POLICY", "Policy"));
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(policy.isShowing());

        MainActivity second = launch(MainActivity.class);
        assertNull(second.referrerClient);
        // The second launch sees both flags false, so it neither connects the referrer nor shows a
        // dialog. The latest dialog is still the first one.
        assertSame(policy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineFirstLaunchKeepsPolicyForNextOnlineLaunch() {
        // Offline, isFirst is still cleared, but Policy stays true and no dialog shows. The next
        // online launch therefore shows it and only then clears the flag.
        setOnline(false);
        assertNotNull(launch(MainActivity.class).referrerClient);
        assertFalse(prefFlag("PREF", "isFirst"));
        assertTrue(prefFlag("POLICY", "Policy"));
        assertNull(ShadowDialog.getLatestDialog());

        setOnline(true);
        MainActivity next = launch(MainActivity.class);
        assertNull(next.referrerClient);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefFlag("POLICY", "Policy"));
    }

    @Test
    public void cachedNativeAdIsFilledIntoHomeAdSlot() {
        // A distinct drawable lets assertSame prove the icon view holds the ad's own drawable
        // instance.
        ColorDrawable icon = new ColorDrawable(0xFF00FF00);
        // Filling the static cache first makes the home screen inflate this ad during launch
        // instead of loading one.
        BaseActivity.adAdmobNativeOnTalk = new ServedNativeAd("A", icon, 4.5);
        MainActivity home = launch(MainActivity.class);

        View ad = home.liner_ad_container.getChildAt(0);
        assertTrue(ad instanceof NativeAdView);
        assertEquals("Headline A", text(ad, R.id.ad_headline));
        assertEquals("Body A", text(ad, R.id.ad_body));
        assertEquals("Install A", text(ad, R.id.ad_call_to_action));
        assertEquals("Price A", text(ad, R.id.ad_price));
        assertEquals("Store A", text(ad, R.id.ad_store));
        assertEquals("Advertiser A", text(ad, R.id.ad_advertiser));
        // A star rating of 4.5 must reach the RatingBar within 0.01.
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        assertSame(icon, ((ImageView) ad.findViewById(R.id.ad_icon)).getDrawable());
    }

    @Test
    public void nativeAdHidesAbsentAssetsAndFallsBackToMaxWithNoneCached() throws Exception {
        // With every asset null, the headline ends empty and each optional view becomes INVISIBLE
        // rather than GONE.
        BaseActivity.adAdmobNativeOnTalk = new ServedNativeAd(null, null, null);
        View ad = launch(MainActivity.class).liner_ad_container.getChildAt(0);
        assertEquals("", text(ad, R.id.ad_headline));
        for (int id : new int[]{R.id.ad_icon, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, ad.findViewById(id).getVisibility());
        }

        BaseActivity.adAdmobNativeOnTalk = null;
        MainActivity home = launch(MainActivity.class);
        // With nothing cached, the activity creates its private loader, read here by reflection,
        // and adds no view to the container during launch.
        java.lang.reflect.Field loader = BaseActivity.class.getDeclaredField("nativeAdLoader");
        loader.setAccessible(true);
        assertNotNull(loader.get(home));
        assertEquals(0, home.liner_ad_container.getChildCount());
    }

    @Test
    public void calendarOpensOnlyWhenServedInterstitialIsDismissed() {
        MainActivity home = launch(MainActivity.class);
        // The fake records show() instead of displaying anything and keeps the callback, so the
        // test fires the shown and dismissed events by hand.
        ServedInterstitial ad = new ServedInterstitial();
        home.mInterstitialAdmob = ad;
        home.findViewById(R.id.liner_calendar).performClick();
        assertSame(home, ad.shownOn);
        // Navigation waits for the ad: nothing has started at show time.
        assertNull(next(home));
        ad.callback.onAdShowedFullScreenContent();
        // The field is cleared once the ad reports it showed, so a later tap finds no ad to show.
        assertNull(home.mInterstitialAdmob);
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(CalendarActivity.class.getName(), next(home).getComponent().getClassName());

        // idle() runs the posted re-enable. With the field now null, the holiday tile navigates
        // straight away.
        idle();
        home.findViewById(R.id.liner_holiday).performClick();
        assertEquals(HolidayActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void clickCounterShowsAdOnFirstTapAndEveryFourthOnlineOnly() {
        MainActivity home = launch(MainActivity.class);
        // The expected counter after each tap. The first tap finds 0, shows an ad and sets 3. Each
        // tap without an ad then subtracts one (2, 1, 0), and the tap that finds 0 shows again and
        // sets 3.
        int[] counter = {3, 2, 1, 0, 3};
        for (int tap = 0; tap < counter.length; tap++) {
            ServedInterstitial ad = new ServedInterstitial();
            home.mInterstitialAdmob = ad;
            // Calendar and holiday tiles alternate, showing that both share the one static
            // counter.
            home.findViewById(tap % 2 == 0 ? R.id.liner_calendar : R.id.liner_holiday).performClick();
            idle();
            assertEquals(counter[tap], Constant.adsShowAfterClick);
            assertEquals(tap == 0 || tap == 4, ad.shownOn != null);
            // Each tap gives exactly one of an ad or a started activity.
            assertEquals(ad.shownOn == null, next(home) != null);
        }

        // Offline the ad is skipped and the calendar starts at once, while the counter stays at 3.
        setOnline(false);
        ServedInterstitial ad = new ServedInterstitial();
        home.mInterstitialAdmob = ad;
        home.findViewById(R.id.liner_calendar).performClick();
        assertEquals(3, Constant.adsShowAfterClick);
        assertNull(ad.shownOn);
        assertEquals(CalendarActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void shareSendsNameAndStoreLinkOrSaysNoAppTakesIt() throws Exception {
        MainActivity home = launch(MainActivity.class);
        home.findViewById(R.id.liner_share).performClick();
        // With no activity registered for a text/plain send, the share tap only shows a toast.
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast());
        assertNull(next(home));

        ComponentName notes = new ComponentName("org.example.notes", "org.example.notes.Share");
        IntentFilter takesText = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // A MATCH_DEFAULT_ONLY query, as Constant.isAvailable makes, matches only activities whose
        // filter includes CATEGORY_DEFAULT.
        takesText.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(notes);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(notes, takesText);
        idle();
        home.findViewById(R.id.liner_share).performClick();
        Intent sent = next(home);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(home.getString(R.string.app_name)));
        // The shared text must name the app and end with the Play details link for this package.
        assertTrue(text, text.endsWith(PLAY + "details?id=" + home.getPackageName()));
    }

    @Test
    public void rateAndMoreOpenPlayOrSamsungStorePage() {
        MainActivity home = launch(MainActivity.class);
        home.findViewById(R.id.liner_rate).performClick();
        assertEquals(PLAY + "details?id=" + home.getPackageName(), next(home).getDataString());
        idle();
        home.findViewById(R.id.liner_more).performClick();
        assertTrue(next(home).getDataString().startsWith(PLAY + "developer?id="));

        // Installing a package under the other store's name makes Constant.appIsAvialble true.
        // Rate and more then open that store's pages instead of Play.
        PackageInfo galaxyStore = new PackageInfo();
        galaxyStore.packageName = "com.sec.android.app.samsungapps";
        shadowOf(home.getPackageManager()).installPackage(galaxyStore);
        idle();
        home.findViewById(R.id.liner_rate).performClick();
        assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=" + home.getPackageName(), next(home).getDataString());
        idle();
        home.findViewById(R.id.liner_more).performClick();
        assertTrue(next(home).getDataString().startsWith("http://apps.samsung.com/appquery/sellerProductList.as"));
    }

    @Test
    public void privacyShowsPolicyOnlineAndToastOffline() {
        // Both flags are cleared, so no dialog appears at launch and the dialog after the tap
        // comes from Privacy alone.
        launchedBefore();
        MainActivity home = launch(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        home.findViewById(R.id.liner_privacy).performClick();
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertEquals("Agree", policy.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        policy.dismiss();
        setOnline(false);
        idle();
        home.findViewById(R.id.liner_privacy).performClick();
        assertEquals("Check Internet Connection!", ShadowToast.getTextOfLatestToast());
        // Offline the tap only shows a toast. The latest dialog is still the dismissed one, which
        // proves no new dialog was made.
        assertSame(policy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsExitDialogWhoseNoKeepsAndYesClosesTheApp() {
        // This cached ad has only text assets, enough to check the exit dialog's ad slot by its
        // headline.
        BaseActivity.adAdmobNativeOnTalk = new ServedNativeAd("B", null, null);
        MainActivity home = launch(MainActivity.class);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.exit), text(exit.getWindow().getDecorView(), R.id.txtTileDialog));
        // Not cancelable, so back and outside taps can't close it.
        assertFalse(shadowOf(exit).isCancelable());
        View ad = ((android.view.ViewGroup) exit.findViewById(R.id.linearAdsBanner)).getChildAt(0);
        assertEquals("Headline B", text(ad, R.id.ad_headline));

        // No dismisses the dialog and keeps the activity. Yes, on a freshly shown dialog, finishes
        // it.
        exit.findViewById(R.id.btnNegative).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void constantTellsOnlineOnlyForAConnectedNetwork() {
        // Robolectric starts with a connected network. Both no active network and a DISCONNECTED
        // one read as offline.
        assertTrue(Constant.isConnected(context()));
        setOnline(false);
        assertFalse(Constant.isConnected(context()));
        setNetwork(NetworkInfo.State.DISCONNECTED);
        assertFalse(Constant.isConnected(context()));
    }
}
