/*
 * Drives CmpMainActivity through launch, which builds and sets up the activity and then drains the
 * main looper so the asynchronous consent callbacks finish before anything is checked. Each test
 * then checks that the activity finished and started TabbedMainActivity. Consent state lives in
 * the ConsentPrefs values "CmpConsentStatus" and "ObtainedExecutionNums" and in an "ObtainedTime"
 * long in the "AppData" preferences, and storeObtainedConsent seeds all three before a launch.
 * Failing requests are forced with failRequestsWith and an error code.
 */
package com.common.ad.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.consent.prefs.ConsentPrefs;

import com.gardadex.playservicesupdate.TabbedMainActivity;
import com.google.android.gms.internal.consent_sdk.zzc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's consent flow. */
@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {
    /**
     * Milliseconds in one day, used to age the stored consent time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();

    private CmpMainActivity launch() {
        CmpMainActivity activity = Robolectric.buildActivity(CmpMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertOpenedMainScreen(CmpMainActivity activity) {
        assertTrue(activity.isFinishing());
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the last one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabbedMainActivity.class.getName(), next.getComponent().getClassName());
    }

    private void storeObtainedConsent(long age, int runs) {
        ConsentPrefs.putInt(app, "CmpConsentStatus", 3);
        ConsentPrefs.putInt(app, "ObtainedExecutionNums", runs);
        // The time is stored as now minus age, so age says how long ago consent was obtained;
        // commit writes synchronously, so the value is in place before the next launch reads it.
        app.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit()
                .putLong("ObtainedTime", System.currentTimeMillis() - age).commit();
    }

    @Test
    public void firstStartAsksForConsentThenOpensTheMainScreen() {
        CmpMainActivity activity = launch();
        assertOpenedMainScreen(activity);
        assertEquals(1, ConsentPrefs.getInt(app, "CmpConsentStatus"));
    }

    @Test
    public void storedNotRequiredOrRecentConsentSkipsTheRequest() {
        // a request would fail with a dialog, so finishing shows that none was made
        zzc.zza(app).zzb().failRequestsWith(2);
        ConsentPrefs.putInt(app, "CmpConsentStatus", 1);
        assertOpenedMainScreen(launch());

        // With consent 396 days old on its fifth run, the launch only raises the run count to 6
        // and keeps status 3, and no failure dialog appears.
        storeObtainedConsent(396 * DAY, 5);
        assertOpenedMainScreen(launch());
        assertEquals(3, ConsentPrefs.getInt(app, "CmpConsentStatus"));
        assertEquals(6, ConsentPrefs.getInt(app, "ObtainedExecutionNums"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyFiftiethRunAndConsentOlderThan396DaysAskAgain() {
        // 49 stored runs become 50 on this launch, and that run asks again even though consent is
        // one day old.
        storeObtainedConsent(DAY, 49);
        assertOpenedMainScreen(launch());
        assertEquals(50, ConsentPrefs.getInt(app, "ObtainedExecutionNums"));
        assertEquals(1, ConsentPrefs.getInt(app, "CmpConsentStatus"));

        // At 397 days the stored time is past the 396-day limit, so consent is requested again and
        // ObtainedTime is removed.
        storeObtainedConsent(397 * DAY, 5);
        assertOpenedMainScreen(launch());
        assertEquals(1, ConsentPrefs.getInt(app, "CmpConsentStatus"));
        assertFalse(app.getSharedPreferences("AppData", Context.MODE_PRIVATE).contains("ObtainedTime"));
    }

    @Test
    public void requiredConsentWhoseFormCannotLoadStillOpensTheMainScreen() {
        CmpMainActivity activity = launch();
        // Discards the first launch's intent so the later check sees only the one started after
        // the update request.
        shadowOf(activity).getNextStartedActivity();
        app.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().clear().commit();

        activity.requestConsentUpdate("TEST-DEVICE-HASH"); // debug settings for the EEA
        shadowOf(Looper.getMainLooper()).idle();
        // The required-consent case stores status 2 even though its form cannot load.
        assertEquals(2, ConsentPrefs.getInt(app, "CmpConsentStatus"));
        assertOpenedMainScreen(activity);
    }

    @Test
    public void noInternetOffersTwoRetriesThenContinues() {
        zzc.zza(app).zzb().failRequestsWith(2);
        CmpMainActivity activity = launch();
        // The first two failures each show a retry dialog; pressing its button retries, leaves the
        // activity open and shows a new dialog object.
        for (int retry = 1; retry <= 2; retry++) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("An internet connection is needed to continue.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
            assertTrue(ShadowDialog.getLatestDialog() != dialog);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpenedMainScreen(activity);
    }

    @Test
    public void otherErrorsEndTheFlowWithoutADialog() {
        // Code 4 instead of 2 shows no dialog and leaves the status at -1.
        zzc.zza(app).zzb().failRequestsWith(4);
        assertOpenedMainScreen(launch());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(-1, ConsentPrefs.getInt(app, "CmpConsentStatus"));
    }
}
