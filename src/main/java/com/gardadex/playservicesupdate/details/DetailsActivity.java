/*
 * Shows version, install time and last update time for three packages: com.google.android.gms,
 * com.android.vending and com.google.android.gsf. It also hosts a banner ad and a native ad.
 * onCreate binds every view, hides the native ad card, starts the banner and builds a native ad
 * request whose load and failure callbacks go to NativeAdLoadedListener and AdFailedListener.
 * onResume re-reads all three packages each time the screen comes back, shows a card only for a
 * package that is found, then loads another banner. onDestroy tears down the native ad view.
 */
package com.gardadex.playservicesupdate.details;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import shared.config.ConfigLibrary;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzbvh;
import com.google.android.gms.internal.ads.zzbyr;
import com.google.android.gms.internal.ads.zzcgp;
import com.gardadex.playservicesupdate.R;

import app.common.core.util.DateFormatPatterns;
import app.base.activity.BannerAdListener;
import app.base.BaseActivity;
import app.ads.AdGate;
import app.details.AdFailedListener;
import app.details.NativeAdLoadedListener;
import app.util.AppInfoOpener;
import d.d.b.b.a.c0.a.a3;
import d.d.b.b.a.c0.a.a4;
import d.d.b.b.a.c0.a.l0;
import d.d.b.b.a.c0.a.n;
import d.d.b.b.a.c0.a.q3;
import d.d.b.b.a.c0.a.s3;
import d.d.b.b.a.c0.a.t;
import d.d.b.b.a.c0.a.v;
import d.d.b.b.a.c0.a.z2;

/**
 * 앱의 상세 정보를 표시하는 Activity.
 * 앱의 버전, 설치 시간, 최종 업데이트 시간을 보여준다.
 */
public class DetailsActivity extends BaseActivity {

    /**
     * Set to GONE in onCreate, and this class never makes it visible again.
     */
    public CardView cardNativeAd;
    public NativeAdView nativeAdView;

    /**
     * Each card group holds the version, install date and update date views for one package and is
     * filled in onResume.
     */
    public CardView cardPlayServices;
    public TextView txtPlayServicesVersion;
    public TextView txtPlayServicesInstallDate;
    public TextView txtPlayServicesUpdateDate;

    public CardView cardPlayStore;
    public TextView txtPlayStoreVersion;
    public TextView txtPlayStoreInstallDate;
    public TextView txtPlayStoreUpdateDate;

