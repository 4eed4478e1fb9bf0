/*
 * Builds the update screen: it inflates the layout, checks that every required view exists, fills
 * in version labels for the manufacturer OS update, system modules, Google Play Services and
 * WebView, and gives each card a click listener. When AdGate allows ads, onCreateView preloads
 * full screen interstitials into one field per card, and some of them load only when a
 * shouldShowAd draw passes. Each load callback stores its ad on success and sets the field to null
 * on failure. The two native ad cards start hidden, are requested again on every onResume, become
 * visible only when an ad arrives, and have their ad views destroyed in onDestroy.
 */
package app.update.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import shared.config.ConfigLibrary;

import com.common.base.util.RandomSource;
import com.common.findmoreapps.AllAppActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzbvh;
import com.google.android.gms.internal.ads.zzbyr;
import com.google.android.gms.internal.ads.zzcgp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardadex.playservicesupdate.R;
import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;

import app.consent.AnalyticsLogger;
import app.base.BaseActivity;
import app.common.core.ui.CommonFragment;
import app.common.core.util.DateFormatPatterns;
import app.ads.AdGate;
import app.ads.AdLoadFailureListener;
import app.layout.DetailsLayoutBinding;
import app.util.AppInfoOpener;

import d.d.b.b.a.c0.a.a3;
import d.d.b.b.a.c0.a.a4;
import d.d.b.b.a.c0.a.l0;
import d.d.b.b.a.c0.a.q3;
import d.d.b.b.a.c0.a.s3;
import d.d.b.b.a.c0.a.z2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;

public class UpdateFragment extends CommonFragment {

    /**
     * View references copied out of the binding near the end of onCreateView; they stay null until
     * that method has run.
     */
    public View androidOsView;
    public TextView androidOsVersionTxt;
    public CardView androidOsUpdateCard;
    public TextView systemUpdateVersionTxt;
    public CardView systemUpdateCard;
    public CardView systemUpdateModulesCard;
    public TextView playServicesVersionTxt;
    public CardView playServicesUpdateCard;
    public CardView playServicesDetailsCard;
    public CardView playServicesReleaseNotesCard;
    public TextView webviewVersionTxt;
    public CardView webviewUpdateCard;
    public CardView findMoreAppsCard;

    /**
     * Built only when every view lookup in onCreateView succeeds; otherwise onCreateView throws
     * before this is used.
     */
    public DetailsLayoutBinding binding;

    /**
     * Interstitials filled asynchronously by the matching load method; each stays null if its load
     * was never started, has not finished yet, or failed.
     */
    public InterstitialAd osUpdateAd;
    public InterstitialAd systemUpdateAd;
    public InterstitialAd systemModulesAd;
    public InterstitialAd playServicesUpdateAd;
    public InterstitialAd playServicesDetailsAd;
    public InterstitialAd playServicesReleaseNotesAd;
    public InterstitialAd webviewUpdateAd;

    /**
     * Native ad cards that stay GONE until loadNativeAd binds an ad into them.
     */
    public RectangleNativeAdCardView topNativeAdCard;
    public RectangleNativeAdCardView bottomNativeAdCard;

    // Opens the list of more apps, passing on the ad unit ids to show there
    public static void openAllApps(UpdateFragment fragment, String adUnitId) {
        // The ad_enabled extra reads AdGate at click time, so the other screen follows the current
        // gate rather than the state when this fragment was created.
        Intent intent = new Intent(fragment.activity, AllAppActivity.class);
        intent.putExtra("platform", 1);
        intent.putExtra("ad_enabled", AdGate.isAllowed());
        intent.putExtra("ad_unit_id", adUnitId);
        // Both native ad unit ids travel as one list, the even id first and then the odd id.
        ArrayList<String> nativeAdUnitIds = new ArrayList<>();
        nativeAdUnitIds.add(fragment.getString(R.string.admob_ad_unit_more_apps_even_native_id));
        nativeAdUnitIds.add(fragment.getString(R.string.admob_ad_unit_more_apps_odd_native_id));
        intent.putStringArrayListExtra("native_ad_unit_id_list", nativeAdUnitIds);
        fragment.startActivity(intent);
    }

