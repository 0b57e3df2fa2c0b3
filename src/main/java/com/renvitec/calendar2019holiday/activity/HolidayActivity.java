/*
 * Lists holidays parsed from the festival.json asset and opens DetailActivity for a tapped row,
 * with ads placed around that flow. onCreate fills list, starts a banner and an interstitial load
 * when online, and hands list to the inner adapter, whose click handler decides per tap whether an
 * ad comes first. ShowFullscreenAds prefers a loaded AdMob interstitial, then a ready AppLovin MAX
 * one, and otherwise opens the detail screen at once; after an ad closes it opens that screen and
 * requests a new interstitial. The ad fields are shared by these callbacks and by the lifecycle
 * overrides that pause, resume or destroy them.
 */
package com.renvitec.calendar2019holiday.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.renvitec.calendar2019holiday.HolidayModel;
import com.renvitec.calendar2019holiday.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HolidayActivity extends BaseActivity {
    MaxAdView adView;
    @BindView(R.id.rv_event)
    AnimatedRecyclerView rv_event;
    @BindView(R.id.liner_ad_container)
    LinearLayout liner_ad_container;

    /**
     * Filled once in onCreate and read by the adapter, both for the row count and for the model of
     * a tapped row.
     */
    private ArrayList<HolidayModel> list;
    /**
     * AppLovin MAX interstitial, created only when an AdMob interstitial load fails, and cleared
     * once it has been displayed.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Holds a loaded AdMob interstitial until it is shown; null means none is ready, which is also
     * what reloadFullAds checks before starting another load.
     */
    public InterstitialAd mInterstitialAdmob;
    AdView mAdViewAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
        ButterKnife.bind(this);
        // Builds the list before the adapter. A parse error, or an asset that can't be read, gives an
        // empty or shorter list, not an exception.
        list = DataList();
        // Ads start only when online; offline, the list still loads and each tap goes straight to
        // the detail screen.
        if (Constant.isConnected(this)) {
            addBannnerAdsAdmob();
            reloadFullAds();
        }
        // An empty list, from an unreadable asset or a first entry that fails to parse, leaves the
        // RecyclerView without an adapter and shows only the error toast.
        if (list.size() > 0) {
            rv_event.setLayoutManager(new LinearLayoutManager(this));
            HollyDayAdapter adapter = new HollyDayAdapter();
            rv_event.setAdapter(adapter);
            // Asks the view to run its layout animation on the next layout pass, which the newly
            // set adapter's first rows trigger.
            rv_event.scheduleLayoutAnimation();
            Toast.makeText(this, "Click to Show Description", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Some thing went wrong try agian", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.img_back)
    public void OnBackClick() {
        super.onBackPressed();
    }

    /**
     * Reads the "month" array. Each entry needs all six string keys. A missing key throws, which
     * ends the loop but keeps the entries already added. An asset that can't be read gives no
     * entries.
     */
    private ArrayList<HolidayModel> DataList() {
        ArrayList<HolidayModel> list = new ArrayList<>();
        try {
            // loadJSONFromAsset returns null on a read failure, and the NullPointerException catch
            // covers building the object from that null.
            JSONObject obj = new JSONObject(loadJSONFromAsset(this));
            JSONArray holidaysArray = obj.getJSONArray("month");
            for (int i = 0; i < holidaysArray.length(); i++) {
                JSONObject json = holidaysArray.getJSONObject(i);
                HolidayModel model = new HolidayModel();
                String date = json.getString("date");
                String mdate = json.getString("mdate");
                String mmonth = json.getString("mmonth");
                String day = json.getString("day");
                String title = json.getString("title");
                String description = json.getString("description");

                model.setDate(date);
                model.setDay(day);
                model.setMmonth(mmonth);
                model.setTitle(title);
                model.setDescription(description);
                model.setMdate(mdate);
                list.add(model);
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

        return list;
    }

    private static String loadJSONFromAsset(Context context) {
        String json = null;

        try {
            InputStream is = context.getAssets().open("festival.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returning null here leads DataList to an empty list rather than an exception
            // reaching onCreate.
            return null;
        }
        return json;
    }


    void addBannnerAdsAdmob() {
        if (Constant.isConnected(this)) {
            // Clearing first keeps a second call from stacking another AdMob banner in the
            // container.
            liner_ad_container.removeAllViews();
            mAdViewAdmob = new AdView(this);
            mAdViewAdmob.setAdSize(AdSize.BANNER);
            mAdViewAdmob.setAdUnitId(Constant.BannerAdmob);

            AdRequest adRequest = new AdRequest.Builder().build();

            liner_ad_container.addView(mAdViewAdmob);

            // The listener overrides only the load failure, which is the sole point where the
            // AppLovin MAX banner is requested.
            mAdViewAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("TEST", loadAdError + "");
                    ApplovinBanner();
                }
            });
            mAdViewAdmob.loadAd(adRequest);
        }
    }

    void ApplovinBanner() {
        adView = new MaxAdView(Constant.BANNERMAX, this);

        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight();
        int heightPx = AppLovinSdkUtils.dpToPx(this, heightDp);

        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        adView.setExtraParameter("adaptive_banner", "true");
        // getColor(int, Theme) exists only from API 23, so older devices keep the view's default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            adView.setBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
        }

        liner_ad_container.addView(adView);

        // Load the ad
        adView.loadAd();
    }

    void reloadFullAds() {
        if (Constant.isConnected(this)) {
            try {
                // Skipping the load while an AdMob interstitial is held keeps a ready ad from
                // being replaced. The field is set to null once an ad shows, which lets the reload
                // after dismissal start a fresh load.
                if (mInterstitialAdmob == null) {
                    addFullscreenAdsAdmob();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void ShowFullscreenAds(HolidayModel model) {
        // Order of preference is the AdMob interstitial, then the MAX one if it reports ready,
        // then no ad; each branch reaches loadActivity, directly or through an ad callback.
        if (mInterstitialAdmob != null) {
            mInterstitialAdmob.show(this);

            mInterstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadActivity(model);
                    reloadFullAds();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Clearing on show means this ad is not picked again and lets reloadFullAds
                    // load a new one after dismissal.
                    mInterstitialAdmob = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mInterstitialAdmob = null;
                    loadActivity(model);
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
                        // Clearing on display stops ShowFullscreenAds from picking this MAX ad
                        // again; a new one appears only after another AdMob load fails.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        loadActivity(model);
                        // reloadFullAds asks AdMob again, not AppLovin; the MAX path is reached
                        // only through that load's failure callback.
                        reloadFullAds();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        loadActivity(model);
                    }

                });
            } else {
                loadActivity(model);
            }
        } else {
            loadActivity(model);
        }
    }

    private void loadActivity(HolidayModel model) {
        Intent in = new Intent(HolidayActivity.this, DetailActivity.class);
        // The key must match the one DetailActivity reads; HolidayModel travels as a Serializable
        // extra.
        in.putExtra("MODEL", model);
        startActivity(in);
    }

    private void addFullscreenAdsAdmob() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous: until onAdLoaded runs, mInterstitialAdmob stays null and a tap
        // falls through to the MAX interstitial or straight to the detail screen.
        InterstitialAd.load(this, Constant.FullscreenAdmob, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        mInterstitialAdmob = loadedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAdmob = null;
                        Log.d("Test", loadAdError + "");

                        // Fall back to an AppLovin interstitial
                        interstitialAd = new MaxInterstitialAd(Constant.FULLSCREENMAX, HolidayActivity.this);
                        interstitialAd.loadAd();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each ad object may still be null if its load path never ran, hence the separate checks.
        if (adView != null) {
            adView.destroy();
        }
        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the AdMob banner is paused here and resumed in onResume.
        if (mAdViewAdmob != null) {
            mAdViewAdmob.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdViewAdmob != null) {
            mAdViewAdmob.resume();
        }
    }


    public class HollyDayAdapter extends RecyclerView.Adapter<HollyDayAdapter.Holder> {

        @Override
        public HollyDayAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(HolidayActivity.this).inflate(R.layout.event_list_design, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            HolidayModel model = list.get(position);
            // Rows show mdate and mmonth as the day and month, while the detail screen splits the
            // full date string itself.
            holder.txt_date.setText(model.getMdate());
            holder.txt_month.setText(model.getMmonth());
            holder.txt_dateDay.setText(model.getDate());
            holder.txt_hname.setText(model.getTitle());

            // Show a full-screen ad on every fourth click while online
            holder.itemView.setOnClickListener(view -> {
                if (Constant.isConnected(HolidayActivity.this)) {
                    // adsShowAfterClick is a static field on Constant, so the count carries across
                    // rows and across visits to this screen. Starting at 0, tap 1 shows the ad and
                    // resets it to 3. Taps 2 to 4 count it down 3→2→1→0 and open the screen
                    // directly, and tap 5 shows the ad again. Offline taps leave the count
                    // unchanged.
                    if (Constant.adsShowAfterClick == 0) {
                        Constant.adsShowAfterClick = 3;
                        ShowFullscreenAds(model);
                    } else {
                        Constant.adsShowAfterClick--;
                        loadActivity(model);
                    }
                } else {
                    loadActivity(model);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * ButterKnife.bind in the constructor fills these fields, so onBindViewHolder can use them
         * as soon as the holder exists.
         */
        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_date)
            TextView txt_date;
            @BindView(R.id.txt_title_name)
            TextView txt_hname;
            @BindView(R.id.txt_month)
            TextView txt_month;
            @BindView(R.id.txt_dateDay)
            TextView txt_dateDay;

            Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
