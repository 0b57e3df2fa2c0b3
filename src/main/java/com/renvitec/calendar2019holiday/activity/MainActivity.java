/*
 * Serves as the app's home screen. On create it reads first-launch state from two preference
 * files, may show the privacy dialog, starts ad loading and, on later launches, an update check.
 * Calendar and Holiday taps go through a shared click counter that decides whether an interstitial
 * is shown before the next screen opens; the ad callbacks open that screen once the ad closes or
 * fails. Interstitials come from AdMob first, with an AppLovin MAX ad loaded only when the AdMob
 * load fails, and each held ad is cleared once shown so reloadFullAds can fetch another.
 */
package com.renvitec.calendar2019holiday.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renvitec.calendar2019holiday.Constant;
import com.renvitec.calendar2019holiday.ForceUpdateAsync;
import com.renvitec.calendar2019holiday.R;

public class MainActivity extends BaseActivity {

    /**
     * Held AdMob interstitial. Null means none is ready, which is what reloadFullAds checks before
     * loading and ShowFullscreenAds checks before showing.
     */
    public InterstitialAd mInterstitialAdmob;
    /**
     * MAX interstitial, created only by the AdMob load-failure callback; ShowFullscreenAds uses it
     * only when no AdMob ad is held and it reports ready.
     */
    private MaxInterstitialAd interstitialAd;
    InstallReferrerClient referrerClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Both flags default to true when absent, so a fresh install reads true for each.
        SharedPreferences preferences = getSharedPreferences("PREF", Context.MODE_PRIVATE);
        boolean isFirst = preferences.getBoolean("isFirst", true);
        SharedPreferences policypreferences = getSharedPreferences("POLICY", Context.MODE_PRIVATE);
        boolean policy = policypreferences.getBoolean("Policy", true);
        // The referrer connection is ended as soon as setup finishes, whatever the outcome; nothing
        // is read from it.
        // isFirst is cleared at once, so this runs on the first launch only, whether or not setup
        // succeeds.
        if (isFirst) {
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    referrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
            getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).apply();
        }
        // The policy flag is cleared only when the dialog is actually shown, so a first launch
        // without a connection shows it on a later online launch instead.
        if (policy) {
            if (Constant.isConnected(this)) {
                privacyPolicy(this);
                getSharedPreferences("POLICY", Context.MODE_PRIVATE).edit().putBoolean("Policy", false).apply();
            }
        }
        loadNativeAds(liner_ad_container, this);
        if (Constant.isConnected(this)) {
            reloadFullAds();
            // Uses the value read at the start, so the update check is skipped on the launch that
            // shows the privacy dialog and on any launch while the flag is still set.
            if (!policy) {
                new ForceUpdateAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @BindView(R.id.liner_ad_container)
    FrameLayout liner_ad_container;

    @OnClick(R.id.liner_calendar)
    public void OnCalendarClick() {
        if (Constant.isConnected(this)) {
            // Constant.adsShowAfterClick is shared with OnHolidayClick. Starting from 0, a click
            // shows an ad and resets it to 3, and the next three clicks count it down to 0 and
            // open the screen directly, so with no other changes an ad comes every fourth online
            // click. Offline clicks leave the counter unchanged.
            if (Constant.adsShowAfterClick == 0) {
                Constant.adsShowAfterClick = 3;
                // The screen is opened by the ad callbacks, or directly when no ad is available.
                ShowFullscreenAds(0);
            } else {
                Constant.adsShowAfterClick--;
                loadActivity(0);
            }
        } else {
            loadActivity(0);
        }
    }

    @OnClick(R.id.liner_holiday)
    public void OnHolidayClick() {
        if (Constant.isConnected(this)) {
            // Same counter and cadence as OnCalendarClick, opening the holiday screen (position
            // 1).
            if (Constant.adsShowAfterClick == 0) {
                Constant.adsShowAfterClick = 3;
                ShowFullscreenAds(1);
            } else {
                Constant.adsShowAfterClick--;
                loadActivity(1);
            }
        } else {
            loadActivity(1);
        }
    }

    @OnClick(R.id.liner_share)
    public void OnShareClick() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is the share_content string, the app name and a Play Store link built
        // from this package name.
        String content = getResources().getString(R.string.share_content) +
                " " + getResources().getString(R.string.app_name) +
                "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("text/plain");
        // The intent is started only when Constant.isAvailable accepts it; otherwise a toast is
        // shown.
        if (Constant.isAvailable(intent, this))
            startActivity(intent);
        else
            Toast.makeText(this, "There is no app available for this task",
                    Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.liner_rate)
    public void OnRateClick() {
        // Constant.appIsAvialble chooses between the alternate store's detail page and the Play
        // Store listing, both keyed by this package name.
        String url = (Constant.appIsAvialble(this)) ? "http://apps.samsung.com/appquery/appDetail.as?appId=" + getPackageName() : "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.liner_more)
    public void OnMoreClick() {
        String url = (Constant.appIsAvialble(this)) ? "http://apps.samsung.com/appquery/sellerProductList.as?sellerID=000000000000" : "https://play.google.com/store/apps/developer?id=Acme+Apps";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.liner_privacy)
    public void OnPrivacyClick() {
        if (Constant.isConnected(this)) {
            privacyPolicy(this);
        } else {
            Toast.makeText(this, "Check Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any pos other than 0 opens HolidayActivity, so callers pass 0 for the calendar and 1 for
     * holidays.
     */
    private void loadActivity(int pos) {
        if (pos == 0)
            startActivity(new Intent(this, CalendarActivity.class));
        else
            startActivity(new Intent(this, HolidayActivity.class));
    }

    /**
     * Back never finishes this activity directly; it goes through showExitDialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Static so any Context can show it. The dialog cannot be cancelled by back or outside taps
     * and closes only through Agree, which records nothing itself.
     */
    public static void privacyPolicy(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("Privacy Policy");
        WebView wv = new WebView(context);
        wv.loadUrl("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing");
        // Returning false keeps link navigation inside this WebView rather than passing it to
        // another app. The WebResourceRequest overload is the one the platform calls from API 24.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @RequiresApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });
        builder.setView(wv);
        builder.setPositiveButton("Agree", (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Loading is asynchronous. This only starts a request when online and no AdMob ad is held, and
     * the field is filled later by the load callback. Exceptions from starting the load are
     * printed and ignored.
     */
    void reloadFullAds() {
        if (Constant.isConnected(this)) {
            try {
                if (mInterstitialAdmob == null) {
                    addFullscreenAdsAdmob();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the first usable ad: a held AdMob ad, then a ready MAX ad, and otherwise opens the
     * screen for pos at once. In the ad branches the screen is opened from the callbacks, so it
     * appears after the ad.
     */
    void ShowFullscreenAds(int pos) {
        if (mInterstitialAdmob != null) {
            mInterstitialAdmob.show(MainActivity.this);
            mInterstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadActivity(pos);
                    reloadFullAds();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Cleared on show so the reload after dismissal fetches a new ad instead of
                    // finding a spent one and skipping the load.
                    mInterstitialAdmob = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAdmob = null;
                    loadActivity(pos);
                    reloadFullAds();
                }
            });
        } else if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
                interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        // Clearing the MAX field makes the next ShowFullscreenAds use AdMob or
                        // open the screen directly, until another AdMob load failure creates a new
                        // MAX ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        loadActivity(pos);
                        // Starts a new AdMob load; a MAX ad is recreated only if that load fails.
                        reloadFullAds();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        loadActivity(pos);
                    }
                });
            } else {
                loadActivity(pos);
            }
        } else {
            loadActivity(pos);
        }
    }

    /**
     * Requests an interstitial for Constant.FullscreenAdmob. Success stores it in
     * mInterstitialAdmob; failure clears it and starts loading a MAX fallback, whose readiness is
     * checked only at show time.
     */
    private void addFullscreenAdsAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, Constant.FullscreenAdmob, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAdmob = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAdmob = null;
                        Log.d("Test", "" + loadAdError);
                        // Fall back to an AppLovin interstitial
                        interstitialAd = new MaxInterstitialAd(Constant.FULLSCREENMAX, MainActivity.this);
                        interstitialAd.loadAd();
                    }
                });
    }

    /**
     * Releases the MAX interstitial if one was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
