/*
 * Shows the twelve monthly calendar images in a swipeable pager, opening on the month given by the
 * POS extra, with a banner ad below. The banner tries AdMob first and, if that load fails, adds an
 * AppLovin MAX adaptive banner to the same container. The inner adapter builds each page from a
 * layout, loads the month drawable through the shared Universal Image Loader and removes pages
 * when the pager discards them.
 */
package com.renvitec.calendar2019holiday.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.renvitec.calendar2019holiday.Constant;
import com.renvitec.calendar2019holiday.GetOption;
import com.renvitec.calendar2019holiday.R;
import com.renvitec.calendar2019holiday.ViewPagerFixed;

public class SlidingActivity extends BaseActivity {

    AdView mAdViewAdmob;
    MaxAdView adView;

    @BindView(R.id.view_pager)
    ViewPagerFixed viewPager;

    /**
     * Ordered January to December, so a page position is the month index from 0. The adapter's
     * page count is this array's length.
     */
    private final int[] images = new int[]{
            R.drawable.jan,
            R.drawable.feb,
            R.drawable.mar,
            R.drawable.apr,
            R.drawable.may,
            R.drawable.jun,
            R.drawable.jul,
            R.drawable.aug,
            R.drawable.sep,
            R.drawable.oct,
            R.drawable.nov,
            R.drawable.dec
    };

    @BindView(R.id.liner_ad_container)
    LinearLayout liner_ad_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding);
        ButterKnife.bind(this);
        if (Constant.isConnected(this)) {
            addBannnerAdsAdmob();
        }
        if (getIntent() != null) {
            // A missing POS extra opens the first page, January.
            int pos = getIntent().getIntExtra("POS", 0);
            MyAdapterViewPager myAdapterViewPager = new MyAdapterViewPager();
            viewPager.setAdapter(myAdapterViewPager);
            viewPager.setCurrentItem(pos);
        }
    }

    @OnClick(R.id.img_back)
    public void OnBackClick() {
        super.onBackPressed();
    }

    void addBannnerAdsAdmob() {
        if (Constant.isConnected(this)) {
            // Clearing the container first keeps a repeated call from stacking banners.
            liner_ad_container.removeAllViews();
            mAdViewAdmob = new AdView(this);
            mAdViewAdmob.setAdSize(AdSize.BANNER);
            mAdViewAdmob.setAdUnitId(Constant.BannerAdmob);
            AdRequest adRequestAdmob = new AdRequest.Builder().build();
            liner_ad_container.addView(mAdViewAdmob);
            // Only load failure is handled. The AdMob view stays in the container, and the MAX
            // banner is added after it.
            mAdViewAdmob.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("TEST", "" + loadAdError);
                    ApplovinBanner();
                }
            });
            // The listener is attached before loadAd so a failure cannot be missed.
            mAdViewAdmob.loadAd(adRequestAdmob);
        }
    }

    void ApplovinBanner() {
        adView = new MaxAdView(Constant.BANNERMAX, this);
        // The adaptive banner height converted from dp to pixels; for example, 50 dp at density 2
        // gives 100 px. The width fills the container.
        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        adView.setExtraParameter("adaptive_banner", "true");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The two-argument getColor with a theme exists only from API 23, so older versions
            // keep the default background.
            adView.setBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
        }
        liner_ad_container.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        // Destroys whichever banners were created. Either field can be null, for example when
        // offline or when the AdMob banner loaded.
        super.onDestroy();

        if (adView != null){
            adView.destroy();
        }

        if (mAdViewAdmob != null) {
            mAdViewAdmob.destroy();
        }
    }

    @Override
    public void onPause() {
        // Only the AdMob banner is paused and resumed; the MAX banner is left as is.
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

    /**
     * Each page is a new view inflated per position and returned as the page key, which is why
     * isViewFromObject compares identity.
     */
    class MyAdapterViewPager extends PagerAdapter {
        ImageLoader imageLoader;
        MyAdapterViewPager() {
            imageLoader = ImageLoader.getInstance();
            // ImageLoader is a process-wide singleton, so it is configured only on first use and
            // later adapters reuse that configuration.
            if (!imageLoader.isInited()) {
                imageLoader.init(GetOption.getConfig(SlidingActivity.this));
            }
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(SlidingActivity.this).inflate(R.layout.slide, container, false);
            PhotoView photoView = view.findViewById(R.id.imageView2);
            // Drop cached copies so the drawable is decoded again
            DiskCacheUtils.removeFromCache("drawable://" + images[position], ImageLoader.getInstance().getDiskCache());
            MemoryCacheUtils.removeFromCache("drawable://" + images[position], ImageLoader.getInstance().getMemoryCache());
            imageLoader.displayImage("drawable://" + images[position], photoView, GetOption.getOption());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view returned by instantiateItem keeps only the pages the pager still
            // holds attached to the container.
            container.removeView((View) object);
        }

    }
}
