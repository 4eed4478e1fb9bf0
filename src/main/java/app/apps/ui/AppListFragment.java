/*
 * Shows a package list in a RecyclerView with pull-to-refresh, a divider between rows and a button
 * that opens QuickAppLaunchActivity. onCreateView finds each required view, builds the binding,
 * adapter and listeners, then triggers the first load. loadPackages hands the adapter's reload to
 * a background executor and toggles the progress view around it. The views, adapter and sort order
 * live in fields shared by both methods and by RefreshListener, so onCreateView must run before
 * any load.
 */
package app.apps.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import shared.config.ConfigLibrary;

import com.common.apps.PackageListAdapter;
import com.common.packages.PackageListBaseAdapter;
import com.common.quickapplaunch.QuickAppLaunchActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardadex.playservicesupdate.R;

import app.base.async.AsyncTaskRunnable;
import app.base.async.AsyncTaskPlugin;
import app.common.core.ui.CommonFragment;
import app.packages.AppSortComparator.SortOrder;

import app.layout.ListLayoutBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppListFragment extends CommonFragment {

  /**
   * Created in onCreateView and null before it, so calling loadPackages earlier fails on the
   * adapter.
   */
  public PackageListBaseAdapter adapter;
  /**
   * Copied into the adapter before each load, so a change takes effect on the next reload.
   */
  public SortOrder sortOrder;
  public SwipeRefreshLayout swipeRefresh;
  public RecyclerView recyclerView;
  public FloatingActionButton fab;
  public View mainLayout;
  public View progressView;
  public ListLayoutBinding binding;

  /**
   * Reloads the package list on a background thread, showing the progress view meanwhile.
   */
  public void loadPackages() {
    final AsyncTaskPlugin progressListener = new AsyncTaskPlugin() {
      @Override
      public void onFinish() {
        // notifyDataSetChanged redraws every row, since loadItems may have replaced or reordered
        // all of them; the progress view is then hidden.
        adapter.notifyDataSetChanged();
        ConfigLibrary.showProgress(activity.getApplicationContext(),
            mainLayout, progressView, false);
      }

      @Override
      public void run() {
        // This body runs on the executor thread, so showing progress is posted to the UI thread;
        // the load below may start before the progress view appears.
        activity.runOnUiThread(() -> ConfigLibrary.showProgress(activity.getApplicationContext(),
            mainLayout, progressView, true));
        adapter.sortOrder = sortOrder;
        adapter.loadItems();
      }
    };

      // Each call gets a fresh single-thread executor, so a second refresh does not wait behind
      // the first.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      executor.execute(new AsyncTaskRunnable(progressListener, new Handler(Looper.getMainLooper())));
      // The thread ends once the task is done.
      executor.shutdown();
  }

  // Creates the fragment's view
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // attachToRoot is false because the fragment system adds the returned view to the container
    // itself.
    final View view = inflater.inflate(R.layout.fragment_app, container, false);
    // Id of the view currently looked up, reported if it is missing
    int missingId = R.id.fab;
    // Each lookup runs only after the previous one succeeded, and missingId is advanced first, so
    // the error names the first absent view; with fab found and main_layout missing, the message
    // names main_layout.
    FloatingActionButton fabView = (FloatingActionButton) view.findViewById(R.id.fab);
    if (fabView != null) {
      missingId = R.id.main_layout;
      ConstraintLayout mainLayoutView = (ConstraintLayout) view.findViewById(R.id.main_layout);
      if (mainLayoutView != null) {
        missingId = R.id.package_list_recycler_view;
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.package_list_recycler_view);
        if (listView != null) {
          missingId = R.id.progress_view;
          LinearLayout progressLayout = (LinearLayout) view.findViewById(R.id.progress_view);
          if (progressLayout != null) {
            missingId = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
            if (swipeRefreshView != null) {
              // The cast requires the inflated layout's root to be a ConstraintLayout; otherwise
              // it throws ClassCastException.
              this.binding = new ListLayoutBinding((ConstraintLayout) view, fabView, mainLayoutView, listView,
                  progressLayout, swipeRefreshView);
              this.adapter = new PackageListAdapter(activity);
              // The first load is ordered by app name, ascending.
              this.sortOrder = SortOrder.AppNameAscending;
              this.adapter.sortOrder = sortOrder;

              mainLayout = binding.mainLayout;
              swipeRefresh = binding.swipeRefresh;
              recyclerView = binding.packageList;
              fab = binding.fab;

              swipeRefresh.setOnRefreshListener(new RefreshListener(this));
              // 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager
              // below.
              DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                  activity, 1);
              dividerItemDecoration.setDrawable(
                  ContextCompat.getDrawable(activity, R.drawable.divider));
              recyclerView.addItemDecoration(dividerItemDecoration);
              // Changes to the rows do not resize the RecyclerView itself, so it can skip a full
              // re-layout on updates.
              recyclerView.setHasFixedSize(true);

              final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
              layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
              recyclerView.setLayoutManager(layoutManager);
              recyclerView.setItemAnimator(new DefaultItemAnimator());
              recyclerView.setAdapter(adapter);
              // The lambda's view argument is unused; every click starts QuickAppLaunchActivity.
              fab.setOnClickListener((finishedView) -> {
                final Intent intent = new Intent(activity, QuickAppLaunchActivity.class);
                startActivity(intent);
              });

              // Must be assigned before loadPackages, whose callbacks pass progressView to
              // ConfigLibrary.showProgress.
              progressView = binding.progressView;
              this.loadPackages();
              return binding.rootView;
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name for the message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
