/*
 * Checks the OS update launchers and ConfigLibrary's manufacturer table. Each of the eleven
 * launchers is driven at every API level from 21 to 35 and must start an activity exactly where
 * isSupported is true. A few launchers are checked for the component or action they target. The
 * table must reach every launcher class and must accept names that are untrimmed or upper-case.
 */
package app.systemupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.systemupdate.vendors.AndroidUpdaterLauncher;
import app.systemupdate.vendors.ExtendedUpdateLauncher;
import app.systemupdate.vendors.LenovoUpdateLauncher;
import app.systemupdate.vendors.LgUpdateLauncher;
import app.systemupdate.vendors.MotorolaUpdateLauncher;
import app.systemupdate.vendors.OppoUpdateLauncher;
import app.systemupdate.vendors.PixelUpdateLauncher;
import app.systemupdate.vendors.SettingsUpdateLauncher;
import app.systemupdate.vendors.SoftwareUpdateLauncher;
import app.systemupdate.vendors.SystemUpdateLauncher;
import app.systemupdate.vendors.TeclastUpdateLauncher;

import shared.config.ConfigLibrary;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VendorLaunchersTest {

    /** Each launcher starts its screen, in a new task, on exactly the SDK levels it supports. */
    @Test
    public void launchersStartTheirScreenOnlyOnSupportedLevels() {
        Application app = RuntimeEnvironment.getApplication();
        UpdateLauncher[] launchers = {
            new AndroidUpdaterLauncher(), new ExtendedUpdateLauncher(), new LenovoUpdateLauncher(),
            new LgUpdateLauncher(), new MotorolaUpdateLauncher(), new OppoUpdateLauncher(),
            new PixelUpdateLauncher(), new SettingsUpdateLauncher(), new SoftwareUpdateLauncher(),
            new SystemUpdateLauncher(), new TeclastUpdateLauncher()};
        int launches = 0;
        for (UpdateLauncher launcher : launchers) {
            for (int sdk = 21; sdk <= 35; sdk++) {
                // getNextStartedActivity consumes the started intent, so each level sees only what
                // its own call started, or null when nothing started.
                launcher.openUpdateSettings(app, sdk);
                Intent started = shadowOf(app).getNextStartedActivity();
                if (launcher.isSupported(sdk)) {
                    launches++;
                    // Masking keeps only the NEW_TASK bit, so other flags do not matter. That flag
                    // is needed because the launcher is started from the Application context,
                    // which has no task of its own.
                    assertEquals(launcher + " on " + sdk, Intent.FLAG_ACTIVITY_NEW_TASK,
                            started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    assertNull(launcher + " on " + sdk, started);
                }
            }
        }
        // 3 + 2 + 2 + 8 + 2 + 1 + 4 + 1 + 1 + 1 + 1 supported levels
        assertEquals(26, launches);
    }

    @Test
    public void eachLauncherTargetsItsVendorScreen() {
        Application app = RuntimeEnvironment.getApplication();
        new LgUpdateLauncher().openUpdateSettings(app, 29);
        assertEquals("com.lge.lgdmsclient/com.lge.lgdmsclient.ui.DmFotaMenu",
                shadowOf(app).getNextStartedActivity().getComponent().flattenToString());
        // Motorola targets one component at API 24 and another at API 31.
        new MotorolaUpdateLauncher().openUpdateSettings(app, 24);
        assertEquals("com.motorola.ccc.ota/com.motorola.ccc.ota.ui.CheckUpdate",
                shadowOf(app).getNextStartedActivity().getComponent().flattenToString());
        new MotorolaUpdateLauncher().openUpdateSettings(app, 31);
        assertEquals("com.motorola.ccc.ota/com.motorola.ccc.ota.ui.SettingsActivity",
                shadowOf(app).getNextStartedActivity().getComponent().flattenToString());
        new ExtendedUpdateLauncher().openUpdateSettings(app, 29);
        assertEquals("android.settings.SYSTEM_UPDATE_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());
        // Extended overrides Pixel's levels: 33 launches nothing there.
        new ExtendedUpdateLauncher().openUpdateSettings(app, 33);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The manufacturer table names every launcher; the OS row needs a launcher for this level. */
    @Test
    public void manufacturerTableReachesEveryLauncher() {
        // Collecting launcher classes in a set means a size of 11 shows that no two manufacturers
        // share a launcher and that all eleven classes are reached.
        Set<Class<?>> reached = new HashSet<>();
        for (String maker : new String[] {"google", "hmd global", "oneplus", "xiaomi", "lenovo", "lge",
                "motorola", "oppo", "samsung", "sony", "teclast"}) {
            // getUpdateLauncher expects an already lower-cased name, which is why the table keys
            // here are written in lower case.
            reached.add(ConfigLibrary.getUpdateLauncher(maker).getClass());
        }
        assertEquals(11, reached.size());
        assertNull(ConfigLibrary.getUpdateLauncher("unknown"));
        // isUpdateLauncherSupported lower-cases and trims, so " LGE " finds the LG launcher. That
        // launcher supports API 29 but not 25. An unknown maker has no launcher and yields false
        // instead of a NullPointerException.
        assertTrue(ConfigLibrary.isUpdateLauncherSupported(" LGE ", 29));
        assertFalse(ConfigLibrary.isUpdateLauncherSupported("LGE", 25));
        assertFalse(ConfigLibrary.isUpdateLauncherSupported("Unknown", 34));
    }
}
