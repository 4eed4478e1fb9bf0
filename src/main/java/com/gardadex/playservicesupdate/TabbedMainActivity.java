/*
 * Main screen. It hosts the tabbed pager and a banner ad, sets up push-topic subscriptions and the
 * notification permission when created, and routes the action-bar menu to the privacy policy,
 * sharing, a more-apps list and store rating. Store-dependent actions call the ConfigLibrary store
 * checks at the moment of the tap. Rating tries a store-app link first, then a web page, then
 * ConfigLibrary.showStorePopup. The banner is loaded in onCreate through loadBannerAd and again on
 * every onResume through the inherited bannerAdView. A back press either shows an exit dialog
 * carrying a native ad or finishes the activity.
 */
package com.gardadex.playservicesupdate;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import shared.config.ConfigLibrary;

import com.common.findmoreapps.AllAppActivity;
import com.common.privacypolicy.PrivacyPolicyActivity;
import com.google.android.material.tabs.TabLayout;

import app.tabs.TabsAdapter;
import app.ads.AdGate;

import com.adlib.dialog.DialogStrings;
import com.adlib.dialog.DialogType;
import com.adlib.dialog.ExitDialog;
import com.adlib.dialog.AdDialogBuilder;
import com.adlib.dialog.RatingDialogCallback;
import com.common.base.CommonStrings;
import app.base.BaseActivity;
import app.base.activity.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class TabbedMainActivity extends BaseActivity {

    /**
     * The ID of this app at OneStore.
     */
    private static final String APP_ID = "ONESTORE_APP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_tabbed_main);

        // Set up the ViewPager with its sections.
        TabsAdapter tabsAdapter = new TabsAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(tabsAdapter);

        // Link the TabLayout with the ViewPager.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The pager already has its adapter here, and TabLayout reads the tab count and titles
        // from that adapter.
        tabLayout.setupWithViewPager(viewPager);

        // Admob banner
        loadBannerAd(getString(R.string.admob_ad_unit_main_banner_id), R.id.ad_container);

        AdGate.isAllowed();

        // Topics with the hourly suffix: two only when the Play check passes, plus one on Android
        // 10 (API 29, Q) and later whatever the store.
        if (ConfigLibrary.isGooglePlay(1)) {
            ConfigLibrary.subscribeToTopic(this, "playservices_hourly");
            ConfigLibrary.subscribeToTopic(this, "appupdate_hourly");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConfigLibrary.subscribeToTopic(this, "mainline_hourly");
        }

        // A counter in the private AppData preferences limits how often this runs. While the
        // stored count is below 10, each onCreate unsubscribes from the three topics without the
        // suffix and saves count + 1. A fresh install reads the default 0 and saves 1. The
        // creation that reads 10 skips the block, so it runs on at most ten creations.
        SharedPreferences pref = getSharedPreferences("AppData", MODE_PRIVATE);
        int unsubscribeCount = pref.getInt("UnsubscribeCount", 0);
        if (unsubscribeCount < 10) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("playservices");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("mainline");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("appupdate");
            SharedPreferences.Editor edit = pref.edit();
            edit.putInt("UnsubscribeCount", unsubscribeCount + 1);
            // commit writes the preference synchronously before returning, unlike apply.
            edit.commit();
        }

        // POST_NOTIFICATIONS permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_DENIED) {
                // Request code 1000 is passed back to the permission result callback to identify
                // this request.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu);
        // The shared menu resource contains a search item that this screen hides.
        menu.findItem(R.id.action_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Read once per tap and used by both the share and the rate branches.
        boolean isPlayStore = ConfigLibrary.isGooglePlay(1);

        // Each handled item returns true to mark the tap as consumed, and any other id falls
        // through to the base class.
        switch (id) {

            case R.id.action_privacy_policy: {
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                AdGate.isAllowed();
                // The privacy screen gets its ad settings through extras: ads on, its banner unit
                // id, and an app code of 1001.
                intent.putExtra("ad_enabled", true);
                intent.putExtra("banner_ad_unit_id", getString(R.string.admob_ad_unit_privacy_policy_banner_id));
                intent.putExtra("app", 1001);
                startActivity(intent);
                return true;
            }

            case R.id.action_share_app: {
                String packageName = getPackageName();

                // Sharing happens only when the Play check passes; otherwise the tap is still
                // consumed and nothing is shown.
                if (isPlayStore) {
                    // Create and start the standard Android share intent.
                    String title = getString(CommonStrings.common_share_app_title);
                    String url = "https://play.google.com/store/apps/details?id=" + packageName;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + url);
                    // The text is the localized title, a blank line, then the store page address,
                    // and the chooser lets the user pick the target app.
                    startActivity(Intent.createChooser(sendIntent, getString(CommonStrings.common_share)));
                }
                return true;
            }

            case R.id.action_more_apps: {
                String adUnitId = getString(R.string.admob_ad_unit_more_apps_menu_banner_id);
                Intent intent = new Intent(this, AllAppActivity.class);
                // The list screen receives platform code 1, a banner unit id and two native ad
                // unit ids, in the order even then odd.
                intent.putExtra("platform", 1);
                AdGate.isAllowed();
                intent.putExtra("ad_enabled", true);
                intent.putExtra("ad_unit_id", adUnitId);
                ArrayList<String> list = new ArrayList<>();
                list.add(getString(R.string.admob_ad_unit_more_apps_even_native_id));
                list.add(getString(R.string.admob_ad_unit_more_apps_odd_native_id));
                intent.putStringArrayListExtra("native_ad_unit_id_list", list);
                startActivity(intent);
                return true;
            }

            case R.id.action_rate_app: {
                // The first matching check wins, in the order isGooglePlay, isOneStore,
                // isGalaxyStore; if none matches, nothing opens.
                if (isPlayStore) {
                    String packageName = getPackageName();
                    Intent intent;
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                        startActivity(intent);
                    } catch (Exception e) {
                        // Only ActivityNotFoundException is caught at this level, so any other
                        // failure of the web fallback propagates.
                        try {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e1) {
                            ConfigLibrary.showStorePopup(this);
                        }
                    }
                } else if (ConfigLibrary.isOneStore(1)) {
                    // Three attempts, all keyed by APP_ID: the product link with view_type, the
                    // link without it, then the web page. Only the last attempt falls back to the
                    // popup.
                    try {
                        // Start OneStore app.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("onestore://common/product/" + APP_ID + "?view_type=1"));
                        startActivity(intent);
                    } catch (Exception e1) {
                        try {
                            // Start OneStore app.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("onestore://common/product/" + APP_ID));
                            startActivity(intent);
                        } catch (Exception e2) {
                            try {
                                // Open in browser.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?" + "prodId=" + APP_ID));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e3) {
                                ConfigLibrary.showStorePopup(this);
                            }
                        }
                    }
                } else if (ConfigLibrary.isGalaxyStore(1)) {
                    String packageName = getPackageName();
                    Intent intent;
                    try {
                        // Start Galaxy Store app.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://AppRating/" + packageName));
                        startActivity(intent);
                    } catch (Exception e) {
                        try {
                            // Open in browser.
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.samsung.com/appquery/AppRating.as?appId=" + packageName));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e1) {
                            ConfigLibrary.showStorePopup(this);
                        }
                    }
                }
                // Returns true even when no store matched and nothing was started.
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        AdGate.isAllowed();
        AdRequest adRequest = ConfigLibrary.createAdRequest();
        // Each resume makes a fresh request with a new BannerAdListener, so the banner reloads
        // whenever the user returns, on top of the load started in onCreate.
        bannerAdView.setAdListener(new BannerAdListener(this));
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        AdGate.isAllowed();
        // When canShow is false, the activity just finishes.
        if (ExitDialog.canShow(true)) {
            AdRequest adRequest = ConfigLibrary.createAdRequest();
            String adUnitId = getString(R.string.admob_ad_unit_quit_native_id);
            AdDialogBuilder builder = new AdDialogBuilder(this, adUnitId);
            RatingDialogCallback callback = new RatingDialogCallback(false, this, 1, APP_ID, this);
            String reviewText = getString(DialogStrings.ad_dialog_review);
            String quitText = getString(DialogStrings.ad_dialog_quit);
            // The builder is filled field by field (callback, button texts and ad request) before
            // the ExitDialog is built from it and shown.
            builder.callback = callback;
            builder.reviewText = reviewText;
            builder.quitText = quitText;
            builder.adRequest = adRequest;
            new ExitDialog(builder, DialogType.AdmobDialog).show();
        } else {
            finish();
        }
    }

}