    public CardView cardServicesFramework;
    public TextView txtServicesFrameworkVersion;
    public TextView txtServicesFrameworkInstallDate;
    public TextView txtServicesFrameworkUpdateDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_details);

        cardNativeAd = findViewById(R.id.cardview_native_ad);
        nativeAdView = findViewById(R.id.native_ad_view);

        cardPlayServices = findViewById(R.id.cardview_play_services);
        txtPlayServicesVersion = findViewById(R.id.txt_play_services_version);
        txtPlayServicesInstallDate = findViewById(R.id.txt_play_services_install_date);
        txtPlayServicesUpdateDate = findViewById(R.id.txt_play_services_update_date);

        cardPlayStore = findViewById(R.id.cardview_play_store);
        txtPlayStoreVersion = findViewById(R.id.txt_play_store_version);
        txtPlayStoreInstallDate = findViewById(R.id.txt_play_store_install_date);
        txtPlayStoreUpdateDate = findViewById(R.id.txt_play_store_update_date);

        cardServicesFramework = findViewById(R.id.cardview_services_framework);
        txtServicesFrameworkVersion = findViewById(R.id.txt_services_framework_version);
        txtServicesFrameworkInstallDate = findViewById(R.id.txt_services_framework_install_date);
        txtServicesFrameworkUpdateDate = findViewById(R.id.txt_services_framework_update_date);

        // GONE also removes the card's space from the layout, not just its drawing.
        cardNativeAd.setVisibility(View.GONE);

        setDisplayHomeAsUp(true);

        // setup AdMob
        AdGate.isAllowed();
        loadBannerAd(getString(R.string.admob_ad_unit_details_banner_id), R.id.ad_container);

        // native 광고 로더 구성
        String native_ad_unit_id = getString(R.string.admob_ad_unit_details_native_id);
        ConfigLibrary.checkNotNull(this, "context cannot be null");
        t clientApi = v.f.b;
        zzbvh adapterCreator = new zzbvh();
        // Each configuring call below can throw RemoteException. The exception is logged and that
        // step is skipped, so the later steps and the final load still run.
        l0 adLoaderBuilder = (l0) new n(clientApi, this, native_ad_unit_id, adapterCreator).d(this, false);
        // Both listeners are built with this activity, so ad results can reach it.
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        try {
            adLoaderBuilder.zzk(new zzbyr(nativeAdLoadedListener));
        } catch (RemoteException e) {
            zzcgp.zzk("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts muted; these options go into the native ad options passed
        // on the next call.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        try {
            adLoaderBuilder.zzo(new zzbls(4, false, -1, false, 1, new q3(videoOptions), true, 0));
        } catch (RemoteException e) {
            zzcgp.zzk("Failed to specify native ad options", e);
        }
        AdFailedListener adListener = new AdFailedListener(this);
        try {
            adLoaderBuilder.zzl(new s3(adListener));
        } catch (RemoteException e) {
            zzcgp.zzk("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If the build throws, the error is logged and a loader around a new fallback object
            // is built instead, so adLoader is always set when loadAd runs.
            adLoader = new AdLoader(this, adLoaderBuilder.zze(), a4.a);
        } catch (RemoteException e) {
            zzcgp.zzh("Failed to build AdLoader.", e);
            a3 fallbackLoader = new a3();
            adLoader = new AdLoader(this, new z2(fallbackLoader), a4.a);
        }
        // Starts the one native request. Its result comes back later through the listeners
        // registered above, not from this call.
        adLoader.loadAd(ConfigLibrary.createAdRequest());
    }

    @Override
    public void onResume() {
        super.onResume();

        String packageName = "com.google.android.gms";
        // A null result hides this package's card; each block below follows the same pattern for
        // one package.
        PackageInfo packageInfo = AppInfoOpener.getPackageInfo(DetailsActivity.this, packageName);
        if (packageInfo != null) {
            String installedDateTime = "";
            String updatedDateTime = "";
            // From API 24 up, dates go through DateFormatPatterns; below that,
            // ConfigLibrary.formatDateTime formats them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // firstInstallTime and lastUpdateTime are milliseconds since the epoch, as
                // PackageInfo defines them.
                installedDateTime = DateFormatPatterns.format(DetailsActivity.this, packageInfo.firstInstallTime);
                updatedDateTime = DateFormatPatterns.format(DetailsActivity.this, packageInfo.lastUpdateTime);
            } else {
                installedDateTime = ConfigLibrary.formatDateTime(packageInfo.firstInstallTime);
                updatedDateTime = ConfigLibrary.formatDateTime(packageInfo.lastUpdateTime);
            }

            txtPlayServicesVersion.setText(packageInfo.versionName);
            txtPlayServicesInstallDate.setText(installedDateTime);
            txtPlayServicesUpdateDate.setText(updatedDateTime);
            // Set visible explicitly because an earlier onResume may have set it to GONE while the
            // package was missing.
            cardPlayServices.setVisibility(View.VISIBLE);
        } else {
            cardPlayServices.setVisibility(View.GONE);
        }


        // Same steps as above for com.android.vending, filling the txtPlayStore views.
        packageName = "com.android.vending";
        packageInfo = AppInfoOpener.getPackageInfo(DetailsActivity.this, packageName);
        if (packageInfo != null) {
            String installedDateTime = "";
            String updatedDateTime = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installedDateTime = DateFormatPatterns.format(DetailsActivity.this, packageInfo.firstInstallTime);
                updatedDateTime = DateFormatPatterns.format(DetailsActivity.this, packageInfo.lastUpdateTime);
            } else {
                installedDateTime = ConfigLibrary.formatDateTime(packageInfo.firstInstallTime);
                updatedDateTime = ConfigLibrary.formatDateTime(packageInfo.lastUpdateTime);
            }

            txtPlayStoreVersion.setText(packageInfo.versionName);
            txtPlayStoreInstallDate.setText(installedDateTime);
            txtPlayStoreUpdateDate.setText(updatedDateTime);
            cardPlayStore.setVisibility(View.VISIBLE);
        } else {
            cardPlayStore.setVisibility(View.GONE);
        }


        packageName = "com.google.android.gsf";
        packageInfo = AppInfoOpener.getPackageInfo(DetailsActivity.this, packageName);
        if (packageInfo != null) {
            // Unlike the two blocks above, this one always formats with DateFormatPatterns and has
            // no API level check.
            String installedDateTime = DateFormatPatterns.format(DetailsActivity.this, packageInfo.firstInstallTime);
            String updatedDateTime = DateFormatPatterns.format(DetailsActivity.this, packageInfo.lastUpdateTime);

            txtServicesFrameworkVersion.setText(packageInfo.versionName);
            txtServicesFrameworkInstallDate.setText(installedDateTime);
            txtServicesFrameworkUpdateDate.setText(updatedDateTime);
            cardServicesFramework.setVisibility(View.VISIBLE);
        } else {
            cardServicesFramework.setVisibility(View.GONE);
        }



        // banner - load ad
        AdGate.isAllowed();
        AdRequest adRequest = ConfigLibrary.createAdRequest();
        // bannerAdView is inherited from BaseActivity. A new banner request goes out on every
        // resume, on top of the banner set up in onCreate.
        bannerAdView.setAdListener(new BannerAdListener(DetailsActivity.this));
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdGate.isAllowed();
        // native ad - destroy
        nativeAdView.destroy();

    }

}
