/*
 * Drives the app's main activity in Robolectric and checks what a first start does, and what each
 * menu item, the find-more-apps card and Back lead to. open() builds the activity through its full
 * start and runs queued main-looper work. menu() clicks an item and returns the intent it started,
 * resolvable() decides which view links can start, and popupText() reads the latest alert. On a
 * default start, the first started intent is the notification permission request, so most tests
 * take it off the queue before checking their own. Topic sets and the Build SDK value are static,
 * so they are reset around each test.
 */
package com.gardadex.playservicesupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adlib.dialog.ExitDialog;
import com.common.findmoreapps.AllAppActivity;
import com.common.findmoreapps.apps.MoreAppAdapter;
import com.common.privacypolicy.PrivacyPolicyActivity;

import app.update.ui.UpdateFragment;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The main screen, its menu, its Back and the "find more apps" screen. */
@RunWith(RobolectricTestRunner.class)
public class TabbedMainActivityTest {
    /**
     * The real SDK level, kept so restoreSdk can undo tests that overwrite Build.VERSION.SDK_INT
     * through reflection.
     */
    private static final int SDK = Build.VERSION.SDK_INT;
    private static final String STORE_PAGE = "market://details?id=com.gardadex.playservicesupdate";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearTopics() {
        // These topic sets are static and outlive a single test; without clearing them, the
        // exact-set assertions would also see earlier starts.
        FirebaseMessaging.subscribedTopics.clear();
        FirebaseMessaging.unsubscribedTopics.clear();
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    private static TabbedMainActivity open() {
        // setup() runs create, start and resume. Idling the main looper then runs posted work such
        // as the banner's no-fill answer, which is what hides the banner before the checks.
        TabbedMainActivity activity = Robolectric.buildActivity(TabbedMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the item started nothing, which the rate test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets only the given web or store links resolve, so the others fail to start. */
    private void resolvable(String... links) {
        // With activity checking on, starting an intent that no activity resolves fails instead of
        // being recorded. With no links given, every view link fails.
        shadowOf(app).checkActivities(true);
        for (String link : links) {
            ResolveInfo info = new ResolveInfo();
            // Each link resolves to the same browser component, which is enough for the package
            // manager to match a VIEW intent for it.
            info.activityInfo = shadowOf(app.getPackageManager())
                    .addActivityIfNotPresent(new ComponentName("com.example.browser", "Browser"));
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)), info);
        }
    }

    private static String popupText() {
        // Fails with a cast error if the latest dialog is not an AlertDialog.
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) popup.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsBothTabsAndTheBannerSlotAndSubscribesToTheHourlyTopics() {
        TabbedMainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals("Updates", pager.getAdapter().getPageTitle(0));
        assertEquals("Apps", pager.getAdapter().getPageTitle(1));
        ViewGroup adContainer = activity.findViewById(R.id.ad_container);
        assertEquals(activity.bannerAdView, adContainer.getChildAt(0));
        // The banner load answers no fill on the main looper, so after open() idles, the view is
        // GONE while staying in its slot.
        assertEquals(View.GONE, activity.bannerAdView.getVisibility());

        assertEquals(Set.of("playservices_hourly", "appupdate_hourly", "mainline_hourly"), FirebaseMessaging.subscribedTopics);
        // A first start leaves the three older topics and records that start as 1 under
        // UnsubscribeCount in AppData.
        assertEquals(Set.of("playservices", "mainline", "appupdate"), FirebaseMessaging.unsubscribedTopics);
        assertEquals(1, app.getSharedPreferences("AppData", 0).getInt("UnsubscribeCount", 0));
        // The request goes out as the system's REQUEST_PERMISSIONS action rather than as a named
        // component.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void oldTopicsAreLeftOnlyInTheFirstTenStarts() {
        // Seeded at 9, so this start is the tenth: it still leaves the three topics and raises the
        // count to 10. The next start leaves none, and the count stays at 10.
        app.getSharedPreferences("AppData", 0).edit().putInt("UnsubscribeCount", 9).commit();
        open();
        assertEquals(3, FirebaseMessaging.unsubscribedTopics.size());
        FirebaseMessaging.unsubscribedTopics.clear();
        open();
        assertTrue(FirebaseMessaging.unsubscribedTopics.isEmpty());
        assertEquals(10, app.getSharedPreferences("AppData", 0).getInt("UnsubscribeCount", 0));
    }

