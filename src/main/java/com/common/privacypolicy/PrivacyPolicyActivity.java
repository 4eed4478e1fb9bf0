/*
 * Shows a privacy policy page bundled in the app assets in a WebView, with a banner ad below it.
 * The caller sets the behaviour through the intent extras "ad_enabled", "banner_ad_unit_id" and
 * "app". onCreate sets up the page and the banner through loadBannerAd, and each onResume then
 * either requests a banner ad or hides the banner, depending on adEnabled.
 */
package com.common.privacypolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.base.BaseActivity;
import app.base.activity.BannerAdListener;
import app.privacypolicy.PrivacyPolicyIds;
import app.privacypolicy.PrivacyPolicyLayouts;

import shared.config.ConfigLibrary;

import com.google.android.gms.ads.AdRequest;

public class PrivacyPolicyActivity extends BaseActivity {

    public WebView webView;
    public boolean adEnabled;
    public int appId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PrivacyPolicyLayouts.activity_privacy_policy);

        Intent intent = getIntent();
        // A missing extra defaults to false, which means no ad is requested.
        boolean adEnabled = intent.getBooleanExtra("ad_enabled", false);
        String adUnitId = intent.getStringExtra("banner_ad_unit_id");

        this.adEnabled = adEnabled;
        // -1 is the value when the caller passes no app id.
        this.appId = intent.getIntExtra("app", -1);

        webView = (WebView) findViewById(PrivacyPolicyIds.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        String htmlName = null;
        // Only app id 1001 is mapped to a policy file.
        switch (appId) {
            case 1001:
                htmlName = "privacy_policy_hyunware_ad_app.html";
                break;
        }

        webView.loadUrl("file:///android_asset/" + htmlName);
        setDisplayHomeAsUp(true);

        loadBannerAd(adUnitId, PrivacyPolicyIds.ad_container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on every return to the foreground, so each resume
        // makes a new ad request.
        if (adEnabled == true) {
            AdRequest adRequest = ConfigLibrary.createAdRequest();
            bannerAdView.setAdListener(new BannerAdListener(this));
            bannerAdView.loadAd(adRequest);

        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }
}
