/*
 * Base activity that keeps one AdMob native ad in a static field shared by every subclass. It
 * shows that ad inside a given FrameLayout, or an AppLovin MAX native ad when none is cached.
 * onCreate starts the AdMob load when the device is connected and no ad is cached yet.
 * loadNativeAds displays whatever is cached and then, through the refresh counter, asks
 * loadNativeAdsList to fetch a replacement for a later call. showExitDialog fills its ad slot
 * through loadNativeAds, and its Yes button finishes the activity.
 */
package com.renvitec.calendar2019holiday.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvitec.calendar2019holiday.AdmobUnifiedNativeAdViewHolder;
import com.renvitec.calendar2019holiday.Constant;
import com.renvitec.calendar2019holiday.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Cached AdMob native ad. It is static, so a load started in one activity is reused by the
     * next; it is replaced in the forNativeAd callback and read by onCreate and loadNativeAds.
     */
    public static NativeAd adAdmobNativeOnTalk;
    /**
     * Counts loadNativeAds calls since the last AdMob reload; reset to 0 whenever it reaches
     * refresh.
     */
    public static int nativeRefreshCount = 0;
    /**
     * Number of loadNativeAds calls between AdMob reloads; at 1, every call resets the counter
     * straight away and starts a new load.
     */
    public static int refresh = 1;

    /**
     * Loader from the most recent showApplovinNativeAds call; its load callback uses it to destroy
     * the ad shown before.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * MAX ad currently shown in the slot, kept so it can be destroyed when a newer one arrives.
     */
    private MaxAd loadedNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skips the load when offline, or when an earlier activity already cached an ad in the
        // shared field.
        if (Constant.isConnected(BaseActivity.this) && adAdmobNativeOnTalk == null) {
            loadNativeAdsList();
        }
    }

    /**
     * Shows a full-width exit prompt that only its two buttons can close, since cancelling and
     * outside touches are disabled.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(BaseActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Stretches the dialog window to the screen width, with its height following the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView txtTileDialog = dialog.findViewById(R.id.txtTileDialog);
        TextView txtMsgDialog = dialog.findViewById(R.id.txtMessageDialog);
        Button btnNegative = dialog.findViewById(R.id.btnNegative);
        Button btnPositive = dialog.findViewById(R.id.btnPositive);
        FrameLayout linAdsView = dialog.findViewById(R.id.linearAdsBanner);
        // Filling the dialog's ad frame also bumps the refresh counter and may start a fresh AdMob
        // load.
        loadNativeAds(linAdsView, BaseActivity.this);

        txtTileDialog.setText(getResources().getString(R.string.exit));
        txtMsgDialog.setText(R.string.exit_content);
        btnPositive.setText(R.string.yes);
        btnNegative.setText(R.string.no);

        // Dismisses the dialog before finishing so its window is not left on a finishing activity.
        btnPositive.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        btnNegative.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Requests one MAX native ad into the template from createNativeAdView and swaps it into the
     * container when it arrives; on failure the container keeps what it already showed.
     */
    public void showApplovinNativeAds(FrameLayout linearAdsBanner) {
        nativeAdLoader = new MaxNativeAdLoader(Constant.NATIVEMAX, BaseActivity.this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Releases the previously shown MAX ad before keeping the new one, so one loaded
                // ad is held at a time.
                if (loadedNativeAd != null) {
                    nativeAdLoader.destroy(loadedNativeAd);
                }
                loadedNativeAd = ad;
                linearAdsBanner.removeAllViews();
                linearAdsBanner.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });
        nativeAdLoader.loadAd(createNativeAdView());
    }

    /**
     * Maps ids in R.layout.max_native_ad to the MAX native ad parts; the layout must contain each
     * of these ids.
     */
    private MaxNativeAdView createNativeAdView() {
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native_ad)
                .setTitleTextViewId(R.id.native_title)
                .setBodyTextViewId(R.id.native_text)
                .setAdvertiserTextViewId(R.id.native_sponsored_text_view)
                .setIconImageViewId(R.id.native_icon_image)
                .setMediaContentViewGroupId(R.id.native_main_image)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.btnCTA)
                .build();
        return new MaxNativeAdView(binder, BaseActivity.this);
    }

    /**
     * Shows the cached AdMob ad if there is one, otherwise falls back to MAX. The cached ad is
     * displayed before any reload starts, so this call shows the previous fetch and the reload
     * prepares the next one.
     */
    public void loadNativeAds(FrameLayout linearAdsBanner, Context context) {
        nativeRefreshCount++;
        if (adAdmobNativeOnTalk != null) {
            try {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated without a parent; the container is cleared and filled only after
                // population succeeds, so a failure leaves it untouched.
                View view = inflater.inflate(R.layout.admob_on_talk_ad_unified, null);
                AdmobUnifiedNativeAdViewHolder admobAdViewHeader = new AdmobUnifiedNativeAdViewHolder(view);
                populateNativeAdView(adAdmobNativeOnTalk, admobAdViewHeader.getAdView());
                linearAdsBanner.removeAllViews();
                linearAdsBanner.addView(view);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showApplovinNativeAds(linearAdsBanner);
        }

        // With refresh at 1, the counter goes from 0 to 1, equals refresh, is reset to 0 and a new
        // AdMob load begins; with refresh at 3, only every third call would reload.
        if (nativeRefreshCount == refresh) {
            nativeRefreshCount = 0;
            loadNativeAdsList();
        }
    }


    /**
     * Starts an asynchronous AdMob native load. The result only lands in the static cache and is
     * not displayed here, so it first appears on a later loadNativeAds call.
     */
    public void loadNativeAdsList() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(BaseActivity.this, Constant.NativeAdmob);
            // The old ad is destroyed before being replaced.
            builder.forNativeAd(nativeAd -> {
                if (adAdmobNativeOnTalk != null) {
                    adAdmobNativeOnTalk.destroy();
                    adAdmobNativeOnTalk = null;
                }
                adAdmobNativeOnTalk = nativeAd;
            });
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // A click on the cached ad triggers a fresh load, so the clicked ad gets
                    // replaced.
                    super.onAdClicked();
                    loadNativeAdsList();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure the cache keeps its previous ad, or stays null so loadNativeAds
                    // keeps using MAX.
                    Log.e("AAA", "Load Applovin Native Ads");
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            AdLoader adLoader = builder.build();
            adLoader.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the ad's assets into views with these ids, which must exist in adView. A missing
     * headline, body or call-to-action leaves the layout's text in place. Each other missing asset
     * is made INVISIBLE, which keeps its space.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        ImageView iconView = adView.findViewById(R.id.ad_icon);
        TextView priceView = adView.findViewById(R.id.ad_price);
        TextView storeView = adView.findViewById(R.id.ad_store);
        RatingBar starRatingView = adView.findViewById(R.id.ad_stars);
        TextView advertiserView = adView.findViewById(R.id.ad_advertiser);

        if (nativeAd.getHeadline() != null) {
            headlineView.setText(nativeAd.getHeadline());
        }

        if (nativeAd.getBody() != null) {
            bodyView.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() != null) {
            callToActionView.setText(nativeAd.getCallToAction());
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            iconView.setVisibility(View.INVISIBLE);
        } else {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            storeView.setVisibility(View.INVISIBLE);
        } else {
            storeView.setVisibility(View.VISIBLE);
            storeView.setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            starRatingView.setRating(nativeAd.getStarRating().floatValue());
            starRatingView.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            advertiserView.setText(nativeAd.getAdvertiser());
            advertiserView.setVisibility(View.VISIBLE);
        }

        // Registers the ad with the view once the assets are set, so the SDK can track impressions
        // and clicks on it.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