    // The activity, as each click listener of this screen uses it.
    public static BaseActivity getManufacturerUpdateActivity(UpdateFragment fragment) {
        return fragment.activity;
    }

    /**
     * This accessor and all those below return the same activity field as
     * getManufacturerUpdateActivity, typed as Context, so callers differ only in which name they
     * use.
     */
    public static Context getDetailsContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getGmsDetailsContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getManufacturerToastContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getModuleLicensesVersionToastContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getModuleLicensesContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getModuleLicensesErrorContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getPlayStoreCheckContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getPlayStoreVersionToastContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getModuleSettingsErrorContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getPlayStoreErrorContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getReleaseNotesContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    public static Context getWebViewDetailsContext(UpdateFragment fragment) {
        return fragment.activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_update, container, false);

        // Look up every view of the layout; a missing one fails with its resource name
        ConstraintLayout rootLayout = null;
        int id;
        bindViews:
        {
            id = R.id.android_os_update_cardview;
            CardView androidOsUpdateCardview = root.findViewById(id);
            if (androidOsUpdateCardview == null) {
                break bindViews;
            }
            id = R.id.android_os_version_txt;
            TextView androidOsVersionTxt = root.findViewById(id);
            if (androidOsVersionTxt == null) {
                break bindViews;
            }
            id = R.id.android_os_view;
            CardView androidOsView = root.findViewById(id);
            if (androidOsView == null) {
                break bindViews;
            }
            id = R.id.bottom_native_ad_cardview;
            RectangleNativeAdCardView bottomNativeAdCardview = root.findViewById(id);
            if (bottomNativeAdCardview == null) {
                break bindViews;
            }
            id = R.id.find_more_apps_cardview;
            CardView findMoreAppsCardview = root.findViewById(id);
            if (findMoreAppsCardview == null) {
                break bindViews;
            }
            id = R.id.main_layout;
            ScrollView mainLayout = root.findViewById(id);
            if (mainLayout == null) {
                break bindViews;
            }
            id = R.id.play_services_details_cardview;
            CardView playServicesDetailsCardview = root.findViewById(id);
            if (playServicesDetailsCardview == null) {
                break bindViews;
            }
            id = R.id.play_services_release_notes_cardview;
            CardView playServicesReleaseNotesCardview = root.findViewById(id);
            if (playServicesReleaseNotesCardview == null) {
                break bindViews;
            }
            id = R.id.play_services_update_cardview;
            CardView playServicesUpdateCardview = root.findViewById(id);
            if (playServicesUpdateCardview == null) {
                break bindViews;
            }
            id = R.id.play_services_version_txt;
            TextView playServicesVersionTxt = root.findViewById(id);
            if (playServicesVersionTxt == null) {
                break bindViews;
            }
            id = R.id.system_update_cardview;
            CardView systemUpdateCardview = root.findViewById(id);
            if (systemUpdateCardview == null) {
                break bindViews;
            }
            id = R.id.system_update_modules_cardview;
            CardView systemUpdateModulesCardview = root.findViewById(id);
            if (systemUpdateModulesCardview == null) {
                break bindViews;
            }
            id = R.id.system_update_version_txt;
            TextView systemUpdateVersionTxt = root.findViewById(id);
            if (systemUpdateVersionTxt == null) {
                break bindViews;
            }
            id = R.id.top_native_ad_cardview;
            RectangleNativeAdCardView topNativeAdCardview = root.findViewById(id);
            if (topNativeAdCardview == null) {
                break bindViews;
            }
            id = R.id.webview_update_cardview;
            CardView webviewUpdateCardview = root.findViewById(id);
            if (webviewUpdateCardview == null) {
                break bindViews;
            }
            id = R.id.webview_version_txt;
            TextView webviewVersionTxt = root.findViewById(id);
            if (webviewVersionTxt == null) {
                break bindViews;
            }
            // The cast requires the inflated root to be a ConstraintLayout; rootLayout is set only
            // on this path, so a non-null rootLayout means every lookup above succeeded.
            binding = new DetailsLayoutBinding((ConstraintLayout) root,
                    androidOsUpdateCardview, androidOsVersionTxt, androidOsView, bottomNativeAdCardview,
                    findMoreAppsCardview, mainLayout, playServicesDetailsCardview, playServicesReleaseNotesCardview,
                    playServicesUpdateCardview, playServicesVersionTxt, systemUpdateCardview,
                    systemUpdateModulesCardview, systemUpdateVersionTxt, topNativeAdCardview,
                    webviewUpdateCardview, webviewVersionTxt);
            rootLayout = binding.rootView;
        }
        // A null rootLayout means the block was left through a break, so the screen fails at once
        // with the resource name of the missing view instead of failing later on a null field.
        if (rootLayout == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The interstitials are requested before the view fields are assigned, because loading
        // them touches no views; the results arrive later through the callbacks.
        if (AdGate.isAllowed()) {
            // Preload the full screen ads; some of them only on a random share of visits
            if (ConfigLibrary.isUpdateLauncherSupported(Build.MANUFACTURER, Build.VERSION.SDK_INT)) {
                loadOsUpdateAd();
            }
            // VERSION_CODES.Q is API level 29; the system update ads follow the same API check
            // that shows the system update version text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                loadSystemUpdateAd();
                // Each shouldShowAd call makes a separate random draw, so the modules, details and
                // release notes ads can each be loaded or skipped on their own within one visit.
                if (shouldShowAd()) {
                    loadSystemModulesAd();
                }
            }
            loadPlayServicesUpdateAd();
            if (shouldShowAd()) {
                loadPlayServicesDetailsAd();
            }
            if (shouldShowAd()) {
                loadPlayServicesReleaseNotesAd();
            }
            loadWebviewUpdateAd();
        }

