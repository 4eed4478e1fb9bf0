/*
 * Robolectric tests of the Updates tab of the main screen. Each test fakes the device by setting
 * the manufacturer, overwriting Build.VERSION.SDK_INT by reflection, and installing packages or
 * Mainline modules in the shadow package manager. It then opens the tabbed main screen, finds the
 * Updates fragment, and checks the text it shows or the intent or toast that a card click
 * produces. Several cards are followed into the screens they open, built from the captured intent.
 * SDK_INT is restored after every test because it is static and would otherwise carry over into
 * later tests.
 */
package app.update.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ModuleInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.arumcomm.mainlineupdater.modules.ModuleLicensesActivity;
import com.gardadex.playservicesupdate.TabbedMainActivity;
import com.gardadex.playservicesupdate.details.DetailsActivity;
import com.gardadex.playservicesupdate.releasenotes.ReleaseNoteActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Updates tab of the main screen and the screens its cards open. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFragmentTest {
    /**
     * Read when the class loads, before any test overwrites SDK_INT, so restoreSdk can put back
     * the runner's own level.
     */
    private static final int SDK = Build.VERSION.SDK_INT;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    static void install(String packageName, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        // Fixed install and update times. The details test expects the Play Services update date
        // to begin with lastUpdateTime in the long date format.
        info.firstInstallTime = 1_000_000_000_000L;
        info.lastUpdateTime = 1_700_000_000_000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the main screen as the launcher flow does and returns its Updates tab. */
    static UpdateFragment openUpdatesTab() {
        TabbedMainActivity activity = Robolectric.buildActivity(TabbedMainActivity.class).setup().get();
        // Runs what the activity posted to the main looper during setup before the tab is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // the notification permission request of the main screen
        shadowOf(activity).getNextStartedActivity();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateFragment) {
                return (UpdateFragment) fragment;
            }
        }
        throw new AssertionError("no Updates tab");
    }

    /**
     * Clicks a card, runs what the click posted, and returns the activity the fragment's activity
     * started. The result is null when nothing started, for example when a toast was shown
     * instead.
     */
    private static Intent click(UpdateFragment fragment, View card) {
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(fragment.activity).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionsTheOsRowAndTheMainlineDate() {
        // "Google" is lower-cased to "google" for the launcher table, whose launcher supports API
        // 34. The OS row is therefore visible, with text in the format of
        // ConfigLibrary.getAndroidVersionName.
        ShadowBuild.setManufacturer("Google");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        install("com.google.android.gms", "24.20.13");
        install("com.google.android.modulemetadata", "2024-05-01");

        UpdateFragment fragment = openUpdatesTab();

        assertEquals(View.VISIBLE, fragment.androidOsView.getVisibility());
        assertEquals("Android 14 (API 34)", fragment.androidOsVersionTxt.getText().toString());
        // GregorianCalendar counts months from 0, so month 4 is May. The metadata version name is
        // read as year, month and day and shown in the long date format of the test's locale.
        String expectedDate = DateFormat.getLongDateFormat(app)
                .format(new GregorianCalendar(2024, 4, 1).getTime());
        assertEquals(expectedDate, fragment.systemUpdateVersionTxt.getText().toString());
        assertEquals("24.20.13", fragment.playServicesVersionTxt.getText().toString());
        // WebView is not installed here, so its row shows "Not installed" rather than a version.
        assertEquals("Not installed", fragment.webviewVersionTxt.getText().toString());
        assertEquals(View.GONE, fragment.topNativeAdCard.getVisibility());
    }

    /**
     * A version name with only a year and a month fits a later pattern and is shown as the first
     * day of that month; month 10 is November, counting from 0. A name that fits no pattern is
     * shown as it is. With both metadata packages installed, the test expects the com.google one
     * to be the one read.
     */
    @Test
    public void mainlineVersionNamesFallBackToLaterPatternsThenToTheRawName() {
        install("com.android.modulemetadata", "2023-11");
        assertEquals(DateFormat.getLongDateFormat(app).format(new GregorianCalendar(2023, 10, 1).getTime()),
                openUpdatesTab().systemUpdateVersionTxt.getText().toString());

        install("com.google.android.modulemetadata", "r_aml_350900000");
        assertEquals("r_aml_350900000", openUpdatesTab().systemUpdateVersionTxt.getText().toString());
    }

    @Test
    public void osRowIsHiddenForUnsupportedManufacturers() {
        ShadowBuild.setManufacturer("Unknown Maker");
        // No launcher exists for this manufacturer, so the OS row is hidden.
        assertEquals(View.GONE, openUpdatesTab().androidOsView.getVisibility());
    }

    /**
     * LGE at API 30 has a launcher, so the card starts the LG component. That component is not
     * registered with the shadow package manager. After checkActivities(true) the same click
     * cannot start it, and a toast is shown instead.
     */
    @Test
    public void manufacturerCardOpensTheVendorScreenOrTellsItIsUnsupported() {
        ShadowBuild.setManufacturer("LGE");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        UpdateFragment fragment = openUpdatesTab();

        Intent started = click(fragment, fragment.androidOsUpdateCard);
        assertEquals("com.lge.lgdmsclient/com.lge.lgdmsclient.ui.DmFotaMenu",
                started.getComponent().flattenToString());

        shadowOf(app).checkActivities(true);
        assertNull(click(fragment, fragment.androidOsUpdateCard));
        assertEquals("The system update screen of this device cannot be opened.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemUpdateCardOpensThePlayStoreEntryThenTheModuleSettings() {
        install("com.android.vending", "40.1");
        UpdateFragment fragment = openUpdatesTab();

        // With the Play Store package installed, the card first targets the Play Store's system
        // update entry point.
        Intent started = click(fragment, fragment.systemUpdateCard);
        assertEquals(new ComponentName("com.android.vending",
                "com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint"), started.getComponent());

        // Without the Play Store's screen the module update settings open; without both, a toast.
        shadowOf(app).checkActivities(true);
        // A Settings activity is registered to resolve the module update action, so it becomes the
        // fallback once the Play Store component cannot be started.
        Intent moduleSettings = new Intent("android.settings.MODULE_UPDATE_SETTINGS");
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = shadowOf(app.getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.android.settings", "ModuleUpdate"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(moduleSettings, settings);
        assertEquals("android.settings.MODULE_UPDATE_SETTINGS", click(fragment, fragment.systemUpdateCard).getAction());

        // Removing that activity leaves no target at all, so the click ends in the sign-in toast.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(moduleSettings, "com.android.settings");
        assertNull(click(fragment, fragment.systemUpdateCard));
        assertEquals("Google Play could not open the system update. Sign in to the Play Store and try again.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemUpdateCardNeedsThePlayStoreAndAndroid10() {
        // Nothing is installed, so at the runner's default level the card reports the missing Play
        // Store. At API 28 both this card and the modules card report the Android 10 requirement
        // instead, so the version check comes before the Play Store check.
        UpdateFragment fragment = openUpdatesTab();
        assertNull(click(fragment, fragment.systemUpdateCard));
        assertEquals("The Google Play Store is not installed.", ShadowToast.getTextOfLatestToast());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertNull(click(fragment, fragment.systemUpdateCard));
        assertEquals("Google Play system updates need Android 10 or later.", ShadowToast.getTextOfLatestToast());
        assertNull(click(fragment, fragment.systemUpdateModulesCard));
        assertEquals("Google Play system updates need Android 10 or later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modulesCardListsTheInstalledModules() {
        // One module is installed through the shadow package manager. The modules screen is
        // expected to list each module as its name and package name on two lines.
        ModuleInfo module = new ModuleInfo().setName("Media Codecs").setPackageName("com.google.android.media.swcodec");
        shadowOf(app.getPackageManager()).installModule(module);
        UpdateFragment fragment = openUpdatesTab();

        Intent started = click(fragment, fragment.systemUpdateModulesCard);
        assertEquals(ModuleLicensesActivity.class.getName(), started.getComponent().getClassName());
        ModuleLicensesActivity screen = Robolectric.buildActivity(ModuleLicensesActivity.class, started).setup().get();
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Media Codecs\ncom.google.android.media.swcodec", list.getAdapter().getItem(0));
    }

    @Test
    public void playServicesAndWebViewCardsOpenTheirAppDetails() {
        // Neither package is installed here, yet each card still opens the app details settings
        // for its own package.
        UpdateFragment fragment = openUpdatesTab();
        Intent started = click(fragment, fragment.playServicesUpdateCard);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.google.android.gms", started.getDataString());

        started = click(fragment, fragment.webviewUpdateCard);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.google.android.webview", started.getDataString());
    }

    @Test
    public void detailsCardShowsInstalledPackagesAndHidesMissingOnes() {
        // The services framework package is not installed, so its card in the details screen is
        // expected to be hidden; the native ad card is hidden too.
        install("com.google.android.gms", "24.20.13");
        install("com.android.vending", "40.1");
        UpdateFragment fragment = openUpdatesTab();

        Intent started = click(fragment, fragment.playServicesDetailsCard);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, details.cardPlayServices.getVisibility());
        assertEquals("24.20.13", details.txtPlayServicesVersion.getText().toString());
        assertTrue(details.txtPlayServicesUpdateDate.getText().toString()
                .startsWith(DateFormat.getLongDateFormat(app).format(1_700_000_000_000L)));
        assertEquals("40.1", details.txtPlayStoreVersion.getText().toString());
        assertEquals(View.GONE, details.cardServicesFramework.getVisibility());
        assertEquals(View.GONE, details.cardNativeAd.getVisibility());
    }

    @Test
    public void aLoadedInterstitialRunsTheActionOnlyOnceItIsDismissed() {
        // With an interstitial stored in playServicesDetailsAd, the click starts nothing. The
        // details screen starts only after the ad's full-screen callback reports dismissal, and by
        // then the field is cleared.
        UpdateFragment fragment = openUpdatesTab();
        InterstitialAd ad = new InterstitialAd();
        fragment.playServicesDetailsAd = ad;

        assertNull(click(fragment, fragment.playServicesDetailsCard));
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertNull(fragment.playServicesDetailsAd);
        assertEquals(DetailsActivity.class.getName(),
                shadowOf(fragment.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void releaseNotesCardOpensTheReleaseNotesPage() {
        // The release notes screen loads its page into the WebView, read back through the shadow's
        // last loaded URL.
        UpdateFragment fragment = openUpdatesTab();
        Intent started = click(fragment, fragment.playServicesReleaseNotesCard);
        ReleaseNoteActivity notes = Robolectric.buildActivity(ReleaseNoteActivity.class, started).setup().get();
        android.webkit.WebView page = notes.findViewById(com.gardadex.playservicesupdate.R.id.webview);
        assertEquals("https://developers.google.com/android/guides/releases", shadowOf(page).getLastLoadedUrl());
    }
}
