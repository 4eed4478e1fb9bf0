package com.common.findmoreapps;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import shared.config.ConfigLibrary;

import com.gardadex.playservicesupdate.R;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;
import app.base.activity.BannerAdListener;
import app.moreapps.AppPagerAdapter;

/**
 * "Find more apps": the catalogue's general, developer and game apps in three tabs, with a banner
 * when ads are enabled. Extras: "platform" (the store of the app pages), "ad_enabled" and
 * "ad_unit_id" (the banner's unit).
 */
public class AllAppActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed_main);
        setDisplayHomeAsUp(true);

        Intent intent = getIntent();
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new AppPagerAdapter(this, getSupportFragmentManager(),
                intent.getIntExtra("platform", 1), true, null));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        if (intent.getBooleanExtra("ad_enabled", false)) {
            loadBannerAd(intent.getStringExtra("ad_unit_id"), R.id.ad_container);
            bannerAdView.setAdListener(new BannerAdListener(this));
            bannerAdView.loadAd(ConfigLibrary.createAdRequest());
        }
    }
}
