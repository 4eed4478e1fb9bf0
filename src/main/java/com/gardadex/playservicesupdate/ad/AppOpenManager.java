/*
 * Loads and shows full-screen app open ads when the whole app comes to the foreground. The
 * constructor registers for activity lifecycle callbacks, which keep currentActivity pointing at
 * the activity to show on, and as a process lifecycle observer, whose ON_START calls onStart.
 * onStart draws a random number; when it is at most 70, it either shows the cached ad or, if none
 * is usable, starts a load for a later foreground. A cached ad counts as usable only while
 * appOpenAd is set and was loaded under four hours ago.
 */
package com.gardadex.playservicesupdate.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import shared.config.ConfigLibrary;

import app.ads.AdGate;
import app.ads.AppOpenCallback;

import com.common.base.util.RandomSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;

    /**
     * Static, so every instance shares it; onStart reads it, but this class never writes it.
     */
    public static boolean isShowingAd = false;

    public final Application application;
    public Activity currentActivity;
    public final String adUnitId;

    /**
     * Constructor
     */
    public AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        // Both registrations happen here, so constructing one instance, as MyApplication does in
        // onCreate, is enough to start the cycle.
        this.application.registerActivityLifecycleCallbacks(this);
        this.adUnitId = adUnitId;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                // Stores the load time in epoch milliseconds, and isAdAvailable measures the ad's
                // age from it.
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        AdRequest request = ConfigLibrary.createAdRequest();
        // Loading is asynchronous: the ad becomes available only when onAdLoaded fires, so the
        // first foreground event usually just starts this load.
        AppOpenAd.load(
                application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 3 hours ago
        // (10,800,000 ms) passes; one loaded 5 hours ago does not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Before any load, loadTime is 0, but appOpenAd is still null then, so the null check
        // decides.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        long maxProbability = 70;
        // Values above 70 skip both showing and loading for this foreground event.
        long probability = RandomSource.getInstance().nextLong(0, 99);
        if (probability <= maxProbability) {
            // If an ad is already showing or no fresh ad is cached, a load is requested instead;
            // loadAd returns at once if a fresh ad exists.
            if (isShowingAd || !isAdAvailable()) {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            } else {
                AdGate.isAllowed();
                Log.d("AppOpenManager","Will show ad.");
                AppOpenCallback callback = new AppOpenCallback(this);
                appOpenAd.setFullScreenContentCallback(callback);
                // AppOpenCallback is attached before show so that it receives the ad's full-screen
                // events, and the ad appears over the most recently started or resumed activity.
                appOpenAd.show(currentActivity);
            }
        }

        Log.d("AppOpenManager", "onStart");
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed refresh currentActivity, so it follows the visible activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any activity being destroyed clears the reference, so it is not held past that
        // activity's lifetime.
        currentActivity = null;
    }

}
