/*
 * Checks when the app-open ad shows as the process returns to the foreground: the ad must be under
 * four hours old and the random draw at most 70, while an ad past four hours starts a new load
 * instead. The manager is picked from the application's activity lifecycle callbacks, and its ad,
 * load time and load callback are set directly. draw() fixes the random draw, and startAndLeave()
 * runs one foreground-and-background cycle.
 */
package com.gardadex.playservicesupdate.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.common.base.util.RandomSource;
import com.gardadex.playservicesupdate.TabbedMainActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The app-open ad that MyApplication sets up. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private static final long HOUR = 3_600_000L;
    private AppOpenManager manager;

    @Before
    public void findTheApplicationsManager() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the lifecycle-process initializer; the process lifecycle is only tracked once this
        // provider has run.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                manager = (AppOpenManager) callback;
            }
        }
        // Static flag, reset so that a show from an earlier test can't make a later one pass.
        AppOpenManager.isShowingAd = false;
    }

    @After
    public void restoreRandomSource() {
        RandomSource.instance = new RandomSource();
    }

    private static void draw(long value) {
        // Every nextLong call returns the fixed value, whatever bounds are passed.
        RandomSource.instance = new RandomSource() {
            @Override
            public long nextLong(long origin, long bound) {
                return value;
            }
        };
    }

    /** The process comes to the foreground when its first activity starts, and leaves with it. */
    private void startAndLeave() {
        // Cleared so that a non-null callback afterwards proves a new load began during this
        // cycle.
        manager.loadCallback = null;
        ActivityController<TabbedMainActivity> activity = Robolectric.buildActivity(TabbedMainActivity.class).setup();
        activity.pause().stop();
        // The process lifecycle reports the stop after a short delay, so a full second of looper
        // time is idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aLoadedAdUnderFourHoursOldShowsOnADrawOfAtMost70() {
        AppOpenAd ad = new AppOpenAd();
        manager.appOpenAd = ad;
        // One minute short of four hours old, so the ad is still fresh.
        manager.loadTime = System.currentTimeMillis() - 4 * HOUR + 60_000;
        draw(70);
        startAndLeave();
        assertTrue(AppOpenManager.isShowingAd);
        assertSame(ad, manager.appOpenAd);
        assertNull(manager.loadCallback);
    }

    @Test
    public void higherDrawsShowNothingAndOlderAdsAreReplaced() {
        manager.appOpenAd = new AppOpenAd();
        manager.loadTime = System.currentTimeMillis();
        draw(71);
        startAndLeave();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.loadCallback);

        // One millisecond past four hours: even a draw of 0 shows nothing, and a new load is
        // started.
        manager.loadTime = System.currentTimeMillis() - 4 * HOUR - 1;
        draw(0);
        startAndLeave();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.loadCallback);
    }
}