    @Test
    public void notificationPermissionIsAskedOnAndroid13AndLaterWhileDenied() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Already granted, so no request starts.
        assertNull(shadowOf(open()).getNextStartedActivity());
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Denied but at API 32, below 33, still gives no request, so a request needs both a denial
        // and API 33 or higher.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        assertNull(shadowOf(open()).getNextStartedActivity());
    }

    @Test
    public void findMoreAppsListsTheCatalogueAndOpensTheStorePage() {
        TabbedMainActivity activity = open();
        // Drops the permission request so that the next started intent is the menu's own.
        shadowOf(activity).getNextStartedActivity();
        Intent fromMenu = menu(activity, R.id.action_more_apps);
        assertEquals(AllAppActivity.class.getName(), fromMenu.getComponent().getClassName());
        // The menu passes 1 as the platform extra, while the card's intent below carries the
        // native ad unit list, even id first, then odd.
        assertEquals(1, fromMenu.getIntExtra("platform", 0));
        // Clicks the find-more-apps card on each UpdateFragment the pager holds; the intent it
        // starts is read right after.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateFragment) {
                ((UpdateFragment) fragment).findMoreAppsCard.performClick();
            }
        }
        Intent fromCard = shadowOf(activity).getNextStartedActivity();
        assertEquals(List.of(app.getString(R.string.admob_ad_unit_more_apps_even_native_id),
                app.getString(R.string.admob_ad_unit_more_apps_odd_native_id)),
                fromCard.getStringArrayListExtra("native_ad_unit_id_list"));

        // The menu's intent is replayed into a directly built AllAppActivity, because Robolectric
        // only records started activities without creating them.
        AllAppActivity moreApps = Robolectric.buildActivity(AllAppActivity.class, fromMenu).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = moreApps.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Developer tools", pager.getAdapter().getPageTitle(1));
        RecyclerView general = (RecyclerView) moreApps.getSupportFragmentManager().getFragments().get(0).getView();
        // A RecyclerView binds its rows only during layout, so it is measured and laid out at a
        // fixed 720 by 2000 pixels before its view holders are looked up.
        general.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        general.layout(0, 0, 720, 2000);
        assertEquals(3, general.getAdapter().getItemCount());
        // the catalogue's apps by their order, then by title
        MoreAppAdapter dev = (MoreAppAdapter) ((RecyclerView) moreApps.getSupportFragmentManager()
                .getFragments().get(1).getView()).getAdapter();
        assertEquals("Android System WebView Dev", dev.apps.get(0).title);
        assertEquals("Chrome Dev", dev.apps.get(1).title);
        View first = general.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Google Play services",
                ((TextView) first.findViewById(R.id.more_app_title)).getText().toString());

        // No activity checking is on yet, so the store link is simply recorded.
        first.performClick();
        assertEquals("market://details?id=com.google.android.gms",
                shadowOf(moreApps).getNextStartedActivity().getDataString());
        // Now nothing resolves, so the same click fails to start and shows the popup.
        resolvable();
        first.performClick();
        assertEquals("No store app could be opened.", popupText());
    }

    @Test
    public void privacyPolicyShowsTheAssetPage() throws Exception {
        TabbedMainActivity activity = open();
        shadowOf(activity).getNextStartedActivity();
        Intent intent = menu(activity, R.id.action_privacy_policy);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = policy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy_policy_hyunware_ad_app.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws if the file isn't packaged, so this proves the loaded URL
        // points at a real page.
        app.getAssets().open("privacy_policy_hyunware_ad_app.html").close();
        assertEquals(View.GONE, policy.bannerAdView.getVisibility());
    }

    @Test
    public void shareSendsTheStoreLink() {
        TabbedMainActivity activity = open();
        shadowOf(activity).getNextStartedActivity();
        Intent chooser = menu(activity, R.id.action_share_app);
        // The share intent is wrapped in a chooser. Its text is the share title, a blank line and
        // the web store link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.common_share_app_title)
                + "\n\nhttps://play.google.com/store/apps/details?id=com.gardadex.playservicesupdate",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateTriesThePlayStoreThenTheWebPageThenShowsThePopup() {
        TabbedMainActivity activity = open();
        shadowOf(activity).getNextStartedActivity();
        // No checking yet, so the first attempt, the market link, is recorded.
        assertEquals(STORE_PAGE, menu(activity, R.id.action_rate_app).getDataString());

        // With only the web link resolvable, the market link fails and the web page is started
        // instead.
        resolvable("https://play.google.com/store/apps/details?id=com.gardadex.playservicesupdate");
        assertEquals("https://play.google.com/store/apps/details?id=com.gardadex.playservicesupdate",
                menu(activity, R.id.action_rate_app).getDataString());

        // Removing the browser's entry leaves no link resolvable, so nothing starts and the popup
        // appears.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.gardadex.playservicesupdate")),
                "com.example.browser");
        assertNull(menu(activity, R.id.action_rate_app));
        assertEquals("No store app could be opened.", popupText());
    }

    @Test
    public void backShowsTheExitDialogToReviewOrQuit() {
        TabbedMainActivity activity = open();
        shadowOf(activity).getNextStartedActivity();
        activity.onBackPressed();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog's native ad also answers no fill on the main looper; idling lets that
        // answer hide the ad card.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.native_ad_cardview).getVisibility());

        Button review = dialog.findViewById(R.id.review_button);
        assertEquals("Review", review.getText().toString());
        review.performClick();
        // Review opens the same market page that the rate item tries first, closes the dialog and
        // leaves the activity running.
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second Back shows a fresh dialog, and unlike review, its quit button finishes the
        // activity.
        activity.onBackPressed();
        ((ExitDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.quit_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
