/*
 * Shows the installed apps in a grid with search, a sort chooser, a column-count setting and a
 * banner ad. onCreate builds the adapter and a grid sized by ConfigLibrary.getSpanSize and then
 * calls reloadPackages. loadPackages swaps in a new GridLayoutManager and runs a task on a
 * single-thread executor; the task shows the progress view, computes the shared icon size, copies
 * sortOrder into the adapter and calls loadItems, and its onFinish refreshes the grid and hides
 * progress. A sort choice from the dialog (onItemClick) or a new column count returned by
 * SpanSizeUpdateActivity ends in another load.
 */
package com.common.quickapplaunch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdGate;
import app.base.BaseActivity;
import app.base.activity.BannerAdListener;
import app.base.async.AsyncTaskPlugin;
import app.base.async.AsyncTaskRunnable;
import app.packages.AppSortComparator;
import app.packages.sort.SortChooserDialogFragment;
import app.quicklaunch.QuickAppLaunchRefreshListener;
import app.quicklaunch.QuickAppLaunchSearchCloseListener;
import app.quicklaunch.QuickAppLaunchSearchListener;

import shared.config.ConfigLibrary;

import com.common.ad.AdmobListBaseAdapter;
import com.gardadex.playservicesupdate.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A simple activity showing quick app launch list.
 */
