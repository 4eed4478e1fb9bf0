/*
 * Tests the quick launch grid and the column count screen on a 360 by 640 dp screen. installThree
 * adds three example packages, and openGrid builds QuickAppLaunchActivity and polls with waitFor
 * until its adapter has items and its main layout is visible, because loading finishes off the UI
 * thread. packages turns list items into package names without the "com.example." prefix, so
 * expected lists stay short. The column count is shared through the "PrefSpanSize" ConsentPrefs
 * value: SpanSizeUpdateActivity writes it, and the grid reads it when it opens and again when it
 * receives the screen's result.
 */
package com.common.quickapplaunch;

import static app.apps.ui.AppListFragmentTest.installApp;
import static app.apps.ui.AppListFragmentTest.reloadAndFilterOffTheUiThread;
import static app.apps.ui.AppListFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.prefs.ConsentPrefs;
import app.packages.AppInfo;
import app.packages.AppSortComparator.SortOrder;

import shared.config.ConfigLibrary;

import com.gardadex.playservicesupdate.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The quick launch grid and the column count screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class QuickAppLaunchActivityTest {
    /**
     * The app's own package, listed with the three examples, which is why the full grid shows four
     * items.
     */
    private static final String OWN = "com.gardadex.playservicesupdate";
    private final Application app = RuntimeEnvironment.getApplication();

    private static QuickAppLaunchActivity openGrid() throws InterruptedException {
        QuickAppLaunchActivity activity = Robolectric.buildActivity(QuickAppLaunchActivity.class).setup().get();
        // Both conditions are needed: items can be present before the layout is shown.
        waitFor(() -> activity.adapter.getItemCount() > 0 && activity.mainLayout.getVisibility() == ViewGroup.VISIBLE);
        return activity;
    }

    private static List<String> packages(List<?> apps) {
        List<String> names = new ArrayList<>();
        for (Object item : apps) {
            // Every item is cast to AppInfo; only the example prefix is stripped, so the own
            // package keeps its full name.
            names.add(((AppInfo) item).packageName.replace("com.example.", ""));
        }
        return names;
    }

    private static void installThree() throws Exception {
        // a and b get the same two numbers, and b is installed before a, so any a-before-b result
        // on the size and date orders comes from the label tiebreak, not from install order.
        installApp("com.example.b", "Bravo", "1", 200, 500);
        installApp("com.example.c", "Charlie", "1", 100, 900);
        installApp("com.example.a", "Alpha", "1", 200, 500);
    }

    /** Taps an item of the screen's toolbar menu. */
    private static void tapMenu(QuickAppLaunchActivity activity, int itemId) {
        activity.toolbar.getMenu().performIdentifierAction(itemId, 0);
        // Draining the looper lets work the menu action posted, such as showing a dialog, finish
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForLoad(QuickAppLaunchActivity activity) throws InterruptedException {
        waitFor(() -> activity.mainLayout.getVisibility() == ViewGroup.VISIBLE);
    }

    @Test
    public void showsIconsInTheSavedColumnsAndSearchesByLabelOrPackage() throws Exception {
        installThree();
        // Stored before the grid opens so the layout manager is created with 5 columns.
        ConsentPrefs.putInt(RuntimeEnvironment.getApplication(), "PrefSpanSize", 5);
        QuickAppLaunchActivity activity = openGrid();
        assertEquals(5, ((GridLayoutManager) activity.packageListRecyclerView.getLayoutManager()).getSpanCount());
        // Three examples plus the app itself.
        assertEquals(4, activity.adapter.getItemCount());

        tapMenu(activity, R.id.action_search);
        assertTrue(activity.searchView.isSearchOpen());
        EditText search = (EditText) activity.searchView.getChildAt(0);
        // Matches the label Charlie in upper case, so the label search ignores case.
        search.setText("CHAR");
        waitFor(() -> activity.adapter.getItemCount() == 1);
        // the grid's list changes on the UI thread only, not where a reload or a filter works
        reloadAndFilterOffTheUiThread(activity.adapter, "example");
        // The count stays at 1 until the main looper runs the posted update.
        assertEquals(1, activity.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        search.setText("example.a");  // a package name
        // "example.a" matches no label, so finding a shows that package names are searched too.
        waitFor(() -> activity.adapter.getItemCount() == 1 && packages(activity.adapter.filteredItems).contains("a"));

        activity.onBackPressed();  // closes the search and shows every app again
        waitFor(() -> activity.adapter.getItemCount() == 4);
        assertEquals(false, activity.searchView.isSearchOpen());
        assertEquals(false, activity.isFinishing());
        // With the search already closed, a second back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sortDialogReordersTheGrid() throws Exception {
        installThree();
        QuickAppLaunchActivity activity = openGrid();
        tapMenu(activity, R.id.action_sort);
        assertTrue(activity.sortDialog.isAdded());
        // One entry for each of the eight sort orders.
        assertEquals(8, activity.sortDialog.sortList.getAdapter().getCount());

        activity.sortDialog.sortList.performItemClick(null, 5, 5);
        // Position 5 selects ApkSizeDescending; the wait also needs c before a, because the order
        // field changes before the reloaded list arrives.
        waitFor(() -> activity.adapter.sortOrder == SortOrder.ApkSizeDescending
                && packages(activity.adapter.filteredItems).indexOf("c") < packages(activity.adapter.filteredItems).indexOf("a"));
        waitForLoad(activity);
        // Picking an entry dismisses the dialog.
        assertEquals(false, activity.sortDialog.isAdded());
    }

    /** Every order of the sort dialog, with ties broken by ascending label. */
    @Test
    public void theEightSortOrders() throws Exception {
        installThree();
        // Sorting uses full package names, so com.example.* sorts before com.gardadex.* and the
        // own package comes last ascending and first descending.
        String[][] expected = {
            {"a", "b", "c", OWN},
            {OWN, "c", "b", "a"},
            {"a", "b", "c", OWN},
            {OWN, "c", "b", "a"},
        };
        SortOrder[] orders = {SortOrder.AppNameAscending, SortOrder.AppNameDescending,
                SortOrder.PackageNameAscending, SortOrder.PackageNameDescending};
        for (int i = 0; i < orders.length; i++) {
            // The order's name is the failure message; only the first four entries are compared.
            assertEquals(orders[i].name(), List.of(expected[i]),
                    packages(ConfigLibrary.getPackageList(app.getPackageManager(), orders[i])).subList(0, 4));
        }
        // The app's own APK is left out of the size and date orders; a and b tie on both.
        assertEquals(List.of("a", "b", "c"), withoutOwn(SortOrder.ApkSizeAscending));
        // Descending puts c first, yet a stays before b, so ties keep ascending label order even
        // when the main order is reversed.
        assertEquals(List.of("c", "a", "b"), withoutOwn(SortOrder.ApkSizeDescending));
        assertEquals(List.of("c", "a", "b"), withoutOwn(SortOrder.InstallDateAscending));
        assertEquals(List.of("a", "b", "c"), withoutOwn(SortOrder.InstallDateDescending));
    }

    private List<String> withoutOwn(SortOrder order) {
        List<String> names = packages(ConfigLibrary.getPackageList(app.getPackageManager(), order));
        // Removes the first entry equal to OWN.
        names.remove(OWN);
        return names;
    }

    @Test
    public void columnCountIsChosenOnTheSeekBarSavedAndAppliedToTheGrid() throws Exception {
        installThree();
        QuickAppLaunchActivity grid = openGrid();
        tapMenu(grid, R.id.action_change_span_size);
        // The grid started the column screen for a result; the same intent builds that screen and
        // is later passed back with the result.
        Intent request = shadowOf(grid).getNextStartedActivityForResult().intent;

        SpanSizeUpdateActivity screen = Robolectric.buildActivity(SpanSizeUpdateActivity.class, request).setup().get();
        // 360 dp wide: columns of at least 24 dp up to 15
        assertEquals(3f, screen.seekBar.l, 0);
        assertEquals(15f, screen.seekBar.m, 0);
        // No column count is stored in this test, and the screen starts at 4.
        assertEquals(4, screen.seekBar.getProgress());
        // A touch at the bar's right edge moves it to the maximum, 15.
        drag(screen, screen.seekBar.getWidth());
        assertEquals(15, screen.seekBar.getProgress());
        screen.applyCardView.performClick();

        ShadowActivity result = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(15, ConsentPrefs.getInt(app, "PrefSpanSize"));
        // Hands the result to the grid by hand, so its result handling reapplies the saved count.
        shadowOf(grid).receiveResult(request, result.getResultCode(), result.getResultIntent());
        assertEquals(15, ((GridLayoutManager) grid.packageListRecyclerView.getLayoutManager()).getSpanCount());
        waitForLoad(grid);
        // every icon shown, reused holders included, takes the new column's size
        RecyclerView list = grid.packageListRecyclerView;
        // One child per app: three examples plus the app itself.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Compares each icon's width with the static iconSize truncated to int.
            assertEquals((int) QuickAppLaunchPackageListBaseAdapter.iconSize,
                    list.getChildAt(i).findViewById(R.id.package_list_item_icon_img).getLayoutParams().width);
        }
    }

    @Test
    public void cancelKeepsTheCountAndAStoredCountOutOfRangeStartsAtTheMidpoint() {
        // 40 lies outside 3 to 15, so the screen starts at the midpoint, (3 + 15) / 2 = 9.
        ConsentPrefs.putInt(app, "PrefSpanSize", 40);
        SpanSizeUpdateActivity screen = Robolectric.buildActivity(SpanSizeUpdateActivity.class).setup().get();
        assertEquals((3 + 15) / 2, screen.seekBar.getProgress());
        // A touch at x = 0 moves the bar to its minimum, 3.
        drag(screen, 0);
        assertEquals(3, screen.seekBar.getProgress());
        screen.cancelCardView.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Cancel does not write the preference, so the out-of-range 40 is still stored.
        assertEquals(40, ConsentPrefs.getInt(app, "PrefSpanSize"));
    }

    private static void drag(SpanSizeUpdateActivity screen, float x) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap at x; 10 is an arbitrary y inside
        // the bar.
        screen.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        screen.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
