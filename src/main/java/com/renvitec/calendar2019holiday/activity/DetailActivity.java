/*
 * Shows one holiday in detail: onCreate binds the views, starts a banner when online, then fills
 * the text views from the HolidayModel passed in the "MODEL" extra. The banner tries AdMob first,
 * and only when that load fails does ApplovinBanner add an AppLovin MAX banner to the same
 * container. The lifecycle overrides pause, resume and destroy the AdMob banner and destroy the
 * MAX banner, so the two ad view fields are the state shared between loading and cleanup.
 */
package com.renvitec.calendar2019holiday.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.renvitec.calendar2019holiday.Constant;
import com.renvitec.calendar2019holiday.HolidayModel;
import com.renvitec.calendar2019holiday.R;

public class DetailActivity extends BaseActivity {
    /**
     * Set only by ApplovinBanner, so it stays null unless the AdMob banner failed; onDestroy
     * checks for null before destroying it.
     */
    MaxAdView adView;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_month)
    TextView txt_month;
    @BindView(R.id.txt_dateDay)
    TextView txt_dateDay;
    @BindView(R.id.txt_title_name)
    TextView txt_title_name;
    @BindView(R.id.txt_description)
    TextView txt_description;
    @BindView(R.id.liner_ad_container)
    LinearLayout liner_ad_container;
    /**
     * Set by addBannnerAdsAdmob; the pause, resume and destroy overrides skip it while it is still
     * null.
     */
    AdView mAdViewAdmob;
    HolidayModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Binding must come before addBannnerAdsAdmob, which uses liner_ad_container, and before
        // the text views are filled.
        ButterKnife.bind(this);

        if (Constant.isConnected(this)) {
            addBannnerAdsAdmob();
        }

        if (getIntent() != null) {
            // Same key that HolidayActivity.loadActivity writes; a missing extra gives null and
            // leaves the layout's default text in place.
            model = (HolidayModel) getIntent().getSerializableExtra("MODEL");
            if (model != null) {

                String date = model.getDate();
                String month = model.getDate();
                // The date must hold at least one '-'. For a value A-B-C, txt_date gets A and
                // txt_month gets B, txt_title shows the whole value, and txt_dateDay shows A-B-C
                // followed by '-' and the day. With no '-', monthParts has one element and reading
                // index 1 throws.
                String[] dateParts = date.split("-");
                date = dateParts[0];

                String[] monthParts = month.split("-");
                month = monthParts[1];

                txt_date.setText(date);
                txt_month.setText(month);
                txt_title.setText(model.getDate());
                txt_dateDay.setText(model.getDate()+"-"+model.getDay());
                txt_title_name.setText(model.getTitle());
                txt_description.setText(model.getDescription());
            }

        }

    }

    @OnClick(R.id.img_back)
    public void OnBackClick() {
        super.onBackPressed();
    }

    void addBannnerAdsAdmob() {
        if (Constant.isConnected(this)) {
            liner_ad_container.removeAllViews();
            mAdViewAdmob = new AdView(this);
            mAdViewAdmob.setAdSize(AdSize.BANNER);
            mAdViewAdmob.setAdUnitId(Constant.BannerAdmob);

            AdRequest adRequest = new AdRequest.Builder().build();

            liner_ad_container.addView(mAdViewAdmob);

            mAdViewAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("TEST", loadAdError+"");
                    ApplovinBanner();
                }
            });
            mAdViewAdmob.loadAd(adRequest);
        }
    }

    /**
     * Runs from the AdMob failure callback; the MAX view is added after the AdMob view, which
     * stays in the container.
     */
    void ApplovinBanner() {
        adView = new MaxAdView(Constant.BANNERMAX, this);

        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight();
        // MAX gives the adaptive height in dp, while LayoutParams takes pixels, so it is converted
        // here; the width fills the parent.
        int heightPx = AppLovinSdkUtils.dpToPx(this, heightDp);

        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));

        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(Color.BLACK);

        liner_ad_container.addView(adView);

        // Load the ad
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }

        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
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
}
