/*
 * Runs the app's main screen, where two buttons open dialogs whose item clicks come back through
 * onItemClick, which may show a preloaded full-screen ad before running the chosen action.
 * onCreate starts up to five interstitial loads into fields, and a slot is loaded again whenever
 * its action runs without its ad. When an ad is shown instead, the matching ad callback is handed
 * the action object. onCreate also manages messaging topic subscriptions, with a counter in shared
 * preferences limiting the unsubscribe step. The options menu opens the other-apps screen, a store
 * rating page chosen per store platform, or a share sheet, and back press closes search, shows an
 * exit dialog or finishes.
 */
package com.gardadex.playservicesupdate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import shared.config.ConfigLibrary;

import com.arumcomm.mainlineupdater.modules.ModuleLicensesActivity;
import com.common.findmoreapps.AllAppActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gardadex.playservicesupdate.details.DetailsActivity;
import com.gardadex.playservicesupdate.releasenotes.ReleaseNoteActivity;

import com.adlib.dialog.AdDialogBuilder;
import com.adlib.dialog.ExitDialog;
import com.adlib.dialog.RatingDialogCallback;
import lib.common.ui.BaseActivity;
import com.common.base.util.RandomSource;
import com.google.firebase.messaging.FirebaseMessaging;
import lib.app.main.DetailsAction;
import lib.app.main.DetailsAdCallback;
import lib.app.main.ModuleLicensesAction;
import lib.app.main.ModuleLicensesAdCallback;
import lib.app.main.PlayServicesUpdateAction;
import lib.app.main.PlayServicesUpdateAdCallback;
import lib.app.main.ReleaseNotesAction;
import lib.app.main.ReleaseNotesAdCallback;
import lib.app.main.SystemUpdateAction;
import lib.app.main.SystemUpdateAdCallback;
import app.ads.AdGate;
import lib.app.main.mainline.MainlineDialog;
import lib.app.main.playservices.PlayServicesDialog;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Opens the store page for the Play services package, trying the market scheme first and the
     * web URL only if starting that throws. The application context is used, so
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context. If the
     * web URL has no handler either, the second startActivity throws out of this method.
     */
    public void openGmsInStore() {
        Context context = this.getApplicationContext();
        String packageName = "com.google.android.gms";
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // 3. SearchView가 활성화 되어있으면 닫기
        // 5. 위 항목이 아니면 광고를 보여줍니다.
        // 7. 광고가 없다면 앱을 종료합니다.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            AdGate.isAllowed();
            // ExitDialog.canShow decides between the dialog and an immediate finish; the search
            // check above always wins over both.
            if (ExitDialog.canShow(true)) {
                AdRequest adRequest = ConfigLibrary.createAdRequest();
                String quitAdUnitId = getString(R.string.admob_ad_unit_quit_native_id);
                String packageName = "YOUR_ONESTORE_PRODUCT_ID";

                // The builder carries the native quit ad unit, the rating callback, both button
                // labels and the ad request, and is handed with the AdmobDialog style to
                // ExitDialog.
                AdDialogBuilder b = new AdDialogBuilder(this, quitAdUnitId);
                b.callback = new RatingDialogCallback(false, this, 1, packageName, this);
                b.reviewText = this.getString(R.string.ad_dialog_review);
                b.quitText = this.getString(R.string.ad_dialog_quit);
                b.adRequest = adRequest;

                int adType = R.style.AdmobDialog;
                ExitDialog adDialog = new ExitDialog(b, adType);

                adDialog.show();
            } else {
                // Reached when ExitDialog.canShow(true) is false, so back closes the screen directly
                // with no dialog.
                finish();
            }
        }
    }

    // 1. 설치된 모듈 목록 인터스티셜 광고 생성하기
    // 2. 시스탬 업데이트 화면 인터스티셜 광고 생성하기
    // 2. 구글 플레이 서비스 각 탭 별 업데이트 화면 인터스티셜 광고 생성하기
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The scroll listener added below uses buttonLayout, which initViews sets, so it depends
        // on initViews having run before the first scroll event.
        super.onCreate(savedInstanceState);
        AdGate.isAllowed();

        // The system update and module ads load only on Android 10 (Q) and later, the same
        // versions on which the mainline button opens its dialog; below Q both fields stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadSystemUpdateAd();
            loadSystemModulesAd();
        }
        loadUpdateAd();
        loadDetailsAd();
        loadReleaseNotesAd();

        AdGate.isAllowed();
        // 1 is the store platform this build is published on
        if (ConfigLibrary.isGooglePlay(1)) {
            ConfigLibrary.subscribeToTopic(this, "playservices_hourly");
            ConfigLibrary.subscribeToTopic(this, "appupdate_hourly");
        }

        // The mainline topic depends only on the Android version, not on the store platform check
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConfigLibrary.subscribeToTopic(this, "mainline_hourly");
        }

        SharedPreferences prefs = getSharedPreferences("AppData", Activity.MODE_PRIVATE);
        // The counter defaults to 0 when absent, so the unsubscribe block runs on each of the
        // first ten onCreate calls (stored values 0 to 9) and not once the stored value reaches
        // 10.
        int count = prefs.getInt("UnsubscribeCount", 0);

        // Unsubscribe Topic
        if (count < 10) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("playservices");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("mainline");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("appupdate");

            SharedPreferences commonPrefs = getSharedPreferences("AppData", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = commonPrefs.edit();
            // The count is re-read from the same preferences file and gives the same value as
            // above; a stored 3 is written back as 4. commit writes synchronously, so the next
            // onCreate sees the new value.
            count = commonPrefs.getInt("UnsubscribeCount", 0);
            editor.putInt("UnsubscribeCount", ++count);
            editor.commit();
        }

        // recyclerView is not assigned in this file and must be set by the time onCreate reaches
        // this line.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positive dy means the list moved toward later items, and that shows the buttons.
                // Zero leaves them as they are: RecyclerView also calls onScrolled with 0, 0
                // after a layout.
                if (dy > 0) {
                    MainActivity.this.buttonLayout.setVisibility(View.VISIBLE);
                } else if (dy < 0) {
                    MainActivity.this.buttonLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();

        buttonLayout = findViewById(R.id.button_layout);
        mainlineUpdateButton = (Button) findViewById(R.id.update_mainline_btn);
        updateButton = (Button) findViewById(R.id.update_btn);
        adContainer = findViewById(R.id.ad_container);

        mainlineDialog = new MainlineDialog(this, getString(R.string.admob_ad_unit_mainline_dialog_banner_id));
        playServicesDialog = new PlayServicesDialog(this, getString(R.string.admob_ad_unit_playservices_dialog_banner_id));

        mainlineUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // isAdded keeps a quick second tap from showing the same dialog fragment
                    // instance again while it is already added.
                    if (!mainlineDialog.isAdded()) {
                        mainlineDialog.show(getSupportFragmentManager(), mainlineDialog.dialogTag);
                    }
                } else {
                    // Below Android 10 the dialog is never shown; a toast explains that the
                    // version is not supported.
                    Toast.makeText(MainActivity.this, getString(R.string.toast_google_play_system_update_supported_version),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!playServicesDialog.isAdded()) {
                    playServicesDialog.show(getSupportFragmentManager(), playServicesDialog.dialogTag);
                }
            }
        });
    }

    @Override
    public void loadContent() {}

    /**
     * Loads the system update interstitial asynchronously: systemUpdateAd stays as it was until a
     * callback fires, then holds the ad or null on failure. onItemClick runs the action directly
     * whenever this field is null.
     */
    public final void loadSystemUpdateAd() {
        String fullAdUnitId = getString(R.string.admob_ad_unit_system_update_full_id);
        AdRequest adRequest = ConfigLibrary.createAdRequest();
        InterstitialAdLoadCallback adLoadListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("MainActivity", loadAdError.getMessage());
                MainActivity.this.systemUpdateAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MainActivity.this.systemUpdateAd = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }
        };

        InterstitialAd.load(this, fullAdUnitId, adRequest, adLoadListener);
    }

    /**
     * Same pattern for the module licenses slot, which serves position 1 of the mainline dialog.
     */
    public final void loadSystemModulesAd() {
        String fullAdUnitId = getString(R.string.admob_ad_unit_system_modules_full_id);
        AdRequest adRequest = ConfigLibrary.createAdRequest();
        InterstitialAdLoadCallback adLoadListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("MainActivity", loadAdError.getMessage());
                MainActivity.this.systemModulesAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MainActivity.this.systemModulesAd = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }
        };

        InterstitialAd.load(this, fullAdUnitId, adRequest, adLoadListener);
    }

    /**
     * Fills updateAd, which serves position 0 of the Play services dialog.
     */
    public final void loadUpdateAd() {
        String fullAdUnitId = getString(R.string.admob_ad_unit_update_full_id);
        AdRequest adRequest = ConfigLibrary.createAdRequest();
        InterstitialAdLoadCallback adLoadListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("MainActivity", loadAdError.getMessage());
                MainActivity.this.updateAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MainActivity.this.updateAd = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }
        };

        InterstitialAd.load(this, fullAdUnitId, adRequest, adLoadListener);
    }

    /**
     * Fills detailsAd, which serves position 1 of the Play services dialog.
     */
    public final void loadDetailsAd() {
        String fullAdUnitId = getString(R.string.admob_ad_unit_details_full_id);
        AdRequest adRequest = ConfigLibrary.createAdRequest();
        InterstitialAdLoadCallback adLoadListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("MainActivity", loadAdError.getMessage());
                MainActivity.this.detailsAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MainActivity.this.detailsAd = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }
        };

        InterstitialAd.load(this, fullAdUnitId, adRequest, adLoadListener);
    }

    /**
     * Fills releaseNotesAd, which serves position 2 of the Play services dialog.
     */
    public final void loadReleaseNotesAd() {
        String fullAdUnitId = getString(R.string.admob_ad_unit_release_notes_full_id);
        AdRequest adRequest = ConfigLibrary.createAdRequest();
        InterstitialAdLoadCallback adLoadListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("MainActivity", loadAdError.getMessage());
                MainActivity.this.releaseNotesAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MainActivity.this.releaseNotesAd = interstitialAd;
                Log.i("MainActivity", "onAdLoaded");
            }
        };

        InterstitialAd.load(this, fullAdUnitId, adRequest, adLoadListener);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mainlineDialog.isAdded()) {
            mainlineDialog.dismiss();

            if (position == 0) {
                SystemUpdateAction dialogHelper = new SystemUpdateAction(this);

                AdGate.isAllowed();
                // Position 0 shows its ad whenever one is loaded; the ad callback is given the
                // action object, and no reload starts on this path.
                if (systemUpdateAd != null) {
                    systemUpdateAd.setFullScreenContentCallback(new SystemUpdateAdCallback(this, dialogHelper));
                    systemUpdateAd.show(this);
                } else {
                    // With no loaded ad the action runs immediately and a new load is started so a
                    // later click can show an ad.
                    dialogHelper.execute();

                    AdGate.isAllowed();
                    loadSystemUpdateAd();
                }
            } else if (position == 1) {
                ModuleLicensesAction dialogHelper = new ModuleLicensesAction(this);
                AdGate.isAllowed();
                // Unlike position 0, this slot also needs the random shouldShowInterstitial check.
                // If the check fails, execution falls through to the direct action and a reload
                // even when an ad is already loaded, and the reload overwrites the field when it
                // completes.
                if (shouldShowInterstitial()) {
                    if (systemModulesAd != null) {
                        systemModulesAd.setFullScreenContentCallback(new ModuleLicensesAdCallback(this, dialogHelper));
                        systemModulesAd.show(this);
                        // Returning here skips the direct action and the reload below.
                        return;
                    }
                }

                dialogHelper.execute();

                AdGate.isAllowed();
                loadSystemModulesAd();
            }
        } else if (playServicesDialog.isAdded()) {
            playServicesDialog.dismiss();

            if (position == 0) {
                PlayServicesUpdateAction dialogHelper = new PlayServicesUpdateAction(this);
                AdGate.isAllowed();
                // Same rule as mainline position 0: a loaded ad is always shown here, with no
                // random check.
                if (updateAd != null) {
                    updateAd.setFullScreenContentCallback(new PlayServicesUpdateAdCallback(this, dialogHelper));
                    updateAd.show(this);
                } else {
                    dialogHelper.execute();

                    AdGate.isAllowed();
                    loadUpdateAd();
                }
            } else if (position == 1) {
                DetailsAction dialogHelper = new DetailsAction(this);
                AdGate.isAllowed();
                // Same random check and fall-through as the module licenses branch.
                if (shouldShowInterstitial()) {
                    if (detailsAd != null) {
                        detailsAd.setFullScreenContentCallback(new DetailsAdCallback(this, dialogHelper));
                        detailsAd.show(this);
                        return;
                    }
                }
                dialogHelper.execute();

                AdGate.isAllowed();
                loadDetailsAd();
            } else if (position == 2) {
                ReleaseNotesAction dialogHelper = new ReleaseNotesAction(this);
                AdGate.isAllowed();
                // Same random check and fall-through, for the release notes slot.
                if (shouldShowInterstitial()) {
                    if (releaseNotesAd != null) {
                        releaseNotesAd.setFullScreenContentCallback(new ReleaseNotesAdCallback(this, dialogHelper));
                        releaseNotesAd.show(this);
                        return;
                    }
                }
                dialogHelper.execute();

                AdGate.isAllowed();
                loadReleaseNotesAd();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // The search item is hidden here, so this menu offers no way to open the search view.
        item.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item handled here returns true; any other id goes to the superclass.
        int id = item.getItemId();

        // 1 is the store platform this build is published on
        boolean isGoogle = ConfigLibrary.isGooglePlay(1);
        switch (id) {
            case R.id.action_more_apps:
            {
                String moreAppsBannerAdUnit = getString(R.string.admob_ad_unit_more_apps_menu_banner_id);

                Context activity = this;
                Intent allApp = new Intent(activity, AllAppActivity.class);
                // The extras pass platform 1, the value of AdGate.isAllowed, the banner unit and a
                // two-entry native unit list with the even unit at index 0 and the odd unit at
                // index 1.
                allApp.putExtra("platform", 1);
                allApp.putExtra("ad_enabled", AdGate.isAllowed());
                allApp.putExtra("ad_unit_id", moreAppsBannerAdUnit);

                ArrayList<String> nativeAdUnitIdList = new ArrayList<>();
                nativeAdUnitIdList.add(0, getString(R.string.admob_ad_unit_more_apps_even_native_id));
                nativeAdUnitIdList.add(1, getString(R.string.admob_ad_unit_more_apps_odd_native_id));
                allApp.putStringArrayListExtra("native_ad_unit_id_list", nativeAdUnitIdList);
                activity.startActivity(allApp);

                return true;
            }
            case R.id.action_rate_app:
            {
                // Each store branch tries its deep link first and then a web page, and the store
                // popup is reached only when every attempt for that branch fails. The Google Play
                // check comes first, and if no store matches, true is returned with no action.
                if (isGoogle) {
                    String packageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        return true;
                    } catch (Exception e) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            return true;
                        } catch (ActivityNotFoundException anfe) {
                            // handled by the store popup below
                        }
                    }
                } else if (ConfigLibrary.isOneStore(1)) {
                    // Three tries here: the product deep link with view_type=1, the same link
                    // without it, and then the mobile web page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("onestore://common/product/YOUR_ONESTORE_PRODUCT_ID?view_type=1")));
                        return true;
                    } catch (Exception e) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("onestore://common/product/YOUR_ONESTORE_PRODUCT_ID")));
                            return true;
                        } catch (Exception e1) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=" + "YOUR_ONESTORE_PRODUCT_ID")));
                                return true;
                            } catch (ActivityNotFoundException anfe) {
                                // handled by the store popup below
                            }
                        }
                    }
                } else if (ConfigLibrary.isGalaxyStore(1)) {
                    String packageName = getPackageName();
                    try {
                        // The Galaxy Store branch uses a rating deep link and then the web rating
                        // page, both keyed by this app's package name.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://AppRating/" + packageName)));
                        return true;
                    } catch (Exception e) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://apps.samsung.com/appquery/AppRating.as?appId=" + packageName)));
                            return true;
                        } catch (ActivityNotFoundException anfe) {
                            // handled by the store popup below
                        }
                    }
                } else {
                    return true;
                }

                // no store page could be opened, show popup
                ConfigLibrary.showStorePopup(this);

                return true;
            }
            case R.id.action_share_app:
            {
                String packageName = getPackageName();
                // Sharing happens only when the Google Play check passes, since the shared link is
                // a Play store page; otherwise the item is consumed with no effect.
                if (isGoogle) {
                    String shareAppTitle = getString(R.string.common_share_app_title);
                    String appUrl = "https://play.google.com/store/apps/details?id=" + packageName;

                    Intent msg = new Intent(Intent.ACTION_SEND);
                    msg.setType("text/plain");

                    // The shared text is the title, a blank line, then the store URL.
                    msg.putExtra(Intent.EXTRA_TEXT, shareAppTitle + "\n\n" + appUrl);
                    startActivity(Intent.createChooser(msg, getString(R.string.common_share)));
                }
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Gates the interstitials for the dialog items at positions 1, i.e. module licenses and
     * details, and at position 2, i.e. release notes. A draw from nextLong(0, 99) at or below 60
     * allows the ad; if both bounds are inclusive, that is 61 of 100 values. Raising the threshold
     * shows ads more often.
     */
    public boolean shouldShowInterstitial() {
        long threshold = 60L;
        return RandomSource.getInstance().nextLong(0L, 99L) <= threshold;
    }

    // Intent open
    public void openSystemUpdateSettings() {
        try {
            // Starts the Play Store's system update screen by explicit component.
            // ActivityNotFoundException, which means that component is absent, falls back to the
            // module update settings action; any other exception, such as a SecurityException,
            // goes straight to the toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.android.vending",
                    "com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint");
            intent.setComponent(comp);

            startActivity(intent);
        } catch (ActivityNotFoundException err) {
            // The settings action is the fallback when that component is absent; without it too,
            // the same toast as below.
            try {
                startActivity(new Intent("android.settings.MODULE_UPDATE_SETTINGS"));
            } catch (Exception e) {
                Toast.makeText(MainActivity.this, getString(R.string.toast_google_play_system_update_not_supported),
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, getString(R.string.toast_google_play_system_update_not_supported),
                    Toast.LENGTH_LONG).show();
        }
    }

    // Intent open
    public void openModuleLicenses() {
        try {
            // Any failure to start the licenses screen shows the same not-supported toast as the
            // system update path.
            startActivity(new Intent(MainActivity.this, ModuleLicensesActivity.class));
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, getString(R.string.toast_google_play_system_update_not_supported),
                    Toast.LENGTH_LONG).show();
        }
    }

    // Intent open
    public void openDetails() {
        // Unlike openModuleLicenses, a failure to start this screen is not caught here.
        startActivity(new Intent(MainActivity.this, DetailsActivity.class));
    }

    // Intent open
    public void openReleaseNotes() {
        startActivity(new Intent(MainActivity.this, ReleaseNoteActivity.class));
    }

    /**
     * Each ad field is null until its load succeeds and again after a failed load, and onItemClick
     * treats null as no ad. These two are only loaded on Android 10 and later.
     */
    public InterstitialAd systemUpdateAd;
    public InterstitialAd systemModulesAd;

    /**
     * Ad slots for the three Play services dialog items, loaded on every Android version.
     */
    public InterstitialAd updateAd;
    public InterstitialAd detailsAd;
    public InterstitialAd releaseNotesAd;

    /**
     * Created in initViews; onItemClick calls isAdded on each to tell which dialog a click came
     * from.
     */
    public MainlineDialog mainlineDialog;
    public PlayServicesDialog playServicesDialog;

    /**
     * buttonLayout is toggled by the scroll listener between VISIBLE and INVISIBLE, so the layout
     * keeps its space while hidden.
     */
    public View buttonLayout;
    public Button mainlineUpdateButton;
    public Button updateButton;
}
