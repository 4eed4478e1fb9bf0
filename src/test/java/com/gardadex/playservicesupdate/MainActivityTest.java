/*
 * Tests MainActivity: the mainline and Play services option dialogs opened by two buttons,
 * interstitial ads placed in front of their actions, the toolbar menu, hiding of the button bar on
 * scroll, and back handling. choose taps a button, checks the OptionsDialog opens, picks a list
 * position, checks the dialog closed and returns the next started intent, or null when an ad or a
 * toast took its place. Tests change the static Build.VERSION.SDK_INT and RandomSource.instance,
 * and restore resets both after every test so no change carries into the next one.
 */
package com.gardadex.playservicesupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.adlib.dialog.ExitDialog;
import com.arumcomm.mainlineupdater.modules.ModuleLicensesActivity;
import com.common.base.util.RandomSource;
import com.common.findmoreapps.AllAppActivity;
import com.gardadex.playservicesupdate.details.DetailsActivity;
import com.gardadex.playservicesupdate.releasenotes.ReleaseNoteActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import lib.app.main.OptionsDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The older main screen, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Captured when the class loads, before any test overrides it.
     */
    private static final int SDK = Build.VERSION.SDK_INT;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
        // A plain RandomSource replaces any fixed-value override set by a test.
        RandomSource.instance = new RandomSource();
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a button, then the option at the position in the dialog it opens. */
    private static Intent choose(MainActivity activity, View button, OptionsDialog dialog, int position) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        ListView options = dialog.getView().findViewById(R.id.package_sort_chooser_list);
        options.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainlineDialogOpensTheSystemUpdateOrTheModules() {
        MainActivity activity = open();
        Intent update = choose(activity, activity.mainlineUpdateButton, activity.mainlineDialog, 0);
        // Option 0 targets this Play Store system update component.
        assertEquals("com.android.vending/com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint",
                update.getComponent().flattenToString());
        Intent modules = choose(activity, activity.mainlineUpdateButton, activity.mainlineDialog, 1);
        assertEquals(ModuleLicensesActivity.class.getName(), modules.getComponent().getClassName());

        // a loaded interstitial comes first, and the action runs once it is dismissed
        InterstitialAd ad = new InterstitialAd();
        activity.systemUpdateAd = ad;
        // Null because the ad is shown instead of the action.
        assertNull(choose(activity, activity.mainlineUpdateButton, activity.mainlineDialog, 0));
        // Dismissing the ad runs the deferred action and clears the field, so the same ad is not
        // shown twice.
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertNull(activity.systemUpdateAd);
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // with neither the Play Store's screen nor the module settings, a toast
        shadowOf(app).checkActivities(true);
        assertNull(choose(activity, activity.mainlineUpdateButton, activity.mainlineDialog, 0));
        assertEquals(app.getString(R.string.toast_google_play_system_update_not_supported),
                ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);

        // SDK 28 is below Android 10 (API 29), so the button shows a toast and does not open the
        // dialog.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        activity.mainlineUpdateButton.performClick();
        assertEquals("Google Play system updates need Android 10 or later.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.mainlineDialog.isAdded());
    }

    @Test
    public void playServicesDialogOpensTheStoreTheDetailsOrTheReleaseNotes() {
        MainActivity activity = open();
        // Option 0 opens the Play services store page through a market URI.
        assertEquals("market://details?id=com.google.android.gms",
                choose(activity, activity.updateButton, activity.playServicesDialog, 0).getDataString());
        assertEquals(DetailsActivity.class.getName(),
                choose(activity, activity.updateButton, activity.playServicesDialog, 1).getComponent().getClassName());
        assertEquals(ReleaseNoteActivity.class.getName(),
                choose(activity, activity.updateButton, activity.playServicesDialog, 2).getComponent().getClassName());

        // the details interstitial shows only on a draw of at most 60; a failed show runs the action
        InterstitialAd ad = new InterstitialAd();
        activity.detailsAd = ad;
        // A draw of 61 is above 60, so the ad is skipped and details opens at once.
        RandomSource.instance = new RandomSource() {
            @Override
            public long nextLong(long origin, long bound) {
                return 61;
            }
        };
        assertEquals(DetailsActivity.class.getName(),
                choose(activity, activity.updateButton, activity.playServicesDialog, 1).getComponent().getClassName());
        RandomSource.instance = new RandomSource() {
            @Override
            public long nextLong(long origin, long bound) {
                // A draw of 60 is within the limit, so the ad is shown and choose returns null.
                return 60;
            }
        };
        activity.detailsAd = ad;
        assertNull(choose(activity, activity.updateButton, activity.playServicesDialog, 1));
        // A failed show runs the action the ad was holding back.
        ad.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(0, "internal"));
        assertEquals(DetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuScrollAndBack() {
        MainActivity activity = open();
        // the menu shows only the items that the screen handles
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                shown.add(menu.getItem(i).getItemId());
            }
        }
        // Exactly these three items are visible, in this order.
        assertEquals(List.of(R.id.action_more_apps, R.id.action_rate_app, R.id.action_share_app), shown);
        shadowOf(activity).clickMenuItem(R.id.action_more_apps);
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllAppActivity.class.getName(), moreApps.getComponent().getClassName());
        // The more-apps screen gets two native ad unit ids, the even one first.
        assertEquals(List.of(app.getString(R.string.admob_ad_unit_more_apps_even_native_id),
                app.getString(R.string.admob_ad_unit_more_apps_odd_native_id)),
                moreApps.getStringArrayListExtra("native_ad_unit_id_list"));
        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        assertEquals("market://details?id=com.gardadex.playservicesupdate",
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_share_app);
        // Sharing wraps its intent in a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // Reads RecyclerView's private listener list to call the activity's scroll listener
        // directly; the activity's listener is expected at index 0.
        List<RecyclerView.OnScrollListener> listeners =
                ReflectionHelpers.getField(activity.recyclerView, "mScrollListeners");
        // Scrolling with dy = -8 hides the button bar; dy = 8 shows it again.
        listeners.get(0).onScrolled(activity.recyclerView, 0, -8);
        assertEquals(View.INVISIBLE, activity.buttonLayout.getVisibility());
        listeners.get(0).onScrolled(activity.recyclerView, 0, 8);
        assertEquals(View.VISIBLE, activity.buttonLayout.getVisibility());
        // the call after a layout leaves them as they are
        listeners.get(0).onScrolled(activity.recyclerView, 0, 0);
        assertEquals(View.VISIBLE, activity.buttonLayout.getVisibility());

        activity.searchView.showSearch();
        // The first back only closes the open search and shows no dialog.
        activity.onBackPressed();
        assertFalse(activity.searchView.isSearchOpen());
        assertNull(ShadowDialog.getLatestDialog());
        // The second back shows the ExitDialog, and its quit button finishes the activity.
        activity.onBackPressed();
        ((ExitDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.quit_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