        topNativeAdCard = binding.topNativeAdCardview;
        androidOsView = binding.androidOsView;
        androidOsVersionTxt = binding.androidOsVersionTxt;
        androidOsUpdateCard = binding.androidOsUpdateCardview;
        systemUpdateCard = binding.systemUpdateCardview;
        systemUpdateVersionTxt = binding.systemUpdateVersionTxt;
        systemUpdateModulesCard = binding.systemUpdateModulesCardview;
        playServicesVersionTxt = binding.playServicesVersionTxt;
        playServicesUpdateCard = binding.playServicesUpdateCardview;
        playServicesDetailsCard = binding.playServicesDetailsCardview;
        playServicesReleaseNotesCard = binding.playServicesReleaseNotesCardview;
        webviewVersionTxt = binding.webviewVersionTxt;
        webviewUpdateCard = binding.webviewUpdateCardview;
        findMoreAppsCard = binding.findMoreAppsCardview;
        bottomNativeAdCard = binding.bottomNativeAdCardview;

        // Both native cards are hidden here and shown only by the loaded callback in loadNativeAd,
        // so a failed or slow request leaves no empty card on screen.
        topNativeAdCard.setBackgroundColor(getResources().getColor(R.color.main_light_color));
        topNativeAdCard.setVisibility(View.GONE);
        bottomNativeAdCard.setBackgroundColor(getResources().getColor(R.color.main_light_color));
        bottomNativeAdCard.setVisibility(View.GONE);

        // Manufacturer OS update
        if (ConfigLibrary.isUpdateLauncherSupported(Build.MANUFACTURER, Build.VERSION.SDK_INT)) {
            androidOsVersionTxt.setText(ConfigLibrary.getAndroidVersionName(Build.VERSION.SDK_INT));
            androidOsView.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the OS row stays hidden, because the visibility check
        // above only controls androidOsView.
        androidOsUpdateCard.setOnClickListener(new ManufacturerUpdateListener(this));

        // System update metadata
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context = getContext();

            PackageManager packageManager = context.getPackageManager();
            String versionName = "";
            try {
                // The Google module metadata package is tried first, then the plain Android one;
                // if neither exists, versionName stays empty and no date parsing is attempted.
                versionName = packageManager.getPackageInfo("com.google.android.modulemetadata", 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    versionName = packageManager.getPackageInfo("com.android.modulemetadata", 0).versionName;
                } catch (PackageManager.NameNotFoundException ignore) {

                }
            }
            // TextUtils.isEmpty treats a null versionName from the package info the same as an
            // empty one, so both skip parsing.
            if (!TextUtils.isEmpty(versionName)) {
                Optional<Date> date = Optional.empty();
                // The first pattern that parses wins and the loop stops there.
                // SimpleDateFormat.parse can succeed without reading the whole string, so the
                // order of the patterns decides which date is taken.
                for (String pattern : DateFormatPatterns.patterns) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                        format.setTimeZone(TimeZone.getDefault());
                        date = Optional.of(format.parse(versionName));
                        break;
                    } catch (ParseException exception) {
                        // Ignored
                    }
                }

