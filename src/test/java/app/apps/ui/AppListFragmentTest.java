/*
 * Robolectric tests of the Apps tab of the tabbed main screen. Each test installs fake launchable
 * apps through the shadow package manager, opens the main screen and waits for the list to finish
 * loading on background executor threads. The tests then check the label order, where native-ad
 * slots fall, search filtering and pull-to-refresh. They also check the quick-launch button, the
 * per-app actions sheet and the intents its rows start, and that closing the screen leaves no
 * lifecycle registrations behind. The helpers drive the main looper by hand and force a
 * RecyclerView layout so that rows exist and can be clicked.
 */
package app.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chooser.PackageChooserFragment;
import app.packages.AppInfo;

import com.arumcomm.systeminfo.system.apps.AppInfoActivity;
import com.common.ad.AdmobListBaseAdapter;
import com.common.apps.PackageListAdapter;
import com.common.quickapplaunch.QuickAppLaunchActivity;
import com.gardadex.playservicesupdate.R;
import com.gardadex.playservicesupdate.TabbedMainActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Apps tab and the per-app actions sheet. */
@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {
    /**
     * Robolectric's application for the running test. The closing test reads its activity
     * lifecycle callback list, and the failure test switches on its activity checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs an app with a launcher activity and an APK of the given size. */
    public static void installApp(String packageName, String label, String versionName, long installTime,
                                  int apkSize) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.firstInstallTime = installTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The APK is a real temporary file sized with setLength, so code that reads the length of
        // the file at sourceDir, such as ConfigLibrary.getApkSize, gets apkSize bytes.
        // deleteOnExit removes the file when the JVM ends.
        File apk = File.createTempFile(packageName, ".apk");
        apk.deleteOnExit();
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(apkSize);
        }
        info.applicationInfo.sourceDir = apk.getPath();
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        // Registering an activity with a MAIN/LAUNCHER filter is what lets the package answer the
        // launcher query that ConfigLibrary.getPackageList makes. A package installed without it
        // would not be returned by that query.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    /**
     * Runs the main looper until the condition holds and the app's executor threads (the lists
     * load on them) are idle.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of a 10 ms sleep plus a main-looper idle, about five seconds.
        // Because && short-circuits, executorsIdle is only asked once the condition already holds.
        // The final assert checks the condition alone, so a timeout with busy threads but a true
        // condition still passes.
        for (int i = 0; i < 500 && !(condition.getAsBoolean() && executorsIdle()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Reloads the adapter's items on a thread of its own and runs its filter's work for the query
     * on this thread, as the filter's worker would; what they post to the main looper stays unrun.
     */
    public static <A extends AdmobListBaseAdapter & Filterable> void reloadAndFilterOffTheUiThread(
            A adapter, String query) throws InterruptedException {
        // join waits for loadItems to finish its own work, but anything it posts to the main
        // looper stays queued. performFiltering is protected on android.widget.Filter, hence the
        // reflective call. Calling it directly computes results without publishing them.
        Thread reload = new Thread(adapter::loadItems);
        reload.start();
        reload.join();
        ReflectionHelpers.callInstanceMethod(adapter.getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, query));
    }

    /**
     * Pool threads are recognised by the "pool-" name prefix that the default thread factory of
     * java.util.concurrent.Executors gives. A RUNNABLE or BLOCKED one counts as busy, while a
     * WAITING or TIMED_WAITING one does not.
     */
    private static boolean executorsIdle() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("pool-") && (thread.getState() == Thread.State.RUNNABLE
                    || thread.getState() == Thread.State.BLOCKED)) {
                return false;
            }
        }
        // Idling the main looper here delivers what finished background work posted, so the
        // caller's condition is checked against published results.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static AppListFragment openAppsTab() throws InterruptedException {
        TabbedMainActivity activity = Robolectric.buildActivity(TabbedMainActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivity(); // the notification permission request
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppListFragment) {
                AppListFragment apps = (AppListFragment) fragment;
                // The list counts as loaded once it has at least one item and the main layout is
                // visible.
                waitFor(() -> apps.adapter.getItemCount() > 0 && apps.mainLayout.getVisibility() == View.VISIBLE);
                return apps;
            }
        }
        throw new AssertionError("no Apps tab");
    }

    private static List<String> labels(List<Object> items) {
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            // Anything that is not an AppInfo, such as the NativeAdView of an ad slot, becomes
            // "ad", so whole lists can be compared as plain strings.
            labels.add(item instanceof AppInfo ? ((AppInfo) item).label : "ad");
        }
        return labels;
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView that was never measured and laid out has no children, so
        // findViewHolderForAdapterPosition would return null. Laying it out at 720 by 4000 px
        // binds enough rows for the positions these tests click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Five installed apps plus the app under test sort by label into six app rows. The ad slot
     * sits at index 4, after the first four apps.
     */
    @Test
    public void listsLaunchableAppsByLabelWithAHiddenAdSlotAndRefreshes() throws Exception {
        installApp("com.example.zeta", "Zeta", "2.0", 0, 10);
        installApp("com.example.alpha", "Alpha", "", 0, 10);
        installApp("com.example.mu", "Mu", "1.1", 0, 10);
        installApp("com.example.beta", "Beta", "3", 0, 10);
        installApp("com.example.kappa", "Kappa", "1", 0, 10);
        AppListFragment fragment = openAppsTab();
        PackageListAdapter adapter = (PackageListAdapter) fragment.adapter;

        assertEquals(List.of("Alpha", "Beta", "Kappa", "Mu", "ad", "Play Services Update", "Zeta"),
                labels(adapter.filteredItems));
        assertEquals(View.GONE, ((NativeAdView) adapter.filteredItems.get(4)).getVisibility());
        View alpha = row(fragment.recyclerView, 0);
        assertEquals("com.example.alpha",
                ((TextView) alpha.findViewById(R.id.package_list_item_pkg_name_txt)).getText().toString());
        // Alpha was installed with an empty versionName, and its row hides the version text
        // instead of showing it blank.
        assertEquals(View.GONE, alpha.findViewById(R.id.package_list_item_version_name_txt).getVisibility());

        installApp("com.example.omega", "Omega", "1", 0, 10);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull gesture would. Omega then lands at index 5 of 8, after the ad
        // slot, and the refreshing indicator must be off again.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(fragment.swipeRefresh, "mListener");
        refresh.onRefresh();
        waitFor(() -> adapter.getItemCount() == 8);
        assertEquals("Omega", ((AppInfo) adapter.filteredItems.get(5)).label);
        assertEquals(false, fragment.swipeRefresh.isRefreshing());

        // The floating action button is expected to start QuickAppLaunchActivity.
        fragment.fab.performClick();
        assertEquals(QuickAppLaunchActivity.class.getName(),
                shadowOf(fragment.activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Worked positions: 29 apps plus the app under test make 30 apps. Four apps come first, then
     * an ad at 4, then eleven apps per gap, giving ads at 4, 16 and 28 and leaving four apps after
     * the last. With 91 apps there is room for more slots, but they stop at six, the last at 64.
     */
    @Test
    public void adSlotsComeEveryTwelveRowsFromTheFifthUpToSix() throws Exception {
        for (int i = 0; i < 29; i++) {
            // The %02d padding makes plain string order match numeric order, for example "App 05"
            // before "App 10".
            installApp("com.example.app" + i, String.format("App %02d", i), "1", 0, 10);
        }
        List<String> labels = labels(openAppsTab().adapter.filteredItems);
        assertEquals(List.of(4, 16, 28), adPositions(labels));

        for (int i = 29; i < 90; i++) {
            installApp("com.example.app" + i, String.format("App %02d", i), "1", 0, 10);
        }
        // openAppsTab builds a fresh main screen, so this list is loaded again with all 90
        // installed apps.
        labels = labels(openAppsTab().adapter.filteredItems);
        assertEquals(List.of(4, 16, 28, 40, 52, 64), adPositions(labels));
    }

    private static List<Integer> adPositions(List<String> labels) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).equals("ad")) {
                positions.add(i);
            }
        }
        return positions;
    }

    /**
     * The upper-case query "SAMPLE" matches only the package name org.sample.tool, whose label is
     * Alpha, so matching ignores case and covers package names as well as labels. "ET" matches
     * Beta and Zeta. Filtered results carry no ad slot, and the empty query brings back all six
     * apps with the slot again at index 4.
     */
    @Test
    public void searchMatchesLabelOrPackageAndDropsAdSlots() throws Exception {
        installApp("com.example.zeta", "Zeta", "1", 0, 10);
        installApp("org.sample.tool", "Alpha", "1", 0, 10);
        installApp("com.example.mu", "Mu", "1", 0, 10);
        installApp("com.example.beta", "Beta", "1", 0, 10);
        installApp("com.example.kappa", "Kappa", "1", 0, 10);
        PackageListAdapter adapter = (PackageListAdapter) openAppsTab().adapter;

        adapter.getFilter().filter("SAMPLE");
        waitFor(() -> adapter.getItemCount() == 1);
        assertEquals(List.of("Alpha"), labels(adapter.filteredItems));
        // the list changes on the UI thread only, not where a reload or a filter works
        reloadAndFilterOffTheUiThread(adapter, "ET");
        assertEquals(List.of("Alpha"), labels(adapter.filteredItems));
        // Lets whatever the off-thread reload and filter posted run before the next real filter
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.getFilter().filter("ET");
        waitFor(() -> adapter.getItemCount() == 2);
        assertEquals(List.of("Beta", "Zeta"), labels(adapter.filteredItems));
        adapter.getFilter().filter("");
        waitFor(() -> adapter.getItemCount() == 7);
        assertEquals("ad", labels(adapter.filteredItems).get(4));
    }

    /**
     * Starts ProcessLifecycleOwner through its initializer provider and counts its observers and
     * the Application's activity lifecycle callbacks. A full create-to-destroy of the main screen
     * must leave both counts where they were. Anything the screen, its list or its actions sheet
     * registers must therefore be removed by the time it is destroyed.
     */
    @Test
    public void closingTheMainScreenReleasesTheListAndItsActionsSheet() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // mActivityLifecycleCallbacks is the Application's private list, read by reflection so its
        // size can be compared.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        int observers = process.getObserverCount();
        int registered = callbacks.size();
        ActivityController<TabbedMainActivity> screen = Robolectric.buildActivity(TabbedMainActivity.class).setup();
        // An always-true condition just lets background loads finish and their posted results run
        // before teardown.
        waitFor(() -> true);
        screen.pause().stop().destroy();
        assertEquals(observers, process.getObserverCount());
        assertEquals(registered, callbacks.size());
    }

    /**
     * Only Zeta and the app under test are installed, too few apps to reach an ad slot, so row 1
     * is Zeta. The sheet held in the adapter's adLoader field shows the app label as row 0 and
     * five actions at rows 1 to 5, which chooseAction clicks by position.
     */
    @Test
    public void tappingAnAppOffersItsActions() throws Exception {
        installApp("com.example.zeta", "Zeta", "2.0", 0, 10);
        AppListFragment fragment = openAppsTab();
        PackageListAdapter adapter = (PackageListAdapter) fragment.adapter;

        row(fragment.recyclerView, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PackageChooserFragment sheet = adapter.adLoader;
        assertTrue(sheet.isAdded());
        List<String> rows = new ArrayList<>();
        for (app.chooser.ChooserItem item : sheet.adapter.menuItems) {
            rows.add(item.label);
        }
        assertEquals(List.of("Zeta", "Launch", "Google Play", "Share", "App info", "Settings"), rows);

        Intent launched = chooseAction(fragment, sheet, 1);
        assertEquals(new ComponentName("com.example.zeta", "com.example.zeta.Main"), launched.getComponent());
        assertEquals("market://details?id=com.example.zeta", chooseAction(fragment, sheet, 2).getDataString());
        // Share goes through a chooser, so the shared text sits in the wrapped intent under
        // EXTRA_INTENT.
        Intent shared = chooseAction(fragment, sheet, 3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Have a look at this app:\n\nhttps://play.google.com/store/apps/details?id=com.example.zeta",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        Intent info = chooseAction(fragment, sheet, 4);
        // The App info intent carries the package under "pkg_name". The screen built from it is
        // expected to begin its text with the label, the package name and the version.
        assertEquals("com.example.zeta", info.getStringExtra("pkg_name"));
        AppInfoActivity infoScreen = Robolectric.buildActivity(AppInfoActivity.class, info).setup().get();
        assertTrue(((TextView) ((android.view.ViewGroup) infoScreen.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString().startsWith("Zeta\n\nPackage: com.example.zeta\nVersion: 2.0"));
        Intent settings = chooseAction(fragment, sheet, 5);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.zeta", settings.getDataString());
    }

    /**
     * With its launcher activity removed, Launch must fail with a toast instead of crashing.
     * checkActivities(true) then makes Robolectric refuse intents that no registered activity
     * resolves, so the Settings action fails too and shows its own toast.
     */
    @Test
    public void launchOrSettingsThatCannotStartTellTheUser() throws Exception {
        installApp("com.example.zeta", "Zeta", "2.0", 0, 10);
        AppListFragment fragment = openAppsTab();
        PackageChooserFragment sheet = ((PackageListAdapter) fragment.adapter).adLoader;
        row(fragment.recyclerView, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.example.zeta", "com.example.zeta.Main"));

        chooseAction(fragment, sheet, 1);
        assertEquals("The app cannot be launched.", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(true);
        chooseAction(fragment, sheet, 5);
        assertEquals("The app details cannot be shown.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A chosen action can dismiss the sheet, so the sheet is shown again whenever it is no longer
     * added. The row click and an idle run the action. The result is the next started activity, or
     * null when none started.
     */
    private static Intent chooseAction(AppListFragment fragment, PackageChooserFragment sheet, int position) {
        if (!sheet.isAdded()) {
            sheet.show(fragment.activity.getSupportFragmentManager(), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        row(sheet.recyclerView, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(fragment.activity).getNextStartedActivity();
    }
}
