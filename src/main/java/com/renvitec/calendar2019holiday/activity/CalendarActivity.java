/*
 * Screen listing the twelve months in a three-column grid. Tapping a month opens SlidingActivity
 * with the month's position (0 for JAN to 11 for DEC) under the "POS" extra. When online, it loads
 * an AdMob banner and an AdMob interstitial, each falling back to its AppLovin MAX counterpart
 * when the AdMob load fails. A shared countdown in Constant decides which taps go through
 * ShowFullscreenAds. That path opens the month only after the ad closes or fails to show, then
 * reloads the interstitial.
 */
package com.renvitec.calendar2019holiday.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.renvitec.calendar2019holiday.Constant;
import com.renvitec.calendar2019holiday.R;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.liner_banner)
    LinearLayout liner_banner;
    @BindView(R.id.rv_main)
    AnimatedRecyclerView rv_main;
    /**
     * AdMob banner; it is paused, resumed and destroyed along with the activity.
     */
    AdView mAdViewAdmob;
    /**
     * Loaded AdMob interstitial, or null when none is held; null is what lets reloadFullAds start
     * a new load.
     */
    public InterstitialAd mInterstitialAdmob;
    MaxAdView adView;
    /**
     * MAX interstitial, created only after an AdMob interstitial load fails.
     */
    private MaxInterstitialAd interstitialAd;

    /**
     * Month labels; their count sets the adapter's item count, and adapter positions index into
     * them.
     */
    private final String[] name = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);

        // Three columns give four rows for the twelve months.
        rv_main.setLayoutManager(new GridLayoutManager(CalendarActivity.this, 3));
        MonthAdapter adapter = new MonthAdapter(CalendarActivity.this);
        rv_main.setAdapter(adapter);
        rv_main.scheduleLayoutAnimation();

        // Offline, both loads are skipped, so every tap goes straight to the month screen.
        if (Constant.isConnected(CalendarActivity.this)) {
            addBannnerAdsAdmob();
            reloadFullAds();
        }
    }


    /**
     * Puts an AdMob banner into liner_banner; on load failure a MAX banner is added to the same
     * container.
     */
    void addBannnerAdsAdmob() {
        if (Constant.isConnected(CalendarActivity.this)) {
            // Clears earlier banners so a repeated call does not stack views.
            liner_banner.removeAllViews();
            mAdViewAdmob = new AdView(CalendarActivity.this);
            mAdViewAdmob.setAdSize(AdSize.BANNER);
            mAdViewAdmob.setAdUnitId(Constant.BannerAdmob);
            AdRequest adRequest = new AdRequest.Builder().build();
            liner_banner.addView(mAdViewAdmob);
            mAdViewAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("TEST", "" + loadAdError);
                    ApplovinBanner();
                }
            });
            mAdViewAdmob.loadAd(adRequest);
        }
    }


    void ApplovinBanner() {
        adView = new MaxAdView(Constant.BANNERMAX, CalendarActivity.this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The adaptive banner height comes in dp and is converted to pixels for the layout params;
        // the width fills the container.
        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        // Asks MAX for an adaptive banner, matching the height computed above.
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
        liner_banner.addView(adView);
        adView.loadAd();
    }


    @OnClick({ R.id.img_back })
    public void OnBackClick() {
        super.onBackPressed();
    }

    /**
     * Opens the month screen; pos is the adapter position, 0 for JAN through 11 for DEC.
     */
    private void StartActivity(int pos) {
        Intent in = new Intent(CalendarActivity.this, SlidingActivity.class);
        in.putExtra("POS", pos);
        startActivity(in);
    }

    /**
     * Starts an AdMob interstitial load only when online and no AdMob ad is held.
     */
    void reloadFullAds() {
        if (Constant.isConnected(CalendarActivity.this)) {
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
     * Shows a held AdMob interstitial, else a ready MAX interstitial, else opens the month
     * directly. When an ad is shown, navigation waits for its close or show-failure callback.
     */
    void ShowFullscreenAds(final int pos) {
        if (mInterstitialAdmob != null) {
            mInterstitialAdmob.show(CalendarActivity.this);
            mInterstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();

                    StartActivity(pos);
                    reloadFullAds();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Dropped once shown; this null lets reloadFullAds load the next ad when it is
                    // dismissed.
                    mInterstitialAdmob = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAdmob = null;
                    StartActivity(pos);
                    reloadFullAds();
                }
            });
        } else {
            if (interstitialAd != null) {
                // A MAX ad that exists but is not ready is skipped, and the tap navigates at once.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                    interstitialAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd maxAd) {
                        }

                        @Override
                        public void onAdLoadFailed(String s, MaxError maxError) {
                        }

                        @Override
                        public void onAdDisplayed(MaxAd maxAd) {
                            // Cleared on display; the next ad comes from reloadFullAds, which
                            // tries AdMob first.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdHidden(MaxAd maxAd) {
                            StartActivity(pos);
                            reloadFullAds();
                        }

                        @Override
                        public void onAdClicked(MaxAd maxAd) {
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                            StartActivity(pos);
                        }
                    });
                } else {
                    StartActivity(pos);
                }
            } else {
                StartActivity(pos);
            }
        }
    }

    /**
     * Loads an AdMob interstitial. On failure it creates and loads a MAX interstitial as the
     * fallback, which ShowFullscreenAds uses only while no AdMob ad is held.
     */
    private void addFullscreenAdsAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(CalendarActivity.this, Constant.FullscreenAdmob, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAdmob = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAdmob = null;
                Log.d("Test", "" + loadAdError);
                interstitialAd = new MaxInterstitialAd(Constant.FULLSCREENMAX, CalendarActivity.this);
                interstitialAd.loadAd();
            }
        });

    }

    /**
     * Releases the banners and the MAX interstitial this screen created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();

        if (mAdViewAdmob != null)
            mAdViewAdmob.destroy();

        if (interstitialAd != null)
            interstitialAd.destroy();
    }

    /**
     * Pauses the AdMob banner while the screen is in the background; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAdViewAdmob != null)
            mAdViewAdmob.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdViewAdmob != null)
            mAdViewAdmob.resume();
    }


    /**
     * An inner class, so its click handler can call the activity's ad and navigation methods; one
     * item per entry of name.
     */
    public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {
        CalendarActivity context;

        public MonthAdapter(CalendarActivity context) {
            this.context = context;
        }

        @Override
        public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_design, parent, false);
            return new MonthHolder(view);
        }

        @Override
        public void onBindViewHolder(MonthHolder holder, final int position) {
            // Colour cycles through seven resources by position modulo 7; for example, position 8
            // (SEP) gives 8 % 7 = 1 and list_2, the same as FEB.
            if (position % 7 == 0) {
                holder.txt_mname.setTextColor(ContextCompat.getColor(context, R.color.list_1));
                holder.img_month.setColorFilter(ContextCompat.getColor(context, R.color.list_1), PorterDuff.Mode.SRC_IN);
            } else if (position % 7 == 1) {
                holder.txt_mname.setTextColor(ContextCompat.getColor(context, R.color.list_2));
                holder.img_month.setColorFilter(ContextCompat.getColor(context, R.color.list_2), PorterDuff.Mode.SRC_IN);
            } else if (position % 7 == 2) {
                holder.txt_mname.setTextColor(ContextCompat.getColor(context, R.color.list_3));
                holder.img_month.setColorFilter(ContextCompat.getColor(context, R.color.list_3), PorterDuff.Mode.SRC_IN);
            } else if (position % 7 == 3) {
                holder.txt_mname.setTextColor(ContextCompat.getColor(context, R.color.list_4));
                holder.img_month.setColorFilter(ContextCompat.getColor(context, R.color.list_4), PorterDuff.Mode.SRC_IN);
            } else if (position % 7 == 4) {
                holder.txt_mname.setTextColor(ContextCompat.getColor(context, R.color.list_5));
                holder.img_month.setColorFilter(ContextCompat.getColor(context, R.color.list_5), PorterDuff.Mode.SRC_IN);
            } else if (position % 7 == 5) {
                holder.txt_mname.setTextColor(ContextCompat.getColor(context, R.color.list_6));
                holder.img_month.setColorFilter(ContextCompat.getColor(context, R.color.list_6), PorterDuff.Mode.SRC_IN);
            } else if (position % 7 == 6) {
                holder.txt_mname.setTextColor(ContextCompat.getColor(context, R.color.list_7));
                holder.img_month.setColorFilter(ContextCompat.getColor(context, R.color.list_7), PorterDuff.Mode.SRC_IN);
            }

            // position stays below name.length because getItemCount returns that length.
            holder.txt_mname.setText(name[position]);
            // Grey shadow with radius 5, offset 2 px right and 2 px down.
            holder.txt_mname.setShadowLayer(5, 2, 2, Color.GRAY);
            // Only the image reacts to taps, not the whole cell.
            holder.img_month.setOnClickListener(view -> {
                if (Constant.isConnected(CalendarActivity.this)) {
                    // Countdown shared through Constant. Starting at 0, tap 1 resets it to 3 and
                    // tries an ad. Taps 2 to 4 lower it to 2, 1 and 0 and open the month directly.
                    // Tap 5 tries an ad again.
                    if (Constant.adsShowAfterClick == 0) {
                        Constant.adsShowAfterClick = 3;
                        ShowFullscreenAds(position);
                    } else {
                        Constant.adsShowAfterClick = Constant.adsShowAfterClick - 1;
                        StartActivity(position);
                    }
                } else {
                    StartActivity(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return name.length;
        }

        /**
         * ButterKnife fills txt_mname and img_month from the item view in the constructor.
         */
        class MonthHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_mname)
            TextView txt_mname;

            @BindView(R.id.img_month)
            ImageView img_month;

            MonthHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