                // When no pattern fits, the raw versionName is kept and shown as it is; when one
                // fits, it is replaced by the date in the device's long date format.
                if (!date.isPresent()) {
                    Log.w("AndroidUtils",
                            String.format("Could not parse mainline versionName (%s) as date.", versionName));
                } else {
                    versionName = DateFormat.getLongDateFormat(context).format(date.get());
                }
            }

            // When neither metadata package is installed, this sets empty text, so the version
            // line stays visible but blank.
            systemUpdateVersionTxt.setText(versionName);
        } else {
            // Below API 29 only the version text is hidden; the system update and modules cards
            // still get their click listeners below.
            systemUpdateVersionTxt.setVisibility(View.GONE);
        }
        systemUpdateCard.setOnClickListener(new PlayStoreSettingsListener(this));
        systemUpdateModulesCard.setOnClickListener(new ModuleLicensesListener(this));

        // Google Play Services update info
        PackageInfo packageInfo = AppInfoOpener.getPackageInfo(activity, "com.google.android.gms");
        // A null package info is shown as the not-installed string instead of a version name.
        playServicesVersionTxt.setText(packageInfo != null ? packageInfo.versionName : activity.getString(R.string.app_not_installed));
        playServicesUpdateCard.setOnClickListener(new GmsAppDetailsListener(this));
        playServicesDetailsCard.setOnClickListener(new DetailsListener(this));
        playServicesReleaseNotesCard.setOnClickListener(new ReleaseNotesListener(this));

        // WebView update info
        packageInfo = AppInfoOpener.getPackageInfo(activity, "com.google.android.webview");
        webviewVersionTxt.setText(packageInfo != null ? packageInfo.versionName : activity.getString(R.string.app_not_installed));
        webviewUpdateCard.setOnClickListener(new WebViewDetailsListener(this));

        findMoreAppsCard.setOnClickListener(new MoreAppsListener(this));

        // rootLayout is the same object as the inflated root, taken through the binding.
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the gate in onResume, which is the only place native ads are requested, so
        // the native ad views are destroyed under the same condition.
        if (AdGate.isAllowed()) {
            topNativeAdCard.nativeAdView.destroy();
            bottomNativeAdCard.nativeAdView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both native ads are requested again on every resume, so coming back to the screen
        // replaces the ads shown in the two cards.
        if (AdGate.isAllowed()) {
            String adUnitId = getString(R.string.admob_ad_unit_update_top_native_id);
            loadNativeAd(adUnitId, topNativeAdCard);

            adUnitId = getString(R.string.admob_ad_unit_update_bottom_native_id);
            loadNativeAd(adUnitId, bottomNativeAdCard);
        }
    }

    public boolean shouldShowAd() {
        // The draw returns true for any value up to and including 60: a draw of 60 loads the
        // optional ad, a draw of 61 skips it.
        return RandomSource.getInstance().nextLong(0, 99) <= 60;
    }

    public void loadNativeAd(final String adUnitId, final RectangleNativeAdCardView cardView) {
        BaseActivity context = activity;
        // The loader is built from the host activity, so this fails at once when the fragment has
        // no activity.
        ConfigLibrary.checkNotNull(context, "context cannot be null");
        l0 newAdLoader = (l0) new d.d.b.b.a.c0.a.n(d.d.b.b.a.c0.a.v.f.b, context, adUnitId, new zzbvh())
                .d(context, false);

        NativeAd.OnNativeAdLoadedListener requestNativeAdLoader = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // The paid event logger is attached before the state check below, so it is set
                // even on an ad that is destroyed right away.
                ad.setOnPaidEventListener(new AnalyticsLogger(FirebaseAnalytics.getInstance(UpdateFragment.this.activity), adUnitId));
                // Make sure context is valid
                // If we are already destroyed, then we must destroy nativeAd too
                if (UpdateFragment.this.activity.isDestroyed()
                        || UpdateFragment.this.activity.isFinishing()
                        || UpdateFragment.this.activity.isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }

                // The headline, body and icon views are looked up inside the ad view and
                // registered with it; the casts below require ad_headline and ad_body to be
                // TextViews and ad_app_icon to be an ImageView.
                cardView.nativeAdView.setHeadlineView(cardView.nativeAdView.findViewById(R.id.ad_headline));
                cardView.nativeAdView.setBodyView(cardView.nativeAdView.findViewById(R.id.ad_body));
                cardView.nativeAdView.setIconView(cardView.nativeAdView.findViewById(R.id.ad_app_icon));
                ((TextView) cardView.nativeAdView.getHeadlineView()).setText(ad.getHeadline());
                if (ad.getBody() == null) {
                    // A missing body uses INVISIBLE so the layout keeps its space, while a missing
                    // icon below uses GONE and collapses its slot.
                    cardView.nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    cardView.nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) cardView.nativeAdView.getBodyView()).setText(ad.getBody());
                }
                if (ad.getIcon() == null) {
                    cardView.nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) cardView.nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                    cardView.nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
                // The ad is attached only after its views are filled, and the card is made visible
                // last, so it never appears half filled.
                cardView.nativeAdView.setNativeAd(ad);
                cardView.setVisibility(View.VISIBLE);
            }
        };
        try {
            // Each setup call to the loader is wrapped on its own: a RemoteException is only
            // logged, and the steps after it still run.
            newAdLoader.zzk(new zzbyr(requestNativeAdLoader));
        } catch (RemoteException e) {
            zzcgp.zzk("Failed to add google native ad listener", e);
        }

        // Video options passed along with the native ad options
        VideoOptions.Builder builder = new VideoOptions.Builder();
        // Video ads start muted; these options are passed together with the native ad options in
        // the next call.
        builder.setStartMuted(true);
        VideoOptions optionsBuilder = builder.build();
        try {
            newAdLoader.zzo(new zzbls(4, false, -1, false, 1, new q3(optionsBuilder), true, 0));
        } catch (RemoteException e) {
            zzcgp.zzk("Failed to specify native ad options", e);
        }

        // set listener on failed requests
        AdLoadFailureListener listener = new AdLoadFailureListener(cardView);
        try {
            newAdLoader.zzl(new s3(listener));
        } catch (RemoteException e) {
            zzcgp.zzk("Failed to set AdListener.", e);
        }

        // begin loading
        AdLoader adLoader;
        try {
            // If building the loader fails, a fallback loader is created so the loadAd call below
            // still runs.
            adLoader = new AdLoader(context, newAdLoader.zze(), a4.a);
        } catch (RemoteException e) {
            zzcgp.zzh("Failed to build AdLoader.", e);
            adLoader = new AdLoader(context, new z2(new a3()), a4.a);
        }
        // Each request uses a new AdRequest from ConfigLibrary.
        adLoader.loadAd(ConfigLibrary.createAdRequest());
    }

    /**
     * Preloads the OS update interstitial. The ad unit is kept as a resource id and is resolved
     * again in the callback, through the host activity, for the paid event logger.
     */
    public final void loadOsUpdateAd() {
        int adUnitId = R.string.admob_ad_unit_os_update_full_id;
        InterstitialAd.load(activity, getString(adUnitId), ConfigLibrary.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("CommonFragment", loadAdError.getMessage());
                // Setting the field to null on failure means a non-null osUpdateAd always holds an
                // ad that loaded successfully.
                osUpdateAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setOnPaidEventListener(new AnalyticsLogger(FirebaseAnalytics.getInstance(UpdateFragment.this.activity), UpdateFragment.this.activity.getString(adUnitId)));
                // The field is set only after the paid event logger is attached, so any ad read
                // from it already reports paid events.
                osUpdateAd = ad;
                Log.i("CommonFragment", "onAdLoaded");
            }
        });
    }

    /**
     * Called only on API 29 and above; it fills systemUpdateAd the same way loadOsUpdateAd fills
     * its field, with null after a failure.
     */
    public final void loadSystemUpdateAd() {
        int adUnitId = R.string.admob_ad_unit_system_update_full_id;
        InterstitialAd.load(activity, getString(adUnitId), ConfigLibrary.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("CommonFragment", loadAdError.getMessage());
                systemUpdateAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setOnPaidEventListener(new AnalyticsLogger(FirebaseAnalytics.getInstance(UpdateFragment.this.activity), UpdateFragment.this.activity.getString(adUnitId)));
                systemUpdateAd = ad;
                Log.i("CommonFragment", "onAdLoaded");
            }
        });
    }

    /**
     * Called only on API 29 and above, and only when a shouldShowAd draw passes, so
     * systemModulesAd may stay null for the whole visit.
     */
    public final void loadSystemModulesAd() {
        int adUnitId = R.string.admob_ad_unit_system_modules_full_id;
        InterstitialAd.load(activity, getString(adUnitId), ConfigLibrary.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("CommonFragment", loadAdError.getMessage());
                systemModulesAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setOnPaidEventListener(new AnalyticsLogger(FirebaseAnalytics.getInstance(UpdateFragment.this.activity), UpdateFragment.this.activity.getString(adUnitId)));
                systemModulesAd = ad;
                Log.i("CommonFragment", "onAdLoaded");
            }
        });
    }

    /**
     * Started on every creation of the view while ads are allowed; it fills playServicesUpdateAd,
     * or sets it to null if loading fails.
     */
    public final void loadPlayServicesUpdateAd() {
        int adUnitId = R.string.admob_ad_unit_play_services_update_full_id;
        InterstitialAd.load(activity, getString(adUnitId), ConfigLibrary.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("CommonFragment", loadAdError.getMessage());
                playServicesUpdateAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setOnPaidEventListener(new AnalyticsLogger(FirebaseAnalytics.getInstance(UpdateFragment.this.activity), UpdateFragment.this.activity.getString(adUnitId)));
                playServicesUpdateAd = ad;
                Log.i("CommonFragment", "onAdLoaded");
            }
        });
    }

    /**
     * Started only when a shouldShowAd draw passes; otherwise playServicesDetailsAd stays null.
     */
    public final void loadPlayServicesDetailsAd() {
        int adUnitId = R.string.admob_ad_unit_play_services_details_full_id;
        InterstitialAd.load(activity, getString(adUnitId), ConfigLibrary.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("CommonFragment", loadAdError.getMessage());
                playServicesDetailsAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setOnPaidEventListener(new AnalyticsLogger(FirebaseAnalytics.getInstance(UpdateFragment.this.activity), UpdateFragment.this.activity.getString(adUnitId)));
                playServicesDetailsAd = ad;
                Log.i("CommonFragment", "onAdLoaded");
            }
        });
    }

    /**
     * Started only when its own shouldShowAd draw passes, separate from the details ad draw;
     * otherwise playServicesReleaseNotesAd stays null.
     */
    public final void loadPlayServicesReleaseNotesAd() {
        int adUnitId = R.string.admob_ad_unit_play_services_release_notes_full_id;
        InterstitialAd.load(activity, getString(adUnitId), ConfigLibrary.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("CommonFragment", loadAdError.getMessage());
                playServicesReleaseNotesAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setOnPaidEventListener(new AnalyticsLogger(FirebaseAnalytics.getInstance(UpdateFragment.this.activity), UpdateFragment.this.activity.getString(adUnitId)));
                playServicesReleaseNotesAd = ad;
                Log.i("CommonFragment", "onAdLoaded");
            }
        });
    }

    /**
     * Started on every creation of the view while ads are allowed, with no API or random
     * condition; it fills webviewUpdateAd, or sets it to null if loading fails.
     */
    public final void loadWebviewUpdateAd() {
        int adUnitId = R.string.admob_ad_unit_webview_update_full_id;
        InterstitialAd.load(activity, getString(adUnitId), ConfigLibrary.createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("CommonFragment", loadAdError.getMessage());
                webviewUpdateAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setOnPaidEventListener(new AnalyticsLogger(FirebaseAnalytics.getInstance(UpdateFragment.this.activity), UpdateFragment.this.activity.getString(adUnitId)));
                webviewUpdateAd = ad;
                Log.i("CommonFragment", "onAdLoaded");
            }
        });
    }
}