public class QuickAppLaunchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public View mainLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView packageListRecyclerView;
    public View progressView;

    public Toolbar toolbar;
    
    public MaterialSearchView searchView;

    public QuickAppLaunchPackageListBaseAdapter adapter;
    public SortChooserDialogFragment sortDialog;
    /**
     * The activity keeps the chosen order and copies it into the adapter before each load.
     */
    public AppSortComparator.SortOrder sortOrder;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * activity is started.
     */
    public ActivityResultLauncher<Intent> spanSizeLauncher;

    public QuickAppLaunchActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultCallback<ActivityResult> callback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only RESULT_OK reloads; a cancelled screen leaves the grid as it is.
                if (result.getResultCode() == RESULT_OK) {
                    // If the result carries no "span_size", the stored span size is used.
                    int spanSize = result.getData().getIntExtra("span_size", ConfigLibrary.getSpanSize(QuickAppLaunchActivity.this));
                    QuickAppLaunchActivity.this.loadPackages(spanSize);
                }
            }
        };
        spanSizeLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_app_launch);

        sortDialog = new SortChooserDialogFragment(this, getString(R.string.admob_ad_unit_qal_sort_dialog_banner_id));
        adapter = createAdapter();
        // Name ascending is the default, copied into the adapter before the first load.
        sortOrder = AppSortComparator.SortOrder.AppNameAscending;
        adapter.sortOrder = sortOrder;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        searchView = (MaterialSearchView) findViewById(R.id.search_view);

        setupSearchView();

        mainLayout = findViewById(R.id.main_layout);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        packageListRecyclerView = (RecyclerView) findViewById(R.id.package_list_recycler_view);

        swipeRefreshLayout.setOnRefreshListener(new QuickAppLaunchRefreshListener(this));
        packageListRecyclerView.setHasFixedSize(true);
        int spanSize = ConfigLibrary.getSpanSize(this);
        // The first layout manager; loadPackages replaces it on every load.
        GridLayoutManager llm = new GridLayoutManager(this, spanSize);
        packageListRecyclerView.setLayoutManager(llm);
        packageListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        packageListRecyclerView.setAdapter(adapter);

        progressView = findViewById(R.id.progress_view);

        setupActionBar();

        // Runs after setAdapter, since the load task fills the adapter attached here.
        reloadPackages();

        loadBannerAd(getString(R.string.admob_ad_unit_qal_banner_id), R.id.ad_container);
    }

    /**
     * Returns QuickAppLaunchPackageListAdapter; subclasses can override it to supply another
     * adapter.
     */
    public QuickAppLaunchPackageListBaseAdapter createAdapter() {
        return new QuickAppLaunchPackageListAdapter(this);
    }

    private void setupSearchView() {
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new QuickAppLaunchSearchCloseListener(this));

        searchView.setOnSearchViewListener(new QuickAppLaunchSearchListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and only finishes the activity when none is open.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            finish();
        }
    }

    @Override
    public void setupActionBar() {
        setDisplayHomeAsUp(true);
        setToolbarTitle(getString(R.string.apps_in_grid));
    }

    public void reloadPackages() {
        int spanSize = ConfigLibrary.getSpanSize(this);
        loadPackages(spanSize);
    }

    /**
     * spanSize sets both the grid's column count and the icon size the task computes.
     */
    public void loadPackages(final int spanSize) {
        GridLayoutManager llm = new GridLayoutManager(this, spanSize);
        packageListRecyclerView.setLayoutManager(llm);

        AsyncTaskPlugin task = new AsyncTaskPlugin() {
            @Override
            public void onFinish() {
                QuickAppLaunchActivity.this.adapter.notifyDataSetChanged();
                ConfigLibrary.showProgress(getApplicationContext(), mainLayout, progressView, false);
            }

            @Override
            public void run() {
                // run executes on the executor thread, so the progress view is switched on through
                // the UI thread.
                runOnUiThread(() -> {
                    ConfigLibrary.showProgress(getApplicationContext(), mainLayout, progressView, true);
                });
                // item width: screen width divided by the span count, minus an 8dp margin
                AdmobListBaseAdapter listAdapter = QuickAppLaunchActivity.this.adapter;
                Display defaultDisplay = listAdapter.host.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                float density = listAdapter.context.getResources().getDisplayMetrics().density;
                // Width in dp: a 1080-pixel screen at density 2.625 gives 1080 / 2.625 ≈ 411.4.
                float widthDp = metrics.widthPixels / density;
                // iconSize is static, so it is shared by every adapter instance.
                QuickAppLaunchPackageListBaseAdapter.iconSize = ConfigLibrary.dpToPx(listAdapter.context, widthDp) / spanSize
                        - ConfigLibrary.dpToPx(listAdapter.context, 8.0F);
                // Copied just before loadItems so the load uses the latest choice from
                // onItemClick.
                adapter.sortOrder = QuickAppLaunchActivity.this.sortOrder;
                // Runs on the worker thread; the adapter itself posts the list update to the UI
                // thread.
                adapter.loadItems();
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The task is wrapped with a Handler bound to the main looper.
        executor.execute(new AsyncTaskRunnable(task, handler));
        // The thread ends once the task is done.
        executor.shutdown();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menuInflater.inflate(R.menu.menu_quick_app_launch, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Binds the search view to the toolbar's search action so tapping it opens the search.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        Intent i;

        switch (id) {
            case R.id.action_sort:
                // Showing a dialog fragment that is already added would throw, so a second tap
                // while it is open does nothing.
                if (sortDialog.isAdded() == false) {
                    sortDialog.show(getSupportFragmentManager(), sortDialog.getTag());
                }
                return true;
            case R.id.action_change_span_size:
                i = new Intent(this, SpanSizeUpdateActivity.class);
                // The result comes back to the callback registered in the constructor.
                spanSizeLauncher.launch(i, null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        AdGate.isAllowed();
        AdRequest adRequest = ConfigLibrary.createAdRequest();
        // Each resume attaches a listener and requests a fresh banner.
        bannerAdView.setAdListener(new BannerAdListener(this));
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        sortDialog.dismiss();

        AppSortComparator.SortOrder newSortOrder = null;
        switch (position) {
            case 0:
                newSortOrder = AppSortComparator.SortOrder.AppNameAscending;
                break;
            case 1:
                newSortOrder = AppSortComparator.SortOrder.AppNameDescending;
                break;
            case 2:
                newSortOrder = AppSortComparator.SortOrder.PackageNameAscending;
                break;
            case 3:
                newSortOrder = AppSortComparator.SortOrder.PackageNameDescending;
                break;
            case 4:
                newSortOrder = AppSortComparator.SortOrder.ApkSizeAscending;
                break;
            case 5:
                newSortOrder = AppSortComparator.SortOrder.ApkSizeDescending;
                break;
            case 6:
                newSortOrder = AppSortComparator.SortOrder.InstallDateAscending;
                break;
            case 7:
                newSortOrder = AppSortComparator.SortOrder.InstallDateDescending;
                break;
        }

        if (newSortOrder != null) {
            sortOrder = newSortOrder;
            adapter.sortOrder = newSortOrder;
        } // else do nothing

        // do fullRefresh to notify order changes
        reloadPackages();
    }

    /**
     * Returns the same bannerAdView as getBannerAdView.
     */
    public static AdView getAdView(QuickAppLaunchActivity quickAppLaunchActivity) {
        return quickAppLaunchActivity.bannerAdView;
    }

    public static AdView getBannerAdView(QuickAppLaunchActivity quickAppLaunchActivity) {
        return quickAppLaunchActivity.bannerAdView;
    }
}
